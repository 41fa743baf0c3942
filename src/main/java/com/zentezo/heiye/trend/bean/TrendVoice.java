/*
 * Holds one recorded audio clip's data (file path, duration, tag names, the isPer flag and an
 * extra JSON string) and carries it across components as a Parcelable. writeToParcel and the
 * Parcel constructor share a fixed field order, and CREATOR lets the Android runtime rebuild
 * instances. getExtraJsonResult builds a JSON summary from the duration and tag names alone.
 * getFileSize checks the file on disk each time it is called.
 */
package com.zentezo.heiye.trend.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;

 /**
  * 录制的音频信息
  */
public final class TrendVoice implements ITrendMedia, Parcelable {
    public TrendVoice() {
    }

    @NotNull
    public String voicePath = "";//声音文件路径
    public boolean isPer = false;

    @NotNull
    public String tagNames = "";//标签名称

    public final void setPer(boolean per) {
        this.isPer = per;
    }

    /**
     * A null argument is rejected by the Kotlin check before the field changes, so tagNames stays
     * non-null.
     */
    public final void setTagNames(@NotNull String tags) {
        MethodTracer.enter(67005);
        Intrinsics.checkNotNullParameter(tags, "<set-?>");
        this.tagNames = tags;
        MethodTracer.exit(67005);
    }

    public final void setVoicePath(@NotNull String path) {
        MethodTracer.enter(67004);
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.voicePath = path;
        MethodTracer.exit(67004);
    }

    /**
     * Checks the disk on every call instead of caching, so the result follows the current file.
     */
    public final long getFileSize() {
        MethodTracer.enter(67008);
        File file = new File(this.voicePath);
        long size = 0;
        // An absent file gives 0, the same result as an empty file.
        File existingFile = file.exists() ? file : null;
        if (existingFile != null) {
            size = existingFile.length();
        }
        MethodTracer.exit(67008);
        return size;
    }

    public int voiceDuration;//声音时长

    @NotNull
    public String extraJson = "";//声音信息extra

    public static final class TrendVoiceCreator implements Creator {

        public TrendVoiceCreator() {
        }

        /**
         * The marker is ignored; it only lets CREATOR be built by passing null.
         */
        public TrendVoiceCreator(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public TrendVoice createTrendVoice(@NotNull Parcel parcel) {
            MethodTracer.enter(36013);
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            TrendVoice trendVoice = new TrendVoice(parcel);
            MethodTracer.exit(36013);
            return trendVoice;
        }

        @NotNull
        public TrendVoice[] newTrendVoiceArray(int size) {
            return new TrendVoice[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            MethodTracer.enter(36014);
            TrendVoice trendVoice = createTrendVoice(parcel);
            MethodTracer.exit(36014);
            return trendVoice;
        }

        @Override
        public Object[] newArray(int size) {
            MethodTracer.enter(36015);
            TrendVoice[] array = newTrendVoiceArray(size);
            MethodTracer.exit(36015);
            return array;
        }
    }

    /**
     * Android finds this public static CREATOR field by name to unparcel this class.
     */
    @NotNull
    public static final TrendVoiceCreator CREATOR = new TrendVoiceCreator(null);
    @NotNull
    public final String getFileFormat() {
        return "m4a";
    }

    @NotNull
    public final String getTagNames() {
        return this.tagNames;
    }

    public final int getVoiceDuration() {
        return this.voiceDuration;
    }

    @NotNull
    public final String getVoicePath() {
        return this.voicePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final boolean isPer() {
        return this.isPer;
    }

    @Override
    public int getTrendMediaType() {
        // 1 marks audio; TrendVedio returns 2.
        return 1;
    }

    public final void reset() {
        this.voicePath = "";
        this.voiceDuration = 0;
        this.tagNames = "";
        this.extraJson = "";
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        MethodTracer.enter(67009);
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Wire order: isPer as one byte (1 or 0), then path, duration, tags and extra. The Parcel
        // constructor reads the same sequence, so both must change together.
        parcel.writeByte(this.isPer ? (byte) 1 : (byte) 0);
        parcel.writeString(this.voicePath);
        parcel.writeInt(this.voiceDuration);
        parcel.writeString(this.tagNames);
        parcel.writeString(this.extraJson);
        MethodTracer.exit(67009);
    }

    public final void setVoiceDuration(int duration) {
        this.voiceDuration = duration;
    }

    @NotNull
    public final String getExtraJsonResult() throws JSONException {
        MethodTracer.enter(67007);
        JSONObject json = new JSONObject();
        json.put("duration", this.voiceDuration);
        // Tag names go in as a single array element and are not split. For example, tagNames "fun"
        // with duration 15 gives {"duration":15,"tagNames":["fun"]}. extraJson is not included.
        json.put("tagNames", new JSONArray().put(this.tagNames));
        String result = json.toString();
        Intrinsics.checkNotNullExpressionValue(result, "mJSONObject.toString()");
        MethodTracer.exit(67007);
        return result;
    }

    @NotNull
    public final String getExtraJson() {
        return this.extraJson;
    }

    public final void setExtraJson(@NotNull String extra) {
        MethodTracer.enter(67006);
        Intrinsics.checkNotNullParameter(extra, "<set-?>");
        this.extraJson = extra;
        MethodTracer.exit(67006);
    }

    public TrendVoice(@NotNull Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Null strings from the Parcel fall back to ""; str is reassigned only for the last field,
        // after its other uses.
        String str = "";
        // Any nonzero byte reads as true, which matches the 1 written for true.
        this.isPer = parcel.readByte() != 0;
        String path = parcel.readString();
        if (path == null) {
            path = str;
        }
        this.voicePath = path;
        this.voiceDuration = parcel.readInt();
        String tags = parcel.readString();
        if (tags == null) {
            tags = str;
        }
        this.tagNames = tags;
        String extra = parcel.readString();
        if (extra != null) {
            str = extra;
        }
        this.extraJson = str;
    }
}
