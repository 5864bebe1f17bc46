/*
 * Feeds the documents view model's adapter, layout manager type and span count into the
 * RecyclerView. setViewModel registers the model in observable slot 0 and sets bit 0x1, a
 * whole-object change on the model sets the same bit, and invalidateAll sets 0x2. executeBindings
 * reads and clears these bits under the instance lock. When either bit is set, it reads all three
 * values from the model and applies them through ListBindingUtils.
 */
package com.dalsaren.root.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.dalsaren.root.view.documents.ActivityDocumentsViewModel;

public class ActivityDocumentsBindingImpl extends ActivityDocumentsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slots 0 and 1 hold the root and the list, which carry
        // expressions, and slots 2 to 4 hold views that have only ids.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.ll_debug_custom, 3);
        sViewsWithIds.put(R.id.tv_build_num, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityDocumentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root, the list and the three views that have only ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDocumentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used by the view model.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.list.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit. The 0x3 mask in executeBindings includes it, so the
                // list is reconfigured on the next pass even when no model is set.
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
        // Only variable id 76 is handled; other ids return false.
        if (76 == variableId) {
            setViewModel((ActivityDocumentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ActivityDocumentsViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ActivityDocumentsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ActivityDocumentsViewModel object, int fieldId) {
        // Only fieldId 0 marks the model dirty. Other property notifications return false and do
        // not rebuild the list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        com.dalsaren.root.view.adapters.LayoutManagerType viewModelLayoutManagerType = null;
        int viewModelLayoutSpanCount = 0;
        com.dalsaren.root.view.documents.DocumentsAdapter viewModelAdapter = null;
        ActivityDocumentsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the adapter and layout type stay null and the span count
                // stays 0, and these values are still applied below.
                if (viewModel != null) {
                    // read viewModel.getAdapter()
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.getLayoutManagerType()
                    viewModelLayoutManagerType = viewModel.getLayoutManagerType();
                    // read viewModel.layoutSpanCount()
                    viewModelLayoutSpanCount = viewModel.layoutSpanCount();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.dalsaren.root.view.bindingutils.ListBindingUtils.setRecyclerViewAdapter(this.list, viewModelAdapter);
            // false and 0 are fixed arguments. For example, a model with span count 3 leads to
            // setLayoutManager(list, type, 3, false, 0).
            com.dalsaren.root.view.bindingutils.ListBindingUtils.setLayoutManager(this.list, viewModelLayoutManagerType, viewModelLayoutSpanCount, false, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
