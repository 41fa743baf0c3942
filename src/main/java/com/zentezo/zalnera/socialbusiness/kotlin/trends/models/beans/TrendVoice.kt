/*
 * Holds one voice attachment of a trend post as ITrendMedia and passes it through Parcelable,
 * where the secondary constructor must read fields in the order writeToParcel writes them.
 * getExtraJsonResult builds the duration and tag JSON from the current fields.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.models.beans

import android.os.Parcel
import android.os.Parcelable

import java.io.File

import org.json.JSONArray
import org.json.JSONObject

/**
 * 语音动态
 *
 */
class TrendVoice : ITrendMedia, Parcelable {

    companion object CREATOR : Parcelable.Creator<TrendVoice> {

        override fun createFromParcel(parcel: Parcel): TrendVoice {
            return TrendVoice(parcel)
        }

        override fun newArray(size: Int): Array<TrendVoice?> {
            return arrayOfNulls(size)
        }
    }

    var voiceDuration: Int = 0      // 音频时长
    var isPer: Boolean = false
    var voicePath: String = ""      // 音频文件路径
    var tagNames: String = ""    // 语音标签内容

    var extraJson: String = ""

    constructor()

    constructor(parcel: Parcel) : this() {
        // isPer travels as one byte, 1 or 0; any nonzero byte reads back as true.
        isPer = parcel.readByte() != 0.toByte()
        // Order matches writeToParcel: isPer, extraJson, duration, tagNames, voicePath.
        extraJson = parcel.readString()!!
        voiceDuration = parcel.readInt()
        tagNames = parcel.readString()!!
        voicePath = parcel.readString()!!
    }

    /**
     * 返回动态类型
     */
    override fun getTrendMediaType(): Int {
        // Type code 1 marks voice, against 2 in TrendVedio.
        return 1
    }

    /**
     * 返回文件大小
     */
    fun getFileSize(): Long {
        // Treats the text in extraJson as the path and returns 0 when nothing exists there.
        val file = File(extraJson)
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
        return "m4a"
    }

    /**
     * 返回音频时长和语音标签的 JSON
     */
    fun getExtraJsonResult() =
        JSONObject().apply {
            put("duration", voiceDuration)
            // tagNames goes in whole as one element, so "a,b" becomes ["a,b"] and an empty value
            // gives [""].
            put("tagNames", JSONArray().put(tagNames))
        }.toString()

    /**
     * 重置数据
     */
    fun reset() {
        // isPer keeps its value.
        extraJson = ""
        voiceDuration = 0
        tagNames = ""
        voicePath = ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeByte(if (isPer) 1 else 0)
            writeString(extraJson)
            writeInt(voiceDuration)
            writeString(tagNames)
            writeString(voicePath)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
