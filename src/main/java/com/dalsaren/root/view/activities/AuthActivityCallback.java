package com.dalsaren.root.view.activities;

/**
 * Lets the auth forms tell their activity whether the entered fields are valid.
 */
public interface AuthActivityCallback {
    /**
     * Returns nothing despite the name; valid carries the result.
     */
    void isFieldsValid(boolean valid);
}
