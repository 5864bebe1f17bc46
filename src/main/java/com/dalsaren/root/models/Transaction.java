/*
 * Pairs a license id with a media size; Gson maps them to the JSON keys license_id and option, and
 * the class is Serializable.
 */
package com.dalsaren.root.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Transaction implements Serializable {

    @SerializedName("license_id") public long licenseId;
    @SerializedName("option") public MediaSize size;

    public Transaction(long licenseId, MediaSize mediaSize) {
        this.licenseId = licenseId;
        this.size = mediaSize;
    }
}
