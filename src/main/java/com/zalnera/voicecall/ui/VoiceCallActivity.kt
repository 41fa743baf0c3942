/*
 * Shows the voice-call screen and keeps it in step with VoiceCallManager, which holds the call
 * state, both users and the call start time. onCreate reads the call state to choose vibration,
 * header and timer, and registers mVoiceCallListener and the EventBus subscriber; onDestroy undoes
 * each of those registrations. Callbacks from the manager (connect, notices, mic change, call
 * over) and clicks from the header and bottom views go back into the manager or into
 * updateViewStyle, which works out visibility again from the current call state. Follow state
 * arrives in two ways: a relations scene queued on each resume, whose result comes back as
 * QueryRelationShipSuccessEvent, and a follow click that queues FollowUserScene.
 */
package com.zalnera.voicecall.ui

import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.text.TextUtils
import android.view.View
import com.zentezo.component.base.app.exit.AppExitHelper
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.bean.ImageOptionsModel
import com.zentezo.hy.basic.bean.Photo
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.showConfirmDialog
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.network.scene.FollowUserScene
import com.zentezo.hy.basic.network.scene.ITPPUserRelationsScene
import com.zentezo.hy.basic.resource.DensityUtils
import com.zentezo.hy.basic.router.ActionHost
import com.zentezo.hy.basic.router.navigator.LiveRouter
import com.zentezo.hy.basic.temp.live.player.PlayerManager
import com.zentezo.hy.basic.temp.user.event.QueryRelationShipSuccessEvent
import com.zentezo.hy.basic.temp.user.relation.AlbumListRouter
import com.zentezo.hy.basic.ui.activity.LZTradeActivity
import com.zentezo.hy.basic.utils.StatusBarHelper
import com.zentezo.hy.basic.utils.VoiceCallStats
import com.zentezo.hy.basic.utils.thread.MainThreadHelper
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.zentezo.hy.common.common.live.event.EndLiveEvent
import com.zentezo.hy.common.network.callback.SceneCallback
import com.zentezo.zalnera.ZalneRaBusiness
import com.zalnera.voicecall.R
import com.zalnera.voicecall.biz.LiveConfig
import com.zalnera.voicecall.biz.OnVoiceCallListener
import com.zalnera.voicecall.biz.VoiceCallManager
import com.zalnera.voicecall.biz.account.AccountHelper
import com.zalnera.voicecall.biz.model.VoiceCallModel
import com.zalnera.voicecall.ui.widgets.VoiceCallBottomOperationView
import com.zalnera.voicecall.ui.widgets.VoiceCallConnectedHeaderView
import com.zalnera.voicecall.util.time.TimeFormatter
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.network.NetSceneCenter
import kotlinx.android.synthetic.main.voicecall_activity_voice_call.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * The call data lives in VoiceCallManager, not in this activity, so every read here reflects the
 * manager's state at the moment of the read.
 */
class VoiceCallActivity : LZTradeActivity() {

    /**
     * Also used by answerVoiceCall, which reaches it through the activity reference it is given.
     */
    private val TAG = "VoiceCallManager_activity"


    /**
     * Set only when vibration starts. onCallConnectedSuccess replaces or cancels it, and onDestroy
     * cancels whatever it holds.
     */
    private var mVibrator: Vibrator? = null

    /**
     * 获取关系prc返回
     */
    private var mUserRelationsScene: ITPPUserRelationsScene? = null

    /**
     * Used here only to request the target user's skill list in fetchFollowState.
     */
    private var mModel = VoiceCallModel()


    /**
     * 技能列表
     */

    private var mSkillList: List<ZalneRaBusiness.userSkill> = ArrayList()


    // <editor-fold defaultstate="collapsed" desc="生命周期管理">
    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.enter(39172)
        super.onCreate(savedInstanceState)
        setWindowStyle()
        overridePendingTransition(R.anim.base_anim_aty_bottom_enter, R.anim.base_no_anim)
        // Vibration starts only when the other side placed the call and the call state is 1. The
        // pattern is 500 ms off then 500 ms on, and repeat index 0 loops it until cancel() is
        // called.
        if (!VoiceCallManager.isCallerForMySelf() && VoiceCallManager.getCallState() == 1) {
            mVibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            mVibrator?.vibrate(longArrayOf(500, 500), 0)
        }
        // Must come before setListeners and updateViewStyle, because the synthetic view properties
        // they use resolve only after the layout is inflated.
        setContentView(R.layout.voicecall_activity_voice_call)
        // Registered here and unregistered in onDestroy, so relation events reach this screen for
        // its whole lifetime, not only while it is visible.
        EventBus.getDefault().register(this)
        VoiceCallStats.onEnter()
        setListeners()
        updateViewStyle()
        VoiceCallManager.setPerformanceId("")
        // Paired with removeVoiceCallListener in onDestroy. Without the removal, the manager would
        // keep calling into a destroyed activity.
        VoiceCallManager.addVoiceCallListener(mVoiceCallListener)
        // If the screen opens while the state is already 2, the timer starts at once. Otherwise
        // onCallConnectedSuccess starts it.
        if (VoiceCallManager.getCallState() == 2) {
            MainThreadHelper.post(mTimingTask)
        }
        fetchFollowState()
        MethodTracer.exit(39172)
    }

    override fun isShowInternalLivePush(): Boolean {
        return false
    }

    override fun onResume() {
        MethodTracer.enter(39187)
        super.onResume()
        // Bound on every resume and unbound on every stop, so each visible period has one bind and
        // one unbind. initData then queues the relations request again.
        mVoiceCallHeaderView.bindBannerPlayer()
        initData()
        MethodTracer.exit(39187)

    }

    override fun onStop() {
        MethodTracer.enter(39189)
        super.onStop()
        mVoiceCallHeaderView.unbindBannerPlayer()
        MethodTracer.exit(39189)

    }

    /**
     * Back does not finish the screen directly; it hands control to AppExitHelper.exit().
     */
    override fun onBackPressed() {
        MethodTracer.enter(39186)
        AppExitHelper.exit()
        MethodTracer.exit(39186)
    }

    override fun finish() {
        MethodTracer.enter(39190)
        // When telephony state is 2 and the user is logged in, finishing sets the state to 1 and
        // opens the target user's profile. A second finish in the same call then fails this check
        // and just closes.
        if (VoiceCallManager.getTelephonyCallState() == 2 && AccountHelper.isLogin()) {
            VoiceCallManager.setTelephonyCallState(1)
            LiveRouter.UserProfileNavigator.navigate(this, VoiceCallManager.getTargetUserId(), "voiceCall")
        }
        super.finish()
        MethodTracer.exit(39190)

    }

    override fun onDestroy() {
        MethodTracer.enter(39192)
        super.onDestroy()
        // Each registration made in onCreate is undone here. Removing mTimingTask matters because
        // the timer reposts itself every second and would otherwise keep writing to
        // mVoiceCallDuration.
        mVibrator?.cancel()
        EventBus.getDefault().unregister(this)
        VoiceCallManager.removeVoiceCallListener(mVoiceCallListener)
        MainThreadHelper.remove(mTimingTask)
        MethodTracer.exit(39192)
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="事件处理">
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQueryRelationShipSuccessEvent(event: QueryRelationShipSuccessEvent?) {
        // The event payload is not read. The flag comes from AlbumListRouter.isFollowed for the
        // current other user, and setNjForMyself gets its negation, so a user who is not followed
        // yields true before the follow button is restyled.
        MethodTracer.enter(39184)
        val user = VoiceCallManager.getOtherUserInfo()
        if (user != null) {
            VoiceCallManager.setNjForMyself(!AlbumListRouter.isFollowed(user.userId))
            mVoiceCallHeaderView.updateFollowBtnStyle()
        }
        MethodTracer.exit(39184)

    }
    // </editor-fold>

    private val mAnswerVoiceCallTask = Runnable {
        // Wrapping the answer in one Runnable lets the same instance be posted, delayed and
        // removed through MainThreadHelper. Removal only matches because the same object is passed
        // each time.
        answerVoiceCall(this)
    }

    // <editor-fold defaultstate="collapsed" desc="拉取关系">
    //拉取关注关系
    private fun initData() {
        MethodTracer.enter(39181)
        // The scene is built once, on the first resume where the other user exists with a non-zero
        // id, and that same instance is queued on every later resume. With user id 0, or no other
        // user, nothing is queued.
        var user = VoiceCallManager.getOtherUserInfo()
        if (user != null) {
            if (mUserRelationsScene == null) {
                if (user.userId != 0L) {
                    mUserRelationsScene = ITPPUserRelationsScene(SessionManager.getInstance().getSessionUid(), 1, user.userId)
                }
            }
            mUserRelationsScene?.let {
                NetSceneCenter.getSceneQueue().addScene(it)
            }
        }
        MethodTracer.exit(39181)

    }
    // </editor-fold>


    private fun fetchFollowState() {
        MethodTracer.enter(39173)
        // Does nothing unless telephony state is 2. When shouldHideNotice() is false, the notice
        // list is hidden and the skill request starts; when it is true, the list is shown and no
        // request is made.
        if (VoiceCallManager.getTelephonyCallState() == 2) {
            if (!LiveConfig.shouldHideNotice()) {
                mNoticeListView.gone()
                mModel.fetchUserSkillList(VoiceCallManager.getTargetUserId(), object : SceneCallback<ZalneRaBusiness.ResponseUserSkillList> {
                    override fun onSuccess(data: ZalneRaBusiness.ResponseUserSkillList) {
                        MethodTracer.enter(43836)
                        handleSkillResponse(data)
                        MethodTracer.exit(43836)

                    }

                    fun handleSkillResponse(data: ZalneRaBusiness.ResponseUserSkillList) {
                        MethodTracer.enter(43832)
                        // The list is kept only when the response carries an rcode and that rcode
                        // is 0. A missing or non-zero rcode leaves mSkillList as it was.
                        if (data.hasRcode()) {
                            if (data.rcode == 0) {
                                val skillEntities = data.skillsList
                                handlePlayerSkillList(skillEntities)
                            }
                        }
                        MethodTracer.exit(43832)

                    }

                })
            } else {
                mNoticeListView.visible()
            }
        }
        MethodTracer.exit(39173)

    }

    private fun onReportBtnClick(activity: VoiceCallActivity, view: View) {
        MethodTracer.enter(39194)
        // If the report action string is null, the click does nothing. JSON or parse errors are
        // caught and logged, so a malformed string does not crash the click handler.
        if (ActionHost.HostEntrance.loginEntrance.getGameRoomReportActionString() != null) {
            val reason = ActionHost.HostEntrance.loginEntrance.getGameRoomReportActionString()
            try {
                val action = Action.parseJson(JSONObject(reason), "")
                val callState = VoiceCallManager.getTelephonyCallState()
                // Example: telephony state 2 gives source 3; any other state leaves it at 2.
                var source = 2
                if (callState == 2) {
                    source = 3
                }
                if (action != null) {
                    if (!TextUtils.isEmpty(action.url)) {
                        // The parameters are joined straight onto the existing url with no
                        // separator added. A url ending in "?" with call id 10 and target 20 in
                        // state 2 becomes "...?liveId=10&userId=20&source=3". An empty url is left
                        // unchanged.
                        action.url = "${action.url}liveId=${VoiceCallManager.getCallId()}&userId=${VoiceCallManager.getTargetUserId()}&source=${source}"
                    }
                }
                ActionHost.HostEntrance.actionRouter.action(action, activity)
            } catch (e: Exception) {
                Logz.e(e)
            }
        }
        MethodTracer.exit(39194)
    }

    private fun onMinBtnClick(activity: VoiceCallActivity, view: View) {
        MethodTracer.enter(39196)
        // Leave stats are recorded here only for a logged-out user. finish() then runs its own
        // telephony-state check.
        if (!AccountHelper.isLogin()) {
            VoiceCallStats.onLeave()
        }
        activity.finish()
        MethodTracer.exit(39196)
    }

    // <editor-fold defaultstate="collapsed" desc="UI初始化">
    private fun setWindowStyle() {
        MethodTracer.enter(39174)
        StatusBarHelper.setTransparent(this)
        StatusBarHelper.setLightMode(this, false)
        MethodTracer.exit(39174)

    }

    private fun updateViewStyle() {
        MethodTracer.enter(39175)
        // Called on create and on connect. Each helper reads the call state again, so calling this
        // after a state change brings the bottom buttons, the report and minimize buttons, and the
        // header in line with that state.
        mVoiceCallOperationLayout.refreshState()
        setReportBtnAndMinBtnState()
        renderUser()
        MethodTracer.exit(39175)

    }

    private fun renderUser() {
        MethodTracer.enter(39178)
        // State 1 shows the waiting header, filled with the other user's avatar and name and a tip
        // chosen by who placed the call. Every other state shows the connected header and
        // refreshes it. If the other user is null in state 1, the waiting header appears unfilled.
        if (1 == VoiceCallManager.getCallState()) {
            mVoiceCallWaitingHeader.visible()
            mVoiceCallHeaderView.gone()
            val user = VoiceCallManager.getOtherUserInfo()
            user?.let {
                val photo = user.portrait
                // The avatar URL is taken from the original size of the Photo built from the
                // portrait.
                val userAvatarUrl = Photo(photo).original.file
                val userName = user.name
                LZImageLoader.getInstance().displayImage(userAvatarUrl, mVoiceCallWaitingAvatar, ImageOptionsModel.SUserConverOptions)
                mVoiceCallWaitingName.text = userName
                mVoiceCallWaitingTip.text = DensityUtils.getString(if (VoiceCallManager.isCallerForMySelf()) R.string.voicecall_caller_waiting_tip else R.string.voicecall_callee_waiting_tip)
            }
        } else {
            mVoiceCallWaitingHeader.gone()
            mVoiceCallHeaderView.visible()
            mVoiceCallHeaderView.refreshView()
        }
        MethodTracer.exit(39178)

    }

    private fun setReportBtnAndMinBtnState() {
        MethodTracer.enter(39176)
        // The report button, its tip and the minimize button are shown for every state except -1
        // and 1.
        if (VoiceCallManager.getCallState() != -1 && VoiceCallManager.getCallState() != 1) {
            mVoiceCallReportBtn.visible()
            mVoiceCallReportTip.visible()
            mVoiceCallMinBtn.visible()
        } else {
            mVoiceCallReportBtn.gone()
            mVoiceCallReportTip.gone()
            mVoiceCallMinBtn.gone()
        }
        MethodTracer.exit(39176)

    }

    private val mTimingTask = object : Runnable {
        override fun run() {
            MethodTracer.enter(47293)
            // Elapsed time is worked out from the manager's start time on each tick rather than
            // counted up, so a late tick still shows the true duration. For example, a start
            // 65,000 ms ago formats 65000. Each run reposts itself after 1000 ms until it is
            // removed.
            val s = System.currentTimeMillis() - VoiceCallManager.getCallStartTime()
            mVoiceCallDuration.text = TimeFormatter.format(s)
            MainThreadHelper.postDelayed(this, 1000)
            MethodTracer.exit(47293)
        }
    }

    private val mVoiceCallListener = object : OnVoiceCallListener {

        override fun onNoticeMessage(noticeList: List<ZalneRaBusiness.structPPVoiceCallHint>) {
            MethodTracer.enter(39805)
            // Each notice's content is logged one by one, then the whole list goes to the notice
            // view in one call.
            for (i in 0..noticeList.size - 1) {
                Logz.tag("VoiceCallMatchManager").i("onNoticeMessage----公屏消息：${noticeList.get(i).content}----")
            }
            mNoticeListView.addNoticeMsg(noticeList)
            MethodTracer.exit(39805)
        }

        override fun onOtherMicStateChange() {
            MethodTracer.enter(39804)
            mVoiceCallHeaderView.updateOtherAusStyle()
            MethodTracer.exit(39804)
        }

        override fun onCallConnectedSuccess() {
            MethodTracer.enter(39801)
            // The caller gets a single 200 ms vibration when the call connects. The callee's
            // looping vibration from onCreate is cancelled instead. Then the timer starts and the
            // views are redrawn for the new state.
            if (VoiceCallManager.isCallerForMySelf()) {
                mVibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                mVibrator?.vibrate(200)
            } else {
                mVibrator?.cancel()
            }
            MainThreadHelper.post(mTimingTask)
            updateViewStyle()
            MethodTracer.exit(39801)
        }

        override fun onCallOver() {
            MethodTracer.enter(39802)
            // Goes through the overridden finish, so the profile navigation check runs here too.
            finish()
            MethodTracer.exit(39802)
        }

    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="事件监听">
    private fun setListeners() {
        MethodTracer.enter(39179)
        // HeaderListener is a nested class, not inner, so it holds no activity reference. It works
        // only through VoiceCallManager and the clicked view's context.
        mVoiceCallHeaderView.setOnVoiceCallHeaderListener(HeaderListener())
        mVoiceCallOperationLayout.setOnVoiceCallBottomBtnsListener(object : VoiceCallBottomOperationView.OnVoiceCallBottomListener {
            override fun onHangupBtnClick(view: View) {
                MethodTracer.enter(43470)
                VoiceCallManager.onHangUpBtnClick()
                MethodTracer.exit(43470)
                }

            override fun onRejectBtnClick(view: View) {
                MethodTracer.enter(43468)
                VoiceCallManager.onRejectBtnClick()
                MethodTracer.exit(43468)
            }

            override fun onAnswerBtnClick(view: View) {
                MethodTracer.enter(43469)
                // If a live room is active, answering waits for the confirm dialog, and cancelling
                // leaves the call unanswered. Otherwise the answer is posted at once.
                if (ActionHost.LiveEntrance.liveRoom.inLiveRoom()) {
                    this@VoiceCallActivity.showConfirmDialog(DensityUtils.getString(R.string.voicecall_end_other_live_dialog_title), DensityUtils.getString(R.string.voicecall_rece_end_other_live_dialog_tip),
                            DensityUtils.getString(R.string.cancel), DensityUtils.getString(R.string.confirm),
                            {
                                MethodTracer.enter(44672)
                                // 结束直播
                                ActionHost.LiveEntrance.livePlayer.destroyLivePlayer()
                                PlayerManager.getInstance().stop()
                                // The answer waits 500 ms after the live player is destroyed and
                                // the player is stopped. The EndLiveEvent posted below can still
                                // hold it back until the live has ended.
                                MainThreadHelper.postDelayed(mAnswerVoiceCallTask, 500)
                                EventBus.getDefault().post(EndLiveEvent(object : EndLiveEvent.OnEndLiveEventListener {
                                    override fun onEventStart() {
                                        MethodTracer.enter(43952)
                                        // When a subscriber starts handling the end-live event,
                                        // the delayed answer is held back until the live has
                                        // ended.
                                        MainThreadHelper.remove(mAnswerVoiceCallTask)
                                        MethodTracer.exit(43952)
                                    }

                                    override fun onEventEnd() {
                                        // Reposts the same runnable that onEventStart removed, so
                                        // the answer runs after the live has ended.
                                        MainThreadHelper.post(mAnswerVoiceCallTask)
                                    }
                                }))
                                MethodTracer.exit(44672)
                            })

                    MethodTracer.exit(43469)
                    return
                }
                MainThreadHelper.post(mAnswerVoiceCallTask)
                MethodTracer.exit(43469)
            }

            override fun onSpeakerBtnClick(view: View) {
                MethodTracer.enter(43472)
                VoiceCallManager.onSpeakerBtnClick()
                MethodTracer.exit(43472)
            }

            override fun onMuteBtnClick(view: View) {
                MethodTracer.enter(43471)
                VoiceCallManager.onMuteBtnClick()
                // The header's mute style is redrawn right after the manager handles the click, so
                // it shows the manager's state at that moment.
                mVoiceCallHeaderView.updateMuteBtnStyle()
                MethodTracer.exit(43471)
            }

        })
        // Both handlers get the activity itself as their first argument, plus the clicked view.
        mVoiceCallReportBtn.setOnClickListener { onReportBtnClick(this, it) }
        mVoiceCallMinBtn.setOnClickListener { onMinBtnClick(this, it) }
        MethodTracer.exit(39179)
    }

    private class HeaderListener : VoiceCallConnectedHeaderView.OnVoiceCallHeaderListener {

        override fun onFollowBtnClick(view: View) {
            MethodTracer.enter(44783)
            // The button is hidden and the success toast shown as soon as the scene is queued,
            // without waiting for the network result.
            NetSceneCenter.getSceneQueue().addScene(FollowUserScene(1, VoiceCallManager.getTargetUserId()))
            view.gone()
            ToastUtils.show(view.context, DensityUtils.getString(R.string.voicecall_call_follow_success_toast))
            MethodTracer.exit(44783)

        }


        override fun onAddOrderBtnClick(view: View) {
            MethodTracer.enter(44782)
            MethodTracer.exit(44782)
        }

        /**
         * Opens the other user's profile page only when the manager has that user; a null user
         * makes the click do nothing.
         */
        override fun onOtherAvatarBtnClick(view: View) {
            MethodTracer.enter(44785)
            var user = VoiceCallManager.getOtherUserInfo()
            if (user != null) {
                ActionHost.HostEntrance.loginEntrance.startUserPlusActivity(view.context, user.userId)
            }
            MethodTracer.exit(44785)
        }

        /**
         * Same as the other-avatar click, but for the current user's own info from the manager.
         */
        override fun onMyAvatarBtnClick(view: View) {
            MethodTracer.enter(44786)
            var user = VoiceCallManager.getMyUserInfo()
            if (user != null) {
                ActionHost.HostEntrance.loginEntrance.startUserPlusActivity(view.context, user.userId)
            }
            MethodTracer.exit(44786)

        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="监听数据回调">

    private fun handlePlayerSkillList(skillList: List<ZalneRaBusiness.userSkill>) {
        MethodTracer.enter(39182)
        var playUser = VoiceCallManager.getMyUserInfo()
        // The new list replaces any earlier one as a whole.
        mSkillList = skillList

        MethodTracer.exit(39182)
    }
    // </editor-fold>

    companion object {

        /**
         * Reached only through mAnswerVoiceCallTask. Any exception from the manager's answer is
         * logged under the activity's TAG instead of being thrown on the main thread.
         */
        private fun answerVoiceCall(activity: VoiceCallActivity) {
            MethodTracer.enter(39193)
            try {
                VoiceCallManager.onAnswerBtnClick(activity)
            } catch (e: Exception) {
                Logz.tag(activity.TAG).e(e)
            }
            MethodTracer.exit(39193)
        }
    }

}
