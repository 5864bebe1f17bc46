/*
 * Fills a recent-search chip from a RecentSearchItem: the query text goes into the private
 * TextView and the thumbnail URL into the image through ImageLoaderUtils.bindOptimalImageUrl.
 * setItem stores the item and sets bit 0x1, and invalidateAll sets 0x2; both are followed by a
 * rebind request. executeBindings takes and clears these bits under the lock and rewrites both
 * views when either bit is set. The item is not observed, since no registration is made and
 * onFieldChange returns false. A later change inside the same item object therefore reaches the
 * views only after another setItem or invalidateAll.
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsaren.root.models.home.RecentSearchItem;
import com.dalsaren.root.view.bindingutils.ImageLoaderUtils;
import com.squareup.picasso.Target;

public class RecentSearchChipBindingImpl extends RecentSearchChipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id map: the image and the text are found by their binding tags and land in slots 1
        // and 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView queryText;
    // all bits set: everything dirty until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RecentSearchChipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout, the image and the query text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecentSearchChipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            );
        // Tags are cleared on every mapped view before the root is linked to this binding.
        this.image.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.queryText = (TextView) bindings[2];
        this.queryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies in the 0x3 mask, so the first pass writes both views even with no item
                // set.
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
            // Id 39 is the only variable this layout takes; any other id returns false.
            if (39 == variableId) {
                setItem((RecentSearchItem) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setItem(@Nullable RecentSearchItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the new item to observers of this binding, then schedules the pass.
        notifyPropertyChanged(39);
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
            this.mDirtyFlags = 0;
        }
        String itemQuery = null;
        RecentSearchItem item = mItem;
        String itemThumbnail = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both values stay null, so the text is set to null and the image
                // binder receives a null URL.
                if (item != null) {
                    // read item.query
                    itemQuery = item.getQuery();
                    // read item.thumbnail
                    itemThumbnail = item.getThumbnail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the image view and the thumbnail come from the item; the remaining arguments
            // are fixed values passed the same way on every pass.
            ImageLoaderUtils.bindOptimalImageUrl(this.image, itemThumbnail, 0, null, 0, false, true, 0, 0, false, false, 0, false, (Target) null);
            // Example: setItem with query "shoes" sets 0x1; 0x1 & 0x3 is 1, so the pass sets the
            // text to "shoes" and rebinds the image with that item's thumbnail.
            TextViewBindingAdapter.setText(this.queryText, itemQuery);
        }
    }

}
