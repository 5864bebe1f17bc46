/*
 * Binds a PlanModel to a row of three text views. The model's second line goes into moneyLeft, the
 * plan name goes into sizeName, and the plan's expiry time goes into timeLeft, which is hidden
 * unless that time is positive. Setters and invalidateAll record pending work as bits in
 * mDirtyFlags under a lock and ask for a rebind. executeBindings later snapshots and clears that
 * mask, and it writes the views only when the model bit or the invalidate bit is set. No
 * observable fields are tracked, so a change inside a PlanModel that is already set shows only
 * after setPlanModel or invalidateAll runs again.
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsaren.root.models.plans.Plan;
import com.dalsaren.root.view.bindingutils.BindingUtils;
import com.dalsaren.root.view.plans.PlanModel;

public class ItemPaymentTypeBindingImpl extends ItemPaymentTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemPaymentTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into a four-slot array. Slot 0 is the root LinearLayout,
        // and slots 1 to 3 are the three text views handed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPaymentTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each bound view has its tag cleared once it is stored in its field.
        this.mboundView0.setTag(null);
        this.moneyLeft.setTag(null);
        this.sizeName.setTag(null);
        this.timeLeft.setTag(null);
        // Marks the root with this binding; the invalidateAll that follows forces the first full
        // bind.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits, including the initial
                // all-ones value, with the single invalidate bit 0x2. That bit lies inside the 0x3
                // mask tested in executeBindings, so every view is rewritten on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, whichever variable set it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 58 is accepted, the same id that setPlanModel passes to notifyPropertyChanged.
        // Any other id returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (58 == variableId) {
            setPlanModel((PlanModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlanModel(@Nullable PlanModel PlanModel) {
        this.mPlanModel = PlanModel;
        synchronized(this) {
            // OR keeps bits that are already pending. For example, right after construction the
            // mask is 0x2, and this call makes it 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so no observable field ever reports here
        // and this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock means that a bit set by another thread during
        // this pass either lands in this snapshot or stays for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Plan planModelPlan = null;
        long planModelPlanExpireTime = 0;
        java.lang.String planModelSecondLine = null;
        java.lang.String planModelPlanName = null;
        boolean planModelPlanExpireTimeInt0 = false;
        int planModelPlanExpireTimeInt0ViewVISIBLEViewGONE = 0;
        PlanModel planModel = mPlanModel;

        // 0x3 combines the model bit 0x1 and the invalidate bit 0x2, so either one triggers a
        // recompute of every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the plan, name and second line stay null and the expire time
                // stays 0, so timeLeft ends up GONE.
                if (planModel != null) {
                    // read planModel.plan
                    planModelPlan = planModel.plan;
                    // read planModel.secondLine
                    planModelSecondLine = planModel.secondLine;
                }


                if (planModelPlan != null) {
                    // read planModel.plan.expireTime
                    planModelPlanExpireTime = planModelPlan.getExpireTime();
                    // read planModel.plan.name
                    planModelPlanName = planModelPlan.getName();
                }


                // read planModel.plan.expireTime > 0
                planModelPlanExpireTimeInt0 = (planModelPlanExpireTime) > (0);
            // These branch bits are set only on the local dirtyFlags copy, not on mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(planModelPlanExpireTimeInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read planModel.plan.expireTime > 0 ? View.VISIBLE : View.GONE
                planModelPlanExpireTimeInt0ViewVISIBLEViewGONE = ((planModelPlanExpireTimeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.moneyLeft, planModelSecondLine);
            TextViewBindingAdapter.setText(this.sizeName, planModelPlanName);
            // dpDateConvert receives the raw expire time even when it is 0, for example with no
            // plan. The next line then hides timeLeft, while any positive value such as 1 makes it
            // VISIBLE.
            BindingUtils.dpDateConvert(this.timeLeft, planModelPlanExpireTime);
            this.timeLeft.setVisibility(planModelPlanExpireTimeInt0ViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): planModel
        flag 1 (0x2L): null
        flag 2 (0x4L): planModel.plan.expireTime > 0 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): planModel.plan.expireTime > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
