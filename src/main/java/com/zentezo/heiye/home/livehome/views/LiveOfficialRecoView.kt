/*
 * Shows official recommended live rooms as a horizontal ViewPager2 carousel, with the centred card
 * 0.325 of the screen width and its neighbours peeking in from the side padding. When looping,
 * bindData pads the list with copies of the last and first sideCount items. Once a scroll settles
 * on a copy, the page-change callback jumps without animation to the matching real position, so
 * the carousel never ends. AutoScrollRunnable, posted on the handler, moves one page per tick by
 * animating a ViewPager2 fake drag, and runs only while looping, visible and attached. Exposure
 * and click reports convert adapter positions back to indexes in the unpadded list.
 */
package com.zentezo.heiye.home.livehome.views

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zentezo.heiye.home.common.lanvoTix.HomeLanvoTixServiceManager
import com.zentezo.heiye.home.databinding.HomeOfficialRecoLayoutBinding
import com.zentezo.heiye.home.livehome.providers.HomeLiveOfficialRecommendProvider
import com.zentezo.heiye.home.livehome.providers.holder.LiveOfficialRecoItemHolder
import com.zentezo.hy.basic.ext.addAnimListener
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.visibleOrGone
import com.zentezo.hy.basic.router.ModuleServiceUtil.LiveService
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource
import com.zentezo.hy.basic.ui.multiadapter.CardIdeaCobubScrollListener
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.common.lockRoom.manager.CommonLockRoomPreEnterCheckManager
import kotlin.math.abs
import model.OfficialRecoItem
import platform.ScreenUtil

class LiveOfficialRecoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: HomeOfficialRecoLayoutBinding =
        HomeOfficialRecoLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Card width in pixels, set once in initViewPager. For a 1080px screen it is 351.
     */
    private var pageWidth = 0f
    /**
     * Last selected adapter position, counting the padded copies. It is not an index into items.
     */
    private var currentPage = 0
    /**
     * Index into items of the selected card. bindData resets it to 1, so a new list opens on its
     * second item.
     */
    private var realIndex: Int = 0
    private val itemSpacing = 10f.dp

    private lateinit var mAdapter: LzMultipleItemAdapter<ItemBean>
    /**
     * Unpadded list from the last bindData, used to look up neighbours for exposure reports.
     */
    private var items: List<OfficialRecoItem>? = null
    /**
     * True only when more than minLoopSize items are bound. It gates padding, user swiping and
     * auto scroll.
     */
    private var looping = false
    private var dataCount = 0
    /**
     * Animated value already applied by the previous frame, so each update drags only the
     * difference.
     */
    private var fakeDragOffset = 0
    private val minLoopSize = 3
    /**
     * Number of copies added at each end: minLoopSize when looping, otherwise 0.
     */
    private var sideCount = minLoopSize
    /**
     * Live ids already reported as exposed. Nothing in this class clears it, so each id is
     * reported at most once per view instance.
     */
    private val reportedIds = HashSet<Long>()
    private var tabName = ""
    /**
     * Extra positions on each side of the visible range whose holders are notified on
     * reattachment.
     */
    private val visibleOffset = 2
    /**
     * Set through setPageVisible. Auto scroll and attach-time exposure reports run only while it
     * is true.
     */
    private var pageVisible = false

    private val fakeDragAnim by lazy {
        // One page step is the card width plus the spacing, e.g. 351 + 30 = 381 px with a 30px
        // spacing. The animator is lazy, so pageWidth must be set before it is first touched.
        ValueAnimator.ofInt(0, pageWidth.toInt() + itemSpacing).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 500L
        }
    }
    private var touchDownX = 0f
    private var touchDownY = 0f
    private val touchSlop by lazy { ViewConfiguration.get(context).scaledTouchSlop }
    private val autoScrollRunnable = AutoScrollRunnable()
    /**
     * Handler() binds to the looper of the constructing thread, so the runnable runs on that
     * thread.
     */
    private val handler = Handler()

    /**
     * Order matters: initViewPager sets pageWidth before initFakeDragAnim first touches the lazy
     * animator. In the reverse order the animation would cover only the spacing.
     */
    init {
        initViewPager()
        initFakeDragAnim()
    }

    fun initFakeDragAnim() {
        initFakeDragListeners()
    }

    /**
     * 处理假拖动动画的更新事件，实现item间切换的滚动动画效果
     */
    private fun onFakeDragUpdate(anim: ValueAnimator) {
        val currentOffset = anim.animatedValue as Int
        // Per-frame delta: values 0, 120, 381 give drags of 120 then 261, which add up to exactly
        // one page.
        val value = (currentOffset - fakeDragOffset).toFloat()
        // offset是正数会向左滑动，负数向右滑动
        binding.viewPager.fakeDragBy(-value)
        fakeDragOffset = currentOffset
    }

    fun updateAutoScroll(valid: Boolean) {
        if (looping.not()) {
            return
        }
        // Any pending tick is removed first, so repeated calls never stack runnables. A false
        // argument or a hidden page leaves auto scroll stopped.
        handler.removeCallbacks(autoScrollRunnable)

        if (valid.not()) {
            return
        }
        if (pageVisible.not()) {
            return
        }

        // The first tick comes after 2 seconds; the runnable then reschedules itself every 4
        // seconds.
        handler.postDelayed(autoScrollRunnable, 2000L)
    }

    private fun reportExposure(item: OfficialRecoItem, realIndex: Int) {
        try {
            val cardStatus = item.cardStatus
            // Status 1 and 2 map to fixed card-type labels. Any other status, or no status,
            // reports an empty type.
            val cardType = if (cardStatus != null) {
                when (cardStatus.getStatus()) {
                    1 -> "speed_matching"
                    2 -> "pk_battle"
                    else -> ""
                }
            } else ""
            // Ids seen before are skipped, so neighbours reported again while swiping produce no
            // second event.
            if (reportedIds.contains(item.liveId).not()) {
                reportedIds.add(item.liveId ?: 0L)
                HomeLanvoTixServiceManager.get().getRoomPageLanvoTix().reportLiveCardFlowContentExposure(
                    item.liveId.toString(),
                    item.liveId.toString(),
                    item.subTitle ?: "",
                    realIndex,
                    tabName,
                    "official_recommend",
                    cardType,
                    item.liveMark?.text ?: "",
                    getMarkFlag(item),
                    "",
                    ""
                )
            }
        } catch (e: Exception) {
            // Reporting failures are printed and swallowed, so they never interrupt scrolling or
            // clicks.
            e.printStackTrace()
        }
    }

    fun bindData(items: List<OfficialRecoItem>) {
        realIndex = 1
        // An in-flight drag and any pending tick are stopped before the data is swapped.
        fakeDragAnim.cancel()
        handler.removeCallbacks(autoScrollRunnable)
        // An empty list only hides the view and leaves the previous adapter data in place.
        if (items.isEmpty()) {
            visibleOrGone(false)
            return
        } else {
            visibleOrGone(true)
        }
        looping = items.size > minLoopSize
        sideCount = if (looping) {
            // The first tick is posted only when the page is visible. Otherwise setPageVisible
            // starts it later.
            if (pageVisible) {
                // 保证数据是成功后再去做轮播
                handler.postDelayed(autoScrollRunnable, 4000L)
            }
            minLoopSize
        } else {
            0
        }
        // Lists of three or fewer items are not padded and cannot be swiped by the user.
        binding.viewPager.isUserInputEnabled = looping
        this.items = items
        // 首尾各补sideCount个item，用于循环滚动
        val list = ArrayList<ItemBean>()
        // With five items A to E the adapter holds C D E A B C D E A B C, eleven positions, with
        // real A at position 3. When sideCount is 0 both sublists are empty.
        list.addAll(items.subList(items.size - sideCount, items.size))
        list.addAll(items)
        list.addAll(items.subList(0, sideCount))
        dataCount = items.size

        mAdapter.clearData()
        mAdapter.addData(list)
        // During a fake drag the position is left alone, and the page callbacks settle it
        // afterwards.
        if (binding.viewPager.isFakeDragging) {
            return
        }
        // If the pager already sits on the target position, setCurrentItem does not scroll. The
        // 5px there-and-back nudge below makes the RecyclerView scroll anyway, so scroll-driven
        // work such as the page transformer runs for the new items.
        val neededSideChange = binding.viewPager.currentItem == realIndex + sideCount
        binding.viewPager.setCurrentItem(realIndex + sideCount, false)
        if (neededSideChange) {
            val recyclerView = binding.viewPager.getChildAt(0) as? RecyclerView ?: return
            // 重置viewponger第一个item的位置
            recyclerView.scrollBy(5, 0)
            recyclerView.scrollBy(-5, 0)
        }
    }

    private fun startFakeDrag() {
        // Reset before each drag so the first frame's delta is measured from 0.
        fakeDragOffset = 0
        fakeDragAnim.start()
    }

    fun hasPlayingItem(): Boolean {
        // ViewPager2 keeps its RecyclerView as child 0; this class relies on that in several
        // places.
        val recyclerView = binding.viewPager.getChildAt(0) as RecyclerView
        // Checks the selected page and both neighbours. Positions without a bound holder are
        // ignored, and any holder showing its mark banner gives true.
        val targetPositions = listOf(currentPage - 1, currentPage, currentPage + 1)
        var hasVisibleHolder = false
        for (pos in targetPositions) {
            val holder = recyclerView.findViewHolderForAdapterPosition(pos)
            if (holder is LiveOfficialRecoItemHolder && holder.isMarkBannerShown()) {
                hasVisibleHolder = true
            }
        }

        return hasVisibleHolder
    }

    fun initFakeDragListeners() {
        // beginFakeDrag and endFakeDrag bracket every run of the animation, and the update
        // listener feeds the drag in between.
        fakeDragAnim.addUpdateListener { onFakeDragUpdate(it) }

        addAnimListener(
            fakeDragAnim, onStart = {
                binding.viewPager.beginFakeDrag()
            }, onEnd = {
                binding.viewPager.endFakeDrag()
            })
    }

    fun initViewPager() {
        val screenWidth = ScreenUtil.getScreenWidth(context)
        pageWidth = screenWidth * 0.325f

        val recyclerView = (binding.viewPager.getChildAt(0) as RecyclerView)
        // Provider callbacks pass adapter positions, and both convert them with toRealIndex before
        // reporting, so the indexes match the unpadded list.
        mAdapter = LzMultipleItemAdapter<ItemBean>(
            recyclerView, HomeLiveOfficialRecommendProvider(
                width = pageWidth.toInt(),
                onClickBock = { index, item -> onItemClick(index.toRealIndex(), item) },
                onVisibleViewAttachedToWindow = { _, item, index ->
                    if (pageVisible) {
                        // Neighbour cards peek into view, so the attached card and its two real
                        // neighbours are reported together.
                        val realIndex = index.toRealIndex()
                        reportExposure(item, realIndex)
                        // Neighbours are looked up without wrapping: real index 0 has no previous
                        // item to report, and the last item has no next one.
                        items?.let { list ->
                            val preIndex = realIndex - 1
                            val nextIndex = realIndex + 1
                            if (preIndex >= 0 && preIndex < list.size) {
                                reportExposure(list[preIndex], preIndex)
                            }
                            if (nextIndex >= 0 && nextIndex < list.size) {
                                reportExposure(list[nextIndex], nextIndex)
                            }
                        }
                    }
                },
            )
        )
        binding.viewPager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            setPageTransformer(ScaleAlphaTransformer())
            // Equal side padding centres one card: (1080 - 351 - 30) / 2 = 349.5, truncated to
            // 349. With clipToPadding off, the neighbours draw into that padding.
            val space = (screenWidth - pageWidth - itemSpacing) / 2f
            (getChildAt(0) as? RecyclerView)?.apply {
                setPadding(space.toInt(), 0, space.toInt(), 0)
                clipToPadding = false
                addOnScrollListener(CardIdeaCobubScrollListener())
            }
            this.adapter = mAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // With five items and three copies on each side, position 2 (a copy of E)
                    // jumps to 7, and position 8 (a copy of A) jumps to 3. Each jump lands on the
                    // same card.
                    try {
                        // While fake dragging, the jump waits for a later state change after the
                        // drag has ended.
                        if (binding.viewPager.isFakeDragging) {
                            return
                        }
                        // 滑到两侧补位区时，无动画跳回对应的真实位置
                        if (currentPage <= sideCount - 1) {
                            // 向左
                            binding.viewPager.setCurrentItem(currentPage + dataCount, false)
                        } else if (currentPage >= (dataCount + sideCount)) {
                            // 向右
                            binding.viewPager.setCurrentItem(currentPage - dataCount, false)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Stored before the guard, so the jump logic sees the position even when no
                    // data is bound.
                    currentPage = position
                    if (dataCount == 0) {
                        return
                    }
                    // Same mapping as toRealIndex: position 2 gives (2 - 3 + 5) % 5 = 4, and
                    // position 9 gives 6 % 5 = 1.
                    val newIndex = if (currentPage <= sideCount - 1) {
                        // 向左
                        (position - sideCount + dataCount) % dataCount
                    } else {
                        // 向右
                        (position - sideCount) % dataCount
                    }
                    if (newIndex != realIndex) {
                        realIndex = newIndex
                    }
                }
            })
        }
    }

    /**
     * 子View可横向滚动时，阻止父容器拦截横向滑动
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = ev.x
                    touchDownY = ev.y
                    parent.requestDisallowInterceptTouchEvent(false)
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = ev.x - touchDownX
                    val dy = ev.y - touchDownY
                    // A positive dx means the finger moves right, which needs a child that can
                    // scroll toward the start (-1). A negative dx needs one that can scroll toward
                    // the end.
                    val canScroll = (0 until childCount).any { i ->
                        val child = getChildAt(i)
                        child.canScrollHorizontally(-1) && dx > 0 || child.canScrollHorizontally(1) && dx < 0
                    }
                    // The parent is locked out only when the move is mainly horizontal, with
                    // horizontal travel exceeding vertical by more than the touch slop. Until then
                    // the parent can still take a vertical scroll.
                    if (canScroll && abs(dx) - abs(dy) > touchSlop) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }

                MotionEvent.ACTION_UP -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Auto scroll restarts on reattachment if the carousel loops and the page is visible.
        updateAutoScroll(true)
        (binding.viewPager.getChildAt(0) as? RecyclerView)?.apply {
            val layoutManager = layoutManager as? LinearLayoutManager ?: return@apply
            // When nothing is laid out the first and last positions are -1. fromIndex then becomes
            // 0 and toIndex becomes -1 for an empty adapter, so the range check below returns
            // early.
            val fromIndex = (layoutManager.findFirstVisibleItemPosition() - visibleOffset).coerceAtLeast(0)
            // 通知可见范围及前后visibleOffset个item的holder
            val toIndex = (layoutManager.findLastVisibleItemPosition() + visibleOffset).coerceAtMost(mAdapter.itemCount - 1)
            if (fromIndex !in 0..toIndex) {
                return
            }
            for (i in fromIndex..toIndex) {
                val holder = findViewHolderForAdapterPosition(i)
                // Only LiveOfficialRecoItemHolder instances get onHostAttached; positions without
                // a bound holder are skipped.
                if (holder == null || holder is LiveOfficialRecoItemHolder) {
                    (holder as? LiveOfficialRecoItemHolder)?.onHostAttached()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pending ticks are removed when looping. An animation already running is not cancelled
        // here.
        updateAutoScroll(false)
    }

    fun hasData(): Boolean {
        // The count includes the padded copies.
        return mAdapter.data.isNotEmpty()
    }

    /**
     * 存在类型为2的标签时返回"1"，否则返回"0"
     */
    fun getMarkFlag(liveOfficialRecommend: OfficialRecoItem): String {
        var flag = "0"
        // A null markList leaves the flag at "0".
        liveOfficialRecommend.markList?.forEach { bean ->
            if (bean.type == 2) {
                flag = "1"
            }
        }
        return flag
    }

    private fun onItemClick(index: Int, item: OfficialRecoItem) {
        LiveService.liveCommonModuleService.resetLiveHomeReport("official_recommend", LiveHomeExposureSource.ComeServerSource.get(22))
        item.liveId?.let {
            // Only positive live ids go through the pre-enter check, but null or non-positive ids
            // still produce both reports.
            if (it > 0) {
                CommonLockRoomPreEnterCheckManager.preEnterCheck(context, it)
            }
        }
        // Makes sure an exposure event exists for the clicked card before its click event, with
        // the same deduplication.
        reportExposure(item, index)
        val cardStatus = item.cardStatus
        val cardType = if (cardStatus != null) {
            when (cardStatus.getStatus()) {
                1 -> "speed_matching"
                2 -> "pk_battle"
                else -> ""
            }
        } else ""
        HomeLanvoTixServiceManager.get().getRoomPageLanvoTix().reportOfficialRecommendContentClick(
            item.liveId?.toString() ?: "",
            this.tabName,
            item.subTitle ?: "",
            index,
            cardType,
            item.liveMark?.text ?: "",
            getMarkFlag(item)
        )
    }

    fun setPageVisible(p: Boolean) {
        pageVisible = p
        // Auto scroll is rescheduled only when attached. A detached view just clears any pending
        // tick.
        updateAutoScroll(isAttachedToWindow)
    }

    fun setTabName(tabName: String) {
        this.tabName = tabName
    }

    private fun Int.toRealIndex(): Int {
        // A position at or below sideCount - 1 is a leading copy, and adding dataCount before the
        // modulo keeps the result non-negative. Without looping, sideCount is 0, so this branch
        // never applies.
        return if (this <= sideCount - 1) {
            // 向左
            (this - sideCount + dataCount) % dataCount
        } else {
            // 向右
            (this - sideCount) % dataCount
        }
    }

    companion object {}

    private inner class AutoScrollRunnable : Runnable {
        override fun run() {
            // A hidden page ends the cycle without rescheduling, and setPageVisible(true) restarts
            // it.
            if (pageVisible.not()) {
                return
            }
            // Each tick drags one page forward over 500 ms and schedules the next tick 4 seconds
            // later.
            startFakeDrag()
            handler.postDelayed(this, 4000L)
        }
    }
}
