/*
 * Binds the login form layout to a LoginViewModel. It covers the username and password fields,
 * their error and focus states, the typeface, hint, click and editor listeners, and an included
 * auth action bar that receives the model's auth bar view model. Each observable the form reads is
 * registered in a numbered slot, and a change in slot n sets bit n of mDirtyFlags; setViewModel
 * sets bit 8 and invalidateAll sets bit 9. requestRebind later runs executeBindings, which takes
 * and clears those bits, re-reads only the affected values and pushes them to the views. Two
 * inverse listeners carry text typed into the fields back into the model's login and password
 * fields, and every read or write of mDirtyFlags happens inside synchronized(this).
 */
package com.dalsaren.root.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.dalsaren.root.R;
import com.dalsaren.root.view.bindingutils.BindingUtils;

public class FragmentLoginBindingSw600dpPortImpl extends FragmentLoginBinding  {

    /**
     * Holds a single include at the root view (index 0): auth_action_bar, whose binding is placed
     * at bindings[10].
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 14 matches the array length passed to mapBindings: indices 0 to 9 are tagged
        // bound views, 10 is the include, and 11 to 13 are views found only by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"auth_action_bar"},
            new int[] {10},
            new int[] {R.layout.auth_action_bar});
        // Maps the ids of views that have no bindings but are still exposed as fields to their
        // slot in the bindings array: card at 11, scrollView at 12 and the caption at 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card, 11);
        sViewsWithIds.put(R.id.scrollView, 12);
        sViewsWithIds.put(R.id.tv_login_caption, 13);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener fragmentLoginPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Runs whenever the password field's text changes; the watcher is attached in
        // executeBindings on a full pass. It reads the current text and writes it into
        // viewModel.password. If mViewModel or its password field is null, the typed text is
        // dropped and the model stays unchanged. mViewModel is read once into a local so the null
        // checks and the write use the same reference.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentLoginPassword);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel
            com.dalsaren.root.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    // When the field notifies its callbacks, slot 3 is registered on it, so bit
                    // 0x8 becomes dirty and a later pass pushes the value to the view through
                    // BindingUtils.setText.
                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener fragmentLoginUsernameandroidTextAttrChanged = new InverseBindingListener() {
        // Mirrors the password listener for the username field and viewModel.login; a null model
        // or a null login field drops the text.
        @Override
        public void onChange() {
            // Inverse of viewModel.login.get()
            //         is viewModel.login.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentLoginUsername);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.login
            androidx.databinding.ObservableField<java.lang.String> viewModelLogin = null;
            // viewModel
            com.dalsaren.root.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel.login != null
            boolean viewModelLoginJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLogin = viewModel.login;

                viewModelLoginJavaLangObjectNull = (viewModelLogin) != (null);
                if (viewModelLoginJavaLangObjectNull) {




                    // Slot 6 is registered on this field, so a notification from it marks bit 0x40
                    // dirty.
                    viewModelLogin.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree and fills a 14-slot array using sIncludes and
     * sViewsWithIds; the private constructor then hands those slots to the base class.
     */
    public FragmentLoginBindingSw600dpPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingSw600dpPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots, matching cases 0 to 8 of onFieldChange;
        // positions passed as null receive no view from this layout.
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
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , null
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , null
            );
        // Clears the tags that mapBindings used to locate the bound views, leaving those tags free
        // for other use.
        this.fragmentLoginPassword.setTag(null);
        this.fragmentLoginUsername.setTag(null);
        this.ivFacebook.setTag(null);
        this.ivGoogle.setTag(null);
        this.loginPasswordTextInputLayout.setTag(null);
        this.loginUsernameTextInputLayout.setTag(null);
        this.prlParent.setTag(null);
        this.tvForgotPassword.setTag(null);
        this.tvLoginFacebook.setTag(null);
        this.tvLoginGoogle.setTag(null);
        // Links the root view to this binding instance.
        setRootTag(root);
        // Starts with a full pass, so every view receives the model's values on the first
        // executeBindings.
        invalidateAll();
    }

    /**
     * Sets only bit 9 (0x200), and every mask in executeBindings includes that bit, so the next
     * pass re-reads and rewrites everything. Assigning instead of OR-ing drops other pending bits,
     * which loses nothing because 0x200 covers them all. It also invalidates the included auth bar
     * and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        authBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local bit is set or the included auth bar still has unbound
     * changes.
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
        return false;
    }

    /**
     * Accepts only variable id 76, the same id setViewModel reports through notifyPropertyChanged.
     * The value is cast to LoginViewModel, so a non-null object of another type throws
     * ClassCastException. Any other id returns false with no side effects.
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
     * Registers the new model in slot 8, which replaces any earlier registration, then stores it,
     * sets bit 8 and schedules a rebind. Bit 8 is part of every model mask (0x300 and 0x302
     * through 0x380), so the next pass re-reads everything from the new model. For example, 0x100
     * & 0x308 != 0, so the password field is re-read and re-registered.
     */
    @Override
    public void setViewModel(@Nullable com.dalsaren.root.viewmodel.LoginViewModel ViewModel) {
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included auth bar so both bindings observe under the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        authBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change notification by the slot it was registered under; slot n corresponds to
     * dirty bit 1 << n. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
     * Each slot handler reacts only to fieldId 0, a change of the whole object, by setting its
     * slot's bit and returning true. A notification about a single property returns false and
     * marks nothing.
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
     * For the model itself only whole-object notifications count, so plain model fields such as
     * loginTypeface are re-read only after setViewModel, invalidateAll or such a notification.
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
        long dirtyFlags = 0;
        // The dirty bits are taken and cleared under the lock. A change that arrives while views
        // are being updated therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.loginTypeface
        android.graphics.Typeface viewModelLoginTypeface = null;
        // viewModel.getLoginFacebookClick()
        android.view.View.OnClickListener viewModelGetLoginFacebookClick = null;
        // viewModel.getRestorePasswordClick()
        android.view.View.OnClickListener viewModelGetRestorePasswordClick = null;
        // viewModel.getLoginGoogleClick()
        android.view.View.OnClickListener viewModelGetLoginGoogleClick = null;
        // viewModel.getActionListener()
        android.widget.TextView.OnEditorActionListener viewModelGetActionListener = null;
        // viewModel.loginValidator
        android.text.TextWatcher viewModelLoginValidator = null;
        // viewModel.getSignUpClick()
        android.view.View.OnClickListener viewModelGetSignUpClick = null;
        // viewModel.passwordValidator
        android.text.TextWatcher viewModelPasswordValidator = null;
        // viewModel.getLoginCaption()
        java.lang.String viewModelGetLoginCaption = null;
        // viewModel.loginError
        androidx.databinding.ObservableField<java.lang.String> viewModelLoginError = null;
        // viewModel.loginError.get()
        java.lang.String viewModelLoginErrorGet = null;
        // viewModel.passwordRequestFocus
        androidx.databinding.ObservableBoolean viewModelPasswordRequestFocus = null;
        // viewModel.passwordRequestFocus.get()
        boolean viewModelPasswordRequestFocusGet = false;
        // viewModel.password
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        // viewModel.password.get()
        java.lang.String viewModelPasswordGet = null;
        // viewModel.authBarViewModel
        com.dalsaren.root.viewmodel.AuthBarViewModel viewModelAuthBarViewModel = null;
        // viewModel.loginRequestFocus
        androidx.databinding.ObservableBoolean viewModelLoginRequestFocus = null;
        // viewModel.loginRequestFocus.get()
        boolean viewModelLoginRequestFocusGet = false;
        // viewModel.login
        androidx.databinding.ObservableField<java.lang.String> viewModelLogin = null;
        // viewModel.login.get()
        java.lang.String viewModelLoginGet = null;
        // viewModel.passError
        androidx.databinding.ObservableField<java.lang.String> viewModelPassError = null;
        // viewModel.passError.get()
        java.lang.String viewModelPassErrorGet = null;
        // viewModel
        com.dalsaren.root.viewmodel.LoginViewModel viewModel = mViewModel;

        // 0x3fe is every bit except 0x1. When only the auth bar changed, all reads are skipped and
        // only executeBindingsOn(authBar) at the end runs. The locals keep their null or false
        // defaults, so with a null model every affected view receives null or false.
        if ((dirtyFlags & 0x3feL) != 0) {


            // Values read straight from the model, with no observable wrapper, are read only when
            // the model was replaced (0x100) or on a full pass (0x200); 0x300 is those two bits
            // combined.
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
            // Example: a loginError change sets 0x2, and 0x2 & 0x302 != 0. Only this group is
            // read, and only the username error is rewritten below.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginError
                        viewModelLoginError = viewModel.loginError;
                    }
                    // Re-registers slot 1 on whatever field the current model holds, so the old
                    // model's field stops triggering rebinds; a null value removes the
                    // registration.
                    updateRegistration(1, viewModelLoginError);


                    if (viewModelLoginError != null) {
                        // read viewModel.loginError.get()
                        viewModelLoginErrorGet = viewModelLoginError.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordRequestFocus
                        viewModelPasswordRequestFocus = viewModel.passwordRequestFocus;
                    }
                    updateRegistration(2, viewModelPasswordRequestFocus);


                    if (viewModelPasswordRequestFocus != null) {
                        // read viewModel.passwordRequestFocus.get()
                        viewModelPasswordRequestFocusGet = viewModelPasswordRequestFocus.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    updateRegistration(3, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                }
            }
            // authBarViewModel is registered in slot 4, but its value is only handed to the
            // included binding and nothing is read from it here.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.authBarViewModel
                        viewModelAuthBarViewModel = viewModel.authBarViewModel;
                    }
                    updateRegistration(4, viewModelAuthBarViewModel);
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
                        // read viewModel.passError
                        viewModelPassError = viewModel.passError;
                    }
                    updateRegistration(7, viewModelPassError);


                    if (viewModelPassError != null) {
                        // read viewModel.passError.get()
                        viewModelPassErrorGet = viewModelPassError.get();
                }
            }
        }
        // The included binding receives its model before executeBindingsOn(authBar) runs at the
        // end, so it binds the new model in this same pass.
        if ((dirtyFlags & 0x310L) != 0) {

            this.authBar.setViewModel(viewModelAuthBarViewModel);
        }
        // Listeners, validators, typeface and hint change only with the model itself or on a full
        // pass, so they are reassigned only then.
        if ((dirtyFlags & 0x300L) != 0) {

            this.fragmentLoginPassword.setOnEditorActionListener(viewModelGetActionListener);
            BindingUtils.onTextChanged(this.fragmentLoginPassword, viewModelPasswordValidator);
            BindingUtils.onTextChanged(this.fragmentLoginUsername, viewModelLoginValidator);
            BindingUtils.onClickView(this.ivFacebook, viewModelGetSignUpClick);
            BindingUtils.onClickView(this.ivGoogle, viewModelGetSignUpClick);
            this.loginPasswordTextInputLayout.setTypeface(viewModelLoginTypeface);
            this.loginUsernameTextInputLayout.setHint(viewModelGetLoginCaption);
            this.loginUsernameTextInputLayout.setTypeface(viewModelLoginTypeface);
            BindingUtils.onClickView(this.tvForgotPassword, viewModelGetRestorePasswordClick);
            BindingUtils.onClickView(this.tvLoginFacebook, viewModelGetLoginFacebookClick);
            BindingUtils.onClickView(this.tvLoginGoogle, viewModelGetLoginGoogleClick);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            BindingUtils.setText(this.fragmentLoginPassword, viewModelPasswordGet);
        }
        // The two inverse text watchers are fixed objects for the life of this binding, so they
        // are attached only on a full pass (bit 9) and not on every model change.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentLoginPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentLoginPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentLoginUsername, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentLoginUsernameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            BindingUtils.setText(this.fragmentLoginUsername, viewModelLoginGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            BindingUtils.setError(this.loginPasswordTextInputLayout, viewModelPassErrorGet);
        }
        // Focus follows the observable boolean; it is false when the model or its focus field is
        // null.
        if ((dirtyFlags & 0x304L) != 0) {

            BindingUtils.getFocus(this.loginPasswordTextInputLayout, viewModelPasswordRequestFocusGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            BindingUtils.setError(this.loginUsernameTextInputLayout, viewModelLoginErrorGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            BindingUtils.getFocus(this.loginUsernameTextInputLayout, viewModelLoginRequestFocusGet);
        }
        // Runs the included auth bar's pending bindings on every pass, even when no local bit was
        // set.
        executeBindingsOn(authBar);
    }
    /* flag mapping
        flag 0 (0x1L): authBar
        flag 1 (0x2L): viewModel.loginError
        flag 2 (0x4L): viewModel.passwordRequestFocus
        flag 3 (0x8L): viewModel.password
        flag 4 (0x10L): viewModel.authBarViewModel
        flag 5 (0x20L): viewModel.loginRequestFocus
        flag 6 (0x40L): viewModel.login
        flag 7 (0x80L): viewModel.passError
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
