/*
 * Builds dynamic content for seat effect animations from a LiveSeatEffectBean. The SVGA config and
 * the Walrus entity each fill the "text1" placeholder with the sender name trimmed by
 * cutLength(4). buildSvgaDynamicEntity and buildPagDynamicEntity only delegate to these two
 * builders.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.util

import com.zentezo.hy.basic.ext.cutLength
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.live.component.roomGift.smallEffect.bean.LiveSeatEffectBean
import com.zentezo.walrus.common.dynamic.WalrusDynamicEntity
import com.zentezo.dorvinia.svga.bean.ConfigBuild
import com.zentezo.dorvinia.svga.bean.SvgaTextLayer

object LiveSeatEffectBuildUtil {

    @JvmStatic
    fun buildSvgaConfig(liveSeatEffectBean: LiveSeatEffectBean): ConfigBuild {
        val configBuild = ConfigBuild()
        val textLayerList = mutableListOf<SvgaTextLayer>()
        liveSeatEffectBean.sendName.cutLength(4).let {
            val textLayer = SvgaTextLayer("text1", it, 16, "#FFFFFFF",isPretextLayer = false)
            textLayerList.add(textLayer)
        }
        configBuild.setTextLayerList(textLayerList)
        return configBuild
    }


    @JvmStatic
    fun buildWalrusEntity(liveSeatEffectBean: LiveSeatEffectBean): WalrusDynamicEntity {
        val dynamicEntity = WalrusDynamicEntity()
        liveSeatEffectBean.sendName.cutLength(4).let {
            // Unlike the SVGA path, this text first passes through the effect service's
            // processPagEffectText before being set.
            dynamicEntity.addDynamicText("text1", ModuleServiceUtil.HYEffectService.service.processPagEffectText(it))
        }
        return dynamicEntity

    }

    @JvmStatic
    fun buildSvgaDynamicEntity(liveSeatEffectBean: LiveSeatEffectBean): ConfigBuild = buildSvgaConfig(liveSeatEffectBean)

    @JvmStatic
    fun buildPagDynamicEntity(liveSeatEffectBean: LiveSeatEffectBean): WalrusDynamicEntity = buildWalrusEntity(liveSeatEffectBean)
}
