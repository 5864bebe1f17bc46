/*
 * Drives a sign-up form: email and password are two-way bound fields, watchers clear the field
 * errors and recompute whether the sign-up action is enabled, and a click validates both fields
 * before registering the user. Requests go through the V3 API, and the outcome is reported over
 * the app bus, either as a login request with the same credentials or by hiding the progress
 * indicator. signUpInProgress blocks repeat submissions while a request is running.
 * setValidationListener must be called before any text changes, because checkSignUpButton calls
 * the listener without a null check.
 */
package com.dalsaren.root.viewmodel;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.analytics.Analytics;
import com.dalsaren.root.custom.SimpleTextWatcher;
import com.dalsaren.root.custom.listeners.BlockingOnClickListener;
import com.dalsaren.root.events.HideProgressIndicatorEvent;
import com.dalsaren.root.events.MakeLoginRequestEvent;
import com.dalsaren.root.events.ShowProgressIndicatorEvent;
import com.dalsaren.root.network.API;
import com.dalsaren.root.network.DepositNetworkUtils;
import com.dalsaren.root.rx.Actions;
import com.dalsaren.root.rx.BaseSubscriber;
import com.dalsaren.root.utils.TxtUtils;
import com.dalsaren.root.utils.UiUtils;
import com.dalsaren.root.view.activities.AuthActivity;
import com.dalsaren.root.view.activities.AuthActivityCallback;

public class SignUpViewModel extends BaseViewModel {

    public ObservableField<String> passError = new ObservableField<>();
    public ObservableField<String> emailError = new ObservableField<>();
    public ObservableBoolean passwordRequestFocus = new ObservableBoolean();
    public ObservableBoolean emailRequestFocus = new ObservableBoolean();
    public ObservableField<String> email = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableBoolean canTrySignUp = new ObservableBoolean();

    public ObservableBoolean isLoading = new ObservableBoolean();
    private boolean signUpInProgress;
    AuthActivityCallback validationListener;

    /**
     * The log-in shortcut in the bar is offered only on tablets; its main action runs the same
     * sign-up click as the form.
     */
    public AuthBarViewModel authBarViewModel = new AuthBarViewModel() {
        @Override
        public boolean getHaveAlternativeAction() {
            return UiUtils.isTablet();
        }

        @Override
        public int getAlternativeActionImage() {
            return R.drawable.ic_person_black_24dp;
        }

        @Override
        public int getAlternativeActionText() {
            return R.string.auth_log_in;
        }

        @Override
        public View.OnClickListener getAlternativeActionClick() {
            return getLoginClick();
        }

        @Override
        public int getMainActionText() {
            return R.string.sign_up;
        }

        @Override
        public View.OnClickListener getMainActionClick() {
            return getSignUpClick();
        }
    };

    public Typeface loginTypeface = Typeface.DEFAULT;

    public TextView.OnEditorActionListener actionListener = (v, actionId, event) -> {
        // Either a hardware Enter key or the keyboard's Done action submits; returning false
        // leaves the editor's default handling in place.
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
            handleClick();
        }
        return false;
    };

    public TextWatcher passwordValidator = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Any edit clears the old error straight away; full validation waits until submit.
            passError.set(null);
            checkSignUpButton();
        }
    };

    public TextWatcher emailValidator = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            emailError.set(null);
            checkSignUpButton();
        }
    };

    /**
     * The Context is not stored.
     */
    public SignUpViewModel(Context context) {
    }

    public SignUpViewModel(Context context, boolean isTablet) {
        super(isTablet);
    }

    private boolean isEmailValid() {
        String emailAddr = email.get();
        if(TxtUtils.isEmptyOrNull(emailAddr)) {
            emailError.set(App.getStr(R.string.message_enter_email));
            return false;
        } else if(!TxtUtils.validateIsEmail(emailAddr)) {
            emailError.set(App.getStr(R.string.message_invalid_email));
            return false;
        } else {
            emailError.set(null);
            return true;
        }
    }

    private boolean isPasswordValid() {
        String pass = password.get();
        if(TxtUtils.isEmptyOrNull(pass)) {
            passError.set(App.getStr(R.string.auth_please_enter_password));
            return false;
        } else if(!TxtUtils.validateLength(pass, 6)) {
            passError.set(App.getStr(R.string.auth_password_short));
            return false;
        } else {
            passError.set(null);
            return true;
        }
    }

    public View.OnClickListener getLoginFacebookClick() {
        return new BlockingOnClickListener() {

            @Override
            public void onClick2(View v) {
                App.getBus().post(new AuthActivity.ShowLoginFacebook());
                // Analytics receives whatever email is currently typed, which may be empty.
                Analytics.logSignInFacebook(email.get());
            }
        };
    }

    public View.OnClickListener getSignUpClick() {
        return v -> {
            UiUtils.hideKeyboard(v);
            handleClick();
        };
    }

    public void handleClick() {
        // Validation runs only when no request is pending, so error messages are not redrawn
        // during a running sign-up.
        if (signUpInProgress || !fieldsValid()) {
            return;
        }

        signUpInProgress = true;
        setIsLoading(true);
        App.getBus().post(new ShowProgressIndicatorEvent());

        API.requestV3().registerNewUser(email.get(), password.get())
                .compose(DepositNetworkUtils.applyDepositTransformer())
                .subscribe(Actions.base(response -> {
                    // On success the loading state stays set and the same credentials are handed
                    // on as a login request.
                    signUpInProgress = false;
                    Analytics.logSignUp(response.login);
                    App.getBus().post(new MakeLoginRequestEvent(email.get(), password.get(), true));
                }, e -> {
                    signUpInProgress = false;
                    setIsLoading(false);
                    BaseSubscriber.handleError(e);
                    // An error whose message equals the email-in-use string moves focus to the
                    // email field.
                    if (App.getStr(R.string.auth_email_inuse).equals(e.getMessage())) {
                        emailRequestFocus.set(true);
                    }
                    App.getBus().post(new HideProgressIndicatorEvent());
                }));
    }

    public void checkSignUpButton() {
        // The action is enabled once both fields contain non-blank text; whether they are valid is
        // decided only on submit.
        boolean result = fieldsFilled();
        authBarViewModel.mainActionValidated.set(result);
        validationListener.isFieldsValid(result);
        canTrySignUp.set(result);
    }

    private boolean fieldsFilled() {
        // Trimming makes whitespace-only input count as empty here, though the validators check
        // the untrimmed text.
        return !email.get().trim().isEmpty() && !password.get().trim().isEmpty();
    }

    public boolean fieldsValid() {
        // Email is checked before password so both error messages are set; with both fields empty
        // both errors show but focus goes to the password field.
        boolean validEmail = isEmailValid();
        if (!isPasswordValid()) {
            passwordRequestFocus.set(true);
            return false;
        }
        if (!validEmail) {
            emailRequestFocus.set(true);
            return false;
        }
        return true;
    }

    public View.OnClickListener getLoginGoogleClick() {
        return new BlockingOnClickListener() {

            @Override
            public void onClick2(View v) {
                App.getBus().post(new AuthActivity.ShowLoginGoogle());
            }
        };
    }

    public View.OnClickListener getLoginClick() {
        return new BlockingOnClickListener() {

            @Override
            public void onClick2(View v) {
                App.getBus().post(new AuthActivity.ShowLogin());
            }
        };
    }

    public void setValidationListener(AuthActivityCallback listener) {
        this.validationListener = listener;
    }

    public TextView.OnEditorActionListener getActionListener() {
        return actionListener;
    }
}
