/*
 * Base Android activity that republishes its lifecycle callbacks, activity results, back presses
 * and write-storage permission outcomes as RxJava streams through the ActivityLifecycle interface.
 * Framework callbacks push values into private subjects, and the accessor methods return those
 * subjects so collaborators can subscribe. writeExternalStoragePermission decides whether to
 * answer at once, ask the system, or show an explanation dialog. Every path except an already
 * granted permission reports later through one shared permission subject. onDestroy completes
 * every subject, and a connectivity receiver lives only between onResume and onPause.
 */
package com.dalsaren.root.view.base

import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.dalsaren.root.App
import com.dalsaren.root.R
import com.dalsaren.root.core.ActivityLifecycle
import com.dalsaren.root.core.user.UserInfo
import com.dalsaren.root.core.user.UserProperties
import com.dalsaren.root.core.user.UserSession
import com.dalsaren.root.network.NetworkReceiver
import com.dalsaren.root.utils.PermissionsUtils
import com.dalsaren.root.view.dialogs.PermissionDialog
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject

abstract class BaseActivity : AppCompatActivity(), ActivityLifecycle {
    private var mConnReceiver: NetworkReceiver? = null
    private val activityResultSubject: PublishSubject<ActivityLifecycle.ActivityResult> = PublishSubject.create<ActivityLifecycle.ActivityResult>()
    private val writeExternalStoragePermissionSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    /**
     * Replays the single creation bundle, so a subscriber arriving after onCreate still receives
     * it and the completion that follows.
     */
    private val creationSubject: ReplaySubject<Bundle> = ReplaySubject.create<Bundle>(1)
    /**
     * Keeps the most recently saved bundle for late subscribers.
     */
    private val saveInstanceStateSubject: BehaviorSubject<Bundle> = BehaviorSubject.create<Bundle>()
    /**
     * Only completed in onDestroy, which is what lets detach() complete.
     */
    private val destructionSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    private val startSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    private val stopSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    private val backPressSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    init {
        // Global AppCompat switch that allows vector drawables to be loaded from resources on
        // older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Completing each subject ends every chain subscribed to it together with the activity.
        activityResultSubject.onComplete()
        writeExternalStoragePermissionSubject.onComplete()
        creationSubject.onComplete()
        saveInstanceStateSubject.onComplete()
        destructionSubject.onComplete()
        startSubject.onComplete()
        stopSubject.onComplete()
        backPressSubject.onComplete()
    }

    protected fun applyFullScreen() {
        // statusBarColor and navigationBarColor need API 21, so below that the window is left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            with(window) {
                statusBarColor = ContextCompat.getColor(this@BaseActivity, R.color.dark_statusbar_color)
                val systemUiVisibility: Int
                // Both the overridable hook and the resource flag must be true to lay out behind a
                // transparent navigation bar. Otherwise content extends only under the status bar,
                // and the navigation bar takes the toolbar colour.
                if (isNavBarTransparent() && resources.getBoolean(R.bool.isNavigationBarTranscluent)) {
                    systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    navigationBarColor = ContextCompat.getColor(this@BaseActivity, R.color.transparent)
                } else {
                    systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    navigationBarColor = ContextCompat.getColor(this@BaseActivity, R.color.dark_toolbar_color)
                }
                decorView.systemUiVisibility = systemUiVisibility
            }
        }
    }

    /**
     * Subclasses return false to keep an opaque navigation bar even where the resource flag allows
     * transparency.
     */
    protected open fun isNavBarTransparent(): Boolean {
        return true
    }

    protected fun applyGradientToToolbar(toolbar: Toolbar) {
        toolbar.setBackgroundResource(R.drawable.gallery_toolbar_gradient)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Emitted after super has written its state, so subscribers receive the same bundle and
        // can add their own entries to it.
        saveInstanceStateSubject.onNext(outState)
    }

    override fun onStart() {
        super.onStart()
        startSubject.onNext(true)
        // Re-sets the cancel callback on a dialog already present under this tag, for example one
        // restored after recreation, so cancelling it emits false on this instance's subject.
        if (supportFragmentManager.findFragmentByTag("permissionDialog") != null) {
            (supportFragmentManager.findFragmentByTag("permissionDialog") as PermissionDialog?)?.setCancelCallback(PermissionDialog.DismissCallback {
                writeExternalStoragePermissionSubject.onNext(false)
            })
        }
    }

    override fun onStop() {
        // Emitted before super.onStop, so subscribers react while the activity is still started.
        stopSubject.onNext(true)
        super.onStop()
    }

    override fun hasWriteExternalStoragePermission(): Boolean {
        // Uses the application context, so the answer does not depend on this activity instance.
        return PermissionsUtils.hasWriteExternalStoragePermission(App.getAppContext())
    }

    fun requestTimedWriteExternalStoragePermission(): Boolean {
        return PermissionsUtils.requestTimedWriteExternalStoragePermission(this)
    }

    fun requestWriteExternalStoragePermission(): Boolean {
        return PermissionsUtils.requestWriteExternalStoragePermission(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // returning from the write-storage permission request
        if (requestCode == 1203)
            writeExternalStoragePermissionSubject.onNext(hasWriteExternalStoragePermission())

        // Every result, including request 1203, is also forwarded to activityResult subscribers.
        activityResultSubject.onNext(ActivityLifecycle.ActivityResult(requestCode, resultCode, data))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Applies to any request code; the outcome depends only on the permissions and grant
        // arrays checked by the helper.
        if (PermissionsUtils.checkIfWriteExternalStoragePermissionGranted(permissions, grantResults))
            onWriteExternalStoragePermissionGranted()
        else
            onWriteExternalStoragePermissionDenied()
    }

    protected fun onWriteExternalStoragePermissionGranted() {
        writeExternalStoragePermissionSubject.onNext(true)
    }

    protected fun onWriteExternalStoragePermissionDenied() {
        writeExternalStoragePermissionSubject.onNext(false)
    }

    override fun create(): Observable<Bundle> {
        return creationSubject
    }

    override fun saveInstanceState(): Observable<Bundle> {
        return saveInstanceStateSubject
    }

    override fun activityResult(): Observable<ActivityLifecycle.ActivityResult> {
        return activityResultSubject
    }

    override fun writeExternalStoragePermission(): Observable<Boolean> {
        // An already granted permission yields an immediate true that does not depend on the
        // shared subject.
        if (hasWriteExternalStoragePermission()) {
            return Observable.just(true)
        } else if (supportFragmentManager.findFragmentByTag("permissionDialog") != null) {
            return writeExternalStoragePermissionSubject
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below API 23 the request goes straight through PermissionsUtils, and the answer is
            // expected later on the subject.
            requestWriteExternalStoragePermission()
            return writeExternalStoragePermissionSubject
        }

        // The flag is stored before the first request. Later calls then choose between a system
        // request, when the rationale flag is true, and the app's own explanation dialog, when it
        // is false.
        if (!userProperties.haveAskedForPermission) {
            userProperties.setHaveAskedForPermission()
            requestWriteExternalStoragePermission()
        } else if (!shouldShowRequestWriteExternalStoragePermissionRationale()) {
            showWriteExternalStorageExplanationDialog()
        } else {
            requestWriteExternalStoragePermission()
        }
        // PublishSubject does not replay, so a caller must subscribe before the result arrives or
        // the value is lost.
        return writeExternalStoragePermissionSubject
    }

    override fun pendingWriteExternalPermissionStorage(): Observable<Boolean> {
        // Lets callers wait for an outcome without triggering a new request or dialog.
        return writeExternalStoragePermissionSubject
    }

    private fun showWriteExternalStorageExplanationDialog() {
        val permissionDialog = PermissionDialog()
        // Only cancelling reports false here. The "permissionDialog" tag is what
        // writeExternalStoragePermission and onStart look up.
        permissionDialog.setCancelCallback(PermissionDialog.DismissCallback {
            writeExternalStoragePermissionSubject.onNext(false)
        })
        permissionDialog.show(supportFragmentManager, "permissionDialog")
    }

    private fun shouldShowRequestWriteExternalStoragePermissionRationale(): Boolean {
        return PermissionsUtils.shouldShowRequestWriteExternalStoragePermissionRationale(this)
    }

    override fun onBackPressed() {
        try {
            // An IllegalStateException from the default back handling is logged and swallowed. The
            // back press is still emitted below.
            super.onBackPressed()
        }catch (e:IllegalStateException) {
            Log.e("BackPress", "onBackPressed: ${e.message}")
        }
        backPressSubject.onNext(true)
    }

    override fun attach(): Completable {
        // Emits no items and completes when creationSubject completes in onCreate. Because the
        // subject replays its completion, later subscribers also complete.
        return creationSubject.flatMapCompletable { t: Bundle -> Single.just(t).toCompletable() }
    }

    override fun detach(): Completable {
        // Completes only once onDestroy completes destructionSubject.
        return destructionSubject.flatMapCompletable { t: Boolean -> Single.just(t).toCompletable() }
    }

    override fun start(): Observable<Boolean> {
        return startSubject
    }

    override fun stop(): Observable<Boolean> {
        return stopSubject
    }

    override fun backPress(): Observable<Boolean> {
        return backPressSubject
    }

    override fun context(): BaseActivity {
        return this
    }

    /**
     * Read from UserSession on every access, not cached by the activity.
     */
    val userInfo: UserInfo
        get() = UserSession.getUserInfo()

    private val userProperties: UserProperties
        get() = userInfo.userProperties

    val isLoggedIn: Boolean
        get() = UserSession.isLoggedIn()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle on first launch becomes an empty Bundle, since RxJava 2 rejects null
        // emissions.
        creationSubject.onNext(if (savedInstanceState != null) savedInstanceState else Bundle())
        // Completing right after the single value makes create() a one-shot stream.
        creationSubject.onComplete()
    }

    override fun onResume() {
        super.onResume()
        // A new receiver is registered on each resume and paired with the unregister in onPause.
        mConnReceiver = NetworkReceiver()
        registerReceiver(mConnReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
    }

    override fun onPause() {
        super.onPause()
        if (mConnReceiver != null) unregisterReceiver(mConnReceiver)
        // Clearing the field keeps a later onPause from unregistering the same receiver twice.
        mConnReceiver = null
    }
}
