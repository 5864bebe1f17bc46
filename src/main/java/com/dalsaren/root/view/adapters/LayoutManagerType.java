/*
 * Layout choices offered for list adapters: linear vertical, vertical grid or linear horizontal.
 */
package com.dalsaren.root.view.adapters;

public enum LayoutManagerType {
    LINEAR_VERTICAL, GRID_VERTICAL, LINEAR_HORIZONTAL
}
