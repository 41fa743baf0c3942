/*
 * Runs the good-night plan home screen: a ViewPager of scene cards fed by a fragment-scoped
 * GNHViewModel, plus title controls and the voice-match and voice-call delegates. onMouted creates
 * the view model and match delegate, registers with EventBus and NotificationCenter, and builds
 * the pager; onDestroyView undoes those registrations. LiveData observers push scene lists, style
 * config and match results into the views and into GNPVoiceCallManager. Two visibility flags, one
 * set by the parent and one by the child lifecycle, must both be true before the match delegate
 * resumes, the live player is shifted or card exposures are tracked.
 */
package com.zalnera.goodnightplan.ui.fragments

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import base.lib.common.tracking.EventTracker
import com.zalnera.base.delegates.IGNPVoiceCallLineDelegate
import com.zentezo.hy.basic.ext.gone
import com.zalnera.base.ext.isViewVisible
import com.zalnera.base.ext.visible
import com.zalnera.common.events.GoodNightTabClickEvent
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseFragment
import com.zalnera.goodnightplan.R
import com.zalnera.goodnightplan.config.GNHConfigStore
import com.zalnera.goodnightplan.delegate.GNPVoiceCallLineDelegate
import com.zalnera.goodnightplan.delegate.GNPVoiceMatchDelegate
import com.zalnera.goodnightplan.delegate.IGNPVoiceMatchDelegate
import com.zalnera.goodnightplan.engines.GNPVoiceCallManager
import com.zalnera.goodnightplan.event.GNPVoiceConnectEndEvent
import com.zalnera.goodnightplan.log.GNPLogTags
import com.zalnera.goodnightplan.model.bean.GNHSceneModuleBean
import com.zalnera.goodnightplan.ui.adapter.GNPViewPagerAdapter
import com.zalnera.goodnightplan.utils.CallGuard
import com.zalnera.goodnightplan.utils.GNPVoiceMatchNavigator
import com.zalnera.goodnightplan.viewmodel.GNHViewModel
import com.dorvinia.cylavik.common.base.events.UserWalletUpdateEvent
import com.dorvinia.cylavik.common.base.services.AppRouter
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.dorvinia.cylavik.common.managers.GoodNightTimeManager
import com.dorvinia.cylavik.common.managers.lifecycle.AppLifecycleManager
import app.notification.NotificationCenter
import com.zentezo.hy.basic.notification.NotificationObserver
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import java.util.TreeSet
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.good_night_plan_fragment_home_v2.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GoodNightPlanHomeFragmentV2 : VmV2BaseFragment<GNHViewModel>(), NotificationObserver {


    companion object {
        fun create(): GoodNightPlanHomeFragmentV2 {
            return GoodNightPlanHomeFragmentV2()
        }
    }

    /**
     * Created in initViewPager; it stays null until then, so safe calls on it before that point do
     * nothing.
     */
    private var mPagerAdapter: GNPViewPagerAdapter? = null
    /**
     * Set on logout and consumed once by onVisibleToUserChange, which then runs a full refresh
     * instead of refreshIfStale.
     */
    private var isNeedRefreshAll = false
    /**
     * Cached from the style config so adjustPlayerView can combine it with the current call state.
     */
    private var isShowRoomEntrance = false
    private var gnpViewModel: GNHViewModel? = null
    private var gnpVoiceMatchDelegate: IGNPVoiceMatchDelegate? = null
    private var gnpVoiceCallLineDelegate: IGNPVoiceCallLineDelegate? = null
    /**
     * Set by visibleToUser; it is checked together with mParentVisibleToUser, which comes from
     * onUserVisible.
     */
    private var mChildVisibleToUser = false
    private var mParentVisibleToUser = false
    /**
     * Records whether the live player is currently shifted, so each shift and each reset is sent
     * only once.
     */
    private var readyMoveLivePlayer = false
    /**
     * Positions whose exposure has already been tracked during the current visible period; it is
     * cleared on hide and on each new scene list.
     */
    private var mCobubPagerSet = TreeSet<Int>()
    /**
     * Mirrors the list last given to the adapter, so cobubPagerEvent can look up the bean for a
     * page index.
     */
    private var mPagerData = mutableListOf<ItemBean>()
    /**
     * Scoped to the activity, unlike gnpViewModel, which comes from this fragment and backs every
     * observer and refresh here.
     */
    override val viewModel: GNHViewModel by lazy {
        ViewModelProviders.of(activity!!).get(GNHViewModel::class.java)
    }

    /**
     * Creates the fragment-scoped view model before initView and addObserver run. Both null checks
     * keep a repeated call from creating a second match delegate or registering twice with
     * EventBus.
     */
    override fun onMouted() {
        gnpViewModel = ViewModelProviders.of(this).get(GNHViewModel::class.java)
        if (gnpVoiceMatchDelegate == null) {
            gnpVoiceMatchDelegate = GNPVoiceMatchDelegate()
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        addObserver()
    }

    private fun removeObserver() {
        // Removes the same two keys that addObserver registers.
        NotificationCenter.getInstance().removeNotificationObserver("notifiLogOutOk", this)
        NotificationCenter.getInstance().removeNotificationObserver("notifiLoginOk", this)
    }

    private fun addObserver() {
        NotificationCenter.getInstance().addNotificationObserver(
            "notifiLogOutOk",
            this
        )
        NotificationCenter.getInstance().addNotificationObserver(
            "notifiLoginOk",
            this
        )
    }

    override fun getObserverContext(): Context {
        // Throws if the fragment is not attached.
        return context!!
    }

    override fun onNotify(key: String?, obj: Any?) {
        // After login the pager is emptied first, so old cards are not shown while the full
        // refresh loads.
        if ("notifiLoginOk" == key) {
            mPagerAdapter?.setNewDataChanged(arrayListOf<ItemBean>())
            gnpViewModel?.onRefreshAll()
        } else if ("notifiLogOutOk" == key) {
            // After logout any active connection data is reset. The full refresh is deferred: it
            // runs the next time the page becomes visible.
            if (GNPVoiceCallManager.isVoiceConnecting()) {
                GNPVoiceCallManager.resetLantaRenData()
            }
            gnpVoiceMatchDelegate?.onDestroy()
            isNeedRefreshAll = true
        }
    }

    override val layoutResId: Int
        get() = R.layout.good_night_plan_fragment_home_v2

    override fun initListener() {
        super.initListener()
        // Selecting a page tracks its exposure once and moves the indicator dot to that page.
        gnpViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                cobubPagerEvent(position)
                indicator.setIndex(position)
            }
        })

        llGoodNightHomeOpenEntrance?.setOnClickListener {
            if (context != null) {
                if (!CallGuard.check()) {
                    return@setOnClickListener
                }
                if (!CallGuard.check()) {
                    return@setOnClickListener
                }
                // This request's result is handled by CreateLantaRenObserver.
                gnpViewModel?.onCreateLantaRen("")
                EventTracker.trackClick(
                    "",
                    ""
                )
            }
        }
        flGoodNightHomeTitleHistory?.setOnClickListener {
            // Opens the history page, then clears the unread flag both in the store and on the
            // badge shown now.
            AppRouter.RouterServiceHolder.hostModule?.jumpToActionGroup(
                context,
                "lantaRenHistory",
                "${GNHConfigStore.getHistoryJumpParam()}"
            )
            GNHConfigStore.setHasUnreadHistory(false)
            tvGoodNightHomeTitleUnread?.visibility = View.GONE
        }
        // Has an effect only if initViewPager has already created the adapter.
        mPagerAdapter?.setChildViewListener(object : GNPViewPagerAdapter.ChildViewClickListener {
            override fun onBalanceClickListener(view: View) {
                context?.let {
                    GNPVoiceMatchNavigator.navigate(
                        it,
                        chatId = 0,
                        remindUserGender = "1",
                        entryType = 1
                    )
                }
                EventTracker.trackAction("", clickName = "")
                EventTracker.trackClick("", "", str13 = "")
            }

            override fun onVoiceMatchClickListener(
                view: View,
                scene: GNHSceneModuleBean
            ) {
                // Shows a loading dialog while the match request runs; sceneMatchResult hides it
                // when the result arrives.
                if (CallGuard.check()) {
                    //状态为开始匹配中
                    showLoadingDialog("", true, null)
                    gnpViewModel?.onStartRoomMatch(scene)
                    val sceneType = scene.sceneId
                    EventTracker.trackClick(
                        "",
                        "",
                        str4 = scene.sceneId,
                        str7 = sceneType
                    )
                }
            }
        })
        // Has an effect only if onMouted has already created the match delegate. An answer click
        // starts a pre-call to the chosen user through onStartVoiceMatchLine.
        gnpVoiceMatchDelegate?.setOnAnswerClickListener { view, voiceCardType, userId, userGender ->
            onStartVoiceMatchLine(
                userId,
                userGender.toInt(),
                "7"
            )
            EventTracker.trackClick(
                "",
                "",
                "",
                str12 = ""
            )
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the delegates and registrations made in onMouted and onStartVoiceMatchLine.
        gnpVoiceMatchDelegate?.onDestroy()
        gnpVoiceCallLineDelegate?.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        removeObserver()
    }

    /**
     * The call-line delegate is created the first time it is needed and reused afterwards. Nothing
     * is launched when the fragment has no activity.
     */
    private fun onStartVoiceMatchLine(userId: Long, userGender: Int, entry: String) {
        if (gnpVoiceCallLineDelegate == null) {
            this.gnpVoiceCallLineDelegate = GNPVoiceCallLineDelegate()
        }
        activity?.let {
            gnpVoiceCallLineDelegate?.launchPreVoiceCall(
                it,
                userId,
                userGender,
                3,
                entry
            )
        }
    }

    private fun initView() {
        initViewPager()
        // runCatching swallows failures such as a missing context or an unexpected layoutParams
        // type, leaving the titles where they are.
        runCatching {
            val context = this.context!!
            var statusBarHeight = 0
            try {
                // The status bar height is read from the platform's dimen resource, and 0 is used
                // if it is absent. For example, a height of 63px adds 63 to the top margin of both
                // the title and the skeleton title.
                val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
                if (resId > 0) {
                    statusBarHeight = context.resources.getDimensionPixelSize(resId)
                }
            } catch (e: Exception) {
                // 取不到状态栏高度时按 0 处理
            }
            (tvTabTitle.layoutParams as ConstraintLayout.LayoutParams).topMargin += statusBarHeight
            (skeletonTitle.layoutParams as ConstraintLayout.LayoutParams).topMargin += statusBarHeight
        }
    }



    override fun onObserver() {
        gnpViewModel?.isNewUserLive?.observe(this, Observer {
            mPagerAdapter?.setNewUser(it)
        })
        gnpViewModel?.sceneModulesResult?.observe(
            this,
            Observer { itemBeans ->
                hideSkeletonView()
                mPagerData.clear()
                mPagerData.addAll(itemBeans)
                // Keeps every page alive. With 4 scenes the limit is 4, so no card is rebuilt
                // while swiping.
                gnpViewPager.offscreenPageLimit = itemBeans.size
                mPagerAdapter?.setNewDataChanged(itemBeans)
                // With 0 or 1 pages the indicator is hidden. Otherwise it shows one dot per page
                // and marks the current page.
                if (itemBeans.size <= 1) {
                    indicator.gone()
                } else {
                    indicator.visible()
                    indicator.setCount(itemBeans.size)
                    indicator.setIndex(gnpViewPager.currentItem)
                }
                // A new list clears past exposures, and the current page is reported again only
                // when the page is visible.
                if (mChildVisibleToUser) {
                    mCobubPagerSet.clear()
                    cobubPagerEvent(gnpViewPager.currentItem)
                }
            })
        gnpViewModel?.styleConfigLive?.observe(this, Observer {
            flGoodNightHomeTitleHistory.visibility = if (it.isShowHistory) View.VISIBLE else View.GONE
            tvGoodNightHomeTitleUnread.visibility = if (it.isHasUnread) View.VISIBLE else View.GONE
            llGoodNightHomeOpenEntrance.visibility = if (it.isShowRoomEntrance) View.VISIBLE else View.GONE
            // Any change to the style config reruns adjustPlayerView so the player shift follows
            // the entrance's new visibility.
            isShowRoomEntrance = it.isShowRoomEntrance
            tvTabTitle.text = ""
            adjustPlayerView()
        })
        gnpViewModel?.sceneMatchResult?.observe(
            this,
            Observer { resource ->
                hideLoadingDialog()
                // On success a voice call is started with the match data. On failure the scene
                // list and the good-night time are both refreshed.
                if (resource.isSuccess) {
                    Logz.tag(GNPLogTags.getTag()).i("")
                    GNPVoiceCallManager.startVoiceCall(2, resource.data)
                } else {
                    gnpViewModel?.onRefresh()
                    AppRouter.RouterServiceHolder.hostModule?.updateGoodNightTime()
                    Logz.tag(GNPLogTags.getTag()).i("Run scene list refresh")
                }
            })
        gnpViewModel?.messageResult?.observe(
            this,
            Observer {
                // Closes the loading dialog and opens the voice-match page.
                hideLoadingDialog()
                context?.let { con ->
                    GNPVoiceMatchNavigator.navigate(
                        con,
                        chatId = 0,
                        entryType = 4,
                        remindUserGender = "3"
                    )
                }
                EventTracker.trackAction("", clickName = "")
            })
        gnpViewModel?.createLantaRenResult?.observe(this, CreateLantaRenObserver)
        gnpViewModel?.lantaRenLineResult?.observe(
            this,
            LantaRenLineObserver
        )
        gnpViewModel?.playerReloadFuncSwitch?.observe(
            this,
            ReloadPpacObserver
        )
        gnpViewModel?.isRecommendLive?.observe(this, Observer {
            // The match delegate resumes only when the recommend flag is true and both visibility
            // flags are set.
            if (it && mChildVisibleToUser && mParentVisibleToUser) {
                gnpVoiceMatchDelegate?.onResume()
            }
        })
    }

    /**
     * Sends the remaining time to both the match delegate and the pager cards.
     */
    private fun renderGoodNightTime(userTime: Int) {
        gnpVoiceMatchDelegate?.setUserTime(userTime)
        mPagerAdapter?.updateSurplusDuration(userTime)
    }

    /**
     * The first lazy load fetches the scene list, shows the locally stored time and asks the host
     * for a fresh value.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        gnpViewModel?.onRefresh()
        renderLocalGoodNightTime()

    }

    private fun renderLocalGoodNightTime() {
        // The stored time reaches the views only through onSucceed with a non-null result;
        // failures are ignored.
        RxDB.exec(object : RxDB.RxGetDBDataListener<Int> {
            override fun getData(): Int {
                return GoodNightTimeManager.getGoodNightTime()
            }

            override fun onFail() {

            }

            override fun onSucceed(result: Int?) {
                result?.let {
                    renderGoodNightTime(it)
                }
            }
        })
        AppRouter.RouterServiceHolder.hostModule?.updateGoodNightTime()
    }

    private fun initViewPager() {
        gnpViewPager.pageMargin = DensityUtils.dp2px(20F)
        mPagerAdapter = GNPViewPagerAdapter(context, mutableListOf())
        gnpViewPager.adapter = mPagerAdapter
        indicator?.let {
            it.setDefaultColor(it.context.resources.getColor(com.dorvinia.cylavik.commonbusiness.R.color.black_10))
            it.setDotColor(it.context.resources.getColor(com.dorvinia.cylavik.commonbusiness.R.color.black_50))
            // Sizes are scaled by screen density and rounded. At density 2.75 the radius is 8.25,
            // which rounds to 8px, and the padding is 16.5, which rounds to 17px.
            it.setRadius(it.context.resources.displayMetrics.density.times(3).roundToInt())
            it.setDotPadding(it.context.resources.displayMetrics.density.times(6).roundToInt())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserWalletUpdateEvent(updateEvent: UserWalletUpdateEvent) {
        // Only time updates are handled. A positive time clears the new-user flag, and its
        // observer then passes false to the adapter.
        if (updateEvent.isTimeUpdate()) {
            renderGoodNightTime(updateEvent.goodNightTime)
            if (gnpViewModel?.isNewUserLive?.value == true && updateEvent.goodNightTime > 0) {
                gnpViewModel?.isNewUserLive?.postValue(false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGNPVoiceConnectEndEvent(event: GNPVoiceConnectEndEvent) {
        adjustPlayerView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoodNightTabClickEvent(event: GoodNightTabClickEvent) {
        // A tab click refreshes only while this page is visible to the child lifecycle.
        if (mChildVisibleToUser) {
            gnpViewModel?.onRefresh()
            AppRouter.RouterServiceHolder.hostModule?.updateGoodNightTime()
        }
    }

    private fun adjustPlayerView() {
        if (llGoodNightHomeOpenEntrance != null) {
            // The entrance shows only when the config allows it and no voice connection is in
            // progress.
            if (isShowRoomEntrance && !GNPVoiceCallManager.isVoiceConnecting()) {
                llGoodNightHomeOpenEntrance.visibility = View.VISIBLE
            } else {
                llGoodNightHomeOpenEntrance.visibility = View.GONE
            }
            // The live player moves up 72dp while the entrance is visible and both visibility
            // flags are set, and moves back to 0 otherwise. readyMoveLivePlayer makes repeated
            // calls send nothing new: two calls while visible move the player only once.
            if (llGoodNightHomeOpenEntrance.isViewVisible() && mChildVisibleToUser && mParentVisibleToUser) {
                if (readyMoveLivePlayer) {
                    return
                }
                readyMoveLivePlayer = true
                AppLifecycleManager.getInstance().moveLivePlayer(-DensityUtils.dp2px(72F))
            } else {
                if (!readyMoveLivePlayer) {
                    return
                }
                readyMoveLivePlayer = false
                AppLifecycleManager.getInstance().moveLivePlayer(0)
            }
        }
    }

    private fun handleVoiceAnswerDelegate() {
        // The match delegate runs only while both the parent and the child report the page as
        // visible.
        if (mChildVisibleToUser && mParentVisibleToUser) {
            gnpVoiceMatchDelegate?.onResume()
        } else {
            gnpVoiceMatchDelegate?.onPause()
        }
    }

    private fun hideSkeletonView() {
        clSkeletonHomeV2.gone()
    }

    /**
     * 页面可见处理 UserVisible
     */
    override fun onUserVisible(isVisibleToUser: Boolean) {
        // Hiding clears the exposure set, so each page's exposure is tracked again the next time
        // the page is shown.
        mParentVisibleToUser = isVisibleToUser
        if (mChildVisibleToUser && isVisibleToUser) {
            onVisibleToUserChange()
            gnpViewPager?.apply {
                cobubPagerEvent(currentItem)
            }
        } else {
            mCobubPagerSet.clear()
        }
        adjustPlayerView()
        handleVoiceAnswerDelegate()
    }

    /**
     * ChildFragment 生命周期事件
     */
    override fun visibleToUser(isVisibleToUser: Boolean) {
        super.visibleToUser(isVisibleToUser)
        mChildVisibleToUser = isVisibleToUser
        adjustPlayerView()
        handleVoiceAnswerDelegate()
    }

    /**
     * 页面可见时更新最新配置
     */
    private fun onVisibleToUserChange() {
        // A pending full refresh takes priority and runs once. Otherwise only stale data is
        // refreshed.
        if (mChildVisibleToUser) {
            if (isNeedRefreshAll) {
                isNeedRefreshAll = false
                gnpViewModel?.onRefreshAll()
                AppRouter.RouterServiceHolder.hostModule?.updateGoodNightTime()
            } else {
                gnpViewModel?.refreshIfStale()
            }
        }
    }

    /**
     * 埋点
     */
    private fun cobubPagerEvent(position: Int) {
        // Each position is tracked at most once per visible period. For example, moving through
        // pages 0, 1 and then 0 again reports 0 and 1 only. Out-of-range positions and non-scene
        // beans are skipped.
        if (!mCobubPagerSet.contains(position)) {
            mCobubPagerSet.add(position)
            if (position in 0 until mPagerData.size) {
                mPagerData[position].let { bean ->
                    if (bean is GNHSceneModuleBean) {
                        Logz.tag(GNPLogTags.getTag()).i("Run cobubPagerEvent")
                        EventTracker.trackExposure(
                            pageName = "",
                            cardId = bean.sceneId.toString()
                        )
                    }
                }
            }
        }
    }
}
