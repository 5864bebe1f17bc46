/*
 * Binds the default auth layout to its ActivityAuthViewModel. The constructor maps the inflated
 * views into seven slots, passes the views this layout has to the base class, and marks everything
 * dirty. Later changes come through setViewModel or the observed ObservableInt and
 * ObservableBoolean, and each one sets a bit in mDirtyFlags. executeBindings takes and clears
 * those bits under the lock, re-reads only the values whose bits are set and re-registers the
 * observables. It then pushes the photo height, visibility and view model to the views and the
 * included progress binding.
 */
package com.dalsaren.root.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;

/**
 * Auth screen binding for the default (phone landscape) layout. The view model's photoHeight and
 * animatePhoto set the photo background's height and visibility; the fragment container sits in a
 * scroll view. The included progress layout gets the same view model.
 */
public class ActivityAuthBindingImpl extends ActivityAuthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The seven slots are 0 root, 1 photo background, 2 included progress layout, 3 toolbar, 4
        // scroll view, 5 content and 6 floating button. The count passed to mapBindings must match.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The root (slot 0) contains the progress_layout include, whose binding is placed in slot
        // 2.
        sIncludes.setIncludes(0, 
            new String[] {"progress_layout"},
            new int[] {2},
            new int[] {com.dalsaren.root.R.layout.progress_layout});
        // Maps the ids of the toolbar, scroll view, content and floating button to their slots, so
        // mapBindings can place those views in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalsaren.root.R.id.toolbar, 3);
        sViewsWithIds.put(com.dalsaren.root.R.id.scrollView, 4);
        sViewsWithIds.put(com.dalsaren.root.R.id.content, 5);
        sViewsWithIds.put(com.dalsaren.root.R.id.floating, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.dalsaren.root.databinding.ProgressLayoutBinding mboundView01;

    public ActivityAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the seven-entry array of views and include bindings that the private
        // constructor unpacks by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots onFieldChange handles, 0 to 3. The views this layout
        // lacks are passed as null: the action bar include, app bar, collapsing toolbar,
        // coordinator and scroll container.
        super(bindingComponent, root, 4
            , null
            , null
            , null
            , (android.widget.FrameLayout) bindings[5]
            , null
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (com.dalsaren.root.custom.view.PhotoBackgroundView) bindings[1]
            , null
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(mboundView0.getResources().getString(R.string.tag_error_view));
        this.mboundView01 = (com.dalsaren.root.databinding.ProgressLayoutBinding) bindings[2];
        // Registers the progress binding as contained. invalidateAll, hasPendingBindings and
        // setLifecycleOwner also forward to it explicitly.
        setContainedBinding(this.mboundView01);
        this.photoBackgroundView.setTag(null);
        setRootTag(root);
        // Starts with everything dirty, so the first executeBindings writes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 4, which every mask in executeBindings (0x19, 0x1c and 0x18)
                // contains, so all three bindings rerun.
                mDirtyFlags = 0x10L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 76 is the id that setViewModel passes to notifyPropertyChanged. Any other id changes
        // nothing and returns false.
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
        // Moves the slot 3 listener from the old view model to the new one; passing null just
        // removes it.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 is in all three masks, so a new view model rebinds the height, the visibility
            // and the include.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is photoHeight, 1 the action bar
        // include, 2 animatePhoto and 3 the view model. Each handler reacts only to fieldId 0, a
        // change of the whole observable, and sets one dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhotoHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeActionBarInclLayout((com.dalsaren.root.databinding.AuthActionBarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelAnimatePhoto((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((com.dalsaren.root.viewmodel.ActivityAuthViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhotoHeight(androidx.databinding.ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionBarInclLayout(com.dalsaren.root.databinding.AuthActionBarBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAnimatePhoto(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalsaren.root.viewmodel.ActivityAuthViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so changes that arrive during binding set
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelPhotoHeightGet = 0;
        com.dalsaren.root.viewmodel.ActivityAuthViewModel viewModel = mViewModel;
        int viewModelAnimatePhotoViewVisibleViewGoneViewGone = 0;
        androidx.databinding.ObservableBoolean viewModelAnimatePhoto = null;
        androidx.databinding.ObservableInt viewModelPhotoHeight = null;
        boolean viewModelAnimatePhotoGet = false;

        // 0x19 covers photoHeight (0x1), the view model (0x8) and a full invalidate (0x10). For
        // example, after only photoHeight.set, the flags are 0x1. This block runs, while the 0x1c
        // and 0x18 blocks do not, so only the height is rewritten.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.photoHeight
                    viewModelPhotoHeight = viewModel.photoHeight;
                }
                // Re-registering on every pass moves the listener to the ObservableInt of a
                // swapped view model. With no view model, slot 0 is unregistered and the height
                // stays 0.
                updateRegistration(0, viewModelPhotoHeight);


                if (viewModelPhotoHeight != null) {
                    // read viewModel.photoHeight.get()
                    viewModelPhotoHeightGet = viewModelPhotoHeight.get();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.animatePhoto
                    viewModelAnimatePhoto = viewModel.animatePhoto;
                }
                updateRegistration(2, viewModelAnimatePhoto);


                if (viewModelAnimatePhoto != null) {
                    // read viewModel.animatePhoto.get()
                    viewModelAnimatePhotoGet = viewModelAnimatePhoto.get();
                }
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelAnimatePhotoGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read viewModelAnimatePhoto.get() ? View.VISIBLE : View.GONE

                viewModelAnimatePhotoViewVisibleViewGoneViewGone = ((viewModelAnimatePhotoGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // The include receives the same view model, including null.
            this.mboundView01.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Uses GONE rather than INVISIBLE, so when animatePhoto is false or missing, the photo
            // background takes no space.
            this.photoBackgroundView.setVisibility(viewModelAnimatePhotoViewVisibleViewGoneViewGone);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.setHeight(this.photoBackgroundView, viewModelPhotoHeightGet);
        }
        // Runs the include's pending bindings in the same pass, after this binding's own.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.photoHeight
        flag 1 (0x2L): actionBarInclLayout
        flag 2 (0x4L): viewModel.animatePhoto
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.animatePhoto.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.animatePhoto.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
