/*
 * Parcelable record of a subscription's id, name and status. writeToParcel writes the three fields
 * in a fixed order and the Parcel constructor reads them back in that same order; CREATOR is the
 * entry point Android uses to rebuild instances and arrays. The no-argument constructor leaves id
 * at 0 and the strings null.
 */
package com.dalsaren.root.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An active subscription of the user, as the server sends it.
 */
public class Subscription implements Parcelable {
    public long id;
    public String name;
    public String status;

    public Subscription() {
    }

    /**
     * Reads must match writeToParcel exactly: long id, then name, then status; reordering one side
     * shifts every later field.
     */
    protected Subscription(Parcel in) {
        id = in.readLong();
        name = in.readString();
        status = in.readString();
    }

    /**
     * Android looks up this exact public static field by name when unparcelling.
     */
    public static final Creator<Subscription> CREATOR = new Creator<Subscription>() {
        @Override
        public Subscription createFromParcel(Parcel in) {
            return new Subscription(in);
        }

        @Override
        public Subscription[] newArray(int size) {
            return new Subscription[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor; any new field must be appended on both sides.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(status);
    }
}
