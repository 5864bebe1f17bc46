/*
 * Drives the purchase screen for one media item: it reloads the item, loads the user's plans into
 * the payment-type adapter, prices the selected size under the selected plan, and runs a purchase
 * either through the server or through in-app billing. The selected size and plan are not kept in
 * the view model; they are read from and written to the session's user properties, with separate
 * slots for video and for every other media type. Refresh runs once at creation and again on each
 * online event from NetworkReceiver: it reloads the item, rechecks existing in-app purchases, then
 * reloads plans, which re-renders the price. A receipt passes from updateWebReceipt through
 * processPurchasedItem, which records the transaction, syncs and reloads plans, before it is
 * posted to onPurchase. SKU details delivered by the billing API are cached for both in-app
 * pricing and launching the purchase flow.
 */
package com.dalsaren.root.view.fragments.gallery

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.BaseAdapter
import androidx.databinding.Bindable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.dalsaren.root.App.Companion.getStr
import com.dalsaren.root.R
import com.dalsaren.root.arch.base.viewmodels.CoreViewModel
import com.dalsaren.root.core.api.NetworkApi
import com.dalsaren.root.core.api.billing.BillingApi
import com.dalsaren.root.core.api.billing.InAppProduct
import com.dalsaren.root.core.api.billing.PurchaseReceipt
import com.dalsaren.root.core.api.billing.payloads.Payload
import com.dalsaren.root.core.api.billing.repo.BillingError
import com.dalsaren.root.core.media.DetailedMediaItem
import com.dalsaren.root.core.user.UserSession
import com.dalsaren.root.custom.SimpleOnItemSelectedListener
import com.dalsaren.root.models.MediaSize
import com.dalsaren.root.models.MediaSizeInfo
import com.dalsaren.root.models.MediaType
import com.dalsaren.root.models.Transaction
import com.dalsaren.root.models.plans.Plan
import com.dalsaren.root.network.NetworkReceiver
import com.dalsaren.root.rx.Actions
import com.dalsaren.root.rx.Rx
import com.dalsaren.root.utils.ListUtils
import com.dalsaren.root.utils.livedata.SingleLiveEvent
import com.dalsaren.root.view.adapters.SizesSpinnerAdapter
import com.dalsaren.root.view.gallery.PaymentTypesSpinnerAdapter
import com.dalsaren.root.view.plans.PlanModel
import com.dalsaren.root.viewmodel.mediaDetails.SizeVM
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * mediaItem is replaced twice after construction: by the copy in saved state during init, and by
 * the server copy whenever refresh succeeds.
 */
class BuyScreenVM(
    val state: SavedStateHandle,
    var mediaItem: DetailedMediaItem
) : CoreViewModel() {
    val LOG_TAG = BuyScreenVM::class.java.name

    private val networkApi: NetworkApi
        get() = coreapi.networkApi

    private val billingApi: BillingApi
        get() = coreapi.billingApi

    val loading = MutableLiveData<Boolean>()
    val purchasing = MutableLiveData<Boolean>()

    /**
     * Property initializers run before the init block, so this adapter is built from the
     * constructor's mediaItem, not from the copy restored from saved state.
     */
    val paymentTypesAdapter = PaymentTypesSpinnerAdapter(mediaItem, getSelectedSize())
    /**
     * Entries are only appended and never removed; every lookup takes the first match by sku.
     */
    private val skuDetails: MutableList<SkuDetails> = mutableListOf()

    private val onMediaItem =
        MutableLiveData<DetailedMediaItem>()
    val free = MutableLiveData<Boolean>()

    val buyButtonText = MutableLiveData<String>()
    val priceText = MutableLiveData<String>()

    private val webPurchaseLiveData = MutableLiveData<PurchaseReceipt>()
    /**
     * Error and cancel events come from the billing API's shared live data, while successful
     * receipts come from this view model's own live data.
     */
    val onError: SingleLiveEvent<BillingError> get() = billingApi.errorLiveData
    val onPurchase: MutableLiveData<PurchaseReceipt> get() = webPurchaseLiveData
    val onCancel: SingleLiveEvent<Boolean> get() = billingApi.cancelLiveData

    val buyMoreUrlObservable: Observable<String>
        get() = coreapi.buyMoreUrl.compose(Rx.applyDebounceOnMainThread(100))

    /**
     * A null list changes nothing; an empty list turns in-app payment off in the adapter; a
     * non-empty list turns it on and is appended to the cache.
     */
    private val queryProductsObserver = Observer<List<SkuDetails>> { skus ->
        if (skus != null) {
            paymentTypesAdapter.isInAppEnabled = skus.isNotEmpty()
            if (skus.isNotEmpty()) {
                this.skuDetails.addAll(skus)
            }
        }
    }

    private var buyJob: Job? = null

    private val disposable = CompositeDisposable()

    private var sizesAdapter: SizesSpinnerAdapter

    /**
     * Computed only once at the end of init, while plans are still loading, so an unknown or
     * missing plan id is coerced to position 0.
     */
    @get:Bindable
    val planSelection: Int


    /**
     * The observer was added with observeForever, which has no lifecycle, so it must be removed
     * here or the billing API would keep a reference to this view model.
     */
    override fun onCleared() {
        super.onCleared()
        billingApi.productsLiveData.removeObserver(queryProductsObserver)
        disposable.dispose()
    }


    /**
     * The saved-state copy is applied first so the sizes adapter and the first refresh use the
     * restored item.
     */
    init {
        state.get<DetailedMediaItem>("media_data")?.let {
            mediaItem = it
        }

        // Fire-and-forget plan sync; errors go to Actions.base().
        coreapi.syncPlans<Any>().subscribe(Actions.base())
        sizesAdapter = SizesSpinnerAdapter(mediaItem)
        billingApi.productsLiveData.observeForever(queryProductsObserver)

        refresh()

        // Reloads on every online event; the subscription is released by disposable.dispose() in
        // onCleared.
        disposable.add(
            NetworkReceiver.becomeOnline()
                .subscribe({refresh()}, STACK_TRACE_PRINTER)

        )
        planSelection =
            paymentTypesAdapter.positionOfPlanId(selectedPlan?.id ?: 0).coerceAtLeast(0)
    }

    /**
     * The transaction is added and the price updated only when the receipt belongs to the
     * displayed item, but sync and the plan reload run for any receipt.
     */
    suspend fun processPurchasedItem(receipt: PurchaseReceipt) {
        Log.e(LOG_TAG, "Process Purchase item: $receipt")
        if (receipt.mediaId == mediaItem.id) {
            mediaItem.addTransaction(Transaction(receipt.licenseId, receipt.mediaSize))
            onMediaItem.postValue(mediaItem)
            updatePrice()
        }
        Log.e(LOG_TAG, "Process Purchase item: done, sync")
        sync()
        updatePlans()
    }

    /**
     * Fetches a fresh copy of the item on IO, blocking until it arrives, and asks it for a license
     * for the selected size; -1 means none. A license found is treated as a completed purchase,
     * and true tells buy to stop. The fresh copy is not stored in mediaItem.
     */
    suspend fun assertLicense(item: DetailedMediaItem) = withContext(Dispatchers.IO) {
        Log.e(LOG_TAG, "Checking license")
        val updatedItem: DetailedMediaItem =
            coreapi.getDetailedMediaData(item.id, false).blockingFirst()
        val licenseIdForSize: Long = updatedItem.getLicenseForSize(getSelectedSize())
        Log.e(LOG_TAG, "Founded license: $licenseIdForSize")
        if (licenseIdForSize != -1L) {
            updateWebReceipt(
                PurchaseReceipt(
                    updatedItem.id,
                    getSelectedSize(),
                    updatedItem.type,
                    licenseIdForSize
                )
            )
            return@withContext true
        }
        return@withContext false
    }

    /**
     * onPurchase is posted only after processing, including the plan reload, has finished.
     */
    suspend fun updateWebReceipt(receipt: PurchaseReceipt) {
        processPurchasedItem(receipt)
        webPurchaseLiveData.postValue(receipt)
    }

    /**
     * Checks run in order and the first failure throws. Example: a credits plan with balance 3 and
     * a size costing 5 credits fails the second check; with balance 0 on a paid item, any plan
     * type fails the last check.
     */
    private fun assertCanBuy(plan: Plan, size: MediaSize) {
        if ((plan.type == Plan.Type.bonus || plan.type == Plan.Type.ondemand)
            &&
            plan.balance <= 0
        ) {
            throw BillingError(R.string.details_not_enough_bonus)
        }
        if (plan.type == Plan.Type.credits
            &&
            mediaItem.sizes[size] != null && plan.balance < mediaItem.sizes[size]!!.credits
        ) {
            throw BillingError(R.string.not_enough_credits_message)
        }
        if (plan.type == Plan.Type.subscription && size == MediaSize.el0) {
            throw BillingError(R.string.extended_license_buy_error)
        }
        if (!mediaItem.isFreeItem
            &&
            plan.balance <= 0
        ) {
            throw BillingError(R.string.details_reach_of_daily_limit_message)
        }
    }

    /**
     * Throws BillingError for every refusal, so callers must catch it. Order: login, existing
     * license, plan, then server purchase or in-app purchase. The in-app branch returns once
     * launchPurchase is called; its outcome arrives later through the billing API's live data, not
     * through this call.
     */
    suspend fun buy(activity: FragmentActivity) = withContext(Dispatchers.IO) {
        Log.e(BuyScreenVM::class.java.name, "Buy, Buying")
        if (!UserSession.isLoggedIn()) {
            throw BillingError(R.string.error_login_failed)
        }

        if (assertLicense(mediaItem)) return@withContext

        val plan =
            selectedPlan ?: throw BillingError("Selected plan is empty")

        if (plan.type != Plan.Type.inapp) {
            assertCanBuy(plan, getSelectedSize())
            val receipt = coreapi.buyMedia(mediaItem, getSelectedSize(), plan).blockingFirst()
            updateWebReceipt(PurchaseReceipt(receipt, mediaItem, getSelectedSize()))
        } else {
            val product =
                InAppProduct.getPlayProductByDepositProduct(getSelectedSize(), mediaItem.type)
            // first check in purchased products
            val purchase = billingApi.queryPurchases().firstOrNull { it.sku == product.id }
            Log.e(LOG_TAG, "Inapp find purchase first: $purchase")
            purchase?.let {
                purchasing.postValue(true)
                if (it.purchaseState != Purchase.PurchaseState.PURCHASED) {
                    throw BillingError(R.string.billing_you_have_pending)
                }
                return@withContext
            }
            val payload =
                Payload(mediaItem.id, getSelectedSize(), mediaItem.type).toPayload()
            val skuDetail =
                skuDetails.firstOrNull { it.sku == product.id } ?: throw BillingError("Product not found")
            billingApi.launchPurchase(activity, skuDetail, payload)
        }
    }

    /**
     * Empty plan emissions are filtered out, an error is retried up to three times, and the result
     * is applied on the main thread because setPlans notifies the adapter. Failures are only
     * printed, and loading is posted false on both paths.
     */
    suspend fun updatePlans() {
        loading.postValue(true)
        try {
            val plans = withContext(Dispatchers.IO) {
                val response: Collection<Plan> =
                    coreapi.getNetworkPlans()
                        .filter{it.isNotEmpty()}
                        .retry(3)
                        .blockingFirst()
                response
            }
            withContext(Dispatchers.Main) {
                setPlans(plans)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            loading.postValue(false)
        }
        loading.postValue(false)
    }

    /**
     * Neither sync is awaited and the returned disposables are not kept; the try blocks only catch
     * exceptions thrown while subscribing.
     */
    suspend fun sync() = withContext(Dispatchers.IO) {
        try {
            coreapi.syncPurchases<Any>()
                .retryWhen { NetworkReceiver.becomeOnline() }
                .subscribe({}, STACK_TRACE_PRINTER)
        } catch (e: Exception) {

        }
        try {
            coreapi.syncPlans<Any>()
                .retryWhen { NetworkReceiver.becomeOnline() }
                .subscribe({}, STACK_TRACE_PRINTER)
        } catch (e: Exception) {
        }
    }

    /**
     * Every plan is wrapped as an unselected PlanModel and replaces the adapter's items; this must
     * run on the main thread because of notifyDataSetChanged.
     */
    private fun setPlans(plans: Collection<Plan>) {
        for (plan in plans) {
            Log.e(LOG_TAG, "Updated plan: $plan")
        }
        val planModels: MutableList<PlanModel> = ArrayList()
        ListUtils.forEach(plans, Consumer { plan: Plan ->
            planModels.add(
                PlanModel(
                    plan,
                    false
                )
            )
        })
        paymentTypesAdapter.setItems(planModels)
        paymentTypesAdapter.invalidateFilters()
        paymentTypesAdapter.notifyDataSetChanged()
        updatePrice()
    }

    /**
     * A stored v4k size is shown at the hd1080 position; a size not found in the adapter falls
     * back to position 0.
     */
    @get:Bindable
    val sizeSelection: Int
        get() {
            val pos: Int = if (getSelectedSize().ordinal == MediaSize.v4k.ordinal) {
                sizesAdapter.positionOf(MediaSize.hd1080)
            } else {
                sizesAdapter.positionOf(getSelectedSize())
            }
            return pos.coerceAtLeast(0)
        }

    /**
     * Posts three values. The button reads "redownload" when the selected size already has a
     * transaction. The price is the free label for free items or owned sizes, a loading label
     * while no plan is selected, the store price for in-app plans (empty until SKU details
     * arrive), and otherwise the plan-based text. A missing size entry stops after the button
     * text.
     */
    private fun updatePrice() {
        free.postValue(mediaItem.isFreeItem)
        val download = if (mediaItem.sizes[this.getSelectedSize()]?.transaction != null) {
            getStr(R.string.downloads_file_redownload)
        } else null
        buyButtonText.postValue(
            download ?: getStr(R.string.details_download)
        )
        if (mediaItem.isFreeItem) {
            priceText.postValue(getStr(R.string.download_button_free_price))
        } else {
            var sizeInfo = mediaItem.sizes[getSelectedSize()] ?: return
            if (selectedPlan != null) {
                if (sizeInfo.transaction != null) {
                    priceText.postValue(getStr(R.string.download_button_free_price))
                } else {
                    if (selectedPlan?.type == Plan.Type.inapp) {
                        val product = InAppProduct.getPlayProductByDepositProduct(
                            getSelectedSize(),
                            mediaItem.type
                        )
                        skuDetails.firstOrNull { it.sku ==  product.id }?.let { skuDetail->
                            priceText.postValue(skuDetail.price)
                        } ?: priceText.postValue("")
                    } else {
                        priceText.postValue(getPriceText(sizeInfo))
                    }
                }
            } else {
                priceText.postValue(getStr(R.string.loading))
            }
        }
    }

    fun onMediaItem(): LiveData<DetailedMediaItem> {
        return onMediaItem
    }

    fun getSizesAdapter(): BaseAdapter {
        return sizesAdapter
    }

    fun getSizeSelectListener(): AdapterView.OnItemSelectedListener {
        return object : SimpleOnItemSelectedListener() {
            override fun onItemSelected(adapterView: AdapterView<*>?, v: View?, pos: Int, id: Long) {
                adapterView?.let {
                    val sizeVM = it.getItemAtPosition(pos) as SizeVM
                    setSelectedSize(sizeVM.mediaSize)
                }
            }
        }
    }

    fun getPaymentTypeSelectListener(): AdapterView.OnItemSelectedListener {
        return object : SimpleOnItemSelectedListener() {
            override fun onItemSelected(adapterView: AdapterView<*>?, v: View?, pos: Int, id: Long) {
                adapterView?.let {
                    val planModel = it.getItemAtPosition(pos) as PlanModel
                    setSelectedPlan(planModel.plan)
                }

            }
        }
    }

    /**
     * Example: value 1 uses the singular string; value 3 turns every "0" in the plural template
     * into "3".
     */
    private fun createPriceString(value: Int): String {
        return if (value == 1) {
            getStr(R.string.details_price_1_download_short)
        } else {
            getStr(R.string.details_price_0_download_short)
                .replace("0", value.toString())
        }
    }

    /**
     * Callers must pass non-null sizeInfo for credits, ondemand and subscription plans, or the !!
     * throws. A bonus plan is always priced as one download, and in-app or no plan yields an empty
     * string.
     */
    private fun getPriceText(sizeInfo: MediaSizeInfo?): String {
        when (selectedPlan?.type) {
            Plan.Type.credits -> return getStr(
                R.string.price_for_this_file_in_credits_short,
                sizeInfo!!.credits.toInt()
            )
            Plan.Type.ondemand -> return createPriceString(sizeInfo!!.ondemand)
            Plan.Type.bonus -> return createPriceString(1)
            Plan.Type.subscription -> return createPriceString(sizeInfo!!.subscription)
            else -> {}
        }
        return ""
    }

    /**
     * Any non-video type uses the image slot; defaults are s for images and smallweb for video.
     */
    private fun getSelectedSize(): MediaSize {
        val settings = UserSession.getUserInfo().userProperties
        return if (mediaItem.type != MediaType.video) {
            settings.lastSelectedImageSize ?: MediaSize.s
        } else {
            settings.lastSelectedVideoSize ?: MediaSize.smallweb
        }
    }

    /**
     * The adapter's size is refreshed first, then the price and purchasing flag are recomputed in
     * viewModelScope.
     */
    private fun setSelectedSize(value: MediaSize) {
        val settings = UserSession.getUserInfo().userProperties
        if (mediaItem.type != MediaType.video) {
            settings.lastSelectedImageSize = value
        } else {
            settings.lastSelectedVideoSize = value
        }
        paymentTypesAdapter.selectedSize = getSelectedSize()
        viewModelScope.launch {
            updatePrice()
            updatePurchasingButton()
        }

    }

    /**
     * A free item always gets a zero-balance credits plan, without reading the adapter. Otherwise
     * the stored plan id is looked up in the adapter; an unknown id falls back to the first plan,
     * and an empty adapter gives null.
     */
    private val selectedPlan: Plan?
        get() {
            if ( mediaItem.isFreeItem ) {
                return Plan.asCredits(0.0, 0)
            }
            val settings = UserSession.getUserInfo().userProperties
            val planId = if (mediaItem.type != MediaType.video
            ) settings.lastSelectedImagePlan else settings.lastSelectedVideoPlan
            val planPosition =
                paymentTypesAdapter.positionOfPlanId(planId).coerceAtLeast(0)

            return if (!paymentTypesAdapter.isEmpty) {
                (paymentTypesAdapter.getItem(planPosition) as PlanModel).plan
            } else {
                null
            }
        }

    /**
     * A null plan is not stored but still triggers a price update; the purchasing flag is
     * rechecked only for in-app plans.
     */
    private fun setSelectedPlan(value: Plan?) {
        val settings = UserSession.getUserInfo().userProperties
        if (value != null) {
            if (mediaItem.type != MediaType.video) {
                settings.lastSelectedImagePlan = value.id
            } else {
                settings.lastSelectedVideoPlan = value.id
            }
        }

        viewModelScope.launch {
            updatePrice()
            if (value?.type == Plan.Type.inapp)
                updatePurchasingButton()
        }
    }

    /**
     * Must be called by the host for init to find the item again after process recreation.
     */
    fun saveData() {
        state.set("media_data", mediaItem)
    }

    /**
     * If the reload fails, loading stays true until updatePlans posts false, and purchasing is
     * reset only on success. updatePurchasingButton and updatePlans run one after the other in the
     * same coroutine, after the reload.
     */
    fun refresh() {
        Log.e(LOG_TAG, "Refresh calling")
        // load detailed media item
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                Log.e(LOG_TAG, "loading")
                loading.postValue(true)
                try {
                    mediaItem = coreapi.getDetailedMediaData(mediaItem.id,false).blockingFirst()

                    loading.postValue(false)
                    purchasing.postValue(false)
                } catch (e: Exception) {
                    Log.e(LOG_TAG, "refresh error", e)
                }
                Log.e(LOG_TAG, "end loading")
            }
            updatePurchasingButton()
            updatePlans()
        }
    }


    /**
     * purchasing becomes true when any purchase returned by the billing API has the SKU for the
     * current size and media type.
     */
    suspend fun updatePurchasingButton()  =
        withContext(Dispatchers.IO)  {
            val sku =
                InAppProduct.getPlayProductByDepositProduct(getSelectedSize(), mediaItem.type).id
            Log.e(LOG_TAG, "purchases: ${billingApi.queryPurchases().size}")
            val purchase = billingApi.queryPurchases().firstOrNull { it ->
                Log.e(LOG_TAG, "first or null: ${it.sku} x $sku")
                it.sku == sku
            }
            purchasing.postValue(purchase != null)
        }

    /**
     * Ignores modelClass and always builds a BuyScreenVM; the given mediaItem is only the starting
     * value, since the saved-state copy replaces it in init.
     */
    class BuyScreenVmFactory(
        private val owner: SavedStateRegistryOwner,
        private val mediaItem: DetailedMediaItem
    ) :
        AbstractSavedStateViewModelFactory(owner, null) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            state: SavedStateHandle
        ): T {
            return BuyScreenVM(state, mediaItem) as T
        }
    }
}
