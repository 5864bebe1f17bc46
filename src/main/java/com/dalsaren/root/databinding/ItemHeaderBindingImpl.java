/*
 * Shows a BaseItemViewModel's item as the header text and keeps it current by observing the model.
 * setViewModel registers the model in observation slot 0. Property changes come back through
 * onFieldChange and onChangeViewModel, which set dirty bits and ask for a rebind by returning
 * true. executeBindings then reads the item, casts it to String and sets it on the text view
 * whenever any bit is present.
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemHeaderBindingImpl extends ItemHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root frame and 1 is the text view; neither is exposed publicly.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 reserves the single observation slot that updateRegistration uses.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            setViewModel((com.dalsaren.root.viewmodel.BaseItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsaren.root.viewmodel.BaseItemViewModel ViewModel) {
        // Moves the change listener from the previous model to this one before the field is
        // replaced; passing null only unregisters.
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
        // Only slot 0 exists, so any other id falls through to false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dalsaren.root.viewmodel.BaseItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalsaren.root.viewmodel.BaseItemViewModel ViewModel, int fieldId) {
        // Field id 0 is the all-properties notification and marks the whole model dirty. Id 39 is
        // the property that the flag mapping ties to viewModel.item. Any other property returns
        // false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // localize variables for thread safety
        com.dalsaren.root.viewmodel.BaseItemViewModel viewModel = mViewModel;
        java.lang.String viewModelItemParcelableStringNull = null;
        java.lang.Object viewModelItemParcelableString = null;

        // Mask 0x7 covers the model, its item and a full invalidate, so any of these changes
        // refreshes the single text.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.item
                        viewModelItemParcelableString = viewModel.getItem();
                    }
                // The item must be a String or null; any other type fails at this cast. A null
                // item reaches setText as null.
                if (viewModelItemParcelableString != null) {
                    // cast viewModel.item to String
                    viewModelItemParcelableStringNull = ((java.lang.String)viewModelItemParcelableString);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelItemParcelableStringNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.item
        flag 2 (0x4L): null
    flag mapping end*/
}
