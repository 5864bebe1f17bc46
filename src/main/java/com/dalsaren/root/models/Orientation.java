/*
 * Position 0 gives null; positions 1 to 3 give "horizontal", "vertical" and "square".
 */
package com.dalsaren.root.models;

public enum Orientation {
    HORIZONTAL, VERTICAL, SQUARE;

    public static String getQueryOrientation(int id) {
        return id == 0 ? null : values()[id - 1].name().toLowerCase();
    }
}
