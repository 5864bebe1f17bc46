/*
 * Contract for rows in a media details grid: a layout id used as the view type, self-binding, and
 * a column span.
 */
package com.dalsaren.root.viewmodel.mediaDetails;

import androidx.databinding.ViewDataBinding;

public interface MediaDetailViewModel {

    int getType();

    void bind(ViewDataBinding binding);

    int getSpanSize(int gridSpanCount);
}
