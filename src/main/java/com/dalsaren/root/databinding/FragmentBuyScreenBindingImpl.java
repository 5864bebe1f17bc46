/*
 * Binds a BuyScreenVM view model to the buy-screen layout. It shows the media item's title and
 * thumbnail, fills two spinners with sizes and payment types, and shows or hides the buy button,
 * the price text and several containers according to the free, loading and purchasing states. The
 * constructor maps the layout's views into a seventeen-slot array and requests a first full bind.
 * setViewModel and the onChange handlers only set bits in the shared mDirtyFlags word under a lock
 * and request a rebind. executeBindings later takes and clears that word, reads only the
 * view-model values whose bits are set, and pushes them to the matching views.
 */
package com.dalsaren.root.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsaren.root.BR;
import com.dalsaren.root.R;
import com.dalsaren.root.view.bindingutils.BindingUtils;
import com.dalsaren.root.view.bindingutils.ImageLoaderUtils;
import com.dalsaren.root.view.bindingutils.SpinnerUtils;
import com.squareup.picasso.Target;

/**
 * Each mask tested in executeBindings is an OR of the mapped bits listed at the end of the class;
 * for example, 0x121 = free (0x1) | viewModel (0x20) | full invalidation (0x100). Bits from 0x200
 * upward are set only on the local copy during one pass, to record which side of a conditional was
 * taken.
 */
public class FragmentBuyScreenBindingImpl extends FragmentBuyScreenBinding  {

    /**
     * Null because mapBindings is told there are no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expression. mapBindings finds them by id and stores
        // them at the given indices 13–16, while the views that have expressions fill indices
        // 0–12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll, 13);
        sViewsWithIds.put(R.id.iv_size_ic, 14);
        sViewsWithIds.put(R.id.parent, 15);
        sViewsWithIds.put(R.id.buy_loading, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView12;
    @NonNull
    private final android.widget.FrameLayout mboundView5;

    /**
     * mapBindings walks the root view and fills an array of 17 slots (indices 0–16), which the
     * private constructor unpacks by index.
     */
    public FragmentBuyScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentBuyScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observation slots, matching ids 0–5 used by
        // updateRegistration and updateLiveDataRegistration. Each cast must match the view type at
        // that index, or a ClassCastException is thrown.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[11]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // The bound views were located through their tags. Clearing each tag once it is mapped
        // leaves the tags unset, and setRootTag then ties the root view to this binding.
        this.buy.setTag(null);
        this.headerText.setTag(null);
        this.itemImage.setTag(null);
        this.ivDownloadIc.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mediaSize.setTag(null);
        this.paymentType.setTag(null);
        this.tvDownloadPh.setTag(null);
        this.tvPrice.setTag(null);
        this.tvPriceDesc.setTag(null);
        this.tvSizePh.setTag(null);
        setRootTag(root);
        // Schedules the first bind. invalidateAll overwrites the all-ones initial flag value with
        // 0x100, and every mask over bits 0–8 includes 0x100, so that first pass refreshes every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag word is assigned rather than ORed, which discards any pending field bits; 0x100
        // already covers them. Every read and write of mDirtyFlags happens under this same lock.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means work is pending. executeBindings zeroes the word at its start, so
        // this returns false right after a pass begins, unless a new change has arrived since.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 76 (viewModel) is accepted. Any other id leaves state untouched and
        // returns false, so the caller knows it was not set. A value for id 76 that is not a
        // BuyScreenVM fails the cast with a ClassCastException.
        boolean variableSet = true;
        // 76: viewModel
        if (76 == variableId) {
            setViewModel((com.dalsaren.root.view.fragments.gallery.BuyScreenVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsaren.root.view.fragments.gallery.BuyScreenVM ViewModel) {
        // Moves the slot-5 observation to the new view model, so its property changes arrive in
        // onFieldChange with localFieldId 5.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every view-model-dependent mask. The next pass therefore rereads
            // everything from the new model and re-registers the five LiveData values in slots
            // 0–4.
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners on this binding that its viewModel property (id 76) changed, then
        // schedules the pass.
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local slot: 0–4 are the LiveData values registered in executeBindings, and
        // 5 is the view model. A return of true means a dirty bit was set and a rebind is needed;
        // an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFree((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBuyButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPurchasing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelPriceText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModel((com.dalsaren.root.view.fragments.gallery.BuyScreenVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFree(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFree, int fieldId) {
        // In this handler and the other four LiveData handlers, only BR._all marks the bit. Any
        // other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBuyButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBuyButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPurchasing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPurchasing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPriceText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalsaren.root.view.fragments.gallery.BuyScreenVM ViewModel, int fieldId) {
        // BR._all marks 0x20 and rebinds everything, while id 59 or 71 marks only 0x40 or 0x80.
        // For example, a planSelection change sets 0x40. Of the masks in executeBindings, only
        // 0x160 contains it, so the pass rereads getPlanSelection and repositions the paymentType
        // spinner alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // 59: planSelection
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // 71: sizeSelection
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The word is taken and cleared under the lock. A change that arrives during the pass
        // therefore sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A skipped block leaves its locals at these null, 0 or false defaults. Each view update
        // further down is guarded by the same mask as the block that computed its values, so
        // defaults never reach a view whose inputs were not read.
        java.lang.String viewModelBuyButtonTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPriceText = null;
        java.lang.String viewModelMediaItemHugeThumb = null;
        float viewModelFreeBooleanTvSizePhAndroidDimenActivityNormalMarginTvSizePhAndroidDimenMatNullDimen = 0f;
        com.dalsaren.root.view.gallery.PaymentTypesSpinnerAdapter viewModelPaymentTypesAdapter = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBuyButtonText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFree = null;
        int viewModelPlanSelection = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        android.widget.AdapterView.OnItemSelectedListener viewModelSizeSelectListener = null;
        int viewModelSizeSelection = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPurchasing = null;
        boolean viewModelPurchasingBooleanInverse = false;
        com.dalsaren.root.core.media.DetailedMediaItem viewModelMediaItem = null;
        boolean viewModelFreeBooleanInverse = false;
        android.widget.AdapterView.OnItemSelectedListener viewModelPaymentTypeSelectListener = null;
        boolean viewModelPriceTextNonNull = false;
        java.lang.Boolean viewModelPurchasingGetValue = null;
        java.lang.String viewModelPriceTextGetValue = null;
        java.lang.String viewModelMediaItemTitle = null;
        java.lang.Boolean viewModelFreeGetValue = null;
        android.widget.BaseAdapter viewModelSizesAdapter = null;
        boolean viewModelPurchasingBoolean = false;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean viewModelLoadingBoolean = false;
        boolean viewModelLoadingBooleanInverse = false;
        boolean viewModelFreeBoolean = false;
        boolean viewModelFreeBooleanInverseViewModelLoadingBooleanFalse = false;
        int viewModelFreeBooleanViewGONEViewVISIBLE = 0;
        int viewModelPurchasingBooleanViewINVISIBLEViewVISIBLE = 0;
        int viewModelPurchasingBooleanViewVISIBLEViewINVISIBLE = 0;
        int viewModelLoadingBooleanViewINVISIBLEViewVISIBLE = 0;
        int viewModelFreeBooleanViewGONEViewModelLoadingBooleanViewINVISIBLEViewVISIBLE = 0;
        int viewModelFreeBooleanInverseViewModelLoadingBooleanFalseViewVISIBLEViewGONE = 0;
        // The field is read once, so the whole pass works on a single view model even if
        // setViewModel runs meanwhile.
        com.dalsaren.root.view.fragments.gallery.BuyScreenVM viewModel = mViewModel;

        // 0x1ff covers bits 0–8. If none of them is set, no view-model value is read in this
        // section.
        if ((dirtyFlags & 0x1ffL) != 0) {


                // Free is read for 0x129, not just 0x121, because the mboundView5 and paymentType
                // visibilities combine free with loading. A loading-only change (0x8) still needs
                // the current free value.
                if ((dirtyFlags & 0x129L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.free
                            viewModelFree = viewModel.getFree();
                        }
                    // Re-registering slot 0 on every pass keeps the observation on whatever
                    // LiveData getFree currently returns.
                    updateLiveDataRegistration(0, viewModelFree);


                        if (viewModelFree != null) {
                            // read viewModel.free.getValue()
                            viewModelFreeGetValue = viewModelFree.getValue();
                        }
                    // safeUnbox turns a null value into false. A missing view model, a null
                    // LiveData or an unset value therefore all behave as "not free".
                    viewModelFreeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFreeGetValue);
                    if((dirtyFlags & 0x121L) != 0) {
                        if(viewModelFreeBoolean) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    // When free is false, 0x80000 is set here and 0x1000000 is set just below.
                    // Either bit makes the block at the loading re-read run.
                    if((dirtyFlags & 0x129L) != 0) {
                        if(viewModelFreeBoolean) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                        // read !(viewModel.free.getValue())
                        viewModelFreeBooleanInverse = !viewModelFreeBoolean;
                    if((dirtyFlags & 0x129L) != 0) {
                        if(viewModelFreeBooleanInverse) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                    // Worked case: when free is true, the download icon and its text are GONE and
                    // tvSizePh gets activity_normal_margin as its top padding. When free is false,
                    // both are VISIBLE and the padding is mat_null_dimen, read from tvSizePh's
                    // resources.
                    if((dirtyFlags & 0x121L) != 0) {
                        // read viewModel.free.getValue() ? View.GONE : View.VISIBLE
                        viewModelFreeBooleanViewGONEViewVISIBLE = ((viewModelFreeBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read viewModel.free.getValue() ? @dimen/activity_normal_margin : @dimen/mat_null_dimen
                        viewModelFreeBooleanTvSizePhAndroidDimenActivityNormalMarginTvSizePhAndroidDimenMatNullDimen = ((viewModelFreeBoolean) ? (tvSizePh.getResources().getDimension(R.dimen.activity_normal_margin)) : (tvSizePh.getResources().getDimension(R.dimen.mat_null_dimen)));
                    }
                }


                // The listeners, media item and adapters are read only on a view-model change or a
                // full invalidation. None of them is observed on its own, so replacing one without
                // a 0x20 notification does not reach the views.
                if ((dirtyFlags & 0x120L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.sizeSelectListener
                            viewModelSizeSelectListener = viewModel.getSizeSelectListener();
                            // read viewModel.mediaItem
                            viewModelMediaItem = viewModel.getMediaItem();
                            // read viewModel.paymentTypeSelectListener
                            viewModelPaymentTypeSelectListener = viewModel.getPaymentTypeSelectListener();
                            // read viewModel.paymentTypesAdapter
                            viewModelPaymentTypesAdapter = viewModel.getPaymentTypesAdapter();
                            // read viewModel.sizesAdapter
                            viewModelSizesAdapter = viewModel.getSizesAdapter();
                        }


                        // A null media item leaves the title and thumbnail URL null, and both are
                        // still passed on to setText and the image loader.
                        if (viewModelMediaItem != null) {
                            // read viewModel.mediaItem.hugeThumb
                            viewModelMediaItemHugeThumb = viewModelMediaItem.getHuge_thumb();
                            // read viewModel.mediaItem.title
                            viewModelMediaItemTitle = viewModelMediaItem.getTitle();
                        }
                }
                if ((dirtyFlags & 0x160L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.planSelection
                            viewModelPlanSelection = viewModel.getPlanSelection();
                        }
                }


                if ((dirtyFlags & 0x122L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.buyButtonText
                            viewModelBuyButtonText = viewModel.getBuyButtonText();
                        }
                    // Slot 1 follows the current buyButtonText LiveData, so a later change to its
                    // value arrives as localFieldId 1.
                    updateLiveDataRegistration(1, viewModelBuyButtonText);


                        if (viewModelBuyButtonText != null) {
                            // read viewModel.buyButtonText.getValue()
                            viewModelBuyButtonTextGetValue = viewModelBuyButtonText.getValue();
                        }
                }
                if ((dirtyFlags & 0x124L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.purchasing
                            viewModelPurchasing = viewModel.getPurchasing();
                        }
                    updateLiveDataRegistration(2, viewModelPurchasing);


                        if (viewModelPurchasing != null) {
                            // read viewModel.purchasing.getValue()
                            viewModelPurchasingGetValue = viewModelPurchasing.getValue();
                        }
                    // Worked case: when purchasing is true, buy is INVISIBLE and not clickable,
                    // and mboundView12 is VISIBLE. When it is false or null, the reverse holds.
                    viewModelPurchasingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPurchasingGetValue);
                    if((dirtyFlags & 0x124L) != 0) {
                        if(viewModelPurchasingBoolean) {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        }
                    }
                        // read viewModel.purchasing.getValue() ? View.INVISIBLE : View.VISIBLE
                        viewModelPurchasingBooleanViewINVISIBLEViewVISIBLE = ((viewModelPurchasingBoolean) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                        // read viewModel.purchasing.getValue() ? View.VISIBLE : View.INVISIBLE
                        viewModelPurchasingBooleanViewVISIBLEViewINVISIBLE = ((viewModelPurchasingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                        // read !(viewModel.purchasing.getValue())
                        viewModelPurchasingBooleanInverse = !viewModelPurchasingBoolean;
                }
                // The loading value read here feeds only the spinners' enabled state, unless free
                // was found false, in which case it also feeds the combined visibilities.
                if ((dirtyFlags & 0x128L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.getLoading();
                        }
                    updateLiveDataRegistration(3, viewModelLoading);


                        if (viewModelLoading != null) {
                            // read viewModel.loading.getValue()
                            viewModelLoadingGetValue = viewModelLoading.getValue();
                        }
                    viewModelLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                    // Taken only when the free block has already chosen its not-free side.
                    if((dirtyFlags & 0x80000L) != 0) {
                        if(viewModelLoadingBoolean) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                        // read !(viewModel.loading.getValue())
                        viewModelLoadingBooleanInverse = !viewModelLoadingBoolean;
                }
                if ((dirtyFlags & 0x1a0L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.sizeSelection
                            viewModelSizeSelection = viewModel.getSizeSelection();
                        }
                }
                if ((dirtyFlags & 0x130L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.priceText
                            viewModelPriceText = viewModel.getPriceText();
                        }
                    updateLiveDataRegistration(4, viewModelPriceText);


                        if (viewModelPriceText != null) {
                            // read viewModel.priceText.getValue()
                            viewModelPriceTextGetValue = viewModelPriceText.getValue();
                        }


                        // read viewModel.priceText.getValue() != null
                        viewModelPriceTextNonNull = (viewModelPriceTextGetValue) != (null);
                }
        }

            // Loading must be re-read whenever free is false, even if its own bit is clear. For
            // example, if only free changes to false (0x1), the loading block is skipped because
            // 0x1 & 0x128 is 0, which would leave loading at its false default. Bit 0x80000 pulls
            // it in here, so paymentType still turns INVISIBLE while loading is true.
            if ((dirtyFlags & 0x1080000L) != 0) {

                if(viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(3, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }
                viewModelLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                if((dirtyFlags & 0x80000L) != 0) {
                    if(viewModelLoadingBoolean) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // This value is only needed on the not-free side. When free is true, paymentType
                // is GONE regardless of loading.
                if((dirtyFlags & 0x80000L) != 0) {
                    // read viewModel.loading.getValue() ? View.INVISIBLE : View.VISIBLE
                    viewModelLoadingBooleanViewINVISIBLEViewVISIBLE = ((viewModelLoadingBoolean) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
            }

        // Resulting states: if free, mboundView5 and paymentType are both GONE. If not free and
        // loading, mboundView5 is VISIBLE and paymentType is INVISIBLE. If not free and not
        // loading, mboundView5 is GONE and paymentType is VISIBLE.
        if ((dirtyFlags & 0x129L) != 0) {

                // read !(viewModel.free.getValue()) ? viewModel.loading.getValue() : false
                viewModelFreeBooleanInverseViewModelLoadingBooleanFalse = ((viewModelFreeBooleanInverse) ? (viewModelLoadingBoolean) : (false));
            if((dirtyFlags & 0x129L) != 0) {
                if(viewModelFreeBooleanInverseViewModelLoadingBooleanFalse) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read viewModel.free.getValue() ? View.GONE : (viewModel.loading.getValue() ? View.INVISIBLE : View.VISIBLE)
                viewModelFreeBooleanViewGONEViewModelLoadingBooleanViewINVISIBLEViewVISIBLE = ((viewModelFreeBoolean) ? (android.view.View.GONE) : (viewModelLoadingBooleanViewINVISIBLEViewVISIBLE));
                // read (!(viewModel.free.getValue()) ? viewModel.loading.getValue() : false) ? View.VISIBLE : View.GONE
                viewModelFreeBooleanInverseViewModelLoadingBooleanFalseViewVISIBLEViewGONE = ((viewModelFreeBooleanInverseViewModelLoadingBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The buy button and mboundView12 swap visibility, and the button also stops taking clicks
        // while a purchase is running.
        if ((dirtyFlags & 0x124L) != 0) {

            this.buy.setClickable(viewModelPurchasingBooleanInverse);
            this.buy.setVisibility(viewModelPurchasingBooleanViewINVISIBLEViewVISIBLE);
            this.mboundView12.setVisibility(viewModelPurchasingBooleanViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            TextViewBindingAdapter.setText(this.buy, viewModelBuyButtonTextGetValue);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            TextViewBindingAdapter.setText(this.headerText, viewModelMediaItemTitle);
            // Hands the media item's huge-thumbnail URL to ImageLoaderUtils for itemImage,
            // together with fixed constants that include the R.drawable.ic_image_white_48dp
            // resource.
            ImageLoaderUtils.bindOptimalImageUrl(this.itemImage, viewModelMediaItemHugeThumb, 0, null, 0, false, true, R.drawable.ic_image_white_48dp, 0, false, false, 0, false, (Target) null);
            SpinnerUtils.setAdapter(this.mediaSize, viewModelSizesAdapter);
            BindingUtils.onItemSelect(this.mediaSize, viewModelSizeSelectListener);
            SpinnerUtils.setAdapter(this.paymentType, viewModelPaymentTypesAdapter);
            BindingUtils.onItemSelect(this.paymentType, viewModelPaymentTypeSelectListener);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            this.ivDownloadIc.setVisibility(viewModelFreeBooleanViewGONEViewVISIBLE);
            this.tvDownloadPh.setVisibility(viewModelFreeBooleanViewGONEViewVISIBLE);
            // The top padding value chosen in the free block is applied to tvSizePh here.
            ViewBindingAdapter.setPaddingTop(this.tvSizePh, viewModelFreeBooleanTvSizePhAndroidDimenActivityNormalMarginTvSizePhAndroidDimenMatNullDimen);
        }
        if ((dirtyFlags & 0x129L) != 0) {

            this.mboundView5.setVisibility(viewModelFreeBooleanInverseViewModelLoadingBooleanFalseViewVISIBLEViewGONE);
            // mboundView5 and paymentType read the combined free-and-loading values because each
            // depends on both flags.
            this.paymentType.setVisibility(viewModelFreeBooleanViewGONEViewModelLoadingBooleanViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x128L) != 0) {

            // Both spinners are disabled while loading is true. A null loading value counts as
            // false, so the spinners stay enabled.
            this.mediaSize.setEnabled(viewModelLoadingBooleanInverse);
            this.paymentType.setEnabled(viewModelLoadingBooleanInverse);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // This block runs after the adapter block in the same pass, so on a full bind the
            // stored position is applied to the adapter that was just set.
            SpinnerUtils.setSpinnerSelectionPos(this.mediaSize, viewModelSizeSelection);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            SpinnerUtils.setSpinnerSelectionPos(this.paymentType, viewModelPlanSelection);
        }
        if ((dirtyFlags & 0x130L) != 0) {

            TextViewBindingAdapter.setText(this.tvPrice, viewModelPriceTextGetValue);
            // Both price views are shown only when the price text is non-null. An empty string
            // still counts as present.
            BindingUtils.show(this.tvPrice, viewModelPriceTextNonNull);
            BindingUtils.show(this.tvPriceDesc, viewModelPriceTextNonNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.free
        flag 1 (0x2L): viewModel.buyButtonText
        flag 2 (0x4L): viewModel.purchasing
        flag 3 (0x8L): viewModel.loading
        flag 4 (0x10L): viewModel.priceText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): viewModel.planSelection
        flag 7 (0x80L): viewModel.sizeSelection
        flag 8 (0x100L): null
    flag mapping end*/
}
