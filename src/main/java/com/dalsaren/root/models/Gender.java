/*
 * Position 0 gives null; position 1 gives "male" and 2 gives "female".
 */
package com.dalsaren.root.models;

public enum Gender {
    MALE, FEMALE, BOTH;

    public static String getQueryGender(int id) {
        return id == 0 ? null : values()[id - 1].name().toLowerCase();
    }
}
