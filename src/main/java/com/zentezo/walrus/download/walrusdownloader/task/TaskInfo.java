/*
 * Holds one download's row in the task table, together with the in-memory state that is not
 * stored. Room builds rows with the full constructor, while code creates new tasks with the short
 * ones, which stamp the current time. bindContext fills in a missing save folder, mergeFrom takes
 * over the progress of an earlier record with the same url, and copy or snapshot give a detached
 * record to hand out while the task keeps changing.
 */
package com.zentezo.walrus.download.walrusdownloader.task;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.zentezo.walrus.download.walrusdownloader.DownloaderConfig;


/**
 * One row of the `task` table: a URL, where it is saved, its status and what was measured while
 * downloading it. The url is the task's key.
 */
@Entity(tableName = "task")
public class TaskInfo {
    /**
     * Also the key returned by getKey, so changing it with setUrl changes which stored row this
     * record matches.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "url")
    private String url;

    @ColumnInfo(name = "priority")
    private int priority;

    /**
     * Null until bindContext or setSavePath sets it; stored in the localPath column.
     */
    @ColumnInfo(name = "localPath")
    private String savePath;

    @ColumnInfo(name = "status")
    private int status;

    @ColumnInfo(name = "createTime")
    private long createTime;

    @ColumnInfo(name = "updateTime")
    private long updateTime;

    @ColumnInfo(name = "totalSize")
    private long totalSize;

    /**
     * Stored as an int, separately from totalSize.
     */
    @ColumnInfo(name = "progress")
    private int progress;

    @ColumnInfo(name = "errorCode")
    private int errorCode;

    @ColumnInfo(name = "errorMsg")
    private String errorMessage;

    @ColumnInfo(name = "transactionId")
    private String transactionId;

    @ColumnInfo(name = "downloadCost")
    private long downloadCost;

    /**
     * A running sum, with bandwidthCount counting how many samples were added to it.
     */
    @ColumnInfo(name = "bandWidthTotally")
    private double bandwidthTotal;

    @ColumnInfo(name = "bandWidthCount")
    private int bandwidthCount;

    /** The last execute error; not stored. */
    @Ignore
    private Throwable error;

    public TaskInfo(@NonNull String url, int priority, String savePath, int status, long createTime, long updateTime,
                    long totalSize, int progress, int errorCode, String errorMessage, String transactionId,
                    long downloadCost, double bandwidthTotal, int bandwidthCount) {
        this.url = url;
        this.priority = priority;
        this.savePath = savePath;
        this.status = status;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.totalSize = totalSize;
        this.progress = progress;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.transactionId = transactionId;
        this.downloadCost = downloadCost;
        this.bandwidthTotal = bandwidthTotal;
        this.bandwidthCount = bandwidthCount;
    }

    @Ignore
    public TaskInfo(@NonNull String url, int priority) {
        // A new task: no save path, status 0, zero size and progress. createTime and updateTime
        // are read by two separate clock calls, so they can differ by a millisecond.
        this(url, priority, null, 0, System.currentTimeMillis(), System.currentTimeMillis(), 0L, 0, 0, null, null, 0L, 0.0, 0);
    }

    @Ignore
    public TaskInfo(@NonNull String url) {
        this(url, 0);
    }

    /** Tasks are told apart by url. */
    public String getKey() {
        return url;
    }

    /** Gives the task the downloader's root directory, where its file is named by the url's digest. */
    public void bindContext(DownloaderConfig dlContext) {
        // A path that was already set, by the caller or from a stored row, is kept.
        if (savePath == null) {
            savePath = dlContext.rootPath;
        }
    }

    /** Takes over what the other record of the same url has already downloaded. */
    public void mergeFrom(TaskInfo other) {
        // url, priority, updateTime and error are not copied, so the new request keeps its own
        // priority and the last-update stamp is left as it was.
        savePath = other.savePath;
        status = other.status;
        createTime = other.createTime;
        totalSize = other.totalSize;
        progress = other.progress;
        errorCode = other.errorCode;
        errorMessage = other.errorMessage;
        transactionId = other.transactionId;
        downloadCost = other.downloadCost;
        bandwidthTotal = other.bandwidthTotal;
        bandwidthCount = other.bandwidthCount;
    }

    /** A copy that later changes to this record do not reach. */
    public TaskInfo snapshot() {
        return copy();
    }

    public TaskInfo copy() {
        // The copy's fields are separate, so later setter calls on either record do not reach the
        // other. The Strings are immutable, and the Throwable is shared by reference.
        TaskInfo info = new TaskInfo(url, priority, savePath, status, createTime, updateTime, totalSize, progress,
                errorCode, errorMessage, transactionId, downloadCost, bandwidthTotal, bandwidthCount);
        info.error = error;
        return info;
    }

    /** Stamps the time the progress was last recorded. */
    public void updateProgress() {
        // Only the time stamp is changed; the progress value is set separately with setProgress.
        updateTime = System.currentTimeMillis();
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    public void setUrl(@NonNull String url) {
        this.url = url;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public long getDownloadCost() {
        return downloadCost;
    }

    public void setDownloadCost(long downloadCost) {
        this.downloadCost = downloadCost;
    }

    public double getBandwidthTotal() {
        return bandwidthTotal;
    }

    public void setBandwidthTotal(double bandwidthTotal) {
        this.bandwidthTotal = bandwidthTotal;
    }

    public int getBandwidthCount() {
        return bandwidthCount;
    }

    public void setBandwidthCount(int bandwidthCount) {
        this.bandwidthCount = bandwidthCount;
    }

    public Throwable getError() {
        return error;
    }

    public void setError(Throwable error) {
        this.error = error;
    }

    @Override
    public String toString() {
        // Leaves out the error and bandwidth fields.
        return "TaskInfo(url=" + url + ", priority=" + priority + ", status=" + status + ", progress=" + progress
                + ", totalSize=" + totalSize + ", savePath=" + savePath + ")";
    }
}
