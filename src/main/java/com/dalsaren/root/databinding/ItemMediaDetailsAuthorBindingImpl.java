/*
 * Pushes an Author view model into the author row: the avatar image with its click handler, the
 * username text and the user id text. setViewModel stores the model, sets bit 0x1, notifies id 76
 * and requests a rebind, while invalidateAll sets bit 0x2 instead. executeBindings snapshots and
 * clears the bits under the lock, then reads avatarUrl, userId, username and a reused click
 * listener when either bit is set, and applies all four to the views. With a null model every
 * value stays null or 0, so the texts are bound empty and the avatar gets no listener.
 */
package com.dalsaren.root.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;

public class ItemMediaDetailsAuthorBindingImpl extends ItemMediaDetailsAuthorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelOnAuthorClickAndroidViewViewOnClickListener;

    public ItemMediaDetailsAuthorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the RelativeLayout root at 0, the avatar at 1 and the two text views at 2
        // and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMediaDetailsAuthorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.authorAvatar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 means rebind everything; together with 0x1, the view-model bit, it forms the 0x3
            // mask checked in executeBindings.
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
        // Only id 76 belongs to this binding; any other id returns false, so the caller can see
        // that the variable was not taken.
        if (76 == variableId) {
            setViewModel((com.dalsaren.root.viewmodel.mediaDetails.Author) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsaren.root.viewmodel.mediaDetails.Author ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps an already pending 0x2 bit, so a full rebind that was requested earlier is
            // not lost.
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
        java.lang.String viewModelAvatarUrl = null;
        long viewModelUserId = 0;
        java.lang.String viewModelUsername = null;
        com.dalsaren.root.viewmodel.mediaDetails.Author viewModel = mViewModel;
        ItemMediaDetailsAuthorBindingImpl.OnClickListenerImpl viewModelOnAuthorClickAndroidViewViewOnClickListener = null;

        // The bits are copied and reset in one locked step, so a setViewModel that runs during
        // binding sets fresh bits and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Either bit triggers a full re-read; for example, invalidateAll alone leaves 0x2, and 0x2
        // & 0x3 = 0x2 is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // Skipped for a null model, which leaves the URL and name null, the id 0 and the
                // listener null.
                if (viewModel != null) {
                    // read viewModel.avatarUrl
                    viewModelAvatarUrl = viewModel.avatarUrl;
                    // read viewModel.userId
                    viewModelUserId = viewModel.userId;
                    // read viewModel::onAuthorClick
                    viewModelOnAuthorClickAndroidViewViewOnClickListener = (((mViewModelOnAuthorClickAndroidViewViewOnClickListener == null) ? (mViewModelOnAuthorClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnAuthorClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.username
                    viewModelUsername = viewModel.username;
                }
        }
        // Both values come from the same mask, so every view is refreshed together whenever any
        // field is read.
        if ((dirtyFlags & 0x3L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.onClickView(this.authorAvatar, viewModelOnAuthorClickAndroidViewViewOnClickListener);
            // Loads avatarUrl with the account-circle drawable passed in both drawable positions
            // and the secondary text color; the remaining arguments are fixed constants.
            com.dalsaren.root.view.bindingutils.ImageLoaderUtils.bindOptimalImageUrl(this.authorAvatar, viewModelAvatarUrl, 0, null, 0, false, true, R.drawable.ic_account_circle_black_48dp, R.color.text_secondary, false, false, R.drawable.ic_account_circle_black_48dp, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelUsername);
            // userId is a long, so it goes through bindLongText rather than the String setter used
            // for the username.
            com.dalsaren.root.view.bindingutils.BindingUtils.bindLongText(this.mboundView3, viewModelUserId);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalsaren.root.viewmodel.mediaDetails.Author value;
        public OnClickListenerImpl setValue(com.dalsaren.root.viewmodel.mediaDetails.Author value) {
            this.value = value;
            // Returning null for a null model means onClickView receives no listener instead of
            // this stub.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, and the clicked view, to the Author last given to setValue.
            this.value.onAuthorClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
    flag mapping end*/
}
