/*
 * Lists three kinds of related-media result, with no data attached.
 */
package com.dalsaren.root.models;

public enum RelatedMediaType {
    SAME_MODEL,
    SAME_SERIES,
    SIMILAR
}
