/*
 * Concrete binding for the home file row. On each rebind it copies one view model's text, colors,
 * paddings, thumbnail and thumbnail flag onto the image, the label frame and the text view.
 * Setters and invalidateAll only set bits in mDirtyFlags and call requestRebind. The view writes
 * happen later in executeBindings, which takes and clears those bits under the object's lock. Bit
 * 0x1 means the view model changed and bit 0x2 means a full refresh, so either one triggers every
 * write.
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsaren.root.view.bindingutils.ImageLoaderUtils;
import com.dalsaren.root.view.main.adapters.HomeFileViewModel;

public class ItemHomeFilesBindingImpl extends ItemHomeFilesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemHomeFilesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array. Slot 0 is the root LinearLayout, 1 the image, 2 the
        // FrameLayout and 3 the TextView, which is the order the private constructor reads them
        // in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHomeFilesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            );
        // Each captured view's tag is cleared, and setRootTag then marks the root with this
        // binding.
        this.image.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first bind so a new row shows its default values even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x2 on its own already passes the 0x3 check
                // in executeBindings.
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
        // Only id 76 is handled. Any other id returns false, so the caller can tell the variable
        // does not belong to this layout.
        if (76 == variableId) {
            setViewModel((HomeFileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeFileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for id 76 are notified before the rebind is requested. Setting the same model
        // again still dirties the binding and rewrites every view.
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
        // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
        // bits and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelRightPadding15 = 0;
        java.lang.String viewModelText = null;
        int viewModelTextColor = 0;
        java.lang.String viewModelThumb = null;
        int viewModelLeftPadding17 = 0;
        int viewModelBgColor = 0;
        int viewModelIsThumbnailViewGONEViewVISIBLE = 0;
        boolean viewModelIsThumbnail = false;
        HomeFileViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model every value keeps its default: null text, zero paddings
                // and colors, and isThumbnail false.
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                    // read viewModel.rightPadding
                    viewModelRightPadding15 = viewModel.getRightPadding();
                    // read viewModel.textColor
                    viewModelTextColor = viewModel.getTextColor();
                    // read viewModel.isThumbnail
                    viewModelIsThumbnail = viewModel.getIsThumbnail();
                    // read viewModel.thumb
                    viewModelThumb = viewModel.getThumb();
                    // read viewModel.leftPadding
                    viewModelLeftPadding17 = viewModel.getLeftPadding();
                    // read viewModel.bgColor
                    viewModelBgColor = viewModel.getBgColor();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelIsThumbnail) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                    // read viewModel.isThumbnail ? View.GONE : View.VISIBLE
                    viewModelIsThumbnailViewGONEViewVISIBLE = ((viewModelIsThumbnail) ? (View.GONE) : (View.VISIBLE));
        }
        // Example: with isThumbnail true, the FrameLayout and the label inside it become GONE.
        // With false, or with no model, they stay VISIBLE. The thumbnail load runs in both cases.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageLoaderUtils.loadThumb(this.image, viewModelThumb, 0.0f, 0.0f);
            // A bgColor of 0, as when no model is set, becomes a fully transparent color drawable.
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(viewModelBgColor));
            // Paddings go to the end and start sides, so in a right-to-left layout rightPadding
            // ends up on the left edge.
            ViewBindingAdapter.setPaddingEnd(this.mboundView2, viewModelRightPadding15);
            ViewBindingAdapter.setPaddingStart(this.mboundView2, viewModelLeftPadding17);
            this.mboundView2.setVisibility(viewModelIsThumbnailViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelText);
            this.mboundView3.setTextColor(viewModelTextColor);
        }
    }
}
