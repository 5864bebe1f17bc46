/*
 * Sizes the auth screen's header photo and card from the toolbar height and screen shape once, in
 * the constructor, and exposes the sizes as observable ints for layouts. It also drives a shared
 * auth bar whose main button delegates to a listener set later, and it toggles the inherited
 * loading flag from progress events on the bus.
 */
package com.dalsaren.root.viewmodel;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.events.HideProgressIndicatorEvent;
import com.dalsaren.root.events.ShowProgressIndicatorEvent;
import com.dalsaren.root.utils.UiUtils;
import com.squareup.otto.Subscribe;

public class ActivityAuthViewModel extends BaseViewModel {

    public ObservableInt photoHeight = new ObservableInt();
    public ObservableInt cardMarginTop = new ObservableInt();
    public ObservableInt contentMinHeight = new ObservableInt();
    public ObservableInt toolbarHeight = new ObservableInt();

    public ObservableBoolean animatePhoto = new ObservableBoolean();
    public ObservableBoolean floatingButtonShow = new ObservableBoolean(true);

    /**
     * The anonymous subclass reads onAuthActionClickListener each time the button asks, so a
     * listener set after construction still takes effect.
     */
    public AuthBarViewModel authBarViewModel = new AuthBarViewModel() {
        @Override
        public View.OnClickListener getMainActionClick() {
            return onAuthActionClickListener;
        }
    };

    View.OnClickListener onAuthActionClickListener;

    public ActivityAuthViewModel(boolean registerBus) {
        super(registerBus);
        init();
    }

    private void init() {
        // The toolbar height must be set first because both the photo height and the card margin
        // are multiples of it.
        toolbarHeight.set(App.getAppContext().getResources().getDimensionPixelSize(R.dimen.toolbar_height));
        animatePhoto.set(true);
        // animatePhoto was just set to true, so this yields 8 on displays over 1024dp tall and 3
        // otherwise.
        int imgFactor = computePhotoHeightInc();
        photoHeight.set(getPhotoHeight(imgFactor));
        // The card starts one toolbar height above the photo's bottom; for example, with factor 3
        // and a 56px toolbar, the photo is 168px in portrait on a phone and the margin is 112px.
        cardMarginTop.set((imgFactor - 1) * toolbarHeight.get());
    }

    private int getPhotoHeight(int imgFactor) {
        // Landscape uses the screen width, and portrait tablets use the full screen height; only
        // portrait phones use the factor.
        if (!UiUtils.isPortrait()) {
            return UiUtils.getScreenWidth();
        }
        return UiUtils.isTablet() ? UiUtils.getScreenHeight() : imgFactor * toolbarHeight.get();
    }

    private int computePhotoHeightInc() {
        boolean bigDisplay = UiUtils.isHeightMore1024dp();
        if (animatePhoto.get()) {
            if (bigDisplay) {
                return 8;
            } else {
                return 3;
            }
        } else {
            return 2;
        }
    }

    /**
     * This runs only if the bus was registered, either through the constructor flag or through
     * registerBus().
     */
    @Subscribe
    public void onShowProgressIndicatorEvent(ShowProgressIndicatorEvent event) {
        setIsLoading(true);
    }

    @Subscribe
    public void onHideProgressIndicatorEvent(HideProgressIndicatorEvent event) {
        setIsLoading(false);
    }

    public void setOnAuthActionClickListener(View.OnClickListener onAuthActionClickListener) {
        this.onAuthActionClickListener = onAuthActionClickListener;
    }

    public void setAuthActionText(int authActionText) {
        authBarViewModel.setMainActionText(authActionText);
    }

    public void setAuthActionValidated(boolean authActionValidated) {
        authBarViewModel.mainActionValidated.set(authActionValidated);
    }

}
