/*
 * LightBoxException subtype with a no-argument constructor and a message constructor.
 */
package com.dalsaren.root.core.api.lightbox;

public class NoLightBoxesException extends LightBoxException {

    NoLightBoxesException() {
    }

    NoLightBoxesException(String message) {
        super(message);
    }
}
