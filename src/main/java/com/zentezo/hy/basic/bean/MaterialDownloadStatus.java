/*
 * Download state of one material, read and written by Gson under names equal to the field names.
 * fileStatus holds one of the four STATUS_ constants below.
 */
package com.zentezo.hy.basic.bean;

import com.google.gson.annotations.SerializedName;

public class MaterialDownloadStatus {


    @SerializedName("materialId")
    public String materialId;
    @SerializedName("fileStatus")
    public int fileStatus;// 0:已下载  1：正在下载 2：等待下载 3.文件不存在 ；
    @SerializedName("progress")
    public float progress;


    public static final int STATUS_DOWNLOADED = 0;
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_WAITING = 2;
    public static final int STATUS_NOT_EXIST = 3;

}
