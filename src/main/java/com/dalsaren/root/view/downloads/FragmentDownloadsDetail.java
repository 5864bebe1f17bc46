/*
 * Detail screen for one purchase, built on the shared media viewer: it inflates purchase content
 * into the parent's mediaInfo container and offers a share action. newInstance stores the purchase
 * in the arguments under "media_data", while onCreateView reads the item back from parentBinding.
 * That binding exists only after the base onCreateView has run, so that call must come first.
 * load() does nothing here.
 */
package com.dalsaren.root.view.downloads;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.dalsaren.root.R;
import com.dalsaren.root.core.media.MediaItem;
import com.dalsaren.root.databinding.FragmentDownloadsDetailContentBinding;
import com.dalsaren.root.models.Purchase;
import com.dalsaren.root.utils.Utils;
import com.dalsaren.root.view.base.BaseMediaItemViewer;
import com.dalsaren.root.view.dialogs.SharingDialog;

public class FragmentDownloadsDetail extends BaseMediaItemViewer {
  /**
   * Purchase-specific content attached into parentBinding.mediaInfo in onCreateView.
   */
  FragmentDownloadsDetailContentBinding viewBinding;

  public FragmentDownloadsDetail() {
    visibilitySubject.onNext(true);
  }

  public static FragmentDownloadsDetail newInstance(Purchase purchase) {
    // Failing here means a fragment is never created without data.
    if (null == purchase) {
      throw new IllegalArgumentException("Can't create fragment without media data");
    }

    FragmentDownloadsDetail fragment = new FragmentDownloadsDetail();
    Bundle args = new Bundle();
    args.putSerializable("media_data", purchase);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Without this, onCreateOptionsMenu is not called.
    setHasOptionsMenu(true);
    View root = super.onCreateView(inflater, container, savedInstanceState);

    // Passing true attaches the content into mediaInfo immediately.
    viewBinding = FragmentDownloadsDetailContentBinding.inflate(inflater, parentBinding.mediaInfo, true);
    // The cast requires the parent's item to be a Purchase.
    Purchase media = (Purchase) parentBinding.getItem();
    viewBinding.setPurchase(media);
    Log.e("ISVIDEO", media.isVideo() + " : " + media.getVideoUrl());
    return root;
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // The share menu appears only when there is an item to share.
    if (null != parentBinding && null != parentBinding.getItem()) {
      inflater.inflate(R.menu.menu_downloads_detail, menu);
    }
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // Any action other than share goes to the base class.
    if (item.getItemId() != R.id.action_share) {
      return super.onOptionsItemSelected(item);
    }

    MediaItem mediaItem = parentBinding.getItem();
    // The dialog receives the item's title and a link built from its id.
    SharingDialog.launch(getFragmentManager(), mediaItem.getTitle(),
        Utils.createShareLinkToItem(mediaItem.getId()));

    return true;
  }

  @Override protected void load() {

  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }
}
