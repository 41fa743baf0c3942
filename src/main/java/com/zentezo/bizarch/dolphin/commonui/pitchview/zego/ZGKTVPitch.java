/*
 * Gson model for a pitch response: a code, a message and a data object that holds a list of pitch
 * entries. Each entry has a begin time, a duration and an integer value. JSON keys come from the
 * SerializedName strings, so renaming a Java field leaves parsing unchanged, but editing an
 * annotation string changes which key is read.
 */
package com.zentezo.bizarch.dolphin.commonui.pitchview.zego;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZGKTVPitch {

    /**
     * Status code; both parsePitch methods in ZegoPitchViewHelper return an empty list unless it
     * is 0.
     */
    @SerializedName("code")
    private int code;
    /**
     * Absent from the JSON means null, which the helper checks before reading the pitch list.
     */
    @SerializedName("data")
    private DataModel data;
    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public DataModel getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataModel {
        @SerializedName("pitch")
        private List<PitchModel> pitch;

        public List<PitchModel> getPitch() {
            return pitch;
        }

        public void setPitch(List<PitchModel> pitch) {
            this.pitch = pitch;
        }

        public static class PitchModel {

            /**
             * Same time unit as duration and the helper's partition bounds; an entry covers the
             * half-open span from beginTime to beginTime + duration.
             */
            @SerializedName("begin_time")
            private long beginTime;
            @SerializedName("duration")
            private long duration;
            @SerializedName("value")
            private int value;

            public long getBeginTime() {
                return beginTime;
            }

            public long getDuration() {
                return duration;
            }

            public int getValue() {
                return value;
            }

            public void setBeginTime(long beginTime) {
                this.beginTime = beginTime;
            }

            public void setDuration(long duration) {
                this.duration = duration;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }
    }
}
