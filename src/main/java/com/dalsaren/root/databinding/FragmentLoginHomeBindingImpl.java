/*
 * Binds the login home layout's two listener variables to its buttons. setOkClick and
 * setCancelClick store the listener, set a dirty bit and request a rebind; executeBindings then
 * attaches only the changed listener through BindingUtils.onClickView. The layout watches no
 * observables, so onFieldChange never marks anything dirty. Bit 0 is cancelClick, bit 1 is okClick
 * and bit 2 is a full pass set by invalidateAll.
 */
package com.dalsaren.root.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsaren.root.R;

public class FragmentLoginHomeBindingImpl extends FragmentLoginHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; login_header is the only view located by id (slot 3) rather than by
        // binding tag.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_header, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentLoginHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLoginHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots. bindings[2] is the OK button, [1] the cancel button and [3] the
        // header, while the root LinearLayout sits at [0].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.loginButton.setTag(null);
        this.loginCancel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // A full pass on creation attaches both listeners, even if they are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 appears in both masks (0x6 and 0x5), so a full pass reattaches both
                // listeners.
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

    /**
     * Variable ids 4 and 51 match the ids each setter reports through notifyPropertyChanged, and
     * any other id returns false. A non-null value that is not an OnClickListener throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setCancelClick((android.view.View.OnClickListener) variable);
        }
        else if (51 == variableId) {
            setOkClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCancelClick(@Nullable android.view.View.OnClickListener CancelClick) {
        this.mCancelClick = CancelClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setOkClick(@Nullable android.view.View.OnClickListener OkClick) {
        this.mOkClick = OkClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    /**
     * No observables are registered, so there is nothing to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setter called during the pass marks work
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // cancelClick
        android.view.View.OnClickListener cancelClick = mCancelClick;
        // okClick
        android.view.View.OnClickListener okClick = mOkClick;

        // Example: setOkClick sets 0x2. 0x2 & 0x6 != 0 but 0x2 & 0x5 == 0, so only the OK button's
        // listener is reattached.
        if ((dirtyFlags & 0x6L) != 0) {
            com.dalsaren.root.view.bindingutils.BindingUtils.onClickView(this.loginButton, okClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.dalsaren.root.view.bindingutils.BindingUtils.onClickView(this.loginCancel, cancelClick);
        }
    }
    /* flag mapping
        flag 0 (0x1L): cancelClick
        flag 1 (0x2L): okClick
        flag 2 (0x4L): null
    flag mapping end*/
}
