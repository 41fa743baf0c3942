/*
 * Carries an image message whose details are kept as JSON in the inherited jsonContent string.
 * decodeJSONObject and the constructors taking bytes, a JSON string or a Parcel all end in
 * parseContentJson. That method copies only the keys that are present into the public fields and
 * leaves absent ones as they were. Creator with CREATOR rebuilds instances from a Parcel, and
 * obtain builds one from a JSON string.
 */
package com.zentezo.heiye.hychat.chat.model.message.rc

import android.os.Parcel
import android.os.Parcelable

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

import io.rong.imlib.MessageTag

import kotlin.jvm.JvmField

import org.json.JSONException
import org.json.JSONObject

/**
 * Registered with the Rong IM library as HY:DYNAMIC_IMAGE with the ISCOUNTED flag.
 */
@MessageTag(value = "HY:DYNAMIC_IMAGE", flag = MessageTag.ISCOUNTED)
class DynamicImageMessage : HYChatBaseMessageContent {
    var remoteUrl: String? = ""
    var thumbnailUrl: String? = ""
    var displayName: String? = ""
    /**
     * Format code read by isSVGA (1) and isGif (2); the default 0, or any other value, makes both
     * checks false.
     */
    var type = 0
    var width = 0
    var height = 0
    var name: String? = ""

    fun isSVGA(): Boolean {
        return 1 == type
    }

    fun isGif(): Boolean {
        return 2 == type
    }

    override fun decodeJSONObject(jsonObject: JSONObject) {
        MethodTracer.onMethodEnter(52059)
        // Super must run first because parseContentJson reads jsonContent, which nothing in this
        // class assigns.
        super.decodeJSONObject(jsonObject)
        parseContentJson()
        MethodTracer.onMethodExit(52059)
    }

    @Throws(JSONException::class)
    override fun encodeJSONObject(jsonObject: JSONObject) {
        MethodTracer.onMethodEnter(52060)
        super.encodeJSONObject(jsonObject)
        // Only extra is added, and only when non-null; put replaces whatever the superclass stored
        // under that key.
        if (extra != null) {
            jsonObject.put(KEY_EXTRA, extra)
        }
        MethodTracer.onMethodExit(52060)
    }

    // 解析 jsonContent 中的字段，解析异常会直接抛出
    private fun parseContentJson() {
        MethodTracer.onMethodEnter(52061)
        if (jsonContent.isNullOrBlank()) {
            MethodTracer.onMethodExit(52061)
            return
        }
        // jsonContent is a superclass property, so the blank check does not narrow it here;
        // malformed text throws JSONException to the caller.
        val jsonObj = JSONObject(jsonContent ?: "")
        if (jsonObj.has(KEY_REMOTE_URL)) {
            remoteUrl = jsonObj.optString(KEY_REMOTE_URL)
        }
        if (jsonObj.has(KEY_EXTRA)) {
            extra = jsonObj.optString(KEY_EXTRA)
        }
        if (jsonObj.has(KEY_NAME)) {
            name = jsonObj.optString(KEY_NAME)
        }
        if (jsonObj.has(KEY_TYPE)) {
            // getInt throws JSONException when the value is not numeric, such as "abc", so one bad
            // number stops the rest of the parse.
            type = jsonObj.getInt(KEY_TYPE)
        }
        if (jsonObj.has(KEY_WIDTH)) {
            width = jsonObj.getInt(KEY_WIDTH)
        }
        if (jsonObj.has(KEY_HEIGHT)) {
            height = jsonObj.getInt(KEY_HEIGHT)
        }
        if (jsonObj.has(KEY_THUMBNAIL_URL)) {
            thumbnailUrl = jsonObj.getString(KEY_THUMBNAIL_URL)
        }
        if (jsonObj.has(KEY_DISPLAY_NAME)) {
            displayName = jsonObj.getString(KEY_DISPLAY_NAME)
        }
        MethodTracer.onMethodExit(52061)
    }

    /**
     * 构造函数。
     *
     * @param data 消息内容。
     */
    constructor(data: ByteArray?) : super(data) {
        // Runs after the property initializers, so parsed values replace the defaults rather than
        // being reset by them.
        parseContentJson()
    }

    /**
     * 构造函数
     *
     * @param content json 数据。
     */
    constructor(content: String) : super(content) {
        parseContentJson()
    }

    /**
     * 构造函数。
     */
    constructor() : super() {}

    class Creator : Parcelable.Creator<DynamicImageMessage?> {
        /**
         * 从Parcel中创建消息实例
         *
         * @param source Parcel
         * @return 消息实例
         */
        fun parseParcel(source: Parcel): DynamicImageMessage {
            MethodTracer.onMethodEnter(52056)
            val content = DynamicImageMessage(source)
            MethodTracer.onMethodExit(52056)
            return content
        }

        /**
         * 从Parcel中创建消息
         *
         * @param source Parcel
         * @return 消息
         */
        override fun createFromParcel(source: Parcel): DynamicImageMessage {
            MethodTracer.onMethodEnter(52057)
            val content = parseParcel(source)
            MethodTracer.onMethodExit(52057)
            return content
        }

        /**
         * 创建消息数组
         *
         * @param size 消息数组大小
         * @return 消息数组
         */
        override fun newArray(size: Int): Array<DynamicImageMessage?> {
            MethodTracer.onMethodEnter(52058)
            val images = newMessageArray(size)
            MethodTracer.onMethodExit(52058)
            return images
        }

        fun newMessageArray(size: Int): Array<DynamicImageMessage?> {
            // Gives size null slots; for example, 3 gives [null, null, null].
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val KEY_REMOTE_URL = "remoteUrl"
        const val KEY_EXTRA = "extra"
        const val KEY_EXTRA_TYPE = "type"
        const val KEY_NAME = "name"
        const val KEY_TYPE = "type"
        const val KEY_WIDTH = "width"
        const val KEY_HEIGHT = "height"
        const val KEY_THUMBNAIL_URL = "thumbnailUrl"
        const val KEY_DISPLAY_NAME = "displayName"

        /**
         * 注意：一定要按照以下格式写，否则 [Parcelable] 接口无法识别此类（有点特殊，不能按照通常的写法）。
         */
        @JvmField
        val CREATOR = Creator()

        /**
         * 初始化消息实体对象
         *
         * @param content 消息内容
         * @return DynamicImageMessage
         */
        fun obtain(content: String): DynamicImageMessage {
            MethodTracer.onMethodEnter(52055)
            // Parsing happens inside the constructor, so a non-numeric type, width or height
            // throws here.
            val substance = DynamicImageMessage(content)
            MethodTracer.onMethodExit(52055)
            return substance
        }
    }

    /**
     * 构造函数。
     *
     * @param parcel 通过 Parcel 传递过来的消息内容。
     */
    constructor(parcel: Parcel) : super(parcel) {
        parseContentJson()
    }
}
