/*
 * Backs the folder-name dialog with bindable hint and OK-button text, plus a cancel click that
 * calls back into the dialog to dismiss it.
 */
package com.dalsaren.root.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.dalsaren.root.view.dialogs.DismissDialogCallback;

public class FolderNameDialogViewModel extends BaseViewModel {

    private DismissDialogCallback dismissListener;

    public ObservableField<String> folderNameHint = new ObservableField<>();
    public ObservableField<String> okButtonText = new ObservableField<>();

    public FolderNameDialogViewModel() {
        super();
    }

    public FolderNameDialogViewModel(boolean registerBus) {
        super(registerBus);
    }

    public void setDismissListener(DismissDialogCallback dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * A new listener is built on each call, but it reads dismissListener at click time. A listener
     * set after binding is still used, and if none is set the click does nothing.
     */
    public View.OnClickListener getCancelClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dismissListener != null) {
                    dismissListener.dismiss();
                }
            }
        };
    }
}
