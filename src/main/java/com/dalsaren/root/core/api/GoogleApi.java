/*
 * Lazily created singleton with no other members; getInstance is synchronized, so concurrent first
 * calls share one instance.
 */
package com.dalsaren.root.core.api;

public class GoogleApi {

    // region Singleton

    private GoogleApi() {
    }

    private static GoogleApi instance;

    public static synchronized GoogleApi getInstance() {
        if (instance == null) {
            instance = new GoogleApi();
        }
        return instance;
    }

    // endregion


}
