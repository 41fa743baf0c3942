/*
 * Builds the market home screen: a vertically scrolling shop list with pull-to-refresh and
 * load-more, a card-count badge, three action buttons and a background image that the server
 * config can replace. onViewCreated reads the entrance argument, wires the views and the list,
 * then fires the first-page, balance and config requests and starts a five-minute timer that
 * reloads the first page. Every network callback returns early once isDetached is true and
 * otherwise writes straight into binding. A one-time card dialog check runs on resume or when the
 * tab becomes visible, and it chains an effect dialog into a receive dialog whose dismissal
 * triggers a refresh.
 */
package com.zentezo.heiye.accompany.market.main.ui.fragment

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.bean.AccompanyCardDialogInfo
import com.zentezo.heiye.accompany.databinding.AccompanyMarketMainFragmentMarketBinding
import com.zentezo.heiye.accompany.manager.AccompanyManager
import com.zentezo.heiye.accompany.manager.AccompanyNetworkManager
import com.zentezo.heiye.accompany.market.main.lanvoTix.AccompanyMarketMainLanvoTixService
import com.zentezo.heiye.accompany.market.main.ui.adapter.itemProvider.AccompanyMarketMainShopItemProvider
import com.zentezo.heiye.accompany.market.main.ui.dialog.AccompanyMarketMainEffectDialog
import com.zentezo.heiye.accompany.market.main.ui.dialog.AccompanyMarketMainReceiveDialog
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.common.util.BasicBitmapUtil
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.dialogs.SimpleCenterDialog
import com.zentezo.hy.basic.ui.fragment.BaseLazyFragment
import com.zentezo.hy.basic.ui.fragment.IBaseHomeNavChildFragment
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ui.multiadapter.StableMultipleItemAdapter
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.utils.ButtonPermissionChecker
import com.zentezo.hy.common.bean.CommonEmptyItemBean
import com.zentezo.hy.common.utils.AppPreferences
import com.zentezo.hy.common.utils.voice.CommonVoicePlayManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener
import com.dorvinia.cylavik.lzlogan.Logz
import app.social.play.order.events.PlayOrderResultEvent as OrderResultEvent
import app.ui.FontManager
import com.zentezo.hy.common.provider.CommonEmptyItemProvider as SecondaryItemProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import ui.util.ScreenUtils

/**
 * 描述:陪伴集市主页
 *
 */
class AccompanyMarketMainFragment : BaseLazyFragment(),
    AccompanyMarketMainReceiveDialog.OnReceiveCallback, IBaseHomeNavChildFragment {

    /**
     * Holds rows from both providers; it stays null until initRecyclerView runs, which is why
     * every use goes through a safe call.
     */
    private var adapter: LzMultipleItemAdapter<ItemBean>? = null
    private var shopItemProvider: AccompanyMarketMainShopItemProvider? = null
    private var secondaryProvider: SecondaryItemProvider? = null
    /**
     * At most one timer is live, because startCountDown cancels the previous one before it assigns
     * a new one.
     */
    private var countDownTimer: CountDownTimer? = null
    private var noMoreData: Boolean = false
    private var visibleToUser = false
    /**
     * Set inside the launched coroutine before its first suspension, so only the first checkDialog
     * call per fragment instance reads the preference and contacts the server.
     */
    private var dialogChecked = false
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AccompanyMarketMainFragmentMarketBinding

    private var lastCount = -1
    // 是否是第一页
    private var firstPage = true

    /**
     * Read from arguments in onViewCreated. It decides entranceName, whether the button margins
     * get the status bar height, and whether a trailing empty row is appended at the list end.
     */
    var entrance = ENTRANCE_NORMAL // 入口
        private set
    /**
     * Any entrance value other than ENTRANCE_NEW_ACCOMPANY, including an unknown int, yields
     * "accompany".
     */
    val entranceName: String
        get() = if (entrance == ENTRANCE_NEW_ACCOMPANY) {
            "new_accompany"
        } else {
            "accompany"
        }

    companion object {
        private const val TAG = "MarketFragment"
        private const val ENTRANCE_NEW_ACCOMPANY = 1
        private const val ENTRANCE_NORMAL = 2
        private const val KEY_ENTRANCE = "KEY_ENTRANCE"

        /**
         * Stores the entrance in arguments so it survives fragment recreation; onViewCreated reads
         * it back with ENTRANCE_NORMAL as the default.
         */
        fun newInstance(entrance: Int): AccompanyMarketMainFragment {
            val fragment = AccompanyMarketMainFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_ENTRANCE, entrance)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Built on first use by the button background load; both fallback and error show the
     * card-count background.
     */
    private val detailImageOptions: ImageLoaderOptions by lazy {
        ImageLoaderOptions.Builder()
            .enableMemoryCache()
            .setFallbackResId(R.drawable.accompany_market_main_bg_card_count)
            .setErrorResId(R.drawable.accompany_market_main_bg_card_count)
            .build()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the root's layout attributes are not resolved against
        // container.
        binding = AccompanyMarketMainFragmentMarketBinding
            .inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before the context check, so entrance is set even if the rest of the setup is
        // skipped.
        entrance = arguments?.getInt(KEY_ENTRANCE, ENTRANCE_NORMAL) ?: ENTRANCE_NORMAL
        if (context == null) {
            return
        }

        // Order matters: entrance must already be set for initRecyclerView to pass the right
        // entranceName to the shop provider, and the adapter must exist before loadFirstPage,
        // otherwise its results are silently dropped by the safe calls.
        initViews()

        initRecyclerView()

        loadFirstPage()

        // loadFirstPage already calls requestCurrency, so two balance requests go out at startup.
        requestCurrency()

        requestMarketConfig()

        // The first automatic reload happens five minutes after the view is created.
        startCountDown()
        // Reports 0 for the normal entrance and 1 for any other value.
        AccompanyMarketMainLanvoTixService.get()
            .accompanyMarketPageAppViewScreen(if (entrance == ENTRANCE_NORMAL) 0 else 1)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; dialogChecked makes all calls after the first return immediately.
        checkDialog()
    }

    /**
     * 初始化列表
     */
    fun initRecyclerView() {
        // Captured by the scroll listener below to read the visible position range.
        val layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )

        shopItemProvider = AccompanyMarketMainShopItemProvider(entranceName)
        secondaryProvider = SecondaryItemProvider()
        val providers = arrayOf(shopItemProvider!!, secondaryProvider!!)
        // The array order is the provider order handed to the adapter; stable ids are switched on
        // right after.
        adapter = StableMultipleItemAdapter(binding.rvShopContainer, *providers)
        adapter?.setHasStableIds(true)
        binding.rvShopContainer.adapter = adapter
        binding.rvShopContainer.layoutManager = layoutManager
        // With no animator, the full-range notify in loadMore rebinds rows without change
        // animations.
        binding.rvShopContainer.itemAnimator = null
        // Because initRecyclerView is public, clearing first keeps repeated calls from stacking
        // listeners.
        binding.rvShopContainer.clearOnScrollListeners()
        binding.rvShopContainer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //所有可见子项的第一项和最后一项
                val first = layoutManager.findFirstVisibleItemPosition()
                val last = layoutManager.findLastVisibleItemPosition()
                for (i in 0 until recyclerView.childCount) {
                    val childViewHolder =
                        recyclerView.getChildViewHolder(recyclerView.getChildAt(i))
                    if (childViewHolder != null) {
                        if (childViewHolder is DevViewHolder) {
                            if (childViewHolder.adapterPosition in first..last) {
                                if (ScreenUtils.isViewVisibleVertically(
                                        childViewHolder.itemView, 1F
                                    )
                                ) {
                                    // 子项完全可见时通知
                                    childViewHolder.onVisible()
                                }
                            }
                        }
                    }
                }
            }
        })
        // Runs after the adapter and layout manager are attached to the same RecyclerView.
        adapter?.bindToRecyclerView(binding.rvShopContainer)
    }

    /**
     * 拉取市场配置
     */
    fun requestMarketConfig() {
        // The response sets two images; if bgUrl is null or empty, the default background from
        // initViews stays.
        AccompanyNetworkManager.get().accompanyService.requestMarketConfig { bean ->
            if (isDetached) return@requestMarketConfig
            Logz.tag(Companion.TAG).i(bean.bgUrl + ", " + bean.marketBtnBgUrl)
            bean.bgUrl?.takeIf { it.isNotEmpty() }?.let {
                // Loads into a listener rather than a view; both a load exception and a failure
                // while setting the bitmap fall back to the default background.
                LZImageLoader.getInstance().loadImage(it, object : ImageLoadingListener {
                    override fun onException(url: String?, view: View?, e: Exception?) {
                        Logz.tag(Companion.TAG).e(e.toString())
                        BasicBitmapUtil.setImageFromResId(
                            binding.ivBackground,
                            R.drawable.accompany_market_main_bg_fragment
                        )
                    }

                    override fun onResourceReady(url: String?, view: View?, bitmap: Bitmap?) {
                        Logz.tag(Companion.TAG).i("onResourceReady $url")

                        // A null bitmap leaves whatever background is currently shown.
                        bitmap?.let {
                            runCatching {
                                Logz.tag(Companion.TAG).i("originalBitmap ${bitmap.width}")
                                BasicBitmapUtil.setImageFromBitmap(binding.ivBackground, it)
                            }.onFailure {
                                BasicBitmapUtil.setImageFromResId(
                                    binding.ivBackground,
                                    R.drawable.accompany_market_main_bg_fragment
                                )
                            }
                        }
                    }
                })
            }

            // If this URL is null or empty, ivBgCount keeps its layout background.
            val url = bean.marketBtnBgUrl?.takeIf { it.isNotEmpty() }
            if (url != null) {
                binding.ivBgCount.context?.let {
                    LZImageLoader.getInstance().displayImage(
                        url,
                        binding.ivBgCount,
                        detailImageOptions,
                        object : ImageLoadingListener {
                            override fun onException(url: String?, view: View?, e: Exception?) {
                                Logz.tag(Companion.TAG).e(e.toString())
                                // The background is cleared first, then the card-count drawable is
                                // put back as the fallback.
                                binding.ivBgCount.setBackgroundResource(0)
                                binding.ivBgCount.setBackgroundResource(R.drawable.accompany_market_main_bg_card_count)
                            }

                            override fun onResourceReady(
                                url: String?,
                                view: View?,
                                bitmap: Bitmap?
                            ) {
                                // Once the image loads, the background drawable is removed so only
                                // the loaded image shows.
                                binding.ivBgCount.setBackgroundResource(0)
                            }
                        })
                }
            }
        }
    }

    /**
     * 在onViewCreated中调用初始化视图
     */
    private fun initViews() {
        // The guard is needed because initViews can run again on a new view while this instance is
        // still registered; unregister happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        FontManager.applyProductSansTypeface(binding.tvCardCount)
        hideEmptyState()
        // Header, footer and the refresh and load-more listeners are set up only when a context
        // exists.
        context?.let { initRefreshLayout(it) }

        binding.ivBgCount.setOnClickListener { view ->
            onMyCardClick(view)
        }
        binding.btnStrategy.setOnClickListener { view ->
            onStrategyClick(view)
        }
        binding.btnDetail.setOnClickListener { view ->
            onOrderDetailClick(view)
        }

        BasicBitmapUtil.setImageFromResId(
            binding.ivBackground,
            R.drawable.accompany_market_main_bg_fragment
        )

        // 调整 binding.btnDetail 和 binding.btnStrategy 的 topMargin
        binding.btnDetail.post {
            adjustTopMargins()
        }
    }

    /**
     * 新入口下，将 binding.btnDetail 和 binding.btnStrategy 的 topMargin 加上状态栏高度
     */
    private fun adjustTopMargins() {
        if (entrance == ENTRANCE_NEW_ACCOMPANY) {
            val detailLayoutParams =
                binding.btnDetail.layoutParams as ConstraintLayout.LayoutParams
            // The new margin is the current top plus the status bar height; for example, a top of
            // 40px with a 72px status bar gives a margin of 112px. Each run adds to the
            // already-shifted position.
            detailLayoutParams.topMargin = binding.btnDetail.top + StatusBarUtils.getStatusBarHeight()
            binding.btnDetail.layoutParams = detailLayoutParams

            val strategyLayoutParams =
                binding.btnStrategy.layoutParams as ConstraintLayout.LayoutParams
            strategyLayoutParams.topMargin = binding.btnStrategy.top + StatusBarUtils.getStatusBarHeight()
            binding.btnStrategy.layoutParams = strategyLayoutParams
        }
    }

    /**
     * Each tap starts a trace, checks permission, then either opens the cached action or, if none
     * is cached, requests the config and opens nothing on this tap; the trace is reported on both
     * paths.
     */
    private fun onMyCardClick(view: View) {
        CobraClickReport.startTrace(view)
        // If the check fails, 0 is reported and nothing else happens.
        if (!ButtonPermissionChecker.check("btn_key_1")) {
            CobraClickReport.reportSafely(0)
            return
        }
        AccompanyMarketMainLanvoTixService.get()
            .accompanyMyMarketCardBtnAppClick()
        // openAction returns Unit, so let yields a non-null value and the run branch is taken only
        // when the config or this action is null.
        AccompanyManager.get().getConfigInfo()?.cardDetailAction?.let { action ->
            openAction(action)
        } ?: run {
            AccompanyNetworkManager.get().accompanyService
                .requestMarketConfig { bean ->
                }
        }
        CobraClickReport.reportSafely(0)
    }

    /**
     * Same flow as onMyCardClick, using strategyAction.
     */
    private fun onStrategyClick(view: View) {
        CobraClickReport.startTrace(view)
        if (!ButtonPermissionChecker.check("btn_key_1")) {
            CobraClickReport.reportSafely(0)
            return
        }
        AccompanyMarketMainLanvoTixService.get()
            .accompanyStrategyBtnAppClick()
        AccompanyManager.get().getConfigInfo()?.strategyAction?.let { action ->
            openAction(action)
        } ?: run {
            AccompanyNetworkManager.get().accompanyService
                .requestMarketConfig { bean ->

                }
        }
        CobraClickReport.reportSafely(0)
    }

    /**
     * Same flow as onMyCardClick, using orderDetailAction.
     */
    private fun onOrderDetailClick(view: View) {
        CobraClickReport.startTrace(view)
        if (!ButtonPermissionChecker.check("btn_key_1")) {
            CobraClickReport.reportSafely(0)
            return
        }
        AccompanyMarketMainLanvoTixService.get()
            .accompanyDetailBtnAppClick()
        AccompanyManager.get().getConfigInfo()?.orderDetailAction?.let { action ->
            openAction(action)
        } ?: run {
            AccompanyNetworkManager.get().accompanyService
                .requestMarketConfig { bean ->

                }
        }
        CobraClickReport.reportSafely(0)
    }

    /**
     * Appends the next page. It passes the current firstPage flag, which loadFirstPage has set to
     * false by the time a load-more can occur.
     */
    private fun loadMore() {
        AccompanyNetworkManager.get()
            .getShopList(firstPage) { items, isEnd ->
                if (isDetached) return@getShopList
                binding.refreshLayout.finishLoadMore()
                if (isEnd) {
                    disableLoadMore()
                }
                firstPage = false
                hideEmptyState()
                adapter?.let {
                    it.addData(items)
                    // The trailing empty row is added only for the normal entrance and only when
                    // the server reports the end of the list.
                    if (entrance == ENTRANCE_NORMAL && isEnd) {
                        it.addItem(CommonEmptyItemBean())
                    }
                    // Rebinds every row rather than only the appended range.
                    it.notifyItemRangeChanged(0, it.itemCount)
                }
            }
    }

    private fun disableLoadMore() {
        noMoreData = true
        // Only loadFirstPage turns load-more back on.
        binding.refreshLayout.setEnableLoadMore(false)
    }

    private fun hideEmptyState() {
        binding.tvEmptyTip.quickVisible(false)
        binding.emptyIcon.quickVisible(false)
    }

    private fun showEmptyState() {
        binding.tvEmptyTip.quickVisible(true)
        binding.emptyIcon.quickVisible(true)
        // The empty state also stops load-more; the next loadFirstPage re-enables it before
        // requesting.
        binding.refreshLayout.setEnableLoadMore(false)
    }

    private fun initRefreshLayout(context: Context) {
        // 下拉刷新，上拉加载
        val header = ClassicsHeader(context)
        binding.refreshLayout.setRefreshHeader(header)
        val footer = ClassicsFooter(context)
        binding.refreshLayout.setRefreshFooter(footer)
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        // A manual refresh also restarts the five-minute timer through handleRefresh.
        binding.refreshLayout.setOnRefreshListener { handleRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener { handleLoadMore(it) }
    }

    /**
     * 启动倒计时，每 5 分钟执行一次 loadFirstPage 并重新启动倒计时
     */
    private fun startCountDown() {
        // Cancelling first keeps a refresh from leaving two timers running.
        countDownTimer?.cancel()

        // The interval equals the total time, so the timer completes once per five minutes.
        // onFinish reloads and then schedules the next cycle, making it repeat until it is
        // cancelled.
        countDownTimer = object : CountDownTimer(300000L, 300000L) {
            override fun onTick(millisUntilFinished: Long) {
                // 无需处理
            }

            override fun onFinish() {
                loadFirstPage()
                startCountDown() // 重新启动倒计时
            }
        }.start()
    }

    private fun loadFirstPage() {
        // Re-enabled before the request so that an end-of-list or empty state from an earlier load
        // does not block load-more on the fresh list.
        binding.refreshLayout.setEnableLoadMore(true)
        AccompanyNetworkManager.get()
            .getShopList(true) { items, isEnd ->
                if (isDetached) return@getShopList
                finishRefreshing()
                if (isEnd) {
                    disableLoadMore()
                }
                firstPage = false
                // An empty first page clears the adapter and shows the empty state, which disables
                // load-more again.
                if (items.isEmpty()) {
                    adapter?.resetItems()
                    showEmptyState()
                } else {
                    hideEmptyState()
                    adapter?.setNewData(items)
                    // As in loadMore, the trailing empty row appears only for the normal entrance
                    // at the list end.
                    if (entrance == ENTRANCE_NORMAL && isEnd) {
                        adapter?.addItem(CommonEmptyItemBean())
                    }
                }

            }
        // Runs alongside the list request, not after its callback.
        requestCurrency()
    }

    private fun finishRefreshing() {
        // Timer-triggered and startup loads find no refresh in progress, so the header is left
        // alone in those cases.
        if (binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.finishRefresh()
        }
    }

    private fun handleRefresh(it: RefreshLayout) {
        loadFirstPage()

        // Restarting here makes the next automatic reload come five minutes after the manual one.
        startCountDown()
    }

    private fun handleLoadMore(it: RefreshLayout) {
        loadMore()
    }

    /**
     * The action is a JSON string. Any exception from parsing or dispatching is logged and
     * swallowed, so a bad action just does nothing.
     */
    fun openAction(action: String) {
        kotlin.runCatching {
            val jsonObject = JSONObject(action)
            val actionBean = Action.parseJson(jsonObject, "")
            ModuleServiceUtil.HostService.module.action(actionBean, context, "")
        }.onFailure {
            Logz.tag(Companion.TAG).e(it)
        }
    }

    /**
     * 检查弹窗
     */
    fun checkDialog() {
        if (dialogChecked) {
            return
        }
        // Uses the activity's lifecycleScope, so the coroutine is tied to the activity rather than
        // to this fragment's view.
        activity?.lifecycleScope?.launch {
            dialogChecked = true
            // The preference is read off the main thread.
            val hasChecked = withContext(Dispatchers.IO) {
                AppPreferences.getBoolean("KEY_HAS_CHECK_DIALOG")
            }
            Logz.tag(Companion.TAG).i("checkDialog: $hasChecked")
            if (!hasChecked) {
                AccompanyNetworkManager.get().accompanyService.checkCardDialog { bean ->
                    if (isDetached) return@checkCardDialog
                    // The flag is saved as soon as any response arrives, whatever isShow holds, so
                    // the server is asked only until this preference is set.
                    AppPreferences.putBoolean("KEY_HAS_CHECK_DIALOG", true)
                    Logz.tag(Companion.TAG).i("checkDialog: ${bean.isShow} ${bean.count} ${bean.values}")
                    // Only isShow == 1 starts the effect and receive dialog chain.
                    if (bean.isShow == 1) {
                        showEffectDialog(bean)
                    }
                }
            }
        }
    }

    fun requestCurrency() {
        AccompanyNetworkManager.get().getBalance { cacheCount ->
            if (isDetached) return@getBalance
            // cacheCount goes straight to the badge, which caps its display.
            updateCardCount(cacheCount)
        }
    }

    private fun updateCardCount(count: Int) {
        // Values of 999 and above show "999+"; for example, 998 shows "998" and 1000 shows "999+".
        binding.tvCardCount.text = count.toString().let {
            if (count >= 999) {
                return@let "999+"
            }
            return@let it
        }
    }

    /**
     * 展示领取弹窗
     */
    private fun showReceiveDialog(bean: AccompanyCardDialogInfo) {
        activity?.let {
            val dialog = AccompanyMarketMainReceiveDialog(it)
            // Back press and outside taps cannot dismiss it; it must be closed through its own
            // controls.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCardInfo(bean)
            // Receiving a card calls onReceiveResult, which refreshes the balance.
            dialog.setReceiveCallback(this)
            dialog.setDismissListener(object : SimpleCenterDialog.DismissListener {
                override fun onDismiss() {
                    // autoRefresh fires the refresh listener, which runs handleRefresh: it reloads
                    // the first page and restarts the timer.
                    binding.refreshLayout.autoRefresh()
                }
            })
            dialog.showDialog()
        }
    }

    /**
     * 展示入场动画弹窗
     */
    private fun showEffectDialog(bean: AccompanyCardDialogInfo) {
        baseActivity2?.let {
            val dialog = AccompanyMarketMainEffectDialog(it)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            // The dismiss listener is attached after showDialog; on dismiss, the receive dialog
            // opens with the same bean.
            dialog.setUrl("pag/accompany_receive_effect.pag")
            dialog.showDialog()
            dialog.setDismissListener(object : SimpleCenterDialog.DismissListener {
                override fun onDismiss() {
                    showReceiveDialog(bean)
                }
            })
        }
    }

    /**
     * MAIN mode delivers the event on the main thread, which requestCurrency's view updates rely
     * on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderResultEvent(event: OrderResultEvent) {
        // 订单结果返回时重新拉取代币数量
        requestCurrency()
    }

    /**
     * 领取卡后，刷新代币数量
     */
    override fun onReceiveResult() {
        requestCurrency()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops voice playback, drops the EventBus subscription taken in initViews and cancels the
        // timer, so no further reloads are scheduled.
        CommonVoicePlayManager.get().handleReset()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        countDownTimer?.cancel()
    }

    override fun onChildVisibleHint(isVisibleToUser: Boolean) {
        // Becoming hidden stops voice playback; becoming visible runs the one-time dialog check.
        if (!isVisibleToUser) {
            CommonVoicePlayManager.get().handleReset()
        }
        this.visibleToUser = isVisibleToUser

        if (isVisibleToUser) {
            checkDialog()
        }
    }

    override fun onPause() {
        super.onPause()
        // Voice playback is stopped on every pause, as well as when the tab is hidden.
        CommonVoicePlayManager.get().handleReset()
    }
}
