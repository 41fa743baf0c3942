/*
 * Holds one picked media item's paths, size, format, dimensions and album data, and passes it
 * between components as a Parcelable. getPath picks the path to use. It returns the original when
 * isOrigin is set; otherwise it returns the thumbnail, falling back to the original when the
 * thumbnail is empty. copy and clone return shallow field copies. writeToParcel and the Parcel
 * constructor share one fixed field order.
 */
package com.dorvinia.cylavik.middleware.imagepicker.model;

import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class BaseMedia implements Parcelable, Cloneable{
    /**
     * Read once when the class loads; isInExternalStorage tests paths against it.
     */
    public static String externalStorageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();

    public String thumbPath;
    public String originPath;
    public long size;
    public String format;
    public int width;
    public int height;
    public boolean isOrigin;
    public float ratio;
    public boolean isDeleted;
    public int bucketId;
    public String bucketName;
    public boolean isInsideScreen;

    /**
     * Shallow copy via Object.clone; returns null only if clone throws, which the Cloneable
     * declaration prevents.
     */
    public BaseMedia copy() {
        MethodTracer.i(138784);
        BaseMedia data = null;
        try {
            data = (BaseMedia) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        MethodTracer.o(138784);
        return data;
    }

    /**
     * 获取图片的路径
     */
    public String getPath(){
        MethodTracer.i(138781);
        if(isOrigin){
            String originPath = this.originPath;
            MethodTracer.o(138781);
            return originPath;
        }else{
            String path = TextUtils.isEmpty(thumbPath) ? originPath : thumbPath;
            MethodTracer.o(138781);
            return path;
        }
    }

    public boolean isInExternalStorage(){
        MethodTracer.i(138782);
        // A substring test, so the root may appear anywhere in the path; a null path gives false.
        boolean b = getPath() != null && getPath().contains(externalStorageRoot);
        MethodTracer.o(138782);
        return b;
    }

    /**
     *
     * @see Object#clone()
     */
    @Override
    public Object clone(){
        // Delegates to copy, so the same shallow rules apply.
        MethodTracer.i(138786);
        BaseMedia copy = copy();
        MethodTracer.o(138786);
        return copy;
    }

    public BaseMedia() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the mask is 0.
        return 0;
    }

    @Override
    public String toString() {
        MethodTracer.i(138783);
        String ret = "BaseMedia{" +
                "thumbPath='" + thumbPath + '\'' +
                ", originPath='" + originPath + '\'' +
                ", size=" + size +
                ", format='" + format + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", isOrigin=" + isOrigin +
                ", isDelete=" + isDeleted +
                ", bucketId=" + bucketId +
                ", bucketName=" + bucketName +
                ", isInsideScreen=" + isInsideScreen +
                '}';
        MethodTracer.o(138783);
        return ret;
    }

    /**
     * Field order here must match the Parcel constructor exactly; booleans go as bytes 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodTracer.i(138785);
        dest.writeString(this.thumbPath);
        dest.writeString(this.originPath);
        dest.writeLong(this.size);
        dest.writeString(this.format);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeByte(this.isOrigin ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.ratio);
        dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
        dest.writeInt(this.bucketId);
        dest.writeString(this.bucketName);
        dest.writeByte(this.isInsideScreen ? (byte) 1 : (byte) 0);
        MethodTracer.o(138785);
    }

    public BaseMedia(Parcel in) {
        this.thumbPath = in.readString();
        this.originPath = in.readString();
        this.size = in.readLong();
        this.format = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        // Any nonzero byte reads back as true.
        this.isOrigin = in.readByte() != 0;
        this.ratio = in.readFloat();
        this.isDeleted = in.readByte() != 0;
        this.bucketId = in.readInt();
        this.bucketName = in.readString();
        this.isInsideScreen = in.readByte() != 0;
    }

    /**
     * Parcelable factory the platform uses to rebuild instances through the Parcel constructor.
     */
    public static final Creator<BaseMedia> CREATOR = new Creator<BaseMedia>() {
        @Override
        public BaseMedia createFromParcel(Parcel source) {
            MethodTracer.i(138778);
            BaseMedia media = new BaseMedia(source);
            MethodTracer.o(138778);
            return media;
        }

        @Override
        public BaseMedia[] newArray(int size) {
            MethodTracer.i(138779);
            BaseMedia[] array = new BaseMedia[size];
            MethodTracer.o(138779);
            return array;
        }
    };
}
