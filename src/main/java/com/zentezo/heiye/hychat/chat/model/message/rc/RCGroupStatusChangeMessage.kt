/*
 * Carries a group status change with a type and groupId taken from the inherited jsonContent JSON.
 * decodeJSONObject and the constructors taking bytes, a JSON string or a Parcel finish with
 * parseContentJson, which ignores parsing failures. Creator with CREATOR rebuilds it from a
 * Parcel, and obtain builds it from a JSON string.
 */
package com.zentezo.heiye.hychat.chat.model.message.rc

import android.os.Parcel
import android.os.Parcelable

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

import io.rong.imlib.MessageTag

import kotlin.jvm.JvmField

import org.json.JSONObject

/**
 * Registered with the Rong IM library as HY:GROUP_STATUS_CHANGE with the STATUS flag.
 */
@MessageTag(value = "HY:GROUP_STATUS_CHANGE", flag = MessageTag.STATUS)
class RCGroupStatusChangeMessage : HYChatBaseMessageContent {
    /**
     * 构造函数。
     */
    constructor() : super() {}
    var groupId: String = ""
        set(value) {
            MethodTracer.onMethodEnter(52087)
            field = value
            MethodTracer.onMethodExit(52087)
        }
    /**
     * Becomes 0 when the type key is missing or not numeric, since parseContentJson uses optInt.
     */
    var type: Int = 0

    override fun decodeJSONObject(jsonObject: JSONObject) {
        MethodTracer.onMethodEnter(52088)
        // Super comes first; parseContentJson then reads jsonContent, which this class never
        // assigns.
        super.decodeJSONObject(jsonObject)
        parseContentJson()
        MethodTracer.onMethodExit(52088)
    }

    // 解析 jsonContent 中的字段，解析异常时忽略
    private fun parseContentJson() {
        MethodTracer.onMethodEnter(52089)
        // Null or blank content returns early, so a new object keeps groupId "" and type 0.
        if (jsonContent.isNullOrBlank()) {
            MethodTracer.onMethodExit(52089)
            return
        }
        runCatching {
            // Text that is not a JSON object throws here, the exception is dropped, and both
            // fields stay unchanged.
            val jsonObj = JSONObject(jsonContent ?: "")
            type = jsonObj.optInt("type")
            // optString turns a numeric groupId such as 7 into "7" and gives "" when the key is
            // missing.
            groupId = jsonObj.optString("groupId")
        }

        MethodTracer.onMethodExit(52089)
    }

    /**
     * 构造函数。
     *
     * @param data 消息内容。
     */
    constructor(data: ByteArray?) : super(data) {
        parseContentJson()
    }

    /**
     * 构造函数。
     *
     * @param content json 数据。
     */
    constructor(content: String) : super(content) {
        // Parsing runs after the property initializers, so the defaults do not overwrite it.
        parseContentJson()
    }
    class Creator : Parcelable.Creator<RCGroupStatusChangeMessage?> {
        /**
         * 从Parcel中创建消息实例
         *
         * @param source Parcel
         * @return 消息实例
         */
        fun parseParcel(source: Parcel): RCGroupStatusChangeMessage {
            MethodTracer.onMethodEnter(52084)
            val message = RCGroupStatusChangeMessage(source)
            MethodTracer.onMethodExit(52084)
            return message
        }

        /**
         * 从Parcel中创建消息
         *
         * @param source Parcel
         * @return 消息
         */
        override fun createFromParcel(source: Parcel): RCGroupStatusChangeMessage {
            MethodTracer.onMethodEnter(52085)
            val message = parseParcel(source)
            MethodTracer.onMethodExit(52085)
            return message
        }

        /**
         * 创建消息数组
         *
         * @param size 消息数组大小
         * @return 消息数组
         */
        override fun newArray(size: Int): Array<RCGroupStatusChangeMessage?> {
            MethodTracer.onMethodEnter(52086)
            val messages = newMessageArray(size)
            MethodTracer.onMethodExit(52086)
            return messages
        }

        fun newMessageArray(size: Int): Array<RCGroupStatusChangeMessage?> {
            // Gives size null slots; for example, 1 gives [null].
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * 注意：一定要按照以下格式写，否则 [Parcelable] 接口无法识别此类（有点特殊，不能按照通常的写法）。
         */
        @JvmField
        val CREATOR = Creator()

        /**
         * 实例化消息。
         *
         * @param content 消息内容。
         * @return 消息对象。
         */
        fun obtain(content: String): RCGroupStatusChangeMessage {
            MethodTracer.onMethodEnter(52083)
            val message = RCGroupStatusChangeMessage(content)
            MethodTracer.onMethodExit(52083)
            return message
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
