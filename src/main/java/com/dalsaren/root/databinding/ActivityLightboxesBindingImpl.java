/*
 * Passes a lightbox view model down to the included list binding and drives that child's rebinds.
 * The view model is observed as local field 0 and the list binding as local field 1. Either change
 * sets a bit in mDirtyFlags. executeBindings clears the bits, pushes the view model to the list
 * when its bit or the full refresh bit is set, and then runs the list's own bindings.
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;

/**
 * Binds the lightboxes layout: a root frame holding the toolbar, the included view_list and the
 * new-folder button. Its view model is passed down to the included view_list.
 */
public class ActivityLightboxesBindingImpl extends ActivityLightboxesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0 includes view_list at slot 1, and the toolbar and new-folder
        // button are found by id into slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_list"},
            new int[] {1},
            new int[] {R.layout.view_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.fab_new_folder, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityLightboxesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLightboxesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, local field ids 0 and 1.
        super(bindingComponent, root, 2
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (com.dalsaren.root.databinding.ViewListBinding) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root frame gets the tag_error_view string as its tag instead of a cleared one.
        this.mboundView0.setTag(mboundView0.getResources().getString(R.string.tag_error_view));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh; it is part of the 0x5 mask in executeBindings, so
                // the view model is pushed to the list again.
                mDirtyFlags = 0x4L;
        }
        listLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 76 is handled; other ids return false and change nothing.
        if (76 == variableId) {
            setViewModel((com.dalsaren.root.viewmodel.LightBoxActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsaren.root.viewmodel.LightBoxActivityVM ViewModel) {
        // Watching the view model as field 0 means its own notifications also set bit 0x1, so the
        // list binding is handed the same view model again.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The list binding shares this binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        listLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model and slot 1 the list binding; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dalsaren.root.viewmodel.LightBoxActivityVM) object, fieldId);
            case 1 :
                return onChangeListLayout((com.dalsaren.root.databinding.ViewListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalsaren.root.viewmodel.LightBoxActivityVM ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListLayout(com.dalsaren.root.databinding.ViewListBinding ListLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is not in the 0x5 mask, so a list change only reruns
                    // executeBindingsOn without setting the view model again.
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
            // Copying and clearing under the lock keeps changes made during binding for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsaren.root.viewmodel.LightBoxActivityVM viewModel = mViewModel;

        if ((dirtyFlags & 0x5L) != 0) {

            // Example: after setViewModel the flags hold 0x1, and 0x1 & 0x5 is nonzero, so the
            // list receives the view model, even a null one.
            this.listLayout.setViewModel(viewModel);
        }
        executeBindingsOn(listLayout);
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): listLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
