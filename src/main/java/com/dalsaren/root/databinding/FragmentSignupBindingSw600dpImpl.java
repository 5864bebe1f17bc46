/*
 * Binds a sign-up layout to a SignUpViewModel and keeps the two in step. Each observable the view
 * model exposes is registered under a local id, and a change to it sets one bit in a long dirty
 * mask. executeBindings takes and clears that mask, then re-reads only the values whose bits are
 * set. It pushes them into the email and password fields, their TextInputLayouts, the two
 * social-login rows and the included auth bar binding. Text typed into the two edit fields flows
 * back into the view model's email and password observables through two inverse listeners. The
 * included auth bar binding gets the same invalidate, lifecycle-owner and execute calls as this
 * one.
 */
package com.dalsaren.root.databinding;

import android.view.View;

public class FragmentSignupBindingSw600dpImpl extends FragmentSignupBinding  {

    /**
     * Describes one included layout: at root index 0, the auth_action_bar layout fills binding
     * slot 7. The 17 is the total slot count and must match the size passed to mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"auth_action_bar"},
            new int[] {7},
            new int[] {com.dalsaren.root.R.layout.auth_action_bar});
        // Maps view ids that have no bound expressions to binding slots 8 to 16, so mapBindings
        // can place them in the array. Slots 0 to 6 are the bound views whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalsaren.root.R.id.card, 8);
        sViewsWithIds.put(com.dalsaren.root.R.id.scrollView, 9);
        sViewsWithIds.put(com.dalsaren.root.R.id.tv_text_caption, 10);
        sViewsWithIds.put(com.dalsaren.root.R.id.fragment_signup_agreement, 11);
        sViewsWithIds.put(com.dalsaren.root.R.id.iv_facebook, 12);
        sViewsWithIds.put(com.dalsaren.root.R.id.tv_login_facebook, 13);
        sViewsWithIds.put(com.dalsaren.root.R.id.iv_google, 14);
        sViewsWithIds.put(com.dalsaren.root.R.id.tv_login_google, 15);
        sViewsWithIds.put(com.dalsaren.root.R.id.tv_header_text, 16);
    }
    // views
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView0;
    /**
     * Receive the Facebook and Google click listeners in executeBindings.
     */
    private final android.widget.RelativeLayout mboundView5;
    private final android.widget.RelativeLayout mboundView6;

    /**
     * mapBindings walks the root view and fills a 17-element array indexed by slot. The private
     * constructor then casts each slot to its view type.
     */
    public FragmentSignupBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSignupBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local observable ids, 0 to 8, used by updateRegistration and
        // onFieldChange. The arguments follow the superclass constructor's order. Three of them
        // are null because this layout supplies no view for them, so those superclass fields stay
        // null here.
        super(bindingComponent, root, 9
            , (com.dalsaren.root.databinding.AuthActionBarBinding) bindings[7]
            , null
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , null
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , null
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            );
        // Tags are cleared once mapping has used them to locate the bound views.
        this.fragmentSignupEmail.setTag(null);
        this.fragmentSignupPassword.setTag(null);
        this.mboundView0 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.signupEmailTextInputLayout.setTag(null);
        this.signupPasswordTextInputLayout.setTag(null);
        // Lets the binding be looked up again from its root view.
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings applies every value and attaches
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 9 (0x200) is the full-refresh bit. Every mask tested in executeBindings
                // includes it, so all branches run. It is assigned rather than OR-ed, which also
                // replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x200L;
        }
        // The included binding is invalidated as well, so its own values are refreshed on the next
        // pass.
        authBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is either a set bit in this binding's mask or pending work in the included
        // auth bar binding.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 76 is the viewModel variable id, the same id notified in setViewModel. Any other id
        // returns false so the caller knows the variable was not accepted.
        if (76 == variableId) {
            setViewModel((com.dalsaren.root.viewmodel.SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.dalsaren.root.viewmodel.SignUpViewModel ViewModel) {
        // Moves the local-id-7 listener to the new view model, or drops it when the view model is
        // null. Bit 0x80 is part of every mask in executeBindings except the lone 0x200 check. So
        // a new view model refreshes every binding but does not re-attach the text watchers.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        authBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the index given to updateRegistration for that observable. Each handler sets
     * its bit only when fieldId is 0, meaning the whole observable changed. Returning true makes
     * the library schedule a rebind; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAuthBar((com.dalsaren.root.databinding.AuthActionBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelAuthBarViewModel((com.dalsaren.root.viewmodel.AuthBarViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelEmailError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEmailRequestFocus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelPassError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPasswordRequestFocus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModel((com.dalsaren.root.viewmodel.SignUpViewModel) object, fieldId);
            case 8 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0. The rebind this triggers still ends with executeBindingsOn(authBar).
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
    /**
     * Bit 1 (0x2) selects the 0x282 branches, which re-read authBarViewModel and pass it to the
     * auth bar.
     */
    private boolean onChangeViewModelAuthBarViewModel(com.dalsaren.root.viewmodel.AuthBarViewModel ViewModelAuthBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: an emailError change sets 0x4. That matches only the 0x3fe guard and the 0x284
     * masks, so the pass re-reads emailError and calls setError on the email layout and nothing
     * else.
     */
    private boolean onChangeViewModelEmailError(androidx.databinding.ObservableField<java.lang.String> ViewModelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) drives the 0x288 branches: re-read email and push it into the email field.
     */
    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) drives the 0x290 branches, which pass emailRequestFocus to getFocus on the
     * email layout.
     */
    private boolean onChangeViewModelEmailRequestFocus(androidx.databinding.ObservableBoolean ViewModelEmailRequestFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) drives the 0x2a0 branches for the password error.
     */
    private boolean onChangeViewModelPassError(androidx.databinding.ObservableField<java.lang.String> ViewModelPassError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) drives the 0x2c0 branches for password focus.
     */
    private boolean onChangeViewModelPasswordRequestFocus(androidx.databinding.ObservableBoolean ViewModelPasswordRequestFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same bit as setViewModel, so a change notification on the view model itself re-reads all of
     * its values.
     */
    private boolean onChangeViewModel(com.dalsaren.root.viewmodel.SignUpViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) drives the 0x380 branches that push password text.
     */
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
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
        // The mask is copied and zeroed under the lock. A change arriving while this pass runs
        // then sets a fresh bit for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or false. When viewModel is null, the setters below receive these
        // defaults, clearing listeners, text, errors and typeface.
        java.lang.String viewModelEmailErrorGet = null;
        com.dalsaren.root.viewmodel.AuthBarViewModel viewModelAuthBarViewModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        android.text.TextWatcher viewModelEmailValidator = null;
        android.graphics.Typeface viewModelLoginTypeface = null;
        java.lang.String viewModelPassErrorGet = null;
        android.view.View.OnClickListener viewModelLoginFacebookClick = null;
        com.dalsaren.root.viewmodel.SignUpViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelEmailRequestFocus = null;
        android.text.TextWatcher viewModelPasswordValidator = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmailError = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassError = null;
        androidx.databinding.ObservableBoolean viewModelPasswordRequestFocus = null;
        boolean viewModelPasswordRequestFocusGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        android.widget.TextView.OnEditorActionListener viewModelActionListener = null;
        android.view.View.OnClickListener viewModelLoginGoogleClick = null;
        boolean viewModelEmailRequestFocusGet = false;
        java.lang.String viewModelEmailGet = null;
        java.lang.String viewModelPasswordGet = null;

        // 0x3fe covers bits 1 to 9, every change that needs view-model values read. Bit 0 alone
        // skips all reads.
        if ((dirtyFlags & 0x3feL) != 0) {

            // These plain fields and getters are not observed, so they are re-read only when the
            // view model is replaced or on a full refresh (0x280).
            if ((dirtyFlags & 0x280L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginTypeface
                        viewModelLoginTypeface = viewModel.loginTypeface;
                        // read viewModel.loginFacebookClick
                        viewModelLoginFacebookClick = viewModel.getLoginFacebookClick();
                        // read viewModel.emailValidator
                        viewModelEmailValidator = viewModel.emailValidator;
                        // read viewModel.passwordValidator
                        viewModelPasswordValidator = viewModel.passwordValidator;
                        // read viewModel.loginGoogleClick
                        viewModelLoginGoogleClick = viewModel.getLoginGoogleClick();
                        // read viewModel.actionListener
                        viewModelActionListener = viewModel.getActionListener();
                    }
            }
            if ((dirtyFlags & 0x282L) != 0) {

                    // read viewModel.authBarViewModel
                    viewModelAuthBarViewModel = (viewModel != null) ? viewModel.authBarViewModel : null;
                    // Re-registers local id 1 on the current authBarViewModel, so later changes to
                    // it set bit 1. A null value unregisters it.
                    updateRegistration(1, viewModelAuthBarViewModel);
            }
            if ((dirtyFlags & 0x284L) != 0) {

                    // read viewModel.emailError
                    viewModelEmailError = (viewModel != null) ? viewModel.emailError : null;
                    // Registration is refreshed before get() so the listener tracks the observable
                    // now held by the view model.
                    updateRegistration(2, viewModelEmailError);


                    // A null observable leaves the error null, which is then passed to setError.
                    if (viewModelEmailError != null) {
                        // read viewModel.emailError.get()
                        viewModelEmailErrorGet = viewModelEmailError.get();
                    }
            }
            if ((dirtyFlags & 0x288L) != 0) {

                    // read viewModel.email
                    viewModelEmail = (viewModel != null) ? viewModel.email : null;
                    // Keeps id 3 on the current email observable, so inverse writes from the email
                    // listener come back as bit 0x8.
                    updateRegistration(3, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.get()
                        viewModelEmailGet = viewModelEmail.get();
                    }
            }
            if ((dirtyFlags & 0x290L) != 0) {

                    // read viewModel.emailRequestFocus
                    viewModelEmailRequestFocus = (viewModel != null) ? viewModel.emailRequestFocus : null;
                    // The focus flag stays false when either the view model or the observable is
                    // null.
                    updateRegistration(4, viewModelEmailRequestFocus);


                    if (viewModelEmailRequestFocus != null) {
                        // read viewModel.emailRequestFocus.get()
                        viewModelEmailRequestFocusGet = viewModelEmailRequestFocus.get();
                    }
            }
            if ((dirtyFlags & 0x2a0L) != 0) {

                    // read viewModel.passError
                    viewModelPassError = (viewModel != null) ? viewModel.passError : null;
                    updateRegistration(5, viewModelPassError);


                    if (viewModelPassError != null) {
                        // read viewModel.passError.get()
                        viewModelPassErrorGet = viewModelPassError.get();
                    }
            }
            if ((dirtyFlags & 0x2c0L) != 0) {

                    // read viewModel.passwordRequestFocus
                    viewModelPasswordRequestFocus = (viewModel != null) ? viewModel.passwordRequestFocus : null;
                    updateRegistration(6, viewModelPasswordRequestFocus);


                    if (viewModelPasswordRequestFocus != null) {
                        // read viewModel.passwordRequestFocus.get()
                        viewModelPasswordRequestFocusGet = viewModelPasswordRequestFocus.get();
                    }
            }
            // 0x380 fires on bit 8, a view-model replacement or a full refresh.
            if ((dirtyFlags & 0x380L) != 0) {

                    // read viewModel.password
                    viewModelPassword = (viewModel != null) ? viewModel.password : null;
                    updateRegistration(8, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
        }
        // The included binding gets the sub-view-model through its own setter, which handles its
        // own rebinding.
        if ((dirtyFlags & 0x282L) != 0) {

            this.authBar.setViewModel(viewModelAuthBarViewModel);
        }
        // The action listener is shared by both edit fields. The one typeface is applied to both
        // input layouts.
        if ((dirtyFlags & 0x280L) != 0) {

            this.fragmentSignupEmail.setOnEditorActionListener(viewModelActionListener);
            // Validators are attached through BindingUtils on each view-model change rather than
            // with the text watchers below.
            com.dalsaren.root.view.bindingutils.BindingUtils.onTextChanged(this.fragmentSignupEmail, viewModelEmailValidator);
            this.fragmentSignupPassword.setOnEditorActionListener(viewModelActionListener);
            com.dalsaren.root.view.bindingutils.BindingUtils.onTextChanged(this.fragmentSignupPassword, viewModelPasswordValidator);
            com.dalsaren.root.view.bindingutils.BindingUtils.onClickView(this.mboundView5, viewModelLoginFacebookClick);
            com.dalsaren.root.view.bindingutils.BindingUtils.onClickView(this.mboundView6, viewModelLoginGoogleClick);
            this.signupEmailTextInputLayout.setTypeface(viewModelLoginTypeface);
            this.signupPasswordTextInputLayout.setTypeface(viewModelLoginTypeface);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            // Runs on email changes. Typing sets the email observable through the inverse
            // listener, which sets 0x8 and brings that text back here.
            com.dalsaren.root.view.bindingutils.BindingUtils.setText(this.fragmentSignupEmail, viewModelEmailGet);
        }
        // The inverse listeners are attached only on a full refresh. They read mViewModel each
        // time they fire, so they follow a later setViewModel without being re-attached.
        if ((dirtyFlags & 0x200L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentSignupEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentSignupEmailandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentSignupPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentSignupPasswordandroidTextAttrChanged);
        }
        // Password text is pushed on bit 8, view-model replacement or full refresh.
        if ((dirtyFlags & 0x380L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.setText(this.fragmentSignupPassword, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.setError(this.signupEmailTextInputLayout, viewModelEmailErrorGet);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            // Passes the current emailRequestFocus value, true or false, to BindingUtils.getFocus
            // on every 0x290 pass.
            com.dalsaren.root.view.bindingutils.BindingUtils.getFocus(this.signupEmailTextInputLayout, viewModelEmailRequestFocusGet);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.setError(this.signupPasswordTextInputLayout, viewModelPassErrorGet);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            // Same as the email case, using the password layout and passwordRequestFocus.
            com.dalsaren.root.view.bindingutils.BindingUtils.getFocus(this.signupPasswordTextInputLayout, viewModelPasswordRequestFocusGet);
        }
        // Runs every pass, after this binding's own values, so the auth bar applies any pending
        // work it has.
        executeBindingsOn(authBar);
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener fragmentSignupEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the email field's current text into viewModel.email. That write notifies the
        // registered observable, which sets bit 0x8 and schedules a pass that pushes the text back
        // to the field.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.get()
            //         is viewModel.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentSignupEmail);
            // localize variables for thread safety
            // viewModel
            com.dalsaren.root.viewmodel.SignUpViewModel viewModel = mViewModel;
            // viewModel.email
            androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
            // viewModel.email.set((java.lang.String) callbackArg_0)
            boolean viewModelEmailJavaLangObjectNull = false;



            // Nothing is written when there is no view model or it has no email observable.
            viewModelEmailJavaLangObjectNull = (viewModel) != (null);
            if (viewModelEmailJavaLangObjectNull) {


                        viewModelEmail = viewModel.email;

                    viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                    if (viewModelEmailJavaLangObjectNull) {
                        viewModelEmail.set(((java.lang.String) (callbackArg_0)));
                    }
            }
        }
    };
    /**
     * Mirror of the email listener for the password field and viewModel.password, which drives bit
     * 0x100.
     */
    private androidx.databinding.InverseBindingListener fragmentSignupPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentSignupPassword);
            // localize variables for thread safety
            // viewModel
            com.dalsaren.root.viewmodel.SignUpViewModel viewModel = mViewModel;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel.password.set((java.lang.String) callbackArg_0)
            boolean viewModelPasswordJavaLangObjectNull = false;



            // Skips the write when the view model or its password observable is null.
            viewModelPasswordJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPasswordJavaLangObjectNull) {


                        viewModelPassword = viewModel.password;

                    viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                    if (viewModelPasswordJavaLangObjectNull) {
                        viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                    }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): authBar
        flag 1 (0x2L): viewModel.authBarViewModel
        flag 2 (0x3L): viewModel.emailError
        flag 3 (0x4L): viewModel.email
        flag 4 (0x5L): viewModel.emailRequestFocus
        flag 5 (0x6L): viewModel.passError
        flag 6 (0x7L): viewModel.passwordRequestFocus
        flag 7 (0x8L): viewModel
        flag 8 (0x9L): viewModel.password
        flag 9 (0xaL): null
    flag mapping end*/
}
