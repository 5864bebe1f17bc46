/*
 * Lifecycle base for view models that own a CoreApi instance. The constructor obtains the
 * instance, and destroy() runs the subclass hook, fires the one-shot detach signal, then tears
 * down the CoreApi.
 */
package com.dalsaren.root.view.base;

import com.dalsaren.root.core.Lifecycle;
import com.dalsaren.root.core.api.CoreApi;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

public abstract class BaseCoreViewModel extends BaseViewModel implements Lifecycle {
	private PublishSubject<Boolean> detach = PublishSubject.create();
	protected CoreApi coreapi;

	protected abstract void onDestroy();

	/**
	 * The order matters: onDestroy runs while coreapi is still set, then detach observers end,
	 * then coreapi is released. destroy must run at most once, since coreapi is null afterwards.
	 */
	public final void destroy() {
		onDestroy();
		detach.onNext(true);
		detach.onComplete();
		coreapi.destroy();
		coreapi = null;
	}

	public BaseCoreViewModel() {
		coreapi = CoreApi.getInstance(this);
	}

	/**
	 * Completes immediately.
	 */
	public Completable attach() {
		return Single.just(true).toCompletable();
	}

	/**
	 * Each emission maps to an already-completed Completable, so the result completes only when
	 * destroy() completes the subject. Callers use it with takeUntil to end their subscriptions at
	 * that point.
	 */
	public Completable detach() {
		return detach.flatMapCompletable(aBoolean -> Single.just(aBoolean).toCompletable());
	}

}
