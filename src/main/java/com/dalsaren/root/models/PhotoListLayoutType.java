/*
 * Lists three photo list layout sizes, smallest first.
 */
package com.dalsaren.root.models;

public enum PhotoListLayoutType {
    SMALL,
    MEDIUM,
    BIG
}
