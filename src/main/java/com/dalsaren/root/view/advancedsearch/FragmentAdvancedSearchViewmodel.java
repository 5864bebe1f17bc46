/*
 * View model behind the advanced search form. Its @Bindable getters read fields of one shared
 * SearchParams object, and its listeners and setters write user input straight back into that same
 * object. Category names load asynchronously from coreapi: a non-empty result replaces the
 * category adapter, fills the position-to-id table and reveals the spinner through
 * categoriesVisible. Most spinners store their selected position, or an enum ordinal, as the field
 * value, so each array resource's order must match the values it maps to. clickSearch checks that
 * the query is not empty and then emits the parameters on a subject that stops when the view model
 * detaches.
 */
package com.dalsaren.root.view.advancedsearch;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsaren.root.App;
import com.dalsaren.root.BR;
import com.dalsaren.root.R;
import com.dalsaren.root.custom.SimpleTextWatcher;
import com.dalsaren.root.custom.listeners.SimpleOnItemSelectListener;
import com.dalsaren.root.custom.view.MarkedSeekBar;
import com.dalsaren.root.models.Category;
import com.dalsaren.root.models.SearchColor;
import com.dalsaren.root.models.SearchFileType;
import com.dalsaren.root.models.SearchParams;
import com.dalsaren.root.models.SearchSort;
import com.dalsaren.root.rx.Actions;
import com.dalsaren.root.utils.MapUtils;
import com.dalsaren.root.view.adapters.SpinnerDoubleTextAdapter;
import com.dalsaren.root.view.adapters.SpinnerSingleTextAdapter;
import com.dalsaren.root.view.base.BaseCoreViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * Implements the seek bar's progress listener, so dragging writes the people count directly into
 * the parameters.
 */
public class FragmentAdvancedSearchViewmodel extends BaseCoreViewModel implements MarkedSeekBar.OnProgressUpdateListener {
    private Context context;

    public ObservableField<String> error = new ObservableField<>();
    public ObservableBoolean categoriesVisible = new ObservableBoolean(false);

    /**
     * Created lazily by onSearchEvent(); clickSearch calls onNext on it directly, so
     * onSearchEvent() must have run first, as the fragment's onCreate does.
     */
    private PublishSubject<SearchParams> onSearchEvent;

    /**
     * Replaced as a whole by setSearchParams; the anonymous listeners read this field at call
     * time, so they always write into the current object.
     */
    private SearchParams searchParams = new SearchParams();

    private SpinnerDoubleTextAdapter categoryAdapter;
    /**
     * Maps spinner position to category id. It is filled by toNameArray and read in both
     * directions by getOnCategorySelect and getCategory.
     */
    private SparseArray<Long> categoryIdMap = new SparseArray<>();
    private SpinnerDoubleTextAdapter colorAdapter;

    public FragmentAdvancedSearchViewmodel(Context context) {
        this.context = context;

        // An empty placeholder, so getCategoryAdapter has something to return before the
        // categories arrive.
        categoryAdapter = getDoubleAdapter(new String[0], R.drawable.category, R.string.category, true);

        // The name mapping runs on the io scheduler and the UI update on the main thread. The
        // chain ends when the view model detaches. An empty list is filtered out, so
        // categoriesVisible stays false and the placeholder remains.
        coreapi
                .getCategories()
                .observeOn(Schedulers.io())
                .takeUntil(detach().toObservable())
                .filter(list -> !list.isEmpty())
                .map(list -> {
                    CharSequence[] dummy = toNameArray(list);
                    return dummy;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Actions.base(charSequences -> {
                    this.categoryAdapter = getDoubleAdapter(charSequences, R.drawable.category, R.string.category, true);
                    // Re-reading category as well as the adapter lets the spinner's selection be
                    // recomputed from the now-filled categoryIdMap.
                    this.notifyPropertyChanged(BR.categoryAdapter);
                    this.notifyPropertyChanged(BR.category);
                    this.categoriesVisible.set(true);
                }));
    }

    @Override
    protected void onDestroy() {
        categoryAdapter = null;
        colorAdapter = null;
    }

    public SearchParams getSearchParams() {
        return searchParams;
    }

    public void setSearchParams(SearchParams searchParams) {
        this.searchParams = searchParams;
        // BR._all tells data binding to re-read every bound property from the new object.
        notifyPropertyChanged(BR._all);
    }

    public SimpleTextWatcher getOnQueryChanged() {
        return new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.onTextChanged(charSequence, i, i1, i2);
                if (charSequence.equals(searchParams.query)) {
                    return;
                }
                // Written without notifyPropertyChanged, so typing does not push the value back
                // into the field that produced it.
                searchParams.query = charSequence.toString();

                removeErrorOnEdit();
            }
        };
    }

    /**
     * Clears the error only once the query is non-empty; erasing the text leaves any shown error
     * in place.
     */
    private void removeErrorOnEdit() {
        if (!TextUtils.isEmpty(searchParams.query)) {
            error.set(null);
        }
    }

    /**
     * The check clickSearch relies on: a null or empty query sets the localized "please fill this
     * field" message and returns true; any other query clears the message.
     */
    private boolean hasError() {
        if (!TextUtils.isEmpty(searchParams.query)) {
            Log.e("Has error1: ", searchParams.query);
            error.set(null);
            return false;
        } else {
            Log.e("Has error2: ", searchParams.query);

            error.set(context.getString(R.string.please_fill_this_field));
            return true;
        }
    }

    @Bindable
    public String getQuery() {
        return searchParams.query;
    }

    public void setQuery(String query) {
        searchParams.setQuery(query);
        notifyPropertyChanged(BR.query);
    }

    public void clearQuery() {
        setQuery("");
        notifyPropertyChanged(BR.query);
    }

    @Bindable
    public int getSort() {
        // The spinner position equals the enum ordinal, and getOnSortSelect maps it back with
        // values()[position]. Position 2, for example, selects SearchSort.values()[2], so
        // R.array.sort must list entries in the enum's declaration order.
        return searchParams.sort.ordinal();
    }

    public SpinnerAdapter getSortAdapter() {
        SpinnerDoubleTextAdapter adapter = getDoubleAdapter(R.array.sort, R.drawable.ic_sort_black_24dp1,
                R.string.search_advanced_sort);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        return adapter;
    }

    public SimpleOnItemSelectListener getOnSortSelect() {
        return new SimpleOnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                searchParams.setSort(SearchSort.values()[position]);
            }
        };
    }

    public SpinnerAdapter getFileTypeAdapter() {
        SpinnerDoubleTextAdapter adapter = getDoubleAdapter(R.array.file_type, R.drawable.file_type,
                R.string.search_advanced_file_type);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        return adapter;
    }

    @Bindable
    public int getFileType() {
        // Same ordinal mapping as sort: R.array.file_type must follow SearchFileType's declaration
        // order.
        return searchParams.searchFileType.ordinal();
    }

    public SimpleOnItemSelectListener getOnFileTypeSelect() {
        return new SimpleOnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                searchParams.setFileType(SearchFileType.values()[position]);
            }
        };
    }

    @Bindable
    public SpinnerAdapter getCategoryAdapter() {
        categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        return categoryAdapter;
    }

    public SimpleOnItemSelectListener getOnCategorySelect() {
        return new SimpleOnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                // Looks up the category id stored for this position when the category list was
                // loaded.
                searchParams.setCategory(categoryIdMap.get(position));
            }
        };
    }

    /**
     * Builds the spinner labels and, as a side effect, records each position's id. Given
     * categories named A (id 7) and B (id 9), it returns [A, B] and sets the map to {0: 7, 1: 9}.
     */
    private CharSequence[] toNameArray(List<Category> list) {
        CharSequence[] data = new CharSequence[list.size()];
        for (int i = 0; i < list.size(); i++) {
            Category category = list.get(i);
            data[i] =  category.name;
            categoryIdMap.put(i, category.id);
        }

        return data;
    }

    @Bindable
    public int getCategory() {
        // Turns the stored category id back into a spinner position through MapUtils.getKeyByValue
        // over categoryIdMap; with the map above, id 9 gives position 1.
        return MapUtils.getKeyByValue(categoryIdMap, searchParams.category);
    }

    /**
     * Writes each keystroke into the parameters without notifying, like the query watcher.
     */
    public TextViewBindingAdapter.OnTextChanged getOnContributorChanged() {
        return (charSequence, i, i1, i2) -> {
            searchParams.setContributorName(charSequence.toString());
        };
    }

    @Bindable
    public String getContributor() {
        return searchParams.getContributorName();
    }

    public void setContributor(String contributor) {
        // Returns early on an unchanged, non-null name, so setting the same text again raises no
        // notification.
        if (searchParams.getContributorName() != null && searchParams.getContributorName().equals(contributor)) {
            return;
        }
        searchParams.setContributorName(contributor);
        notifyPropertyChanged(BR.contributor);
    }

    @Bindable
    public int getOrientation() {
        return searchParams.orientation;
    }

    public SpinnerAdapter getOrientationAdapter() {
        SpinnerDoubleTextAdapter adapter = getDoubleAdapter(R.array.orientation, R.drawable.orientation, R.string.search_advanced_orientation);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        return adapter;
    }

    public SimpleOnItemSelectListener getOnOrientationSelect() {
        return new SimpleOnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                searchParams.setOrientation(position);
            }
        };
    }

    @Bindable
    public int getEditorial() {
        return searchParams.editorial;
    }

    public SpinnerAdapter getEditorialAdapter() {
        SpinnerDoubleTextAdapter adapter = getDoubleAdapter(R.array.editorial, R.drawable.editorial,
                R.string.search_editorial);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        return adapter;
    }

    public SimpleOnItemSelectListener getOnEditorialSelect() {
        return new SimpleOnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                searchParams.setEditorial(position);
            }
        };
    }

    @Bindable
    public int getMaxProgress() {
        // The seek bar's range indexes R.array.people; with five entries the maximum is 4.
        return App.getTextArray(R.array.people).length - 1;
    }

    @Bindable
    public int getProgress() {
        // Negative stored counts read as 0, so getPeopleHeader never indexes position -1.
        return Math.max(0,searchParams.peopleCount);
    }

    /**
     * Besides storing the clamped count, any programmatic progress also switches peopleOnly on.
     */
    public void setProgress(int progress) {
        progress = Math.max(0,progress);
        searchParams.peopleCount = progress;
        notifyPropertyChanged(BR.progress);
        setPeopleOnly(true);
    }

    // Called by the seek bar; only the header is notified here
    @Override
    public void onProgressUpdate(int progress) {
        progress = Math.max(0,progress);
        searchParams.setPeopleCount(progress);
        // Moving the seek bar at all also switches peopleOnly on.
        setPeopleOnly(true);

        notifyPropertyChanged(BR.peopleHeader);
    }

    @Bindable
    public String getPeopleHeader() {
        // Shows the label for the current count; the upper bound depends on the seek bar never
        // exceeding getMaxProgress.
        CharSequence[] sequences = App.getTextArray(R.array.people);
        return sequences[getProgress()].toString();
    }

    @Bindable
    public boolean getPeopleOnly() {
        return searchParams.peopleOnly;
    }

    public void setPeopleOnly(boolean peopleOnly) {
        searchParams.setPeopleOnly( peopleOnly);
        notifyPropertyChanged(BR.peopleOnly);
    }

    @Bindable
    public int getGender() {
        return searchParams.gender;
    }

    public SimpleOnItemSelectListener getOnGenderSelect() {
        return new SimpleOnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                searchParams.setGender(position);
            }
        };
    }

    @Bindable
    public int getAge() {
        return searchParams.age;
    }

    public SimpleOnItemSelectListener getOnAgeSelect() {
        return new SimpleOnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                searchParams.setAge(position);
            }
        };
    }

    @Bindable
    public int getRace() {
        return searchParams.race;
    }

    public SimpleOnItemSelectListener getOnRaceSelect() {
        return new SimpleOnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                searchParams.setRace(position);
            }
        };
    }

    @Bindable
    public int getColor() {
        return searchParams.color;
    }

    public SimpleOnItemSelectListener getOnColorSelect() {
        return new SimpleOnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                searchParams.setColor(position);
            }
        };
    }

    public SpinnerAdapter getColorAdapter() {
        // A new adapter is built on each call. Its dropdown rows show a swatch: position 0 uses
        // the no-color drawable, the position equal to the number of SearchColor values minus one
        // uses the white item, and every other position is tinted with that SearchColor's color
        // using MULTIPLY. This relies on R.array.colors following SearchColor's order.
        colorAdapter = new SpinnerDoubleTextAdapter(context, R.array.colors, R.drawable.color, R.string.search_advanced_color) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                changeDropDownTopPaddingToMargin(parent);
                ViewGroup container = (ViewGroup) super.getDropDownView(position, convertView, parent);
                SpinnerDTAViewHolderExpanded holder = (SpinnerDTAViewHolderExpanded) container.getTag();
                ImageView imageView = holder.itemImage;
                imageView.setVisibility(View.VISIBLE);
                if (position == 0) {
                    imageView.setBackgroundResource(R.drawable.drawable_no_color);
                } else if (position == SearchColor.values().length - 1) {
                    imageView.setBackgroundResource(R.drawable.advanced_search_white_color_item);
                } else {
                    imageView.setBackgroundResource(R.drawable.spinner_color_holder);
                    imageView.getBackground().setColorFilter(SearchColor.values()[position].getColor(),
                            PorterDuff.Mode.MULTIPLY);
                }

                // Highlights the row for the stored color; the others get their background reset,
                // because convertView rows are reused.
                if (searchParams.color == position) {
                    container.setBackgroundResource(R.color.shadow_selected);
                } else {
                    container.setBackgroundResource(0);
                }
                return container;
            }
        };

        colorAdapter.setDropDownViewResource(R.layout.view_spinner_text_default);
        return colorAdapter;
    }

    /**
     * Emits the live searchParams object itself, not a copy, and only when hasError finds a
     * non-empty query.
     */
    public void clickSearch() {
        Log.e("Click search", ""+searchParams);
        if (!hasError()) {
            onSearchEvent.onNext(searchParams);
        }
    }

    public void clickReset() {
        searchParams.clearPartly();
        // clearPartly changes the object in place, so BR._all makes every bound view re-read it.
        notifyPropertyChanged(BR._all);
    }

    @Override
    public String TAG() {
        return FragmentAdvancedSearchViewmodel.class.getSimpleName();
    }

    /**
     * Each call wraps the one shared subject in a new view that ends when the view model detaches.
     * Being a PublishSubject, it gives subscribers only the searches emitted after they
     * subscribed.
     */
    public Observable<SearchParams> onSearchEvent() {
        if (onSearchEvent == null) {
            onSearchEvent = PublishSubject.create();
        }

        return onSearchEvent.takeUntil(detach().toObservable());
    }

    private SpinnerSingleTextAdapter getSingleAdapter(int arrayRes) {
        return new SpinnerSingleTextAdapter(context, App.getTextArray(arrayRes)) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                return super.getDropDownView(position, convertView, parent);
            }
        };
    }

    /**
     * swapPadding is true only for the category adapter; the array-based overload below passes
     * false.
     */
    private SpinnerDoubleTextAdapter getDoubleAdapter(CharSequence[] charSequence, int iconRes, int hintRes, boolean swapPadding) {
        return new SpinnerDoubleTextAdapter(context, charSequence, iconRes, hintRes) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                if (swapPadding) {
                    changeDropDownTopPaddingToMargin(parent);
                }
                return (ViewGroup) super.getDropDownView(position, convertView, parent);
            }
        };
    }

    private SpinnerDoubleTextAdapter getDoubleAdapter(int arrayRes, int iconRes, int hintRes) {
        return getDoubleAdapter(App.getTextArray(arrayRes), iconRes, hintRes, false);
    }

    /**
     * Moves the dropdown's top spacing from padding to a 28-pixel top margin. It assumes the
     * parent's layout params are MarginLayoutParams, or the cast fails.
     */
    private void changeDropDownTopPaddingToMargin(ViewGroup parent) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) parent.getLayoutParams();
        params.setMargins(0, 28, 0, 0);
        parent.setPadding(parent.getPaddingLeft(), 0, parent.getPaddingRight(), parent.getPaddingBottom());
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }
}
