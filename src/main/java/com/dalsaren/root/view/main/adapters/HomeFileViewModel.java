/*
 * Wraps one IThumb item for data binding in a home file row and derives every display value from
 * the item's runtime type. A LastCollectionFileItem gets its favorite title, primary text color,
 * white background and left padding. A NewestFileItem gets its title in the light text color. Any
 * other type counts as a thumbnail with empty text.
 */
package com.dalsaren.root.view.main.adapters;

import android.graphics.Color;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.interfaces.IThumb;
import com.dalsaren.root.models.home.LastCollectionFileItem;
import com.dalsaren.root.models.home.NewestFileItem;

public class HomeFileViewModel<T extends IThumb> {
    public T item;

    HomeFileViewModel(T item) {
        this.item = item;
    }

    /**
     * Equal when both wrappers have the same runtime class and equal items;
     * HomeFilesAdapter.addItems relies on this through contains to skip items already shown.
     */
    @Override
    public boolean equals(Object obj) {
        return this.getClass() == obj.getClass() && this.item.equals((T) ((HomeFileViewModel) obj).item);
    }

    public T getItem() {
        return item;
    }

    public String getThumb() {
        return item.getThumbnail();
    }

    public boolean getIsThumbnail() {
        return !(item instanceof LastCollectionFileItem) && !(item instanceof NewestFileItem);
    }

    public int getTextColor() {
        if (item instanceof LastCollectionFileItem)
            return App.getClr(R.color.text_primary);
        return App.getClr(R.color.light_text_primary);
    }

    public int getLeftPadding() {
        if (item instanceof LastCollectionFileItem) return App.getDimen(R.dimen.activity_small_margin);
        return 0;
    }

    public int getRightPadding() {
        return App.getDimen(R.dimen.activity_small_margin);
    }

    public int getBgColor() {
        if (item instanceof LastCollectionFileItem) return Color.WHITE;
        return 0;
    }

    /**
     * Thumbnail items return first, so the NewestFileItem cast below is reached only for that
     * type.
     */
    public String getText() {
        if (getIsThumbnail()) return "";
        if (item instanceof LastCollectionFileItem) {
            return ((LastCollectionFileItem) item).getFavoriteTitle();
        }
        return ((NewestFileItem) item).getTitle();
    }
}
