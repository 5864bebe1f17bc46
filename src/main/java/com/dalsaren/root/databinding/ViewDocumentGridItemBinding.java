/*
 * Typed entry points for the view_document_grid_item layout, with one bindable Documents variable.
 * Callers inflate or bind through the overloads, which all end in ViewDataBinding's
 * inflateInternal or bind with that layout id, then call setDocument; the concrete binding pushes
 * the document's icon and title into its views on the next pass. getDocument returns whatever was
 * last set, possibly null.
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
import com.dalsaren.root.models.Documents;

/**
 * Binding for one legal-document cell, with the document as its variable; the icon and title are
 * bound views without ids.
 */
public abstract class ViewDocumentGridItemBinding extends ViewDataBinding {
  /**
   * Stored by the concrete setDocument; read again at each binding pass.
   */
  @Bindable
  protected Documents mDocument;

  protected ViewDocumentGridItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind; null is allowed.
   */
  public abstract void setDocument(@Nullable Documents document);

  @Nullable
  public Documents getDocument() {
    // Returns the raw field: null until setDocument is called or after it is set to null.
    return mDocument;
  }

  @NonNull
  public static ViewDocumentGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDocumentGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false lets an adapter add the cell itself while still using root's layout
    // parameters.
    return ViewDataBinding.<ViewDocumentGridItemBinding>inflateInternal(inflater, R.layout.view_document_grid_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDocumentGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDocumentGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewDocumentGridItemBinding>inflateInternal(inflater, R.layout.view_document_grid_item, null, false, component);
  }

  @NonNull
  public static ViewDocumentGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDocumentGridItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid on a view inflated from view_document_grid_item.
    return (ViewDocumentGridItemBinding)bind(component, view, R.layout.view_document_grid_item);
  }
}
