/*
 * Data-binding base observable for view models. It adds bindable screen and orientation helpers,
 * bridges from ObservableInt, ObservableField and ObservableBoolean to Rx Observables, and attach
 * and detach hooks driven by a view's window attach callbacks.
 */
package com.dalsaren.root.view.base;

import android.os.Build;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.dalsaren.root.App;
import com.dalsaren.root.BR;
import com.dalsaren.root.utils.UiUtils;

import io.reactivex.Observable;

public abstract class BaseViewModel extends BaseObservable implements View.OnAttachStateChangeListener {
	@Bindable
	public boolean getIsPortrait() {
		// Delegates to UiUtils on each call, so the result reflects the orientation when binding
		// reads it.
		return UiUtils.isPortrait();
	}

	public abstract String TAG();

	/**
	 * Emits the current value right away, then every change. The callback is removed when the
	 * subscription is disposed.
	 */
	public Observable<Integer> toObservable(ObservableInt oi) {
		// The callback is registered before the first value is emitted, so a change between the
		// two steps is not lost.
		return Observable.create(emitter -> {
			OnPropertyChangedCallback callback = new OnPropertyChangedCallback() {
				@Override
				public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
					if (sender == oi) {
						emitter.onNext(oi.get());
					}
				}
			};
			oi.addOnPropertyChangedCallback(callback);
			emitter.setCancellable(() -> oi.removeOnPropertyChangedCallback(callback));
			emitter.onNext(oi.get());
		});
	}


	/**
	 * Same pattern as the int variant. A null field value reaches onNext, which Rx 2 turns into an
	 * error that ends the stream.
	 */
	public <T> Observable<T> toObservable(ObservableField<T> field) {
		return Observable.create(emitter -> {
			OnPropertyChangedCallback callback = new OnPropertyChangedCallback() {
				@Override
				public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
					if (sender == field) {
						emitter.onNext(field.get());
					}
				}
			};
			field.addOnPropertyChangedCallback(callback);
			emitter.setCancellable(() -> field.removeOnPropertyChangedCallback(callback));
			emitter.onNext(field.get());
		});
	}

	/**
	 * Same pattern as the int variant, for booleans.
	 */
	public Observable<Boolean> toObservable(ObservableBoolean ob) {
		return Observable.create(emitter -> {
			OnPropertyChangedCallback callback = new OnPropertyChangedCallback() {
				@Override
				public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
					if (sender == ob) {
						emitter.onNext(ob.get());
					}
				}
			};
			ob.addOnPropertyChangedCallback(callback);
			emitter.setCancellable(() -> ob.removeOnPropertyChangedCallback(callback));
			emitter.onNext(ob.get());
		});
	}

	/**
	 * BR._all tells data binding that every property changed.
	 */
	public void notifyAllChanged(){
		notifyPropertyChanged(BR._all);
	}

	/**
	 * Pixels for the current orientation, read from the application context's display metrics on
	 * every call.
	 */
	public int getScreenWidth() {
		return App.getAppContext().getResources().getDisplayMetrics().widthPixels;
	}

	public int getScreenHeight() {
		return App.getAppContext().getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * For dynamically adapt view when android it above Lollipop
	 */
	public boolean getIsLollipopOrHigher() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}

	/**
	 * Final, so subclasses override onAttach and onDetach instead. These hooks fire only when this
	 * view model is registered as a view's attach-state listener.
	 */
	@Override
	public final void onViewAttachedToWindow(View view) {
		onAttach(view);
	}

	@Override
	public final void onViewDetachedFromWindow(View view) {
		onDetach(view);
	}

	public void onAttach(View v) {
	}

	public void onDetach(View v) {

	}
}
