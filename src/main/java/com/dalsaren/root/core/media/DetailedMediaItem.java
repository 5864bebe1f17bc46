/*
 * Full media item that adds size info, purchase transactions, tags and maps of related items. The
 * helpers read and record a license id per media size, and addTransaction also attaches the
 * transaction to the matching size entry.
 */
package com.dalsaren.root.core.media;

import com.dalsaren.root.models.MediaSize;
import com.dalsaren.root.models.MediaSizeInfo;
import com.dalsaren.root.models.Transaction;
import com.dalsaren.root.utils.ListUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *
 * Represents Deposit{@link MediaItem} with all fields set
 */
public class DetailedMediaItem extends ExtendedMediaItem {

    public Map<MediaSize, MediaSizeInfo> sizes;

    public List<Transaction> transactions;

    public List<String> tags;

    @SerializedName("same_model")
    public Map<Long, BaseMediaItem> sameModel;

    public Map<Long, BaseMediaItem> similar;

    public Map<Long, BaseMediaItem> series;

    /**
     * Only the blocked status makes an item unavailable, so a null status counts as available.
     */
    public boolean isAvailable() {
        return status != Status.blocked;
    }

    /**
     * Returns the license id of the first non-null transaction for the size, or -1 when there is
     * no list or no match; with one size-S transaction holding license 7, asking for size M gives
     * -1.
     */
    public long getLicenseForSize(MediaSize size) {
        if (transactions == null) {
            return -1;
        }
        for (Transaction transaction : transactions) {
            if (transaction != null && transaction.size == size) {
                return transaction.licenseId;
            }
        }
        return -1;
    }

    public void addTransaction(Transaction transaction) {
        if (transactions != null) {
            // Keeps one transaction per size: an existing one takes the new license id in place,
            // otherwise the transaction is appended.
            Transaction presentTransaction = ListUtils.findFirst(transactions, t -> t.size == transaction.size);
            if (presentTransaction != null) {
                presentTransaction.licenseId = transaction.licenseId;
            } else {
                transactions.add(transaction);
            }
        } else {
            transactions = new ArrayList<>();
            transactions.add(transaction);
        }

        // sizes must be non-null here, or this throws NullPointerException.
        MediaSizeInfo sizeInfo = sizes.get(transaction.size);
        if (sizeInfo != null) {
            sizeInfo.transaction = transaction;
        }
    }
}
