/*
 * Concrete binding for the single-image layout, mapping its FrameLayout root and its ImageView.
 * The static id table sends R.id.image_view to slot 1, mapBindings fills a two-slot array with the
 * root at 0, and the image view is handed to the base constructor. Invalidation sets one dirty bit
 * and schedules a rebind; executeBindings only clears it.
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;

/**
 * Binds the single-image cell layout. The image view is reached by id, and no variable is bound.
 */
public class SimpleImageViewBindingImpl extends SimpleImageViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Built once per class load and shared by all instances.
        sViewsWithIds = new SparseIntArray();
        // Maps the view id to its array slot: image_view lands at index 1.
        sViewsWithIds.put(R.id.image_view, 1);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // all bits set: everything dirty until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SimpleImageViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 for the root, index 1 for image_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SimpleImageViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Only the root loses its tag; the image view keeps whatever the layout set.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single flag bit, since no variable exists to mark separately.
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

    @Override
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
            // Clearing under the lock keeps hasPendingBindings consistent with concurrent
            // invalidations.
            this.mDirtyFlags = 0;
        }
    }

}
