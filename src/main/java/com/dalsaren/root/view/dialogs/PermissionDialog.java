/*
 * Shows an alert explaining a needed permission, whose OK button opens this app's details page in
 * system settings. An optional DismissCallback runs only when the dialog is cancelled, not when OK
 * closes it.
 */
package com.dalsaren.root.view.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dalsaren.root.R;

public class PermissionDialog extends DialogFragment {

    DismissCallback dismissCallback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.permission_dialog_title)
                .setMessage(R.string.permission_dialog_message)
                .setPositiveButton(R.string.permission_dialog_ok_text, (dialog, id) -> openAppSettings())
                .setCancelable(true);
        // Create the AlertDialog object and return it
        return builder.create();
    }

    void openAppSettings() {
        // The package URI scheme plus this app's package name targets its own settings page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.
                        fromParts("package", getActivity().getPackageName(), null));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Started through the activity, so the result reaches the activity rather than this
        // fragment.
        getActivity().startActivityForResult(intent, 1203);
    }

    public void setCancelCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A button click dismisses without cancelling, so pressing OK never reaches this callback.
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }

    public interface DismissCallback {
        void onDismiss();
    }
}
