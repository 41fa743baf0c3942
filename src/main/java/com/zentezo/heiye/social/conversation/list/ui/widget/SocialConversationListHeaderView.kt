/*
 * Builds the fixed header above the conversation list, which has three entries: greet, fans and
 * visitors. Each entry gets a limitClick handler that first asks CommonMultiCallBizManager whether
 * messages can be sent or received. If so, it opens the entry's screen and reports the click to
 * SocialLanvoTixTracker. During construction each entry is seeded with a placeholder Conversation
 * from createHeaderConversation. Afterwards the owner updates the entries through the bind,
 * refresh and reset methods. The owner must call setFromSource before a click for the live flag to
 * be forwarded.
 */
package com.zentezo.heiye.social.conversation.list.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.social.conversation.list.ui.activity.SocialConversationListStrangerActivity
import com.zentezo.hy.basic.bean.Conversation
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.common.call.util.CommonMultiCallBizManager
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.ui.activity.SocialChatCommonListActivity
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.databinding.SocialMessgeViewConversationHeaderBinding
import com.dorvinia.cylavik.socialbusiness.message.base.utils.SocialLanvoTixTracker
import com.dorvinia.cylavik.socialbusiness.message.views.widget.NewFansItemHelper
import com.dorvinia.cylavik.socialbusiness.message.views.widget.VisitorsConvHelper

/**
 * 会话列表头部
 * 包含：打个招呼、粉丝、访客入口
 */
class SocialConversationListHeaderView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    companion object {}

    /**
     * Click handlers read this only when a click happens, so a setFromSource call after
     * construction still affects later clicks.
     */
    private var fromLive = false

    /**
     * Declared before the init block, so this delegate already exists when initView touches it.
     * Inflation attaches the layout to this LinearLayout because attachToRoot is true.
     */
    private val mBinding: SocialMessgeViewConversationHeaderBinding by lazy {
        MethodTracer.i(20198)
        val binding = SocialMessgeViewConversationHeaderBinding.inflate(LayoutInflater.from(context), this, true)
        MethodTracer.o(20198)
        binding
    }

    init {
        // Runs during construction, so all three entries are wired and seeded before the view is
        // shown.
        initView()
    }

    fun initView() {
        MethodTracer.i(20205)
        // 打个招呼入口
        mBinding.sayHelloHeader.limitClick {
            MethodTracer.i(20192)
            // When messaging is blocked, the click does nothing: no navigation and no tracking.
            if (!CommonMultiCallBizManager.get().canSendOrReceiveMsg()) {
                MethodTracer.o(20192)
                return@limitClick
            }
            context.let { ctx ->
                (ctx as? FragmentActivity)?.let { activity ->
                    val intent = SocialConversationListStrangerActivity.createIntent(activity, fromLive)
                    activity.startActivity(intent)
                }
            }
            SocialLanvoTixTracker.trackGreet()
            MethodTracer.o(20192)
        }
        // 初始化打个招呼会话
        mBinding.sayHelloHeader.bindConversation(createHeaderConversation(7L))

        // 粉丝入口
        mBinding.fansHeader.limitClick {
            MethodTracer.i(20194)
            if (!CommonMultiCallBizManager.get().canSendOrReceiveMsg()) {
                MethodTracer.o(20194)
                return@limitClick
            }
            // SocialChatCommonListActivity.start is called with any context and list type 2. Fan
            // unread clearing happens only when the context is a FragmentActivity.
            context.let { ctx ->
                SocialChatCommonListActivity.start(
                    ctx,
                    getString(R.string.social_chat_fan_notice_title),
                    2,
                    fromLive
                )
                (ctx as? androidx.fragment.app.FragmentActivity)?.let { activity ->
                    NewFansItemHelper.instance.clearFansUnreadCount(mBinding.fansHeader, activity)
                }
            }
            SocialLanvoTixTracker.trackFans()
            MethodTracer.o(20194)
        }
        // 初始化粉丝会话
        mBinding.fansHeader.bindConversation(createHeaderConversation(8L))

        // 访客入口
        mBinding.visitorHeader.limitClick {
            MethodTracer.i(20196)
            if (!CommonMultiCallBizManager.get().canSendOrReceiveMsg()) {
                MethodTracer.o(20196)
                return@limitClick
            }
            // Same flow as the fans entry, but with list type 1 and the visitor title.
            context.let { ctx ->
                SocialChatCommonListActivity.start(
                    ctx,
                    getString(R.string.trend_visitor_messages_title),
                    1,
                    fromLive
                )
                (ctx as? FragmentActivity)?.let { activity ->
                    VisitorsConvHelper.clearVisitorsUnreadCount(mBinding.visitorHeader, activity)
                }
            }
            SocialLanvoTixTracker.trackRecentVisitors()
            MethodTracer.o(20196)
        }
        // 初始化访客会话
        mBinding.visitorHeader.bindConversation(createHeaderConversation(9L))
        MethodTracer.o(20205)
    }

    /**
     * 创建头部会话占位对象
     */
    fun createHeaderConversation(type: Long): Conversation {
        MethodTracer.i(20206)
        // Every placeholder gets messageType 7, unreadCount 0 and direction 3. Only id varies, and
        // initView passes 7, 8 and 9.
        val conversation = Conversation().apply {
            messageType = 7
            id = type
            unreadCount = 0
            direction = 3
        }
        MethodTracer.o(20206)
        return conversation
    }

    /**
     * 绑定打招呼会话
     */
    fun bindSayHelloConversation(conversation: Conversation) {
        MethodTracer.i(20203)
        // Replaces whatever conversation the greet entry currently shows, including the seeded
        // placeholder.
        mBinding.sayHelloHeader.bindConversation(conversation)
        MethodTracer.o(20203)
    }

    /**
     * 刷新粉丝和访客入口
     */
    fun refreshFansAndVisitors() {
        MethodTracer.i(20201)
        (context as? FragmentActivity)?.let { activity ->
            NewFansItemHelper.instance.queryNewFansInfoFromDB(mBinding.fansHeader, activity)
            // Refreshes visitors in the same pass as fans; refreshVisitorHeader is the
            // visitor-only path.
            VisitorsConvHelper.queryVisitorsInfoFromDB(mBinding.visitorHeader, activity)
        }
        MethodTracer.o(20201)
    }

    /**
     * 仅刷新访客入口
     */
    fun refreshVisitorHeader() {
        MethodTracer.i(20202)
        (context as? FragmentActivity)?.let { activity ->
            VisitorsConvHelper.queryVisitorsInfoFromDB(mBinding.visitorHeader, activity)
        }
        MethodTracer.o(20202)
    }

    /**
     * 重置打招呼未读数
     */
    fun resetSayHello() {
        MethodTracer.i(20204)
        // Only the greet entry's unread state is cleared.
        mBinding.sayHelloHeader.clearUnread()
        MethodTracer.o(20204)
    }

    /**
     * 设置是否从直播间进入（影响跳转行为）
     */
    fun setFromSource(isFromLive: Boolean) {
        // Affects only clicks made after this call; screens that are already open keep the flag
        // they were given.
        this.fromLive = isFromLive
    }
}
