/*
 * Full-screen dialog that edits a copy of the caller's search parameters through a data-bound view
 * model and hands the result to the hosting activity. createInstance stores a clone of the
 * parameters in the arguments. onViewCreated takes saved state first, then the arguments, and
 * gives them to the view model; onSaveInstanceState writes the view model's parameters and error
 * text back under the same keys. The toolbar's search item fires the view model's search event, to
 * which onCreate subscribes: offline requests show a snackbar and stop there, while others reach
 * the activity and the dialog closes 50 ms later. The window's size and background are set both in
 * onActivityCreated and in onStart.
 */
package com.dalsaren.root.view.advancedsearch;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.dalsaren.root.R;
import com.dalsaren.root.databinding.FragmentAdvancedSearchBinding;
import com.dalsaren.root.interfaces.IAdvancedSearch;
import com.dalsaren.root.models.SearchParams;
import com.dalsaren.root.rx.Actions;
import com.dalsaren.root.utils.UiUtils;
import com.dalsaren.root.utils.Utils;
import com.dalsaren.root.view.fragments.BaseDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class FragmentAdvancedSearch extends BaseDialogFragment {
    private FragmentAdvancedSearchBinding viewBinding;
    /**
     * Created in onCreate, before onCreateView binds it to the layout and before onViewCreated
     * fills it, so those callbacks rely on that order.
     */
    private FragmentAdvancedSearchViewmodel viewModel;

    public static FragmentAdvancedSearch createInstance(SearchParams params) {
        FragmentAdvancedSearch advancedSearch = new FragmentAdvancedSearch();
        Bundle bundle = new Bundle();
        // The value stored is the result of params.clone(), not the caller's reference, under the
        // key that getParamsFromBundle and onSaveInstanceState also use.
        bundle.putSerializable("search_params", params.clone());
        advancedSearch.setArguments(bundle);
        return advancedSearch;
    }

    /**
     * Only a host activity implementing IAdvancedSearch receives the parameters; with any other
     * host the event is dropped here, yet the subscription still dismisses the dialog after the
     * delay.
     */
    protected void onSearch(SearchParams searchParams) {
        if (getActivity() instanceof IAdvancedSearch) {
            ((IAdvancedSearch) getActivity()).onSearch(searchParams);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_Dialog);

        viewModel = new FragmentAdvancedSearchViewmodel(getContext());
        // Each search event passes a connectivity check, goes to the activity, then dismisses the
        // dialog after a 50 ms delay on the main thread. A request made offline shows the snackbar
        // and is filtered out, so the dialog stays open for a retry.
        viewModel.onSearchEvent()
                .filter(searchParams -> {
                    if (!Utils.isInternetAvailable()) {
                        showNoInternet();
                        return false;
                    } else {
                        return true;
                    }
                })
                .doOnNext(this::onSearch)
                .delay(50, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(Actions.base(searchParams -> dismiss()));

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = FragmentAdvancedSearchBinding.inflate(inflater, container, false);

        // Must follow the inflate line, because closeKeyboard reads viewBinding.
        closeKeyboard();

        viewBinding.setViewModel(viewModel);
        // Returning true consumes the keyboard's editor action on the contributor field, so only
        // the keyboard is hidden and no default action runs.
        viewBinding.searchUi.etContributor.setOnEditorActionListener((view, i, keyEvent) -> {
            UiUtils.hideKeyboard(viewBinding.getRoot());
            return true;
        });
        viewBinding.getRoot().setOnClickListener(view -> dismiss());

        // Both init calls read viewBinding, so they must stay after the inflate line.
        initToolbar();
        initActionMode();

        return viewBinding.getRoot();
    }

    /**
     * Saved state takes priority over the arguments, so edits survive recreation. The found object
     * is kept only when its search type is SEARCH_BY_QUERY; for any other type, or when neither
     * bundle holds one, a fresh SearchParams is used. For example, arguments with a non-query
     * search type and no saved state give new SearchParams().
     */
    private SearchParams getParamsFromBundle(Bundle savedInstanceState) {
        SearchParams params = null;
        if (savedInstanceState != null && savedInstanceState.containsKey("search_params")) {
            params = (SearchParams) savedInstanceState.getSerializable("search_params");
        }
        if (params == null && getArguments().containsKey("search_params")) {
            params = (SearchParams) getArguments().getSerializable("search_params");
        }
        return params != null && params.getSearchType() == SearchParams.SearchType.SEARCH_BY_QUERY ? params : new SearchParams();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setSearchParams notifies BR._all, so every bound field re-reads the restored or initial
        // parameters.
        viewModel.setSearchParams(getParamsFromBundle(savedInstanceState));
        if (savedInstanceState != null) {
            // Restores the validation message saved under "advanced_search_error", so the error
            // survives rotation.
            viewModel.error.set(savedInstanceState.getString("advanced_search_error"));
        }
    }

    private void initToolbar() {
        // On tablets no navigation click listener is attached, so the toolbar's navigation icon
        // does not close the dialog.
        if (!UiUtils.isTablet()) {
            viewBinding.toolbar.setNavigationOnClickListener(view -> dismiss());
        }
        viewBinding.toolbar.inflateMenu(R.menu.menu_advanced_search);
        // Reset and search are handed to the view model; any other item returns false and is left
        // unhandled.
        viewBinding.toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_reset:
                    viewModel.clickReset();
                    return true;
                case R.id.action_search:
                    viewModel.clickSearch();
                    return true;
            }
            return false;
        });
    }

    public void showNoInternet() {
        UiUtils.showLongSnackbar(viewBinding.getRoot(), R.string.no_internet_message);
    }

    private void closeKeyboard() {
        UiUtils.hideKeyboard(viewBinding.getRoot());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the view model's current parameters object, which getParamsFromBundle prefers over
        // the arguments on recreation.
        outState.putSerializable("search_params", viewModel.getSearchParams());
        outState.putString("advanced_search_error", viewModel.error.get());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Status-bar color and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exist only from API 21, so the
        // whole block is skipped on older devices.
        if (getDialog() != null && getDialog().getWindow() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (UiUtils.isTablet()) {
                getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setStatusBarColor(Color.RED);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Repeated on every onStart so the window fills the screen; the transparent background
            // lets the layout's own background show.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void initActionMode() {
        // Customizes the text-selection bar of the query field: the title is drawn white, and on
        // KitKat or lower each menu icon is tinted white.
        viewBinding.searchUi.searchQuery.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // A null mode or title becomes an empty string.
                CharSequence title = mode != null ? mode.getTitle() : null;
                SpannableString spannable = new SpannableString(title != null ? title : "");
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.WHITE);
                spannable.setSpan(foregroundColorSpan, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (mode != null) {
                    mode.setTitle(spannable);
                }

                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    for (int i = 0; i < menu.size(); i++) {
                        UiUtils.tintDrawable(menu.getItem(i).getIcon(), Color.WHITE);
                    }
                }
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                // Returning false leaves each selection action, such as copy or paste, to the
                // system's default handling.
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }
}
