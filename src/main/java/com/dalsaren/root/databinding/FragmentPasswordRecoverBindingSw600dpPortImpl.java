/*
 * Connects a password-recovery layout to a view model whose email, login, error and focus values
 * are observable. The layout has an included action bar, two edit texts and their input layouts.
 * Any change to a watched object sets a bit in mDirtyFlags, under a lock on this binding.
 * executeBindings takes those bits, reads only the values they cover, and pushes them into the
 * views. Edits typed by the user flow back into the view model's email and login fields through
 * the two inverse listeners, and the included authBar binding is invalidated, given a lifecycle
 * owner and flushed along with this one.
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.dalsaren.root.R;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentPasswordRecoverBindingSw600dpPortImpl extends FragmentPasswordRecoverBinding {

    /**
     * Has 8 slots, one per entry in the bindings array. The root at index 0 includes the
     * auth_action_bar layout, whose binding is placed in slot 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"auth_action_bar"}, new int[]{5}, new int[]{R.layout.auth_action_bar});
        // Views that have ids but no expressions still need a slot so the constructor can hand
        // them to the base class: card goes to slot 6 and scrollView to slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
    }

    @NonNull
    private final PercentRelativeLayout mboundView0;

    /**
     * Bits 0x1 to 0x100 match local fields 0 to 8 in onFieldChange, and 0x200 means rebind
     * everything. The value starts at -1, all bits set, until invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public FragmentPasswordRecoverBindingSw600dpPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an 8-slot array, using the views'
        // tags and the two static tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentPasswordRecoverBindingSw600dpPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local fields, matching cases 0 to 8 in onFieldChange. The nulls fill
        // base-class view slots that this layout does not supply.
        super(bindingComponent, root, 9,
                (AuthActionBarBinding) bindings[5],
                null,
                (FrameLayout) bindings[6],
                null,
                null,
                (AppCompatEditText) bindings[4],
                null,
                null,
                (TextInputLayout) bindings[3],
                (TextInputLayout) bindings[1],
                (AppCompatEditText) bindings[2],
                (NestedScrollView) bindings[7],
                null,
                null
        );
        mboundView0 = (PercentRelativeLayout) bindings[0];
        // The tags were only needed by mapBindings to find the views, so they are cleared once the
        // views are stored.
        mboundView0.setTag(null);
        passRecoveryEmail.setTag(null);
        recoveryEmailTextInputLayout.setTag(null);
        recoveryLoginTextInputLayout.setTag(null);
        recoveryUsername.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views get their values even if no view model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of OR-ing because 0x200 is part of every mask tested in
            // executeBindings, so it covers every other bit. It is also the only bit that installs
            // the text watchers.
            mDirtyFlags = 0x200L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        authBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if this binding's flags are non-zero or the included bar still
        // has pending work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (authBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 76 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false, so callers can tell the variable is not on this layout.
        if (76 == variableId) {
            setViewModel((com.dalsaren.root.viewmodel.PasswordRestoreViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsaren.root.viewmodel.PasswordRestoreViewModel ViewModel) {
        // Moves the change listener from the previous view model to this one, so later
        // notifications from it arrive as local field 8. A null model simply drops the old
        // listener.
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x100 is part of every view-model mask in executeBindings, so a new model makes
            // every value be read again.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(76);
        // This only schedules executeBindings; the views change later, on the rebind pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bar receives the same owner so that its own bindings follow the same
        // lifecycle.
        authBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids are the slots given to updateRegistration, and each handler sets one bit. For
        // example, a change to emailError arrives as id 2, sets 0x4, and on the next pass only the
        // 0x304 branches run.
        switch (localFieldId) {
            case 0:
                return onChangeAuthBar((com.dalsaren.root.databinding.AuthActionBarBinding) object, fieldId);
            case 1:
                return onChangeViewModelAuthBarViewModel((com.dalsaren.root.viewmodel.AuthBarViewModel) object, fieldId);
            case 2:
                return onChangeViewModelEmailError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelLoginError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeViewModelLoginRequestFocus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelLogin((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeViewModelEmailRequestFocus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8:
                return onChangeViewModel((com.dalsaren.root.viewmodel.PasswordRestoreViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAuthBar(com.dalsaren.root.databinding.AuthActionBarBinding AuthBar, int fieldId) {
        // Only fieldId 0 counts. A notification for any other property id returns false and
        // schedules no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAuthBarViewModel(com.dalsaren.root.viewmodel.AuthBarViewModel ViewModelAuthBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmailError(androidx.databinding.ObservableField<java.lang.String> ViewModelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoginError(androidx.databinding.ObservableField<java.lang.String> ViewModelLoginError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoginRequestFocus(androidx.databinding.ObservableBoolean ViewModelLoginRequestFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLogin(androidx.databinding.ObservableField<java.lang.String> ViewModelLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmailRequestFocus(androidx.databinding.ObservableBoolean ViewModelEmailRequestFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * This sets the same bit as setViewModel, so a change notification from the model itself
     * rereads every value taken from it.
     */
    private boolean onChangeViewModel(com.dalsaren.root.viewmodel.PasswordRestoreViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated then sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailGet = null;
        boolean viewModelLoginRequestFocusGet = false;
        com.dalsaren.root.viewmodel.PasswordRestoreViewModel viewModel = mViewModel;
        android.widget.TextView.OnEditorActionListener viewModelActionListener = null;
        androidx.databinding.ObservableBoolean viewModelLoginRequestFocus = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLogin = null;
        java.lang.String viewModelLoginGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        androidx.databinding.ObservableBoolean viewModelEmailRequestFocus = null;
        java.lang.String viewModelEmailErrorGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmailError = null;
        com.dalsaren.root.viewmodel.AuthBarViewModel viewModelAuthBarViewModel = null;
        android.text.TextWatcher viewModelEmailValidator = null;
        boolean viewModelEmailRequestFocusGet = false;
        java.lang.String viewModelLoginErrorGet = null;
        android.text.TextWatcher viewModelLoginValidator = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLoginError = null;

        // 0x3fe covers bits 0x2 to 0x200. When only 0x1 (the included bar changed) is dirty, no
        // view-model value is read.
        if ((dirtyFlags & 0x3feL) != 0) {

            // The validators and the action listener are plain fields, not observables. They are
            // read again only when the model is replaced or on a full rebind (0x300).
            if ((dirtyFlags & 0x300L) != 0) {

                if (viewModel != null) {
                    // read viewModel.emailValidator
                    viewModelEmailValidator = viewModel.emailValidator;
                    // read viewModel.getActionListener()
                    viewModelActionListener = viewModel.getActionListener();
                    // read viewModel.loginValidator
                    viewModelLoginValidator = viewModel.loginValidator;
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                if (viewModel != null) {
                    // read viewModel.authBarViewModel
                    viewModelAuthBarViewModel = viewModel.authBarViewModel;
                }
                // This runs even when the value is null, so the listener on an earlier
                // authBarViewModel is removed when the model goes away.
                updateRegistration(1, viewModelAuthBarViewModel);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                if (viewModel != null) {
                    // read viewModel.emailError
                    viewModelEmailError = viewModel.emailError;
                }
                updateRegistration(2, viewModelEmailError);

                // Each value is read only when its holder exists. Otherwise the local keeps its
                // default, null or false, and that default is what gets pushed into the view.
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
            if ((dirtyFlags & 0x340L) != 0) {

                if (viewModel != null) {
                    // read viewModel.login
                    viewModelLogin = viewModel.login;
                }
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
                updateRegistration(7, viewModelEmailRequestFocus);

                if (viewModelEmailRequestFocus != null) {
                    // read viewModel.emailRequestFocus.get()
                    viewModelEmailRequestFocusGet = viewModelEmailRequestFocus.get();
                }
            }
        }
        // The included bar gets its model only when the model or its authBarViewModel changed. Its
        // own views update when executeBindingsOn runs at the end.
        if ((dirtyFlags & 0x302L) != 0) {

            this.authBar.setViewModel(viewModelAuthBarViewModel);
        }
        // Both inputs share one editor-action listener but each gets its own validator.
        if ((dirtyFlags & 0x300L) != 0) {

            this.passRecoveryEmail.setOnEditorActionListener(viewModelActionListener);
            com.dalsaren.root.view.bindingutils.BindingUtils.onTextChanged(this.passRecoveryEmail, viewModelEmailValidator);
            this.recoveryUsername.setOnEditorActionListener(viewModelActionListener);
            com.dalsaren.root.view.bindingutils.BindingUtils.onTextChanged(this.recoveryUsername, viewModelLoginValidator);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Runs when viewModel.email changes, including right after an inverse listener has
            // written the user's text into it.
            com.dalsaren.root.view.bindingutils.BindingUtils.setText(this.passRecoveryEmail, viewModelEmailGet);
        }
        // The watchers are attached only on a full rebind, which happens once from the constructor
        // unless invalidateAll is called again. They are what call the two inverse listeners
        // below.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passRecoveryEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, passRecoveryEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.recoveryUsername, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, recoveryUsernameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // A null error string is passed through as it is when there is no model or no
            // emailError field.
            com.dalsaren.root.view.bindingutils.BindingUtils.setError(this.recoveryEmailTextInputLayout, viewModelEmailErrorGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // The focus flag defaults to false when the model or its emailRequestFocus field is
            // missing.
            com.dalsaren.root.view.bindingutils.BindingUtils.getFocus(this.recoveryEmailTextInputLayout, viewModelEmailRequestFocusGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.setError(this.recoveryLoginTextInputLayout, viewModelLoginErrorGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.getFocus(this.recoveryLoginTextInputLayout, viewModelLoginRequestFocusGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.setText(this.recoveryUsername, viewModelLoginGet);
        }
        // Runs the included binding's pending work after this binding's own views are updated, so
        // the bar's new model is applied in the same pass.
        executeBindingsOn(authBar);
    }
    // Listener Stub Implementations
    private InverseBindingListener passRecoveryEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.get()
            //         is viewModel.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passRecoveryEmail);
            // localize variables for thread safety
            // viewModel
            com.dalsaren.root.viewmodel.PasswordRestoreViewModel viewModel = mViewModel;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel.email
            androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // If the view model or its email field is missing, the edit is dropped and nothing is
            // stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmailJavaLangObjectNull = (viewModel.email) != (null);
                if (viewModelEmailJavaLangObjectNull) {

                    viewModelEmail = viewModel.email;

                    viewModelEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The same write-back for recoveryUsername into viewModel.login, which marks bit 0x40 through
     * local field 6. It likewise does nothing while the model or its login field is null.
     */
    private InverseBindingListener recoveryUsernameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.login.get()
            //         is viewModel.login.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(recoveryUsername);
            // localize variables for thread safety
            // viewModel
            com.dalsaren.root.viewmodel.PasswordRestoreViewModel viewModel = mViewModel;
            // viewModel.login != null
            boolean viewModelLoginJavaLangObjectNull = false;
            // viewModel.login
            androidx.databinding.ObservableField<java.lang.String> viewModelLogin = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLoginJavaLangObjectNull = (viewModel.login) != (null);
                if (viewModelLoginJavaLangObjectNull) {

                    viewModelLogin = viewModel.login;

                    viewModelLogin.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}
