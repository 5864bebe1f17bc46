/*
 * Drives the progress layout from the view model's isLoading value: the container's visibility and
 * the ProgressView's state both follow it. setViewModel registers the model as observed field 0
 * and sets bit 0x1. Model property notifications set 0x1 or 0x2 through onFieldChange and
 * onChangeViewModel, and invalidateAll sets 0x4; each path leads to a rebind. executeBindings
 * snapshots and clears the flags under the lock and reads isLoading once. When any of the three
 * bits is set, it applies View.VISIBLE or View.GONE to the container and passes the same flag to
 * BindingUtils.showLoad.
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.custom.view.ProgressView;
import com.dalsaren.root.view.bindingutils.BindingUtils;
import com.dalsaren.root.viewmodel.BaseViewModel;

public class ProgressLayoutBindingImpl extends ProgressLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id map: both views are located by the tags placed on them in the layout, the
        // container in slot 0 and the ProgressView in slot 1.
        sViewsWithIds = null;
    }
    // all bits set: everything dirty until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ProgressLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the container, which is the root, and the ProgressView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProgressLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[0]
            , (ProgressView) bindings[1]
            );
        // Both tags are cleared once the views are mapped; the container is also the root passed
        // to setRootTag.
        this.progressContainer.setTag(null);
        this.progressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any flags with 0x4, which is inside the 0x7 mask, so the next pass
                // reapplies both views even before a model is set.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (76 == variableId) {
                setViewModel((BaseViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        // Registration comes before storing: a previous model stops being observed and the new one
        // starts; a null model only unregisters.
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
                return onChangeViewModel((BaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BaseViewModel ViewModel, int fieldId) {
        // Field id 0 folds into bit 0x1 and field id 37 into 0x2; any other id returns false and
        // leads to no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 37) {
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
            // Snapshot and reset happen in one locked step, so a change during the pass marks new
            // bits for a following pass.
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BaseViewModel viewModel = mViewModel;
        boolean viewModelIsLoading = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null model leaves isLoading false, which hides the container and passes false
                // to showLoad.
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    // These bits go only into the local copy and do not affect mDirtyFlags.
                    if(viewModelIsLoading) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read viewModel.isLoading ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoading) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressContainer.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
            // Example: the model reports field 37 with isLoading true, giving flags 0x2; 0x2 & 0x7
            // is 2, so the container becomes VISIBLE and showLoad receives true. With isLoading
            // false, the container becomes GONE and showLoad receives false.
            BindingUtils.showLoad(this.progressView, viewModelIsLoading);
        }
    }

}
