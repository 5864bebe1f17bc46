/*
 * Concrete drawer header binding that turns view model state and the progress flag into view
 * updates. Setters and observable callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, reads only the view model values whose
 * bits are set, then writes each view whose mask matches. Bit 0x20 marks a full refresh and is
 * part of every mask, so invalidateAll refreshes everything. Setters, callbacks and
 * executeBindings touch mDirtyFlags only inside synchronized(this).
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;

public class ActivityDrawerNavigationHeaderBindingImpl extends ActivityDrawerNavigationHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only header_cover_parent is located by its id, into slot 6. The other six views carry
        // binding tags that place them in slots 0 to 5.
        sViewsWithIds.put(R.id.header_cover_parent, 6);
    }

    public ActivityDrawerNavigationHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and returns a 7-element array indexed by each
        // view's slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDrawerNavigationHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved: slot 0, for the view model. Slot order is 3 avatar, 1
        // cover, 6 header cover parent, 0 header root, 4 progress wheel, 2 status bar placeholder,
        // 5 username.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.percentlayout.widget.PercentFrameLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags left on the mapped views. headerCoverParent is skipped because
        // it was found by id rather than by tag.
        this.avatar.setTag(null);
        this.cover.setTag(null);
        this.headerParent.setTag(null);
        this.progressWheel.setTag(null);
        this.statusBarPlaceholder.setTag(null);
        this.username.setTag(null);
        // Links the root view to this binding so DataBindingUtil can look the binding up from the
        // root.
        setRootTag(root);
        // Schedules the first full bind. Without it the views show layout defaults until some
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing into them. 0x20 alone matches every mask in
                // executeBindings, so every view is refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x20 full-refresh bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62: progressVisible, 76: viewModel
        if (62 == variableId) {
            // This is an unboxing cast, so a null or non-Boolean value for this id throws instead
            // of returning false.
            setProgressVisible((boolean) variable);
        }
        else if (76 == variableId) {
            setViewModel((com.dalsaren.root.viewmodel.ActivityDrawerHeaderViewModel) variable);
        }
        else {
            // An unknown id leaves all state untouched and returns false, telling the caller this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setProgressVisible(boolean ProgressVisible) {
        this.mProgressVisible = ProgressVisible;
        synchronized(this) {
            // Bit 0x2 appears only in mask 0x22, so only the progress wheel is rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dalsaren.root.viewmodel.ActivityDrawerHeaderViewModel ViewModel) {
        // Moves observation slot 0 to the new view model, so property changes on the previous
        // model no longer reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every view-model mask, so a new view model refreshes the avatar,
            // cover, username and status bar together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dalsaren.root.viewmodel.ActivityDrawerHeaderViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 means all properties changed and reuses the full view-model bit 0x1. Narrower fields
     * set their own bits: cover 0x4, imageUrl 0x8, userName 0x10. Any other field returns false
     * and schedules nothing.
     */
    private boolean onChangeViewModel(com.dalsaren.root.viewmodel.ActivityDrawerHeaderViewModel ViewModel, int fieldId) {
        // 0: all properties, 11: cover, 34: imageUrl, 75: userName
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a change arriving during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserName = null;
        boolean viewModelIsLollipopOrHigher = false;
        android.net.Uri viewModelImageUrl = null;
        boolean progressVisible = false;
        android.view.View.OnClickListener viewModelOnAvatarClick = null;
        android.view.View.OnClickListener viewModelOnUserNameClick = null;
        int progressVisibleViewVISIBLEViewGONE = 0;
        int avatarAndroidVISIBLEStatusBarPlaceholderViewGONE = 0;
        int cover = 0;
        // mViewModel is read once, and every view below is bound from this single reference.
        com.dalsaren.root.viewmodel.ActivityDrawerHeaderViewModel viewModel = mViewModel;

        // Mask 0x21 means the view model was replaced (0x1) or a full refresh was requested
        // (0x20). The click listeners and the SDK flag have no narrower bit, so they are read only
        // in these cases. A null view model yields false and null listeners.
        if ((dirtyFlags & 0x21L) != 0) {
            // read viewModel.getIsLollipopOrHigher()
            viewModelIsLollipopOrHigher = ((viewModel) != null) ? viewModel.getIsLollipopOrHigher() : false;
            // read viewModel.onAvatarClick()
            viewModelOnAvatarClick = ((viewModel) != null) ? viewModel.onAvatarClick() : null;
            // read viewModel.onUserNameClick()
            viewModelOnUserNameClick = ((viewModel) != null) ? viewModel.onUserNameClick() : null;
        if((dirtyFlags & 0x21L) != 0) {
            if(viewModelIsLollipopOrHigher) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        // Example: getIsLollipopOrHigher true makes the status bar placeholder VISIBLE, and false
        // makes it GONE.
        if((dirtyFlags & 0x21L) != 0) {
            // read viewModel.getIsLollipopOrHigher() ? View.VISIBLE : View.GONE
            avatarAndroidVISIBLEStatusBarPlaceholderViewGONE = ((viewModelIsLollipopOrHigher) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        }
        // Mask 0x29 is 0x20 | 0x8 | 0x1, so an imageUrl change alone reloads just the avatar
        // image. With no view model the URL stays null.
        if ((dirtyFlags & 0x29L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getImageUrl()
                    viewModelImageUrl = viewModel.getImageUrl();
                }
        }
        // Mask 0x25 adds the cover bit 0x4. With no view model the resource id stays 0, and 0 is
        // what setResource receives.
        if ((dirtyFlags & 0x25L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getCover()
                    cover = viewModel.getCover();
                }
        }
        // Mask 0x22 fires on a full refresh or on setProgressVisible. false maps to GONE, so the
        // wheel takes up no space.
        if ((dirtyFlags & 0x22L) != 0) {
            // read progressVisible
            progressVisible = mProgressVisible;
        if((dirtyFlags & 0x22L) != 0) {
            if(progressVisible) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if((dirtyFlags & 0x22L) != 0) {
            // read progressVisible ? View.VISIBLE : View.GONE
            progressVisibleViewVISIBLEViewGONE = ((progressVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        }
        // Mask 0x31 adds the userName bit 0x10 to the full-refresh and view-model bits.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getUserName()
                    viewModelUserName = viewModel.getUserName();
                }
        }
        // The writes use the same masks as the reads above, so a view is touched only when a value
        // it depends on may have changed. The listeners passed here are null when there is no view
        // model.
        if ((dirtyFlags & 0x21L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.onClickView(this.avatar, viewModelOnAvatarClick);
            this.statusBarPlaceholder.setVisibility(avatarAndroidVISIBLEStatusBarPlaceholderViewGONE);
            com.dalsaren.root.view.bindingutils.BindingUtils.onClickView(this.username, viewModelOnUserNameClick);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            com.dalsaren.root.view.bindingutils.ImageLoaderUtils.loadAvatar(this.avatar, viewModelImageUrl);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.setResource(this.cover, cover);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.progressWheel.setVisibility(progressVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // username receives null text when the view model is missing or returns no name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, viewModelUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): progressVisible
        flag 2 (0x4L): viewModel.getCover()
        flag 3 (0x8L): viewModel.getImageUrl()
        flag 4 (0x10L): viewModel.getUserName()
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.getIsLollipopOrHigher() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.getIsLollipopOrHigher() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): progressVisible ? View.VISIBLE : View.GONE
        flag 9 (0x200L): progressVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
