/*
 * Holds a live room on the client and passes it between components as a Parcelable, and it is also
 * Serializable. It can be built from the protobuf live message, which fills only the fields the
 * message has set. jockey, lowStreamUrl, payLive and shareUrl never come from that message. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.zentezo.hy.basic.temp.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.hy.basic.bean.Photo;

import java.io.Serializable;

/**
 * A live room as the client keeps it: who hosts it (jockey), its cover, state and times, and the
 * low-bitrate stream to play. state: 0 not started, 1 living, -1 / -2 ended.
 */
public class Live implements Serializable, Parcelable {

    public long id;
    public String name;
    public String text;
    public Photo image;
    public int state;
    public int contentType;
    public boolean lock;
    public long startTime;
    public long endTime;
    public int totalListeners;
    public long jockey;
    public String lowStreamUrl;
    public boolean payLive;
    public String shareUrl;

    /**
     * Needed by the Parcelable contract: Android calls createFromParcel to rebuild a Live, and
     * newArray for arrays of it.
     */
    public static final Creator<Live> CREATOR = new Creator<Live>() {
        @Override
        public Live createFromParcel(Parcel in) {
            return new Live(in);
        }

        @Override
        public Live[] newArray(int size) {
            return new Live[size];
        }
    };

    public Live() {
    }

    /** Reads in the order writeToParcel writes. */
    protected Live(Parcel in) {
        id = in.readLong();
        name = in.readString();
        text = in.readString();
        // The cast holds because writeToParcel writes image with writeSerializable, and a null
        // image reads back as null.
        image = (Photo) in.readSerializable();
        state = in.readInt();
        contentType = in.readInt();
        // Booleans travel as ints, 1 for true and 0 for false, and any nonzero value reads back as
        // true.
        lock = in.readInt() != 0;
        startTime = in.readLong();
        endTime = in.readLong();
        totalListeners = in.readInt();
        jockey = in.readLong();
        lowStreamUrl = in.readString();
        payLive = in.readInt() != 0;
        shareUrl = in.readString();
    }

    /**
     * A null message leaves every field at its default, because copyWithProtoBufLive returns at
     * once.
     */
    public Live(LZModelsPtlbuf.live live) {
        copyWithProtoBufLive(live);
    }

    /** Takes the fields the message carries; the others keep their values. */
    public void copyWithProtoBufLive(LZModelsPtlbuf.live live) {
        if (live == null) {
            return;
        }
        // For example, a message with only state set to 1 moves state from 0 to 1 and leaves id,
        // name and the times unchanged.
        if (live.hasId()) {
            id = live.getId();
        }
        if (live.hasName()) {
            name = live.getName();
        }
        if (live.hasText()) {
            text = live.getText();
        }
        if (live.hasImage()) {
            // Both Photo arguments get the same image value from the message.
            image = new Photo(live.getImage(), live.getImage());
        }
        if (live.hasState()) {
            state = live.getState();
        }
        if (live.hasContentType()) {
            contentType = live.getContentType();
        }
        if (live.hasLock()) {
            lock = live.getLock();
        }
        if (live.hasStartTime()) {
            startTime = live.getStartTime();
        }
        if (live.hasEndTime()) {
            endTime = live.getEndTime();
        }
        if (live.hasTotalListeners()) {
            totalListeners = live.getTotalListeners();
        }
    }

    public String getLowStreamFile() {
        return lowStreamUrl;
    }

    /**
     * Returns null when there is no image, so callers need not check image first.
     */
    public String getCover() {
        return image != null ? image.getOriginUrl() : null;
    }

    public boolean isPayLive() {
        return payLive;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout. A new field must be read at the same place in
        // Live(Parcel), or every later field reads the wrong bytes.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(text);
        dest.writeSerializable(image);
        dest.writeInt(state);
        dest.writeInt(contentType);
        dest.writeInt(lock ? 1 : 0);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeInt(totalListeners);
        dest.writeLong(jockey);
        dest.writeString(lowStreamUrl);
        dest.writeInt(payLive ? 1 : 0);
        dest.writeString(shareUrl);
    }
}
