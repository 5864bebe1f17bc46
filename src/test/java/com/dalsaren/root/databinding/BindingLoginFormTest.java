/*
 * Each test inflates the login fragment binding with the app theme and attaches a fresh
 * LoginViewModel whose validation results are appended to a list. Bindings are flushed once at
 * set-up. Each test then changes one side, calls executePendingBindings to apply queued updates,
 * and asserts on the other side.
 */
package com.dalsaren.root.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import com.dalsaren.root.R;
import com.dalsaren.root.viewmodel.LoginViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The login form's binding both ways: view model changes reach the views, and text typed into
 * the fields reaches the view model through the two-way bindings.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLoginFormTest {

    private FragmentLoginBinding binding;
    private LoginViewModel viewModel;
    private final List<Boolean> validations = new ArrayList<>();

    @Before
    public void setUp() {
        binding = FragmentLoginBinding.inflate(LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)));
        viewModel = new LoginViewModel();
        // Every validation result the view model reports is recorded, so the last entry holds the
        // latest outcome.
        viewModel.setValidationListener(validations::add);
        binding.setViewModel(viewModel);
        // Applies the initial values now; binding updates are otherwise queued, and the tests read
        // the views synchronously.
        binding.executePendingBindings();
    }

    @Test
    public void viewModelChangesReachTheViews() {
        viewModel.login.set("anna");
        viewModel.loginError.set("Login is too short");
        viewModel.setIsLoading(true);
        binding.executePendingBindings();

        assertEquals("anna", binding.fragmentLoginUsername.getText().toString());
        assertEquals("Login is too short", String.valueOf(binding.loginUsernameTextInputLayout.getError()));
        // While loading, the login button is hidden but keeps its space, INVISIBLE rather than
        // GONE.
        assertEquals(View.INVISIBLE, binding.loginButton.getVisibility());
    }

    @Test
    public void typedTextReachesTheViewModelAndEnablesLogin() {
        binding.fragmentLoginUsername.setText("anna");
        binding.executePendingBindings();
        assertEquals("anna", viewModel.login.get());
        // With only the login filled in, the button stays disabled.
        assertFalse(binding.loginButton.isEnabled());

        binding.fragmentLoginPassword.setText("secret1");
        binding.executePendingBindings();

        assertEquals("secret1", viewModel.password.get());
        // The login "anna" with the seven-character password is expected to pass validation, and
        // the button becomes enabled through canTryLogin.
        assertTrue(viewModel.canTryLogin.get());
        assertTrue(binding.loginButton.isEnabled());
        assertEquals(Boolean.TRUE, validations.get(validations.size() - 1));
    }
}
