package com.dalsaren.root.viewmodel;

/**
 * Adds no state; only forwards the choice to start in the loading state.
 */
public class WebBrowserActivityViewModel extends BaseViewModel{

    public WebBrowserActivityViewModel() {
    }

    public WebBrowserActivityViewModel(boolean isSetLoadingTrueOnInit) {
        super(isSetLoadingTrueOnInit);
    }
}
