/*
 * Lists four file-type filters for a search; SearchParams defaults to all_files.
 */
package com.dalsaren.root.models;

public enum SearchFileType {
    all_files,
    photos,
    vectors,
    videos
}
