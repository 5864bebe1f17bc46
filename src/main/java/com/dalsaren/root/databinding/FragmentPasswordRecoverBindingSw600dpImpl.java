/*
 * Connects a PasswordRestoreViewModel to a layout holding a login field, an email field, their
 * TextInputLayouts and an included auth bar binding. Each observed view model field reports
 * changes through onFieldChange, which sets one bit in mDirtyFlags. A later rebind runs
 * executeBindings. It takes and clears those bits, reads only the fields whose bits are set, and
 * pushes text, errors, focus, validators and editor listeners to the views. Text typed into the
 * two edit fields flows back into the view model's email and login through two inverse listeners.
 * All access to mDirtyFlags is synchronized on this, and mViewModel is the single source every
 * read starts from.
 */
package com.dalsaren.root.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.dalsaren.root.R;

/**
 * Holds slots 0 to 9 filled by mapBindings. Slots 0 to 4 are tagged views (0 is the root), slot 5
 * is the included auth bar, and slots 6 to 9 are views found by id.
 */
public class FragmentPasswordRecoverBindingSw600dpImpl extends FragmentPasswordRecoverBinding  {

    /**
     * Describes the one included layout, so mapBindings creates its child binding instead of
     * treating it as a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expressions to their slots, so the superclass
     * still receives references to them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 10 must equal the slot count passed to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The include sits under slot 0, the root, and its binding is stored at slot 5, which the
        // private constructor casts to AuthActionBarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"auth_action_bar"},
            new int[] {5},
            new int[] {R.layout.auth_action_bar});
        // Ids map to slots 6 (card), 7 (scroll view), 9 (header text) and 8 (caption text), in the
        // order the superclass constructor expects them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.tv_text_caption, 8);
        sViewsWithIds.put(R.id.tv_header_text, 9);
    }
    // views
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView0;
    // Inverse Binding Event Handlers

    private InverseBindingListener passRecoveryEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the current text of passRecoveryEmail and stores it in viewModel.email. The set
        // fires the field's change callback only when the value differs, which marks bit 0x10 for
        // the next executeBindings pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.get()
            //         is viewModel.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passRecoveryEmail);
            // localize variables for thread safety
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel.email
            androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dalsaren.root.viewmodel.PasswordRestoreViewModel viewModel = mViewModel;



            // Before setViewModel is called, or when email is null, the typed text is silently
            // dropped rather than stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmail = viewModel.email;

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    viewModelEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the email listener for recoveryUsername and viewModel.login. A successful set marks
     * bit 0x40 through onChangeViewModelLogin.
     */
    private InverseBindingListener recoveryUsernameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.login.get()
            //         is viewModel.login.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(recoveryUsername);
            // localize variables for thread safety
            // viewModel.login != null
            boolean viewModelLoginJavaLangObjectNull = false;
            // viewModel
            com.dalsaren.root.viewmodel.PasswordRestoreViewModel viewModel = mViewModel;
            // viewModel.login
            androidx.databinding.ObservableField<java.lang.String> viewModelLogin = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // With no view model, or no login field on it, the text is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLogin = viewModel.login;

                viewModelLoginJavaLangObjectNull = (viewModelLogin) != (null);
                if (viewModelLoginJavaLangObjectNull) {




                    viewModelLogin.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a 10-slot array using the tags, sIncludes and
     * sViewsWithIds. The private constructor then unpacks that array.
     */
    public FragmentPasswordRecoverBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPasswordRecoverBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the count of local observed fields, ids 0 to 8, used by onFieldChange. Null is
        // passed for superclass view references that this layout does not supply.
        super(bindingComponent, root, 9
            , (com.dalsaren.root.databinding.AuthActionBarBinding) bindings[5]
            , null
            , (android.widget.FrameLayout) bindings[6]
            , null
            , null
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , null
            , null
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        // Clears the tags mapBindings used to locate each bound view, leaving the views' tags
        // free.
        this.mboundView0.setTag(null);
        this.passRecoveryEmail.setTag(null);
        this.recoveryEmailTextInputLayout.setTag(null);
        this.recoveryLoginTextInputLayout.setTag(null);
        this.recoveryUsername.setTag(null);
        // Attaches this binding to the root, so the binding can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind, so every view gets its initial values and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 9 is set, yet executeBindings tests every branch with a mask that
                // includes 0x200. For example, 0x200 & 0x304 = 0x200, which is nonzero, so one
                // invalidation refreshes everything. This also overwrites the all-ones start value
                // of mDirtyFlags.
                mDirtyFlags = 0x200L;
        }
        // The included auth bar is invalidated too, so its own views refresh on the same pass.
        authBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding has dirty bits or the included bar still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, so a child binding's state is never read while holding this
        // monitor.
        if (authBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 76 is accepted, and it is routed to setViewModel. Any other id returns
        // false, so callers can tell it was ignored.
        if (76 == variableId) {
            setViewModel((com.dalsaren.root.viewmodel.PasswordRestoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsaren.root.viewmodel.PasswordRestoreViewModel ViewModel) {
        // Registers the view model itself as local field 8, so its whole-object change
        // notifications reach onChangeViewModel. Passing null unregisters the previous model.
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is part of every field mask in executeBindings. For example, 0x100 & 0x310
            // = 0x100, so a new view model causes all of its fields to be re-read and
            // re-registered.
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that variable 76 changed.
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included bar observes lifecycle-aware data with the same
        // owner.
        authBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, and bit (1 << id) in mDirtyFlags
        // records it. Unknown ids return false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeAuthBar((com.dalsaren.root.databinding.AuthActionBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelAuthBarViewModel((com.dalsaren.root.viewmodel.AuthBarViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelEmailError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLoginError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelLoginRequestFocus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelLogin((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelEmailRequestFocus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModel((com.dalsaren.root.viewmodel.PasswordRestoreViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, which data binding uses for a change of the whole
     * observable. Other property ids return false and leave the flags untouched.
     */
    private boolean onChangeAuthBar(com.dalsaren.root.databinding.AuthActionBarBinding AuthBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthBarViewModel(com.dalsaren.root.viewmodel.AuthBarViewModel ViewModelAuthBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailError(androidx.databinding.ObservableField<java.lang.String> ViewModelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginError(androidx.databinding.ObservableField<java.lang.String> ViewModelLoginError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginRequestFocus(androidx.databinding.ObservableBoolean ViewModelLoginRequestFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogin(androidx.databinding.ObservableField<java.lang.String> ViewModelLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailRequestFocus(androidx.databinding.ObservableBoolean ViewModelEmailRequestFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change on the view model sets the same bit as setViewModel, so all of its
     * fields are re-read.
     */
    private boolean onChangeViewModel(com.dalsaren.root.viewmodel.PasswordRestoreViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and resets them under the lock. Changes that arrive while views are
        // being updated set new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLoginErrorGet = null;
        java.lang.String viewModelEmailErrorGet = null;
        boolean viewModelEmailRequestFocusGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelLogin = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLoginError = null;
        boolean viewModelLoginRequestFocusGet = false;
        com.dalsaren.root.viewmodel.AuthBarViewModel viewModelAuthBarViewModel = null;
        com.dalsaren.root.viewmodel.PasswordRestoreViewModel viewModel = mViewModel;
        android.text.TextWatcher viewModelEmailValidator = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmailError = null;
        java.lang.String viewModelEmailGet = null;
        java.lang.String viewModelLoginGet = null;
        android.text.TextWatcher viewModelLoginValidator = null;
        android.widget.TextView.OnEditorActionListener viewModelActionListener = null;
        androidx.databinding.ObservableBoolean viewModelLoginRequestFocus = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        boolean viewModelEmailRequestFocusGet1 = false;
        androidx.databinding.ObservableBoolean viewModelEmailRequestFocus = null;

        // 0x3fe covers bits 1 to 9. If only bit 0, the auth bar, is set, no view model data is
        // read.
        if ((dirtyFlags & 0x3feL) != 0) {


            // 0x302 combines bit 1 (authBarViewModel), bit 8 (view model) and bit 9
            // (invalidateAll).
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.authBarViewModel
                        viewModelAuthBarViewModel = viewModel.authBarViewModel;
                    }
                // Always re-registers slot 1, even with null, so the observer follows whatever
                // object is current and drops the old one.
                updateRegistration(1, viewModelAuthBarViewModel);
            }


            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailError
                        viewModelEmailError = viewModel.emailError;
                    }
                // Slot 2 watches the email error, so a later set on it marks 0x4 and reaches this
                // branch again.
                updateRegistration(2, viewModelEmailError);


                    // A missing field leaves the error null, and that null is what gets passed to
                    // setError.
                    if (viewModelEmailError != null) {
                        // read viewModel.emailError.get()
                        viewModelEmailErrorGet = viewModelEmailError.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginError
                        viewModelLoginError = viewModel.loginError;
                    }
                updateRegistration(3, viewModelLoginError);


                    if (viewModelLoginError != null) {
                        // read viewModel.loginError.get()
                        viewModelLoginErrorGet = viewModelLoginError.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.login
                        viewModelLogin = viewModel.login;
                    }
                // Slot 6 is watched, so text written back by the inverse listener marks 0x40 and
                // is re-read here.
                updateRegistration(6, viewModelLogin);


                    if (viewModelLogin != null) {
                        // read viewModel.login.get()
                        viewModelLoginGet = viewModelLogin.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailRequestFocus
                        viewModelEmailRequestFocus = viewModel.emailRequestFocus;
                    }
                // The requestFocus values default to false when the field or view model is null.
                updateRegistration(7, viewModelEmailRequestFocus);


                    if (viewModelEmailRequestFocus != null) {
                        // read viewModel.emailRequestFocus.get()
                        viewModelEmailRequestFocusGet1 = viewModelEmailRequestFocus.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginRequestFocus
                        viewModelLoginRequestFocus = viewModel.loginRequestFocus;
                    }
                updateRegistration(5, viewModelLoginRequestFocus);


                    if (viewModelLoginRequestFocus != null) {
                        // read viewModel.loginRequestFocus.get()
                        viewModelLoginRequestFocusGet = viewModelLoginRequestFocus.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.email;
                    }
                updateRegistration(4, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.get()
                        viewModelEmailGet = viewModelEmail.get();
                    }
            }
            // 0x300 is only bits 8 and 9. The validators and action listener are not observed, so
            // they are re-read only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailValidator
                        viewModelEmailValidator = viewModel.emailValidator;
                        // read viewModel.actionListener
                        viewModelActionListener = viewModel.getActionListener();
                        // read viewModel.loginValidator
                        viewModelLoginValidator = viewModel.loginValidator;
                    }
            }
        }
        // The apply phase begins here, using the same masks as the read phase, so each view is
        // touched only for the data that changed.
        if ((dirtyFlags & 0x302L) != 0) {

            this.authBar.setViewModel(viewModelAuthBarViewModel);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Both edit fields share the same editor action listener from the view model.
            this.passRecoveryEmail.setOnEditorActionListener(viewModelActionListener);
            // Validators are attached through BindingUtils.onTextChanged, per field: the email
            // validator on the email field and the login validator on the login field.
            com.dalsaren.root.view.bindingutils.BindingUtils.onTextChanged(this.passRecoveryEmail, viewModelEmailValidator);
            this.recoveryUsername.setOnEditorActionListener(viewModelActionListener);
            com.dalsaren.root.view.bindingutils.BindingUtils.onTextChanged(this.recoveryUsername, viewModelLoginValidator);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Email text is pushed through BindingUtils.setText, whereas the inverse direction
            // reads it through TextViewBindingAdapter.getTextString.
            com.dalsaren.root.view.bindingutils.BindingUtils.setText(this.passRecoveryEmail, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Bit 9 alone gates this branch, so the two inverse text watchers are attached on the
            // constructor's invalidateAll and on any later full invalidation.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passRecoveryEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passRecoveryEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.recoveryUsername, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, recoveryUsernameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // A null error is handed on as-is when the view model or its emailError field is
            // missing.
            com.dalsaren.root.view.bindingutils.BindingUtils.setError(this.recoveryEmailTextInputLayout, viewModelEmailErrorGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // The email focus flag targets the email TextInputLayout, not the edit text inside it.
            com.dalsaren.root.view.bindingutils.BindingUtils.getFocus(this.recoveryEmailTextInputLayout, viewModelEmailRequestFocusGet1);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The login error goes to the login TextInputLayout, whose view sits in slot 1.
            com.dalsaren.root.view.bindingutils.BindingUtils.setError(this.recoveryLoginTextInputLayout, viewModelLoginErrorGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // The login focus request is applied to the login TextInputLayout under bit 0x20.
            com.dalsaren.root.view.bindingutils.BindingUtils.getFocus(this.recoveryLoginTextInputLayout, viewModelLoginRequestFocusGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Login text reaches recoveryUsername only when bit 0x40, the view model or a full
            // invalidation is set.
            com.dalsaren.root.view.bindingutils.BindingUtils.setText(this.recoveryUsername, viewModelLoginGet);
        }
        // Runs the included auth bar's pending bindings after this binding's own, so the auth bar
        // view model set at 430 is applied in the same pass.
        executeBindingsOn(authBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): authBar
        flag 1 (0x2L): viewModel.authBarViewModel
        flag 2 (0x4L): viewModel.emailError
        flag 3 (0x8L): viewModel.loginError
        flag 4 (0x10L): viewModel.email
        flag 5 (0x20L): viewModel.loginRequestFocus
        flag 6 (0x40L): viewModel.login
        flag 7 (0x80L): viewModel.emailRequestFocus
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidateAll
    flag mapping end*/
}
