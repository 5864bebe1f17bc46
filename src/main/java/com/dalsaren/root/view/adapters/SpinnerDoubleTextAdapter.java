/*
 * Spinner adapter over a fixed array of texts. The closed spinner shows the chosen text with one
 * header string and one icon, both given as resource ids and the same for every row. The drop-down
 * shows the text alone, in another layout. ArrayAdapter's own list stays empty, so getItem and
 * getCount are overridden to read the array. Each inflated view keeps its holder in its tag, so
 * child views are looked up only once.
 */
package com.dalsaren.root.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsaren.root.R;

public class SpinnerDoubleTextAdapter extends ArrayAdapter<CharSequence> {

    /**
     * Both constructors replace this empty default.
     */
    CharSequence[] items = new CharSequence[0];
    /**
     * itemIcon holds a drawable resource id and itemHeader a string resource id. Both are resolved
     * each time a closed view is drawn.
     */
    int itemIcon;
    int itemHeader;

    public SpinnerDoubleTextAdapter(Context context, int itemsArrayResource, int itemIcon, int itemHeader) {
        // The layout passed to ArrayAdapter is not used for drawing, because both view methods
        // inflate their own layouts.
        super(context, R.layout.view_spinner_text_two_items);
        items = context.getResources().getTextArray(itemsArrayResource);
        this.itemIcon = itemIcon;
        this.itemHeader = itemHeader;
    }

    public SpinnerDoubleTextAdapter(Context context, CharSequence[] items, int itemIcon, int itemHeader) {
        super(context, R.layout.view_spinner_text_two_items);
        // The array is stored by reference, not copied.
        this.items = items;
        this.itemIcon = itemIcon;
        this.itemHeader = itemHeader;
    }

    @Override public CharSequence getItem(int position) {
        return items[position];
    }

    @Override public int getCount() {
        return items.length;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        SpinnerDTAViewHolderExpanded holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_spinner_text_with_image, parent, false);
            holder = new SpinnerDTAViewHolderExpanded((ViewGroup) convertView);
            convertView.setTag(holder);
        } else {
            // A reused view carries the holder that was stored in its tag when this method
            // inflated it.
            holder = (SpinnerDTAViewHolderExpanded) convertView.getTag();
        }
        holder.itemText.setText(items[position]);
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpinnerDTAViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_spinner_text_two_items, parent, false);
            holder = new SpinnerDTAViewHolder((ViewGroup) convertView);
            convertView.setTag(holder);
        } else {
            holder = (SpinnerDTAViewHolder) convertView.getTag();
        }
        holder.itemText.setText(items[position]);
        holder.itemHeader.setText(parent.getContext().getText(itemHeader));
        // Header and icon are set on every bind, even though they are the same for every row.
        holder.item_icon.setImageResource(itemIcon);
        return convertView;
    }

    public static class SpinnerDTAViewHolder {
        public TextView itemText;
        private TextView itemHeader;
        private ImageView item_icon;
        private ViewGroup parent;

        public SpinnerDTAViewHolder(ViewGroup parent) {
            this.parent = parent;
            this.itemText = (TextView) parent.findViewById(R.id.item_text);
            this.itemHeader = (TextView) parent.findViewById(R.id.item_header);
            this.item_icon = (ImageView) parent.findViewById(R.id.item_icon);
        }
    }

    /**
     * item_image is looked up, but the adapter never sets it, so it shows whatever the layout
     * defines.
     */
    public static class SpinnerDTAViewHolderExpanded {
        private ViewGroup parent;
        public ImageView itemImage;
        public TextView itemText;

        public SpinnerDTAViewHolderExpanded(ViewGroup parent) {
            this.parent = parent;
            this.itemImage = (ImageView) parent.findViewById(R.id.item_image);
            this.itemText = (TextView) parent.findViewById(R.id.item_text);
        }
    }
}
