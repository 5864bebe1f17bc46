/*
 * Provides typed access to the views of the fragment_signup layout, plus a bindable slot for a
 * SignUpViewModel. Each static factory passes R.layout.fragment_signup to
 * ViewDataBinding.inflateInternal or bind. That library code builds the concrete subclass and
 * hands the located views to the protected constructor, which stores them in the public final
 * fields. The subclass implements setViewModel, which stores the model in mViewModel; getViewModel
 * returns it without further work.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.dalsaren.root.viewmodel.SignUpViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract because the view lookup, the observing of model fields and the pushing of values into
 * views all happen in a subclass; this type only holds the results.
 */
public abstract class FragmentSignupBinding extends ViewDataBinding {
  @NonNull
  public final AuthActionBarBinding authBar;

  @NonNull
  public final ContentLoadingProgressBar buyLoading;

  @Nullable
  public final FrameLayout card;

  @NonNull
  public final TextView fragmentSignupAgreement;

  @NonNull
  public final TextView fragmentSignupButton;

  @NonNull
  public final AppCompatEditText fragmentSignupEmail;

  @NonNull
  public final AppCompatEditText fragmentSignupPassword;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final AppCompatImageView ivGoogle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout signupEmailTextInputLayout;

  @NonNull
  public final TextView signupHeader;

  @NonNull
  public final TextInputLayout signupPasswordTextInputLayout;

  @Nullable
  public final TextView tvHeaderText;

  @NonNull
  public final TextView tvLoginFacebook;

  @NonNull
  public final TextView tvLoginGoogle;

  @Nullable
  public final TextView tvTextCaption;

  @Bindable
  protected SignUpViewModel mViewModel;

  /**
   * The subclass passes views it has already located, in the order of the parameters, and
   * _localFieldCount sizes the base class's table of observed objects; a wrong count or order
   * would misplace views.
   */
  protected FragmentSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AuthActionBarBinding authBar, ContentLoadingProgressBar buyLoading, FrameLayout card,
      TextView fragmentSignupAgreement, TextView fragmentSignupButton,
      AppCompatEditText fragmentSignupEmail, AppCompatEditText fragmentSignupPassword,
      ImageView ivFacebook, AppCompatImageView ivGoogle, NestedScrollView scrollView,
      TextInputLayout signupEmailTextInputLayout, TextView signupHeader,
      TextInputLayout signupPasswordTextInputLayout, TextView tvHeaderText,
      TextView tvLoginFacebook, TextView tvLoginGoogle, TextView tvTextCaption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authBar = authBar;
    // Registers the action-bar binding as nested in this one, so that it is rebound when this
    // binding is rebound.
    setContainedBinding(this.authBar);
    this.buyLoading = buyLoading;
    this.card = card;
    this.fragmentSignupAgreement = fragmentSignupAgreement;
    this.fragmentSignupButton = fragmentSignupButton;
    this.fragmentSignupEmail = fragmentSignupEmail;
    this.fragmentSignupPassword = fragmentSignupPassword;
    this.ivFacebook = ivFacebook;
    this.ivGoogle = ivGoogle;
    this.scrollView = scrollView;
    this.signupEmailTextInputLayout = signupEmailTextInputLayout;
    this.signupHeader = signupHeader;
    this.signupPasswordTextInputLayout = signupPasswordTextInputLayout;
    this.tvHeaderText = tvHeaderText;
    this.tvLoginFacebook = tvLoginFacebook;
    this.tvLoginGoogle = tvLoginGoogle;
    this.tvTextCaption = tvTextCaption;
  }

  /**
   * Implemented by the subclass, which must also start observing the model and schedule a rebind
   * so the views pick up its values.
   */
  public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

  @Nullable
  public SignUpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // parent and attachToRoot act as they do for LayoutInflater.inflate: the parent supplies
    // layout params, and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentSignupBinding>inflateInternal(inflater, R.layout.fragment_signup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the two-argument overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view comes back detached and no
    // parent's layout params are applied to it.
    return ViewDataBinding.<FragmentSignupBinding>inflateInternal(inflater, R.layout.fragment_signup, null, false, component);
  }

  public static FragmentSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_signup; bind looks up the
    // binding class registered for that layout id.
    return (FragmentSignupBinding)bind(component, view, R.layout.fragment_signup);
  }
}
