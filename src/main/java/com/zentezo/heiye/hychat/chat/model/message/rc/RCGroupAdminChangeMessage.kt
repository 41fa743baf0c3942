/*
 * Carries a group admin change whose userId, identity and operate come from the inherited
 * jsonContent JSON. decodeJSONObject and the constructors taking bytes, a JSON string or a Parcel
 * call parseContentJson after the superclass has run, and that method swallows any parsing
 * failure. Creator with CREATOR and obtain are the Parcel and string entry points.
 */
package com.zentezo.heiye.hychat.chat.model.message.rc

import android.os.Parcel
import android.os.Parcelable

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

import io.rong.imlib.MessageTag

import kotlin.jvm.JvmField

import org.json.JSONObject

/**
 * Registered with the Rong IM library as HY:GROUP_ADMIN_CHANGE with the STATUS flag.
 */
@MessageTag(value = "HY:GROUP_ADMIN_CHANGE", flag = MessageTag.STATUS)
class RCGroupAdminChangeMessage : HYChatBaseMessageContent {
    /**
     * 构造函数。
     */
    constructor() : super() {}
     var userId: String = ""
         set(value) {
             MethodTracer.onMethodEnter(52072)
             field = value
             MethodTracer.onMethodExit(52072)
         }
    var identity: Int = 0
    /**
     * The default 1 lasts only until a parse: optInt gives 0 for a missing key, so
     * {"userId":"u1","identity":2} sets operate to 0.
     */
    var operate: Int = 1

    override fun decodeJSONObject(jsonObject: JSONObject) {
        MethodTracer.onMethodEnter(52073)
        super.decodeJSONObject(jsonObject)
        parseContentJson()
        MethodTracer.onMethodExit(52073)
    }

    // 解析 jsonContent 中的字段，解析异常时忽略
    private fun parseContentJson() {
        MethodTracer.onMethodEnter(52074)
        // Null or blank content keeps the current values; a new object stays at userId "",
        // identity 0 and operate 1.
        if (jsonContent.isNullOrBlank()) {
            MethodTracer.onMethodExit(52074)
            return
        }
        // runCatching discards any exception, so invalid JSON leaves all three fields unchanged
        // instead of failing construction.
        runCatching {
            val jsonObj = JSONObject(jsonContent ?: "")
            // No has checks here: a missing userId becomes "" and a missing or non-numeric
            // identity becomes 0, overwriting earlier values.
            userId = jsonObj.optString("userId")
            identity = jsonObj.optInt("identity")
            operate = jsonObj.optInt("operate")
        }
        MethodTracer.onMethodExit(52074)
    }

    /**
     * 构造函数。
     *
     * @param data 消息内容。
     */
    constructor(data: ByteArray?) : super(data) {
        // Runs after the property initializers, so parsed values are not reset to the defaults.
        parseContentJson()
    }

    /**
     * 构造函数。
     *
     * @param content json 数据。
     */
    constructor(content: String) : super(content) {
        parseContentJson()
    }
    class Creator : Parcelable.Creator<RCGroupAdminChangeMessage?> {
        /**
         * 从Parcel中创建消息实例
         *
         * @param source Parcel
         * @return 消息实例
         */
        fun parseParcel(source: Parcel): RCGroupAdminChangeMessage {
            MethodTracer.onMethodEnter(52069)
            val message = RCGroupAdminChangeMessage(source)
            MethodTracer.onMethodExit(52069)
            return message
        }

        /**
         * 从Parcel中创建消息
         *
         * @param source Parcel
         * @return 消息
         */
        override fun createFromParcel(source: Parcel): RCGroupAdminChangeMessage {
            MethodTracer.onMethodEnter(52070)
            val message = parseParcel(source)
            MethodTracer.onMethodExit(52070)
            return message
        }

        /**
         * 创建消息数组
         *
         * @param size 消息数组大小
         * @return 消息数组
         */
        override fun newArray(size: Int): Array<RCGroupAdminChangeMessage?> {
            MethodTracer.onMethodEnter(52071)
            val messages = newMessageArray(size)
            MethodTracer.onMethodExit(52071)
            return messages
        }

        fun newMessageArray(size: Int): Array<RCGroupAdminChangeMessage?> {
            // Gives size null slots; for example, 2 gives [null, null].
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
        fun obtain(content: String): RCGroupAdminChangeMessage {
            MethodTracer.onMethodEnter(52068)
            val message = RCGroupAdminChangeMessage(content)
            MethodTracer.onMethodExit(52068)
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
