/*
 * Typed entry points for the splash_screen layout, exposing its background image, action button,
 * two guidelines and text switcher. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with that layout id, and overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The binding has no variables, so content and behaviour of
 * these views are set by the code holding the binding. Fields are final and filled once by the
 * concrete constructor.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for the first-run splash layout with no variables; it exposes the background image, the
 * two guidelines that bound the text, the text switcher and the action button.
 */
public abstract class SplashScreenBinding extends ViewDataBinding {
  /**
   * Background ImageView; set by the subclass from slot 1 of the mapped views.
   */
  @NonNull
  public final ImageView background;

  /**
   * FloatingActionButton taken from slot 5, the last view mapped.
   */
  @NonNull
  public final FloatingActionButton fab;

  /**
   * Left ConstraintLayout guideline; with rightGuideline it bounds horizontally the views
   * constrained to it.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  /**
   * TextSwitcher, from slot 4; swapping its text is up to the holder.
   */
  @NonNull
  public final TextSwitcher textswitcher;

  protected SplashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, FloatingActionButton fab, Guideline leftGuideline,
      Guideline rightGuideline, TextSwitcher textswitcher) {
    // _localFieldCount is 0 from the subclass, as nothing observable is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.fab = fab;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.textswitcher = textswitcher;
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the view stays detached.
    return ViewDataBinding.<SplashScreenBinding>inflateInternal(inflater, R.layout.splash_screen, root, attachToRoot, component);
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SplashScreenBinding>inflateInternal(inflater, R.layout.splash_screen, null, false, component);
  }

  @NonNull
  public static SplashScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from splash_screen.
    return (SplashScreenBinding)bind(component, view, R.layout.splash_screen);
  }
}
