/*
 * Backs the password recovery form, where the user may give a login, an e-mail or both. Text
 * watchers clear errors and enable the send action once at least one field has text. handleClick
 * checks that something was entered and validates with the rule that one valid field is enough. It
 * then shows progress and calls API.requestV3().recoverPassword through the deposit transformer.
 * The RxJava callbacks end loading and hide progress; success shows a snackbar and pops the back
 * stack, while a server error that names a field moves focus there.
 */
package com.dalsaren.root.viewmodel;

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
import com.dalsaren.root.events.ShowProgressIndicatorEvent;
import com.dalsaren.root.network.API;
import com.dalsaren.root.network.BaseResponse;
import com.dalsaren.root.network.DepositNetworkUtils;
import com.dalsaren.root.network.error.DPServerError;
import com.dalsaren.root.rx.BaseSubscriber;
import com.dalsaren.root.utils.TxtUtils;
import com.dalsaren.root.utils.UiUtils;
import com.dalsaren.root.view.activities.AuthActivity;
import com.dalsaren.root.view.activities.AuthActivityCallback;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class PasswordRestoreViewModel extends BaseViewModel {

    public ObservableField<String> loginError = new ObservableField<>();
    public ObservableField<String> emailError = new ObservableField<>();

    public ObservableBoolean loginRequestFocus = new ObservableBoolean();
    public ObservableBoolean emailRequestFocus = new ObservableBoolean();

    public ObservableField<String> login = new ObservableField<>("");
    public ObservableField<String> email = new ObservableField<>("");

    public ObservableBoolean canTryRestore = new ObservableBoolean();

    AuthActivityCallback validationListener;

    /**
     * Holds the latest recovery request so destroy can dispose it; each handleClick replaces it.
     */
    private Disposable restorePassSubscription;

    public PasswordRestoreViewModel(boolean bus) {
        super(bus);
    }


    @Override
    public void destroy() {
        if (restorePassSubscription != null) {
            restorePassSubscription.dispose();
        }
        super.destroy();
    }

    /**
     * Returns the message of the first failing check, or null when the e-mail passes. Errors are
     * returned rather than set here so that fieldsValid can decide which one to show.
     */
    private String getEmailError() {
        String email = this.email.get();
        if (TxtUtils.isEmptyOrNull(email)) {
            return App.getStr(R.string.message_enter_email);
        }

        if (!TxtUtils.validateIsEmail(email)) {
            return App.getStr(R.string.message_invalid_email);
        }
        return null;
    }

    /**
     * Same checks as the login form, plus a rejection of any value that passes validateIsEmail, so
     * an address typed into the login field gets its own message.
     */
    private String getLoginError() {
        String login = this.login.get();

        if (TxtUtils.isEmptyOrNull(login)) {
            return App.getStr(R.string.auth_please_enter_login);
        }

        if (!TxtUtils.validateLength(login, 2)) {
            return App.getStr(R.string.auth_login_short);
        }

        if (!TxtUtils.validateAlphaNumericNoSpace(login)) {
            return App.getStr(R.string.auth_login_alphanum);
        }

        if (TxtUtils.validateIsEmail(login)) {
            return App.getStr(R.string.auth_please_enter_login_not_email);
        }
        return null;
    }

    /**
     * Overrides only the main action's text and click for the recovery screen.
     */
    public AuthBarViewModel authBarViewModel = new AuthBarViewModel() {
        @Override
        public int getMainActionText() {
            return R.string.recover_pass_send_link;
        }

        @Override
        public View.OnClickListener getMainActionClick() {
            return getRestoreClick();
        }

    };


    public View.OnClickListener getRestoreClick() {
        return new BlockingOnClickListener() {
            @Override
            public void onClick2(View v) {
                handleClick();
            }
        };
    }

    /**
     * The both-empty snackbar appears only when App.findErrorView returns a view; without one,
     * fieldsValid still rejects the empty form and sets a login error. Both raw values, one
     * possibly empty, are sent to the server.
     */
    public void handleClick() {
        final String login = this.login.get();
        final String email = this.email.get();
        final boolean loginEmpty = TxtUtils.isEmptyOrNull(login);
        final boolean emailEmpty = TxtUtils.isEmptyOrNull(email);
        if (loginEmpty && emailEmpty && App.findErrorView() != null) {
            UiUtils.showLongSnackbar(App.findErrorView(), R.string.recover_pass_please_fill_one_field);
            return;
        }
        if (!fieldsValid()) {
            return;
        }

        // Loading and the progress indicator are turned off again by whichever of onNext, onError
        // or onComplete runs.
        setIsLoading(true);
        App.getBus().post(new ShowProgressIndicatorEvent());

        restorePassSubscription = API.requestV3().recoverPassword(login, email)
                .compose(DepositNetworkUtils.applyDepositTransformer())
                .subscribe(getOnNext(), getOnError(), getOnComplete());

        // Hides the keyboard after the request starts, using the error view as the anchor.
        if (App.findErrorView() != null) {
            UiUtils.hideKeyboard(App.findErrorView());
        }
        // Logs the login value even when recovery is by e-mail only, in which case it may be
        // empty.
        Analytics.logRestorePassword(login);
    }

    /**
     * Sends the same flag to the same three targets as the login form; validationListener must be
     * set before any text change.
     */
    public void checkRestoreButton() {
        final boolean enable = fieldsFilled();

        authBarViewModel.mainActionValidated.set(enable);
        validationListener.isFieldsValid(enable);
        canTryRestore.set(enable);
    }

    /**
     * Uses OR, not AND: one non-blank field is enough to enable the action.
     */
    private boolean fieldsFilled() {
        return !login.get().trim().isEmpty() || !email.get().trim().isEmpty();
    }

    // Recovery needs only one valid field: login or e-mail.
    public boolean fieldsValid() {

        // Worked cases: an empty login with an e-mail that fails validation gives the e-mail
        // error. A login that fails any check, paired with a valid e-mail, passes, because the
        // first branch needs an empty e-mail and the third needs both fields to fail. Two filled
        // fields that both fail show only the login error.
        String loginError = getLoginError();
        String emailValid = getEmailError();

        if (!TxtUtils.isEmptyOrNull(loginError) && TxtUtils.isEmptyOrNull(this.email.get())) {
            loginRequestFocus.set(true);
            this.loginError.set(loginError);
            return false;
        } else if (!TxtUtils.isEmptyOrNull(emailValid) && TxtUtils.isEmptyOrNull(this.login.get())) {
            emailRequestFocus.set(true);
            this.emailError.set(emailValid);
            return false;
        } else if (!TxtUtils.isEmptyOrNull(loginError)
                && !TxtUtils.isEmptyOrNull(emailValid)) {
            loginRequestFocus.set(true);
            this.loginError.set(loginError);
            return false;
        }

        return true;
    }

    /**
     * Both onNext and onComplete post HideProgressIndicatorEvent, so a successful request can
     * deliver it twice.
     */
    public Action getOnComplete() {
        return () -> {
            setIsLoading(false);
            App.getBus().post(new HideProgressIndicatorEvent());
        };
    }


    /**
     * DPServerError.getField names the rejected input, and only the two listed values move focus.
     * BaseSubscriber.handleError then runs for every error, whatever its type.
     */
    public Consumer<Throwable> getOnError() {
        return throwable -> {
            setIsLoading(false);
            App.getBus().post(new HideProgressIndicatorEvent());

            if (throwable instanceof DPServerError) {
                DPServerError dpServerError = (DPServerError) throwable;
                if ("dp_login_user".equals(dpServerError.getField())) {
                    loginRequestFocus.set(true);
                } else if ("dp_login_email".equals(dpServerError.getField())) {
                    emailRequestFocus.set(true);
                }
            }

            BaseSubscriber.handleError(throwable);
        };
    }

    /**
     * Any exception here is caught and dropped, for example when the error view's context is not
     * an AuthActivity, and the screen then stays open. popBackStackImmediate leaves the recovery
     * screen at once.
     */
    public Consumer<BaseResponse> getOnNext() {
        return response -> {
            setIsLoading(false);
            App.getBus().post(new HideProgressIndicatorEvent());
            try {
                if (App.findErrorView() != null) {
                    View error = App.findErrorView();
                    UiUtils.showLongSnackbar(error, R.string.recover_pass_text_sent);
                    final AuthActivity restorePasswordFragmentActivity =
                            (AuthActivity) error.getContext();
                    restorePasswordFragmentActivity.getSupportFragmentManager().popBackStackImmediate();
                }
            } catch (Exception ignore) {
            }
        };
    }

    public void setValidationListener(AuthActivityCallback validationListener) {
        this.validationListener = validationListener;
    }


    /**
     * Clears the edited field's error and re-checks whether the send action is enabled.
     */
    public TextWatcher loginValidator = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            loginError.set(null);
            checkRestoreButton();
        }
    };

    public TextWatcher emailValidator = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            emailError.set(null);
            checkRestoreButton();
        }
    };

    /**
     * The Enter key or IME done submits; returning false does not consume the event.
     */
    public TextView.OnEditorActionListener actionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                    || actionId == EditorInfo.IME_ACTION_DONE) {
                handleClick();
            }
            return false;
        }
    };

    public TextView.OnEditorActionListener getActionListener() {
        return actionListener;
    }
}
