/*
 * Keeps the support form's four text fields and four error labels in step with a SupportViewModel
 * in both directions. Changes in the model's observable fields arrive through onFieldChange, which
 * sets one bit per field in mDirtyFlags. executeBindings later takes and clears those bits and
 * refreshes only the views whose own bit, the view-model bit or the full-refresh bit is set.
 * Typing flows the other way through four InverseBindingListeners that copy each EditText's text
 * into the matching model field, which marks that field dirty again. The constructor maps the
 * views and then forces a full refresh, so the first pass wires every listener and value.
 */
package com.dalsaren.root.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewSupportFieldsBindingImpl extends ViewSupportFieldsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no views picked out by id alone, mapBindings finds every
        // view through its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener bodyEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after the body field's text changes, once the full-refresh pass in executeBindings
        // has attached it, and copies the text into viewModel.message.
        @Override
        public void onChange() {
            // Inverse of viewModel.message.get()
            //         is viewModel.message.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(bodyEditText);
            // localize variables for thread safety
            // viewModel
            com.dalsaren.root.viewmodel.SupportViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.message
            androidx.databinding.ObservableField<java.lang.String> viewModelMessage = null;
            // viewModel.message != null
            boolean viewModelMessageJavaLangObjectNull = false;



            // With no view model bound, the typed text is dropped here: the field still shows it
            // but nothing stores it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMessage = viewModel.message;

                viewModelMessageJavaLangObjectNull = (viewModelMessage) != (null);
                // A null message field also drops the text instead of throwing.
                if (viewModelMessageJavaLangObjectNull) {




                    // When this gives the field a new value, the field notifies its registration
                    // in slot 0, which sets flag 0x1 and leads to a pass that hands the same text
                    // back to bodyEditText through BindingUtils.setText.
                    viewModelMessage.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener emailEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Same round trip as the body listener, but for emailEditText and viewModel.email, whose
        // change sets flag 0x40.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.get()
            //         is viewModel.email.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailEditText);
            // localize variables for thread safety
            // viewModel.email
            androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
            // viewModel
            com.dalsaren.root.viewmodel.SupportViewModel viewModel = mViewModel;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // A missing view model or email field drops the input silently.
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
    private InverseBindingListener nameEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Same round trip for nameEditText and viewModel.name; a stored change sets flag 0x80.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameEditText);
            // localize variables for thread safety
            // viewModel
            com.dalsaren.root.viewmodel.SupportViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel.name
            androidx.databinding.ObservableField<java.lang.String> viewModelName = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.name;

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                // A null name field leaves the model unchanged while the view keeps the typed
                // text.
                if (viewModelNameJavaLangObjectNull) {




                    viewModelName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener subjectEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Same round trip for subjectEditText and viewModel.subject; a stored change sets flag
        // 0x20.
        @Override
        public void onChange() {
            // Inverse of viewModel.subject.get()
            //         is viewModel.subject.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(subjectEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.subject != null
            boolean viewModelSubjectJavaLangObjectNull = false;
            // viewModel.subject
            androidx.databinding.ObservableField<java.lang.String> viewModelSubject = null;
            // viewModel
            com.dalsaren.root.viewmodel.SupportViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSubject = viewModel.subject;

                viewModelSubjectJavaLangObjectNull = (viewModelSubject) != (null);
                if (viewModelSubjectJavaLangObjectNull) {




                    // Only reached when both the model and its subject field exist.
                    viewModelSubject.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.message
        flag 1 (0x2L): viewModel.messageError
        flag 2 (0x4L): viewModel.emailError
        flag 3 (0x8L): viewModel.nameError
        flag 4 (0x10L): viewModel.subjectError
        flag 5 (0x20L): viewModel.subject
        flag 6 (0x40L): viewModel.email
        flag 7 (0x80L): viewModel.name
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
    //end

    public ViewSupportFieldsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Public entry used by the library: mapBindings walks the inflated tree and fills a
        // nine-slot array, with slot 0 holding the root LinearLayout and slots 1 to 8 the tagged
        // input views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewSupportFieldsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array slots do not follow parameter order: body is slot 8, email 4, name 2, subject
        // 6, and the email, message, name and subject wrappers are 3, 7, 1 and 5. The 9 here is
        // the number of observable registrations, matching local field ids 0 to 8 in
        // onFieldChange.
        super(bindingComponent, root, 9
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            );
        // Clears the tags mapBindings read to locate each view; setRootTag below then stores this
        // binding on the root view so it can be looked up from that view.
        this.bodyEditText.setTag(null);
        this.emailEditText.setTag(null);
        this.emailTextInputLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageTextInputLayout.setTag(null);
        this.nameEditText.setTag(null);
        this.nameTextInputLayout.setTag(null);
        this.subjectEditText.setTag(null);
        this.subjectTextInputLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x200 so the first executeBindings runs every block, including the one that
        // attaches the inverse text listeners, which nothing else reaches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than adds to the pending bits: 0x200 alone passes every mask
                // test in executeBindings because each mask includes it, so one pass refreshes all
                // views.
                mDirtyFlags = 0x200L;
        }
        // Only schedules the pass; the flags set above wait until executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first pass, because the field starts with every bit set
        // and invalidateAll then leaves 0x200.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable id is accepted; any other id returns false so the caller
        // learns this layout has no such variable. An object of another type with this id fails
        // the cast with ClassCastException.
        if (76 == variableId) {
            setViewModel((com.dalsaren.root.viewmodel.SupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsaren.root.viewmodel.SupportViewModel ViewModel) {
        // Moves the slot 8 registration from the old model to the new one, so notifications from a
        // replaced model stop marking flags; null just unregisters.
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is part of every per-field mask, so the next pass re-reads all fields and
            // validators from the new model. It does not reach the 0x200-only block, so the
            // inverse listeners are not attached again.
            mDirtyFlags |= 0x100L;
        }
        // Lets observers of this binding's viewModel property learn of the change.
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case marks that slot's
        // flag; for example, slot 6 (email) sets 0x40. An unknown slot returns false and requests
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMessageError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEmailError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNameError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSubjectError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSubject((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModel((com.dalsaren.root.viewmodel.SupportViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelMessage, int fieldId) {
        // ObservableField reports new values with field id 0; any other id is ignored and returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageError(androidx.databinding.ObservableField<java.lang.String> ViewModelMessageError, int fieldId) {
        // Same id test; bit 0x2 refreshes only the message error label on messageTextInputLayout.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailError(androidx.databinding.ObservableField<java.lang.String> ViewModelEmailError, int fieldId) {
        // Bit 0x4 refreshes only emailTextInputLayout's error.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameError(androidx.databinding.ObservableField<java.lang.String> ViewModelNameError, int fieldId) {
        // Bit 0x8 refreshes only nameTextInputLayout's error.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubjectError(androidx.databinding.ObservableField<java.lang.String> ViewModelSubjectError, int fieldId) {
        // Bit 0x10 refreshes only subjectTextInputLayout's error.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubject(androidx.databinding.ObservableField<java.lang.String> ViewModelSubject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        // Bit 0x40 rewrites only emailEditText's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalsaren.root.viewmodel.SupportViewModel ViewModel, int fieldId) {
        // For the view model itself, only whole-object notifications (id 0) count: they set 0x100
        // and force a re-read of every field, while notifications for single properties are
        // ignored.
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
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change arriving while the
            // views are being updated sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.message
        androidx.databinding.ObservableField<java.lang.String> viewModelMessage = null;
        // viewModel.messageValidator
        TextWatcher viewModelMessageValidator = null;
        // viewModel
        com.dalsaren.root.viewmodel.SupportViewModel viewModel = mViewModel;
        // viewModel.messageError
        androidx.databinding.ObservableField<java.lang.String> viewModelMessageError = null;
        // viewModel.subject
        androidx.databinding.ObservableField<java.lang.String> viewModelSubject = null;
        // viewModel.subjectValidator
        TextWatcher viewModelSubjectValidator = null;
        // viewModel.emailError
        androidx.databinding.ObservableField<java.lang.String> viewModelEmailError = null;
        // viewModel.email
        androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        // viewModel.emailValidator
        TextWatcher viewModelEmailValidator = null;
        // viewModel.name
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        // viewModel.nameError
        androidx.databinding.ObservableField<java.lang.String> viewModelNameError = null;
        // viewModel.nameValidator
        TextWatcher viewModelNameValidator = null;
        // viewModel.subjectError
        androidx.databinding.ObservableField<java.lang.String> viewModelSubjectError = null;
        // Each value stays null unless its block runs, and a null view model or field also leaves
        // it null; that null is still handed to the view update below.
        java.lang.String viewModelMessageGet = null;
        java.lang.String viewModelMessageErrorGet = null;
        java.lang.String viewModelEmailErrorGet = null;
        java.lang.String viewModelNameErrorGet = null;
        java.lang.String viewModelSubjectErrorGet = null;
        java.lang.String viewModelEmailGet = null;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelSubjectGet = null;

        // 0x3ff covers flags 0 to 9; with none set, no model reads happen and every update block
        // below is skipped too.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Validators are plain fields, read only when the model is replaced or on a full
            // refresh, so assigning a new validator on the same model is not picked up until one
            // of those happens.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameValidator
                        viewModelNameValidator = viewModel.nameValidator;
                        // read viewModel.emailValidator
                        viewModelEmailValidator = viewModel.emailValidator;
                        // read viewModel.messageValidator
                        viewModelMessageValidator = viewModel.messageValidator;
                        // read viewModel.subjectValidator
                        viewModelSubjectValidator = viewModel.subjectValidator;
                    }
            }
            // Example: a user edit that stores a new message sets 0x1; 0x1 & 0x301 is nonzero
            // while every other mask gives zero, so only this read and the body text update run.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.message;
                    }
                    // Re-registers slot 0 on the current field each time it runs, so a replaced
                    // message field is tracked; a null field drops the old registration.
                    updateRegistration(0, viewModelMessage);


                    if (viewModelMessage != null) {
                        // read viewModel.message.get()
                        viewModelMessageGet = viewModelMessage.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messageError
                        viewModelMessageError = viewModel.messageError;
                    }
                    // Same pattern for the message error in slot 1; its value ends up on
                    // messageTextInputLayout.
                    updateRegistration(1, viewModelMessageError);


                    if (viewModelMessageError != null) {
                        // read viewModel.messageError.get()
                        viewModelMessageErrorGet = viewModelMessageError.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailError
                        viewModelEmailError = viewModel.emailError;
                    }
                    updateRegistration(2, viewModelEmailError);


                    if (viewModelEmailError != null) {
                        // read viewModel.emailError.get()
                        viewModelEmailErrorGet = viewModelEmailError.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameError
                        viewModelNameError = viewModel.nameError;
                    }
                    updateRegistration(3, viewModelNameError);


                    if (viewModelNameError != null) {
                        // read viewModel.nameError.get()
                        viewModelNameErrorGet = viewModelNameError.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subjectError
                        viewModelSubjectError = viewModel.subjectError;
                    }
                    updateRegistration(4, viewModelSubjectError);


                    if (viewModelSubjectError != null) {
                        // read viewModel.subjectError.get()
                        viewModelSubjectErrorGet = viewModelSubjectError.get();
                    }
            }
            // The subject value is read only for bit 0x20, a model change or a full refresh; other
            // edits leave the subject view untouched.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subject
                        viewModelSubject = viewModel.subject;
                    }
                    updateRegistration(5, viewModelSubject);


                    if (viewModelSubject != null) {
                        // read viewModel.subject.get()
                        viewModelSubjectGet = viewModelSubject.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.email;
                    }
                    updateRegistration(6, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.get()
                        viewModelEmailGet = viewModelEmail.get();
                    }
            }
            // Last read in the batch; after this, every needed value is held in locals and the
            // model is not touched again during the pass.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(7, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x300L) != 0) {

            // Runs before any text is set in this pass; each EditText receives its validator from
            // the current model, or null when no model is bound.
            com.dalsaren.root.view.bindingutils.BindingUtils.onTextChanged(this.bodyEditText, viewModelMessageValidator);
            com.dalsaren.root.view.bindingutils.BindingUtils.onTextChanged(this.emailEditText, viewModelEmailValidator);
            com.dalsaren.root.view.bindingutils.BindingUtils.onTextChanged(this.nameEditText, viewModelNameValidator);
            com.dalsaren.root.view.bindingutils.BindingUtils.onTextChanged(this.subjectEditText, viewModelSubjectValidator);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // bodyEditText shows viewModel.message, while its error appears on
            // messageTextInputLayout.
            com.dalsaren.root.view.bindingutils.BindingUtils.setText(this.bodyEditText, viewModelMessageGet);
        }
        // Only a full refresh (0x200) reaches this block, so the four inverse listeners are
        // attached once, from the constructor's invalidateAll, and stay in place across later
        // view-model swaps.
        if ((dirtyFlags & 0x200L) != 0) {

            // The before, on and after handlers are all null, leaving only the inverse listener to
            // react to edits by copying the text into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bodyEditText,
                    (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null,
                    bodyEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEditText,
                    (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null,
                    emailEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText,
                    (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null,
                    nameEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subjectEditText,
                    (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null,
                    subjectEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.setText(this.emailEditText, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The email error comes from emailError; a null value, from a missing model or field,
            // is passed to BindingUtils.setError as well.
            com.dalsaren.root.view.bindingutils.BindingUtils.setError(this.emailTextInputLayout, viewModelEmailErrorGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.setError(this.messageTextInputLayout, viewModelMessageErrorGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // Runs for bit 0x80, a model change or a full refresh, writing viewModel.name into
            // nameEditText.
            com.dalsaren.root.view.bindingutils.BindingUtils.setText(this.nameEditText, viewModelNameGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.setError(this.nameTextInputLayout, viewModelNameErrorGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.setText(this.subjectEditText, viewModelSubjectGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Last update: the subject error is refreshed by bit 0x10, a model change or a full
            // refresh.
            com.dalsaren.root.view.bindingutils.BindingUtils.setError(this.subjectTextInputLayout, viewModelSubjectErrorGet);
        }
    }
}
