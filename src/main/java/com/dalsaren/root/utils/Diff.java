/*
 * Base for comparing old and new list items: subclasses define item identity, while by default
 * contents always differ and no change payload exists.
 */
package com.dalsaren.root.utils;

import android.os.Bundle;

import androidx.annotation.Nullable;

public abstract class Diff<T> {

    public abstract boolean areItemsTheSame(T oldItem, T newItem);

    public boolean areContentsTheSame(T oldItem, T newItem) {
        return false;
    }

    @Nullable
    public Bundle getChangeBundle(T oldItem, T newItem) {
        return null;
    }
}
