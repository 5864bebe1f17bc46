/*
 * Keeps the Play SKU details in memory for the whole process and publishes them as LiveData.
 * getInstance creates the single LocalBillingDb lazily with double-checked locking, and its one
 * SkuDetailsDao stores rows by sku in first-insert order; each insertOrUpdate posts the full row
 * list to observers.
 */
package com.dalsaren.root.core.api.billing.localdb

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.SkuDetails

/**
 * Process-wide cache of the Play SKU details, keyed by sku; observers see the whole list after
 * each change.
 */
class LocalBillingDb private constructor() {

    private val skuDetailsDao = SkuDetailsDao()

    fun skuDetailsDao(): SkuDetailsDao = skuDetailsDao

    class SkuDetailsDao {
        private val rows = LinkedHashMap<String, AugmentedSkuDetails>()
        private val inappSkuDetails = MutableLiveData<List<AugmentedSkuDetails>>()

        fun getInappSkuDetails(): LiveData<List<AugmentedSkuDetails>> = inappSkuDetails

        @Synchronized
        fun insertOrUpdate(skuDetails: SkuDetails) {
            // A sku already cached keeps its canPurchase flag.
            val canPurchase = rows[skuDetails.sku]?.canPurchase ?: true
            rows[skuDetails.sku] = AugmentedSkuDetails(canPurchase, skuDetails.sku, null,
                skuDetails.price, null, null, skuDetails.originalJson)
            // A fresh ArrayList is posted each time, so observers get a snapshot rather than the
            // live map. postValue allows inserts from any thread.
            inappSkuDetails.postValue(ArrayList(rows.values))
        }
    }

    companion object {
        @Volatile
        private var instance: LocalBillingDb? = null

        @JvmStatic
        fun getInstance(application: Application): LocalBillingDb =
            instance ?: synchronized(this) {
                // The second check inside the lock keeps two racing first calls from creating two
                // instances.
                instance ?: LocalBillingDb().also { instance = it }
            }
    }
}
