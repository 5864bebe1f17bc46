package com.dalsaren.root.models.interfaces;

import android.view.View;

/**
 * Экшн для тех классов, которые могут отдать {@link View}.
 */

public interface ViewProvider {
    /**
     * Returns the view this object provides.
     */
    View getView();
}
