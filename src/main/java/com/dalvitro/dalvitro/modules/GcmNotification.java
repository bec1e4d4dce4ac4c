/*
 * Carries the four strings of a push message and flattens them to a Parcel and back. writeToParcel
 * writes message, relatedType, relatedID and relatedLink in that order, and the Parcel constructor
 * reads them back in the same order. That order is the only thing tying values to fields, so
 * reordering one side puts each string in the wrong field without any error.
 */
package com.dalvitro.dalvitro.modules;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A push message: its text and what it opens (relatedType picks the screen, relatedID or
 * relatedLink the target). Passed between activities as an intent extra.
 */
public class GcmNotification implements Parcelable {
    public String message;
    public String relatedType;
    public String relatedID;
    public String relatedLink;

    public GcmNotification(String message, String relatedType, String relatedID, String relatedLink) {
        this.message = message;
        this.relatedType = relatedType;
        this.relatedID = relatedID;
        this.relatedLink = relatedLink;
    }

    protected GcmNotification(Parcel in) {
        message = in.readString();
        relatedType = in.readString();
        relatedID = in.readString();
        // Null fields survive the round trip, since writeString and readString both carry null.
        relatedLink = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeString(relatedType);
        dest.writeString(relatedID);
        dest.writeString(relatedLink);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<GcmNotification> CREATOR = new Creator<GcmNotification>() {
        @Override
        public GcmNotification createFromParcel(Parcel in) {
            return new GcmNotification(in);
        }

        @Override
        public GcmNotification[] newArray(int size) {
            return new GcmNotification[size];
        }
    };
}
