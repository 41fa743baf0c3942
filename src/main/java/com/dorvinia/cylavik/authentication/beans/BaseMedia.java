/*
 * Holds the paths, size, format, dimensions, flags and album bucket of one media item. It can be
 * passed between Android components as a Parcelable or duplicated with copy or clone.
 * writeToParcel and the Parcel constructor handle the same eleven fields in the same order, and
 * CREATOR rebuilds instances through that constructor.
 */
package com.dorvinia.cylavik.authentication.beans;

import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;

public class BaseMedia implements Parcelable, Cloneable {


    /**
     * Computed once when the class is loaded, from the device's external storage directory.
     */
    public static final String EXTERNAL_STORAGE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();

    public String thumbPath;
    public String originPath;
    public long size;
    public String format;
    public int width;
    public int height;
    public boolean isOrigin;
    public float ratio;
    public boolean isDelete;
    public int bucketId;
    public String bucketName;

    public BaseMedia() {

    }

    /**
     * Makes a shallow field-for-field copy via Object.clone; every field is a String or a
     * primitive, so the copy shares no mutable state with the original. The catch cannot trigger
     * because the class implements Cloneable.
     */
    public BaseMedia copy() {
        BaseMedia baseMedia = null;
        try {
            baseMedia = (BaseMedia) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return baseMedia;
    }

    /**
     * Delegates to copy, so clone and copy give the same result and clone declares no checked
     * exception.
     */
    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public String toString() {
        return "BaseMedia{" +
                "thumbPath='" + thumbPath + '\'' +
                ", originPath='" + originPath + '\'' +
                ", size=" + size +
                ", format='" + format + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", isOrigin=" + isOrigin +
                ", isDelete=" + isDelete +
                ", bucketId=" + bucketId +
                ", bucketName=" + bucketName +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.thumbPath);
        dest.writeString(this.originPath);
        dest.writeLong(this.size);
        dest.writeString(this.format);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        // Booleans are written as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isOrigin ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.ratio);
        dest.writeByte(this.isDelete ? (byte) 1 : (byte) 0);
        dest.writeInt(this.bucketId);
        dest.writeString(this.bucketName);
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them; adding or moving a field on
     * one side only would shift every later value.
     */
    public BaseMedia(Parcel in) {
        this.thumbPath = in.readString();
        this.originPath = in.readString();
        this.size = in.readLong();
        this.format = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.isOrigin = in.readByte() != 0;
        this.ratio = in.readFloat();
        this.isDelete = in.readByte() != 0;
        this.bucketId = in.readInt();
        this.bucketName = in.readString();
    }

    /**
     * Used by Android to rebuild parcelled instances: createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<BaseMedia> CREATOR = new Creator<BaseMedia>() {
        @Override
        public BaseMedia createFromParcel(Parcel source) {
            return new BaseMedia(source);
        }

        @Override
        public BaseMedia[] newArray(int size) {
            return new BaseMedia[size];
        }
    };
}
