/*
 * Keeps one shared list of pull/push services and fans incoming pushes out to them. Services join
 * through registerService or resumeService, and each service is added at most once. They leave
 * through unregisterService, which removes the service and calls onDestroy. dispatchPush and
 * dispatchPushBytes hand a push to every listed service whose supportPushOp contains the push
 * type, in the order the services were added. The single instance is created lazily on the first
 * get() call.
 */
package com.zentezo.hy.live.component.lanmeBex.countDownTool.pullPush.manager

import com.google.protobuf.ByteString
import com.zentezo.hy.live.component.lanmeBex.countDownTool.pullPush.pullService.constract.LiveLanmeBexCountDownToolPushPullContract
import com.zalnera.common.pullPush.utils.LiveLanmeBexCountDownToolPushPullLogUtil

class LiveLanmeBexCountDownToolPushPullManger {
    // 注册拉取推送服务
    fun registerService(service: LiveLanmeBexCountDownToolPushPullContract<*>) {
        LiveLanmeBexCountDownToolPushPullLogUtil.instance.e(
            TAG,
            "registerPullPushService",
            ""
        )
        if (!mPullPushServiceList.contains(service)) {
            mPullPushServiceList.add(service)
        }
    }

    /**
     * Only calls onPause. The service stays in the list, so it keeps receiving matching pushes
     * until it is unregistered.
     */
    fun pauseService(
        service: LiveLanmeBexCountDownToolPushPullContract<*>
    ) {
        service.onPause()
    }

    fun dispatchPush(type: Long, pushByteString: ByteString) {
        LiveLanmeBexCountDownToolPushPullLogUtil.instance.e(
            TAG,
            "receivePush",
            "type = $type"
        )

        mPullPushServiceList.forEach {
            // Services whose supportPushOp lacks the type are skipped, so a push that no service
            // supports is only logged.
            if (it.supportPushOp().contains(type)) {
                it.receivePush(pushByteString)
            }
        }
    }

    fun dispatchPushBytes(type: Long, byteString: ByteArray) {

        LiveLanmeBexCountDownToolPushPullLogUtil.instance.e(
            TAG,
            "receivePush",
            "type = $type"
        )

        mPullPushServiceList.forEach {
            if (it.supportPushOp().contains(type)) {
                it.receivePush(byteString)
            }
        }
    }

    /**
     * Unlike registerService, this also calls onStart, so one call can both add a service and
     * restart a paused one.
     */
    fun resumeService(service: LiveLanmeBexCountDownToolPushPullContract<*>) {
        if (!mPullPushServiceList.contains(service)) {
            mPullPushServiceList.add(service)
        }

        service.onStart()
    }

    //移除服务
    fun unregisterService(service: LiveLanmeBexCountDownToolPushPullContract<*>) {
        LiveLanmeBexCountDownToolPushPullLogUtil.instance.e(
            TAG,
            "removeService",
            ""
        )
        // If the service was never added, remove changes nothing, but onDestroy is still called.
        mPullPushServiceList.remove(service)
        service.onDestroy()
    }

    private val mPullPushServiceList: MutableList<LiveLanmeBexCountDownToolPushPullContract<*>> by lazy {
        mutableListOf()
    }

    companion object {
        private const val TAG = "LiveLanmeBexCountDownToolPushPullManger"
        private val instanceLazy = lazy {
            LiveLanmeBexCountDownToolPushPullManger()
        }

        private val instance: LiveLanmeBexCountDownToolPushPullManger
            get() = instanceLazy.value

        fun get(): LiveLanmeBexCountDownToolPushPullManger {
            return instance
        }
    }
}
