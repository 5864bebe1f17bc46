package com.dalsaren.root.view.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalsaren.root.core.api.CoreApi;
import com.dalsaren.root.databinding.FragmentSearchSuggestionsBinding;
import com.dalsaren.root.view.adapters.SearchSuggestionsAdapter;
import com.dalsaren.root.view.fragments.BaseFragment;

import io.reactivex.Observable;

/**
 * List of search suggestions for the query being typed: earlier searches first, then the server's
 * hints. The card is hidden while there is nothing to suggest.
 */
public class SearchSuggestionsFragment extends BaseFragment {

    /**
     * The adapter is created with the fragment, not its view. So consume and the click listener
     * can use it before onCreateView.
     */
    private final SearchSuggestionsAdapter adapter = new SearchSuggestionsAdapter();
    private FragmentSearchSuggestionsBinding viewBinding;

    public static SearchSuggestionsFragment newInstance() {
        return new SearchSuggestionsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = FragmentSearchSuggestionsBinding.inflate(inflater, container, false);
        viewBinding.rvSuggestions.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.rvSuggestions.setAdapter(adapter);
        // Card visibility follows the adapter's empty state. The subscription ends when the
        // fragment detaches.
        adapter.onEmptyStateChanged()
                .takeUntil(detach().toObservable())
                .subscribe(isEmpty -> viewBinding.cvSuggestions.setVisibility(isEmpty ? View.GONE : View.VISIBLE),
                        Throwable::printStackTrace);
        return viewBinding.getRoot();
    }

    /**
     * May be called before the fragment is added; suggestions load once it is attached and stop
     * when it detaches. A newer query replaces the loading of an older one.
     */
    public void consume(Observable<String> queryChanges) {
        // Each query's errors are logged and swallowed, so one failed request does not end the
        // stream for later queries.
        queryChanges
                .switchMap(query -> CoreApi.getInstance(this).getSearchSuggestions(query)
                        .doOnError(Throwable::printStackTrace)
                        .onErrorResumeNext(Observable.empty()))
                .takeUntil(detach().toObservable())
                .subscribe(adapter::setItems, Throwable::printStackTrace);
    }

    /**
     * The listener goes to the adapter field, so it may be set before or after the view exists.
     */
    public void setOnSuggestionClickListener(SearchSuggestionsAdapter.OnSuggestionClickListener listener) {
        adapter.setSuggestionClickListener(listener);
    }
}
