/*
 * Position 0 gives null, 1 gives true, any other position gives false.
 */
package com.dalsaren.root.models;

public enum Editorial {
    ALL, EDITORIAL, NOT_EDITORIAL;

    public static Boolean getQueryEditorial(int id) {
        return id == 0 ? null : id == 1;
    }
}
