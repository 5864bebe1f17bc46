/*
 * Fills the download list row from a Purchase plus two click listeners. Construction maps six
 * views into slots, clears their tags, links the root to this binding and invalidates everything.
 * Each setter stores its variable, raises one dirty bit and requests a rebind. executeBindings
 * snapshots the bits and runs only the blocks whose masks overlap them. Bit 0x8 comes only from
 * invalidateAll and is part of every mask, so a full invalidate rebinds every view, including the
 * icon tint that depends on no variable.
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.squareup.picasso.Target;

public class ItemDownloadsLinearlayoutBindingImpl extends ItemDownloadsLinearlayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.plans_divider, 5);
    }

    public ItemDownloadsLinearlayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot order is 0 background, 1 photo, 2 action icon, 3 name, 4 date and 5 divider,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDownloadsLinearlayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        this.idAction.setTag(null);
        this.idBg.setTag(null);
        this.idDownloadDate.setTag(null);
        this.idImageName.setTag(null);
        this.idPhoto.setTag(null);
        setRootTag(root);
        // Sets 0x8, so the first pass applies the tint and every view even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        else if (15 == variableId) {
            setDownloadListener((android.view.View.OnClickListener) variable);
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
    public void setDownloadListener(@Nullable android.view.View.OnClickListener DownloadListener) {
        this.mDownloadListener = DownloadListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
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
        java.lang.String purchaseTitle = null;
        java.lang.String purchaseHuge_thumb = null;
        com.dalsaren.root.models.Purchase purchase = mPurchase;
        android.view.View.OnClickListener clickListener = mClickListener;
        android.view.View.OnClickListener downloadListener = mDownloadListener;
        // With a null purchase these defaults reach the views: a null title, a null thumbnail URL
        // and a date of 0.
        long purchasePurchaseDate = 0;

        if ((dirtyFlags & 0x9L) != 0) {



                if (purchase != null) {
                    // read purchase.title
                    purchaseTitle = purchase.getTitle();
                    // read purchase.huge_thumb
                    purchaseHuge_thumb = purchase.getHuge_thumb();
                    // read purchase.purchaseDate
                    purchasePurchaseDate = purchase.getPurchaseDate();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The row background carries the item click, while the action icon gets the separate
            // download listener.
            com.dalsaren.root.view.bindingutils.BindingUtils.onClickView(this.idBg, clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.onClickView(this.idAction, downloadListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Depends on no variable, so it runs only on a full invalidate (bit 0x8).
            com.dalsaren.root.view.bindingutils.BindingUtils.setImageTintWithColor(this.idAction, getColorFromResource(this.idAction, R.color.light_icon));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.dpDateConvert(this.idDownloadDate, purchasePurchaseDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idImageName, purchaseTitle);
                    // Passes the thumbnail URL along with fixed arguments, including the
                    // ic_image_white_48dp drawable.
                    com.dalsaren.root.view.bindingutils.ImageLoaderUtils.bindOptimalImageUrl(
                        this.idPhoto, 
                        (java.lang.String)purchaseHuge_thumb, 
                        (int)0, 
                        (java.lang.String)null, 
                        (int)0, 
                        (boolean)false, 
                        (boolean)true, 
                        (int)R.drawable.ic_image_white_48dp, 
                        (int)0, 
                        false, 
                        (boolean)false, 
                        (int)0, 
                        (boolean)false, 
                        (Target)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): purchase
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): downloadListener
        flag 3 (0x8L): null
    flag mapping end*/
}
