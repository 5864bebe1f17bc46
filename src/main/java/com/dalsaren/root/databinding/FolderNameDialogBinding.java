/*
 * Gives typed access to the folder name dialog's single EditText, and creates instances by
 * inflating the layout or by binding a view tree that already exists. Every inflate overload ends
 * in inflateInternal with the folder_name_dialog layout. Both bind overloads end in the base class
 * bind with that same layout id, so a view passed to bind must be the root of that layout.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;

/**
 * Base binding for the folder name dialog layout: one input for the folder's name. The layout
 * declares no variables.
 */
@SuppressWarnings(value = "all")
public abstract class FolderNameDialogBinding extends ViewDataBinding {
  @NonNull
  public final EditText favoritesInput;

  /**
   * The concrete binding calls this after mapping the layout, passing the EditText it found for
   * the favorites_input id.
   */
  protected FolderNameDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText favoritesInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoritesInput = favoritesInput;
  }

  @NonNull
  public static FolderNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FolderNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FolderNameDialogBinding>inflateInternal(inflater, R.layout.folder_name_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must add it itself.
   */
  @NonNull
  public static FolderNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FolderNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FolderNameDialogBinding>inflateInternal(inflater, R.layout.folder_name_dialog, null, false, component);
  }

  public static FolderNameDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FolderNameDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FolderNameDialogBinding)bind(component, view, R.layout.folder_name_dialog);
  }
}
