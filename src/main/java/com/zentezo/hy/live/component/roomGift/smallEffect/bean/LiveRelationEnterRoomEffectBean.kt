/*
 * Turns a protobuf structPPSvgaEffect into a bean that carries the SVGA URL and one
 * HYEffectLayerLayoutParams per padding entry, each with its own text params. Optional protobuf
 * fields are copied only when present, so absent ones keep the params' own defaults. The bold
 * flag, font size and alignment passed by the caller apply to every layer alike.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.effect.constant.HYEffectLayerLayoutAlignment
import com.zentezo.hy.effect.params.HYEffectLayerLayoutParams
import com.zentezo.hy.effect.params.HYEffectLayerTextParams
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

/**
 * 直播间进入嘉宾涂layer参数bean
 */
class LiveRelationEnterRoomEffectBean {

    /**
     * from never assigns sceneType, so it stays 0 unless the caller sets it.
     */
    companion object {

        /**
         * 亲密关系进场特效
         */
        const val TYPE_INTIMACY_RELATIONSHIP = 1

        /**
         * 通过 LZModelsPtlbuf.structPPSvgaEffect 生成 LiveRelationEnterRoomEffectBean
         */
        @JvmOverloads
        fun from(
            effect: LZModelsPtlbuf.structPPSvgaEffect,
            isFontBold: Boolean = false,
            fontSize: Int = 0,
            layoutAlignment: HYEffectLayerLayoutAlignment = HYEffectLayerLayoutAlignment.CENTER
        ) : LiveRelationEnterRoomEffectBean {
            MethodTracer.i(2698)
            // let hands back the filled bean, so the trailing apply closes the tracer only after
            // every layer is built.
            return LiveRelationEnterRoomEffectBean().let {
                it.effectURL = effect.svgaUrl
                // With no padding entries, layerLayoutParamsList keeps the empty ArrayList from
                // its initializer instead of being replaced.
                if (effect.paddingListList.isNotEmpty()) {
                    val layerLayoutParamsList = mutableListOf<HYEffectLayerLayoutParams>()
                    effect.paddingListList.forEach { effectPadding ->
                        val layerLayoutParams = HYEffectLayerLayoutParams().apply {
                            if (effectPadding.hasType()) {
                                // The padding's type value is stored as the layer's maxLines.
                                this.maxLines = effectPadding.type
                            }
                            if (effectPadding.hasKey()) {
                                this.title = effectPadding.key
                            }
                            if (effectPadding.hasImage()) {
                                // Only the image's file field is kept, as the layer content.
                                this.content = effectPadding.image.file
                            }
                            this.textParams = HYEffectLayerTextParams().let { textParams ->
                                if (effectPadding.hasText()) {
                                    textParams.text = effectPadding.text
                                }
                                if (effectPadding.hasTextSize()) {
                                    textParams.fontSize = effectPadding.textSize
                                }
                                // A positive fontSize argument overrides the padding's textSize,
                                // and the default 0 keeps it. Example: textSize 14 with fontSize
                                // 18 gives 18; with fontSize 0 it gives 14.
                                if (fontSize > 0) {
                                    textParams.fontSize = fontSize
                                }
                                if (effectPadding.hasTextColor()) {
                                    textParams.colorString = effectPadding.textColor
                                }
                                // bold is always written from the argument, even when false,
                                // unlike the optional fields above.
                                textParams.bold = isFontBold
                                textParams
                            }
                            // Every layer gets the same alignment, CENTER unless the caller passes
                            // another.
                            this.alignment = layoutAlignment
                        }
                        layerLayoutParamsList.add(layerLayoutParams)
                    }
                    it.layerLayoutParamsList = layerLayoutParamsList
                }
                it
            }.apply { MethodTracer.o(2698) }
        }
    }

    /**
     * 进入房间特效场景类型
     */
    var sceneType:  Int = 0

    /**
     * SVGA 动画 URL
     */
    var effectURL: String = ""

    /**
     * 所有图层布局参数
     */
    var layerLayoutParamsList: List<HYEffectLayerLayoutParams> = ArrayList()

}
