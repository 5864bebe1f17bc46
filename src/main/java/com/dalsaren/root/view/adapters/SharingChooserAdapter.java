/*
 * Lists every activity that can handle a given share intent as RecyclerView rows and, when a row
 * is tapped, passes the intent on, aimed at that activity. The constructor asks the package
 * manager once, so the rows stay fixed for the adapter's life. Each holder gets its own item view
 * model when it is created. Binding only swaps the row's ResolveInfo into that view model.
 */
package com.dalsaren.root.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsaren.root.R;
import com.dalsaren.root.databinding.ViewRowShareChooserBinding;
import com.dalsaren.root.viewmodel.SharingChooserItemViewModel;

import java.util.List;

public class SharingChooserAdapter extends RecyclerView.Adapter<BindingHolder<ViewRowShareChooserBinding>> {

    private final List<ResolveInfo> activities;
    private static final int RES_ID = R.layout.view_row_share_chooser;

    private Context context;
    private Intent sharingIntent;
    private SharingDialogClickListener onClickListener;

    public SharingChooserAdapter(Context context, Intent intent) {
        this.context = context;
        this.sharingIntent = intent;
        // The list is taken once here, so apps installed or removed later do not appear until a
        // new adapter is built.
        this.activities = context.getPackageManager().queryIntentActivities(intent, 0);
    }

    @Override
    public BindingHolder<ViewRowShareChooserBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        SharingChooserItemViewModel viewModel = new SharingChooserItemViewModel();
        // The listener is read when the row is tapped, not when the row is built, so
        // setOnClickListener may be called after rows exist. With no listener set, the tap is
        // ignored.
        viewModel.setOnItemClickListener(componentName -> {
            if (onClickListener != null) {
                // Every tap reuses the same Intent object and overwrites its component, so the
                // caller gets that shared instance and not a copy.
                sharingIntent.setComponent(componentName);
                onClickListener.onClick(sharingIntent);
            }
        });
        final ViewRowShareChooserBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                RES_ID, parent, false);
        BindingHolder<ViewRowShareChooserBinding> holder = new BindingHolder<>(binding);
        holder.getBinding().setViewModel(viewModel);
        return holder;
    }

    @Override
    public void onBindViewHolder(BindingHolder<ViewRowShareChooserBinding> holder, int position) {
        ResolveInfo info = activities.get(position);
        holder.getBinding().getViewModel().setInfo(info);
        // Binding is forced now so that a recycled row does not show its previous ResolveInfo
        // until the next frame.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }

    public void setOnClickListener(SharingDialogClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface SharingDialogClickListener {
        void onClick(Intent intent);
    }
}
