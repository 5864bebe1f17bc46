/*
 * Boots the application and serves as the process-wide access point for context, resources and
 * files. onCreate stores the instance first, then sets up Realm, analytics, a global RxJava error
 * handler, the user session, the Facebook SDK and category and lightbox syncing, and registers an
 * activity tracker. The tracker keeps a weak reference to the resumed activity's content view and
 * a visibility flag, which findErrorView and purchase handling read. Purchases from the billing
 * LiveData are handled on a background coroutine: the media is fetched, the purchase consumed, and
 * then the file is downloaded and listeners notified on the main thread.
 */
package com.dalsaren.root

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.multidex.MultiDexApplication

import com.android.billingclient.api.Purchase
import com.dalsaren.root.analytics.Analytics
import com.dalsaren.root.core.Lifecycle
import com.dalsaren.root.core.api.CoreApi
import com.dalsaren.root.core.api.billing.ItemUpdateListener
import com.dalsaren.root.core.api.billing.payloads.Payload
import com.dalsaren.root.core.api.user.LoginState
import com.dalsaren.root.core.user.UserProperties
import com.dalsaren.root.core.user.UserSession
import com.dalsaren.root.events.LoginStateChangedEvent
import com.dalsaren.root.network.NetworkReceiver
import com.dalsaren.root.rx.Actions
import com.dalsaren.root.utils.Utils
import com.dalsaren.root.utils.coroutines.Coroutines
import com.dalsaren.root.utils.downloadFile
import com.facebook.FacebookSdk
import com.squareup.otto.Bus
import com.squareup.otto.ThreadEnforcer

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.subjects.PublishSubject
import io.realm.Realm
import io.realm.RealmConfiguration

import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.SocketException
import java.util.concurrent.TimeUnit

import io.reactivex.exceptions.UndeliverableException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class App : MultiDexApplication(), Lifecycle {

    companion object {
        /**
         * Set in onCreate; every companion helper goes through getAppContext, which throws through
         * !! if called before that.
         */
        private var instance: App? = null
        lateinit var coreApi: CoreApi
        /**
         * Weak so the content view of a finished activity is not kept alive; set on resume and
         * cleared on pause.
         */
        private var errorView: WeakReference<View>? = null
        val LOG_TAG: String = App::class.java.simpleName
        @JvmStatic
        var bus = Bus(ThreadEnforcer.MAIN)
        @JvmField
        var activityVisible = false

        @JvmStatic
        fun getClr(colorId: Int): Int {
            return ContextCompat.getColor(getAppContext(), colorId)
        }

        @JvmStatic
        fun getStr(stringId: Int, vararg params: Any): String {
            return getAppContext().getString(stringId, *params)
        }

        @JvmStatic
        fun getStr(stringId: Int): String {
            return getAppContext().getString(stringId)
        }

        @JvmStatic
        fun getTextArray(arrayId: Int): Array<CharSequence> {
            return getAppContext().resources.getTextArray(arrayId)
        }

        @JvmStatic
        fun getPublicFile(filename: String): File {
            return File(getAppContext().filesDir, filename)
        }

        /**
         * Public external Downloads directory, not app-private storage.
         */
        @JvmStatic
        val downloadsDir: File
            get() = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            )

        /**
         * A null file throws through !!; the authority string must match a FileProvider declared
         * for the app.
         */
        @JvmStatic
        fun getUriForFile(file: File?): Uri {
            return FileProvider.getUriForFile(
                getAppContext(), getStr(R.string.file_provider_authority),
                file!!
            )
        }

        private fun initRealm() {
            Realm.init(getAppContext())
            // deleteRealmIfMigrationNeeded means that a schema change beyond version 4 wipes the
            // local database instead of migrating it.
            val config: RealmConfiguration = RealmConfiguration.Builder().name("depositphotos")
                .schemaVersion(4)
                .deleteRealmIfMigrationNeeded()
                .build()
            Realm.setDefaultConfiguration(config)
        }

        @JvmStatic
        fun getDimen(resourse: Int): Int {
            return getAppContext().resources.getDimensionPixelOffset(resourse)
        }

        @JvmStatic
        fun getAppContext(): App {
            return instance!!;
        }

        @JvmStatic
        fun findErrorView(): View? {
            // Returns the child tagged with tag_error_view inside the resumed activity's content
            // view, or the content view itself if no such child exists, or null when no activity
            // is resumed.
            if (errorView?.get() != null) {
                // prefer the dedicated error view, fall back to the content view
                val currentSnackbar =
                    errorView!!.get()!!.findViewWithTag<View?>(getAppContext().getString(R.string.tag_error_view))
                return if (currentSnackbar != null) {
                    currentSnackbar
                } else {
                    errorView!!.get()
                }
            } else {
                return null
            }
        }
    }


    @Volatile
    var itemUpdateListener: ItemUpdateListener? = null

    override fun onCreate() {
        super.onCreate()
        // Must come first, because initRealm and the other setup calls reach the context through
        // getAppContext.
        instance = this
        coreApi = CoreApi.getInstance(this)

        initRealm()
        Analytics.init(this)
        // Receives errors that RxJava could not deliver, for example after a dispose. Each one is
        // logged, an UndeliverableException is unwrapped to its cause, network and interruption
        // errors are dropped, and the rest go to the thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler(Consumer { throwable: Throwable ->
            Analytics.logError(throwable)
            var throwable = throwable
            if (throwable is UndeliverableException) {
                throwable = throwable.cause ?: throwable
            }
            if ((throwable is IOException) || (throwable is SocketException)) {
                // fine, irrelevant network problem or API that throws on cancellation
                return@Consumer
            }
            if (throwable is InterruptedException) {
                // fine, some blocking code was interrupted by a dispose call
                return@Consumer
            }
            val currentThread = Thread.currentThread()
            currentThread.uncaughtExceptionHandler
                ?.uncaughtException(currentThread, throwable)
        })
        UserSession.onApplicationCreate()

        FacebookSdk.sdkInitialize(this)
        updateCategories()
        this.registerActivityLifecycleCallbacks(ActivityTracker())
        // The subject never emits a value, so completing it here makes every attach() subscriber,
        // past or future, complete at once.
        attachSubject.onComplete()
        val coreApi: CoreApi = CoreApi.getInstance(this)
        // Syncs lightboxes on every LOGGED_IN login-state event, plus one check of the stored
        // session three seconds after start; false values are filtered out.
        coreApi.getUserApi().loginStateChangeObservable()
            .map { aBoolean: LoginState -> aBoolean == LoginState.LOGGED_IN }
            .mergeWith(
                Observable
                    .timer(3, TimeUnit.SECONDS)
                    .flatMap {
                        Observable.fromCallable {
                            UserSession.isLoggedIn()
                        }
                    }
            )
            .filter { isLoggedIn -> isLoggedIn }
            .flatMap {
                coreApi.getLightBoxApi().syncLightBoxes().toObservable<Any>()
            }
            .subscribe(Actions.base())


        // For a session restored from storage, refreshes user data and then announces LOGGED_IN on
        // the bus so subscribers react as if a login just happened.
        if (UserSession.isLoggedIn()) {
            UserSession.syncUserData(UserSession.getUserInfo().sessionId, UserSession.getUserInfo().userid)
                .subscribe(
                    { bus.post(LoginStateChangedEvent(LoginState.LOGGED_IN)) },
                { obj: Throwable -> obj.printStackTrace() })
        }

        Analytics.onAppStart()

        // Registered without a lifecycle owner, so it stays active for the life of the process;
        // purchaseObserver is already set because property initializers run at construction.
        App.coreApi.billingApi.purchaseLiveData.observeForever(purchaseObserver)
        // Asks billing to query purchases again each time NetworkReceiver reports going online.
        NetworkReceiver.becomeOnline().subscribe({ coreApi.billingApi.queryPurchasesAsync() }, { it.printStackTrace() })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Refreshes the user's unit system on each configuration change, before the framework
        // handles the change.
        UserSession.getUserInfo().updateUnitSystem()

        super.onConfigurationChanged(newConfig)
    }

    private fun updateCategories() {
        CoreApi.getInstance(this)
            .syncCategories()
            .subscribe(Actions.base())
    }

    /**
     * Only resume and pause matter: they keep errorView and activityVisible pointing at the
     * foreground activity.
     */
    private class ActivityTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityResumed(activity: Activity) {
            val window = activity.window
            val view = window.decorView.findViewById<View>(android.R.id.content)
            errorView = WeakReference<View>(view)
            activityVisible = true
        }

        override fun onActivityPaused(activity: Activity) {
            errorView = null
            activityVisible = false
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }


    /** Lifecycle  */
    override fun attach(): Completable {
        // Completes once attachSubject completes, which happens during onCreate.
        return attachSubject.flatMapCompletable(Function<Boolean, CompletableSource> { t: Boolean -> Single.just(t).toCompletable() })
    }

    override fun detach(): Completable {
        // Never completes, because the application is not detached while the process runs.
        return Completable.never()
    }

    private val attachSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val purchaseObserver = Observer<List<Purchase>> { data: List<Purchase> -> processPurchases(data) }

    /**
     * Runs on the IO dispatcher in GlobalScope after a 2-second delay, so it is not cancelled with
     * any screen.
     */
    private fun processPurchases(data: List<Purchase>) {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                delay(2000)
                // map is used only for its side effects; each purchase has its own try, so one
                // failure does not stop the others.
                data.map {
                    try {
                        // Purchases seen while offline or not in the PURCHASED state are skipped
                        // and not consumed.
                        if (Utils.isInternetAvailable(App.getAppContext()) && it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            // A missing payload throws into the catch below, so that purchase is
                            // left unconsumed.
                            val params = Payload.getPayload(it) ?: throw Exception("Payload is null")
                            Log.e(App.LOG_TAG, "Consume depo networking: $params")
                            // Fetches the media item through Coroutines.retryIO, blocking on the
                            // first emission, then copies the size name, license and media id from
                            // the payload onto it.
                            val item = Coroutines.retryIO(maxDelay = 5000) {
                                params.run {
                                    coreApi.networkApi.getMediaIAP(mediaId, size, license, it.sku, it.purchaseToken)
                                        .blockingFirst()
                                        .apply {
                                            dp_media_option = params.size.depoSizeName
                                            iap_receipt = params.license
                                            mediaID = params.mediaId
                                        }
                                }
                            }
                            Log.e(App.LOG_TAG, "Consume after depo networking: $item")
                            // Consumption happens only after the media fetch succeeded; a fetch
                            // failure leaves the purchase unconsumed.
                            val result = coreApi.billingApi.consume(it)
                            Log.e(App.LOG_TAG, "Consumed success: $result")
                            // Switches to the main thread for the counter, the download, the toast
                            // and the listener callback.
                            withContext(Dispatchers.Main) {
                                UserProperties.incrementPayedCount()
                                Log.e("javaClass", "Downloading: $item")
                                downloadFile(
                                    App.getAppContext(),
                                    item.downloadLink,
                                    item.mediaID,
                                    params.size,
                                    params.mediaType
                                )
                                Log.e(App.LOG_TAG, "Updating mediaitem, listener is null= ${itemUpdateListener == null}")
                                // The toast appears only while an activity is in the foreground.
                                if (App.activityVisible) Toast.makeText(this@App, R.string.download_starts, Toast.LENGTH_SHORT).show()
                                itemUpdateListener?.onItemUpdate()
                            }
                        }
                    } catch (e: Exception) {
                        // Logs only the cause; the full stack trace is printed on the next line.
                        Log.e(App.LOG_TAG, "Error consume: ${e.cause}")
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
