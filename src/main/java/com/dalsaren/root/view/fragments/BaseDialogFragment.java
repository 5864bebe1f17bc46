package com.dalsaren.root.view.fragments;

import androidx.fragment.app.DialogFragment;

import io.reactivex.Maybe;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Dialog fragment that reports its detaching as an Rx type, so streams can end with it.
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * Keeps the detach event, so a stream subscribed after detaching ends at once.
     */
    private final BehaviorSubject<Boolean> detachSubject = BehaviorSubject.create();

    @Override
    public void onDetach() {
        super.onDetach();
        // The event is emitted only after the platform's own detach has finished.
        detachSubject.onNext(true);
    }

    /**
     * Emits once the fragment is detached.
     */
    public Maybe<Boolean> detach() {
        // firstElement completes after the first value, so each subscriber gets at most one event.
        return detachSubject.firstElement();
    }
}
