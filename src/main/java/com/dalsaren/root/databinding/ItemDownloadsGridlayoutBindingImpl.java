/*
 * Binds one Purchase and one click listener onto the layout's only bound view, a square image view
 * held in slot 0. Each setter stores its value, sets one dirty bit under the object's lock and
 * calls requestRebind. executeBindings later snapshots and clears the bits and updates only the
 * parts whose bits were set. Bit 0x4 is set only by invalidateAll and is in both masks, so a full
 * invalidate refreshes the listener and the thumbnail together.
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemDownloadsGridlayoutBindingImpl extends ItemDownloadsGridlayoutBinding  {

    /**
     * mapBindings receives no include table and no id table for this layout, so it locates the
     * single view without either.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemDownloadsGridlayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a one-slot array filled from the root's view tree; the private
        // constructor then casts slot 0 to the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemDownloadsGridlayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalsaren.root.custom.view.GridSquareImageView) bindings[0]
            );
        this.image.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds the thumbnail and the listener even if
        // no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (63 == variableId) {
            setPurchase((com.dalsaren.root.models.Purchase) variable);
        }
        else if (7 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPurchase(@Nullable com.dalsaren.root.models.Purchase Purchase) {
        this.mPurchase = Purchase;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.dalsaren.root.models.Purchase purchase = mPurchase;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String purchaseHuge_thumb = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // With a null purchase the thumbnail URL stays null, and loadThumb is still called
                // with it.
                if (purchase != null) {
                    // read purchase.huge_thumb
                    purchaseHuge_thumb = purchase.getHuge_thumb();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            com.dalsaren.root.view.bindingutils.BindingUtils.onClickView(this.image, clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                    com.dalsaren.root.view.bindingutils.ImageLoaderUtils.loadThumb(
                        this.image, 
                        (java.lang.String)purchaseHuge_thumb, 
                        (float)0, 
                        (float)0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): purchase
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
