package com.dorvinia.cylavik.socialbusiness.groupchat.ui.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import app.manager.ActivityStack
import androidx.fragment.app.FragmentActivity
import androidx.core.animation.addListener
import com.zentezo.heiye.social.conversation.main.util.SocialConversationMainMessageNotificationUtil
import com.zentezo.hy.basic.ext.addListener
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.showConfirmDialog
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.utils.StatusBarUtils
import ui.util.ScreenUtils
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.databinding.SocialGroupChatActivityBinding
import com.dorvinia.cylavik.socialbusiness.groupchat.event.SocialGroupChatNotifyMessageEvent
import com.dorvinia.cylavik.socialbusiness.groupchat.manager.SocialChatGroupMemberManager
import com.dorvinia.cylavik.socialbusiness.groupchat.ui.fragment.SocialGroupChatRoomFragment
import com.dorvinia.cylavik.socialbusiness.message.base.utils.RYMessageUtil
import events.SocialGroupChatExitEvent
import chatevent.GroupInfoClickEvent
import io.rong.imlib.model.Conversation
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 群聊页面
 * 
 * 支持全屏和半屏展示两种模式。
 * 集成了RongCloud消息系统。
 */
class SocialGroupChatActivity : BaseActivity() {
    
    private lateinit var mBinding: SocialGroupChatActivityBinding

    /** 会话类型，固定为群组 */
    private val conversationType: Conversation.ConversationType
        get() = Conversation.ConversationType.GROUP


    private var groupId: String = ""
    private var isHalf: Boolean = false
    private var panelHeight = 0
    private var source:String = ""
    /** 聊天室Fragment实例 */
    private var roomFragment: SocialGroupChatRoomFragment? = null

    companion object {
        /** 群组ID参数key */
        const val KEY_GROUP_ID = "groupId"
        /** 是否半屏显示参数key */
        const val KEY_IS_HALF = "isHalf"
        const val KEY_SOURCE = "source"

        /**
         * 启动聊天页面
         * 
         * @param context 上下文
         * @param groupId 群组ID
         * @param isHalf 是否半屏显示
         * @param source 来源
         */
        fun start(context: Context, groupId: String?, isHalf : Boolean = false,source:String) {
            val intent = Intent(context, SocialGroupChatActivity::class.java).apply {
                putExtra(KEY_GROUP_ID, groupId)
                putExtra(KEY_IS_HALF, isHalf)
                putExtra(KEY_SOURCE, source)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取传入参数
        groupId = intent.getStringExtra(KEY_GROUP_ID) ?: ""
        isHalf = intent.getBooleanExtra(KEY_IS_HALF, false)
        source = intent.getStringExtra(KEY_SOURCE) ?: ""
        // 半屏模式下取消启动动画
        if (isHalf) {
            overridePendingTransition(R.anim.base_no_anim, R.anim.base_no_anim)
        }
        // 初始化窗口样式
        setupWindow()
        // 初始化视图绑定
        mBinding = SocialGroupChatActivityBinding.inflate(LayoutInflater.from(this))
        setupContentViewSimple(mBinding.root, true)
        // 调整布局（处理半屏模式）
        adjustHalfLayout()
        // 创建并添加聊天室Fragment
        roomFragment = SocialGroupChatRoomFragment.newInstance(groupId, isHalf)
        supportFragmentManager.beginTransaction().apply {
            roomFragment?.let { fragment ->
                add(R.id.flGroupChatContainer, fragment)
                commit()
            }
        }
        // 设置点击事件监听器
        setupClickListeners()
        // 注册EventBus事件
        EventBus.getDefault().register(this)
    }


    /** 设置点击事件监听器 */
    private fun setupClickListeners() {
        mBinding.viewBg.setOnClickListener {
            finish()
        }
    }

    /** 调整半屏布局参数 */
    private fun adjustHalfLayout() {
        if (isHalf) {
            val height = (ScreenUtils.getScreenHeight(this) * 0.8).toInt()
            panelHeight = height
            val layoutParams = mBinding.flGroupChatContainer.layoutParams
            layoutParams?.let {
                it.height = height
            }
            mBinding.flGroupChatContainer.layoutParams = layoutParams
            playShowAnimation()
        }
    }

    /** 设置窗口样式 */
    private fun setupWindow() {
        if (isHalf) {
            StatusBarUtils.setTranslucentWithDefaultAlpha(this)
        }
        StatusBarUtils.setTranslucentStatusBar(this, true)
    }

    /** 播放显示动画 */
    private fun playShowAnimation() {
        mBinding.viewBg.setVisible()
        val alphaAnimator = ObjectAnimator.ofFloat(mBinding.viewBg, "alpha", 0.3f, 1f).apply {
            duration = 200
            start()
        }
        val translationYAnimator =
            ObjectAnimator.ofFloat(mBinding.viewChatWhiteBg, "translationY", panelHeight.toFloat(), 0f)
        val translationYAnimator2 =
            ObjectAnimator.ofFloat(mBinding.flGroupChatContainer, "translationY", panelHeight.toFloat(), 0f)
        AnimatorSet().apply {
            playTogether(translationYAnimator2, translationYAnimator)
            duration = 200
            start()
        }
    }

    /** 播放关闭动画 */
    fun playDismissAnimation() {
        mBinding.viewBg.setGone()
        ObjectAnimator.ofFloat(mBinding.viewBg, "alpha", 1f, 0f).apply {
            duration = 200
            start()
        }
        val translationYAnimator =
            ObjectAnimator.ofFloat(mBinding.viewChatWhiteBg, "translationY", 0f, panelHeight.toFloat())
        val translationYAnimator2 =
            ObjectAnimator.ofFloat(mBinding.flGroupChatContainer, "translationY", 0f, panelHeight.toFloat())
        AnimatorSet().apply {
            playTogether(translationYAnimator2, translationYAnimator)
            duration = 200
            start()
            addListener(
                onEnd = {
                    super.finish()
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        RYMessageUtil.clearConversationUnread(conversationType,groupId)
        SocialConversationMainMessageNotificationUtil.setNotifyEnabled(false)
    }

    override fun onStop() {
        super.onStop()
        RYMessageUtil.clearConversationUnread(conversationType,groupId)
        SocialConversationMainMessageNotificationUtil.setNotifyEnabled(true)
    }

    /**
     * 显示群组详情对话框（从直播间启动）
     */
    fun showGroupDetailDialogFromLiveStudio() {
        var activityList = ActivityStack.getInstance().getActivities(ModuleServiceUtil.LiveService.liveModuleService.getLiveStudioActivityClass())
        if (activityList.isNullOrEmpty()) {
            activityList = ActivityStack.getInstance().getActivities(ModuleServiceUtil.LiveService.myLiveModuleService.getMyLiveStudioClass())
        }
        if (activityList.isNullOrEmpty()) {
            return
        }
        if (activityList[0]?.isFinishing == false && activityList[0]?.isDestroyed == false && activityList[0] is FragmentActivity) {
            val liveActivity = activityList[0] as FragmentActivity
            val sessionHelper: SessionDBHelper? = SessionManager.getSessionHelper()
            val isManager = SocialChatGroupMemberManager.getMemberMode(sessionHelper?.uid.toString()) == SocialChatGroupMemberManager.GroupIdentity.GROUP_LEADER.mode && source == "screenMessage"
            ModuleServiceUtil.SocialService.socialModuleService.startGroupDetailInfoDialog(liveActivity, 0L, 0L, groupId, source, isManager)
        }
    }


    /**
     * 显示群组详情对话框（在上一个页面中启动）
     */
    fun showGroupDetailDialog(jockeyUid : Long ,liveId : Long) {
        val lastActivity = ActivityStack.getInstance().getPreviousActivity()
        if (lastActivity?.isFinishing == false && lastActivity?.isDestroyed == false && lastActivity is FragmentActivity) {
            val liveActivity = lastActivity as FragmentActivity
            val sessionHelper: SessionDBHelper? = SessionManager.getSessionHelper()
            val isManager = SocialChatGroupMemberManager.getMemberMode(sessionHelper?.uid.toString()) == SocialChatGroupMemberManager.GroupIdentity.GROUP_LEADER.mode && source == "screenMessage"
            ModuleServiceUtil.SocialService.socialModuleService.startGroupDetailInfoDialog(liveActivity, jockeyUid, liveId, groupId, source, isManager)
        }
    }

    /** 处理触摸事件 */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            roomFragment?.onActivityTouchDown(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    /** 重写finish方法，支持半屏模式动画 */
    override fun finish() {
        if (isHalf) {
            playDismissAnimation()
        } else {
            super.finish()
        }
    }

 

    /** 处理显示对话框事件 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowDialogEvent(groupNotifyMessage: SocialGroupChatNotifyMessageEvent) {
        showConfirmDialog(
            title = com.zentezo.hy.basic.ext.getString(R.string.social_alert_title),
            content = groupNotifyMessage.content,
            btHint = com.zentezo.hy.basic.ext.getString(R.string.social_confirm),
            onConfirmClick = { finish() }
        )
    }

    /** 处理群聊退出事件 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocialGroupChatExitEvent(event: SocialGroupChatExitEvent) {
        finish()
    }

    override fun onBackPressed() {
        if (roomFragment?.handleBackPressed() == true) {
            return
        }
        super.onBackPressed()
    }

    /** 群详情图标点击事件 */
    fun  groupInfoIconClick() {
        if (source == "halfMessage") {
            EventBus.getDefault().post(GroupInfoClickEvent())
            showGroupDetailDialogFromLiveStudio()
            finish()
        } else if(source == "screenMessage"){
            val sessionHelper: SessionDBHelper? = SessionManager.getSessionHelper()
            val isManager = SocialChatGroupMemberManager
                .getMemberMode(sessionHelper?.uid.toString()) == SocialChatGroupMemberManager.GroupIdentity.GROUP_LEADER.mode && source == "screenMessage"
            ModuleServiceUtil.SocialService.socialModuleService.startGroupDetailInfoDialog(this, 0, 0, groupId,source, isManager)
        } else {
            val liveId = ModuleServiceUtil.LiveService.livePlayerService.liveId
            showGroupDetailDialog(ModuleServiceUtil.LiveService.livePlayerService.jockeyUid, liveId)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
