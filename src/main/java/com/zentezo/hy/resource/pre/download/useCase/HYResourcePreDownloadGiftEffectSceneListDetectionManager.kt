/*
 * Lazily created singleton that schedules periodic fetching of the gift-effect scene list through
 * BasicIntervalTaskManager. A caller sets fetchTask first; startDetection then builds the interval
 * task config once, using the interval from cloud config, and adds it. stopDetection removes the
 * task, and updateInterval changes its interval in place. The config is cached, so fetchTask and
 * the cloud interval are read into it only on the first startDetection.
 */
package com.zentezo.hy.resource.pre.download.useCase

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.maven.interval.bean.BasicIntervalTaskConfig
import com.zentezo.hy.basic.maven.interval.manager.BasicIntervalTaskManager
import com.zentezo.hy.resource.pre.download.middleware.cloudConfig.manager.HYResourcePreDownloadMiddlewareCloudConfigManager

//礼物特效场景资源列表定时拉取管理类
class HYResourcePreDownloadGiftEffectSceneListDetectionManager {

    companion object {

        /**
         * lazy uses its default synchronized mode, so the instance is created once, on the first
         * get().
         */
        private val instanceLazy = lazy {
            HYResourcePreDownloadGiftEffectSceneListDetectionManager()
        }

        private val instance: HYResourcePreDownloadGiftEffectSceneListDetectionManager by instanceLazy

        @JvmStatic
        fun get() = instance
    }

    //拉取任务配置
    private var taskConfig: BasicIntervalTaskConfig? = null

    //拉取任务
    var fetchTask: Runnable? = null

    //开始检测拉取
    fun startDetection() {
        MethodTracer.i(38705)
        val intervalConfig = HYResourcePreDownloadMiddlewareCloudConfigManager.get().giftEffectSceneConfig()
        //获取最新拉取间隔
        val interval = intervalConfig.fetchListInterval
        // Later calls skip this block, so a new fetchTask or cloud interval is ignored; use
        // updateInterval to change the interval.
        if (taskConfig == null) {
            taskConfig = BasicIntervalTaskConfig.Builder()
                .setName("HYResourcePreDownloadGiftEffectSceneListDetectionManager")
                .setInterval(interval)
                .setStartWhenAddTask(true)
                .setFirstPeriodExecute(false)
                .setRunnable(fetchTask)
                .build()
        }
        BasicIntervalTaskManager.get().service.addTask(taskConfig)
        MethodTracer.o(38705)
    }
    
    //结束检测拉取
    fun stopDetection() {
        MethodTracer.i(38708)
        // Does nothing before the first startDetection, since taskConfig is still null.
        taskConfig?.let { BasicIntervalTaskManager.get().service.removeTask(it) }
        MethodTracer.o(38708)
    }
    
    //更新间隔
    fun updateInterval(interval: Long) {
        MethodTracer.i(38707)
        // Zero or negative values are ignored; for example, updateInterval(0) leaves the previous
        // interval in place.
        if (interval <= 0) {
            MethodTracer.o(38707)
            return
        }
        // No effect before startDetection has created taskConfig.
        taskConfig?.interval = interval
        MethodTracer.o(38707)
    }
}
