/*
 * Gives typed access to the support form layout. It exposes four text inputs and their four
 * error-showing wrappers as fields and holds the bound SupportViewModel. Static inflate and bind
 * entry points build or attach the concrete binding through the data binding library. Subclasses
 * push view-model values into these views and must implement setViewModel.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.dalsaren.root.viewmodel.SupportViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every view field is final and set once in the constructor, so the same view objects stay in
 * place for the life of the binding.
 */
public abstract class ViewSupportFieldsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText bodyEditText;

  @NonNull
  public final AppCompatEditText emailEditText;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final TextInputLayout messageTextInputLayout;

  @NonNull
  public final AppCompatEditText nameEditText;

  @NonNull
  public final TextInputLayout nameTextInputLayout;

  @NonNull
  public final AppCompatEditText subjectEditText;

  @NonNull
  public final TextInputLayout subjectTextInputLayout;

  /**
   * Read by getViewModel and assigned by subclasses in setViewModel; it stays null until a view
   * model is set, and again after null is passed.
   */
  @Bindable
  protected SupportViewModel mViewModel;

  protected ViewSupportFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText bodyEditText, AppCompatEditText emailEditText,
      TextInputLayout emailTextInputLayout, TextInputLayout messageTextInputLayout,
      AppCompatEditText nameEditText, TextInputLayout nameTextInputLayout,
      AppCompatEditText subjectEditText, TextInputLayout subjectTextInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyEditText = bodyEditText;
    this.emailEditText = emailEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.messageTextInputLayout = messageTextInputLayout;
    this.nameEditText = nameEditText;
    this.nameTextInputLayout = nameTextInputLayout;
    this.subjectEditText = subjectEditText;
    this.subjectTextInputLayout = subjectTextInputLayout;
  }

  /**
   * Implementations must store the model in mViewModel, because getViewModel reads only that
   * field.
   */
  public abstract void setViewModel(@Nullable SupportViewModel viewModel);

  @Nullable
  public SupportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewSupportFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component, which is null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSupportFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the support fields layout under root; with attachToRoot false, root only supplies
    // layout params and the caller must add the view itself.
    return ViewDataBinding.<ViewSupportFieldsBinding>inflateInternal(inflater, R.layout.view_support_fields, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewSupportFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSupportFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the inflated view is detached and gets no parent layout params.
    return ViewDataBinding.<ViewSupportFieldsBinding>inflateInternal(inflater, R.layout.view_support_fields, null, false, bindingComponent);
  }

  public static ViewSupportFieldsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSupportFieldsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated view of this layout instead of inflating a new one; the cast
    // assumes the view came from the support fields layout.
    return (ViewSupportFieldsBinding)bind(bindingComponent, view, R.layout.view_support_fields);
  }
}
