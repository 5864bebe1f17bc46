/*
 * Attaches the click listener from a MoreSimilarViewModel to the square image in the item_more
 * layout, and exposes the surrounding guidelines and container. The four guidelines are located by
 * view id into slots 2 to 5, while the root container and the image take slots 0 and 1.
 * setViewModel sets bit 0x1 and invalidateAll sets bit 0x2; executeBindings clears both and sets
 * the model's getMoreClick() result, or null when there is no model, as the image's click handler.
 */
package com.dalsaren.root.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;

public class ItemMoreBindingImpl extends ItemMoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each guideline id to its slot in the bindings array; mapBindings uses it to find
        // views by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.l_guide, 2);
        sViewsWithIds.put(R.id.r_guide, 3);
        sViewsWithIds.put(R.id.t_guide, 4);
        sViewsWithIds.put(R.id.b_guide, 5);
    }

    public ItemMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, image 1, and the guidelines at 2 (left), 3 (right), 4 (top) and 5
        // (bottom).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, so bGuide comes first and is taken
        // from slot 5, not slot 0.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dalsaren.root.custom.view.SquareImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        // Only the container and image have their tags cleared; the guidelines are not touched
        // here.
        this.frameLayout.setTag(null);
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit, combined with the 0x1 model bit in the 0x3 mask.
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
        // Only id 76 is taken; any other id returns false.
        if (76 == variableId) {
            setViewModel((com.dalsaren.root.viewmodel.mediaDetails.MoreSimilarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsaren.root.viewmodel.mediaDetails.MoreSimilarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR preserves a pending 0x2 bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        android.view.View.OnClickListener viewModelGetMoreClick = null;
        com.dalsaren.root.viewmodel.mediaDetails.MoreSimilarViewModel viewModel = mViewModel;

        // Taking and clearing the bits under one lock lets a model set during binding trigger
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Either bit forces the listener to be read again; for example, invalidateAll alone gives
        // 0x2 & 0x3 = 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                // The listener comes straight from the model, so no stub is kept here, unlike the
                // bindings that wrap a method reference.
                if (viewModel != null) {
                    // read viewModel.getMoreClick()
                    viewModelGetMoreClick = viewModel.getMoreClick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes null when the model is null, so the image ends up with no click handler.
            com.dalsaren.root.view.bindingutils.BindingUtils.onClickView(this.image, viewModelGetMoreClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
    flag mapping end*/
}
