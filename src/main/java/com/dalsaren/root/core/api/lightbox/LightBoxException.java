/*
 * Unchecked exception for lightbox errors, made with no message, a message, or a cause.
 */
package com.dalsaren.root.core.api.lightbox;

public class LightBoxException extends RuntimeException {
    LightBoxException() {
        super();
    }

    LightBoxException(String msg) {
        super(msg);
    }

    public LightBoxException(Throwable e) {
        super(e);
    }
}
