/*
 * Groups plans into category cards for a RecyclerView, one card per category, each holding a
 * vertical stack of plan rows. setItems sorts the incoming plans by weight, drops in-app plans,
 * and routes the rest into balance, image-only, video-only and combined buckets; each non-empty
 * bucket becomes one item, in a fixed order. onBindViewHolder rebuilds a card's inner rows on
 * every bind and routes row clicks into one shared subject. Clicks reach callers only after
 * onPlanClick() has created that subject, and they are throttled to one per 400 ms on the main
 * thread.
 */
package com.dalsaren.root.view.plans;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.databinding.ItemEarnedMoneyBinding;
import com.dalsaren.root.databinding.ItemPlanCardBinding;
import com.dalsaren.root.databinding.ItemPlansBinding;
import com.dalsaren.root.interfaces.Predicate;
import com.dalsaren.root.models.plans.Plan;
import com.dalsaren.root.models.plans.PlanCategory;
import com.dalsaren.root.rx.Rx;
import com.dalsaren.root.utils.ListUtils;
import com.dalsaren.root.view.adapters.BindingHolder;
import com.dalsaren.root.view.adapters.base.DrainFilter;
import com.dalsaren.root.viewmodel.BaseItemViewModel;
import com.dalsaren.root.viewmodel.PlanCategoryViewModel;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlansAdapter extends RecyclerView.Adapter<BindingHolder<ViewDataBinding>> {
    /**
     * Holds one entry per non-empty category, in the order photos, videos, combined, earned money;
     * the entry at position 0 is flagged as first when bound.
     */
    private ArrayList<BaseItemViewModel<PlanCategory>> items = new ArrayList<>();
    /**
     * Created lazily by onPlanClick(); while it is null, row clicks are ignored.
     */
    private PublishSubject<Plan> onPlanClick;

    public void setItems(List<Plan> result) {
        // Sorts the caller's list in place with the highest weight first, so every bucket below
        // keeps that order; for example, weights 5, 20, 10 become 20, 10, 5.
        Collections.sort(result, (lhs, rhs) -> rhs.getWeight() - lhs.getWeight());
        ListUtils.reduce(Collections.singletonList(new DrainFilter<>(getPlanPredicate())),
                result, (plans, drainFilter, index, filters) -> drainFilter.filter(plans));

        List<Plan> forVideoAndImage = new ArrayList<>();
        List<Plan> forVideo = new ArrayList<>();
        List<Plan> forImage = new ArrayList<>();
        List<Plan> economy = new ArrayList<>();
        ListUtils.forEach(result, item -> {
            // In-app plans get no row or card at all.
            if(item.getType() == Plan.Type.inapp) return;

            if(item.getType() == Plan.Type.balance) {
                economy.add(item);
            } else if (item.isForImage() == item.isForVideo()) {
                forVideoAndImage.add(item);
            } else if (item.isForImage()) {
                forImage.add(item);
            } else {
                forVideo.add(item);
            }
        });

        // Old categories are dropped before rebuilding, so repeated calls replace the list rather
        // than append to it.
        items.clear();

        // Categories are added in this fixed order whatever the plan weights are, and an empty
        // bucket produces no card.
        if(forImage.size() > 0) {
            items.add(new BaseItemViewModel<>(new PlanCategory(forImage, App.getStr(R.string.photos))));
        }

        if(forVideo.size() > 0) {
            items.add(new BaseItemViewModel<>(new PlanCategory(forVideo, App.getStr(R.string.videos_title))));
        }

        if(forVideoAndImage.size() > 0) {
            items.add(new BaseItemViewModel<>(new PlanCategory(forVideoAndImage, App.getStr(R.string.search_advanced_people_other))));
        }

        if(economy.size() > 0) {
            items.add(new BaseItemViewModel<>(new PlanCategory(economy, App.getStr(R.string.plans_earned_money))));
        }

        notifyDataSetChanged();
    }

    @Override
    public BindingHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every category uses the same card layout, and viewType is ignored.
        return new BindingHolder<>(ItemPlanCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder<ViewDataBinding> holder, int position) {
        PlanCategory planCategory = items.get(position).getItem();
        ViewGroup llFrame = ((ItemPlanCardBinding)holder.getBinding()).llFrame;

        ((ItemPlanCardBinding)holder.getBinding()).setViewModel(new PlanCategoryViewModel(planCategory, position == 0));
        // Holders are recycled, so rows inflated for an earlier category must be removed before
        // this category's rows are added.
        llFrame.removeAllViews();

        for (int i = 0; i < planCategory.getPlans().size(); i++) {
            final Plan plan = planCategory.getPlans().get(i);
            // Balance plans use the earned-money row layout, and all other plans use the standard
            // plan row.
            if(Plan.Type.balance == plan.getType()) {
                ItemEarnedMoneyBinding itemBinding = ItemEarnedMoneyBinding.inflate(LayoutInflater.from(llFrame.getContext()), llFrame, true);
                itemBinding.setViewModel(new PlanModel(plan, true));
                itemBinding.executePendingBindings();

                // Captures this iteration's plan; the null check drops clicks made before any
                // caller asked for the click stream.
                itemBinding.getRoot().setOnClickListener(v -> { if(onPlanClick != null) onPlanClick.onNext(plan); });
            } else {
                ItemPlansBinding itemBinding = ItemPlansBinding.inflate(LayoutInflater.from(llFrame.getContext()), llFrame, true);
                itemBinding.setViewModel(new PlanModel(plan, true));
                itemBinding.executePendingBindings();

                itemBinding.getRoot().setOnClickListener(v -> { if(onPlanClick != null) onPlanClick.onNext(plan); });
            }

            // Dividers go only between rows, never after the last one; three plans give two
            // dividers.
            if(i != planCategory.getPlans().size() - 1) {
                LayoutInflater.from(llFrame.getContext()).inflate(R.layout.item_plan_divider, llFrame);
            }
        }
    }

    @Override
    public int getItemCount() { return items.size(); }

    /**
     * Repeated calls wrap the same subject, so every returned stream sees the same clicks, each
     * throttled separately.
     */
    Observable<Plan> onPlanClick() {
        if(onPlanClick == null)
            onPlanClick = PublishSubject.create();
        return onPlanClick.compose(Rx.applyThrottleFirstOnMainThread(400));
    }

    private Predicate<Plan> getPlanPredicate() {
        return (item) -> item.getBalance() > 0
                || item.getPlanType() == Plan.Type.inapp.ordinal()
                || item.getPlanType() != Plan.Type.balance.ordinal()
                || item.getPlanType() != Plan.Type.subscription.ordinal();
    }

    /**
     * Empties the list and redraws, leaving the click subject in place.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }
}
