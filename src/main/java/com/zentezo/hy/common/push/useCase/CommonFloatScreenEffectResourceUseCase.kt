/*
 * Decides how a floating screen message is shown. It picks an animation URL based on the task's
 * concrete type. When a pre-download engine and a URL both exist, showing waits until the download
 * callback fires; otherwise FloatMessageController shows the message at once.
 */
package com.zentezo.hy.common.push.useCase

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.common.bean.BroadcastComment
import com.zentezo.hy.common.common.live.bean.EnterLiveRoomNotice
import com.zentezo.hy.common.push.manager.FloatMessageController
import com.zentezo.hy.common.push.manager.FloatMessageTask
import com.zentezo.spider.core.SpiderCoreComponent

class CommonFloatScreenEffectResourceUseCase {

    fun addDownloadTask(messageTask: FloatMessageTask) {
        MethodTracer.i(43454)

        // pag动效Url
        var pagUrl: String? = when (messageTask) {
            is BroadcastComment -> {
                // A blank pagUrl falls back to backgroundUrl, which may itself be null.
                if (messageTask.pagUrl.isNullOrBlank()) messageTask.backgroundUrl else messageTask.pagUrl
            }

            is EnterLiveRoomNotice -> {
                messageTask.mount?.effectUrl
            }

            else -> {
                null
            }
        }

        // isEffect is true only if the engine exists, pagUrl is non-empty and the download call
        // returns non-null.
        val isEffect = ModuleServiceUtil.HYResourcePreDownloadModuleService.engine
            ?.takeIf { !pagUrl.isNullOrEmpty() }
            ?.let {
                it.addDownloadTask4FloatScreenScene(messageTask.taskId, pagUrl) {
                    MethodTracer.i(43453)

                    MethodTracer.i(43451)
                    // Showing is posted to the main handler instead of running inside the
                    // callback.
                    SpiderCoreComponent.get().getMainHandler().post {
                        MethodTracer.i(43452)
                        FloatMessageController.getInstance().showFloatMessage(messageTask)
                        MethodTracer.o(43452)
                    }
                    MethodTracer.o(43451)
                    MethodTracer.o(43453)
                }
            } != null

        if (!isEffect) {
            FloatMessageController.getInstance().showFloatMessage(messageTask)
        }

        MethodTracer.o(43454)
    }
}
