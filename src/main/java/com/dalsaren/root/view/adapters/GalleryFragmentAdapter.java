/*
 * Pages media detail fragments over a MediaDataProvider whose items may not be loaded yet. A
 * position with no item gets a loading placeholder fragment, which reports POSITION_NONE so the
 * pager rebuilds it. That happens once the provider reports a loaded range or a changed dataset
 * and notifyDataSetChanged runs. Instantiated fragments are tracked by position, so callers can
 * reach the live details fragment for a given media id.
 */
package com.dalsaren.root.view.adapters;

import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalsaren.root.core.media.MediaDataProvider;
import com.dalsaren.root.core.media.MediaItem;
import com.dalsaren.root.custom.view.LoadingView;
import com.dalsaren.root.view.fragments.gallery.MediaDetailsFragment;

public class GalleryFragmentAdapter extends FragmentStatePagerAdapter {
    private static String TAG = GalleryFragmentAdapter.class.getSimpleName();

    /**
     * Placeholder shown while the provider has no item at a position; it fills the pager's width.
     */
    public static final class StubFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View content = new LoadingView(getContext());
            content.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return content;
        }
    }

    private final MediaDataProvider mMediaProvider;

    private boolean paused;

    /**
     * Pager position to the fragment currently instantiated there; filled in instantiateItem and
     * cleared in destroyItem.
     */
    private final SparseArray<Fragment> mRegisteredFragments = new SparseArray<>();

    public GalleryFragmentAdapter(FragmentManager fm, MediaDataProvider mediaProvider) {
        super(fm);
        mMediaProvider = mediaProvider;
        // Refreshes are posted through a Handler on the constructing thread's looper instead of
        // running inside the provider callback. Changes in loading state are ignored.
        mMediaProvider.setProviderEvents(new MediaDataProvider.ProviderEvents() {
            @Override
            public void loadingChanged(boolean isLoading) {
            }

            @Override
            public void rangeLoaded(Pair<Integer, Integer> rangePosition) {
                new Handler().post(GalleryFragmentAdapter.this::notifyDataSetChanged);
            }

            @Override
            public void datasetChanged(boolean isNew) {
                new Handler().post(GalleryFragmentAdapter.this::notifyDataSetChanged);
            }
        });
    }

    public MediaDataProvider getProvider() {
        return mMediaProvider;
    }

    @Override
    public int getCount() {
        // While paused the pager sees an empty dataset.
        if (paused) {
            return 0;
        }
        return mMediaProvider != null ? mMediaProvider.totalSize() : 0;
    }

    @Override
    public Fragment getItem(int i) {
        MediaItem mediaItem = mMediaProvider.get(i);
        // A null item means the position is not loaded yet, so a stub stands in.
        return mediaItem != null ? MediaDetailsFragment.createInstance(mediaItem) : new StubFragment();
    }

    public MediaItem getMediaItemByPosition(int pos) {
        return mMediaProvider.get(pos);
    }

    public int getMediaPosition(MediaItem mediaItem) {
        return mMediaProvider.indexOfValue(mediaItem);
    }

    @Override
    public int getItemPosition(Object object) {
        // Stubs are always dropped and rebuilt on refresh; real fragments keep the base behaviour,
        // which leaves them in place.
        if (object instanceof StubFragment) {
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object object = super.instantiateItem(container, position);
        if (object instanceof Fragment) {
            mRegisteredFragments.put(position, (Fragment) object);
        }
        return object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the entry only if it still refers to this object, so a newer fragment registered
        // at the same position is kept.
        if (mRegisteredFragments.get(position) == object) {
            mRegisteredFragments.remove(position);
        }
        super.destroyItem(container, position, object);
    }

    /**
     * Returns null unless the provider's item at this position has the given id and the registered
     * fragment is a details fragment, e.g. while a stub is still showing or the data has shifted.
     */
    public MediaDetailsFragment getFragmentByMediaId(int position, long mediaId) {
        MediaDetailsFragment fragment = null;
        // Looks up the fragment the pager has instantiated at this position.
        Fragment item = mRegisteredFragments.get(position);
        if (mMediaProvider != null && mMediaProvider.get(position) != null && mMediaProvider.get(position).getId() == mediaId && item instanceof MediaDetailsFragment) {
            fragment = (MediaDetailsFragment) item;
        }
        return fragment;
    }

}
