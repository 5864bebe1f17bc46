/*
 * Holds the state of a support contact form: the header photo's layout sizes, four text fields
 * with their error messages, and a send action exposed through an embedded auth-bar model. Text
 * watchers clear a field's error and enable or disable send depending on whether all four fields
 * hold non-blank text. Tapping send runs full validation, which sets the error messages, and then
 * posts the message through the API. Name and email are filled from the logged-in user at
 * construction and again on each login-state event. On success, a bus event asks the support
 * activity to finish.
 */
package com.dalsaren.root.viewmodel;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.analytics.Analytics;
import com.dalsaren.root.custom.SimpleTextWatcher;
import com.dalsaren.root.events.LoginStateChangedEvent;
import com.dalsaren.root.network.API;
import com.dalsaren.root.network.BaseResponse;
import com.dalsaren.root.network.DepositNetworkUtils;
import com.dalsaren.root.rx.Actions;
import com.dalsaren.root.rx.BaseSubscriber;
import com.dalsaren.root.utils.TxtUtils;
import com.dalsaren.root.utils.UiUtils;
import com.dalsaren.root.view.activities.SupportActivity;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;

public class SupportViewModel extends BaseViewModel{
    public ObservableInt photoHeight = new ObservableInt();
    public ObservableInt cardMarginTop = new ObservableInt();
    public ObservableInt contentMinHeight = new ObservableInt();
    public ObservableInt toolbarHeight = new ObservableInt();
    public ObservableBoolean animatePhoto = new ObservableBoolean();

    public ObservableField<String> nameError = new ObservableField<>();
    public ObservableField<String> subjectError = new ObservableField<>();
    public ObservableField<String> messageError = new ObservableField<>();
    public ObservableField<String> emailError = new ObservableField<>();

    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<String> subject = new ObservableField<>("");
    public ObservableField<String> message = new ObservableField<>("");
    public ObservableField<String> email = new ObservableField<>("");

    /**
     * The bar's main action is routed to this form's send listener and labelled with the send
     * string. Its mainActionValidated flag is driven by checkSendButton.
     */
    public AuthBarViewModel authBarViewModel = new AuthBarViewModel() {
        @Override
        public View.OnClickListener getMainActionClick() {
            return SupportViewModel.this.getSendListener();
        }

        @Override
        public int getMainActionText() {
            return R.string.send;
        }
    };

    public SupportViewModel() {
        init();
    }

    /**
     * Calls the no-arg constructor first, so user data is filled in before subject and message are
     * set to the given values.
     */
    public SupportViewModel(String subj, String msg) {
        this();
        subject.set(subj);
        message.set(msg);
    }

    public AuthBarViewModel getAuthBarViewModel() {
        return authBarViewModel;
    }

    /**
     * toolbarHeight must be set before photoHeight and cardMarginTop, which are multiples of it,
     * and animatePhoto must be true before computePhotoHeightInc reads it. Example: a 56px toolbar
     * in portrait on a screen taller than 1024dp gives a multiplier of 8, a photo height of 448
     * and a card margin of 56 * 7 = 392.
     */
    private void init() {
        toolbarHeight.set(App.getAppContext().getResources().getDimensionPixelSize(R.dimen.toolbar_height));
        animatePhoto.set(true);
        int photoHeightInc = computePhotoHeightInc();
        if (UiUtils.isPortrait()) {
            photoHeight.set(photoHeightInc * toolbarHeight.get());
        } else {
            photoHeight.set(UiUtils.getScreenWidth());
        }
        cardMarginTop.set(toolbarHeight.get() * (photoHeightInc - 1));
        initUserData();
    }

    private int computePhotoHeightInc() {
        boolean more1024dp = UiUtils.isHeightMore1024dp();
        // Returns 8 on screens taller than 1024dp and 4 otherwise while animatePhoto is true, and
        // 2 when it is false. init sets it to true first, so init never gets 2.
        return animatePhoto.get() ? more1024dp ? 8 : 4 : 2;
    }

    /**
     * Each watcher clears only its own field's error and then rechecks the send state. It does not
     * recheck formats, so an email format error comes back only on the next send.
     */
    public TextWatcher messageValidator = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            messageError.set(null);
            checkSendButton();
        }
    };

    public TextWatcher subjectValidator = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            subjectError.set(null);
            checkSendButton();
        }
    };

    public TextWatcher emailValidator = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            emailError.set(null);
            checkSendButton();
        }
    };

    public TextWatcher nameValidator = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            nameError.set(null);
            checkSendButton();
        }
    };

    /**
     * Checks only for non-blank text; the stricter email format check waits until fieldsValid runs
     * on click.
     */
    public void checkSendButton() {
        boolean valid = fieldsFilled();
        authBarViewModel.mainActionValidated.set(valid);
    }

    /**
     * All four checks run before any result is tested, so every invalid field gets its error
     * message in one pass instead of stopping at the first failure.
     */
    private boolean fieldsValid() {
        boolean validName = isNameValid();
        boolean validSubj = isSubjectValid();
        boolean validEmail = isEmailValid();
        boolean validMessage = isMessageValid();

        if (!validName) return false;
        if (!validSubj) return false;
        if (!validEmail) return false;
        if (!validMessage) return false;

        return true;
    }

    boolean isNameValid() {
        boolean valid = TxtUtils.validateTextNotEmpty(name.get());
        if (!valid) nameError.set(App.getStr(R.string.support_enter_name));
        return valid;
    }

    boolean isSubjectValid() {
        boolean valid = TxtUtils.validateTextNotEmpty(subject.get());
        if (!valid) subjectError.set(App.getStr(R.string.support_enter_subj));
        return valid;
    }

    boolean isMessageValid() {
        boolean valid = TxtUtils.validateTextNotEmpty(message.get());
        if (!valid) messageError.set(App.getStr(R.string.enter_text_message));
        return valid;
    }

    /**
     * An empty email gets the "enter email" error, a malformed one gets the "invalid" error, and a
     * well-formed one clears any earlier error.
     */
    private boolean isEmailValid() {
        boolean validEmailNotEmpty = TxtUtils.validateTextNotEmpty(email.get());
        if (!validEmailNotEmpty) {
            emailError.set(App.getStr(R.string.message_enter_email));
            return false;
        }
        boolean validEmail = TxtUtils.validateIsEmail(email.get());
        if (!validEmail) {
            emailError.set(App.getStr(R.string.message_invalid_email));
            return false;
        } else {
            emailError.set(null);
        }
        return true;
    }

    /**
     * The isEmpty check guards against null before trim is called; a value made only of spaces
     * counts as unfilled.
     */
    private boolean fieldsFilled() {
        return !TextUtils.isEmpty(name.get()) && !name.get().trim().isEmpty()
                && !TextUtils.isEmpty(subject.get()) && !subject.get().trim().isEmpty()
                && !TextUtils.isEmpty(message.get()) && !message.get().trim().isEmpty()
                && !TextUtils.isEmpty(email.get()) && !email.get().trim().isEmpty();
    }

    private Observable<BaseResponse> getSendMessageObservable() {
        return API.requestV2().sendMessage(name.get(), email.get(), subject.get(), message.get());
    }

    @Subscribe
    public void onLoginStatusChanged(LoginStateChangedEvent event) {
        initUserData();
    }

    /**
     * getUserEmail fills email only when the field is blank, so an address the user typed survives
     * login changes. Name is always overwritten.
     */
    private void initUserData() {
        email.set(getUserEmail());
        name.set(getUserName());
    }

    /**
     * A logged-in user gets their full name if it has text, otherwise their username. When logged
     * out this returns an empty string, which clears the name field.
     */
    public String getUserName() {
        return isLoggedIn() ? (UiUtils.hasText(getUserInfo().getFullName()) ? getUserInfo().getFullName() : getUserInfo().getUsername()) : "";
    }

    /**
     * Only when logged in and the field is blank: use the account email, otherwise the username if
     * it contains "@", otherwise an empty string. In every other case the current field value is
     * returned unchanged.
     */
    public String getUserEmail() {
        if (isLoggedIn()) {
            if (!UiUtils.hasText(email.get())) {
                String eml = "";
                if (!TxtUtils.isEmptyOrNull(getUserInfo().getEmail())) {
                    eml = getUserInfo().getEmail();
                } else if (TxtUtils.isEmptyOrNull(eml) && !TxtUtils.isEmptyOrNull(getUserInfo().getUsername()) && getUserInfo().getUsername().contains("@")) {
                    eml = getUserInfo().getUsername();
                }
                email.set(eml);
            }
        }
        return email.get();
    }


    public View.OnClickListener getSendListener() {
        return v -> {
            // If validation fails, the error messages stay shown, the button stays clickable and
            // no request is made.
            if (!fieldsValid()) return;

            // The button stays unclickable and loading stays on until the request succeeds or
            // fails. Both callbacks undo this, so repeated taps cannot send a second request while
            // one is in flight.
            v.setClickable(false);//add progress
            setIsLoading(true);
            UiUtils.hideKeyboard(v);

            getSendMessageObservable()
                    .compose(DepositNetworkUtils.applyDepositTransformer())
                    .subscribe(Actions.base(
                            response -> {
                                Analytics.logContactSupport(name.get(),
                                        subject.get(),
                                        email.get(),
                                        message.get());

                                v.setClickable(true);
                                setIsLoading(false);
                                // The field values are logged to analytics before this point; this
                                // event then closes the support screen.
                                App.getBus().post(new SupportActivity.OnFinishActivityEvent());
                            },
                            error -> {
                                v.setClickable(true);
                                setIsLoading(false);
                                BaseSubscriber.handleError(error, v);
                            })
                    );
        };
    }


}
