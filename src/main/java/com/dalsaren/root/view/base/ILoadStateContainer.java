/*
 * Data-binding contract for a loading overlay: the loading flag, plus text, text color, progress
 * tint and background values.
 */
package com.dalsaren.root.view.base;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;

public interface ILoadStateContainer extends Observable {
	@Bindable
	boolean getIsLoading();

	void setIsLoading(boolean isLoading);
	@Bindable
	int getLoadStateText();
	@Bindable
	int getLoadStateTextColor();

	@Bindable
	int getLoadStateProgressTintColor();
	@Bindable
	int getLoadStateBackgroundColor();
}
