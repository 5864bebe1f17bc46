/*
 * Binds the login form views of a layout to a LoginViewModel and to an included auth action bar
 * binding, in both directions for the username and password text. Observable fields of the view
 * model are registered under local ids 0 to 8. When one changes, onFieldChange sets that id's bit
 * in mDirtyFlags, and executeBindings later takes a snapshot of the bits and updates only the
 * views whose masks match. Text typed into the two edit fields flows back through the inverse
 * listeners into the view model's login and password fields. The constructor must end with
 * invalidateAll so the first pass runs every block, including the one-time text watcher setup.
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;

/**
 * Each bit of mDirtyFlags follows the list above it: bit n (value 1 << n) stands for local id n,
 * so 0x100 marks a new view model, and 0x200 marks a full rebind requested through invalidateAll.
 */
public class FragmentLoginBindingSw600dpImpl extends FragmentLoginBinding  {

    /**
     * Describes the one included layout: slot 0 (the root) holds an auth_action_bar include, and
     * its binding lands in bindings slot 10.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 15 to match the number of binding slots passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"auth_action_bar"},
            new int[] {10},
            new int[] {R.layout.auth_action_bar});
        // Views with no binding expressions are found by their resource id and put into slots 11
        // to 14, which the constructor hands on as the card, scroll view, caption and header
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 11);
        sViewsWithIds.put(R.id.scrollView, 12);
        sViewsWithIds.put(R.id.tv_text_caption, 13);
        sViewsWithIds.put(R.id.tv_header_text, 14);
    }
    // views
    private final androidx.percentlayout.widget.PercentRelativeLayout rootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener fragmentLoginPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the password edit text changes and copies its current text into
        // viewModel.password. If there is no view model, or its password field is null, the typed
        // text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentLoginPassword);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull1 = false;
            // viewModel
            com.dalsaren.root.viewmodel.LoginViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull1 = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull1) {




                    // When the value changes, the field's registered callback marks bit 0x8, so
                    // the next pass writes it back to the edit text through BindingUtils.setText.
                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the password listener, for the username edit text and viewModel.login; a
     * change stored there later marks bit 0x40.
     */
    private InverseBindingListener fragmentLoginUsernameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.login.get()
            //         is viewModel.login.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentLoginUsername);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.login
            androidx.databinding.ObservableField<java.lang.String> viewModelLogin = null;
            // viewModel
            com.dalsaren.root.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel.login != null
            boolean viewModelLoginJavaLangObjectNull1 = false;


            // mViewModel is read each time the listener fires, so a view model set after the
            // watchers were installed still receives the text.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLogin = viewModel.login;

                viewModelLoginJavaLangObjectNull1 = (viewModelLogin) != (null);
                if (viewModelLoginJavaLangObjectNull1) {




                    viewModelLogin.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Structure of Data Binds
    // 1 = loginError
    // 2 = passwordRequestFocus
    // 3 = password
    // 4 = authBarViewModel
    // 5 = loginRequestFocus
    // 6 = login
    // 7 = passError
    // 8 = viewModel
    // 0 = authBar
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills 15 slots: tagged views at indexes 0 to 9, the
     * included binding at 10 and the id-mapped views at 11 to 14.
     */
    public FragmentLoginBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local observable ids (0 to 8) that onFieldChange handles; null is
        // passed for slots that have no view in this binding.
        super(bindingComponent, root, 9
            , (com.dalsaren.root.databinding.AuthActionBarBinding) bindings[10]
            , null
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , null
            , null
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , null
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , null
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags that were only needed to locate these views during mapping.
        this.fragmentLoginPassword.setTag(null);
        this.fragmentLoginUsername.setTag(null);
        this.ivFacebook.setTag(null);
        this.ivGoogle.setTag(null);
        this.loginPasswordTextInputLayout.setTag(null);
        this.loginUsernameTextInputLayout.setTag(null);
        this.rootLayout = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvForgotPassword.setTag(null);
        this.tvLoginFacebook.setTag(null);
        this.tvLoginGoogle.setTag(null);
        // Stores this binding on the root view before the first rebind is scheduled.
        setRootTag(root);
        // mDirtyFlags starts at -1 (every bit set); invalidateAll replaces that with 0x200 and
        // schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing is enough, because every mask tested in executeBindings
        // includes 0x200, so this one bit forces every block to run. The lock keeps this write
        // from interleaving with the |= updates in the change handlers.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // The included auth bar keeps its own flags, so it has to be invalidated separately.
        authBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any bit is still set here or the included binding has work of its own.
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 76 is the only variable id this binding accepts; any other id returns false, so the
        // caller knows the variable was not set.
        if (76 == variableId) {
            setViewModel((com.dalsaren.root.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsaren.root.viewmodel.LoginViewModel ViewModel) {
        // Moves the observer for local id 8 from the old view model to the new one before storing
        // it, so later changes of the new object reach onChangeViewModel.
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 appears in every value mask except the one-time 0x200 block, so a new view
            // model re-reads every field, listener and validator.
            mDirtyFlags |= 0x100L;
        }
        // Notifies property listeners of this binding with the same id that setVariable accepts,
        // then schedules a pass.
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included auth bar follows the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        authBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, and each case casts the object to
        // the type registered under that id. The return value tells the caller whether a rebind is
        // needed; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAuthBar((com.dalsaren.root.databinding.AuthActionBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelLoginError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPasswordRequestFocus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelAuthBarViewModel((com.dalsaren.root.viewmodel.AuthBarViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelLoginRequestFocus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelLogin((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelPassError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModel((com.dalsaren.root.viewmodel.LoginViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to field id 0 and sets the bit matching its local id: 1 maps
     * to 0x2, 2 to 0x4, and so on up to 8, which maps to 0x100. Any other field id returns false
     * and leaves the flags alone.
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
    private boolean onChangeViewModelLoginError(androidx.databinding.ObservableField<java.lang.String> ViewModelLoginError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordRequestFocus(androidx.databinding.ObservableBoolean ViewModelPasswordRequestFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthBarViewModel(com.dalsaren.root.viewmodel.AuthBarViewModel ViewModelAuthBarViewModel, int fieldId) {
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
    private boolean onChangeViewModelPassError(androidx.databinding.ObservableField<java.lang.String> ViewModelPassError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the same 0x100 bit as setViewModel, so a field-0 notification from the view model
     * re-reads everything, just as assigning a new one would.
     */
    private boolean onChangeViewModel(com.dalsaren.root.viewmodel.LoginViewModel ViewModel, int fieldId) {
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
        // Flags are copied and cleared in one locked step. A change that arrives while the views
        // are being updated sets a fresh bit and is handled by the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, false) are what the views receive when the view model or one of
        // its fields is null.
        java.lang.String viewModelPassError = null;
        android.graphics.Typeface viewModelLoginTypeface = null;
        boolean viewModelLoginRequestFocus = false;
        java.lang.String viewModelLoginError = null;
        com.dalsaren.root.viewmodel.AuthBarViewModel viewModelAuthBarViewModel = null;
        java.lang.String viewModelLogin = null;
        android.view.View.OnClickListener viewModelGetLoginFacebookClick = null;
        android.view.View.OnClickListener viewModelGetRestorePasswordClick = null;
        android.view.View.OnClickListener viewModelGetLoginGoogleClick = null;
        java.lang.String viewModelGetLoginCaption = null;
        boolean viewModelPasswordRequestFocus = false;
        java.lang.String viewModelPassword = null;
        com.dalsaren.root.viewmodel.LoginViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelGetSignUpClick = null;
        android.widget.TextView.OnEditorActionListener viewModelGetActionListener = null;
        android.text.TextWatcher viewModelLoginValidator = null;
        android.text.TextWatcher viewModelPasswordValidator = null;

        // Masks combine the field's own bit with 0x100 and 0x200. For example, a passError change
        // sets 0x80, and 0x80 & 0x380 is non-zero, so this block runs, while 0x80 & 0x308 is zero,
        // so the password text block does not.
        if ((dirtyFlags & 0x380L) != 0) {

                androidx.databinding.ObservableField<java.lang.String> viewModelPassErrorField = null;
                if (viewModel != null) {
                    // read viewModel.passError
                    viewModelPassErrorField = viewModel.passError;
                }
                // Re-registering on each pass lets a replaced ObservableField instance be observed
                // under the same id, in place of the old one.
                updateRegistration(7, viewModelPassErrorField);


                if (viewModelPassErrorField != null) {
                    // read viewModel.passError.get()
                    viewModelPassError = viewModelPassErrorField.get();
                }
        }
        // Listeners, validators, typeface and caption are plain reads with no observer, so they
        // are refreshed only when the view model changes or a full rebind runs.
        if ((dirtyFlags & 0x300L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loginTypeface
                    viewModelLoginTypeface = viewModel.loginTypeface;
                    // read viewModel.getLoginFacebookClick()
                    viewModelGetLoginFacebookClick = viewModel.getLoginFacebookClick();
                    // read viewModel.getRestorePasswordClick()
                    viewModelGetRestorePasswordClick = viewModel.getRestorePasswordClick();
                    // read viewModel.getLoginGoogleClick()
                    viewModelGetLoginGoogleClick = viewModel.getLoginGoogleClick();
                    // read viewModel.getActionListener()
                    viewModelGetActionListener = viewModel.getActionListener();
                    // read viewModel.loginValidator
                    viewModelLoginValidator = viewModel.loginValidator;
                    // read viewModel.getSignUpClick()
                    viewModelGetSignUpClick = viewModel.getSignUpClick();
                    // read viewModel.passwordValidator
                    viewModelPasswordValidator = viewModel.passwordValidator;
                    // read viewModel.getLoginCaption()
                    viewModelGetLoginCaption = viewModel.getLoginCaption();
                }
        }
        // Focus requests come from ObservableBoolean fields; a null field leaves the value false,
        // which is still passed to BindingUtils.getFocus.
        if ((dirtyFlags & 0x304L) != 0) {

                androidx.databinding.ObservableBoolean viewModelPasswordRequestFocusField = null;
                if (viewModel != null) {
                    // read viewModel.passwordRequestFocus
                    viewModelPasswordRequestFocusField = viewModel.passwordRequestFocus;
                }
                updateRegistration(2, viewModelPasswordRequestFocusField);


                if (viewModelPasswordRequestFocusField != null) {
                    // read viewModel.passwordRequestFocus.get()
                    viewModelPasswordRequestFocus = viewModelPasswordRequestFocusField.get();
                }
        }
        if ((dirtyFlags & 0x340L) != 0) {

                androidx.databinding.ObservableField<java.lang.String> viewModelLoginField = null;
                if (viewModel != null) {
                    // read viewModel.login
                    viewModelLoginField = viewModel.login;
                }
                updateRegistration(6, viewModelLoginField);


                if (viewModelLoginField != null) {
                    // read viewModel.login.get()
                    viewModelLogin = viewModelLoginField.get();
                }
        }
        // authBarViewModel is observed under id 4 but is only handed to the included binding,
        // which reads its contents itself.
        if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    // read viewModel.authBarViewModel
                    viewModelAuthBarViewModel = viewModel.authBarViewModel;
                }
                updateRegistration(4, viewModelAuthBarViewModel);
        }
        if ((dirtyFlags & 0x302L) != 0) {

                androidx.databinding.ObservableField<java.lang.String> viewModelLoginErrorField = null;
                if (viewModel != null) {
                    // read viewModel.loginError
                    viewModelLoginErrorField = viewModel.loginError;
                }
                updateRegistration(1, viewModelLoginErrorField);


                if (viewModelLoginErrorField != null) {
                    // read viewModel.loginError.get()
                    viewModelLoginError = viewModelLoginErrorField.get();
                }
        }
        if ((dirtyFlags & 0x308L) != 0) {

                androidx.databinding.ObservableField<java.lang.String> viewModelPasswordField = null;
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPasswordField = viewModel.password;
                }
                updateRegistration(3, viewModelPasswordField);


                if (viewModelPasswordField != null) {
                    // read viewModel.password.get()
                    viewModelPassword = viewModelPasswordField.get();
                }
        }
        if ((dirtyFlags & 0x320L) != 0) {

                androidx.databinding.ObservableBoolean viewModelLoginRequestFocusField = null;
                if (viewModel != null) {
                    // read viewModel.loginRequestFocus
                    viewModelLoginRequestFocusField = viewModel.loginRequestFocus;
                }
                updateRegistration(5, viewModelLoginRequestFocusField);


                if (viewModelLoginRequestFocusField != null) {
                    // read viewModel.loginRequestFocus.get()
                    viewModelLoginRequestFocus = viewModelLoginRequestFocusField.get();
                }
        }
        // Writes to views start here, after all reads, and each block uses the same mask as the
        // read that produced its value.
        if ((dirtyFlags & 0x310L) != 0) {

            this.authBar.setViewModel(viewModelAuthBarViewModel);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.onTextChanged(this.fragmentLoginPassword, viewModelPasswordValidator);
            this.fragmentLoginPassword.setOnEditorActionListener(viewModelGetActionListener);
            com.dalsaren.root.view.bindingutils.BindingUtils.onTextChanged(this.fragmentLoginUsername, viewModelLoginValidator);
            com.dalsaren.root.view.bindingutils.BindingUtils.onClickView(this.ivFacebook, viewModelGetSignUpClick);
            com.dalsaren.root.view.bindingutils.BindingUtils.onClickView(this.ivGoogle, viewModelGetSignUpClick);
            this.loginPasswordTextInputLayout.setTypeface(viewModelLoginTypeface);
            this.loginUsernameTextInputLayout.setHint(viewModelGetLoginCaption);
            this.loginUsernameTextInputLayout.setTypeface(viewModelLoginTypeface);
            com.dalsaren.root.view.bindingutils.BindingUtils.onClickView(this.tvForgotPassword, viewModelGetRestorePasswordClick);
            com.dalsaren.root.view.bindingutils.BindingUtils.onClickView(this.tvLoginFacebook, viewModelGetLoginFacebookClick);
            com.dalsaren.root.view.bindingutils.BindingUtils.onClickView(this.tvLoginGoogle, viewModelGetLoginGoogleClick);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.setText(this.fragmentLoginPassword, viewModelPassword);
        }
        // The text watchers are installed only on a full rebind, since 0x200 is set only by
        // invalidateAll; a new view model does not reinstall them.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentLoginPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentLoginPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentLoginUsername, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentLoginUsernameandroidTextAttrChanged);
        }
        // Username and password text are written only when their own field, the view model or a
        // full rebind is flagged, so a change to an error or focus field leaves the text alone.
        if ((dirtyFlags & 0x340L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.setText(this.fragmentLoginUsername, viewModelLogin);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.setError(this.loginPasswordTextInputLayout, viewModelPassError);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.getFocus(this.loginPasswordTextInputLayout, viewModelPasswordRequestFocus);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.setError(this.loginUsernameTextInputLayout, viewModelLoginError);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.getFocus(this.loginUsernameTextInputLayout, viewModelLoginRequestFocus);
        }
        // Runs the included auth bar's pending bindings last, after its view model was set above.
        executeBindingsOn(authBar);
    }
}
