/*
 * Abstract binding for the change-cover dialog layout, holding a header TextView, an
 * ExpandedHeightGridView of covers and a DialogChangeCoverViewModel. Its static inflate and bind
 * methods create or attach a binding for R.layout.dialog_change_cover; the overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() on to the ones that take it. A
 * subclass supplies setViewModel and the view-updating logic.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.dalsaren.root.view.fragments.change_cover.ExpandedHeightGridView;
import com.dalsaren.root.viewmodel.DialogChangeCoverViewModel;

public abstract class DialogChangeCoverBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeCoverHeader;

  @NonNull
  public final ExpandedHeightGridView gvCovers;

  @Bindable
  protected DialogChangeCoverViewModel mViewModel;

  /**
   * The local field count tells the ViewDataBinding base how many observable slots the subclass
   * uses; the two views come already located by the subclass.
   */
  protected DialogChangeCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changeCoverHeader, ExpandedHeightGridView gvCovers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeCoverHeader = changeCoverHeader;
    this.gvCovers = gvCovers;
  }

  public abstract void setViewModel(@Nullable DialogChangeCoverViewModel viewModel);

  @Nullable
  public DialogChangeCoverViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the dialog layout under root; with attachToRoot false, root is passed to
   * inflateInternal without the new view being added to it.
   */
  @NonNull
  public static DialogChangeCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChangeCoverBinding>inflateInternal(inflater, R.layout.dialog_change_cover, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned binding's root view is not
   * attached to any container.
   */
  @NonNull
  public static DialogChangeCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangeCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChangeCoverBinding>inflateInternal(inflater, R.layout.dialog_change_cover, null, false, component);
  }

  /**
   * Binds an already inflated view to this layout instead of inflating a new one; the result is
   * cast to this type.
   */
  public static DialogChangeCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangeCoverBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogChangeCoverBinding)bind(component, view, R.layout.dialog_change_cover);
  }
}
