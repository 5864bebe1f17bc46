/*
 * Builds spinner rows from a DetailedMediaItem's size map, one SizeVM per size, each tagged with
 * the file type it stands for. Rows are drawn with data-bound ItemSizeBinding views, both in the
 * closed spinner and in its drop-down. Row order is the iteration order of the map's key set, and
 * free items leave out the el0 size. Both view methods share the same SizeVM objects and only flip
 * their isDropDown flag before binding.
 */
package com.dalsaren.root.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.dalsaren.root.core.media.DetailedMediaItem;
import com.dalsaren.root.databinding.ItemSizeBinding;
import com.dalsaren.root.models.MediaSize;
import com.dalsaren.root.models.PurchaseFileType;
import com.dalsaren.root.utils.ListUtils;
import com.dalsaren.root.viewmodel.mediaDetails.SizeVM;

import java.util.ArrayList;
import java.util.List;

public class SizesSpinnerAdapter extends BaseAdapter {
    private final List<SizeVM> items = new ArrayList<>();

    public SizesSpinnerAdapter(DetailedMediaItem detailedItem) {
        for (MediaSize size : detailedItem.sizes.keySet()) {
            // Enum ordinals are unique, so this comparison is the same as size == MediaSize.el0.
            if (detailedItem.isFreeItem() && size.ordinal() == MediaSize.el0.ordinal()) continue; //free !!!
            addItem(createSizeVm(size, detailedItem));
        }
    }

    private SizeVM createSizeVm(MediaSize size, DetailedMediaItem detailedItem) {
        // vect gets ESP, and so does el0 when the map also holds vect. Otherwise a photo size gets
        // JPG and any other size gets MOV. For example, el0 in a map without vect falls through to
        // isMediaPhoto and gets JPG.
        if ((size == MediaSize.vect || size == MediaSize.el0) && detailedItem.sizes.containsKey(MediaSize.vect))
            return new SizeVM(size, detailedItem.sizes.get(size), PurchaseFileType.ESP);
        else
            if (isMediaPhoto(size))
                return new SizeVM(size, detailedItem.sizes.get(size), PurchaseFileType.JPG);
            else
                return new SizeVM(size, detailedItem.sizes.get(size), PurchaseFileType.MOV);
    }

    /**
     * Replaces the rows without notifying, so the caller must call notifyDataSetChanged for the
     * spinner to redraw.
     */
    public void setItems(List<SizeVM> sizes) {
        items.clear();
        items.addAll(sizes);
    }

    private void addItem(SizeVM item) {
        items.add(item);
    }

    @Override public int getCount() {
        return items.size();
    }

    @Override public SizeVM getItem(int position) {
        return items.get(position);
    }

    public MediaSize getSize(int position) {
        return items.get(position).getMediaSize();
    }

    @Override public long getItemId(int position) {
        return items.get(position).hashCode();
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        return getViewInternal(position, convertView, parent, false);
    }

    @Override public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getViewInternal(position, convertView, parent, true);
    }

    private View getViewInternal(int position, View convertView, ViewGroup parent, boolean isDropDown) {
        ItemSizeBinding binding;
        if(convertView == null) {
            binding = ItemSizeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        } else {
            // A non-null convertView was inflated by this method earlier, so its binding is
            // fetched rather than inflated again.
            binding = DataBindingUtil.getBinding(convertView);
        }
        SizeVM item = items.get(position);
        item.isDropDown = isDropDown;
        binding.setViewModel(item);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    /**
     * Returns -1 when no row has that size, as List.indexOf does.
     */
    public int positionOf(MediaSize size) {
        return ListUtils.map(items, SizeVM::getMediaSize).indexOf(size);
    }

    private boolean isMediaPhoto(MediaSize item) {
        switch (item) {
            case s:
            case m:
            case l:
            case xl:
            case xxl:
            case xs:
            case el0:
                return true;
            default:
                return false;
        }
    }
}
