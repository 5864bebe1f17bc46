/*
 * LightBoxException subtype; only the cause-wrapping constructor is public, the others are
 * package-private.
 */
package com.dalsaren.root.core.api.lightbox;

public class FatalLightBoxException extends LightBoxException {

    FatalLightBoxException() {
    }

    public FatalLightBoxException(Throwable cause) {
        super(cause);
    }

    FatalLightBoxException(String message) {
        super(message);
    }

}
