package com.dalsaren.root.view.downloads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.dalsaren.root.R;
import com.dalsaren.root.databinding.ActivityDownloadsDetailBinding;
import com.dalsaren.root.models.Purchase;
import com.dalsaren.root.view.base.BaseActivity;

import io.reactivex.Observable;

/**
 * Details of one purchased file with its preview; the button downloads the file again and the
 * toolbar menu of the details page shares it.
 */
public class DownloadsDetailActivity extends BaseActivity {
    /**
     * This key holds the Serializable Purchase. generateIntent writes it and onCreate reads it.
     */
    private static final String EXTRA_PURCHASE = "purchase";

    private ActivityDownloadsDetailBinding viewBinding;

    public static Intent generateIntent(Context context, Purchase purchase) {
        Intent intent = new Intent(context, DownloadsDetailActivity.class);
        intent.putExtra(EXTRA_PURCHASE, purchase);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only intents from generateIntent are expected. The purchase is used below without a null
        // check.
        Purchase purchase = (Purchase) getIntent().getSerializableExtra(EXTRA_PURCHASE);
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_downloads_detail);
        // The helper needs the root view, so it comes after setContentView.
        DownloadsDownloadHelper downloadHelper = new DownloadsDownloadHelper(this, viewBinding.getRoot());
        viewBinding.setPurchase(purchase);
        viewBinding.setOnFabClick(v -> downloadHelper.downloadMedia(purchase, viewBinding.getRoot()));

        // The details page adds its share item to this toolbar through the options menu.
        setSupportActionBar(viewBinding.toolbar);
        setTitle(purchase.getTitle());
        viewBinding.toolbar.setNavigationIcon(R.drawable.back);
        viewBinding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // After recreation the fragment manager restores the fragment itself. Replacing it again
        // would create a second instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, FragmentDownloadsDetail.newInstance(purchase))
                    .commit();
        }
    }

    /**
     * This screen has no drawer, so the stream never emits.
     */
    @Override
    public Observable<Boolean> drawerStateChange() {
        return Observable.never();
    }
}
