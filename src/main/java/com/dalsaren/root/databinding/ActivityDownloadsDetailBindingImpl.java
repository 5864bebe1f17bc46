/*
 * Copies a Purchase's title, media id and large thumbnail into the toolbar, the background image
 * and the download button, and wires the FAB click listener. Each setter records a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes the bits and updates only the
 * views they cover. Nothing is observed, so changes inside a Purchase reach the views only when
 * setPurchase is called again.
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;

public class ActivityDownloadsDetailBindingImpl extends ActivityDownloadsDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The fragment container has no binding tag, so it is found by id and placed in slot 4.
        // Slots 0 to 3 hold the root FrameLayout, the background, the toolbar and the download
        // button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityDownloadsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDownloadsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means neither variable is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Tags that located these views are cleared; fragmentContainer was found by id and is left
        // untouched.
        this.background.setTag(null);
        this.download.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 click listener, 0x2 purchase, 0x4 full rebind. 0x4 alone matches both
                // masks in executeBindings (0x6 and 0x5), so every view is rebound.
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
        // 53 routes to the click listener and 63 to the purchase; any other id returns false.
        if (53 == variableId) {
            setOnFabClick((android.view.View.OnClickListener) variable);
        }
        else if (63 == variableId) {
            setPurchase((com.dalsaren.root.models.Purchase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnFabClick(@Nullable android.view.View.OnClickListener OnFabClick) {
        // The listener is only stored; bit 0x1 makes the next pass reattach it to the download
        // button.
        this.mOnFabClick = OnFabClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setPurchase(@Nullable com.dalsaren.root.models.Purchase Purchase) {
        // Bit 0x2 makes the next pass re-read title, media id and thumbnail from the new purchase.
        this.mPurchase = Purchase;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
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
        android.view.View.OnClickListener onFabClick = mOnFabClick;
        com.dalsaren.root.models.Purchase purchase = mPurchase;
        java.lang.String purchaseTitle = null;
        int purchaseJavaLangObjectNullViewGONEVISIBLE = 0;
        long purchaseMediaId = 0L;
        java.lang.String purchaseHuge_thumb = null;
        boolean purchaseJavaLangObjectNull = false;

        // 0x6 is a purchase change or a full rebind. With a null purchase, the title and thumbnail
        // stay null and the media id stays 0.
        if ((dirtyFlags & 0x6L) != 0) {


            if (purchase != null) {
                // read purchase.title
                purchaseTitle = purchase.getTitle();
                // read purchase.mediaId
                purchaseMediaId = purchase.getMediaId();
                // read purchase.huge_thumb
                purchaseHuge_thumb = purchase.getHuge_thumb();
            }


            // read purchase != null
            purchaseJavaLangObjectNull = (purchase) != (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(purchaseJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read purchase != null ? View.VISIBLE : View.GONE
                purchaseJavaLangObjectNullViewGONEVISIBLE = ((purchaseJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only the purchase's huge_thumb and mediaId vary here; the other arguments to the
            // image loader are fixed.
            com.dalsaren.root.view.bindingutils.ImageLoaderUtils.bindOptimalImageUrl(this.background, purchaseHuge_thumb, 0, purchaseMediaId, 2, true, false, 0, 0, false, false, 0, false, (com.squareup.picasso.Target) null);
            this.download.setVisibility(purchaseJavaLangObjectNullViewGONEVISIBLE);
            this.toolbar.setTitle(purchaseTitle);
            this.toolbar.setTitle(purchaseTitle);
        }
        // 0x5 is a listener change or a full rebind, so replacing the purchase leaves the click
        // handling alone.
        if ((dirtyFlags & 0x5L) != 0) {
            com.dalsaren.root.view.bindingutils.BindingUtils.onClickView(this.download, onFabClick);
        }
    }
}
