/*
 * Caps how many search suggestions its adapter shows to the number of whole rows that fit in the
 * measured height.
 */
package com.dalsaren.root.custom.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsaren.root.R;
import com.dalsaren.root.view.adapters.SearchSuggestionsAdapter;

public class SearchSuggestionsRecyclerView extends RecyclerView {

    public SearchSuggestionsRecyclerView(Context context) {
        super(context);
    }

    public SearchSuggestionsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchSuggestionsRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Below API 21 no cap is computed and the adapter is left as it is.
        if (Build.VERSION.SDK_INT >= 21) {
            // Limit the number of suggestions to what fits in the available height
            int screenHeight = MeasureSpec.getSize(heightSpec);
            int size = getContext().getResources().getDimensionPixelSize(R.dimen.search_suggestion_item_height);
            // Integer division drops a partly visible row: a 1000 px height with 20 px top and
            // bottom padding and 96 px rows gives 960 / 96 = 10.
            int maxSize = (screenHeight - getPaddingTop() - getPaddingBottom()) / size;
            // Adapters of any other type are left uncapped.
            if (getAdapter() instanceof SearchSuggestionsAdapter)
                ((SearchSuggestionsAdapter) getAdapter()).setMaxItemsCount(maxSize, this);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
