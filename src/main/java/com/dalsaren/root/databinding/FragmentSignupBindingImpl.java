/*
 * Connects the fragment_signup views to a SignUpViewModel in both directions. Model fields are
 * observed through updateRegistration under local ids 0–8. onFieldChange sends each change to a
 * handler that ORs one bit into mDirtyFlags, under the object's lock, and requestRebind later runs
 * executeBindings. executeBindings snapshots and clears the flags, rereads only the model values
 * whose bit mask matches, and pushes them into the views. In the other direction, two
 * InverseBindingListeners copy text the user types into the model's email and password fields, and
 * those fields then feed back through the same dirty-bit path. setViewModel sets bit 0x100 and
 * invalidateAll sets bit 0x400; every model-reading mask contains both bits, so either call leads
 * to a full reread.
 */
package com.dalsaren.root.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;

public class FragmentSignupBindingImpl extends FragmentSignupBinding  {

    /**
     * No included layouts are described, so mapBindings is given null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps view ids to slots in the array filled by mapBindings, for views found by id rather than
     * by their binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers must match the indices the private constructor casts: 7 goes to
        // signupHeader, 8 to the agreement text and 9 to the progress bar.
        sViewsWithIds.put(R.id.signup_header, 7);
        sViewsWithIds.put(R.id.fragment_signup_agreement, 8);
        sViewsWithIds.put(R.id.buy_loading, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Its visibility is set from screen orientation, and only during a full rebind.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener fragmentSignupEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the email edit text changes. It reads the current text and writes it into
        // viewModel.email, completing the two-way binding.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentSignupEmail);
            // localize variables for thread safety
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel.email
            androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
            // viewModel
            com.dalsaren.root.viewmodel.SignUpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // If there is no view model, or its email field is null, the typed text is not stored
            // anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmail = viewModel.email;

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    // Setting the observable notifies this binding through local field 3.
                    // onChangeViewModelEmail then sets bit 0x8, and the next executeBindings
                    // passes the value back through BindingUtils.setText.
                    viewModelEmail.set(((callbackArg_0) != (null)) ? (java.lang.String)callbackArg_0 : (java.lang.String) null);
                }
            }
        }
    };
    /**
     * Same flow as the email listener, but targets viewModel.password; a change there comes back
     * as local field 5, bit 0x20.
     */
    private androidx.databinding.InverseBindingListener fragmentSignupPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentSignupPassword);
            // localize variables for thread safety
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel
            com.dalsaren.root.viewmodel.SignUpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(((callbackArg_0) != (null)) ? (java.lang.String)callbackArg_0 : (java.lang.String) null);
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces the value with 0x400
     * before any bind runs.
     */
    private long mDirtyFlags = -1L;


    /**
     * mapBindings walks the root view and fills a 10-slot array. Tagged views take slots 0–6 and
     * sViewsWithIds supplies slots 7–9.
     */
    public FragmentSignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 9 matches local field ids 0–8 handled in onFieldChange. Slots 0 and 5 are not
        // passed up; they are kept below as private fields.
        super(bindingComponent, root, 9
            , null
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[9]
            , null
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , null
            , null
            , null
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , null
            , null
            , null
            , null
            );
        // Clears the tags that mapBindings used to find these views, so they no longer carry
        // binding markers.
        this.fragmentSignupButton.setTag(null);
        this.fragmentSignupEmail.setTag(null);
        this.fragmentSignupPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.signupEmailTextInputLayout.setTag(null);
        this.signupPasswordTextInputLayout.setTag(null);
        // Stores this binding on the root view so that later lookups from that view find it.
        setRootTag(root);
        // Schedules the first bind, which runs every step of executeBindings because bit 0x400 is
        // in every mask.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, because 0x400 alone already matches every test in executeBindings,
     * including the 0x400-only step that installs the text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reports pending work from this binding's own dirty bits only.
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
     * Only variable id 76 is accepted. For any other id it returns false and leaves state
     * unchanged, so the caller learns the layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (76 == variableId) {
            setViewModel((com.dalsaren.root.viewmodel.SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(8, ...) moves the observation of local field 8 to the new model; with
     * null, the old model is no longer observed. Bit 0x100 is in every model mask, so the next
     * bind rereads all model values, and a null model leaves defaults such as a disabled button.
     */
    public void setViewModel(@Nullable com.dalsaren.root.viewmodel.SignUpViewModel ViewModel) {
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies anything observing this binding's own bindable viewModel property.
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    /**
     * localFieldId is the index given to updateRegistration for the object that changed. A true
     * return asks the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAuthBar((com.dalsaren.root.databinding.AuthActionBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelEmailError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCanTrySignUp((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPasswordRequestFocus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelEmailRequestFocus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelPassError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModel((com.dalsaren.root.viewmodel.SignUpViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler responds only to fieldId 0, which ObservableField and ObservableBoolean report
     * from set. Any other id returns false and schedules nothing.
     */
    private boolean onChangeAuthBar(com.dalsaren.root.databinding.AuthActionBarBinding AuthBar, int fieldId) {
        // Bit 0x1 lies outside mask 0x7fe and is not tested by any step in executeBindings.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 reruns only the steps whose mask includes it, here the emailError read and its
     * setError call.
     */
    private boolean onChangeViewModelEmailError(androidx.databinding.ObservableField<java.lang.String> ViewModelEmailError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 selects the canTrySignUp read and the button's enabled state.
     */
    private boolean onChangeViewModelCanTrySignUp(androidx.databinding.ObservableBoolean ViewModelCanTrySignUp, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 selects the passwordRequestFocus read and the getFocus call on the password layout.
     */
    private boolean onChangeViewModelPasswordRequestFocus(androidx.databinding.ObservableBoolean ViewModelPasswordRequestFocus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEmailRequestFocus(androidx.databinding.ObservableBoolean ViewModelEmailRequestFocus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 selects the passError read and setError on the password layout.
     */
    private boolean onChangeViewModelPassError(androidx.databinding.ObservableField<java.lang.String> ViewModelPassError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A change on the model object itself has two outcomes. fieldId 0 sets 0x100, which rereads
     * everything. fieldId 37 sets 0x200, which only mask 0x700 tests, so it reruns just the
     * loading-visibility step.
     */
    private boolean onChangeViewModel(com.dalsaren.root.viewmodel.SignUpViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 37: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the scheduled bind. For example, typing in the email field sets bit 0x8. Mask 0x508
     * matches, so email is reread and passed to setText, while 0x502 & 0x8 is 0, so the error step
     * is skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock. A change that arrives while views are
        // being updated therefore sets a fresh bit and leads to another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsLoadingViewINVISIBLEViewVISIBLE = 0;
        com.dalsaren.root.viewmodel.SignUpViewModel viewModel = mViewModel;
        android.graphics.Typeface viewModelLoginTypeface = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmailError = null;
        java.lang.String viewModelEmailErrorGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelEmailGet = null;
        android.text.TextWatcher viewModelEmailValidator = null;
        android.widget.TextView.OnEditorActionListener viewModelActionListener = null;
        android.view.View.OnClickListener viewModelSignUpClick = null;
        androidx.databinding.ObservableBoolean viewModelCanTrySignUp = null;
        boolean viewModelCanTrySignUpGet = false;
        androidx.databinding.ObservableBoolean viewModelEmailRequestFocus = null;
        boolean viewModelEmailRequestFocusGet = false;
        androidx.databinding.ObservableBoolean viewModelPasswordRequestFocus = null;
        boolean viewModelPasswordRequestFocusGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassError = null;
        java.lang.String viewModelPassErrorGet = null;
        boolean viewModelIsLoading = false;
        android.text.TextWatcher viewModelPasswordValidator = null;

        // 0x7fe covers bits 0x2 through 0x400, so a change flagged only as 0x1 skips every model
        // read.
        if ((dirtyFlags & 0x7feL) != 0) {


            if ((dirtyFlags & 0x502L) != 0) {
                if (viewModel != null) {
                    // read viewModel.emailError
                    viewModelEmailError = viewModel.emailError;
                }
                // Moves the observer to whichever emailError object the model currently holds;
                // when it is null, field 1 is no longer observed and the error stays null.
                updateRegistration(1, viewModelEmailError);
                if (viewModelEmailError != null) {
                    viewModelEmailErrorGet = viewModelEmailError.get();
                }
            }
            if ((dirtyFlags & 0x504L) != 0) {
                if (viewModel != null) {
                    // read viewModel.canTrySignUp
                    viewModelCanTrySignUp = viewModel.canTrySignUp;
                }
                updateRegistration(2, viewModelCanTrySignUp);
                if (viewModelCanTrySignUp != null) {
                    viewModelCanTrySignUpGet = viewModelCanTrySignUp.get();
                }
            }
            if ((dirtyFlags & 0x508L) != 0) {
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.email;
                }
                updateRegistration(3, viewModelEmail);
                if (viewModelEmail != null) {
                    viewModelEmailGet = viewModelEmail.get();
                }
            }
            if ((dirtyFlags & 0x540L) != 0) {
                if (viewModel != null) {
                    // read viewModel.emailRequestFocus
                    viewModelEmailRequestFocus = viewModel.emailRequestFocus;
                }
                updateRegistration(6, viewModelEmailRequestFocus);
                if (viewModelEmailRequestFocus != null) {
                    viewModelEmailRequestFocusGet = viewModelEmailRequestFocus.get();
                }
            }
            if ((dirtyFlags & 0x520L) != 0) {
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                updateRegistration(5, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
            if ((dirtyFlags & 0x580L) != 0) {
                if (viewModel != null) {
                    // read viewModel.passError
                    viewModelPassError = viewModel.passError;
                }
                updateRegistration(7, viewModelPassError);
                if (viewModelPassError != null) {
                    viewModelPassErrorGet = viewModelPassError.get();
                }
            }
            if ((dirtyFlags & 0x510L) != 0) {
                if (viewModel != null) {
                    // read viewModel.passwordRequestFocus
                    viewModelPasswordRequestFocus = viewModel.passwordRequestFocus;
                }
                updateRegistration(4, viewModelPasswordRequestFocus);
                if (viewModelPasswordRequestFocus != null) {
                    viewModelPasswordRequestFocusGet = viewModelPasswordRequestFocus.get();
                }
            }
            // These values are not observable, so they are reread only when bit 0x100 or 0x400 is
            // set, that is, when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x500L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loginTypeface
                    viewModelLoginTypeface = viewModel.loginTypeface;
                    // read viewModel.emailValidator
                    viewModelEmailValidator = viewModel.emailValidator;
                    // read viewModel.getActionListener()
                    viewModelActionListener = viewModel.getActionListener();
                    // read viewModel.getSignUpClick()
                    viewModelSignUpClick = viewModel.getSignUpClick();
                    // read viewModel.passwordValidator
                    viewModelPasswordValidator = viewModel.passwordValidator;
                }
            }
            // Both 0x100 and 0x200 trigger this step, since 0x700 = 0x400 | 0x200 | 0x100.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getIsLoading()
                        viewModelIsLoading = viewModel.getIsLoading();
                    }
                    // read viewModel.getIsLoading() ? View.INVISIBLE : View.VISIBLE
                    viewModelIsLoadingViewINVISIBLEViewVISIBLE = ((viewModelIsLoading) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x504L) != 0) {

            // With no model or no canTrySignUp field, the default false disables the button.
            this.fragmentSignupButton.setEnabled(viewModelCanTrySignUpGet);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            // The click listener, validators, editor-action listener and typeface are reapplied
            // together, and only under mask 0x500.
            com.dalsaren.root.view.bindingutils.BindingUtils.onClickView(this.fragmentSignupButton, viewModelSignUpClick);
            com.dalsaren.root.view.bindingutils.BindingUtils.onTextChanged(this.fragmentSignupEmail, viewModelEmailValidator);
            this.fragmentSignupEmail.setOnEditorActionListener(viewModelActionListener);
            com.dalsaren.root.view.bindingutils.BindingUtils.onTextChanged(this.fragmentSignupPassword, viewModelPasswordValidator);
            this.signupPasswordTextInputLayout.setTypeface(viewModelLoginTypeface);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.fragmentSignupButton.setVisibility(viewModelIsLoadingViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.setText(this.fragmentSignupEmail, viewModelEmailGet);
        }
        // Only invalidateAll sets 0x400 after construction, so the inverse watchers and the
        // orientation check are applied on a full rebind only, not on single field changes.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentSignupEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentSignupEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentSignupPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentSignupPasswordandroidTextAttrChanged);
            // GONE when UiUtils.isPortrait() is true, VISIBLE otherwise.
            this.mboundView5.setVisibility(com.dalsaren.root.utils.UiUtils.isPortrait() ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.setText(this.fragmentSignupPassword, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            // A null emailErrorGet, from a missing model or field, is passed to setError
            // unchanged.
            com.dalsaren.root.view.bindingutils.BindingUtils.setError(this.signupEmailTextInputLayout, viewModelEmailErrorGet);
        }
        if ((dirtyFlags & 0x540L) != 0) {

            // Receives false when the model or its emailRequestFocus field is absent.
            com.dalsaren.root.view.bindingutils.BindingUtils.getFocus(this.signupEmailTextInputLayout, viewModelEmailRequestFocusGet);
        }
        if ((dirtyFlags & 0x580L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.setError(this.signupPasswordTextInputLayout, viewModelPassErrorGet);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.getFocus(this.signupPasswordTextInputLayout, viewModelPasswordRequestFocusGet);
        }
    }
}
