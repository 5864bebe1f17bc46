package com.dalsaren.root.custom;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item-selected listener whose callbacks do nothing; subclasses override the ones they need.
 */
public abstract class SimpleOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
    /**
     * The class is abstract, so it is only used through a subclass, even an anonymous one.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
