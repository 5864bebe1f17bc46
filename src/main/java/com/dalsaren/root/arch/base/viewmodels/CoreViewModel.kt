/*
 * Base view model that hands CoreApi a lifecycle tied to its own clearing, and acts as a
 * data-binding Observable that relays property-change notifications to registered callbacks
 * through one registry.
 */
package com.dalsaren.root.arch.base.viewmodels

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel
import com.dalsaren.root.core.Lifecycle
import com.dalsaren.root.core.api.CoreApi
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

open class CoreViewModel : ViewModel(), Observable {

    private val detachSubject = PublishSubject.create<Boolean>()

    /**
     * The lifecycle's attach completes at once, while detach completes only when detachSubject
     * emits its first value, which onCleared supplies.
     */
    val coreapi = CoreApi.getInstance(object : Lifecycle {
        override fun attach(): Completable {
            return Single.just(true).ignoreElement()
        }

        override fun detach(): Completable {
            return detachSubject.firstElement().ignoreElement()
        }
    })

    override fun onCleared() {
        super.onCleared()
        detachSubject.onNext(true)
    }

    private val callbacks: PropertyChangeRegistry = PropertyChangeRegistry()
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback);
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback);
    }

    /**
     * Field id 0 is data binding's id for all properties, so bound views refresh every expression.
     */
    fun notifyChange() {
        callbacks.notifyCallbacks(this, 0, null);
    }

    fun notifyPropertyChanged(fieldId: Int) {
        callbacks.notifyCallbacks(this, fieldId, null);
    }
}
