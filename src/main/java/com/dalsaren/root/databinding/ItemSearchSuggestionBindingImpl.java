/*
 * Concrete binding for the search suggestion row. The constructor maps the layout's three views
 * into fields and marks everything dirty. setViewModel ORs in a change bit and requests a rebind.
 * executeBindings snapshots and clears the dirty bits under a lock, reads the suggestion, the
 * first-row flag and a click handler from the model, and then writes the row background, click
 * listener and highlighted text. The model is not observed, so later changes inside it only reach
 * the views after setViewModel or invalidateAll is called again.
 */
package com.dalsaren.root.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsaren.root.R;
import com.dalsaren.root.models.SearchSuggestion;
import com.dalsaren.root.view.bindingutils.BindingUtils;

public class ItemSearchSuggestionBindingImpl extends ItemSearchSuggestionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Index 2 is the slot in the bindings array where mapBindings stores the image view, which the
    // constructor passes to the superclass.
    sViewsWithIds.put(R.id.iv_search_result, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  // listeners
  @Nullable
  private OnClickListenerImpl mViewModelOnSuggestionClickAndroidViewViewOnClickListener;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ItemSearchSuggestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three is the number of view slots: root layout, text view and image view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemSearchSuggestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no observable is registered, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
      , (ImageView) bindings[2]
      );
    this.mboundView0 =  bindings[0] != null ? (android.widget.LinearLayout) bindings[0] : null;
    this.mboundView0.setTag(null);
    this.mboundView1 =  bindings[1] != null ? (android.widget.TextView) bindings[1] : null;
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Marks every binding dirty so the first frame, or an executePendingBindings call, fills the
    // views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 stands for a full rebind; executeBindings tests mask 0x3, so either this bit or
        // the model bit 0x1 rewrites all three views.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 76 is the variable id for viewModel; any other id is rejected with false and nothing is
      // stored.
      if (76 == variableId) {
        setViewModel((com.dalsaren.root.view.adapters.SearchSuggestionsAdapter.SuggestionVM) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dalsaren.root.view.adapters.SearchSuggestionsAdapter.SuggestionVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Example: after construction the flags hold 0x2; this call makes them 0x3, and the next
      // executeBindings sees 0x3 & 0x3 != 0 and rebinds.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(76);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing the flags under the lock lets a setViewModel that lands during binding
    // set fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dalsaren.root.view.adapters.SearchSuggestionsAdapter.SuggestionVM viewModel = mViewModel;
    boolean viewModelIsFirst = false;
    SearchSuggestion viewModelSuggestion = null;
    android.view.View.OnClickListener viewModelOnSuggestionClickAndroidViewViewOnClickListener = null;
    Drawable viewModelIsFirstBackground = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null model the defaults stand: isFirst stays false, so the transparent background
        // is used, and the click listener and suggestion stay null.
        if (viewModel != null) {
          // read viewModel.suggestion
          viewModelSuggestion = viewModel.suggestion;
          // read viewModel.isFirst
          viewModelIsFirst = viewModel.isFirst;
          // read viewModel::onSuggestionClick
          viewModelOnSuggestionClickAndroidViewViewOnClickListener = (mViewModelOnSuggestionClickAndroidViewViewOnClickListener == null? (mViewModelOnSuggestionClickAndroidViewViewOnClickListener = new OnClickListenerImpl()): mViewModelOnSuggestionClickAndroidViewViewOnClickListener).setValue(viewModel);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= viewModelIsFirst ? 0x8L : 0x4L;
        }

        // the first suggestion gets a top line, the others a transparent background
        viewModelIsFirstBackground = viewModelIsFirst ? AppCompatResources.getDrawable(this.mboundView0.getContext(), R.drawable.background_top_line) : AppCompatResources.getDrawable(this.mboundView0.getContext(), R.drawable.transparent);
    }

    if ((dirtyFlags & 0x3L) != 0) {
        // All three writes share one condition, because a single dirty bit covers the whole model.
        ViewBindingAdapter.setBackground(this.mboundView0, viewModelIsFirstBackground);
        BindingUtils.onClickView(this.mboundView0, viewModelOnSuggestionClickAndroidViewViewOnClickListener);
        BindingUtils.bindPrefixHighlight(this.mboundView1, viewModelSuggestion);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.dalsaren.root.view.adapters.SearchSuggestionsAdapter.SuggestionVM value;
    /**
     * One listener instance is reused across rebinds and only its target model is swapped; a null
     * model returns a null listener, so no click handler is bound.
     */
    public OnClickListenerImpl setValue(com.dalsaren.root.view.adapters.SearchSuggestionsAdapter.SuggestionVM value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the click to the model that was current at the last bind.
      this.value.onSuggestionClick(arg0);
    }
}
}
