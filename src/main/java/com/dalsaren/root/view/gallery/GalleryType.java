package com.dalsaren.root.view.gallery;

/**
 * Which kind of list a search or gallery screen shows.
 */
public enum GalleryType {
    SEARCH_RESULTS,
    LIGHTBOX,
    MORE,
    CONTRIBUTOR
}
