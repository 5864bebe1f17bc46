/*
 * Holds one on-demand download entry (product, subproduct, balance and expire). Realm stores these
 * entries, and Android can pass them between components as a Parcel. The empty constructor serves
 * Realm and plain creation. CREATOR rebuilds instances from a Parcel that writeToParcel filled.
 */
package com.dalsaren.root.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class OnDemandDownload implements Parcelable, RealmModel {
    private String product;
    /**
     * The subproduct is the Realm primary key, so each stored entry has a distinct subproduct.
     */
    @PrimaryKey
    private String subproduct;
    private long balance;
    private long expire;

    public OnDemandDownload() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing the order on one side
     * scrambles values; swapping the two longs, for instance, would swap balance and expire.
     */
    protected OnDemandDownload(Parcel in) {
        product = in.readString();
        subproduct = in.readString();
        balance = in.readLong();
        expire = in.readLong();
    }

    public static final Creator<OnDemandDownload> CREATOR = new Creator<OnDemandDownload>() {
        @Override
        public OnDemandDownload createFromParcel(Parcel in) {
            return new OnDemandDownload(in);
        }

        @Override
        public OnDemandDownload[] newArray(int size) {
            return new OnDemandDownload[size];
        }
    };

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getSubproduct() {
        return subproduct;
    }

    public void setSubproduct(String subproduct) {
        this.subproduct = subproduct;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(product);
        dest.writeString(subproduct);
        dest.writeLong(balance);
        dest.writeLong(expire);
    }
}
