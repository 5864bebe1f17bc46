package com.dalsaren.root.events;

import android.net.Uri;

/**
 * Carries one avatar URI, which may be null as the field notes.
 */
public class OnAvatarChangedEvent {
    /**
     * New avatar, or null when the stored user data already holds it.
     */
    public final Uri avatar;

    public OnAvatarChangedEvent(Uri avatar) {
        this.avatar = avatar;
    }
}
