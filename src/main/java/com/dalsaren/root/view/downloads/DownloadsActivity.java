package com.dalsaren.root.view.downloads;

import android.os.Bundle;
import android.view.ViewGroup;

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
        downloadHelper = new DownloadsDownloadHelper(this, viewBinding.getRoot());

        viewModel.onClickItem().subscribe(Actions.base(purchase ->
                NavigationUtils.startActivity(this, DownloadsDetailActivity.generateIntent(this, purchase))));
        viewModel.onDownloadItem().subscribe(Actions.base(purchase ->
                downloadHelper.downloadMedia(purchase, viewBinding.getRoot())));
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
