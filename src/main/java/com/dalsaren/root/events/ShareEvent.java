package com.dalsaren.root.events;

import com.dalsaren.root.models.SearchParams;

/**
 * Asks the drawer screen to share either a lightbox (by server id) or a search.
 */
public class ShareEvent {
    public final String title;
    public final long lightBoxServerId;
    public final SearchParams searchParams;

    public ShareEvent(String title, long lightBoxServerId) {
        this.title = title;
        this.lightBoxServerId = lightBoxServerId;
        // A lightbox share never carries search parameters.
        this.searchParams = null;
    }

    public ShareEvent(String title, SearchParams searchParams) {
        this.title = title;
        // -1 stands for "no lightbox" because this share is of a search. Readers should check
        // searchParams first.
        this.lightBoxServerId = -1;
        this.searchParams = searchParams;
    }
}
