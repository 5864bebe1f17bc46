@file:JvmName("DownloadUtils")

package com.dalsaren.root.utils

import android.content.Context
import com.dalsaren.root.models.MediaSize
import com.dalsaren.root.models.MediaType
import com.dalsaren.root.services.Downloader

/**
 * File name of a download, e.g. "12345_xl.jpg"; the extension follows MediaType.getExtension.
 */
fun createFileName(mediaId: Long, size: MediaSize, type: MediaType): String {
    // The size is passed to getExtension as well, so one media type may get a different extension
    // for each size.
    return "${mediaId}_${size.depoSizeName}.${type.getExtension(size)}"
}

/**
 * Hands the link to the Downloader service; the context is only the caller's, the service uses the
 * application.
 */
fun downloadFile(context: Context, url: String, mediaId: Long, size: MediaSize, type: MediaType) {
    // The argument order differs from this function: the media id comes first, then the URL.
    Downloader.startDownload(mediaId, url, type, size)
}
