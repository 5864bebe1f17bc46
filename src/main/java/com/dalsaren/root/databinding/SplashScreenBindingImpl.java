/*
 * Concrete binding for the splash layout, mapping its ConstraintLayout root and five id-bearing
 * children. A static table assigns each id a slot from 1 to 5, mapBindings fills a six-slot array,
 * and the constructor passes those views to the base class in its parameter order. No variables
 * are bound, so invalidation sets a single dirty bit and executeBindings only clears it, under
 * synchronized(this).
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds the first-run splash layout. Its five child views are reached by id, and no variable is
 * bound; SplashScreen drives them itself.
 */
public class SplashScreenBindingImpl extends SplashScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Static table shared by all instances; slot numbers must match the indices read in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.left_guideline, 2);
        sViewsWithIds.put(R.id.right_guideline, 3);
        sViewsWithIds.put(R.id.textswitcher, 4);
        sViewsWithIds.put(R.id.fab, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // all bits set: everything dirty until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SplashScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root at 0 plus the five ids mapped to 1 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SplashScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: fab comes second but is
        // read from slot 5.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (FloatingActionButton) bindings[5]
            , (Guideline) bindings[2]
            , (Guideline) bindings[3]
            , (TextSwitcher) bindings[4]
            );
        // The root is the only view bound without an id; it is slot 0.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone exists, meaning a full pass is due.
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
            // No expressions, so the pass just marks the binding clean.
            this.mDirtyFlags = 0;
        }
    }

}
