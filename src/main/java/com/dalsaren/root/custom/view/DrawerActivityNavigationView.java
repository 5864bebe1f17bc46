/*
 * A navigation drawer view that inflates the home menu and a data-bound header in each
 * constructor. The header gets a fresh view model. While attached, it listens on the app's Otto
 * bus for login changes and shows a menu group only when logged out. On attach it first syncs that
 * group with the current session. Detaching unregisters it from the bus and destroys the header's
 * view model.
 */
package com.dalsaren.root.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.core.api.user.LoginState;
import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.databinding.ActivityDrawerNavigationHeaderBinding;
import com.dalsaren.root.events.LoginStateChangedEvent;
import com.dalsaren.root.viewmodel.ActivityDrawerHeaderViewModel;
import com.google.android.material.navigation.NavigationView;
import com.squareup.otto.Subscribe;

public final class DrawerActivityNavigationView extends NavigationView {

    /**
     * Public, and also returned by getHeaderBinding(), so callers can reach the header's bound
     * views directly.
     */
    public ActivityDrawerNavigationHeaderBinding headerBinding;
    private final ActivityDrawerHeaderViewModel headerViewModel;

    public DrawerActivityNavigationView(Context context) {
        super(context);
        inflateMenu(R.menu.menu_home_navigation);

        View headerView = inflateHeaderView(R.layout.activity_drawer_navigation_header);
        // Each constructor repeats this setup, so all three creation paths end with the same menu
        // and header.
        headerViewModel = new ActivityDrawerHeaderViewModel(true);
        // DataBindingUtil.bind attaches the binding to the header view that was just inflated, and
        // the view model is set on it right after.
        headerBinding = DataBindingUtil.bind(headerView);
        headerBinding.setViewModel(headerViewModel);
    }

    public DrawerActivityNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateMenu(R.menu.menu_home_navigation);

        View headerView = inflateHeaderView(R.layout.activity_drawer_navigation_header);
        headerViewModel = new ActivityDrawerHeaderViewModel(true);
        headerBinding = DataBindingUtil.bind(headerView);
        headerBinding.setViewModel(headerViewModel);
    }

    public DrawerActivityNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateMenu(R.menu.menu_home_navigation);

        View headerView = inflateHeaderView(R.layout.activity_drawer_navigation_header);
        headerViewModel = new ActivityDrawerHeaderViewModel(true);
        headerBinding = DataBindingUtil.bind(headerView);
        headerBinding.setViewModel(headerViewModel);
    }

    public ActivityDrawerNavigationHeaderBinding getHeaderBinding() {
        return headerBinding;
    }

    public ActivityDrawerHeaderViewModel getHeaderViewModel() {
        return headerViewModel;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Syncs with the session before registering, because login events posted while the view
        // was detached were not received.
        updateMenuVisibility(UserSession.isLoggedIn());
        App.getBus().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering before teardown stops events reaching a view model that is about to be
        // destroyed. Otto throws if unregister is called for an object that was never registered.
        App.getBus().unregister(this);
        headerViewModel.destroy();
        super.onDetachedFromWindow();
    }

    /**
     * Otto calls this on the posting thread for each LoginStateChangedEvent while the view is
     * registered. Any state other than LOGGED_IN counts as logged out.
     */
    @Subscribe
    public void onLoginStateChangedEvent(LoginStateChangedEvent event) {
        updateMenuVisibility(event.loginState == LoginState.LOGGED_IN);
    }

    private void updateMenuVisibility(boolean loggedIn) {
        Menu menu = getMenu();
        if (menu != null) {
            // Group menu_gr1 is visible only while logged out.
            menu.setGroupVisible(R.id.menu_gr1, !loggedIn);
        }
    }

    /**
     * Only top-level items are checked. Items inside submenus are not visited, and non-checkable
     * items keep their state. Passing an id not in the menu unchecks every checkable item.
     */
    public void setSelectedItemMenu(final int menuId) {
        Menu menu = getMenu();
        if (menu != null) {
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (item.isCheckable()) {
                    item.setChecked(item.getItemId() == menuId);
                }
            }
        }
    }
}
