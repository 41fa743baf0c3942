/*
 * Plays one gift animation over the live room and keeps a combo counter shown as "x N" in step
 * with it. The presenter hands an effect to loadAnim. loadAnim checks it, fills a shared dynamic
 * entity with names, texts and images, loads the layout config and then reaches startEffect,
 * either directly or through canShowEffect. Mount-style effects with id 0 and no config URL go
 * through playMountEffect instead. End and cancel callbacks lead to handleAnimStop, which raises
 * showNumber by propStep and replays until propCount is reached, then asks the presenter to close.
 * The effect, showState, showNumber, speed and the replay flags are shared by all these paths, and
 * the rejection, download-failure and playback-error paths leave through setShowState(false)
 * followed by closeLoachView.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.session.SessionUserChecker
import app.user2.LiveUserCache
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.effect.manager.BasicTraceEffectManager
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomGift.effectGift.bean.LiveGiftEffectLayoutBean
import com.zentezo.hy.live.component.roomGift.effectGift.lanvoTix.LiveRoomGiftEffectGiftLanvoTixService
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIEffectResourceDownloadCallbackContract
import com.zentezo.hy.live.component.roomGift.effectGift.manager.GiftEffectCounterCache
import com.zentezo.hy.live.component.roomGift.effectGift.manager.LiveBigEffectManager
import com.zentezo.hy.live.component.roomGift.effectGift.manager.LiveGiftVibrationController
import com.zentezo.hy.live.component.roomGift.effectGift.manager.LiveRoomGiftEffectGiftEffectScreenshotConfigManager
import com.zentezo.hy.live.component.roomGift.effectGift.mvp.contract.LiveGiftEffectContract
import com.zentezo.hy.live.component.roomGift.effectGift.provider.LiveBigEffectConfigParser
import com.zentezo.hy.live.component.roomGift.effectGift.rds.bean.LiveEffectRdsBasicInfo
import com.zentezo.hy.live.component.roomGift.effectGift.rds.manager.LiveRdsEffectManager
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.spider.view.core.ext.sp
import com.zentezo.spider.view.core.ext.setVisible
import com.zentezo.walrus.bridge.WalrusAnimType
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.zentezo.walrus.bridge.model.WalrusAnimParams
import com.zentezo.walrus.bridge.model.treasure.WalrusTreasureResourceResult
import com.zentezo.walrus.bridge.widgets.WalrusScaleType
import com.zentezo.walrus.common.dynamic.TextFont
import com.zentezo.walrus.common.dynamic.WalrusDynamicEntity
import com.zentezo.walrus.common.dynamic.WalrusTextStyle
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLayoutLiveLoachContentBinding
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.lzlogan.tree.ITree
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * 礼物特效播放view
 */
class LiveLoachLayout : ConstraintLayout, LiveGiftEffectContract.IView {
    private val TAG = "LiveLoachLayout"
    /**
     * True while an effect counts as on screen. isAppendAnimEffect and triggerDoubleHit only act
     * while it is set, and setShowState(false) also hides the view.
     */
    private var showState = false
    /**
     * Combo count shown in the tip as "x" plus this value. canShowEffect seeds it, and
     * handleAnimStop and triggerDoubleHit raise it by propStep.
     */
    private var showNumber = 0
    /**
     * One dynamic entity is reused for every effect. loadAnim and playMountEffect clear it before
     * adding the texts and images keyed to the animation's placeholders.
     */
    private val dynamicEntityLazy = lazy { WalrusDynamicEntity() }
    private val snapshotParamsLazy = lazy {
        LiveRoomGiftEffectGiftEffectScreenshotConfigManager.get().createSnapshotParams()
    }
    private val bigEffectConfigParserLazy = lazy { LiveBigEffectConfigParser() }

    /**
     * Id of the last effect started. startEffect replays instead of starting fresh when the same
     * id arrives while the animation still runs, and a value of 0 turns that check off.
     */
    private var lastEffectId = 0L
    private val giftVibrationManagerLazy = lazy { LiveGiftVibrationController() }
    /**
     * Speed for the next start or replay. restartAnim sets it, closeView resets it to 1f, and
     * vibration only starts at exactly 1f.
     */
    private var speed = 1f

    companion object {}

    /**
     * Created fresh in loadAnim for configured effects. While it is null, setGiftTipConstraints
     * only makes the tip visible without moving it.
     */
    private var constraintSet: ConstraintSet? = null
    /**
     * Inflated as a property initializer, which runs before any secondary constructor body, so
     * initView can already use it. The content is attached to this layout.
     */
    private var binding = LiveLayoutLiveLoachContentBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    /**
     * Set while a running animation is being replayed, so a cancel callback arriving meanwhile
     * does not run handleAnimStop. It is cleared in handleAnimStop and onError.
     */
    private var isReplaying: Boolean = false
    /**
     * One-shot flag set through setSkipCancelLogic. The next onAnimationCancel skips
     * handleAnimStop and resets it.
     */
    private var skipCancelLogic: Boolean = false

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun logTree(): ITree {
        // Most methods wrap their body in MethodTracer.i and MethodTracer.o with the same id, and
        // early returns call o before leaving, so a new return path needs its own o call.
        MethodTracer.i(1125)
        val tag = Logz.tag(TAG)
        MethodTracer.o(1125)
        return tag
    }

    private fun initView(context: Context) {
        MethodTracer.i(1094)
        setBackgroundColor(resources.getColor(R.color.color_80000000))
        // Starts hidden: setShowState(false) sets both this view and the animation view to GONE
        // until canShowEffect or playMountEffect shows it again.
        setShowState(false)
        MethodTracer.o(1094)
    }

    /**
     * Effect being shown. loadAnim sets it, closeView clears it, and most methods read it rather
     * than a parameter.
     */
    private var currentEffect: LiveWebAnimEffect? = null
    var mPresenter: LiveGiftEffectContract.IPresenter? = null
    /**
     * Plays the simple effect used when loadAnim sees id 0 with no config URL. It fills a "text"
     * slot with the processed mountContent in white at 10sp and a "head" slot with the sender
     * cover, then plays with a fixed layout at speed 1f. Unlike startEffect, it builds the params
     * from the URL string and leaves the combo counter and the treasure path alone.
     */
    fun playMountEffect() {
        MethodTracer.i(1096)
        currentEffect?.run {
            val animEffect = this
            dynamicEntityLazy.value.clearAll()
            // 内容
            val processText = this@LiveLoachLayout.processText(mountContent)
            val contentTextStyle = WalrusTextStyle().apply {
                color = Color.WHITE
                fontSize = 10.sp
            }
            dynamicEntityLazy.value.addDynamicText("text", processText, contentTextStyle)
            // 头像
            bigEffectConfigParserLazy.value.loadGiftImage(senderCover) { bitmap ->
                MethodTracer.i(1077)
                if (bitmap != null) {
                    dynamicEntityLazy.value.addDynamicImage("head", bitmap)
                }
                MethodTracer.o(1077)
            }
            setVisible()
            // contentMode 0 gives width-fitted scaling, and textPosition 5 makes applyLayoutConfig
            // hide the gift tip, which is also hidden directly below.
            val mGiftConfig = LiveGiftEffectLayoutBean().apply {
                this.contentMode = 0
                this.textPosition = 5
            }
            this@LiveLoachLayout.applyLayoutConfig(mGiftConfig)
            binding.giftTipLayout.setGone()
            binding.walrusAnimView.setVisible()
            binding.walrusAnimView.setAnimListener(walrusAnimListenerLazy.value)
            // 开始播放动画
            mPresenter?.onStartWithPlayEffect()
            binding.walrusAnimView.playAnim(
                this@LiveLoachLayout.toAnimType(animEffect.giftResourceType), WalrusAnimParams(animEffect.url).apply {
                    speed = 1f
                    dynamicEntity = dynamicEntityLazy.value
                    traceId = animEffect.traceId
                    animSnapshotParams = snapshotParamsLazy.value
                })
        }
        MethodTracer.o(1096)
    }

    /**
     * Runs text through the effect service's processPagEffectText before it goes into a dynamic
     * slot. Names and gift texts pass through it, while extendEffect texts are added as given.
     */
    fun processText(text: String?): String {
        MethodTracer.i(1127)
        val processPagEffectText = ModuleServiceUtil.HYEffectService.service.processPagEffectText(text)
        MethodTracer.o(1127)
        return processPagEffectText
    }

    /**
     * Maps contentMode to the scale type: 0, 1, 2 and any unknown value fit width, and 3 fits
     * height. The tip is repositioned only for effects that are neither sent locally nor
     * text-content PAG effects. For those, textPosition 5 hides it and any other value docks it
     * 70dp above the bottom.
     */
    private fun applyLayoutConfig(mGiftConfig: LiveGiftEffectLayoutBean) {
        MethodTracer.i(1100)
        binding.walrusAnimView.setAnimViewScaleType(
            when (mGiftConfig.contentMode) {
                0, 1, 2
                    -> WalrusScaleType.FIT_CENTER_WIDTH

                // 按高度缩放
                3
                    -> WalrusScaleType.FIT_CENTER_HEIGHT

                else -> WalrusScaleType.FIT_CENTER_WIDTH
            }
        )
        currentEffect?.let {
            if (!it.isLocalSend && !isGiftContentEffect) {
                when (mGiftConfig.textPosition) {
                    // 不显示文字
                    5 -> {
                        binding.giftTipLayout.setGone()
                    }

                    else -> {
                        setGiftTipConstraints(false)
                    }
                }
            }
        }
        MethodTracer.o(1100)
    }

    /**
     * Remote effects must pass canShowEffect, which also updates the combo counter. Local effects
     * skip it here because loadAnim already ran canShowEffect for them and stopped if it failed.
     */
    private fun handleEffect(liveWebAnimEffect: LiveWebAnimEffect) {
        MethodTracer.i(1099)
        val shouldShow = if (!liveWebAnimEffect.isLocalSend) {
            canShowEffect(liveWebAnimEffect)
        } else {
            true
        }
        if (shouldShow) {
            startEffect(liveWebAnimEffect)
        }
        MethodTracer.o(1099)
    }

    /**
     * Docks the tip 140dp above the bottom for locally sent gifts, unless the effect draws its own
     * text content.
     */
    private fun showGiftTip() {
        MethodTracer.i(1101)
        if (isGiftContentEffect) {
            MethodTracer.o(1101)
            return
        }

        setGiftTipConstraints(true)
        MethodTracer.o(1101)
    }

    /**
     * Binds the tip with showNumber formatted as "x" plus the count; for example, showNumber 7
     * gives "x7". showNumber must therefore be updated before this call.
     */
    private fun updateTexts(animEffect: LiveWebAnimEffect?) {
        MethodTracer.i(1093)
        animEffect?.let {
            binding.giftTipLayout.bindGiftTip(
                it.senderName,
                it.receiverName,
                it.giftName,
                "x$showNumber",
                it.extendEffectText,
                it.effectDescRichTextList,
                it.isLocalSend,
                it.vibrationData.hasVibratingConfig()
            )
        }
        MethodTracer.o(1093)
    }

    /**
     * Sends an exposure event only when the gift name equals the single literal compared here.
     * isSelf is true when the current user is the receiver.
     */
    private fun reportExposure(liveWebAnimEffect: LiveWebAnimEffect) {
        MethodTracer.i(1107)
        if (!liveWebAnimEffect.giftName.equals("生日贺卡")) {
            MethodTracer.o(1107)
            return
        }
        // 重要页面埋点
        val liveId = LivePlayerHelper.getInstance().liveId
        val isSelf = liveWebAnimEffect.receiverId == SessionUserChecker.currentUserId()
        LiveRoomGiftEffectGiftLanvoTixService.get().reportRoomGiftEffectGiftVIPGreetingCardEffectElementExposure(liveId, isSelf)
        MethodTracer.o(1107)
    }

    /**
     * Schedules the presenter's layer check, stores the speed and restarts vibration. It then
     * either replays the running animation at that speed or, when nothing runs, reloads the
     * config, refills the gift images and goes through startEffect again. handleAnimStop passes 3f
     * for middle rounds of a combo and the default 1f for the last one.
     */
    fun restartAnim(speed: Float = 1f) {
        MethodTracer.i(1108)
        currentEffect?.let {
            mPresenter?.postEffectLayerCheckRunnable(it.giftResourceType)
        }
        this.speed = speed
        startVibration()
        if (binding.walrusAnimView.isRunning()) {
            logTree().i("startTextAndEffectAnim , restartLoachAnim speed:$speed id")
            // Marks the replay so the cancel callback does not end the effect.
            isReplaying = true
            binding.walrusAnimView.replayAnim(speed)
        } else {
            currentEffect?.let { animEffect ->
                bigEffectConfigParserLazy.value.loadEffectConfig(animEffect.configUrl) { mGiftConfig ->
                    MethodTracer.i(1081)
                    logTree().i("restartLoachAnim parseConfigAnim finish config:$mGiftConfig")
                    // With an AI gift image, the start happens inside the callback for the "gift"
                    // key, after the default gift image is swapped for "aiGiftImage". Without one,
                    // the block after this call starts the effect.
                    bigEffectConfigParserLazy.value.readGiftImageKeys(animEffect, mGiftConfig) { replaceKey, giftImageUrl, bitmap ->
                        MethodTracer.i(1079)
                        /*设置礼物图片*/
                        if (!replaceKey.isNullOrBlank()) {
                            if (bitmap != null) {
                                dynamicEntityLazy.value.addDynamicImage(replaceKey, bitmap)
                            }
                        }

                        if (!animEffect.aiGiftImage.isNullOrBlank() && TextUtils.equals(
                                replaceKey,
                                "gift"
                            )
                        ) {
                            // 移除默认礼物图片
                            dynamicEntityLazy.value.dynamicUrlMap.remove(
                                "gift"
                            )

                            // 替换ai礼物
                            if (bitmap != null) {
                                dynamicEntityLazy.value.addDynamicImage(
                                    "aiGiftImage",
                                    bitmap
                                )
                            }

                            applyLayoutConfig(mGiftConfig)

                            startEffect(animEffect)
                        }
                        MethodTracer.o(1079)
                    }

                    if (animEffect.aiGiftImage.isNullOrBlank()) {
                        applyLayoutConfig(mGiftConfig)

                        startEffect(animEffect)
                    }
                    MethodTracer.o(1081)
                }
            }
        }
        MethodTracer.o(1108)
    }

    /**
     * Returns the input unchanged when either target side is 0 or negative (optInt gives 0 for a
     * missing size) or when the size already matches. For example, a 200x100 bitmap asked for
     * 100x50 is scaled with filtering, while a 100x50 one is returned as is.
     */
    private fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        MethodTracer.i(1123)
        val result = if (width <= 0 || height <= 0) {
            bitmap
        } else if (bitmap.width != width || bitmap.height != height) {
            Bitmap.createScaledBitmap(bitmap, width, height, true)
        } else {
            bitmap
        }
        MethodTracer.o(1123)
        return result
    }

    fun collapseGiftTip() {
        MethodTracer.i(1104)
        binding.giftTipLayout.hideRootView()
        MethodTracer.o(1104)
    }

    /**
     * Always stops any running vibration first. It then vibrates only if the effect has a
     * vibration config and speed is exactly 1f, so the 3f combo replays run without vibration.
     */
    private fun startVibration() {
        MethodTracer.i(1115)
        stopGiftVibration()
        currentEffect?.run {
            if (vibrationData?.hasVibratingConfig() == true) {
                if (this@LiveLoachLayout.speed == 1f) {
                    giftVibrationManagerLazy.value.startVibration(currentEffect?.vibrationData)
                }
            }
        }
        MethodTracer.o(1115)
    }

    /**
     * Starts playback for an effect already set as currentEffect, and a repeat of the running id
     * becomes restartAnim. Type 7 (treasure) downloads its resource from the unpack JSON string
     * and plays it through the treasure contract, reporting start, failure and success to both
     * trackers. Every other type plays the local file at url with the current speed and then
     * reports exposure.
     */
    private fun startEffect(liveWebAnimEffect: LiveWebAnimEffect) {
        MethodTracer.i(1106)
        if (lastEffectId > 0L && liveWebAnimEffect.id == lastEffectId && binding.walrusAnimView.isRunning()) {
            restartAnim()
            MethodTracer.o(1106)
            return
        }

        startVibration()

        logTree().i("startTextAndEffectAnim , startLoachAnim speed:$speed id:${liveWebAnimEffect.id}")
        lastEffectId = liveWebAnimEffect.id

        binding.walrusAnimView.visibility = VISIBLE
        binding.walrusAnimView.setAnimListener(walrusAnimListenerLazy.value)

        // traceId and effectId for the trackers come from currentEffect, not from the argument,
        // and effectId falls back to 0 when there is no current effect.
        val mCurrentEffect = currentEffect
        val traceId = mCurrentEffect?.traceId
        val effectId = mCurrentEffect?.id ?: 0L

        val url = if (7 == liveWebAnimEffect.giftResourceType) {
            liveWebAnimEffect.treasureUnpackEffectJsonString
        } else {
            liveWebAnimEffect.url
        }
        val info = LiveEffectRdsBasicInfo(traceId, LivePlayerHelper.getInstance().liveId, effectId, mCurrentEffect?.giftResourceType ?: 0, mCurrentEffect?.giftName)
        if (7 == liveWebAnimEffect.giftResourceType) {
            LiveRdsEffectManager.get().getDownloadEffectContract()
                .onStart(info, url)

            BasicTraceEffectManager.get().downloadEffect
                .onStart(traceId, effectId)

            LiveBigEffectManager.get().iTreasureUnpackEffectContract
                .downloadEffectResource(url, object : LiveIEffectResourceDownloadCallbackContract<WalrusTreasureResourceResult> {
                    override fun onDownloadFailure(reason: String) {
                        MethodTracer.i(1083)
                        LiveRdsEffectManager.get().getDownloadEffectContract()
                            .onFailure(info, url, reason)

                        BasicTraceEffectManager.get().downloadEffect
                            .onFailure(traceId, effectId)

                        // On download failure the view hides and the presenter is told the play
                        // did not end normally (false).
                        setShowState(false)
                        mPresenter?.closeLoachView(false, "$TAG onDownloadFailure $reason")
                        MethodTracer.o(1083)
                    }

                    override fun onDownloadFinish(downloadObj: WalrusTreasureResourceResult?) {
                        MethodTracer.i(1085)
                        // A null downloadObj makes this cast throw.
                        handleResource(downloadObj as WalrusTreasureResourceResult)
                        MethodTracer.o(1085)
                    }

                    private fun handleResource(result: WalrusTreasureResourceResult) {
                        MethodTracer.i(1084)
                        LiveRdsEffectManager.get().getDownloadEffectContract()
                            .onSuccess(info, url)

                        BasicTraceEffectManager.get().downloadEffect
                            .onSuccess(traceId, effectId)

                        mPresenter?.onStartWithPlayEffect()

                        LiveBigEffectManager.get().iTreasureUnpackEffectContract
                            .effectPlay(binding.walrusAnimView, result, liveWebAnimEffect)
                        MethodTracer.o(1084)
                    }
                })
        } else {
            mPresenter?.onStartWithPlayEffect()
            binding.walrusAnimView.playAnim(toAnimType(liveWebAnimEffect.giftResourceType), WalrusAnimParams(File(liveWebAnimEffect.url)).apply {
                speed = this@LiveLoachLayout.speed
                dynamicEntity = dynamicEntityLazy.value
                this.traceId = liveWebAnimEffect.traceId
                animSnapshotParams = snapshotParamsLazy.value
            })
            reportExposure(liveWebAnimEffect)
        }
        MethodTracer.o(1106)
    }

    /**
     * Runs after the config loads: it applies the layout, fills gift images under the keys the
     * config names and hands the effect to handleEffect. When aiGiftImage is set, handleEffect is
     * reached only from the callback for the "gift" key, after the default image is swapped for
     * "aiGiftImage"; if that key never comes back, nothing starts.
     */
    private fun startWithLayoutConfig(mGiftConfig: LiveGiftEffectLayoutBean, liveWebAnimEffect: LiveWebAnimEffect) {
        MethodTracer.i(1098)
        logTree().i("startTextAndEffectAnim , readerGiftLayoutConfig")
        applyLayoutConfig(mGiftConfig)
        logTree().i("startTextAndEffectAnim , readerGiftImageKeysConfig")
        bigEffectConfigParserLazy.value.readGiftImageKeys(currentEffect, mGiftConfig) { replaceKey, giftImageUrl, bitmap ->
            MethodTracer.i(1086)
            /*设置礼物图片*/
            if (!replaceKey.isNullOrBlank()) {
                if (bitmap != null) {
                    dynamicEntityLazy.value.addDynamicImage(replaceKey, bitmap)
                }
            }

            if (!liveWebAnimEffect.aiGiftImage.isNullOrBlank() && TextUtils.equals(
                    replaceKey,
                    "gift"
                )
            ) {
                // 移除默认礼物图片
                dynamicEntityLazy.value.dynamicUrlMap.remove(
                    "gift"
                )

                // 替换ai礼物
                if (bitmap != null) {
                    dynamicEntityLazy.value.addDynamicImage(
                        "aiGiftImage",
                        bitmap
                    )
                }

                handleEffect(liveWebAnimEffect)
            }
            MethodTracer.o(1086)
        }

        if (liveWebAnimEffect.aiGiftImage.isNullOrBlank()) {
            handleEffect(liveWebAnimEffect)
        }
        MethodTracer.o(1098)
    }

    /**
     * Asks the counter cache whether this transaction should still be shown, and hides and closes
     * the view if not. Otherwise it shows the view and sets showNumber. A known transaction gets
     * its stored count plus propStep (stored 5 with step 2 gives 7); a fresh one gets propBase, or
     * 1 when propBase is 0. It then records propCount for the transaction. Text-content effects
     * stop there, while others also show the tip for a combo transaction and bind its texts.
     */
    private fun canShowEffect(animEffect: LiveWebAnimEffect): Boolean {
        MethodTracer.i(1105)
        if (!GiftEffectCounterCache.getInstance().shouldRecordSecond(animEffect.transactionId, animEffect.propCount)) {
            setShowState(false)
            mPresenter?.closeLoachView(true, "$TAG startTextAnimation !LiveGiftManager.newInstance()" + ".isShowedMaxSum(${animEffect.transactionId}，${animEffect.propCount}))")
            MethodTracer.o(1105)
            return false
        }
        showState = true
        visibility = VISIBLE

        if (isGiftContentEffect) {
            showNumber = if (GiftEffectCounterCache.getInstance().getSecond(animEffect.transactionId) != 0) {
                GiftEffectCounterCache.getInstance().getSecond(animEffect.transactionId) + animEffect.propStep
            } else {
                // 连击数从propBase开始
                if (animEffect.propBase == 0) 1 else animEffect.propBase
            }

            GiftEffectCounterCache.getInstance().recordSecond(animEffect.transactionId, animEffect.propCount)
            MethodTracer.o(1105)
            return true
        }

        // 如果连送Id不为空并且礼物提醒不显示则显示礼物赠送文字内容
        if (animEffect.transactionId != 0L && binding.giftTipLayout.visibility == GONE) {
            binding.giftTipLayout.visibility = VISIBLE
        }

        if (GiftEffectCounterCache.getInstance().getSecond(animEffect.transactionId) != 0) {
            showNumber = GiftEffectCounterCache.getInstance().getSecond(animEffect.transactionId) + animEffect.propStep
        } else {
            // 连击数从propBase开始
            showNumber = if (animEffect.propBase == 0) 1 else animEffect.propBase
        }

        updateTexts(animEffect)
        GiftEffectCounterCache.getInstance().recordSecond(animEffect.transactionId, animEffect.propCount)

        MethodTracer.o(1105)
        return true
    }

    private fun stopGiftVibration() {
        MethodTracer.i(1116)
        giftVibrationManagerLazy.value.stopVibration()
        MethodTracer.o(1116)
    }

    /**
     * Does nothing when no animation is running.
     */
    fun stopAnim() {
        MethodTracer.i(1110)
        if (binding.walrusAnimView.isRunning()) {
            binding.walrusAnimView.stopAnim()
        }
        MethodTracer.o(1110)
    }

    /**
     * Listener shared by every play and created on first use. End and cancel both lead to
     * handleAnimStop. Cancel posts it to the view's message queue and skips it during a replay or
     * after setSkipCancelLogic(true). Errors close the view at once.
     */
    private val walrusAnimListenerLazy = lazy {
        object : WalrusAnimListener {
            override fun onAnimationStart() {
                MethodTracer.i(1065)
                super.onAnimationStart()
                MethodTracer.o(1065)
            }

            override fun onAnimationCancel() {
                MethodTracer.i(1066)
                logTree().i("onAnimationCancel")
                super.onAnimationCancel()
                if (!isReplaying) {
                    if (!skipCancelLogic) {
                        // 非重放且未跳过时，回到主线程处理动画结束
                        post {
                            MethodTracer.i(1070)
                            handleAnimStop()
                            MethodTracer.o(1070)
                        }
                    }
                }
                // Reset on every cancel, so setSkipCancelLogic(true) suppresses exactly one
                // cancel.
                skipCancelLogic = false
                MethodTracer.o(1066)
            }

            override fun onAnimationEnd() {
                MethodTracer.i(1067)
                logTree().i("onAnimationEnd")
                handleAnimStop()

                MethodTracer.o(1067)
            }

            override fun onError(message: String?) {
                MethodTracer.i(1068)
                super.onError(message)
                if (isReplaying) {
                    logTree().i("animId:${currentEffect?.id} , onAnimationError isReplay:true")
                    isReplaying = false
                }
                logTree().i("animId:${currentEffect?.id} , onAnimationError message:$message")
                setShowState(false)
                mPresenter?.closeLoachView(false, message)

                MethodTracer.o(1068)
            }

            /**
             * Drives the combo. With propCount 10, propStep 2 and showNumber 6, the first stop
             * makes it 8 and replays at 3f. The next makes it 10 and replays at 1f. The one after
             * finds 10 not below 10 and closes with a normal end (true). Without a presenter the
             * view is left as is.
             */
            private fun handleAnimStop() {
                MethodTracer.i(1069)
                isReplaying = false
                val currentEffect = currentEffect
                if (currentEffect != null && (showNumber < currentEffect.propCount)) {
                    this@LiveLoachLayout.showNumber += currentEffect.propStep
                    logTree().i("animId:${currentEffect.id} , handleAnimStop , procount is :${currentEffect.propCount} currentShowNumber is:$showNumber")
                    if (showNumber < currentEffect.propCount) {
                        updateTexts(currentEffect)
                        restartAnim(3f)
                    } else {
                        updateTexts(currentEffect)
                        restartAnim()
                    }
                } else {
                    if (mPresenter != null) {
                        setShowState(false)
                        logTree().i("animId:${currentEffect?.id} , handleAnimStop , cloaseLoachView")
                        mPresenter?.closeLoachView(true, null)
                    }
                }
                MethodTracer.o(1069)
            }
        }
    }

    /**
     * Names longer than six characters keep their first six and get "..." appended, so "Alexandra"
     * becomes "Alexan..."; six or fewer stay unchanged.
     */
    private fun abbreviateName(name: String): String {
        MethodTracer.i(1095)
        val result = if (name.length > 6) {
            name.substring(0, 6) + "..."
        } else {
            name
        }
        MethodTracer.o(1095)
        return result
    }

    /**
     * Unknown types fall back to VAP. Type 2 maps to the web player here, though loadAnim turns
     * such effects away.
     */
    fun toAnimType(giftResourceType: Int): WalrusAnimType {
        return when (giftResourceType) {
            3 -> WalrusAnimType.TYPE_SVGA
            2 -> WalrusAnimType.TYPE_WEB
            6 -> WalrusAnimType.TYPE_PAG
            4 -> WalrusAnimType.TYPE_VAP
            7 -> WalrusAnimType.TYPE_TREASURE
            else -> WalrusAnimType.TYPE_VAP
        }
    }

    private fun expandGiftTip() {
        MethodTracer.i(1103)
        binding.giftTipLayout.showRootView()
        MethodTracer.o(1103)
    }

    /**
     * Makes the tip visible. Once loadAnim has created constraintSet, it also centres the tip
     * horizontally at wrap-content size and pins its bottom 140dp above the parent when the flag
     * is true, or 70dp otherwise. The argument picks the margin, not the effect's own isLocalSend.
     */
    private fun setGiftTipConstraints(isLocalSend: Boolean) {
        MethodTracer.i(1102)
        binding.giftTipLayout.setVisible()
        constraintSet?.apply {
            val id = binding.giftTipLayout.id
            connect(id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            connect(id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, if (isLocalSend) getDp(140f).toInt() else getDp(70).toInt())
            constrainHeight(binding.giftTipLayout.id, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            constrainWidth(binding.giftTipLayout.id, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            applyTo(this@LiveLoachLayout)
        }
        MethodTracer.o(1102)
    }

    /**
     * The flag is consumed by the next onAnimationCancel.
     */
    fun setSkipCancelLogic(skipCatch: Boolean) {
        this.skipCancelLogic = skipCatch
    }

    /**
     * True only for a PAG effect (type 6) that carries text content, and false with no current
     * effect. Such effects put the sender, receiver and message into the animation, so the
     * separate tip is neither positioned nor bound for them.
     */
    private val isGiftContentEffect: Boolean
        get() {
            MethodTracer.i(1126)
            val walrusEffect = currentEffect ?: run {
                MethodTracer.o(1126)
                return false
            }
            val turn = 6 == walrusEffect.giftResourceType && !walrusEffect.textGiftContent.isNullOrEmpty()
            MethodTracer.o(1126)
            return turn
        }

    /**
     * 特效销毁
     */
    override fun closeView(isAnimationEnd: Boolean) {
        // Clears the effect, resets speed to 1f and stops playback. With isAnimationEnd true the
        // view is not hidden here.
        MethodTracer.i(1114)
        logTree().i("closeView")
        currentEffect = null
        speed = 1f
        stopAnim()
        if (!isAnimationEnd) {
            setShowState(false)
        }
        MethodTracer.o(1114)
    }

    /**
     * 是否是接的动画特效
     */
    override fun isAppendAnimEffect(liveWebAnimEffect: LiveWebAnimEffect?): Boolean {
        // A new effect joins the shown one when an effect is on screen and both share userType and
        // transactionId. The shown effect then takes the new propStep and propCount, so
        // handleAnimStop keeps replaying up to the new count. The argument must not be null once
        // an effect is on screen.
        MethodTracer.i(1111)
        val mmCurrentEffect = currentEffect
        if (mmCurrentEffect == null || !showState) {
            MethodTracer.o(1111)
            return false
        }
        if (mmCurrentEffect.userType == liveWebAnimEffect!!.userType && mmCurrentEffect.transactionId == liveWebAnimEffect.transactionId) {
            // 追加数据
            mmCurrentEffect.propStep = liveWebAnimEffect.propStep
            mmCurrentEffect.propCount = liveWebAnimEffect.propCount
            MethodTracer.o(1111)
            return true
        }
        MethodTracer.o(1111)
        return false
    }

    override fun loadAnim(liveWebAnimEffect: LiveWebAnimEffect?) {
        // Entry point from the presenter. It rejects null effects, empty URLs and types other than
        // 3, 4, 6 and 7, closing with false. Effects with id 0 and no config URL go to
        // playMountEffect. Otherwise it fills the dynamic entity, runs canShowEffect up front for
        // local sends and, only when that passes, loads VAP images and the config, which continues
        // in startWithLayoutConfig.
        MethodTracer.i(1097)
        var showGiftTip = true
        if (liveWebAnimEffect == null || liveWebAnimEffect.url.isNullOrEmpty()) {
            setShowState(false)
            mPresenter?.closeLoachView(false, "$TAG loadAnim liveWebAnimEffect.isNull() || liveWebAnimEffect?.url.isNullOrEmpty()")
            MethodTracer.o(1097)
            return
        }
        if (liveWebAnimEffect.giftResourceType != 3 && liveWebAnimEffect.giftResourceType != 6 && liveWebAnimEffect.giftResourceType != 4 && liveWebAnimEffect.giftResourceType != 7) {
            setShowState(false)
            mPresenter?.closeLoachView(false, "$TAG loadAnim liveGiftResourceType = ${liveWebAnimEffect.giftResourceType}")
            MethodTracer.o(1097)
            return
        }
        currentEffect = liveWebAnimEffect
        showState = true

        if (liveWebAnimEffect.id == 0L && liveWebAnimEffect.configUrl.isNullOrEmpty()) {
            playMountEffect()
            MethodTracer.o(1097)
            return
        }
        constraintSet = ConstraintSet()
        dynamicEntityLazy.value.clearAll()

        // 本地送礼 UI效果层 播放
        if (liveWebAnimEffect.isLocalSend) {
            // 显示礼物相关动画View
            this.showGiftTip()
            // A local send that fails the counter check stops here: showGiftTip becomes false and
            // no config is loaded.
            showGiftTip = canShowEffect(liveWebAnimEffect)
        }

        if (isGiftContentEffect) {
            val textStyle = WalrusTextStyle()
            if (!liveWebAnimEffect.fontLocalPath.isNullOrEmpty()) {
                val textFont = TextFont()
                textFont.filePath = liveWebAnimEffect.fontLocalPath
                textStyle.font = textFont
            }
            if (!liveWebAnimEffect.textFontColor.isNullOrEmpty()) {
                textStyle.color = Color.parseColor(liveWebAnimEffect.textFontColor)
            }
            if (!liveWebAnimEffect.textGiftContent.isNullOrEmpty()) {
                // Both names are cut to six characters before they form the header line placed in
                // "fillText2".
                val showGiftTipSubStart = abbreviateName(liveWebAnimEffect.senderName)
                val showGiftTipSubEnd = abbreviateName(liveWebAnimEffect.receiverName)
                val giftTipSub = String.format("%s 对 %s说:", showGiftTipSubStart, showGiftTipSubEnd)

                dynamicEntityLazy.value.addDynamicText("fillText2", processText(giftTipSub))
                dynamicEntityLazy.value.addDynamicText(
                    "fillText",
                    processText(liveWebAnimEffect.textGiftContent),
                    textStyle
                )
            }
        }

        // 是否点击展开
        if (liveWebAnimEffect.hideDescription || isGiftContentEffect) {
            // hideDescription or a text-content effect expands the tip; otherwise it starts
            // collapsed.
            expandGiftTip()
        } else {
            collapseGiftTip()
        }

        dynamicEntityLazy.value.addDynamicText("text1", processText(liveWebAnimEffect.senderName))

        // When the receiver is in the user cache, its name is used in place of the one carried by
        // the effect.
        val receiver = LiveUserCache.getInstance().getUser(liveWebAnimEffect.receiverId)
        if (receiver != null) {
            dynamicEntityLazy.value.addDynamicText("text2", processText(receiver.name))
        } else {
            dynamicEntityLazy.value.addDynamicText("text2", processText(liveWebAnimEffect.receiverName))
        }

        applyExtendEffect(liveWebAnimEffect.extendEffect)

        if (showGiftTip) {
            // Only VAP (type 4) effects get the extra image slots from buildImageUrls, and each is
            // added as its bitmap arrives.
            if (4 == liveWebAnimEffect.giftResourceType) {
                val imageUrlMap = bigEffectConfigParserLazy.value.buildImageUrls(liveWebAnimEffect)
                imageUrlMap.forEach { imageEntry ->
                    bigEffectConfigParserLazy.value.loadGiftImage(imageEntry.value) { bitmap ->
                        MethodTracer.i(1061)
                        if (bitmap != null) {
                            dynamicEntityLazy.value.addDynamicImage(imageEntry.key, bitmap)
                        }
                        MethodTracer.o(1061)
                    }
                }
            }
            bigEffectConfigParserLazy.value.loadEffectConfig(liveWebAnimEffect.configUrl) { mGiftConfig ->
                MethodTracer.i(1063)
                logTree().i("loadAnim parseConfigAnim finish config:$mGiftConfig")
                startWithLayoutConfig(mGiftConfig, liveWebAnimEffect)
                MethodTracer.o(1063)
            }
        }
        MethodTracer.o(1097)
    }

    fun isRunning(): Boolean {
        MethodTracer.i(1118)
        val isRunning = binding.walrusAnimView.isRunning()
        MethodTracer.o(1118)
        return isRunning
    }

    fun isShowState(): Boolean {
        return this.showState
    }

    fun setShowState(showState: Boolean) {
        MethodTracer.i(1117)
        // Turning the state off hides both this view and the animation view. Vibration is stopped
        // in either case.
        this.showState = showState
        logTree().i("setShowState , showState:$showState")
        if (!this.showState) {
            visibility = GONE
            binding.walrusAnimView.visibility = GONE
        }
        stopGiftVibration()
        MethodTracer.o(1117)
    }

    override fun triggerDoubleHit() {
        // Forces a combo that has not yet reached propCount. It marks currCount as reaching
        // propCount, adds one propStep to showNumber, rebinds the texts and restarts at 1f.
        MethodTracer.i(1112)
        logTree().i("triggerDoubleHit")
        currentEffect?.run {
            if (showState && this.currCount < this.propCount) {
                this.currCount = this.propCount
                showNumber += this.propStep
                updateTexts(currentEffect)
                restartAnim()
            }
        }
        MethodTracer.o(1112)
    }

    private fun parseColor(colorString: String?): Int? {
        // Accepts a leading "#", a "0x" prefix or bare hex: "0xFF3366" becomes "#FF3366" and
        // "ff3366" becomes "#ff3366". Blank input, or a string Color.parseColor rejects, yields
        // null rather than an exception.
        MethodTracer.i(1124)
        if (colorString.isNullOrBlank()) {
            MethodTracer.o(1124)
            return null
        }

        var normalized = colorString.trim()

        if (!normalized.startsWith("#")) {
            normalized = if (normalized.startsWith("0x", ignoreCase = true)) {
                "#${normalized.substring(2)}"
            } else {
                "#$normalized"
            }
        }

        val result = runCatching { Color.parseColor(normalized) }.getOrNull()
        MethodTracer.o(1124)
        return result
    }

    private fun applyExtendEffect(extendEffectJson: String?) {
        // Reads "textEffectLists" and then "imageEffectLists" from the JSON. Malformed JSON is
        // logged and skipped, and an exception while applying the text list leaves the image list
        // unapplied.
        MethodTracer.i(1120)
        if (extendEffectJson.isNullOrBlank()) {
            MethodTracer.o(1120)
            return
        }

        runCatching {
            val jsonObject = JSONObject(extendEffectJson)
            applyTextEffects(jsonObject.optJSONArray("textEffectLists"))
            applyImageEffects(jsonObject.optJSONArray("imageEffectLists"))
        }.onFailure { throwable ->
            logTree().e("applyExtendEffect parse error, extendEffect = $extendEffectJson, message = ${throwable.message}")
        }
        MethodTracer.o(1120)
    }

    private fun applyTextEffects(textArray: JSONArray?) {
        // Each entry needs a non-blank "key"; optString gives an empty string for a missing field,
        // so such entries are skipped. fontSize is applied only when positive, textColor only when
        // parseColor accepts it, and a missing content becomes an empty string.
        MethodTracer.i(1121)
        if (textArray == null) {
            MethodTracer.o(1121)
            return
        }

        for (index in 0 until textArray.length()) {
            val itemObj = textArray.optJSONObject(index) ?: continue
            val key = itemObj.optString("key")
            if (key.isNullOrBlank()) continue

            val textStyle = WalrusTextStyle()
            val fontSize = itemObj.optDouble("fontSize", 0.0)
            if (fontSize > 0) {
                textStyle.fontSize = fontSize.toFloat()
            }

            val textColor = parseColor(itemObj.optString("textColor"))
            if (textColor != null) {
                textStyle.color = textColor
            }

            val content = itemObj.optString("content")
            dynamicEntityLazy.value.addDynamicText(key, content, textStyle)
        }
        MethodTracer.o(1121)
    }

    private fun applyImageEffects(imageArray: JSONArray?) {
        // Entries need both a key and a url. Missing sizes read as 0 through optInt, which leaves
        // the bitmap unscaled.
        MethodTracer.i(1122)
        if (imageArray == null) {
            MethodTracer.o(1122)
            return
        }
        // Captured so that a bitmap arriving after another effect has replaced currentEffect is
        // dropped instead of overwriting that effect's slot.
        val animEffectId = currentEffect?.id

        for (index in 0 until imageArray.length()) {
            val itemObj = imageArray.optJSONObject(index) ?: continue
            val key = itemObj.optString("key")
            val url = itemObj.optString("url")
            if (key.isNullOrBlank() || url.isNullOrBlank()) continue

            val targetWidth = itemObj.optInt("imageWidth")
            val targetHeight = itemObj.optInt("imageHeight")

            bigEffectConfigParserLazy.value.loadGiftImage(url) { bitmap ->
                MethodTracer.i(1055)
                // 避免第一次加载的图片在切换特效后回调导致覆盖
                if (currentEffect?.id != animEffectId || bitmap == null) {
                    MethodTracer.o(1055)
                    return@loadGiftImage
                }
                val scaledBitmap = scaleBitmap(bitmap, targetWidth, targetHeight)
                dynamicEntityLazy.value.addDynamicImage(key, scaledBitmap)
                MethodTracer.o(1055)
            }
        }
        MethodTracer.o(1122)
    }
}
