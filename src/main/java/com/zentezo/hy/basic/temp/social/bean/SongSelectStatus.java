/*
 * Song selection state mapped by Gson from the JSON keys "status" and "songId". The STATUS
 * constants name the status values 0, 1 and 2.
 */
package com.zentezo.hy.basic.temp.social.bean;

import com.google.gson.annotations.SerializedName;

public class SongSelectStatus {
    public static final int STATUS_NOT_SELECTED = 0x00;
    public static final int STATUS_SELECTING = 0x01;
    public static final int STATUS_SELECTED = 0x02;
    @SerializedName("status")
    public int status;
    @SerializedName("songId")
    public String songId;
}
