/*
 * Abstract binding for the fragment_base_card layout. It holds the scroll view, card, frame,
 * progress view and dismiss-area view plus a bindable BaseCardDialogViewModel, and leaves
 * setViewModel to a subclass. Static inflate and bind methods create an instance or attach one to
 * a view, using the default binding component when none is given.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.dalsaren.root.custom.view.ProgressView;
import com.dalsaren.root.viewmodel.BaseCardDialogViewModel;

public abstract class FragmentBaseCardBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView baseDialogScrollView;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final View vDismissArea;

  @Bindable
  protected BaseCardDialogViewModel mViewModel;

  /**
   * Stores the views the subclass found in the layout; _localFieldCount goes to ViewDataBinding as
   * the number of observable slots.
   */
  protected FragmentBaseCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView baseDialogScrollView, CardView cvContent, FrameLayout parent,
      ProgressView progressView, View vDismissArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseDialogScrollView = baseDialogScrollView;
    this.cvContent = cvContent;
    this.parent = parent;
    this.progressView = progressView;
    this.vDismissArea = vDismissArea;
  }

  /**
   * getViewModel only returns mViewModel, so an implementation needs to assign that field for the
   * two to agree.
   */
  public abstract void setViewModel(@Nullable BaseCardDialogViewModel viewModel);

  @Nullable
  public BaseCardDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBaseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_base_card; attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<FragmentBaseCardBinding>inflateInternal(inflater, R.layout.fragment_base_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so no container's layout params are applied.
    return ViewDataBinding.<FragmentBaseCardBinding>inflateInternal(inflater, R.layout.fragment_base_card, null, false, component);
  }

  @NonNull
  public static FragmentBaseCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, and the result is cast to this type, so the view should come
    // from fragment_base_card.
    return (FragmentBaseCardBinding)bind(component, view, R.layout.fragment_base_card);
  }
}
