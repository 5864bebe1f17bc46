/*
 * Binds a PlanModel to a plan list row. The plan name goes into the header, the model's second
 * line into the second-line text, and iconResId into the icon. showIcon both toggles the icon's
 * visibility and sets a left and start margin on the text column. setViewModel and invalidateAll
 * set bits in mDirtyFlags and request a rebind, and executeBindings snapshots and clears them,
 * then writes all five targets when the model or invalidate bit is set. Fields of an already set
 * PlanModel are read only on such a pass.
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsaren.root.R;
import com.dalsaren.root.models.plans.Plan;
import com.dalsaren.root.view.bindingutils.BindingUtils;
import com.dalsaren.root.view.plans.PlanModel;

public class ItemPlansBindingImpl extends ItemPlansBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemPlansBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root FrameLayout, 1 the icon, 2 the LinearLayout text column, 3 the
        // header and 4 the second line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPlansBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        // The text column is held privately because only this class sets its margins.
        this.mboundView2.setTag(null);
        this.plansHeader.setTag(null);
        this.plansIcon.setTag(null);
        this.plansSecondLine.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate bit 0x2 replaces any pending bits, and it falls inside the 0x3
                // mask, so all five targets are rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 76, the id that setViewModel reports through notifyPropertyChanged, is accepted.
        // Other ids return false.
        if (76 == variableId) {
            setViewModel((PlanModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PlanModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Adds the model bit 0x1 to whatever is pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist here, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and clear share one lock, so a bit set by another thread is never
            // dropped between reading and clearing.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSecondLine = null;
        int viewModelIconResId = 0;
        Plan viewModelPlan = null;
        java.lang.String viewModelPlanName = null;
        float viewModelShowIconMboundView2AndroidDimenMatListItemWithAvatarTextMarginFloat0f = 0f;
        boolean viewModelShowIcon = false;
        int viewModelShowIconViewVISIBLEViewGONE = 0;
        PlanModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the text values null, iconResId 0 and showIcon false. The
                // icon is then GONE and the margin is 0f.
                if (viewModel != null) {
                    // read viewModel.secondLine
                    viewModelSecondLine = viewModel.secondLine;
                    // read viewModel.iconResId
                    viewModelIconResId = viewModel.iconResId;
                    // read viewModel.plan
                    viewModelPlan = viewModel.plan;
                    // read viewModel.showIcon
                    viewModelShowIcon = viewModel.showIcon;
                }
            // These branch bits go only into the local copy of the flags, not into mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelShowIcon) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // The header is read through the plan, so a null plan sets the header text to null
                // even when the model exists.
                if (viewModelPlan != null) {
                    // read viewModel.plan.name
                    viewModelPlanName = viewModelPlan.getName();
                }
                // read viewModel.showIcon ? View.VISIBLE : View.GONE
                viewModelShowIconViewVISIBLEViewGONE = ((viewModelShowIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.showIcon ? @dimen/mat_list_item_with_avatar_text_margin : 0f
                viewModelShowIconMboundView2AndroidDimenMatListItemWithAvatarTextMarginFloat0f = ((viewModelShowIcon) ? (mboundView2.getResources().getDimension(R.dimen.mat_list_item_with_avatar_text_margin)) : (0f));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            BindingUtils.setLeftMargin(this.mboundView2, viewModelShowIconMboundView2AndroidDimenMatListItemWithAvatarTextMarginFloat0f);
            // The same value goes to both the left margin and the start margin.
            BindingUtils.setStartMargin(this.mboundView2, viewModelShowIconMboundView2AndroidDimenMatListItemWithAvatarTextMarginFloat0f);
            TextViewBindingAdapter.setText(this.plansHeader, viewModelPlanName);
            this.plansIcon.setVisibility(viewModelShowIconViewVISIBLEViewGONE);
            // iconResId is passed to setResource even when it is 0.
            BindingUtils.setResource(this.plansIcon, viewModelIconResId);
            TextViewBindingAdapter.setText(this.plansSecondLine, viewModelSecondLine);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.showIcon ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewModel.showIcon ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.showIcon ? @dimen/mat_list_item_with_avatar_text_margin : 0f
        flag 5 (0x20L): viewModel.showIcon ? @dimen/mat_list_item_with_avatar_text_margin : 0f
    flag mapping end*/
    //end
}
