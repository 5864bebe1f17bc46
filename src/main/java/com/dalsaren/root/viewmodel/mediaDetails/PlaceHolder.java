/*
 * Full-width grid row that binds a fixed text to the placeholder item layout. The text is set once
 * and cannot change.
 */
package com.dalsaren.root.viewmodel.mediaDetails;

import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.dalsaren.root.databinding.ItemMediaDeailsPlaceholderBinding;

public class PlaceHolder implements MediaDetailViewModel {

    public final String text;

    public PlaceHolder(String text) {
        this.text = text;
    }

    @Override
    public int getType() {
        return R.layout.item_media_deails_placeholder;
    }

    @Override
    public void bind(ViewDataBinding binding) {
        ((ItemMediaDeailsPlaceholderBinding) binding).setViewModel(this);
    }

    @Override
    public int getSpanSize(int gridSpanCount) {
        return gridSpanCount;
    }
}
