package com.dalsaren.root.view.utils;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalsaren.root.R;
import com.dalsaren.root.core.user.UserSession;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

/**
 * Shows the favorites-folder tutorial once per logged-in user who still needs it, and never stacks
 * a second prompt while one is on screen.
 */
public class FeatureDiscoveryHelper {

  /**
   * Stays true while the prompt is visible; every dismissal path resets it, so a later call can
   * show the prompt again only if the tutorial flag is still set.
   */
  boolean isFavoritesFDShown = false;

  public synchronized boolean showFDFavorites(Activity ac, View target, View.OnClickListener onViewClicked) {
    if (isFavoritesFDShown) {
      return false;
    }
    // The flag is checked for logged-in users only, since getUserInfo is not called for guests.
    if (UserSession.isLoggedIn() && UserSession.getUserInfo().getUserProperties().getNeedsTutorial()) {
      isFavoritesFDShown = true;
      TapTargetView.showFor(ac,
                            TapTarget.forView(target, ac.getResources().getString(R.string.tutor_use_favorites_folder), ac.getResources().getString(R.string.tutor_use_favorites_folder_explained))
                                .outerCircleColor(R.color.accent)      // Specify a color for the outer circle
                                .outerCircleAlpha(0.85f)            // Specify the alpha amount for the outer circle
                                .targetCircleColor(R.color.white)   // Specify a color for the target circle
                                .titleTextSize(22)                  // Specify the size of the title text
                                .titleTextColor(R.color.white)      // Specify the color of the title text
                                .descriptionTextSize(16)            // Specify the size of the description text
                                .textColor(R.color.white)            // Specify a color for both the title and description text
                                .textTypeface(Typeface.SANS_SERIF)  // Specify a typeface for the text
                                .dimColor(R.color.black)            // Dim behind the view with the given color
                                .drawShadow(true)                   // Whether to draw a drop shadow or not
                                .cancelable(true)                  // Whether tapping outside the outer circle dismisses the view
                                .tintTarget(false)                   // Whether to tint the target view's color
                                .transparentTarget(false)           // Specify whether the target is transparent (displays the content underneath)
                                .icon(ContextCompat.getDrawable(ac, R.drawable.ic_star_yellow_tutor_24dp))
                                .targetRadius(60),                  // Specify the target radius
                            new TapTargetView.Listener() {

                              @Override
                              public void onTargetClick(TapTargetView view) {
                                super.onTargetClick(view);
                                if (onViewClicked != null) {
                                  onViewClicked.onClick(view);
                                }
                                // Any way of leaving the prompt, whether target, cancel or outer
                                // circle, marks the tutorial as done, so it is not shown again for
                                // this user.
                                UserSession.getUserInfo().getUserProperties().setNeedsTutorial(false);
                                isFavoritesFDShown = false;
                              }

                              @Override
                              public void onTargetCancel(TapTargetView view) {
                                super.onTargetCancel(view);
                                UserSession.getUserInfo().getUserProperties().setNeedsTutorial(false);
                                isFavoritesFDShown = false;
                              }

                              @Override
                              public void onOuterCircleClick(TapTargetView view) {
                                super.onOuterCircleClick(view);
                                // The outer-circle callback is dismissed here by hand, while
                                // cancel and target clicks rely on the library's default handling.
                                view.dismiss(true);
                                UserSession.getUserInfo().getUserProperties().setNeedsTutorial(false);
                                isFavoritesFDShown = false;
                              }
                              });
      return true;
    }
    return false;
  }
}
