/*
 * Backs the login form through data binding: observable fields hold the typed login and password,
 * their error texts, focus requests and whether the login action is enabled. Text watchers clear a
 * field's error and recompute the enable state, then push it to the validation callback, the auth
 * bar and canTryLogin. A login click, the auth bar's main action, or the keyboard's done or enter
 * key each run handleClick. handleClick validates the fields, sets loading and posts a
 * MakeLoginRequestEvent on the App bus. Otto handlers for wrong-login and wrong-password events
 * end loading and move focus to the matching field.
 */
package com.dalsaren.root.viewmodel;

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
import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.custom.SimpleTextWatcher;
import com.dalsaren.root.custom.listeners.BlockingOnClickListener;
import com.dalsaren.root.events.MakeLoginRequestEvent;
import com.dalsaren.root.utils.TxtUtils;
import com.dalsaren.root.utils.UiUtils;
import com.dalsaren.root.utils.Utils;
import com.dalsaren.root.view.activities.AuthActivity;
import com.dalsaren.root.view.activities.AuthActivityCallback;
import com.squareup.otto.Subscribe;

public class LoginViewModel extends BaseViewModel {

    /**
     * Error texts bound to the input fields; null means no error is shown.
     */
    public ObservableField<String> loginError = new ObservableField<>();
    public ObservableField<String> passError = new ObservableField<>();

    /**
     * Setting one to true asks the bound view to focus that field; this class only ever sets them
     * to true.
     */
    public ObservableBoolean loginRequestFocus = new ObservableBoolean();
    public ObservableBoolean passwordRequestFocus = new ObservableBoolean();

    /**
     * These start as empty strings, and fieldsFilled calls trim on them without a null check, so
     * they must stay non-null.
     */
    public ObservableField<String> login = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");

    public ObservableBoolean canTryLogin = new ObservableBoolean();

    /**
     * Must be set through setValidationListener before any text change, because checkLoginButton
     * calls it without a null check.
     */
    AuthActivityCallback validationListener;

    public Typeface loginTypeface = Typeface.DEFAULT;

    public LoginViewModel() {
        super();
    }

    public LoginViewModel(boolean bus) {
        super(bus);
    }

    /**
     * Configures the shared auth bar: the main action logs in, and the sign-up alternative is
     * offered only when UiUtils.isTablet returns true.
     */
    public AuthBarViewModel authBarViewModel = new AuthBarViewModel() {
        @Override
        public int getMainActionText() {
            return R.string.auth_log_in;
        }

        @Override
        public View.OnClickListener getMainActionClick() {
            return getLoginClick();
        }

        @Override
        public boolean getHaveAlternativeAction() {
            return UiUtils.isTablet();
        }

        @Override
        public int getAlternativeActionText() {
            return R.string.sign_up;
        }

        @Override
        public View.OnClickListener getAlternativeActionClick() {
            return getSignUpClick();
        }

        @Override
        public int getAlternativeActionImage() {
            return R.drawable.ic_person_add_black_24dp;
        }

    };

    /**
     * Joins the two localized strings with a slash separator.
     */
    public String getLoginCaption() {
        return App.getStr(R.string.login) + " / " + App.getStr(R.string.email);
    }

    @Override
    public void destroy() {

        super.destroy();
    }

    /**
     * Each call builds a new listener that routes to handleClick.
     */
    public View.OnClickListener getLoginClick() {
        return new BlockingOnClickListener() {
            @Override
            public void onClick2(View v) {
                handleClick();
            }
        };
    }

    /**
     * This and the next three clicks do no work here beyond posting an event on the App bus.
     */
    public View.OnClickListener getRestorePasswordClick() {
        return new BlockingOnClickListener() {
            @Override
            public void onClick2(View v) {
                App.getBus().post(new AuthActivity.ShowRestorePasswordEvent());
            }
        };
    }

    public View.OnClickListener getLoginFacebookClick() {
        return new BlockingOnClickListener() {
            @Override
            public void onClick2(View v) {
                App.getBus().post(new AuthActivity.ShowLoginFacebook());
            }
        };
    }

    public View.OnClickListener getLoginGoogleClick() {
        return new BlockingOnClickListener() {
            @Override
            public void onClick2(View v) {
                App.getBus().post(new AuthActivity.ShowLoginGoogle());
            }
        };
    }

    public View.OnClickListener getSignUpClick() {
        return new BlockingOnClickListener() {
            @Override
            public void onClick2(View v) {
                App.getBus().post(new AuthActivity.ShowSignUpEvent());
            }
        };
    }

    /**
     * Stops at the first invalid field. Loading is set only when Utils.isInternetAvailable is
     * true, but the request event and the analytics call happen either way, so the loading flag
     * covers only requests sent while online.
     */
    public void handleClick() {
        if (!fieldsValid()) return;
        if (Utils.isInternetAvailable()) {
            setIsLoading(true);
        }
        App.getBus().post(new MakeLoginRequestEvent(login.get(), password.get()));
        Analytics.logSignIn(login.get());
    }


    /**
     * Both checks run before branching, so both fields get their error text at once; focus goes to
     * the login field first, and to the password only when the login passed.
     */
    private boolean fieldsValid() {
        boolean loginValid = isLoginValid();
        boolean passwordValid = isPasswordValid();

        if (!loginValid) {
            loginRequestFocus.set(true);
            return false;
        } else if(!passwordValid) {
            passwordRequestFocus.set(true);
            return false;
        }

        return true;
    }


    /**
     * Checks run in order: empty, length against 2, then alphanumeric without spaces. The first
     * failing check sets its message and skips the rest, and a passing login clears loginError.
     */
    private boolean isLoginValid() {
        String login = this.login.get();

        if (TxtUtils.isEmptyOrNull(login)) {
            loginError.set(App.getStr(R.string.auth_please_enter_login));
            return false;
        }

        if (!TxtUtils.validateLength(login, 2)) {
            loginError.set(App.getStr(R.string.auth_login_short));
            return false;
        }

        if (!TxtUtils.validateAlphaNumericNoSpace(login)) {
            loginError.set(App.getStr(R.string.auth_login_alphanum));
            return false;
        }

        loginError.set(null);

        return true;
    }

    /**
     * Same pattern as isLoginValid, with a length check against 6; a non-empty password that fails
     * it gets the auth_password_short message.
     */
    private boolean isPasswordValid() {
        String pass = password.get();

        if (TxtUtils.isEmptyOrNull(pass)) {
            passError.set(App.getStr(R.string.auth_please_enter_password));
            return false;
        }

        if (!TxtUtils.validateLength(pass, 6)) {
            passError.set(App.getStr(R.string.auth_password_short));
            return false;
        }

        passError.set(null);

        return true;
    }

    /**
     * Typing clears the stale error and re-evaluates whether the login action may be enabled.
     */
    public TextWatcher loginValidator = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            loginError.set(null);
            checkLoginButton();
        }
    };

    public TextWatcher passwordValidator = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            passError.set(null);
            checkLoginButton();
        }
    };

    /**
     * Fires on an Enter key event or the IME done action; returning false leaves the event
     * unconsumed, so the editor's default handling still runs.
     */
    public TextView.OnEditorActionListener actionListener = (v, actionId, event) -> {
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                || actionId == EditorInfo.IME_ACTION_DONE) {
            handleClick();
        }
        return false;
    };


    /**
     * Pushes one enable flag to three places: the callback, the auth bar's main action and the
     * bound canTryLogin.
     */
    public void checkLoginButton() {
        final boolean enable = fieldsFilled();

        validationListener.isFieldsValid(enable);
        authBarViewModel.mainActionValidated.set(enable);
        canTryLogin.set(enable);
    }

    /**
     * Only checks that both fields have non-blank text after trim; real validation waits for
     * handleClick. For example, login " " with any password gives false.
     */
    private boolean fieldsFilled() {
        return !login.get().trim().isEmpty() && !password.get().trim().isEmpty();
    }

    /**
     * Otto calls these handlers when the event is posted while this object is registered on the
     * bus; each ends loading and focuses the field its event type names.
     */
    @Subscribe
    public void onWrongLoginEvent(UserSession.WrongLoginEvent event) {
        setIsLoading(false);
        loginRequestFocus.set(true);
    }

    @Subscribe
    public void onWrongPasswordEvent(UserSession.WrongPasswordEvent event) {
        setIsLoading(false);
        passwordRequestFocus.set(true);
    }

    public TextView.OnEditorActionListener getActionListener() {
        return actionListener;
    }

    public void setValidationListener(AuthActivityCallback validationListener) {
        this.validationListener = validationListener;
    }

}
