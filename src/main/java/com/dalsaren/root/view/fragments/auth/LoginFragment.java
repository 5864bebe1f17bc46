/*
 * Login screen fragment that binds the fragment_login layout to a LoginViewModel and reports
 * validation to the hosting AuthActivity. A new view model is created in onCreateView, filled with
 * any text the fields restored in onViewStateRestored, and destroyed in onDestroyView.
 * onAuthScreenAction lets the activity trigger the view model's click handling. On landscape
 * tablets it also aligns the header with the caption and scrolls the form when the password field
 * is touched while the keyboard is down.
 */
package com.dalsaren.root.view.fragments.auth;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dalsaren.root.R;
import com.dalsaren.root.databinding.FragmentLoginBinding;
import com.dalsaren.root.utils.UiUtils;
import com.dalsaren.root.view.activities.AuthActivity;
import com.dalsaren.root.view.activities.AuthActivityCallback;
import com.dalsaren.root.viewmodel.LoginViewModel;

public class LoginFragment extends Fragment implements AuthActivity.AuthScreenAction {

    private LoginViewModel viewModel;

    FragmentLoginBinding viewBinding;

    public static LoginFragment createInstance() {
        return new LoginFragment();
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

        View result = inflater.inflate(R.layout.fragment_login, container, false);
        viewModel = new LoginViewModel(true);
        // The host activity must implement AuthActivityCallback, otherwise this cast throws
        // ClassCastException.
        viewModel.setValidationListener((AuthActivityCallback) getActivity());
        viewBinding = DataBindingUtil.bind(result);
        viewBinding.setViewModel(viewModel);

        viewBinding.fragmentLoginPassword.setTransformationMethod(new PasswordTransformationMethod());
        // OR-ing keeps the field's existing IME flags while adding the Next action, so the
        // keyboard moves on to the next field.
        viewBinding.fragmentLoginUsername.setImeOptions(viewBinding.fragmentLoginUsername.getImeOptions() | EditorInfo.IME_ACTION_NEXT);

        if (UiUtils.isTablet() && !UiUtils.isPortrait()) {
            // Align the header with the caption once it has been laid out
            viewBinding.tvTextCaption.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // Removing itself first makes this a one-shot alignment after the
                            // first layout, and returning true lets the draw continue.
                            viewBinding.tvTextCaption.getViewTreeObserver().removeOnPreDrawListener(this);
                            int[] location = new int[2];
                            viewBinding.tvTextCaption.getLocationOnScreen(location);
                            // location[1] is the caption's y coordinate on screen, which is used
                            // directly as the header's y position.
                            viewBinding.tvHeaderText.setY(location[1]);
                            return true;
                        }
                    });
            setScrollOnTouch(viewBinding.fragmentLoginPassword);
        }
        return result;
    }

    void setScrollOnTouch(View editText) {
        editText.setOnTouchListener((view, motionEvent) -> {
            if (((AuthActivity)getActivity()).keyboardIsDown()) {
                // The delay is DateUtils.SECOND_IN_MILLIS / 5 = 200 ms. The scroll is a quarter of
                // the password field's height, so a 160 px field gives 40 px.
                editText.postDelayed(() -> viewBinding.scrollView
                        .smoothScrollBy(0, viewBinding.fragmentLoginPassword.getHeight() / 4),
                        DateUtils.SECOND_IN_MILLIS / 5);
            }
            // Returning false leaves the touch unconsumed, so the field still gets its normal
            // focus and cursor handling.
            return false;
        });
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        String login = viewBinding.fragmentLoginUsername.getText().toString();
        String password = viewBinding.fragmentLoginPassword.getText().toString();
        // The fields restore their text from saved state. Only non-empty values are copied, so
        // blank fields leave the view model untouched, and then the button state is recomputed.
        if (!login.isEmpty()) {
            viewModel.login.set(login);
        }
        if (!password.isEmpty()) {
            viewModel.password.set(password);
        }

        viewModel.checkLoginButton();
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
