/*
 * Presents a bottom-anchored sheet with a three-column grid of share targets for a title and link.
 * launch builds the instance with both strings as arguments and shows it under the class name as
 * tag. onCreateDialog styles the window, and onCreateView binds a view model and fills the grid.
 * The adapter is given one ACTION_SEND template built from the arguments. When a target is picked,
 * the dialog is dismissed and the intent the adapter returns is started.
 */
package com.dalsaren.root.view.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsaren.root.R;
import com.dalsaren.root.databinding.FragmentSharingBinding;
import com.dalsaren.root.view.adapters.SharingChooserAdapter;
import com.dalsaren.root.viewmodel.SharingDialogViewModel;

public class SharingDialog extends DialogFragment {

    private static final String ARGS_TITLE = "title";
    private static final String ARGS_LINK = "link";
    private static final int SPAN_COUNT = 3;

    FragmentSharingBinding viewBinding;

    /**
     * Private, so instances are created only through launch.
     */
    private static SharingDialog createInstance(String title, String link) {
        SharingDialog dialog = new SharingDialog();
        Bundle args = new Bundle();

        args.putString(ARGS_TITLE, title);
        args.putString(ARGS_LINK, link);
        dialog.setArguments(args);

        return dialog;
    }

    public static SharingDialog launch(FragmentManager fm, String title, String link) {
        SharingDialog sharingDialog = createInstance(title, link);
        // The class name is used as the fragment tag.
        sharingDialog.show(fm, SharingDialog.class.getName());
        return sharingDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sharing, container, false);

        SharingDialogViewModel viewModel = new SharingDialogViewModel(getContext());
        viewBinding = DataBindingUtil.bind(view);
        viewBinding.setViewModel(viewModel);

        setupGrid(viewBinding.gvSharing);

        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();
        // Requested here because the dialog has no content yet at this point.
        window.requestFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams windowAttributes = window.getAttributes();
        // Gravity BOTTOM anchors the window to the bottom edge of the screen.
        windowAttributes.gravity = Gravity.BOTTOM;

        window.setAttributes(windowAttributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Applies the window enter and exit animations from the ShareDialogAnimations style.
        window.getAttributes().windowAnimations = R.style.ShareDialogAnimations;
        return dialog;
    }

    private void setupGrid(RecyclerView grid) {
        SharingChooserAdapter adapter = new SharingChooserAdapter(getActivity(), generateIntent());
        adapter.setOnClickListener(intent -> {
            // Allows state loss so dismissing does not throw if the host's state has already been
            // saved.
            dismissAllowingStateLoss();
            getActivity().startActivity(intent);
        });
        // SPAN_COUNT sets how many targets appear in each grid row.
        grid.setLayoutManager(new GridLayoutManager(getActivity(), SPAN_COUNT));
        grid.setAdapter(adapter);
    }

    private Intent generateIntent() {

        final String title = getArguments().getString(ARGS_TITLE);
        final String link = getArguments().getString(ARGS_LINK);

        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        // The title fills both EXTRA_TITLE and EXTRA_SUBJECT, so both title and subject fields
        // receive it; the link is the body text.
        sharingIntent.putExtra(Intent.EXTRA_TITLE, title);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, link);
        // A text/plain type limits the matching targets to apps that accept plain text.
        sharingIntent.setType("text/plain");
        return sharingIntent;
    }
}
