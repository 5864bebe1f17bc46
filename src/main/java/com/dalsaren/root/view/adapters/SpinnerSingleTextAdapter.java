/*
 * Spinner adapter over a fixed array of texts that shows one text per row. The closed spinner uses
 * the item_advanced_search_spinner layout, and the drop-down uses view_spinner_text_with_image
 * with only its text filled. ArrayAdapter's own list stays empty, so getItem and getCount read the
 * array, and each inflated view keeps its holder in its tag.
 */
package com.dalsaren.root.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalsaren.root.R;

public class SpinnerSingleTextAdapter extends ArrayAdapter<CharSequence> {

    /**
     * There is no default value, so a null array passed to the second constructor makes getCount
     * throw a NullPointerException.
     */
    CharSequence[] items;

    public SpinnerSingleTextAdapter(Context context, int itemsArrayResource) {
        // The layout passed to ArrayAdapter is not used for drawing; getView inflates its own.
        super(context, R.layout.item_advanced_search_spinner);
        items = context.getResources().getTextArray(itemsArrayResource);
    }

    public SpinnerSingleTextAdapter(Context context, CharSequence[] items) {
        super(context, R.layout.item_advanced_search_spinner);
        this.items = items;
    }

    @Override public CharSequence getItem(int position) {
        return items[position];
    }

    @Override public int getCount() {
        return items.length;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        SpinnerSingleTextAdapter.SpinnerDTAViewHolderExpanded holder;
        // On first use the drop-down layout is inflated and its holder stored in the tag. Reused
        // views get the holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_spinner_text_with_image, parent, false);
            holder = new SpinnerSingleTextAdapter.SpinnerDTAViewHolderExpanded((ViewGroup) convertView);
            convertView.setTag(holder);
        } else {
            holder = (SpinnerSingleTextAdapter.SpinnerDTAViewHolderExpanded) convertView.getTag();
        }
        holder.itemText.setText(items[position]);
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpinnerSingleTextAdapter.SpinnerDTAViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_advanced_search_spinner, parent, false);
            holder = new SpinnerSingleTextAdapter.SpinnerDTAViewHolder((ViewGroup) convertView);
            convertView.setTag(holder);
        } else {
            holder = (SpinnerSingleTextAdapter.SpinnerDTAViewHolder) convertView.getTag();
        }
        holder.itemText.setText(items[position]);
        return convertView;
    }

    /**
     * The two holder classes have the same shape. Keeping them as separate types ties each tag
     * cast to the kind of view it came from.
     */
    public static class SpinnerDTAViewHolder {
        public TextView itemText;

        public SpinnerDTAViewHolder(ViewGroup parent) {
            this.itemText = (TextView) parent.findViewById(R.id.item_text);
        }
    }

    public static class SpinnerDTAViewHolderExpanded {
        public TextView itemText;

        public SpinnerDTAViewHolderExpanded(ViewGroup parent) {
            this.itemText = (TextView) parent.findViewById(R.id.item_text);
        }
    }
}
