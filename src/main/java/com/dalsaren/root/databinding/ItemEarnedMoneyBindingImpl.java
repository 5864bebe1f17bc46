/*
 * Shows one PlanModel in the earned-money row: its second line as header text, its icon resource
 * and whether the icon is visible. The setter stores the model, sets bit 0x1 and requests a
 * rebind; invalidateAll sets 0x2, and executeBindings acts when either bit is present. The icon's
 * visibility and the text container's margins both follow the showIcon flag, so hiding the icon
 * also removes the text offset. Model fields are read directly and are not observed, so changes to
 * a model already set show only after setViewModel or invalidateAll runs again.
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;

public class ItemEarnedMoneyBindingImpl extends ItemEarnedMoneyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Not exposed as public fields; they come from slots 0 and 2 and are needed for clearing tags
     * and for setting margins.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public ItemEarnedMoneyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root frame, 1 icon, 2 text frame and 3 header.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemEarnedMoneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.plansHeader.setTag(null);
        this.plansIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 76 goes to setViewModel; any other id returns false.
        if (76 == variableId) {
            setViewModel((com.dalsaren.root.view.plans.PlanModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsaren.root.view.plans.PlanModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String viewModelSecondLine = null;
        int viewModelIconResId = 0;
        float androidViewBindingAdaptersResourceMatListItemWithAvatarTextMarginViewMboundView2AndroidDimensionMboundView2ResourcesGetDimensionR_id_mat_list_item_with_avatar_text_margin = 0;
        boolean viewModelShowIcon = false;
        int viewModelShowIconViewVISIBLEViewGONE = 0;
        com.dalsaren.root.view.plans.PlanModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the defaults: null text, icon id 0 and showIcon false, which
                // hides the icon and gives a zero margin.
                if (viewModel != null) {
                    // read viewModel.secondLine
                    viewModelSecondLine = viewModel.secondLine;
                    // read viewModel.iconResId
                    viewModelIconResId = viewModel.iconResId;
                    // read viewModel.showIcon
                    viewModelShowIcon = viewModel.showIcon;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModelShowIcon) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                // read viewModel.showIcon ? View.VISIBLE : View.GONE
                viewModelShowIconViewVISIBLEViewGONE = ((viewModelShowIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                androidViewBindingAdaptersResourceMatListItemWithAvatarTextMarginViewMboundView2AndroidDimensionMboundView2ResourcesGetDimensionR_id_mat_list_item_with_avatar_text_margin = viewModelShowIcon ? mboundView2.getResources().getDimension(R.dimen.mat_list_item_with_avatar_text_margin) : 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same offset is applied as both the left margin and the start margin of the text
            // container.
            com.dalsaren.root.view.bindingutils.BindingUtils.setLeftMargin(this.mboundView2, androidViewBindingAdaptersResourceMatListItemWithAvatarTextMarginViewMboundView2AndroidDimensionMboundView2ResourcesGetDimensionR_id_mat_list_item_with_avatar_text_margin);
            com.dalsaren.root.view.bindingutils.BindingUtils.setStartMargin(this.mboundView2, androidViewBindingAdaptersResourceMatListItemWithAvatarTextMarginViewMboundView2AndroidDimensionMboundView2ResourcesGetDimensionR_id_mat_list_item_with_avatar_text_margin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plansHeader, viewModelSecondLine);
            this.plansIcon.setVisibility(viewModelShowIconViewVISIBLEViewGONE);
                    com.dalsaren.root.view.bindingutils.BindingUtils.setResource(
                        this.plansIcon, 
                        (int)viewModelIconResId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
