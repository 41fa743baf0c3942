/*
 * Bridges the pre-download module service interface to the resource pre-download manager and keeps
 * no state of its own. Float-screen calls add download tasks to that scene's contract and read the
 * isHitGray4FloatScreenScene flag from the cloud config manager. Gift-effect calls start and stop
 * that scene's interval detection.
 */
package resource.predownload

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.router.provider.hyResourcePreDownload.BasicIHYResourcePreDownloadModuleService
import com.zentezo.hy.resource.pre.download.manager.HYResourcePreDownloadManager
import com.zentezo.hy.resource.pre.download.middleware.cloudConfig.manager.HYResourcePreDownloadMiddlewareCloudConfigManager
import com.zentezo.hy.resource.pre.download.task.HYResourcePreDownloadFloatScreenSceneDownloadTask

class ResourcePreDownloadServiceImpl : BasicIHYResourcePreDownloadModuleService {
    /**
     * Each call builds a new task from taskId and the possibly null effectUrl, then hands it with
     * callback to the float-screen contract. When callback runs is up to that contract.
     */
    override fun addDownloadTask4FloatScreenScene(taskId: String, effectUrl: String?, callback: Function0<Unit>) {
        MethodTracer.i(38693)
        HYResourcePreDownloadManager.getFloatScreenSceneContract().let { modelContract ->
            val downloadTask = HYResourcePreDownloadFloatScreenSceneDownloadTask()
            downloadTask.taskId = taskId
            downloadTask.effectUrl = effectUrl
            modelContract.addDownloadTask(downloadTask, callback)
        }
        MethodTracer.o(38693)
    }

    /**
     * Reads the value from the cloud config manager on each call, with no caching here.
     */
    override fun isHitGray4FloatScreenScene(): Boolean {
        MethodTracer.i(38692)
        val hitGray = HYResourcePreDownloadMiddlewareCloudConfigManager.get().isHitGray4FloatScreenScene()
        MethodTracer.o(38692)
        return hitGray
    }

    /**
     * Pairs with stopIntervalDetectionTask4GiftEffectScene; both calls go to the same gift-effect
     * contract.
     */
    override fun startIntervalDetectionTask4GiftEffectScene() {
        MethodTracer.i(38694)
        HYResourcePreDownloadManager.getGiftEffectSceneContract().startIntervalDetectionTask()
        MethodTracer.o(38694)
    }

    override fun stopIntervalDetectionTask4GiftEffectScene() {
        MethodTracer.i(38695)
        HYResourcePreDownloadManager.getGiftEffectSceneContract().stopIntervalDetectionTask()
        MethodTracer.o(38695)
    }
}
