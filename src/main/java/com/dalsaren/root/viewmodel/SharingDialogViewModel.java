package com.dalsaren.root.viewmodel;

import android.content.Context;

/**
 * Holds the Context it is given and nothing else.
 */
public class SharingDialogViewModel {
    Context context;
    public SharingDialogViewModel(Context context) {
        this.context = context;
    }
}
