/*
 * Builds a single-page browser from an intent made by getLaunchIntent, whose title and url extras
 * onCreate reads back. onCreate binds the layout to a new view model and sets up the toolbar. A
 * WebViewClient then mirrors each page's start and finish into the view model's loading flag and
 * the progress view. The WebView's history goes into the saved-state bundle, and a re-created
 * screen restores it instead of reloading the url.
 */
package com.dalsaren.root.view.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.dalsaren.root.R;
import com.dalsaren.root.databinding.ActivityWebBinding;
import com.dalsaren.root.view.base.BaseActivity;
import com.dalsaren.root.viewmodel.WebBrowserActivityViewModel;

import io.reactivex.Observable;

/**
 * Shows one web page inside the app, with its title in the toolbar and a progress view while the
 * page loads. Back goes back in the page history first.
 */
public class WebBrowserActivity extends BaseActivity {
    /**
     * Both keys are shared by getLaunchIntent and onCreate, so renaming one side leaves the extras
     * unread.
     */
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";

    private ActivityWebBinding viewBinding;
    private WebBrowserActivityViewModel viewModel;

    public static Intent getLaunchIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebBrowserActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        viewModel = new WebBrowserActivityViewModel();
        viewBinding.setViewModel(viewModel);

        viewBinding.toolbar.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        viewBinding.toolbar.setNavigationIcon(R.drawable.back);
        viewBinding.toolbar.setNavigationOnClickListener(v -> finish());

        viewBinding.webview.getSettings().setJavaScriptEnabled(true);
        viewBinding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The flag and the progress view are set together so the bound layout and the
                // overlay stay in step.
                viewModel.setIsLoading(true);
                viewBinding.progressView.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                viewModel.setIsLoading(false);
                viewBinding.progressView.hide();
            }
        });
        // A non-null bundle means re-creation, for example after rotation, so the user stays on
        // the page they navigated to rather than the starting url.
        if (savedInstanceState != null) {
            viewBinding.webview.restoreState(savedInstanceState);
        } else {
            viewBinding.webview.loadUrl(getIntent().getStringExtra(EXTRA_URL));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the back/forward list into the same bundle that onCreate later hands to
        // restoreState.
        viewBinding.webview.saveState(outState);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and closes the screen only at its first page.
        if (viewBinding.webview.canGoBack()) {
            viewBinding.webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * This screen has no drawer, so the stream never emits.
     */
    @Override
    public Observable<Boolean> drawerStateChange() {
        return Observable.never();
    }

    @Override
    protected void onDestroy() {
        // The view model is released before the base teardown runs.
        viewModel.destroy();
        super.onDestroy();
    }
}
