/*
 * Empty view model that exposes both BaseViewModel constructors and adds no state.
 */
package com.dalsaren.root.viewmodel;

public class OptionListDialog extends BaseViewModel {

    public OptionListDialog() {
        super();
    }

    public OptionListDialog(boolean bus) {
        super(bus);
    }


}
