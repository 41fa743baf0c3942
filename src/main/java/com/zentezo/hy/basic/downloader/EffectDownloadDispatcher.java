/*
 * Translates an integer download event code into calls on the effect contract from
 * BasicLiveRouterProvider and on the download-effect tracer from BasicTraceEffectManager, fetching
 * both through their Companion get() on every call.
 */
package com.zentezo.hy.basic.downloader;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.common.router.BasicLiveRouterProvider;
import com.zentezo.hy.basic.effect.bean.BasicEffectRdsBasicInfoOrm;
import com.zentezo.hy.basic.effect.manager.BasicTraceEffectManager;

public final class EffectDownloadDispatcher {

    /**
     * 分发下载事件
     *
     * @param item     数据项，可为空，相关 ID 信息从中读取
     * @param event    事件值
     * @param filePath 文件路径
     */
    public final void dispatchEffectEvent(BasicEffectRdsBasicInfoOrm item, int event, String filePath) {
        MethodTracer.i(46243);
        // A null item still reaches both collaborators: the contract gets the null item itself,
        // and the tracer gets an empty trace ID and effect ID 0.
        String traceId = item != null ? item.getTraceId() : "";
        long effectId = item != null ? item.getEffectId() : 0;
        // Codes 1, 5 and 8 notify both the contract and the tracer (start, failure, success),
        // codes 2 to 4 and 6 to 7 only report a tracer state, and any other code does nothing.
        switch (event) {
            case 1: {
                BasicLiveRouterProvider.Companion.get().getEffectContract().onStartWithDownloadEffectResource(item, filePath);
                BasicTraceEffectManager.Companion.get().getDownloadEffect().onStart(traceId, effectId);
                break;
            }
            case 2:
            case 3:
            case 4: {
                BasicTraceEffectManager.Companion.get().getDownloadEffect().onState(traceId, effectId, "", null);
                break;
            }
            case 5: {
                BasicLiveRouterProvider.Companion.get().getEffectContract().onFailureWithDownloadEffectResource(item, filePath, null);
                BasicTraceEffectManager.Companion.get().getDownloadEffect().onFailure(traceId, effectId);
                break;
            }
            case 6:
            case 7: {
                BasicTraceEffectManager.Companion.get().getDownloadEffect().onState(traceId, effectId, 7 == event ? "" : "", null);
                break;
            }
            case 8: {
                BasicLiveRouterProvider.Companion.get().getEffectContract().onFinishWithDownloadEffectResource(item, filePath);
                BasicTraceEffectManager.Companion.get().getDownloadEffect().onSuccess(traceId, effectId);
                break;
            }
        }
        // Paired with MethodTracer.i under the same number; if a call above throws, this exit call
        // is skipped.
        MethodTracer.o(46243);
    }
}
