/*
 * Inflates the documents layout into the parent given by the drawer base class and binds a new
 * view model to it. It then fills in the toolbar title, the version label and the debug-only
 * section, and subscribes to document taps. A tap resolves the document's title and hands its url
 * to NavigationUtils.showWebContent, together with a fallback that opens WebBrowserActivity with
 * the same title.
 */
package com.dalsaren.root.view.documents;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.dalsaren.root.App;
import com.dalsaren.root.BuildConfig;
import com.dalsaren.root.NavigationUtils;
import com.dalsaren.root.R;
import com.dalsaren.root.databinding.ActivityDocumentsBinding;
import com.dalsaren.root.models.Documents;
import com.dalsaren.root.rx.Actions;
import com.dalsaren.root.view.activities.DrawerActivity;
import com.dalsaren.root.view.activities.WebBrowserActivity;

/**
 * Legal documents as a grid. A document opens in a Custom Tab, or in the in-app browser when no
 * browser offers Custom Tabs. The app version is shown below the grid.
 */
public class DocumentsActivity extends DrawerActivity {
    private ActivityDocumentsBinding viewBinding;
    private ActivityDocumentsViewModel viewModel;

    @Override
    protected void setupChild(ViewGroup parent, Bundle savedInstanceState) {
        viewBinding = ActivityDocumentsBinding.inflate(getLayoutInflater(), parent, true);
        viewModel = new ActivityDocumentsViewModel();
        viewBinding.setViewModel(viewModel);
        viewBinding.toolbar.setTitle(R.string.menu_documents);
        // Shows the version name followed by the version code in parentheses.
        viewBinding.tvBuildNum.setText(BuildConfig.VERSION_NAME + " (" + BuildConfig.VERSION_CODE + ")");
        // The debug section is shown only in debug builds.
        viewBinding.llDebugCustom.setVisibility(BuildConfig.DEBUG ? View.VISIBLE : View.GONE);

        // The view model's stream stops at its detach signal, through takeUntil, so this
        // subscription does not outlive the screen.
        viewModel.onDocumentClick().subscribe(Actions.base(this::openDocument));
    }

    private void openDocument(Documents document) {
        // The title is resolved once, and the fallback lambda reuses it so the in-app browser
        // shows the same title.
        String title = App.getStr(document.title);
        NavigationUtils.showWebContent(document.getUrl(), title, this, (activity, uri) -> {
            // The fallback receives the activity and uri chosen by showWebContent and turns the
            // uri back into a string for the launch intent.
            Intent intent = WebBrowserActivity.getLaunchIntent(activity, title, uri.toString());
            NavigationUtils.startActivity(activity, intent);
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the view model before the base teardown.
        viewModel.destroy();
        super.onDestroy();
    }

    @Override
    public Toolbar getToolbar() {
        // Valid only once setupChild has created the binding.
        return viewBinding.toolbar;
    }

    @Override
    protected int getCurrentMenuItem() {
        return R.id.menu_documents;
    }
}
