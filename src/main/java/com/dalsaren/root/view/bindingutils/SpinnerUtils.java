/*
 * Null-checked helpers for setting a Spinner's adapter, item-selection listener and selected
 * position from binding code.
 */
package com.dalsaren.root.view.bindingutils;

import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.dalsaren.root.custom.listeners.SimpleOnItemSelectListener;

public class SpinnerUtils {
    public static void setAdapter(Spinner spinner, SpinnerAdapter adapter) {
        // A null adapter or listener is ignored, so these cannot clear a previous one.
        if(spinner == null || adapter == null) return;
        spinner.setAdapter(adapter);
    }

    public static void setOnSelectListener(Spinner spinner, SimpleOnItemSelectListener listener) {
        if(spinner == null || listener == null) return;
        spinner.setOnItemSelectedListener(listener);
    }

    public static void setSpinnerSelectionPos(Spinner spinner, int pos) {
        // Negative positions, for example -1, leave the current selection unchanged.
        if(pos >= 0) {
            spinner.setSelection(pos);
        }
    }
}
