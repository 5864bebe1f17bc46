/*
 * Position 0 gives null; any later position gives the lowercase name one earlier, e.g. 1 gives
 * "asian".
 */
package com.dalsaren.root.models;

public enum Race {
    ASIAN, BRAZILIAN, BLACK, CAUCASIAN, HISPANIC, MIDDLE, MULTI, NATIVE, OTHER;

    public static String getQueryRace(int id) {
        return id == 0 ? null : values()[id - 1].name().toLowerCase();
    }
}
