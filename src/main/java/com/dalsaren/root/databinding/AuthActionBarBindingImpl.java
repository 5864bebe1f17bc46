/*
 * Connects an authentication action bar layout to an AuthBarViewModel. Each change source sets one
 * bit in mDirtyFlags: 0x1 when the model's mainActionValidated observable fires, 0x2 when the
 * model is replaced or reports a change to all properties, 0x4 when the model reports field 48,
 * and 0x8 on invalidateAll. executeBindings takes and clears those bits, then reads from the model
 * and writes to the views only the groups whose mask matches. A view model is observed through
 * slot 1 and its mainActionValidated flag through slot 0.
 */
package com.dalsaren.root.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsaren.root.R;

public class AuthActionBarBindingImpl extends AuthActionBarBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array; auth_action_loading is found by id and
        // placed in slot 7, which the constructor passes to the superclass as the loading progress
        // bar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.auth_action_loading, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * mapBindings walks the view tree under root and fills an 8-slot array, slots 0 to 7, that the
     * private constructor then casts into typed view references.
     */
    public AuthActionBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AuthActionBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots used with updateRegistration, slot 0 for
        // mainActionValidated and slot 1 for the view model; every slot except 7 was located
        // through the tag its view carried.
        super(bindingComponent, root, 2
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags that mapBindings used to locate each bound view, once the reference is
        // stored, leaves them free for other uses.
        this.ivAlternativeAction.setTag(null);
        this.ivNext.setTag(null);
        this.llAuthAction.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rlActionBlock.setTag(null);
        this.tvAuthAction.setTag(null);
        // invalidateAll here schedules the first full bind, so the views are filled even if
        // setViewModel is never called.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x8, and 0x8 is inside every mask executeBindings tests (0xa, 0xb,
     * 0xe), so the next pass rewrites all bound views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is between a change being recorded and executeBindings
     * clearing the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 76 is accepted; any other id returns false without touching the argument,
     * while a matching id with an object that is not an AuthBarViewModel fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (76 == variableId) {
            setViewModel((com.dalsaren.root.viewmodel.AuthBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration runs first so the listener in slot 1 moves to the new model before it is
     * stored; then bit 0x2 is marked and a rebind is requested.
     */
    @Override
    public void setViewModel(@Nullable com.dalsaren.root.viewmodel.AuthBarViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    /**
     * Routes a change from an observed object to a handler by the slot it was registered in; a
     * true result means the binding must rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMainActionValidated((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dalsaren.root.viewmodel.AuthBarViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change to all fields of the ObservableBoolean counts; it sets 0x1, which falls in
     * mask 0xb and so refreshes only the enabled state and click handling of the main action.
     */
    private boolean onChangeViewModelMainActionValidated(androidx.databinding.ObservableBoolean ViewModelMainActionValidated, int fieldId) {
        if (fieldId == com.dalsaren.root.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to all properties sets 0x2 and refreshes everything read from the model, while
     * field 48 sets only 0x4, which among the masks appears only in 0xe, so just the main action
     * text is rewritten.
     */
    private boolean onChangeViewModel(com.dalsaren.root.viewmodel.AuthBarViewModel ViewModel, int fieldId) {
        if (fieldId == com.dalsaren.root.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and zeroing the flags under the lock means a change arriving during this pass sets
     * new bits and is handled by a later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsaren.root.viewmodel.AuthBarViewModel viewModel = mViewModel;
        boolean viewModelHaveAlternativeAction = false;
        androidx.databinding.ObservableBoolean viewModelMainActionValidated = null;
        android.view.View.OnClickListener viewModelAlternativeActionClick = null;
        boolean viewModelMainActionValidatedGet = false;
        int viewModelMainActionText = 0;
        int viewModelAlternativeActionImage = 0;
        android.view.View.OnClickListener viewModelMainActionClick = null;
        int viewModelAlternativeActionText = 0;
        int viewModelHaveAlternativeActionViewVISIBLEViewGONE = 0;

        // 0xf is the union of all four change bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xa is 0x8 or 0x2, so the alternative action is read again only on full invalidation
            // or a model change; for example a lone field 48 change (0x4) skips it.
            if ((dirtyFlags & 0xaL) != 0) {
                    // With a null model the defaults stand: resource ids 0, null click listener
                    // and haveAlternativeAction false, which resolves to GONE.
                    if (viewModel != null) {
                        // read viewModel.alternativeActionClick
                        viewModelAlternativeActionClick = viewModel.getAlternativeActionClick();
                        // read viewModel.haveAlternativeAction
                        viewModelHaveAlternativeAction = viewModel.getHaveAlternativeAction();
                        // read viewModel.alternativeActionImage
                        viewModelAlternativeActionImage = viewModel.getAlternativeActionImage();
                        // read viewModel.alternativeActionText
                        viewModelAlternativeActionText = viewModel.getAlternativeActionText();
                    }
                if((dirtyFlags & 0xaL) != 0) {
                    if(viewModelHaveAlternativeAction) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.haveAlternativeAction ? View.VISIBLE : View.GONE
                    viewModelHaveAlternativeActionViewVISIBLEViewGONE = ((viewModelHaveAlternativeAction) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe adds the field 48 bit 0x4 to the invalidate and model bits, so the main text has
            // its own refresh path.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mainActionText
                        viewModelMainActionText = viewModel.getMainActionText();
                    }
            }
            // 0xb adds bit 0x1, so a toggle of mainActionValidated re-reads only the main click
            // listener and the validated flag.
            if ((dirtyFlags & 0xbL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mainActionClick
                        viewModelMainActionClick = viewModel.getMainActionClick();
                        // read viewModel.mainActionValidated
                        viewModelMainActionValidated = viewModel.mainActionValidated;
                    }
                    // Re-registering on every pass moves slot 0 onto the model's current
                    // ObservableBoolean; with a null model null is passed and the validated value
                    // stays false.
                    updateRegistration(0, viewModelMainActionValidated);


                    if (viewModelMainActionValidated != null) {
                        // read viewModel.mainActionValidated.get()
                        viewModelMainActionValidatedGet = viewModelMainActionValidated.get();
                    }
            }
        }
        // The image, click listener, visibility and label of the alternative action are written
        // together because they all come from the same 0xa group.
        if ((dirtyFlags & 0xaL) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.setResource(this.ivAlternativeAction, viewModelAlternativeActionImage);
            com.dalsaren.root.view.bindingutils.BindingUtils.onClickView(this.mboundView1, viewModelAlternativeActionClick);
            this.mboundView1.setVisibility(viewModelHaveAlternativeActionViewVISIBLEViewGONE);
            com.dalsaren.root.view.bindingutils.BindingUtils.setText(this.mboundView3, viewModelAlternativeActionText);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The next arrow, the whole action row and its label all follow one validated value,
            // so they are enabled and disabled together.
            this.ivNext.setEnabled(viewModelMainActionValidatedGet);
            // The click listener is attached together with the validated flag as its clickable
            // state, so an unvalidated row holds the listener but is not clickable.
            ViewBindingAdapter.setOnClick(this.llAuthAction, viewModelMainActionClick, viewModelMainActionValidatedGet);
            tvAuthAction.setEnabled(viewModelMainActionValidatedGet);
        }
        // Runs for 0x4 as well, so a field 48 change updates the label text without touching its
        // enabled state.
        if ((dirtyFlags & 0xeL) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.setText(this.tvAuthAction, viewModelMainActionText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
