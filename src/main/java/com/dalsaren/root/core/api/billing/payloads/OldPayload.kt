/*
 * Reads a legacy JSON purchase payload into typed fields and converts it to a Payload with the
 * same media id, size and type. Each field falls back to a default when its key is missing.
 */
package com.dalsaren.root.core.api.billing.payloads

import com.dalsaren.root.models.MediaSize
import com.dalsaren.root.models.MediaType

import org.json.JSONException
import org.json.JSONObject

internal data class OldPayload(val json: JSONObject) {
    val price:Double = json.optDouble(PAYLOAD_DP_ITEM_PRICE, 0.0)
    /**
     * valueOf throws IllegalArgumentException when the stored name matches no MediaType constant;
     * only a missing key falls back to image.
     */
    val mediaType: MediaType = MediaType.valueOf(json.optString(PAYLOAD_DP_ITYPE, MediaType.image.name))
    val mediaId = json.optLong(PAYLOAD_DP_MEDIA_ITEM_ID, -1)
    val mediaSize: MediaSize = MediaSize.find(json.optString(PAYLOAD_DP_MEDIA_SIZE, MediaSize.l.name))
    val mediaLicense: String = json.optString(PAYLOAD_DP_LICENSE)

    @Throws(JSONException::class)
    constructor(payload: String) : this(JSONObject(payload))

    override fun toString(): String {
        return "PurchaseInfo(price: $price, mediaType: $mediaType, mediaId=$mediaId, mediaSize=$mediaSize, mediaLicense=$mediaLicense)"
    }

    private val anonymous = "anonymous"

    fun toNewPayload(userId: String? = anonymous): Payload {
        return Payload(mediaId,mediaSize, mediaType)
    }

    companion object {
        /**
         * Checks only by substring search on the raw string, without parsing it, so a string that
         * passes here can still fail in the String constructor with JSONException.
         */
        fun isOldPayload(payload: String?): Boolean {
            return !payload.isNullOrEmpty()
                    && payload.contains(PAYLOAD_DP_LICENSE)
                    && payload.contains(PAYLOAD_DP_ITYPE)
                    && payload.contains(PAYLOAD_DP_MEDIA_ITEM_ID)
                    && payload.contains(PAYLOAD_DP_MEDIA_SIZE)
                    && payload.contains(PAYLOAD_DP_ITEM_PRICE)
        }
    }
}
