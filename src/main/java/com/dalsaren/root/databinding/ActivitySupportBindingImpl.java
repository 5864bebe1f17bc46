/*
 * Binds a SupportViewModel to a support screen layout. The layout's views are looked up once at
 * construction. The binding observes the view model, its AuthBarViewModel, that object's
 * mainActionValidated flag and the animatePhoto flag. Each rebind writes the send button's
 * listener, enabled state and visibility, the loading indicator's visibility and the photo
 * background's visibility. Observers only set bits in mDirtyFlags and request a rebind;
 * executeBindings takes a snapshot of those bits and updates just the views whose masks match. The
 * included support-fields binding gets the same view model and is invalidated, checked for pending
 * work, given the lifecycle owner and executed along with this one.
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;

public class ActivitySupportBindingImpl extends ActivitySupportBinding  {

    /**
     * Describes the single included layout: view_support_fields is inflated inside the view at
     * binding index 2, and its binding is stored at index 5 of the 9-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"view_support_fields"},
            new int[] {5},
            new int[] {R.layout.view_support_fields});
        // Views that have ids but no binding expressions get fixed slots 6 to 8, which the private
        // constructor casts and passes to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.scrollContainer, 7);
        sViewsWithIds.put(R.id.login_header, 8);
    }
    // views
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivitySupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 9-entry array laid out as sIncludes and
        // sViewsWithIds describe; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching localFieldId 0 to 5 in onFieldChange;
        // base-class slots for views this layout does not have are passed null.
        super(bindingComponent, root, 6
            , null
            , null
            , (android.widget.TextView) bindings[3]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[4]
            , null
            , null
            , null
            , (com.dalsaren.root.databinding.ViewSupportFieldsBinding) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.dalsaren.root.custom.view.PhotoBackgroundView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , null
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , null
            , null
            );
        // Clears the tags on the bound views, which mapBindings used to locate them.
        this.btnSend.setTag(null);
        this.buyLoading.setTag(null);
        this.mboundView0 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.photoBackgroundView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so every bound view receives its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set, and this assignment replaces any pending
                // bits rather than adding to them. No observer sets 0x80, yet every mask in
                // executeBindings includes it (for example 0xa5 = 0x80|0x20|0x04|0x01), so the
                // next pass re-reads everything.
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated too, so its own views are refreshed in the same
        // pass.
        inputFields.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts whether it is here or in the included binding; the flag check
            // runs under the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inputFields.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted; any other id leaves the binding unchanged and returns
        // false so the caller can tell nothing was set.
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
        // Registering at slot 5 makes notifications from the view model arrive in onFieldChange
        // with localFieldId 5; passing null drops the old registration.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every mask in executeBindings, so a new view model re-reads all
            // values.
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding hear about the variable change now, while the view writes wait
        // for the requested rebind.
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inputFields.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each registration slot to a handler that turns a notification into a dirty bit; a
        // handler returns true only when it set a bit. Unknown slots or properties therefore cause
        // no rebind. In this layout, slots 0, 2 and 4 are registered in executeBindings and slot 5
        // in setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAuthBarViewModelMainActionValidated((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeAuthBar((com.dalsaren.root.databinding.AuthActionBarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelAuthBarViewModel((com.dalsaren.root.viewmodel.AuthBarViewModel) object, fieldId);
            case 3 :
                return onChangeInputFields((com.dalsaren.root.databinding.ViewSupportFieldsBinding) object, fieldId);
            case 4 :
                return onChangeViewModelAnimatePhoto((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModel((com.dalsaren.root.viewmodel.SupportViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAuthBarViewModelMainActionValidated(androidx.databinding.ObservableBoolean ViewModelAuthBarViewModelMainActionValidated, int fieldId) {
        // fieldId 0 reports a change of the whole observable; bit 0x1 makes the 0xa5 branch
        // re-read the validation flag and re-enable or disable the button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAuthBar(com.dalsaren.root.databinding.AuthActionBarBinding AuthBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthBarViewModel(com.dalsaren.root.viewmodel.AuthBarViewModel ViewModelAuthBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputFields(com.dalsaren.root.databinding.ViewSupportFieldsBinding InputFields, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAnimatePhoto(androidx.databinding.ObservableBoolean ViewModelAnimatePhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalsaren.root.viewmodel.SupportViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a notification arriving while views
        // are being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelAnimatePhotoViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelAuthBarViewModelMainActionValidated = null;
        com.dalsaren.root.viewmodel.SupportViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelSendListener = null;
        boolean viewModelAuthBarViewModelMainActionValidatedGet = false;
        androidx.databinding.ObservableBoolean viewModelAnimatePhoto = null;
        boolean viewModelAnimatePhotoGet = false;
        int viewModelIsLoadingInt8Int0View = 0;
        com.dalsaren.root.viewmodel.AuthBarViewModel viewModelAuthBarViewModel = null;
        int viewModelIsLoadingInt81View = 0;
        boolean viewModelIsLoading = false;

        // 0xf5 is the union of the read masks below; when none match, every read is skipped and
        // the locals keep their defaults.
        if ((dirtyFlags & 0xf5L) != 0) {


            // 0xa5 covers a full refresh, a new view model, a new AuthBarViewModel or a change to
            // mainActionValidated. The chain is re-read and slots 2 and 0 are re-registered, so
            // observation follows the current objects. A null anywhere in the chain leaves the
            // button disabled.
            if ((dirtyFlags & 0xa5L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.authBarViewModel
                        viewModelAuthBarViewModel = viewModel.getAuthBarViewModel();
                    }
                    updateRegistration(2, viewModelAuthBarViewModel);


                    if (viewModelAuthBarViewModel != null) {
                        // read viewModel.authBarViewModel.mainActionValidated
                        viewModelAuthBarViewModelMainActionValidated = viewModelAuthBarViewModel.mainActionValidated;
                    }
                    updateRegistration(0, viewModelAuthBarViewModelMainActionValidated);


                    if (viewModelAuthBarViewModelMainActionValidated != null) {
                        // read viewModel.authBarViewModel.mainActionValidated.get()
                        viewModelAuthBarViewModelMainActionValidatedGet = viewModelAuthBarViewModelMainActionValidated.get();
                    }
            }
            // The listener is not observed; it is re-read only when the view model is replaced or
            // everything is invalidated.
            if ((dirtyFlags & 0xa0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.sendListener
                        viewModelSendListener = viewModel.getSendListener();
                    }
            }
            // 0xb0 adds animatePhoto notifications (0x10); true shows photoBackgroundView, while
            // false or a null view model gives GONE.
            if ((dirtyFlags & 0xb0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.animatePhoto
                        viewModelAnimatePhoto = viewModel.animatePhoto;
                    }
                    updateRegistration(4, viewModelAnimatePhoto);


                    if (viewModelAnimatePhoto != null) {
                        // read viewModel.animatePhoto.get()
                        viewModelAnimatePhotoGet = viewModelAnimatePhoto.get();
                    }
                if((dirtyFlags & 0xb0L) != 0) {
                    if(viewModelAnimatePhotoGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.animatePhoto.get() ? View.VISIBLE : View.GONE
                    viewModelAnimatePhotoViewVISIBLEViewGONE = ((viewModelAnimatePhotoGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isLoading is read but not registered; it is refreshed by a new view model, a full
            // refresh or property 37. Example: true makes btnSend INVISIBLE, keeping its layout
            // space, and buyLoading VISIBLE. False gives VISIBLE and GONE.
            if ((dirtyFlags & 0xe0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.getIsLoading();
                    }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelIsLoading) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.isLoading ? View.INVISIBLE : View.VISIBLE
                    viewModelIsLoadingInt8Int0View = ((viewModelIsLoading) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read viewModel.isLoading ? View.VISIBLE : View.GONE
                    viewModelIsLoadingInt81View = ((viewModelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The included binding receives the view model here and is executed at the end of this
        // method, so it binds with the value just set.
        if ((dirtyFlags & 0xa0L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.onClickView(this.btnSend, viewModelSendListener);
            this.inputFields.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xa5L) != 0) {

            this.btnSend.setEnabled(viewModelAuthBarViewModelMainActionValidatedGet);
        }
        // Visibility is set first, and BindingUtils.show then receives the same loading flag for
        // the progress bar.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.btnSend.setVisibility(viewModelIsLoadingInt8Int0View);
            this.buyLoading.setVisibility(viewModelIsLoadingInt81View);
            com.dalsaren.root.view.bindingutils.BindingUtils.show(this.buyLoading, viewModelIsLoading);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            this.photoBackgroundView.setVisibility(viewModelAnimatePhotoViewVISIBLEViewGONE);
        }
        // Runs the included layout's pending bindings after this layout's views have been written.
        executeBindingsOn(inputFields);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
