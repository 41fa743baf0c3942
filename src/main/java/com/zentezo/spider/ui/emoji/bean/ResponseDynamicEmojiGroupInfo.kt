/*
 * Top-level response for emoji groups, holding a version number, a performance string and the
 * groups from groupList, each a DynamicEmojiGroupInfo.
 */
package com.zentezo.spider.ui.emoji.bean

import com.google.gson.annotations.SerializedName
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * 动态表情分组信息
 */
class ResponseDynamicEmojiGroupInfo {

    /**
     * 版本号
     */
    @SerializedName("version")
    var version: Int = 0

    /**
     * Empty when the key is absent; Gson writes the field directly, so parsing bypasses the
     * setter.
     */
    @SerializedName("performance")
    var performance: String = ""
        set(value) {
            MethodTracer.i(44365)
            field = value
            MethodTracer.o(44365)
        }

    /**
     * 动态表情分组列表
     */
    @SerializedName("groupList")
    var groupEmotions: List<DynamicEmojiGroupInfo> = mutableListOf()
        set(value) {
            MethodTracer.i(44366)
            field = value
            MethodTracer.o(44366)
        }

}
