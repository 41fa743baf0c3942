/*
 * Implements the resource pre-download service for the gift-effect and float-screen scenes with no
 * effect. The detection tasks do nothing, the gray check always reports false, and download tasks
 * are dropped without running their callback.
 */
package app.predownload

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.router.provider.hyResourcePreDownload.BasicIHYResourcePreDownloadModuleService
import app.registry.AccompanyModuleBase

class FloatScreenPreDownloadService : AccompanyModuleBase(), BasicIHYResourcePreDownloadModuleService {
    override fun startIntervalDetectionTask4GiftEffectScene() {

    }

    override fun stopIntervalDetectionTask4GiftEffectScene() {

    }

    override fun isHitGray4FloatScreenScene(): Boolean {
        return false
    }

    override fun addDownloadTask4FloatScreenScene(taskId: String, channelId: String?, callback: () -> Unit) {
        MethodTracer.i(47173)
        MethodTracer.o(47173)
    }
}
