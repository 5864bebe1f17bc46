/*
 * Checks the text of a Material TextInputLayout with TxtUtils and makes the layout's error state
 * match the result. Each validator reads the inner EditText and sets both the error text and the
 * error-enabled flag from one boolean. It returns that boolean, so a form can run several checks
 * and combine them.
 */
package com.dalsaren.root.utils;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewUtils {
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1000);

    private ViewUtils() {
    }

    public static int generateViewId() {
        return View.generateViewId();
    }

    /**
     * A layout with no EditText counts as invalid, so the error is shown.
     */
    public static boolean validateTextNotEmpty(TextInputLayout layout, String error) {
        boolean isValid = false;
        EditText editText = layout.getEditText();
        if (editText != null) {
            isValid = TxtUtils.validateTextNotEmpty(editText.getText().toString());
        }

        // The error text is cleared and the error turned off together, so a valid field shows no
        // leftover message.
        layout.setError(isValid ? "" : error);
        layout.setErrorEnabled(!isValid);
        return isValid;
    }

    public static boolean validateLength(TextInputLayout layout, int length, String error) {
        boolean isValid = false;
        EditText editText = layout.getEditText();
        if (editText != null) {
            isValid = TxtUtils.validateLength(editText.getText().toString(), length);
        }

        layout.setError(isValid ? "" : error);
        layout.setErrorEnabled(!isValid);
        return isValid;
    }

    public static boolean validateAlphaNumeric(TextInputLayout layout, String error) {
        boolean isValid = false;
        EditText editText = layout.getEditText();
        if (editText != null) {
            isValid = TxtUtils.validateAlphaNumeric(editText.getText().toString());
        }

        layout.setError(isValid ? "" : error);
        layout.setErrorEnabled(!isValid);
        return isValid;
    }

    public static boolean validateIsEmail(TextInputLayout layout, String error) {
        boolean isValid = false;
        EditText editText = layout.getEditText();
        if (editText != null) {
            isValid = TxtUtils.validateIsEmail(editText.getText().toString());
        }

        layout.setError(isValid ? "" : error);
        layout.setErrorEnabled(!isValid);
        return isValid;
    }

    /**
     * Starts from valid, unlike the other checks, so a layout with no EditText passes. Text passes
     * only when TxtUtils does not accept it as an email.
     */
    public static boolean validateNotEmail(TextInputLayout layout, String error) {
        boolean isValid = true;
        EditText editText = layout.getEditText();
        if (editText != null) {
            isValid = !TxtUtils.validateIsEmail(editText.getText().toString());
        }

        layout.setError(isValid ? "" : error);
        layout.setErrorEnabled(!isValid);
        return isValid;
    }
}
