/*
 * Hosts a support contact form inside the drawer layout and offers static shortcuts into the
 * Zendesk help screens. setupChild inflates the layout, creates the SupportViewModel that holds
 * the form's fields, and fills name and email from the session when a user is logged in. onCreate
 * then seeds subject and message from intent extras, and instance state saves and restores all
 * four text fields. Between onResume and onPause both the activity and its view model are
 * registered on the app bus, so finish and login-change events reach this screen only while it is
 * resumed.
 */
package com.dalsaren.root.view.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.custom.listeners.BlockingOnClickListener;
import com.dalsaren.root.databinding.ActivitySupportBinding;
import com.dalsaren.root.events.LoginStateChangedEvent;
import com.dalsaren.root.utils.UiUtils;
import com.dalsaren.root.viewmodel.SupportViewModel;
import com.squareup.otto.Subscribe;

import java.util.Collections;

import zendesk.commonui.UiConfig;
import zendesk.support.CustomField;
import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.request.RequestActivity;

public class SupportActivity extends DrawerActivity {

    private ActivitySupportBinding viewBinding;
    private SupportViewModel viewModel;
    private ViewTreeObserver.OnPreDrawListener preDrawListener;

    public static class OnFinishActivityEvent {
    }

    /**
     * Opens a new ticket request screen directly, with no help center in front, and carries the
     * caller's identifier in a single custom field.
     */
    public static void launchBillingSupport(Context context, String identifier) {
        RequestActivity.builder()
                .withRequestSubject("Android ticket")
                .withTags("android", "mobile", "billing")
                .withCustomFields(Collections.singletonList(new CustomField(360011310760L, identifier)))
                .show(context);
    }

    /**
     * The request settings are only built here, not shown; the help center receives them so any
     * ticket started from it gets the same subject and tags.
     */
    public static void launchSupport(Context context) {
        UiConfig requestUiConfig = RequestActivity.builder()
                .withRequestSubject("Android ticket")
                .withTags("android", "mobile")
                .config();
        HelpCenterActivity.builder()
                .show(context, requestUiConfig);
    }

    /**
     * onCreate applies these extras only when "message" is present, so an intent carrying just a
     * subject has no effect on the form.
     */
    public static Intent generateIntent(Context context, String subject, String message) {
        Intent intent = new Intent(context, SupportActivity.class);
        intent.putExtra("subject", subject);
        intent.putExtra("message", message);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewBinding and viewModel are read after super.onCreate, so setupChild must already have
        // created them by this point.
        if (UiUtils.isTablet()) {
            applyFullScreen();
            applyGradientToToolbar(viewBinding.toolbar);
        }
        // onRestoreInstanceState runs after onCreate, so on recreation the saved field values
        // replace the ones taken from the intent here.
        if (getIntent() != null && getIntent().hasExtra("message")) {
            viewModel.message.set(getIntent().getStringExtra("message"));
            viewModel.subject.set(getIntent().getStringExtra("subject"));
        }
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A key missing from the bundle restores as null and overwrites whatever setupChild filled
        // in; checkSendButton then re-evaluates the button because the fields were set directly.
        viewModel.email.set(savedInstanceState.getString("email", null));
        viewModel.message.set(savedInstanceState.getString("message", null));
        viewModel.name.set(savedInstanceState.getString("name", null));
        viewModel.subject.set(savedInstanceState.getString("subject", null));
        viewModel.checkSendButton();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // These keys must match the ones read back in onRestoreInstanceState.
        outState.putString("email", viewModel.email.get());
        outState.putString("message", viewModel.message.get());
        outState.putString("name", viewModel.name.get());
        outState.putString("subject", viewModel.subject.get());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void setupChild(ViewGroup wrapper, @Nullable Bundle savedInstanceState) {
        // Attaches the inflated form to the wrapper supplied by the drawer activity.
        viewBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_support, wrapper, true);
        viewModel = new SupportViewModel();
        viewBinding.setViewModel(viewModel);
        if (UserSession.isLoggedIn()) {
            viewModel.name.set(UserSession.getUserInfo().getFullName());
            viewModel.email.set(UserSession.getUserInfo().getEmail());
        }

        setupUi();
    }

    private void setupUi() {
        // The listener removes itself on its first call, so it runs once, after layout, when the
        // root height is known. Content min height is root height minus toolbar height, e.g. 1920
        // - 168 = 1752. Returning true lets that frame draw. The reference is kept so onDestroy
        // can remove it.
        if (viewModel.animatePhoto.get()) {
            preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    viewBinding.getRoot().getViewTreeObserver().removeOnPreDrawListener(this);
                    viewModel.contentMinHeight.set(viewBinding.getRoot().getHeight() - viewModel.toolbarHeight.get());
                    if (UiUtils.isTablet()) {
                        // In tablet landscape the header is moved to the caption's vertical
                        // position in the window.
                        if (!UiUtils.isPortrait()) {
                            int[] location = new int[2];
                            viewBinding.tvTextCaption.getLocationInWindow(location);
                            viewBinding.tvHeaderText.setY(location[1]);
                        }
                    }
                    return true;
                }
            };
            viewBinding.getRoot().getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
        // The keyboard is hidden before navigating back so it does not stay open over the previous
        // screen.
        viewBinding.toolbar.setNavigationOnClickListener(new BlockingOnClickListener() {
            @Override
            public void onClick2(View v) {
                UiUtils.hideKeyboard(SupportActivity.this);
                onBackPressed();
            }
        });
        if (UiUtils.isTablet()) {
            // The scroll past the card is delayed by 100 ms; returning false keeps the default
            // Next handling, which moves focus to the next field.
            viewBinding.inputFields.subjectEditText.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    v.postDelayed(() -> viewBinding.scrollView.scrollTo(0, viewBinding.card.getHeight()), 100);
                }
                return false;
            });
        }
        // On phones in portrait, tapping the name field collapses the app bar and installs a focus
        // listener, so later focus on that field collapses it as well.
        if (!UiUtils.isTablet() && UiUtils.isPortrait()) {
            viewBinding.inputFields.nameEditText.setOnClickListener((v) -> {
                collapseAppbar();
                setFocusListenerForCollapse(viewBinding.inputFields.nameEditText);
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is paired with the unregister calls in onPause.
        App.getBus().register(viewModel);
        App.getBus().register(this);
        if (viewModel.animatePhoto.get()) {
            viewBinding.photoBackgroundView.startAnimation();
        }
    }

    void setFocusListenerForCollapse(View view) {
        view.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus)
                collapseAppbar();
        });
    }

    void collapseAppbar() {
        viewBinding.appBarLayout.setExpanded(false, true);
    }

    @Override
    protected void onDestroy() {
        // Also removes the pre-draw listener if the first draw never happened before destruction.
        viewBinding.getRoot().getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        App.getBus().unregister(viewModel);
        App.getBus().unregister(this);
        if (viewModel.animatePhoto.get()) {
            viewBinding.photoBackgroundView.stopAnimation();
        }
        super.onPause();
    }

    @Override
    public Toolbar getToolbar() {
        return viewBinding.toolbar;
    }

    @Subscribe
    public void onFinishActivity(OnFinishActivityEvent event) {
        // Reports RESULT_OK to a caller that started this screen for a result.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Subscribe
    public void onLoginStateChanged(LoginStateChangedEvent event) {
        // Only the email field is cleared on any login state change; name and the other fields
        // keep their text.
        viewBinding.inputFields.emailEditText.setText(null);
    }

    @Override
    protected int getCurrentMenuItem() {
        return R.id.menu_support;
    }

    @Override
    protected boolean isNavBarTransparent() {
        return false;
    }
}
