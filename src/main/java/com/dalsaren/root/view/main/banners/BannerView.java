/*
 * A ViewPager that owns its banner list and its adapter. Both constructors install a
 * BannersAdapter that reads the outer items list. The static setters take the view as their first
 * argument: one replaces the list and notifies the adapter, the other stores the tap listener.
 * Each page is an ImageView that Picasso fills from the banner's thumbnail URL, and destroyItem
 * cancels that load before removing the view.
 */
package com.dalsaren.root.view.main.banners;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalsaren.root.models.home.BannerItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipeable row of home banners, one picture per page. A tap on a page goes to the click listener
 * with that page's banner.
 */
public class BannerView extends ViewPager {

    public interface OnBannerItemClickListener {
        void onClick(View v, BannerItem item);
    }

    private final List<BannerItem> items = new ArrayList<>();
    private OnBannerItemClickListener clickListener;

    public BannerView(@NonNull Context context) {
        super(context);
        setAdapter(new BannersAdapter());
    }

    public BannerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new BannersAdapter());
    }

    /**
     * The banners are copied into the view's own list, so later changes to the caller's list do
     * not reach the pages. A null or empty list leaves zero pages.
     */
    public static void setBannerItems(BannerView view, List<BannerItem> bannerItems) {
        view.items.clear();
        if (bannerItems != null) {
            view.items.addAll(bannerItems);
        }
        view.getAdapter().notifyDataSetChanged();
    }

    public static void setClickListener(BannerView view, OnBannerItemClickListener listener) {
        view.clickListener = listener;
    }

    public int getCurrentIdx() {
        return getCurrentItem();
    }

    /**
     * An index past the loaded banners is ignored.
     */
    public void setCurrentIdx(int idx) {
        // Example: with 3 banners, idx 3 or -1 is ignored, and idx 2 jumps to the last page
        // without animation.
        if (idx >= 0 && idx < items.size()) {
            setCurrentItem(idx, false);
        }
    }

    private class BannersAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page keeps the banner it was built for, so a tap reports that banner even after
            // the list shifts.
            final BannerItem item = items.get(position);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // An empty or missing thumbnail leaves the page blank instead of starting a load.
            if (!TextUtils.isEmpty(item.getThumbnail())) {
                Picasso.get().load(item.getThumbnail()).into(imageView);
            }
            imageView.setOnClickListener(v -> {
                // The listener is read at tap time, so one set after the pages exist still applies
                // to them.
                if (clickListener != null) {
                    clickListener.onClick(v, item);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Cancelling stops a slow load from drawing into a view that has already left the
            // pager.
            Picasso.get().cancelRequest((ImageView) object);
            container.removeView((View) object);
        }

        /**
         * Pages are rebuilt when the banner list changes.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            // Every page reports as gone, so after notifyDataSetChanged all of them are destroyed
            // and instantiated again from the new list.
            return POSITION_NONE;
        }
    }
}
