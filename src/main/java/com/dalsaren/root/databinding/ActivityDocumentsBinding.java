/*
 * Abstract base for the documents screen binding. It holds the list, debug panel, toolbar,
 * build-number text and the bound ActivityDocumentsViewModel. Its static inflate and bind methods
 * build a concrete binding for R.layout.activity_documents through ViewDataBinding. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones, and a
 * subclass supplies setViewModel.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsaren.root.R;
import com.dalsaren.root.view.documents.ActivityDocumentsViewModel;

public abstract class ActivityDocumentsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llDebugCustom;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBuildNum;

  /**
   * Null until setViewModel assigns it; getViewModel returns it as is.
   */
  @Bindable
  protected ActivityDocumentsViewModel mViewModel;

  protected ActivityDocumentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, LinearLayout llDebugCustom, Toolbar toolbar, TextView tvBuildNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.llDebugCustom = llDebugCustom;
    this.toolbar = toolbar;
    this.tvBuildNum = tvBuildNum;
  }

  public abstract void setViewModel(@Nullable ActivityDocumentsViewModel viewModel);

  @Nullable
  public ActivityDocumentsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates and binds in one call; with attachToRoot true the new layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDocumentsBinding>inflateInternal(inflater, R.layout.activity_documents, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so no container layout params are applied.
    return ViewDataBinding.<ActivityDocumentsBinding>inflateInternal(inflater, R.layout.activity_documents, null, false, component);
  }

  public static ActivityDocumentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDocumentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_documents layout.
    return (ActivityDocumentsBinding)bind(component, view, R.layout.activity_documents);
  }
}
