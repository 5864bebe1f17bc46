package com.dalsaren.root.view.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.dalsaren.root.core.media.DetailedMediaItem;
import com.dalsaren.root.databinding.ItemPaymentTypeBinding;
import com.dalsaren.root.models.MediaSize;
import com.dalsaren.root.models.MediaType;
import com.dalsaren.root.models.plans.Plan;
import com.dalsaren.root.view.plans.PlanModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner of the plans that can pay for one media item. A plan is offered when it covers the
 * item's media kind; in-app payment only while the store has products; an on-demand plan only
 * for the size it was bought for (plan weight equals size weight).
 */
public class PaymentTypesSpinnerAdapter extends BaseAdapter {
    private final DetailedMediaItem mediaItem;
    /**
     * Null means no size is chosen; every on-demand plan then passes the size check.
     */
    private MediaSize selectedSize;
    private boolean inAppEnabled;
    private final List<PlanModel> allItems = new ArrayList<>();
    /**
     * items is the filtered subset of allItems. Positions and getCount always refer to items.
     */
    private final List<PlanModel> items = new ArrayList<>();

    public PaymentTypesSpinnerAdapter(DetailedMediaItem mediaItem, MediaSize selectedSize) {
        this.mediaItem = mediaItem;
        this.selectedSize = selectedSize;
    }

    public boolean isInAppEnabled() {
        return inAppEnabled;
    }

    public void setInAppEnabled(boolean inAppEnabled) {
        this.inAppEnabled = inAppEnabled;
        invalidateFilters();
        // Filters are rebuilt before notifying, so the spinner reads the new list.
        notifyDataSetChanged();
    }

    public MediaSize getSelectedSize() {
        return selectedSize;
    }

    public void setSelectedSize(MediaSize selectedSize) {
        this.selectedSize = selectedSize;
        invalidateFilters();
        notifyDataSetChanged();
    }

    /**
     * This neither filters nor notifies. Until invalidateFilters and notifyDataSetChanged run, the
     * shown list keeps the old plans.
     */
    public void setItems(List<PlanModel> planModels) {
        allItems.clear();
        allItems.addAll(planModels);
    }

    /**
     * Rebuilds the shown list from all items; callers notify the spinner afterwards.
     */
    public void invalidateFilters() {
        items.clear();
        for (PlanModel model : allItems) {
            if (isApplicable(model.plan)) {
                items.add(model);
            }
        }
    }

    private boolean isApplicable(Plan plan) {
        // The checks run in order: the in-app gate, then media kind, then on-demand weight. An
        // in-app plan is rejected while inAppEnabled is false.
        if (plan.getType() == Plan.Type.inapp && !inAppEnabled) {
            return false;
        }
        // A video item needs isForVideo and any other type needs isForImage; for example, an
        // image-only plan is hidden for a video.
        boolean forItem = mediaItem.type == MediaType.video ? plan.isForVideo() : plan.isForImage();
        if (!forItem) {
            return false;
        }
        // Plans that are not on-demand ignore size. An on-demand plan of weight 2 shows only when
        // the selected size also has weight 2.
        return plan.getType() != Plan.Type.ondemand || selectedSize == null || plan.getWeight() == selectedSize.getWeight();
    }

    /**
     * -1 when no shown plan has the id.
     */
    public int positionOfPlanId(long planId) {
        // The search covers only the filtered list, so a plan hidden by the filters also gives -1.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).plan.getId() == planId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * The spinner asks for the id of its selection even while no plans are loaded yet.
     */
    @Override
    public long getItemId(int position) {
        // The position serves as the id, so a plan's id changes whenever the filters change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemPaymentTypeBinding binding;
        if (convertView == null) {
            binding = ItemPaymentTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            convertView = binding.getRoot();
        } else {
            // convertView must come from the inflate above for getBinding to find its binding.
            binding = DataBindingUtil.getBinding(convertView);
        }
        binding.setPlanModel(items.get(position));
        binding.executePendingBindings();
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows use the same layout as the closed spinner.
        return getView(position, convertView, parent);
    }
}
