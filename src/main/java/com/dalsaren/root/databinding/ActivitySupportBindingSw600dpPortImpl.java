/*
 * Binds a variant of the support screen layout with ten view slots and no header or caption text
 * views to a SupportViewModel. The constructor resolves the slots, hands the views to the base
 * class and keeps the included progress binding itself, next to the auth bar and input field
 * children. Model replacement and observed changes each set a bit in mDirtyFlags and schedule a
 * rebind; executeBindings clears the bits, rereads only the covered model parts, feeds the
 * children, sets the photo background's visibility from animatePhoto and then flushes the
 * children.
 */
package com.dalsaren.root.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsaren.root.R;

@SuppressWarnings("unchecked")
public class ActivitySupportBindingSw600dpPortImpl extends ActivitySupportBinding  {

    /**
     * Parent slot to included layouts: the root (0) contains progress_layout, slot 2 contains
     * auth_action_bar, slot 3 contains view_support_fields.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: included bindings at 4, 5 and 6, id lookups at 7, 8 and 9; the casts in the
        // private constructor must use the same indices.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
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
        // Only card, scrollView and toolbar are looked up, so this layout has no slot for the two
        // TextViews the other variant binds.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Included progress binding; the base constructor takes no argument for it, so it is held here
     * and invalidated, flushed and given the model alongside the other children.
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

    public ActivitySupportBindingSw600dpPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-element array from one walk of the root; the private constructor
        // unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySupportBindingSw600dpPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 matches local slots 0 to 4 in onFieldChange; the two trailing nulls are the
        // header and caption TextViews this layout lacks, so those base fields are null in this
        // variant.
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
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , null
            , null
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.dalsaren.root.databinding.ProgressLayoutBinding) bindings[6];
        // Registers the progress binding as a child so its own rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView01);
        this.mboundView2 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.photoBackgroundView.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; the model may still be null then, which leaves children
        // with a null model and the photo view GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment of 0x20 is enough for a full pass because that bit is in
                // every mask that executeBindings tests.
                mDirtyFlags = 0x20L;
        }
        // Children are marked fully dirty as well; their work runs in the executeBindingsOn calls
        // at the end of executeBindings.
        authBar.invalidateAll();
        inputFields.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or any child still has work; this binding's bits are checked first,
     * under the lock.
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
        // Id 76 is the one also passed to notifyPropertyChanged in setViewModel; other ids leave
        // the binding untouched and report false.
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
        // Observer slot 4 now follows the new model; on null it is removed, so a stale model no
        // longer sets 0x10.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Because 0x10 is in masks 0x32, 0x30 and 0x38, replacing the model rereads everything
            // and re-feeds all children.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Propagated to each child so all parts of the screen share one lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        authBar.setLifecycleOwner(lifecycleOwner);
        inputFields.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatch by registration slot; slot n sets bit 1 << n, for example slot 3 sets 0x8.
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
        // Whole-object changes (fieldId 0) are the only ones counted; any other fieldId returns
        // false, so no rebind is requested.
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
        // Setting the ObservableBoolean lands here and sets 0x8, which the next pass uses to
        // update the photo view's visibility.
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
            // Taking and clearing the bits inside one lock keeps any change made during the view
            // writes for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelAnimatePhotoViewVISIBLEViewGONE = 0;
        com.dalsaren.root.viewmodel.AuthBarViewModel viewModelAuthBarViewModel = null;
        com.dalsaren.root.viewmodel.SupportViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAnimatePhotoGet = false;
        androidx.databinding.ObservableBoolean viewModelAnimatePhoto = null;

        // Example: setViewModel(null) gives 0x10, which passes every test: the auth-bar model
        // reads as null, authBar gets null, both other children get null, and the photo view
        // becomes GONE.
        if ((dirtyFlags & 0x3aL) != 0) {

            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.authBarViewModel
                    viewModelAuthBarViewModel = viewModel.getAuthBarViewModel();
                }
                // Keeps slot 1 observing whichever auth-bar model is current, so replacing it
                // inside the view model sets 0x2.
                updateRegistration(1, viewModelAuthBarViewModel);
            }
        }
        // Entered for 0x8, 0x10 or 0x20; a change of the auth-bar model alone (0x2) skips this
        // visibility work.
        if ((dirtyFlags & 0x38L) != 0) {


                if (viewModel != null) {
                    // read viewModel.animatePhoto
                    viewModelAnimatePhoto = viewModel.animatePhoto;
                }
                // Observing the field itself makes later set calls on it arrive as 0x8.
                updateRegistration(3, viewModelAnimatePhoto);


                // Without a model or field the value stays false and the view becomes GONE.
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
        // Passing 0x32 means the auth-bar model was reread above, so authBar never receives an
        // unread null.
        if ((dirtyFlags & 0x32L) != 0) {

            this.authBar.setViewModel(viewModelAuthBarViewModel);
        }
        // 0x30 covers only a model change or a full pass, so a flipped animatePhoto does not
        // re-feed these children.
        if ((dirtyFlags & 0x30L) != 0) {

            this.inputFields.setViewModel(viewModel);
            this.mboundView01.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.photoBackgroundView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelAnimatePhotoViewVISIBLEViewGONE);
        }
        // Runs the children's pending bindings after their models were set above, so they update
        // within this same pass.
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
