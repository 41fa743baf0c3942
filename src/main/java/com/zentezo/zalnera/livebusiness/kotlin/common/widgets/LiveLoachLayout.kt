/*
 * Plays a gift effect animation over a dimmed backdrop, with a tip row above it showing sender,
 * receiver, gift name and a running "xN" count. loadAnim stores the incoming effect, then gets a
 * GiftLayoutConfig either from an in-memory cache keyed by configUrl or by reading and parsing
 * that JSON file through TaskExecutor. The config drives the scale type, where the tip row sits,
 * and which avatar and gift bitmaps are loaded into the shared dynamic entity before playback
 * starts. mLiveWebAnimEffect is the effect currently being shown, and every asynchronous callback
 * compares it by identity, dropping results that belong to an effect that has since been replaced.
 * When a playback ends, AnimListener adds propStep to the count and replays the animation until
 * propCount is reached, then hides the view and asks mPresenter to close it.
 */
package com.zentezo.zalnera.livebusiness.kotlin.common.widgets

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.zalnera.base.ext.isNotNullOrEmpty
import com.zentezo.hy.basic.ext.isNull
import com.zalnera.loach.Loach
import com.zalnera.loach.LoachAnimType
import com.zalnera.loach.common.LoachAnimListenter
import com.zalnera.loach.common.dynamic.LoachDynamicEntity
import com.zalnera.loach.common.widget.LoachScaleType
import com.zalnera.loach.widget.LoachAnimView
import com.dorvinia.cylavik.common.base.models.bean.live.LiveWebAnimEffect
import com.dorvinia.cylavik.common.base.report.AnimEffectReporter
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.common.cache.user.LiveUserCache
import com.dorvinia.cylavik.livebusiness.common.component.LiveBigGiftComponent
import com.dorvinia.cylavik.livebusiness.common.models.bean.GiftLayoutConfig
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.livebusiness.common.views.widget.LiveSvgaGiftTipLayout
import com.dorvinia.cylavik.livebusiness.gift.managers.LiveGiftShowManager
import com.dorvinia.cylavik.livebusiness.player.LivePlayerHelper
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.lzlogan.tree.ITree
import app.common.Logger2
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.util.LinkedHashMap
import java.util.LinkedHashSet

class LiveLoachLayout : ConstraintLayout, LiveBigGiftComponent.IView {

    private val LOG_TAG = "LiveLoachLayout"

    // true是动画显示/中，false则没有
    private var mShowState = false
    /**
     * The number shown in the tip row as "xN". It starts at propBase, or at the stored shown count
     * plus propStep, and grows by propStep in triggerDoubleHit and onAnimationEnd.
     */
    private var currentShowNumber = 0
    /**
     * Playback speed handed to the Loach builder and to changeSpeed. restartLoachAnim sets it to 3
     * while repeats remain and back to 1 otherwise, and closeView resets it to 1.
     */
    private var speed = 1f
    /**
     * Id of the effect last handed to the player. startLoachAnim compares it so that a matching
     * effect that is still running only has its speed changed instead of being rebuilt.
     */
    private var curPlayPackageId = 0L
    /**
     * Margin in dp between the tip row and the animation view, or the parent top, for tipsPosition
     * 0, 1, 2 and the default case.
     */
    private val maginDp = 20
    /**
     * Only configs that parsed successfully are stored here, so a missing or unreadable file is
     * read again on every request and the default config is used each time.
     */
    private val mGiftLayoutConfigMap = hashMapOf<String, GiftLayoutConfig>()
    /**
     * Recreated empty on every accepted loadAnim. rendLocalSendGiftTips and readerGiftLayoutConifg
     * dereference it with !!, so they must run after loadAnim has set it.
     */
    private var mConstraintSet: ConstraintSet? = null
    /**
     * Identity of the effect now on screen. Config callbacks compare against it with !== to drop
     * work for an effect that was replaced or cleared by closeView.
     */
    private var mLiveWebAnimEffect: LiveWebAnimEffect? = null
    /**
     * Holds the bitmaps keyed by their svga key. It is cleared for each new effect and filled
     * asynchronously by ImageLoadListener, possibly after playback has already started.
     */
    private val mLoachDynamicEntity by lazy { LoachDynamicEntity() }
    /**
     * One listener instance is reused for every playback started by startLoachAnim.
     */
    private val mLoachAnimListenter by lazy { AnimListener() }


    private fun logTag(): ITree {
        return Logz.tag(LOG_TAG)
    }
    /**
     * Each constructor force-unwraps context, so a null context throws before anything is
     * inflated. All three then share initView.
     */
    constructor(context: Context?) : super(context!!) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context?) {
        // Inflating into this view attaches the children that the lazy mLoachAnimView and
        // mLayoutTips lookups later find by id.
        inflate(context, R.layout.layout_live_loach_content, this)
        setBackgroundColor(resources.getColor(R.color.color_80000000))
        // The layout starts hidden (GONE) until startTextAnimation makes it visible.
        setShowState(false)
    }

    /***
     * 恢复礼物提示语群svgaGiftTipLayout到真实位置
     */
    private fun rendLocalSendGiftTips() {
        // For gifts sent locally, the tip row is centred horizontally and held 180dp above the
        // parent bottom. readerGiftLayoutConifg skips tip placement for local sends, so this
        // position is kept.
        mLayoutTips.visibility = View.VISIBLE
        mConstraintSet!!.apply {
            connect(mLayoutTips.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            connect(
                mLayoutTips.id,
                ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT
            )
            connect(
                mLayoutTips.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                DensityUtils.dip2px(context, 180f)
            )
            this.constrainHeight(mLayoutTips.id, ConstraintSet.WRAP_CONTENT)
            this.constrainWidth(mLayoutTips.id, ConstraintSet.WRAP_CONTENT)
        }.applyTo(this)
    }

    private fun stopLoachAnim() {
        mLoachAnimView?.let {
            if (it.isRunning()) {
                it.stopAnim()
            }
        }
    }

    /**
     * Clearing the current effect makes any pending config callback fail its identity check.
     * mShowState and visibility are left as they are here.
     */
    override fun closeView(isAnimationEnd: Boolean) {
        logTag().i("closeView")
        mLiveWebAnimEffect = null
        speed = 1f
        stopLoachAnim()
    }

    /**
     * Merges a follow-up effect into the one on screen when both share userType and transactionId.
     * The new propStep and propCount are copied over so the replay loop runs on to the new total;
     * for example, propCount going from 10 to 30 keeps onAnimationEnd replaying until the count
     * reaches 30. Returns true when the effect was absorbed this way. A null argument throws while
     * an effect is current.
     */
    override fun isAppendAnimEffect(effect: LiveWebAnimEffect?): Boolean {
         mLiveWebAnimEffect?.let {
             if (mShowState && it.userType == effect!!.userType
                 && it.transactionId == effect.transactionId) {
                 it.propStep = effect.propStep
                 it.propCount = effect.propCount
                 return true
             }
         }
         return false
    }

    fun isRunning(): Boolean {
        return mLoachAnimView?.isRunning() ?: false
    }

    override fun loadAnim(liveWebAnimEffect: LiveWebAnimEffect?) {
        if (!liveWebAnimEffect.isNull() && !liveWebAnimEffect?.url.isNullOrEmpty()) {
            // giftResourceType 4 is played as a VAP animation
            if (liveWebAnimEffect != null && liveWebAnimEffect.giftResourceType == 4) {
                // The effect is stored before any asynchronous work so that later callbacks can
                // test for identity against it.
                mLiveWebAnimEffect = liveWebAnimEffect
                mConstraintSet = ConstraintSet()
                // Drops bitmaps left over from the previous effect before new image keys are
                // loaded.
                mLoachDynamicEntity.clear()

                // Remote sends start their text count later, inside startTextAndEffectAnim. Local
                // sends start it here, and a false result (the show limit reached) skips config
                // loading and playback altogether.
                var triggerTextAnimation = true
                if (liveWebAnimEffect.isLocalSend) {
                    rendLocalSendGiftTips()
                    triggerTextAnimation = startTextAnimation(liveWebAnimEffect)
                }
                if (triggerTextAnimation) {
                    parseConfigAnim(liveWebAnimEffect) { readerConfig ->
                        logTag().i("loadAnim parseConfigAnim finish config:$readerConfig")
                        // If another loadAnim or a closeView changed the current effect while the
                        // config was loading, this result is discarded.
                        if (mLiveWebAnimEffect !== liveWebAnimEffect) return@parseConfigAnim
                        startTextAndEffectAnim(readerConfig, liveWebAnimEffect)
                    }
                }
            } else {
                // Unsupported resource types, like empty input below, hide the layout and close
                // with false.
                logTag().i("loadAnim, liveGiftResourceType mp4?")
                setShowState(false)
                mPresenter?.cloaseLoachView(false)
            }
        } else {
            logTag().i("loadAnim, liveWebAnimEffect is null")
            setShowState(false)
            mPresenter?.cloaseLoachView(false)
        }
    }

    /**
     * Passing false hides the view (GONE). Passing true does not show it; startTextAnimation sets
     * the visibility itself.
     */
    fun setShowState(showState: Boolean) {
        this.mShowState = showState
        logTag().i("setShowState , showState:${this.mShowState}")
        if (!this.mShowState) {
            visibility = View.GONE
        }
    }

    /**
     * Applies only while showing and when currCount is behind propCount. It syncs currCount, adds
     * one propStep to the displayed number and restarts at speed 1. For example, currCount 5,
     * propCount 8, step 1 and number 5 become currCount 8 and "x6".
     */
    override fun triggerDoubleHit() {
        logTag().i("triggerDoubleHit")
        mLiveWebAnimEffect?.let {
            if (mShowState) {
                if (it.currCount < it.propCount) {
                    it.currCount = it.propCount
                    currentShowNumber += it.propStep
                    // The tip row is refreshed before the restart so the new count shows at once.
                    mLayoutTips.doAnimatorSyncData(
                        it.senderName, it.receiverName, it.giftName, "x${currentShowNumber}"

                    )
                    restartLoachAnim()
                }
            }
        }
    }

    fun curLiveWebAnimEffectIsLocalSend(): Boolean {
        return mLiveWebAnimEffect?.isLocalSend ?: false
    }

    fun isShowState() = mShowState

    fun isVisible() = visibility == View.VISIBLE

    /***
     * 解析礼物视图布局配置，礼物tips分布位置、loach动画显示缩放方式
     */
    private fun readerGiftLayoutConifg(config: GiftLayoutConfig) {
        // layoutType 3 fits the animation to the height. Every other value, including 0 to 2, fits
        // it to the width.
        var findViewById = findViewById<LoachAnimView>(R.id.mLoachAnimView)
        when (config.layoutType) {
            0, 1, 2 -> findViewById.setAnimViewScaleType(
                LoachScaleType.FIT_CENTER_WIDTH
            )
            3 -> findViewById.setAnimViewScaleType(
                LoachScaleType.FIT_CENTER_HEIGHT
            )
            else -> findViewById.setAnimViewScaleType(
                LoachScaleType.FIT_CENTER_WIDTH
            )
        }
        // Tip placement from the config applies only to remote sends. Local sends keep the
        // position set by rendLocalSendGiftTips.
        if (!mLiveWebAnimEffect.isNull()) {
            if (!mLiveWebAnimEffect!!.isLocalSend) {
                mConstraintSet!!.apply {
                    var id = mLayoutTips.id
                    // Each case centres the tip row horizontally at its content size and differs
                    // only in its vertical anchor.
                    when (config.tipsPosition) {
                        // Tip bottom aligned with the animation view's bottom, maginDp above it.
                        0 -> {
                            this.connect(
                                id,
                                ConstraintSet.LEFT,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.LEFT
                            )
                            this.connect(
                                id,
                                ConstraintSet.RIGHT,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.RIGHT
                            )
                            this.constrainHeight(id, ConstraintSet.WRAP_CONTENT)
                            this.constrainWidth(id, ConstraintSet.WRAP_CONTENT)
                            this.connect(
                                id,
                                ConstraintSet.BOTTOM,
                                mLoachAnimView.id,
                                ConstraintSet.BOTTOM,
                                DensityUtils.dip2px(context, maginDp.toFloat())
                            )
                        }
                        // Tip bottom sits above the top of the animation view, separated by
                        // maginDp.
                        1 -> {
                            this.connect(
                                id,
                                ConstraintSet.LEFT,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.LEFT
                            )
                            this.connect(
                                id,
                                ConstraintSet.RIGHT,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.RIGHT
                            )
                            this.constrainHeight(id, ConstraintSet.WRAP_CONTENT)
                            this.constrainWidth(id, ConstraintSet.WRAP_CONTENT)
                            this.connect(
                                id,
                                ConstraintSet.BOTTOM,
                                mLoachAnimView.id,
                                ConstraintSet.TOP,
                                DensityUtils.dip2px(context, maginDp.toFloat())
                            )
                        }
                        // Tip pinned maginDp below the top of the parent.
                        2 -> {
                            this.connect(
                                id,
                                ConstraintSet.LEFT,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.LEFT
                            )
                            this.connect(
                                id,
                                ConstraintSet.RIGHT,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.RIGHT
                            )
                            this.constrainHeight(id, ConstraintSet.WRAP_CONTENT)
                            this.constrainWidth(id, ConstraintSet.WRAP_CONTENT)
                            this.connect(
                                id,
                                ConstraintSet.TOP,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.TOP,
                                DensityUtils.dip2px(context, maginDp.toFloat())
                            )
                        }
                        // Tip held 180dp above the parent bottom, the same spot used for local
                        // sends.
                        3 -> {
                            this.connect(
                                id,
                                ConstraintSet.LEFT,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.LEFT
                            )
                            this.connect(
                                id,
                                ConstraintSet.RIGHT,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.RIGHT
                            )
                            this.constrainHeight(id, ConstraintSet.WRAP_CONTENT)
                            this.constrainWidth(id, ConstraintSet.WRAP_CONTENT)
                            this.connect(
                                id,
                                ConstraintSet.BOTTOM,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.BOTTOM,
                                DensityUtils.dip2px(context, 180f)
                            )
                        }
                        // Top and bottom are both tied to the parent, which centres the tip
                        // vertically.
                        4 -> {
                            this.connect(
                                id,
                                ConstraintSet.LEFT,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.LEFT
                            )
                            this.connect(
                                id,
                                ConstraintSet.RIGHT,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.RIGHT
                            )
                            this.constrainHeight(id, ConstraintSet.WRAP_CONTENT)
                            this.constrainWidth(id, ConstraintSet.WRAP_CONTENT)
                            this.connect(
                                id,
                                ConstraintSet.BOTTOM,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.BOTTOM
                            )
                            this.connect(
                                id,
                                ConstraintSet.TOP,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.TOP
                            )

                        }
                        // Position 5 hides the tip row instead of moving it.
                        5 -> {
                            mLayoutTips.visibility = View.GONE
                        }
                        else -> {
                            // Any other value places the tip maginDp below the animation view's
                            // bottom.
                            this.connect(
                                id,
                                ConstraintSet.LEFT,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.LEFT
                            )
                            this.connect(
                                id,
                                ConstraintSet.RIGHT,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.RIGHT
                            )
                            this.constrainHeight(id, ConstraintSet.WRAP_CONTENT)
                            this.constrainWidth(id, ConstraintSet.WRAP_CONTENT)
                            this.connect(
                                id,
                                ConstraintSet.TOP,
                                mLoachAnimView.id,
                                ConstraintSet.BOTTOM,
                                DensityUtils.dip2px(context, maginDp.toFloat())
                            )
                        }
                    }
                }
            }
        }
        // Applied in every case, so local sends get the constraints built by rendLocalSendGiftTips
        // applied again.
        mConstraintSet!!.applyTo(this)
    }

    /**
     * Builds a URL-to-svga-key map for every image key and starts loading each bitmap. The
     * effect's own svgaKeyImages keys are added into config.imageKeys, and since config may be the
     * cached instance, those keys stay for later effects that share the same configUrl.
     */
    private fun readerGiftImageKeysConfig(config: GiftLayoutConfig) {
        mLiveWebAnimEffect?.let {
            if (it.svgaKeyImages != null && !it.svgaKeyImages.isNullOrEmpty()) {
                if (config.imageKeys == null) {
                    config.imageKeys = LinkedHashSet()
                }
                config.imageKeys?.addAll(mLiveWebAnimEffect!!.svgaKeyImages.keys)
            }
            // One map is shared by every listener created below, so entries added later are
            // visible to earlier listeners. Two keys with the same URL leave only the last key in
            // the map.
            var mapOf = LinkedHashMap<String, String>()
            config.imageKeys?.forEach map@{ svgaKey ->
                var bitmapUrl: String? = null

                // Resolves the URL for one key. "sender" uses senderCover, "gift" uses image, and
                // any other key uses its entry in svgaKeyImages.
                run svgaKeyBlock@{
                    when (svgaKey) {
                        "sender" -> {
                            bitmapUrl = it.senderCover
                            if (bitmapUrl.isNotNullOrEmpty()) {
                                mapOf[bitmapUrl!!] = svgaKey
                            }

                            return@svgaKeyBlock
                        }
                        "receiver" -> {
                            // "receiver" first tries the cached user for receiverId.
                            val liveUser =
                                LiveUserCache.getInstance().getUser(mLiveWebAnimEffect!!.receiverId)
                            if (liveUser != null) {
                                bitmapUrl = liveUser.portrait
                                if (bitmapUrl.isNotNullOrEmpty()) {
                                    mapOf[bitmapUrl!!] = svgaKey
                                }
                            }
                            // Without a cached user, it falls back to the player helper's current
                            // user, but only when that user's id matches receiverId; otherwise
                            // bitmapUrl stays null and nothing is loaded.
                            if (liveUser.isNull()) {
                                LivePlayerHelper.getInstance().userPlus?.run {
                                    user?.run {
                                        if (userId == mLiveWebAnimEffect!!.receiverId) {
                                            bitmapUrl = this.portrait.thumbUrl
                                        }
                                        if (bitmapUrl.isNotNullOrEmpty()) {
                                            mapOf[bitmapUrl!!] = svgaKey
                                        }
                                    }
                                }
                            }
                            return@svgaKeyBlock
                        }
                        "gift" -> {
                            bitmapUrl = it.image
                            if (bitmapUrl.isNotNullOrEmpty()) {
                                mapOf[bitmapUrl!!] = svgaKey
                            }
                            return@svgaKeyBlock
                        }
                    }
                    var resourceUrl = it.svgaKeyImages.get(svgaKey)
                    if (resourceUrl.isNullOrEmpty()) {
                        return@svgaKeyBlock
                    }
                    bitmapUrl = it.svgaKeyImages.get(svgaKey)
                    if (bitmapUrl.isNotNullOrEmpty()) {
                        mapOf[bitmapUrl!!] = svgaKey
                    }
                }
                // The lookup confirms that the URL was actually recorded for a key before loading
                // it.
                var svgaTag = mapOf.get(bitmapUrl)
                if (bitmapUrl != null && svgaTag != null) {
                    // The resized URL is mapped to the same key, so the bitmap can still be
                    // matched to its key under the URL that was requested. For example,
                    // "a_100x100.png" with imageSize 200 becomes "a_200x200.png".
                    val resetUrl = resetImageUrlWithConfig(bitmapUrl!!, config)
                    if (resetUrl != null) {
                        mapOf[resetUrl] = svgaTag
                        bitmapUrl = resetUrl
                    }
                    // Loading is asynchronous, and the bitmap reaches the dynamic entity through
                    // ImageLoadListener.
                    LZImageLoader.getInstance().loadImage(bitmapUrl!!, ImageLoadListener(mapOf, this, config))
                }
            }
        }
    }

    /**
     * Uses only bitmaps whose key is found in the shared map, storing each one in the layout's
     * dynamic entity under its svga key. Load failures are ignored, so the slot simply gets no
     * image.
     */
    class ImageLoadListener(private var mapOf: HashMap<String, String>, private var layout: LiveLoachLayout, private var config: GiftLayoutConfig) : ImageLoadingListener {
        override fun onException(key: String?, v: View?, error: Exception?) {
        }

        override fun onResourceReady(key: String?, v: View?, drawable: Bitmap?) {
            if (key != null && drawable != null && !mapOf[key].isNullOrEmpty()) {
                layout.mLoachDynamicEntity?.run {
                    this.setDynamicImage(mapOf[key]!!, drawable!!)
                }
            }
        }
    }
    /**
     * Asks LiveGiftShowManager whether this transaction may still be shown. If not, it hides the
     * view, closes with true and returns false so that callers stop.
     */
    private fun startTextAnimation(liveWebAnimEffect: LiveWebAnimEffect): Boolean {
        if (!LiveGiftShowManager.getInstance().isShowedMaxSum(liveWebAnimEffect.transactionId, liveWebAnimEffect.propCount)) {
            logTag().i("startTextAnimation , isShowedMaxSum is false")
            setShowState(false)
            mPresenter?.cloaseLoachView(true)
            return false
        }
        mShowState = true
        visibility = View.VISIBLE
        // The tip row is made visible again only for a non-zero transactionId.
        if (liveWebAnimEffect.transactionId != 0.toLong()) {
            if (mLayoutTips.visibility == View.GONE) {
                mLayoutTips.visibility = View.VISIBLE
            }
        }
        // The first showing starts at propBase. Later showings continue from the stored count plus
        // one step; for example, a stored 10 with propStep 5 gives "x15".
        if (LiveGiftShowManager.getInstance().getShowedCount(liveWebAnimEffect.transactionId) == 0) {
            currentShowNumber = liveWebAnimEffect.propBase
        } else {
            currentShowNumber = LiveGiftShowManager.getInstance().getShowedCount(liveWebAnimEffect.transactionId) + liveWebAnimEffect.propStep
        }
        mLayoutTips.doAnimatorSyncData(liveWebAnimEffect.senderName, liveWebAnimEffect.receiverName, liveWebAnimEffect.giftName, "x${currentShowNumber}"
        )
        // Stores propCount as the shown count for this transaction, which feeds the next
        // getShowedCount and isShowedMaxSum checks.
        LiveGiftShowManager.getInstance().saveShowedCount(liveWebAnimEffect.transactionId, liveWebAnimEffect.propCount)
        return true
    }


    /**
     * Receives cloaseLoachView(true) after a normal end or when the show limit is reached, and
     * false after an error or when the input is rejected.
     */
    var mPresenter: LiveBigGiftComponent.IPresenter? = null

    /**
     * Returns null when config is null or imageSize is 0, so the caller keeps the original URL.
     * The regex rewrites every "_<digits>x<digits>." segment to the square size. Any exception is
     * logged and also yields null.
     */
    private fun resetImageUrlWithConfig(imageUrl: String, config: GiftLayoutConfig?): String? {
        if (config == null)
            return null
        kotlin.runCatching {
            if (config.imageSize != 0) {
                val regex = Regex(pattern = "_[\\d]*x+[\\d]*\\.")
                return regex.replace(imageUrl, "_${config.imageSize}x${config.imageSize}.")
            }
        }.onFailure {
            Logger2.e(it)
        }
        return null
    }


    /**
     * Treats configUrl as a local file path. The lines are joined without separators before JSON
     * parsing. A missing file or any read or parse exception yields null, and exceptions are not
     * logged.
     */
    private fun renderConfigFile(configUrl: String): GiftLayoutConfig? {
        logTag().i("renderConfigFile, start read configFile configUrl:${configUrl}")
        var file = File(configUrl)
        if (file.exists() && file.isFile) {
            kotlin.runCatching {
                val reader = BufferedReader(InputStreamReader(FileInputStream(file), "UTF-8"))
                val content = StringBuilder()
                reader.use {
                    while (true) {
                        val line = it.readLine() ?: break
                        content.append(line)
                    }
                }
                return GiftLayoutConfig.parse(JSONObject(content.toString()))
            }
        }
        return null
    }

    private val mLoachAnimView by lazy {
        findViewById<LoachAnimView>(R.id.mLoachAnimView)
    }
    private val mLayoutTips by lazy {
        findViewById<LiveSvgaGiftTipLayout>(R.id.mLayoutTips)
    }
    /**
     * When the same effect id is still playing, only the speed changes through restartLoachAnim.
     * Otherwise a new player is built from the local file at url, using the current speed and the
     * shared dynamic entity and listener.
     */
    private fun startLoachAnim(liveWebAnimEffect: LiveWebAnimEffect) {
        if (curPlayPackageId > 0 && liveWebAnimEffect.id == curPlayPackageId && mLoachAnimView?.isRunning() == true) {
            restartLoachAnim()
            return
        }
        logTag().i("startTextAndEffectAnim , startLoachAnim speed:$speed id:${liveWebAnimEffect.id}")
        curPlayPackageId = mLiveWebAnimEffect!!.id
        Loach.with(context)
            .autoPlay(true)
            .id(mLiveWebAnimEffect!!.id)
            .file(File(liveWebAnimEffect.url))
            .animType(LoachAnimType.TYPE_VAP)
            .speed(speed)
            .dynamicEntity(mLoachDynamicEntity)
            .listener(mLoachAnimListenter)
            .into(mLoachAnimView)
    }


    /**
     * A running player only gets the new speed. A stopped one fetches the config again (usually
     * from the cache), reloads image keys and layout, and starts over. The text count is not
     * recalculated on this path.
     */
    private fun restartLoachAnim(s: Float = 1f) {
        this.speed = s
        if (mLoachAnimView?.isRunning() == true) {
            logTag().i("startTextAndEffectAnim , restartLoachAnim speed:$s id")
            mLoachAnimView.changeSpeed(speed)
        } else {
            mLiveWebAnimEffect?.let { effect ->
                parseConfigAnim(effect) { config ->
                    logTag().i("restartLoachAnim parseConfigAnim finish config:${config}")
                    if (mLiveWebAnimEffect !== effect) return@parseConfigAnim
                    readerGiftImageKeysConfig(config)
                    readerGiftLayoutConifg(config)
                    startLoachAnim(effect)
                }
            }
        }
    }

    /**
     * Applies the layout, then starts image loading, then, for remote sends only, the text count;
     * this may close the view and abort before playback. Local sends already ran their text count
     * in loadAnim.
     */
    private fun startTextAndEffectAnim(
        mGiftConfig: GiftLayoutConfig,
        liveWebAnimEffect: LiveWebAnimEffect
    ) {
        logTag().i("startTextAndEffectAnim")
        // 更新布局
        kotlin.run {
            logTag().i("startTextAndEffectAnim , readerGiftLayoutConifg")
            readerGiftLayoutConifg(mGiftConfig)
        }
        kotlin.run {
            logTag().i("startTextAndEffectAnim , readerGiftImageKeysConfig")
            readerGiftImageKeysConfig(mGiftConfig)
        }
        if (!liveWebAnimEffect.isLocalSend && !startTextAnimation(liveWebAnimEffect))
            return
        startLoachAnim(liveWebAnimEffect)
    }




    private fun parseConfigAnim(
        liveWebAnimEffect: LiveWebAnimEffect,
        block: (config: GiftLayoutConfig) -> Unit
    ) {
        logTag().i("parseConfigAndStartAnim, start parseConfig")
        // A cached config runs the callback synchronously on the caller's thread.
        if (mGiftLayoutConfigMap[liveWebAnimEffect.configUrl] != null) {
            logTag().i("parseConfigAndStartAnim, parseConfig has cache")
            val cachedConfig = mGiftLayoutConfigMap[liveWebAnimEffect.configUrl]
            block(cachedConfig!!)
        } else {
            // The file is read inside TaskExecutor's first lambda, and its result is passed to the
            // second lambda, which runs the callback.
            TaskExecutor.execute({
                renderConfigFile(liveWebAnimEffect.configUrl)
            }, {
                logTag().i("parseConfigAndStartAnim, parseConfig result:${it}")
                var readerConfig = it
                if (readerConfig != null) {
                    mGiftLayoutConfigMap.put(liveWebAnimEffect.configUrl, readerConfig)
                } else {
                    // A failed read falls back to width-fit scaling with the tip below the
                    // animation's bottom. This fallback is not cached.
                    readerConfig = GiftLayoutConfig().apply {
                        this.layoutType = 0
                        this.tipsPosition = 0
                    }
                }
                block(readerConfig)
            })
        }
    }

    inner class AnimListener : LoachAnimListenter {
        override fun onAnimationStart() {
            super.onAnimationStart()
        }

        override fun onAnimationEnd() {
            // Once the count has reached propCount, or no effect is current, the view is hidden
            // and closed with true, but only if a presenter is set.
            if (mLiveWebAnimEffect == null || currentShowNumber >= mLiveWebAnimEffect!!.propCount) {
                if (mPresenter != null) {
                    setShowState(false)
                    logTag().i("animId:${mLiveWebAnimEffect?.id} , onAnimationEnd , cloaseLoachView")
                    mPresenter!!.cloaseLoachView(true)
                }
            } else {
                mLiveWebAnimEffect?.let { liveWebAnimEffect ->
                    currentShowNumber += liveWebAnimEffect.propStep
                    logTag().i("animId:${liveWebAnimEffect.id} , onAnimationEnd , procount is :${liveWebAnimEffect.propCount} currentShowNumber is:${currentShowNumber}")
                    if (currentShowNumber < liveWebAnimEffect.propCount) {
                        mLayoutTips.doAnimatorSyncData(
                            liveWebAnimEffect.senderName,
                            liveWebAnimEffect.receiverName,
                            liveWebAnimEffect.giftName,
                            "x${currentShowNumber}"
                        )
                        restartLoachAnim(3f)
                    } else {
                        mLayoutTips.doAnimatorSyncData(
                            liveWebAnimEffect.senderName,
                            liveWebAnimEffect.receiverName,
                            liveWebAnimEffect.giftName,
                            "x${currentShowNumber}"
                        )
                        restartLoachAnim()
                    }
                }
            }
        }

        override fun onAnimationCancel() {
            super.onAnimationCancel()
        }

        /**
         * A playback error hides the view, closes it with false and reports the error code and
         * message under the effect id.
         */
        override fun onError(code: Int, message: String?) {
            super.onError(code, message)
            logTag().i("animId:${mLiveWebAnimEffect?.id} , onAnimationError code:${code} message:${message}")
            setShowState(false)
            mPresenter?.cloaseLoachView(false)
            AnimEffectReporter.getInstance().reportAnimError(mLiveWebAnimEffect?.id?.toString(), code, message)
        }

    }

}
