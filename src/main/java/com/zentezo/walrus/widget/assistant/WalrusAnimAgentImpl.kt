/*
 * Implements WalrusAnimAgent by handing every call to an AnimService that is loaded by reflection
 * from a class name chosen by the agent's type. The agent creates one IAnimView on first use and
 * attaches it to the host WalrusAnimView. Later calls reuse that view until clearAnimView drops
 * it. For types listed in supportedTypes, play also connects the params to a shared memory cache
 * before playback. It supplies a getter for an existing model and a callback that stores newly
 * parsed models, and it reports cache hits and creations.
 */
package com.zentezo.walrus.widget.assistant

import android.graphics.Bitmap
import android.view.Gravity
import android.widget.FrameLayout
import com.zentezo.walrus.bridge.WalrusAnimType
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.zentezo.walrus.bridge.listener.WalrusAnimTreasureErrorListener
import com.zentezo.walrus.bridge.model.WalrusChildAnimParams
import com.zentezo.walrus.bridge.model.cache.WalrusAnimCacheCallback
import com.zentezo.walrus.bridge.model.cache.WalrusAnimationCacheModel
import com.zentezo.walrus.bridge.service.AnimService
import com.zentezo.walrus.bridge.service.AnimServiceTreasureErrorProtocol
import com.zentezo.walrus.bridge.widgets.IAnimView
import com.zentezo.walrus.common.utils.MainThreadUtil
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.monitor.report.WalrusReportUtils
import com.zentezo.walrus.widget.WalrusAnimView
import walrus.config.CacheDirProvider

class WalrusAnimAgentImpl(type: WalrusAnimType, walrusAnimView: WalrusAnimView) : WalrusAnimAgent(type, walrusAnimView) {
    //service名称map, 在各自的服务中实现
    private val serviceClassNames = HashMap<WalrusAnimType, String>().apply {
        // Only the class name for this agent's type is read. The service class itself is loaded in
        // mService.
        this[WalrusAnimType.TYPE_PAG] = "com.zentezo.walrus.pag.PagAnimService"
        this[WalrusAnimType.TYPE_SVGA] = "com.zentezo.walrus.svga.SvgaAnimService"
        this[WalrusAnimType.TYPE_VAP] = "com.zentezo.walrus.vap.VapAnimService"
        this[WalrusAnimType.TYPE_PAINT] = "com.zentezo.walruspaint.WalrusPaintAnimService"
        this[WalrusAnimType.TYPE_AVATAR_EFFECT] = "com.zentezo.walrus.avatar.effect.animservice.WalrusAvatarEffectAnimService"
        this[WalrusAnimType.TYPE_TREASURE] = "com.zentezo.walrus.treasure.animservice.WalrusTreasureAnimService"
        this[WalrusAnimType.TYPE_WEB] = "com.zentezo.walrus.web.animservice.WalrusWebAnimService"
        this[WalrusAnimType.TYPE_IMAGE] = "com.zentezo.walrus.image.animservice.WalrusImageAnimService"
    }

    /**
     * Built on the first call to getAnimService by loading the mapped class and calling its no-arg
     * constructor. Every method below reuses this single instance.
     */
    private val mService by lazy {
        val serviceClass = Class.forName(serviceClassNames[type] ?: "")
        serviceClass.newInstance() as AnimService
    }

    /**
     * Cached view shared by all playback calls. It is created lazily in getAnimView and set to
     * null by clearAnimView.
     */
    private var animView: IAnimView? = null

    /**
     * Only SVGA takes the memory-cache path in play. Every other type goes straight to
     * service.play.
     */
    private val supportedTypes = arrayListOf(WalrusAnimType.TYPE_SVGA)


    /**
     * The view is notified before the reference is dropped. The next getAnimView call then creates
     * and attaches a new view.
     */
    override fun clearAnimView() {
        WalrusLogger.logInfo(this, "clearAnimView")
        animView?.onViewCleared()
        animView = null
    }

    override fun getAnimView(): IAnimView? {
        // The view is created only once and fills its parent, centred. If the service returns
        // null, nothing is attached and this method returns null.
        if (animView == null) {
            WalrusLogger.logDebug(this, "getView_CreateView")
            val service = getAnimService()
            animView = service.getAnimView(
                walrusAnimView.context,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
                    gravity = Gravity.CENTER
                }
            )
            // The view is added to walrusAnimView through MainThreadUtil.runOnMainThread.
            animView?.let { view ->
                MainThreadUtil.runOnMainThread {
                    // 安全调用attachAnimView方法
                    walrusAnimView.addAnimView(view)
                }
            }
        }
        return animView
    }

    override fun getSnapshot(): Bitmap? {
        val service = getAnimService()

        // Calling this can create and attach the view if it does not exist yet.
        return getAnimView()?.getSnapshotBitmap()
    }

    override fun setTreasureErrorListener2(listener: WalrusAnimTreasureErrorListener?) {
        // The listener is applied only for the treasure type, and only when the service implements
        // AnimServiceTreasureErrorProtocol. In every other case it is silently ignored.
        if (type == WalrusAnimType.TYPE_TREASURE) {
            val service = getAnimService()
            if (service is AnimServiceTreasureErrorProtocol) {
                getAnimView()?.let {
                    service.setTreasureErrorListener(it, listener)
                }
            }
        }
    }

    override fun setAnimListener(listener: WalrusAnimListener) {
        val service = getAnimService()

        // The listener is bound to the current view. It is not carried over to a new view created
        // after clearAnimView.
        getAnimView()?.let {
            service.setAnimListener(it, listener)
        }
    }

    override fun play(params: WalrusChildAnimParams) {
        val memoryConfig = params.animMemoryCacheConfig

        // Caching requires three things: a supported type, a non-null config, and needCache set to
        // true. An empty or null poolKey below also skips caching, but playback still happens.
        if (isSupportedType(type) && memoryConfig != null && memoryConfig.needCache) {
            val poolKey = memoryConfig.poolKey
            if (!poolKey.isNullOrEmpty()) {
                // 构建 animKey 和 renderScale
                val animKey = resolveAnimKey(params)
                val renderScale = params.renderScale

                WalrusLogger.logDebug(
                    this,
                    "${params.traceId} playAnim: try get from cache, poolKey=${memoryConfig.poolKey}, animKey=$animKey, renderScale=$renderScale"
                )
                //尝试从缓存中获取
                params.cachedAnimGetter = { CacheDirProvider.getAnimMemoryCache().getAnimationCacheModel(memoryConfig.poolKey, animKey, renderScale) }
                // The getter is stored on params for later use. Here it is called once, only to
                // decide between hit and miss.
                val cacheModel = params.cachedAnimGetter?.invoke()

                // A model that exists but is not valid is treated as a miss.
                if (cacheModel != null && cacheModel.isValid) {
                    // 缓存命中，使用缓存的model播放动画
                    WalrusLogger.logInfo(
                        this,
                        "${params.traceId} playAnim: cache hit, use cached model, animKey: $animKey, renderScale=$renderScale"
                    )
                    // 给缓存命中监控回调
                    reportMemoryCacheHit(memoryConfig.poolKey!!, animKey, cacheModel.traceID, cacheModel.animType, cacheModel.resource)
                } else {
                    WalrusLogger.logDebug(
                        this,
                        "${params.traceId} playAnim: cache miss, will parse and cache"
                    )
                }

                //设置缓存回调(保存缓存、创建回调)
                params.animCacheCallback = object : WalrusAnimCacheCallback {
                    // The model is stamped with this agent's type and fileUrl. It is stored under
                    // the same poolKey and renderScale, but under the animKey passed to the
                    // callback.
                    override fun onAnimParsed(animKey: String, cacheModel: WalrusAnimationCacheModel) {
                        // 设置动画类型和资源路径
                        cacheModel.animType = type
                        cacheModel.resource = params.fileUrl
                        val ret = CacheDirProvider.getAnimMemoryCache().addAnimationCacheModel(memoryConfig.poolKey, animKey, renderScale, cacheModel)
                        // 保存缓存
                        WalrusLogger.logInfo(
                            this@WalrusAnimAgentImpl,
                            "onAnimParsed: poolKey=${memoryConfig.poolKey}, animKey=$animKey, renderScale=$renderScale, saved=$ret"
                        )
                        // The creation is reported only when the cache accepts the model.
                        if (ret) {
                            reportMemoryCacheCreate(memoryConfig.poolKey!!, animKey, renderScale, cacheModel)
                        }
                    }
                }
            }
        }

        // Playback runs whatever the cache outcome. It needs a view, so it does nothing when
        // getAnimView returns null.
        val service = getAnimService()
        getAnimView()?.let {
            service.play(it, params)
        }
    }

    /**
     * 解析动画key
     * - 优先使用 fileUrl
     * - 兜底：使用 filePath
     */
    private fun resolveAnimKey(params: WalrusChildAnimParams): String {
        // fileUrl wins whenever it is non-empty. For example, fileUrl "" with filePath "/a.svga"
        // gives "/a.svga".
        return when {
            params.fileUrl.isNotEmpty() -> params.fileUrl
            else -> params.filePath
        }
    }

    /**
     * 支持内存缓存的动画类型
     */
    private fun isSupportedType(type: WalrusAnimType): Boolean {
        return this.supportedTypes.contains(type)
    }

    override fun replay(maxTime: Float?) {
        val service = getAnimService()
        getAnimView()?.let {
            service.replay(it, maxTime)
        }
    }

    /**
     * Returns false when no view can be obtained.
     */
    override fun isRunning(): Boolean {
        val service = getAnimService()
        return getAnimView()?.let {
            service.isRunning(it)
        } ?: false
    }

    override fun stop() {
        val service = getAnimService()
        getAnimView()?.let {
            service.stop(it)
        }
    }

    /**
     * Gives the single lazily built service instance.
     */
    fun getAnimService(): AnimService {
        return mService
    }

    /**
     * 上报内存缓存创建事件
     */
    private fun reportMemoryCacheCreate(poolKey: String, animKey: String, renderScale: Float, model: WalrusAnimationCacheModel) {
        // Unlike the hit event, this includes renderScale and the model's estimated memory cost.
        WalrusReportUtils.reportEvent(
            "EVENT_WALRUS_MEMORY_CACHE_CREATE", mutableMapOf(
                "traceID" to model.traceID,
                "animType" to model.animType?.type,
                "resource" to model.resource,
                "poolKey" to poolKey,
                "animKey" to animKey,
                "renderScale" to renderScale,
                "estimatedMemorySize" to model.cacheMemoryCost
            )
        )
    }

    /**
     * 上报内存缓存命中事件
     *
     * @param animType 动画类型
     * @param resource 资源路径
     * @param poolKey 缓存池Key
     */
    private fun reportMemoryCacheHit(poolKey: String, animKey: String, traceID: String?, animType: WalrusAnimType?, resource: String?) {
        // Uses the traceID, type and resource that were saved on the cached model when it was
        // created, not the values of the current request.
        WalrusReportUtils.reportEvent(
            "EVENT_WALRUS_MEMORY_CACHE_HIT", mutableMapOf(
                "traceID" to traceID,
                "animType" to animType?.type,
                "resource" to resource,
                "poolKey" to poolKey,
                "animKey" to animKey,
            )
        )
    }
}
