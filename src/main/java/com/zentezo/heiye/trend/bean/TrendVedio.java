/*
 * Holds one video clip's data (file path, duration, thumbnail path, thumbnail Base64 text,
 * thumbnail size and an extra JSON string) and carries it across components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and CREATOR
 * links them for the Android runtime. getExtraJsonResult reads the thumbnail file from disk,
 * stores its Base64 text in thumbnailBase64 and returns that text with the duration as JSON.
 * reload copies every field from another instance, and reset clears the path, duration, thumbnail,
 * extra and Base64 fields.
 */
package com.zentezo.heiye.trend.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.File;
import java.io.IOException;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.json.JSONException;
import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;

/**
 * Desc:视频
 */
public final class TrendVedio implements ITrendMedia, Parcelable {
    public int thumbnailWidth; // 视频缩略图宽
    public int thumbnailHeight;// 视频缩略图高
    /**
     * Field initializers still run for this constructor, so every string field starts as "" and
     * none is null.
     */
    public TrendVedio() {
    }

    @NotNull
    public String vedioPath = "";// 视频文件路径
    public final void setThumbnailHeight(int height) {
        this.thumbnailHeight = height;
    }

    public final void setThumbnailWidth(int width) {
        this.thumbnailWidth = width;
    }

    public final void setVedioDuration(int duration) {
        this.vedioDuration = duration;
    }

    public final void setVedioPath(@NotNull String path) {
        MethodTracer.enter(34306);
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.vedioPath = path;
        MethodTracer.exit(34306);
    }

    @NotNull
    public String thumbnail="";// 视频缩略图
    @NotNull
    public String thumbnailBase64="";   // 视频缩略图base64数据
    public int vedioDuration;       // 视频时长
    @NotNull
    public String extraJson="";    // 视频信息extra

    /**
     * Parcelable factory: createFromParcel and newArray forward to the typed methods, which build
     * an instance from a Parcel or allocate an empty array of the requested size.
     */
    public static final class TrendVedioCreator implements Creator {

        public TrendVedioCreator() {
        }

        /**
         * The marker argument is ignored; it only lets CREATOR be built by passing null.
         */
        public TrendVedioCreator(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public TrendVedio createTrendVedio(@NotNull Parcel parcel) {
            MethodTracer.enter(34568);
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            TrendVedio trendVedio = new TrendVedio(parcel);
            MethodTracer.exit(34568);
            return trendVedio;
        }

        @NotNull
        public TrendVedio[] newTrendVedioArray(int size) {
            return new TrendVedio[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            MethodTracer.enter(34569);
            TrendVedio trendVedio = createTrendVedio(parcel);
            MethodTracer.exit(34569);
            return trendVedio;
        }

        @Override
        public Object[] newArray(int size) {
            MethodTracer.enter(34570);
            TrendVedio[] array = newTrendVedioArray(size);
            MethodTracer.exit(34570);
            return array;
        }
    }

    /**
     * Android looks up this public static field by name when it rebuilds instances from a Parcel.
     */
    @NotNull
    public static final TrendVedioCreator CREATOR = new TrendVedioCreator(null);
    @NotNull
    public final String getFileFormat() {
        return "mp4";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NotNull
    public final String getThumbnail() {
        return this.thumbnail;
    }

    @NotNull
    public final String getThumbnailBase64() {
        return this.thumbnailBase64;
    }

    public final int getThumbnailHeight() {
        return this.thumbnailHeight;
    }

    public final int getThumbnailWidth() {
        return this.thumbnailWidth;
    }

    public final int getVedioDuration() {
        return this.vedioDuration;
    }

    @NotNull
    public final String getVedioPath() {
        return this.vedioPath;
    }

    @Override
    public int getTrendMediaType() {
        // 2 tells a video apart from TrendVoice, which returns 1.
        return 2;
    }


    public final void reset() {
        this.vedioPath = "";
        this.vedioDuration = 0;
        this.thumbnail = "";
        this.extraJson = "";
        this.thumbnailBase64 = "";
    }

    /**
     * The field order here is the wire format: width, height, path, duration, thumbnail, Base64,
     * extra. The Parcel constructor reads in exactly this order, so adding or moving a field means
     * changing both.
     */
    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        MethodTracer.enter(34313);
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.thumbnailWidth);
        parcel.writeInt(this.thumbnailHeight);
        parcel.writeString(this.vedioPath);
        parcel.writeInt(this.vedioDuration);
        parcel.writeString(this.thumbnail);
        parcel.writeString(this.thumbnailBase64);
        parcel.writeString(this.extraJson);
        MethodTracer.exit(34313);
    }

    @NotNull
    public final String getExtraJson() {
        return this.extraJson;
    }

    public final void setThumbnail(@NotNull String thumbnailPath) {
        MethodTracer.enter(34307);
        Intrinsics.checkNotNullParameter(thumbnailPath, "<set-?>");
        this.thumbnail = thumbnailPath;
        MethodTracer.exit(34307);
    }

    public final void setThumbnailBase64(@NotNull String base64) {
        MethodTracer.enter(34308);
        Intrinsics.checkNotNullParameter(base64, "<set-?>");
        this.thumbnailBase64 = base64;
        MethodTracer.exit(34308);
    }

    public final long getFileSize() {
        MethodTracer.enter(34311);
        File file = new File(this.vedioPath);
        long size = 0;
        // A missing file yields size 0 rather than an error, so 0 can mean either an empty file or
        // an absent one.
        File existingFile = file.exists() ? file : null;
        if (existingFile != null) {
            size = existingFile.length();
        }
        MethodTracer.exit(34311);
        return size;
    }

    public final void setExtraJson(@NotNull String json) {
        MethodTracer.enter(34309);
        Intrinsics.checkNotNullParameter(json, "<set-?>");
        this.extraJson = json;
        MethodTracer.exit(34309);
    }

    @NotNull
    public final String getExtraJsonResult() throws IOException, JSONException {
        MethodTracer.enter(34310);
        JSONObject json = new JSONObject();
        json.put("duration", this.vedioDuration);
        // Reads the whole thumbnail file into memory; a missing or unreadable file throws
        // IOException before any field changes. Flag 0 is Base64.DEFAULT, which inserts line
        // breaks into long output.
        byte[] encode = Base64.encode(FilesKt.readBytes(new File(this.thumbnail)), 0);
        Intrinsics.checkNotNullExpressionValue(encode, "encodeByteArray");
        // Overwrites thumbnailBase64 as a side effect, so a later writeToParcel or reload carries
        // the fresh text.
        this.thumbnailBase64 = new String(encode, Charsets.UTF_8);
        json.put("thumbnailBase64", this.thumbnailBase64);
        // Example: duration 12 gives {"duration":12,"thumbnailBase64":"..."} with the encoded
        // thumbnail in place of the dots; the extraJson field plays no part.
        String result = json.toString();
        Intrinsics.checkNotNullExpressionValue(result, "mJSONObject.toString()");
        MethodTracer.exit(34310);
        return result;
    }

    /**
     * Copies all seven fields from the given video, so this instance matches it afterwards.
     */
    public final void reload(@NotNull TrendVedio trendVedio) {
        MethodTracer.enter(34312);
        Intrinsics.checkNotNullParameter(trendVedio, "trendVedio");
        this.vedioPath = trendVedio.vedioPath;
        this.vedioDuration = trendVedio.vedioDuration;
        this.thumbnail = trendVedio.thumbnail;
        this.extraJson = trendVedio.extraJson;
        this.thumbnailWidth = trendVedio.thumbnailWidth;
        this.thumbnailHeight = trendVedio.thumbnailHeight;
        this.thumbnailBase64 = trendVedio.thumbnailBase64;
        MethodTracer.exit(34312);
    }

    public TrendVedio(@NotNull Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Shared fallback: each null string read from the Parcel becomes "", so the @NotNull
        // fields stay non-null. str is overwritten only for the last field, after its earlier
        // uses.
        String str = "";
        // Reads must follow the order that writeToParcel writes; a mismatch shifts every later
        // value.
        this.thumbnailWidth = parcel.readInt();
        this.thumbnailHeight = parcel.readInt();
        String path = parcel.readString();
        if (path == null) {
            path = str;
        }
        this.vedioPath = path;
        this.vedioDuration = parcel.readInt();
        String thumb = parcel.readString();
        if (thumb == null) {
            thumb = str;
        }
        this.thumbnail = thumb;
        String base64 = parcel.readString();
        if (base64 == null) {
            base64 = str;
        }
        this.thumbnailBase64 = base64;
        String extra = parcel.readString();
        if (extra != null) {
            str = extra;
        }
        this.extraJson = str;
    }
}
