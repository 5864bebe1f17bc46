/*
 * Holds the splash layout's logo image, root frame and texture view, and offers static inflate and
 * bind entry points that resolve to that layout. Each overload without a component argument
 * substitutes the default component from DataBindingUtil and delegates to the deprecated overload
 * that takes one. The concrete subclass receives the three views through the protected
 * constructor.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;

public abstract class FragmentSplashScreenBinding extends ViewDataBinding {
  public final AppCompatImageView logo;

  public final FrameLayout splashRoot;

  public final TextureView textureView;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass registers, passed
   * straight to ViewDataBinding.
   */
  protected FragmentSplashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView logo, FrameLayout splashRoot, TextureView textureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.splashRoot = splashRoot;
    this.textureView = textureView;
  }

  @NonNull
  public static FragmentSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Inflates fragment_splash_screen into root, attaching it only when attachToRoot is true, and
    // returns the binding created for that layout.
    return ViewDataBinding.<FragmentSplashScreenBinding>inflateInternal(inflater, R.layout.fragment_splash_screen, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<FragmentSplashScreenBinding>inflateInternal(inflater, R.layout.fragment_splash_screen, null, false, bindingComponent);
  }

  public static FragmentSplashScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSplashScreenBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated view, cast to this type; the view is expected to come from
    // fragment_splash_screen.
    return (FragmentSplashScreenBinding)bind(bindingComponent, view, R.layout.fragment_splash_screen);
  }
}
