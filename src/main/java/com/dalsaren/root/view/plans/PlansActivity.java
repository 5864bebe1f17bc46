/*
 * Inflates the screen's binding into the drawer's parent container, attaches a new
 * ActivityPlansViewModel and turns plan taps into navigation. The view model starts its first load
 * in its own constructor, onActivityResult asks it to load again, and onDestroy destroys it before
 * the superclass teardown.
 */
package com.dalsaren.root.view.plans;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.dalsaren.root.NavigationUtils;
import com.dalsaren.root.R;
import com.dalsaren.root.databinding.ActivityPlansBinding;
import com.dalsaren.root.models.plans.Plan;
import com.dalsaren.root.rx.Actions;
import com.dalsaren.root.view.activities.DrawerActivity;

/**
 * The user's plans and balances by category. Tapping earned money opens the payout page; any other
 * plan opens the page for buying plans. Both pages come back with code 1001 and the plans reload.
 */
public class PlansActivity extends DrawerActivity {
    private ActivityPlansBinding viewBinding;
    private ActivityPlansViewModel viewModel;

    @Override
    protected void setupChild(ViewGroup parent, Bundle savedInstanceState) {
        // Passing true attaches the inflated layout to the parent, so nothing here adds it by
        // hand.
        viewBinding = ActivityPlansBinding.inflate(getLayoutInflater(), parent, true);
        viewModel = new ActivityPlansViewModel();
        viewBinding.setViewModel(viewModel);
        viewBinding.toolbar.setTitle(R.string.menu_plans);

        // onPlanClick already ends at the view model's detach signal, so the subscription is not
        // kept or disposed here.
        viewModel.onPlanClick().subscribe(Actions.base(plan -> {
            // The same balance test makes PlanModel show this plan's amount in dollars.
            if (plan.getType() == Plan.Type.balance) {
                NavigationUtils.navigateRequestEarnings(this);
            } else {
                NavigationUtils.navigateSubscriptions(this);
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so a cancelled return reloads as well.
        if (requestCode == 1001) {
            // update disposes a load still running before it starts the new one.
            viewModel.update();
        }
    }

    @Override
    protected void onDestroy() {
        // The view model goes first, while the activity it serves still exists.
        viewModel.destroy();
        super.onDestroy();
    }

    @Override
    public Toolbar getToolbar() {
        return viewBinding.toolbar;
    }

    @Override
    protected int getCurrentMenuItem() {
        return R.id.menu_plans;
    }
}
