/*
 * Binds a password-recovery form to a PasswordRestoreViewModel in both directions. View-model
 * values (email and login text, error messages, focus requests, the button's enabled state,
 * listeners and validators, and the loading state) go into the views, and two inverse listeners
 * copy typed text back into the model. Each observable the model exposes is registered under a
 * local id from 0 to 8. A change on one sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and refreshes only the views whose masks
 * overlap them. Bit 0x400 (full rebind) and 0x100 (new view model) are part of every view-model
 * mask, so either one refreshes every view-model-driven view.
 */
package com.dalsaren.root.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsaren.root.R;
import com.dalsaren.root.utils.UiUtils;
import com.dalsaren.root.view.bindingutils.BindingUtils;
import com.dalsaren.root.viewmodel.PasswordRestoreViewModel;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentPasswordRecoverBindingImpl extends FragmentPasswordRecoverBinding {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no binding expression to their slots (7 to 10) in
     * the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root LinearLayout of the form, held only so its binding tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Container whose visibility depends only on screen orientation: GONE in portrait, VISIBLE
     * otherwise.
     */
    @NonNull
    private final FrameLayout mboundView5;
    // Inverse Binding Event Handlers
    private InverseBindingListener passRecoveryEmailAttrChanged = new InverseBindingListener() {
        // Runs when passRecoveryEmail's text changes, through the TextWatcher attached in
        // executeBindings under bit 0x400. It copies the text into viewModel.email and does
        // nothing when the view model or its email field is null. It reads mViewModel on each
        // call, so it follows a view model replaced later.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.get()
            //         is viewModel.email.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passRecoveryEmail);
            // localize variables for thread safety
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel
            final PasswordRestoreViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email
            ObservableField<String> viewModelEmail = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEmail = viewModel.email;

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {

                    // If the value differs from the stored one, the field notifies its callbacks;
                    // because it is registered under local id 3, that marks bit 0x8 and rebinds
                    // the email text.
                    viewModelEmail.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener recoveryUsernameAttrChanged = new InverseBindingListener() {
        // Same as the email listener, for recoveryUsername into viewModel.login; set() there marks
        // bit 0x40 through local id 6.
        @Override
        public void onChange() {
            // Inverse of viewModel.login.get()
            //         is viewModel.login.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(recoveryUsername);
            // localize variables for thread safety
            // viewModel
            final PasswordRestoreViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.login
            ObservableField<String> viewModelLogin = null;
            // viewModel.login != null
            boolean viewModelLoginJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLogin = viewModel.login;

                viewModelLoginJavaLangObjectNull = (viewModelLogin) != (null);
                if (viewModelLoginJavaLangObjectNull) {

                    viewModelLogin.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits: 0x1 authBar, 0x2 emailError, 0x4 loginError, 0x8 email, 0x10 loginRequestFocus, 0x20
     * canTryRestore, 0x40 login, 0x80 emailRequestFocus, 0x100 view model, 0x200 isLoading, 0x400
     * full rebind. Bits 0x800 to 0x4000 are set only on executeBindings' local copy. Every access
     * is guarded by synchronized(this). It starts at -1, but the constructor's invalidateAll
     * replaces that with 0x400.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pass_recovery_header, 7);
        sViewsWithIds.put(R.id.fragment_signup_agreement, 8);
        sViewsWithIds.put(R.id.password_recover_text_with, 9);
        sViewsWithIds.put(R.id.buy_loading, 10);
    }

    public FragmentPasswordRecoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 11 slots, 0 to 10, which the
        // private constructor then casts to concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentPasswordRecoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local observable ids (0 to 8) routed through onFieldChange.
        super(bindingComponent, root, 9
                , null
                , (ContentLoadingProgressBar) bindings[10]
                , null
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (AppCompatEditText) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextInputLayout) bindings[3]
                , (TextInputLayout) bindings[1]
                , (AppCompatEditText) bindings[2]
                , null
                , null
                , null
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags here and on the views below removes the markers mapBindings used to
        // locate the bound views.
        this.mboundView0.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.passRecoveryButton.setTag(null);
        this.passRecoveryEmail.setTag(null);
        this.recoveryEmailTextInputLayout.setTag(null);
        this.recoveryLoginTextInputLayout.setTag(null);
        this.recoveryUsername.setTag(null);
        setRootTag(root);
        // Schedules the first pass, in which every view is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Pending bits are not lost, because 0x400 is in every mask
            // tested in executeBindings.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any bit is set, that is, until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 76: viewModel variable id
        if (76 == variableId) {
            setViewModel((PasswordRestoreViewModel) variable);
        } else {
            // Any other id is left unset and reported as false so the caller can tell this layout
            // has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PasswordRestoreViewModel ViewModel) {
        // Registers the new model under local id 8 so its property notifications reach
        // onChangeViewModel; a null model leaves nothing observed under that id.
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x100 is in every view-model mask. On the next pass each observable is read
            // again from the new model, and updateRegistration moves each listener onto the new
            // model's fields.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding object itself that its viewModel property (id 76)
        // changed.
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local registration id. A true result means a bit was set and a rebind is
        // requested; false means the notification is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeAuthBar((AuthActionBarBinding) object, fieldId);
            case 1:
                return onChangeViewModelEmailError((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelLoginError((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelEmail((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelLoginRequestFocus((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelCanTryRestore((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelLogin((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelEmailRequestFocus((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeViewModel((PasswordRestoreViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAuthBar(AuthActionBarBinding AuthBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Like the handlers around it, this reacts only to fieldId 0, the all-properties id that an
     * ObservableField's set() reports. For example, emailError.set("x") marks 0x2, and the next
     * pass sees 0x2 & 0x502 != 0 and updates the email error.
     */
    private boolean onChangeViewModelEmailError(ObservableField<String> ViewModelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoginError(ObservableField<String> ViewModelLoginError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmail(ObservableField<String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoginRequestFocus(ObservableBoolean ViewModelLoginRequestFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCanTryRestore(ObservableBoolean ViewModelCanTryRestore, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLogin(ObservableField<String> ViewModelLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmailRequestFocus(ObservableBoolean ViewModelEmailRequestFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(PasswordRestoreViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole model changed and marks 0x100, which refreshes every
        // view-model-driven view. fieldId 37 marks only 0x200. Example: the model notifies
        // property 37, so dirtyFlags is 0x200, and only the 0x700 branch runs, updating the
        // button's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 37) {
            // 37: isLoading property id
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        final PasswordRestoreViewModel viewModel = mViewModel;
        // UiUtils.isPortrait() ? View.GONE : View.VISIBLE
        int uiUtilsIsPortraitViewGONEViewVISIBLE = 0;
        // viewModel.isLoading
        boolean viewModelIsLoading = false;
        // viewModel.emailError.get()
        String viewModelEmailErrorGet = null;
        // viewModel.restoreClick
        View.OnClickListener viewModelRestoreClick = null;
        // viewModel.loginRequestFocus
        ObservableBoolean viewModelLoginRequestFocus = null;
        // viewModel.loginRequestFocus.get()
        boolean viewModelLoginRequestFocusGet = false;
        // viewModel.canTryRestore
        ObservableBoolean viewModelCanTryRestore = null;
        // viewModel.canTryRestore.get()
        boolean viewModelCanTryRestoreGet = false;
        // viewModel.loginError
        ObservableField<String> viewModelLoginError = null;
        // viewModel.login
        ObservableField<String> viewModelLogin = null;
        // viewModel.login.get()
        String viewModelLoginGet = null;
        // viewModel.emailError
        ObservableField<String> viewModelEmailError = null;
        // viewModel.emailRequestFocus
        ObservableBoolean viewModelEmailRequestFocus = null;
        // viewModel.emailRequestFocus.get()
        boolean viewModelEmailRequestFocusGet = false;
        // viewModel.email.get()
        String viewModelEmailGet = null;
        // viewModel.loginError.get()
        String viewModelLoginErrorGet = null;
        // viewModel.email
        ObservableField<String> viewModelEmail = null;
        // viewModel.emailValidator
        TextWatcher viewModelEmailValidator = null;
        // viewModel.actionListener
        TextView.OnEditorActionListener viewModelActionListener = null;
        // viewModel.loginValidator
        TextWatcher viewModelLoginValidator = null;
        // viewModel.isLoading ? View.INVISIBLE : View.VISIBLE
        int viewModelIsLoadingViewINVISIBLEViewVISIBLE = 0;

        // Orientation is read only on a full rebind, so rotating without invalidateAll does not
        // update mboundView5.
        if ((dirtyFlags & 0x400L) != 0) {
            // read UiUtils.isPortrait()
            boolean uiUtilsIsPortrait = UiUtils.isPortrait();
            if ((dirtyFlags & 0x400L) != 0) {
                if (uiUtilsIsPortrait) {
                    // These branch bits go only into the local copy and never reach mDirtyFlags.
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }

            // read UiUtils.isPortrait() ? View.GONE : View.VISIBLE
            uiUtilsIsPortraitViewGONEViewVISIBLE = ((uiUtilsIsPortrait) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x7fe covers bits 0x2 through 0x400, which is every bit except 0x1. Any of them means
        // some view-model value must be read.
        if ((dirtyFlags & 0x7feL) != 0) {

            // Listeners and validators are plain properties, not observables, so they are read
            // only on a full rebind or a new view model.
            if ((dirtyFlags & 0x500L) != 0) {

                if (viewModel != null) {
                    // read viewModel.restoreClick
                    viewModelRestoreClick = viewModel.getRestoreClick();
                    // read viewModel.emailValidator
                    viewModelEmailValidator = viewModel.emailValidator;
                    // read viewModel.actionListener
                    viewModelActionListener = viewModel.getActionListener();
                    // read viewModel.loginValidator
                    viewModelLoginValidator = viewModel.loginValidator;
                }
            }
            // Each block below uses mask 0x500 plus its own bit. It reads the field, re-points its
            // registration, then reads the value. With no view model, the field and value stay
            // null and the registration is cleared.
            if ((dirtyFlags & 0x502L) != 0) {

                if (viewModel != null) {
                    // read viewModel.emailError
                    viewModelEmailError = viewModel.emailError;
                }
                // Registering before reading means a change made after this pass is still
                // observed.
                updateRegistration(1, viewModelEmailError);

                if (viewModelEmailError != null) {
                    // read viewModel.emailError.get()
                    viewModelEmailErrorGet = viewModelEmailError.get();
                }
            }
            if ((dirtyFlags & 0x504L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loginError
                    viewModelLoginError = viewModel.loginError;
                }
                updateRegistration(2, viewModelLoginError);

                if (viewModelLoginError != null) {
                    // read viewModel.loginError.get()
                    viewModelLoginErrorGet = viewModelLoginError.get();
                }
            }
            if ((dirtyFlags & 0x508L) != 0) {

                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.email;
                }
                updateRegistration(3, viewModelEmail);

                if (viewModelEmail != null) {
                    // read viewModel.email.get()
                    viewModelEmailGet = viewModelEmail.get();
                }
            }
            if ((dirtyFlags & 0x510L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loginRequestFocus
                    viewModelLoginRequestFocus = viewModel.loginRequestFocus;
                }
                updateRegistration(4, viewModelLoginRequestFocus);

                if (viewModelLoginRequestFocus != null) {
                    // read viewModel.loginRequestFocus.get()
                    viewModelLoginRequestFocusGet = viewModelLoginRequestFocus.get();
                }
            }
            if ((dirtyFlags & 0x520L) != 0) {

                if (viewModel != null) {
                    // read viewModel.canTryRestore
                    viewModelCanTryRestore = viewModel.canTryRestore;
                }
                updateRegistration(5, viewModelCanTryRestore);

                if (viewModelCanTryRestore != null) {
                    // read viewModel.canTryRestore.get()
                    viewModelCanTryRestoreGet = viewModelCanTryRestore.get();
                }
            }
            if ((dirtyFlags & 0x540L) != 0) {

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
            if ((dirtyFlags & 0x580L) != 0) {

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
            // isLoading comes from a getter rather than an observable. Its changes arrive as
            // property 37 on the view model, which is why its mask adds 0x200 to 0x500.
            if ((dirtyFlags & 0x700L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.getIsLoading();
                }
                if((dirtyFlags & 0x700L) != 0) {
                    if(viewModelIsLoading) {
                            // Like the orientation bits, these only record the branch taken in the
                            // local copy.
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read viewModel.isLoading ? View.INVISIBLE : View.VISIBLE
                    viewModelIsLoadingViewINVISIBLEViewVISIBLE = ((viewModelIsLoading) ? (View.INVISIBLE) : (View.VISIBLE));
            }
        }
        // Watchers are attached only on a full rebind. Replacing the view model does not reattach
        // them; they read mViewModel when they fire.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView5.setVisibility(uiUtilsIsPortraitViewGONEViewVISIBLE);
            TextViewBindingAdapter.setTextWatcher(this.passRecoveryEmail, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, passRecoveryEmailAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.recoveryUsername, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, recoveryUsernameAttrChanged);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            // With no view model or canTryRestore field, the value stays false and the button is
            // disabled.
            this.passRecoveryButton.setEnabled(viewModelCanTryRestoreGet);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            // With a null view model, null listeners and validators are passed here. The same
            // action listener serves both text fields.
            BindingUtils.onClickView(this.passRecoveryButton, viewModelRestoreClick);
            BindingUtils.onTextChanged(this.passRecoveryEmail, viewModelEmailValidator);
            this.passRecoveryEmail.setOnEditorActionListener(viewModelActionListener);
            BindingUtils.onTextChanged(this.recoveryUsername, viewModelLoginValidator);
            this.recoveryUsername.setOnEditorActionListener(viewModelActionListener);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // The button hides while loading and shows otherwise, including when there is no view
            // model.
            this.passRecoveryButton.setVisibility(viewModelIsLoadingViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            // This also runs after the user types, because the inverse listener's set() marks 0x8,
            // so setText receives the text the view already shows.
            BindingUtils.setText(this.passRecoveryEmail, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            BindingUtils.setError(this.recoveryEmailTextInputLayout, viewModelEmailErrorGet);
        }
        if ((dirtyFlags & 0x580L) != 0) {

            // A focus request is re-applied whenever emailRequestFocus notifies, whether or not
            // its value changed.
            BindingUtils.getFocus(this.recoveryEmailTextInputLayout, viewModelEmailRequestFocusGet);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            BindingUtils.setError(this.recoveryLoginTextInputLayout, viewModelLoginErrorGet);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            // Same as the email focus binding, for the login input and bit 0x10.
            BindingUtils.getFocus(this.recoveryLoginTextInputLayout, viewModelLoginRequestFocusGet);
        }
        if ((dirtyFlags & 0x540L) != 0) {

            // Like the email text, this also runs after typing, because
            // recoveryUsernameAttrChanged sets login and marks 0x40.
            BindingUtils.setText(this.recoveryUsername, viewModelLoginGet);
        }
    }
}
