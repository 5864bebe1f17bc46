/*
 * Wraps a PlanCategory for display together with the top margin its row should use.
 */
package com.dalsaren.root.viewmodel;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.models.plans.PlanCategory;

public class PlanCategoryViewModel {

    PlanCategory planCategory;
    int topMargin;


    public PlanCategoryViewModel(PlanCategory planCategory, boolean isFirst) {
        this.planCategory = planCategory;
        // Only the first category gets the normal activity margin and every later one starts at 0,
        // though setTopMargin can override either.
        topMargin = isFirst ? App.getDimen(R.dimen.activity_normal_margin) : 0;
    }

    public PlanCategory getPlanCategory() {
        return planCategory;
    }

    public void setPlanCategory(PlanCategory planCategory) {
        this.planCategory = planCategory;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }
}
