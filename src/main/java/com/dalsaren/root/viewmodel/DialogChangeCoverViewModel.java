/*
 * Plain dialog view model that adds nothing to BaseViewModel beyond its two constructors.
 */
package com.dalsaren.root.viewmodel;

public class DialogChangeCoverViewModel extends BaseViewModel {

    public DialogChangeCoverViewModel() {
        super();
    }

    public DialogChangeCoverViewModel(boolean registerBus) {
        super(registerBus);
    }
}
