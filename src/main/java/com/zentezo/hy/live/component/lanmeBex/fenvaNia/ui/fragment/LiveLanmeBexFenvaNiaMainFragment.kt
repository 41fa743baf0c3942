/*
 * Hosts a small in-room game over the live room's seat area, giving the base fragment a kick-out
 * view and an operate panel that are each inflated once and then reused. Clicks on the panel and
 * on kick icons are routed back into the base class's handlers. Button exposures, revive events
 * and settle actions are reported through the operation service and the RDS util, using the
 * current game data from HYFenvaNiaManager. Seat-change and role events only trigger
 * refreshGameState. Both view fields are lateinit and are read without checks everywhere except
 * releaseGame, so the create hooks must run before initViews, showPlayerAvatar or
 * updateCustomOperateView.
 */
package com.zentezo.hy.live.component.lanmeBex.fenvaNia.ui.fragment

import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.session.SessionUserChecker
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.fenvaNia.lanvoTix.LiveRoomOperationFenvaNiaLanvoTixService
import com.zentezo.hy.live.component.lanmeBex.fenvaNia.event.LiveLanmeBexFenvaNiaSeatIndexChangeEvent
import com.zentezo.hy.live.service.lanmeBex.manager.LiveSeatManager
import com.zentezo.hy.small.game.bean.HYFenvaNiaMyStatus
import com.zentezo.hy.small.game.bean.HYFenvaNiaRDSBasicData
import com.zentezo.hy.small.game.bean.HYFenvaNiaSnakeAdventureReviveBean
import app.status.TypeChecker
import com.zentezo.hy.small.game.bean.HyFenvaNiaSettleInfoBean
import com.zentezo.hy.small.game.constant.HYFenvaNiaUIConfig
import com.zentezo.hy.small.game.define.HYFenvaNiaOperateButtonType
import com.zentezo.hy.small.game.manager.HYFenvaNiaManager
import com.zentezo.hy.small.game.ui.fragment.HYFenvaNiaBaseFragment
import com.zentezo.hy.small.game.ui.widget.HYFenvaNiaBumpAroundSettlePageView
import com.zentezo.hy.small.game.ui.widget.HYFenvaNiaCustomOperatePanelView
import com.zentezo.hy.small.game.ui.widget.HYFenvaNiaKickOutView
import com.zentezo.hy.small.game.util.HYFenvaNiaRdsUtil
import com.zentezo.spider.dialog.alertDialog.util.SpiderDialogAlertDialogBuilder
import com.zentezo.spider.toast.manager.toastShort
import com.zentezo.spider.view.core.ext.getScreenWidth
import com.zentezo.spider.view.core.ext.getScreenHeight
import com.zentezo.spider.view.core.ext.getStatusBarHeight
import com.dorvinia.cylavik.livebusiness.R
import live.room.message.RoleMessage
import role.LiveRoomRoleChecker
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveLanmeBexFenvaNiaMainFragment : HYFenvaNiaBaseFragment() {

    companion object {}

    /**
     * Created by createKickOutViewOperate on its first call. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mFenvaNiaCustomOperatePanelView: HYFenvaNiaCustomOperatePanelView
    /**
     * Created by createKickOutView on its first call and kept for later calls.
     */
    lateinit var mGameKickOutView: HYFenvaNiaKickOutView

    /**
     * Cached from the current game data in initViews and again whenever the fragment becomes
     * visible. It is null when no game data exists, and it is passed as is to both report calls.
     */
    var gameName: String? = null

    /**
     * Inflates only on the first call, so later calls return the same instance whatever parent is
     * given. The round icon is recomputed from the current game data on every call.
     */
    override fun createKickOutView(parent: ViewGroup, gameType: Int?): View {
        MethodTracer.i(10064)
        if (!::mGameKickOutView.isInitialized) {
            // attachToRoot is false, so the caller decides where the returned view is added. The
            // cast throws if the layout root is not a kick-out view.
            mGameKickOutView = LayoutInflater.from(context).inflate(R.layout.live_room_seating_small_game_kick_out_view, parent, false) as HYFenvaNiaKickOutView
        }
        refreshRoundIcon()
        return mGameKickOutView.also {
            MethodTracer.o(10064)
        }
    }

    /**
     * Uses the same once-only inflation as the kick-out view, but the button icons are reapplied
     * on every call. Passing a different gameType restyles the reused panel.
     */
    override fun createKickOutViewOperate(parent: ViewGroup, gameType: Int?): View {
        MethodTracer.i(10063)
        if (!::mFenvaNiaCustomOperatePanelView.isInitialized) {
            mFenvaNiaCustomOperatePanelView = LayoutInflater.from(context).inflate(R.layout.live_room_seating_small_game_operate_view, parent, false) as HYFenvaNiaCustomOperatePanelView
        }
        updateOperatePanel(gameType)
        return mFenvaNiaCustomOperatePanelView.also {
            MethodTracer.o(10063)
        }
    }

    /**
     * Checks run in order and stop at the first match. A jockey role, a seat whose user's
     * pgcIdentity passes TypeChecker.isTypeOneOrTwo, or being LiveSeatManager.firstUserId each
     * return 1, and everyone else gets 3. For example, an unseated listener gets a null seat, so
     * the pgcIdentity check is skipped; the result is then 3 unless their id equals firstUserId.
     */
    override fun getSourceType(): Int {
        MethodTracer.i(10069)
        if (LiveRoomRoleChecker.isJockey() || LiveRoomRoleChecker.isJockey()) {
            return 1.also {
                MethodTracer.o(10069)
            }
        }
        val user = LiveSeatManager.findSeatByUserId(SessionUserChecker.currentUserId())?.liveUser
        if (user != null && TypeChecker.isTypeOneOrTwo(user.pgcIdentity)) {
            return 1.also {
                MethodTracer.o(10069)
            }
        }
        if (LiveSeatManager.firstUserId == SessionUserChecker.currentUserId()) {
            return 1.also {
                MethodTracer.o(10069)
            }
        }
        return 3.also {
            MethodTracer.o(10069)
        }
    }

    override fun onSeatItemClicked(targetUserId: Long) {
        MethodTracer.i(10070)
        // Opens the member component's user card for the clicked user, scoped to the current
        // liveId and roomId.
        LiveComponentProvider.get().memberComponent.startUserInfoCardActivity(context, targetUserId, LivePlayerHelper.instance.liveId, LivePlayerHelper.instance.roomId)
        MethodTracer.o(10070)
    }

    override fun getSceneType(): Int {
        // This value is also placed into the RDS basic data built for the revive reports below.
        return 1
    }

    override fun reportOperateButtonClick(type: HYFenvaNiaOperateButtonType) {
        MethodTracer.i(10071)
        // The enum constant's name, for example USER_READY, is sent as the clicked element, with
        // the current liveId and channelId.
        LiveRoomOperationFenvaNiaLanvoTixService.get().reportFenvaNiaOperationAppClick(gameName, LivePlayerHelper.instance.liveId, type.name, LivePlayerHelper.instance.channelId)
        MethodTracer.o(10071)
    }

    override fun reportOperateButtonExposure(type: HYFenvaNiaOperateButtonType) {
        MethodTracer.i(10072)
        LiveRoomOperationFenvaNiaLanvoTixService.get().reportFenvaNiaOperationElementExposure(gameName, LivePlayerHelper.instance.liveId, type.name, LivePlayerHelper.instance.channelId)
        MethodTracer.o(10072)
    }

    /**
     * Runs the base release first, then resets each view only if it was created, so releasing
     * before either view exists does not throw.
     */
    override fun releaseGame(releaseSource: Int) {
        MethodTracer.i(10074)
        super.releaseGame(releaseSource)
        if (::mFenvaNiaCustomOperatePanelView.isInitialized) {
            mFenvaNiaCustomOperatePanelView.resetButtons()
        }
        if (::mGameKickOutView.isInitialized) {
            mGameKickOutView.clearIcons()
        }
        MethodTracer.o(10074)
    }

    override fun showPlayerAvatar(position: Pair<String, RectF>, gameType: Int) {
        MethodTracer.i(10068)
        // The pair's string and rectangle go straight to the kick-out view together with the game
        // type.
        mGameKickOutView.updateKickIcon(position.first, position.second, gameType)
        MethodTracer.o(10068)
    }

    /**
     * Buttons are updated first. Then one exposure report is sent for each visible-button flag,
     * but only while current game data exists. For example, a status with canShowUserIn and
     * canShowUserReady set sends two reports, USER_IN then USER_READY. Every call reports again,
     * so repeated status updates repeat the exposures.
     */
    override fun updateCustomOperateView(fenvaNiaMyStatus: HYFenvaNiaMyStatus) {
        MethodTracer.i(10067)
        mFenvaNiaCustomOperatePanelView.updateButtons(fenvaNiaMyStatus, isGameHost())
        HYFenvaNiaManager.get().getCurrentGameData()?.let {
            if (fenvaNiaMyStatus.canShowUserIn) {
                reportOperateButtonExposure(HYFenvaNiaOperateButtonType.USER_IN)
            }
            if (fenvaNiaMyStatus.canShowUserOut) {
                reportOperateButtonExposure(HYFenvaNiaOperateButtonType.USER_OUT)
            }
            if (fenvaNiaMyStatus.canShowUserReady) {
                reportOperateButtonExposure(HYFenvaNiaOperateButtonType.USER_READY)
            }
            if (fenvaNiaMyStatus.canShowUserCancelReady) {
                reportOperateButtonExposure(HYFenvaNiaOperateButtonType.USER_CANCEL_READY)
            }
            if (fenvaNiaMyStatus.canShowGameStart) {
                reportOperateButtonExposure(HYFenvaNiaOperateButtonType.GAME_START)
            }
        }
        MethodTracer.o(10067)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        MethodTracer.i(10061)
        super.onCreateView(inflater, container, savedInstanceState)
        // Sized to the full screen width and to the screen height plus the status bar height.
        // binding is read only after super.onCreateView has run.
        binding.rootLayout.layoutParams = ViewGroup.LayoutParams(
            getScreenWidth(),
            getScreenHeight() + getStatusBarHeight()
        )
        return binding.root.also {
            MethodTracer.o(10061)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        MethodTracer.i(10065)
        super.onHiddenChanged(hidden)
        // gameName is refreshed only when the fragment becomes visible, so a game switched while
        // it was hidden is reported under its new name from then on.
        if (!hidden) {
            gameName = HYFenvaNiaManager.get().getCurrentGameData()?.gameName
        }
        MethodTracer.o(10065)
    }

    /**
     * 游戏中席位发生变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveLanmeBexFenvaNiaSeatIndexChangeEvent(event: LiveLanmeBexFenvaNiaSeatIndexChangeEvent) {
        MethodTracer.i(10076)
        // The event payload is ignored, and any seat change recomputes the whole state through the
        // base class.
        refreshGameState()
        MethodTracer.o(10076)
    }

    /**
     * 用户角色变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveUserRoleUpdateEvent(event: RoleMessage) {
        MethodTracer.i(10075)
        // As with seat changes, the role message itself is not inspected.
        refreshGameState()
        MethodTracer.o(10075)
    }

    override fun onSnakeAdventureReviveEvent(data: HYFenvaNiaSnakeAdventureReviveBean?) {
        MethodTracer.i(10073)
        // A null data or a state outside 0 to 3 does nothing. States 0 and 1 only report. States 2
        // and 3 also show a toast and, in most branches, send an RDS result: 1 for success, and 2
        // or 3 for failedType 0 or 1.
        when (data?.state) {
            0 -> {
                // 复活按钮曝光
                LiveRoomOperationFenvaNiaLanvoTixService.get().reportSnakeReviveButtonElementExposure(LivePlayerHelper.instance.liveId, LivePlayerHelper.instance.channelId)
            }
            1 -> {
                // 复活按钮点击
                LiveRoomOperationFenvaNiaLanvoTixService.get().reportSnakeReviveButtonAppClick(LivePlayerHelper.instance.liveId, LivePlayerHelper.instance.channelId)
                // The RDS click report needs current game data and is skipped without it, while
                // the service click report above is still sent.
                HYFenvaNiaManager.get().getCurrentGameData()?.let { gameData ->
                    HYFenvaNiaRdsUtil.reportSnakeAdventureReviveButtonClick(HYFenvaNiaRDSBasicData(gameData.gameRoomId, gameData.bizId, getSceneType(), gameData.gameName, gameData.channel), gameData.roundId)
                }
            }
            2 -> {
                // 复活成功
                toastShort(R.string.live_room_seating_small_game_snake_adventure_success_tips)
                reportRdsResult(1)
            }
            3 -> {
                // 复活失败
                when (data.failedType) {
                    0 -> {
                        toastShort(com.zentezo.hy.small.game.R.string.hy_small_game_recharge_tips)
                        reportRdsResult(2)
                    }
                    1 -> {
                        toastShort(R.string.live_room_seating_small_game_snake_adventure_revive_failed_tips)
                        reportRdsResult(3)
                    }
                    else -> {
                        data.msg.takeIf { !it.isNullOrBlank() }?.let {
                            toastShort(it)
                        }
                    }
                }
            }
        }
        MethodTracer.o(10073)
    }

    override fun showSettlePage(parent: ViewGroup, gameType: Int?, settleInfo: HyFenvaNiaSettleInfoBean) {
        MethodTracer.i(10066)
        // The container is hidden first and shown again only after a settle page is added. For any
        // gameType other than 6, or when there is no context, it stays hidden and keeps its old
        // children.
        parent.setGone()
        when (gameType) {
            6 -> {
                // Clearing first keeps at most one settle page in the container.
                parent.removeAllViews()
                context?.let {
                    val gameSettelePage = HYFenvaNiaBumpAroundSettlePageView(it)
                    gameSettelePage.setSettleInfo(settleInfo)
                    // Each button first asks the view model to return to the lobby and then acts
                    // inside its callback. If the inner manager is ready, the replay or observe
                    // event is sent; otherwise the user leaves the game. The page is removed in
                    // both cases.
                    gameSettelePage.setOnButtonClickListener({
                        MethodTracer.i(10055)
                        viewModel.onGameComebackToLobby {
                            MethodTracer.i(10053)
                            // 再来一局
                            if (HYFenvaNiaManager.get().isInnerManagerReady()) {
                                viewModel.onGameReplayClickEvent(emptyMap())
                            } else {
                                viewModel.userOut()
                            }
                            parent.removeAllViews()
                            MethodTracer.o(10053)
                        }
                        MethodTracer.o(10055)
                    }, {
                        MethodTracer.i(10059)
                        // 静观其变
                        viewModel.onGameComebackToLobby {
                            MethodTracer.i(10057)
                            if (HYFenvaNiaManager.get().isInnerManagerReady()) {
                                viewModel.onGameKeepObserveClickEvent(emptyMap())
                            } else {
                                viewModel.userOut()
                            }
                            parent.removeAllViews()
                            MethodTracer.o(10057)
                        }
                        MethodTracer.o(10059)
                    })
                    parent.addView(gameSettelePage)
                    parent.setVisible()
                }
            }
            else -> {}
        }
        MethodTracer.o(10066)
    }

    fun refreshRoundIcon() {
        MethodTracer.i(10077)
        // Reads the lateinit kick-out view directly, so this must only run after createKickOutView
        // has created it.
        mGameKickOutView.setRoundIcon(isRoundGame())
        MethodTracer.o(10077)
    }

    fun updateOperatePanel(gameType: Int?) {
        MethodTracer.i(10078)
        // Icons are looked up per button type for the given gameType, in the order the panel's
        // setter expects: in, out, ready, cancel ready, start.
        mFenvaNiaCustomOperatePanelView.setButtonIcons(
                HYFenvaNiaUIConfig.getButtonIcon(gameType, HYFenvaNiaOperateButtonType.USER_IN),
                HYFenvaNiaUIConfig.getButtonIcon(gameType, HYFenvaNiaOperateButtonType.USER_OUT),
                HYFenvaNiaUIConfig.getButtonIcon(gameType, HYFenvaNiaOperateButtonType.USER_READY),
                HYFenvaNiaUIConfig.getButtonIcon(gameType, HYFenvaNiaOperateButtonType.USER_CANCEL_READY),
                HYFenvaNiaUIConfig.getButtonIcon(gameType, HYFenvaNiaOperateButtonType.GAME_START)
            )
        MethodTracer.o(10078)
    }

    fun isRoundGame(): Boolean {
        MethodTracer.i(10079)
        val data = HYFenvaNiaManager.get().getCurrentGameData()
        // True only when current game data exists and its gameType is 4. Null data gives false.
        return (data != null && data.gameType == 4).also {
            MethodTracer.o(10079)
        }
    }

    fun reportRdsResult(result: Int) {
        MethodTracer.i(10080)
        // The result code is sent with the current round id. Without game data nothing is sent.
        HYFenvaNiaManager.get().getCurrentGameData()?.let { gameData ->
            HYFenvaNiaRdsUtil.reportSnakeAdventureReviveResult(HYFenvaNiaRDSBasicData(gameData.gameRoomId, gameData.bizId, getSceneType(), gameData.gameName, gameData.channel), gameData.roundId, result)
        }
        MethodTracer.o(10080)
    }

    override fun initViews() {
        MethodTracer.i(10062)
        // Both lateinit views are used below, so the base class must have created them through the
        // create hooks before this runs.
        super.initViews()
        gameName = HYFenvaNiaManager.get().getCurrentGameData()?.gameName
        // Each panel callback maps to exactly one button type and forwards it to the base class's
        // onOperateButtonClick.
        mFenvaNiaCustomOperatePanelView.setOnOperateClickListener(object : HYFenvaNiaCustomOperatePanelView.OperateClickListener {
            override fun onUserInClick(view: View) {
                MethodTracer.i(10044)
                onOperateButtonClick(HYFenvaNiaOperateButtonType.USER_IN)
                MethodTracer.o(10044)
            }

            override fun onUserOutClick(view: View) {
                MethodTracer.i(10045)
                onOperateButtonClick(HYFenvaNiaOperateButtonType.USER_OUT)
                MethodTracer.o(10045)
            }

            override fun onUserReadyClick(view: View) {
                MethodTracer.i(10046)
                onOperateButtonClick(HYFenvaNiaOperateButtonType.USER_READY)
                MethodTracer.o(10046)
            }

            override fun onUserCancelReadyClick(view: View) {
                MethodTracer.i(10047)
                onOperateButtonClick(HYFenvaNiaOperateButtonType.USER_CANCEL_READY)
                MethodTracer.o(10047)
            }

            override fun onGameStartClick(view: View) {
                MethodTracer.i(10048)
                onOperateButtonClick(HYFenvaNiaOperateButtonType.GAME_START)
                MethodTracer.o(10048)
            }
        })
        // A kick is sent only after the user confirms the dialog. Cancelling or dismissing it
        // sends nothing.
        mGameKickOutView.setKickClickListener { targetUserId ->
            MethodTracer.i(10051)
            SpiderDialogAlertDialogBuilder().apply {
                setTitle(com.zentezo.hy.basic.ext.getString(R.string.base_alert))
                setMessage(com.zentezo.hy.basic.ext.getString(R.string.live_room_operation_small_game_kick_tip))
                setPositiveText(com.zentezo.hy.basic.ext.getString(R.string.confirm))
                setNegativeText(com.zentezo.hy.basic.ext.getString(R.string.cancel))
                setOnContentSelected {
                    MethodTracer.i(10049)
                    onGameKickOut(targetUserId)
                    MethodTracer.o(10049)
                }
            }.build().apply {
                // Without an attached activity the dialog is built but never shown, so no kick can
                // follow. The current time in the tag gives each prompt its own tag.
                this@LiveLanmeBexFenvaNiaMainFragment.activity?.supportFragmentManager?.let {
                    this.show(it, "FenvaNiaKickOutDialog_${System.currentTimeMillis()}")
                }
            }
            MethodTracer.o(10051)
        }
        MethodTracer.o(10062)
    }
}
