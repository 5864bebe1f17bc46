/*
 * Full-width grid row for the spacer layout; bind does nothing because the row carries no data.
 */
package com.dalsaren.root.viewmodel.mediaDetails;

import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;

public class Space implements MediaDetailViewModel {

    @Override
    public int getType() {
        return R.layout.item_media_detail_space;
    }

    @Override
    public void bind(ViewDataBinding binding) {
        // the spacer layout has no data to bind
    }

    @Override
    public int getSpanSize(int gridSpanCount) {
        return gridSpanCount;
    }
}
