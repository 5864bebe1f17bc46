/*
 * Concrete binding for the lightbox row, built on ten views mapped from the layout. On each rebind
 * it shows an entity's title, file count and thumbnail, and toggles the views shown only for a
 * LightBox entity. It also shows or hides an indicator for the primary flag, and marks selection
 * with an overlay and a slight shrink of the parent frame. Each setter sets its own bit in
 * mDirtyFlags (entity 0x1, primary 0x2, selected 0x4) and requests a rebind, while invalidateAll
 * sets 0x8. executeBindings checks each input's bit together with 0x8, so it rewrites only the
 * views that depend on a changed input.
 */
package com.dalsaren.root.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsaren.root.R;
import com.dalsaren.root.core.api.lightbox.LightBox;
import com.dalsaren.root.core.api.sync.Entity;
import com.dalsaren.root.custom.view.GridSquareImageView;
import com.dalsaren.root.view.bindingutils.ImageLoaderUtils;

public class ItemLightboxBindingImpl extends ItemLightboxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The menu button and check mark are not written by executeBindings. They are found by id
        // and placed into slots 8 and 9 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_action, 8);
        sViewsWithIds.put(R.id.iv_checked, 9);
    }

    @NonNull
    private final GridSquareImageView mboundView1;
    @NonNull
    private final AppCompatImageView mboundView3;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final FrameLayout mboundView7;
    /**
     * All bits are set until the constructor calls invalidateAll, which narrows the mask to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemLightboxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the parent frame, 1 to 7 are the views the private constructor reads by
        // index, and 8 and 9 come from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemLightboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (AppCompatImageView) bindings[9]
                , (GridSquareImageView) bindings[2]
                , (AppCompatImageView) bindings[8]
                , (FrameLayout) bindings[0]
                , (TextView) bindings[6]
        );
        this.firstLine.setTag(null);
        this.ivThumbnail.setTag(null);
        this.mboundView1 = (GridSquareImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.parent.setTag(null);
        this.secondLine.setTag(null);
        setRootTag(root);
        // The first full bind leaves the row blank, hides every optional view and keeps the parent
        // at full scale.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 29, 60 and 68 route to entity, primary and selected. The two flags are unboxed from
        // Boolean, so passing null for either throws a NullPointerException.
        if (29 == variableId) {
            setEntity((Entity) variable);
        } else if (60 == variableId) {
            setPrimary((Boolean) variable);
        } else if (68 == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntity(@Nullable Entity Entity) {
        this.mEntity = Entity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Each setter notifies its own property id, then schedules a rebind. Setting an unchanged
        // value still dirties the binding and rewrites the dependent views.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setPrimary(boolean primary) {
        this.mPrimary = primary;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits atomically, so changes made during this pass are kept
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityFilesCount = null;
        int entitySubClassLightBoxViewVISIBLEViewGONE = 0;
        int mPrimaryViewVISIBLEViewGONE = 0;
        boolean entitySubClassLightBox = false;
        int mSelectedViewVISIBLEViewGONE = 0;
        Entity entity = mEntity;
        java.lang.String entityThumbnail = null;
        // The flags are read once into locals, so every check in this pass uses the same values.
        boolean mPrimary = this.mPrimary;
        java.lang.String entityTitle = null;
        boolean mSelected = this.mSelected;
        float mSelectedFloat0Float095Float10 = 0.0f;

        if ((dirtyFlags & 0x9L) != 0) {


            // A null entity leaves the title, file count and thumbnail null. The instanceof test
            // is then false, so the LightBox-only views are hidden.
            if (entity != null) {
                // read entity.thumbnail
                entityThumbnail = entity.getThumbnail();
                // read entity.filesCount
                entityFilesCount = entity.getFilesCount();
                // read entity.title
                entityTitle = entity.getTitle();
            }
            // read entity instanceof LightBox
            entitySubClassLightBox = entity instanceof LightBox;
            if ((dirtyFlags & 0x9L) != 0) {
                if (entitySubClassLightBox) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read entity instanceof LightBox ? View.VISIBLE : View.GONE
            entitySubClassLightBoxViewVISIBLEViewGONE = ((entitySubClassLightBox) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: primary true makes the view in slot 3 VISIBLE. False, including the initial
        // state, makes it GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if (mPrimary) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }


            // read primary ? View.VISIBLE : View.GONE
            mPrimaryViewVISIBLEViewGONE = ((mPrimary) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: setSelected(true) sets only 0x4, so only this branch and its writes run. The
        // overlay frame in slot 7 turns VISIBLE and the parent shrinks to 95 percent on both axes.
        // False hides the overlay and restores scale 1.0.
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (mSelected) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                }
            }


            // read selected ? View.VISIBLE : View.GONE
            mSelectedViewVISIBLEViewGONE = ((mSelected) ? (View.VISIBLE) : (View.GONE));
            // read selected ? 0.95f : 1.0f
            mSelectedFloat0Float095Float10 = ((mSelected) ? (0.95f) : (1.0f));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.firstLine, entityTitle);
            // The thumbnail is loaded only into ivThumbnail. mboundView1, the other grid image, is
            // only shown or hidden.
            ImageLoaderUtils.loadThumb(this.ivThumbnail, entityThumbnail, 0.0f, 0.0f);
            this.mboundView1.setVisibility(entitySubClassLightBoxViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(entitySubClassLightBoxViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.secondLine, entityFilesCount);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView3.setVisibility(mPrimaryViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView7.setVisibility(mSelectedViewVISIBLEViewGONE);
            // setScaleX and setScaleY exist from API level 11, so scaling is skipped on older
            // builds.
            if (getBuildSdkInt() >= 11) {
                this.parent.setScaleX(mSelectedFloat0Float095Float10);
                this.parent.setScaleY(mSelectedFloat0Float095Float10);
            }
        }
    }
}
