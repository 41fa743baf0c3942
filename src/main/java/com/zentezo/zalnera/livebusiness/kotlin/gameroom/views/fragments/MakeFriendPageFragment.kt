/*
 * Builds a "make friend" page with two optional sections: a grid of 1v1 match scene cards and a
 * list of game rooms with live game cards. Which sections appear depends on the sub-tabs of the
 * main page tab data. Section content comes from MakeGameViewModel LiveData observers, which fill
 * the widgets and end the pull-to-refresh. EventBus events reload or filter the game list and can
 * start a quick match. A quick match shows a non-cancelable loading dialog and sends a join
 * request. The join response is handled when it arrives if the dialog is already gone, or
 * otherwise when the dialog reports it has finished.
 */
package com.zentezo.zalnera.livebusiness.kotlin.gameroom.views.fragments

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.livebusiness.kotlin.common.track.LiveEventKeys
import com.zentezo.zalnera.livebusiness.kotlin.common.track.MatchTracker
import com.zentezo.zalnera.livebusiness.kotlin.gameroom.bean.GameMatchLiveCard
import com.zentezo.zalnera.livebusiness.kotlin.gameroom.mvvm.viewmodels.MakeGameViewModel
import com.zentezo.zalnera.livebusiness.kotlin.gameroom.report.PPMakeFriendAnalytics
import com.zentezo.zalnera.livebusiness.kotlin.gameroom.views.OpenGameRoomActivity
import com.zentezo.zalnera.livebusiness.kotlin.gameroom.views.dialogs.GameRoomMatchLoadingDialog
import com.zentezo.zalnera.livebusiness.kotlin.gameroom.views.widgets.GameListItemView
import com.zentezo.zalnera.livebusiness.kotlin.gameroom.views.widgets.MatchGridItemView
import com.zentezo.zalnera.livebusiness.kotlin.live.engine.LiveEngineManager
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.manager.MatchStatusHolder
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.models.bean.PPSceneCard
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.models.events.MakeFriendGameChooseTypeChange
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.activitys.ChoseGameActivity
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.activitys.ChoseSexActivity
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.activitys.MatchIngActivity
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.activitys.MatchResultListActivity
import com.zalnera.base.ext.setMarginLeft
import com.zentezo.hy.basic.bean.PPSubTabData
import com.zentezo.hy.common.common.home.bean.PPMainPageTabData
import com.zalnera.common.events.UpdateMakeFriendPageEvent
import com.zalnera.common.manager.MainPageTabManager
import com.zalnera.common.mvvm.view.VmBaseFragment
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.wbtech.ums.UmsAgent
import com.dorvinia.cylavik.common.base.models.storage.GameTypeStorage
import com.dorvinia.cylavik.common.base.router.AppRouter
import com.dorvinia.cylavik.common.base.utils.DensityUtil
import com.dorvinia.cylavik.common.base.utils.PromptUtil
import com.dorvinia.cylavik.authentication.utils.ToastUtil
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.common.base.views.dialogs.SafeDialog
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.common.report.LikeMomentStatistics
import com.dorvinia.cylavik.livebusiness.common.report.LiveReportUtils
import live.util.LiveUtils
import com.dorvinia.cylavik.livebusiness.live.views.activitys.LiveStudioActivity
import com.dorvinia.cylavik.livebusiness.mylive.base.events.MyGameMatchEvent
import com.dorvinia.cylavik.livebusiness.mylive.base.events.MySyvaNoEvent
import com.dorvinia.cylavik.lzlogan.Logz
import app.common.AppContextHolder
import app.common.NetworkUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * All widget access goes through view?.findViewById, so calls made before the view exists or after
 * it is destroyed do nothing instead of touching the layout.
 */
class MakeFriendPageFragment : VmBaseFragment<MakeGameViewModel>() {

    companion object {
        fun newInstance(): MakeFriendPageFragment {
            return MakeFriendPageFragment()
        }
    }

    /**
     * Becomes true once loadTabData has found a non-empty sub-tab list and rendered it. Nothing in
     * this class resets it, so the sections are built at most once per fragment instance.
     */
    var isRenderPage: Boolean = false

    var readyLiveId: Long = 0

    /**
     * Holds the latest join-room response for processJoinResponse. startQuickMatch clears it, so a
     * new dialog's onFinish never acts on an earlier match's answer.
     */
    var mResponsePPJoinInGameRoom: ZalneRaBusiness.ResponsePPJoinInGameRoom? = null

    // 交互弹窗
    var mSafeDialog: SafeDialog? = null

    // 匹配引导弹窗的提示语
    var mHintStr: String = ""

    override fun bindViewModel(): Class<MakeGameViewModel> {
        return MakeGameViewModel::class.java
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_make_friend_page;
    }

    /**
     * initRefreshLayout dereferences the view with !!, so it must run here, after the layout is
     * mounted.
     */
    override fun onMounted(view: View) {
        super.onMounted(view)
        initRefreshLayout()
    }

    /**
     * Checking for the refresh layout ensures the view is inflated before asking the view model
     * whether an automatic refresh is due.
     */
    override fun onUserVisible(isVisibleToUser: Boolean) {
        super.onUserVisible(isVisibleToUser)
        if (isVisibleToUser && view?.findViewById<SmartRefreshLayout>(R.id.refreshMatchHomeLayout) != null) {
            mViewModel?.checkAutoRefresh()
        }
    }

    override fun onBindLiveData() {

        super.onBindLiveData()
        val view = mViewModel;

        // Scene cards and game-room cards each end the pull-to-refresh animation when they arrive.
        // This is how a refresh started in refreshAllCards is finished.
        view?.sceneCardsLiveData?.observe(this, Observer { data ->
            this@MakeFriendPageFragment.view?.findViewById<MatchGridItemView>(R.id.matchItemView)?.setPPSceneCards(data);
            stopRefresh();
        })

        view?.gameRoomCardsLiveData?.observe(this, Observer { data ->
            this@MakeFriendPageFragment.view?.findViewById<GameListItemView>(R.id.gameItemView)?.setGameRoom(data);
            stopRefresh();
        })

        // The response is always stored first. While the loading dialog is still showing, handling
        // is left to the dialog's onFinish callback so the room is not entered under the dialog.
        // If the response arrives after the dialog closed, it is processed here. With the dialog
        // showing, for example, a response with rcode 0 and liveId 42 waits until onFinish, then
        // enters room 42.
        view?.gameJoinResultLiveData?.observe(this, Observer { data ->
            mResponsePPJoinInGameRoom = data;


            if (mSafeDialog?.isShowing() == true) {

                return@Observer

            }


            processJoinResponse();
        })

        view?.gameMatchOnlineAvatars?.observe(this, Observer { data ->
            this@MakeFriendPageFragment.view?.findViewById<GameListItemView>(R.id.gameItemView)?.setGameRoomAvatars(data);
        })

        view?.gameLiveRoomCardsLiveData?.observe(this, Observer {

            // Passes the paging flags from the live-card result to the game list, which uses them
            // for its load-more state.
            this@MakeFriendPageFragment.view?.findViewById<GameListItemView>(R.id.gameItemView)?.renderLiveGameCards(it!!.loadMore, it.finishLoadMore, it.hasMoreData)

        })
        // The check keeps the fragment from being registered twice, because EventBus rejects a
        // second registration of the same subscriber. onDestroyView removes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }


    /**
     * 当游戏搭子页面的筛选条件发生变化时，此事件会被触发。
     * @param event 包含最新筛选条件的MakeFriendGameChooseTypeChange事件对象。
     * 主要用于通知游戏搭子页面在其筛选条件发生变化时刷新显示。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChooseGameChange(event: MakeFriendGameChooseTypeChange) {
        // A new game filter reloads live cards from the first page (true) and updates the filter
        // label with the chosen type name.
        val view = mViewModel;
        view?.fetchGameMatchLiveCards(true)
        this@MakeFriendPageFragment.view?.findViewById<GameListItemView>(R.id.gameItemView)?.renderFilterResult(event.typeName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the registration in onBindLiveData, so events stop reaching the fragment
        // once its view is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * The event is sticky, so it can be delivered as soon as the fragment registers. Removing it
     * afterwards keeps the next registration from starting another quick match.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMyGameRoomMatchEvent(event: MyGameMatchEvent) {

        startQuickMatch();

        EventBus.getDefault().removeStickyEvent(event)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateMakeFriendPageEvent(evet: UpdateMakeFriendPageEvent) {
        // Allows a retry when tab data arrives later. An earlier loadTabData that found no
        // sub-tabs left isRenderPage false, so this call renders the page once the fragment is
        // visible.
        if (isUserVisible && !isRenderPage) {
            loadTabData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMySyvaNoEvent(event: MySyvaNoEvent) {
        // Only refreshes the game section when it is shown, meaning it was rendered from a game
        // sub-tab.
        if (this.view?.findViewById<GameListItemView>(R.id.gameItemView) != null) {
            if (this@MakeFriendPageFragment.view?.findViewById<GameListItemView>(R.id.gameItemView)?.visibility == View.VISIBLE) {
                mViewModel?.refreshGameData()
                mViewModel?.fetchGameMatchLiveCards(true)
            }
        }

    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        Logz.d("onLazyLoad.....")
        // The first visible load renders the sections from the tab data.
        loadTabData();
    }


    //获取小标签数据，并渲染页面
    private fun loadTabData() {

        // Stops the sections from being rendered again, which would add their buttons and
        // listeners a second time.
        if (isRenderPage) {
            return;
        }

        // The tab list is indexed by MakeFriendHomeFragment.getTabIndex(), so that index must be
        // within the list's bounds.
        val ppMainPageTabDatas: ArrayList<PPMainPageTabData>? = MainPageTabManager.getInstance().getMainPageTabDatas()

        if (ppMainPageTabDatas != null && ppMainPageTabDatas.size > 0) {

            // 拿到第一层标签
            val makeFriendHomeFragmentTag: Int = MakeFriendHomeFragment.getTabIndex()
            // The tab's hint is kept for the match guide dialog. A null hint is stored as an empty
            // string.
            mHintStr = ppMainPageTabDatas.get(makeFriendHomeFragmentTag).hint ?: ""
            val ppSubTabDatas: ArrayList<PPSubTabData>? = ppMainPageTabDatas.get(makeFriendHomeFragmentTag).mppSubTabDatas


            if (ppSubTabDatas != null && ppSubTabDatas.size > 0) {
                // The flag is set only when sub-tabs exist. An empty or null list leaves it false,
                // so a later UpdateMakeFriendPageEvent can render the page.
                isRenderPage = true;
                Logz.i("subtabdata size:%s", ppSubTabDatas.size)

                // Each visible sub-tab may render the game section, the match section, or both.
                // Null entries and hidden sub-tabs are skipped.
                for (ppSubTabData in ppSubTabDatas) {

                    if (ppSubTabData != null && ppSubTabData.isShow) {


                        if (ppSubTabData.isGameItem) {
                            renderGameListItem(ppSubTabData)
                        }
                        if (ppSubTabData.isMatchItem) {
                            renderMatchListItem(ppSubTabData)
                        }
                    }
                }
            }


        }
    }

    private fun renderMatchListItem(
            ppSubTabData: PPSubTabData,
    ) {

        // The view's cache is cleared and the view is made visible before the tag, title, buttons
        // and listener are set on it.
        view?.findViewById<MatchGridItemView>(R.id.matchItemView)?.clearViewCache()
        view?.findViewById<MatchGridItemView>(R.id.matchItemView)?.visibility = View.VISIBLE
        view?.findViewById<MatchGridItemView>(R.id.matchItemView)?.setTagText(getString(R.string.live_make_friend_1v1_tag))

        // The title is set only when both icon and title are non-null. The icon value itself is
        // not passed to the view.
        if (ppSubTabData.icon != null && ppSubTabData.title != null) {

            view?.findViewById<MatchGridItemView>(R.id.matchItemView)?.setTitle("", ppSubTabData.title!!)
        }

        // Both icon buttons share these 30dp square layout params, each with a 10dp left margin.
        var iconLayoutParams = LinearLayout.LayoutParams(DensityUtil.dp2px(30.0f), DensityUtil.dp2px(30.0f))

        iconLayoutParams.setMarginLeft(DensityUtil.dp2px(10.0f))
        // 性别筛选按钮
        view?.findViewById<MatchGridItemView>(R.id.matchItemView)?.addIconButton("\ue934", View.OnClickListener {
            UmsAgent.onEvent(AppContextHolder.getContext(), LiveEventKeys.getChoseSexClickEvent())
            context?.let {
                ChoseSexActivity.start(it)
            }

        }, iconLayoutParams)

        view?.findViewById<MatchGridItemView>(R.id.matchItemView)?.addIconButton("\ue932", View.OnClickListener {
            // 匹配结果
            startActivity(Intent(context!!, MatchResultListActivity::class.java))
            MatchTracker.getInstance().onMatchResultListOpened()
        }, iconLayoutParams)


        // 点击
        view?.findViewById<MatchGridItemView>(R.id.matchItemView)?.setOnMatchItemViewClickListenter(object : MatchGridItemView.OnMatchItemViewClickListenter {
            override
            fun onMatchItemViewClick(ppSceneCard: PPSceneCard) {

                onGotoMatch(ppSceneCard)
            }


        })
        // 默认卡片
        view?.findViewById<MatchGridItemView>(R.id.matchItemView)?.setPPSceneCards(PPSceneCard.createDefaultCards(2))

        mViewModel?.refreshMatchData()

    }

    private fun renderGameListItem(
            ppSubTabData: PPSubTabData,
    ) {

        view?.findViewById<GameListItemView>(R.id.gameItemView)?.clearViewCache()
        view?.findViewById<GameListItemView>(R.id.gameItemView)?.visibility = View.VISIBLE
        if (ppSubTabData.icon != null && ppSubTabData.title != null) {

            view?.findViewById<GameListItemView>(R.id.gameItemView)?.setTitle("", ppSubTabData.title!!)
        }
        var iconLayoutParams = LinearLayout.LayoutParams(DensityUtil.dp2px(30.0f), DensityUtil.dp2px(30.0f))
        // In the game section the same 30dp params use a 15dp right margin instead of a left
        // margin.
        iconLayoutParams.rightMargin = DensityUtil.dp2px(15.0f)
        // 渲染筛选,上角按钮
        view?.findViewById<GameListItemView>(R.id.gameItemView)?.addIconButton(GameListItemView.getChooseGameTag(), View.OnClickListener {

            // 打开游戏选择页
            ChoseGameActivity.start(context!!)
        }, iconLayoutParams)


        // 渲染筛选结果
        view?.findViewById<GameListItemView>(R.id.gameItemView)
                ?.addCustomButton(GameListItemView.getFilterResultTag(), LayoutInflater.from(context).inflate(R.layout.view_make_friend_filter_result, null, false), View.OnClickListener { })

        // 渲染开房间
        view?.findViewById<GameListItemView>(R.id.gameItemView)?.addCustomButton(GameListItemView.getCreateRoomTag(), LayoutInflater.from(context).inflate(R.layout.view_make_friend_create_room, null, false), View.OnClickListener {
            openCreateGameRoom()
            PPMakeFriendAnalytics.reportCreateRoomResult("click")
            LikeMomentStatistics.reportCreateRoom("click")
            UmsAgent.onEvent(AppContextHolder.getContext(), "EVENT_LIVE_GAME_CREATE_ENTRANCE_CLICK")
        })


        view?.findViewById<GameListItemView>(R.id.gameItemView)?.setOnGameItemViewClickListenter(object : GameListItemView.OnGameItemViewClickListenter {
            override fun onGameItemViewClick(gameMatchLiveCard: GameMatchLiveCard) {
                // Entering a live room is refused with a toast while the user is already in a live
                // room or hosting one.
                if (!LiveEngineManager.isInLiveRoom() && !LiveEngineManager.isMyLiving()) {
                    context?.let {
                        LiveReportUtils.setEnterLiveSource("", "multimatch")
                        LikeMomentStatistics.reportGameCardClick(gameMatchLiveCard.liveId, gameMatchLiveCard.gameType)
                        LiveStudioActivity.start(context, gameMatchLiveCard.liveId)
                    }
                } else {
                    ToastUtil.showShortToast(context, getString(R.string.live_studio_activity_enter_lantaren_tips2))
                }
            }

            override fun onGameRandomMatch() {
                startQuickMatch();
            }

            // Load-more asks for the next page with false, while every full reload in this class
            // passes true.
            override fun onLoadMoreDoing() {
                // 游戏搭子中部卡片
                Logz.d("setOnLoadMoreListener.....")
                mViewModel?.fetchGameMatchLiveCards(false);
            }

        })

        // The filter label starts from the stored game type. The game list and live cards are then
        // requested from their first page.
        this@MakeFriendPageFragment.view?.findViewById<GameListItemView>(R.id.gameItemView)?.renderFilterResult(GameTypeStorage.getGameTypeName())
        mViewModel?.refreshGameData()
        mViewModel?.fetchGameMatchLiveCards(true)


    }


    /**
     * The refresh header colour is set only when a context exists. The !! dereferences rely on
     * onMounted having provided a view.
     */
    private fun initRefreshLayout() {
        val header = ClassicsHeader(context)
        context?.let {
            header.a(ContextCompat.getColor(it, R.color.black))
        }
        view?.findViewById<SmartRefreshLayout>(R.id.refreshMatchHomeLayout)!!.setRefreshHeader(header)
        // Load-more is turned off on the refresh layout because the game list pages through
        // onLoadMoreDoing instead.
        view?.findViewById<SmartRefreshLayout>(R.id.refreshMatchHomeLayout)!!.setEnableLoadMore(false);
        view?.findViewById<SmartRefreshLayout>(R.id.refreshMatchHomeLayout)!!.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                Logz.d("setOnRefreshListener.....");

                refreshAllCards()


            }
        })

    }


    /**
     * Only refreshes sections that are visible. The observers call stopRefresh when scene cards or
     * game-room cards come back.
     */
    private fun refreshAllCards() {
        // 刷新游戏搭子实时卡片和匹配界面实时卡片都会触发刷新的回调
        if (view?.findViewById<GameListItemView>(R.id.gameItemView) != null) {
            if (view?.findViewById<GameListItemView>(R.id.gameItemView)?.visibility == View.VISIBLE) {
                mViewModel?.refreshGameData()
                mViewModel?.fetchGameMatchLiveCards(true)
            }
        }


        if (view?.findViewById<MatchGridItemView>(R.id.matchItemView) != null) {
            if (view?.findViewById<MatchGridItemView>(R.id.matchItemView)?.visibility == View.VISIBLE) {
                mViewModel?.refreshMatchData()
            }
        }


    }


    private fun stopRefresh() {

        view?.findViewById<SmartRefreshLayout>(R.id.refreshMatchHomeLayout)?.let {
            it.finishRefresh()
        }

    }


    // 快速匹配
    private fun startQuickMatch() {
        // 未登录
        if (!SessionManager.getInstance().isLogin()) {
            AppRouter.Host.hostModuleService.loginEntranceUtilStartActivity(activity)
            return
        }
        // 通话中
        if (AppRouter.Call.baseCallService.isVoiceCalling(true)) {
            return
        }
        if (AppRouter.Duet.duetService.isVoiceCalling(true)) {
            return
        }
        if (AppRouter.Live.liveCallService.hasCalling()) {
            ToastUtil.showToast(context, getString(R.string.match_list_fragment_calling_no_enter_matching))
            return
        }

        // 各种限制
        if (LiveEngineManager.isInLiveRoom() || LiveEngineManager.isMyLiving()) {
            ToastUtil.showShortToast(context, getString(R.string.check_living_match));
            return
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtil.showShortToast(context, getString(R.string.check_network));
            return
        }

        // Any loading dialog that is still showing is dismissed and dropped, so only one match
        // dialog exists at a time.
        mSafeDialog?.let {
            if (it.isShowing()) {
                it.dismiss()
                mSafeDialog = null
            }
        }

        mResponsePPJoinInGameRoom = null

        // 弹窗
        val dialog = GameRoomMatchLoadingDialog(context!!)
        // When the loading dialog finishes, the stored response is processed. If no response has
        // arrived yet the field is null and nothing happens. A response that arrives later is
        // handled by the gameJoinResultLiveData observer, because the dialog is no longer showing.
        dialog.setOnFinishListenter(object : GameRoomMatchLoadingDialog.OnFinishListenter {
            override fun onFinish() {
                processJoinResponse()
            }
        })
        mSafeDialog = SafeDialog(activity as BaseActivity?, dialog)
        // The dialog cannot be cancelled by the user, so the flow always ends through its own
        // finish callback.
        mSafeDialog?.setCancelable(false)
        mSafeDialog?.show()


        // 快速匹配埋点
        val gameTypeId = GameTypeStorage.getGameTypeId()
        val name = GameTypeStorage.getGameTypeName()
        // The join request uses the game type name and id from storage, which is the same type
        // shown in the filter label.
        mViewModel?.fetchJoinInGameRoom(name, gameTypeId)
        LikeMomentStatistics.reportQuickMatch(name)
    }


    /**
     * Runs the same guards as startQuickMatch, except that network is checked before the live-room
     * state. It then may show the one-time match guide, and otherwise starts matching for the
     * given card or for the default scene.
     */
    private fun onGotoMatch(ppSceneCard: PPSceneCard?) {
        // 未登录
        if (!SessionManager.getInstance().isLogin()) {
            AppRouter.Host.hostModuleService.loginEntranceUtilStartActivity(activity)
            return
        }
        // 通话中
        if (AppRouter.Call.baseCallService.isVoiceCalling(true)) {
            return
        }
        if (AppRouter.Duet.duetService.isVoiceCalling(true)) {
            return
        }
        if (AppRouter.Live.liveCallService.hasCalling()) {
            ToastUtil.showToast(context, getString(R.string.match_list_fragment_calling_no_enter_matching))
            return
        }

        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtil.showShortToast(context, getString(R.string.check_network));
            return
        }

        // 各种限制
        if (LiveEngineManager.isInLiveRoom() || LiveEngineManager.isMyLiving()) {
            ToastUtil.showShortToast(context, getString(R.string.check_living_match));
            return
        }

        // The guide appears once. showMatchGuidDialog marks it as shown before displaying it, so
        // when the user confirms and onGotoMatch runs again, this check passes and matching
        // starts.
        if (LiveUtils.isShowMatchGuide()) {
            showMatchGuidDialog(ppSceneCard)
            return
        }

        // The scene id, type and tags are stored in MatchStatusHolder before the matching screen
        // opens. The screen is launched only when sceneType is non-null, but the scene id is
        // stored either way.
        ppSceneCard?.let {
            MatchStatusHolder.getInstance().setSceneId(it.sceneId)
            ppSceneCard.sceneType?.let {
                MatchStatusHolder.getInstance().setSceneType(it);
            }

            ppSceneCard.tags?.let {
                MatchStatusHolder.getInstance().setTags(it);
            }

            context?.let {
                ppSceneCard.sceneType?.let { type ->
                    MatchIngActivity.launch(it, 0, ppSceneCard.sceneId, type)
                }
            }

            // JSONObject.put can throw JSONException, so building the analytics payload is guarded
            // and failures are only logged.
            try {
                val data = JSONObject()
                data.put("type", ppSceneCard.sceneType)
                UmsAgent.onEvent(AppContextHolder.getContext(), LiveEventKeys.getMatchCardClickEvent(), data.toString())
            } catch (e: Exception) {
                e.printStackTrace()

            }
        } ?: run {

            // 没有卡片时按默认类型匹配
            MatchStatusHolder.getInstance().setSceneId(0L)
            MatchStatusHolder.getInstance().setSceneType("");
            MatchIngActivity.launchDefault(context!!)
            try {
                val data = JSONObject()
                data.put("type", "")
                UmsAgent.onEvent(AppContextHolder.getContext(), LiveEventKeys.getMatchCardClickEvent(), data.toString())
            } catch (e: Exception) {
                e.printStackTrace()

            }
        }
    }


    /**
     * A failed match sends the user to room creation and reports "fail" to both analytics sinks.
     */
    private fun handleMatchFailure() {
        openCreateGameRoom()
        PPMakeFriendAnalytics.reportCreateRoomResult("fail");
        LikeMomentStatistics.reportCreateRoom("fail")
    }

    private fun showMatchGuidDialog(ppSceneCard: PPSceneCard?) {

        // The guide is marked as shown before it is displayed. This keeps the confirm callback
        // below from opening the guide again.
        LiveUtils.setMatchGuideShown();

        val title = getString(R.string.match_guide_tip)
        // Confirming reruns onGotoMatch with the same card. All guards are checked again at that
        // point.
        showCreateRoomHint(title, mHintStr, 3, Runnable {
            // 用户点击了确定按钮
            onGotoMatch(ppSceneCard)
        })
    }


    /**
     * Any prompt is shown first. With rcode 0 and liveId present, a liveId above 0 enters the
     * room, while 0 or less counts as a failure. With rcode 1 the match also fails. Other rcodes,
     * a missing rcode, or rcode 0 without a liveId field only show the prompt. For example, rcode
     * 0 with liveId 0 opens room creation, and rcode 0 with liveId 17 enters room 17.
     */
    private fun processJoinResponse() {
        if (mResponsePPJoinInGameRoom == null) {
            return
        }
        if (mResponsePPJoinInGameRoom!!.hasPrompt()) {
            PromptUtil.getInstance().showPrompt(mResponsePPJoinInGameRoom!!.prompt)
        }


        if (mResponsePPJoinInGameRoom!!.hasRcode()) {
            if (mResponsePPJoinInGameRoom!!.rcode == 0 && mResponsePPJoinInGameRoom!!.hasLiveId()) {
                val liveId = mResponsePPJoinInGameRoom!!.liveId
                if (liveId > 0) {
                    LiveReportUtils.setEnterLiveSource("", "multimatch")
                    AppRouter.Live.liveModuleService.startLivestudioActivity(context, liveId, true);
                    return
                }
                handleMatchFailure()
                return
            }

            if (mResponsePPJoinInGameRoom!!.rcode == 1) {
                handleMatchFailure()
            }
        }
    }

    /**
     * Creating a room is blocked while in or hosting a live room, or during a live call; both
     * cases show a toast. Ongoing voice calls block it without a toast.
     */
    private fun openCreateGameRoom() {

        if (LiveEngineManager.isInLiveRoom() || LiveEngineManager.isMyLiving()) {
            ToastUtil.showShortToast(context, getString(R.string.match_list_fragment_living_no_ceate_room));
            return
        }


        if (AppRouter.Live.liveCallService.hasCalling()) {
            ToastUtil.showToast(context, getString(R.string.match_list_fragment_calling_no_ceate_room))
            return
        }

        // 通话中
        if (AppRouter.Call.baseCallService.isVoiceCalling(true)) {
            return
        }
        if (AppRouter.Duet.duetService.isVoiceCalling(true)) {
            return
        }
        context?.let {
            OpenGameRoomActivity.start(it)
        }
    }
}
