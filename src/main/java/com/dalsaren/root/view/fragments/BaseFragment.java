/*
 * Base fragment that passes its lifecycle callbacks to a FragmentInstanceLifecycleHolder and
 * exposes that holder's reactive streams through the FragmentLifecycle interface. Each Android
 * callback first calls the Fragment superclass and only then passes the same argument to the
 * holder, so the holder sees the event after the framework has handled it. The attach, detach,
 * create, saveInstanceState and userVisibility streams come straight from the holder. Subscribers
 * therefore observe whatever this one holder instance emits for the fragment.
 */
package com.dalsaren.root.view.fragments;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dalsaren.root.core.FragmentLifecycle;
import com.dalsaren.root.view.fragments.base.FragmentInstanceLifecycleHolder;
import com.dalsaren.root.view.fragments.base.IFragmentInstanceLifecycle;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class BaseFragment extends Fragment implements FragmentLifecycle {

    /**
     * There is one holder per fragment instance, and both the callback forwarding and the stream
     * getters go through it.
     */
    IFragmentInstanceLifecycle holder = new FragmentInstanceLifecycleHolder();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        holder.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        holder.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        holder.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        holder.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        holder.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        holder.onDestroy();
    }

    @Override
    public Completable attach() {
        return holder.attach();
    }

    @Override
    public Completable detach() {
        return holder.detach();
    }

    @Override
    public Observable<Bundle> create() {
        return holder.create();
    }

    @Override
    public Observable<Bundle> saveInstanceState() {
        return holder.saveInstanceState();
    }

    @Override
    public Observable<Boolean> userVisibility() {
        return holder.userVisibility();
    }

    @Override
    public Context context() {
        return getContext();
    }
}
