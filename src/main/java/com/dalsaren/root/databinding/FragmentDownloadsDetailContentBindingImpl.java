/*
 * Shows one purchase's details: title, type, size, license and contributor as text, plus an
 * editorial title and editorial text that appear only for editorial purchases. setPurchase stores
 * the purchase and requests a rebind. executeBindings then reads all six values at once and writes
 * them to the views. The purchase is not observed, so later edits to it reach the screen only
 * after another setPurchase or invalidateAll.
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsaren.root.R;
import com.dalsaren.root.models.Purchase;

/**
 * One variable, the purchase, and no listeners or observed fields.
 */
public class FragmentDownloadsDetailContentBindingImpl extends FragmentDownloadsDetailContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The 15 slots given to mapBindings are the root at 0, seven tagged views at 1 to 7, and
        // the seven views found by id at 8 to 14.
        sViewsWithIds.put(R.id.header_text, 8);
        sViewsWithIds.put(R.id.parent_grid, 9);
        sViewsWithIds.put(R.id.file_title_caption, 10);
        sViewsWithIds.put(R.id.file_type_caption, 11);
        sViewsWithIds.put(R.id.file_size_caption, 12);
        sViewsWithIds.put(R.id.file_license_title, 13);
        sViewsWithIds.put(R.id.file_contributor_title, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentDownloadsDetailContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentDownloadsDetailContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (GridLayout) bindings[9]
            );
        // Clears the tags on the seven views whose content or visibility the purchase drives.
        this.fileContributorText.setTag(null);
        this.fileEditorialText.setTag(null);
        this.fileEditorialTitle.setTag(null);
        this.fileLicenseText.setTag(null);
        this.fileSizeText.setTag(null);
        this.fileTitleText.setTag(null);
        this.fileTypeText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still matches the 0x3 mask, so a full invalidation re-reads the
                // purchase, or blanks the views if it is null.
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
        // 63 is also the id that setPurchase passes to notifyPropertyChanged. Any other id returns
        // false.
        if (63 == variableId) {
            setPurchase((Purchase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPurchase(@Nullable Purchase Purchase) {
        this.mPurchase = Purchase;
        synchronized(this) {
            // Any purchase, null included, sets 0x1 and schedules a pass; there is no
            // updateRegistration, so the object itself is not watched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay when purchase is null: every text is null and editorial is false,
        // which hides both editorial views.
        java.lang.String purchaseFileDimensions = null;
        java.lang.String purchaseTitle = null;
        boolean purchaseEditorial = false;
        java.lang.String purchaseFileType = null;
        java.lang.String purchaseFileLicense = null;
        int purchaseEditorialViewVISIBLEViewGONE = 0;
        java.lang.String purchaseUsername = null;
        Purchase purchase = mPurchase;

        // Either bit triggers the read. Example: after setPurchase the flags are 0x1, and 0x1 &
        // 0x3 = 0x1, so all values are read and written.
        if ((dirtyFlags & 0x3L) != 0) {



                if (purchase != null) {
                    // read purchase.fileDimensions
                    purchaseFileDimensions = purchase.getFileDimensions();
                    // read purchase.title
                    purchaseTitle = purchase.getTitle();
                    // read purchase.editorial
                    purchaseEditorial = purchase.isEditorial();
                    // read purchase.fileType
                    purchaseFileType = purchase.getFileType();
                    // read purchase.fileLicense
                    purchaseFileLicense = purchase.getFileLicense();
                    // read purchase.username
                    purchaseUsername = purchase.getUsername();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Records the branch taken in the local copy only, 0x8 for editorial and 0x4
                // otherwise; mDirtyFlags itself stays cleared.
                if(purchaseEditorial) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read purchase.editorial ? View.VISIBLE : View.GONE
                purchaseEditorialViewVISIBLEViewGONE = ((purchaseEditorial) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.fileContributorText, purchaseUsername);
            // Title and text share one computed visibility, so they are shown or hidden together.
            // GONE also removes their space from the layout.
            this.fileEditorialText.setVisibility(purchaseEditorialViewVISIBLEViewGONE);
            this.fileEditorialTitle.setVisibility(purchaseEditorialViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.fileLicenseText, purchaseFileLicense);
            TextViewBindingAdapter.setText(this.fileSizeText, purchaseFileDimensions);
            TextViewBindingAdapter.setText(this.fileTitleText, purchaseTitle);
            TextViewBindingAdapter.setText(this.fileTypeText, purchaseFileType);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): purchase
        flag 1 (0x2L): null
        flag 2 (0x4L): purchase.editorial ? View.VISIBLE : View.GONE
        flag 3 (0x8L): purchase.editorial ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
