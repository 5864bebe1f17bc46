/*
 * Pages fragments in a ViewPager. Fragments are built on demand by getItem, and the live ones are
 * kept in a list indexed by position. When a page is destroyed, its state is saved into a bounded
 * map keyed by position, and that state is handed back through setInitialSavedState when the page
 * is built again. Adds and removes share one transaction: instantiateItem or destroyItem opens it
 * lazily, and finishUpdate commits it synchronously. This relies on ViewPager calling startUpdate,
 * then these methods, then finishUpdate. saveState and restoreState carry both the saved states
 * and the live fragments through a Bundle.
 */
package com.dalsaren.root.view.fragments.gallery;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.dalsaren.root.core.utils.LruMap;

import java.util.ArrayList;
import java.util.Map;

/**
 * Implementation of {@link PagerAdapter} that
 * saves at most {@code capacity} fragment states.
 */
public abstract class LruFragmentPagerAdapter extends PagerAdapter {
    private static final boolean DEBUG = false;
    private static final String TAG = "FragmentStatePagerAdapter";

    private final FragmentManager mFragmentManager;

    private FragmentTransaction mCurTransaction = null;


    /**
     * Indexed by page position; a null slot means no live fragment there.
     */
    protected ArrayList<Fragment> mFragments = new ArrayList<Fragment>();

    /**
     * States of destroyed pages, plus any added through addState, keyed by position.
     */
    private final Map<Integer, Fragment.SavedState> mSavedState;
    private Fragment mCurrentPrimaryItem = null;

    public LruFragmentPagerAdapter(FragmentManager fm, int capacity) {
        mFragmentManager = fm;
        mSavedState = new LruMap<>(capacity);
    }

    public abstract Fragment getItem(int position);

    @Override
    public void startUpdate(ViewGroup container) {
        // Fragments are added into the container by its id, so a container with no id cannot host
        // them.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Reuses a live fragment, for example one put back by restoreState, instead of building a
        // second one.
        if (mFragments.size() > position) {
            Fragment f = mFragments.get(position);
            if (f != null) {
                return f;
            }
        }

        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }

        Fragment fragment = getItem(position);
        Fragment.SavedState savedState = mSavedState.get(position);
        // Applied before the fragment is added, so the restored state is used when it is created.
        if (savedState != null) {
            fragment.setInitialSavedState(savedState);
        }

        // Pads with nulls so set() is valid; with size 2 and position 4, three nulls are added.
        while (mFragments.size() <= position) {
            mFragments.add(null);
        }

        // New pages start hidden; setPrimaryItem turns on menu and hint for the current page only.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        mFragments.set(position, fragment);
        mCurTransaction.add(container.getId(), fragment);

        return fragment;
    }

    /**
     * Replaces any state already stored for this position.
     */
    public void addState(int position, Fragment.SavedState state) {
        mSavedState.put(position, state);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;

        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }

        // Only an added fragment has state to save; the saved state outlives the fragment, which
        // is removed below.
        if (fragment.isAdded()) {
            mSavedState.put(position, mFragmentManager.saveFragmentInstanceState(fragment));
        }

        // Clears the slot so the next instantiateItem for this position builds a new fragment.
        mFragments.set(position, null);

        mCurTransaction.remove(fragment);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // Runs the transaction synchronously, so the added fragments have their views when
            // ViewPager calls isViewFromObject. Allowing state loss lets it commit even after the
            // host saved its state.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        Bundle state = null;

        if(!mSavedState.isEmpty()) {
            state = new Bundle();
            for (Map.Entry<Integer, Fragment.SavedState> entry : mSavedState.entrySet()) {
                // Key is "s" plus the position, such as "s3", which restoreState reads back.
                state.putParcelable("s" + entry.getKey(), entry.getValue());
            }
        }

        for (int i = 0; i < mFragments.size(); i++) {
            Fragment f = mFragments.get(i);
            if (f != null && f.isAdded()) {
                if (state == null) {
                    state = new Bundle();
                }
                String key = "f" + i;
                // Stored as a reference under "f" plus the position, to be resolved again by
                // getFragment.
                mFragmentManager.putFragment(state, key, f);
            }
        }
        // Null when there are neither saved states nor added fragments.
        return state;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state != null) {
            Bundle bundle = (Bundle) state;
            // The class loader is set before reading so that the parcelled SavedState values can
            // be unpacked.
            bundle.setClassLoader(loader);
            mSavedState.clear();
            mFragments.clear();
            for (String key : bundle.keySet()) {
                // Strips the one-letter prefix: "f3" and "s3" both give position 3.
                int position = Integer.parseInt(key.substring(1));
                if (key.startsWith("f")) {
                    Fragment f = mFragmentManager.getFragment(bundle, key);
                    if (f != null) {
                        while (mFragments.size() <= position) {
                            mFragments.add(null);
                        }
                        // Restored fragments stay hidden until setPrimaryItem picks one.
                        f.setMenuVisibility(false);
                        mFragments.set(position, f);
                    } else {
                        Log.w(TAG, "Bad fragment at key " + key);
                    }
                } else if (key.startsWith("s")) {
                    mSavedState.put(position, bundle.getParcelable(key));
                }
            }
        }
    }
}
