/*
 * Builds and shows the lightbox dialogs: a text-input dialog for creating or renaming a lightbox,
 * and a confirmation dialog for deleting a lightbox or removing a media item from one. Each open
 * method records a DialogType and its arguments in fields. The constructor hooks the activity
 * lifecycle so those fields go into the saved-state bundle and are read back on recreation, where
 * reopenDialogIfNeeded calls the same open method again. Every way of closing a dialog passes
 * through destroy, which resets the type to NONE so a later save brings nothing back. Confirmed
 * choices go to the LightBoxInteractionListener.
 */
package com.dalsaren.root.view.lightbox;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.core.ActivityLifecycle;
import com.dalsaren.root.core.api.lightbox.LightBox;
import com.dalsaren.root.core.media.MediaItem;
import com.dalsaren.root.custom.SimpleTextWatcher;
import com.dalsaren.root.rx.Actions;
import com.dalsaren.root.utils.UiUtils;

import java.util.Collections;

/**
 * Opens the create, rename, delete and remove-item dialogs and reopens whichever one was showing
 * after the activity is recreated, using the saved bundle state.
 */
final class LightBoxDialogHelper {

    /**
     * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState; each field must be
     * written and read under the same key.
     */
    private static final String MEDIA_ITEM = "mediaItem";
    private static final String TEMP_NAME = "temporaryName";
    private static final String LIGHTBOX = "lightBox";
    private static final String ACTION_TYPE = "actionType";


    /**
     * The dialog currently showing; NONE means no dialog, so nothing is reopened after recreation.
     */
    private DialogType dialogType = DialogType.NONE;
    private final LightBoxInteractionListener interactionListener;
    private LightBox lightBox;
    private MediaItem mediaItem;
    /**
     * Text typed into the open editor dialog, so a recreated dialog shows it instead of the
     * original name; null when no typed text is pending.
     */
    private String temporaryName;
    /**
     * Taken once from the lifecycle and used to build every dialog.
     */
    private Context context;

    LightBoxDialogHelper(ActivityLifecycle lifecycle, LightBoxInteractionListener interactionListener) {
        this.context = lifecycle.context();
        this.interactionListener = interactionListener;
        // Restore runs only when the activity is recreated with a saved bundle; a fresh start has
        // a null bundle and leaves dialogType at NONE.
        lifecycle.create()
                .filter(savedInstanceState -> savedInstanceState != null)
                .subscribe(Actions.base(this::onRestoreInstanceState));
        lifecycle.saveInstanceState().subscribe(Actions.base(this::onSaveInstanceState));
    }

    AlertDialog openCreateLightBoxDialog() {
        dialogType = DialogType.CREATE;
        // A new lightbox starts with an empty name, and the typed text goes to createLightBox when
        // the user confirms.
        return openEditorDialog(R.string.favorites_new_folder, R.string.favorites_create, "", interactionListener::createLightBox);
    }

    public AlertDialog openRenameLightBoxDialog(LightBox lightBox) {
        dialogType = DialogType.RENAME;
        this.lightBox = lightBox;
        // The current title is the starting text, so renaming begins from the old name.
        return openEditorDialog(R.string.rename_folder, R.string.favorites_rename, lightBox.getTitle(),
                newName -> interactionListener.renameLightBox(lightBox, newName));
    }

    /**
     * The lightbox is deleted only once the user confirms.
     */
    public AlertDialog openDeleteLightBoxDialog(LightBox lightBox) {
        dialogType = DialogType.DELETE_LIGHT_BOX;
        this.lightBox = lightBox;
        // The lightbox is wrapped in a one-element list because onDeleteSelected takes a list of
        // entities.
        return openDeleteDialog(App.getStr(R.string.favorites_sure_delete_folder, lightBox.getTitle()),
                () -> interactionListener.onDeleteSelected(Collections.singletonList(lightBox)));
    }

    public AlertDialog openRemoveFromLightBoxDialog(LightBox lightBox, MediaItem mediaItem) {
        dialogType = DialogType.DELETE_IMAGE;
        this.lightBox = lightBox;
        // Both the lightbox and the item are kept so this dialog can be rebuilt after recreation.
        this.mediaItem = mediaItem;
        return openDeleteDialog(App.getStr(R.string.favorites_sure_delete_folder, lightBox.getTitle()),
                () -> {});
    }

    /**
     * Shows a cancelable confirmation dialog with the given text as its message. The positive
     * button runs the action and then destroy; cancel or back closes it through the dismiss
     * listener, which also calls destroy.
     */
    private AlertDialog openDeleteDialog(String title, @NonNull DeleteEndAction deleteEndAction) {
        AlertDialog dialog = new LightBoxDialogBuilder()
                .setCancelable(true)
                .setTitle(R.string.favorites_delete)
                .setNegativeButtonRes(R.string.cancel)
                .setPositiveButtonRes(R.string.favorites_delete)
                .setOnDismissListener(this::destroy)
                .setPositiveClickListener((dialogInterface, pos) -> {
                    deleteEndAction.onDelete();
                    destroy(dialogInterface);
                }).build(context);
        // The message is set on the built dialog, not through the builder.
        dialog.setMessage(title);
        dialog.show();
        return dialog;
    }

    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(LIGHTBOX, lightBox);
        outState.putSerializable(MEDIA_ITEM, mediaItem);
        outState.putString(TEMP_NAME, temporaryName);
        // The ordinal ties saved state to the order of the DialogType constants: DELETE_LIGHT_BOX
        // is saved as 3, so reordering the enum changes which dialog a saved bundle reopens.
        outState.putInt(ACTION_TYPE, dialogType.ordinal());
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        lightBox = (LightBox) savedInstanceState.getSerializable(LIGHTBOX);
        mediaItem = (MediaItem) savedInstanceState.getSerializable(MEDIA_ITEM);
        temporaryName = savedInstanceState.getString(TEMP_NAME);
        // Must run after the fields above are restored, because reopening reads lightBox and
        // mediaItem.
        dialogType = DialogType.values()[savedInstanceState.getInt(ACTION_TYPE)];
        reopenDialogIfNeeded();
    }

    /**
     * Dismisses the dialog and clears the tracked state; a null dialog resets nothing. One close
     * can call this twice, once from a button and again from the dismiss listener, and the result
     * is the same.
     */
    private void destroy(DialogInterface dialog) {
        if (dialog != null) {
            dialog.dismiss();
            dialogType = DialogType.NONE;
            temporaryName = null;
        }
    }

    /**
     * The dismiss listener, the positive button and the IME Done action all call destroy, so
     * dialogType and temporaryName are reset however the dialog closes.
     */
    private AlertDialog openEditorDialog(@StringRes int title, @StringRes int doneButtonText,
                                         String originalName, @NonNull EditEndAction endAction) {
        int margin = App.getDimen(R.dimen.activity_dialog_margin);
        EditText input = createInputField(originalName);
        AlertDialog dialog = new LightBoxDialogBuilder()
                .setCancelable(true)
                .setTitle(title)
                .setNegativeButtonRes(R.string.cancel)
                .setOnDismissListener(this::destroy)
                .setView(input, margin, 0, margin, 0)
                .setPositiveButtonRes(doneButtonText)
                .setPositiveClickListener((dialogInterface, pos) -> {
                    // The name is read from the field at click time and passed on unchanged, so an
                    // empty name reaches the listener as it is.
                    endAction.onNameChanged(getNewFolderNameFrom(input));
                    destroy(dialogInterface);
                }).build(context);
        // The IME Done key does the same as the positive button; returning false also leaves the
        // event to default handling.
        input.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                endAction.onNameChanged(getNewFolderNameFrom(input));
                destroy(dialog);
            }
            return false;
        });
        dialog.show();
        return dialog;
    }

    private String getNewFolderNameFrom(EditText input) {
        return input.getText().toString();
    }

    /**
     * The parameter becomes the starting text of the field, not a hint.
     */
    private EditText createInputField(String hint) {
        EditText editText = UiUtils.getNameFolderInputView(context, hint);
        // After a restore the text typed earlier wins over the original name. temporaryName is
        // cleared by destroy whenever a dialog closes.
        if (temporaryName != null) {
            editText.setText(temporaryName);
        } else {
            editText.setText(hint);
        }
        editText.setSelection(editText.getText().length());

        // keep the typed text so it survives a restore
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                temporaryName = s.toString();
            }
        });
        // Posted so the keyboard is requested after the field is attached to the dialog.
        editText.post(() -> UiUtils.showKeyboard(editText));
        return editText;
    }

    private void reopenDialogIfNeeded() {
        // No dialog was open when state was saved.
        if (dialogType == DialogType.NONE) {
            return;
        }
        AlertDialog alertDialog = reopenDialog(dialogType);
        if (shouldOpenKeyboard()) {
            // Looks the input up by id in the reopened dialog; only the editor dialogs reach this,
            // since shouldOpenKeyboard is false for both delete dialogs.
            EditText editText = alertDialog.findViewById(R.id.favorites_input);
            editText.post(() -> UiUtils.showKeyboard(editText));
        }
    }

    /**
     * Calls the same open method the user action did, with the restored fields, so that method
     * sets dialogType and its fields again.
     */
    private AlertDialog reopenDialog(DialogType type) {
        switch (type) {
            case CREATE:
                return openCreateLightBoxDialog();
            case RENAME:
                return openRenameLightBoxDialog(lightBox);
            case DELETE_LIGHT_BOX:
                return openDeleteLightBoxDialog(lightBox);
            case DELETE_IMAGE:
                return openRemoveFromLightBoxDialog(lightBox, mediaItem);
            default:
                // NONE is returned early by reopenDialogIfNeeded, so no valid type reaches here.
                throw new IllegalStateException();
        }
    }

    private boolean shouldOpenKeyboard() {
        return dialogType == DialogType.CREATE || dialogType == DialogType.RENAME;
    }

    /**
     * Stored by ordinal, so new constants belong at the end.
     */
    private enum DialogType {
        NONE,
        CREATE,
        RENAME,
        DELETE_LIGHT_BOX,
        DELETE_IMAGE
    }

    interface EditEndAction {
        void onNameChanged(String newName);
    }

    interface DeleteEndAction {
        void onDelete();
    }

    /**
     * Collects dialog settings and turns them into an AlertDialog in build. An unset view leaves
     * the dialog without custom content, and cancelable stays false unless set.
     */
    private class LightBoxDialogBuilder {
        private View view;
        /**
         * Padding around the custom view, passed to AlertDialog.setView as left, top, right and
         * bottom.
         */
        int viewSpacingLeft;
        int viewSpacingTop;
        int viewSpacingRight;
        int viewSpacingBottom;

        /**
         * A string title wins over titleRes when both are set.
         */
        private String title = null;
        private int positiveButtonRes;
        private int negativeButtonRes;
        private int titleRes = 0;
        private boolean cancelable = false;
        private DialogInterface.OnDismissListener onDismissListener;
        private DialogInterface.OnClickListener positiveClickListener;

        public LightBoxDialogBuilder setNegativeButtonRes(@StringRes int negativeButtonRes) {
            this.negativeButtonRes = negativeButtonRes;
            return this;
        }

        public LightBoxDialogBuilder setPositiveButtonRes(@StringRes int positiveButtonRes) {
            this.positiveButtonRes = positiveButtonRes;
            return this;
        }

        public LightBoxDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public LightBoxDialogBuilder setTitle(@StringRes int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public <T extends View> LightBoxDialogBuilder setView(@NonNull T view, int viewSpacingLeft, int viewSpacingTop, int viewSpacingRight, int viewSpacingBottom) {
            this.view = view;
            this.viewSpacingLeft = viewSpacingLeft;
            this.viewSpacingTop = viewSpacingTop;
            this.viewSpacingRight = viewSpacingRight;
            this.viewSpacingBottom = viewSpacingBottom;
            return this;
        }

        public LightBoxDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public LightBoxDialogBuilder setPositiveClickListener(DialogInterface.OnClickListener positiveClickListener) {
            this.positiveClickListener = positiveClickListener;
            return this;
        }

        public LightBoxDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public AlertDialog build(Context context) {

            // The negative button has no listener; an AlertDialog button click dismisses the
            // dialog, which fires the dismiss listener.
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setCancelable(cancelable)
                    .setOnDismissListener(onDismissListener)
                    .setNegativeButton(negativeButtonRes, null)
                    .setPositiveButton(positiveButtonRes, positiveClickListener);

            if (title != null) {
                builder.setTitle(title);
            } else {
                builder.setTitle(titleRes);
            }

            AlertDialog dialog = builder.create();
            if (view != null) {
                // The view is set on the created dialog because that overload takes the four
                // spacing values.
                dialog.setView(view, viewSpacingLeft, viewSpacingTop, viewSpacingRight, viewSpacingBottom);
            }
            return dialog;
        }
    }
}
