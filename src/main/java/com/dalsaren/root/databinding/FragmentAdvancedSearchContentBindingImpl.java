/*
 * Keeps the advanced search form views in step with a FragmentAdvancedSearchViewmodel.
 * setViewModel and change notifications from the view model, its error field and its
 * categoriesVisible flag only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, reads just the view-model values whose bits are set, and pushes
 * them into the text fields, spinners, seek bar, checkbox and divider. Input flows back by two
 * routes: the people-only checkbox calls setPeopleOnly through an inverse listener, and an editor
 * action on the query field runs mCallback11, which calls clickSearch. Every read or write of
 * mDirtyFlags holds the lock on this.
 */
package com.dalsaren.root.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.dalsaren.root.R;

/**
 * Its view fields are handed to the parent through the super call, so this class only adds change
 * tracking, value transfer into the views and the two routes back to the view model.
 */
public class FragmentAdvancedSearchContentBindingImpl extends FragmentAdvancedSearchContentBinding implements com.dalsaren.root.generated.callback.Runnable.Listener {

    /**
     * No included layouts are described, so mapBindings gets null here and hasPendingBindings has
     * no child bindings to consult.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 18 to 24 in the array
        // mapBindings fills, and the constructor reads them back by these indexes. For example,
        // R.id.div1 lands at bindings[18] and becomes the first view argument after the slot
        // count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.div1, 18);
        sViewsWithIds.put(R.id.div2, 19);
        sViewsWithIds.put(R.id.div4, 20);
        sViewsWithIds.put(R.id.div5, 21);
        sViewsWithIds.put(R.id.people_text, 22);
        sViewsWithIds.put(R.id.search_query_people_icon, 23);
        sViewsWithIds.put(R.id.div6, 24);
    }
    /**
     * Built once in the constructor and reused on every full rebind as the query field's editor
     * action.
     */
    @Nullable
    private final java.lang.Runnable mCallback11;

    public FragmentAdvancedSearchContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the size of the bindings array: slots 0 to 17 hold views with expressions and
        // slots 18 to 24 hold the id-only views above, so this count must grow if a slot is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentAdvancedSearchContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding tracks: error, categoriesVisible
        // and the view model, matching the three cases of onFieldChange. The casts that follow
        // must stay in the parent constructor's parameter order, since each one picks its view by
        // bindings index.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[24]
            , (com.dalsaren.root.custom.view.ExpandEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[15]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[5]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[17]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[10]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[16]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[9]
            , (com.dalsaren.root.custom.view.MarkedSeekBar) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[13]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
            );
        // Views with expressions have their tag cleared once mapped; the id-only views at slots 18
        // to 24 are not touched here.
        this.div3.setTag(null);
        this.etContributor.setTag(null);
        this.ivContributor.setTag(null);
        this.nestedScroll.setTag(null);
        this.searchQuery.setTag(null);
        this.searchQueryAge.setTag(null);
        this.searchQueryCategory.setTag(null);
        this.searchQueryColor.setTag(null);
        this.searchQueryEditorial.setTag(null);
        this.searchQueryEthnicity.setTag(null);
        this.searchQueryFileType.setTag(null);
        this.searchQueryGender.setTag(null);
        this.searchQueryLayout.setTag(null);
        this.searchQueryOrientation.setTag(null);
        this.searchQueryPeople.setTag(null);
        this.searchQueryPeopleHeader.setTag(null);
        this.searchQueryPeopleOnly.setTag(null);
        this.searchQuerySortby.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Source id 1 is the only callback id in this class, which is why _internalCallbackRun
        // never checks the id it receives.
        mCallback11 = new com.dalsaren.root.generated.callback.Runnable(this, 1);
        // Marks everything dirty so the first executeBindings pass sets every view, including the
        // once-only tint, editor action and checkbox listener.
        invalidateAll();
    }

    /**
     * Assigns flag 19 rather than OR-ing it in. Every mask in executeBindings contains 0x80000, so
     * this single bit makes every branch run, and it is the only bit that enables the block
     * attaching the tint and fixed listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even a lone 0x1 from an error change, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only id 76, the same id setViewModel reports through notifyPropertyChanged. Any
     * other id returns false so the caller knows the variable was not taken, and a value of the
     * wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (76 == variableId) {
            setViewModel((com.dalsaren.root.view.advancedsearch.FragmentAdvancedSearchViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsaren.root.view.advancedsearch.FragmentAdvancedSearchViewmodel ViewModel) {
        // Puts the view model into observable slot 2 in place of whatever was there, so its
        // property changes reach onFieldChange case 2; this happens before mViewModel is assigned.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 (0x4) is in every read mask of executeBindings, so a new view model refreshes
            // every value, adapter and listener, but not the block gated by 0x80000 alone.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that its viewModel variable changed.
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    /**
     * Routes a change by the observable slot it came from, using the slot numbers passed to
     * updateRegistration: 0 is the error field, 1 the categoriesVisible flag and 2 the view model.
     * A true result means a flag was set and a rebind is wanted; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCategoriesVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((com.dalsaren.root.view.advancedsearch.FragmentAdvancedSearchViewmodel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.databinding.ObservableField<java.lang.String> ViewModelError, int fieldId) {
        // Field id 0 is the data-binding id for all properties, and it is the id an
        // ObservableField raises when set, so any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoriesVisible(androidx.databinding.ObservableBoolean ViewModelCategoriesVisible, int fieldId) {
        // A change here sets flag 1, and the only mask that includes it is the divider visibility
        // mask 0x80006.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Turns each property id into its own flag bit, following the flag table below. For example,
     * id 64 sets 0x8 (viewModel.query); executeBindings then matches only the 0x8000c masks,
     * re-reads getQuery and resets the query text, leaving the spinners alone. Id 0, a change of
     * every property, sets 0x4, which every read mask includes. Ids not listed return false and
     * trigger nothing.
     */
    private boolean onChangeViewModel(com.dalsaren.root.view.advancedsearch.FragmentAdvancedSearchViewmodel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 9) {
            // Color gets 0x40000, the highest per-property bit, just below the all-bindings flag
            // 0x80000.
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, then works only on the copy, so a change that
     * lands mid-pass sets fresh bits for the next pass instead of being lost. Values are first
     * read into locals that default to null, 0 or false, and are then written to the views in a
     * second phase.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelError = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelError_ViewModel;
        androidx.databinding.ObservableBoolean viewModelCategoriesVisible = null;
        androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged onContributorChangedJavaLangObjectNullJavaLangObjectNull = null;
        com.dalsaren.root.view.advancedsearch.FragmentAdvancedSearchViewmodel viewModel = mViewModel;
        int viewModelEditorial = 0;
        boolean viewModelPeopleOnly = false;
        android.widget.SpinnerAdapter viewModelOrientationAdapter = null;
        java.lang.String viewModelContributor = null;
        com.dalsaren.root.custom.listeners.SimpleOnItemSelectListener viewModelOnCategorySelect = null;
        android.widget.SpinnerAdapter viewModelSortAdapter = null;
        com.dalsaren.root.custom.listeners.SimpleOnItemSelectListener viewModelOnAgeSelect = null;
        android.widget.SpinnerAdapter viewModelEditorialAdapter = null;
        int viewModelCategory = 0;
        int viewModelOrientation = 0;
        int viewModelProgress = 0;
        int viewModelAge = 0;
        com.dalsaren.root.custom.listeners.SimpleOnItemSelectListener viewModelOnFileTypeSelect = null;
        android.widget.SpinnerAdapter viewModelFileTypeAdapter = null;
        int viewModelSort = 0;
        com.dalsaren.root.custom.listeners.SimpleOnItemSelectListener viewModelOnGenderSelect = null;
        int viewModelMaxProgress = 0;
        java.lang.String viewModelQuery = null;
        com.dalsaren.root.custom.listeners.SimpleOnItemSelectListener viewModelOnOrientationSelect = null;
        com.dalsaren.root.custom.listeners.SimpleOnItemSelectListener viewModelOnSortSelect = null;
        int viewModelFileType = 0;
        android.widget.SpinnerAdapter viewModelCategoryAdapter = null;
        com.dalsaren.root.custom.SimpleTextWatcher viewModelOnQueryChanged = null;
        java.lang.String viewModelPeopleHeader = null;
        int viewModelColor = 0;
        android.widget.SpinnerAdapter viewModelColorAdapter = null;
        com.dalsaren.root.custom.listeners.SimpleOnItemSelectListener viewModelOnColorSelect = null;
        int viewModelGender = 0;
        com.dalsaren.root.custom.listeners.SimpleOnItemSelectListener viewModelOnRaceSelect = null;
        int viewModelRace = 0;
        int viewModelCategoriesVisibleViewVISIBLEViewINVISIBLE = 0;
        com.dalsaren.root.custom.listeners.SimpleOnItemSelectListener viewModelOnEditorialSelect = null;

        // 0xfffff covers flags 0 to 19; flags 20 and 21 never appear in mDirtyFlags and are only
        // set on the local copy below.
        if ((dirtyFlags & 0xfffffL) != 0) {


            // Each mask is the value's own flag plus 0x4 (view model) and 0x80000 (all bindings);
            // here 0x82004 = 0x2000 (progress) + 0x4 + 0x80000.
            if ((dirtyFlags & 0x82004L) != 0) {
                    // read viewModel.progress
                    viewModelProgress = ((viewModel != null) ? viewModel.getProgress() : 0);
            }
            // No property id maps to the listeners or to most adapters, so they are read only when
            // the view model is set or everything is invalidated.
            if ((dirtyFlags & 0x80004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.colorAdapter
                        viewModelColorAdapter = viewModel.getColorAdapter();
                        // read viewModel.onOrientationSelect
                        viewModelOnOrientationSelect = viewModel.getOnOrientationSelect();
                        // read viewModel.onQueryChanged
                        viewModelOnQueryChanged = viewModel.getOnQueryChanged();
                        // read viewModel.sortAdapter
                        viewModelSortAdapter = viewModel.getSortAdapter();
                        // read viewModel.onAgeSelect
                        viewModelOnAgeSelect = viewModel.getOnAgeSelect();
                        // read viewModel.onEditorialSelect
                        viewModelOnEditorialSelect = viewModel.getOnEditorialSelect();
                        // read viewModel.onFileTypeSelect
                        viewModelOnFileTypeSelect = viewModel.getOnFileTypeSelect();
                        // read viewModel.onContributorChanged
                        onContributorChangedJavaLangObjectNullJavaLangObjectNull = viewModel.getOnContributorChanged();
                        // read viewModel.onRaceSelect
                        viewModelOnRaceSelect = viewModel.getOnRaceSelect();
                        // read viewModel.editorialAdapter
                        viewModelEditorialAdapter = viewModel.getEditorialAdapter();
                        // read viewModel.orientationAdapter
                        viewModelOrientationAdapter = viewModel.getOrientationAdapter();
                        // read viewModel.onSortSelect
                        viewModelOnSortSelect = viewModel.getOnSortSelect();
                        // read viewModel.onCategorySelect
                        viewModelOnCategorySelect = viewModel.getOnCategorySelect();
                        // read viewModel.fileTypeAdapter
                        viewModelFileTypeAdapter = viewModel.getFileTypeAdapter();
                        // read viewModel.onGenderSelect
                        viewModelOnGenderSelect = viewModel.getOnGenderSelect();
                        // read viewModel.onColorSelect
                        viewModelOnColorSelect = viewModel.getOnColorSelect();
                    }
            }
            if ((dirtyFlags & 0x88004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gender
                        viewModelGender = viewModel.getGender();
                    }
            }
            if ((dirtyFlags & 0x80084L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.category
                        viewModelCategory = viewModel.getCategory();
                    }
            }
            if ((dirtyFlags & 0x8000cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.query
                        viewModelQuery = viewModel.getQuery();
                    }
            }
            // 0x80005 re-reads error both when its value changes (0x1) and when the view model,
            // and with it the field object, may have changed (0x4).
            if ((dirtyFlags & 0x80005L) != 0) {


                    // read viewModel.error
                    viewModelError_ViewModel = null;
                    if (viewModel != null) {
                        viewModelError_ViewModel = viewModel.error;
                    }
                    // Re-subscribes slot 0 to the field held by the current view model; with no
                    // view model the slot is cleared and the error stays null.
                    updateRegistration(0, viewModelError_ViewModel);


                    if (viewModelError_ViewModel != null) {
                        // read viewModel.error.get()
                        viewModelError = viewModelError_ViewModel.get();
                    }
            }
            if ((dirtyFlags & 0x80006L) != 0) {


                    // read viewModel.categoriesVisible
                    viewModelCategoriesVisible = null;
                    if (viewModel != null) {
                        viewModelCategoriesVisible = viewModel.categoriesVisible;
                    }
                    // Same re-subscription for slot 1. A missing view model or field leaves the
                    // value false, so the divider becomes INVISIBLE.
                    updateRegistration(1, viewModelCategoriesVisible);


                    // read viewModel.categoriesVisible.get()
                    boolean viewModelCategoriesVisibleGet = false;
                    if (viewModelCategoriesVisible != null) {
                        viewModelCategoriesVisibleGet = viewModelCategoriesVisible.get();
                    }
                // Records the branch taken, in the local copy only, using flags 21 (true) and 20
                // (false) from the table.
                if((dirtyFlags & 0x80006L) != 0) {
                    if(viewModelCategoriesVisibleGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read viewModel.categoriesVisible.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelCategoriesVisibleViewVISIBLEViewINVISIBLE = ((viewModelCategoriesVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x80404L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editorial
                        viewModelEditorial = viewModel.getEditorial();
                    }
            }
            if ((dirtyFlags & 0x80024L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fileType
                        viewModelFileType = viewModel.getFileType();
                    }
            }
            if ((dirtyFlags & 0x81004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maxProgress
                        viewModelMaxProgress = viewModel.getMaxProgress();
                    }
            }
            if ((dirtyFlags & 0x90004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.age
                        viewModelAge = viewModel.getAge();
                    }
            }
            if ((dirtyFlags & 0xa0004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.race
                        viewModelRace = viewModel.getRace();
                    }
            }
            if ((dirtyFlags & 0x84004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.peopleOnly
                        viewModelPeopleOnly = viewModel.getPeopleOnly();
                    }
            }
            if ((dirtyFlags & 0xc0004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.color
                        viewModelColor = viewModel.getColor();
                    }
            }
            if ((dirtyFlags & 0x80014L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sort
                        viewModelSort = viewModel.getSort();
                    }
            }
            if ((dirtyFlags & 0x80204L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orientation
                        viewModelOrientation = viewModel.getOrientation();
                    }
            }
            if ((dirtyFlags & 0x80804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.peopleHeader
                        viewModelPeopleHeader = viewModel.getPeopleHeader();
                    }
            }
            if ((dirtyFlags & 0x80044L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.categoryAdapter
                        viewModelCategoryAdapter = viewModel.getCategoryAdapter();
                    }
            }
            if ((dirtyFlags & 0x80104L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contributor
                        viewModelContributor = viewModel.getContributor();
                    }
            }
        }
        // INVISIBLE rather than GONE, so the divider keeps its space when categories are hidden.
        if ((dirtyFlags & 0x80006L) != 0) {

            this.div3.setVisibility(viewModelCategoriesVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x80104L) != 0) {

            this.etContributor.setText(viewModelContributor);
        }
        // Adapters are set in this block, before the selection positions further down, so each
        // setSpinnerSelectionPos call acts on the adapter just attached.
        if ((dirtyFlags & 0x80004L) != 0) {

            // A null inverse listener makes the contributor text one-way: edits reach the view
            // model only through its own watcher.
            com.dalsaren.root.view.bindingutils.BindingUtils.setTextWatcher(this.etContributor, onContributorChangedJavaLangObjectNullJavaLangObjectNull, (androidx.databinding.InverseBindingListener)null);
            com.dalsaren.root.view.bindingutils.BindingUtils.onTextChanged(this.searchQuery, viewModelOnQueryChanged);
            com.dalsaren.root.view.bindingutils.SpinnerUtils.setOnSelectListener(this.searchQueryAge, viewModelOnAgeSelect);
            com.dalsaren.root.view.bindingutils.SpinnerUtils.setOnSelectListener(this.searchQueryCategory, viewModelOnCategorySelect);
            com.dalsaren.root.view.bindingutils.SpinnerUtils.setAdapter(this.searchQueryColor, viewModelColorAdapter);
            com.dalsaren.root.view.bindingutils.SpinnerUtils.setOnSelectListener(this.searchQueryColor, viewModelOnColorSelect);
            com.dalsaren.root.view.bindingutils.SpinnerUtils.setAdapter(this.searchQueryEditorial, viewModelEditorialAdapter);
            com.dalsaren.root.view.bindingutils.SpinnerUtils.setOnSelectListener(this.searchQueryEditorial, viewModelOnEditorialSelect);
            com.dalsaren.root.view.bindingutils.SpinnerUtils.setOnSelectListener(this.searchQueryEthnicity, viewModelOnRaceSelect);
            com.dalsaren.root.view.bindingutils.SpinnerUtils.setAdapter(this.searchQueryFileType, viewModelFileTypeAdapter);
            com.dalsaren.root.view.bindingutils.SpinnerUtils.setOnSelectListener(this.searchQueryFileType, viewModelOnFileTypeSelect);
            com.dalsaren.root.view.bindingutils.SpinnerUtils.setOnSelectListener(this.searchQueryGender, viewModelOnGenderSelect);
            com.dalsaren.root.view.bindingutils.SpinnerUtils.setAdapter(this.searchQueryOrientation, viewModelOrientationAdapter);
            com.dalsaren.root.view.bindingutils.SpinnerUtils.setOnSelectListener(this.searchQueryOrientation, viewModelOnOrientationSelect);
            // The whole view model is passed as the seek bar's change listener.
            com.dalsaren.root.custom.view.MarkedSeekBar.BindingAdapters.setOnSeekBarChangeListener(this.searchQueryPeople, viewModel);
            com.dalsaren.root.view.bindingutils.SpinnerUtils.setAdapter(this.searchQuerySortby, viewModelSortAdapter);
            com.dalsaren.root.view.bindingutils.SpinnerUtils.setOnSelectListener(this.searchQuerySortby, viewModelOnSortSelect);
        }
        // Only a full invalidation reaches this block, so the tint, the editor action callback and
        // the checkbox listener are set once and are not redone when the view model is replaced.
        if ((dirtyFlags & 0x80000L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.setImageTintWithColor(this.ivContributor, getColorFromResource(this.ivContributor, R.color.text_secondary));
            com.dalsaren.root.view.bindingutils.BindingUtils.setOnEditorActionListener(this.searchQuery, mCallback11);
            // No ordinary change listener is given; user toggles reach the view model through the
            // inverse listener defined below.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.searchQueryPeopleOnly, (android.widget.CompoundButton.OnCheckedChangeListener)null, searchQueryPeopleOnlyandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x8000cL) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.setText(this.searchQuery, viewModelQuery);
        }
        // Selection positions are plain ints from the view model, and they fall back to 0 when it
        // is null.
        if ((dirtyFlags & 0x90004L) != 0) {

            com.dalsaren.root.view.bindingutils.SpinnerUtils.setSpinnerSelectionPos(this.searchQueryAge, viewModelAge);
        }
        // categoryAdapter has its own flag (0x40), so it can be swapped without re-reading the
        // other adapters, and it is set before the category position in the next block.
        if ((dirtyFlags & 0x80044L) != 0) {

            com.dalsaren.root.view.bindingutils.SpinnerUtils.setAdapter(this.searchQueryCategory, viewModelCategoryAdapter);
        }
        if ((dirtyFlags & 0x80084L) != 0) {

            com.dalsaren.root.view.bindingutils.SpinnerUtils.setSpinnerSelectionPos(this.searchQueryCategory, viewModelCategory);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {

            com.dalsaren.root.view.bindingutils.SpinnerUtils.setSpinnerSelectionPos(this.searchQueryColor, viewModelColor);
        }
        if ((dirtyFlags & 0x80404L) != 0) {

            com.dalsaren.root.view.bindingutils.SpinnerUtils.setSpinnerSelectionPos(this.searchQueryEditorial, viewModelEditorial);
        }
        if ((dirtyFlags & 0xa0004L) != 0) {

            com.dalsaren.root.view.bindingutils.SpinnerUtils.setSpinnerSelectionPos(this.searchQueryEthnicity, viewModelRace);
        }
        if ((dirtyFlags & 0x80024L) != 0) {

            com.dalsaren.root.view.bindingutils.SpinnerUtils.setSpinnerSelectionPos(this.searchQueryFileType, viewModelFileType);
        }
        if ((dirtyFlags & 0x88004L) != 0) {

            com.dalsaren.root.view.bindingutils.SpinnerUtils.setSpinnerSelectionPos(this.searchQueryGender, viewModelGender);
        }
        // The error text goes to the TextInputLayout that wraps the query field.
        if ((dirtyFlags & 0x80005L) != 0) {

            com.dalsaren.root.view.bindingutils.BindingUtils.setError(this.searchQueryLayout, viewModelError);
        }
        if ((dirtyFlags & 0x80204L) != 0) {

            com.dalsaren.root.view.bindingutils.SpinnerUtils.setSpinnerSelectionPos(this.searchQueryOrientation, viewModelOrientation);
        }
        // Max is applied before progress, so a new progress value is set against the updated
        // maximum.
        if ((dirtyFlags & 0x81004L) != 0) {

            com.dalsaren.root.custom.view.MarkedSeekBar.BindingAdapters.setMaxProgress(this.searchQueryPeople, viewModelMaxProgress);
        }
        if ((dirtyFlags & 0x82004L) != 0) {

            com.dalsaren.root.custom.view.MarkedSeekBar.BindingAdapters.setProgress(this.searchQueryPeople, viewModelProgress);
        }
        if ((dirtyFlags & 0x80804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchQueryPeopleHeader, viewModelPeopleHeader);
        }
        // CompoundButtonBindingAdapter.setChecked only changes the box when its state differs, so
        // pushing the value back does not start another onChange round.
        if ((dirtyFlags & 0x84004L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.searchQueryPeopleOnly, viewModelPeopleOnly);
        }
        if ((dirtyFlags & 0x80014L) != 0) {

            com.dalsaren.root.view.bindingutils.SpinnerUtils.setSpinnerSelectionPos(this.searchQuerySortby, viewModelSort);
        }
    }
    /**
     * Called by mCallback11 with source id 1. With no view model attached the action is dropped;
     * otherwise clickSearch runs.
     */
    @Override
    public final void _internalCallbackRun(int sourceId  ) {
        com.dalsaren.root.view.advancedsearch.FragmentAdvancedSearchViewmodel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.clickSearch();
        }
    }
    /**
     * Runs when the checkbox's checked state changes: it reads isChecked and writes the result
     * through setPeopleOnly, doing nothing while mViewModel is null. It reads mViewModel at call
     * time, so it follows whichever view model is currently set.
     */
    private InverseBindingListener searchQueryPeopleOnlyandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.peopleOnly()
            //         is viewModel.setPeopleOnly((boolean) value)
            boolean viewModelPeopleOnly = searchQueryPeopleOnly.isChecked();
            com.dalsaren.root.view.advancedsearch.FragmentAdvancedSearchViewmodel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setPeopleOnly(((boolean) (viewModelPeopleOnly)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.error
        flag 1 (0x2L): viewModel.categoriesVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.query
        flag 4 (0x10L): viewModel.sort
        flag 5 (0x20L): viewModel.fileType
        flag 6 (0x40L): viewModel.categoryAdapter
        flag 7 (0x80L): viewModel.category
        flag 8 (0x100L): viewModel.contributor
        flag 9 (0x200L): viewModel.orientation
        flag 10 (0x400L): viewModel.editorial
        flag 11 (0x800L): viewModel.peopleHeader
        flag 12 (0x1000L): viewModel.maxProgress
        flag 13 (0x2000L): viewModel.progress
        flag 14 (0x4000L): viewModel.peopleOnly
        flag 15 (0x8000L): viewModel.gender
        flag 16 (0x10000L): viewModel.age
        flag 17 (0x20000L): viewModel.race
        flag 18 (0x40000L): viewModel.color
        flag 19 (0x80000L): all bindings
        flag 20 (0x100000L): viewModel.categoriesVisible.get() is false
        flag 21 (0x200000L): viewModel.categoriesVisible.get() is true
    flag mapping end*/
}
