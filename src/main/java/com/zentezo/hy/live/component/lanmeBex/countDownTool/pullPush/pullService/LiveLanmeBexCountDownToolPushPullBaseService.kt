/*
 * Keeps one data source fresh by combining timed polling with incoming pushes. A lazily built
 * interval task calls onLoop, which re-reads the interval and calls fetchData with no argument.
 * Push bytes are instead turned into an object by the subclass and passed straight to fetchData.
 * onStart registers the task with the shared interval manager only for a positive interval, and
 * onPause or onDestroy removes it again.
 */
package com.zentezo.hy.live.component.lanmeBex.countDownTool.pullPush.pullService

import com.google.protobuf.ByteString
import com.zentezo.hy.basic.maven.interval.bean.BasicIntervalTaskConfig
import com.zentezo.hy.basic.maven.interval.manager.BasicIntervalTaskManager
import com.zentezo.hy.live.component.lanmeBex.countDownTool.pullPush.pullService.constract.LiveLanmeBexCountDownToolPushPullContract
import com.zalnera.common.pullPush.utils.LiveLanmeBexCountDownToolPushPullLogUtil

/**
 * 持续数据拉取推送服务的基类
 */
internal abstract class LiveLanmeBexCountDownToolPushPullBaseService : LiveLanmeBexCountDownToolPushPullContract<Any?> {

    companion object {
        const val MAX_DATA_SIZE = 8
    }

    private val mIntervalTask by lazy {
        // The task is built once per instance and is not started when added, so onStart must start
        // it explicitly; its runnable is the only caller of onLoop here.
        val config = BasicIntervalTaskConfig.Builder()
            .setName("LiveLanmeBexCountDownToolPushPullBaseService-Task")
            .setStartWhenAddTask(false)
            .setFirstPeriodExecute(false)
            .setRunnable {
                onLoop()
            }.build()
        return@lazy config
    }

    // 为空时返回空的ByteString
    fun toByteString(bs: ByteArray?): ByteString {
        // ByteString.copyFrom copies the bytes, so later writes to the array do not change the
        // result.
        return bs?.let { ByteString.copyFrom(it) } ?: run { ByteString.EMPTY }
    }

    fun getIntervalTask(): BasicIntervalTaskConfig {
        return mIntervalTask
    }

    /**
     * 将推送消息转换为可以观测处理的数据
     */
    abstract fun parsePushData(data: ByteString?): Any?

    fun updateInterval() {
        val timeStamp = getTaskInterval()
        LiveLanmeBexCountDownToolPushPullLogUtil.instance
            .e(
                "LiveLanmeBexCountDownToolPushPullBaseService",
                "updateInterval",
                "timeStamp = $timeStamp"
            )
        // A zero or negative value, such as 0 or -1, leaves the task's current interval unchanged.
        if (timeStamp > 0) {
            getIntervalTask().apply {
                interval = timeStamp
            }
        }
    }

    override fun onDestroy() {
        LiveLanmeBexCountDownToolPushPullLogUtil.instance
            .e(
                "LiveLanmeBexCountDownToolPushPullBaseService",
                "onDestroy", ""
            )
        // This is the same removal as onPause.
        BasicIntervalTaskManager.get().service.removeTask(getIntervalTask())
    }

    // 轮询执行的方法
    final override fun onLoop() {
        LiveLanmeBexCountDownToolPushPullLogUtil.instance
            .e(
                "LiveLanmeBexCountDownToolPushPullBaseService",
                "onLoop", ""
            )
        // The interval is refreshed before each fetch, so the next period uses whatever
        // getTaskInterval returns now.
        updateInterval() //根据新数据修改刷新时间
        fetchData()
    }

    final override fun onPause() {
        LiveLanmeBexCountDownToolPushPullLogUtil.instance
            .e(
                "LiveLanmeBexCountDownToolPushPullBaseService",
                "pause", ""
            )
        BasicIntervalTaskManager.get().service.removeTask(
            getIntervalTask()
        )
    }

    final override fun onStart() {
        LiveLanmeBexCountDownToolPushPullLogUtil.instance
            .e(
                "LiveLanmeBexCountDownToolPushPullBaseService",
                "start", ""
            )
        // With an interval of 0 or less the task is never added, so only pushes reach fetchData.
        if (getTaskInterval() > 0) {
            updateInterval() //根据新数据修改刷新时间
            // Both calls are needed because the task is configured not to start when added.
            BasicIntervalTaskManager.get().service.addTask(getIntervalTask())
            BasicIntervalTaskManager.get().service.startTask(getIntervalTask())
        }
    }

    final override fun receivePush(data: ByteString?) {
        LiveLanmeBexCountDownToolPushPullLogUtil.instance
            .e(
                "LiveLanmeBexCountDownToolPushPullBaseService",
                "receive", "receive push data ByteString"
            )
        // Pushes bypass the timer and hand the parsed object to fetchData, whereas polling passes
        // null.
        fetchData(
            parsePushData(data)
        )
    }

    override fun receivePush(data: ByteArray?) {
        LiveLanmeBexCountDownToolPushPullLogUtil.instance
            .e(
                "LiveLanmeBexCountDownToolPushPullBaseService",
                "receive", "receive push data ByteArray"
            )
        // A null array becomes ByteString.EMPTY here, so parsePushData receives an empty value
        // rather than null.
        fetchData(
            parsePushData(toByteString(data))
        )
    }


}
