/*
 * Concrete binding for the size item. It observes its SizeVM through local field slot 0, so
 * property-change callbacks arrive in onFieldChange and set one dirty bit per property, as listed
 * in the flag table. executeBindings snapshots and clears those bits, then reads and rewrites only
 * the text views whose mask matches. setViewModel re-registers the observer and flags the whole
 * model, and invalidateAll forces every view to update.
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSizeBindingImpl extends ItemSizeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No id lookup table is needed; mapBindings fills the four slots from the layout's binding
    // tags.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /* dirty flags:
        0x1L:  viewModel
        0x2L:  viewModel.sizeName
        0x4L:  viewModel.size
        0x8L:  viewModel.extension
        0x10L: full rebind
  */
  private long mDirtyFlags = -1L;

  public ItemSizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemSizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot holds the observed model; slots 3, 1 and 2 are sizeInfo, sizeName and
    // sizePixels.
    super(bindingComponent, root, 1
      , (TextView) bindings[3]
      , (TextView) bindings[1]
      , (TextView) bindings[2]
      );
    this.mboundView0 =  bindings[0] != null ? (android.widget.LinearLayout) bindings[0] : null;
    this.mboundView0.setTag(null);
    this.sizeInfo.setTag(null);
    this.sizeName.setTag(null);
    this.sizePixels.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 16 is 0x10, the full-rebind bit, which is part of every text view's mask.
        mDirtyFlags = 16L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (76 == variableId) {
        setViewModel((com.dalsaren.root.viewmodel.mediaDetails.SizeVM) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dalsaren.root.viewmodel.mediaDetails.SizeVM ViewModel) {
    // Registering on slot 0 replaces any observer on the previous model, so only the current
    // model's changes mark views dirty.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(76);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModel((com.dalsaren.root.viewmodel.mediaDetails.SizeVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dalsaren.root.viewmodel.mediaDetails.SizeVM ViewModel, int fieldId) {
    // Field id 0 signals that every property may have changed, so it sets the model bit 0x1, which
    // is part of all three masks.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // Ids 70, 69 and 30 map to bits 0x2, 0x4 and 0x8, the sizeName, size and extension bits of the
    // flag table; unknown ids return false and nothing rebinds.
    if (fieldId == 70) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 69) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 30) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelSizeName = null;
    com.dalsaren.root.viewmodel.mediaDetails.SizeVM viewModel = mViewModel;
    java.lang.String viewModelExtension = null;
    java.lang.String viewModelSize = null;

    // 0x1f covers all five flags, so a pass with no bits set skips every read and write.
    if ((dirtyFlags & 0x1fL) != 0) {

        // Each mask is the model bit plus the full-rebind bit plus one property bit; for example,
        // a size-only change gives 0x4, which fails 0x13 and 0x19 but passes 0x15, so only
        // sizePixels is rewritten.
        if ((dirtyFlags & 0x13L) != 0) {
            if (viewModel != null) {
              // read viewModel.sizeName
              viewModelSizeName = viewModel.getSizeName();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
              // read viewModel.extension
              viewModelExtension = viewModel.getExtension();
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            if (viewModel != null) {
              // read viewModel.size
              viewModelSize = viewModel.getSize();
            }
        }
    }
    // A null model leaves the strings null, so the text views are set to null text.
    if ((dirtyFlags & 0x19L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeInfo, viewModelExtension);
    }
    if ((dirtyFlags & 0x13L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeName, viewModelSizeName);
    }
    if ((dirtyFlags & 0x15L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizePixels, viewModelSize);
    }
  }
}
