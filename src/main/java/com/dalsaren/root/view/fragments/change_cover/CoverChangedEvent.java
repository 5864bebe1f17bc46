/*
 * Value object carrying a single int id in the public newCover field.
 */
package com.dalsaren.root.view.fragments.change_cover;

public class CoverChangedEvent {
    public int newCover;

    public CoverChangedEvent(int id) {
        newCover = id;
    }
}
