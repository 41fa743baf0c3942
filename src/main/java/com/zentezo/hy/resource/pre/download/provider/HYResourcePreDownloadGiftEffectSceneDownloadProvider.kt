/*
 * Decides which gift-effect scene resources to pre-download and feeds them into the download queue
 * inherited from the base provider. Effect lists come from the network service in three ways: on
 * request, after a cloud-configured delay on first main-page entry, or from a periodic list
 * detection task. Each list is filtered by the download status kept in PreDownloadStatusManager,
 * turned into tasks, enqueued, and then started with scheduleStart. A single effect that is about
 * to be shown unplayed is pushed to the front of the queue instead. Skipped tasks are kept by
 * effect ID and re-enqueued when the network becomes Wi-Fi or Ethernet.
 */
package com.zentezo.hy.resource.pre.download.provider

import app.core.AppCore
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallbackContract
import com.zentezo.hy.common.architecture.network.contract.CommonArchitectureNetworkStatusContract
import com.zentezo.hy.common.architecture.network.define.CommonArchitectureNetworkStatus
import com.zentezo.hy.common.architecture.network.manager.CommonArchitectureNetworkStateManager
import com.zentezo.hy.resource.pre.download.contract.HYResourcePreDownloadDownloadContract
import com.zentezo.hy.resource.pre.download.contract.HYResourcePreDownloadGiftEffectSceneOperationContact
import com.zentezo.hy.resource.pre.download.contract.HYResourcePreDownloadTaskCallbackContract
import com.zentezo.hy.resource.pre.download.manager.PreDownloadStatusManager
import com.zentezo.hy.resource.pre.download.middleware.cloudConfig.manager.HYResourcePreDownloadMiddlewareCloudConfigManager
import com.zentezo.hy.resource.pre.download.network.HYResourcePreDownloadNetworkService
import com.zentezo.hy.resource.pre.download.network.model.HYResourcePreDownloadGiftEffectSceneEffectConfigBizModel
import com.zentezo.hy.resource.pre.download.network.model.HYResourcePreDownloadGiftEffectSceneNormalEffectConfigBizModel
import com.zentezo.hy.resource.pre.download.task.HYResourcePreDownloadGiftEffectSceneDownloadTask
import com.zentezo.hy.resource.pre.download.useCase.HYResourcePreDownloadGiftEffectSceneListDetectionManager
import com.zentezo.hy.resource.pre.download.util.HYResourcePreDownloadLogUtil
import com.zentezo.spider.core.SpiderCoreComponent

/**
 * 主业务特效场景核心 Provider 进行能力层操作等
 * 供外部直接调用对应方法
 */
class HYResourcePreDownloadGiftEffectSceneDownloadProvider :
    HYResourcePreDownloadBaseCoreProvider<HYResourcePreDownloadGiftEffectSceneDownloadTask>(),
    HYResourcePreDownloadGiftEffectSceneOperationContact, CommonArchitectureNetworkStatusContract {

    companion object {}

    // 网络服务相关
    private val networkService by lazy {
        // Every body here is wrapped in a MethodTracer.i/.o pair with the same number, and every
        // early return below calls .o first so that each pair stays closed.
        MethodTracer.i(38636)
        HYResourcePreDownloadNetworkService().also { MethodTracer.o(38636) }
    }
    // 跳过队列相关，在网络状态发生变更时重新进入待下载队列
    private val skippedTaskMap by lazy {
        // Holds at most one task per positive effect ID, since a later skip overwrites an earlier
        // one. onNetworkStateChanged reads and clears it inside a block posted to
        // mDownloadHandler.
        MethodTracer.i(38638)
        hashMapOf<Long, HYResourcePreDownloadGiftEffectSceneDownloadTask>().also { MethodTracer.o(38638) }
    }
    // 定时拉取列表检测管理器
    private val listDetectionManager by lazy {
        MethodTracer.i(38633)
        // The detection manager is a shared instance. Its fetchTask is set to the type 1 request,
        // which always fetches immediately and never goes through the first-install delay branch.
        HYResourcePreDownloadGiftEffectSceneListDetectionManager.get().apply {
            fetchTask = Runnable {
                MethodTracer.i(38634)
                getEffectPreDownloadList(1)
                MethodTracer.o(38634)
            }
            MethodTracer.o(38633)
        }
    }
    // 云控下载任务延时间隔
    private val downloadTaskDelaySeconds by lazy {
        // Read once on first use and cached for the provider's lifetime, so later cloud config
        // changes do not affect it. It becomes the priority of every delayed (non-immediate) task.
        MethodTracer.i(38631)
        HYResourcePreDownloadMiddlewareCloudConfigManager.get().giftEffectSceneConfig()
            .delaySeconds.also { MethodTracer.o(38631) }
    }

    /**
     * Registering during construction means network changes can arrive before any list has been
     * fetched. In that case the skip map is empty and nothing happens.
     */
    init {
        // 注册网络分发监听
        CommonArchitectureNetworkStateManager.get().addListener(this)
    }

    /**
     * Queried on every call rather than cached, so a change in the gray result takes effect at the
     * next entry point.
     */
    private fun isGrayHit(): Boolean {
        MethodTracer.i(38656)
        return HYResourcePreDownloadMiddlewareCloudConfigManager.get().isHitGray4GiftEffectScene().also {
            MethodTracer.o(38656)
        }
    }

    /**
     * The normal-effect type is checked before the unpack type. A null task, or a task of neither
     * type, gets no contract. The chosen provider receives the task's effectConfig.
     */
    override fun getDownloadContract(task: HYResourcePreDownloadGiftEffectSceneDownloadTask?): HYResourcePreDownloadDownloadContract? {
        MethodTracer.i(38649)
        return when {
            task?.isNormalEffect() == true -> {
                HYResourcePreDownloadGiftEffectSceneNormalEffectProvider(task.effectConfig)
            }

            task?.isUnpackEffect() == true -> {
                HYResourcePreDownloadGiftEffectSceneUnpackEffectProvider(task.effectConfig)
            }

            else -> null
        }.also { MethodTracer.o(38649) }
    }

    /**
     * Passes the cloud value unWifiDownloadMaxCount to the base provider as its max success count.
     */
    override fun getMaxSuccessCount(): Int {
        MethodTracer.i(38650)
        return HYResourcePreDownloadMiddlewareCloudConfigManager.get().giftEffectSceneConfig()
            .unWifiDownloadMaxCount.also { MethodTracer.o(38650) }
    }

    /**
     * 构造下载 Task 对象并按需进入队列等待下载
     * @param isImmediate 立即执行还是延迟执行
     */
    private fun enqueueDownload(
        isImmediate: Boolean,
        task: HYResourcePreDownloadGiftEffectSceneDownloadTask,
    ) {
        MethodTracer.i(38660)
        // If the task has no effectConfig, nothing is enqueued and no callback is created. The
        // callback writes statuses for this config's effectId: 1 on start, 2 on success, and 3
        // only on a failure with isDirectStop.
        task.effectConfig?.run {
            val callback = object : HYResourcePreDownloadTaskCallbackContract<HYResourcePreDownloadGiftEffectSceneDownloadTask> {

                override fun onDownloadStart(task: HYResourcePreDownloadGiftEffectSceneDownloadTask) {
                    MethodTracer.i(38623)
                    updateStatus(effectId, 1)
                    MethodTracer.o(38623)
                }

                override fun onDownloadSuccess(
                    task: HYResourcePreDownloadGiftEffectSceneDownloadTask,
                    filePath: String?,
                ) {
                    MethodTracer.i(38624)
                    updateStatus(effectId, 2)
                    MethodTracer.o(38624)
                }

                override fun onDownloadFailure(
                    task: HYResourcePreDownloadGiftEffectSceneDownloadTask,
                    error: String?,
                    errorCode: Int,
                    isDirectStop: Boolean,
                ) {
                    MethodTracer.i(38625)
                    // A failure without isDirectStop leaves the status at 1. needsDownload then
                    // still returns true, so the next list pass enqueues the effect again.
                    if (isDirectStop) updateStatus(effectId, 3)
                    MethodTracer.o(38625)
                }

                override fun onDownloadSkip(task: HYResourcePreDownloadGiftEffectSceneDownloadTask) {
                    MethodTracer.i(38622)
                    super.onDownloadSkip(task)
                    // Effects with an ID of zero, a negative ID or a null ID are not remembered,
                    // so they are never resumed on a network change.
                    task.effectConfig?.effectId?.takeIf { it > 0 }?.let {
                        skippedTaskMap[it] = task
                    }
                    MethodTracer.o(38622)
                }
            }
            // 立即下载时插入队首，否则按云控延迟入队
            if (isImmediate) {
                // Immediate tasks keep their own priority and go to the queue front. Only delayed
                // tasks get the cloud delay as their priority.
                enqueueTaskFirst(task, callback)
            } else {
                // 调整云控任务延迟
                task.priority = downloadTaskDelaySeconds
                enqueueTask(task, callback)
            }
        }
        MethodTracer.o(38660)
    }

    /**
     * 判断是否需要重新下载文件 - 标准 URL 特效资源类型模型
     * - 数据是否是疑似有效数据
     * - 数据的下载状态是否不是已下载状态
     */
    private fun needsDownload(
        model: HYResourcePreDownloadGiftEffectSceneNormalEffectConfigBizModel?,
    ): Boolean {
        MethodTracer.i(38658)
        // Trace: a null model, or one that fails checkDataValid, returns false. A valid model with
        // status 2 returns false. A valid model with status 0, 1, 3 or any other value returns
        // true.
        val isNeedDownloadFile = model?.takeIf { model.checkDataValid() }?.let {
            2 != PreDownloadStatusManager.instance.getStatus(it.effectId)
        } ?: false
        MethodTracer.o(38658)
        return isNeedDownloadFile
    }

    /**
     * 更新指定 ID 的下载状态
     */
    private fun updateStatus(effectId: Long, downloadStatus: Int) {
        MethodTracer.i(38661)
        // The effectId is used as given. No validity check is done here, so resetDownloadState can
        // write status 0 for any ID.
        PreDownloadStatusManager.instance.setStatus(effectId, downloadStatus)
        MethodTracer.o(38661)
    }

    /**
     * 处理在线拉取或者间隔列表检测到的特效对象
     *
     * 判断是否需要重新下载文件并将需要下载的文件放入下载队列中
     */
    private fun processEffectList(list: List<HYResourcePreDownloadGiftEffectSceneEffectConfigBizModel>?) {
        MethodTracer.i(38659)
        // 总大小 = 特效列表 + 拆包子特效列表长度
        val totalSize by lazy {
            list?.fold(list.size) { acc, item ->
                acc + (item.unpackEffectConfig?.relativeGifts?.size ?: 0)
            } ?: 0
        }
        val tasks = mutableListOf<HYResourcePreDownloadGiftEffectSceneDownloadTask>()
        // One item can produce one normal task, one base-effect task, and one task per relative
        // gift. Each candidate is checked separately with needsDownload.
        list?.forEach {
            // 普通特效处理判断是否需要重新下载文件
            it.normalEffectConfig?.let { normalEffectConfig ->
                if (needsDownload(normalEffectConfig)) {
                    tasks.add(
                        HYResourcePreDownloadGiftEffectSceneDownloadTask.createNormalEffectType(
                            normalEffectConfig, 1
                        )
                    )
                }
            }
            // 拆包子特效处理判断是否需要重新下载文件即 baseEffectInfo 以及 relativeGifts 两者
            it.unpackEffectConfig?.also { unpackEffectConfig ->
                // baseEffectInfo
                unpackEffectConfig.baseEffectInfo?.let { baseEffectInfo ->
                    if (needsDownload(baseEffectInfo)) {
                        tasks.add(
                            HYResourcePreDownloadGiftEffectSceneDownloadTask.createUnpackEffectType(
                                baseEffectInfo,
                                2,
                            )
                        )
                    }
                }
                // relativeGifts
                unpackEffectConfig.relativeGifts?.forEach { possible ->
                    if (needsDownload(possible)) {
                        tasks.add(
                            HYResourcePreDownloadGiftEffectSceneDownloadTask.createUnpackEffectType(
                                possible, 2
                            )
                        )
                    }
                }
            }
        }
        HYResourcePreDownloadLogUtil.getGiftEffectLogProvider().info(
            "HYResourcePreDownloadGiftEffectSceneDownloadProvider",
            "processEffectPreDownloadList",
            "总大小 = $totalSize, 总大小(不包含拆包子特效) = ${list?.size ?: 0}, " + "下载任务列表 = ${tasks.size}"
        )
        // An empty task list ends here without calling scheduleStart, so the queue is not started
        // for a list that needs nothing.
        if (tasks.isEmpty()) {
            MethodTracer.o(38659)
            return
        }
        // All list-driven tasks take the delayed path, so they get the cloud delay as their
        // priority. scheduleStart runs once, after all of them are enqueued.
        tasks.forEach {
            enqueueDownload(false, it)
        }
        // tasks 不为空时触发开启队列下载
        tasks.takeIf { it.isNotEmpty() }?.also {
            scheduleStart()
        }
        MethodTracer.o(38659)
    }

    /**
     * 请求特效预下载列表
     */
    private fun requestEffectPreDownloadList() {
        MethodTracer.i(38657)
        networkService.getEffectPreDownloadList(object :
            CommonArchitectureNetworkCallbackContract<List<HYResourcePreDownloadGiftEffectSceneEffectConfigBizModel>> {

            override fun onSuccess(data: List<HYResourcePreDownloadGiftEffectSceneEffectConfigBizModel>?) {
                MethodTracer.i(38640)
                // Processing is posted to mDownloadHandler, so status reads and enqueueing run on
                // the download handler instead of the network callback thread.
                mDownloadHandler.post {
                    MethodTracer.i(38642)
                    processEffectList(data)
                    MethodTracer.o(38642)
                }
                MethodTracer.o(38640)
            }

            // A failure is only logged and is not retried. A later detection tick or another call
            // fetches again.
            override fun onFailure(errorCode: Int, reason: String?) {
                MethodTracer.i(38641)
                HYResourcePreDownloadLogUtil.getGiftEffectLogProvider().error(
                    "HYResourcePreDownloadGiftEffectSceneDownloadProvider",
                    "getEffectPreDownloadList",
                    "获取特效预下载列表失败: code = $errorCode, reason = $reason"
                )
                MethodTracer.o(38641)
            }
        })
        MethodTracer.o(38657)
    }

    /**
     * 特效未播放时按需立即下载对应特效文件
     */
    override fun downloadEffectFile(hasPlayed: Boolean, effectName: String?, effectId: Long) {
        MethodTracer.i(38654)
        // effectId 不大于 0 表示异常
        if (!isGrayHit() || hasPlayed || effectId <= 0) {
            MethodTracer.o(38654)
            return
        }
        // If the account storage, the anim-effect storage or the effect itself is missing, nothing
        // is downloaded. The model takes the stored effect's own ID and uses empty strings when
        // the URL or MD5 is absent.
        AppCore.getAccountStorage()?.getAnimEffectStorage()?.getAnimEffect(effectId)?.let {
            HYResourcePreDownloadGiftEffectSceneNormalEffectConfigBizModel().apply {
                this.effectName = effectName
                this.effectId = it.effectId
                this.effectURL = it.url.orEmpty()
                this.effectFileMD5 = it.md5.orEmpty()
                // The queue is started only when needsDownload accepts the model. An effect
                // already marked 2 is neither enqueued nor started again.
                takeIf { needsDownload(this) }?.let { model ->
                    enqueueDownload(
                        true, HYResourcePreDownloadGiftEffectSceneDownloadTask.createNormalEffectType(
                            model, 0
                        )
                    )
                    // 触发队列启动下载
                    scheduleStart()
                }
            }
        }
        MethodTracer.o(38654)
    }

    /**
     * Type 1 fetches at once. Type 2 is the main-page entry path. Any other type does nothing.
     */
    override fun getEffectPreDownloadList(type: Int) {
        MethodTracer.i(38653)
        if (!isGrayHit()) {
            MethodTracer.o(38653)
            return
        }
        when (type) {
            1 -> requestEffectPreDownloadList()

            2 -> {
                // 首次安装 App
                if (PreDownloadStatusManager.instance.isFirstEnterMainPage()) {
                    // The first-entry flag is marked done before the delayed fetch is scheduled,
                    // so later type 2 calls fetch immediately. Example: a firstInstallDelay of 5
                    // posts the fetch 5000 ms later on the main handler.
                    PreDownloadStatusManager.instance.markFirstEnterMainPageDone()
                    HYResourcePreDownloadMiddlewareCloudConfigManager.get()
                        .giftEffectSceneConfig().firstInstallDelay.toLong()
                        .times(1000L)
                        .apply {
                            SpiderCoreComponent.get().getMainHandler().postDelayed(
                                {
                                    MethodTracer.i(38665)
                                    requestEffectPreDownloadList()
                                    MethodTracer.o(38665)
                                }, this
                            )
                        }
                } else {
                    requestEffectPreDownloadList()
                }
            }

            else -> Unit
        }
        MethodTracer.o(38653)
    }

    /**
     * Only a new state of Wi-Fi or Ethernet acts. The old state and every other new state are
     * ignored.
     */
    override fun onNetworkStateChanged(oldState: Int, newState: Int) {
        MethodTracer.i(38648)
        if (!isGrayHit()) {
            MethodTracer.o(38648)
            return
        }
        // 网络变更为 WIFI 或以太网时恢复被跳过的下载任务
        if (CommonArchitectureNetworkStatus.isWIFI(newState)
            || CommonArchitectureNetworkStatus.isEthernet(newState)
        ) {
            mDownloadHandler.post {
                MethodTracer.i(38664)
                if (!skippedTaskMap.isNullOrEmpty()) {
                    HYResourcePreDownloadLogUtil.getGiftEffectLogProvider().info(
                        "HYResourcePreDownloadGiftEffectSceneDownloadProvider",
                        "onNetworkStateChanged",
                        "网络状态已变更为 WIFI 网络或者以太网网络，需恢复全量下载 ${skippedTaskMap.size}"
                    )
                    // 恢复全量下载
                    skippedTaskMap.values.forEach {
                        // Resumed tasks go through the delayed path again, so their priority is
                        // reset to the cloud delay.
                        enqueueDownload(false, it)
                    }
                    // 清除 Map 中的 value，保证 onNetworkStateChanged 触发时可以正常进行全量下载
                    skippedTaskMap.clear()
                    // 立即启动下载任务
                    scheduleStart()
                }
                MethodTracer.o(38664)
            }
        }
        MethodTracer.o(38648)
    }

    /**
     * Setting status 0 makes needsDownload return true for this ID, so the next list pass or a
     * downloadEffectFile call downloads it again.
     */
    override fun resetDownloadState(effectId: Long) {
        MethodTracer.i(38655)
        updateStatus(effectId, 0)
        MethodTracer.o(38655)
    }

    override fun startIntervalDetectionTask() {
        MethodTracer.i(38651)
        if (!isGrayHit()) {
            MethodTracer.o(38651)
            return
        }
        // Detection starts only on a gray hit.
        listDetectionManager.startDetection()
        MethodTracer.o(38651)
    }

    override fun stopIntervalDetectionTask() {
        MethodTracer.i(38652)
        // Stopping is not gated by the gray check, so detection can still be stopped after the
        // gray result turns false.
        listDetectionManager.stopDetection()
        MethodTracer.o(38652)
    }
}
