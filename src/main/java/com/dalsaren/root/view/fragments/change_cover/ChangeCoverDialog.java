/*
 * Builds the body of the cover-picking dialog. It reads the cover drawable ids from the signed-in
 * user's properties and shows them in a grid through an inline adapter. A tap posts the chosen id
 * on the app bus and dismisses; the @Subscribe handler also dismisses when a DismissDialogEvent
 * arrives.
 */
package com.dalsaren.root.view.fragments.change_cover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dalsaren.root.App;
import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.databinding.DialogChangeCoverBinding;
import com.dalsaren.root.events.DismissDialogEvent;
import com.dalsaren.root.view.dialogs.BaseCardDialog;
import com.dalsaren.root.viewmodel.DialogChangeCoverViewModel;
import com.squareup.otto.Subscribe;

/**
 * Grid of the drawer covers; a tap posts the chosen cover as a CoverChangedEvent and closes the
 * dialog.
 */
public class ChangeCoverDialog extends BaseCardDialog {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogChangeCoverBinding binding = DialogChangeCoverBinding.inflate(inflater, container, false);
        binding.setViewModel(new DialogChangeCoverViewModel());

        // The adapter and the click listener both index into this one array, so grid position i
        // always maps to covers[i].
        int[] covers = UserSession.getUserInfo().getUserProperties().getCovers();
        binding.gvCovers.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return covers.length;
            }

            @Override
            public Object getItem(int position) {
                return covers[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled ImageView is reused when the grid hands one back; its image is
                // replaced each time.
                ImageView view = convertView != null ? (ImageView) convertView : new ImageView(parent.getContext());
                view.setAdjustViewBounds(true);
                view.setImageResource(covers[position]);
                return view;
            }
        });
        binding.gvCovers.setOnItemClickListener((parent, view, position, id) -> {
            // The event carries the drawable resource id, not the grid position.
            App.getBus().post(new CoverChangedEvent(covers[position]));
            dismiss();
        });
        return binding.getRoot();
    }

    @Subscribe
    public void onDismissDialogEvent(DismissDialogEvent event) {
        dismiss();
    }
}
