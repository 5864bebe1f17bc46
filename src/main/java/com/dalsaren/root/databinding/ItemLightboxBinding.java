/*
 * Declares the binding for the item_lightbox layout. It exposes six named views: two text lines, a
 * check mark, a thumbnail, a menu button and the parent frame. It also holds three bindable
 * inputs: an Entity plus primary and selected flags. Callers inflate or bind through the static
 * factories, then call the three abstract setters, which ItemLightboxBindingImpl implements. The
 * getters return the last values stored in the protected fields.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.dalsaren.root.core.api.sync.Entity;
import com.dalsaren.root.custom.view.GridSquareImageView;

abstract public class ItemLightboxBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstLine;
    @NonNull
    public final AppCompatImageView ivChecked;
    @NonNull
    public final GridSquareImageView ivThumbnail;
    @NonNull
    public final AppCompatImageView menuAction;
    @NonNull
    public final FrameLayout parent;
    @NonNull
    public final TextView secondLine;
    /**
     * Written by setPrimary and false until first set.
     */
    @Bindable
    protected boolean mPrimary;
    /**
     * Written by setSelected and false until first set.
     */
    @Bindable
    protected boolean mSelected;
    /**
     * Last entity passed to setEntity, null until set. The concrete binding reads its title, file
     * count and thumbnail from it.
     */
    @Bindable
    protected Entity mEntity;

    /**
     * Receives views already resolved from the inflated layout, in the order the parameters list
     * them, and only stores them.
     */
    protected ItemLightboxBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstLine, AppCompatImageView ivChecked, GridSquareImageView ivThumbnail, AppCompatImageView menuAction, FrameLayout parent, TextView secondLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLine = firstLine;
        this.ivChecked = ivChecked;
        this.ivThumbnail = ivThumbnail;
        this.menuAction = menuAction;
        this.parent = parent;
        this.secondLine = secondLine;
    }

    public abstract void setPrimary(boolean primary);

    public boolean getPrimary() {
        return mPrimary;
    }

    public abstract void setSelected(boolean selected);

    public boolean getSelected() {
        return mSelected;
    }

    /**
     * Null is accepted. The concrete binding then clears both text lines and hides the views shown
     * only for a LightBox entity.
     */
    public abstract void setEntity(@Nullable Entity entity);

    @Nullable
    public Entity getEntity() {
        return mEntity;
    }

    @NonNull
    public static ItemLightboxBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLightboxBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemLightboxBinding>inflateInternal(inflater,
                R.layout.item_lightbox, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemLightboxBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLightboxBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemLightboxBinding>inflateInternal(inflater,
                R.layout.item_lightbox, null, false, bindingComponent);
    }

    @NonNull
    public static ItemLightboxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLightboxBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an item_lightbox layout for the result to be this type.
        return (ItemLightboxBinding) bind(bindingComponent, view, R.layout.item_lightbox);
    }
}
