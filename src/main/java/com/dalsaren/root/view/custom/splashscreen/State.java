/*
 * Operations every splash state supports: four transitions and reporting its code.
 */
package com.dalsaren.root.view.custom.splashscreen;

public interface State {
    void setLoading();
    void setError();
    void setSuccess();
    void setIdle();
    int getState();
}
