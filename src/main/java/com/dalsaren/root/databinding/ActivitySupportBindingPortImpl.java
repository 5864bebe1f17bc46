/*
 * Binds a SupportViewModel to a layout variant built around a coordinator and a collapsing
 * toolbar. Two layouts are included in the root and a fields layout sits inside a LinearLayout.
 * The binding observes the view model, its photoHeight and toolbarHeight observables and its
 * AuthBarViewModel, recording changes as bits in mDirtyFlags. executeBindings sets the collapsing
 * toolbar's height, the LinearLayout's width and the view models of the three included bindings.
 * The width also depends on UiUtils.isWidthMore600dp(), and invalidation, pending-work checks, the
 * lifecycle owner and execution are all passed on to the included bindings.
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;

public class ActivitySupportBindingPortImpl extends ActivitySupportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0, the coordinator root, includes auth_action_bar and progress_layout at slots 4
        // and 5; index 2 includes view_support_fields at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"auth_action_bar", "progress_layout"},
            new int[] {4, 5},
            new int[] {R.layout.auth_action_bar, R.layout.progress_layout});
        sIncludes.setIncludes(2, 
            new String[] {"view_support_fields"},
            new int[] {3},
            new int[] {R.layout.view_support_fields});
        // Views with ids but no binding expressions occupy slots 6 to 10 and are passed to the
        // base constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 6);
        sViewsWithIds.put(R.id.photo_background_view, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.login_header, 10);
    }
    // views
    @NonNull
    private final com.dalsaren.root.databinding.AuthActionBarBinding mboundView0;
    @NonNull
    private final com.dalsaren.root.databinding.ProgressLayoutBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivitySupportBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySupportBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots handled by onFieldChange; base-class slots for
        // views this layout lacks are passed null.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , null
            , null
            , null
            , null
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.dalsaren.root.databinding.ViewSupportFieldsBinding) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (com.dalsaren.root.custom.view.PhotoBackgroundView) bindings[7]
            , null
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , null
            , null
            );
        this.collapsingToolbar.setTag(null);
        this.coordinator.setTag(null);
        // setContainedBinding makes each included binding a child of this one; the overrides below
        // also drive them explicitly.
        this.mboundView0 = (com.dalsaren.root.databinding.AuthActionBarBinding) bindings[4];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (com.dalsaren.root.databinding.ProgressLayoutBinding) bindings[5];
        setContainedBinding(this.mboundView01);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every top-level mask of executeBindings (0x64, 0x69, 0x61, 0x68,
                // 0x60), so a full pass re-reads everything. All three included bindings are
                // invalidated as well.
                mDirtyFlags = 0x40L;
        }
        inputFields.invalidateAll();
        mboundView0.invalidateAll();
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
        if (inputFields.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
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
        // Only this variable id is accepted; any other id returns false and changes nothing.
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
        // Slot 5 receives the view model's own notifications; 0x20 is in every top-level mask, so
        // a new view model refreshes all values.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inputFields.setLifecycleOwner(lifecycleOwner);
        // Every included binding gets the same lifecycle owner as this one.
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 2 and 3 are registered in executeBindings and slot 5 in setViewModel; each
        // handler returns true only when it set a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhotoHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeAuthBar((com.dalsaren.root.databinding.AuthActionBarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelToolbarHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelAuthBarViewModel((com.dalsaren.root.viewmodel.AuthBarViewModel) object, fieldId);
            case 4 :
                return onChangeInputFields((com.dalsaren.root.databinding.ViewSupportFieldsBinding) object, fieldId);
            case 5 :
                return onChangeViewModel((com.dalsaren.root.viewmodel.SupportViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhotoHeight(androidx.databinding.ObservableInt ViewModelPhotoHeight, int fieldId) {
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
    private boolean onChangeViewModelToolbarHeight(androidx.databinding.ObservableInt ViewModelToolbarHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthBarViewModel(com.dalsaren.root.viewmodel.AuthBarViewModel ViewModelAuthBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputFields(com.dalsaren.root.databinding.ViewSupportFieldsBinding InputFields, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalsaren.root.viewmodel.SupportViewModel ViewModel, int fieldId) {
        // Only fieldId 0 is handled, so a notification for a single view model property marks
        // nothing here.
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
        // Copying and clearing under the lock keeps notifications that arrive during the pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsaren.root.viewmodel.AuthBarViewModel viewModelAuthBarViewModel = null;
        com.dalsaren.root.viewmodel.SupportViewModel viewModel = mViewModel;
        int viewModelPhotoHeightGet = 0;
        int viewModelToolbarHeightGetMAXINTVALUE = 0;
        androidx.databinding.ObservableInt viewModelPhotoHeight = null;
        int viewModelToolbarHeightGet8 = 0;
        boolean viewModelToolbarHeightGteAsInegralGetMAXINTVALUE = false;
        androidx.databinding.ObservableInt viewModelToolbarHeight = null;

        // 0x64 covers a full refresh, a new view model or a toolbarHeight change (0x4).
        if ((dirtyFlags & 0x64L) != 0) {


            if ((dirtyFlags & 0x64L) != 0) {
                    // read com.dalsaren.root.utils.UiUtils.isWidthMore600dp()
                    viewModelToolbarHeightGteAsInegralGetMAXINTVALUE = com.dalsaren.root.utils.UiUtils.isWidthMore600dp();
                // A true screen check sets the local bit 0x100, which is the only way the
                // toolbarHeight block below runs.
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelToolbarHeightGteAsInegralGetMAXINTVALUE) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x69L) != 0) {


            // 0x61 covers a full refresh, a new view model or a photoHeight change. The value
            // becomes the collapsing toolbar's height, or 0 when the view model is null.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.photoHeight
                        viewModelPhotoHeight = viewModel.photoHeight;
                    }
                    updateRegistration(0, viewModelPhotoHeight);


                    if (viewModelPhotoHeight != null) {
                        // read viewModel.photoHeight.get()
                        viewModelPhotoHeightGet = viewModelPhotoHeight.get();
                    }
            }
            // Re-reads the AuthBarViewModel and re-registers it at slot 3 when it or the view
            // model changes, so it can be handed to the included action bar.
            if ((dirtyFlags & 0x68L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.authBarViewModel
                        viewModelAuthBarViewModel = viewModel.getAuthBarViewModel();
                    }
                    updateRegistration(3, viewModelAuthBarViewModel);
            }
        }
        // toolbarHeight is read and observed at slot 2 only on the wide-screen path. The value is
        // multiplied by 8, so a height of 56 gives a width of 448, and a null view model gives 0.
        if ((dirtyFlags & 0x100L) != 0) {



                if (viewModel != null) {
                    // read viewModel.toolbarHeight
                    viewModelToolbarHeight = viewModel.toolbarHeight;
                }
                updateRegistration(2, viewModelToolbarHeight);


                if (viewModelToolbarHeight != null) {
                    // read viewModel.toolbarHeight.get()
                    viewModelToolbarHeightGet8 = viewModelToolbarHeight.get();
                }


                // read viewModel.toolbarHeight.get() * 8
                viewModelToolbarHeightGet8 = viewModelToolbarHeightGet8 * 8;
        }
        // isWidthMore600dp() is called again here to pick the width: wide screens get
        // toolbarHeight times 8, and other screens get MATCH_PARENT.
        if ((dirtyFlags & 0x64L) != 0) {

            if(com.dalsaren.root.utils.UiUtils.isWidthMore600dp()) {
                viewModelToolbarHeightGetMAXINTVALUE = viewModelToolbarHeightGet8;
            } else {
                viewModelToolbarHeightGetMAXINTVALUE = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.setHeight(this.collapsingToolbar, viewModelPhotoHeightGet);
        }
        // The fields and progress bindings receive the view model only when it is replaced or on a
        // full refresh.
        if ((dirtyFlags & 0x60L) != 0) {

            this.inputFields.setViewModel(viewModel);
            this.mboundView01.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView0.setViewModel(viewModelAuthBarViewModel);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.setWidth(this.mboundView2, viewModelToolbarHeightGetMAXINTVALUE);
        }
        // The included bindings run last, after their view models were set above.
        executeBindingsOn(inputFields);
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
