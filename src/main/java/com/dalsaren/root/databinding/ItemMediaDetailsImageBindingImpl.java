/*
 * Shows a RelatedImageVM as one clickable square image. setViewModel stores the model and sets bit
 * 0x1, and invalidateAll sets bit 0x2; each one requests a rebind. executeBindings takes and
 * clears the bits under the lock, then reads the click listener and relatedImage from the model
 * and the thumbnail URL from relatedImage. It then sets the listener and loads the URL into the
 * image. A null model or a null relatedImage leaves the URL null, and a null model also leaves the
 * listener null.
 */
package com.dalsaren.root.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMediaDetailsImageBindingImpl extends ItemMediaDetailsImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelOnMediaClickAndroidViewViewOnClickListener;

    public ItemMediaDetailsImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the square image is itself the root, so it sits at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemMediaDetailsImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalsaren.root.custom.view.SquareImageView) bindings[0]
            );
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit; with the 0x1 model bit it makes up the 0x3 mask.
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
        // Only id 76 is accepted; any other id yields false.
        if (76 == variableId) {
            setViewModel((com.dalsaren.root.viewmodel.mediaDetails.RelatedImageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsaren.root.viewmodel.mediaDetails.RelatedImageVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR rather than assignment keeps a pending 0x2 bit.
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
        java.lang.String relatedImageGetHuge_thumb = null;
        com.dalsaren.root.viewmodel.mediaDetails.RelatedImageVM viewModel = mViewModel;
        com.dalsaren.root.core.media.BaseMediaItem viewModelRelatedImage = null;
        ItemMediaDetailsImageBindingImpl.OnClickListenerImpl viewModelOnMediaClickAndroidViewViewOnClickListener = null;

        // Snapshot and reset happen under one lock, so a model set mid-bind raises a new bit and
        // causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True for either bit; for example, after setViewModel alone, 0x1 & 0x3 = 0x1.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel::onMediaClick
                    viewModelOnMediaClickAndroidViewViewOnClickListener = (((mViewModelOnMediaClickAndroidViewViewOnClickListener == null) ? (mViewModelOnMediaClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnMediaClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.relatedImage
                    viewModelRelatedImage = viewModel.relatedImage;
                }


                // Checked separately because a model can be present while relatedImage is null;
                // the URL then stays null.
                if (viewModelRelatedImage != null) {
                    // read viewModel.relatedImage.getHuge_thumb()
                    relatedImageGetHuge_thumb = viewModelRelatedImage.getHuge_thumb();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.onClickView(this.image, viewModelOnMediaClickAndroidViewViewOnClickListener);
            // Loads the thumbnail with every other option zero, false or null, so no placeholder
            // or error drawable is passed.
            com.dalsaren.root.view.bindingutils.ImageLoaderUtils.bindOptimalImageUrl(this.image, relatedImageGetHuge_thumb, 0, null, 0, false, false, 0, 0, false, false, 0, false, null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalsaren.root.viewmodel.mediaDetails.RelatedImageVM value;
        public OnClickListenerImpl setValue(com.dalsaren.root.viewmodel.mediaDetails.RelatedImageVM value) {
            this.value = value;
            // Null for a null model, so onClickView gets no listener instead of this stub.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMediaClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
    flag mapping end*/
}
