/*
 * Plays one large gift or mount animation at a time over a semi-transparent background, with a tip
 * layout that shows sender, receiver, gift name and a running "x<count>". A presenter drives it
 * through loadAnim, which checks the effect, stores it, positions the tip and fills the shared
 * dynamic entity, then parses the config asynchronously and continues through
 * startTextAndEffectAnim, readerGiftLayoutConfig and startEffectOf into startEffect. startEffect
 * either plays the file directly on mWalrusAnimView or downloads a treasure resource, which
 * EffectDownloadCallback later plays. AnimListener replays the animation while currentShowNumber
 * is below propCount and then asks the presenter to close. The stored effect, showState,
 * currentShowNumber, speed and the dynamic entity are shared by all of these steps, so loadAnim
 * must run before the replay, merge and double-hit paths have anything to act on.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.ui

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.zentezo.hy.basic.effect.manager.BasicRdsEffectManager
import com.zentezo.hy.basic.effect.manager.BasicTraceEffectManager
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect
import com.zentezo.hy.live.component.roomGift.effect.contract.LiveIEffectResourceDownloadCallbackContract
import com.zentezo.hy.live.component.roomGift.effect.impl.LiveBigEffectConfigParser
import com.zentezo.hy.live.component.roomGift.effect.manager.LiveBigEffectManager
import com.zentezo.hy.live.component.roomGift.effectGift.rds.manager.LiveRdsEffectManager
import com.zentezo.walrus.bridge.WalrusAnimType
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.zentezo.walrus.bridge.model.WalrusAnimParams
import com.zentezo.walrus.bridge.model.treasure.WalrusTreasureResourceResult
import com.zentezo.walrus.bridge.widgets.WalrusScaleType
import com.zentezo.walrus.common.dynamic.WalrusDynamicEntity
import com.platform.anim.dynamic.text.TextFontConfig
import com.platform.anim.dynamic.text.TextStyleConfig
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.isNull
import com.platform.live.effect.report.data.bean.model.EffectResourceInfo
import com.social.app.live.common.models.bean.GiftLayoutConfig
import com.dorvinia.cylavik.livebusiness.common.managers.LiveUserManager
import com.dorvinia.cylavik.common.base.utils.DimenUtils
import com.social.app.live.gift.models.managers.LiveGiftManager
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as UserSessionManager
import com.dorvinia.cylavik.download.DownloadException
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveBigGiftContract
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.lzlogan.tree.ITree
import kotlinx.android.synthetic.main.live_layout_live_loach_content.view.*
import java.io.File

class LiveLoachLayout : ConstraintLayout, LiveBigGiftContract.IView {

    /**
     * startEffect compares against this value so that a second start of the same id while it is
     * still running becomes a replay instead of a fresh playAnim; 0 means nothing has started yet,
     * because the check requires a value above zero.
     */
    private var curPlayPackageId: Long = 0 // 当前显示的动画包Id
    /**
     * Number shown in the tip as "x<n>". canShowEffect seeds it, each animation end and
     * triggerDoubleHit advance it by propStep, and onAnimationEnd compares it with propCount to
     * decide whether to replay.
     */
    private var currentShowNumber = 0

    /**
     * True while an effect is meant to be on screen; isAppendAnimEffect and triggerDoubleHit act
     * only while it is set.
     */
    private var showState = false
    /**
     * Created fresh for each configured load in loadAnim and stays null until then, so the
     * constraint steps that use ?.run do nothing before the first such load.
     */
    private var constraintSet: ConstraintSet? = null
    /**
     * Effect currently loaded: set in loadAnim, cleared in closeView, and updated in place by
     * isAppendAnimEffect.
     */
    private var liveWebAnimEffect: LiveWebAnimEffect? = null
    var mPresenter: LiveBigGiftContract.IPresenter? = null
    private val logTag: String = "LiveLoachLayout"
    /**
     * Playback speed that startEffect passes for VAP and PAG files; restartLoachAnim overwrites it
     * (1 by default, 3 for intermediate repeats) and closeView resets it to 1.
     */
    private var speed = 1f


    /**
     * 礼物提示框距底部的间距，单位dp
     */
    private val maginDp = 70f
    /**
     * A single entity holds every text and image substitution (text1, text2, fillText, head and so
     * on). It is reset at the start of each configured load and each mount effect, then filled and
     * handed to playAnim.
     */
    private val walrusDynamicEntity by lazy { WalrusDynamicEntity() }
    /**
     * Loads the config and bitmaps asynchronously and reports the results through callbacks.
     */
    private val bigEffectConfigParser by lazy { LiveBigEffectConfigParser() }
    /**
     * The same listener instance is attached to every playback, so all end and error events run
     * through AnimListener.
     */
    private val walrusAnimListener by lazy { AnimListener() }

    /**
     * Evaluated on every access, so each log call builds its tagged tree again.
     */
    private val logger: ITree
        get() = Logz.tag(logTag)

    /**
     * Each constructor forces the context to be non-null with !! and then inflates the content.
     */
    constructor(context: Context?) : super(context) {
        initView(context!!)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context!!)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context!!)
    }

    /**
     * Inflates the content into this view, sets the background color and starts hidden.
     * setShowState runs after inflate because it touches mWalrusAnimView, which comes from the
     * inflated layout.
     */
    private fun initView(context: Context) {
        MethodTracer.enter(43318)
        inflate(context, R.layout.live_layout_live_loach_content, this)
        setBackgroundColor(resources.getColor(R.color.color_80000000))
        setShowState(false)
        MethodTracer.exit(43318)
    }

    /**
     * 隐藏loach自定义view
     */
    override fun closeView(isClear: Boolean) {
        // Clearing the stored effect first means that later calls to isAppendAnimEffect,
        // triggerDoubleHit and curLiveWebAnimEffectIsLocalSend see no current effect.
        MethodTracer.enter(43381)
        logger.i("closeView")
        liveWebAnimEffect = null
        speed = 1f
        stopWalrusAnim()
        // When isClear is true, showState and visibility are left as they are; only the animation
        // is stopped.
        if (!isClear) {
            setShowState(false)
        }
        MethodTracer.exit(43381)
    }

    /**
     * 与当前动画属于同一次送礼时，合并数量
     */
    override fun isAppendAnimEffect(liveWebAnimEffect: LiveWebAnimEffect?): Boolean {
        // Merges into the current effect only while it is showing and when userType and
        // transactionId both match. In that case the new propStep and propCount are copied so that
        // the end-of-animation loop runs to the new total; for example, an old count of 5 and a
        // new count of 10 keep the replays going until 10. The argument must be non-null whenever
        // an effect is showing, because it is dereferenced with !!.
        MethodTracer.enter(43377)
        val oldEffect = this.liveWebAnimEffect
        if (oldEffect != null && showState) {
            if (oldEffect.userType == liveWebAnimEffect!!.userType && oldEffect.transactionId == liveWebAnimEffect.transactionId) {
                oldEffect.propStep = liveWebAnimEffect.propStep
                oldEffect.propCount = liveWebAnimEffect.propCount
                MethodTracer.exit(43377)
                return true
            }
        }
        MethodTracer.exit(43377)
        return false
    }

    fun isRunning(): Boolean {
        MethodTracer.enter(43383)
        if (mWalrusAnimView == null) {
            MethodTracer.exit(43383)
            return false
        }
        // apply returns its receiver, so the tracer exit runs and the boolean is returned
        // unchanged; isVisible uses the same pattern.
        return mWalrusAnimView.isRunning.apply {
            MethodTracer.exit(43383)
        }
    }

    fun isShowState(): Boolean {
        return showState
    }

    fun isVisible(): Boolean {
        MethodTracer.enter(43384)
        return (visibility == View.VISIBLE).apply {
            MethodTracer.exit(43384)
        }
    }

    /**
     * Entry point for a new effect. Playback happens later, in the config callback, so this method
     * returns before anything plays.
     */
    override fun loadAnim(newLiveWebAnimEffect: LiveWebAnimEffect?) {
        MethodTracer.enter(43324)
        // Rejects a null effect or an empty url, and any giftResourceType other than 4, 6 or 7. In
        // each case it hides the view and gives the presenter a reason string.
        if (newLiveWebAnimEffect.isNull() || newLiveWebAnimEffect?.url.isNullOrEmpty()) {
            setShowState(false)
            mPresenter?.closeLoachView(false, "$logTag loadAnim liveWebAnimEffect.isNull() || liveWebAnimEffect?.url.isNullOrEmpty()")
            MethodTracer.exit(43324)
            return
        } else if (newLiveWebAnimEffect.giftResourceType != 4 && newLiveWebAnimEffect.giftResourceType != 6 && newLiveWebAnimEffect.giftResourceType != 7) {
            setShowState(false)
            mPresenter?.closeLoachView(false, "$logTag loadAnim liveGiftResourceType = ${newLiveWebAnimEffect.giftResourceType}")
            MethodTracer.exit(43324)
            return
        }

        // Gates config parsing and playback: effects from remote senders always proceed, while
        // local sends proceed only when canShowEffect accepts them.
        var giftTipHasShow = false

        // Stored before the branches because isPAGFillingGift, applyGiftTipConstraints and
        // canShowEffect read this field, not the parameter.
        liveWebAnimEffect = newLiveWebAnimEffect
        showState = true

        //解析config，及绑定WalrusAnimView数据及效果
        if (newLiveWebAnimEffect.id != 0L  || !newLiveWebAnimEffect.configUrl.isNullOrEmpty()) {

            constraintSet = ConstraintSet()
            walrusDynamicEntity.reset()

            // Local sends place the tip 140 dp from the bottom and run canShowEffect now.
            // canShowEffect may close the view and return false, which stops playback.
            if (newLiveWebAnimEffect.isLocalSend) {
                applyGiftTipConstraints()
                giftTipHasShow = canShowEffect(newLiveWebAnimEffect)
            } else {
                giftTipHasShow = true
            }

            // A filling gift is type 6 with non-empty textGiftContent. The font path and color are
            // optional. fillText2 gets both names, each cut to 6 characters by subUserName, and
            // fillText gets the content styled with that font and color.
            if (isPAGFillingGift()) { //PAG填空类礼物
                val textStyleConfig = TextStyleConfig()
                if (!newLiveWebAnimEffect.fontLocalPath.isNullOrEmpty()) {
                    val fontConfig = TextFontConfig()
                    fontConfig.setFontPath(newLiveWebAnimEffect.fontLocalPath)
                    textStyleConfig.setFontConfig(fontConfig)
                }

                if (!newLiveWebAnimEffect.textFontColor.isNullOrEmpty()) {
                    textStyleConfig.setTextColor(Color.parseColor(newLiveWebAnimEffect.textFontColor))
                }

                if (!newLiveWebAnimEffect.textGiftContent.isNullOrEmpty()) {
                    val text2 = String.format("%s 对 %s说:", subUserName(newLiveWebAnimEffect.senderName),
                        subUserName(newLiveWebAnimEffect.receiverName))
                    walrusDynamicEntity.setDynamicText("fillText2", text2)
                    walrusDynamicEntity.setDynamicText("fillText", newLiveWebAnimEffect.textGiftContent, textStyleConfig)
                }
            }

            //如果不隐藏礼物描述 并且不是填空类礼物
            if (!newLiveWebAnimEffect.hideDescription && !isPAGFillingGift()) {
                showGiftTipText()
            } else {
                hideGiftTipText()
            }

            // text2 prefers the receiver's name from LiveUserManager and falls back to the
            // effect's receiverName when no user is found for receiverId.
            walrusDynamicEntity.setDynamicText("text1", newLiveWebAnimEffect.senderName)
            val user = LiveUserManager.getInstance().getUser(newLiveWebAnimEffect.receiverId)
            if (user != null) {
                walrusDynamicEntity.setDynamicText("text2", user.name)
            }
            if (user == null) {
                walrusDynamicEntity.setDynamicText("text2", newLiveWebAnimEffect.receiverName)
            }
            if (giftTipHasShow) {
                // Only type 4 preloads image keys here; each bitmap is put into the entity when it
                // arrives, and null results are skipped.
                if (4 == newLiveWebAnimEffect.giftResourceType) {
                    val imageKeyMap = bigEffectConfigParser.getImageKeyMap(newLiveWebAnimEffect)
                    for (entry in imageKeyMap) {
                        bigEffectConfigParser.loadBitmap(entry.value) {
                            if (it != null) {
                                walrusDynamicEntity.setDynamicImage(entry.key, it)
                            }
                        }
                    }
                }

                val configUrl = newLiveWebAnimEffect.configUrl
                // The config is parsed asynchronously; its callback continues the chain in
                // startTextAndEffectAnim with the same effect object.
                bigEffectConfigParser.parseConfigAnim(configUrl) {
                    logger.i("loadAnim parseConfigAnim finish config:$it")
                    startTextAndEffectAnim(it, newLiveWebAnimEffect)
                }
            }
        } else {  //没有配置的座驾效果
            playMountEffect()
        }
        MethodTracer.exit(43324)
    }

    /**
     * Does nothing when no effect is stored. Otherwise it resets the entity, sets "text" to
     * mountContent, loads senderCover into "head" asynchronously, hides the tip and plays the url
     * as PAG at speed 1. This path skips canShowEffect and the same-id replay check.
     */
    private fun playMountEffect() {
        MethodTracer.enter(43322)
        liveWebAnimEffect?.run {
            walrusDynamicEntity.reset()
            walrusDynamicEntity.setDynamicText("text", this.mountContent)
            bigEffectConfigParser.loadBitmap(this.senderCover) {
                if (it != null){
                    walrusDynamicEntity.setDynamicImage("head",it)
                }
            }
            visibility = View.VISIBLE
            giftTipLayout.gone()
            mWalrusAnimView.visibility = View.VISIBLE
            mWalrusAnimView.setAnimListener(walrusAnimListener)
            mPresenter?.onStartWithPlayEffect()
            mWalrusAnimView.playAnim(
                WalrusAnimType.TYPE_PAG,
                WalrusAnimParams(this.url).apply {
                    this.speed = 1f
                    this.dynamicEntity = walrusDynamicEntity
                }
            )
        }
        MethodTracer.exit(43322)
    }

    /**
     * Skipped for filling gifts. Otherwise it makes the tip visible, centres it horizontally 140
     * dp above the parent bottom with wrap-content size and applies the set at once. It relies on
     * loadAnim creating constraintSet just before; without one, only the visibility change
     * happens.
     */
    private fun applyGiftTipConstraints() {
        MethodTracer.enter(43339)
        if (isPAGFillingGift()) {
            MethodTracer.exit(43339)
            return
        }
        giftTipLayout.visible()
        val cs = constraintSet

        cs?.run {
            connect(giftTipLayout.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            connect(giftTipLayout.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            connect(giftTipLayout.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                DimenUtils.dpToPx(context, 140.0f))
            constrainHeight(giftTipLayout.id, ConstraintSet.WRAP_CONTENT)
            constrainWidth(giftTipLayout.id, ConstraintSet.WRAP_CONTENT)
            applyTo(this@LiveLoachLayout)
        }
        MethodTracer.exit(43339)
    }

    /**
     * 开始动画
     */
    private fun startEffect(newLiveWebAnimEffect: LiveWebAnimEffect) {
        // Replaying through restartLoachAnim() uses its default argument, so a repeated start of a
        // running animation also resets speed to 1.
        MethodTracer.enter(43361)
        //同一个动画正在播放时，直接重播
        if (curPlayPackageId > 0 && newLiveWebAnimEffect.id == curPlayPackageId && mWalrusAnimView.isRunning) {
            restartLoachAnim()
            MethodTracer.exit(43361)
            return
        }
        logger.i("startTextAndEffectAnim , startLoachAnim speed:$speed id:${newLiveWebAnimEffect.id}")
        curPlayPackageId = newLiveWebAnimEffect.id
        mWalrusAnimView.visibility = View.VISIBLE
        mWalrusAnimView.setAnimListener(walrusAnimListener)
        // The trace path and id come from the stored field rather than the parameter.
        val path = liveWebAnimEffect?.traceId
        val passiveId = liveWebAnimEffect?.id ?: 0L
        // For type 7 the string used for reporting and download is treasureUnpackEffectJsonString,
        // not url.
        val url = if (7 == newLiveWebAnimEffect.giftResourceType) {
            newLiveWebAnimEffect.treasureUnpackEffectJsonString
        } else {
            newLiveWebAnimEffect.url
        }
        val resourceInfo = EffectResourceInfo(path, UserSessionManager.getInstance().userId, passiveId,
            liveWebAnimEffect?.giftResourceType ?: 0, liveWebAnimEffect?.giftName ?: null)
        // Type 7 reports a start to three reporters and then downloads the resource. Playback or
        // closing happens in EffectDownloadCallback, not here.
        if (7 == newLiveWebAnimEffect.giftResourceType) { //高级宝箱
            //开始统计RDS埋点
            LiveRdsEffectManager.getInstance().getRdsReporter().onStart(resourceInfo, url)
            BasicTraceEffectManager.get().getTraceReporter().onStart(path, passiveId)
            BasicRdsEffectManager.getInstance().reportStart(passiveId)
            //下载宝箱动效资源后播放
            LiveBigEffectManager.getInstance().getITreasureUnpackEffectContract()
                .downloadEffectResource(url,
                    EffectDownloadCallback(resourceInfo, url, path, passiveId, this, newLiveWebAnimEffect))
        } else {
            // Type 6 plays as PAG and everything else as VAP. The url is opened as a local File,
            // unlike playMountEffect, which passes the url string, and the current speed field is
            // used.
            var animType = WalrusAnimType.TYPE_VAP
            when (newLiveWebAnimEffect.giftResourceType) {
                4 -> {
                    animType = WalrusAnimType.TYPE_VAP
                }
                6 -> {
                    animType = WalrusAnimType.TYPE_PAG
                }
            }
            mPresenter?.onStartWithPlayEffect()
            mWalrusAnimView.playAnim(
                animType,
                WalrusAnimParams(File(newLiveWebAnimEffect.url)).apply {
                    this.speed = this@LiveLoachLayout.speed
                    this.dynamicEntity = walrusDynamicEntity
                })
        }

        MethodTracer.exit(43361)
    }

    /**
     * 开始文本和效果动画
     */
    private fun startTextAndEffectAnim(
        giftConfig: GiftLayoutConfig,
        newLiveWebAnimEffect: LiveWebAnimEffect
    ) {
        // Applies scale and layout first, then requests the image keys. With a non-blank
        // aiGiftImage, playback waits until the callback for key "gift" arrives; that callback
        // moves its bitmap to "aiGiftImage" and starts the effect. Without one, playback starts
        // right after the request.
        MethodTracer.enter(43329)
        logger.i("startTextAndEffectAnim , readerGiftLayoutConfig")
        readerGiftLayoutConfig(giftConfig)

        logger.i("startTextAndEffectAnim , readerGiftImageKeysConfig")
        bigEffectConfigParser.readerGiftImageKeysConfig(liveWebAnimEffect, giftConfig) { imageKey, _, bitmap ->

            if (imageKey?.isNotBlank() == true && bitmap != null) {
                walrusDynamicEntity.setDynamicImage(imageKey, bitmap)
            }
            if (newLiveWebAnimEffect.aiGiftImage?.isNotBlank() == true && TextUtils.equals(imageKey, "gift")) {
                walrusDynamicEntity.imageMap.remove("gift")
                if (bitmap != null) {
                    walrusDynamicEntity.setDynamicImage("aiGiftImage", bitmap)
                }
                //开始播放动画
                startEffectOf(newLiveWebAnimEffect)
            }
        }

        if (newLiveWebAnimEffect.aiGiftImage?.isNotBlank() == true) {
            MethodTracer.exit(43329)
            return
        }

        startEffectOf(newLiveWebAnimEffect)
        MethodTracer.exit(43329)
    }

    /**
     * 文字展示完，开始播放动画
     */
    private fun startEffectOf(newLiveWebAnimEffect: LiveWebAnimEffect) {
        // Local sends already passed canShowEffect in loadAnim, so they start directly. Remote
        // sends run it now, which sets the count and tip and may close the view instead.
        MethodTracer.enter(43332)
        if (newLiveWebAnimEffect.isLocalSend || canShowEffect(newLiveWebAnimEffect)) {
            startEffect(newLiveWebAnimEffect)
        }
        MethodTracer.exit(43332)
    }

    /**
     * 解析动画布局配置，比如layout，scaletype
     */
    private fun readerGiftLayoutConfig(config: GiftLayoutConfig) {
        // scaleType 3 maps to fit-centre-height and every other value to fit-centre-width. For
        // remote, non-filling effects, layoutType 5 hides the tip; any other layoutType centres
        // the tip 70 dp (maginDp) above the bottom. Local sends keep the 140 dp placement from
        // applyGiftTipConstraints.
        MethodTracer.enter(43336)
        when (config.scaleType) {
            0, 1, 2 -> {
                mWalrusAnimView.setAnimViewScaleType(WalrusScaleType.FIT_CENTER_WIDTH)
            }
            3 -> {
                mWalrusAnimView.setAnimViewScaleType(WalrusScaleType.FIT_CENTER_HEIGHT)
            }
            else -> {
                mWalrusAnimView.setAnimViewScaleType(WalrusScaleType.FIT_CENTER_WIDTH)
            }
        }

        if (!liveWebAnimEffect.isNull() && !liveWebAnimEffect!!.isLocalSend && !isPAGFillingGift()) {
            if (config.layoutType == 5) {
                giftTipLayout.visibility = View.GONE
            } else {
                constraintSet?.run {
                    connect(giftTipLayout.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                    connect(giftTipLayout.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                    constrainHeight(giftTipLayout.id, ConstraintSet.WRAP_CONTENT)
                    constrainWidth(giftTipLayout.id, ConstraintSet.WRAP_CONTENT)
                    connect(giftTipLayout.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                        DimenUtils.dpToPx(context, maginDp))
                }

            }
        }
        // Applied in every case, so the set built earlier in loadAnim takes effect here even when
        // nothing was added above.
        constraintSet?.applyTo(this)
        MethodTracer.exit(43336)
    }

    private fun showGiftTipText() {
        MethodTracer.enter(43349)
        giftTipLayout.showTip()
        MethodTracer.exit(43349)
    }

    /**
     * Reads the stored field: true only for type 6 with non-empty textGiftContent, and false when
     * no effect is stored.
     */
    private fun isPAGFillingGift(): Boolean {
        MethodTracer.enter(43388)
        return (null != liveWebAnimEffect && liveWebAnimEffect!!.giftResourceType == 6 && !liveWebAnimEffect!!.textGiftContent.isNullOrEmpty()).apply {
            MethodTracer.exit(43388)
        }

    }

    private fun hideGiftTipText() {
        MethodTracer.enter(43346)
        giftTipLayout.hideTip()
        MethodTracer.exit(43346)
    }

    /**
     * 设置动画静止
     */
    private fun stopWalrusAnim() {
        // stopAnim is called only while the animation is running.
        MethodTracer.enter(43375)
        if (null != mWalrusAnimView) {
            if (mWalrusAnimView.isRunning) {
                mWalrusAnimView.stopAnim()
            }
        }
        MethodTracer.exit(43375)
    }

    /**
     * Passing true only sets the flag; the view is made visible elsewhere, in canShowEffect and
     * playMountEffect. Passing false hides both this view and the animation view.
     */
    fun setShowState(showState: Boolean) {
        MethodTracer.enter(43382)
        this.showState = showState
        logger.i("setShowState , showState:$showState")
        if (!this.showState) {
            visibility = View.GONE
            mWalrusAnimView.visibility = View.GONE
        }
        MethodTracer.exit(43382)
    }

    /**
     * 立即触发连击效果
     */
    override fun triggerDoubleHit() {
        // Acts only while showing and while currCount is below propCount. It jumps currCount to
        // propCount, advances the shown number by one step, refreshes the tip and replays at speed
        // 1. For example, currCount 2, propCount 5, step 1 and number 3 become currCount 5 and
        // "x4"; a second call then does nothing until propCount grows, for instance through
        // isAppendAnimEffect.
        MethodTracer.enter(43379)
        logger.i("triggerDoubleHit")
        liveWebAnimEffect?.run {
            if (showState && currCount < this.propCount) {
                this.currCount = this.propCount
                this@LiveLoachLayout.currentShowNumber += this.propStep

                showEffectTip(this)
                restartLoachAnim()
            }
        }
        MethodTracer.exit(43379)
    }

    /**
     * When LiveGiftManager.isShowedMaxSum returns false for this transaction and count, the view
     * is hidden, the presenter closes it with true, and the method returns false. Otherwise the
     * view is made visible and the starting number is derived: the stored shown count plus
     * propStep, or propBase when nothing is stored, or 1 when propBase is 0. For example, stored 3
     * with step 2 gives 5. propCount is then saved as the shown count, so the next message for
     * this transaction starts from it.
     */
    private fun canShowEffect(newLiveWebAnimEffect: LiveWebAnimEffect): Boolean {
        MethodTracer.enter(43353)
        if (!LiveGiftManager.newInstance()
                .isShowedMaxSum(newLiveWebAnimEffect.transactionId, newLiveWebAnimEffect.propCount)) {
            setShowState(false)
            mPresenter?.closeLoachView(true,
                "$logTag startTextAnimation !LiveGiftManager.newInstance().isShowedMaxSum(${newLiveWebAnimEffect.transactionId}，${newLiveWebAnimEffect.propCount}))")
            MethodTracer.exit(43353)
            return false
        }
        showState = true
        visibility = View.VISIBLE
        // Filling gifts compute the same number but skip the tip layout entirely.
        if (isPAGFillingGift()) {
            currentShowNumber = if (LiveGiftManager.newInstance().getShowedCount(newLiveWebAnimEffect.transactionId) != 0) {
                LiveGiftManager.newInstance().getShowedCount(newLiveWebAnimEffect.transactionId) + newLiveWebAnimEffect.propStep
            } else {
                if(newLiveWebAnimEffect.propBase ==0) 1 else newLiveWebAnimEffect.propBase
            }
            LiveGiftManager.newInstance().saveShowedCount(newLiveWebAnimEffect.transactionId, newLiveWebAnimEffect.propCount)
            MethodTracer.exit(43353)
            return true
        }
        // The tip is forced visible only for a nonzero transactionId.
        if (newLiveWebAnimEffect.transactionId != 0L) {
            val tipVisibility = giftTipLayout.visibility
            if (tipVisibility == View.GONE) {
                giftTipLayout.visibility = View.VISIBLE
            }
        }
        currentShowNumber = if (LiveGiftManager.newInstance()
                .getShowedCount(newLiveWebAnimEffect.transactionId) != 0
        ) {
            LiveGiftManager.newInstance()
                .getShowedCount(newLiveWebAnimEffect.transactionId) + newLiveWebAnimEffect.propStep
        } else {
            if(newLiveWebAnimEffect.propBase ==0) 1 else newLiveWebAnimEffect.propBase
        }
        showEffectTip(newLiveWebAnimEffect)
        LiveGiftManager.newInstance().saveShowedCount(newLiveWebAnimEffect.transactionId, newLiveWebAnimEffect.propCount)
        MethodTracer.exit(43353)
        return true
    }
    /**
     * Names longer than 6 characters are cut to their first 6 plus "...", so "abcdefgh" becomes
     * "abcdef..."; shorter names are returned unchanged.
     */
    private fun subUserName(name: String): String {
        MethodTracer.enter(43320)
        val threshold = 6
        val result = if (name.length > threshold) {
            name.substring(0, threshold) + "..."
        } else name
        MethodTracer.exit(43320)
        return result
    }

    /**
     * Returns false when no effect is stored.
     */
    fun curLiveWebAnimEffectIsLocalSend(): Boolean  {
        MethodTracer.enter(43380)
        return (liveWebAnimEffect?.isLocalSend ?: false).apply {
            MethodTracer.exit(43380)
        }
    }

    /**
     * Stores speed first so that the startEffect call below plays at it. A running view replays at
     * that speed. Otherwise the current effect's config is parsed again and the flow passes
     * through readerGiftLayoutConfig and startEffect without calling canShowEffect, with the same
     * wait for the "gift" key when aiGiftImage is set.
     */
    private fun restartLoachAnim(speed: Float = 1f) {
        MethodTracer.enter(43369)
        this.speed = speed
        if (null != mWalrusAnimView && mWalrusAnimView.isRunning) {
            logger.i("startTextAndEffectAnim , restartLoachAnim speed:$speed id")
            mWalrusAnimView.replayAnim(speed)
        } else {
            liveWebAnimEffect?.run {
                bigEffectConfigParser.parseConfigAnim(configUrl, {
                    logger.i("restartLoachAnim parseConfigAnim finish config:$it")
                    bigEffectConfigParser.readerGiftImageKeysConfig(this, it, { imageKey, _, bitmap ->
                        if (imageKey?.isNotBlank() == true && bitmap != null) {
                            walrusDynamicEntity.setDynamicImage(imageKey, bitmap)
                        }
                        if (this.aiGiftImage?.isNotBlank() == true && TextUtils.equals(imageKey, "gift")) {
                            walrusDynamicEntity.imageMap.remove("gift")
                            if (bitmap != null) {
                                walrusDynamicEntity.setDynamicImage("aiGiftImage", bitmap)
                            }
                            readerGiftLayoutConfig(it)
                            //开始播放动画
                            startEffect(this)
                        }
                    })
                    if (this.aiGiftImage?.isNotBlank() != true) {
                        readerGiftLayoutConfig(it)
                        //开始播放动画
                        startEffect(this)
                    }
                })
            }

        }
        MethodTracer.exit(43369)
    }

    /**
     * Pushes sender, receiver, gift name, "x<currentShowNumber>", extendEffectText and isLocalSend
     * into the tip; a null effect changes nothing.
     */
    private fun showEffectTip(newLiveWebAnimEffect: LiveWebAnimEffect?) {
        MethodTracer.enter(43316)
        newLiveWebAnimEffect?.run {
            giftTipLayout?.setTipContent(
                this.senderName,
                this.receiverName,
                this.giftName,
                "x$currentShowNumber",
                this.extendEffectText,
                this.isLocalSend
            )
        }
        MethodTracer.exit(43316)
    }

    /**
     * Cancel and start only log and delegate; all the logic is in end and error.
     */
    private inner class AnimListener : WalrusAnimListener {

        override fun onAnimationCancel() {
            MethodTracer.enter(99009)
            logger.i("onAnimationCancel")
            super.onAnimationCancel()
            MethodTracer.exit(99009)
        }
        override fun onAnimationStart() {
            MethodTracer.enter(99008)
            super.onAnimationStart()
            MethodTracer.exit(99008)
        }

        /**
         * Drives the count loop. With propCount 5, step 1 and number 3: the first end gives 4,
         * which is below 5, so it shows "x4" and replays at speed 3. The next end gives 5, which
         * is not below 5, so it shows "x5" and replays at speed 1. The end after that fails the
         * first check and closes the view.
         */
        override fun onAnimationEnd() {
            MethodTracer.enter(99010)
            logger.i("onAnimationEnd")
            if (liveWebAnimEffect != null && currentShowNumber < liveWebAnimEffect!!.propCount) {
                val effect = liveWebAnimEffect
                if (effect == null) {
                    MethodTracer.exit(99010)
                    return
                }
                currentShowNumber += effect.propStep
                logger.i("animId:${effect.id} , onAnimationEnd , procount is :${effect.propCount} currentShowNumber is:$currentShowNumber")
                if (currentShowNumber < effect.propCount) {
                    showEffectTip(effect)
                    restartLoachAnim(3f)
                    MethodTracer.exit(99010)
                    return
                }
                showEffectTip(effect)
                restartLoachAnim()
                MethodTracer.exit(99010)
                return
            }
            // Closes only when a presenter is attached; without one, the view keeps its current
            // state.
            if (mPresenter != null) {
                setShowState(false)
                logger.i("animId:${liveWebAnimEffect?.id} , onAnimationEnd , cloaseLoachView")
                mPresenter?.closeLoachView(true, null)
            }
            MethodTracer.exit(99010)
        }

        /**
         * Any playback error hides the view and asks the presenter to close with false and the
         * error message.
         */
        override fun onError(message: String?) {
            MethodTracer.enter(99011)
            super.onError(message)
            logger.i("animId:${liveWebAnimEffect?.id} , onAnimationError message:$message")
            setShowState(false)
            mPresenter?.closeLoachView(false, message)
            MethodTracer.exit(99011)
        }

    }

    /**
     * Carries the reporting values captured in startEffect, so the success or failure is reported
     * against the same resource info, trace id and effect id. layout is the outer view, passed in
     * explicitly.
     */
    private inner class EffectDownloadCallback(private val resourceInfo: EffectResourceInfo,
                                               private val effectUrl: String,
                                               private val traceId: String?,
                                               private val effectId: Long,
                                               private val layout: LiveLoachLayout,
                                               private val effect: LiveWebAnimEffect) : LiveIEffectResourceDownloadCallbackContract<WalrusTreasureResourceResult?> {
        override fun onDownloadFinish(t: WalrusTreasureResourceResult?) {
            MethodTracer.enter(88764)
            onResourceLoaded(t)
            MethodTracer.exit(88764)
        }

        /**
         * Reports the failure to the same three reporters that received the start, then hides the
         * view and closes it with false.
         */
        override fun onDownloadFailure(errMsg: String) {
            MethodTracer.enter(88762)
            LiveRdsEffectManager.getInstance().getRdsReporter().onFailure(resourceInfo, effectUrl, errMsg)
            BasicTraceEffectManager.get().getTraceReporter().onFailure(traceId, effectId)
            BasicRdsEffectManager.getInstance().reportFailure(effectId.toString(), DownloadException(errMsg))
            layout.setShowState(false)
            layout.mPresenter?.closeLoachView(false, "${layout.logTag} onDownloadFailure $errMsg")
            MethodTracer.exit(88762)
        }

        /**
         * Reports success, notifies the presenter, then hands the animation view, the downloaded
         * result and the effect to the treasure unpack contract for playback. The end and error
         * listener was already attached in startEffect.
         */
        fun onResourceLoaded(walrusTreasureResourceResult: WalrusTreasureResourceResult?) {
            MethodTracer.enter(88763)
            LiveRdsEffectManager.getInstance().getRdsReporter().onSuccess(resourceInfo, effectUrl)
            BasicTraceEffectManager.get().getTraceReporter().onSuccess(traceId, effectId)
            BasicRdsEffectManager.getInstance().reportSuccess(effectId)
            layout.mPresenter?.onStartWithPlayEffect()
            LiveBigEffectManager.getInstance().getITreasureUnpackEffectContract()
                .effectPlay(layout.mWalrusAnimView, walrusTreasureResourceResult, effect)
            MethodTracer.exit(88763)
        }
    }
}
