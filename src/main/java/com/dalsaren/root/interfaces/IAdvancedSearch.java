package com.dalsaren.root.interfaces;

import com.dalsaren.root.models.SearchParams;

/**
 * Host of the advanced search dialog.
 */
public interface IAdvancedSearch {

    /**
     * Receives the parameters the user chose in the advanced search dialog.
     */
    void onSearch(SearchParams searchParams);

    void onOpenAdvancedSearch();

    void resetSearch();
}
