/*
 * Data holder for SKU details plus a purchasability flag; only sku and originalJson are non-null.
 */
package com.dalsaren.root.core.api.billing.localdb

data class AugmentedSkuDetails(
        val canPurchase : Boolean,
        val sku: String,
        val type: String?,
        val price: String?,
        val title: String?,
        val description: String?,
        val originalJson: String
)
