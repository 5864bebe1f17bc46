/*
 * Lists search suggestions through a FilterableListAdapter, with history entries ahead of the
 * others and each group sorted by text. A crop filter limits how many items show: four below
 * Lollipop, otherwise the value set through setMaxItemsCount. Each bind wraps the item in a
 * SuggestionVM that marks the first and last rows for the layout and sends the suggestion's text
 * to the click listener.
 */
package com.dalsaren.root.view.adapters;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsaren.root.R;
import com.dalsaren.root.databinding.ItemSearchSuggestionBinding;
import com.dalsaren.root.models.SearchSuggestion;
import com.dalsaren.root.utils.ListUtils;
import com.dalsaren.root.view.adapters.base.FilterableListAdapter;

public class SearchSuggestionsAdapter extends FilterableListAdapter<SearchSuggestion, SearchSuggestionsAdapter.SuggestionVH> {

    class SuggestionVH extends RecyclerView.ViewHolder {
        final ItemSearchSuggestionBinding binding;

        SuggestionVH(ItemSearchSuggestionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class SuggestionVM {

        public final SearchSuggestion suggestion;
        public boolean isLast;
        public boolean isFirst;

        /**
         * First and last are worked out from getItemCount at bind time; a count of zero marks the
         * row as both.
         */
        SuggestionVM(SearchSuggestion suggestion, int position) {
            this.suggestion = suggestion;
            if (position == getItemCount() - 1 || getItemCount() == 0) {
                isLast = true;
            }
            if (position == 0 || getItemCount() == 0) {
                isFirst = true;
            }
        }

        public void onSuggestionClick(View view) {
            if (suggestionClickListener != null) {
                suggestionClickListener.onClick(suggestion.realmGet$text());
            }
        }
    }

    private static final int MAX_SUGGESTIONS_COUNT = 4;
    /**
     * Unlimited by default; applies only from Lollipop on.
     */
    private int maxItemsCount = Integer.MAX_VALUE;
    private OnSuggestionClickListener  suggestionClickListener;

    public SearchSuggestionsAdapter() {
        super(SearchSuggestion.class);
        // The filter reads maxItemsCount each time it runs, which is why setMaxItemsCount must
        // invalidate the filters.
        addFilter(list -> ListUtils.crop(list, Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? MAX_SUGGESTIONS_COUNT : maxItemsCount));
    }

    public void setSuggestionClickListener(OnSuggestionClickListener listener){
        this.suggestionClickListener = listener;
    }

    @Override
    public SuggestionVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuggestionVH(ItemSearchSuggestionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(SuggestionVH holder, int position) {
        if (holder != null) {
            ItemSearchSuggestionBinding binding = holder.binding;
            SuggestionVM viewModel = new SuggestionVM(getItem(position), position);
            binding.setViewModel(viewModel);
            // History suggestions get the history icon, all others the search icon.
            binding.ivSearchResult.setImageResource(viewModel.suggestion.realmGet$isFromHistory() ? R.drawable.ic_history_24dp : R.drawable.ic_search_24dp);
            binding.executePendingBindings();
        }
    }

    public void setMaxItemsCount(int maxItemsCount, RecyclerView recyclerView) {
        // Does nothing when the value is unchanged; otherwise the filters are rerun and the
        // refresh is posted to the recycler view instead of called inline.
        if (this.maxItemsCount != maxItemsCount) {
            this.maxItemsCount = maxItemsCount;
            invalidateFilters();
            recyclerView.post(this::notifyDataSetChanged);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is derived from the text's hash, so suggestions with equal text share an id.
        return getItem(position).realmGet$text().hashCode();
    }

    @Override
    protected int compare(SearchSuggestion item1, SearchSuggestion item2) {
        // Items from the same source compare by text; otherwise history comes first, e.g. history
        // "zoo" sorts before a non-history "apple".
        if ((item1.realmGet$isFromHistory() && item2.realmGet$isFromHistory()) || (!item1.realmGet$isFromHistory() && !item2.realmGet$isFromHistory()))
            return item1.realmGet$text().compareTo(item2.realmGet$text());
        else if (item1.realmGet$isFromHistory())
            return -1;
        else
            return 1;
    }

    @Override
    protected boolean areContentsTheSame(SearchSuggestion item1, SearchSuggestion item2) {
        // Contents count as the same when the texts are equal, whatever the source.
        return item1.realmGet$text().equals(item2.realmGet$text());
    }

    @Override
    protected boolean areItemsTheSame(SearchSuggestion item1, SearchSuggestion item2) {
        return item1.hashCode() == item2.hashCode();
    }

    public interface OnSuggestionClickListener {
        void onClick(String suggestion);
    }
}
