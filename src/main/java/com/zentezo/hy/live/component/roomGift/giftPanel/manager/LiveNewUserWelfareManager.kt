/*
 * Decides whether a first-recharge entrance is shown in a live room and drives its UI.
 * requestFirstChargeInfo asks the activity-scoped view model for entrance data tagged with this
 * instance's hash code; the observer registered during construction drops responses with another
 * tag, picks the entrance that matches scene, and reports the outcome to onShowListener. A type 2
 * entrance also fills a ViewStub panel with a title, subtitle, button and per-second countdown,
 * and every response either shows or hides the effect view. Both click paths end in
 * gotoFirstChargePage, and analytics fire only while needReport is true.
 */
package com.zentezo.hy.live.component.roomGift.giftPanel.manager

import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ui.widget.IconFontTextView
import com.zentezo.hy.effect.ui.widget.HYEffectView
import com.zentezo.hy.live.component.roomGift.giftPanel.mvvm.viewModel.LiveNewUserWelfareViewModel
import com.zentezo.hy.live.component.roomGift.smallEffect.util.RoomGiftRechargeUtils
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.lzlogan.Logz
import effect2.EffectState
import io.reactivex.disposables.Disposable
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import app.analytics2.AnalyticsReporter
import io.reactivex.Flowable as RxFlowable
import scheduler.SchedulerProvider

class LiveNewUserWelfareManager(
    private val aty: FragmentActivity, // 入口场景，与入口 type 对应
    private val scene: Int, private var effectView: HYEffectView? = null, private val liveId: Long
) {
    companion object {}

    private val logTag = "LiveNewUserWelfareManager"


    // 服务端返回结果是否展示入口
    private var showEntrance = false

    /**
     * Shared with every user of the same activity, because the view model is obtained from the
     * activity's provider.
     */
    private lateinit var viewModel: LiveNewUserWelfareViewModel

    private var viewStub: ViewStub? = null
    /**
     * Set once a listener is attached to the stub; later updates then show the panel and bind it
     * directly instead of waiting for inflation.
     */
    private var hasInflateListener = false

    /**
     * Seconds remaining, decremented by the interval tick; cancelCountDown resets it to 0.
     */
    private var countDownTime = 0
    private var countDownDisposable: Disposable? = null

    private var onFirstChargeJump: (() -> Unit)? = null
    private var onVisibilityChanged: ((Boolean) -> Unit)? = null

    private var countDownView: TextView? = null
    private var chargeTitleView: IconFontTextView? = null
    private var chargeSubTitleView: TextView? = null
    private var chargeButton: ImageView? = null

    private var onShowListener: ((Boolean) -> Unit)? = null
    private var needReport = true
    /**
     * bindViewModel must run here so the lateinit viewModel is assigned before any
     * requestFirstChargeInfo call.
     */
    init {
        bindViewModel()
    }

    fun requestFirstChargeInfo(needReport: Boolean) {
        MethodTracer.i(1198)
        this.needReport = needReport
        // The hash code tags the request, so the observer only handles responses meant for this
        // instance, even though the view model is shared.
        val tag = this.hashCode()
        Logz.tag(logTag).i("liveId = $liveId, tag = $tag")
        viewModel.fetchFirstRechargeEntranceInfo(tag)
        MethodTracer.o(1198)
    }


    /**
     * 首充入口是否展示的回调
     */
    fun setOnShowListener(onShowListener: ((Boolean) -> Unit)?) {
        this.onShowListener = onShowListener
    }

    private fun bindViewModel() {
        MethodTracer.i(1197)
        val entranceInfoLiveData = ViewModelProviders.of(aty).get(LiveNewUserWelfareViewModel::class.java)
        viewModel = entranceInfoLiveData
        entranceInfoLiveData.entranceInfoLiveData.observe(aty) { response ->
            MethodTracer.i(1210)
            if (response.tag != this.hashCode()) {
                MethodTracer.o(1210)
                return@observe
            }
            // The flag is reset first, so a response with no matching entrance leaves the entrance
            // hidden.
            showEntrance = false
            val entranceList = response.builder.entrancesList
            // Only an entrance whose type equals scene qualifies, for scene 1 or 2. For example,
            // with scene 2, a type 1 entrance is skipped and the first type 2 entry wins; any
            // other scene never matches.
            val targetEntrance = entranceList?.firstOrNull {
                it.hasType() && it.hasShow() && (it.type == 1 && scene == 1 || it.type == 2 && scene == 2)
            }
            Logz.tag(logTag).i("首充入口，show = ${targetEntrance?.show}，type = ${targetEntrance?.type}")
            showEntrance = targetEntrance?.show == true
            onShowListener?.invoke(showEntrance)

            // 同步首充入口信息
            when (targetEntrance?.type) {
                2 -> {
                    updateRechargeEntrance(targetEntrance)
                    bindEffectView(targetEntrance?.rechargeGiftImage, targetEntrance?.clickAction)
                }
                else -> bindEffectView(targetEntrance?.image, targetEntrance?.clickAction)
            }

            // 首充礼物入口
            val buttonName = if (scene == 2) "first_gift" else "button"
            if (showEntrance && needReport) {
                AnalyticsReporter.trackElementExposure(
                    "首充入口", "房间",
                    "room",
                    buttonName, liveId.toString(),
                    encryptType = 1
                )
            }

            MethodTracer.o(1210)
        }
        MethodTracer.o(1197)
    }

    /**
     * Requires the title and subtitle views to be found already, since they are dereferenced with
     * !!. It is only called after inflation or once inflation has happened before.
     */
    private fun bindEntranceInfo(targetEntrance: ZalneRaBusiness.structHYRechargeEntrance) {
        MethodTracer.i(1202)
        // 首充入口可见
        this.onVisibilityChanged?.invoke(true)

        // 展示首充Title
        if (!targetEntrance.title.isNullOrEmpty()) {
            this.chargeTitleView!!.text = targetEntrance.title
        }

        // 展示首充副Title
        if (!targetEntrance.text.isNullOrEmpty()) {
            this.chargeSubTitleView!!.text = targetEntrance.text
        }

        // 首充点击事件
        this.chargeButton?.click {
            MethodTracer.i(1193)
            gotoFirstChargePage(targetEntrance.clickAction)
            MethodTracer.o(1193)
        }

        // 倒计时服务端返回，单位秒
        this.startCountDown(targetEntrance.countDown)
        MethodTracer.o(1202)
    }

    private fun startCountDown(countDownTime: Int) {
        MethodTracer.i(1204)
        Logz.tag(logTag).i("startCountDown countDownTime = $countDownTime")

        // Cancel runs before the assignment because cancelCountDown zeroes countDownTime.
        this.cancelCountDown()
        this.countDownTime = countDownTime

        if (countDownTime <= 0) {
            // 时间无效，直接展示默认时间内容
            this.countDownView?.text = formatDuration(0)
        } else {
            // 时间有效，开始展示倒计时
            this.countDownDisposable = RxFlowable.interval(0, 1, TimeUnit.SECONDS)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe {
                    MethodTracer.i(1195)
                    // 设置新的时间
                    this.countDownView?.text = formatDuration(this.countDownTime--)

                    // 时间到隐藏入口
                    if (this.countDownTime <= 0) {
                        this.onVisibilityChanged?.invoke(false)
                        this.viewStub?.setGone()
                        showEntrance = false
                        this.cancelCountDown()
                    }
                    MethodTracer.o(1195)
                }
        }

        MethodTracer.o(1204)
    }

    /**
     * Converts seconds to days, hours and minutes. Minutes are truncated, except a partial minute
     * below one rounds up to 1. For example, 90061 becomes 1天01时01分, 30 becomes 0天00时01分, and 119
     * becomes 0天00时01分.
     */
    private fun formatDuration(duration: Int): String {
        MethodTracer.i(1205)
        val day = duration.div(60 * 60 * 24)

        val hour = duration.rem(60 * 60 * 24).div(60 * 60)

        val minuteDec = duration.rem(60 * 60 * 24).rem(60 * 60).toFloat().div(60)
        val minute = (if (minuteDec < 1F && minuteDec > 0F) 1F else minuteDec).toInt()

        val durationTime = "${day}天" + (formatTwoDigits(hour) + "时" + formatTwoDigits(minute) + "分")
        MethodTracer.o(1205)

        return durationTime
    }

    /**
     * Pads to two digits, so 5 becomes 05. If formatting throws, the plain number is returned
     * instead.
     */
    private fun formatTwoDigits(number: Int): String {
        MethodTracer.i(1206)
        return try {
            DecimalFormat("00").format(number).apply {
                MethodTracer.o(1206)
            }
        } catch (e: Exception) {
            Logz.e(e)
            number.toString().apply {
                MethodTracer.o(1206)
            }
        }
    }

    /**
     * The panel is shown only when the entrance is visible and has a positive countdown; otherwise
     * it is hidden and the visibility callback gets false.
     */
    private fun updateRechargeEntrance(targetEntrance: ZalneRaBusiness.structHYRechargeEntrance?) {
        MethodTracer.i(1201)
        if (showEntrance && (targetEntrance != null) && (targetEntrance.countDown > 0)) {
            if (hasInflateListener) {
                viewStub?.setVisible()
                bindEntranceInfo(targetEntrance)
                MethodTracer.o(1201)
                return
            }
            // The flag stays false while viewStub is null, so the listener branch is retried on
            // later calls.
            hasInflateListener = viewStub != null
            // The listener is attached before the stub is made visible, so it is in place when the
            // stub inflates. It looks up the panel views and then binds the entrance.
            viewStub?.setOnInflateListener { _, inflated ->
                MethodTracer.i(1212)
                chargeButton = inflated.findViewById(R.id.btnCharge)
                countDownView = inflated.findViewById(R.id.tvCountDownTime)

                chargeTitleView = inflated.findViewById(R.id.tvChargeTitle)
                chargeSubTitleView = inflated.findViewById(R.id.tvChargeSubTitle)
                bindEntranceInfo(targetEntrance)
                MethodTracer.o(1212)
            }
            viewStub?.setVisible()
            MethodTracer.o(1201)
        } else {
            this.onVisibilityChanged?.invoke(false)
            viewStub?.setGone()
            MethodTracer.o(1201)
        }
    }

    private fun bindEffectView(imagePath: String?, clickAction: String?) {
        MethodTracer.i(1200)
        // 展示首充礼物入口
        if (!showEntrance) {
            // When the entrance is hidden, the effect view is hidden, and its click listener is
            // left as it was.
            effectView?.setGone()
        } else {

            // 首充入口点击事件
            effectView?.setOnClickListener {
                MethodTracer.i(1211)
                CobraClickReport.startTrace(this)
                gotoFirstChargePage(clickAction)
                CobraClickReport.reportSafely(0)
                MethodTracer.o(1211)
            }
            // Sets the click action before playing. If imagePath is null or empty, the view's
            // visibility is left unchanged.
            effectView?.let { playEffect(it, imagePath) }
        }
        MethodTracer.o(1200)
    }

    private fun playEffect(imageView: HYEffectView, filePath: String?) {
        MethodTracer.i(1203)
        if (!filePath.isNullOrEmpty()) {
            imageView.setVisible()
            val url = EffectState(filePath)
            // The effect state is marked pending and its repeat count is cleared before it is
            // handed to playAnim.
            url.isPending = true
            url.clearRepeatCount()
            imageView.playAnim(url)
        }
        MethodTracer.o(1203)
    }

    /**
     * Zeroes countDownTime as well as disposing, so the log in gotoFirstChargePage shows 0 once a
     * countdown has ended.
     */
    private fun cancelCountDown() {
        MethodTracer.i(1208)
        this.countDownDisposable?.dispose()
        this.countDownTime = 0
        MethodTracer.o(1208)
    }

    private fun gotoFirstChargePage(clickAction: String?) {
        MethodTracer.i(1207)
        this.onFirstChargeJump?.invoke();
        Logz.tag(logTag).i("goto first charge page, countDown = $countDownTime")
        // The recharge action runs after the jump callback and the log, whatever needReport is set
        // to.
        RoomGiftRechargeUtils.handleRechargeAction(aty, clickAction, liveId)
        if (needReport) {
            AnalyticsReporter.trackAppClick(
                "首充入口",
                "房间",
                pageBusinessType = "button",
                pageBusinessId = liveId.toString(),
                occasionType = "29",
                encryptType = 1
            )
        }
        MethodTracer.o(1207)
    }
}
