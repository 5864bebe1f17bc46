/*
 * Each constant pairs a localized display name with a packed ARGB color int. The names are read
 * through App.getStr once, when the enum class is first initialized, so they stay in the locale
 * active at that moment. findByReadableName maps a display name back to a constant by a linear
 * scan and falls back to the none constant.
 */
package com.dalsaren.root.models;

import android.graphics.Color;

import com.dalsaren.root.App;
import com.dalsaren.root.R;

public enum SearchColor {
    /**
     * The none entry is fully transparent: every channel, alpha included, is 0, so its int is 0.
     */
    search_advanced_color_none(App.getStr(R.string.search_advanced_color_none), Color.parseColor("#00000000")),
    search_advanced_color_french_blue(App.getStr(R.string.search_advanced_color_french_blue), Color.rgb(1, 115, 180)),
    search_advanced_color_cerulean(App.getStr(R.string.search_advanced_color_cerulean), Color.rgb(34, 173, 229)),
    search_advanced_color_viking(App.getStr(R.string.search_advanced_color_viking), Color.rgb(91, 210, 224)),
    search_advanced_color_forest_green(App.getStr(R.string.search_advanced_color_forest_green), Color.rgb(45, 160, 39)),
    search_advanced_color_lima(App.getStr(R.string.search_advanced_color_lima), Color.rgb(116, 205, 43)),
    /**
     * The literal 00 is octal zero in Java, so the blue channel is 0.
     */
    search_advanced_color_citrine(App.getStr(R.string.search_advanced_color_citrine), Color.rgb(225, 210, 00)),
    search_advanced_color_pizazz(App.getStr(R.string.search_advanced_color_pizazz), Color.rgb(253, 145, 5)),
    search_advanced_color_chardonnay(App.getStr(R.string.search_advanced_color_chardonnay), Color.rgb(254, 200, 148)),
    search_advanced_color_portland_orange(App.getStr(R.string.search_advanced_color_portland_orange), Color.rgb(253, 81, 57)),
    search_advanced_color_harley_davidson_orange(App.getStr(R.string.search_advanced_color_harley_davidson_orange), Color.rgb(197, 44, 23)),
    search_advanced_color_peru_tan(App.getStr(R.string.search_advanced_color_peru_tan), Color.rgb(130, 56, 2)),
    search_advanced_color_rich_lilac(App.getStr(R.string.search_advanced_color_rich_lilac), Color.rgb(199, 113, 217)),
    search_advanced_color_dark_orchid(App.getStr(R.string.search_advanced_color_dark_orchid), Color.rgb(149, 54, 169)),
    search_advanced_color_french_gray(App.getStr(R.string.search_advanced_color_french_gray), Color.rgb(190, 190, 190)),
    search_advanced_color_boulder(App.getStr(R.string.search_advanced_color_boulder), Color.rgb(122, 122, 122)),
    search_advanced_color_black(App.getStr(R.string.search_advanced_color_black), Color.rgb(0, 0, 0)),
    search_advanced_color_white(App.getStr(R.string.search_advanced_color_white), Color.rgb(255, 255, 255));

    /**
     * Color.rgb sets alpha to 255, so every entry except none is opaque.
     */
    int color;
    String name;

    SearchColor(String name, int color) {
        this.color = color;
        this.name = name;
    }

    public int getColor() {
        return color;
    }

    public String getColorName() {
        return name;
    }

    /**
     * The match is against the localized names, so null, an unknown string, or a name in another
     * locale all return none. If two names are equal, the first declared constant wins.
     */
    public static SearchColor findByReadableName(String name) {
        SearchColor[] values = SearchColor.values();
        for (SearchColor value : values) {
            if (name != null && name.equals(value.getColorName())) {
                return value;
            }
        }
        return search_advanced_color_none;
    }
}
