/*
 * Immutable record of a purchased media license, built from a web receipt plus either a payload or
 * a media item with a chosen size; the license id always comes from the receipt.
 */
package com.dalsaren.root.core.api.billing

import com.dalsaren.root.core.api.billing.payloads.Payload
import com.dalsaren.root.core.media.ExtendedMediaItem
import com.dalsaren.root.models.MediaSize
import com.dalsaren.root.models.MediaType
import com.dalsaren.root.network.response.WebPurchaseReceipt

data class PurchaseReceipt(
        val mediaId: Long,
        val mediaSize: MediaSize,
        val type: MediaType,
        val licenseId: Long
) {
    /**
     * Media id, size and type all come from the payload; only the license id is read from the
     * receipt.
     */
    constructor(receipt: WebPurchaseReceipt, payload: Payload) : this(
            payload.mediaId,
            payload.size,
            payload.mediaType,
            receipt.licenseId)

    /**
     * Size comes from the caller rather than the item; id and type come from the item.
     */
    constructor(receipt: WebPurchaseReceipt, extendedMediaItem: ExtendedMediaItem, mediaSize: MediaSize) : this(
            extendedMediaItem.id,
            mediaSize,
            extendedMediaItem.type,
            receipt.licenseId)

    override fun toString(): String {
        return "Purchase Receipt: mediaId=$mediaId, mediasize: $mediaSize, type=$type, license: $licenseId"
    }
}
