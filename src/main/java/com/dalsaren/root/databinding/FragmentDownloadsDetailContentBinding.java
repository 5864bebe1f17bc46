/*
 * Declares the views and factory methods of the data binding for the
 * fragment_downloads_detail_content layout, with one bindable Purchase. The inflate overloads
 * without a component argument pass DataBindingUtil's default component, and every inflate path
 * ends in ViewDataBinding.inflateInternal with this layout id. bind attaches to a view that has
 * already been inflated. Storing a Purchase and refreshing the views is left to a concrete
 * subclass through setPurchase.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.dalsaren.root.models.Purchase;

public abstract class FragmentDownloadsDetailContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView fileContributorText;

  @NonNull
  public final TextView fileContributorTitle;

  @NonNull
  public final TextView fileEditorialText;

  @NonNull
  public final TextView fileEditorialTitle;

  @NonNull
  public final TextView fileLicenseText;

  @NonNull
  public final TextView fileLicenseTitle;

  @NonNull
  public final TextView fileSizeCaption;

  @NonNull
  public final TextView fileSizeText;

  @NonNull
  public final TextView fileTitleCaption;

  @NonNull
  public final TextView fileTitleText;

  @NonNull
  public final TextView fileTypeCaption;

  @NonNull
  public final TextView fileTypeText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final GridLayout parentGrid;

  @Bindable
  protected Purchase mPurchase;

  protected FragmentDownloadsDetailContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView fileContributorText, TextView fileContributorTitle,
      TextView fileEditorialText, TextView fileEditorialTitle, TextView fileLicenseText,
      TextView fileLicenseTitle, TextView fileSizeCaption, TextView fileSizeText,
      TextView fileTitleCaption, TextView fileTitleText, TextView fileTypeCaption,
      TextView fileTypeText, TextView headerText, GridLayout parentGrid) {
    // The views arrive already located, in this fixed parameter order. _localFieldCount is the
    // number of observation slots the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.fileContributorText = fileContributorText;
    this.fileContributorTitle = fileContributorTitle;
    this.fileEditorialText = fileEditorialText;
    this.fileEditorialTitle = fileEditorialTitle;
    this.fileLicenseText = fileLicenseText;
    this.fileLicenseTitle = fileLicenseTitle;
    this.fileSizeCaption = fileSizeCaption;
    this.fileSizeText = fileSizeText;
    this.fileTitleCaption = fileTitleCaption;
    this.fileTitleText = fileTitleText;
    this.fileTypeCaption = fileTypeCaption;
    this.fileTypeText = fileTypeText;
    this.headerText = headerText;
    this.parentGrid = parentGrid;
  }

  /**
   * Left abstract: the concrete binding decides how a new purchase, including null, reaches the
   * views.
   */
  public abstract void setPurchase(@Nullable Purchase purchase);

  @Nullable
  public Purchase getPurchase() {
    return mPurchase;
  }

  @NonNull
  public static FragmentDownloadsDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use the version with only a LayoutInflater instead.
   */
  @NonNull
  @Deprecated
  public static FragmentDownloadsDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_downloads_detail_content under root and returns the binding
    // created for it. attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<FragmentDownloadsDetailContentBinding>inflateInternal(inflater, R.layout.fragment_downloads_detail_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDownloadsDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use the version with only a LayoutInflater instead.
   */
  @NonNull
  @Deprecated
  public static FragmentDownloadsDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is not attached anywhere and gets no
    // layout parameters from a parent.
    return ViewDataBinding.<FragmentDownloadsDetailContentBinding>inflateInternal(inflater, R.layout.fragment_downloads_detail_content, null, false, component);
  }

  @NonNull
  public static FragmentDownloadsDetailContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use the version with only a View instead.
   */
  @NonNull
  @Deprecated
  public static FragmentDownloadsDetailContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from this layout, then narrows it to
    // this type.
    return (FragmentDownloadsDetailContentBinding) bind(component, view, R.layout.fragment_downloads_detail_content);
  }
}
