/*
 * Fills a plan card from a PlanCategoryViewModel. The category title goes into the inner TextView,
 * and the model's topMargin value is applied as top padding, not margin, of the root LinearLayout.
 * As in the other item bindings, setViewModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind, and executeBindings snapshots and clears the mask before writing both views.
 * llFrame is located by id only and receives no bound value.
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
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsaren.root.R;
import com.dalsaren.root.models.plans.PlanCategory;
import com.dalsaren.root.viewmodel.PlanCategoryViewModel;

public class ItemPlanCardBindingImpl extends ItemPlanCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding expression are listed here. llFrame is placed
        // in slot 2 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_frame, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemPlanCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 is the title TextView and 2 is llFrame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPlanCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // The root and title views have their tags cleared once stored, while llFrame keeps its
        // tag.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with the invalidate bit 0x2, which executeBindings treats
                // like a model change.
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
        // Accepts only id 76, the same id setViewModel passes to notifyPropertyChanged. Other ids
        // return false.
        if (76 == variableId) {
            setViewModel((PlanCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PlanCategoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Adds the model bit 0x1. With the invalidate bit still pending, the mask becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (a local field count of 0 was passed to super), so
        // nothing reaches this switch.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTopMargin = 0;
        PlanCategory viewModelPlanCategory = null;
        java.lang.String viewModelPlanCategoryTitle = null;
        PlanCategoryViewModel viewModel = mViewModel;

        // Either bit in 0x3 recomputes both values from the current model.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves topMargin at 0 and the title null, so the card gets zero top
                // padding and the title text is set to null.
                if (viewModel != null) {
                    // read viewModel.topMargin
                    viewModelTopMargin = viewModel.getTopMargin();
                    // read viewModel.planCategory
                    viewModelPlanCategory = viewModel.getPlanCategory();
                }


                if (viewModelPlanCategory != null) {
                    // read viewModel.planCategory.title
                    viewModelPlanCategoryTitle = viewModelPlanCategory.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            ViewBindingAdapter.setPaddingTop(this.mboundView0, viewModelTopMargin);
            // The title is read through getPlanCategory, so a category that is null also leaves
            // the text null.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelPlanCategoryTitle);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
