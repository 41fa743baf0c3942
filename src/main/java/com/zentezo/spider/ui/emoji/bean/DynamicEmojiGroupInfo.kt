/*
 * Holds one emoji group as Gson reads it from JSON: its icon, prompt, tab styling, id, business
 * type and the DynamicEmojiInfo list under the key emojiList. The companion keeps three mutable
 * bubble type codes behind public properties: normal 1, noble 2 and vip 3. The private normal code
 * is read each time an instance is built, to set the bizType default.
 */
package com.zentezo.spider.ui.emoji.bean

import com.google.gson.annotations.SerializedName
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

class DynamicEmojiGroupInfo : ItemBean {

    @SerializedName("groupIcon")
    var groupIcon: String? = null

    @SerializedName("prompt")
    var prompt: DynamicGroupEmotionPrompt? = null

    @SerializedName("uiConfig")
    var uiConfig: DynamicGroupTabConfig? = null

    /**
     * 动态表情分组Id
     */
    @SerializedName("groupId")
    var groupId: Long? = 0L

    /**
     * Defaults to the current normal bubble code, which is 1 unless dynamicEmojiBubbleNormalType
     * was reassigned. Because Gson starts from the no-argument constructor, this value stays when
     * the JSON has no bizType.
     */
    @SerializedName("bizType")
    var bizType: Int = DynamicEmojiBubbleNormalType

    /**
     * Gson fills this from emojiList by writing the field through reflection, so the custom setter
     * runs only on assignments made from Kotlin code.
     */
    @SerializedName("emojiList")
    var emotions: List<DynamicEmojiInfo> = mutableListOf()
        set(value) {
            MethodTracer.i(44360)
            field = value
            MethodTracer.o(44360)
        }

    companion object {

        private var DynamicEmojiBubbleNormalType = 1

        var dynamicEmojiBubbleNormalType: Int
            get() {
                MethodTracer.i(44354)
                val i = DynamicEmojiBubbleNormalType
                MethodTracer.o(44354)
                return i
            }
            set(value) {
                MethodTracer.i(44355)
                DynamicEmojiBubbleNormalType = value
                MethodTracer.o(44355)
            }

        private var DynamicEmojiBubbleNobleType = 2

        var dynamicEmojiBubbleNobleType: Int
            get() {
                MethodTracer.i(44356)
                val i = DynamicEmojiBubbleNobleType
                MethodTracer.o(44356)
                return i
            }
            set(value) {
                MethodTracer.i(44357)
                DynamicEmojiBubbleNobleType = value
                MethodTracer.o(44357)
            }

        private var DynamicEmojiBubbleVipType = 3

        var dynamicEmojiBubbleVipType: Int
            get() {
                MethodTracer.i(44358)
                val i = DynamicEmojiBubbleVipType
                MethodTracer.o(44358)
                return i
            }
            set(value) {
                MethodTracer.i(44359)
                DynamicEmojiBubbleVipType = value
                MethodTracer.o(44359)
            }
    }

}
