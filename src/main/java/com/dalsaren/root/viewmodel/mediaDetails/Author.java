/*
 * Row model for a media item's author in a details grid: it holds the author's name, avatar URL
 * and user id, binds itself to the author item layout and spans the full grid width. Clicks on the
 * row go to a listener set after construction.
 */
package com.dalsaren.root.viewmodel.mediaDetails;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.dalsaren.root.databinding.ItemMediaDetailsAuthorBinding;

public class Author implements MediaDetailViewModel {

    public final String username;
    public final String avatarUrl;
    public final long userId;

    View.OnClickListener clickListener;

    public Author(String username, String avatarUrl, long userId) {
        this.username = username;
        this.avatarUrl = avatarUrl;
        this.userId = userId;
    }

    public void setOnClickListener(View.OnClickListener listener){
        this.clickListener = listener;
    }

    /**
     * Does nothing while no listener is set, so the row can be bound before setOnClickListener is
     * called.
     */
    public void onAuthorClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    @Override
    public int getType() {
        return R.layout.item_media_details_author;
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding) {
        ItemMediaDetailsAuthorBinding binding = (ItemMediaDetailsAuthorBinding) viewDataBinding;
        binding.setViewModel(this);
    }

    @Override
    public int getSpanSize(int gridSpanCount) {
        return gridSpanCount;
    }
}
