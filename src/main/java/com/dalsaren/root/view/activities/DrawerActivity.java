/*
 * Base screen that wraps subclass content in a navigation drawer and routes drawer, header and bus
 * events. onCreate inflates the drawer layout, makes the view model and lets the subclass fill the
 * container; only after that does it wire the toolbar and the menu, because setupToolbarNavigation
 * reads the subclass's toolbar. The log-out item is kept in step with the login state on resume,
 * after log-out and on login-state events. Picking an avatar goes through startActivityForResult,
 * then onActivityResult, then an upload tied to the activity's detach signal.
 */
package com.dalsaren.root.view.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;

import com.dalsaren.root.App;
import com.dalsaren.root.NavigationUtils;
import com.dalsaren.root.R;
import com.dalsaren.root.core.api.lightbox.LightBox;
import com.dalsaren.root.core.api.user.LoginState;
import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.custom.listeners.BlockingOnClickListener;
import com.dalsaren.root.custom.listeners.DrawerStateListener;
import com.dalsaren.root.databinding.ActivityDrawerBinding;
import com.dalsaren.root.events.LoginClickedEvent;
import com.dalsaren.root.events.LoginStateChangedEvent;
import com.dalsaren.root.events.OpenUserPortfolioEvent;
import com.dalsaren.root.events.ShareEvent;
import com.dalsaren.root.models.SearchParams;
import com.dalsaren.root.rx.BaseSubscriber;
import com.dalsaren.root.utils.UiUtils;
import com.dalsaren.root.utils.UploadUtils;
import com.dalsaren.root.utils.Utils;
import com.dalsaren.root.view.base.BaseActivity;
import com.dalsaren.root.view.dialogs.SharingDialog;
import com.dalsaren.root.view.documents.DocumentsActivity;
import com.dalsaren.root.view.downloads.DownloadsActivity;
import com.dalsaren.root.view.fragments.change_cover.ChangeCoverDialog;
import com.dalsaren.root.view.fragments.change_cover.CoverChangedEvent;
import com.dalsaren.root.view.lightbox.LightBoxActivity;
import com.dalsaren.root.view.main.MainActivity;
import com.dalsaren.root.view.plans.PlansActivity;
import com.dalsaren.root.view.search.SearchActivity;
import com.dalsaren.root.viewmodel.ActivityDrawerViewModel;

import io.reactivex.Observable;

/**
 * Screen with the navigation drawer. Subclasses put their content into the drawer's container in
 * setupChild, which runs inside onCreate, and give their toolbar through getToolbar. Drawer menu
 * clicks open the other screens; bus events reach this screen through ActivityDrawerViewModel only
 * while it is resumed.
 */
public abstract class DrawerActivity extends BaseActivity {

    /**
     * Identifies the avatar picker's result in onActivityResult; any other request code is only
     * passed to super.
     */
    private static final int PICK_AVATAR_REQUEST_CODE = 1301;

    /**
     * Protected so subclasses can reach the drawer's views; it is set in onCreate before
     * setupChild runs.
     */
    protected ActivityDrawerBinding drawerBinding;
    private ActivityDrawerViewModel viewModel;
    /**
     * Made with the activity, so helpers built in setupChild can already follow the drawer state.
     */
    private final DrawerStateListener drawerStateListener = new DrawerStateListener(this);
    /**
     * Set only when this class installed the drawer icon, so the home item opens the drawer only
     * in that case, and a subclass's own navigation icon keeps its behaviour.
     */
    private boolean toolbarOpensDrawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setupChild, which needs drawerBinding.container to exist.
        drawerBinding = DataBindingUtil.setContentView(this, R.layout.activity_drawer);
        viewModel = new ActivityDrawerViewModel(this);
        drawerBinding.setViewModel(viewModel);
        drawerBinding.drawerLayout.addDrawerListener(drawerStateListener);

        // Runs before the toolbar setup so that getToolbar can return a toolbar the subclass has
        // just inflated.
        setupChild(drawerBinding.container, savedInstanceState);

        setupToolbarNavigation();
        setupNavigationView();
    }

    /**
     * Subclasses inflate their content into parent here.
     */
    protected abstract void setupChild(ViewGroup parent, @Nullable Bundle savedInstanceState);

    public abstract Toolbar getToolbar();

    /**
     * The drawer item of this screen; 0 marks none.
     */
    protected int getCurrentMenuItem() {
        return 0;
    }

    /**
     * A toolbar whose layout gives no navigation icon gets the drawer icon, which opens the drawer.
     */
    private void setupToolbarNavigation() {
        Toolbar toolbar = getToolbar();
        // A null toolbar, or one that already carries an icon such as an up arrow, is left alone,
        // and toolbarOpensDrawer stays false.
        if (toolbar == null || toolbar.getNavigationIcon() != null) {
            return;
        }
        DrawerArrowDrawable drawerIcon = new DrawerArrowDrawable(this);
        drawerIcon.setColor(Color.WHITE);
        toolbar.setNavigationIcon(drawerIcon);
        toolbar.setNavigationOnClickListener(v -> drawerBinding.drawerLayout.openDrawer(GravityCompat.START));
        toolbarOpensDrawer = true;
    }

    /**
     * A toolbar set as the support action bar reports its navigation icon as the home item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && toolbarOpensDrawer) {
            drawerBinding.drawerLayout.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupNavigationView() {
        // The drawer closes first on every click, including a click on the current screen's item.
        drawerBinding.navigationView.setNavigationItemSelectedListener(item -> {
            drawerBinding.drawerLayout.closeDrawer(GravityCompat.START);
            onDrawerMenuItemClick(item);
            // Returning false leaves the tapped item unchecked; the checked item is set in
            // onResume from getCurrentMenuItem.
            return false;
        });
        drawerBinding.navigationView.getHeaderViewModel()
                .setAvatarClickListener(new BlockingOnClickListener() {
                    @Override
                    public void onClick2(View v) {
                        // A tap from a guest opens the login screen instead of the picker.
                        if (isLoggedIn()) {
                            pickAvatar();
                        } else {
                            openLogin(AuthActivity.OpenType.LOGIN);
                        }
                    }
                })
                .setUserNameClickListener(new BlockingOnClickListener() {
                    @Override
                    public void onClick2(View v) {
                        if (isLoggedIn()) {
                            App.getBus().post(new OpenUserPortfolioEvent());
                        } else {
                            openLogin(AuthActivity.OpenType.LOGIN);
                        }
                    }
                });
        drawerBinding.navigationView.getHeaderBinding().headerCoverParent.setOnClickListener(new BlockingOnClickListener() {
            @Override
            public void onClick2(View v) {
                // The cover dialog opens whether or not the user is logged in, unlike the avatar
                // and name taps.
                new ChangeCoverDialog().show(getSupportFragmentManager(), ChangeCoverDialog.class.getName());
            }
        });
        // Sets the log-out item's visibility once at start; onResume sets it again.
        updateMenu();
    }

    private void onDrawerMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        // The item of this screen only closes the drawer.
        if (id == getCurrentMenuItem()) {
            return;
        }
        // Each item maps to one screen; an id not listed here does nothing beyond closing the
        // drawer.
        if (id == R.id.menu_home) {
            startActivityFromDrawerMenu(MainActivity.class);
        } else if (id == R.id.menu_favorites) {
            startActivityFromDrawerMenu(LightBoxActivity.class);
        } else if (id == R.id.menu_downloads) {
            startActivityFromDrawerMenu(DownloadsActivity.class);
        } else if (id == R.id.menu_plans) {
            startActivityFromDrawerMenu(PlansActivity.class);
        } else if (id == R.id.menu_documents) {
            startActivityFromDrawerMenu(DocumentsActivity.class);
        } else if (id == R.id.menu_support) {
            startActivityFromDrawerMenu(SupportActivity.class);
        } else if (id == R.id.menu_login) {
            openLogin(AuthActivity.OpenType.LOGIN);
        } else if (id == R.id.menu_logout) {
            // Only this screen's menu is refreshed here; other screens refresh theirs on their
            // next resume.
            UserSession.logout();
            UiUtils.showLongSnackbar(drawerBinding.container, R.string.logout_success_message);
            updateMenu();
        }
    }

    /**
     * Goes through getLaunchingIntentInternal so that subclasses can change the flags by
     * overriding it.
     */
    protected <T extends BaseActivity> void startActivityFromDrawerMenu(Class<T> activityType) {
        NavigationUtils.startActivity(this, getLaunchingIntentInternal(activityType));
    }

    /**
     * A screen already in the task is brought forward instead of being started again.
     */
    protected Intent getLaunchingIntentInternal(Class activityType) {
        Intent intent = new Intent(this, activityType);
        // CLEAR_TOP finishes the screens above an existing instance, and SINGLE_TOP hands that
        // instance the intent through onNewIntent instead of recreating it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    private void openLogin(AuthActivity.OpenType openType) {
        Intent intent = new Intent(this, AuthActivity.class);
        // The open type tells AuthActivity which form to show; drawer clicks ask for LOGIN, and a
        // login-request event asks for WELCOME_LOGIN.
        intent.putExtra(AuthActivity.OPEN_TYPE, openType);
        NavigationUtils.startActivity(this, intent);
    }

    /**
     * The log-out item shows only while logged in; the log-in group is handled by the navigation
     * view itself.
     */
    private void updateMenu() {
        MenuItem logout = drawerBinding.navigationView.getMenu().findItem(R.id.menu_logout);
        // findItem gives null when the menu has no such item, so this check keeps other menus from
        // causing a crash.
        if (logout != null) {
            logout.setVisible(isLoggedIn());
        }
    }

    private void pickAvatar() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any image MIME type is accepted, and the chosen content comes back as a Uri in
        // onActivityResult.
        intent.setType("image/*");
        startActivityForResult(intent, PICK_AVATAR_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and replies without a Uri are ignored.
        if (requestCode == PICK_AVATAR_REQUEST_CODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            uploadAvatar(data.getData());
        }
    }

    /**
     * The header shows the new avatar once the upload posts its avatar event.
     */
    private void uploadAvatar(Uri uri) {
        try {
            // Decodes the picked image through the content resolver, then writes it to a file that
            // the upload sends.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            UploadUtils.uploadAvatar(UploadUtils.writeBitmapToFile(bitmap))
                    .takeUntil(detach().toObservable())
                    .subscribe(result -> {}, BaseSubscriber::handleError);
        } catch (Exception e) {
            BaseSubscriber.handleError(e);
        }
    }

    public Observable<Boolean> drawerStateChange() {
        return drawerStateListener.drawerStateChange();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.registerBus();
        // Highlights this screen's item again each time the screen comes back to the front.
        drawerBinding.navigationView.setSelectedItemMenu(getCurrentMenuItem());
        // Picks up a login or log-out that happened while another screen was in front.
        updateMenu();
    }

    @Override
    protected void onPause() {
        // Unregisters before super.onPause, mirroring onResume, where registration comes after
        // super.
        viewModel.unregisterBus();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only a second press leaves the screen.
        if (drawerBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerBinding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the listener before destroying it, so the layout stops calling a listener that
        // has been torn down.
        drawerBinding.drawerLayout.removeDrawerListener(drawerStateListener);
        drawerStateListener.destroy();
        viewModel.destroy();
        super.onDestroy();
    }

    public void onLoginStateChangedEvent(LoginStateChangedEvent event) {
        // A login request opens the welcome variant of the auth screen; any other state only
        // refreshes the log-out item.
        if (event.loginState == LoginState.LOGIN_REQUESTED) {
            openLogin(AuthActivity.OpenType.WELCOME_LOGIN);
        } else {
            updateMenu();
        }
    }

    public void onLoginClickedEvent(LoginClickedEvent event) {
        openLogin(AuthActivity.OpenType.LOGIN);
    }

    public void onCoverChangedEvent(CoverChangedEvent event) {
        // Stores the cover on the user properties first, so that updateAll redraws the header from
        // the new value.
        getUserInfo().getUserProperties().setMenuCover(event.newCover);
        drawerBinding.navigationView.getHeaderViewModel().updateAll();
    }

    /**
     * A lightbox is shared by its folder link, anything else by the link of its search.
     */
    public void onShareEvent(ShareEvent event) {
        SearchParams params = event.searchParams;
        // With no search params, the event is taken as a lightbox share, and a temporary LightBox
        // carrying its title and server id builds the params.
        if (params == null) {
            LightBox lightBox = new LightBox();
            lightBox.setTitle(event.title);
            lightBox.setServerId(event.lightBoxServerId);
            params = new SearchParams(lightBox);
        }
        SharingDialog.launch(getSupportFragmentManager(), event.title, Utils.createShareLink(params));
    }

    /**
     * Opens the search over the logged-in user's own files.
     */
    public void onOpenUserPortfolioEvent(OpenUserPortfolioEvent event) {
        // Long.valueOf parses the stored user id, so an id that is not a number throws
        // NumberFormatException here.
        SearchParams params = new SearchParams(Long.valueOf(getUserInfo().getUserid()), getUserInfo().getUsername())
                .setSearchType(SearchParams.SearchType.SEARCH_CONTRIBUTOR);
        // Uses the search screen's own intent builder, not the CLEAR_TOP launch that the drawer
        // items use.
        NavigationUtils.startActivity(this, SearchActivity.generateIntentToOpenSearchResults(this, params));
    }
}
