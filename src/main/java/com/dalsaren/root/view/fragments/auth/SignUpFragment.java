/*
 * Sign-up fragment that binds fragment_signup to a SignUpViewModel, which reports validation to
 * the hosting AuthActivity. It also turns part of the agreement text into a link to the membership
 * agreement document. The link opens through a CustomTabActivityHelper that is created in
 * onCreateView, bound to the activity in onResume and unbound in onPause. When the helper's
 * mayLaunchUrl returns false, an ACTION_VIEW intent is used instead. Like the other auth screens,
 * it copies restored field text into the view model, recomputes the button state, destroys the
 * view model with the view and forwards the activity's action to handleClick.
 */
package com.dalsaren.root.view.fragments.auth;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dalsaren.root.NavigationUtils;
import com.dalsaren.root.R;
import com.dalsaren.root.custom.customtabs.CustomTabActivityHelper;
import com.dalsaren.root.databinding.FragmentSignupBinding;
import com.dalsaren.root.models.Documents;
import com.dalsaren.root.utils.UiUtils;
import com.dalsaren.root.view.activities.AuthActivity;
import com.dalsaren.root.view.activities.AuthActivityCallback;
import com.dalsaren.root.viewmodel.SignUpViewModel;

public class SignUpFragment extends Fragment implements AuthActivity.AuthScreenAction {

    FragmentSignupBinding viewBinding;

    private CustomTabActivityHelper mCustomTabActivityHelper;
    private SignUpViewModel viewModel;

    public static SignUpFragment createInstance() {
        return new SignUpFragment();
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

        View result = inflater.inflate(R.layout.fragment_signup, container, false);
        viewModel = new SignUpViewModel(getContext(), true);
        // Throws ClassCastException unless the host activity implements AuthActivityCallback.
        viewModel.setValidationListener((AuthActivityCallback) getActivity());
        viewBinding = DataBindingUtil.bind(result);
        viewBinding.setViewModel(viewModel);

        viewBinding.fragmentSignupPassword.setTransformationMethod(new PasswordTransformationMethod());

        if (UiUtils.isTablet() && !UiUtils.isPortrait()) {
            // Align the header with the caption once it has been laid out
            viewBinding.tvTextCaption.getViewTreeObserver()
                    .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // One-shot: the listener removes itself, aligns the header with the
                            // caption's window y, and returns true so drawing continues.
                            viewBinding.tvTextCaption.getViewTreeObserver().removeOnPreDrawListener(this);
                            int[] location = new int[2];
                            viewBinding.tvTextCaption.getLocationInWindow(location);
                            viewBinding.tvHeaderText.setY(location[1]);
                            return true;
                        }
                    });
            setScrollOnTouch(viewBinding.fragmentSignupPassword);
            setScrollOnTouch(viewBinding.fragmentSignupEmail);
        }

        // The helper must exist before onResume, which binds it to the activity.
        mCustomTabActivityHelper = new CustomTabActivityHelper();
        initSpannableAgreement();
        return result;
    }

    private void initSpannableAgreement() {
        String documentText = getContext().getString(R.string.membership_agreement_main);

        // The part between <b> and </b> becomes the clickable agreement link
        int spanStart = documentText.indexOf("<b>");
        int spanEnd = 0;

        // Indices are taken on progressively stripped text. For "Read <b>the agreement</b> now",
        // spanStart is 5, removing <b> puts </b> at 18, and the final text is "Read the agreement
        // now " with the link over "the agreement".
        if (spanStart > -1) {
            documentText = documentText.replace("<b>", "");
            spanEnd = documentText.indexOf("</b>");
            documentText = documentText.replace("</b>", "") + " ";
        }

        Spannable spannable = Spannable.Factory.getInstance().newSpannable(documentText);

        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                onOpenUrl();
            }
        };

        // With no <b>, spanStart becomes 0 and spanEnd stays 0, so no span is set. A <b> without
        // </b> gives spanEnd -1 and is skipped too.
        spanStart = (spanStart == -1) ? 0 : spanStart;

        if (spanEnd > spanStart) {
            spannable.setSpan(span, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        viewBinding.fragmentSignupAgreement.setText(spannable, TextView.BufferType.SPANNABLE);
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan.
        viewBinding.fragmentSignupAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    void setScrollOnTouch(View editText) {
        editText.setOnTouchListener((view, motionEvent) -> {
            if (((AuthActivity)getActivity()).keyboardIsDown()) {
                editText.postDelayed(() -> viewBinding.scrollView.smoothScrollBy(0,editText.getHeight()/4), DateUtils.SECOND_IN_MILLIS/5);
            }
            return false;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding here and unbinding in onPause limits the Custom Tabs service binding to the time
        // the fragment is resumed.
        mCustomTabActivityHelper.bindCustomTabsService(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        mCustomTabActivityHelper.unbindCustomTabsService(getActivity());
    }

    public void onOpenUrl() {
        // When the helper's mayLaunchUrl returns true, the agreement opens through
        // openMemberShipAgreement. Otherwise a plain ACTION_VIEW intent for the same URL is
        // started.
        if (mCustomTabActivityHelper.mayLaunchUrl(Uri.parse(Documents.MBA.getUrl()), null, null)) {
            openMemberShipAgreement(Documents.MBA);
        } else {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(Documents.MBA.getUrl()));
            NavigationUtils.startActivity(getActivity(), i);
        }
    }

    void openMemberShipAgreement(Documents documents) {
        // The lambda passed to showWebContent opens the document URL with an ACTION_VIEW intent
        // when it is invoked.
        NavigationUtils.showWebContent(documents.getUrl(), null, getActivity(), (activity, uri) -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(documents.getUrl()));
            NavigationUtils.startActivity(getContext(), i);
        });

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(getContext(), R.color.primary));
        builder.setShowTitle(true);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        String password = viewBinding.fragmentSignupPassword.getText().toString();
        String email = viewBinding.fragmentSignupEmail.getText().toString();

        // Only non-empty restored text is copied into the view model before checkSignUpButton
        // recomputes the button state.
        if (!password.isEmpty()) {
            viewModel.password.set(password);
        }
        if (!email.isEmpty()) {
            viewModel.email.set(email);
        }

        viewModel.checkSignUpButton();
    }

    @Override
    public void onDestroyView() {
        // The view model is destroyed before the superclass tears down the view.
        viewModel.destroy();
        super.onDestroyView();
    }

    @Override
    public void onAuthScreenAction() {
        // Lets AuthActivity trigger the sign-up action on this screen through the view model's
        // handleClick.
        viewModel.handleClick();
    }
}
