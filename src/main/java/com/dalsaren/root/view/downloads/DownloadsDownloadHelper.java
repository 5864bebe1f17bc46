/*
 * Starts a media download for a Purchase once write-external-storage permission is granted, and
 * carries a request that is waiting for permission across activity recreation. The waiting
 * purchase is kept in the purchase field and saved under "pendingDownload" on every
 * save-instance-state. On the first create event whose bundle has that key, it is read back, and
 * downloadMedia then waits on the pending-permission stream instead of asking again. The field is
 * cleared when the permission stream terminates. The download itself is handed to Downloader with
 * ids, type and size taken from the purchase.
 */
package com.dalsaren.root.view.downloads;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.dalsaren.root.R;
import com.dalsaren.root.core.ActivityLifecycle;
import com.dalsaren.root.models.MediaSize;
import com.dalsaren.root.models.MediaType;
import com.dalsaren.root.models.Purchase;
import com.dalsaren.root.rx.Actions;
import com.dalsaren.root.services.Downloader;
import com.dalsaren.root.utils.UiUtils;
import com.dalsaren.root.utils.Utils;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.Observable;

public class DownloadsDownloadHelper {
  /**
   * Purchase waiting for permission, or null; all the streams here share it.
   */
  Purchase purchase;
  ActivityLifecycle activityLifecycle;

  public DownloadsDownloadHelper(ActivityLifecycle lifecycle, View root) {
    activityLifecycle = lifecycle;
    // Only the first create whose bundle has the key is considered, and a stored null leads to no
    // download.
    activityLifecycle.create()
        .filter(this::checkForPendingDownloads)
        .flatMap(this::getPurchaseFromBundle)
        .take(1)
        .filter(was -> was)
        .subscribe(was -> downloadMedia(purchase, root), Throwable::printStackTrace);
    // When nothing is pending, null is saved, which getPurchaseFromBundle treats as nothing to
    // resume.
    activityLifecycle.saveInstanceState()
        .subscribe(bundle -> bundle.putSerializable("pendingDownload", purchase),
            Throwable::printStackTrace);
  }

  /**
   * Only the first permission answer counts, and the pending purchase is cleared afterwards
   * whether or not it was granted.
   */
  public void downloadMedia(Purchase purchase, View root) {
    getPermissionObservable(purchase)
        .take(1)
        .doOnTerminate(() -> this.purchase = null)
        .subscribe(Actions.base(granted -> {
          if (granted) {
            startDownload(purchase, root);
          }
        }));
  }

  private Observable<Boolean> getPermissionObservable(Purchase data) {
    // The same purchase already pending means a request is out, for example across recreation, so
    // its result is awaited; otherwise the purchase is recorded and permission is asked for.
    if (null != purchase && data.equals(purchase)) {
      return activityLifecycle.pendingWriteExternalPermissionStorage();
    } else {
      purchase = data;
      return activityLifecycle.writeExternalStoragePermission();
    }
  }

  boolean checkForPendingDownloads(Bundle bundle) {
    return bundle != null && bundle.containsKey("pendingDownload");
  }

  Observable<Boolean> getPurchaseFromBundle(Bundle bundle) {
    purchase = (Purchase) bundle.getSerializable("pendingDownload");
    return purchase != null ? Observable.just(true) : Observable.just(false);
  }

  /**
   * The snackbar depends on connectivity, but Downloader is called either way.
   */
  private void startDownload(Purchase purchase, View root) {
    Log.e("INET AVAIL", " : " + Utils.isInternetAvailable());
    if(Utils.isInternetAvailable()) {
      UiUtils.showSnackbar(root, R.string.download_starts, Snackbar.LENGTH_SHORT);
    } else {
      UiUtils.showSnackbar(root, R.string.no_internet_message, Snackbar.LENGTH_SHORT);
    }

    UiUtils.hideKeyboard(root);
    // Enum valueOf throws when itype names no MediaType constant.
    Downloader.startDownload(purchase.getMediaId(), purchase.getLicenseId(),
        MediaType.valueOf(purchase.getItype()), MediaSize.find(purchase.getSize()));
  }
}
