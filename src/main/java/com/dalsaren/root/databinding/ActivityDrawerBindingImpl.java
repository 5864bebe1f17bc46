/*
 * Maps the three drawer views once, and stores the view model for getViewModel without observing
 * it or pushing it into any view. executeBindings only clears the dirty flags, so a rebind changes
 * nothing on screen.
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;

public class ActivityDrawerBindingImpl extends ActivityDrawerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The container and navigation view have no binding tags and are found by id; the drawer
        // layout is the root in slot 0.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.navigation_view, 2);
    }
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, which onFieldChange maps to the view model in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (com.dalsaren.root.custom.view.HackyDrawerLayout) bindings[0]
            , (com.dalsaren.root.custom.view.DrawerActivityNavigationView) bindings[2]
            );
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; with no bound expressions, it only keeps
                // hasPendingBindings true until the next pass.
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
        // 76 is the only variable id accepted; any other id returns false.
        if (76 == variableId) {
            setViewModel((com.dalsaren.root.viewmodel.ActivityDrawerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsaren.root.viewmodel.ActivityDrawerViewModel ViewModel) {
        // Only the reference is stored, with no registration, no dirty bit and no rebind request.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dalsaren.root.viewmodel.ActivityDrawerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalsaren.root.viewmodel.ActivityDrawerViewModel ViewModel, int fieldId) {
        // An all-properties change sets bit 0x1, but executeBindings reads no bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The lock matches the other writers of mDirtyFlags, and clearing the flags is all a pass
        // does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
