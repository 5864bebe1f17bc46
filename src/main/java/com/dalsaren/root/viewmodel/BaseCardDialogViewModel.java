/*
 * Adds card visibility as a bindable flag and a separate observable loading flag to the base view
 * model, for card-style dialogs.
 */
package com.dalsaren.root.viewmodel;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;

import com.dalsaren.root.BR;

public class BaseCardDialogViewModel extends BaseViewModel {

    /**
     * This is independent of the inherited isLoading that setIsLoading notifies; bindings must
     * pick one of the two.
     */
    public ObservableBoolean isLoading = new ObservableBoolean();
    private boolean cardVisible = false;

    public BaseCardDialogViewModel() {
        super();
    }

    public BaseCardDialogViewModel(boolean registerBus) {
        super(registerBus);
    }

    @Bindable
    public boolean getIsCardVisible() {
        return cardVisible;
    }

    public void setIsCardVisible(boolean show) {
        this.cardVisible = show;
        notifyPropertyChanged(BR.isCardVisible);
    }

}
