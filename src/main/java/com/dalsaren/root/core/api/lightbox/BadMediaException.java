/*
 * LightBoxException subtype, built only inside this package, with an optional message.
 */
package com.dalsaren.root.core.api.lightbox;

public class BadMediaException extends LightBoxException {

    BadMediaException() {
    }

    BadMediaException(String message) {
        super(message);
    }

}
