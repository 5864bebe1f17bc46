/*
 * Contract for an object that receives a fragment's lifecycle callbacks through the on* methods
 * and setUserVisibleHint. It exposes them as Rx streams: viewCreated, userVisibility, and the
 * attach and detach Completables it redeclares from InstanceLifecycle.
 */
package com.dalsaren.root.view.fragments.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dalsaren.root.core.InstanceLifecycle;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface IFragmentInstanceLifecycle extends InstanceLifecycle {
    void onViewCreated(View view, Bundle savedInstanceState);
    void onCreate(Bundle savedInstanceState);
    void onAttach(Context context);

    void setUserVisibleHint(boolean isVisibleToUser);
    Completable viewCreated();
    Observable<Boolean> userVisibility();

    @Override
    Completable attach();

    @Override
    Completable detach();

    void onDestroy();

    void onDetach();

    void onSaveInstanceState(Bundle outState);
}
