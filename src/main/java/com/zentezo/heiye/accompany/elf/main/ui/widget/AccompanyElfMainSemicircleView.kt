/*
 * Shows two horizontal, snapping lists in this view, a large list and a tiny list, and keeps them
 * aligned by adapter position. Setup is deferred: 100 ms after construction each list gets a
 * layout manager and snap helper, and on its first global layout it measures its center, builds
 * its adapter from elfDataList and settles onto a centered item. While a touched list is dragged,
 * its scroll deltas are forwarded to the other list at a fixed ratio. When it goes idle, the other
 * list is smooth-scrolled to the same position. When the large list settles, refresh binds the
 * skin effect of each attached large item, using a skin index stored in
 * AccompanyElfMainDataManager under hashCode() and removed on detach.
 */
package com.zentezo.heiye.accompany.elf.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.accompany.databinding.AccompanyElfMainViewSemicircleSelectorBinding
import com.zentezo.heiye.accompany.elf.main.manager.AccompanyElfMainDataManager
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainNoneElfInfoBizModel
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainSkinInfoBizModel
import com.zentezo.heiye.accompany.elf.main.ui.adapter.AccompanyElfMainBaseSemicircleAdapter
import com.zentezo.heiye.accompany.elf.main.ui.adapter.AccompanyElfMainBottomSemicircleAdapter
import com.zentezo.heiye.accompany.elf.main.ui.adapter.AccompanyElfMainTopSemicircleAdapter
import com.zentezo.heiye.accompany.elf.main.util.AccompanyElfMainUtil
import com.zentezo.heiye.accompany.middleware.effect.manager.AccompanyMiddlewareEffectMemoryCacheManager
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.effect.ui.widget.HYEffectView
import com.zentezo.spider.ui.util.SpiderUiUtil
import effect2.DisplayConfig
import effect2.EffectState
import kotlin.math.abs
import kotlin.math.max

/**
 * setElfDataList has to be called before the deferred list setup runs, because each adapter is
 * given elfDataList only when its list is first laid out.
 */
class AccompanyElfMainSemicircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private lateinit var selectorBinding: AccompanyElfMainViewSemicircleSelectorBinding
    
    private var topRecyclerView: RecyclerView? = null
    private var bottomRecyclerView: AccompanyElfMainCircleRecyclerView? = null
    
    private var topAdapter: AccompanyElfMainBaseSemicircleAdapter? = null
    private var bottomAdapter: AccompanyElfMainBaseSemicircleAdapter? = null
    
    /**
     * Half of each list's width in pixels, measured on first global layout. smoothScrollTo and
     * settleSnap measure item offsets against it, so it stays 0 until then.
     */
    private var topCenterX = 0
    private var bottomCenterX = 0
    /**
     * Number of items kept off each end when a scroll target is clamped: half of (width / item
     * width + 1). Example: width 1080 px and a 540 px item give 1080/540+1 = 3 visible, so the
     * side count is 1.
     */
    private var topSideCount = 0
    private var bottomSideCount = 0
    
    private var topInitialPosition = 0
    private var bottomInitialPosition = 0
    
    /**
     * The scroll listeners, refresh and the bottom callback find the selected child through
     * findSnapView on these helpers.
     */
    private var topSnapHelper: PagerSnapHelper? = null
    private var bottomSnapHelper: PagerSnapHelper? = null
    
    /**
     * Scratch lists for settleSnap, cleared and refilled with (position, distance to center)
     * entries on each settle.
     */
    private val topPositionDistances = mutableListOf<AccompanyElfMainUtil.ItemHeight>()
    private val bottomPositionDistances = mutableListOf<AccompanyElfMainUtil.ItemHeight>()
    
    /**
     * Set by each list's touch listener. Cleared by settleSnap or when a linked drag ends. While
     * set, that list's scroll deltas are forwarded to the other list.
     */
    private var topTouched = false
    private var bottomTouched = false
    /**
     * Becomes true once a touched list has forwarded a scroll to the other list. The idle handlers
     * use it to align the other list, and the top touch listener swallows ACTION_DOWN while it is
     * still set.
     */
    private var userDragging = false
    
    /**
     * Snap child captured by refresh before its delayed rebind. The posted block reads this field
     * when it runs, so a later refresh call replaces the value.
     */
    private var snapView: View? = null
    
    private var circleViewMode: ElfCarouselItemEffect? = null
    private val scrollInterpolator = DecelerateInterpolator()

    /**
     * Read by bindHolder to find effect URLs, and handed to each adapter when its list is built.
     */
    private var elfDataList: List<AccompanyElfMainNoneElfInfoBizModel> = emptyList()

    /**
     * Receives a list's touched flag whenever touch, settle or scroll code reports the drag state;
     * settleSnap sends false when it clears a flag.
     */
    private var onDragStateCallback: ((Boolean) -> Unit)? = null

    /**
     * Gets the adapter position a list settled on, plus the top start position once at first
     * layout.
     */
    private var onPositionCallback: ((Int) -> Unit)? = null

    /**
     * Gets the top list's center position and a closeness ratio on every top scroll (see
     * notifyCenterChange).
     */
    private var animInfoCallback: ((Int, Float) -> Unit)? = null

    init {
        // The selector layout is inflated attached to this FrameLayout, so both lists become
        // children of this view.
        selectorBinding = AccompanyElfMainViewSemicircleSelectorBinding.inflate(LayoutInflater.from(context), this, true)
        initViews()
    }

    /**
     * Only replaces the field. Adapters already built keep the list they were given, while refresh
     * and bindHolder read the new one.
     */
    fun setElfDataList(list: List<AccompanyElfMainNoneElfInfoBizModel>) {
        MethodTracer.i(34714)
        elfDataList = list
        MethodTracer.o(34714)
    }

    fun setOnPositionCallback(callback: ((Int) -> Unit)?) {
        onPositionCallback = callback
    }

    fun setAnimInfoCallback(callback: ((Int, Float) -> Unit)?) {
        animInfoCallback = callback
    }

    /**
     * skinIndex defaults to the value stored for this instance's hashCode(). The default is read
     * on each call, so a plain refresh() picks up the latest setSkinIndex value.
     */
    fun refresh(
        skinIndex: Int = AccompanyElfMainDataManager.get().getValueByKey(hashCode()),
        forcePlay: Boolean = false
    ) {
        MethodTracer.i(34724)
        // With no data there is nothing to bind, and bindHolder would index into an empty list.
        if(elfDataList.isEmpty()){
            MethodTracer.o(34724)
            return
        }
        // Despite its name, this holds the top RecyclerView; the method stops if that list is not
        // set.
        val layoutManager = topRecyclerView ?: kotlin.run {
            MethodTracer.o(34724)
            return
        }
        // Computed now, before the delay. The posted block only checks that it is non-null, then
        // rebinds every attached child of the large list, not just the snapped one.
        snapView = topSnapHelper?.findSnapView(layoutManager.layoutManager)

        postDelayed({
            MethodTracer.i(34735)
            // runCatching drops any exception thrown while binding, for instance an out-of-range
            // skin or data index, instead of propagating it from the posted block.
            runCatching {
                if (snapView != null) {
                    for (i in 0 until layoutManager.childCount) {
                        val child = layoutManager.getChildAt(i)
                        val position = layoutManager.getChildAdapterPosition(child)
                        val holder = layoutManager.getChildViewHolder(child)
                        holder?.let {
                            bindHolder(it, skinIndex, position, forcePlay)
                        }
                    }
                }
            }
            MethodTracer.o(34735)
        }, 150L)
        MethodTracer.o(34724)
    }

    /**
     * Walks only the attached children of the large list. With stop, effects that are running are
     * stopped. Otherwise every large effect is replayed through replayAnim(1.0f), whether it was
     * running or not.
     */
    fun updateLargeEffects(stop: Boolean) {
        MethodTracer.i(34729)
        topRecyclerView?.let { recyclerView ->
            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                child?.let {
                    val holder = recyclerView.getChildViewHolder(it)
                    if (holder is AccompanyElfMainBaseSemicircleAdapter.LargeSemicircleViewHolder) {
                        if(stop){
                            if(holder.effectView?.isRunning() == true) holder.effectView?.stopAnim()
                        } else {
                            holder.effectView?.replayAnim(1.0f)
                        }
                    }
                }
            }
        }
        MethodTracer.o(34729)
    }

    // ========== 初始化相关 ==========
    private fun initViews() {
        MethodTracer.i(34716)
        topRecyclerView = selectorBinding.largeList
        bottomRecyclerView = selectorBinding.tinyList
        
        val delayMillis = 100L
        // Setup runs 100 ms after construction. Each list then waits for its own first global
        // layout to learn its width, so centers and adapters exist only after both steps.
        postDelayed({
            MethodTracer.i(34731)
            initTopLayout()
            initBottomLayout()
            MethodTracer.o(34731)
        }, delayMillis)
        MethodTracer.o(34716)
    }

    private fun initTopLayout() {
        MethodTracer.i(34717)
        topRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // One-shot listener: it removes itself on the first call, so measuring and the initial
        // scroll happen only once.
        topRecyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                MethodTracer.i(34703)
                topRecyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                
                // Example: a width of 1080 px gives a center of 540.
                topCenterX = (topRecyclerView?.width ?: 0) / 2
                
                val topItemWidth = SpiderUiUtil.dpToPxInt(180)
                val topVisibleCount = (topRecyclerView?.width ?: 0) / topItemWidth + 1
                topSideCount = topVisibleCount / 2
                
                // The adapter takes elfDataList as it is at this moment.
                initTopList()
                // Fixed start positions of both lists
                topInitialPosition = 50003
                bottomInitialPosition = 50002

                // Both lists jump without animation. Position 50003 maps to data index 50003 % 5 =
                // 3 in bindHolder.
                topRecyclerView?.scrollToPosition(topInitialPosition)
                bottomRecyclerView?.scrollToPosition(bottomInitialPosition)
                
                onPositionCallback?.invoke(topInitialPosition)
                
                // Marks the top list as touched so that settleSnap(1) takes its centering branch.
                // settleSnap then clears the flag again and reports false.
                topRecyclerView?.postDelayed({
                    MethodTracer.i(34704)
                    topTouched = true
                    onDragStateCallback?.invoke(topTouched)
                    settleSnap(1)
                    MethodTracer.o(34704)
                }, 100L)
                MethodTracer.o(34703)
            }
        })
        // Keeps up to five off-screen large holders cached with their bindings.
        topRecyclerView?.setItemViewCacheSize(5)
        topSnapHelper = PagerSnapHelper()
        topSnapHelper?.attachToRecyclerView(topRecyclerView)
        MethodTracer.o(34717)
    }

    private fun initBottomLayout() {
        MethodTracer.i(34718)
        bottomRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        bottomRecyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                MethodTracer.i(34712)
                bottomRecyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                bottomCenterX = (bottomRecyclerView?.width ?: 0) / 2
                // Example: with 3 px per dp, a 75 dp item is 225 px. A width of 1080 px gives
                // 1080/225+1 = 5 visible, so the side count is 2.
                val bottomItemWidth = SpiderUiUtil.dpToPxInt(75)
                val bottomVisibleCount = (bottomRecyclerView?.width ?: 0) / bottomItemWidth + 1
                bottomSideCount = bottomVisibleCount / 2
                initBottomList()
                // Same forced settle as the top list, but after 500 ms instead of 100 ms.
                bottomRecyclerView?.postDelayed({
                    MethodTracer.i(34713)
                    bottomTouched = true
                    onDragStateCallback?.invoke(bottomTouched)
                    settleSnap(2)
                    MethodTracer.o(34713)
                }, 500L)
                MethodTracer.o(34712)
            }
        })
        circleViewMode = ElfCarouselItemEffect()
        circleViewMode?.let { bottomRecyclerView?.setViewMode(it) }
        
        val animSwitch = true
        bottomRecyclerView?.setNeedCenterForce(animSwitch)
        
        bottomSnapHelper = PagerSnapHelper()
        bottomSnapHelper?.attachToRecyclerView(bottomRecyclerView)
        MethodTracer.o(34718)
    }

    private fun initTopList() {
        MethodTracer.i(34719)
        topAdapter = AccompanyElfMainTopSemicircleAdapter()
        topAdapter?.setDataList(elfDataList)
        // The adapter callback moves both lists to the given position. Each call is clamped, and
        // it is ignored if that item is not laid out in that list.
        topAdapter?.setCallback {
            MethodTracer.i(34698)
            smoothScrollTo(it, 1)
            smoothScrollTo(it, 2)
            MethodTracer.o(34698)
        }
        topAdapter?.setRecyclerView(topRecyclerView)
        topRecyclerView?.adapter = topAdapter
        
        topRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                MethodTracer.i(34700)
                super.onScrollStateChanged(recyclerView, newState)
                
                // Read on every state change. Without a snap child the listener returns before any
                // idle handling.
                val snapView = topSnapHelper?.findSnapView(recyclerView.layoutManager)
                val selectedPosition =
                    snapView?.let { recyclerView.getChildAdapterPosition(it) } ?: -1
                if (selectedPosition < 0) {
                    MethodTracer.o(34700)
                    return
                }

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A top drag that moved the tiny list ends here. The top adapter selects the
                    // snapped item, the tiny list is aligned to the same adapter position 50 ms
                    // later, and both flags reset.
                    if (userDragging && topTouched) {
                        topAdapter?.selectPosition(selectedPosition)
                        val bottomPosition = selectedPosition
                        bottomRecyclerView?.postDelayed({
                            MethodTracer.i(34702)
                            smoothScrollTo(bottomPosition, 2)
                            MethodTracer.o(34702)
                        }, 50L)
                        userDragging = false
                        topTouched = false
                    }
                }
                
                // On every idle, including after programmatic scrolls, the snapped position is
                // stored, the large effects are rebound with the stored skin, and the position is
                // reported.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    topInitialPosition = selectedPosition
                    refresh()
                    onPositionCallback?.invoke(selectedPosition)
                }
                MethodTracer.o(34700)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                MethodTracer.i(34701)
                super.onScrolled(recyclerView, dx, dy)

                // Children are invalidated on each scroll so their drawing is redone for the new
                // offsets.
                notifyCenterChange(recyclerView)
                for (i in 0 until recyclerView.childCount) {
                    recyclerView.getChildAt(i).invalidate()
                }
                
                // Drag the small list along at a reduced rate
                if (topTouched && recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: dx 100 moves the tiny list 38 px. toInt truncates, so dx 2 gives
                    // 0.76 and moves it 0 px.
                    bottomRecyclerView?.scrollBy((dx * 0.38).toInt(), dy)
                    // Records that a linked drag happened; the idle handler needs this to align
                    // the tiny list.
                    userDragging = true
                }

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val firstVisible = layoutManager?.findFirstVisibleItemPosition() ?: -1
                val lastVisible = layoutManager?.findLastVisibleItemPosition() ?: -1
                val recyclerCenter = recyclerView.width / 2f

                // Each visible position is passed, together with the list center, to
                // updateItemScale.
                if (firstVisible >= 0 || lastVisible >= 0) {
                    for (position in firstVisible..lastVisible) {
                        AccompanyElfMainUtil.updateItemScale(layoutManager, position, recyclerCenter)
                    }
                }
                MethodTracer.o(34701)
            }
        })
        
        // Any touch marks the top list as touched. An ACTION_DOWN that arrives while a linked drag
        // is still flagged is consumed by returning true, so the list does not handle it. Other
        // events fall through to normal scrolling.
        topRecyclerView?.setOnTouchListener { _, event ->
            MethodTracer.i(34732)
            topTouched = true
            if (event.action == MotionEvent.ACTION_DOWN && userDragging) {
                MethodTracer.o(34732)
                return@setOnTouchListener true
            }
            onDragStateCallback?.invoke(topTouched)
            MethodTracer.o(34732)
            false
        }
        MethodTracer.o(34719)
    }

    private fun initBottomList() {
        MethodTracer.i(34721)
        bottomAdapter = AccompanyElfMainBottomSemicircleAdapter()
        bottomAdapter?.setDataList(elfDataList)
        // Callback for a tiny-list position: the large list is moved first, then the tiny list.
        bottomAdapter?.setCallback { targetPosition ->
            MethodTracer.i(34705)
            bottomRecyclerView?.let { recyclerView ->
                val snapView = bottomSnapHelper?.findSnapView(recyclerView.layoutManager)
                val currentPosition =
                    snapView?.let { recyclerView.getChildAdapterPosition(it) } ?: -1
                
                // Far jumps go through a neighbouring item first
                if (abs(currentPosition - targetPosition) >= 2) {
                    // Example: snapped at 50002 with target 50005, the large list scrolls to 50004
                    // and then to 50005 after 200 ms. Without a snap child the current position is
                    // -1, so any target of 1 or more takes this path.
                    val midPosition = if(targetPosition > currentPosition){
                        targetPosition - 1
                    } else {
                        targetPosition + 1
                    }
                    smoothScrollTo(midPosition, 1)
                    postDelayed({
                        MethodTracer.i(34706)
                        smoothScrollTo(targetPosition, 1)
                        MethodTracer.o(34706)
                    }, 200L)
                } else {
                    smoothScrollTo(targetPosition, 1)
                }
                // The tiny list is scrolled immediately, alongside the large list's steps.
                smoothScrollTo(targetPosition, 2)
            }
            MethodTracer.o(34705)
        }
        bottomAdapter?.setRecyclerView(bottomRecyclerView)
        bottomRecyclerView?.adapter = bottomAdapter
        
        bottomRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                MethodTracer.i(34708)
                super.onScrollStateChanged(recyclerView, newState)
                val snapView = bottomSnapHelper?.findSnapView(recyclerView.layoutManager)
                val selectedPosition = snapView?.let { recyclerView.getChildAdapterPosition(it) } ?: -1
                if (selectedPosition < 0) {
                    MethodTracer.o(34708)
                    return
                }

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A tiny-list drag that moved the large list ends here. The large list is
                    // aligned to the same position after 50 ms, and both flags reset.
                    if (userDragging && bottomTouched) {
                        recyclerView.postDelayed({
                            MethodTracer.i(34710)
                            smoothScrollTo(selectedPosition, 1)
                            MethodTracer.o(34710)
                        }, 50L)
                        userDragging = false
                        bottomTouched = false
                    }
                }

                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    // Every idle selects and reports the snapped position, even after a
                    // programmatic scroll.
                    bottomAdapter?.selectPosition(selectedPosition)
                    onPositionCallback?.invoke(selectedPosition)
                    bottomInitialPosition = selectedPosition
                    // After 300 ms the snap child is looked up again. If it is a tiny holder, its
                    // background is shown and it becomes the adapter's selected holder;
                    // smoothScrollTo(…, 2) ends with the same step.
                    postDelayed({
                        MethodTracer.i(34711)
                        val snapView = bottomSnapHelper?.findSnapView(recyclerView.layoutManager)
                        snapView?.let {
                            val holder = recyclerView.getChildViewHolder(it)
                            if (holder is AccompanyElfMainBaseSemicircleAdapter.TinySemicircleViewHolder) {
                                holder.bgView?.setVisible()
                                if(bottomAdapter is AccompanyElfMainBottomSemicircleAdapter){
                                    (bottomAdapter as AccompanyElfMainBottomSemicircleAdapter).setSelectedHolder(
                                        holder
                                    )
                                }
                            }
                        }
                        MethodTracer.o(34711)
                    }, 300)
                }
                MethodTracer.o(34708)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                MethodTracer.i(34709)
                super.onScrolled(recyclerView, dx, dy)
                // Drag the large list along at an increased rate
                if (bottomTouched && recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: dx 40 moves the large list 100 px.
                    topRecyclerView?.scrollBy((dx * 2.5).toInt(), dy)
                    userDragging = true
                }
                // Every scroll, linked or not, hides the selected background; the idle handler
                // shows it again 300 ms after settling.
                if(bottomAdapter is AccompanyElfMainBottomSemicircleAdapter){
                    (bottomAdapter as AccompanyElfMainBottomSemicircleAdapter).hideSelectedBackground()
                }
                MethodTracer.o(34709)
            }
        })
        // Unlike the top listener, this one never consumes events and reports the touched state on
        // every event.
        bottomRecyclerView?.setOnTouchListener { _, event ->
            MethodTracer.i(34733)
            bottomTouched = true
            onDragStateCallback?.invoke(bottomTouched)
            MethodTracer.o(34733)
            false
        }
        MethodTracer.o(34721)
    }

    // ========== 动画播放相关 ==========
    private fun playLargeEffect(view: HYEffectView, url: String) {
        // A new EffectState is built for the url on each call. A DisplayConfig carrying the
        // memory-cache effect key is attached as its callback, and the repeat count is cleared
        // before playback.
        MethodTracer.i(34728)
        val effectState = EffectState(url)
        val config = DisplayConfig().apply {
            shown = true
            text = AccompanyMiddlewareEffectMemoryCacheManager.get().elfEffectKey
        }
        effectState.callback = config
        effectState.clearRepeatCount()
        view.playAnim(effectState)
        MethodTracer.o(34728)
    }

    // ========== 位置调整相关 ==========
    private fun settleSnap(type: Int) {
        // Type 1 is the large list and 2 the tiny list; any other value is ignored.
        MethodTracer.i(34723)
        val recyclerView: RecyclerView?
        val isTouched: Boolean
        when (type) {
            1 -> {
                recyclerView = topRecyclerView
                isTouched = topTouched
            }
            2 -> {
                recyclerView = bottomRecyclerView
                isTouched = bottomTouched
            }
            else -> {
                MethodTracer.o(34723)
                return
            }
        }

        val layoutManager = recyclerView?.layoutManager as LinearLayoutManager?
        val firstVisible = layoutManager?.findFirstVisibleItemPosition() ?: -1
        val lastVisible = layoutManager?.findLastVisibleItemPosition() ?: -1
        if (firstVisible < 0 || lastVisible < 0) {
            MethodTracer.o(34723)
            return
        }
        // Only a list flagged as touched is settled. The flag is cleared and false is reported
        // before scrolling, so a second settle without a new touch does nothing.
        if (isTouched) {
            if (type == 1) {
                topTouched = false
                onDragStateCallback?.invoke(false)
            } else {
                bottomTouched = false
                onDragStateCallback?.invoke(false)
            }

            // Example: first 50001 and last 50004 give mid 50002, so candidates 50001 to 50003 are
            // measured.
            val mid = firstVisible + (lastVisible - firstVisible) / 2
            var targetPosition = mid
            if (type == 1) {
                topPositionDistances.clear()
            } else {
                bottomPositionDistances.clear()
            }
            // At position 0 the middle item is used directly, without checking its neighbours.
            if (targetPosition != 0) {
                // Pick the item closest to the center among the middle one and its neighbours
                val prevPosition = mid - 1
                for (index in prevPosition..mid+1) {
                    // Positions without a laid-out view are skipped, so fewer than three
                    // candidates may be compared.
                    val child = recyclerView?.layoutManager?.findViewByPosition(index) ?: continue
                    val childCenter = child.left + child.width / 2
                    if (type == 1) {
                        topPositionDistances.add(
                            AccompanyElfMainUtil.ItemHeight(
                                index,
                                abs(topCenterX - childCenter)
                            )
                        )
                    } else {
                        bottomPositionDistances.add(
                            AccompanyElfMainUtil.ItemHeight(
                                index,
                                abs(bottomCenterX - childCenter)
                            )
                        )
                    }
                }
                if (type == 1) {
                    // The top field of the entry returned by findMinHeightItem is used as the
                    // target position.
                    targetPosition = AccompanyElfMainUtil.findMinHeightItem(topPositionDistances).top
                } else {
                    targetPosition = AccompanyElfMainUtil.findMinHeightItem(bottomPositionDistances).top
                }
            }
            // smoothScrollTo clamps the target and ignores it if its view is not attached.
            smoothScrollTo(targetPosition, type)
        }
        MethodTracer.o(34723)
    }

    private fun smoothScrollTo(position: Int, type: Int) {
        MethodTracer.i(34722)
        val targetCenterX: Int
        val targetPosition: Int
        val targetLayoutManager: LinearLayoutManager?

        when (type) {
            1 -> {
                // Clamped to [sideCount, itemCount - sideCount - 1]. With a side count of 1 and
                // 100 items, 0 becomes 1 and 99 becomes 98. With no adapter, itemCount is 0, the
                // bound is negative, no view is found and nothing scrolls.
                targetPosition = max(position, topSideCount).coerceAtMost((topAdapter?.itemCount ?: 0) - topSideCount - 1)
                targetCenterX = topCenterX
                targetLayoutManager = topRecyclerView?.layoutManager as LinearLayoutManager?
            }
            2 -> {
                targetPosition = max(position, bottomSideCount).coerceAtMost((bottomAdapter?.itemCount ?: 0) - bottomSideCount - 1)
                targetCenterX = bottomCenterX
                targetLayoutManager = bottomRecyclerView!!.layoutManager as LinearLayoutManager?
            }
            else -> {
                MethodTracer.o(34722)
                return
            }
        }

        if (targetLayoutManager == null) {
            MethodTracer.o(34722)
            return
        }
        
        // Only views that are currently laid out can be targeted; an off-screen position returns
        // here without scrolling. Far jumps from the tiny-list callback therefore step through a
        // neighbour first.
        val view = targetLayoutManager.findViewByPosition(targetPosition)
        if (view == null) {
            MethodTracer.o(34722)
            return
        }
        
        val measuredWidth = view.width
        val viewLeft = view.left
        // Offset from the list's center to the item's center. Example: left 600, width 540 and
        // center 540 give 600 - 540 + 270 = 330 px to the right.
        val scrollDistance = (viewLeft - targetCenterX) + measuredWidth / 2

        if (type == 1) {
            topRecyclerView?.smoothScrollBy(scrollDistance, 0, scrollInterpolator)
            // The clamped position is selected, not the requested one.
            topAdapter?.selectPosition(targetPosition)
            onDragStateCallback?.invoke(topTouched)
        } else {
            bottomRecyclerView?.let {
                it.smoothScrollBy(scrollDistance, 0, scrollInterpolator)
                bottomAdapter?.selectPosition(targetPosition)
                // After 300 ms the snapped tiny holder has its background shown and becomes the
                // adapter's selected holder, and then the drag state is reported.
                postDelayed({
                    MethodTracer.i(34734)
                    val snapView = bottomSnapHelper?.findSnapView(it.layoutManager)
                    snapView?.let { view ->
                        val holder = it.getChildViewHolder(view)
                        if (holder is AccompanyElfMainBaseSemicircleAdapter.TinySemicircleViewHolder) {
                            holder.bgView?.setVisible()
                            if(bottomAdapter is AccompanyElfMainBottomSemicircleAdapter){
                                (bottomAdapter as AccompanyElfMainBottomSemicircleAdapter).setSelectedHolder(
                                    holder
                                )
                            }
                        }
                    }
                    onDragStateCallback?.invoke(bottomTouched)
                    MethodTracer.o(34734)
                }, 300)
            }
        }
        MethodTracer.o(34722)
    }

    // ========== ViewHolder绑定相关 ==========
    private fun bindHolder(viewHolder: RecyclerView.ViewHolder, skinIndex: Int, position: Int, forcePlay: Boolean) {
        // Only large holders are bound; tiny holders pass through unchanged.
        MethodTracer.i(34726)
        if (viewHolder is AccompanyElfMainBaseSemicircleAdapter.LargeSemicircleViewHolder) {
            if (elfDataList.isEmpty()) {
                MethodTracer.o(34726)
                return
            }
            viewHolder.effectView?.let {
                setVisible()
                // Skip when the same skin is already playing, unless forced
                if (viewHolder.selected && !forcePlay) {
                    if(viewHolder.playingSkinIndex == skinIndex){
                        // return@let leaves only the let block, so the trace exit below still
                        // runs.
                        return@let
                    }
                }
                // The data item is position % 5: for example, position 50003 reads elfDataList[3].
                // The skin entry is cast to AccompanyElfMainSkinInfoBizModel to get its effect
                // URL.
                playLargeEffect(
                    it,
                    (elfDataList[position % 5].skinList[skinIndex] as AccompanyElfMainSkinInfoBizModel).effectResourceUrl
                )
                // Recording the skin and the selected state lets the next non-forced refresh skip
                // this holder for the same skin.
                viewHolder.playingSkinIndex = skinIndex
                viewHolder.selected = true
            }
        }
        MethodTracer.o(34726)
    }

    private fun notifyCenterChange(recyclerView: RecyclerView) {
        MethodTracer.i(34720)
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // Middle of the visible range: first 50002 and last 50004 give 50003.
        val centerPos = (firstVisible + lastVisible) / 2
        val view = layoutManager.findViewByPosition(centerPos)
        view?.let {
            val halfWidth = recyclerView.width / 2
            val distance = abs((halfWidth - (it.left + it.right) / 2).toFloat())
            // The ratio is 1 at the exact center and falls linearly with distance. Example: width
            // 1080 and an item spanning 300 to 840 give center 570, distance 30 and ratio 1 -
            // 30/540 ≈ 0.94.
            animInfoCallback?.invoke(centerPos, 1 - distance / halfWidth)
        }
        MethodTracer.o(34720)
    }

    override fun onDetachedFromWindow() {
        MethodTracer.i(34730)
        super.onDetachedFromWindow()
        // Removes the skin entry that setSkinIndex stored under this instance's hashCode().
        AccompanyElfMainDataManager.get().removeValue(hashCode())
        MethodTracer.o(34730)
    }

    fun setSkinIndex(skinIndex: Int) {
        MethodTracer.i(34715)
        // Stores the index under hashCode() so later default refresh() calls read it, then forces
        // a replay even on holders already showing that skin.
        AccompanyElfMainDataManager.get().putValue(hashCode(), skinIndex)
        refresh(skinIndex, true)
        MethodTracer.o(34715)
    }

    companion object
}
