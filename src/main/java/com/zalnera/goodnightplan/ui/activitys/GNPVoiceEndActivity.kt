/*
 * Shows the screen after a voice call ends, built from the call record passed in the launch
 * intent. onMounted registers with EventBus, pushes the title bar below the status bar and reads
 * the record. It then posts the page view, opens the recharge dialog when the balance ran out,
 * attaches observers and click handlers, and finally renders avatar, name, duration and follow
 * state. Two fields carry state between handlers: userTime, filled from the database and from
 * wallet events, gates the continue-call button, and isFollow, set by renderFollowData, decides
 * whether the follow button follows or unfollows. The system back key does nothing, so the page is
 * left through tvBack or a follow-up action, each of which ends in finish.
 */
package com.zalnera.goodnightplan.ui.activitys

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import analytics.cobub.track.event.EventTracker

import com.zentezo.zalnera.ZalneRaBusiness
import com.zalnera.base.delegates.IGNPVoiceCallLineDelegate
import com.zalnera.common.mvvm.view.VmBaseActivity
import com.zalnera.goodnightplan.R
import com.zalnera.goodnightplan.constants.GNPLogTags
import com.zalnera.goodnightplan.delegate.GNPVoiceCallLineDelegate
import com.zalnera.goodnightplan.utils.CallGuard
import com.zalnera.goodnightplan.utils.GNPVoiceMatchNavigator
import com.zalnera.goodnightplan.utils.TimeFormatUtils
import com.zalnera.goodnightplan.model.bean.GNPSimpleRoomLineData
import com.zalnera.goodnightplan.viewmodel.GNPVoiceViewModel
import com.dorvinia.lizhi.miletro.utils.SignLogger
import com.dorvinia.cylavik.common.base.events.UserWalletUpdateEvent
import com.dorvinia.cylavik.common.base.service.ModuleServiceUtil
import com.dorvinia.cylavik.common.base.models.EventBusHelper
import com.zentezo.hy.basic.bean.action.Action
import com.dorvinia.cylavik.common.base.models.image.DefaultPortraitOptions
import com.dorvinia.cylavik.common.base.utils.NonEmptyUtils
import com.dorvinia.cylavik.common.base.views.widget.FontTextView
import com.dorvinia.cylavik.common.managers.UserTimeManager
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.ColorUtils
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 通话结束页面
 *
 */
class GNPVoiceEndActivity : VmBaseActivity<GNPVoiceViewModel>() {
    /**
     * 用户个人通话数据缓存信息
     */
    private var simpleRoomLine: GNPSimpleRoomLineData? = null

    /**
     * 用户个人时光值
     */
    private var userTime = 0

    //点赞
    private var alreadyLikes = false

    /**
     * Created lazily in onMounted and used both to query whether the other player is in a voice
     * room and to launch a direct call or a new match.
     */
    private var gnpVoiceCallLineDelegate: IGNPVoiceCallLineDelegate? = null

    /**
     * 是否关注 1:已关注 0:未关注
     */
    private var isFollow = 0

    companion object {

        /**
         * 启动当前activity，需要传递用户拨打记录信息
         */
        fun start(context: Context, simpleRoomLine: GNPSimpleRoomLineData) {
            val intent = Intent(context, GNPVoiceEndActivity::class.java)
            // The key must match the one read in onMounted, or the page opens with no record.
            intent.putExtra("simpleRoomLine", simpleRoomLine)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.good_night_plan_activity_voice_call_like
    }


    override fun onMounted() {
        super.onMounted()
        // Guards against a second registration; the matching unregister happens in finish, not in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        val rlTitleBar = findViewById<RelativeLayout>(R.id.rlTitleBar)
        val layoutParams = rlTitleBar.layoutParams as ConstraintLayout.LayoutParams

        //标题栏下移状态栏的高度
        val topMargin = layoutParams.topMargin
        // Stays 0 when the system dimension is missing or its lookup throws, so the title bar
        // keeps its layout margin.
        var height = 0

        try {
            // The status bar height is looked up by resource name at runtime because it is a
            // platform dimension, not one of this module's resources.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                height = resources.getDimensionPixelSize(resourceId);
            }
        } catch (e: Exception) {
        }
        // For example, a layout margin of 20px plus a 72px status bar gives a top margin of 92px.
        layoutParams.topMargin = topMargin + height
        // May be null if the extra is absent; every later use is guarded with ?., so a missing
        // record leaves the page blank instead of crashing.
        simpleRoomLine = intent.getParcelableExtra<GNPSimpleRoomLineData>("simpleRoomLine")

        if (gnpVoiceCallLineDelegate == null) {
            gnpVoiceCallLineDelegate = GNPVoiceCallLineDelegate()
        }
        // These steps run after the record and delegate are set because each one reads them;
        // renderData goes last, once the listeners exist.
        cobubPageView()
        initData()
        initObserver()
        initListener()

        renderData()
    }

    private fun cobubPageView() {
        // No page view is reported when the record is missing.
        simpleRoomLine?.let {
            EventTracker.postPageViewEvent(
                page = "通话结束页",
                playerId = it.playerId.toString(),
            )
        }
    }

    /**
     * 余额不足弹窗
     */
    private fun initData() {
        simpleRoomLine?.let {
            // When the call ended for lack of balance, the recharge dialog opens at once on entry
            // with source "5", and the same value is reported as the dialog's button.
            if (it.balanceNotEnough) {
                GNPVoiceMatchNavigator.show(this, 0, source = "5", type = 4)
                EventTracker.postDialogEvent(
                    page = "时光充值弹窗",
                    button = "5",
                )
            }
        }
    }



    /**
     * 展示页面数据
     */
    private fun renderData() {
        // The time value arrives asynchronously, so userTime stays at its previous value (0 on
        // first entry) until the callback runs.
        refreshUserTime()
        //渲染基础信息
        simpleRoomLine?.let {
            Logz.tag(GNPLogTags.DATA_QUEUE.getPath()).i("Run lineDuration=${it.lineDuration}")
            //设置当前用户头像
            LZImageLoader.getInstance()
                .displayImage(
                    it.avatar,
                    findViewById(R.id.ivRightUserAvatar),
                    DefaultPortraitOptions.defaultAvatar
                )
            findViewById<TextView>(R.id.tvRightUserName).text = simpleRoomLine?.playerName
            // lineDuration is in seconds and is converted to milliseconds for the formatter, e.g.
            // 75 becomes 75000.
            findViewById<FontTextView>(R.id.tvVoiceConnectTime).text =
                TimeFormatUtils.formatDuration(it.lineDuration * 1000L)
        }
        //查询是否已关注对方
        RxDB
            .execBound(object : RxDB.RxGetDBDataListener<Boolean>() {
                override fun getData(): Boolean {
                    // Falls back to id 0 when there is no record; the boolean goes to
                    // renderFollowData, which sets both the label and isFollow.
                    return NonEmptyUtils.isFollowed(simpleRoomLine?.playerId ?: 0)
                }

                // On failure the follow label keeps its layout text and isFollow stays 0, so a
                // click sends a follow request.
                override fun onFail() {}

                override fun onSucceed(data: Boolean) {
                    renderFollowData(data)
                }
            }, this)
    }


    private fun initObserver() {
        //点赞结果
        mViewModel?.likeResultLiveData?.observe(this) {
            // Only a true result is stored and toasted; false or null leaves alreadyLikes
            // unchanged.
            if (it == true) {
                alreadyLikes = it
                SignLogger.showToast("点赞成功")
            }
        }
        //关注回调
        mViewModel?.followResultLiveData?.observe(this, Observer {
            // true means the user now follows the player; either way the button is redrawn from
            // the result so isFollow matches the server answer.
            if (it) {
                SignLogger.showToast(
                    ColorUtils.getString(
                        R.string.good_night_plan_btn_follow
                    )
                )
            } else {
                SignLogger.showToast(
                    ColorUtils.getString(
                        R.string.good_night_plan_btn_cancel_follow
                    )
                )
            }
            //刷新页面
            renderFollowData(it)
        })
    }

    //初始化监听事件
    private fun initListener() {
        //返回
        val tvBack = findViewById<FontTextView?>(R.id.tvBack)
        // The back view is looked up as nullable, so a layout without it simply has no back
        // handler.
        tvBack?.setOnClickListener { onBack() }
        //用户头像信息点击
        findViewById<ImageView>(R.id.ivRightUserAvatar).setOnClickListener {
            navUserInfoActivity()
        }
        //用户昵称点击
        findViewById<TextView>(R.id.tvRightUserName).setOnClickListener {
            navUserInfoActivity()
        }
        //关注
        findViewById<LinearLayout>(R.id.flFollow).setOnClickListener {
            simpleRoomLine?.let {
                if (it.playerId > 0) {
                    // isFollow 1 sends followType 2 (unfollow) and 0 sends followType 1 (follow);
                    // only the follow branch posts a click event.
                    if (isFollow == 1) {
                        mViewModel?.requestPPFollowUser(2, it.playerId)
                    } else {
                        mViewModel?.requestPPFollowUser(followType = 1, userId = it.playerId)
                        EventTracker.postClickEvent(
                            eventName = "关注",
                            page = "通话结束页",
                            im = it.playerId.toString(),
                        )
                    }
                }
            }
        }

        //私聊 继续连线
        findViewById<LinearLayout>(R.id.flPrivateChat).setOnClickListener {
            // Nothing happens unless CallGuard allows a call.
            if (CallGuard.checkThenCall()) {
                simpleRoomLine?.let {
                    if (it.playerId > 0) {
                        // With no time left the recharge dialog opens with source "3" and the
                        // click stops before any status query.
                        if (userTime <= 0) {
                            GNPVoiceMatchNavigator.show(this, 0, source = "3", type = 4)
                            EventTracker.postDialogEvent(
                                page = "时光充值弹窗",
                                button = "3",
                            )
                            return@setOnClickListener
                        }
                        //查询对方的语音房状态
                        gnpVoiceCallLineDelegate?.let { delegate ->
                            delegate.queryPlayerLantaRenStatus(it.playerId)
                                ?.c(Schedulers.b())
                                ?.a(AndroidSchedulers.mainThread())
                                ?.i(Consumer {
                                    // The status response decides between calling directly and
                                    // offering a new match.
                                    handleVoiceLineResult(it)
                                })
                        }

                        // Posted as soon as the query is started, whatever its outcome.
                        EventTracker.postClickEvent(
                            eventName = "继续连线",
                            page = "通话结束页",
                            button = "im",
                            bizType = "48",
                        )
                    }
                }
            }
        }

        findViewById<TextView>(R.id.tvReport).setOnClickListener {
            //举报按钮
            if (ModuleServiceUtil.HostService.module.gameRoomReportActionString != null) {
                val gameRoomReportActionStr = ModuleServiceUtil.HostService.module.gameRoomReportActionString
                try {
                    val jsonObjReport = JSONObject(gameRoomReportActionStr)
                    val action: Action? = Action.parseJson(jsonObjReport, "")
                    if (action != null && !TextUtils.isEmpty(action.url)) {
                        // The query text is appended directly after the existing URL, e.g. "…?"
                        // becomes "…?liveId=12&targetUserId=34&source=8"; a parse error is caught
                        // and logged below.
                        action.url = "${action.url}liveId=${simpleRoomLine?.lantaRenLineId}"
                            .plus("&targetUserId=${simpleRoomLine?.playerId}&source=8")
                    }
                    ModuleServiceUtil.HostService.actionService.action(action, this)
                } catch (e: Exception) {
                    Logz.e(e)
                }
            }
        }
    }

    private fun navUserInfoActivity() {
        simpleRoomLine?.let {
            // Ids of 0 or below, including a missing record, open nothing.
            if (it.playerId > 0) {
                ModuleServiceUtil.HostService.module.startUserPlusActivity(this@GNPVoiceEndActivity, it.playerId)
            }
        }
    }

    //获取用户的时光值
    private fun refreshUserTime() {
        RxDB.exec(object : RxDB.RxGetDBDataListener<Int?>() {
            override fun getData(): Int = UserTimeManager.getTimeValue()

            override fun onFail() {}

            // A null result leaves userTime as it was.
            override fun onSucceed(data: Int?) {
                data?.let {
                    userTime = it
                }
            }
        })
        // Runs right after the database read is queued and does not wait for it.
        ModuleServiceUtil.HostService.module?.updateGoodNightTime()
    }

    override fun bindViewModel(): Class<GNPVoiceViewModel> {
        return GNPVoiceViewModel::class.java
    }

    /**
     * 基础返回，余额不足时先进入私聊页
     */
    private fun onBack() {
        simpleRoomLine?.let {
            // With an exhausted balance the user is taken to the private chat with the player
            // before this page closes.
            if (it.balanceNotEnough) {
                //跳转到私聊页
                ModuleServiceUtil.PrivateChatService.module.startPrivateChatActivity(this, it.playerId, "other")
            }
        }
        finish()
    }

    override fun onPreInit() {
        // Runs before onMounted, as part of the base activity's setup.
        EventBusHelper.prepare(this)
    }

    override fun finish() {
        super.finish()
        // The exit animation is set after super.finish so it applies to this page's close.
        overridePendingTransition(
            com.zalnera.goodnightplan.R.anim.good_night_plan_anim_activity_no_anim,
            com.zalnera.goodnightplan.R.anim.good_night_plan_anim_activity_translate_bottom_out
        )
        // Unregistering in finish stops wallet events as soon as the page starts closing, and
        // every exit path goes through here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserWalletUpdateEvent(event: UserWalletUpdateEvent) {
        // Only successful wallet updates overwrite userTime, so a recharge made from the dialog
        // re-enables the continue-call button without reopening the page.
        if (event.isSuccess()) {
            userTime = event.getTimeValue()
        }
    }


    //处理返回结果
    private fun handleVoiceLineResult(responseVoiceLineResult: ZalneRaBusiness.ResponsePPLantaRenPlayerLatest) {
        // A zero rcode with a voice room id means the player is reachable: a call is launched with
        // type 4 and source "3", and this page closes.
        if (responseVoiceLineResult.rcode == 0 && responseVoiceLineResult.hasLantaRenId()) {
            simpleRoomLine?.let {
                //对方在语音房中，直接发起通话并关闭当前页
                gnpVoiceCallLineDelegate?.launchPreVoiceCall(
                    this,
                    it.playerId,
                    it.gender,
                    4,
                    "3"
                )
                finish()
            }
        } else {
            // gender 0 selects "小哥哥" and any other value keeps "小姐姐"; the chosen word is inserted
            // into the tip string.
            var userRole = "小姐姐"
            simpleRoomLine?.let {
                if (it.gender == 0) {
                    userRole = "小哥哥"
                }
                val msgInfo = ColorUtils.getString(
                    R.string.good_night_plan_voice_match_tips,
                    userRole
                )
                //弹窗提示，确认后重新匹配
                simpleRoomLine?.let {
                    showPosiNaviDialog(
                        "提示", msgInfo, "取消",
                        ColorUtils.getString(
                            R.string.good_night_plan_match_again
                        ),
                        Runnable {
                            // Confirming starts a fresh match and closes this page.
                            gnpVoiceCallLineDelegate?.launchVoiceMatch(this)
                            finish()
                        }, true
                    )
                }
            }
        }
    }

    //刷新关注状态
    private fun renderFollowData(data: Boolean) {
        // isFollow is kept in step with the label so the next click on the follow button sends the
        // opposite request.
        if (data) {
            isFollow = 1;
            findViewById<TextView>(R.id.tvFollow)
                .text = ColorUtils.getString(
                R.string.good_night_plan_cancel_follow
            )
            findViewById<FontTextView>(R.id.iconFollow)
                .text = ColorUtils.getString(
                R.string.good_ngiht_plan_font_icon_follow
            )
        } else {
            isFollow = 0;
            findViewById<TextView>(R.id.tvFollow)
                .text =
                ColorUtils.getString(
                    R.string.good_night_plan_follow
                )
            findViewById<FontTextView>(R.id.iconFollow)
                .text = ColorUtils.getString(
                R.string.good_ngiht_plan_font_icon_no_follow
            )
        }
    }

    /**
     * Returning false keeps in-app push banners from showing over this page.
     */
    override fun isShowInternalPush(): Boolean {
        return false
    }

    /**
     * 禁止物理back触碰
     */
    override fun onBackPressed() {

    }


}
