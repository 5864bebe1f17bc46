/*
 * Binds one document cell: a LinearLayout root holding an ImageView and a TextView, all reached
 * through binding tags rather than ids. setDocument and invalidateAll set dirty bits and schedule
 * a rebind; executeBindings then takes and clears the bits under the lock and, when either is set,
 * reads resId and title from the document. Both values go through BindingUtils.setResource and
 * setText. Bit 0 means the document changed, bit 1 means everything must be redone, as
 * invalidateAll does at construction.
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.models.Documents;
import com.dalsaren.root.view.bindingutils.BindingUtils;

/**
 * Binds one legal-document cell: the document's icon into the image and its title string into the
 * text.
 */
public class ViewDocumentGridItemBindingImpl extends ViewDocumentGridItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slot 1 of the mapped views; receives the document's resId.
     */
    @NonNull
    private final ImageView mboundView1;
    /**
     * Slot 2; receives the document's title value, an int.
     */
    @NonNull
    private final TextView mboundView2;
    // all bits set: everything dirty until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewDocumentGridItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, root at 0, image at 1, text at 2, with no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewDocumentGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1, the full-rebind flag; it passes the 0x3 mask in executeBindings just
                // as bit 0 does.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 is the only one treated as the document; any other returns false so the caller
        // knows it was ignored.
        if (14 == variableId) {
            // A value that is not a Documents instance fails this cast with ClassCastException.
            setDocument((Documents) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDocument(@Nullable Documents Document) {
        this.mDocument = Document;
        synchronized(this) {
            // OR keeps a pending full-rebind bit if one is set.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 14, the same id setVariable accepts, has changed.
        notifyPropertyChanged(14);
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
            // Copy then clear under the lock, so flags set during the pass trigger another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the document is null: both views get 0.
        int documentResId = 0;
        int documentTitle = 0;
        Documents document = mDocument;

        // Mask 0x3 covers both bits; for example, after construction the flags are 0x2, and 0x2 &
        // 0x3 is non-zero, so the views are set.
        if ((dirtyFlags & 0x3L) != 0) {



                // Null check keeps the 0 defaults instead of dereferencing a missing document.
                if (document != null) {
                    // read document.resId
                    documentResId = document.resId;
                    // read document.title
                    documentTitle = document.title;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            BindingUtils.setResource(this.mboundView1, documentResId);
            // Runs on every pass that had any dirty bit, even when the values are unchanged.
            BindingUtils.setText(this.mboundView2, documentTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): document
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
