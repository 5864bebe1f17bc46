/*
 * Holds a bindable query text string on top of BaseViewModel's state.
 */
package com.dalsaren.root.viewmodel;

import androidx.databinding.ObservableField;

public class ActivityHomeViewModel extends BaseViewModel {

    public ObservableField<String> queryText = new ObservableField<>();

}
