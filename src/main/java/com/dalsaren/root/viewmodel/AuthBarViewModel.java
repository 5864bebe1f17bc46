/*
 * Models an auth action bar: a main button whose label and enabled state are bindable and whose
 * click handler each subclass must supply. It also has an optional alternative action that is off
 * by default. A helper turns an ObservableBoolean into an Rx stream of its values.
 */
package com.dalsaren.root.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;

import com.dalsaren.root.BR;
import com.dalsaren.root.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public abstract class AuthBarViewModel extends BaseObservable {

    public ObservableBoolean mainActionValidated = new ObservableBoolean();

    /**
     * Holds a string resource id, set through setMainActionText so bindings are notified.
     */
    int mainActionText = R.string.auth_log_in;

    @Bindable
    public int getMainActionText() {
        return mainActionText;
    }

    public void setMainActionText(int mainActionText) {
        this.mainActionText = mainActionText;
        notifyPropertyChanged(BR.mainActionText);
    }

    /**
     * This is abstract, so each bar must decide what its main button does.
     */
    public abstract View.OnClickListener getMainActionClick();

    /**
     * Subclasses that override this to return true should also supply the image, text and click
     * handler below; the defaults are 0 and null.
     */
    public boolean getHaveAlternativeAction() {
        return false;
    }

    public int getAlternativeActionImage() {
        return 0;
    }

    public int getAlternativeActionText() {
        return 0;
    }

    public View.OnClickListener getAlternativeActionClick() {
        return null;
    }

    /**
     * The stream emits the current value when subscribed, then every change to this field; it
     * never completes, and each subscription adds its own callback to the field.
     */
    Observable<Boolean> toObservable(final ObservableBoolean ob) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                emitter.onNext(ob.get());
                ob.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(androidx.databinding.Observable sender, int pId) {
                        if (sender == ob) {
                            emitter.onNext(ob.get());
                        }
                    }
                });
            }
        });
    }
}
