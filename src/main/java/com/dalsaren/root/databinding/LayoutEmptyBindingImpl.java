/*
 * Binds an empty-state panel of five views (root layout, image, text, hint and action) to two
 * observable sources: an IEmptyStateContainer that supplies content, colours and the click
 * handler, and an ILoadStateContainer that supplies only the loading flag. Setters and property
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the instance lock, calls just the getters whose bits are set, and
 * applies the results to the views. The panel shows only when the content source reports empty
 * while the loading source is not loading, and each child view is hidden when its value is null or
 * zero.
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsaren.root.view.base.IEmptyStateContainer;
import com.dalsaren.root.view.base.ILoadStateContainer;
import com.dalsaren.root.view.bindingutils.BindingUtils;

public class LayoutEmptyBindingImpl extends LayoutEmptyBinding  {

    /**
     * Both are null: this layout has no included layouts and no views looked up by id alone, so
     * all five views come from the tag scan in mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public LayoutEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the inflated tree into a 5-slot array, and each view's index there decides which
        // constructor argument it becomes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 gives two listener slots: slot 0 for the content source and slot 1 for the
        // loading source, matching updateRegistration and onFieldChange. Array index 0 is the root
        // layout, 1 the image, 2 the text, 3 the hint and 4 the action.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tags mapBindings used to locate each view, now that the views are held in
        // fields.
        this.emptyView.setTag(null);
        this.emptyViewAction.setTag(null);
        this.emptyViewHint.setTag(null);
        this.emptyViewImage.setTag(null);
        this.emptyViewText.setTag(null);
        // Stores this binding on the root view so later bind calls on that view can find it.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first binding pass finds all views
        // in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, and 0x4000 is part of every mask that
                // executeBindings tests, so the next pass recomputes and reapplies every view
                // value.
                mDirtyFlags = 0x4000L;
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
            setData((IEmptyStateContainer) variable);
        }
        else if (47 == variableId) {
            setLoadingData((ILoadStateContainer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable IEmptyStateContainer Data) {
        // Moves the slot-0 change listener to the new source, so its later property changes arrive
        // in onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is in every mask that reads the content source, so replacing the source
            // refreshes every content-driven view and the panel visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setLoadingData(@Nullable ILoadStateContainer LoadingData) {
        // Slot 1 listens to the loading source, and bit 0x2 appears only in mask 0x6007, so a new
        // loading source recomputes only the panel's visibility.
        updateRegistration(1, LoadingData);
        this.mLoadingData = LoadingData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown slots return false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeData((IEmptyStateContainer) object, fieldId);
            case 1 :
                return onChangeLoadingData((ILoadStateContainer) object, fieldId);
        }
        return false;
    }
    /**
     * Gives each property id of the content source its own dirty bit, so only the views it feeds
     * are redone. fieldId 0 marks a change to every property and sets 0x1, the same as replacing
     * the source. For example, fieldId 23 sets 0x10, which falls only in mask 0x4011 (and the
     * 0x5ff9 union), so only the image resource and its visibility are refreshed.
     */
    private boolean onChangeData(IEmptyStateContainer Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 36) {
            // Bit 0x4 lies only in mask 0x6007, so this property change rereads the loading and
            // empty flags and resets the panel visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 17) {
            // Bit 0x400 falls in both 0x4401 (listener) and 0x4c01 (action visibility), because a
            // missing click handler hides the action.
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 18) {
            // Bit 0x800 falls in 0x4801 (action text) and 0x4c01 (action visibility), since a zero
            // text id also hides the action.
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Property 37 sets 0x2000, which is tested only by mask 0x6007, so a loading change touches
     * only the panel visibility.
     */
    private boolean onChangeLoadingData(ILoadStateContainer LoadingData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together under the lock, so bits set by a change that arrives
        // during this pass survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Either source may be null, and then its getters are skipped and the defaults stay: null
        // text, zero ids and colours, and false flags. With a null content source, every child and
        // the panel end up GONE.
        IEmptyStateContainer data = mData;
        ILoadStateContainer loadingData = mLoadingData;
        View.OnClickListener dataEmptyStateActionClick = null;
        int dataEmptyStateBackgroundColor = 0;
        String dataEmptyStateText = null;
        int dataEmptyStateTextVisibility = 0;
        int dataEmptyStateImage = 0;
        int dataEmptyStateImageVisibility = 0;
        int dataEmptyStateActionTextColor = 0;
        int dataEmptyStateHint = 0;
        int dataEmptyStateHintVisibility = 0;
        int dataEmptyStateActionText = 0;
        boolean dataEmptyStateActionTextIsZero = false;
        int dataEmptyStateHintColor = 0;
        int dataEmptyStateImageColor = 0;
        int dataEmptyStateTextColor = 0;
        boolean loadingDataIsLoading = false;
        boolean isNotLoading = false;
        boolean dataIsEmpty = false;
        boolean dataEmptyStateActionClickIsNull = false;
        int dataEmptyStateActionVisibility = 0;
        int dataEmptyStateVisibility = 0;

        // 0x5ff9 is the union of the content masks below and excludes 0x2 and 0x4, so this block
        // is skipped when only the loading state or property 36 changed.
        if ((dirtyFlags & 0x5ff9L) != 0) {
            if ((dirtyFlags & 0x4009L) != 0 && data != null) {
                dataEmptyStateBackgroundColor = data.getEmptyStateBackgroundColor();
            }
            // A null text hides the text view. A null source gives null too, so the text is hidden
            // then as well.
            if ((dirtyFlags & 0x4041L) != 0) {
                if (data != null) {
                    dataEmptyStateText = data.getEmptyStateText();
                }
                boolean dataEmptyStateTextIsNull = dataEmptyStateText == null;
                if(dataEmptyStateTextIsNull) {
                        dirtyFlags |= 0x10000L;
                    }
                else {
                        dirtyFlags |= 0x8000L;
                    }
                dataEmptyStateTextVisibility = dataEmptyStateTextIsNull ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x4401L) != 0 && data != null) {
                dataEmptyStateActionClick = data.getEmptyStateActionClick();
            }
            // A zero image id hides the image view, as does a zero hint id below.
            if ((dirtyFlags & 0x4011L) != 0) {
                if (data != null) {
                    dataEmptyStateImage = data.getEmptyStateImage();
                }
                boolean dataEmptyStateImageIsZero = dataEmptyStateImage == 0;
                if(dataEmptyStateImageIsZero) {
                        dirtyFlags |= 0x400000L;
                    }
                else {
                        dirtyFlags |= 0x200000L;
                    }
                dataEmptyStateImageVisibility = dataEmptyStateImageIsZero ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x5001L) != 0 && data != null) {
                dataEmptyStateActionTextColor = data.getEmptyStateActionTextColor();
            }
            if ((dirtyFlags & 0x4101L) != 0) {
                if (data != null) {
                    dataEmptyStateHint = data.getEmptyStateHint();
                }
                boolean dataEmptyStateHintIsZero = dataEmptyStateHint == 0;
                if(dataEmptyStateHintIsZero) {
                        dirtyFlags |= 0x100000L;
                    }
                else {
                        dirtyFlags |= 0x80000L;
                    }
                dataEmptyStateHintVisibility = dataEmptyStateHintIsZero ? View.GONE : View.VISIBLE;
            }
            // The zero test is kept outside this block because the action visibility below needs
            // it. Bit 0x20000 marks a non-zero text, and that bit lets the click listener be
            // checked further down.
            if ((dirtyFlags & 0x4c01L) != 0) {
                if (data != null) {
                    dataEmptyStateActionText = data.getEmptyStateActionText();
                }
                dataEmptyStateActionTextIsZero = dataEmptyStateActionText == 0;
                if(dataEmptyStateActionTextIsZero) {
                        dirtyFlags |= 0x40000L;
                    }
                else {
                        dirtyFlags |= 0x20000L;
                    }
            }
            if ((dirtyFlags & 0x4201L) != 0 && data != null) {
                dataEmptyStateHintColor = data.getEmptyStateHintColor();
            }
            if ((dirtyFlags & 0x4021L) != 0 && data != null) {
                dataEmptyStateImageColor = data.getEmptyStateImageColor();
            }
            if ((dirtyFlags & 0x4081L) != 0 && data != null) {
                dataEmptyStateTextColor = data.getEmptyStateTextColor();
            }
        }

        // Runs on a content replacement, a loading change or property 36. A null loading source
        // counts as not loading, and bit 0x10000000 then allows isEmpty to be read.
        if ((dirtyFlags & 0x6007L) != 0) {
            if (loadingData != null) {
                loadingDataIsLoading = loadingData.getIsLoading();
            }
            isNotLoading = !loadingDataIsLoading;
            if(isNotLoading) {
                    dirtyFlags |= 0x10000000L;
                }
            else {
                    dirtyFlags |= 0x8000000L;
                }
        }

        if ((dirtyFlags & 0x10020000L) != 0) {
            // the empty flag only matters while nothing is loading
            if ((dirtyFlags & 0x10000000L) != 0 && data != null) {
                dataIsEmpty = data.getIsEmpty();
            }
            // the click listener only matters when an action text is set
            if ((dirtyFlags & 0x20000L) != 0) {
                if (data != null) {
                    // The listener is fetched again here because the earlier read may have been
                    // skipped. If only the action text changed, bit 0x800 meets 0x4c01 but not
                    // 0x4401.
                    dataEmptyStateActionClick = data.getEmptyStateActionClick();
                }
                dataEmptyStateActionClickIsNull = dataEmptyStateActionClick == null;
            }
        }

        if ((dirtyFlags & 0x4c01L) != 0) {
            // the action is hidden without a text or without a click listener
            boolean hideAction = dataEmptyStateActionTextIsZero ? true : dataEmptyStateActionClickIsNull;
            if(hideAction) {
                    dirtyFlags |= 0x4000000L;
                }
            else {
                    dirtyFlags |= 0x2000000L;
                }
            dataEmptyStateActionVisibility = hideAction ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x6007L) != 0) {
            // isEmpty is not read while loading, so the flag is forced false. With isLoading true
            // the panel is GONE even when the container is empty.
            if (!isNotLoading) {
                dataIsEmpty = false;
            }
            if(dataIsEmpty) {
                    dirtyFlags |= 0x1000000L;
                }
            else {
                    dirtyFlags |= 0x800000L;
                }
            dataEmptyStateVisibility = dataIsEmpty ? View.VISIBLE : View.GONE;
        }

        // Each view write below is guarded by the same mask as the value it uses, so a default is
        // only written in a pass that computed that value.
        if ((dirtyFlags & 0x6007L) != 0) {
            this.emptyView.setVisibility(dataEmptyStateVisibility);
        }
        if ((dirtyFlags & 0x4009L) != 0) {
            BindingUtils.setTint(this.emptyView, dataEmptyStateBackgroundColor);
        }
        if ((dirtyFlags & 0x4401L) != 0) {
            // The listener is passed through even when null, which is also the case where the
            // action is hidden.
            BindingUtils.onClickView(this.emptyViewAction, dataEmptyStateActionClick);
        }
        if ((dirtyFlags & 0x4801L) != 0) {
            BindingUtils.setText(this.emptyViewAction, dataEmptyStateActionText);
        }
        if ((dirtyFlags & 0x4c01L) != 0) {
            this.emptyViewAction.setVisibility(dataEmptyStateActionVisibility);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            BindingUtils.setTextColor(this.emptyViewAction, dataEmptyStateActionTextColor);
        }
        if ((dirtyFlags & 0x4101L) != 0) {
            BindingUtils.setText(this.emptyViewHint, dataEmptyStateHint);
            this.emptyViewHint.setVisibility(dataEmptyStateHintVisibility);
        }
        if ((dirtyFlags & 0x4201L) != 0) {
            BindingUtils.setTextColor(this.emptyViewHint, dataEmptyStateHintColor);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            BindingUtils.setResource(this.emptyViewImage, dataEmptyStateImage);
            this.emptyViewImage.setVisibility(dataEmptyStateImageVisibility);
        }
        if ((dirtyFlags & 0x4021L) != 0) {
            BindingUtils.setImageTintWithRes(this.emptyViewImage, dataEmptyStateImageColor);
        }
        if ((dirtyFlags & 0x4041L) != 0) {
            // The text string goes through the library adapter, and the neighbouring views get
            // resource ids and colours through BindingUtils.
            TextViewBindingAdapter.setText(this.emptyViewText, dataEmptyStateText);
            this.emptyViewText.setVisibility(dataEmptyStateTextVisibility);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            BindingUtils.setTextColor(this.emptyViewText, dataEmptyStateTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
