/*
 * Pre-download task for the float screen scene, carrying one effect URL; describe embeds it,
 * printing null when unset.
 */
package com.zentezo.hy.resource.pre.download.task

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

//悬浮屏场景
class HYResourcePreDownloadFloatScreenSceneDownloadTask: HYResourcePreDownloadBaseDownloadTask() {

    var effectUrl: String? = null

    override fun describe(): String {
        MethodTracer.i(38697)
        val describe = "飘屏场景, effectUrl = $effectUrl"
        MethodTracer.o(38697)
        return describe
    }

}
