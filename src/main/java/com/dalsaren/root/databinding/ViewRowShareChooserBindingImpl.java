/*
 * Binds one share-chooser row to a SharingChooserItemViewModel: the model's image becomes the logo
 * background, its title the text, and its click listener goes on the root LinearLayout.
 * setViewModel registers the model at local field 0, and onFieldChange turns its notices into
 * bits: whole object 0x1, field id 33 to 0x2, field id 74 to 0x4. executeBindings reads and clears
 * the bits, then rereads and rewrites only the values whose masks match.
 */
package com.dalsaren.root.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ViewRowShareChooserBindingImpl extends ViewRowShareChooserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewRowShareChooserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 the logo and 2 the title, with no includes or
        // id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewRowShareChooserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sharingLogo.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit and lies in every mask in executeBindings, so a full
                // invalidation rewrites the listener, the image and the title.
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
        if (76 == variableId) {
            setViewModel((com.dalsaren.root.viewmodel.SharingChooserItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsaren.root.viewmodel.SharingChooserItemViewModel ViewModel) {
        // Moves the observable registration to the new model, so its property notices reach
        // onFieldChange at local field 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dalsaren.root.viewmodel.SharingChooserItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalsaren.root.viewmodel.SharingChooserItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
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
        Drawable viewModelImage = null;
        android.view.View.OnClickListener viewModelItemClick = null;
        com.dalsaren.root.viewmodel.SharingChooserItemViewModel viewModel = mViewModel;
        java.lang.CharSequence viewModelTitle = null;

        // 0xf covers any recorded change; with none, nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is viewModel, image or full invalidation. Example: a notice for field id 74
            // alone sets 0x4, which fails this mask, so the image is not reread.
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }
            // 0x9 is only viewModel or full invalidation, so a single image or title notice never
            // rereads or rebinds the click listener.
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemClick
                    viewModelItemClick = viewModel.getItemClick();
                }
            }
        }
        // A null model passes a null listener to BindingUtils.onClickView.
        if ((dirtyFlags & 0x9L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.onClickView(this.mboundView0, viewModelItemClick);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The image is applied as the view background, not as its drawable content.
            ViewBindingAdapter.setBackground(this.sharingLogo, viewModelImage);
        }
        // 0xd is viewModel, title or full invalidation. A null model passes null as the text.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): image
        flag 2 (0x4L): title
        flag 3 (0x8L): null
    flag mapping end*/
}
