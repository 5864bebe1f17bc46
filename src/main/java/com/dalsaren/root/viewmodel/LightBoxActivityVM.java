/*
 * Lightbox list model whose empty-state text depends on connectivity. In the constructor it
 * subscribes to network state changes until destroyObserver emits. On each change it tells
 * bindings to re-read the empty-state text and hint. The getters themselves query connectivity on
 * every read, so the notification only prompts a fresh read.
 */
package com.dalsaren.root.viewmodel;

import com.dalsaren.root.App;
import com.dalsaren.root.BR;
import com.dalsaren.root.R;
import com.dalsaren.root.network.NetworkReceiver;
import com.dalsaren.root.utils.Utils;

import io.reactivex.Observable;

public class LightBoxActivityVM extends BaseLightBoxActivityVM {

    public LightBoxActivityVM(Observable<Boolean> destroyObserver) {
        // takeUntil ends the subscription once destroyObserver emits, and errors are printed
        // instead of propagated.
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
     * This feeds the base getEmptyTextString, while getEmptyStateText feeds the lightbox
     * empty-state view, and the two show different offline-free messages.
     */
    @Override
    public int getEmptyText() {
        if (!Utils.isInternetAvailable()) {
            return R.string.no_internet_message;
        } else {
            return R.string.no_folders;
        }
    }

    /**
     * This returns the resolved string, not a resource id, and it is re-read whenever
     * updateEmptyViewText notifies.
     */
    @Override
    public String getEmptyStateText() {
        if (!Utils.isInternetAvailable()) {
            return App.getStr(R.string.no_internet_message);
        } else {
            return App.getStr(R.string.downloaded_files_empty_message);
        }
    }

    @Override
    public int getEmptyPlaceholder() {
        return R.drawable.empty_favorites;
    }

    @Override
    public int getEmptyStateImage() {
        return R.drawable.empty_downloaded;
    }

    @Override
    public int getEmptyStateTextColor() {
        return R.color.light_text_primary;
    }

    @Override
    public int getLoadStateProgressTintColor() {
        return R.color.light_text_primary;
    }

    @Override
    public int getLoadStateTextColor() {
        return R.color.light_text_primary;
    }
}
