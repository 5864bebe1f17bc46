/*
 * JSON keys of the legacy payload, shared by OldPayload parsing and detection.
 */
@file:JvmName("OldPayloadKt")

package com.dalsaren.root.core.api.billing.payloads

const val PAYLOAD_DP_ITEM_PRICE = "price"

const val PAYLOAD_DP_ITYPE = "itype"

const val PAYLOAD_DP_MEDIA_ITEM_ID = "item_id"

const val PAYLOAD_DP_MEDIA_SIZE = "size"

const val PAYLOAD_DP_LICENSE = "license"
