/*
 * Binds a screen made of a root LinearLayout, a toolbar and an included list layout to a
 * BaseListViewModel, and passes that model on to the included list binding. The constructor maps
 * the views into a three-slot array, tags the root and calls invalidateAll, so the first
 * executeBindings hands the model down. setViewModel and onFieldChange record changes as bits in
 * mDirtyFlags. executeBindings copies and clears those bits under the lock, then updates the child
 * binding.
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;

public class ViewListActivityBindingImpl extends ViewListActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the view_list layout, and mapBindings puts that layout's
        // binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_list"},
            new int[] {1},
            new int[] {R.layout.view_list});
        sViewsWithIds = new SparseIntArray();
        // The toolbar has no binding expression, but it is found by id and stored in slot 2 so the
        // superclass can expose it.
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public ViewListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: field 0 watches the view model and field 1 the included
        // list binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.dalsaren.root.databinding.ViewListBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        llRoot.setTag(llRoot.getResources().getString(R.string.tag_error_view) );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit and is part of the 0x5 mask in executeBindings, so a
                // full invalidation also passes the model to the included list.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own dirty flags, so it is invalidated here and checked on
        // its own in hasPendingBindings.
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
        if (76 == variableId) {
            setViewModel((com.dalsaren.root.viewmodel.BaseListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsaren.root.viewmodel.BaseListViewModel ViewModel) {
        // Registers the new model as observable field 0 and drops the listener on the previous
        // one, so later notices from the model reach onFieldChange.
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
        super.setLifecycleOwner(lifecycleOwner);
        listLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dalsaren.root.viewmodel.BaseListViewModel) object, fieldId);
            case 1 :
                return onChangeListLayout((com.dalsaren.root.databinding.ViewListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalsaren.root.viewmodel.BaseListViewModel ViewModel, int fieldId) {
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
        com.dalsaren.root.viewmodel.BaseListViewModel viewModel = mViewModel;
        // 0x5 is the viewModel bit (0x1) plus full invalidation (0x4). A notice that sets only the
        // list layout bit (0x2) skips this step and just re-runs the child below.
        if ((dirtyFlags & 0x5L) != 0) {

            this.listLayout.setViewModel(viewModel);
        }
        // Runs the included layout's pending bindings now, so the child views match the model in
        // the same pass.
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
