/*
 * Shows one module page of player cards as a two-column grid, with a fading header, a gender
 * filter and auto-play of one video card. It opens with either a full PlayerDynamicModuleInfo or
 * only a page id. onPreInit reads the intent, and onMounted sets up the title bar, pull-to-refresh
 * and listeners, then calls autoRefresh, which reaches requestUnitPlayerCardList(true). When
 * started with info, the header and grid are built in onMounted; when started with a page id, they
 * are built in the first request callback, once info arrives. Card results come through the view
 * model LiveData observed in onBindLiveData, which replaces or appends adapter data, while scroll
 * listeners and an EventBus event drive header alpha, holder visibility and video playback.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.activitys

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.base.common.utils.ListUtils
import com.zentezo.base.common.utils.StatusBarHelper
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.zentezo.base.image.loader.ImageLoader
import com.zentezo.component.common.app.exit.AppExitHelper
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.zentezo.hy.basic.ui.widget.FontTextView
import com.zentezo.hy.basic.ui.widget.IconFontTextView
import com.zentezo.hy.common.mvvm.view.VmBaseActivity
import com.zalnera.common.widget.item.providers.PPBannerProvider
import com.zentezo.zalnera.socialbusiness.kotlin.player.events.ViewHolderVisibleEvent
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerDynamicModuleInfo
import com.zentezo.zalnera.socialbusiness.kotlin.player.mvvm.viewmodel.PlayerListCardViewModel
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.PlayerGenderHelper
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.providers.PlayUserGeneralDynamicProvider
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.providers.PlayerUserCardAdProvider
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.providers.SquareNormalGrapPlayerDynamicProvider
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.providers.holders.PlayUserGeneralDynamicHolder
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.dialogs.SexSelectDialog
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets.FindPlayerHeaderView
import com.platform.core.report.social.player.unit.PlayerUnitReporter
import app.common.ResourceStrings as ResourceStringHelper
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dorvinia.cylavik.socialbusiness.R
import kotlin.math.roundToInt
import kotlin.random.Random
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Activity backed by PlayerListCardViewModel; all list state lives in the fields below and is
 * rebuilt only on refresh results.
 */
class FindPlayerUnitActivity : VmBaseActivity<PlayerListCardViewModel>() {

    /**
     * Null until initRecycleView runs; the LiveData observer drops results while it is still null.
     */
    private var lzMultipleItemAdapter: LzMultipleItemAdapter<ItemBean>? = null
    /**
     * Inflated once, on the first refresh that leaves the adapter empty; because it stays
     * non-null, setEmptyView never inflates a second one.
     */
    private var mEmptyView: View? = null
    /**
     * Running sum of vertical scroll in pixels since the listener was attached, used for the
     * header fade; nothing in this class resets it on refresh.
     */
    private var distanceY: Double = 0.0
    /**
     * Intent extra passed on to the providers, the header cards and PlayerUnitReporter.
     */
    private var source: Int = 0
    /**
     * Set by the first request callback in the page-id path, so info, header and grid are set up
     * only once.
     */
    private var hadLoadData: Boolean = false
    /**
     * True when started through startWithPageId; the grid and header then wait for the first
     * request callback.
     */
    private var isFromPageId: Boolean = false
    private var mgvLayoutManager: GridLayoutManager? = null
    private var ppBannerProvider: PPBannerProvider? = null
    private var playerGeneralProvider: PlayUserGeneralDynamicProvider? = null
    /**
     * Starts from the intent extra and is overwritten by info.id whenever module info is known.
     */
    private var pageId: Long = 0
    /**
     * Filter passed to every card request; setSexTipText treats -1 as all, 1 as woman and 0 as
     * man.
     */
    private var gender: Int = 0
    /**
     * Created in onMounted before any listener or updateHeader call reads it; using it earlier
     * throws.
     */
    private lateinit var headerView: FindPlayerHeaderView
    private var info: PlayerDynamicModuleInfo? = null
    /**
     * Copied from extInfo.itemLayout; the default 2 picks page-show report type 2 and allows the
     * EventBus auto-play.
     */
    private var itemLayout: Int = 2
    /**
     * One-shot flag for the event-driven auto-play, set back to true on each refresh result.
     */
    private var isFirstTime: Boolean = true

    companion object {

        /**
         * Marks the launch as not from a page id, so onPreInit takes the layout and page id from
         * info, which it reads back with getSerializableExtra.
         */
        fun startWithInfo(
            context: Context,
            info: PlayerDynamicModuleInfo,
            source: Int
        ) {
            MethodTracer.enter(115629)
            val bundle = Intent()
            bundle.putExtra("player_dynamic_module_info", info)
            bundle.putExtra("fromPageId", false)
            bundle.putExtra("source", source)
            bundle.setClass(context, FindPlayerUnitActivity::class.java)
            context.startActivity(bundle)
            MethodTracer.exit(115629)
        }

        /**
         * Passes only the page id; module info then comes from the first card request callback.
         */
        fun startWithPageId(context: Context, pageId: Long, source: Int) {
            MethodTracer.enter(115630)
            val bundle = Intent()
            bundle.putExtra("pageId", pageId)
            bundle.putExtra("fromPageId", true)
            bundle.putExtra("source", source)
            bundle.setClass(context, FindPlayerUnitActivity::class.java)
            context.startActivity(bundle)
            MethodTracer.exit(115630)
        }

    }

    override fun bindViewModel(): Class<PlayerListCardViewModel> {
        return PlayerListCardViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.social_activity_find_player_unit
    }

    /**
     * Wires three view model streams: card pages, header user cards and a refresh-finished signal.
     */
    override fun onBindLiveData() {
        MethodTracer.enter(117249)
        super.onBindLiveData()

        // Each result carries isLastPage, isRefresh and data; if any of them is null, or the
        // adapter is not built yet, the result is ignored.
        viewModel?.onGetCardsLiveDataResult?.observe(this@FindPlayerUnitActivity, Observer {
            MethodTracer.enter(117265)
            val isNoLoadMore = it?.isLastPage
            val isRefresh = it?.isRefresh
            val carItemList = it?.data
            if (isNoLoadMore != null && isRefresh != null && carItemList != null && lzMultipleItemAdapter != null) {
                // A refresh resets both providers and the auto-play flag, replaces all data, and
                // enables load-more only when this is not the last page; it then stops the spinner
                // and may add the empty view.
                if (isRefresh) {
                    ppBannerProvider?.reset()
                    playerGeneralProvider?.reset()
                    isFirstTime = true
                    lzMultipleItemAdapter?.setNewData(carItemList)
                    lzMultipleItemAdapter?.setEnableLoadMore(!isNoLoadMore)
                    lzMultipleItemAdapter?.loadMoreComplete()
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    setEmptyView()
                } else {
                    // A later page is appended; load-more stays enabled until a page reports
                    // isLastPage.
                    lzMultipleItemAdapter?.setEnableLoadMore(!isNoLoadMore)
                    lzMultipleItemAdapter?.addData(carItemList)
                    lzMultipleItemAdapter?.loadMoreComplete()
                }
            }
            MethodTracer.exit(117265)
        })
        viewModel?.onGetCPlayerUserCardList?.observe(this, Observer {
            MethodTracer.enter(117266)
            it?.let {
                // Header cards are refreshed separately from the grid and tagged with the launch
                // source.
                headerView.setUserCards(it.data, source)
            }
            MethodTracer.exit(117266)
        })
        // Any non-null value stops the pull-to-refresh spinner, whether or not a card result has
        // arrived.
        viewModel?.onPlayerDynamicFinish?.observe(this@FindPlayerUnitActivity, Observer {
            MethodTracer.enter(117267)
            if (null != it) {
                val refresh = findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                refresh?.finishRefresh()
            }
            MethodTracer.exit(117267)
        })
        MethodTracer.exit(117249)
    }

    /**
     * Order matters here: gender and EventBus first, then the title bar, header view, refresh
     * layout and listeners, and autoRefresh last so the first request finds them ready.
     */
    override fun onMounted() {
        MethodTracer.enter(117250)
        super.onMounted()
        gender = PlayerGenderHelper.getGender(this)
        // The check avoids the exception EventBus throws when the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        // Looked up through the system dimen; it stays 0 if the resource is missing or the lookup
        // throws.
        var statusBarHeight: Int = 0
        try {
            val resourceId =
                resources.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId);
            }
        } catch (e: Exception) {

        }
        val height = findViewById<RelativeLayout>(R.id.ppTabsTitle).layoutParams as ViewGroup.MarginLayoutParams
        // onPreInit makes the status bar translucent, so the title bar is pushed below it by the
        // status bar height.
        height.topMargin += statusBarHeight
        findViewById<IconFontTextView>(R.id.header_back_btn).setOnClickListener {
            MethodTracer.enter(117268)
            finish()
            MethodTracer.exit(117268)
        }
        setSexTipText(gender)
        headerView = FindPlayerHeaderView(this)

        initRefresh()
        // With info already in hand the grid is built now; the page-id path builds it in
        // requestUnitPlayerCardList once info has loaded.
        if (!isFromPageId) {
            updateHeader()
            initRecycleView()
        }
        initListener()
        // autoRefresh fires the refresh listener set in initRefresh, which requests the first page
        // with isRefresh true.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        MethodTracer.exit(117250)
    }

    /**
     * Adapter position of the first two-column item seen by getItemOffsets, or -1 before any;
     * columns are counted from it and it is never reset.
     */
    private var userCardPos = -1

    /**
     * Scroll fade for the header and the gender picker; attached in both launch paths, even before
     * the grid exists.
     */
    private fun initListener() {
        MethodTracer.enter(117256)
        findViewById<RecyclerView>(R.id.recyclerview).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                MethodTracer.enter(117237)
                super.onScrolled(recyclerView, dx, dy)
                // Example: with a 300 px header and distanceY 150, ratio is (300 - 150) / 300 =
                // 0.5; once distanceY passes the height no update is made, so alpha keeps its last
                // value.
                distanceY += dy
                if (distanceY <= headerView.height) {
                    val ratio =
                        if (headerView.height > 0) ((headerView.height - distanceY) / headerView.height
                            .toDouble()).toFloat() else 1f
                    // Clamping keeps alpha in 0..1; a negative distanceY would otherwise give a
                    // ratio above 1.
                    val ratioCoerced = ratio.coerceAtLeast(0f).coerceAtMost(1f)
                    headerView.setChildAlpha(ratioCoerced)
                }
                MethodTracer.exit(117237)
            }
        })
        findViewById<LinearLayout>(R.id.homeSex).setOnClickListener {
            MethodTracer.enter(117271)
            val selectSexDialog = SexSelectDialog(this)
            // A chosen gender replaces the filter, updates the label and reloads from the first
            // page through autoRefresh.
            selectSexDialog.show(it, gender) { selectedGender ->
                gender = selectedGender
                setSexTipText(selectedGender)
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            }
            MethodTracer.exit(117271)
        }
        MethodTracer.exit(117256)
    }

    /**
     * Builds the providers for the current itemLayout, attaches the header, paging, grid spans,
     * item spacing and visibility listeners; each launch path calls it only once.
     */
    private fun initRecycleView() {
        MethodTracer.enter(117253)
        // Layouts 1 and 3 get the banner and SquareNormalGrapPlayerDynamicProvider but no
        // playerGeneralProvider, so autoPlayVideo finds no playable items for them.
        if (info?.extInfo?.itemLayout == 1) {
            ppBannerProvider = PPBannerProvider(
                PPBannerProvider.Config.create().setStyle(
                    PPBannerProvider.defaultStyle()
                )
            )
            lzMultipleItemAdapter = LzMultipleItemAdapter(
                findViewById<RecyclerView>(R.id.recyclerview),
                *arrayOf(
                    ppBannerProvider as ItemProvider<ItemBean>,
                    SquareNormalGrapPlayerDynamicProvider(
                        itemLayout,
                        pageId,
                        source,
                        info?.entranceIcon ?: ""
                    ) as ItemProvider<ItemBean>
                )
            )
        } else if (info?.extInfo?.itemLayout == 3) {
            ppBannerProvider = PPBannerProvider(
                PPBannerProvider.Config.create().setStyle(
                    PPBannerProvider.defaultStyle()
                )
            )
            lzMultipleItemAdapter = LzMultipleItemAdapter(
                findViewById<RecyclerView>(R.id.recyclerview),
                *arrayOf(
                    ppBannerProvider as ItemProvider<ItemBean>,
                    SquareNormalGrapPlayerDynamicProvider(
                        itemLayout,
                        pageId,
                        source,
                        info?.entranceIcon ?: ""
                    ) as ItemProvider<ItemBean>
                )
            )
        } else {
            // Any other layout, including the default 2, also gets the general dynamic provider
            // that autoPlayVideo and onStop use, plus a card ad provider.
            ppBannerProvider = PPBannerProvider(
                PPBannerProvider.Config.create().setStyle(
                    PPBannerProvider.defaultStyle()
                )
            )
            playerGeneralProvider = PlayUserGeneralDynamicProvider(pageId, 1, source)
            lzMultipleItemAdapter = LzMultipleItemAdapter(
                findViewById<RecyclerView>(R.id.recyclerview),
                *arrayOf(
                    ppBannerProvider as ItemProvider<ItemBean>,
                    playerGeneralProvider as ItemProvider<ItemBean>,
                    PlayerUserCardAdProvider(
                        "",
                        0
                    ) as ItemProvider<ItemBean>
                )
            )
        }
        lzMultipleItemAdapter?.let {
            // Load-more stays off until the first refresh result enables it; each trigger requests
            // the next page with isRefresh false.
            it.addHeaderView(headerView)
            it.setOnLoadMoreListener({
                MethodTracer.enter(117270)
                requestUnitPlayerCardList(false)
                MethodTracer.exit(117270)
            }, findViewById<RecyclerView>(R.id.recyclerview))
            it.setEnableLoadMore(false)
        }
        findViewById<RecyclerView>(R.id.recyclerview).adapter = lzMultipleItemAdapter
        // Two spans per row; spanSizeLookup decides which items take one span or both.
        mgvLayoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        mgvLayoutManager?.let {
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Card and banner items take both spans, general dynamic and popular card items
                // take one, and any other view type takes both.
                override fun getSpanSize(position: Int): Int {
                    MethodTracer.enter(115049)
                    val item = lzMultipleItemAdapter!!.getItemViewType(position)
                    val isCardOrBanner = item == R.layout.social_view_play_user_card_dynamic
                        || item == R.layout.social_view_player_banner
                    val isNormal = item == R.layout.social_view_play_user_general_dynamic
                        || item == R.layout.social_view_popular_card
                    val i = if (isCardOrBanner || !isNormal) 2 else 1
                    MethodTracer.exit(115049)
                    return i
                }
            }
        }
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = mgvLayoutManager
        findViewById<RecyclerView>(R.id.recyclerview).addItemDecoration(object :
            RecyclerView.ItemDecoration() {
            private val paint = Paint().apply {
                isAntiAlias = true
                color = ResourceStringHelper.getColor(R.color.color_f5f5f5)
            }
            private val rect = Rect()

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                MethodTracer.enter(117099)
                super.getItemOffsets(outRect, view, parent, state)
                val adapterPosition = parent.getChildAdapterPosition(view)
                val itemType =
                    lzMultipleItemAdapter!!.getItemViewType(
                        adapterPosition
                    )

                // Two-column items alternate columns counted from userCardPos: even offsets go
                // left with 16 dp outside and 6 dp inside, odd offsets go right. Example:
                // userCardPos 3 and position 4 give n = 1, so 6 dp left and 16 dp right.
                if (itemType == R.layout.social_view_play_user_general_dynamic || itemType == R.layout.social_view_popular_card) {
                    if (userCardPos == -1) userCardPos = adapterPosition
                    val n = adapterPosition - userCardPos

                    if (n % 2 == 0) {
                        outRect.left = (resources.displayMetrics.density * 16).roundToInt()
                        outRect.right = (resources.displayMetrics.density * 6).roundToInt()
                    } else {
                        outRect.left = (resources.displayMetrics.density * 6).roundToInt()
                        outRect.right = (resources.displayMetrics.density * 16).roundToInt()
                    }
                } else if (itemType == 273) {
                    outRect.left = (resources.displayMetrics.density * 0).roundToInt()
                    outRect.right = (resources.displayMetrics.density * 0).roundToInt()
                } else {
                    // All other full-width items get 16 dp on both sides.
                    outRect.left = (resources.displayMetrics.density * 16).roundToInt()
                    outRect.right = (resources.displayMetrics.density * 16).roundToInt()
                }
                // Every item gets 12 dp below it and none above.
                outRect.top = (resources.displayMetrics.density * 0).roundToInt()
                outRect.bottom = (resources.displayMetrics.density * 12).roundToInt()
                MethodTracer.exit(117099)
            }

            // Paints the list background under the items before they draw; only the first child
            // whose id is one of the listed content ids is used.
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                MethodTracer.enter(117098)
                super.onDraw(c, parent, state)
                val childCount = parent.childCount
                if (childCount > 0) {
                    // Fill from the first content item down to the bottom with the list background color
                    for (i in 0 until childCount) {
                        val childAt = parent.getChildAt(i)
                        if (childAt != null) {
                            when (childAt.id) {
                                R.id.bannerview, R.id.ll_user_card_dynamic, R.id.fl_user_general_dynamic, R.id.fl_popular_card -> {
                                    // Starting 12 dp above that child, the same as the bottom
                                    // offset, also fills the gap left by the item above it.
                                    rect[parent.left, childAt.top - (childAt.resources.displayMetrics.density * 12).roundToInt(), parent.right] =
                                        parent.bottom
                                    c.drawRect(rect, paint)
                                    break
                                }
                            }
                        }
                    }
                }
                MethodTracer.exit(117098)
            }
        })
        // Tells each DevViewHolder whether it is on screen, and starts a video when scrolling
        // stops.
        findViewById<RecyclerView>(R.id.recyclerview).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                MethodTracer.enter(114735)
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager: GridLayoutManager? = mgvLayoutManager
                if (layoutManager != null) {
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    val childCount = recyclerView.childCount
                    if (childCount > 0) {
                        for (i in 0 until childCount) {
                            val viewHolder =
                                recyclerView.getChildViewHolder(recyclerView.getChildAt(i))
                            if (viewHolder is DevViewHolder
                            ) {
                                // A holder inside the layout manager's visible range still gets
                                // onInvisible unless DensityUtils.isViewVisible accepts its item
                                // view with 1f; holders outside the range always get onInvisible.
                                if (firstVisibleItemPosition <= viewHolder.adapterPosition && viewHolder.adapterPosition <= lastVisibleItemPosition) {
                                    if (DensityUtils.isViewVisible(
                                            viewHolder.itemView,
                                            1f
                                        )
                                    ) {
                                        viewHolder.onVisible()
                                    } else {
                                        viewHolder.onInvisible()
                                    }
                                } else {
                                    viewHolder.onInvisible()
                                }
                            }
                        }
                    }
                }
                MethodTracer.exit(114735)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                MethodTracer.enter(114736)
                super.onScrollStateChanged(recyclerView, newState)
                recyclerView.canScrollVertically(-1)
                // Auto-play is attempted only once the list comes to rest, not on every scroll
                // step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlayVideo(recyclerView)
                }
                MethodTracer.exit(114736)
            }
        })
        MethodTracer.exit(117253)
    }

    /**
     * Requests a page for the current pageId and gender; the callback receives module info, which
     * matters only in the page-id path.
     */
    private fun requestUnitPlayerCardList(isRefresh: Boolean) {
        MethodTracer.enter(117254)
        viewModel?.requestUnitPlayerCardList(isRefresh, pageId, gender) {
            MethodTracer.enter(115858)
            // First callback in the page-id path: take info, its itemLayout and id, then apply the
            // status bar, header and grid. If the callback passes null, the grid is built with the
            // defaults and, since hadLoadData is already true, it is not built again.
            if (isFromPageId && hadLoadData.not()) {
                hadLoadData = true
                it?.let { _it ->
                    info = _it
                    _it.extInfo?.let { ext -> itemLayout = ext.itemLayout }
                    pageId = info!!.id
                }
                setStatusBarColor()
                updateHeader()
                initRecycleView()
            }
            MethodTracer.exit(115858)
        }
        MethodTracer.exit(117254)
    }

    /**
     * Pull-to-refresh only; SmartRefreshLayout load-more is turned off because paging goes through
     * the adapter's load-more listener.
     */
    private fun initRefresh() {
        MethodTracer.enter(117252)
        val oHeader = ClassicsHeader(this)
        // The accent colour is black.
        oHeader.setAccentColor(ContextCompat.getColor(this, R.color.black))
        oHeader.i(ContextCompat.getColor(this, R.color.white))
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshHeader(oHeader)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(true)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            MethodTracer.enter(117269)
            requestUnitPlayerCardList(true)
            MethodTracer.exit(117269)
        }
        MethodTracer.exit(117252)
    }

    /**
     * Adds the empty view only when the adapter holds no data and none has been set yet.
     */
    private fun setEmptyView() {
        MethodTracer.enter(117257)
        if (ListUtils.isEmpty(lzMultipleItemAdapter?.getData()) && mEmptyView == null) {
            mEmptyView = LayoutInflater.from(this).inflate(
                R.layout.social_player_list_empty_view,
                findViewById<RecyclerView>(
                    R.id.recyclerview
                ),
                false
            )
            lzMultipleItemAdapter?.setEmptyView(mEmptyView)
        }
        MethodTracer.exit(117257)
    }

    override fun onResume() {
        MethodTracer.enter(117258)
        super.onResume()
        // itemLayout 2 is reported as page type 2, and every other layout as type 1.
        if (2 == itemLayout) {
            PlayerUnitReporter.reportPageShow(2, pageId, source)
        } else {
            PlayerUnitReporter.reportPageShow(1, pageId, source)
        }

        findViewById<RecyclerView>(R.id.recyclerview)?.let {
            // Lets LzMultipleItemAdapter resume whatever it tracks for this list; onPause makes
            // the matching pause call.
            LzMultipleItemAdapter.onActivityResume(it)
        }
        MethodTracer.exit(117258)
    }

    override fun onStop() {
        MethodTracer.enter(117259)
        super.onStop()
        // Resets the general provider whenever the page is no longer visible; it is null for
        // layouts 1 and 3.
        playerGeneralProvider?.reset()
        MethodTracer.exit(117259)
    }

    override fun onPause() {
        MethodTracer.enter(117260)
        super.onPause()
        findViewById<RecyclerView>(R.id.recyclerview)?.let {
            LzMultipleItemAdapter.onActivityPause(it)
        }
        MethodTracer.exit(117260)
    }

    private fun setStatusBarColor() {
        MethodTracer.enter(117261)
        // fontStyle 2 means light status bar text; any other value, or missing info, gives dark
        // text.
        if (info?.extInfo?.fontStyle == 2) {
            StatusBarHelper.setStatusBarDarkText(this, false)
        } else {
            StatusBarHelper.setStatusBarDarkText(this, true)
        }
        MethodTracer.exit(117261)
    }

    /**
     * Fills the title bar and background image from info and applies the light or dark colour
     * scheme to the bar and the header view.
     */
    private fun updateHeader() {
        MethodTracer.enter(117251)

        findViewById<RelativeLayout>(R.id.ppTabsTitle).visible()

        // Example for the image height: at density 3 with a 72 px status bar, 132 + 72 + 393 = 597
        // px.
        var statusBarHeight: Int = (resources.displayMetrics.density * 44).roundToInt()
        try {
            val resourceId =
                resources.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight += resources.getDimensionPixelSize(resourceId);
            }
        } catch (e: Exception) {

        }

        statusBarHeight += (resources.displayMetrics.density * 131).roundToInt()
        val vTabBgImageLayoutParam =
            findViewById<ImageView>(R.id.vTabBgImage).layoutParams as RelativeLayout.LayoutParams
        vTabBgImageLayoutParam.height = statusBarHeight
        findViewById<ImageView>(R.id.vTabBgImage).layoutParams = vTabBgImageLayoutParam
        findViewById<FontTextView>(R.id.ppTabsBarView).text = info?.extInfo?.title
        info?.extInfo?.bgImg?.let {
            ImageLoader.loadImage(this, it, findViewById<ImageView>(R.id.vTabBgImage))
        }

        // fontStyle 2 turns the back button, title, gender icon and gender label white and sets
        // header style 2; anything else makes them black and sets style 1.
        if (info?.extInfo?.fontStyle == 2) {
            val mUnableBtnColor = ContextCompat.getColor(this, R.color.white)
            findViewById<IconFontTextView>(R.id.header_back_btn).setTextColor(
                mUnableBtnColor
            )
            findViewById<FontTextView>(R.id.ppTabsBarView).setTextColor(
                mUnableBtnColor
            )
            findViewById<IconFontTextView>(R.id.sexSelectIcon).setTextColor(
                mUnableBtnColor
            )
            findViewById<TextView>(R.id.tvhomeSex).setTextColor(mUnableBtnColor)
            headerView.setFontStyle(2)
        } else {
            val mUnableBtnColor = ContextCompat.getColor(this, R.color.black)

            findViewById<IconFontTextView>(R.id.header_back_btn).setTextColor(
                mUnableBtnColor
            )
            findViewById<FontTextView>(R.id.ppTabsBarView).setTextColor(
                mUnableBtnColor
            )
            findViewById<IconFontTextView>(R.id.sexSelectIcon).setTextColor(
                mUnableBtnColor
            )
            findViewById<TextView>(R.id.tvhomeSex).setTextColor(mUnableBtnColor)
            headerView.setFontStyle(1)
        }
        info?.extInfo?.description?.let {
            headerView.setSubTitle(it)
        }

        // The header gets the final layout and page id, which in the page-id path are known only
        // after the first load.
        headerView.setPageInfo(itemLayout, pageId)

        MethodTracer.exit(117251)
    }

    /**
     * Reads the launch extras before the view is mounted; when info is present, its id replaces
     * the pageId extra and its extInfo sets itemLayout.
     */
    override fun onPreInit() {
        MethodTracer.enter(117248)
        super.onPreInit()
        isFromPageId = intent.getBooleanExtra("fromPageId", false)
        pageId = intent.getLongExtra("pageId", 0)
        source = intent.getIntExtra("source", 0)
        intent.getSerializableExtra("player_dynamic_module_info")?.apply {
            info = this as PlayerDynamicModuleInfo
        }
        info?.extInfo?.let {
            itemLayout = it.itemLayout
        }
        info?.let {
            pageId = it.id
        }
        StatusBarHelper.setTranslucent(this)
        // In the page-id path the status bar colour waits for info from the first request.
        if (isFromPageId.not())
            setStatusBarColor()
        MethodTracer.exit(117248)
    }

    /**
     * Runs on the main thread; starts a video once per refresh, and only for layout 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onViewHolderVisibleAndPlay(viewHolderVisibleAndPlay: ViewHolderVisibleEvent) {
        MethodTracer.enter(117262)
        if (itemLayout == 2 && isFirstTime) {
            isFirstTime = false
            autoPlayVideo(findViewById<RecyclerView>(R.id.recyclerview))
        }
        MethodTracer.exit(117262)
    }

    /**
     * Gathers completely visible PlayUserGeneralDynamicHolder items whose data exists in the
     * general provider and that can play, then plays one of them, picked at random if there are
     * several.
     */
    private fun autoPlayVideo(
        recyclerView: RecyclerView
    ) {
        MethodTracer.enter(117255)
        val layoutManager: GridLayoutManager? = mgvLayoutManager
        if (layoutManager != null) {
            val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
            val holders: MutableList<PlayUserGeneralDynamicHolder> = arrayListOf()
            val childCount = recyclerView.childCount
            if (childCount > 0) {
                for (i in 0 until childCount) {
                    val childViewHolder =
                        recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) ?: continue
                    // Maps adapter position to data index by removing header rows; example: with
                    // one header, position 5 becomes index 4.
                    val index = childViewHolder.adapterPosition - lzMultipleItemAdapter!!.getHeaderLayoutCount()
                    if (!(firstVisibleItemPosition <= childViewHolder.adapterPosition && childViewHolder.adapterPosition <= lastVisibleItemPosition)) {
                        continue
                    }
                    val item = playerGeneralProvider?.getItem(index)
                    if (item == null) {
                        continue
                    }
                    val holder = childViewHolder as? PlayUserGeneralDynamicHolder ?: continue
                    if (!holder.canPlayVideo()) {
                        continue
                    }
                    holders.add(holder)
                }
            }
            // With no candidates getOrNull gives null and nothing plays.
            val holder = if (holders.size > 1) {
                holders[Random.nextInt(0, holders.size)]
            } else holders.getOrNull(0)
            holder?.playVideo()
        }
        MethodTracer.exit(117255)
    }

    /**
     * Maps -1 to the all label, 1 to woman and 0 to man; any other value leaves the current label
     * unchanged.
     */
    private fun setSexTipText(sex: Int) {
        MethodTracer.enter(117264)
        var sexText = if (sex == -1) getString(R.string.social_player_find_all) else ""
        if (sex == 1)
            sexText = getString(R.string.social_player_find_woman)
        if (sex == 0)
            sexText = getString(R.string.social_player_find_man)
        if (!TextUtils.isEmpty(sexText)) {
            findViewById<TextView>(R.id.tvhomeSex)?.apply {
                text = sexText
            }
        }
        MethodTracer.exit(117264)
    }

    override fun onDestroy() {
        MethodTracer.enter(117263)
        // Unregistered before super.onDestroy, so no event reaches the subscriber after teardown.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
        MethodTracer.exit(117263)
    }

    override fun onBackPressed() {
        MethodTracer.enter(117277)
        super.onBackPressed()
        // Runs after the normal back handling has already finished this activity.
        AppExitHelper.onBackPressed()
        MethodTracer.exit(117277)
    }
}
