/*
 * Drives a countdown label and a centre effect from MiteViaManager pair data. Each loop
 * notification reaches applyData, which replays the effect only when its URL changes and then
 * passes the data to startCountDown. One RxJava interval ticks once a second on the main thread
 * and decrements the shared remainTime field. Later notifications only overwrite that field, so
 * the running tick picks up the new value. Clicking the view runs the help action from the
 * manager's current data.
 */
package com.zentezo.hy.live.component.lanmeBex.dating.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import io.reactivex.android.schedulers.AndroidSchedulers
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.live.service.roomDating.bean.MiteViaData
import com.zentezo.hy.live.service.roomDating.manager.MiteViaHelper
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager
import com.dorvinia.cylavik.livebusiness.databinding.MiteViaProcessCountDownViewBinding
import effect2.EffectState
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import logging.LogHelper
import org.json.JSONObject
import io.reactivex.Observable as RxObservable

/**
 * Shows the dating-process countdown and centre effect. It listens to MiteViaManager only
 * between show() and hide(), and detaching from the window also runs hide().
 */
class MiteViaProcessCountDownView constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs), MiteViaManager.MiteViaListener {

    private var binding: MiteViaProcessCountDownViewBinding =
        MiteViaProcessCountDownViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Seconds left. startCountDown sets it and keeps it at 0 or above, and each tick lowers it by
     * one; reaching -1 ends the ticking.
     */
    private var remainTime = 0

    /**
     * Subscription of the running tick. Null means no countdown is active, and only then will
     * startCountDown create a new interval.
     */
    private var disposable: Disposable? = null

    /**
     * URL of the effect now playing, compared in applyData so that a repeated URL doesn't restart
     * the animation.
     */
    private var centerEffectUrl: String? = null

    init {
        orientation = VERTICAL
        setOnClickListener {

            val currentData = MiteViaManager.get().getMiteViaData()


            // Missing data and a missing action both collapse to empty here, so the check below
            // ignores the click.
            val helpAction = currentData?.helpAction ?: ""

            // 没有配置不处理
            if (helpAction.isNullOrEmpty()) return@setOnClickListener


            // Malformed action JSON throws inside this block; the exception is printed and the
            // click does nothing else.
            try {
                val action = Action.parseJson(JSONObject(MiteViaManager.get().getMiteViaData()?.helpAction), "")
                ModuleServiceUtil.HostService.service.action(action, context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun cancelCountDown() {
        LogHelper.logger.log("结束倒计时")
        // Disposing stops further ticks; nulling the field lets the next startCountDown build a
        // fresh interval.
        disposable?.dispose()
        disposable = null
    }

    // 显示倒计时
    fun show() {
        setVisible()
        // 监听配对状态
        MiteViaManager.get().addListener(this)
    }

    // 隐藏倒计时
    fun hide() {

        setGone()
        cancelCountDown()
        // Reset so that the first applyData after a later show() replays the effect even when its
        // URL is unchanged.
        centerEffectUrl = ""

        MiteViaManager.get().removeListener(this)

    }


    /**
     * Formats the seconds as an instant after the epoch in GMT, so the device time zone can't
     * shift the digits; for example, 125 becomes 02:05.
     */
    fun formatTime(time: Int): String {
        LogHelper.logger.log("倒计时进行中，time=${time}")
        val format = SimpleDateFormat("mm:ss")
        format.timeZone = TimeZone.getTimeZone("GMT+00:00")
        return format.format(time * 1000L)
    }

    /**
     * 应用配对数据
     *
     * @param data
     */
    fun applyData(data: MiteViaData) {
        LogHelper.logger.log("center effect，data.effect.url=${data.liveCenterEffect}")
        // TextUtils.equals treats two nulls as equal, so a null URL doesn't replay the effect on
        // every notification.
        if (!TextUtils.equals(centerEffectUrl, data.liveCenterEffect)) {
            centerEffectUrl = data.liveCenterEffect

            binding.hyEffectViewCenterIcon.playAnim(EffectState(centerEffectUrl).apply {
                pending = true
                clearRepeatCount()
            })
        }

        startCountDown(data)
    }

    fun startCountDown(data: MiteViaData) {
        // While dating is idle the countdown area is hidden and any running tick is stopped,
        // whatever remainTime the data carries.
        if (MiteViaHelper.get().isDatingIdle()) {
            // 状态
            cancelCountDown()

            // ui
            binding.flCountDown.setGone()

            return
        }

        // 倒计时展示
        binding.flCountDown.setVisible()
        remainTime = data.remainTime
        if (remainTime <= 0) {
            remainTime = 0;
        }

        // If a countdown is already running, it keeps its subscription and only remainTime above
        // is replaced, so repeated notifications resync the time without stacking intervals.
        if (disposable == null) {
            LogHelper.logger.log("开始倒计时，remainTime=${remainTime}")

            // The first tick fires at once. With remainTime 3 the label reads 00:03, 00:02, 00:01
            // and 00:00, then the value drops to -1 and the interval is cancelled. A value clamped
            // to 0 shows 00:00 once and stops.
            disposable = RxObservable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    binding.tvCountDown.text = formatTime(remainTime)
                    remainTime--
                    if (remainTime < 0) {
                        // 结束倒计时
                        cancelCountDown()
                    }
                }
        }
    }

    override fun onDatingLoopNotify(data: MiteViaData) {
        applyData(data = data)
    }

    override fun onDatingStatusChanged(status: Int, preStatus: Int) {

    }

    /**
     * Detaching therefore drops both the manager listener and the interval, so neither outlives
     * the view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hide()
    }
}
