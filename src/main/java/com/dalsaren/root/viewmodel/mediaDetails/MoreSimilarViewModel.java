/*
 * Grid cell for "more similar" items that binds itself to the item_more layout and gives that
 * layout the click listener passed at construction. It takes up one grid column, unlike the
 * full-width rows.
 */
package com.dalsaren.root.viewmodel.mediaDetails;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.dalsaren.root.databinding.ItemMoreBinding;

public class MoreSimilarViewModel implements MediaDetailViewModel {

    View.OnClickListener clickListener;

    public MoreSimilarViewModel(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public View.OnClickListener getMoreClick() {
        return clickListener;
    }

    @Override
    public int getType() {
        return R.layout.item_more;
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding) {
        ItemMoreBinding binding = (ItemMoreBinding)viewDataBinding;
        binding.setViewModel(this);
    }

    @Override
    public int getSpanSize(int gridSpanCount) {
        return 1;
    }
}
