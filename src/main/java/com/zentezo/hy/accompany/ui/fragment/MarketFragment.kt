/*
 * Shows the market page: a paged, pull-to-refresh shop list, a card balance counter, backgrounds
 * and button targets loaded from the market config, and a one-time prompt for an unclaimed card.
 * onViewCreated wires the views, loads the first page, requests the balance and config, and starts
 * a five-minute reload timer. A refresh replaces the list and load-more appends to it; both share
 * the isFirstFetch flag and disable load-more once the server reports the last page. The card
 * prompt runs when the page becomes visible: an effect dialog, then a receive dialog, whose
 * dismissal triggers a list refresh. EventBus registration and the timer both end in onDestroy.
 */
package com.zentezo.hy.accompany.ui.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zentezo.hy.accompany.R
import com.zentezo.heiye.accompany.bean.AccompanyCardDialogInfo
import com.zentezo.hy.accompany.bean.event.OrderSkillSuccessEvent
import com.zentezo.hy.accompany.manager.AccompanyBuriedManager
import com.zentezo.hy.accompany.manager.AccompanyManager
import com.zentezo.hy.accompany.manager.AccompanyNetworkManager
import com.zentezo.hy.accompany.manager.VoicePlayManager
import com.zentezo.hy.accompany.ui.widgets.AccompanyEffectDialog
import com.zentezo.hy.accompany.ui.widgets.AccompanyReceiveDialog
import com.zentezo.hy.accompany.ui.widgets.provider.AccompanyShopItemProvider
import com.zalnera.base.widgets.SimpleCenterDialog
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.zentezo.hy.basic.bean.action.Action
import com.dorvinia.cylavik.common.base.views.fragment.BaseLazyFragment
import com.dorvinia.cylavik.common.base.views.fragment.IBaseHomeNavChildFragment
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ui.multiadapter.StableMultipleItemAdapter
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener
import com.dorvinia.cylavik.lzlogan.Logz

import com.dorvinia.cylavik.common.base.utils.DensityUtils
import common.app.core.module.base.router.ActionRouter
import common.app.core.module.base.utils.ClickUtils
import com.dorvinia.cylavik.common.base.utils.DimenUtils
import common.app.core.data.prefs.SharedPrefsUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class MarketFragment : BaseLazyFragment(), IBaseHomeNavChildFragment, AccompanyReceiveDialog.OnReceiveCallback {

    /**
     * Created in initRecyclerview; the item decoration and the list callbacks read it, and they
     * tolerate null.
     */
    private var mAdapter: LzMultipleItemAdapter<ItemBean>? = null
    private var shopItemProvider: AccompanyShopItemProvider? = null
    /**
     * Holds at most one pending countdown: startCount cancels the old timer before it creates a
     * new one.
     */
    private var timer: CountDownTimer? = null

    private var isLastPage = false
    /**
     * Holds the last value from onChildVisibleHint, so onResume runs the card check only while
     * this child page is the one shown.
     */
    private var mIsVisibleToUser = false
    /**
     * Becomes true as soon as a check starts and is never reset, so each fragment instance runs
     * the card check at most once.
     */
    private var mHasCheck = false
    private var mCurPosition = -1
    /**
     * Passed to getShopList2 by loadMore and cleared after any page response; startRefresh always
     * passes true instead of reading it.
     */
    private var isFirstFetch = true

    private val listImageOptions by lazy {
        ImageLoaderOptions.Builder()
            .centerCrop()
            .placeholder(R.drawable.accompany_bg_fragment)
            .error(R.drawable.accompany_bg_fragment)
            .build()
    }

    /**
     * Used for the card-count image in requestMarketConfig; the placeholder and the error drawable
     * are the same card background.
     */
    private val detailImageOptions by lazy {
        ImageLoaderOptions.Builder()
            .centerCrop()
            .placeholder(R.drawable.accompany_bg_card_count)
            .error(R.drawable.accompany_bg_card_count)
            .build()
    }


    /**
     * The parent passed to inflate is null, so the view is not attached here and the root's layout
     * attributes are not resolved against the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.market_fragment, null)
    }

    /**
     * Voice playback stops before the flag changes, so audio never keeps playing while the page is
     * hidden.
     */
    override fun onChildVisibleHint(isVisibleToUser: Boolean) {
        if (!isVisibleToUser) {
            VoicePlayManager.instanceLazy.stopLastVoice()
        }

        mIsVisibleToUser = isVisibleToUser

        if (isVisibleToUser) {
            checkDialog()
        }
    }

    /**
     * The order matters: initView and initRecyclerview must run before startRefresh, because its
     * callback uses the refresh layout, the empty views and mAdapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (context == null) return

        initView(view)
        initRecyclerview()
        startRefresh()
        requestCurrency()
        requestMarketConfig()
        startCount()
        AccompanyBuriedManager.instanceLazy.accompanyBuriedService.accompanyMarketPageAppViewScreen()
    }

    /**
     * Delivered on the main thread, and only while registered (from initView until onDestroy); a
     * completed order refreshes the balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderResultEvent(event: OrderSkillSuccessEvent) {
        requestCurrency()
    }

    override fun onPause() {
        super.onPause()
        VoicePlayManager.instanceLazy.stopLastVoice()
    }

    override fun onResume() {
        super.onResume()
        if (mIsVisibleToUser) {
            checkDialog()
        }
    }

    /**
     * Runs in the activity's lifecycleScope, reads the persisted flag off the main thread, and
     * asks the server only if that flag is still false.
     */
    private fun checkDialog() {
        if (mHasCheck) return

        // 是否有未领取的卡片
        activity?.lifecycleScope?.launch {
            // Set before the first suspension, so a second call from onResume or a visibility
            // change returns early instead of launching another check.
            mHasCheck = true
            val checkDialog = withContext(Dispatchers.Default) {
                SharedPrefsUtils.getBoolean(KEY_HAS_CHECK_FLAG)
            }
            Logz.tag(Companion.TAG).i("checkDialog: $checkDialog")
            if (!checkDialog) {
                AccompanyNetworkManager.instanceLazy.accompanyService
                    .checkCardDialog {
                        if (isDetached) return@checkCardDialog
                        // The flag is saved before the status is checked, so any server answer,
                        // shown or not, stops later checks for as long as the preference persists.
                        SharedPrefsUtils.putBoolean(KEY_HAS_CHECK_FLAG, true)
                        Logz.tag(Companion.TAG).i("checkDialog: ${it.status} ${it.title} ${it.content}")
                        val dialogCanShow = it.status

                        //可以展示可领取
                        if (dialogCanShow == 1) {
                            startEffect(it)
                        }
                    }
            }
        }
    }

    /**
     * The three button handlers pass the same key to ClickUtils.canClick, so they share one click
     * gate.
     */
    private fun onStrategyClick(view: View) {
        if (!ClickUtils.canClick("btn_key_1")) return

        AccompanyBuriedManager.instanceLazy.accompanyBuriedService.accompanyStrategyBtnAppClick()

        // The config field holds a JSON action string. If no config is cached yet, the config is
        // requested with an empty callback, and this click does not navigate.
        val url = AccompanyManager.instanceLazy.getConfigInfo()?.strategyAction
        if (url != null) {
            action(url)
        } else {
            AccompanyNetworkManager.instanceLazy.accompanyService.requestMarketConfig { }
        }
    }

    private fun onMyMarketCardClick(view: View) {
        if (!ClickUtils.canClick("btn_key_1")) return

        AccompanyBuriedManager.instanceLazy.accompanyBuriedService.accompanyMyMarketCardBtnAppClick()

        val url = AccompanyManager.instanceLazy.getConfigInfo()?.myCardAction
        if (url != null) {
            action(url)
        } else {
            AccompanyNetworkManager.instanceLazy.accompanyService.requestMarketConfig { }
        }
    }

    private fun onDetailClick(view: View) {
        if (!ClickUtils.canClick("btn_key_1")) return

        AccompanyBuriedManager.instanceLazy.accompanyBuriedService.accompanyDetailBtnAppClick()

        val url = AccompanyManager.instanceLazy.getConfigInfo()?.detailAction
        if (url != null) {
            action(url)
        } else {
            AccompanyNetworkManager.instanceLazy.accompanyService.requestMarketConfig { }
        }
    }

    private fun initView(view: View) {
        // The isRegistered check prevents a second registration when the view is recreated while
        // the same fragment instance survives.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        hideEmptyView()
        context?.let { initRefreshLayout(it) }
        requireView().findViewById<ImageView>(R.id.ivBgCount).setOnClickListener { onMyMarketCardClick(it) }
        requireView().findViewById<View>(R.id.btnStrategy).setOnClickListener { onStrategyClick(it) }
        requireView().findViewById<View>(R.id.btnDetail).setOnClickListener { onDetailClick(it) }
    }

    /**
     * Parses the string as JSON, builds an Action and routes it. A malformed string or a routing
     * error is logged rather than thrown.
     */
    private fun action(url: String) {
        runCatching {
            val jsonObject = JSONObject(url)
            val action = Action.parseJson(jsonObject, "")
            ActionRouter.Services.actionHandler.action(action, context, "")
        }.onFailure {
            Logz.tag(Companion.TAG).e(it)
        }
    }

    /**
     * Uses stable ids, no item animator, a 12dp gap below every item except the last, and exposure
     * reporting on scroll.
     */
    private fun initRecyclerview() {
        val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        shopItemProvider = AccompanyShopItemProvider()
        mAdapter = StableMultipleItemAdapter(requireView().findViewById<RecyclerView>(R.id.rvShopContainer), shopItemProvider!!)
        mAdapter?.setHasStableIds(true)
        requireView().findViewById<RecyclerView>(R.id.rvShopContainer).adapter = mAdapter
        requireView().findViewById<RecyclerView>(R.id.rvShopContainer).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvShopContainer).itemAnimator = null
        requireView().findViewById<RecyclerView>(R.id.rvShopContainer).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = 0
                outRect.top = 0
                outRect.right = 0
                // For an empty list lastIndex is -1, which equals RecyclerView.NO_POSITION, so the
                // isEmpty check forces the 12dp gap in that case. With 5 items, positions 0 to 3
                // get 12dp and position 4 gets 0.
                val childAdapterPosition: Int = parent.getChildAdapterPosition(view)
                val data = mAdapter?.data ?: ArrayList()
                if (data.isEmpty() || childAdapterPosition != data.lastIndex) {
                    outRect.bottom = DensityUtils.dp2px(12)
                } else {
                    outRect.bottom = 0
                }
            }
        })

        // Clearing first leaves only one scroll listener on the RecyclerView.
        requireView().findViewById<RecyclerView>(R.id.rvShopContainer).clearOnScrollListeners()
        requireView().findViewById<RecyclerView>(R.id.rvShopContainer).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // These bounds come from the partly-visible finders. The stricter filter is the
                // DimenUtils.isViewVisible check with 1f below.
                val firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                val lastCompletelyVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                recyclerView.childCount.let {
                    for (i in 0 until it) {
                        val viewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i))
                        if (viewHolder is DevViewHolder) {
                            val position = viewHolder.adapterPosition
                            if (firstCompletelyVisibleItemPosition <= position && position <= lastCompletelyVisibleItemPosition) {
                                if (DimenUtils.isViewVisible(viewHolder.itemView, 1f)) {
                                    // Called on every onScrolled pass for each qualifying holder;
                                    // no de-duplication happens here.
                                    viewHolder.onExposure()
                                }
                            }
                        }
                    }
                }
            }
        })
        mAdapter?.bindToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rvShopContainer))
    }

    /**
     * Nothing is shown if baseActivity is null. The effect dialog cannot be cancelled, and its
     * dismissal opens the receive dialog with the same card info.
     */
    private fun startEffect(cardInfo: AccompanyCardDialogInfo) {
        val hostActivity = baseActivity
        if (hostActivity != null) {
            val dialog = AccompanyEffectDialog(hostActivity)
            dialog.apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setEffectUrl("assets://pag/accompany_receive_effect.pag")
                showDialog()
                addDismissListener(object : SimpleCenterDialog.DismissListener {
                    override fun onDismiss() {
                        showReceiveDialog(cardInfo)
                    }
                })
            }
        }
    }

    /**
     * A pull-down calls onRefreshEvent and a pull-up calls onLoadMoreEvent; both layout features
     * start enabled.
     */
    private fun initRefreshLayout(context: Context) {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshHeader(ClassicsHeader(context))
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshFooter(ClassicsFooter(context))
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { onRefreshEvent(it) }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener { onLoadMoreEvent(it) }
    }

    /**
     * Restarting the countdown makes the next automatic reload come five minutes after this manual
     * refresh.
     */
    private fun onRefreshEvent(refreshlayout: RefreshLayout) {
        startRefresh()
        startCount()
    }

    private fun onLoadMoreEvent(refreshlayout: RefreshLayout) {
        loadMore()
    }

    /**
     * Appends the next page. On the last page, load-more is disabled through onLastPage. The whole
     * range is then notified as changed, not only the new items.
     */
    private fun loadMore() {
        AccompanyNetworkManager.instanceLazy.getShopList2(isFirstFetch = isFirstFetch) { list, isLast ->
            if (isDetached || view == null) return@getShopList2

            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()

            if (isLast) {
                onLastPage()
            }
            isFirstFetch = false

            hideEmptyView()
            mAdapter?.apply {
                addData(list)
                notifyItemRangeChanged(0, itemCount)
            }
        }
    }

    /**
     * Returns early once the view is gone; otherwise it marks the last page and turns off pull-up
     * loading.
     */
    private fun onLastPage() {
        view?.findViewById<View>(R.id.refreshLayout) ?: return
        isLastPage = true
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableLoadMore(false)
    }

    /**
     * setMarketCount does its own view check, so this callback only needs the isDetached guard.
     */
    private fun requestCurrency() {
        AccompanyNetworkManager.instanceLazy.getBalance {
            if (isDetached) return@getBalance
            setMarketCount(it)
        }
    }

    /**
     * Skipped when the view or background ImageView is absent. A null or empty URL leaves the
     * layout's default image in place.
     */
    private fun requestMarketConfig() {
        view?.findViewById<ImageView>(R.id.ivBackground) ?: return

        AccompanyNetworkManager.instanceLazy.accompanyService.requestMarketConfig {
            if (isDetached) return@requestMarketConfig

            Logz.tag(Companion.TAG).i("${it.backgroundUrl}, ${it.cardCountBgUrl}")
            it.backgroundUrl?.let { url ->
                val takeIf = url.takeIf { it.length > 0 }
                if (takeIf != null) {
                    LZImageLoader.getInstance()
                        .loadImage(takeIf, object : ImageLoadingListener {
                            override fun onResourceReady(url: String?, view: View?, originalBitmap: Bitmap?) {
                                Logz.tag(Companion.TAG).i("onResourceReady ${url}")
                                originalBitmap?.let {
                                    // requireView throws when the view is gone by the time the
                                    // image arrives. The failure branch then uses the nullable
                                    // view and falls back to the default background.
                                    runCatching {
                                        Logz.tag(Companion.TAG).i("originalBitmap ${originalBitmap.width}")
                                        requireView().findViewById<ImageView>(R.id.ivBackground).setBackgroundResource(0)
                                        requireView().findViewById<ImageView>(R.id.ivBackground).setImageBitmap(originalBitmap)
                                    }.onFailure {
                                        // Clearing to 0 before setting the fallback drawable
                                        // matches the exception path below.
                                        this@MarketFragment.view?.findViewById<ImageView>(R.id.ivBackground)?.setBackgroundResource(0)
                                        this@MarketFragment.view?.findViewById<ImageView>(R.id.ivBackground)?.setBackgroundResource(R.drawable.accompany_bg_fragment)
                                    }
                                }
                            }

                            override fun onException(url: String?, view: View?, e: Exception?) {
                                Logz.tag(Companion.TAG).e("${e.toString()}")
                                this@MarketFragment.view?.findViewById<ImageView>(R.id.ivBackground)?.setBackgroundResource(0)
                                this@MarketFragment.view?.findViewById<ImageView>(R.id.ivBackground)?.setBackgroundResource(R.drawable.accompany_bg_fragment)
                            }
                        })
                }
            }

            it.cardCountBgUrl?.let { url ->
                url.takeIf { it.length > 0 }?.let {
                    // Unlike the background, this image is loaded straight into ivBgCount with
                    // detailImageOptions. On success the background is cleared so only the loaded
                    // image shows.
                    LZImageLoader.getInstance()
                        .displayImage(
                            url,
                            view?.findViewById<ImageView>(R.id.ivBgCount),
                            detailImageOptions,
                            object : ImageLoadingListener {
                                override fun onResourceReady(url: String?, view: View?, originalBitmap: Bitmap?) {
                                    this@MarketFragment.view?.findViewById<ImageView>(R.id.ivBgCount)?.setBackgroundResource(0)
                                }

                                override fun onException(url: String?, view: View?, e: Exception?) {
                                    Logz.tag(Companion.TAG).e("${e.toString()}")
                                    this@MarketFragment.view?.findViewById<ImageView>(R.id.ivBgCount)?.setBackgroundResource(0)
                                    this@MarketFragment.view?.findViewById<ImageView>(R.id.ivBgCount)?.setBackgroundResource(R.drawable.accompany_bg_card_count)
                                }
                            }
                        )
                }
            }

        }
    }

    // Reloads the list every five minutes
    private fun startCount() {
        // Cancelling first keeps a refresh from leaving two countdowns running.
        timer?.cancel()
        // Total time and interval are both 300000 ms (five minutes) and onTick does nothing.
        // onFinish reloads and starts a new timer, so this repeats until onDestroy cancels it,
        // even while the fragment is paused.
        timer = object : CountDownTimer(300000L, 300000L) {
            override fun onFinish() {
                startRefresh()
                startCount()
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }
        timer?.start()
    }

    /**
     * Returns early when the view is gone. It re-enables load-more because an earlier last page or
     * empty result turned it off. The first page replaces the list through setBufferList, and an
     * empty page clears the list and shows the empty state.
     */
    private fun startRefresh() {
        view?.findViewById<View>(R.id.tvEmptyTip) ?: return

        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableLoadMore(true)
        AccompanyNetworkManager.instanceLazy.getShopList2(isFirstFetch = true) { list, isLast ->
            if (isDetached || view == null) return@getShopList2
            stopRefresh()
            if (isLast) {
                onLastPage()
            }
            isFirstFetch = false
            if (list.isEmpty()) {
                mAdapter?.clearData()
                showEmptyView()
            } else {
                hideEmptyView()
                mAdapter?.apply {
                    setBufferList(list)
                }
            }
        }
        // The balance is requested on every refresh, independent of the list request.
        requestCurrency()
    }

    /**
     * finishRefresh is called only if the header is refreshing; a timer-driven reload never starts
     * the header animation.
     */
    private fun stopRefresh() {
        view?.findViewById<View>(R.id.refreshLayout) ?: return

        if (view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.isRefreshing == true) {
            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
        }
    }

    /**
     * Disables load-more; hideEmptyView does not re-enable it, and only startRefresh does.
     */
    private fun showEmptyView() {
        requireView().findViewById<View>(R.id.tvEmptyTip).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.emptyIcon).visibility = View.VISIBLE
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
    }

    private fun hideEmptyView() {
        requireView().findViewById<View>(R.id.tvEmptyTip).visibility = View.GONE
        requireView().findViewById<View>(R.id.emptyIcon).visibility = View.GONE
    }

    private fun setMarketCount(count: Int) {
        view?.findViewById<View>(R.id.tvCardCount) ?: return

        // Values up to 998 appear as they are, while 999 and more appear as "999+". For example
        // 998 gives "998" and 1500 gives "999+".
        val plusStr = if (count < 999) count.toString() else "999+"
        view?.findViewById<TextView>(R.id.tvCardCount)?.text = plusStr
    }

    /**
     * Uses the host activity, and this fragment receives onReceiveResult. The dismiss listener is
     * attached before the dialog is shown, and dismissal calls autoRefresh, which reaches
     * onRefreshEvent through the refresh listener.
     */
    private fun showReceiveDialog(it: AccompanyCardDialogInfo) {
        activity?.let { hostActivity ->
            val dialog = AccompanyReceiveDialog(hostActivity)
            dialog.apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setDialogInfo(it)
                setCallBack(this@MarketFragment)
                addDismissListener(object : SimpleCenterDialog.DismissListener {
                    override fun onDismiss() {
                        this@MarketFragment.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                    }
                })
                showDialog()
            }
        }
    }

    /**
     * Called back by AccompanyReceiveDialog once a card is received, so the counter reflects the
     * new balance.
     */
    override fun onReceiveResult() {
        requestCurrency()
    }

    /**
     * Cleanup happens in onDestroy, not onDestroyView, so events and timer reloads can arrive
     * while no view exists; the view checks in those paths handle that case.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        timer?.cancel()
    }

    companion object {
        const val TAG: String = "MarketFragment"
        const val MAX_DISPLAY_COUNT: Int = 999
        /**
         * Preference key for the persisted flag that checkDialog reads and its server callback
         * sets.
         */
        const val KEY_HAS_CHECK_FLAG: String = "KEY_HAS_CHECK_DIALOG"

        fun newInstance(): MarketFragment {
            return MarketFragment()
        }
    }
}
