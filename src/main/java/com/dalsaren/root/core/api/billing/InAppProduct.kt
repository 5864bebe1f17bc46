package com.dalsaren.root.core.api.billing

import com.dalsaren.root.models.MediaSize
import com.dalsaren.root.models.MediaType

/**
 * Play in-app products, one per download size. Vector items bought in a photo size use the photo
 * product of that size.
 */
enum class InAppProduct(val id: String, private val size: MediaSize) {
    /**
     * id is the Play product id. size ties each product to exactly one MediaSize.
     */
    IMAGE_XS("image_xs", MediaSize.xs),
    IMAGE_S("image_s", MediaSize.s),
    IMAGE_M("image_m", MediaSize.m),
    IMAGE_L("image_l", MediaSize.l),
    IMAGE_XL("image_xl", MediaSize.xl),
    IMAGE_XXL("image_xxl", MediaSize.xxl),
    VECTOR("vector", MediaSize.vect),
    EXTENDED_LICENSE("extended_license", MediaSize.el0),
    VIDEO_SMALL_WEB("video_smallweb", MediaSize.smallweb),
    VIDEO_BIG_WEB("video_bigweb", MediaSize.bigweb),
    VIDEO_HD720("video_hd720", MediaSize.hd720),
    VIDEO_HD1080("video_hd1080", MediaSize.hd1080),
    VIDEO_4K("video_4k", MediaSize.v4k);

    companion object {
        @JvmStatic
        fun getPlayProductByDepositProduct(size: MediaSize, type: MediaType): InAppProduct {
            // Each size appears once above, so the match is unique. A size with no constant throws
            // NoSuchElementException.
            return values().first { it.size == size }
        }
    }
}
