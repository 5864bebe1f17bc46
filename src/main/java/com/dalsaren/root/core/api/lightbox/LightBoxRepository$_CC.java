/*
 * Static helper whose $default$getForId forwards to the repository's getForId.
 */
package com.dalsaren.root.core.api.lightbox;

public final class LightBoxRepository$_CC {
    public static Object $default$getForId(LightBoxRepository _this, String localId) {
        return _this.getForId(localId);
    }
}
