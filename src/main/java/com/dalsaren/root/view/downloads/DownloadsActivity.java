/*
 * Builds the downloads list inside the drawer layout. setupChild inflates the binding into the
 * parent, creates a view model that starts sorted by date descending, wires the toolbar menu and
 * subscribes to the view model's tap and download streams. Item taps open the details screen for
 * that purchase, and download taps go to a helper tied to the binding's root view. The view model
 * is created here and destroyed in onDestroy before the superclass runs its own teardown.
 */
package com.dalsaren.root.view.downloads;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.dalsaren.root.NavigationUtils;
import com.dalsaren.root.R;
import com.dalsaren.root.databinding.ActivityDownloadsBinding;
import com.dalsaren.root.models.DownloadsSorting;
import com.dalsaren.root.rx.Actions;
import com.dalsaren.root.view.activities.DrawerActivity;

/**
 * The user's purchased files, newest first, loaded page by page. A tap opens the file's details;
 * the download button downloads it again.
 */
public class DownloadsActivity extends DrawerActivity {
    private ActivityDownloadsBinding viewBinding;
    private ActivityDownloadsViewModel viewModel;
    private DownloadsDownloadHelper downloadHelper;

    @Override
    protected void setupChild(ViewGroup parent, Bundle savedInstanceState) {
        viewBinding = ActivityDownloadsBinding.inflate(getLayoutInflater(), parent, true);
        viewModel = new ActivityDownloadsViewModel(DownloadsSorting.DATE_DSC);
        viewBinding.setViewModel(viewModel);
        viewBinding.toolbar.setTitle(R.string.menu_downloads);
        setupMenu();
        // The helper takes the root view, so it can only be made after the binding is inflated.
        downloadHelper = new DownloadsDownloadHelper(this, viewBinding.getRoot());

        // Each stream emits the purchase of the tapped row; a plain tap starts the details screen
        // with that purchase in the intent.
        viewModel.onClickItem().subscribe(Actions.base(purchase ->
                NavigationUtils.startActivity(this, DownloadsDetailActivity.generateIntent(this, purchase))));
        viewModel.onDownloadItem().subscribe(Actions.base(purchase ->
                downloadHelper.downloadMedia(purchase, viewBinding.getRoot())));
    }

    /**
     * Sorting by date again reverses the order (the view model toggles it); the search field
     * filters the shown files by title as the user types.
     */
    private void setupMenu() {
        viewBinding.toolbar.inflateMenu(R.menu.menu_downloads);
        // Returning false for any other item leaves it to the toolbar's default handling.
        viewBinding.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_sort_date) {
                viewModel.setSorting(DownloadsSorting.DATE_DSC);
                return true;
            }
            return false;
        });
        // The cast requires the action_search item in menu_downloads to declare a SearchView as
        // its action view; otherwise it throws here.
        SearchView searchView = (SearchView) viewBinding.toolbar.getMenu().findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filtering already happens on every change, so submit only returns false and lets
                // the SearchView do its default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                viewModel.search(newText);
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        viewModel.destroy();
        super.onDestroy();
    }

    @Override
    public Toolbar getToolbar() {
        return viewBinding.toolbar;
    }

    @Override
    protected int getCurrentMenuItem() {
        return R.id.menu_downloads;
    }
}
