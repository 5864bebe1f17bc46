/*
 * Holds the login screen's views and its LoginViewModel for every variant of the fragment_login
 * layout. It creates instances by inflating that layout or by binding an existing root. Five views
 * are declared non-null: the username and password inputs, their TextInputLayouts and the
 * forgot-password text. The other fourteen, such as the social login views, the card frame and the
 * included auth bar, may be null in a given variant. Callers set the model through the abstract
 * setViewModel and read it back with getViewModel.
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
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.dalsaren.root.R;
import com.dalsaren.root.viewmodel.LoginViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  /**
   * An included layout's binding rather than a view; when present, the constructor makes this
   * binding its container.
   */
  @Nullable
  public final AuthActionBarBinding authBar;

  @Nullable
  public final ContentLoadingProgressBar buyLoading;

  @Nullable
  public final FrameLayout card;

  /**
   * Declared non-null, so the two inputs can be used without a null check.
   */
  @NonNull
  public final AppCompatEditText fragmentLoginPassword;

  @NonNull
  public final AppCompatEditText fragmentLoginUsername;

  @Nullable
  public final ImageView ivFacebook;

  @Nullable
  public final AppCompatImageView ivGoogle;

  @Nullable
  public final TextView loginButton;

  @Nullable
  public final TextView loginHeader;

  @NonNull
  public final TextInputLayout loginPasswordTextInputLayout;

  @NonNull
  public final TextInputLayout loginUsernameTextInputLayout;

  @Nullable
  public final PercentRelativeLayout prlParent;

  @Nullable
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvForgotPassword;

  @Nullable
  public final TextView tvHeaderText;

  @Nullable
  public final TextView tvLoginCaption;

  @Nullable
  public final TextView tvLoginFacebook;

  @Nullable
  public final TextView tvLoginGoogle;

  @Nullable
  public final TextView tvTextCaption;

  /**
   * Null until a subclass's setViewModel writes it; getViewModel returns it as is.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Views missing from the inflated variant arrive as null. authBar is registered as a contained
   * binding, so a null authBar passes null to setContainedBinding.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AuthActionBarBinding authBar, ContentLoadingProgressBar buyLoading, FrameLayout card,
      AppCompatEditText fragmentLoginPassword, AppCompatEditText fragmentLoginUsername,
      ImageView ivFacebook, AppCompatImageView ivGoogle, TextView loginButton,
      TextView loginHeader, TextInputLayout loginPasswordTextInputLayout,
      TextInputLayout loginUsernameTextInputLayout, PercentRelativeLayout prlParent,
      NestedScrollView scrollView, TextView tvForgotPassword, TextView tvHeaderText,
      TextView tvLoginCaption, TextView tvLoginFacebook, TextView tvLoginGoogle,
      TextView tvTextCaption) {
    // _localFieldCount reserves that many slots for the fields a subclass will observe.
    super(_bindingComponent, _root, _localFieldCount);
    this.authBar = authBar;
    setContainedBinding(this.authBar);
    this.buyLoading = buyLoading;
    this.card = card;
    this.fragmentLoginPassword = fragmentLoginPassword;
    this.fragmentLoginUsername = fragmentLoginUsername;
    this.ivFacebook = ivFacebook;
    this.ivGoogle = ivGoogle;
    this.loginButton = loginButton;
    this.loginHeader = loginHeader;
    this.loginPasswordTextInputLayout = loginPasswordTextInputLayout;
    this.loginUsernameTextInputLayout = loginUsernameTextInputLayout;
    this.prlParent = prlParent;
    this.scrollView = scrollView;
    this.tvForgotPassword = tvForgotPassword;
    this.tvHeaderText = tvHeaderText;
    this.tvLoginCaption = tvLoginCaption;
    this.tvLoginFacebook = tvLoginFacebook;
    this.tvLoginGoogle = tvLoginGoogle;
    this.tvTextCaption = tvTextCaption;
  }

  /**
   * Each concrete binding implements this; this class only keeps the field it writes to.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the deprecated four-argument form lets a caller
    // supply its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent and must be
    // added by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_login layout; the result is cast to this type.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
