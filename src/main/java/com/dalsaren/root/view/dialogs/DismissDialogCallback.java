/*
 * Gives callers one dismiss action for either a plain Dialog or a DialogFragment. dismiss closes
 * whichever was passed in and does nothing if that reference is null.
 */
package com.dalsaren.root.view.dialogs;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

public class DismissDialogCallback {

    private Dialog dialog;
    private DialogFragment dialogFragment;

    public DismissDialogCallback(Dialog dialog) {
        this.dialog = dialog;
    }

    public DismissDialogCallback(DialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }
}
