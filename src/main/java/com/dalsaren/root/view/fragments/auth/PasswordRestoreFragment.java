/*
 * Password recovery fragment that binds fragment_password_recover to a PasswordRestoreViewModel
 * whose validation results go to the hosting AuthActivity. A new view model is made per
 * onCreateView, restored field text is pushed into it in onViewStateRestored, and it is destroyed
 * in onDestroyView. onAuthScreenAction forwards the activity's action to handleClick. Layout
 * tweaks depend on device shape: landscape tablets get header alignment and touch scrolling on the
 * email field, while phones in portrait collapse the activity toolbar when the username field is
 * clicked or focused.
 */
package com.dalsaren.root.view.fragments.auth;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dalsaren.root.R;
import com.dalsaren.root.databinding.FragmentPasswordRecoverBinding;
import com.dalsaren.root.utils.UiUtils;
import com.dalsaren.root.view.activities.AuthActivity;
import com.dalsaren.root.view.activities.AuthActivityCallback;
import com.dalsaren.root.viewmodel.PasswordRestoreViewModel;

public class PasswordRestoreFragment extends Fragment implements AuthActivity.AuthScreenAction {

    private PasswordRestoreViewModel viewModel;

    FragmentPasswordRecoverBinding viewBinding;

    public static PasswordRestoreFragment createInstance() {
        return new PasswordRestoreFragment();
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

        View result = inflater.inflate(R.layout.fragment_password_recover, container, false);
        viewModel = new PasswordRestoreViewModel(true);
        viewBinding = DataBindingUtil.bind(result);
        viewBinding.setViewModel(viewModel);
        // Casting getActivity() requires the host to implement AuthActivityCallback, otherwise it
        // throws ClassCastException.
        viewModel.setValidationListener((AuthActivityCallback)getActivity());

        if (UiUtils.isTablet() && !UiUtils.isPortrait()) {

            // Align the header with the caption once it has been laid out
            viewBinding.tvTextCaption.getViewTreeObserver()
                    .addOnPreDrawListener(
                            new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    // Removing the listener on the first pre-draw aligns the
                                    // header only once, and returning true lets the frame draw.
                                    viewBinding.tvTextCaption.getViewTreeObserver().removeOnPreDrawListener(this);
                                    int[] location = new int[2];
                                    // Window coordinates are used here, so location[1] is the
                                    // caption's y within the window rather than on screen.
                                    viewBinding.tvTextCaption.getLocationInWindow(location);
                                    viewBinding.tvHeaderText.setY(location[1]);
                                    return true;
                                }
                            });
            setScrollOnTouch(viewBinding.passRecoveryEmail);
        }
        // Both click and focus collapse the toolbar, so reaching the field by keyboard navigation
        // collapses it too.
        if (!UiUtils.isTablet() && UiUtils.isPortrait()) {
            viewBinding.recoveryUsername.setOnClickListener(v -> {
                ((AuthActivity)getActivity()).collapseToolbar();
            });
            viewBinding.recoveryUsername.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    ((AuthActivity)getActivity()).collapseToolbar();
                }
            });
        }
        return result;
    }

    void setScrollOnTouch(View editText) {
        editText.setOnTouchListener((view, motionEvent) -> {
            if (((AuthActivity)getActivity()).keyboardIsDown()) {
                // The scroll runs 200 ms later (SECOND_IN_MILLIS / 5) and moves by a quarter of
                // the touched field's height. Returning false lets the field handle the touch
                // normally.
                editText.postDelayed(() -> viewBinding.scrollView.smoothScrollBy(0, editText.getHeight()/4), DateUtils.SECOND_IN_MILLIS/5);
            }
            return false;
        });
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        String login = viewBinding.recoveryUsername.getText().toString();
        String email = viewBinding.passRecoveryEmail.getText().toString();

        // Empty restored fields are skipped so they do not overwrite view model values.
        // checkRestoreButton then updates the button from the current values.
        if (!login.isEmpty()) {
            viewModel.login.set(login);
        }
        if (!email.isEmpty()) {
            viewModel.email.set(email);
        }

        viewModel.checkRestoreButton();
    }

    @Override
    public void onDestroyView() {
        viewModel.destroy();
        super.onDestroyView();
    }

    @Override
    public void onAuthScreenAction() {
        viewModel.handleClick();
    }
}
