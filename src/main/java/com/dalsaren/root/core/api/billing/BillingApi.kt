/*
 * Wraps the Google Play Billing client for in-app products and reports its results to the UI
 * through LiveData streams. Construction builds the client, opens the local cache database and
 * starts connecting. A successful setup callback then fetches SKU details into the cache and
 * queries owned purchases. Product details reach observers only through that cache, while purchase
 * updates, cancellations and errors from Play callbacks are posted to three event streams, and a
 * service disconnect in any callback triggers a reconnect. consume and queryPurchases suspend for
 * callers that need a result returned directly.
 */
package com.dalsaren.root.core.api.billing

import android.app.Application
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.android.billingclient.api.consumePurchase
import com.dalsaren.root.App
import com.dalsaren.root.R
import com.dalsaren.root.core.api.NetworkInterface
import com.dalsaren.root.core.api.billing.localdb.LocalBillingDb
import com.dalsaren.root.core.api.billing.repo.BillingError
import com.dalsaren.root.core.api.billing.repo.RetryPolicies
import com.dalsaren.root.core.user.UserSession
import com.dalsaren.root.utils.livedata.SingleLiveEvent
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * This one object receives both kinds of Play callback, as purchase listener and as connection
 * listener. getInstance never passes an application, so it always comes from App.getAppContext().
 */
class BillingApi private constructor(
    private val networkInterface: NetworkInterface,
    private val application: Application = App.getAppContext()
) : PurchasesUpdatedListener, BillingClientStateListener {

    companion object {
        /**
         * The ids of every InAppProduct entry; this list is requested from Play once setup
         * succeeds.
         */
        val INAPP_SKUS = InAppProduct.values().map { it.id }

        const val LOG_TAG = "BillingRepository"

        /**
         * Volatile lets the unsynchronized null check in getInstance see an instance that another
         * thread has published.
         */
        @Volatile
        private var instance: BillingApi? = null

        @JvmStatic
        @Synchronized
        fun getInstance(
            purchaseService: NetworkInterface,
        ): BillingApi {
            // Only the first call's purchaseService is used; once an instance exists, later
            // arguments are ignored and the stored object is returned.
            return instance ?: synchronized(this) {
                instance ?: BillingApi(
                    purchaseService
                ).also { instance = it }
            }
        }
    }

    private fun getUserId() = UserSession.getUserInfo().username

    // BillingClient is dependent on the Android context to initialize.
    private lateinit var playStoreBillingClient: BillingClient

    // Used to centralize the knowledge of the data layer.
    private lateinit var localCacheBillingClient: LocalBillingDb

    /**
     * Evaluated lazily on first read, and the check opens the database if the cache field is not
     * yet assigned. Each stored row's originalJson is rebuilt into a SkuDetails, so observers get
     * a new list whenever the DAO's LiveData emits.
     */
    val productsLiveData: LiveData<List<SkuDetails>> by lazy {
        if (!::localCacheBillingClient.isInitialized) {
            localCacheBillingClient = LocalBillingDb.getInstance(application)
        }
        localCacheBillingClient.skuDetailsDao()
            .getInappSkuDetails()
            .map { list -> list.map { SkuDetails(it.originalJson) } }
    }
    /**
     * The callbacks set these three streams with postValue, which lets them be updated from a
     * background thread.
     */
    val errorLiveData = SingleLiveEvent<BillingError>()
    val purchaseLiveData = SingleLiveEvent<List<Purchase>>()
    val cancelLiveData = SingleLiveEvent<Boolean>()

    /**
     * Runs after the property initializers above, so the event streams already exist before any
     * connection callback can post to them.
     */
    init {
        startDataSourceConnections()
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        Log.e(LOG_TAG, "Purchase callback: ${billingResult.responseCode}. Size: ${purchases?.size}")
        // An OK result with a null purchase list posts nothing. ITEM_ALREADY_OWNED re-queries
        // owned purchases so that they arrive through purchaseLiveData, and it also reports the
        // pending-purchase message.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Log.e(LOG_TAG, "Purchase success: ${purchases?.size}")

                purchases?.let { p ->
                    purchaseLiveData.postValue(p)
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                cancelLiveData.postValue(true)
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.w(LOG_TAG, billingResult.debugMessage)
                queryPurchasesAsync()
                errorLiveData.postValue(BillingError(R.string.billing_you_have_pending))
            }
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                connectToPlayBillingService()
            }
            else -> {
                Log.i(LOG_TAG, "onPurchasesUpdated error: Code: ${billingResult.responseCode}, Message: ${billingResult.debugMessage}")
                errorLiveData.postValue(
                    BillingError(if (billingResult.debugMessage.isEmpty()) {
                        App.getStr(R.string.error_message) + " Code: ${billingResult.responseCode}"
                    } else {
                        "Error: ${billingResult.debugMessage}. Code: ${billingResult.responseCode}"
                    })
                )
            }
        }
    }

    /**
     * Consumes the purchase and returns its purchase token.
     */
    suspend fun consume(purchase: Purchase): String {
        Log.w(LOG_TAG, "handleConsumablePurchasesAsync for $purchase")

        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        // Uses the suspend consumePurchase extension from the billing KTX library, so the caller
        // suspends until Play answers. Success needs both an OK code and a non-null token; any
        // other outcome throws a BillingError carrying the code and message.
        val result = playStoreBillingClient.consumePurchase(consumeParams)
        if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK && result.purchaseToken != null) {
            Log.w(LOG_TAG, "Successfully consumed: $purchase")
            return result.purchaseToken!!
        } else {
            Log.w(LOG_TAG, result.billingResult.debugMessage)
            throw BillingError("Error consuming product: result: ${result.billingResult.responseCode}; message: ${result.billingResult.debugMessage}")
        }
    }

    fun launchPurchase(
        activity: FragmentActivity,
        skuDetails: SkuDetails,
        payload: String,
    ) {
        Log.w(
            LOG_TAG,
            "launchBillingFlow: skuDetails: $skuDetails, payload: $payload"
        )

        // The same payload is set as both the account and the profile identifier on the flow. The
        // result arrives later through onPurchasesUpdated, not from this call.
        val purchaseParams = BillingFlowParams.newBuilder()
            .setObfuscatedAccountId(payload)
            .setObfuscatedProfileId(payload)
            .setSkuDetails(skuDetails)
            .build()
        playStoreBillingClient.launchBillingFlow(activity, purchaseParams)
    }

    /**
     * The query block is handed to the retry policy together with the client and this object.
     * Collecting into a HashSet drops duplicate purchases, and an empty list is still posted when
     * nothing is owned.
     */
    fun queryPurchasesAsync() = RetryPolicies.taskExecutionRetryPolicy(playStoreBillingClient, this) {
        Log.w(LOG_TAG, "queryPurchasesAsync called")
        val purchasesResult = HashSet<Purchase>()
        var result = playStoreBillingClient.queryPurchases(BillingClient.SkuType.INAPP)
        Log.w(LOG_TAG, "queryPurchasesAsync INAPP results: ${result.purchasesList}")
        result.purchasesList?.apply { purchasesResult.addAll(this) }

        purchaseLiveData.postValue(purchasesResult.toList())
    }

    /**
     * Suspends until the block passed to the retry policy runs and resumes the continuation with
     * the owned INAPP purchases. If that block never runs, the caller stays suspended until it is
     * cancelled.
     */
    suspend fun queryPurchases(): HashSet<Purchase> = suspendCancellableCoroutine { cont ->
        RetryPolicies.taskExecutionRetryPolicy(playStoreBillingClient, this) {
            Log.w(LOG_TAG, "queryPurchases called")
            val purchasesResult = HashSet<Purchase>()
            var result = playStoreBillingClient.queryPurchases(BillingClient.SkuType.INAPP)
            Log.w(LOG_TAG, "queryPurchases INAPP results: ${result.purchasesList}")
            result.purchasesList?.apply { purchasesResult.addAll(this) }
            cont.resume(purchasesResult)
        }
    }

    private fun querySkuDetailsAsync(
        @BillingClient.SkuType skuType: String,
        skuList: List<String>
    ) {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuList)
            .setType(skuType)
            .build()

        Log.w(LOG_TAG, "querySkuDetailsAsync for $skuType")

        val listener = SkuDetailsResponseListener { billingResult, skuDetailsList ->
            Log.w(
                LOG_TAG,
                "querySkuDetailsAsync result: ${billingResult.responseCode}, ${skuDetailsList?.size}"
            )
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // Each SkuDetails is written in its own IO coroutine, so the inserts run off
                    // the callback thread and finish in no fixed order. productsLiveData picks
                    // them up from the cache rather than from this list.
                    skuDetailsList?.forEach { run {
                        CoroutineScope(Job() + Dispatchers.IO).launch {
                            localCacheBillingClient.skuDetailsDao().insertOrUpdate(it)
                        }
                    } }
                }
                // A disconnect during this query only reconnects. The SKU query itself is reissued
                // by onBillingSetupFinished once the new connection succeeds.
                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                    Log.e(LOG_TAG, "SERVICE_DISCONNECTED")
                    connectToPlayBillingService()
                }
                else -> {
                    Log.e(LOG_TAG, billingResult.debugMessage)
                    errorLiveData.postValue(BillingError(billingResult.debugMessage))
                }
            }
        }

        playStoreBillingClient.querySkuDetailsAsync(params, listener)
    }

    /**
     * Only OK starts the SKU and purchase queries. BILLING_UNAVAILABLE and every other unlisted
     * code post the raw debug message as an error.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Log.w(LOG_TAG, "onBillingSetupFinished successfully")
                querySkuDetailsAsync(BillingClient.SkuType.INAPP, INAPP_SKUS)
                queryPurchasesAsync()
            }
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                connectToPlayBillingService()
            }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                Log.w(LOG_TAG, billingResult.debugMessage)
                errorLiveData.postValue(BillingError(billingResult.debugMessage))
            }
            else -> {
                Log.w(
                    LOG_TAG,
                    "Error. Code: ${billingResult.responseCode}, ${billingResult.debugMessage}"
                )
                errorLiveData.postValue(BillingError(billingResult.debugMessage))
            }
        }
    }

    /**
     * Method to start the connection to the billing client.
     * Note: start connection must be called before any operations on the Billing Client
     */
    private fun startDataSourceConnections() {
        Log.w(LOG_TAG, "startDataSourceConnections")
        // The billing library requires enablePendingPurchases before build(). setListener(this)
        // routes every purchase update to onPurchasesUpdated.
        playStoreBillingClient = BillingClient.newBuilder(application.applicationContext)
            .enablePendingPurchases()
            .setListener(this)
            .build()

        // Assigning the cache here means productsLiveData's lazy initializer normally finds it
        // already set.
        localCacheBillingClient = LocalBillingDb.getInstance(application)
        connectToPlayBillingService()
    }

    /**
     * Connects to the Play Store Billing service. This kicks off a chain of callbacks that can
     * include asynchronously querying for things including: SKUDetails, Purchases & Responses to
     * purchases.
     */
    internal fun connectToPlayBillingService(): Boolean {
        Log.w(LOG_TAG, "connectToPlayBillingService")
        // Returns true only when a new connection attempt was started; a client that is already
        // ready is left untouched and false is returned.
        if (!playStoreBillingClient.isReady) {
            playStoreBillingClient.startConnection(this)
            return true
        }
        return false
    }

    /**
     * Closes the connection to the billing client.
     */
    private fun endDataSourceConnections() {
        playStoreBillingClient.endConnection()
        Log.w(LOG_TAG, "endDataSourceConnections")
    }

    /**
     * Reconnects immediately on every disconnect, with no delay and no limit on attempts.
     */
    override fun onBillingServiceDisconnected() {
        Log.w(LOG_TAG, "onBillingServiceDisconnected")
        connectToPlayBillingService()
    }

    /**
     * Only ends the client connection; the companion still holds this instance, so getInstance
     * keeps returning this same object afterwards.
     */
    fun onDestroy() {
        endDataSourceConnections()
    }

}
