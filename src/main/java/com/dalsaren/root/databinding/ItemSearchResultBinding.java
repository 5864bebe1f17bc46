/*
 * Abstract binding for the item_search_result layout. It exposes the ivPhoto square image view and
 * holds two bindable variables: a MediaItem and a selected flag. Setting either variable is left
 * to a subclass. Every inflate overload uses inflateInternal with R.layout.item_search_result, and
 * every bind overload uses the same layout id. Overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.dalsaren.root.core.media.MediaItem;
import com.dalsaren.root.custom.view.GridSquareImageView;

public abstract class ItemSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final GridSquareImageView ivPhoto;

  /**
   * Null until setMediaItem is called. The getter returns the last value set.
   */
  @Bindable
  protected MediaItem mMediaItem;

  /**
   * As a primitive, this reads false until setSelected changes it.
   */
  @Bindable
  protected boolean mSelected;

  protected ItemSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridSquareImageView ivPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
  }

  /**
   * The implementation must flag the change and request a rebind, otherwise ivPhoto keeps its old
   * image.
   */
  public abstract void setMediaItem(@Nullable MediaItem mediaItem);

  @Nullable
  public MediaItem getMediaItem() {
    return mMediaItem;
  }

  /**
   * Kept apart from the media item so that a selection change can be applied without touching the
   * thumbnail.
   */
  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is an untyped Object, and attachToRoot controls whether the view joins the
    // given parent.
    return ViewDataBinding.<ItemSearchResultBinding>inflateInternal(inflater, R.layout.item_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment, so the caller places the returned root.
    return ViewDataBinding.<ItemSearchResultBinding>inflateInternal(inflater, R.layout.item_search_result, null, false, component);
  }

  public static ItemSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_search_result.
    return (ItemSearchResultBinding)bind(component, view, R.layout.item_search_result);
  }
}
