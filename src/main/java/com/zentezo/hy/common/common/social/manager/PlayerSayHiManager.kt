package com.zentezo.hy.common.common.social.manager

import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.executor.LZTimerTask
import com.dorvinia.cylavik.sdk.platformtools.executor.ThreadExecutor
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.rx2.BaseObserver
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import app.common.AppContextHolder
import app.common.Logger2
import lib.platform.base.user.UserSession
import lib.tracking.event.EventTracker
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class PlayerSayHiManager {

    private var timeDisposable: Disposable? = null
    private var sayHiTask: LZTimerTask? = null
    interface OnIntervalTaskListenter {

        /**
         * 消息任务回调
         *
         * @param t 当前次数
         */
        fun onDoInterval(t: Long): List<Int>
    }

    companion object {
        private val TAG = "PlayerSayHiManager"

        val TYPE_1 = 1
        val TYPE_2 = 2
        val TYPE_3 = 3
        val TYPE_4 = 4
        val TYPE_5 = 5
        val TYPE_6 = 6
        val TYPE_8 = 8
        /**
         * Synchronized so concurrent callers share the single lazily created instance.
         * createInstance is only reached through here.
         */
        @Synchronized
        fun obtainInstance(): PlayerSayHiManager {
            MethodTracer.enter(92545)
            val playerSayHiManager = createInstance()
            MethodTracer.exit(92545)
            return playerSayHiManager
        }

        private var instance: PlayerSayHiManager? = null

        private fun createInstance(): PlayerSayHiManager {
            MethodTracer.enter(92544)
            if (null == instance) {
                instance = PlayerSayHiManager()
            }
            val playerSayHiManager = instance!!
            MethodTracer.exit(92544)
            return playerSayHiManager
        }

    }

    val EVENT_TRENDING_RECOMMEND_USER_RESULT = "EVENT_TRENDING_RECOMMEND_USER_RESULT"

    /**
     * Clears both the delayed greeting and the interval subscription. A reference is nulled only
     * when it was still active.
     */
    fun stop() {
        MethodTracer.enter(90592)
        Logz.i("%s stop", TAG)
        if (sayHiTask?.isCanceled() == false) {
            sayHiTask?.cancel()
            sayHiTask = null
        }
        if (timeDisposable?.isDisposed == false) {
            timeDisposable?.dispose()
            timeDisposable = null
        }
        MethodTracer.exit(90592)
    }

    /**
     * A delay of 0 schedules the greeting immediately.
     */
    fun start(uid: Long, source: Int) {
        MethodTracer.enter(90589)
        val time = 0L
        start(time, uid, source)
        MethodTracer.exit(90589)
    }

    /**
     * time is in seconds and is scaled to milliseconds below, e.g. 3 becomes a 3000 ms delay.
     * stop() runs first, so an earlier pending greeting or interval never fires alongside this
     * one.
     */
    fun start(time: Long, uid: Long, source: Int) {
        MethodTracer.enter(90590)
        stop()
        Logz.i("%s start ,time %s", TAG, time)
        sayHiTask = ThreadExecutor.IO.schedule({
            MethodTracer.enter(90595)
            sendSayHi(uid, 0, source)
            MethodTracer.exit(90595)
        }, time * 1000)
        MethodTracer.exit(90590)
    }

    private fun sendSayHi(toUserId: Long, skillId: Long, source: Int) {
        MethodTracer.enter(90593)
        Logz.i("%s sendSayHi source:%s", TAG, source)
        val request = ZalneRaBusiness.RequestPPSayHiToPlayer.newBuilder()
        request.user = UserSession.getUser()
        request.toUserId = toUserId
        request.source = source
        // skillId is set only when positive. The delayed path passes 0, which leaves the field
        // unset.
        if (skillId > 0) {
            request.skillId = skillId
        }
        val response = ZalneRaBusiness.ResponsePPSayHiToPlayer.newBuilder()
        val requestTask = PBRxTask(request,response)
        requestTask.setOP(12402)
        requestTask.observe()
            .v(Function<ZalneRaBusiness.ResponsePPSayHiToPlayer.Builder, ZalneRaBusiness.ResponsePPSayHiToPlayer> { pbResp ->
                MethodTracer.enter(90597)
                val niu = pbResp.build()
                MethodTracer.exit(90597)
                return@Function niu
            })
            .a(k.d.h.d.a.a())
            .subscribe(object : BaseObserver<ZalneRaBusiness.ResponsePPSayHiToPlayer>() {
                override fun onSuccess(result: ZalneRaBusiness.ResponsePPSayHiToPlayer) {
                    MethodTracer.enter(98352)
                    onSayHiResponse(result)
                    MethodTracer.exit(98352)
                }

                override fun onError(e: Throwable) {
                    MethodTracer.enter(98353)
                    super.onError(e)
                    MethodTracer.exit(98353)
                }

                fun onSayHiResponse(response: ZalneRaBusiness.ResponsePPSayHiToPlayer) {
                    //打招呼提示
                    if (response.hasPrompt()) {
                        PromptUtil.getInstance().showPrompt(response.prompt)
                    }
                    if (response.hasRcode() && response.rcode == 0) {
                        // The tracking event is sent only after rcode 0, and only for sources 1, 2
                        // and 3.
                        if (source == TYPE_1 || source == TYPE_2 || source == TYPE_3) {
                            postRecommendUserEvent(toUserId)
                        }
                    }
                }

            })
        MethodTracer.exit(90593)
    }

    /**
     * Unlike the other start overloads, this one disposes only the previous interval and leaves
     * any pending sayHiTask in place.
     */
    fun start(uid: Long, skiilId: Long, listenter: OnIntervalTaskListenter) {
        MethodTracer.enter(90591)
        var tick = 0
        if (timeDisposable?.isDisposed == false) {
            timeDisposable?.dispose()
            timeDisposable = null
        }
        timeDisposable = (k.d.e.d(0L, 1L, TimeUnit.SECONDS)
            .v(object : Function<Long, Long> {
                override fun apply(t: Long): Long {
                    MethodTracer.enter(89795)
                    val tickCount = addTick(t)
                    MethodTracer.exit(89795)
                    return tickCount
                }

                fun addTick(l: Long):Long {
                    MethodTracer.enter(89794)
                    // tick is never changed from 0, so the value passed on equals l.
                    val tickCount = tick + l
                    MethodTracer.exit(89794)
                    return tickCount
                }
            }).c(k.d.h.d.a.a()).a(k.d.h.d.a.a())
            .i(Consumer<Long> { count ->
                MethodTracer.enter(90596)
                // A null or empty list sends nothing. Otherwise each listed source gets its own
                // request carrying skiilId.
                val sources: List<Int>? = listenter.onDoInterval(count)
                if (sources != null && sources.size > 0) {
                    for (source in sources) {
                        sendSayHi(uid, skiilId, source)
                    }
                }
                MethodTracer.exit(90596)
            }))
        MethodTracer.exit(90591)
    }

    private fun postRecommendUserEvent(toUserId: Long) {
        MethodTracer.enter(90594)
        val json = JSONObject()
        // Failures while building the JSON or tracking are only logged, so a greeting result never
        // throws from here.
        try {
            json.put("toUserId", toUserId)
            EventTracker.track(AppContextHolder.getContext(), EVENT_TRENDING_RECOMMEND_USER_RESULT, json.toString())
        } catch (e: Exception) {
            Logger2.logThrowable(e)
        }
        MethodTracer.exit(90594)
    }
}
