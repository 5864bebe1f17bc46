/*
 * Wraps one item of any type as the bindable item property, and setItem swaps it and notifies
 * bindings so item-based expressions refresh.
 */
package com.dalsaren.root.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.dalsaren.root.BR;

public class BaseItemViewModel<T> extends BaseObservable {

    private T item;

    public BaseItemViewModel(){

    }
    public BaseItemViewModel(T item) {
        this.item = item;
        notifyPropertyChanged(BR.item);
    }

    @Bindable
    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
        notifyPropertyChanged(BR.item);
    }
}
