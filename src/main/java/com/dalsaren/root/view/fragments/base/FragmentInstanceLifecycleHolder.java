/*
 * Turns fragment lifecycle callbacks into RxJava streams that other code can wait on. The
 * callbacks for attach, view creation and detach complete a PublishSubject instead of emitting,
 * and the matching Completable getters mirror that completion. onCreate replays the restored
 * Bundle, if there is one, through a one-slot ReplaySubject and then completes it. Visibility
 * hints and saved-state bundles go into BehaviorSubjects, so a new subscriber first gets the
 * latest value; onDestroy ends both streams.
 */
package com.dalsaren.root.view.fragments.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.ReplaySubject;

public class FragmentInstanceLifecycleHolder implements IFragmentInstanceLifecycle {
    private PublishSubject<Boolean> attachSubject = PublishSubject.create();
    private PublishSubject<Boolean> detachSubject = PublishSubject.create();
    private PublishSubject<Boolean> viewCreationSubject = PublishSubject.create();
    /**
     * Keeps only the last item, so a late subscriber still gets the restored Bundle and then
     * completion.
     */
    private ReplaySubject<Bundle> creationSubject = ReplaySubject.create(1);
    private BehaviorSubject<Bundle> saveInstanceStateSubject = BehaviorSubject.create();
    private BehaviorSubject<Boolean> userVisibleHintSubject = BehaviorSubject.create();


    @Override
    public void onAttach(Context context) {
        // A completed PublishSubject passes its completion to anyone who subscribes later, so
        // attach() finishes at once even when subscribed after onAttach.
        attachSubject.onComplete();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewCreationSubject.onComplete();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHintSubject.onNext(isVisibleToUser);
    }

    @Override
    public void onDetach() {
        detachSubject.onComplete();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On a first creation the Bundle is null, so the stream completes with no items;
        // subscribers can tell a fresh start from a restore that way.
        if (savedInstanceState != null) {
            creationSubject.onNext(savedInstanceState);
        }
        creationSubject.onComplete();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        saveInstanceStateSubject.onNext(outState);
    }

    @Override
    public void onDestroy() {
        // Ends the visibility and save streams; hints set after onDestroy are dropped.
        userVisibleHintSubject.onComplete();
        saveInstanceStateSubject.onComplete();
    }

    @Override
    public Completable attach() {
        // The subject is only ever completed and never emits, so this lambda never runs; the
        // Completable just finishes when onAttach has been called.
        return attachSubject.flatMapCompletable(val -> Single.just(val).toCompletable());
    }

    @Override
    public Completable detach() {
        return detachSubject.flatMapCompletable(val -> Single.just(val).toCompletable());
    }

    @Override
    public Completable viewCreated() {
        return viewCreationSubject.flatMapCompletable(val -> Single.just(val).toCompletable());
    }

    @Override
    public Observable<Boolean> userVisibility() {
        return userVisibleHintSubject;
    }

    @Override
    public Observable<Bundle> create() {
        return creationSubject;
    }

    @Override
    public Observable<Bundle> saveInstanceState() {
        return saveInstanceStateSubject;
    }
}
