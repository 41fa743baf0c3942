/*
 * Holds one short-video attachment of a trend post as ITrendMedia and passes it through
 * Parcelable, with CREATOR rebuilding instances. The secondary constructor and writeToParcel share
 * one field order. getExtraJsonResult reads the thumbnail file and refreshes thumbnailBase64
 * before building the JSON, while reload and reset copy or clear fields in place.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.models.beans

import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

import java.io.File

import org.json.JSONObject

/**
 * 小视频动态
 *
 */
class TrendVedio : ITrendMedia, Parcelable {

    companion object CREATOR : Parcelable.Creator<TrendVedio> {

        override fun createFromParcel(parcel: Parcel): TrendVedio {
            return TrendVedio(parcel)
        }

        override fun newArray(size: Int): Array<TrendVedio?> {
            return arrayOfNulls(size)
        }
    }

    var vedioDuration: Int = 0          // 视频时长
    var vedioPath: String = ""         // 视频文件路径
    var thumbnailWidth: Int = 0        // 缩略图宽
    var thumbnailHeight: Int = 0    // 缩略图高
    var thumbnail: String = ""         // 缩略图
    var thumbnailBase64: String = ""         // 缩略图Base64

    var extraJson: String = ""

    constructor()

    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later value; the !! holds because only non-null Strings are written.
     */
    constructor(parcel: Parcel) : this() {
        thumbnailHeight = parcel.readInt()
        thumbnailWidth = parcel.readInt()
        extraJson = parcel.readString()!!
        vedioDuration = parcel.readInt()
        thumbnail = parcel.readString()!!
        thumbnailBase64 = parcel.readString()!!
        vedioPath = parcel.readString()!!
    }

    /**
     * 返回动态类型
     */
    override fun getTrendMediaType(): Int {
        // Type code 2 marks video, against 1 in TrendVoice.
        return 2
    }

    /**
     * 返回文件大小
     */
    fun getFileSize(): Long {
        // A missing file gives 0, the same as an empty one.
        val file = File(vedioPath)
        return if (file.exists()) {
            file.length()
        } else {
            0
        }
    }

    /**
     * 返回文件格式
     */
    fun getFileFormat(): String {
        return "mp4"
    }

    /**
     * 返回视频时长和缩略图Base64的 JSON，同时更新 thumbnailBase64
     */
    fun getExtraJsonResult() =
        JSONObject().apply {
            put("duration", vedioDuration)
            // Overwrites thumbnailBase64 on each call; readBytes throws if thumbnail names no
            // readable file, including when it is empty, and Base64.DEFAULT inserts line breaks.
            thumbnailBase64 = String(Base64.encode(File(thumbnail).readBytes(), Base64.DEFAULT), Charsets.UTF_8)
            put("thumbnailBase64", thumbnailBase64)
        }.toString()

    /**
     * Copies every field in place, so existing references to this instance see the new values.
     */
    fun reload(trendVedio: TrendVedio) {
        extraJson = trendVedio.extraJson
        vedioDuration = trendVedio.vedioDuration
        thumbnail = trendVedio.thumbnail
        vedioPath = trendVedio.vedioPath
        thumbnailHeight = trendVedio.thumbnailHeight
        thumbnailWidth = trendVedio.thumbnailWidth
        thumbnailBase64 = trendVedio.thumbnailBase64
    }

    /**
     * 重置数据
     */
    fun reset() {
        // thumbnailWidth and thumbnailHeight keep their values.
        extraJson = ""
        vedioDuration = 0
        thumbnail = ""
        vedioPath = ""
        thumbnailBase64 = ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(thumbnailHeight)
            writeInt(thumbnailWidth)
            writeString(extraJson)
            writeInt(vedioDuration)
            writeString(thumbnail)
            writeString(thumbnailBase64)
            writeString(vedioPath)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
