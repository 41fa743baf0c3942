/*
 * Hosts a live room's seat area: it attaches or detaches a lazily built seat view as the room
 * switches between fun mode and normal mode, and places team war progress and bonus views, a mic
 * reminder bubble and a team war result dialog around it. initConfigData must run first, because
 * it registers for EventBus events, builds the presenter and resolves the platform service. Later
 * switch requests from manualFunMode, resetFunModel or a LiveFunSwitchWrapper event all pass
 * through dispatchFunSwitchEvent into onFunModeChanged. The funModeActive and pendingFunModelInit
 * flags, with the presenter's ban mode and fun mode type, carry state between these calls. Team
 * war events flow from onLiveFunTeamWarEvent into onTeamWarChanged and onTeamWarBonusChanged, and
 * onDestroy unregisters from EventBus and releases the presenter, dialog and seat layer.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.manager.ActivityStack
import analytics.CobubTracker
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.temp.live.bean.LiveUser
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveEventLanvoTix
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomFramework.main.util.LiveRoomFrameworkLogUtil
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager.LiveRoomOperationCrossRoomPKDataManager
import com.zentezo.hy.live.component.roomOperation.teamWar.ui.widget.LiveRoomOperationTeamWarPKInfoView
import com.zentezo.hy.live.component.roomOperation.teamWar.useCase.LiveRoomOperationTeamWarPKViewUseCase
import com.zentezo.hy.live.component.roomOperation.teamWar.useCase.LiveRoomOperationTeamWarSettingPageUseCase
import com.zentezo.hy.live.component.lanmeBex.main.ui.dialog.LiveLanmeBexMainUserGuideDialog
import com.zentezo.hy.live.component.lanmeBex.main.ui.widget.LiveLanmeBexMainMicBubbleView
import com.zentezo.hy.live.component.lanmeBex.realTimeLyric.manager.LiveLanmeBexRealTimeLyricDataManager
import com.zentezo.hy.live.component.lanmeBex.ui.activity.LiveDoFunActivity
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunData
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunGuestLikeMoment
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunLikeMomentBean
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSwitch
import com.zentezo.hy.live.service.lanmeBex.bean.LiveSpeakerStateBean
import com.zentezo.hy.live.service.lanmeBex.bean.LiveTeamWarResultUserBean
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.LiveIFunModeMainContract
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.LiveFunModeMainPresenter
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveILanmeBexPlatformService
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.lzlogan.Logz
import live.event.LiveCountEvent
import app.dialog.DialogHolder
import live.engine.join.LiveEngineJoinHelper
import live.seating.LiveFunSwitchWrapper
import live.seating.LiveFunTeamWarWrapper
import app.common.MainThread2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import platform.LivePlatformService
import live.util.LivePrefs
import role.LiveRoomRoleChecker
import role.UserRoleManager
import seatdialog.LiveFunSeatDialog
import live.model.LiveSeatState
import app.session.SessionUserChecker

/**
 * The context must be a FragmentActivity, because initConfigData casts it to that type to look up
 * the platform service contract.
 */
class LiveFunSeatContainerLayout(
    context: Context, attrs: AttributeSet?
) :
    LinearLayout(context, attrs), LiveIFunModeMainContract.IView, ILiveFunSeatContainerLayout {


    /**
     * Room the layout is bound to; switch events for any other liveId are ignored, and it is reset
     * to 0 by resetConfigData and onDestroy.
     */
    private var liveId = 0L
    /**
     * Mode last applied by onFunModeChanged; it filters repeated switch events and stops fun-mode
     * setup from running twice.
     */
    private var funModeActive: Boolean = false
    /**
     * Set by initConfigData and cleared only when fun mode turns off, so onFirstFunModelResponse
     * runs on the first fun-mode activation after each init.
     */
    private var pendingFunModelInit: Boolean = false
    /**
     * Holder for the team war result dialog; it is created on demand and cleared again by the
     * dialog's dismiss listener.
     */
    private var seatDialog: DialogHolder? = null
    private var micBubbleView: LiveLanmeBexMainMicBubbleView? = null
    /**
     * Created once in initConfigData; until then every lifecycle and mode call that goes through
     * it is a no-op.
     */
    private var funModePresenter: LiveFunModeMainPresenter? = null
    private var platformService: LiveILanmeBexPlatformService? = null
    private val teamWarSettingPageUseCase by lazy {
        LiveRoomOperationTeamWarSettingPageUseCase()
    }
    private val teamWarPKViewUseCase by lazy {
        LiveRoomOperationTeamWarPKViewUseCase()
    }
    /**
     * Set to null when fun mode turns off, so the next team war event builds a fresh instance
     * through ensureTeamWarViews.
     */
    private var teamWarPKInfoView: LiveRoomOperationTeamWarPKInfoView? = null
    private var teamWarBonusView: ImageView? = null
    /**
     * Built lazily by ensureSeatLayer on the first fun-mode switch, so it stays null in a room
     * that never enters fun mode.
     */
    private var seatLayer: LiveFunModeView? = null
    private var callBack: LiveFunSeatContainerCallBack? = null

    companion object {}


    /**
     * The lifecycle callbacks here forward to the presenter and the seat layer; either may still
     * be null, in which case the call does nothing.
     */
    override fun onStartLogic() {
        funModePresenter?.onStartLogic()
        seatLayer?.onStartLogic()
    }

    override fun setLiveFunSeatContainerCallBack(callBack: LiveFunSeatContainerCallBack) {
        this.callBack = callBack
    }


    override fun onStopLogic() {
        funModePresenter?.onStopLogic()
        seatLayer?.onStopLogic()
    }

    override fun onResume() {
        funModePresenter?.onResume()
        seatLayer?.onResume()
    }

    override fun onStop() {
        funModePresenter?.onStop()
        seatLayer?.onStop()
    }


    /**
     * The inject and remove calls pass views through to the seat layer and are dropped while no
     * seat layer exists.
     */
    override fun injectionTopInteractionView(targetView: View) {
        seatLayer?.injectionTopInteractionView(targetView)
    }

    override fun removeTopInteractionView(targetView: View) {
        seatLayer?.removeTopInteractionView(targetView)
    }

    override fun injectionForeInteractionView(targetView: View) {
        seatLayer?.injectionForeInteractionView(targetView)
    }

    override fun removeForeInteractionView(targetView: View) {
        seatLayer?.removeForeInteractionView(targetView)
    }

    override fun injectionBackgroundView(targetView: View) {
        seatLayer?.injectionBackgroundView(targetView)
    }

    override fun removeBackgroundView(targetView: View) {
        seatLayer?.removeBackgroundView(targetView)
    }

    /**
     * Reads the ban mode that dispatchFunSwitchEvent sets from each switch; it returns false when
     * there is no presenter yet.
     */
    override fun isFunMode(): Boolean {
        return funModePresenter?.isBanMode ?: false
    }

    override fun updateSeat(vararg seat: Int) {
        seatLayer?.updateSeats(*seat)
    }


    override fun getPresenter(): LiveIFunModeMainContract.IPresenter? {
        return null
    }

    /**
     * Builds a fun-mode switch for the given room and dispatches it directly, without the mode and
     * liveId filter that onLiveFunModeChangedEvent applies.
     */
    override fun manualFunMode(liveId: Long) {
        val funSwitch = LiveFunSwitch()
        //是娱乐模式
        funSwitch.isFunMode = true
        //当前直播的id
        funSwitch.liveId = liveId
        funSwitch.isSlideRoomHandleClose = true
        LiveRoomFrameworkLogUtil.getLogProvider().log(
            "LiveFunSeatContainerLayout",
            "manualFunMode",
            "liveId = $liveId"
        )
        dispatchFunSwitchEvent(LiveFunSwitchWrapper(funSwitch))
    }

    /**
     * Same as manualFunMode but with isFunMode false, so dispatchFunSwitchEvent takes the teardown
     * path.
     */
    override fun resetFunModel(liveId: Long) {
        val funSwitch = LiveFunSwitch()
        //非娱乐模式
        funSwitch.isFunMode = false
        //当前直播的id
        funSwitch.liveId = liveId
        funSwitch.isSlideRoomHandleClose = true
        LiveRoomFrameworkLogUtil.getLogProvider().log(
            "LiveFunSeatContainerLayout",
            "resetFunModel",
            "liveId = $liveId"
        )
        dispatchFunSwitchEvent(LiveFunSwitchWrapper(funSwitch))
    }


    /**
     * 设置presenter
     */
    override fun setPresenter(presenter: LiveIFunModeMainContract.IPresenter?) {

    }

    /**
     * True when the role checker reports the jockey role; every jockey versus non-jockey branch in
     * this class goes through it.
     */
    private fun isFunModeEnabled(): Boolean {
        return LiveRoomRoleChecker.isJockey()
    }

    /**
     * Returns null when there is no seat layer or its seat view is not a LiveFunSeatContainerView.
     */
    override fun getLiveSeatRecyclerView(): RecyclerView? {
        return (seatLayer?.getSeatView() as? LiveFunSeatContainerView)?.getmRecyclerView()
    }


    override fun getViewHeight(): Int {
        return height
    }

    override fun getViewXPosition(): Float {
        return x
    }

    override fun getViewYPosition(): Float {
        return y
    }

    /**
     * Order matters: the presenter and dialog are released before unregistering from EventBus, and
     * the seat layer is destroyed last and set to null so later forwarding calls do nothing.
     */
    override fun onDestroy() {
        liveId = 0
        funModeActive = false
        funModePresenter?.onDestroy()
        funModePresenter = null
        seatDialog?.dismissDialog()
        seatDialog = null
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        teamWarPKInfoView?.onDestroy()
        seatLayer?.destroy()
        seatLayer = null
    }

    /**
     * Can run again for a new room: EventBus registration, the platform service and the presenter
     * are each created only once, while liveId and the pending flag are refreshed each time.
     */
    override fun initConfigData(liveId: Long) {
        this.liveId = liveId
        pendingFunModelInit = true
        // Hides any bubble left from an earlier room; showBubbleRemindOnMicView later replaces it
        // with a new one.
        micBubbleView?.setGone()
        if (EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }
        if (platformService == null) {
            platformService =
                LivePlatformService.instance
                    .getActivityContract(context as FragmentActivity) as LiveILanmeBexPlatformService
        }
        if (funModePresenter == null) {
            funModePresenter = LiveFunModeMainPresenter().also {
                it.setView(this)
                it.init(context)
            }
        }
        // The seat layer only exists after a fun-mode switch; when it is still null,
        // ensureSeatLayer passes the current liveId to its constructor instead.
        seatLayer?.setLiveId(this.liveId)
        funModePresenter?.setLiveId(this.liveId)
    }

    /**
     * After this, onLiveFunModeChangedEvent accepts only events whose liveId is 0 until
     * initConfigData runs again.
     */
    override fun resetConfigData() {
        liveId = 0
        funModePresenter?.resetFunModeType()
    }

    /**
     * Called through the seat layer's fetchData callback; it rejoins the engine channel with the
     * room's current seat data, and for a jockey also pushes the current talking state to the
     * callback.
     */
    override fun onUpdateFunData(data: LiveFunData) {
        LiveRoomFrameworkLogUtil.getLogProvider().log(
            "LiveFunSeatContainerLayout",
            "onUpdateFunData",
            ""
        )
        LiveEngineJoinHelper.joinChannel(liveId, LiveRoomSeatManager.getInstance().getLiveData(liveId))
        if (isFunModeEnabled()) {
            callBack?.updateMyLiveMicStatus(LiveEngineManager.isMyTalking())
        }
    }

    /**
     * 用户点赞面板数据
     */
    override fun onShowDoLikeMoment(data: LiveFunLikeMomentBean) {
        // Jockeys never get the like panel; only other users react to like-moment data.
        if (isFunModeEnabled()) {
            return
        }
        // When likeMomentResults is null, or holds no entry for the logged-in user, nothing below
        // runs and the active flag keeps its value.
        val guestLikeMoment = data.likeMomentResults?.let {
            findSelfLikeMoment(data)
        }
        if (guestLikeMoment != null) {
            if (guestLikeMoment.isSelecting) {
                // The seat manager's active flag keeps LiveDoFunActivity from being launched again
                // while one is already open; it is cleared when the user's entry is no longer
                // selecting.
                val isNeedShow = !LiveRoomSeatManager.getInstance().isActive()
                if (isNeedShow) {
                    LiveEventLanvoTix.trackHeartGuestChoose(LivePlayerHelper.instance.getLiveId())
                    // No activity is started when the stack has no current activity, but the
                    // active flag is still set to true.
                    ActivityStack.getInstance().getCurrentActivity()?.apply {
                        startActivity(
                            LiveDoFunActivity.intentFor(
                                this,
                                liveId,
                                data.likeMomentStartTime,
                                LiveRoomSeatManager.getInstance().getLiveData(liveId)
                            )
                        )
                    }
                    LiveRoomSeatManager.getInstance().setActive(true)
                }

            } else {
                LiveRoomSeatManager.getInstance().setActive(false)
            }
        }
    }

    /**
     * 查找用户自己的点赞明细
     */
    private fun findSelfLikeMoment(data: LiveFunLikeMomentBean): LiveFunGuestLikeMoment? {
        // Scans every entry without stopping early, so if the logged-in user appears more than
        // once the last entry wins; it returns null when none match.
        var guestLikeMoment: LiveFunGuestLikeMoment? = null
        for (mData in data.likeMomentResults) {
            if (LiveUser.isLoginUser(mData.userId)) {
                guestLikeMoment = mData
            }
        }
        return guestLikeMoment
    }

    /**
     * 收到了娱乐模式开关的event事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveFunModeChangedEvent(event: LiveFunSwitchWrapper) {
        // An event is dispatched only when it carries data, asks for a different mode than
        // funModeActive, and targets this room; duplicates of the current mode are dropped.
        val data = event.data
        if (data != null && funModeActive != data.isFunMode && data.liveId == liveId) {
            LiveRoomFrameworkLogUtil.getLogProvider().log(
                "LiveFunSeatContainerLayout",
                "onLiveFunModeChangedEvent",
                "liveId = ${event.data.liveId}"
            )
            dispatchFunSwitchEvent(event)
        }
    }

    /**
     * 处理娱乐/非娱乐模式切换。
     *
     * @param seatsView 席位view
     * @param funSwitch 娱乐模式开关
     */
    override fun onFunModeChanged(seatsView: View, funSwitch: LiveFunSwitch) {
        // On a repeated fun-mode notification, the seat long-click listener and the LiveCountEvent
        // are applied again, but the early return below skips the rest, including the channel join
        // and the background callback.
        if (funSwitch.isFunMode) {
            bindSeatLongClickListener(seatsView)
            Logz.e("onFunModeChanged = %s", "已经切换为娱乐模式")
            // The count value is 1 when funSwitch.funModeType is 0 and 2 for any other type; the
            // off branch posts 0.
            EventBus.getDefault().post(
                LiveCountEvent(
                    liveId,
                    if (funSwitch.funModeType == 0) 1 else 2
                )
            )
            //这里会监听多次，这里检测一下
            if (funModeActive) {
                return
            }
            //模式4不用埋点
            if (LiveRoomSeatManager.getInstance().isModeFour() == false) {
                CobubTracker.trackEvent(context, "EVENT_LIVE_ENTERTAINMENT")
            }
            callBack?.updateLiveRoomToolsStatusMicIcon(R.string.ic_seat_slim)
            funModeActive = true
            // Moves the seat view into this layout only when it is not already a child, detaching
            // it from any other parent first so addView does not fail on a view that already has a
            // parent.
            val parent = seatsView.parent as ViewGroup?
            if (parent != this) {
                parent?.removeView(seatsView)
                addView(seatsView)
            }
            if (pendingFunModelInit) {
                onFirstFunModelResponse()
            }

        } else {
            Logz.e("onFunModeChanged = %s", "已经切换为非娱乐模式")
            EventBus.getDefault().post(LiveCountEvent(liveId, 0))
            funModeActive = false
            // The room's seat data is dropped before joinChannel runs at the end of this method,
            // so that call reads the seat manager after the removal.
            LiveRoomSeatManager.getInstance().removeLiveData(liveId)
            if (isFunModeEnabled()) {
                LiveRoomSeatManager.getInstance().setMuted(false)
                LiveRoomSeatManager.getInstance().clearWaitingUsers()
            } else {
                LiveRoomSeatManager.getInstance().setActive(false)
            }
            removeView(seatsView)
            //需要关闭上麦页面
            if (isFunModeEnabled() == false) {
                ActivityStack.getInstance().getActivities(LiveDoFunActivity::class.java).forEach {
                    it.finish()
                }
            }
            // Clearing this here means a later fun-mode switch skips onFirstFunModelResponse until
            // initConfigData sets it again.
            pendingFunModelInit = false
            if (isFunModeEnabled()) {
                callBack?.updateMyLiveMicStatus(LiveEngineManager.isMyTalking())
            } else {
                callBack?.updateLiveRoomToolsStatusMicIcon(R.string.ic_live_talk_chat_icon)
            }
        }
        LiveRoomFrameworkLogUtil.getLogProvider().log(
            "LiveFunSeatContainerLayout",
            "onFunModeChanged",
            "娱乐模式更改"
        )
        // Runs after either branch, except when the fun-mode branch returns early, so the engine
        // channel follows the new mode.
        LiveEngineJoinHelper.joinChannel(liveId, LiveRoomSeatManager.getInstance().getLiveData(liveId))
        //通知背景改变
        callBack?.onUpdateLiveBgListener()

    }


    /**
     * Creates the seat layer once, for the current liveId and role, but calls fetchData on every
     * invocation, so each fun-mode dispatch requests fresh seat data.
     */
    private fun ensureSeatLayer() {
        if (seatLayer == null) {
            seatLayer = LiveFunModeView(context, liveId, isFunModeEnabled()).also {
                it.setViewStatus(1)
            }
        }
        seatLayer?.fetchData(LiveIDataCallback<LiveFunData> { data ->
            LiveRoomFrameworkLogUtil.getLogProvider().log(
                "LiveFunSeatContainerLayout",
                "initFunModeView",
                "setLiveFunDataCallBack"
            )
            // The callback expects non-null data; the !! throws if fetchData ever delivers null.
            onUpdateFunData(data!!)
        })
    }

    /**
     * 创建团战进度视图和加成视图
     */
    private fun ensureTeamWarViews() {
        // Each view is created only once and reused for later team war events; the bonus view is
        // 12 dp tall with content width.
        if (teamWarPKInfoView == null) {
            teamWarPKInfoView = LiveRoomOperationTeamWarPKInfoView(context)
        }
        if (teamWarBonusView == null) {
            teamWarBonusView = ImageView(context)
            val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 12f.dp)
            teamWarBonusView?.layoutParams = layoutParams
            teamWarBonusView?.setBackgroundResource(R.drawable.base_default_image)
        }
    }


    /**
     * 设置 seatsView 的 longClickListener
     */
    private fun bindSeatLongClickListener(seatsView: View) {
        // Only a LiveFunSeatContainerView gets the listener; long clicks are forwarded to the
        // container callback with the seat view and its seat data.
        if (seatsView is LiveFunSeatContainerView) {
            seatsView.seatLongClickListener = LiveFunSeatContainerView.OnSeatLongClickListener { view, data ->
                callBack?.onSeatItemLongClickListener(view, data)
            }
        }
    }

    /**
     * 分发收到了娱乐模式开关的event事件
     */
    private fun dispatchFunSwitchEvent(event: LiveFunSwitchWrapper) {
        LiveRoomFrameworkLogUtil.getLogProvider().log(
            "LiveFunSeatContainerLayout",
            "sendEvent",
            "sendEvent"
        )
        // The presenter's ban mode is updated first, because isFunMode() below reads it back to
        // decide the view status.
        funModePresenter?.setBanMode(event.data.isFunMode)
        if (event.data.isFunMode) {
            ensureSeatLayer()
        }
        //如果是娱乐模式
        if (event.data.isFunMode) {
            seatLayer?.onFunSwitchEvent(event)
        }
        // When switching off and no seat layer was ever built, only the presenter's ban mode
        // changes; funModeActive and the attached views stay as they are.
        seatLayer?.let { layer ->
            Logz.i("FunModeBonus - 更新娱乐模式座席背景")
            // The second argument is true only while the presenter's fun mode type is 1, the same
            // value onLiveFunTeamWarEvent stores while it shows the PK view.
            layer.applyFunSwitch(event.data, funModePresenter?.funModeType == 1)
            onFunModeChanged(layer.getSeatView() as View, event.data)
            //非娱乐模式时先移除PK进度条
            if (teamWarPKInfoView != null && !event.data.isFunMode) {
                onTeamWarChanged(teamWarPKInfoView, false)
                onTeamWarBonusChanged(teamWarBonusView, false, false)
                teamWarPKInfoView = null
            }
            // With a presenter present this is true exactly when the event switched fun mode off;
            // with no presenter, isFunMode() returns false, so status 2 is set every time.
            if (!isFunMode()) {
                layer.setViewStatus(2)
            }
        }

    }

    /**
     * 检查自己是否在娱乐模式等待上麦列表中，有提示时间时延迟发送座位状态事件
     */
    private fun onFirstFunModelResponse() {
        // Asks the platform service whether the user is in the waiting list and refreshes the
        // waiting status through the callback when it answers.
        platformService?.checkMySelfIsLiveFunModeWaitingUsers(liveId) {
            callBack?.updateUserWaitingStatus()
        }
        val promptTime = LivePlayerHelper.instance.getLastPromptTime()
        // A positive prompt time from the player helper causes a seat state event for this room,
        // carrying that prompt time, to be posted 500 ms later on the main handler.
        if (promptTime > 0) {
            MainThread2.mainHandler.postDelayed({
                EventBus.getDefault()
                    .post(
                        LiveSeatState(
                            true,
                            1,
                            3,
                            1,
                            liveId,
                            promptTime
                        )
                    )
            }, 500)

        }
    }


    /**
     * TeamWar Changed
     */
    override fun onTeamWarChanged(teamWarView: View?, teamWar: Boolean) {
        // A null view is ignored before any count event is posted or the seat layer is updated.
        if (teamWarView == null) {
            return
        }
        if (teamWar) {
            // Attaching is a no-op when the view is already a child; otherwise it is detached from
            // its old parent, given layout params from the use case, and scaled text size is
            // applied before adding.
            val parent = teamWarView.parent as ViewGroup?
            if (parent != this) {
                parent?.removeView(teamWarView)
                val layoutParams = teamWarPKViewUseCase.createLayoutParams(teamWarView)
                (teamWarView as? LiveRoomOperationTeamWarPKInfoView)?.apply {
                    setTextSizeFromViewScale(this.scaleX)
                }
                addView(teamWarView, layoutParams)
            }
        } else {
            removeView(teamWarView)
        }
        // Host status is read from the role cache for the player's current room, not from this
        // layout's liveId, and is handed to the seat layer with the team war flag.
        val isHost =
            UserRoleManager.instance.roleCache.hasRole(
                LivePlayerHelper.instance.getRoomId(),
                1
            )
        EventBus.getDefault().post(LiveCountEvent(LivePlayerHelper.instance.getLiveId(), 1))
        seatLayer?.setTeamWar(teamWar, isHost)
    }

    override fun onTeamWarBonusChanged(bonusInWarView: View?, bonus: Boolean, teamWar: Boolean) {
        if (bonusInWarView == null) {
            return
        }
        // The bonus view is attached only while both a bonus and a team war are active; any other
        // combination removes it.
        if (bonus && teamWar) {
            val parent = bonusInWarView.parent as ViewGroup?
            if (parent != this) {
                parent?.removeView(bonusInWarView)
                addView(bonusInWarView)
            }
        } else {
            removeView(bonusInWarView)
        }
        EventBus.getDefault().post(LiveCountEvent(LivePlayerHelper.instance.getLiveId(), 2))
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveFunTeamWarEvent(teamWarEvent: LiveFunTeamWarWrapper?) {
        // Events without data are ignored; otherwise the views are created, the PK view is bound,
        // and the presenter's fun mode type is set to the event state at the end.
        val teamWar = teamWarEvent?.data
        if (teamWar != null) {
            //魔法团战进行中时，若实时歌词开启，则强制关闭
            if (LiveRoomSeatManager.getInstance().isTeamWarActive()) {
                LiveLanmeBexRealTimeLyricDataManager.get().closeLyricView("魔法团战进行中，关闭实时歌词视图")
            }
            ensureTeamWarViews()

            teamWarPKInfoView?.bindTeamWar(teamWar)
            // Because the stored type is the previous event's state, this end branch runs once per
            // war. For example, states 1, 1, 2 attach the PK view on the first 1, skip the second,
            // and tear down on the 2.
            if (funModePresenter?.funModeType == 1 && teamWar.state == 2) {
                // The result is fetched asynchronously, and the dialog is shown only if a session
                // is still logged in when it returns.
                teamWarSettingPageUseCase.fetchTeamWarResult(liveId) { result, teamWarResult ->
                    if (SessionUserChecker.isSessionLoggedIn())
                        showTeamWarDialog(result, teamWarResult)
                }
                //删除进度条
                teamWarPKInfoView?.onDestroy()
                // Detaching the PK view and bonus view only happens when the room's seat data has
                // a fun switch; without one, only the PK view's onDestroy runs.
                LiveRoomSeatManager.getInstance().getLiveData(liveId)?.funSwitch
                    ?.let {
                        onTeamWarChanged(teamWarPKInfoView, false)
                        seatLayer?.applyFunSwitch(it, false)
                        onTeamWarBonusChanged(
                            teamWarBonusView,
                            it.funModeType == 1,
                            false
                        )
                    }
            }
            // Attaches the PK view only when the previous stored type was not 1, so repeated
            // events with state 1 do not re-add it or re-apply the switch.
            if (teamWar.state == 1 && funModePresenter?.funModeType != 1) {
                onTeamWarChanged(teamWarPKInfoView, true)
                LiveRoomSeatManager.getInstance().getLiveData(liveId)?.funSwitch
                    ?.let { funSwitch ->
                        seatLayer?.applyFunSwitch(funSwitch, true)
                        onTeamWarBonusChanged(
                            teamWarBonusView,
                            funSwitch.funModeType == 1,
                            true
                        )
                    }
            }
            funModePresenter?.setFunModeType(teamWar.state)
        }
    }

    /**
     * 显示魔法团战结算结果
     */
    private fun showTeamWarDialog(
        type: Int?,
        result: List<LiveTeamWarResultUserBean>?,
    ){
        // The first callback value from fetchTeamWarResult arrives here as the type.
        val dialog = ensureTeamWarDialog(result, type)
        (dialog?.dialog as? LiveFunSeatDialog)?.show()

    }

    /**
     * Needs the active activity to be a BaseActivity; otherwise it returns null and no dialog is
     * shown. An existing dialog is updated in place instead of being rebuilt.
     */
    private fun ensureTeamWarDialog(
        data: List<LiveTeamWarResultUserBean>?,
        type: Int?
    ): DialogHolder? {
        val activity = ActivityStack.getInstance().activeActivity as? BaseActivity
        if (activity != null) {
            if (seatDialog == null) {
                seatDialog = DialogHolder(
                    activity,
                    LiveFunSeatDialog(activity).also { it.updateData(data, type) })
                // Dismissing the dialog also clears the holder, so the next result creates a new
                // dialog.
                seatDialog?.dialog?.setOnDismissListener {
                    seatDialog?.dismissDialog()
                    seatDialog = null
                }
            } else {
                (seatDialog?.dialog as? LiveFunSeatDialog)?.updateData(data, type)
            }
            return seatDialog
        }
        return null
    }


    /**
     * Consumes the back press only while the team war dialog is showing; otherwise returns false
     * so the caller handles it.
     */
    override fun pressBack(): Boolean {
        if (seatDialog != null && seatDialog?.isDialogShowing() == true) {
            seatDialog?.dismissDialog()
            return true
        }
        return false
    }


    override fun setSpeakerStatus(speakers: List<LiveSpeakerStateBean>?) {
        seatLayer?.setSpeakerStatus(speakers)
    }

    override fun showBubbleRemindOnMicView(userId: Long, seat: Int, msg: String, type: Int, index: Int) {
        // The bubble lives in the parent ConstraintLayout, not in this layout, so any earlier
        // bubble is removed from there before a new one is inflated.
        val parentView = parent as? ConstraintLayout
        if (parentView != null && micBubbleView != null) {
            parentView.removeView(micBubbleView)
        }
        // Inflated with this layout as root but not attached, so it gets layout params; it is
        // added to the parent only if a matching seat child is found.
        micBubbleView = LayoutInflater.from(context)
            .inflate(
                R.layout.live_vs_bubble_remind_on_mic,
                this,
                false
            ) as LiveLanmeBexMainMicBubbleView
        //计算该用户所在麦位的位置
        val rect = Rect()
        val child = (seatLayer?.getSeatView() as? LiveFunSeatContainerView)?.let { seatView ->

            if (LiveRoomOperationCrossRoomPKDataManager.get().isInPk()) {
                // In cross-room PK the seat number is mapped to a child index, with two extra
                // children skipped per row after the first. For example, seat 3 gives position 2
                // and row 1, so index 4; seat 5 gives index 8; seats 1 and 2 stay at 0 and 1.
                var position = seat - 1
                val row = position / 2
                if (row + 1 > 1) {
                    //每多一行+2
                    position += row * 2
                }
                seatView.getmRecyclerView().getChildAt(position)
            } else {
                // Outside PK the child index is the first seat whose data holds this userId; a
                // userId of 0 or less never matches, and -1 makes getChildAt return null, so no
                // bubble is shown.
                val seatIndex =
                    seatView.data?.withIndex()?.firstOrNull { (_, data) -> userId > 0 && data?.userId == userId }?.index
                seatView.getmRecyclerView().getChildAt(seatIndex ?: -1)
            }


        }
        if (child != null) {
            // Uses the seat's global visible rect, so the bubble is positioned in screen terms
            // relative to the found seat child.
            child.getGlobalVisibleRect(rect)
            val viewGroup = parent as? ConstraintLayout
            if (viewGroup != null) {
                viewGroup.addView(micBubbleView, index)
                micBubbleView?.renderView(seat, msg, type, rect)
            }
        }
    }

    override fun showGuestGuideDialog(fragmentManager: FragmentManager) {
        // Does nothing before initConfigData has created the presenter.
        if (funModePresenter == null) {
            return
        }
        seatLayer?.apply {
            //以第二个麦位在屏幕上的坐标展示引导弹窗
            ((getSeatView() as? LiveFunSeatContainerView)?.getmRecyclerView()?.findViewHolderForAdapterPosition(1)?.itemView)?.run {
                val location = IntArray(2)
                this.getLocationOnScreen(location)
                LiveLanmeBexMainUserGuideDialog.showDialog(
                    fragmentManager,
                    location[0],
                    location[1],
                )
                LivePrefs.clearRoomSeatFirstGuide()
            }

        }

    }

    /**
     * Implemented by the host to receive seat long clicks, background refresh requests, mic icon
     * and talking-state updates, and waiting-list refreshes produced by mode and seat changes
     * here.
     */
    interface LiveFunSeatContainerCallBack {
        fun onSeatItemLongClickListener(view: View, data: LiveFunSeat)

        fun onUpdateLiveBgListener()

        fun updateLiveRoomToolsStatusMicIcon(@StringRes resId: Int)

        fun updateMyLiveMicStatus(status: Boolean)

        fun updateUserWaitingStatus()
    }


}
