/*
 * Concrete binding for the sharing layout: it maps the root FrameLayout and gv_sharing, then
 * invalidates itself. It observes nothing, so the only state is the dirty flag, which
 * invalidateAll sets and executeBindings clears. The view model passed in is stored for
 * getViewModel, but executeBindings reads nothing from it, so no view is changed by binding.
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsaren.root.R;
import com.dalsaren.root.viewmodel.SharingDialogViewModel;

public class FragmentSharingBindingImpl extends FragmentSharingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // gv_sharing takes slot 1, and slot 0 is the root FrameLayout, which is found through its
        // tag.
        sViewsWithIds.put(R.id.gv_sharing, 1);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentSharingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSharingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so the view model is never registered and its changes send no
        // callbacks here.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag was used only by mapBindings and is cleared once the view is stored.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 and schedules a pass. That pass clears the flag and touches no
                // view.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 76 is the view-model id, the same one the password-recovery binding matches. Any other
        // id returns false.
        if (76 == variableId) {
            setViewModel((SharingDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SharingDialogViewModel ViewModel) {
        // Only stores the model. No flag is set and no rebind is requested, so the views are not
        // affected.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registrations this never receives real calls, and it reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, which is enough for hasPendingBindings to report
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
