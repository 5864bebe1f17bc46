/*
 * Connects an auth view model to the views of one layout. The view model and its observable fields
 * are registered under local ids 0 to 5. A change reaches onFieldChange, which sets one bit in
 * mDirtyFlags and lets the base class schedule a rebind. executeBindings then takes and clears
 * those bits, reads only the fields whose bits are set, and writes heights, visibility and child
 * view models. The included action bar and progress bindings are invalidated, checked for pending
 * work, given the lifecycle owner and executed together with this one.
 */
package com.dalsaren.root.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;

/**
 * Auth screen binding for the phone portrait layout: a collapsing app bar whose height follows the
 * view model's photoHeight, the fragment container in a scroll container with contentMinHeight as
 * its minimum height, and the auth action bar, which gets the view model's authBarViewModel.
 */
public class ActivityAuthBindingPortImpl extends ActivityAuthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots in all. Index 0 is the root, which includes the action bar at slot 4
        // and the progress layout at slot 5; the bound views at slots 1 to 3 are not in the id
        // map, and the map below fills slots 6 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"auth_action_bar", "progress_layout"},
            new int[] {4, 5},
            new int[] {com.dalsaren.root.R.layout.auth_action_bar,
                com.dalsaren.root.R.layout.progress_layout});
        // Views that carry no expressions but are still exposed as fields are looked up by id into
        // slots 6 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalsaren.root.R.id.app_bar_layout, 6);
        sViewsWithIds.put(com.dalsaren.root.R.id.toolbar, 7);
        sViewsWithIds.put(com.dalsaren.root.R.id.scrollContainer, 8);
        sViewsWithIds.put(com.dalsaren.root.R.id.floating, 9);
    }
    // views
    @NonNull
    private final com.dalsaren.root.databinding.ProgressLayoutBinding mboundView01;

    public ActivityAuthBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAuthBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching local field ids 0 to 5 used by
        // updateRegistration and onFieldChange; the null argument leaves that view field of the
        // base class null here.
        super(bindingComponent, root, 6
            , (com.dalsaren.root.databinding.AuthActionBarBinding) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (com.dalsaren.root.custom.view.PhotoBackgroundView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , null
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Binding tags on the bound views are cleared once mapping is done, while the coordinator
        // gets the tag_error_view string as its tag instead.
        this.collapsingToolbar.setTag(null);
        this.content.setTag(null);
        this.coordinator.setTag(coordinator.getResources().getString(R.string.tag_error_view));
        this.mboundView01 = (com.dalsaren.root.databinding.ProgressLayoutBinding) bindings[5];
        // Marks the included progress binding as contained by this one.
        setContainedBinding(this.mboundView01);
        this.photoBackgroundView.setTag(null);
        // Tags the root so this binding can later be fetched from the view.
        setRootTag(root);
        // Starts with a full refresh pending, so the first executeBindings writes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 alone stands for a full refresh: every mask tested in executeBindings
                // contains it, so all fields are reread and every view is written.
                mDirtyFlags = 0x40L;
        }
        // Child bindings keep their own flags, so each is invalidated separately.
        actionBarInclLayout.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if this binding or either included binding has dirty flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBarInclLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 76, the id that setViewModel announces, is accepted; any other id
        // returns false and the variable is ignored.
        if (76 == variableId) {
            setViewModel((com.dalsaren.root.viewmodel.ActivityAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsaren.root.viewmodel.ActivityAuthViewModel ViewModel) {
        // Registers the view model itself as local field 3, so its own change notifications land
        // in onChangeViewModel and set the same 0x8 bit.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask of executeBindings, so a new view model rereads all four
            // fields and moves the registrations of photoHeight, animatePhoto, contentMinHeight
            // and authBarViewModel to the new objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both included bindings get the same owner, so observation in them follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        actionBarInclLayout.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and each case casts the
        // object back to the type registered in that slot. An unknown slot returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhotoHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeActionBarInclLayout((com.dalsaren.root.databinding.AuthActionBarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelAnimatePhoto((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((com.dalsaren.root.viewmodel.ActivityAuthViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelContentMinHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelAuthBarViewModel((com.dalsaren.root.viewmodel.AuthBarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhotoHeight(androidx.databinding.ObservableInt ViewModelPhotoHeight, int fieldId) {
        // Only a notification with fieldId 0 marks the slot dirty; any other id leaves the flags
        // alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: photoHeight set to 300 gives bit 0x1. In executeBindings 0x1 & 0x49
                    // is nonzero, so 300 is read and applied as the collapsing toolbar height,
                    // while the 0x4c, 0x58 and 0x68 branches are skipped.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionBarInclLayout(com.dalsaren.root.databinding.AuthActionBarBinding ActionBarInclLayout, int fieldId) {
        // The action bar's bit 0x2 is in none of the masks in executeBindings, so its change only
        // leads to a pass in which executeBindingsOn runs the child.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAnimatePhoto(androidx.databinding.ObservableBoolean ViewModelAnimatePhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalsaren.root.viewmodel.ActivityAuthViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentMinHeight(androidx.databinding.ObservableInt ViewModelContentMinHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthBarViewModel(com.dalsaren.root.viewmodel.AuthBarViewModel ViewModelAuthBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving while views are
            // being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or a field is null: heights 0, animatePhoto
        // false so the photo is GONE, and a null auth bar view model.
        int viewModelPhotoHeightGet = 0;
        com.dalsaren.root.viewmodel.ActivityAuthViewModel viewModel = mViewModel;
        int viewModelAnimatePhotoViewVisibleViewGone = 0;
        androidx.databinding.ObservableBoolean viewModelAnimatePhoto = null;
        androidx.databinding.ObservableInt viewModelPhotoHeight = null;
        boolean viewModelAnimatePhotoGet = false;
        androidx.databinding.ObservableInt viewModelContentMinHeight = null;
        int viewModelContentMinHeightGet = 0;
        com.dalsaren.root.viewmodel.AuthBarViewModel viewModelAuthBarViewModel = null;

        // 0x7d is every bit except the action bar's 0x2, so a pass caused only by that child skips
        // all view model reads.
        if ((dirtyFlags & 0x7dL) != 0) {


            // 0x49 covers a full refresh, a new view model or a photoHeight change.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.photoHeight
                        viewModelPhotoHeight = viewModel.photoHeight;
                    }
                    // Re-registering on each read keeps the listener on the current photoHeight
                    // object, which differs once the view model is replaced.
                    updateRegistration(0, viewModelPhotoHeight);


                    if (viewModelPhotoHeight != null) {
                        // read viewModel.photoHeight.get()
                        viewModelPhotoHeightGet = viewModelPhotoHeight.get();
                    }
            }
            // 0x4c covers a full refresh, a new view model or an animatePhoto change.
            if ((dirtyFlags & 0x4cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.animatePhoto
                        viewModelAnimatePhoto = viewModel.animatePhoto;
                    }
                    updateRegistration(2, viewModelAnimatePhoto);


                    if (viewModelAnimatePhoto != null) {
                        // read viewModel.animatePhoto.get()
                        viewModelAnimatePhotoGet = viewModelAnimatePhoto.get();
                    }
                if((dirtyFlags & 0x4cL) != 0) {
                    if(viewModelAnimatePhotoGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.animatePhoto.get() ? View.VISIBLE : View.GONE
                    viewModelAnimatePhotoViewVisibleViewGone = ((viewModelAnimatePhotoGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x58 covers a full refresh, a new view model or a contentMinHeight change.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentMinHeight
                        viewModelContentMinHeight = viewModel.contentMinHeight;
                    }
                    updateRegistration(4, viewModelContentMinHeight);


                    if (viewModelContentMinHeight != null) {
                        // read viewModel.contentMinHeight.get()
                        viewModelContentMinHeightGet = viewModelContentMinHeight.get();
                    }
            }
            // 0x68 covers a full refresh, a new view model or a new authBarViewModel; the object
            // is only registered and passed on, not read here.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.authBarViewModel
                        viewModelAuthBarViewModel = viewModel.authBarViewModel;
                    }
                    updateRegistration(5, viewModelAuthBarViewModel);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {

            // All reads finish before any view is written, and each write uses the same mask as
            // its read, so a view is touched only when its source changed.
            this.actionBarInclLayout.setViewModel(viewModelAuthBarViewModel);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // Applies photoHeight as the collapsing toolbar's height through the project's
            // BindingUtils adapter.
            com.dalsaren.root.view.bindingutils.BindingUtils.setHeight(this.collapsingToolbar, viewModelPhotoHeightGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.setMinHeight(this.content, viewModelContentMinHeightGet);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // The progress layout takes the whole auth view model, so it is refreshed only on a
            // full refresh or a new view model (0x48).
            this.mboundView01.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            // true maps to VISIBLE, and false maps to GONE, which includes the case of a null view
            // model.
            this.photoBackgroundView.setVisibility(viewModelAnimatePhotoViewVisibleViewGone);
        }
        // Children execute last, after they have received their view models, so they bind against
        // the new values.
        executeBindingsOn(actionBarInclLayout);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.photoHeight
        flag 1 (0x2L): actionBarInclLayout
        flag 2 (0x4L): viewModel.animatePhoto
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.contentMinHeight
        flag 5 (0x20L): viewModel.authBarViewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.animatePhoto.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.animatePhoto.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
