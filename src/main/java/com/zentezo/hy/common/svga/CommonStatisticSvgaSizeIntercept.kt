/*
 * Screens an SVGA animation's memory need before playback and reports any effect it stops.
 * interceptor first compares the need against a fixed cap on every Android version, then, below
 * Android 8.0, against 90% of the heap room still free. Each refusal reports a failure carrying
 * effect info from buildEffectInfo and returns true.
 */
package com.zentezo.hy.common.svga

import android.os.Build
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.common.router.BasicLiveRouterProvider
import com.zentezo.hy.basic.effect.bean.BasicEffectRdsBasicInfoOrm
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dorvinia.cylavik.svga.interceptor.IVideoEntityInterceptor

internal class CommonStatisticSvgaSizeIntercept(
    val maxSize: Int = 120 * 1024 * 1024
) : IVideoEntityInterceptor {

    override fun interceptor(item: SVGAVideoEntity, url: String?): Boolean {
        MethodTracer.i(43576)
        val needMemory = item.svgaPropertyEntity.a()
        // This check reports and blocks effects whose memory reaches maxSize.
        if (needMemory >= maxSize) {
            BasicLiveRouterProvider.get().effectContract.onFailureWithPlayEffect(
                buildEffectInfo(url),
                "code = 1002, 特效内存占用超过阈值，已拦截播放 needMemory = $needMemory, maxSize = $maxSize"
            )
            MethodTracer.o(43576)
            return true
        }
        // sdk = 8.0 以下需要,进行内存计算
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // 可用内存 = 最大内存 - 已使用的内存
            val remainingMemory = (Runtime.getRuntime().maxMemory() - Runtime.getRuntime()
                .totalMemory() + Runtime.getRuntime().freeMemory())
            // 阈值: 可用内存 * 0.9
            val threshold = remainingMemory * 9 / 10
            // Example: max 200 MB, total 120 MB, free 20 MB gives 100 MB remaining and a 90 MB
            // threshold, so a 95 MB need is refused.
            if (needMemory >= threshold) {
                BasicLiveRouterProvider.get().effectContract.onFailureWithPlayEffect(
                    buildEffectInfo(url),
                    "code = 1001, 系统内存不足 needMemory = $needMemory, threshold = $threshold"
                )
                MethodTracer.o(43576)
                return true
            }
        }
        // Reached when the need is under both limits, or under the cap on 8.0 and later.
        MethodTracer.o(43576)
        return false
    }

    private fun buildEffectInfo(url: String?): BasicEffectRdsBasicInfoOrm {
        // The two 0L values and 3 are fixed for every report; only the trace id and url vary.
        MethodTracer.i(43577)
        // Each call creates a new trace id.
        val effectRdsBasicInfoOrm = BasicEffectRdsBasicInfoOrm(
            ModuleServiceUtil.HYEffectService.service.createSvgaMonitorTraceId(),
            0L,
            0L,
            3,
            url
        )
        MethodTracer.o(43577)
        return effectRdsBasicInfoOrm
    }
}
