/*
 * Holds the views of the search-view layout for direct access and has no data expressions to
 * apply. The public constructor has mapBindings walk the inflated tree into a six-slot array. The
 * private constructor hands slots 1 to 5 to the parent by cast and keeps slot 0 as the root.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags: the first sets a bit
 * and asks for a rebind, the second reports whether any bit is set, and the third just clears
 * them.
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;

public class LayoutSearchViewBindingImpl extends LayoutSearchViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array mapBindings fills; slot 0 is reserved for the
        // root, so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_view_close, 1);
        sViewsWithIds.put(R.id.search_view_settings, 2);
        sViewsWithIds.put(R.id.search_view_voice, 3);
        sViewsWithIds.put(R.id.search_view_clear, 4);
        sViewsWithIds.put(R.id.search_view_text, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // all bits set: everything dirty until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutSearchViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutSearchViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot number given in the static block. For example,
        // search_view_clear was given slot 4, so bindings[4] is cast to AppCompatImageView; a
        // different view type in the layout would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatEditText) bindings[5]
            , (AppCompatImageView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag so it is not read as a binding slot later; setRootTag then links
        // this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any flags with a single bit, so hasPendingBindings reports true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated here, so a binding pass only clears the pending state.
            this.mDirtyFlags = 0;
        }
    }

}
