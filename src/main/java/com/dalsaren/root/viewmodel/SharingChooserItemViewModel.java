/*
 * Presents one share target from a ResolveInfo, exposing its label and icon to data binding and
 * reporting the target's ComponentName to a listener when tapped.
 */
package com.dalsaren.root.viewmodel;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.Bindable;

import com.dalsaren.root.App;
import com.dalsaren.root.custom.listeners.BlockingOnClickListener;

public class SharingChooserItemViewModel extends BaseViewModel {
    ResolveInfo info;
    OnItemClick clickListener;

    public SharingChooserItemViewModel() {
    }

    public SharingChooserItemViewModel(boolean isTablet) {
        super(isTablet);
    }


    @Bindable
    public CharSequence getTitle() {
        // Label and icon are loaded from the package manager on every call, and are null until
        // setInfo supplies a ResolveInfo.
        return info != null ? info.loadLabel(App.getAppContext().getPackageManager()) : null;
    }

    @Bindable
    public Drawable getImage() {
        return info != null ? info.loadIcon(App.getAppContext().getPackageManager()) : null;
    }

    public View.OnClickListener getItemClick() {
        // Each call builds a new listener; a click does nothing when no OnItemClick is registered.
        return new BlockingOnClickListener() {
            @Override
            public void onClick2(View v) {
                if (clickListener != null) {
                    ActivityInfo activityInfo = info.activityInfo;
                    // The target is named by its application's package and its activity class,
                    // which is what an explicit share Intent needs.
                    ComponentName name = new ComponentName(
                            activityInfo.applicationInfo.packageName, activityInfo.name);

                    clickListener.onItemClick(name);
                }
            }
        };
    }

    public void setInfo(ResolveInfo info) {
        this.info = info;
        // notifyChange refreshes every binding, so both title and image reload for the new target.
        notifyChange();
    }

    public void setOnItemClickListener(OnItemClick clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemClick {
        void onItemClick(ComponentName name);
    }
}
