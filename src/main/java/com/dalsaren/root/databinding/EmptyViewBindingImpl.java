/*
 * Fills an empty-state view from a BaseViewModel that it observes in slot 0. The bits of
 * mDirtyFlags stand for 0x1 on a new model or a change to all properties, 0x2, 0x4, 0x8 and 0x10
 * for field ids 37, 36, 28 and 27, and 0x20 for invalidateAll. executeBindings reads and writes
 * four groups: hint and image (0x21), text (0x29), container visibility (0x27) and text colour
 * (0x31). The container shows only when the model is not loading and reports empty.
 */
package com.dalsaren.root.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsaren.root.viewmodel.BaseViewModel;

public class EmptyViewBindingImpl extends EmptyViewBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Neither table is needed because this layout has no includes and no views located by id; all
    // four views are found by their tags.
    sIncludes = null;
    sViewsWithIds = null;
  }

  public EmptyViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots, 0 to 3, hold the container, image, text and hint, and the constructor casts each
    // one to its type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private EmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // One observable slot, index 0, is used for the view model registered in setViewModel.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.emptyView.setTag(null);
    this.emptyViewHint.setTag(null);
    this.emptyViewImage.setTag(null);
    this.emptyViewText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * 0x20 is inside every mask in executeBindings, so a full invalidation rewrites all four view
   * groups.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x20L;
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
    // Only variable id 76 is accepted; any other id returns false.
    if (76 == variableId) {
      setViewModel((com.dalsaren.root.viewmodel.BaseViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Registers the new model in slot 0 before storing it, so onFieldChange starts receiving its
   * property changes, then marks 0x1 and requests a rebind.
   */
  @Override
  public void setViewModel(@Nullable BaseViewModel ViewModel) {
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
      return onChangeViewModel((com.dalsaren.root.viewmodel.BaseViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Each specific field gets its own bit so only the matching group is refreshed; for example
   * field 28 sets 0x8, which only mask 0x29 contains, so only the empty text is read and written.
   */
  private boolean onChangeViewModel(com.dalsaren.root.viewmodel.BaseViewModel ViewModel,
      int fieldId) {
    if (fieldId == com.dalsaren.root.BR._all) {
      synchronized(this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 37) {
      synchronized(this) {
        this.mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 36) {
      synchronized(this) {
        this.mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 28) {
      synchronized(this) {
        this.mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 27) {
      synchronized(this) {
        this.mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * The flags are copied and reset under the lock, so a change during this pass schedules another
   * pass rather than being cleared unseen.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelEmptyHint = 0;
    int viewModelEmptyViewVisibility = 0;
    java.lang.String viewModelEmptyText = null;
    int viewModelEmptyPlaceholder = 0;
    com.dalsaren.root.viewmodel.BaseViewModel viewModel = mViewModel;
    boolean viewModelIsLoadingEmptyViewVisibility = false;
    int viewModelEmptyTextColor = 0;
    boolean viewModelIsEmpty = false;

    if ((dirtyFlags & 0x3fL) != 0) {


      // 0x21 is the model bit plus invalidation, so the hint and placeholder image are not
      // refreshed by any single-field change.
      if ((dirtyFlags & 0x21L) != 0) {

          if (viewModel != null) {
            // viewModel.emptyHint
            viewModelEmptyHint = viewModel.getEmptyHint();
            // viewModel.emptyPlaceholder
            viewModelEmptyPlaceholder = viewModel.getEmptyPlaceholder();
          }
      }


      if ((dirtyFlags & 0x29L) != 0) {

          if (viewModel != null) {
            // viewModel.emptyText
            viewModelEmptyText = viewModel.getEmptyTextString();
          }
      }
      // Fields 37 and 36 (0x2, 0x4) both lead into the visibility group; with a null model loading
      // counts as false.
      if ((dirtyFlags & 0x27L) != 0) {


          if (viewModel != null) {
            // viewModel.getIsLoading()
            viewModelIsLoadingEmptyViewVisibility = viewModel.getIsLoading();
          } else {
            viewModelIsLoadingEmptyViewVisibility = false;
          }
          // Inverts the loading value, so from here the variable is true when the view is not
          // loading.
          viewModelIsLoadingEmptyViewVisibility= (viewModelIsLoadingEmptyViewVisibility) == false;
      }
      if ((dirtyFlags & 0x31L) != 0) {

          if (viewModel != null) {
            // viewModel.emptyTextColor
            viewModelEmptyTextColor = viewModel.getEmptyTextColor();
          }
      }
    }

    // isEmpty is read only when not loading, so while loading it stays false; for example loading
    // true gives false here, isEmpty is skipped and the container becomes GONE.
    if ((dirtyFlags & 0x27L) != 0) {



        if (viewModelIsLoadingEmptyViewVisibility) {

                if (viewModel != null) {
                  viewModelIsEmpty = viewModel.getIsEmpty();
                }
        }
    }
    if ((dirtyFlags & 0x27L) != 0) {
      if(viewModelIsEmpty) {
              dirtyFlags |= 0x80L;
      }
      else {
              dirtyFlags |= 0x40L;
      }
    }


        // read viewModel.isEmpty ? View.VISIBLE : View.GONE
        viewModelEmptyViewVisibility = ((viewModelIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    if ((dirtyFlags & 0x27L) != 0) {

      this.emptyView.setVisibility(viewModelEmptyViewVisibility);
    }
    if ((dirtyFlags & 0x21L) != 0) {

      com.dalsaren.root.view.bindingutils.BindingUtils.setText(this.emptyViewHint, viewModelEmptyHint);
      com.dalsaren.root.view.bindingutils.BindingUtils.setResource(this.emptyViewImage, viewModelEmptyPlaceholder);
    }
    if ((dirtyFlags & 0x29L) != 0) {

      // The text is a String here, so the library adapter sets it directly instead of going
      // through the resource-based helper used for the hint.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyViewText, viewModelEmptyText);
    }
    // Field 27 sets 0x10, which only this mask contains, so a colour change touches nothing else.
    if ((dirtyFlags & 0x31L) != 0) {

      this.emptyViewText.setTextColor(viewModelEmptyTextColor);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
