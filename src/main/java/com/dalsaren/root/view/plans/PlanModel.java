package com.dalsaren.root.view.plans;

import com.dalsaren.root.R;
import com.dalsaren.root.models.plans.Plan;
import com.dalsaren.root.utils.Utils;

/**
 * One plan as a list row: the plan, its remaining balance as the second line and an icon for its
 * media kind.
 */
public class PlanModel {
    public final Plan plan;
    public final String secondLine;
    public final int iconResId;
    public final boolean showIcon;

    /**
     * Earned money is shown in dollars, other balances as plain numbers. Video-only plans get the
     * video icon, all others the image icon.
     */
    public PlanModel(Plan plan, boolean showIcon) {
        this.plan = plan;
        this.showIcon = showIcon;
        // The double balance is narrowed to float before rounding, so very large balances lose
        // precision.
        String balance = Utils.roundTwoDecimalPlaces((float) plan.getBalance());
        // Only balance plans get the dollar sign. Credits and other kinds show the bare number.
        this.secondLine = plan.getType() == Plan.Type.balance ? "$" + balance : balance;
        // Plans for both kinds, or for neither, get the image icon.
        this.iconResId = plan.isForVideo() && !plan.isForImage()
                ? R.drawable.ic_burst_mode_black_48px : R.drawable.ic_image_white_48dp;
    }
}
