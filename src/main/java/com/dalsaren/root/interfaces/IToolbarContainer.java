/*
 * Contract for holders of a Toolbar that can also set it up.
 */
package com.dalsaren.root.interfaces;

import androidx.appcompat.widget.Toolbar;

public interface IToolbarContainer {

    Toolbar getToolbar();

    void initToolbar();
}
