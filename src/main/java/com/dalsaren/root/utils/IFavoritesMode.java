/*
 * Operations a favorites selection mode offers: starting it, checking it, and setting its menu
 * titles.
 */
package com.dalsaren.root.utils;

import android.view.Menu;

public interface IFavoritesMode {

    void startFavoritesMode();

    boolean isInFavoritesMode();

    Menu getMenu();

    void setTitle(String title);

    void setSubTitle(String subTitle);

}
