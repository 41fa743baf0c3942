/*
 * Draws a pager background from two stacked ImageViews that cross-fade as pages scroll. Callers
 * supply either drawable resource ids or remote URLs, and each setter clears the other list. A URL
 * list also resets a bitmap LruCache and prefetches every URL into it. onEnter and onLeave load
 * the page's image into the entering or the leaving view and set that view's alpha from the scroll
 * percent; a new entering index swaps the two views' roles. loadImage uses a per-view tag and
 * requestedUrls to skip repeated loads and to drop late downloads for pages the view no longer
 * shows.
 */
package com.zentezo.heiye.home.room.main.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.databinding.HomeRoomMainHomePageBackgroundFrameworkBinding
import com.zentezo.heiye.home.room.main.utils.HomeRoomMainLogUtil
import com.zentezo.hy.basic.ext.isNotEmpty
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener

/**
 * 房间列表背景组件
 * 用于网络图与资源本地图的融合、切换滚动显示效果
 */
class HomeRoomMainHomePageBackgroundFramework @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * This is null until setBackgroundUrlList runs, so every cache?. call does nothing before
     * then. Its maximum size is the URL count, and because sizeOf is not overridden each bitmap
     * counts as 1, so it can hold one bitmap per URL.
     */
    private var cache: LruCache<String, Bitmap>? = null


    var selectedIndex: Int = 0
    private var enterView: ImageView? = null
    private var leaveView: ImageView? = null
    private var enterPercent = 0f
    private var leavePercent = 0f
    /**
     * This is the index from the last onEnter call. When a different index arrives, the entering
     * and leaving views swap roles.
     */
    private var enterPosition = 0

    /**
     * The URL each image view was last asked to show, or null for a local image.
     */
    private val requestedUrls = mutableMapOf<ImageView, String?>()

    /**
     * mUrlList holds drawable resource ids for setImageResource, and mBackgroundUrlList holds
     * remote URLs.
     */
    private val mUrlList by lazy { mutableListOf<Int>() }
    private val mBackgroundUrlList by lazy { mutableListOf<String>() }

    private lateinit var binding: HomeRoomMainHomePageBackgroundFrameworkBinding

    init {
        binding = HomeRoomMainHomePageBackgroundFrameworkBinding.inflate(LayoutInflater.from(context), this)
        // This must run after inflation because it reads the views from binding.
        bindViews()
    }

    /**
     * Only non-null bitmaps reach the callback. A failed load is ignored, so nothing is cached and
     * the view keeps its current image.
     */
    private class ResourceReadyListener(private val callback: ((Bitmap) -> Unit)?) : ImageLoadingListener {
        override fun onResourceReady(s: String?, view: View?, bitmap: Bitmap?) {
            MethodTracer.i(32391)
            if (bitmap != null) {
                callback?.invoke(bitmap)
            }
            MethodTracer.o(32391)
        }
        override fun onException(s: String?, view: View?, e: Exception?) {}
    }

    private fun bindViews() {
        enterView = binding.topImage
        leaveView = binding.bottomImage
    }

    private fun loadBackgroundImage(url: String, callback: ((Bitmap) -> Unit)?) {
        MethodTracer.i(32412)
        LZImageLoader.getInstance().loadImage(url, ResourceReadyListener(callback))
        MethodTracer.o(32412)
    }

    fun loadImage(index: Int, targetView: ImageView?) {
        MethodTracer.i(32411)
        var ss: Bitmap? = null
        // The tag holds whatever was last drawn into this view: either a URL or a resource id
        // turned into a string.
        val tag = targetView?.getTag(R.id.key_target_url) as? String
        // The request is recorded before the early return so a stale download can be recognised.
        // For example, if a view is asked for index 0 (URL A) and then index 1 (URL B), A's late
        // callback finds B here and does not draw.
        if (targetView != null) {
            requestedUrls[targetView] = mBackgroundUrlList.getOrNull(index)
        }

        // The view already shows this URL, so nothing more is loaded.
        if (index in mBackgroundUrlList.indices && mBackgroundUrlList[index] == tag) {
            HomeRoomMainLogUtil.getLogProvider().e(TAG, "loadImage", " 图片已加载，无需重复加载 ")
            MethodTracer.o(32411)
            return
        }


        // Only one list is ever filled, so this branch runs in resource mode and the image appears
        // at once.
        if (mUrlList.isNotEmpty() && index in 0 until mUrlList.size) {
            targetView?.setTag(R.id.key_target_url, mUrlList[index].toString())
            // 立即渲染本地图
            targetView?.setImageResource(mUrlList[index])
        }

        if (mBackgroundUrlList.isNotEmpty() && index < mBackgroundUrlList.size) {
            ss = cache?.get(mBackgroundUrlList[index])
            if (targetView != null) {
                // A recycled bitmap cannot be drawn, so it counts as a cache miss and its entry is
                // removed below.
                if (ss != null && !ss.isRecycled) {
                    HomeRoomMainLogUtil.getLogProvider().e(TAG, "loadImage", "有缓存，直接渲染, url = ${mBackgroundUrlList[index]}")
                    targetView.setTag(R.id.key_target_url, (mBackgroundUrlList[index]))
                    targetView.setImageBitmap(ss)
                } else {
                    cache?.remove(mBackgroundUrlList[index])
                    HomeRoomMainLogUtil.getLogProvider().e(TAG, "loadImage", " 无缓存，实时加载，url = ${mBackgroundUrlList[index]}")
                    val url = mBackgroundUrlList[index]
                    // The bitmap is cached even if the view has moved on, so a later request for
                    // the same URL hits the cache.
                    loadBackgroundImage(url) { bitmap ->
                        cache?.put(url, bitmap)
                        if (requestedUrls[targetView] == url) {
                            targetView.setTag(R.id.key_target_url, url)
                            targetView.setImageBitmap(bitmap)
                        }
                    }
                }
            }
        }
        MethodTracer.o(32411)
    }

    private fun swapViews() {
        val temp = leaveView
        leaveView = enterView
        enterView = temp
    }

    fun startDownloadImageTask(urlList: List<String>) {
        MethodTracer.i(32410)
        for (url in urlList) {
            // Only the cache is checked. A URL whose download is still running can therefore be
            // requested again by loadImage.
            if (cache?.get(url) == null) {
                loadBackgroundImage(url) { bitmap ->
                    HomeRoomMainLogUtil.getLogProvider().e(TAG, "startDownloadImageTask", "下载成功， url = $url")
                    cache?.put(url, bitmap)
                }
            }
        }
        MethodTracer.o(32410)
    }
    fun setBackgroundResList(urlList: List<Int>) {
        MethodTracer.i(32403)
        this.mBackgroundUrlList.clear()
        this.mUrlList.clear()
        this.mUrlList.addAll(urlList)
        MethodTracer.o(32403)
    }

    fun setBackgroundUrlList(urlList: List<String>) {
        MethodTracer.i(32402)
        this.mUrlList.clear()
        this.mBackgroundUrlList.clear()
        this.mBackgroundUrlList.addAll(urlList)
        // Replacing the cache drops every earlier bitmap. An empty list makes the maximum size 0,
        // which the LruCache constructor rejects with IllegalArgumentException.
        cache = LruCache<String, Bitmap>(urlList.size)
        startDownloadImageTask(urlList)
        MethodTracer.o(32402)
    }

    fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        MethodTracer.i(32404)
        HomeRoomMainLogUtil.getLogProvider().e(TAG, "onEnter", "index = $index, totalCount = $totalCount, mEnterPosition = $enterPosition, enterPercent = $enterPercent, leftToRight = $leftToRight")

        // For example, with enterPosition 0, onEnter(1, n, 0.3f, …) swaps the views. If the last
        // onLeave reached 1, the new leaving view is hidden, and then page 1 loads into the new
        // entering view at alpha 0.3.
        if (index != enterPosition) {
            swapViews()
            if (this.leavePercent == 1f) {
                leaveView?.alpha = 0f
            }
        }
        enterPosition = index
        loadImage(index, enterView)
        this.enterPercent = enterPercent
        enterView?.alpha = enterPercent
        MethodTracer.o(32404)
    }

    fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        MethodTracer.i(32405)
        HomeRoomMainLogUtil.getLogProvider().e(TAG, "onLeave", "index = $index, totalCount = $totalCount, leavePercent = $leavePercent, leftToRight = $leftToRight")
        loadImage(index, leaveView)
        this.leavePercent = leavePercent
        // The leaving view fades out as the entering one fades in. For example, leavePercent 0.3
        // gives alpha 0.7.
        leaveView?.alpha = 1 - leavePercent
        MethodTracer.o(32405)
    }

    fun onSelected(index: Int, totalCount: Int) {
        MethodTracer.i(32406)
        HomeRoomMainLogUtil.getLogProvider().e(TAG, "onSelected", "index = $index, totalCount = $totalCount")
        this.selectedIndex = index
        MethodTracer.o(32406)
    }

    fun onUnSelected(index: Int, totalCount: Int) {
        MethodTracer.i(32407)
        HomeRoomMainLogUtil.getLogProvider().e(TAG, "onUnSelected", "index = $index, totalCount = $totalCount")
        MethodTracer.o(32407)
    }

    fun onPageScrollStateChanged(state: Int) {
        MethodTracer.i(32408)
        HomeRoomMainLogUtil.getLogProvider().e(TAG, "onPageScrollStateChanged", "state = $state")
        MethodTracer.o(32408)
    }

    companion object {
        private const val TAG = "HomeRoomMainHomePageBackgroundFramework"
    }

}
