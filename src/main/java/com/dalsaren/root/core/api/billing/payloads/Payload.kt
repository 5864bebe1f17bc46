package com.dalsaren.root.core.api.billing.payloads

import android.util.Log

import com.android.billingclient.api.Purchase
import com.dalsaren.root.core.user.UserSession
import com.dalsaren.root.models.MediaSize
import com.dalsaren.root.models.MediaSizeInfo
import com.dalsaren.root.models.MediaType

import org.json.JSONException

data class Payload(val mediaId: Long, val size: MediaSize, val mediaType: MediaType) {

    val license: String = if(size == MediaSize.el0) MediaSizeInfo.EXTENDED_LICENSE else MediaSizeInfo.STANDARD_LICENSE

    fun toPayload(): String {
             // Uses enum ordinals, so reordering the MediaSize or MediaType constants changes how
             // stored strings decode; for example, id 42 with size ordinal 3 and type ordinal 0
             // gives 42_3_0.
             return "${mediaId}_${size.ordinal}_${mediaType.ordinal}"
    }

    // Payloads are equal when license, size and media type match; the media id is not compared
    override fun equals(other: Any?): Boolean {
        return other is Payload && license == other.license && size == other.size && mediaType == other.mediaType
    }

    companion object {
        private val regex = Regex("(.+)_(.+)_(.+)")
        fun fromPayload(payload: String?): Payload?{
            if (!isPayload(payload)) return null
            // The regex only ensures at least two underscores. Parts beyond the third are dropped,
            // and a non-numeric part or an out-of-range ordinal throws instead of returning null.
            val (mId, ms, mt) = payload!!.split("_")
            return Payload(mId.toLong(), MediaSize.values()[ms.toInt()], MediaType.values()[mt.toInt()])
        }

        fun isPayload(string: String?): Boolean{
            return string != null && string.matches(regex)
        }

        @Throws(JSONException::class)
        fun getPayload(purchase: Purchase) : Payload?{
            Log.e("newPayload", "${purchase.accountIdentifiers?.obfuscatedProfileId}")
            Log.e("oldPayload", "${purchase.developerPayload}")
            return if(isPayload(purchase.accountIdentifiers?.obfuscatedProfileId)) {
                Payload.fromPayload(purchase.accountIdentifiers?.obfuscatedProfileId)
            }else if(OldPayload.isOldPayload(purchase.developerPayload)){
                OldPayload(purchase.developerPayload!!).toNewPayload(UserSession.getUserInfo().userid)
            }else null
        }
    }
}
