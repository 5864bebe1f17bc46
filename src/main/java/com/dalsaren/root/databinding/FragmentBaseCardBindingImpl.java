/*
 * Binds a card dialog layout to a BaseCardDialogViewModel, showing or hiding the card and driving
 * a progress view from the model's isCardVisible and isLoading values. Bit flags in mDirtyFlags
 * record what changed, setViewModel and onFieldChange set them, and executeBindings clears them
 * and refreshes only the views whose inputs changed. All reads and writes of mDirtyFlags happen
 * under a lock on the binding.
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.dalsaren.root.custom.view.ProgressView;
import com.dalsaren.root.viewmodel.BaseCardDialogViewModel;

public class FragmentBaseCardBindingImpl extends FragmentBaseCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Two views have ids but no binding tags, so they are found by id and put in binding slots
        // 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_dismiss_area, 3);
        sViewsWithIds.put(R.id.base_dialog_scroll_view, 4);
    }

    public FragmentBaseCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 here must match the highest slot index used below plus one; slots 0 to 2 come from
        // tagged views in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBaseCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; the view model is the only one, at local field
        // id 0.
        super(bindingComponent, root, 1
            , (android.widget.ScrollView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (com.dalsaren.root.custom.view.ProgressView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Clearing the tags left for binding lookup stops these views being mistaken for unbound
        // ones.
        this.cvContent.setTag(null);
        this.parent.setTag(null);
        this.progressView.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every flag, replacing them with the single
        // full-refresh bit so the first executeBindings updates both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is included in both refresh masks (0xb and 0xd), so it forces every view
                // to update.
                mDirtyFlags = 0x8L;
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
        // Any other id returns false so the caller can try elsewhere; a value of the wrong type
        // here throws ClassCastException on the cast.
        if (76 == variableId) {
            setViewModel((BaseCardDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseCardDialogViewModel ViewModel) {
        // Registering at local field 0 routes the model's property changes to onFieldChange;
        // passing null removes the old listener.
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
                return onChangeViewModel((BaseCardDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BaseCardDialogViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole model changed; 35 and 37 set the bits the flag mapping below
        // gives to isCardVisible and isLoading, and any other id returns false so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock so a change arriving during the refresh
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsCardVisibleViewVisibleViewGone = 0;
        com.dalsaren.root.viewmodel.BaseCardDialogViewModel viewModel = mViewModel;
        boolean viewModelIsCardVisible = false;
        boolean viewModelIsLoading = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xb covers the model, isCardVisible and full refresh; for example a change of
            // only isLoading (0x4) gives 0x4 & 0xb = 0, so card visibility is left alone.
            if((dirtyFlags & 0xbL) != 0) {

                // With no view model the card is treated as not visible and stays GONE.
                if (viewModel != null) {
                    // read viewModel.isCardVisible
                    viewModelIsCardVisible = viewModel.getIsCardVisible();
                }
                if(viewModelIsCardVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // read viewModel.isCardVisible ? View.VISIBLE : View.GONE
                viewModelIsCardVisibleViewVisibleViewGone = ((viewModelIsCardVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xd covers the model, isLoading and full refresh; a null model leaves loading
            // false.
            if((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.getIsLoading();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.cvContent.setVisibility(viewModelIsCardVisibleViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.progressView.show(viewModelIsLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.isCardVisible
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isCardVisible ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isCardVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
