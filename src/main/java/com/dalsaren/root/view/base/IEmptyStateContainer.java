/*
 * Data-binding contract for an empty-state view: the empty flag, plus image, hint, text, action,
 * colors, background and action click. BaseCoreListViewModel leaves only the image and the text to
 * subclasses.
 */
package com.dalsaren.root.view.base;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;

public interface IEmptyStateContainer extends Observable {

	@Bindable
	boolean getIsEmpty();

	void setIsEmpty(boolean empty);

	@Bindable
	int getEmptyStateImage();

	@Bindable
	int getEmptyStateImageColor();

	@Bindable
	int getEmptyStateHint();

	@Bindable
	int getEmptyStateHintColor();

	@Bindable
	int getEmptyStateTextColor();

	/**
	 * The main text is a String, while the other labels and colors are int values.
	 */
	@Bindable
	String getEmptyStateText();

	@Bindable
	int getEmptyStateActionText();

	@Bindable
	int getEmptyStateActionTextColor();
	@Bindable
	int getEmptyStateBackgroundColor();

	@Bindable
	View.OnClickListener getEmptyStateActionClick();

}
