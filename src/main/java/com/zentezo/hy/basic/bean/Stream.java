package com.zentezo.hy.basic.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A stream address as the server gives it (the push stream of a live room): the URL string only.
 */
public class Stream implements Parcelable {

    public String url;

    public static final Creator<Stream> CREATOR = new Creator<Stream>() {
        @Override
        public Stream createFromParcel(Parcel in) {
            return new Stream(in);
        }

        @Override
        public Stream[] newArray(int size) {
            return new Stream[size];
        }
    };

    public Stream() {
    }

    protected Stream(Parcel in) {
        url = in.readString();
    }

    /** Takes the stream address the message carries. */
    public void copyWithProtoBufStream(String stream) {
        url = stream;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }
}
