/*
 * Binds the loading layout (a root LinearLayout, a title and a progress bar) to one observable
 * ILoadStateContainer. Source replacements and property changes set bits in mDirtyFlags, and
 * executeBindings takes and clears them, then rereads and reapplies only the affected values. The
 * root is visible only while the source reports loading. A null source leaves the root GONE, with
 * zero tints, text and text colour applied.
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.view.base.ILoadStateContainer;
import com.dalsaren.root.view.bindingutils.BindingUtils;

public class LayoutLoadingBindingImpl extends LayoutLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root is kept here because the base class exposes only the progress bar and the title.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the title and 2 the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 listens to the loading source.
        super(bindingComponent, root, 1
            , (ProgressBar) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask that executeBindings tests, so this forces a full reapply.
                mDirtyFlags = 0x40L;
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
        if (12 == variableId) {
            setData((ILoadStateContainer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ILoadStateContainer Data) {
        // Re-points the slot-0 listener at the new source. Bit 0x1 is in every mask, so all five
        // view values are recomputed.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((ILoadStateContainer) object, fieldId);
        }
        return false;
    }
    /**
     * Maps property ids to bits: 37 to 0x2 (visibility), 42 to 0x4 (background), 44 to 0x8 (title
     * text), 45 to 0x10 (text colour) and 43 to 0x20 (progress tint). For example, fieldId 44 sets
     * 0x8, which meets only mask 0x49 (and the 0x7f union), so only the title text is reset. Other
     * ids return false and no rebind follows.
     */
    private boolean onChangeData(ILoadStateContainer Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them together, so changes that arrive during the pass
            // wait for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataLoadStateBackgroundColor = 0;
        int dataLoadStateProgressTintColor = 0;
        int dataLoadStateTextColor = 0;
        ILoadStateContainer data = mData;
        boolean dataIsLoading = false;
        int dataLoadStateText = 0;
        int dataIsLoadingVisibility = 0;

        // 0x7f is the union of every bit, so any pending change enters this block.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x45L) != 0 && data != null) {
                dataLoadStateBackgroundColor = data.getLoadStateBackgroundColor();
            }
            if((dirtyFlags & 0x43L) != 0) {
                if (data != null) {
                    dataIsLoading = data.getIsLoading();
                }
                if(dataIsLoading) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // the loading layout is only shown while loading
                dataIsLoadingVisibility = dataIsLoading ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x51L) != 0 && data != null) {
                dataLoadStateTextColor = data.getLoadStateTextColor();
            }
            if ((dirtyFlags & 0x49L) != 0 && data != null) {
                dataLoadStateText = data.getLoadStateText();
            }
            if ((dirtyFlags & 0x61L) != 0 && data != null) {
                dataLoadStateProgressTintColor = data.getLoadStateProgressTintColor();
            }
        }
        // Hides the whole loading layout when not loading, including when the source is null.
        if ((dirtyFlags & 0x43L) != 0) {
            this.mboundView0.setVisibility(dataIsLoadingVisibility);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            BindingUtils.setTint(this.mboundView0, dataLoadStateBackgroundColor);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The progress bar gets the same tint helper as the background, using its own colour.
            BindingUtils.setTint(this.progress, dataLoadStateProgressTintColor);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            BindingUtils.setText(this.title, dataLoadStateText);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            BindingUtils.setTextColor(this.title, dataLoadStateTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
