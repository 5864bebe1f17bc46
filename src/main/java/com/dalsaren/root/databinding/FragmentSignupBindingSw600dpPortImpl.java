/*
 * Connects a SignUpViewModel to the signup form: the email and password edit texts, their two text
 * input layouts (error text, focus and typeface), two clickable rows and an included auth bar
 * binding. Observable changes and setViewModel set bits in mDirtyFlags, following the flag mapping
 * at the end of the class, then request a rebind. executeBindings then takes and clears those
 * bits, re-reads only the view-model members whose bits are set and pushes the values to the
 * views. Edits typed into either field flow back through two inverse listeners into
 * viewModel.email and viewModel.password. Nothing is bound until setViewModel supplies a view
 * model.
 */
package com.dalsaren.root.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsaren.root.R;

public class FragmentSignupBindingSw600dpPortImpl extends FragmentSignupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 15 slots. Slot 0 (the root) hosts the included auth_action_bar
        // layout, whose binding is stored in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"auth_action_bar"},
            new int[] {7},
            new int[] {R.layout.auth_action_bar});
        // These views have ids but no bound expressions. They fill slots 8 to 14 and are handed to
        // the superclass only as plain references.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.fragment_signup_agreement, 10);
        sViewsWithIds.put(R.id.iv_facebook, 11);
        sViewsWithIds.put(R.id.tv_login_facebook, 12);
        sViewsWithIds.put(R.id.iv_google, 13);
        sViewsWithIds.put(R.id.tv_login_google, 14);
    }
    // views
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener fragmentSignupEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the email field's text changes, through the watcher installed in
            // executeBindings under bit 0x200. It copies the text into viewModel.email and does
            // nothing while the view model or its email field is null.
            java.lang.String _value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentSignupEmail);
            com.dalsaren.root.viewmodel.SignUpViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelEmail = viewModel.email;
                if (viewModelEmail != null) {
                    viewModelEmail.set(_value);
                }
            }
        }
    };
    /**
     * Mirrors the email listener for the password field, writing into viewModel.password with the
     * same null guards.
     */
    private androidx.databinding.InverseBindingListener fragmentSignupPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String _value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fragmentSignupPassword);
            com.dalsaren.root.viewmodel.SignUpViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPassword = viewModel.password;
                if (viewModelPassword != null) {
                    viewModelPassword.set(_value);
                }
            }
        }
    };

    /**
     * Bit i follows the flag mapping at the end of the class and is guarded by synchronized(this).
     * The starting value -1 sets every bit until the constructor's invalidateAll narrows it to
     * 0x200.
     */
    private long mDirtyFlags = -1L;
    public FragmentSignupBindingSw600dpPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 15-slot array, using tagged views, the
        // include table and sViewsWithIds; the private constructor then casts each slot.
        this(bindingComponent,root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSignupBindingSw600dpPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 9 is the number of observable slots, matching localFieldId 0 to 8 in onFieldChange.
        // A null is passed for each base field that this layout does not supply.
        super(bindingComponent, root, 9
            , (com.dalsaren.root.databinding.AuthActionBarBinding) bindings[7], null
            , (android.widget.FrameLayout) bindings[8], (android.widget.TextView) bindings[10]
            , null, (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4], (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13], (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1], null
            , (com.google.android.material.textfield.TextInputLayout) bindings[3], null
            , (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[14]
            , null);
        // Clears the binding tags that mapping relied on, so these views are not matched again as
        // unbound tagged views.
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
        setRootTag(root);
        // Schedules the first full pass, so the views reflect the view model, or its absence, once
        // bindings execute.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings includes 0x200, so
                // this single bit makes the next pass refresh every view and install the text
                // watchers.
                mDirtyFlags = 0x200L;
        }
        // Also invalidates the included bar, so its next pass is full as well.
        authBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included auth bar also counts, because executeBindings always
        // ends by running it.
        if (authBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 76 is accepted; any other id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        // 76 is the variable id of viewModel
        if (76 == variableId) {
            setViewModel((com.dalsaren.root.viewmodel.SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsaren.root.viewmodel.SignUpViewModel ViewModel) {
        // Moves the observer in slot 7 from the previous view model to this one (or drops it on
        // null). Later whole-object notifications then arrive as localFieldId 7 and set 0x80.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every view-model mask, so the next pass re-reads and
            // re-registers every member of the new view model.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included bar observes with the same lifecycle.
        authBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot used in updateRegistration; slots outside 0 to 8 return false.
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
     * Each onChange handler follows this pattern: it reacts only to a whole-object notification
     * (BR._all), sets its own dirty bit and returns true; any other fieldId returns false and sets
     * nothing.
     */
    private boolean onChangeAuthBar(com.dalsaren.root.databinding.AuthActionBarBinding AuthBar, int fieldId) {
        if (fieldId == com.dalsaren.root.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthBarViewModel(com.dalsaren.root.viewmodel.AuthBarViewModel viewModelAuthBarViewModel, int fieldId) {
        if (fieldId == com.dalsaren.root.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailError(androidx.databinding.ObservableField<java.lang.String> viewModelEmailError, int fieldId) {
        if (fieldId == com.dalsaren.root.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> viewModelEmail, int fieldId) {
        if (fieldId == com.dalsaren.root.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailRequestFocus(androidx.databinding.ObservableBoolean viewModelEmailRequestFocus, int fieldId) {
        if (fieldId == com.dalsaren.root.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassError(androidx.databinding.ObservableField<java.lang.String> viewModelPassError, int fieldId) {
        if (fieldId == com.dalsaren.root.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordRequestFocus(androidx.databinding.ObservableBoolean viewModelPasswordRequestFocus, int fieldId) {
        if (fieldId == com.dalsaren.root.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalsaren.root.viewmodel.SignUpViewModel viewModel, int fieldId) {
        if (fieldId == com.dalsaren.root.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> viewModelPassword, int fieldId) {
        if (fieldId == com.dalsaren.root.BR._all) {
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
        // Takes the bits and zeroes them under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false, so with a null view model the views are cleared
        // rather than left with stale values.
        java.lang.String viewModelPassErrorGet = null;
        java.lang.String viewModelEmailErrorGet = null;
        android.view.View.OnClickListener viewModelLoginGoogleClick = null;
        java.lang.String viewModelEmailGet = null;
        android.graphics.Typeface viewModelLoginTypeface = null;
        android.text.TextWatcher viewModelPasswordValidator = null;
        android.view.View.OnClickListener viewModelLoginFacebookClick = null;
        boolean viewModelEmailRequestFocusGet = false;
        android.text.TextWatcher viewModelEmailValidator = null;
        android.widget.TextView.OnEditorActionListener viewModelActionListener = null;
        java.lang.String viewModelPasswordGet = null;
        com.dalsaren.root.viewmodel.AuthBarViewModel viewModelAuthBarViewModel = null;
        com.dalsaren.root.viewmodel.SignUpViewModel viewModel = mViewModel;
        boolean viewModelPasswordRequestFocusGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmailError = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        androidx.databinding.ObservableBoolean viewModelEmailRequestFocus = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassError = null;
        androidx.databinding.ObservableBoolean viewModelPasswordRequestFocus = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;

        // 0x3fe covers bits 1 to 9. A pass triggered only by bit 0 (the auth bar itself) skips
        // every view-model read.
        if ((dirtyFlags & 0x3feL) != 0) {
            // 0x280 is bit 7 (view model replaced) or bit 9 (full invalidate). These members are
            // plain fields and getters rather than observables, so they are re-read only then.
            if ((dirtyFlags & 0x280L) != 0) {
                if (viewModel != null) {
                    viewModelLoginTypeface = viewModel.loginTypeface;
                    viewModelLoginFacebookClick = viewModel.getLoginFacebookClick();
                    viewModelEmailValidator = viewModel.emailValidator;
                    viewModelPasswordValidator = viewModel.passwordValidator;
                    viewModelLoginGoogleClick = viewModel.getLoginGoogleClick();
                    viewModelActionListener = viewModel.getActionListener();
                }
            }
            if ((dirtyFlags & 0x282L) != 0) {
                if (viewModel != null) {
                    viewModelAuthBarViewModel = viewModel.authBarViewModel;
                }
                // Moves the slot-1 observer to the current auth bar view model; a null value
                // leaves the slot unobserved.
                updateRegistration(1, viewModelAuthBarViewModel);
            }
            // Example: viewModel.emailError.set fires slot 2, which sets 0x4. Since 0x4 & 0x284 is
            // non-zero, the error is re-read here and applied below, while 0x4 & 0x280 is zero, so
            // listeners and typefaces are left alone.
            if ((dirtyFlags & 0x284L) != 0) {
                if (viewModel != null) {
                    viewModelEmailError = viewModel.emailError;
                }
                updateRegistration(2, viewModelEmailError);
                if (viewModelEmailError != null) {
                    viewModelEmailErrorGet = viewModelEmailError.get();
                }
            }
            if ((dirtyFlags & 0x288L) != 0) {
                if (viewModel != null) {
                    viewModelEmail = viewModel.email;
                }
                updateRegistration(3, viewModelEmail);
                if (viewModelEmail != null) {
                    viewModelEmailGet = viewModelEmail.get();
                }
            }
            if ((dirtyFlags & 0x290L) != 0) {
                if (viewModel != null) {
                    viewModelEmailRequestFocus = viewModel.emailRequestFocus;
                }
                updateRegistration(4, viewModelEmailRequestFocus);
                if (viewModelEmailRequestFocus != null) {
                    viewModelEmailRequestFocusGet = viewModelEmailRequestFocus.get();
                }
            }
            if ((dirtyFlags & 0x2a0L) != 0) {
                if (viewModel != null) {
                    viewModelPassError = viewModel.passError;
                }
                updateRegistration(5, viewModelPassError);
                if (viewModelPassError != null) {
                    viewModelPassErrorGet = viewModelPassError.get();
                }
            }
            if ((dirtyFlags & 0x2c0L) != 0) {
                if (viewModel != null) {
                    viewModelPasswordRequestFocus = viewModel.passwordRequestFocus;
                }
                updateRegistration(6, viewModelPasswordRequestFocus);
                if (viewModelPasswordRequestFocus != null) {
                    viewModelPasswordRequestFocusGet = viewModelPasswordRequestFocus.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModel != null) {
                    viewModelPassword = viewModel.password;
                }
                updateRegistration(8, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
        }
        // All view updates happen after the reads, each guarded by the same mask that chose what
        // to read.
        if ((dirtyFlags & 0x282L) != 0) {
            authBar.setViewModel(viewModelAuthBarViewModel);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.fragmentSignupEmail.setOnEditorActionListener(viewModelActionListener);
            com.dalsaren.root.view.bindingutils.BindingUtils.onTextChanged(this.fragmentSignupEmail, viewModelEmailValidator);
            this.fragmentSignupPassword.setOnEditorActionListener(viewModelActionListener);
            com.dalsaren.root.view.bindingutils.BindingUtils.onTextChanged(this.fragmentSignupPassword, viewModelPasswordValidator);
            com.dalsaren.root.view.bindingutils.BindingUtils.onClickView(this.mboundView5, viewModelLoginFacebookClick);
            com.dalsaren.root.view.bindingutils.BindingUtils.onClickView(this.mboundView6, viewModelLoginGoogleClick);
            this.signupEmailTextInputLayout.setTypeface(viewModelLoginTypeface);
            this.signupPasswordTextInputLayout.setTypeface(viewModelLoginTypeface);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            com.dalsaren.root.view.bindingutils.BindingUtils.setText(this.fragmentSignupEmail, viewModelEmailGet);
        }
        // Bit 0x200 is set only by invalidateAll, so the two-way watchers are attached on a full
        // pass, starting with the constructor's.
        if ((dirtyFlags & 0x200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentSignupEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentSignupEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fragmentSignupPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fragmentSignupPasswordandroidTextAttrChanged);
        }
        // 0x380 is bit 8 (password field changed), bit 7 or bit 9, matching the read above.
        if ((dirtyFlags & 0x380L) != 0) {
            com.dalsaren.root.view.bindingutils.BindingUtils.setText(this.fragmentSignupPassword, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            com.dalsaren.root.view.bindingutils.BindingUtils.setError(this.signupEmailTextInputLayout, viewModelEmailErrorGet);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            com.dalsaren.root.view.bindingutils.BindingUtils.getFocus(this.signupEmailTextInputLayout, viewModelEmailRequestFocusGet);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            com.dalsaren.root.view.bindingutils.BindingUtils.setError(this.signupPasswordTextInputLayout, viewModelPassErrorGet);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
            com.dalsaren.root.view.bindingutils.BindingUtils.getFocus(this.signupPasswordTextInputLayout, viewModelPasswordRequestFocusGet);
        }
        // Runs the included bar's own pending bindings at the end of every pass, whatever bits
        // were set.
        executeBindingsOn(authBar);
    }
    /* flag mapping
        flag 0 (0x1L): authBar
        flag 1 (0x2L): viewModel.authBarViewModel
        flag 2 (0x4L): viewModel.emailError
        flag 3 (0x8L): viewModel.email
        flag 4 (0x10L): viewModel.emailRequestFocus
        flag 5 (0x20L): viewModel.passError
        flag 6 (0x40L): viewModel.passwordRequestFocus
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): viewModel.password
        flag 9 (0x200L): null
    flag mapping end*/
}
