/*
 * Runs the live home screen: a pull-to-refresh RecyclerView whose multi-type adapter shows a tab
 * header, banners, a glory panel and live cards. Tabs arrive through setUpNavHeaderView, which
 * builds a LiveCardListPresenter through onListCall. That presenter calls back into
 * onShowLiveCard, onUpdateBanner, onShowGloryPanel and onLastPage to fill the adapter. The
 * selected tab id and name (mSelectedExId, mSelectedTabName) are shared by refresh, caching,
 * exposure reporting and the providers, and change on login or logout and on tab picks.
 * onViewCreated must set up the refresh layout, adapter, RecyclerView and listeners in that order,
 * because each step reads fields the step before it assigned.
 */
package com.zentezo.zalnera.livebusiness.kotlin.livehome.fragments

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zentezo.heiye.home.livehome.views.LiveHomeMatchView
import com.zentezo.zalnera.livebusiness.kotlin.livehome.models.bean.LiveTagHeader
import com.zentezo.zalnera.livebusiness.kotlin.livehome.presenters.HomeMatchRoomListPresenter
import com.zentezo.zalnera.livebusiness.kotlin.livehome.provider.LiveBannerProvider
import com.zentezo.zalnera.livebusiness.kotlin.livehome.provider.LiveGloryProvider
import com.zentezo.zalnera.livebusiness.kotlin.livehome.provider.LiveHeaderProvider
import com.zentezo.zalnera.livebusiness.kotlin.livehome.provider.LiveMediaCardProvider
import com.zentezo.zalnera.livebusiness.kotlin.livehome.provider.LiveSelectProvider
import com.zentezo.zalnera.livebusiness.kotlin.livehome.view.LiveTagHeaderView
import com.zentezo.zalnera.livebusiness.kotlin.livehome.view.LiveTagSelectView
import com.zentezo.zalnera.livebusiness.kotlin.livehome.view.OverDrawView
import com.zentezo.zalnera.livebusiness.kotlin.utils.LiveAdapterListener
import com.zalnera.base.ext.DimenExtKt
import com.zalnera.base.ext.ViewExtKt
import com.zalnera.common.events.RefreshEvent
import com.zalnera.common.widget.item.providers.PPBannerProvider
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dorvinia.cylavik.common.base.events.BottomTabBarClickNotifyEvent
import com.dorvinia.cylavik.common.base.events.HomePageLayeLoadEvent
import com.zentezo.hy.basic.temp.user.bean.User
import com.zentezo.hy.basic.temp.live.bean.LiveMediaCard
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.dorvinia.cylavik.common.base.router.provider.host.IHostModuleService
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.dorvinia.cylavik.common.base.views.fragment.BaseLazyFragment
import com.zentezo.hy.basic.ui.multiadapter.BaseQuickAdapter
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.dorvinia.cylavik.common.base.views.multiadapter.decoration.PinnedHeaderItemDecoration
import com.dorvinia.cylavik.common.base.views.multiadapter.decoration.callback.OnHeaderClickListener
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.dorvinia.cylavik.common.base.views.tablayout.TabItem
import app.notification.NotificationCenter
import com.zentezo.hy.basic.notification.NotificationObserver
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.transformation.RoundedCornersTransformation
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.common.base.utils.LiveBaseUtils
import com.zentezo.heiye.home.livehome.mvp.contract.ILivePPHomeComponent
import com.dorvinia.cylavik.livebusiness.funmode.models.bean.ppHomeLiveTab
import com.dorvinia.cylavik.livebusiness.livehome.components.LiveCardListComponent
import com.dorvinia.cylavik.livebusiness.livehome.components.LiveHomePageComponent
import com.dorvinia.cylavik.livebusiness.livehome.helper.LiveHomeExposeHelper
import com.dorvinia.cylavik.livebusiness.livehome.models.GloryItemModel
import com.dorvinia.cylavik.livebusiness.livehome.models.LiveHomeBannerItemModel
import com.dorvinia.cylavik.livebusiness.livehome.models.LiveHomeHolderItemModel
import com.dorvinia.cylavik.livebusiness.livehome.models.bean.GloryLiveList
import com.dorvinia.cylavik.livebusiness.livehome.presenters.LiveCardListPresenter
import com.dorvinia.cylavik.livebusiness.livehome.presenters.LiveHomePagePresenter
import com.dorvinia.cylavik.livebusiness.livehome.presenters.LiveHomePresenter
import com.dorvinia.cylavik.livebusiness.livehome.views.widgets.LiveHomeBannerView
import com.dorvinia.cylavik.sdk.platformtools.DebugConfig
import common.StringUtils
import com.dorvinia.cylavik.sdk.platformtools.db.storage.cache.StorageManager
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import de.hdodenhof.circleimageview.CircleImageView
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * ZalneRa 首页 Fragment
 */
class LiveHomePageFragmentV2 : BaseLazyFragment(), NotificationObserver,
    LiveCardListComponent.IView, ILivePPHomeComponent.IView, LiveHomePageComponent.IView {

    /**
     * Shared image options and static loaders used by the list items; each options object is built
     * once and every caller gets the same instance.
     */
    companion object {
        /**
         * RGB_565 decode, center crop, load animation, placeholder, and 8dp rounded corners on all
         * four corners.
         */
        @JvmStatic
        private val cornerOptions = ImageLoaderOptions.Builder()
            .decodeFormat(ImageLoaderOptions.DecodeFormat.RGB_565)
            .centerCrop().animation(R.anim.anim_load_img)
            .placeholder(R.drawable.bg_white_70)
            .roundCorner(RoundedCornersTransformation.CornerType.ALL, DensityUtils.dp2px(8.toFloat()))
            .build()

        @JvmStatic
        fun getCornerOptions(): ImageLoaderOptions {
            return cornerOptions
        }

        /**
         * Tag images only set the decode format, with no crop, placeholder or rounding.
         */
        @JvmStatic
        private val tagOptions = ImageLoaderOptions.Builder()
            .decodeFormat(ImageLoaderOptions.DecodeFormat.RGB_565)
            .build()

        @JvmStatic
        fun getTagOptions(): ImageLoaderOptions {
            return tagOptions
        }

        /**
         * Shift added to positions that come from presenters before they index the adapter, and
         * subtracted when visible positions are sent back; for example, a banner at position 2 is
         * written to adapter index 3.
         */
        @JvmStatic
        fun getHeaderOffset(): Int {
            return 1
        }

        /**
         * Extra one-item shift, subtracted together with the header offset only in
         * onScrollStateChanged when the visible range is converted back into card positions.
         */
        @JvmStatic
        fun getItemOffset(): Int {
            return 1
        }

        @JvmStatic
        fun newInstance(): LiveHomePageFragmentV2 {
            return LiveHomePageFragmentV2()
        }

        @JvmStatic
        fun loadLiveHomeImage(circleImage: CircleImageView, url: String?) {
            // 0 times density rounds to 0, so the circle border is always cleared before loading.
            circleImage.borderWidth = (0 * circleImage.resources.displayMetrics.density).roundToInt()

            // A null url leaves the image untouched, so any previous bitmap or placeholder stays
            // in place; the listener override only defers to CircleBorderListener.
            if (url != null) {
                LZImageLoader.getInstance().displayImage(url, circleImage, cornerOptions,
                    object : CircleBorderListener(circleImage) {
                        override fun onLoadingComplete(s: String, view: View?, bitmap: Bitmap) {
                            super.onLoadingComplete(s, view, bitmap)
                        }
                    })
            }
        }

        @JvmStatic
        fun loadLiveHomeCornerImage(imageView: ImageView, url: String?) {
            // Nothing is loaded for a null url.
            url?.let {
                LZImageLoader.getInstance().displayImage(it, imageView, cornerOptions)
            }
        }

        @JvmStatic
        fun loadTag(imageView: ImageView, url: String?) {
            // TextUtils.isEmpty is true for both null and "", so neither starts a load;
            // ImageAspectRatioListener handles the loaded bitmap.
            if (!TextUtils.isEmpty(url)) {
                LZImageLoader.getInstance().displayImage(url, imageView, tagOptions, object : ImageAspectRatioListener(imageView) {
                    override fun onLoadingComplete(s: String, view: View?, bitmap: Bitmap) {
                        super.onLoadingComplete(s, view, bitmap)
                    }
                })
            }
        }
    }

    /**
     * Updated only in onUserVisible; it gates the EventBus-driven refreshes and the delayed
     * exposure reports in onFragmentEnter.
     */
    private var mVisibleToUser: Boolean = false
    /**
     * Assigned in initAdapter during onViewCreated; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: LzMultipleItemAdapter<ItemBean>
    private lateinit var mOverDrawView: OverDrawView
    private lateinit var mLiveTagSelectView: LiveTagSelectView
    private lateinit var mHomeMatchView: LiveHomeMatchView

    private lateinit var mHomePresenter: LiveHomePresenter
    private lateinit var mBannerPresenter: LiveHomePagePresenter
    /**
     * Null until the first onListCall; each tab change destroys the old presenter and replaces it,
     * so callers guard with ?.let.
     */
    private var mListPresenter: LiveCardListPresenter? = null
    private lateinit var mLiveHomeMatchPresenter: HomeMatchRoomListPresenter

    private lateinit var mMediaCardProvider: LiveMediaCardProvider
    private lateinit var mBannerProvider: LiveBannerProvider
    private lateinit var mGloryProvider: LiveGloryProvider
    private lateinit var mLiveSelectProvider: LiveSelectProvider
    private lateinit var mPPBannerProvider: PPBannerProvider

    /**
     * Tab header row built from the tab list; onShowLiveCard re-adds it as the first item on every
     * refresh.
     */
    private var mTabData: LiveTagHeader? = null
    /**
     * Id of the selected tab; it is used in the cache key, exposure calls and the refresh path,
     * and compared with the first tab's id to decide whether banners and the glory panel may be
     * shown.
     */
    private var mSelectedExId: String? = null
    private var mSelectedTabName: String? = null
    private var isViewCreated: Boolean = false
    /**
     * Written by getCacheData's getData and read by its onSucceed and by initRecycleView.
     */
    private var cachelist: List<LiveMediaCard>? = null

    private lateinit var mPinnedDecoration: PinnedHeaderItemDecoration
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * -1 means no pending slot; onUpdateGloryPosition sets it and onShowGloryPanel consumes it
     * once.
     */
    private var gloryPanelPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The isRegistered check keeps a second registration from throwing; cache loading starts
        // here, before any view exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        getCacheData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_zalnera_home_v2, container, false)
    }

    /**
     * Unregistration pairs with onCreate rather than onDestroyView, so subscribers can still fire
     * while the view is gone, which is why they use view?.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers and presenters are released with the view, and isViewCreated is cleared so
        // onUserVisible stops touching views.
        removeObserver()
        onDestroySource()
        isViewCreated = false
    }

    /**
     * 底部bab tabcick 事件通知
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeTabClickNotifyEvent(event: BottomTabBarClickNotifyEvent) {
        // Acts only while visible: it scrolls to the top, re-enables pull, and autoRefresh runs
        // the listener set in initRefreshLayout.
        if (mVisibleToUser) {
            view?.findViewById<RecyclerView>(R.id.recyclerview)?.scrollToPosition(0)
            view?.findViewById<SmartRefreshLayout>(R.id.refresh_live_home)?.setEnableRefresh(true)
            view?.findViewById<SmartRefreshLayout>(R.id.refresh_live_home)?.autoRefresh()
        }
    }

    /**
     * Only true stops paging; false leaves the load-more state as it is.
     */
    override fun onLastPage(isLasPage: Boolean) {
        if (isLasPage) {
            mAdapter.loadMoreEnd()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLazyRefresh(event: HomePageLayeLoadEvent) {
        // A lazy-load event refreshes only a visible page.
        if (mVisibleToUser) {
            view?.findViewById<SmartRefreshLayout>(R.id.refresh_live_home)?.autoRefresh()
        }
    }

    override fun onNotify(key: String?, obj: Any?) {
        // Login and logout both reset to the first tab and refresh.
        if ("notifiLoginOk" == key || "notifiLogOutOk" == key) {
            onLoginStatusChange()
        }
    }

    override fun onPause() {
        super.onPause()
        // Reports the selected tab as hidden to the exposure helper; nothing happens if no tab is
        // selected yet.
        justOnPageDiVisibleExposeItemDatas()
    }

    override fun onResume() {
        super.onResume()
        // mHomePresenter must exist here, so the view must have been created; refreshIfExpired is
        // skipped while no list presenter exists.
        mHomePresenter.renderMsgInfo()
        mHomePresenter.renderUserInfo()
        onFragmentEnter(true)
        mListPresenter?.refreshIfExpired()
    }

    override fun onShowGloryPanel(gloryLiveList: GloryLiveList?) {
        // Runs only if a slot is pending. The panel is inserted only for a non-null list while the
        // first tab is selected; an empty provider slot means insert, a filled one means replace.
        // For example, slot 3 writes to index 4. The slot is reset in every case, so a repeat call
        // without a new position does nothing.
        if (gloryPanelPosition >= 0) {
            if (gloryLiveList != null && mTabData?.firstTab?.exId?.let { it == mSelectedExId } == true) {
                if (mGloryProvider.getItem(gloryPanelPosition + getHeaderOffset()) == null) {
                    // 添加
                    mAdapter.addData(gloryPanelPosition + getHeaderOffset(), GloryItemModel(gloryLiveList))
                } else {
                    // 更新
                    mAdapter.setData(gloryPanelPosition + getHeaderOffset(), GloryItemModel(gloryLiveList))
                }
            }
            gloryPanelPosition = -1
        }
    }

    override fun onShowLiveCard(cardList: List<ItemBean>?, byRefresh: Boolean) {
        // A null list is ignored entirely, including the refresh bookkeeping.
        cardList?.let {
            // On refresh, the adapter is cleared and the tab header re-added first so the cards
            // follow it. The glory panel is requested, provider and exposure state are reset,
            // exposure reporting is scheduled, and the refresh spinner stops; stopRefresh also
            // re-enables load-more.
            if (byRefresh) {
                val tabData = mTabData
                if (null != tabData) {
                    mAdapter.clearData()
                    mAdapter.addData(tabData)
                }
                // 获取精选闪亮名人堂
                onFetchGloryPanel()
                mGloryProvider.reset()
                clearReportExpose()
                onFragmentEnter(true)
                stopRefresh()
            } else {
                // A page load re-enables load-more, which the load-more listener disabled while
                // the request ran.
                mAdapter.setEnableLoadMore(true)
                mAdapter.loadMoreComplete()
            }
            // Cards are always appended after any header re-added above.
            mAdapter.addData(it)
        }
    }

    override fun onShowLiveCardCache(list: List<LiveMediaCard>) {
        // no-op
    }

    override fun onShowLiveCardHolder(homeCardItems: List<LiveHomeHolderItemModel>?) {
        // no-op
    }

    override fun onUpdateBanner(position: Int, bannerData: LiveHomeBannerItemModel?) {
        // Null or invalid banners are skipped; like the glory panel, banners appear only on the
        // first tab, and an empty slot means insert while a filled one means replace, with the
        // header offset added.
        if (bannerData?.isValid() == true) {
            if (mTabData?.firstTab?.exId?.let { it == mSelectedExId } == true) {
                if (mBannerProvider.getItem(position + getHeaderOffset()) == null) {
                    // 添加
                    mAdapter.addData(position + getHeaderOffset(), bannerData)
                } else {
                    // 更新
                    mAdapter.setData(position + getHeaderOffset(), bannerData)
                }
            }
        }
    }

    override fun onUpdateBannerPosition(position: Int) {
        // Forwards the slot to the banner presenter.
        mBannerPresenter.updatePosition(position)
    }

    override fun onUpdateGloryPosition(position: Int) {
        // Kept until the next onShowGloryPanel uses it.
        gloryPanelPosition = position
    }

    override fun onUpdateLiveCardBySync(position: Int, liveMediaCard: LiveMediaCard) {
        // Position is only checked against the adapter size; the card that gets updated is found
        // by liveId through the provider.
        if (null == liveMediaCard || position < 0 || position >= mAdapter.data.size) {
            return
        }
        val targetPosition: Int = mMediaCardProvider.getLiveIdPosition(liveMediaCard.liveId)
        // Only the listener count is copied and the card is flagged isNeedSync; no adapter notify
        // is made here.
        if (targetPosition >= 0) {
            val targetMediaCard: LiveMediaCard? = mMediaCardProvider.getItem(targetPosition)
            if (targetMediaCard != null && targetMediaCard.liveId == liveMediaCard.liveId) {
                val targetLive = targetMediaCard.live
                if (targetLive != null && liveMediaCard.live != null) {
                    targetLive.setTotalListeners(liveMediaCard.live.totalListeners)
                    targetMediaCard.isNeedSync = true
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set first so onUserVisible calls from now on may touch the views.
        isViewCreated = true

        mOverDrawView = OverDrawView(context!!)
        mLiveTagSelectView = LiveTagSelectView(context!!)
        mOverDrawView.setBackgroundColor(resources.getColor(R.color.black_10))

        // 查找状态栏高度
        val ctxt = context!!
        // Stays 0 if the system status_bar_height dimen is missing or the lookup throws.
        var _statusBarHeight = 0
        try {
            val resourceId = ctxt.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                _statusBarHeight = ctxt.resources.getDimensionPixelSize(resourceId)
            }
        } catch (e: Exception) {
            // ignore
        }
        val statusBarHeight = _statusBarHeight

        // header 下移距离 = 状态栏高度 + 44dp
        val mHomeRefresh = requireView().findViewById<SmartRefreshLayout>(R.id.refresh_live_home)
        val marginLayoutParams = mHomeRefresh.layoutParams as ViewGroup.MarginLayoutParams
        // Pushes the refresh layout below the status bar plus 44dp, on top of the margin already
        // set in the layout.
        marginLayoutParams.topMargin = marginLayoutParams.topMargin + statusBarHeight + DimenExtKt.dpToPx(44)

        // 下拉刷新
        initRefreshLayout()

        // 列表配置适配
        initAdapter()

        initRecycleView()

        // 曝光
        initListener()

        // 判断登陆
        addObserver()

        val iHostModuleService: IHostModuleService = ModuleServiceUtil.HostService.module
        // An auto-refresh is posted when the host says hot is the default, or when there is no
        // session or no login; posting runs it after this setup finishes. Otherwise no refresh
        // starts here.
        if (iHostModuleService.isDefauletSelectHot() ||
            SessionManager.getInstance() == null ||
            !SessionManager.getInstance().isLogin()) {
            TaskExecutor.uiExecutor.execute {
                this@LiveHomePageFragmentV2.view?.findViewById<SmartRefreshLayout>(R.id.refresh_live_home)?.autoRefresh()
            }
        }

        onLoadLoginUserInfo()
    }

    override fun setUpNavHeaderView(tabs: List<ppHomeLiveTab>?) {
        // A null list is ignored. A non-empty list selects the first tab, pauses load-more and
        // builds the list presenter; the header row is added even when the list is empty.
        tabs?.let {
            val data = LiveTagHeader(it)
            mTabData = data
            if (it.size > 0) {
                mAdapter.setEnableLoadMore(false)
                val item = it.first()
                mSelectedExId = item.exId
                mSelectedTabName = item.tabName

                mMediaCardProvider.setSelectedTabName(mSelectedTabName)

                // The first tab always uses page id 100001, the same default as onListCall.
                onListCall(item.exId, 100001)

                LiveHomeExposeHelper.getInstance()
                    .setCutTab(TabItem(item.tabName, item.exId))
            }
            mAdapter.addData(data)
        }
    }

    override fun updateUnreadStatus(unread: Int) {
        // no-op
    }

    override fun updateUserInfo(user: User?) {
        // no-op
    }

    override fun onUserVisible(isVisibleToUser: Boolean) {
        super.onUserVisible(isVisibleToUser)
        // Stored before the isViewCreated check so event handlers see the flag even before the
        // view exists.
        mVisibleToUser = isVisibleToUser

        if (!isViewCreated) {
            return
        }

        // On showing, the banner report ids are cleared so banners report again; with no list
        // presenter yet, a full refresh starts, otherwise it refreshes only if expired.
        if (isVisibleToUser) {
            LiveHomeBannerView.reportedIds.clear()
            val presenter = mListPresenter
            if (DimenExtKt.isNull(presenter)) {
                view?.findViewById<SmartRefreshLayout>(R.id.refresh_live_home)?.autoRefresh()
            } else {
                presenter?.refreshIfExpired()
            }
            onFragmentEnter(true)
        } else {
            justOnPageDiVisibleExposeItemDatas()
        }

        // Passes the visibility flag to every attached DevViewHolder, whether showing or hiding.
        justReportExposeItemDatas(isVisibleToUser)
    }

    override fun getObserverContext(): Context {
        // Throws if the fragment is detached, because of the !! on context.
        return context!!
    }

    /**
     * 加载Banner列表
     */
    private fun onFetchHomeBanner() {
        // Requests banners only when a list presenter exists and its tab id is positive.
        mListPresenter?.let {
            if (it.getTabId() > 0) {
                mBannerPresenter.requestPage()
            }
        }
    }

    /**
     * 获取"闪亮名人堂"内容
     */
    private fun onFetchGloryPanel() {
        // Same guard as the banner fetch: a presenter must exist with a positive tab id.
        mListPresenter?.let {
            if (it.getTabId() > 0) {
                it.onFetchGloryLiveCards()
            }
        }
    }

    private fun onLoadLoginUserInfo() {
        mHomePresenter.renderUserInfo()
        mHomePresenter.renderMsgInfo()
    }

    private fun onLoginStatusChange() {
        // Resets the selection to the first tab; if the tab list is empty, the selection is left
        // unchanged. A refresh always follows.
        if (mTabData?.ppHomeLiveTabs != null) {
            val tabs = mTabData?.ppHomeLiveTabs
            val firstTab = if (tabs.isNullOrEmpty()) null else tabs!![0]

            firstTab?.let {
                mSelectedExId = it.exId
                mSelectedTabName = it.tabName
                mMediaCardProvider.setSelectedTabName(mSelectedTabName)
            }
        }
        onLoadLoginUserInfo()
        view?.findViewById<SmartRefreshLayout>(R.id.refresh_live_home)?.autoRefresh()
    }

    private fun removeObserver() {
        // Both keys must be removed, matching addObserver.
        NotificationCenter.getInstance().removeObserver("notifiLogOutOk", this)
        NotificationCenter.getInstance().removeObserver("notifiLoginOk", this)
    }

    private fun startRefresh() {
        // The match header always refreshes. The first tab rebuilds its presenter with the default
        // page id and other tabs with 0; with no selection or no tab data, loadData on the home
        // presenter is used instead.
        mLiveHomeMatchPresenter?.toRefresh(true)
        if (!StringUtils.isEmpty(mSelectedExId)) {
            val tabs = mTabData
            if (tabs != null && tabs.firstTab != null) {
                val exId = mSelectedExId!!
                if (exId == tabs.firstTab!!.exId) {
                    onListCall(exId)
                } else {
                    onListCall(exId, 0)
                }
                return
            }
        }
        mHomePresenter.loadData()
    }

    private fun stopRefresh() {
        // Called only from the refresh branch of onShowLiveCard; throws if the view is gone.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_live_home).finishRefresh()
        mAdapter.setEnableLoadMore(true)
    }

    private fun addObserver() {
        NotificationCenter.getInstance().addObserver("notifiLogOutOk", this)
        NotificationCenter.getInstance().addObserver("notifiLoginOk", this)
    }

    private fun clearReportExpose() {
        // Clears exposure records for the current presenter's tab so items report again after a
        // refresh.
        mListPresenter?.getTab()?.let {
            LiveHomeExposeHelper.getInstance().clearReportExpose(it)
        }
    }

    /**
     * 初始化adapter
     */
    private fun initAdapter() {
        // Tag clicks open the selector; the second callback redraws the overlay only while it is
        // attached.
        mLiveSelectProvider = LiveSelectProvider(
            { view, exId, tab -> this.liveTagSelected(view, exId, tab) },
            {
                if (mOverDrawView.isAttachedToWindow) {
                    mOverDrawView.invalidate()
                }
            }
        )

        mHomePresenter = LiveHomePresenter(this).apply {
            init(null)
        }

        mBannerPresenter = LiveHomePagePresenter(this)

        // Presenter and view are wired to each other before the first refresh, and the view
        // becomes the adapter header below.
        mLiveHomeMatchPresenter = HomeMatchRoomListPresenter(context!!)
        mHomeMatchView = LiveHomeMatchView(context!!)
        mHomeMatchView.setPresenter(mLiveHomeMatchPresenter)
        mLiveHomeMatchPresenter.setView(mHomeMatchView)
        mLiveHomeMatchPresenter.toRefresh(true)

        mMediaCardProvider = LiveMediaCardProvider().apply {
            setSelectedTabName(mSelectedTabName)
        }
        mBannerProvider = LiveBannerProvider()
        mGloryProvider = LiveGloryProvider()

        // Padding of 16dp left, 16dp top, 0 right and 16dp bottom in create's argument order,
        // tagged with the tab name current at creation.
        val bannerConfig = PPBannerProvider.BannerConfig.Companion
            .create(DensityUtils.dp2px(16f), DensityUtils.dp2px(16f),
                0, DensityUtils.dp2px(16f.toFloat()))
            .setType(PPBannerProvider.TYPE_LIVE_HOME)
            .setTabId(mSelectedTabName)
        mPPBannerProvider = PPBannerProvider(bannerConfig)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // Every item type the list can show must have its provider registered here.
        val providers = arrayOf<ItemProvider>(
            LiveHeaderProvider(),
            mBannerProvider,
            mGloryProvider,
            mMediaCardProvider,
            mLiveSelectProvider,
            mPPBannerProvider
        )

        mAdapter = LzMultipleItemAdapter<ItemBean>(recyclerView, *providers)
        mAdapter.setAdapterListener(LiveAdapterListener())
        mAdapter.addHeaderView(mHomeMatchView)

        // Each load-more disables further paging until onShowLiveCard re-enables it or onLastPage
        // ends it; with no presenter, nothing happens and paging stays enabled.
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            mListPresenter?.let {
                mAdapter.setEnableLoadMore(false)
                it.onLoadMoreLiveCardItem()
            }
        }, requireView().findViewById(R.id.recyclerview))
    }

    private fun initListener() {
        requireView().findViewById<RecyclerView>(R.id.recyclerview)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    this@LiveHomePageFragmentV2.onScrollStateChanged(newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // An item counts as visible from the first fully visible position through the
                    // last visible position, which may be only partly on screen; attached holders
                    // outside that range get onInvisible.
                    val firstCompletelyVisiblePos = mLayoutManager.findFirstCompletelyVisibleItemPosition()

                    val lastCompletelyVisiblePos = mLayoutManager.findLastVisibleItemPosition()

                    val childCount = recyclerView.childCount
                    for (idx in 0 until childCount) {
                        val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(idx))
                        if (holder is DevViewHolder) {
                            val itemPos = holder.adapterPosition
                            if (firstCompletelyVisiblePos <= itemPos &&
                                lastCompletelyVisiblePos >= itemPos) {
                                holder.onVisible()
                            } else {
                                holder.onInvisible()
                            }
                        }
                    }
                }
            })

        requireView().findViewById<RecyclerView>(R.id.recyclerview)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Redraws the overlay on every scroll so it follows the list.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (mOverDrawView.isAttachedToWindow) {
                        mOverDrawView.invalidate()
                    }
                }
            })
    }


    private fun initRecycleView() {
        // Prefetches 8 items ahead while scrolling.
        mLayoutManager = LinearLayoutManager(context).apply {
            isItemPrefetchEnabled = true
            initialPrefetchItemCount = 8
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager = mLayoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = mAdapter

        // Pins items of the select provider's type at the top; only clicks on ll_option are
        // reported.
        mPinnedDecoration = PinnedHeaderItemDecoration
            .Builder(mLiveSelectProvider.getItemType())
            .setClickIds(R.id.ll_option)
            .setHeaderClickListener(object : OnHeaderClickListener {
                override fun onHeaderClick(v: View, position: Int, id: Int) {
                    val tabData = mTabData
                    // Ignored until tab data and a list presenter exist; the selector anchors to
                    // ll_option inside the pinned copy of the header.
                    if (null != tabData) {
                        // Header 事件监听-点击选项事件
                        if (v.id == R.id.ll_option) {
                            mListPresenter?.getTab()?.let {
                                mPinnedDecoration.getPinnedHeaderView()?.let { header ->
                                    val optionView = header.findViewById<View>(R.id.ll_option)
                                    liveTagSelected(optionView, it, tabData)
                                }
                            }
                        }
                    }
                }

                override fun onHeaderLongClick(v: View?, position: Int, id: Int) {
                    // no-op
                }
            })
            .create()

        // 为RecyclerView绑定ItemDecoration
        requireView().findViewById<RecyclerView>(R.id.recyclerview)
            .addItemDecoration(mPinnedDecoration)

        requireView().findViewById<RecyclerView>(R.id.recyclerview)
            .addItemDecoration(object : RecyclerView.ItemDecoration() {
                // White fill drawn behind the card area by onDraw below.
                val paint = Paint().apply {
                    color = this@LiveHomePageFragmentV2.context!!.resources.getColor(R.color.white)
                    isAntiAlias = true
                }

                val tmpRect = Rect()

                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)

                    // Cards, glory and banners get 14dp bottom and 16dp side spacing; for example,
                    // density 3 gives 42px bottom and 48px on each side.
                    when (view.id) {
                        R.id.ll_live, R.id.fl_glory, R.id.fl_banner -> {
                            outRect.bottom = (14 * this@LiveHomePageFragmentV2.context!!.resources.displayMetrics.density).roundToInt()
                            outRect.left = (16 * this@LiveHomePageFragmentV2.context!!.resources.displayMetrics.density).roundToInt()
                            outRect.right = (16 * this@LiveHomePageFragmentV2.context!!.resources.displayMetrics.density).roundToInt()
                        }
                        else -> {
                            // no-op
                        }
                    }
                }


                override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                    super.onDraw(canvas, parent, state)

                    // The first child in child order with one of those ids starts a white fill
                    // from its top to the bottom of the list, then the loop stops, so only one
                    // rectangle is drawn per frame.
                    for (i in 0 until parent.childCount) {
                        val child = parent.getChildAt(i) ?: continue
                        when (child.id) {
                            R.id.ll_live, R.id.fl_glory, R.id.fl_banner -> {
                                tmpRect.set(parent.left, child.top, parent.right, parent.bottom)
                                canvas.drawRect(tmpRect, paint)
                                break
                            }
                            else -> continue
                        }
                    }
                }
            })

        // Shows any cache already loaded while the network request runs.
        mAdapter.addData(cachelist)
    }

    /**
     * The SmartRefreshLayout's own load-more is off because the adapter does the paging.
     */
    private fun initRefreshLayout() {
        val header = ClassicsHeader(context)
        header.a(ContextCompat.getColor(context!!, R.color.black))

        val smartRefreshLayout: SmartRefreshLayout = requireView().findViewById(R.id.refresh_live_home)
        smartRefreshLayout.setRefreshHeader(header)
        smartRefreshLayout.setEnableLoadMore(false)

        smartRefreshLayout.setOnRefreshListener {
            // Pauses adapter paging so a page load doesn't overlap the refresh; stopRefresh
            // re-enables it.
            mAdapter.setEnableLoadMore(false)
            startRefresh()
            mPPBannerProvider?.onRefresh()
            EventBus.getDefault().post(RefreshEvent())
        }
    }

    private fun justOnPageDiVisibleExposeItemDatas() {
        // Does nothing until a tab is selected.
        mSelectedExId?.let {
            LiveHomeExposeHelper.getInstance().onPageInvisible(it)
        }
    }

    private fun onDestroySource() {
        // The banner presenter is lateinit and is always released; the list presenter only if one
        // was built.
        mListPresenter?.onDestroy()
        mBannerPresenter.onDestroy()
    }

    private fun onFragmentEnter(enter: Boolean) {
        // Skipped without a presenter or with an empty tab. Entering waits 1000ms, otherwise the
        // report posts with no delay. The runnable reports only if the same presenter is still
        // current and the page is visible, so a tab switch or hide during the delay drops it.
        mListPresenter?.let {
            if (!StringUtils.isEmpty(it.getTab())) {
                DebugConfig.mainHandler.postDelayed({
                    if (it == mListPresenter && mVisibleToUser) {
                        justReportExposeItemDatas(enter)
                    }
                }, if (enter) 1000L else 0L)
            }
        }
    }

    private fun justReportExposeItemDatas(delay: Boolean) {
        // Only holders attached at this moment are notified.
        view?.findViewById<RecyclerView>(R.id.recyclerview)?.let {
            for (idx in 0 until it.childCount) {
                val holder = it.getChildViewHolder(it.getChildAt(idx))
                if (holder is DevViewHolder) {
                    holder.onPageVisibleChanged(delay)
                }
            }
        }
    }

    fun getCacheData() {
        // Reads the cached card JSON for key "pp_main_card_data_" plus mSelectedExId; Kotlin
        // concatenation turns a null id into the text "null".
        RxDB.runAsync(object : RxDB.RxGetDBDataListener<List<LiveMediaCard>>() {
            override fun onSucceed(list: List<LiveMediaCard>?) {
                // Cached cards are added only when the adapter holds fewer than 5 items; for
                // example, a list of a header plus 3 cards gets the cache, but a full page does
                // not.
                if (mAdapter.data != null && mAdapter.data.size < 5) {
                    mAdapter.addData(cachelist!!)
                }
            }

            override fun getData(): List<LiveMediaCard>? {
                val storageEntry = StorageManager.getInstance().get("pp_main_card_data_" + mSelectedExId)
                val data = storageEntry?.value
                val type = object : TypeToken<List<LiveMediaCard>>() {}.type
                // A missing entry gives null data, so cachelist ends up null.
                cachelist = Gson().fromJson(data, type)
                return cachelist
            }

            override fun onFail() {
                // no-op
            }
        })
    }

    private fun onScrollStateChanged(newState: Int) {
        mListPresenter?.let {
            // At idle, the visible range minus both offsets is clamped at 0 and sent for sync; for
            // example, positions 1 to 6 become 0 to 4. Any other scroll state cancels the pending
            // sync.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // recyclerview 第一个可见的ItemView的position
                val first: Int = mLayoutManager.findFirstVisibleItemPosition() - getHeaderOffset() - getItemOffset()
                // recyclerview 最后一个ItemView的position
                val last: Int = mLayoutManager.findLastVisibleItemPosition() - getHeaderOffset() - getItemOffset()

                // An immediate exposure report, because false gives no delay.
                onFragmentEnter(false)
                it.onSyncLives(if (first < 0) 0 else first, if (last < 0) 0 else last)
            } else {
                it.cancelonSyncLives()
            }
        }
    }

    private fun liveTagSelected(view: View, exId: String, tab: LiveTagHeader): Boolean {
        // The click target may be the header view or a child of it, so either is resolved to the
        // header.
        var optionView: LiveTagHeaderView? = null
        if (view is LiveTagHeaderView) {
            optionView = view
        } else if (view.parent is LiveTagHeaderView) {
            optionView = view.parent as LiveTagHeaderView
        }

        val tabs = tab.ppHomeLiveTabs
        mLiveTagSelectView.setData(tabs, exId)

        mOverDrawView.setDismissListener {
            optionView?.setExpanded(false)
        }
        // Choosing a tab closes the overlay and updates the label, selection, providers and
        // analytics, then scrolls to the top and refreshes; startRefresh builds the new presenter
        // from mSelectedExId.
        mLiveTagSelectView.setCallBack { _, bean ->
            mTabData?.ppHomeLiveTabs?.let { c ->
                mOverDrawView.dismiss()
                if (c.isNotEmpty()) {
                    optionView?.setText(bean.tabName)
                    LiveHomeExposeHelper.getInstance().setCutTab(TabItem(bean.tabName, bean.exId))
                    mSelectedExId = bean.exId
                    mSelectedTabName = bean.tabName
                    mMediaCardProvider.setSelectedTabName(mSelectedTabName)
                    mPPBannerProvider?.getConfig()?.setTabId(mSelectedExId)
                    LiveBaseUtils.onTabSelected(mSelectedTabName)
                    this@LiveHomePageFragmentV2.view?.findViewById<RecyclerView>(R.id.recyclerview)
                        ?.scrollToPosition(0)
                    this@LiveHomePageFragmentV2.view?.findViewById<SmartRefreshLayout>(R.id.refresh_live_home)
                        ?.autoRefresh()
                }
            }
        }
        optionView?.setExpanded(true)
        optionView?.setText(LiveHomeExposeHelper.getInstance().cutTabTitle)

        // Nothing is shown if no header view was resolved. An attached view anchors the overlay
        // directly; a detached one, such as the pinned copy, is placed from the pinned
        // decoration's offsets plus the list's screen position.
        optionView?.let {
            val decorView: FrameLayout = activity!!.window.decorView as FrameLayout

            if (view.isAttachedToWindow) {
                mOverDrawView.show(view, mLiveTagSelectView, decorView)
            } else {
                val leftMargin: Int = requireView().findViewById<RecyclerView>(R.id.recyclerview).let { rv ->
                    ViewExtKt.getScreenX(rv) + mPinnedDecoration.mLeft
                }
                val topMargin: Int = requireView().findViewById<RecyclerView>(R.id.recyclerview).let { rv ->
                    mPinnedDecoration.mPinnedHeaderTop + ViewExtKt.getScreenY(rv) + mPinnedDecoration.mTop
                }
                mOverDrawView.show(view, mLiveTagSelectView, decorView,
                    view.left + leftMargin,
                    view.top + topMargin)
            }
        }
        // Always returns true.
        return true
    }

    private fun onListCall(exId: String = "", pageId: Int = 100001) {
        // The previous presenter is destroyed before the replacement starts; the select provider
        // learns the new tab before start so the header label matches.
        mListPresenter?.onDestroy()
        val presenter = LiveCardListPresenter(exId, pageId, this, 2)
        presenter.getTab()?.let {
            mLiveSelectProvider.setSelectedTab(it)
        }
        presenter.start()
        mListPresenter = presenter
    }
}
