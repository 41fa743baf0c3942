/*
 * Rotates through ranking cards by sliding one card out and the next in at a fixed interval, and
 * opens the shown card's action on tap. setData inflates two card views, binds the first two
 * entries and starts a main-thread Handler timer whose scrollTask starts both animations. When the
 * in animation ends, its listener advances currentIndex, swaps the two views and rebinds the
 * hidden one with the following entry, so only two card views are ever inflated. Attaching,
 * detaching and updateAutoScroll start or stop the timer.
 */
package com.zentezo.heiye.home.room.feed.hotRank.ui.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.databinding.HomeRoomRankViewNewRankBinding
import com.zentezo.heiye.home.livehome.bean.LiveRankingListInfo
import com.zentezo.heiye.home.room.feed.hotRank.lanvoTix.HomeRoomRankLanvoTixService
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setAnimationListener
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.common.glide.GlideImageLoader
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import fm.lizhi.hy.rank.protocol.GlobakRankInfo
import org.json.JSONObject

class HomeRoomRankRankingListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Holds the binding of the first card inflated by the latest setData, and is set only when the
     * list is non-empty.
     */
    private lateinit var mBinding: HomeRoomRankViewNewRankBinding

    /**
     * Shared by all three rank avatars, falling back to the default user avatar on error or a
     * missing image.
     */
    private val imageLoaderOptions: ImageLoaderOptions by lazy {
        ImageLoaderOptions.Builder().enableMemoryCache()
            .setFallbackResId(R.drawable.common_default_user_avatar)
            .setErrorResId(R.drawable.common_default_user_avatar).enableFitCenter().build()
    }

    /**
     * 动画
     */
    private lateinit var animTopOut: Animation
    private lateinit var animTopIn: Animation

    /**
     * 滚动完成回调
     */
    var scrolledCallback: (( index: Int) -> Unit)? = null

    /**
     *  整个轮播数据
     */
    private var rankingList: List<GlobakRankInfo>? = null

    /**
     *  当前展示的项
     */
    private var currentIndex: Int = 0

    /**
     * These are the visible card and the hidden one that slides in next, and the two objects trade
     * roles after each scroll.
     */
    private var currentView: View? = null
    private var nextView: View? = null

    /**
     * 滚动间隔时间，单位毫秒
     */
    private var intervalMs: Long = 4000

    private val handler = Handler(Looper.getMainLooper())
    private val scrollTask = object : Runnable {
        // Reposts itself after each run, so once started it repeats every intervalMs until
        // removeCallbacks is called.
        override fun run() {
            startAnimations()
            // 下一次执行时间
            handler.postDelayed(this, intervalMs)
        }
    }

    /**
     * All three avatar slots are reset first, so a reused card whose new entry has fewer images
     * shows no stale avatars; images from the third on all load into the third slot.
     */
    private fun bindItem(view: View?, rankInfo: GlobakRankInfo) {
        view?.let {
            val mBinding = HomeRoomRankViewNewRankBinding.bind(it)
            GlideImageLoader.loadUrlImage(it.context, mBinding.ivRankingListBg, rankInfo.iconUrl)
            mBinding.ivFirstAvatar.setImageResource(R.drawable.common_default_user_avatar)
            mBinding.ivSecondAvatar.setImageResource(R.drawable.common_default_user_avatar)
            mBinding.ivThirdAvatar.setImageResource(R.drawable.common_default_user_avatar)
            rankInfo.imageList?.forEachIndexed { index, image ->
                val imageView = when(index) {
                    0->mBinding.ivFirstAvatar
                    1->mBinding.ivSecondAvatar
                    else->mBinding.ivThirdAvatar
                }
                LZImageLoader.getInstance().displayImage(
                    image.avatar, imageView, imageLoaderOptions
                )
            }
        }
    }

    init {
        initView()
    }

    private fun initView() {
        animTopOut = AnimationUtils.loadAnimation(context, R.anim.home_rank_anim_marquee_top_out)
        animTopIn = AnimationUtils.loadAnimation(context, R.anim.home_rank_anim_marquee_top_in)
        animTopIn.setAnimationListener(
            animationStart = {
                nextView?.let { it.quickVisible(true) }
            },
            animationEnd = {
                nextView?.let { it.quickVisible(true) }
                currentView?.let { it.quickVisible(false) }
                rankingList?.let { list ->
                    try {
                        // The index wraps around, so with 3 entries it goes 0, 1, 2, 0, and the
                        // hidden view gets the entry after it, e.g. index 2 binds entry 0.
                        currentIndex++
                        currentIndex %= list.size
                        // 值换
                        val temp = currentView
                        currentView = nextView
                        nextView = temp
                        currentView?.let { it.quickVisible(true) }
                        // 更新下一个view
                        bindItem(nextView,list[(currentIndex + 1) % list.size])
                        scrolledCallback?.let { callback->
                            callback(currentIndex)
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }
        )

        // A tap runs the action JSON of the entry at currentIndex through the host module, then
        // reports the click with fixed values; exceptions, such as from an empty or malformed
        // action string, are caught and printed.
        this.click {
            try {
                rankingList?.let {
                    it[currentIndex]?.let {
                        Action.parseJson(JSONObject(it.action ?: ""), "")?.let {
                            ModuleServiceUtil.HostService.module.action(
                                it,
                                context
                            )
                        }
                    }
                }
                HomeRoomRankLanvoTixService.get().reportHotRankCardAppClick(
                    1,
                    0L,
                    0L
                )
            }catch (e:Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A pending step is always cleared first, so repeated calls never queue two timers. It
     * restarts only with at least two entries while visible, after half an interval, e.g. 2000 ms
     * for the default 4000.
     */
    fun updateAutoScroll(isVisibleToUser: Boolean) {
        handler.removeCallbacks(scrollTask)
        if ((rankingList?.size ?: 0) > 1 && isVisibleToUser == true) {
            handler.postDelayed(scrollTask, intervalMs / 2)
        }
    }

    /**
     * 依附时调用，每次全量更新自动滚动
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateAutoScroll(true)
    }

    /**
     * 脱离时调用，停止自动滚动
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        updateAutoScroll(false)
    }

    /**
     * This is a full reset of children, timer and index. The interval arrives in seconds, e.g. 5
     * becomes 5000 ms, and the callback fires with index 0 even for an empty list.
     */
    fun setData(liveRankingListInfo: LiveRankingListInfo) {
        removeAllViews()
        handler.removeCallbacks(scrollTask)
        nextView = null
        val list = liveRankingListInfo.rankingListInfo
        this.rankingList = list
        this.intervalMs = liveRankingListInfo.interval * 1000L
        currentIndex = 0
        scrolledCallback?.invoke(currentIndex)
        if (list.isNotEmpty()) {
            this.quickVisible(true)
            // mBinding holds the first card's binding; bindItem binds whichever view it is given.
            mBinding = HomeRoomRankViewNewRankBinding.inflate(LayoutInflater.from(context))
            currentView = mBinding.root
            bindItem(currentView,list[currentIndex])
            // A second view and the timer exist only with two or more entries; with one entry the
            // card stays still.
            if (list.size > 1) {
                nextView = LayoutInflater.from(context).inflate(R.layout.home_room_rank_view_new_rank,null)
                nextView?.let {
                    it.quickVisible(false)
                }
                bindItem(nextView, list[currentIndex + 1])
                handler.postDelayed(scrollTask, intervalMs)
            }
            currentView?.let { addView(it) }
            nextView?.let { addView(it) }
        }else {
            this.quickVisible(false)
        }
    }

    /**
     * 先退场上升
     */
    private fun startAnimations() {
        // Both animations start together, but only animTopIn has a listener, so the swap happens
        // when the incoming card finishes.
        currentView?.startAnimation(animTopOut)
        nextView?.startAnimation(animTopIn)
    }
}
