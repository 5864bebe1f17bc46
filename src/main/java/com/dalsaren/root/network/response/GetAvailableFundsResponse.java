/*
 * Account funds snapshot that is passed between Android components as a Parcel. The Parcel
 * constructor and writeToParcel must use one field order, which is not the declaration order:
 * creditsExpire follows creditsAvailable. Both lists are always written, so a rebuilt copy never
 * has null lists.
 */
package com.dalsaren.root.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalsaren.root.models.OnDemandDownload;
import com.dalsaren.root.models.Subscription;
import com.dalsaren.root.network.BaseResponse;

import java.util.ArrayList;

public class GetAvailableFundsResponse extends BaseResponse implements Parcelable {
    public String timestamp;
    public double balance;
    public double creditsAvailable;
    public int subscriptionDownloadsTodayAvailable;
    public int leftBonusFiles;
    public long creditsExpire;
    public ArrayList<Subscription> activeSubscriptions;
    public ArrayList<OnDemandDownload> onDemandDownloads;

    /**
     * Reads fields in the exact order writeToParcel writes them; a field added to one method must
     * sit at the same position in the other, or every later value is read from the wrong bytes.
     */
    protected GetAvailableFundsResponse(Parcel in) {
        this.timestamp = in.readString();
        this.balance = in.readDouble();
        this.creditsAvailable = in.readDouble();
        this.creditsExpire = in.readLong();
        this.subscriptionDownloadsTodayAvailable = in.readInt();
        this.leftBonusFiles = in.readInt();
        // Each list is created empty first because readList fills an existing list; the element
        // class's loader lets the parcel rebuild those model objects.
        this.activeSubscriptions = new ArrayList<>();
        in.readList(this.activeSubscriptions, Subscription.class.getClassLoader());
        this.onDemandDownloads = new ArrayList<>();
        in.readList(this.onDemandDownloads, OnDemandDownload.class.getClassLoader());
    }

    public static final Creator<GetAvailableFundsResponse> CREATOR = new Creator<GetAvailableFundsResponse>() {
        @Override
        public GetAvailableFundsResponse createFromParcel(Parcel in) {
            return new GetAvailableFundsResponse(in);
        }

        @Override
        public GetAvailableFundsResponse[] newArray(int size) {
            return new GetAvailableFundsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.timestamp);
        dest.writeDouble(this.balance);
        dest.writeDouble(this.creditsAvailable);
        dest.writeLong(this.creditsExpire);
        dest.writeInt(this.subscriptionDownloadsTodayAvailable);
        dest.writeInt(this.leftBonusFiles);
        // A null list is replaced on this object itself, not only in the parcel, so writing also
        // changes the sender's fields.
        if (this.activeSubscriptions == null)
            this.activeSubscriptions = new ArrayList<>();
        dest.writeList(this.activeSubscriptions);

        if (this.onDemandDownloads == null)
            this.onDemandDownloads = new ArrayList<>();
        dest.writeList(this.onDemandDownloads);
    }
}
