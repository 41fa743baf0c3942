/*
 * Holds one upload record; its fields mirror the shared columns of AbsUploadStorage. The state
 * methods set a field on the record and then write it through the storage that the subclass
 * returns from getUploadStorage. Status changes go through changeStatus and write only the status
 * column. replaceUpload stamps lastModifyTime and writes the whole row. All these writes find the
 * row by localId, so the record has to be inserted first.
 */
package com.dorvinia.cylavik.uploadlibrary.model.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvinia.cylavik.uploadlibrary.db.AbsUploadStorage;

/**
 * One upload record. Status values as the engines use them: 1 queued, 2 running, 4 paused,
 * 8 checking, 16 done, 32 deleted, 64 waiting for the async query. Each state change is written
 * through the record's storage.
 */
public abstract class BaseUpload implements Parcelable {

    public long localId;
    public long uploadId;
    public long jockey;
    public int size;
    public int currentSize;
    public int createTime;
    public long lastModifyTime;
    public long timeout;
    public int uploadStatus;
    public String uploadPath;
    public int type;
    public int mediaType;
    public int platform;
    public String key;
    public String token;
    public int priority;

    public BaseUpload() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, so a new field must go into
     * the same place in both.
     */
    public BaseUpload(Parcel in) {
        this.localId = in.readLong();
        this.uploadId = in.readLong();
        this.jockey = in.readLong();
        this.size = in.readInt();
        this.currentSize = in.readInt();
        this.createTime = in.readInt();
        this.lastModifyTime = in.readLong();
        this.timeout = in.readLong();
        this.uploadStatus = in.readInt();
        this.uploadPath = in.readString();
        this.type = in.readInt();
        this.mediaType = in.readInt();
        this.platform = in.readInt();
        this.key = in.readString();
        this.token = in.readString();
        this.priority = in.readInt();
    }

    /**
     * Every state method below writes through the storage returned here.
     */
    public abstract AbsUploadStorage getUploadStorage();

    /**
     * The field is set even when the write fails; the result is the storage's update result.
     */
    public final boolean changeStatus(int status) {
        uploadStatus = status;
        return getUploadStorage().updateStatus(this);
    }

    public boolean pendingUpload() {
        return changeStatus(1);
    }

    public boolean runUpload() {
        return changeStatus(2);
    }

    public boolean pauseUpload() {
        return changeStatus(4);
    }

    public boolean checkUpload() {
        return changeStatus(8);
    }

    public boolean successUpload() {
        return changeStatus(16);
    }

    /**
     * Writes the whole record (progress, key, token, status) back to its row.
     */
    public boolean replaceUpload() {
        // The timestamp is set before the write so that it is stored in the row.
        lastModifyTime = System.currentTimeMillis();
        return getUploadStorage().update(this);
    }

    /**
     * Example: offsetUpload(4096) stores currentSize = 4096 and writes the full row with a new
     * lastModifyTime.
     */
    public boolean offsetUpload(int offset) {
        currentSize = offset;
        return replaceUpload();
    }

    public boolean deleteUpload() {
        return getUploadStorage().delete(this);
    }

    /**
     * Starts the record over from byte 0; with freeId the server-side id is dropped too.
     */
    public boolean resetUpload(boolean freeId) {
        // The status goes back to 0. With freeId false, uploadId, key and token are kept in the
        // row.
        currentSize = 0;
        uploadStatus = 0;
        if (freeId) {
            uploadId = 0;
            key = null;
            token = null;
        }
        return replaceUpload();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.localId);
        dest.writeLong(this.uploadId);
        dest.writeLong(this.jockey);
        dest.writeInt(this.size);
        dest.writeInt(this.currentSize);
        dest.writeInt(this.createTime);
        dest.writeLong(this.lastModifyTime);
        dest.writeLong(this.timeout);
        dest.writeInt(this.uploadStatus);
        dest.writeString(this.uploadPath);
        dest.writeInt(this.type);
        dest.writeInt(this.mediaType);
        dest.writeInt(this.platform);
        dest.writeString(this.key);
        dest.writeString(this.token);
        dest.writeInt(this.priority);
    }
}
