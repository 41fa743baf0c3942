/*
 * Plays one SVGA animation at a time from a local file inside an inflated LiveSvgaImageView,
 * reporting start, success, cancel and error to an IAnimListener. A play request first tries a
 * cached entity from the params' getter, then claims a process-wide parse key so only one view
 * parses a given resource while others poll for the shared result, and otherwise parses the file
 * itself. Once an entity is in hand, startAnimation waits for a measured size, builds the drawable
 * with dynamic images, text and click areas, sizes the inner view and computes the duration. A use
 * count on the cache model decides whether this view clears an entity itself, and clean,
 * onViewCleared and detach release entities and parse claims.
 */
package com.zentezo.walrus.svga.widgets

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.component.basetool.algorithm.Md5Util
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAClickAreaListener
import com.opensource.svgaplayer.SVGADrawable
import com.zentezo.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.zentezo.walrus.bridge.IAnimListener
import com.zentezo.walrus.bridge.WalrusAnimType
import com.zentezo.walrus.bridge.model.WalrusChildAnimParams
import com.zentezo.walrus.bridge.model.fileIsNotExist
import com.zentezo.walrus.bridge.model.cache.WalrusAnimationCacheModel
import com.zentezo.walrus.bridge.model.cache.WalrusAnimationMetaInfoModel
import com.zentezo.walrus.bridge.widgets.IAnimView
import com.zentezo.walrus.bridge.widgets.IWalrusView
import com.zentezo.walrus.bridge.widgets.WalrusScaleType
import com.zentezo.walrus.common.dynamic.WalrusDynamicEntity
import com.zentezo.walrus.common.dynamic.WalrusTextStyle
import com.zentezo.walrus.common.utils.MainThreadUtil
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.monitor.report.WalrusReportUtils
import com.zentezo.walrus.svga.R
import com.zentezo.dorvinia.svga.widget.LiveSvgaImageView
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import com.opensource.svgaplayer.utils.SVGARange
import java.io.FileInputStream
import java.util.concurrent.ConcurrentHashMap

class WalrusSvgaAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IAnimView {
    companion object {
        /**
         * Polling period while waiting for another view's shared parse; the timeout below is
         * measured from the start time stored in parsingCacheKeys, not from when this view began
         * waiting.
         */
        private const val CACHE_WAIT_INTERVAL_MS: Long = 100L
        private const val CACHE_WAIT_TIMEOUT_MS: Long = 6000L
        /**
         * While the view is still unmeasured, startAnimation retries every 16 ms, up to 30 times
         * (about 480 ms), and then renders anyway.
         */
        private const val START_WHEN_READY_RETRY_DELAY_MS: Long = 16L
        private const val START_WHEN_READY_MAX_RETRY_COUNT: Int = 30
        // 记录正在解析的资源 key 及解析开始时间，避免相同资源并发解析
        private val parsingCacheKeys = ConcurrentHashMap<String, Long>()
    }

    private val TAG = WalrusLogger.svgaViewTag

    /**
     * Assigned by initView during construction, so it is set before any public method can run.
     */
    internal lateinit var mSvgaImageView: LiveSvgaImageView
    /**
     * Current request; its traceId is what isCurrentPlay compares to decide whether an
     * asynchronous parse or poll result still applies.
     */
    internal var mAnimParams: WalrusChildAnimParams? = null
    internal var mSvgaAnimListener: IAnimListener? = null
    private var mScale = 1.0
    private var mIWalrusView: IWalrusView? = null
    /**
     * Mirrors the visibility set in setShowState; onFinished only reports success while this is
     * true.
     */
    private var mShowState = false
    private var mSVGADrawable: SVGADrawable? = null
    /**
     * Last resource size passed to resizeAnimView, kept so onSizeChanged can resize again with the
     * new measured size.
     */
    private var preResourceWidth: Int = 0
    private var preResourceHeight: Int = 0
    /**
     * Entity currently rendered; startAnimation's delayed retries compare against it by identity,
     * so replacing or nulling it cancels pending retries.
     */
    private var mVideoEntity: SVGAVideoEntity? = null
    /**
     * Incremented for each new wait and in clean; a polling callback carrying an older token
     * returns immediately, which ends stale wait chains.
     */
    private var cacheWaitToken = 0L
    /**
     * When true the entity belongs to cachedModel and is released through releaseCachedModelUse;
     * when false this view owns it and calls clear() directly.
     */
    private var isUsingCachedEntity = false
    /**
     * Set by play and replay, cleared by stop, onViewCleared and a finish with loop > 0;
     * onAttachedToWindow replays only while it is true.
     */
    private var isPlaybackRequested = false
    private var cachedModel: WalrusAnimationCacheModel? = null
    /**
     * Keys this instance claimed in the shared map; release paths only remove keys found here, so
     * one view never drops a claim held by another.
     */
    private val ownedParsingCacheKeys = linkedSetOf<String>()
    /**
     * When false, detach skips clean and attach skips the automatic replay, leaving lifecycle
     * handling to the caller.
     */
    private var isAutoLifecycleManagement = true

    /**
     * Duration in ms computed by the last startAnimation, including speed or frame-range
     * adjustments; returned by getEffectDuration.
     */
    var svgaDuration: Long = 0L

    /**
     * Kotlin runs initializers in declaration order, so initView runs before svgaParser,
     * mDynamicItem, mIsStop and mSvgaCallback below are initialized and must not touch them.
     */
    init {
        initView(context)
    }

    /**
     * 懒加载初始化解析器实例
     */
    private val svgaParser: SVGAParser by lazy {
        SVGAParser(context)
    }

    private fun initView(context: Context) {
        // attachToRoot is true, so the inflated layout becomes this ConstraintLayout's child and
        // findViewById below can locate the image view.
        LayoutInflater.from(context).inflate(R.layout.layout_walrus_svga_content, this, true)
        this.mSvgaImageView = findViewById<LiveSvgaImageView>(R.id.svgaImageView)
        // The view stays GONE until a play request makes it visible.
        setShowState(false)
    }

    /**
     * allowSharedWait is true for public play and false when a polling fallback re-enters, so a
     * view that has already waited parses on its own instead of waiting again.
     */
    private fun playInternal(entity: WalrusChildAnimParams, allowSharedWait: Boolean) {
        try {
            setShowState(true)
            mAnimParams = entity
            // clearStop may fire onCancel and set mIsStop; resetting it right after means this
            // run's onFinished reports success unless stop() is called later.
            clearStop()
            mIsStop = false
            isPlaybackRequested = true
            // Must run after mAnimParams is assigned above because it reads renderScale from the
            // new params.
            setParserFrameSize()
            mSvgaImageView.setCallback(mSvgaCallback)
            WalrusLogger.logDebug(TAG, "${mAnimParams?.traceId} parseSvga effectUrl:${mAnimParams?.fileUrl}")
            // 释放上一次播放持有的动画实体
            if (isUsingCachedEntity) {
                releaseCachedModelUse()
            } else {
                mVideoEntity?.clear()
            }
            mVideoEntity = null
            isUsingCachedEntity = false
            val cachedModelFromGetter = entity.cachedAnimGetter?.invoke()
            if (cachedModelFromGetter?.isValid == true) {
                val cachedVideoEntity = cachedModelFromGetter.animEntity as? SVGAVideoEntity
                if (cachedVideoEntity != null) {
                    WalrusLogger.logDebug(TAG, "${mAnimParams?.traceId} use cached SVGAVideoEntity from getter")
                    // If the memory check fails it has already hidden the view and called onError,
                    // and the return below still skips parsing; a valid model whose entity is not
                    // an SVGAVideoEntity falls through to the parse path.
                    if (checkMemoryLimit(cachedVideoEntity)) {
                        isUsingCachedEntity = true
                        cachedModel = cachedModelFromGetter
                        // Pairs with decrementUse in releaseCachedModelUse; every path that sets
                        // isUsingCachedEntity increments exactly once.
                        cachedModelFromGetter.incrementUse()
                        // 复用缓存实体，无需重新解析
                        mVideoEntity = cachedVideoEntity
                        mAnimParams?.let { startAnimation(cachedVideoEntity) }
                    }
                    return
                }
            }

            // 尝试获取该资源的解析占用权
            val animParsingCacheKey = buildParsingCacheKey(entity)
            // True only when this call inserted the key, meaning no other view is currently
            // parsing the same resource.
            val shouldParse = animParsingCacheKey?.let(::tryAcquireParseOwner) == true

            // 其他视图正在解析同一资源时，等待共享解析结果
            if (animParsingCacheKey != null && !shouldParse && allowSharedWait) {
                PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "${mAnimParams?.traceId} wait shared parsing result: key=$animParsingCacheKey")
                waitForSharedCache(entity, animParsingCacheKey)
                return
            }

            // 发起解析
            parseSvga(object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    if (!isCurrentPlay(entity)) {
                        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "${entity.traceId} ignore parse result because params changed")
                        // The claim is released even for a discarded result so that views polling
                        // on this key stop waiting and fall back to their own parse.
                        releaseParseOwner(animParsingCacheKey)
                        return
                    }
                    mVideoEntity = videoItem
                    PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "${mAnimParams?.traceId} SVGAParser onComplete")
                    if (!checkMemoryLimit(videoItem)) {
                        releaseParseOwner(animParsingCacheKey)
                        return
                    }
                    // 需要缓存时创建缓存模型并通知缓存回调
                    mAnimParams?.animMemoryCacheConfig?.takeIf { it.needCache && !it.poolKey.isNullOrEmpty() }?.let { cacheConfig ->
                        val animKey = generateAnimKey(mAnimParams!!)
                        val newCacheModel = createCacheModel(animKey, videoItem)
                        // The cache callback receives the model before this view's incrementUse,
                        // and the model then takes over release of the entity through its use
                        // count and cleanupOnEvict.
                        mAnimParams?.animCacheCallback?.onAnimParsed(animKey, newCacheModel)
                        newCacheModel.incrementUse()
                        cachedModel = newCacheModel
                        isUsingCachedEntity = true
                        WalrusLogger.logDebug(TAG, "${mAnimParams?.traceId} notify cache callback: animKey=$animKey")
                    }
                    // 启动动画
                    mAnimParams?.let { startAnimation(videoItem) }
                    // Released only after the cache callback, so a waiter that sees the key gone
                    // can already find the entity through its getter instead of parsing again.
                    releaseParseOwner(animParsingCacheKey)
                }

                // Releasing the claim here makes waiting views see the missing key on their next
                // poll and parse themselves.
                override fun onError() {
                    setShowState(false)
                    WalrusLogger.logError(WalrusLogger.svgaViewTag, "${mAnimParams?.traceId} SVGAParser onError")
                    mSvgaAnimListener?.onError(mAnimParams?.traceId ?: "", "SVGAParser parser drawable exception")
                    releaseParseOwner(animParsingCacheKey)
                }
            })
        } catch (e: Throwable) {
            WalrusLogger.logError(WalrusLogger.svgaViewTag, "${mAnimParams?.traceId} playSvga onError")
            mSvgaAnimListener?.onError(mAnimParams?.traceId ?: "", e.message)
            // Rebuilds the key from the entity; releaseParseOwner does nothing if this view never
            // acquired it.
            releaseParseOwner(buildParsingCacheKey(entity))
        }
    }

    /**
     * Registers the change listener first, so images or text updated later still reach
     * mDynamicItem, then copies the current values; entries whose bitmap is null are skipped.
     */
    private fun analyticalDynamicSvga() {
        val dynamicEntity = mAnimParams?.dynamicEntity ?: return
        dynamicEntity.registerListener(mOnWalrusDynamicEntityChangeListenter)
        dynamicEntity.dynamicBitmapMap.forEach {
            it.value.getBitmap()?.let { bitmap ->
                mDynamicItem?.setBitmap(bitmap, it.key)
            }
        }
        dynamicEntity.dynamicTextMap.forEach { mutableEntry ->
            // 通过 WalrusSvgaDynamicTextHelper 设置动态文本
            mDynamicItem?.let { dynamicItem ->
                WalrusSvgaDynamicTextHelper.apply(
                    context = context,
                    dynamicEntity = dynamicItem,
                    key = mutableEntry.key,
                    text = mutableEntry.value.first,
                    style = mutableEntry.value.second
                )
            }
        }

    }

    private var mDynamicItem: SVGADynamicEntity? = null
    /**
     * Forwards live changes into mDynamicItem; before the first render mDynamicItem is null and
     * changes are dropped, though analyticalDynamicSvga copies the current values at render time.
     */
    private val mOnWalrusDynamicEntityChangeListenter = object :
        WalrusDynamicEntity.OnWalrusDynamicEntityChangeListenter {
        override fun onDynamicImageChange(key: String, bitmap: Bitmap) {
            mDynamicItem?.setBitmap(bitmap, key)
        }

        override fun onDynamicTextChange(key: String, text: CharSequence, style: WalrusTextStyle?) {
            mDynamicItem?.let { dynamicItem ->
                // 通过 WalrusSvgaDynamicTextHelper 设置动态文本
                WalrusSvgaDynamicTextHelper.apply(
                    context = context,
                    dynamicEntity = dynamicItem,
                    key = key,
                    text = text,
                    style = style
                )
            }
        }
    }

    /**
     * Equal traceIds count as the same play, so a later request reusing a traceId keeps earlier
     * asynchronous results valid.
     */
    private fun isCurrentPlay(params: WalrusChildAnimParams): Boolean {
        return mAnimParams?.traceId == params.traceId
    }

    /**
     * Example: poolKey "pool", fileUrl "a.svga" and renderScale 0.5 give "pool_a.svga_rs0.5"; with
     * an empty fileUrl, filePath is used instead. Including renderScale keeps parses at different
     * frame sizes from sharing one claim.
     */
    private fun buildParsingCacheKey(params: WalrusChildAnimParams): String? {
        val cacheConfig = params.animMemoryCacheConfig ?: return null
        return cacheConfig.poolKey?.takeIf {
            // 如果未配置缓存池或者标记不需要缓存，直接进行裸加载
            !(!cacheConfig.needCache || it.isEmpty())
        }?.let {

            "${it}_${generateAnimKey(params)}_rs${params.renderScale}"
        }
    }

    private fun isCacheParsing(animParsingCacheKey: String): Boolean {
        return parsingCacheKeys.containsKey(animParsingCacheKey)
    }

    /**
     * putIfAbsent is atomic on the ConcurrentHashMap, so when two views race for the same key only
     * one gets null back and becomes the owner.
     */
    private fun tryAcquireParseOwner(animParsingCacheKey: String): Boolean {
        val acquired = parsingCacheKeys.putIfAbsent(animParsingCacheKey, System.currentTimeMillis()) == null
        if (acquired) {
            ownedParsingCacheKeys.add(animParsingCacheKey)
        }
        return acquired
    }

    /**
     * Removes from the shared map only keys this instance holds in ownedParsingCacheKeys; null,
     * empty or foreign keys are ignored.
     */
    private fun releaseParseOwner(animParsingCacheKey: String?) {
        if (animParsingCacheKey.isNullOrEmpty() || !ownedParsingCacheKeys.remove(animParsingCacheKey)) {
            return
        }
        parsingCacheKeys.remove(animParsingCacheKey)
    }

    /**
     * Drops every claim this view still holds, including keys from earlier plays that never
     * completed.
     */
    private fun releaseAllParseOwners() {
        if (ownedParsingCacheKeys.isEmpty()) {
            return
        }
        ownedParsingCacheKeys.forEach(parsingCacheKeys::remove)
        ownedParsingCacheKeys.clear()
    }

    /**
     * The two-argument remove deletes the entry only while it still maps to staleStartAt, so a
     * fresh claim made after the stale one survives.
     */
    private fun forceReleaseStaleParseOwner(animParsingCacheKey: String, staleStartAt: Long) {
        if (parsingCacheKeys.remove(animParsingCacheKey, staleStartAt)) {
            ownedParsingCacheKeys.remove(animParsingCacheKey)
        }
    }

    /**
     * Each new wait bumps the token, which silently ends any polling chain started by an earlier
     * request on this view.
     */
    private fun waitForSharedCache(entity: WalrusChildAnimParams, animParsingCacheKey: String) {
        cacheWaitToken += 1
        val token = cacheWaitToken
        postDelayed({
            retryWaitForSharedCache(token, entity, animParsingCacheKey)
        }, CACHE_WAIT_INTERVAL_MS)
    }

    /**
     * Each poll first tries the cache, then checks whether the claim is gone, then whether it
     * expired. Example: a claim stored at 1000 ms seen at a poll at 7000 ms gives 6000 ≥ 6000, so
     * the claim is force-released and this view parses.
     */
    private fun retryWaitForSharedCache(token: Long, params: WalrusChildAnimParams, animParsingCacheKey: String) {
        if (token != cacheWaitToken || !isCurrentPlay(params)) return
        // 若缓存中已有解析结果则直接使用
        val cacheModel = params.cachedAnimGetter?.invoke()
        cacheModel?.takeIf { it.isValid }?.animEntity.let { it as? SVGAVideoEntity }?.let { cachedVideoEntity ->
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "${params.traceId} consume shared cached entity: key=$animParsingCacheKey")
            // On memory overflow checkMemoryLimit has already reported the error, so polling stops
            // without falling back to a parse.
            if (!checkMemoryLimit(cachedVideoEntity)) return
            isUsingCachedEntity = true
            cachedModel = cacheModel
            cacheModel?.incrementUse()
            mVideoEntity = cachedVideoEntity
            startAnimation(cachedVideoEntity)
            return
        }

        // A missing key means the owner finished or failed without leaving a usable cache entry.
        val parseStartAt = parsingCacheKeys[animParsingCacheKey]
        if (parseStartAt == null) {
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "${params.traceId} shared parse finished without cache hit, fallback parse: key=$animParsingCacheKey")
            // With waiting disabled, playInternal still tries to claim the key, so this view may
            // become the new owner.
            playInternal(params, false)
            return
        }

        // 等待超时，强制释放过期的解析占用并重新解析
        if (System.currentTimeMillis() - parseStartAt >= CACHE_WAIT_TIMEOUT_MS) {
            PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "${params.traceId} shared parse wait expired, retry parse: key=$animParsingCacheKey")
            forceReleaseStaleParseOwner(animParsingCacheKey, parseStartAt)
            playInternal(params, false)
            return
        }

        postDelayed({
            retryWaitForSharedCache(token, params, animParsingCacheKey)
        }, CACHE_WAIT_INTERVAL_MS)
    }

    /**
     * Creates a fresh SVGADynamicEntity per render; dynamic content is filled in before
     * setupClickAreaListener because click areas are registered from the keys it adds.
     */
    private fun rendViewAfterReadConfig(videoItem: SVGAVideoEntity) {
        mScale = (videoItem.videoSize.width / videoItem.videoSize.height).toDouble()
        mDynamicItem = SVGADynamicEntity()
        analyticalDynamicSvga()

        // 配置 SVGA 动画点击区域监听
        setupClickAreaListener()
        mSVGADrawable = SVGADrawable(videoItem, mDynamicItem!!.dynamicItem)
        mSvgaImageView.setImageDrawable(mSVGADrawable)
        // The loop count set here is overridden by startAnimation with the configured loop value.
        mSvgaImageView.setLoops(1)
    }

    /**
     * 设置 SVGA 动画点击区域监听器
     * 将动态文本与动态图片的 key 注册为点击区域
     */
    private fun setupClickAreaListener() {
        val svgaClickAreaListener = mAnimParams?.svgaParams?.clickAreaListener
            ?: return

        //根据动态生成的文本图层，注册文本类点击区域
        mDynamicItem?.let { dynamicItem ->
            val textLayerKeys = dynamicItem.texts.keys + dynamicItem.layouts.keys
            dynamicItem.registerClickAreas(textLayerKeys.toList())
        }

        //根据动态生成的图片图层，注册图片类点击区域
        val imageLayerKeys = mDynamicItem?.bitmaps?.map { it.key } ?: emptyList()
        mDynamicItem?.registerClickAreas(imageLayerKeys)

        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "${mAnimParams?.traceId} setup click area listener")
        mSvgaImageView.setOnAnimKeyClickListener(object : SVGAClickAreaListener {
            override fun onClick(clickKey: String) {
                PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "${mAnimParams?.traceId} click area: clickKey=$clickKey")
                svgaClickAreaListener.onClick(clickKey)
            }
        })
    }

    /**
     * 按父容器尺寸与渲染缩放比设置解析帧尺寸
     */
    private fun setParserFrameSize() {
        // Example: a parent 1080 × 1920 with renderScale 0.5 passes 540 × 960 to the parser; an
        // unlaid-out parent gives 0 × 0, and no parent skips the call.
        val parent = (parent as? ViewGroup) ?: return
        val renderScale = mAnimParams?.renderScale ?: 1f
        val parserWidth = (parent.width * renderScale).toInt()
        val parserHeight = (parent.height * renderScale).toInt()
        svgaParser.a(parserWidth, parserHeight)
        // Only scales strictly between 0 and 1 are reported; 1, 0, negative values and values
        // above 1 are not.
        if (renderScale > 0f && renderScale < 1f) {
            reportRenderScaleApply(renderScale)
        }
    }

    private fun reportRenderScaleApply(renderScale: Float) {
        PrivacyMethodProcessor.reportEvent(
            WalrusReportUtils,
            "EVENT_WALRUS_RENDER_SCALE_APPLY", mutableMapOf(
                "traceID" to mAnimParams?.traceId,
                "animType" to WalrusAnimType.TYPE_SVGA.type,
                "resource" to (mAnimParams?.fileUrl ?: mAnimParams?.filePath),
                "renderScale" to renderScale
            )
        )
    }

    /**
     * The boolean from h() is read before stopAnimation(true), so it reflects the state prior to
     * stopping; when true, mIsStop is set and onCancel fires.
     */
    private fun clearStop() {
        val stopStatus = mSvgaImageView.h()
        mSvgaImageView.stopAnimation(true)
        if (stopStatus) {
            mIsStop = true
            mSvgaAnimListener?.onCancel(mAnimParams?.traceId ?: "")
        }
    }

    /**
     * 根据 WalrusView 的缩放类型设置 SVGA 视图的 ScaleType
     */
    private fun autoLayout() {
        WalrusLogger.logDebug(
            WalrusLogger.svgaViewTag,
            "${mAnimParams?.traceId} autoLayout,scaleTYpe=${walrusView?.scaleType}"
        )
        when (walrusView?.scaleType) {
            WalrusScaleType.CENTER_CROP.nativeInt -> {
                mSvgaImageView.scaleType = ImageView.ScaleType.CENTER_CROP
            }

            WalrusScaleType.CENTER.nativeInt -> {
                mSvgaImageView.scaleType = ImageView.ScaleType.CENTER
            }

            WalrusScaleType.CENTER_INSIDE.nativeInt -> {
                mSvgaImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }

            WalrusScaleType.FIT_START.nativeInt -> {
                mSvgaImageView.scaleType = ImageView.ScaleType.FIT_START
            }

            WalrusScaleType.FIT_END.nativeInt -> {
                mSvgaImageView.scaleType = ImageView.ScaleType.FIT_END
            }

            WalrusScaleType.CENTER_INSIDE.nativeInt -> {
                mSvgaImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }

            WalrusScaleType.FIT_XY.nativeInt -> {
                mSvgaImageView.scaleType = ImageView.ScaleType.FIT_XY
            }

            WalrusScaleType.FIT_CENTER.nativeInt -> {
                mSvgaImageView.scaleType = ImageView.ScaleType.FIT_CENTER
            }
            // 宽充满，高度等比例缩放
            WalrusScaleType.FIT_CENTER_WIDTH.nativeInt -> {
                mSvgaImageView.scaleType = ImageView.ScaleType.FIT_XY
            }
            // 高充满，宽度等比例缩放
            WalrusScaleType.FIT_CENTER_HEIGHT.nativeInt -> {
                mSvgaImageView.scaleType = ImageView.ScaleType.FIT_XY
            }
        }
    }

    private fun startAnimation(svgaVideoEntity: SVGAVideoEntity, retry: Int = 0) {
        // Rendering proceeds once measured or after the last retry, even with a zero size.
        if ((measuredWidth > 0 && measuredHeight > 0) || retry >= START_WHEN_READY_MAX_RETRY_COUNT) {
            rendViewAfterReadConfig(svgaVideoEntity)
            autoLayout()
            // Must follow autoLayout, because resizeAnimView only computes proportional sizes when
            // the scale type is already FIT_XY.
            resizeAnimView(svgaVideoEntity.videoSize.b().toInt(), svgaVideoEntity.videoSize.a().toInt())
            setShowState(true)
            // Clearing after stop is turned off here because mSvgaCallback.onFinished decides
            // itself whether to clear, based on clearAfterStop.
            mSvgaImageView.setClearsAfterStop(false)
            mSvgaImageView.setClearsAfterDetached(false)
            mSvgaImageView.setLoops(mAnimParams?.loop ?: 1)

            val frameRange = mAnimParams?.playInFrameRange?.let { rangeArr ->
                PrivacyMethodProcessor.logWalrusMessage(
                    WalrusLogger,
                    WalrusLogger.svgaViewTag,
                    "${mAnimParams?.traceId} playInFrameRange frameRange:${rangeArr.contentToString()}"
                )
                // Example: [10, 40] becomes SVGARange(10, 30); a range of the wrong size, a
                // negative start or an end not greater than the start plays the whole animation.
                if (rangeArr.size == 2 && rangeArr[0] >= 0 && rangeArr[1] > rangeArr[0]) {
                    SVGARange(rangeArr[0], rangeArr[1] - rangeArr[0])
                } else {
                    null
                }
            }

            // 配置动画时长
            val duration = (svgaVideoEntity.frames * 1000 / svgaVideoEntity.FPS).toInt()
            mSvgaImageView.givenDuration = duration
            svgaDuration = duration.toLong()
            mAnimParams?.speed?.let {
                val originDuration = duration
                PrivacyMethodProcessor.logWalrusMessage(
                    WalrusLogger,
                    WalrusLogger.svgaViewTag,
                    "${mAnimParams?.traceId} origin duration:$originDuration, speed:$it"
                )
                if (it > 0f) {
                    val newDuration = originDuration / it
                    mSvgaImageView.givenDuration = newDuration.toInt()
                    svgaDuration = newDuration.toLong()
                }
            }

            if (frameRange != null) {
                // A valid frame range overrides the speed-adjusted value, so svgaDuration then
                // ignores speed.
                svgaDuration = calculateRealDuration(frameRange, svgaVideoEntity)
            }
            // onStart is sent before the image view starts playing.
            mSvgaAnimListener?.onStart(mAnimParams?.traceId ?: "")
            if (frameRange == null) {
                mSvgaImageView.startAnimation()
            } else {
                mSvgaImageView.startAnimation(frameRange, false)
            }
            setShowState(true)
        } else {
            // The retry runs only while mVideoEntity is still this exact object, so a newer play,
            // clean or onViewCleared cancels the chain.
            postDelayed({
                // 如果此时 View 仍持着原解析实例引用且未被切换，进行延迟重试
                if (mVideoEntity === svgaVideoEntity) {
                    startAnimation(svgaVideoEntity, retry + 1)
                }
            }, START_WHEN_READY_RETRY_DELAY_MS)
        }
    }

    /**
     * 计算裁剪播放区间的真实时间长度（毫秒）
     */
    private fun calculateRealDuration(range: SVGARange?, svgaVideoEntity: SVGAVideoEntity): Long {
        val startFrame = (range?.location ?: 0).coerceAtLeast(0)
        val endFrame = ((range?.location ?: 0) + (range?.length ?: Int.MAX_VALUE) - 1)
            .coerceAtMost(svgaVideoEntity.frames - 1)
        val playFrameCount = endFrame - startFrame + 1
        val oneFrameDuration = 1000 / svgaVideoEntity.FPS
        return (playFrameCount * oneFrameDuration).toLong()
    }

    /**
     * fileUrl wins unless it is empty; the same key feeds both the parse claim and the cache
     * callback.
     */
    private fun generateAnimKey(mAnimParams: WalrusChildAnimParams): String {
        return mAnimParams.fileUrl.ifEmpty { mAnimParams.filePath }
    }

    private fun createCacheModel(
        animKey: String,
        videoEntity: SVGAVideoEntity,
    ): WalrusAnimationCacheModel {
        val cacheModel = WalrusAnimationCacheModel(animKey, videoEntity)
        // On eviction the entity gets the same clear() call used to release an unshared entity.
        cacheModel.cleanupOnEvict = {
            PrivacyMethodProcessor.logWalrusMessage(
                WalrusLogger,
                WalrusLogger.svgaViewTag,
                "cacheModel.cleanupOnEvict invoke:clear"
            )
            videoEntity.clear()
        }
        // 设置元数据信息
        cacheModel.metaInfo = WalrusAnimationMetaInfoModel(
            width = videoEntity.videoSize.b().toInt(),
            height = videoEntity.videoSize.a().toInt(),
            frameCount = videoEntity.frames,
            frameRate = videoEntity.FPS,
            duration = (videoEntity.frames * 1000L / videoEntity.FPS).toLong(),
            // 动画占用的内存字节数，无效时记为 0
            memorySize = (videoEntity.svgaPropertyEntity.a()?.takeIf { it > 0 } ?: 0).toLong(),
            animType = WalrusAnimType.TYPE_SVGA
        )
        return cacheModel
    }

    /**
     * 解析本地 SVGA 文件
     **/
    private fun parseSvga(parseCompletion: SVGAParser.ParseCompletion) {
        //文件路径不存在
        if (mAnimParams.fileIsNotExist()) {
            parseCompletion.onError()
            return
        }

        // 获取本地特效文件
        val effectFile = mAnimParams!!.effectFile
        if (effectFile != null && effectFile.exists() && effectFile.isFile) {
            PrivacyMethodProcessor.logWalrusMessage(
                WalrusLogger,
                TAG,
                "${mAnimParams?.traceId} parseSvga effectFile:${effectFile.absolutePath}, fileExists:${effectFile.exists()}"
            )
            try {
                val fis = FileInputStream(effectFile)
                // 使用文件名与修改时间的 MD5 作为缓存 key
                val cacheKey = Md5Util.getStringMD5String(effectFile.name + "_" + effectFile.lastModified())
                svgaParser.decodeFromInputStream(fis, cacheKey, object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        PrivacyMethodProcessor.logWalrusMessage(
                            WalrusLogger,
                            TAG, "${mAnimParams?.traceId} parseSvga onComplete videoSize:${videoItem.videoSize.b()}x${videoItem.videoSize.a()}, frames:${videoItem.frames}, FPS:${videoItem.FPS}"
                        )
                        parseCompletion.onComplete(videoItem)
                    }

                    override fun onError() {
                        parseCompletion.onError()
                    }
                }, true, null, "live")
            } catch (e: Exception) {
                WalrusLogger.logError(TAG, "${mAnimParams?.traceId} parseSvga", e)
                setShowState(false)
                parseCompletion.onError()
            }
        } else {
            // 文件不存在
            parseCompletion.onError()
        }
    }

    /**
     * 检查解析后的动画内存大小是否超过限制
     * @return true 表示继续播放，false 表示拦截播放
     */
    private fun checkMemoryLimit(videoEntity: SVGAVideoEntity): Boolean {
        val maxPlayableMemorySize = mAnimParams?.svgaParams?.maxPlayableMemorySize ?: -1
        // maxPlayableMemorySize <= 0 表示不做内存限制
        if (maxPlayableMemorySize <= 0) return true

        // 获取动画实际占用的内存字节数
        val layoutState = videoEntity.svgaPropertyEntity
        val needMemoryBytes = layoutState?.a() ?: 0
        val needMemoryMB = needMemoryBytes / (1024 * 1024)
        val maxMemoryMB = maxPlayableMemorySize

        PrivacyMethodProcessor.logWalrusMessage(
            WalrusLogger,
            TAG,
            "${mAnimParams?.traceId} checkMemoryLimit: needMemory=${needMemoryBytes}bytes(${needMemoryMB}MB), maxPlayableMemorySize=${maxPlayableMemorySize}MB"
        )

        if (needMemoryMB > maxMemoryMB) {
            WalrusLogger.logWarn(
                TAG,
                "${mAnimParams?.traceId} memory exceeded, intercept playback: needMemory=${needMemoryMB}MB > maxPlayableMemorySize=${maxPlayableMemorySize}MB"
            )
            reportSvgaPlayIntercept(needMemoryMB, maxPlayableMemorySize)
            // 显式隐藏动画视图，避免内存超限时残留显示
            setShowState(false)
            mSvgaAnimListener?.onError(
                mAnimParams?.traceId ?: "",
                "Memory exceeded: need ${needMemoryMB}MB but max allowed is ${maxPlayableMemorySize}MB"
            )
            return false
        }
        return true
    }

    private fun reportSvgaPlayIntercept(needMemoryMB: Int, maxMemorySize: Int) {
        PrivacyMethodProcessor.reportEvent(
            WalrusReportUtils,
            "EVENT_WALRUS_SVGA_PLAY_INTERCEPT", mutableMapOf(
                "traceID" to mAnimParams?.traceId,
                "animType" to WalrusAnimType.TYPE_SVGA.type,
                "resource" to (mAnimParams?.fileUrl ?: mAnimParams?.filePath),
                "needMemoryMB" to needMemoryMB,
                "maxPlayableMemorySize" to maxMemorySize
            )
        )
    }

    /**
     * Set by stop() and clearStop; onFinished consumes it to treat the next finish as a cancel
     * instead of a success.
     */
    private var mIsStop = false
    private val mSvgaCallback = object : SVGACallback {
        override fun onPause() {}
        // A null loop is treated as 1. A finish after a manual stop only resets mIsStop; otherwise
        // clearAfterStop null or true clears the frame and hides the view, false keeps the last
        // frame, and onSuccess fires only while the view is shown.
        override fun onFinished() {
            PrivacyMethodProcessor.logWalrusMessage(
                WalrusLogger,
                TAG,
                "${mAnimParams?.traceId} onFinished mIsStop:$mIsStop"
            )
            if (!mIsStop) {
                if (mAnimParams?.loop ?: 1 > 0) {
                    isPlaybackRequested = false
                    mAnimParams?.dynamicEntity?.unregisterListener(mOnWalrusDynamicEntityChangeListenter)
                }
                if (isShowState()) {
                    WalrusLogger.logInfo(
                        this,
                        "${mAnimParams?.traceId} onFinished clearAfterStop=${mAnimParams?.clearAfterStop}"
                    )
                    val clearAfterStop = mAnimParams?.clearAfterStop
                    if (clearAfterStop == true || clearAfterStop == null) {
                        mSvgaImageView.stopAnimation(true)
                        setShowState(false)
                    } else if (clearAfterStop == false) {
                        mSvgaImageView.stopAnimation(false)
                    }
                    mSvgaAnimListener?.onSuccess(mAnimParams?.traceId ?: "")
                }
            } else {
                mIsStop = false
            }
        }

        override fun onRepeat() {

        }

        override fun onStep(frame: Int, percentage: Double) {}
    }

    /**
     * 清理回收资源
     */
    override fun clean() {
        PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "${mAnimParams?.traceId} clean")
        cacheWaitToken += 1
        releaseParseOwner(mAnimParams?.let(::buildParsingCacheKey))
        releaseAllParseOwners()
        // Dynamic content is kept when isTreasureEffect is true and cleared otherwise.
        if (mAnimParams?.isTreasureEffect != true) {
            mAnimParams?.dynamicEntity?.clearAll()
        }
        if (isUsingCachedEntity) {
            releaseCachedModelUse()
        } else {
            mVideoEntity?.clear()
        }
        mVideoEntity = null
    }

    /**
     * 获取当前播放 View
     */
    override fun getView(): View {
        return this
    }

    /**
     * 获取当前播放资源时长，毫秒
     */
    override fun getEffectDuration(): Long {
        return svgaDuration
    }

    override fun getWalrusView(): IWalrusView? {
        return mIWalrusView
    }

    /**
     * 绑定当前动画 view 在哪个rootView上
     */
    override fun bindWalrusView(walrusView: IWalrusView) {
        mIWalrusView = walrusView
    }

    /**
     * 播放动画
     */
    override fun play(entity: WalrusChildAnimParams) {
        playInternal(entity, true)
    }

    /**
     * 停止播放
     */
    override fun stop() {
        MainThreadUtil.runOnMainThread {
            isPlaybackRequested = false
            if (mSvgaImageView.h()) {
                mIsStop = true
                mSvgaImageView.stopAnimation()
                mSvgaAnimListener?.onCancel(mAnimParams?.traceId ?: "")
            }
        }
    }

    /**
     * 重播当前动画，可指定新的播放速度
     */
    override fun replay(speed: Float?) {
        isPlaybackRequested = true
        if (speed != null) {
            mAnimParams?.speed = speed
        }
        clearStop()
        mIsStop = false
        mVideoEntity?.let {
            startAnimation(it)
        }
    }

    /**
     * 获取当前状态是否在播放
     */
    override fun isRunning(): Boolean {
        // Requires both the shown flag and a true h() result.
        return isShowState() && mSvgaImageView.h()
    }

    /**
     * 获取组件的显示状态标记
     */
    fun isShowState() = mShowState

    fun setShowState(isShow: Boolean) {
        WalrusLogger.logDebug(
            WalrusLogger.svgaViewTag,
            "${mAnimParams?.traceId} setShowState=$isShow"
        )
        this.mShowState = isShow
        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        this.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * 根据资源宽高与缩放类型调整 SvgaImageView 的尺寸
     * ScaleType 为 FIT_XY 时，FIT_CENTER_WIDTH / FIT_CENTER_HEIGHT 按资源比例计算宽高，其他情况宽高充满父布局
     */
    override fun resizeAnimView(resourceWidth: Int, resourceHeight: Int) {
        this.preResourceWidth = resourceWidth
        this.preResourceHeight = resourceHeight
        val scaleTypeReset = {
            val layoutParams = mSvgaImageView.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            mSvgaImageView.layoutParams = layoutParams
        }
        if (mSvgaImageView.getScaleType() == ImageView.ScaleType.FIT_XY) {
            when (walrusView?.scaleType) {
                WalrusScaleType.FIT_CENTER_WIDTH.nativeInt -> {
                    // 没有用原生自己的缩放计算，用的自己的
                   val factor = measuredWidth / resourceWidth.toFloat()
                    val lastHeight = (resourceHeight * factor).toInt()
                    PrivacyMethodProcessor.logWalrusMessage(
                    WalrusLogger,
                    TAG,
                    "${mAnimParams?.traceId} resizeAnimView FIT_CENTER_WIDTH, factor=$factor,"
                            + "measuredWidth=$measuredWidth, resourceWidth=$resourceWidth, "
                            + "resourceHeight=$resourceHeight"
                            + " lastHeight=$lastHeight"
                )
                    val layoutParams = mSvgaImageView.layoutParams
                    layoutParams.width = measuredWidth
                    layoutParams.height = lastHeight
                    mSvgaImageView.layoutParams = layoutParams
                }

                WalrusScaleType.FIT_CENTER_HEIGHT.nativeInt -> {
                    val factor = measuredHeight / resourceHeight.toFloat()
                    val lastWidth = (resourceWidth * factor).toInt()
                    val layoutParams = mSvgaImageView.layoutParams
                    layoutParams.width = lastWidth
                    layoutParams.height = measuredHeight
                    mSvgaImageView.layoutParams = layoutParams
                    WalrusLogger.logInfo(
                        this,
                        "${mAnimParams?.traceId} resizeAnimView FIT_CENTER_HEIGHT, factor=$factor, resourceWidth=$resourceWidth =$lastWidth"
                    )
                }

                else -> {
                    scaleTypeReset()
                }
            }
        } else {
            scaleTypeReset()
        }
    }

    /**
     * 设置播放参数
     */
    fun setAnimParams(params: WalrusChildAnimParams) {
        this.mAnimParams = params
    }

    override fun setAnimViewListener(listenter: IAnimListener) {
        mSvgaAnimListener = listenter
    }

    /**
     * The same flag is pushed to the inner image view so both react to detach consistently.
     */
    override fun setAutoLifecycleManagement(isAutoLifecycleManagement: Boolean) {
        this.isAutoLifecycleManagement = isAutoLifecycleManagement
        // 同步设置子级 LiveSvgaImageView 在 detached 时的处理
        mSvgaImageView.setOnDetached(isAutoLifecycleManagement)
    }

    override fun onDetachedFromWindow() {
        // With auto management off, nothing is released on detach until the caller invokes clean.
        if (!isAutoLifecycleManagement) return
        super.onDetachedFromWindow()
        this.clean()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isAutoLifecycleManagement) return
        // Replays from scratch through play, which parses again or reuses the cache, because
        // detach released the entity via clean.
        if (isPlaybackRequested && mAnimParams != null) {
            play(mAnimParams!!)
        }
    }

    /**
     * 尺寸变化后按上次的资源宽高重新调整
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Posted so the resize runs after the current layout pass, when measuredWidth and
        // measuredHeight reflect the new size.
        post {
            resizeAnimView(preResourceWidth, preResourceHeight)
        }
    }

    override fun onViewSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onViewSizeChanged(width, height, oldWidth, oldHeight)
    }

    /**
     * 当前视图被WalrusView清理时（非动画结束主动清理），立即释放底层视频帧等内存资源
     */
    override fun onViewCleared() {
        super<IAnimView>.onViewCleared()
        isPlaybackRequested = false
        if (isUsingCachedEntity) {
            releaseCachedModelUse()
            mSvgaImageView.stopAnimation(false)
            mSvgaImageView.setImageDrawable(null)
            mVideoEntity = null
        } else {
            mSvgaImageView.e()
            mVideoEntity = null
        }
    }

    override fun getSnapshotBitmap(): Bitmap? {
        return super<IAnimView>.getSnapshotBitmap()
    }

    /**
     * Nulling cachedModel first makes repeated calls no-ops. mVideoEntity is cleared only when
     * decrementUse returns true and the model is no longer valid, so callers must call this before
     * nulling mVideoEntity.
     */
    private fun releaseCachedModelUse() {
        cachedModel?.let { model ->
            cachedModel = null
            if (model.decrementUse() && !model.isValid) {
                PrivacyMethodProcessor.logWalrusMessage(WalrusLogger, TAG, "${mAnimParams?.traceId} cleanupOnEvict: model is evicted from cache, clear videoEntity")
                mVideoEntity?.clear()
            }
        }
    }

}
