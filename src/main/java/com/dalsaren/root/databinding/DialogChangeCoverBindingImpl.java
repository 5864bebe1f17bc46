/*
 * Implements the change-cover dialog binding with two views found by id and the root LinearLayout
 * in slot 0. Its dirty flags use 0x1 for a change to all properties of an observed view model and
 * 0x2 for full invalidation. setViewModel stores the model without registering an observer or
 * scheduling a rebind, and executeBindings only clears the flags, so no view is filled from the
 * model here.
 */
package com.dalsaren.root.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsaren.root.R;
import com.dalsaren.root.viewmodel.DialogChangeCoverViewModel;

public class DialogChangeCoverBindingImpl extends DialogChangeCoverBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The header and the grid are found by id and placed in slots 1 and 2; slot 0 is the root
    // view, whose tag is cleared once its reference is taken.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.change_cover_header, 1);
    sViewsWithIds.put(R.id.gv_covers, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogChangeCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogChangeCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, index 0, is reserved; it is the slot whose changes onFieldChange routes
    // to onChangeViewModel.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (com.dalsaren.root.view.fragments.change_cover.ExpandedHeightGridView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets 0x2, the invalidation bit in the flag mapping below, and asks for a rebind pass.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 76 is handled; any other id returns false and the object is left unused.
    if (76 == variableId) {
      setViewModel((com.dalsaren.root.viewmodel.DialogChangeCoverViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only keeps the reference, so getViewModel returns it, but no bit is set and no rebind is
   * requested.
   */
  @Override
  public void setViewModel(@Nullable DialogChangeCoverViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
      return onChangeViewModel((com.dalsaren.root.viewmodel.DialogChangeCoverViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Reacts only to a change of all fields, setting 0x1; any specific field id returns false.
   */
  private boolean onChangeViewModel(com.dalsaren.root.viewmodel.DialogChangeCoverViewModel ViewModel,
      int fieldId) {
    if (fieldId == com.dalsaren.root.BR._all) {
      synchronized(this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Just clears the dirty flags, which makes hasPendingBindings false again without writing any
   * view.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
