/*
 * Checked exception whose only data is an immutable integer code.
 */
package com.dalsaren.root.core.api;

public class StorageError extends Exception {
    public final int code;


    public StorageError(int code) {
        this.code = code;
    }
}
