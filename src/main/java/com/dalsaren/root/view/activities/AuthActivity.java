/*
 * Hosts the login, sign-up and password-restore screens as fragments in a single content
 * container. It shares one toolbar, an action button whose label follows the current screen, and a
 * floating button that opens a dropdown of other choices. The intent extra OPEN_TYPE picks the
 * first screen. LOGIN is the root, and other screens go on the back stack, so going back returns
 * to login. Navigation and login requests also arrive as bus events, handled only between onResume
 * and onPause. A LOGGED_IN state ends the activity with RESULT_OK.
 */
package com.dalsaren.root.view.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.analytics.Analytics;
import com.dalsaren.root.core.api.user.LoginState;
import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.custom.listeners.BlockingOnClickListener;
import com.dalsaren.root.databinding.ActivityAuthBinding;
import com.dalsaren.root.events.LoginStateChangedEvent;
import com.dalsaren.root.events.MakeLoginRequestEvent;
import com.dalsaren.root.rx.Actions;
import com.dalsaren.root.rx.BaseSubscriber;
import com.dalsaren.root.utils.UiUtils;
import com.dalsaren.root.utils.Utils;
import com.dalsaren.root.view.base.BaseActivity;
import com.dalsaren.root.view.fragments.auth.LoginFragment;
import com.dalsaren.root.view.fragments.auth.LoginHomeFragment;
import com.dalsaren.root.view.fragments.auth.PasswordRestoreFragment;
import com.dalsaren.root.view.fragments.auth.SignUpFragment;
import com.dalsaren.root.viewmodel.ActivityAuthViewModel;
import com.facebook.FacebookActivity;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;

public class AuthActivity extends BaseActivity implements AuthActivityCallback {

    /**
     * Saved-state key for whether the floating-button popup was open; onCreate reads it to reopen
     * the popup after recreation.
     */
    public static final String SHOW_POPUP = "show_popup";

    /**
     * Intent extra key holding a serializable OpenType that picks the starting screen.
     */
    public static final String OPEN_TYPE = "openType";
    /**
     * True while the popup is up. It blocks a second popup and is cleared on dismiss or whenever
     * getFragment runs.
     */
    private boolean showPopup;
    private ActivityAuthViewModel viewModel;
    private ActivityAuthBinding viewBinding;
    /**
     * Handler for the shared action button. getFragment sets it whenever a screen is opened, and
     * the portrait click listener looks it up in the content container if it is still null.
     */
    AuthScreenAction authScreenAction;

    /**
     * Kept in a field so onDestroy can remove it if the first frame never ran.
     */
    private ViewTreeObserver.OnPreDrawListener preDrawListener;

    /**
     * The keyboard counts as down only when the content's bottom edge lies exactly at the screen
     * height; a keyboard that shrinks or moves the content makes this false.
     */
    public boolean keyboardIsDown() {
        return viewBinding.content.getY() + viewBinding.content.getHeight() == UiUtils.getScreenHeight();
    }

    @SuppressWarnings("Convert2MethodRef")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The popup flag is restored before the UI is built so the popup can be reopened further
        // down.
        if (savedInstanceState != null) {
            showPopup = savedInstanceState.getBoolean(SHOW_POPUP, false);
        }

        viewBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_auth, null, false);
        if (UiUtils.isTablet()) {
            applyFullScreen();
            applyGradientToToolbar(viewBinding.toolbar);
        }
        boolean isLogin;
        isLogin = true;
        viewModel = new ActivityAuthViewModel(isLogin);
        // The action click handler is set only on phones in portrait. It forwards to the current
        // screen's AuthScreenAction and looks that up in the content container the first time if
        // none has been stored yet.
        if (UiUtils.isPortrait() && !UiUtils.isTablet()) {
            viewModel.setOnAuthActionClickListener(view -> {
                if (authScreenAction != null) {
                    authScreenAction.onAuthScreenAction();
                } else {
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
                    if (fragment instanceof AuthScreenAction) {
                        authScreenAction = (AuthScreenAction) fragment;
                        authScreenAction.onAuthScreenAction();
                    }
                }
            });
        }
        viewBinding.setViewModel(viewModel);
        setContentView(viewBinding.getRoot());
        setupUi();

        // Ignored while a popup is already open; the keyboard is hidden before the dropdown
        // appears.
        viewBinding.floating.setOnClickListener(view -> {
            if (!showPopup) {
                UiUtils.hideKeyboard(this);
                showPopup(getCurrentOpenType());
                showPopup = true;
            }
        });


        // Starting navigation runs only on a fresh start, because after recreation the fragment
        // manager restores the fragments. WELCOME_LOGIN puts the login fragment in the container
        // and shows the LoginHomeFragment dialog over it. A missing extra opens nothing.
        if (savedInstanceState == null) {
            final OpenType openType = (OpenType) getIntent().getSerializableExtra(OPEN_TYPE);
            if (openType == OpenType.WELCOME_LOGIN) {
                openFragment(OpenType.LOGIN);
                LoginHomeFragment.createInstance().show(getSupportFragmentManager(), openType.fragmentName);
            } else if (openType != null) {
                openFragment(openType);
            }
        }
        // Shows loading if UserSession already has a login running, for example one started before
        // this instance was created.
        viewModel.setIsLoading(UserSession.isLoginInProgress());
        if (showPopup) {
            // Posted so that the dropdown is shown after the root view is laid out, since
            // showAsDropDown needs its anchor in a window.
            viewBinding.getRoot().post(() -> {
                UiUtils.hideKeyboard(this);
                showPopup(getCurrentOpenType());
            });
        }
        // After recreation, the top back-stack entry's name, which is a fragment's simple class
        // name, is matched to an OpenType to restore the action label. With no entries, the label
        // is left as it is.
        final int entryCount = getSupportFragmentManager().getBackStackEntryCount();
        if (entryCount > 0) {
            FragmentManager.BackStackEntry backStackEntry = getSupportFragmentManager().getBackStackEntryAt(entryCount - 1);
            final String tag = backStackEntry.getName();
            for (OpenType openType : OpenType.values()) {
                if (openType.fragmentName.equals(tag)) {
                    setAuthActionText(openType);
                }
            }
        }
        // An empty stack means the login root is showing again. So the label goes back to log in,
        // and the handler becomes the fragment tagged LOGIN, or null if none was added under that
        // tag.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                setAuthActionText(OpenType.LOGIN);
                authScreenAction = (AuthScreenAction) getSupportFragmentManager().findFragmentByTag(OpenType.LOGIN.name());
            }
        });
    }

    @Override
    protected boolean isNavBarTransparent() {
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(SHOW_POPUP, showPopup);
        super.onSaveInstanceState(outState);
    }

    /**
     * The pre-draw listener fires once on the first frame. It removes itself and sets the
     * content's minimum height to the toolbar height, and returning true lets that frame draw.
     */
    private void setupUi() {
        if (viewModel.animatePhoto.get()) {
            preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    viewBinding.getRoot().getViewTreeObserver().removeOnPreDrawListener(this);
                    viewModel.contentMinHeight.set(viewModel.toolbarHeight.get());
                    return true;
                }
            };
            viewBinding.getRoot().getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }

        viewBinding.toolbar.setNavigationIcon(R.drawable.back);
        viewBinding.toolbar.setNavigationOnClickListener(new BlockingOnClickListener() {
            @Override
            public void onClick2(final View v) {
                UiUtils.hideKeyboard(AuthActivity.this);
                onBackPressed();
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause, so bus events reach this activity
        // only while it is in the foreground; the background animation runs over the same span.
        App.getBus().register(this);
        if (viewModel.animatePhoto.get()) {
            viewBinding.photoBackgroundView.startAnimation();
        }
    }

    @Override
    protected void onPause() {
        if (viewModel.animatePhoto.get()) {
            viewBinding.photoBackgroundView.stopAnimation();
        }
        App.getBus().unregister(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        viewBinding.getRoot().getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        super.onDestroy();
    }

    public View getRoot() {
        return viewBinding.getRoot();
    }

    /**
     * Loading is shown only when a network is available. Only the error path is handled here: it
     * clears loading and lets BaseSubscriber report the error against the root view.
     */
    @Subscribe
    public void onMakeLoginRequestEvent(final MakeLoginRequestEvent event) {
        if (Utils.isInternetAvailable()) {
            viewModel.setIsLoading(true);
        }
        UiUtils.hideKeyboard(this);
        UserSession.login(event.login, event.password)
                .subscribe(Actions.onError(throwable -> {
                    viewModel.setIsLoading(false);
                    BaseSubscriber.handleError(throwable, viewBinding.getRoot());
                }));
    }

    /**
     * On failure, the message is chosen by checking connectivity at that moment: no network gets
     * the offline text, anything else gets the login-failed text.
     */
    private void loginFacebook() {
        viewModel.setIsLoading(true);
        UserSession.facebookLogin(this)
                .subscribe(Actions.onError(throwable -> {
                    throwable.printStackTrace();
                    viewModel.setIsLoading(false);
                    if (!Utils.isInternetAvailable()) {
                        UiUtils.showLongSnackbar(viewBinding.getRoot(), R.string.no_internet_message);
                    } else {
                        UiUtils.showLongSnackbar(viewBinding.getRoot(), R.string.error_login_failed);
                    }
                }));
    }

    /**
     * Only LOGGED_IN ends the activity, returning RESULT_OK to the caller; other states are
     * ignored.
     */
    @Subscribe
    public void onLoggedChanged(LoginStateChangedEvent event) {
        if (event.loginState == LoginState.LOGGED_IN) {
            setResult(RESULT_OK);
            UiUtils.hideKeyboard(this);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The label is reset before popping, because a back press from any pushed screen lands on
        // the login root or leaves the activity.
        viewModel.authBarViewModel.setMainActionText(R.string.auth_log_in);
        super.onBackPressed();
    }

    /**
     * Builds the dropdown under the floating button. From login it offers sign-up and Facebook;
     * from sign-up and password restore it offers login and Facebook. Any other type, such as
     * WELCOME_LOGIN, shows nothing. Making it focusable with a background set lets an outside
     * touch dismiss it, and the dismiss listener clears showPopup so the button works again.
     */
    @SuppressLint("InflateParams")
    private void showPopup(final OpenType openType) {
        final LinearLayout linearLayout = new LinearLayout(AuthActivity.this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        final PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        switch (openType) {
            case LOGIN:
                makeLoginPopupView(popupWindow, linearLayout);
                break;
            case SIGN_UP:
                makeSignupPopupView(popupWindow, linearLayout);
                break;
            case PASSWORD_RESTORE:
                makeSignupPopupView(popupWindow, linearLayout);
                break;
            default:
                return;
        }

        popupWindow.setContentView(linearLayout);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.dropdown_white));
        popupWindow.setOnDismissListener(() -> showPopup = false);
        popupWindow.showAsDropDown(viewBinding.floating);
    }

    /**
     * Each entry runs its action and then dismisses the popup, which in turn clears showPopup.
     */
    private void makeLoginPopupView(final PopupWindow popupWindow, ViewGroup viewGroup) {
        View item = UiUtils.createPopupItemWithNoLeftPadding(this, R.drawable.ic_account_circle_white_24dp, R.string.sign_up);
        item.setOnClickListener(new BlockingOnClickListener() {
            @Override
            public void onClick2(final View v) {
                showSignUp();
                popupWindow.dismiss();
            }
        });
        viewGroup.addView(item);
        item = UiUtils.createPopupItemWithNoLeftPadding(this, R.drawable.facebook_gray, R.string.log_in_with_facebook);
        item.setOnClickListener(new BlockingOnClickListener() {
            @Override
            public void onClick2(final View v) {
                showLoginFacebook();
                popupWindow.dismiss();
            }
        });
        viewGroup.addView(item);
    }

    /**
     * Bus entry points for screen changes; each calls the same private navigation method that the
     * popup entries use.
     */
    @Subscribe
    public void onShowLoginFacebookEvent(final ShowLoginFacebook event) {
        showLoginFacebook();
    }

    @Subscribe
    public void onShowRestorePasswordEvent(final ShowRestorePasswordEvent event) {
        showRestorePassword();
    }

    @Subscribe
    public void onShowSignUpEvent(final ShowSignUpEvent event) {
        showSignUp();
    }

    @Subscribe
    public void onShowLoginEvent(final ShowLogin event) {
        showLogin();
    }

    // Google login is not available; the event is accepted and ignored.
    @Subscribe
    public void onShowLoginGoogleEvent(final ShowLoginGoogle event) {
    }

    public void collapseToolbar() {
        viewBinding.appBarLayout.setExpanded(false, true);
    }

    /**
     * Returning to login is a back press, which pops the current screen and resets the action
     * label.
     */
    private void showLogin() {
        Analytics.onScreenOpen(LoginFragment.class.getName());
        onBackPressed();
    }

    private void showLoginFacebook() {
        Analytics.onScreenOpen(FacebookActivity.class.getName());
        loginFacebook();
    }

    private void showRestorePassword() {
        Analytics.onScreenOpen(PasswordRestoreFragment.class.getName());
        openFragment(OpenType.PASSWORD_RESTORE);
    }

    private void showSignUp() {
        Analytics.onScreenOpen(PasswordRestoreFragment.class.getName());
        openFragment(OpenType.SIGN_UP);
    }

    /**
     * The login entry pops the top back-stack entry at once, which shows login again when a single
     * screen had been pushed over it.
     */
    @SuppressLint("InflateParams")
    private void makeSignupPopupView(final PopupWindow popupWindow, ViewGroup viewGroup) {
        View item = UiUtils.createPopupItemWithNoLeftPadding(this, R.drawable.login, R.string.login);
        item.setOnClickListener(new BlockingOnClickListener() {
            @Override
            public void onClick2(final View v) {
                Analytics.onScreenOpen(PasswordRestoreFragment.class.getName());
                getSupportFragmentManager().popBackStackImmediate();
                popupWindow.dismiss();
            }
        });
        viewGroup.addView(item);
        item = UiUtils.createPopupItemWithNoLeftPadding(this, R.drawable.facebook_gray, R.string.log_in_with_facebook);
        item.setOnClickListener(new BlockingOnClickListener() {
            @Override
            public void onClick2(final View v) {
                showLoginFacebook();
                popupWindow.dismiss();
            }
        });
        viewGroup.addView(item);
    }

    /**
     * openFragment tags each fragment with its OpenType name, so valueOf maps the tag back to the
     * type. With no fragment or no tag, the result is LOGIN.
     */
    private OpenType getCurrentOpenType() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment != null && fragment.getTag() != null) {
            return OpenType.valueOf(fragment.getTag());
        }
        return OpenType.LOGIN;
    }

    /**
     * Replaces the container content and tags it with the enum name so it can be found again. Only
     * non-login screens go on the back stack, named by fragment class name; onCreate's label
     * restore depends on that name. For example, opening SIGN_UP adds one entry named
     * SignUpFragment, and back then returns to login.
     */
    private void openFragment(OpenType openType) {
        setAuthActionText(openType);
        Fragment fragment = getFragment(openType);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragment, openType.name());
        if (openType != OpenType.LOGIN) {
            transaction.addToBackStack(openType.fragmentName);
        }
        transaction.commit();
    }

    /**
     * Reuses a fragment already registered under the type's tag; otherwise it creates one, with
     * LOGIN and any unlisted type getting a LoginFragment. Either way it clears the popup flag and
     * makes the fragment the action handler, so each fragment used here must implement
     * AuthScreenAction or the cast throws.
     */
    private Fragment getFragment(OpenType openType) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(openType.name());
        if (fragment != null) {
            showPopup = false;
            authScreenAction = (AuthScreenAction) fragment;
            return fragment;
        }

        switch (openType) {
            case SIGN_UP:
                fragment = SignUpFragment.createInstance();
                break;
            case PASSWORD_RESTORE:
                fragment = PasswordRestoreFragment.createInstance();
                break;
            default:
                fragment = LoginFragment.createInstance();
                break;
        }
        showPopup = false;
        authScreenAction = (AuthScreenAction) fragment;
        return fragment;
    }

    @Override
    public Observable<Boolean> drawerStateChange() {
        throw new UnsupportedOperationException();
    }

    /**
     * Screens report whether their fields pass validation, and the result is passed to the view
     * model's validated state for the action button.
     */
    @Override
    public void isFieldsValid(boolean valid) {
        viewModel.setAuthActionValidated(valid);
    }

    /**
     * Null is treated as LOGIN, and WELCOME_LOGIN shares the log-in label through the default
     * branch.
     */
    public void setAuthActionText(OpenType openType) {
        if (openType == null) {
            openType = OpenType.LOGIN;
        }
        switch (openType) {
            case SIGN_UP:
                viewModel.setAuthActionText(R.string.auth_create_account);
                break;
            case PASSWORD_RESTORE:
                viewModel.setAuthActionText(R.string.recover_pass_send_link);
                break;
            default:
                viewModel.setAuthActionText(R.string.auth_log_in);
                break;
        }
    }

    @Deprecated
    public static class ShowLoginFacebook {
    }

    @Deprecated
    public static class ShowLoginGoogle {

    }

    @Deprecated
    public static class ShowRestorePasswordEvent {
    }

    @Deprecated
    public static class ShowSignUpEvent {
    }

    @Deprecated
    public static class ShowLogin {
    }

    @Deprecated
    public static class ShowFloatingButtonEvent {
        public boolean show;

        public ShowFloatingButtonEvent(boolean show) {
            this.show = show;
        }
    }

    /**
     * The auth screens shown in the container implement this so the shared action button can
     * trigger their main action.
     */
    public interface AuthScreenAction {
        void onAuthScreenAction();
    }

    /**
     * Each type holds its fragment's simple class name, which is used as the back-stack entry name
     * and as the welcome dialog's tag. The enum name() itself is the container fragment's tag.
     */
    public enum OpenType {
        WELCOME_LOGIN(LoginHomeFragment.class.getSimpleName()),
        LOGIN(LoginFragment.class.getSimpleName()),
        SIGN_UP(SignUpFragment.class.getSimpleName()),
        PASSWORD_RESTORE(PasswordRestoreFragment.class.getSimpleName());

        String fragmentName;

        OpenType(String fragmentName) {
            this.fragmentName = fragmentName;
        }
    }
}
