package com.dalsaren.root.models.plans;

import java.util.List;

/**
 * Plans shown together on one card under a title.
 */
public class PlanCategory {

    private final List<Plan> plans;
    private final String title;

    /**
     * The list is kept as given, not copied, so later changes to it show through getPlans.
     */
    public PlanCategory(List<Plan> plans, String title) {
        this.plans = plans;
        this.title = title;
    }

    public List<Plan> getPlans() {
        return plans;
    }

    public String getTitle() {
        return title;
    }
}
