/*
 * Shows a list of strings in a titleless dialog. A tap passes the row position and the transition
 * bundle from the arguments to the registered Callback, then dismisses.
 */
package com.dalsaren.root.view.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.dalsaren.root.R;
import com.dalsaren.root.databinding.OptionsListDialogBinding;
import com.dalsaren.root.viewmodel.OptionListDialogViewModel;

public class OptionsListDialog extends DialogFragment {

    private static final String ARGS_OPTIONS = "options";
    private static final String ARGS_TRANSITION_BUNDLE = "transition_bundle";

    private Callback callback;

    private OptionsListDialogBinding dialogBinding;
    ListView lvOptions;

    /**
     * Both values go into the fragment arguments, so they survive recreation; the transition
     * bundle is handed back to the callback unchanged.
     */
    public static OptionsListDialog createInstance(String[] options, Bundle transitionBundle) {
        Bundle args = new Bundle();
        args.putStringArray(ARGS_OPTIONS, options);
        args.putBundle(ARGS_TRANSITION_BUNDLE, transitionBundle);

        OptionsListDialog dialog = new OptionsListDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Must be set before the user taps a row, since the click handler calls it without a null
     * check.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        OptionListDialogViewModel viewModel = new OptionListDialogViewModel();
        dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext())
                , R.layout.options_list_dialog, container, false);
        dialogBinding.setViewModel(viewModel);

        lvOptions = dialogBinding.lvOptions;

        initOptionsList();

        return dialogBinding.getRoot();
    }

    private void initOptionsList() {
        String[] options = getArguments().getStringArray(ARGS_OPTIONS);
        // Missing options produce an empty list rather than an adapter over null.
        if (options == null) {
            options = new String[0];
        }
        // Each row uses the options_list_dialog_item layout and shows the option's string value.
        ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.options_list_dialog_item, options);
        lvOptions.setAdapter(adapter);
        lvOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the zero-based index into the options array.
                callback.onOptionChosen(position
                        , getArguments().getBundle(ARGS_TRANSITION_BUNDLE));
                dismiss();
            }
        });
    }

    public interface Callback {
        void onOptionChosen(int position, Bundle transitionBundle);
    }
}
