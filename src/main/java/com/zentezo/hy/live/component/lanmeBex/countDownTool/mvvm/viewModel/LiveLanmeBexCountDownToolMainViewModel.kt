package com.zentezo.hy.live.component.lanmeBex.countDownTool.mvvm.viewModel

import androidx.lifecycle.LiveData
import app.text.JsonUtils2
import com.google.protobuf.ByteString
import com.zentezo.hy.basic.maven.interval.bean.BasicIntervalTaskConfig
import com.zentezo.hy.basic.maven.interval.manager.BasicIntervalTaskManager
import com.zentezo.hy.common.mvvm.livedata.UnPeekLiveData
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.live.component.lanmeBex.countDownTool.bean.LiveLanmeBexCountDownToolDetailInfoBean
import com.zentezo.hy.live.component.lanmeBex.countDownTool.bean.LiveLanmeBexCountdownPushInfoBean
import com.zentezo.hy.live.component.lanmeBex.countDownTool.event.LiveLanmeBexCountDownToolStartEvent
import com.zentezo.hy.live.component.lanmeBex.countDownTool.pullPush.manager.LiveLanmeBexCountDownToolPushPullManger
import com.zentezo.hy.live.component.lanmeBex.countDownTool.pullPush.pullService.LiveLanmeBexCountDownToolPushPullBaseService
import com.zentezo.hy.live.component.lanmeBex.countDownTool.useCase.LiveLanmeBexCountDownToolMainUseCase
import com.zentezo.hy.live.component.lanmeBex.countDownTool.utils.LiveLanmeBexCountDownToolLogUtil
import com.zentezo.hy.live.component.lanmeBex.countDownTool.utils.LiveLanmeBexCountDownToolUtil
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import kotlin.math.abs

class LiveLanmeBexCountDownToolMainViewModel : BaseV2ViewModel() {
    
    companion object {}
    
    
    // liveId
    private var liveId: Long = 0
    
    // 倒计时id
    private var detailId: Long = 0
    
    private val useCase by lazy {
        LiveLanmeBexCountDownToolMainUseCase()
    }
    
    // 固定不变的配置信息
    private val detailInfoLiveData by lazy {
        UnPeekLiveData<LiveLanmeBexCountDownToolDetailInfoBean>()
    }
    
    // 每一次变化的配置信息
    private val countDownLiveData by lazy {
        UnPeekLiveData<LiveLanmeBexCountDownToolDetailInfoBean>()
    }
    
    private var intervalTaskConfig: BasicIntervalTaskConfig? = null
    
    init {
        // The task ticks once per interval and starts as soon as it is added.
        intervalTaskConfig = BasicIntervalTaskConfig.Builder()
            .setName("LiveLanmeBexCountDownToolMainViewModel-Task")
            .setStartWhenAddTask(true)
            .setFirstPeriodExecute(true)
            .setInterval(1L)
            .setRunnable {
                // 每秒把当前详情推给倒计时，并扣减剩余时间
                detailInfoLiveData.value?.let {
                    // The same object is posted before it is decremented, so both LiveData hold
                    // one shared instance and the first tick shows the full time. For example,
                    // starting at 3 the ticks show 3, 2, 1, 0. On the tick that shows 0, the count
                    // drops to -1 and state becomes 2.
                    countDownLiveData.value = it
                    it.countDownTime -= 1
                    if (it.countDownTime < 0) {
                        it.state = 2
                    }
                }
            }.build()
    }
    
    // 拉取/推送配置
    private val pushPullService = object : LiveLanmeBexCountDownToolPushPullBaseService() {
        
        override fun supportPushOp(): List<Long> {
            return mutableListOf(41L)
        }
        
        override fun fetchData(pushData: Any?) {
            // A null push passes the cast and triggers a re-fetch with the stored live and detail
            // ids.
            fetchCountDown(pushData as LiveLanmeBexCountdownPushInfoBean?)
        }
        
        // 拉取倒计时数据
        private fun fetchCountDown(pushData: LiveLanmeBexCountdownPushInfoBean?) {
            pushData?.let { data ->
                // 推送属于当前直播间时，按推送的倒计时id拉取
                if ((data.detailId != 0L || detailId != 0L) && data.liveId == liveId) {
                    useCase.fetchCountDownDetail(
                        detailId = data.detailId,
                        liveId = data.liveId,
                        lastInfoBean = detailInfoLiveData.value,
                        onSuccess = { result -> handleResult(result) }
                    )
                }
            } ?: run {
                // 无推送数据时按当前直播和倒计时id重新拉取
                useCase.fetchCountDownDetail(
                    detailId = detailId,
                    liveId = liveId,
                    lastInfoBean = detailInfoLiveData.value,
                    onSuccess = { result -> handleResult(result) }
                )
            }
        }
        
        
        override fun parsePushData(bytes: ByteString?): Any? {
            return parseCountdownPush(bytes)
        }
        
        private fun parseCountdownPush(bytes: ByteString?): LiveLanmeBexCountdownPushInfoBean {
            val bean = LiveLanmeBexCountdownPushInfoBean.from(LZModelsPtlbuf.liveCountdownPushInfo.parseFrom(bytes))
            LiveLanmeBexCountDownToolLogUtil.getLogProvider().info(
                "LiveLanmeBexCountDownToolPushPullBaseService",
                "parsePushData",
                "pushData = ${JsonUtils2.toJson(bean)}"
            )
            return bean
        }
        
        override fun getTaskInterval() = 0L
    }
    
    val liveCountDownToolDetailInfoLiveData: LiveData<LiveLanmeBexCountDownToolDetailInfoBean> get() = detailInfoLiveData
    
    val liveCountDownLiveData: LiveData<LiveLanmeBexCountDownToolDetailInfoBean> get() = countDownLiveData
    
    fun switchLive(liveId: Long) {
        this.liveId = liveId
        // Switching rooms forgets the old countdown, so only a push carrying its own detail id can
        // start a fetch until one is loaded.
        detailId = 0
    }
    
    /**
     * 注册服务
     */
    fun registerService() {
        LiveLanmeBexCountDownToolPushPullManger.get().registerService(pushPullService)
    }
    
    /**
     * 注销服务
     */
    fun unRegisterService() {
        LiveLanmeBexCountDownToolPushPullManger.get().unregisterService(pushPullService)
    }
    
    /**
     * 暂停服务
     */
    fun onPauseService() {
        LiveLanmeBexCountDownToolPushPullManger.get().pauseService(pushPullService)
    }
    
    /**
     * 重新启动服务
     */
    fun onStartService() {
        LiveLanmeBexCountDownToolPushPullManger.get().resumeService(pushPullService)
    }
    
    // 更新详情
    private fun handleResult(countDownDetailInfoBean: LiveLanmeBexCountDownToolDetailInfoBean) {
        // The id is stored before the checks below, so later null-push fetches use the newest id
        // even when this result is not applied.
        detailId = countDownDetailInfoBean.detailId
        if (LiveLanmeBexCountDownToolUtil.get().isPendingStart(countDownDetailInfoBean, detailInfoLiveData.value)) {
            // 待开始
            detailInfoLiveData.value = countDownDetailInfoBean
            onStartService()
            startCountDownTask()
            LiveLanmeBexCountDownToolStartEvent.post()
        }
        detailInfoLiveData.value?.let {
            // 切换了倒计时
            if (it.detailId != countDownDetailInfoBean.detailId && !LiveLanmeBexCountDownToolUtil.get().isActive(countDownDetailInfoBean)) {
                detailInfoLiveData.value = countDownDetailInfoBean
                onStartService()
                restartCountDownTask()
                LiveLanmeBexCountDownToolStartEvent.post()
                return
            }
            // 更新状态
            it.state = countDownDetailInfoBean.state
            // 更新告警提示时间
            it.toWarnTime = countDownDetailInfoBean.toWarnTime
            // 更新消失时间
            it.endToInvisibleTime = countDownDetailInfoBean.endToInvisibleTime
            // 校准剩余时间
            if (abs(countDownDetailInfoBean.countDownTime - it.countDownTime) > 1 && !LiveLanmeBexCountDownToolUtil.get().isActive(countDownDetailInfoBean)) {
                it.countDownTime = countDownDetailInfoBean.countDownTime
                restartCountDownTask()
            }
        }
    }
    
    /**
     * 移除倒计时任务
     */
    fun removeCountDownTask() {
        BasicIntervalTaskManager.get().service.removeTask(intervalTaskConfig)
    }
    
    /**
     * 重新开始倒计时
     */
    fun restartCountDownTask() {
        // The task is removed before it is added again, so restarting never leaves two copies
        // ticking.
        BasicIntervalTaskManager.get().service.removeTask(intervalTaskConfig)
        BasicIntervalTaskManager.get().service.addTask(intervalTaskConfig)
        BasicIntervalTaskManager.get().service.startTask(intervalTaskConfig)
    }
    
    /**
     * 开启倒计时
     */
    fun startCountDownTask() {
        // 同步去做第一个倒计时的刷新
        intervalTaskConfig?.apply {
            this.inStart = true
        }
        BasicIntervalTaskManager.get().service.addTask(intervalTaskConfig)
        BasicIntervalTaskManager.get().service.startTask(intervalTaskConfig)
    }
    
    /**
     * 清除配置信息
     */
    fun clearLiveData() {
        countDownLiveData.clear()
        detailInfoLiveData.clear()
    }

    /**
     * 清除倒计时id
     */
    fun clearDetailId(){
        detailId = 0L
    }

    
    override fun onCleared() {
        // Removing the task stops the runnable from touching this model's LiveData after it is
        // cleared.
        super.onCleared()
        // 移除倒计时
        removeCountDownTask()
        // 注销服务
        LiveLanmeBexCountDownToolPushPullManger.get().unregisterService(pushPullService)
    }
}
