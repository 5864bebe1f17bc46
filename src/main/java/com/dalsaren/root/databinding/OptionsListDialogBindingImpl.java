/*
 * Keeps references to the options dialog's root LinearLayout and its ListView, and holds the
 * dialog's view model without pushing any of its values into views. Construction maps the tree
 * into two slots, clears the root tag and marks a pending pass. executeBindings only clears
 * mDirtyFlags, since it reads nothing from the model. setViewModel just stores the reference, so
 * it neither sets a dirty bit nor schedules a rebind.
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.dalsaren.root.viewmodel.OptionListDialogViewModel;

public class OptionsListDialogBindingImpl extends OptionsListDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // lv_options goes to slot 1; slot 0 holds the root.
        sViewsWithIds.put(R.id.lv_options, 1);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // all bits set: everything dirty until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OptionsListDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OptionsListDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local field slot, which onFieldChange routes as id 0 to onChangeViewModel.
        super(bindingComponent, root, 1
            , (ListView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, so hasPendingBindings is true until the pass triggered by
                // requestRebind clears it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 76 is the only accepted variable; anything else returns false.
            if (76 == variableId) {
                setViewModel((OptionListDialogViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable OptionListDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((OptionListDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(OptionListDialogViewModel ViewModel, int fieldId) {
        // Field id 0 marks bit 0x1; any other id is ignored and reports no change.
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
        synchronized(this) {
            // Nothing is applied to views, so the pass only resets the pending state.
            this.mDirtyFlags = 0;
        }
    }

}
