/*
 * Binds one screen layout to a SupportViewModel and keeps it in step with that model. The
 * constructor resolves twelve view slots, three of which are included layouts whose bindings (auth
 * bar, input fields, progress layout) become children that get their models in executeBindings.
 * Changes arrive through setViewModel or through observers registered per local slot; each sets a
 * bit in mDirtyFlags and schedules a rebind. executeBindings then takes and clears the bits,
 * rereads only what the set bits cover, pushes the model or its auth-bar model into the children,
 * sets the photo background's visibility from animatePhoto, and finally flushes the children's own
 * pending work.
 */
package com.dalsaren.root.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsaren.root.R;

@SuppressWarnings("unchecked")
public class ActivitySupportBindingSw600dpImpl extends ActivitySupportBinding  {

    /**
     * Maps a parent slot to the layouts included inside it and to the slots where their bindings
     * land.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Resolves views by resource id into fixed slots; the private constructor reads them back by
     * the same indices.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Slot 0 (the root) holds progress_layout whose binding goes to slot 6; slot 2 holds
        // auth_action_bar in slot 4; slot 3 holds view_support_fields in slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"progress_layout"},
            new int[] {6},
            new int[] {R.layout.progress_layout});
        sIncludes.setIncludes(2, 
            new String[] {"auth_action_bar"},
            new int[] {4},
            new int[] {R.layout.auth_action_bar});
        sIncludes.setIncludes(3, 
            new String[] {"view_support_fields"},
            new int[] {5},
            new int[] {R.layout.view_support_fields});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 11 hold card, scrollView, tv_text_caption, tv_header_text and toolbar,
        // matching the casts of bindings[7] to bindings[11] below.
        sViewsWithIds.put(R.id.card, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.tv_text_caption, 9);
        sViewsWithIds.put(R.id.tv_header_text, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Binding of the progress layout included in the root; it is not passed to the base
     * constructor, so this class keeps it and drives it along with the other two children.
     */
    @NonNull
    private final com.dalsaren.root.databinding.ProgressLayoutBinding mboundView01;
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // 1 = com.dalsaren.root.viewmodel.AuthBarViewModel (viewModel.authBarViewModel) invalidateAll : 0x2L
    // 0 = com.dalsaren.root.databinding.AuthActionBarBinding (authBar) invalidateAll : 0x1L
    // 2 = com.dalsaren.root.databinding.ViewSupportFieldsBinding (inputFields) invalidateAll : 0x4L
    // 3 = androidx.databinding.ObservableBoolean (viewModel.animatePhoto) invalidateAll : 0x8L
    // 4 = com.dalsaren.root.viewmodel.SupportViewModel (viewModel) invalidateAll : 0x10L

    public ActivitySupportBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 12-element array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySupportBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the count of observed local slots, matching ids 0 to 4 in onFieldChange; the
        // null arguments are views this layout does not supply, so those base fields stay null
        // here.
        super(bindingComponent, root, 5
            , null
            , (com.dalsaren.root.databinding.AuthActionBarBinding) bindings[4]
            , null
            , null
            , (android.widget.FrameLayout) bindings[7]
            , null
            , null
            , (com.dalsaren.root.databinding.ViewSupportFieldsBinding) bindings[5]
            , null
            , (com.dalsaren.root.custom.view.PhotoBackgroundView) bindings[1]
            , null
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.dalsaren.root.databinding.ProgressLayoutBinding) bindings[6];
        // Makes the included progress binding a child of this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView2 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.photoBackgroundView.setTag(null);
        // Tags the root with this binding so a later lookup from the view returns this object.
        setRootTag(root);
        // Starts with a full pass; the first executeBindings pushes whatever model is set by then,
        // which may still be null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone enters every branch of executeBindings,
                // because it is inside each of the masks 0x3a, 0x32, 0x30 and 0x38.
                mDirtyFlags = 0x20L;
        }
        // Children are invalidated too, so the executeBindingsOn calls at the end of the next pass
        // rewrite all of their views.
        authBar.invalidateAll();
        inputFields.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work means any dirty bit here or in any of the three children; the lock guards only
     * the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (authBar.hasPendingBindings()) {
            return true;
        }
        if (inputFields.hasPendingBindings()) {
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
        // Only variable id 76 is accepted, the same id setViewModel announces through
        // notifyPropertyChanged; any other id returns false and changes nothing, and a value of
        // the wrong type fails the cast.
        if (76 == variableId) {
            setViewModel((com.dalsaren.root.viewmodel.SupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsaren.root.viewmodel.SupportViewModel ViewModel) {
        // Moves the slot 4 observer to the new model, or drops it on null, so later whole-object
        // changes of the model set 0x10 through onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies in masks 0x32, 0x30 and 0x38, so a new model rereads both the auth-bar
            // model and animatePhoto and is pushed to every child.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is handed to all three children so they follow the lifecycle this binding
        // follows.
        super.setLifecycleOwner(lifecycleOwner);
        authBar.setLifecycleOwner(lifecycleOwner);
        inputFields.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each slot maps to one bit, 0
        // to 0x1 up to 4 to 0x10; returning true makes the base class request a rebind, false
        // ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeAuthBar((com.dalsaren.root.databinding.AuthActionBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelAuthBarViewModel((com.dalsaren.root.viewmodel.AuthBarViewModel) object, fieldId);
            case 2 :
                return onChangeInputFields((com.dalsaren.root.databinding.ViewSupportFieldsBinding) object, fieldId);
            case 3 :
                return onChangeViewModelAnimatePhoto((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModel((com.dalsaren.root.viewmodel.SupportViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAuthBar(com.dalsaren.root.databinding.AuthActionBarBinding AuthBar, int fieldId) {
        // Only fieldId 0, the whole-object change, marks the slot dirty; changes reported for a
        // single property id are ignored by every handler in this class.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthBarViewModel(com.dalsaren.root.viewmodel.AuthBarViewModel viewModelAuthBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputFields(com.dalsaren.root.databinding.ViewSupportFieldsBinding InputFields, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAnimatePhoto(androidx.databinding.ObservableBoolean viewModelAnimatePhoto, int fieldId) {
        // An ObservableBoolean change arrives here with fieldId 0 and sets 0x8, which in
        // executeBindings rewrites only the photo view's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalsaren.root.viewmodel.SupportViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock, so a change arriving while views are
            // being written sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelAnimatePhotoViewVISIBLEViewGONE = 0;
        com.dalsaren.root.viewmodel.AuthBarViewModel viewModelAuthBarViewModel = null;
        com.dalsaren.root.viewmodel.SupportViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAnimatePhotoGet = false;
        androidx.databinding.ObservableBoolean viewModelAnimatePhoto = null;

        // Example: dirty 0x2 (auth-bar model replaced) passes 0x3a and 0x32, so only that model is
        // reread and handed to authBar; 0x2 & 0x38 is 0, so visibility is left alone.
        if ((dirtyFlags & 0x3aL) != 0) {

            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.authBarViewModel
                    viewModelAuthBarViewModel = viewModel.getAuthBarViewModel();
                }
                // Re-points the slot 1 observer at the current auth-bar model; with no view model
                // the value is null and the observer is dropped.
                updateRegistration(1, viewModelAuthBarViewModel);
            }
        }
        // Example: dirty 0x8 alone fails 0x32 and 0x30 but passes 0x38, so animatePhoto is reread
        // and visibility rewritten while the children keep their models.
        if ((dirtyFlags & 0x38L) != 0) {


                if (viewModel != null) {
                    // read viewModel.animatePhoto
                    viewModelAnimatePhoto = viewModel.animatePhoto;
                }
                // The ObservableBoolean itself is observed, not just its value, so flipping it
                // sets 0x8 and leads back here.
                updateRegistration(3, viewModelAnimatePhoto);


                // A null view model or a null animatePhoto leaves the value false, which maps to
                // GONE below.
                if (viewModelAnimatePhoto != null) {
                    // read viewModel.animatePhoto.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAnimatePhotoGet = viewModelAnimatePhoto.get();
                }
            if((dirtyFlags & 0x38L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelAnimatePhotoGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read viewModel.animatePhoto.get() ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxViewModelAnimatePhotoViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelAnimatePhotoGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Children get the values read above only when their bits are set; with 0x8 alone none of
        // these setters run.
        if ((dirtyFlags & 0x32L) != 0) {

            this.authBar.setViewModel(viewModelAuthBarViewModel);
        }
        // The input fields and the progress layout both receive the whole SupportViewModel,
        // possibly null, only when the model or the full-pass bit changed.
        if ((dirtyFlags & 0x30L) != 0) {

            this.inputFields.setViewModel(viewModel);
            this.mboundView01.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.photoBackgroundView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelAnimatePhotoViewVISIBLEViewGONE);
        }
        // Flushes each child's pending bindings now, after their models were set above, so the
        // whole view tree is current when this call returns.
        executeBindingsOn(authBar);
        executeBindingsOn(inputFields);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): authBar
        flag 1 (0x2L): viewModel.authBarViewModel
        flag 2 (0x4L): inputFields
        flag 3 (0x8L): viewModel.animatePhoto
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.animatePhoto.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.animatePhoto.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
