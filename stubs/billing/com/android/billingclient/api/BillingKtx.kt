// Stand-in for Google Play Billing Library 3.x (billing-ktx): answers as an unpaid user, no network.
package com.android.billingclient.api

/**
 * Result of [consumePurchase]: the token when the purchase was owned and is now consumed.
 */
data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

/**
 * Consumes an owned purchase; a token the client does not own answers ITEM_NOT_OWNED (8).
 */
suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult {
    return if (BillingClient.consume(params.purchaseToken)) {
        ConsumeResult(BillingResult(BillingClient.BillingResponseCode.OK, ""), params.purchaseToken)
    } else {
        ConsumeResult(BillingResult(8, "Item not owned"), null)
    }
}
