/*
 * Lightbox content model that re-notifies its empty-state bindings on each network change until
 * destroyObserver emits. It switches getEmptyText between an offline message and a folder-empty
 * message on every read.
 */
package com.dalsaren.root.viewmodel;

import com.dalsaren.root.BR;
import com.dalsaren.root.R;
import com.dalsaren.root.network.NetworkReceiver;
import com.dalsaren.root.utils.Utils;

import io.reactivex.Observable;

public class LightBoxContentActivityVM extends BaseLightBoxActivityVM {

    /**
     * The subscription lives from construction until destroyObserver emits, and errors are only
     * printed.
     */
    public LightBoxContentActivityVM(Observable<Boolean> destroyObserver) {
        NetworkReceiver.networkStateChange()
                .takeUntil(destroyObserver)
                .subscribe(aBoolean -> {
                    updateEmptyViewText(aBoolean);
                }, Throwable::printStackTrace);
    }

    private void updateEmptyViewText(Boolean connected) {
        notifyPropertyChanged(BR.emptyStateText);
        notifyPropertyChanged(BR.emptyStateHint);
    }


    /**
     * Connectivity is checked at read time, so the result changes only when bindings re-read.
     */
    @Override
    public int getEmptyText() {
        if (!Utils.isInternetAvailable()) {
            return R.string.no_internet_message;
        } else {
            return R.string.folder_empty_message;
        }
    }

    @Override
    public int getEmptyPlaceholder() {
        return R.drawable.ic_panorama_black_24dp;
    }
}
