/*
 * Shows a first-recharge entrance in a live room. Each instance asks an activity-scoped view model
 * for entrance data, tagged with its own hashCode, and keeps only the first entrance whose type
 * matches its configured entrance type. A button entrance is an image or SVGA on svgaIv. A
 * first-gift entrance also fills a ViewStub panel and runs a per-second countdown that hides the
 * panel when it runs out. Construct first (which registers the observer), then call
 * reqFirstRechargeEntranceInfo, and call release to stop the countdown; isMatchEntranceInfo and
 * currentCountDownTime are shared between the observer, the countdown and the click handler.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.manager.internal

import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import image.loader.SvgaLoader
import app.analytics2.AnalyticsReporter
import com.zentezo.hy.live.component.roomGift.smallEffect.util.RoomGiftRechargeUtils
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visibleOrGone
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.ui.widget.IconFontTextView
import com.zentezo.zalnera.ZalneRaBusiness.structHYRechargeEntrance
import com.opensource.svgaplayer.SVGAImageView
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.livebusiness.live_gift.mvvm.vm.LiveFirstRechargeInfoViewModel
import com.dorvinia.cylavik.lzlogan.Logz
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Only the two secondary constructors are usable from outside, and both call initViewModel after
 * setting fields, so every instance observes results.
 */
class LiveNewUserWelfareManager private constructor() {

    companion object {
        /**
         * Both constants are compared against the server's entrance type and against entranceType
         * when choosing an entrance.
         */
        const val TYPE_BUTTON = 1 // 按钮
        const val TYPE_FIRST_GIFT = 2 // 首充礼物
    }

    private lateinit var aty: FragmentActivity
    private var entranceType = TYPE_BUTTON
    /**
     * Only the first constructor sets this, so instances built with the second one never show the
     * gift panel and only hide a null stub.
     */
    private var viewStub: ViewStub? = null
    private var svgaIv: SVGAImageView? = null
    private var liveId: Long = 0
    private var viewClickListener: (() -> Unit)? = null
    private var showListener: ((isShow: Boolean) -> Unit)? = null

    private val logTag = "LiveNewUserWelfareManager"

    // 是否匹配首充入口信息
    var isMatchEntranceInfo = false
    /**
     * Set to true before the stub actually inflates, so later matching results skip re-registering
     * the inflate listener.
     */
    private var isInflated = false
    /**
     * Gates both the exposure event in the observer and the click event in gotoFirstChargePage.
     */
    private var isNeedExposure = true

    /**
     * Decremented once per countdown tick, and reset to 0 by cancelCountDown.
     */
    private var currentCountDownTime = 0 // 当前剩余的倒计时时间 - 单位：秒
    private lateinit var viewModel: LiveFirstRechargeInfoViewModel
    private var countdownDispose: Disposable? = null

    // 首充礼物相关数据
    private var tvCountDownTime: TextView? = null
    private var tvChargeTitle: IconFontTextView? = null
    private var tvChargeSubTitle: TextView? = null
    private var svgaFirstCharge: SVGAImageView? = null
    private var btnCharge: ImageView? = null

    /**
     * Invoked on every result carrying this instance's tag, with the new match flag.
     */
    private var mNewUserWelfareListener: ((isShow: Boolean) -> Unit)? = null

    constructor(
        aty: FragmentActivity,
        entranceType: Int,
        viewStub: ViewStub? = null,
        svgaIv: SVGAImageView,
        liveId: Long,
        viewClickListener: (() -> Unit)? = null,
        showListener: ((isShow: Boolean) -> Unit)? = null
    ) : this() {
        this.aty = aty
        this.entranceType = entranceType
        this.viewStub = viewStub
        this.svgaIv = svgaIv
        this.liveId = liveId
        this.viewClickListener = viewClickListener
        this.showListener = showListener
        initViewModel()
    }

    constructor(
        aty: FragmentActivity,
        entranceType: Int,
        svgaIv: SVGAImageView? = null,
        liveId: Long
    ) : this() {
        this.aty = aty
        this.entranceType = entranceType
        this.liveId = liveId
        this.svgaIv = svgaIv
        initViewModel()
    }

    fun setOnNewUserWelfareListener(listener: ((isShow: Boolean) -> Unit)?) {
        this.mNewUserWelfareListener = listener
    }

    fun setEntranceViewVisibleWithMultiGift(isMultiGift: Boolean) {
        // The entrance shows only for a single-gift state when a matching entrance was found.
        svgaIv?.visibleOrGone(isMultiGift.not() && isMatchEntranceInfo)
    }

    private fun initViewModel() {
        // The view model is scoped to the activity, so several managers in one activity share the
        // same LiveData; the tag check below separates their results.
        viewModel = ViewModelProviders.of(aty).get(LiveFirstRechargeInfoViewModel::class.java)
        viewModel.entranceInfoLiveData.observe(
            aty,
            Observer { data ->
                // 只处理本实例发起的请求结果
                if (data.tag != hashCode()) {
                    return@Observer
                }

                // Reset first so that an empty or non-matching list leaves the flag false.
                isMatchEntranceInfo = false

                // Example: with entranceType 2 and entrances [type 1 show=true, type 2
                // show=false], the type-2 entry is picked and the entrance is treated as not
                // matched.
                val structEntrance: structHYRechargeEntrance? =
                    data.builder.entrancesList?.firstOrNull {
                        // 需带有type和show字段，且type与当前入口类型一致
                        it.hasType() && it.hasShow() &&
                                (it.type == TYPE_BUTTON && entranceType == TYPE_BUTTON ||
                                        it.type == TYPE_FIRST_GIFT && entranceType == TYPE_FIRST_GIFT)
                    }
                Logz.tag(logTag)
                    .i("首充入口，show = ${structEntrance?.show}，type = ${structEntrance?.type}")
                isMatchEntranceInfo = structEntrance?.show ?: false
                mNewUserWelfareListener?.invoke(isMatchEntranceInfo)

                // A first-gift entrance fills the panel and uses rechargeGiftImage for svgaIv;
                // every other case, including no match, goes through the button path, which hides
                // svgaIv when unmatched.
                if (structEntrance != null && structEntrance.type == TYPE_FIRST_GIFT) {
                    // 首充礼物
                    handleEntranceInfo(structEntrance)
                    bindEntranceAction(
                        structEntrance?.rechargeGiftImage,
                        structEntrance?.clickAction
                    )
                } else {
                    // 按钮
                    bindEntranceAction(
                        structEntrance?.image,
                        structEntrance?.clickAction
                    )
                }

                // The reported type comes from the configured entranceType, not from the server
                // entry.
                val type =
                    if (entranceType == TYPE_FIRST_GIFT) {
                        "first_gift"
                    } else {
                        "button"
                    }
                // Exposure is reported only for a matched entrance and only when the last request
                // asked for it.
                if (isMatchEntranceInfo && isNeedExposure) {
                    AnalyticsReporter.trackElementExposure(
                        "首充入口",
                        "房间",
                        "room",
                        type,
                        liveId.toString(),
                        encryptType = 1
                    )
                }
            })
    }

    fun release() {
        // Only the countdown subscription is stopped here; the LiveData observer stays bound to
        // the activity lifecycle.
        cancelCountDown()
    }

    /**
     * 请求入口信息
     */
    fun reqFirstRechargeEntranceInfo(isNeedExposure: Boolean = true) {
        // Stored so that both the later exposure report and any click report follow this request's
        // choice.
        this.isNeedExposure = isNeedExposure
        val tag = hashCode()
        Logz.tag(logTag).i("liveId = ${liveId}, tag = $tag")
        viewModel.reqFirstRechargeEntranceInfo(hashCode())
    }

    private fun bindEntranceAction(imgUrl: String?, action: String?) {
        if (isMatchEntranceInfo.not()) {
            svgaIv?.gone()
            return
        }

        // The click listener is rebound on every matched result, so the latest clickAction is
        // used.
        svgaIv?.setOnClickListener {
            gotoFirstChargePage(action)
        }
        svgaIv?.let { setImgOrSvga(imgUrl, it) }
    }

    private fun cancelCountDown() {
        countdownDispose?.dispose()
        currentCountDownTime = 0
    }

    /**
     * 开始倒计时
     */
    private fun startCountDown(countDownTime: Int) {
        Logz.tag(logTag).i("startCountDown countDownTime = $countDownTime")
        // Cancelling first keeps a single interval running when results arrive repeatedly.
        cancelCountDown()
        // 初始化当前剩余时间为接口返回时间
        currentCountDownTime = countDownTime
        if (countDownTime <= 0) {
            // A non-positive time shows "0天00时00分" without starting a timer.
            tvCountDownTime?.text = formatCountDownDate(0)
            return
        }
        // 每秒在主线程刷新一次剩余时间
        countdownDispose = Flowable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer {
                // Post-decrement shows the current value, then lowers it; for countDown = 2, the
                // first tick shows 2 s as "0天00时01分", the second shows 1 s and then hides the
                // panel because the value reaches 0.
                tvCountDownTime?.text = formatCountDownDate(currentCountDownTime--)
                // 如果倒计时为0，则隐藏ViewStub
                if (currentCountDownTime <= 0) {
                    showListener?.invoke(false)
                    viewStub?.gone()
                    isMatchEntranceInfo = false
                    // Disposing from inside the tick stops further emissions and leaves
                    // currentCountDownTime at 0.
                    cancelCountDown()
                }
            })
            .subscribe()
    }

    // 不足两位时前面补0
    private fun getDecimalFormat(int: Int): String {
        return try {
            // Pads to two digits, e.g. 5 becomes "05" and 12 stays "12".
            val numberFormat = DecimalFormat("00")
            val format = numberFormat.format(int)
            format
        } catch (e: Exception) {
            Logz.e(e)
            val str = int.toString()
            str
        }
    }

    /**
     * 根据int时间转换 天、时、分显示
     */
    private fun formatCountDownDate(countDownTime: Int): String {
        // Example 90061 s: day 1, remainder 3661 gives hour 1, remainder 61 gives 1.02 minutes,
        // truncated to 1, so the text is "1天01时01分".
        val day = countDownTime / (60 * 60 * 24)
        val hour = countDownTime % (60 * 60 * 24) / (60 * 60)
        val minute = (countDownTime % (60 * 60 * 24) % (60 * 60)).toFloat() / 60
        // 不足一分钟按一分钟显示
        val allMinu = if (minute < 1 && minute > 0) 1f else minute

        val text =
            "${day.toString()}天${getDecimalFormat(hour)}时${getDecimalFormat(allMinu.toInt())}分"
        return text
    }

    private fun handleGiftData(structEntrance: structHYRechargeEntrance) {
        showListener?.invoke(true)

        if (structEntrance.title.isNullOrEmpty().not()) {
            // The non-null assertions assume the inflate listener has already found these views in
            // the stub's layout.
            tvChargeTitle!!.text = structEntrance.title
        }
        if (structEntrance.text.isNullOrEmpty().not()) {
            tvChargeSubTitle!!.text = structEntrance.text
        }
        btnCharge?.click {
            gotoFirstChargePage(structEntrance.clickAction)
        }
        setImgOrSvga(structEntrance.image, svgaFirstCharge!!)
        // Each matching result restarts the countdown from the server's value.
        startCountDown(structEntrance.countDown)
    }

    private fun handleEntranceInfo(entranceInfo: structHYRechargeEntrance?) {
        // 有匹配的首充入口信息，且倒计时大于0
        if (isMatchEntranceInfo && entranceInfo != null && entranceInfo.countDown > 0) {
            // 如果ViewStub已经加载了子View，则直接设置数据
            if (isInflated) {
                viewStub?.visible()
                handleGiftData(entranceInfo)
                return
            } else {
                // The inflate listener binds the views from the inflated layout and then fills
                // them, so the data is set once the stub inflates.
                isInflated = viewStub != null
                // 设置ViewStub的监听器，当ViewStub加载子View时，设置数据
                viewStub?.setOnInflateListener { _, inflated ->
                    btnCharge =
                        inflated.findViewById(com.dorvinia.cylavik.livebusiness.R.id.btnCharge)
                    tvCountDownTime =
                        inflated.findViewById(com.dorvinia.cylavik.livebusiness.R.id.tvCountDownTime)
                    tvChargeTitle =
                        inflated.findViewById(com.dorvinia.cylavik.livebusiness.R.id.tvChargeTitle)
                    tvChargeSubTitle =
                        inflated.findViewById(com.dorvinia.cylavik.livebusiness.R.id.tvChargeSubTitle)
                    svgaFirstCharge =
                        inflated.findViewById(com.dorvinia.cylavik.livebusiness.R.id.svgaFirstCharge)

                    handleGiftData(entranceInfo)
                }
                // 显示ViewStub
                viewStub?.visible()
                return
            }
        }
        // 隐藏ViewStub
        showListener?.invoke(false)
        viewStub?.gone()
    }

    private fun setImgOrSvga(file: String?, imageView: ImageView) {
        // A null or empty source returns without touching the view's visibility or content.
        if (file.isNullOrEmpty()) {
            return
        }
        imageView.visible()
        // The source is chosen by file extension; any other extension, or .svga on a plain
        // ImageView, leaves the view visible with no new content.
        if (file.endsWith(".png") || file.endsWith(".jpg")) {
            LZImageLoader.getInstance().displayImage(file, imageView)
        } else if (file.endsWith(".svga") && imageView is SVGAImageView) {
            // A loop count of 0 makes the SVGA animation repeat with no end.
            imageView.loops = 0
            SvgaLoader.load(imageView, file, true)
        }
    }

    private fun gotoFirstChargePage(clickAction: String?) {
        // The host callback runs before the recharge action is handled.
        viewClickListener?.invoke()
        Logz.tag(logTag).i("goto first charge page, countDown = ${currentCountDownTime}")
        RoomGiftRechargeUtils.handleRechargeAction(aty, clickAction, liveId)
        // The click is reported only when the last request allowed exposure reporting.
        if (isNeedExposure) {
            AnalyticsReporter.trackAppClick(
                "首充入口",
                "房间",
                pageBusinessType = "button",
                pageBusinessId = "${liveId}",
                occasionType = "29",
                encryptType = 1
            )
        }
    }
}
