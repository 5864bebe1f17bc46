/*
 * Reduces spinner selection callbacks to a single onItemSelect(position).
 */
package com.dalsaren.root.custom.listeners;

import android.view.View;
import android.widget.AdapterView;

public abstract class SimpleOnItemSelectListener implements AdapterView.OnItemSelectedListener {
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        onItemSelect(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // -1 marks "nothing selected", so implementations must check for it before indexing.
        onItemSelect(-1);
    }

    public abstract void onItemSelect(int position);
}
