/*
 * Card dialog offering the login option. Confirming posts a LoginClickedEvent on the app bus, logs
 * the navigation and dismisses. Cancel, back and outside clicks each call the activity's
 * onBackPressed and then dismiss.
 */
package com.dalsaren.root.view.fragments.auth;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.analytics.Analytics;
import com.dalsaren.root.databinding.FragmentLoginHomeBinding;
import com.dalsaren.root.events.LoginClickedEvent;
import com.dalsaren.root.view.dialogs.BaseCardDialog;

public class LoginHomeFragment extends BaseCardDialog {

    public static LoginHomeFragment createInstance() {
        return new LoginHomeFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return new Dialog(getActivity(), getTheme()){
            @Override
            public void onBackPressed() {
                // Back is passed to the activity before dismissing, so the host handles navigation
                // the same way as for the cancel button.
                getActivity().onBackPressed();
                dismiss();
            }
        };
    }

    @Override
    public View createView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {

        View result = inflater.inflate(R.layout.fragment_login_home, container, false);
        FragmentLoginHomeBinding fragmentHomeBinding = DataBindingUtil.bind(result);

        fragmentHomeBinding.setOkClick(v -> {
            App.getBus().post(new LoginClickedEvent());
            Analytics.logNavigateLogin();
            dismiss();
        });
        fragmentHomeBinding.setCancelClick(v -> {
            getActivity().onBackPressed();
            dismiss();
        });
        return result;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state, where a plain commit would throw IllegalStateException. The added dialog may then
        // be lost on restore.
        FragmentTransaction trans = manager.beginTransaction();
        trans.add(this, tag);
        trans.commitAllowingStateLoss();
    }

    @Override
    public void onOutsideClick() {
        // The base class handling runs first, and then an outside click behaves like cancel.
        super.onOutsideClick();
        getActivity().onBackPressed();
        dismiss();
    }
}
