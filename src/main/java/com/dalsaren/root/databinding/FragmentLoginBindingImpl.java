/*
 * Binds a LoginViewModel to the login screen's views: two text fields and their input layouts, the
 * login button, the forgot-password text, and a frame whose visibility depends on
 * UiUtils.isPortrait(). A long bitmask records what is stale. setViewModel, invalidateAll and the
 * change handlers reached through onFieldChange each set bits under a lock, then a rebind is
 * requested. executeBindings takes and clears the mask, re-reads only the view-model fields whose
 * bits are set, re-registers listeners on the observables it read, and pushes the values into the
 * views. The two InverseBindingListener fields carry data the other way, copying user-typed text
 * into the view model's login and password fields, which marks those bits dirty again.
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsaren.root.R;
import com.dalsaren.root.view.bindingutils.BindingUtils;
import com.dalsaren.root.viewmodel.LoginViewModel;

/**
 * The view fields assigned through super(...) belong to FragmentLoginBinding; this class holds
 * only the two containers that have no field there.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    /**
     * No included layouts are bound, so sIncludes stays null and mapBindings relies on tags and
     * the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots after the bound ones.
        // The header goes to index 8 and the progress bar to index 9, which is why mapBindings is
        // asked for 10 slots and bindings[9] is cast to ContentLoadingProgressBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_header, 8);
        sViewsWithIds.put(R.id.buy_loading, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Frame shown or hidden from UiUtils.isPortrait() (GONE in portrait, VISIBLE otherwise); its
     * visibility is only set on a full invalidate.
     */
    @NonNull
    private final FrameLayout mboundView6;
    // listeners
    private InverseBindingListener fragmentLoginPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Runs from the password field's text watcher, which is installed during the
        // full-invalidate pass. It copies the current text into viewModel.password. If the view
        // model or that field is null, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(fragmentLoginPassword);
            // localize variables for thread safety
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel.password
            ObservableField<String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPasswordJavaLangObjectNull = (viewModel.password) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword = viewModel.password;

                    // When the value differs, ObservableField.set notifies its callback. That
                    // reaches onChangeViewModelPassword and sets 0x10, so the next pass sends the
                    // same text back through BindingUtils.setText.
                    viewModelPassword.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirror of the password listener, for the username field and viewModel.login.
     */
    private InverseBindingListener fragmentLoginUsernameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.login
            //         is viewModel.login.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(fragmentLoginUsername);
            // localize variables for thread safety
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel.login
            ObservableField<String> viewModelLogin = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.login != null
            boolean viewModelLoginJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLoginJavaLangObjectNull = (viewModel.login) != (null);
                if (viewModelLoginJavaLangObjectNull) {




                    viewModelLogin = viewModel.login;

                    // A changed value raises bit 0x40 through onChangeViewModelLogin, so the 0x540
                    // block pushes it back into the username field.
                    viewModelLogin.set(((String) (callbackArg_0)));
                }
            }
        }
    };

    // Dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root is scanned into 10 slots: 0 to 7 hold the layout's bound views, 8 and 9 the
        // id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots this binding can register, numbered 0 to 8 in
        // onFieldChange. The nulls fill base-class view fields that get no view here.
        super(bindingComponent, root, 9
            , null
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[9]
            , null
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , null
            , null
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , null
            , null
            , (android.widget.TextView) bindings[5]
            , null
            , null
            , null
            , null
            , null
            );
        // The tags used to find bound views are cleared once the views are captured; setRootTag
        // then links the root view to this binding.
        this.fragmentLoginPassword.setTag(null);
        this.fragmentLoginUsername.setTag(null);
        this.loginButton.setTag(null);
        this.loginPasswordTextInputLayout.setTag(null);
        this.loginUsernameTextInputLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvForgotPassword.setTag(null);
        setRootTag(root);
        // Sets 0x400 and schedules the first bind. That is the only kind of pass that reads
        // isPortrait and installs the two-way text watchers.
        invalidateAll();
    }

    /**
     * Assigns the mask rather than ORing into it. Every read and apply mask (0x500, 0x502, 0x700
     * and the rest) contains 0x400, so the next pass recomputes and reapplies every binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including one raised by a change callback since the last pass, means
     * executeBindings still has work to do.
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
     * Only variable id 76 is recognised, and it is routed to setViewModel. Any other id leaves the
     * binding untouched and returns false, so the caller knows the value was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (76 == variableId) {
            setViewModel((com.dalsaren.root.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the model in slot 8 so its property changes reach onChangeViewModel, then sets
     * 0x100. Worked case: a pass with dirtyFlags 0x100 skips the 0x400 block, so there is no
     * isPortrait read and no watcher install. It does enter 0x7fe, and every per-field mask
     * contains 0x100, so all fields are re-read and re-registered against the new model. A null
     * model gives null texts and listeners, a disabled button and VISIBLE for it.
     */
    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding that variable 76 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    /**
     * Sends a change from the observable registered in a slot to the handler that sets that slot's
     * bit; the slot numbers match the updateRegistration calls. A false result, including for an
     * unknown slot, means the change needs no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAuthBar((com.dalsaren.root.databinding.AuthActionBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelLoginError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCanTryLogin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelPasswordRequestFocus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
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
    private boolean onChangeAuthBar(com.dalsaren.root.databinding.AuthActionBarBinding AuthBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each single-observable handler reacts only to fieldId 0, the whole-object change that
     * ObservableField and ObservableBoolean send from set(). It ORs in its own bit, so several
     * changes that arrive before the pass add up to one rebind.
     */
    private boolean onChangeViewModelLoginError(androidx.databinding.ObservableField<java.lang.String> ViewModelLoginError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanTryLogin(androidx.databinding.ObservableBoolean ViewModelCanTryLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordRequestFocus(androidx.databinding.ObservableBoolean ViewModelPasswordRequestFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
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
     * Handles both a whole-object change (fieldId 0, which marks the same bit as setViewModel) and
     * the single property id 37.
     */
    private boolean onChangeViewModel(com.dalsaren.root.viewmodel.LoginViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 37) {
            // Setting only 0x200 narrows the next pass. The 0x7fe guard matches, but among the
            // read blocks only 0x700 contains 0x200. So only getIsLoading is re-read, and only the
            // login button's visibility is reapplied.
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. It first reads values for every group whose mask overlaps the snapshot,
     * then applies them to views. All reads go through the single local viewModel reference taken
     * at the start, so a concurrent setViewModel cannot mix two models in one pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared under the lock before any reading. A change that arrives
        // mid-pass then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ViewModelCanTryLogin1 = false;
        android.widget.TextView.OnEditorActionListener ViewModelActionListener = null;
        android.view.View.OnClickListener viewModelRestorePasswordClick = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelPassError = null;
        java.lang.String viewModelLoginCaption = null;
        androidx.databinding.ObservableBoolean ViewModelPasswordRequestFocus = null;
        boolean ViewModelIsLoading = false;
        int UiUtilsIsPortraitViewGONEViewVISIBLE = 0;
        int ViewModelIsLoadingViewINVISIBLEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> ViewModelLogin = null;
        boolean UiUtilsIsPortrait = false;
        androidx.databinding.ObservableField<java.lang.String> ViewModelLoginError = null;
        boolean ViewModelLoginRequestFocus1 = false;
        android.view.View.OnClickListener viewModelLoginClick = null;
        androidx.databinding.ObservableBoolean ViewModelCanTryLogin = null;
        android.graphics.Typeface viewModelLoginTypeface = null;
        boolean ViewModelPasswordRequestFocus1 = false;
        android.text.TextWatcher viewModelLoginValidator = null;
        android.text.TextWatcher viewModelPasswordValidator = null;
        androidx.databinding.ObservableBoolean ViewModelLoginRequestFocus = null;
        java.lang.String ViewModelPassError1 = null;
        com.dalsaren.root.viewmodel.LoginViewModel viewModel = mViewModel;
        java.lang.String ViewModelLoginError1 = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelPassword = null;
        java.lang.String ViewModelPassword1 = null;
        java.lang.String ViewModelLogin1 = null;

        // Orientation is sampled only on a full invalidate; later view-model changes never
        // re-check it.
        if ((dirtyFlags & 0x400L) != 0) {

                // read UiUtils.isPortrait()
                UiUtilsIsPortrait = com.dalsaren.root.utils.UiUtils.isPortrait();
            if((dirtyFlags & 0x400L) != 0) {
                if(UiUtilsIsPortrait) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read UiUtils.isPortrait() ? View.GONE : View.VISIBLE
                UiUtilsIsPortraitViewGONEViewVISIBLE = ((UiUtilsIsPortrait) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x7fe covers bits 1 to 10, that is every view-model bit plus invalidateAll.
        if ((dirtyFlags & 0x7feL) != 0) {


            // These plain, non-observable properties (listeners, validators, typeface, caption)
            // are read only when the model is replaced or on a full invalidate. Later changes to
            // them reach the views only after one of those.
            if ((dirtyFlags & 0x500L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginTypeface
                        viewModelLoginTypeface = viewModel.loginTypeface;
                        // read viewModel::RestorePasswordClick
                        viewModelRestorePasswordClick = viewModel.getRestorePasswordClick();
                        // read viewModel::LoginClick
                        viewModelLoginClick = viewModel.getLoginClick();
                        // read viewModel::ActionListener
                        ViewModelActionListener = viewModel.getActionListener();
                        // read viewModel.loginValidator
                        viewModelLoginValidator = viewModel.loginValidator;
                        // read viewModel.passwordValidator
                        viewModelPasswordValidator = viewModel.passwordValidator;
                        // read viewModel.loginCaption
                        viewModelLoginCaption = viewModel.getLoginCaption();
                    }
            }
            if ((dirtyFlags & 0x502L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.loginError
                        ViewModelLoginError = viewModel.loginError;
                    }
                    // updateRegistration runs even when the field is null. This replaces or
                    // removes the listener that slot 1 held on the previous model's observable.
                    updateRegistration(1, ViewModelLoginError);


                    // A missing observable leaves the error text null, which is what setError
                    // receives below.
                    if (ViewModelLoginError != null) {
                        // read viewModel.loginError.get()
                        ViewModelLoginError1 = ViewModelLoginError.get();
                    }
            }
            if ((dirtyFlags & 0x504L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.canTryLogin
                        ViewModelCanTryLogin = viewModel.canTryLogin;
                    }
                    updateRegistration(2, ViewModelCanTryLogin);


                    // A null canTryLogin falls back to false, so the login button ends up
                    // disabled.
                    if (ViewModelCanTryLogin != null) {
                        // read viewModel.canTryLogin.get()
                        ViewModelCanTryLogin1 = ViewModelCanTryLogin.get();
                    }
            }
            if ((dirtyFlags & 0x508L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.passwordRequestFocus
                        ViewModelPasswordRequestFocus = viewModel.passwordRequestFocus;
                    }
                    updateRegistration(3, ViewModelPasswordRequestFocus);


                    if (ViewModelPasswordRequestFocus != null) {
                        // read viewModel.passwordRequestFocus.get()
                        ViewModelPasswordRequestFocus1 = ViewModelPasswordRequestFocus.get();
                    }
            }
            // Example: getIsLoading() true makes the button INVISIBLE, which keeps its space in
            // the layout; false makes it VISIBLE.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        ViewModelIsLoading = viewModel.getIsLoading();
                    }
                if((dirtyFlags & 0x700L) != 0) {
                    if(ViewModelIsLoading) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read viewModel.isLoading ? View.INVISIBLE : View.VISIBLE
                    ViewModelIsLoadingViewINVISIBLEViewVISIBLE = ((ViewModelIsLoading) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // Password text uses slot 4 and bit 0x10; a null field leaves the text to set as null.
            if ((dirtyFlags & 0x510L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.password
                        ViewModelPassword = viewModel.password;
                    }
                    updateRegistration(4, ViewModelPassword);


                    if (ViewModelPassword != null) {
                        // read viewModel.password.get()
                        ViewModelPassword1 = ViewModelPassword.get();
                    }
            }
            if ((dirtyFlags & 0x520L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.loginRequestFocus
                        ViewModelLoginRequestFocus = viewModel.loginRequestFocus;
                    }
                    updateRegistration(5, ViewModelLoginRequestFocus);


                    if (ViewModelLoginRequestFocus != null) {
                        // read viewModel.loginRequestFocus.get()
                        ViewModelLoginRequestFocus1 = ViewModelLoginRequestFocus.get();
                    }
            }
            // Username text uses slot 6 and bit 0x40, the bit that the username inverse listener
            // indirectly raises.
            if ((dirtyFlags & 0x540L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.login
                        ViewModelLogin = viewModel.login;
                    }
                    updateRegistration(6, ViewModelLogin);


                    if (ViewModelLogin != null) {
                        // read viewModel.login.get()
                        ViewModelLogin1 = ViewModelLogin.get();
                    }
            }
            // Password error uses slot 7 and bit 0x80 and is applied to the password input layout
            // below.
            if ((dirtyFlags & 0x580L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.passError
                        ViewModelPassError = viewModel.passError;
                    }
                    updateRegistration(7, ViewModelPassError);


                    if (ViewModelPassError != null) {
                        // read viewModel.passError.get()
                        ViewModelPassError1 = ViewModelPassError.get();
                    }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x500L) != 0) {

            // Validators, the editor-action listener, click handlers, typeface and hint are
            // rebound together because they all come from the 0x500 read block.
            BindingUtils.onTextChanged(this.fragmentLoginPassword, (android.text.TextWatcher)viewModelPasswordValidator);
            // The editor-action listener goes only on the password field, not the username field.
            this.fragmentLoginPassword.setOnEditorActionListener(ViewModelActionListener);
            com.dalsaren.root.view.bindingutils.BindingUtils.onTextChanged(this.fragmentLoginUsername, (android.text.TextWatcher)viewModelLoginValidator);
            com.dalsaren.root.view.bindingutils.BindingUtils.onClickView(this.loginButton, (android.view.View.OnClickListener)viewModelLoginClick);
            this.loginPasswordTextInputLayout.setTypeface((android.graphics.Typeface)viewModelLoginTypeface);
            // The caption becomes the username layout's hint; the typeface is shared by both
            // layouts.
            this.loginUsernameTextInputLayout.setHint(viewModelLoginCaption);
            this.loginUsernameTextInputLayout.setTypeface((android.graphics.Typeface)viewModelLoginTypeface);
            com.dalsaren.root.view.bindingutils.BindingUtils.onClickView(this.tvForgotPassword, (android.view.View.OnClickListener)viewModelRestorePasswordClick);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.setText(this.fragmentLoginPassword, ViewModelPassword1);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // The two-way watchers are attached only on a full-invalidate pass and call the
            // InverseBindingListener fields. From then on, user edits flow into viewModel.password
            // and viewModel.login.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentLoginPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentLoginPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentLoginUsername, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentLoginUsernameandroidTextAttrChanged);
            // Applies the GONE or VISIBLE value computed in the orientation block.
            this.mboundView6.setVisibility(((int) UiUtilsIsPortraitViewGONEViewVISIBLE));
        }
        if ((dirtyFlags & 0x540L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.setText(this.fragmentLoginUsername, ViewModelLogin1);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            // The enabled state follows canTryLogin alone; the isLoading block sets the button's
            // visibility separately.
            this.loginButton.setEnabled(ViewModelCanTryLogin1);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.loginButton.setVisibility(((int) ViewModelIsLoadingViewINVISIBLEViewVISIBLE));
        }
        if ((dirtyFlags & 0x580L) != 0) {

            // setError receives null when passError is missing or holds no value.
            com.dalsaren.root.view.bindingutils.BindingUtils.setError(this.loginPasswordTextInputLayout, ViewModelPassError1);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            // getFocus receives the current request flag, which is false when the observable is
            // missing.
            com.dalsaren.root.view.bindingutils.BindingUtils.getFocus(this.loginPasswordTextInputLayout, ViewModelPasswordRequestFocus1);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.setError(this.loginUsernameTextInputLayout, ViewModelLoginError1);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            // The username focus request goes to its input layout the same way, from slot 5 and
            // bit 0x20.
            com.dalsaren.root.view.bindingutils.BindingUtils.getFocus(this.loginUsernameTextInputLayout, ViewModelLoginRequestFocus1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): authBar
        flag 1 (0x2L): viewModel.loginError
        flag 2 (0x4L): viewModel.canTryLogin
        flag 3 (0x8L): viewModel.passwordRequestFocus
        flag 4 (0x10L): viewModel.password
        flag 5 (0x20L): viewModel.loginRequestFocus
        flag 6 (0x40L): viewModel.login
        flag 7 (0x80L): viewModel.passError
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): viewModel.isLoading
        flag 10 (0x400L): invalidateAll
        flag 11 (0x800L): !UiUtils.isPortrait
        flag 12 (0x1000L): UiUtils.isPortrait
        flag 13 (0x2000L): !viewModel.isLoading
        flag 14 (0x4000L): viewModel.isLoading
    flag mapping end*/
}
