/*
 * Shows a one-to-one chat with a chosen user as a sheet over the previous screen, on top of the
 * chat that BaseChatActivity provides. It adds follow and blacklist controls, an order or room
 * card panel, greeting suggestions and a skill page. The static start helpers put the user id, an
 * optional name, an optional trend id and a source tag into the Intent. onCreate reads them, then
 * sends the network scenes, the blacklist check, the view model fetches and the skill request.
 * Results come back two ways: NetSceneQueue calls end for the registered scenes, and the LiveData
 * observers set up in requestInfo render cards, pay results and greetings. The panel's open state,
 * the keyboard state and four lazily built animators are linked through observable properties, so
 * writing isOpen or isKeyBoardExpanded is what opens or closes the panel.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.PopupWindowCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.business.base.common.relation.follow.FollowRelationChecker
import com.zentezo.hy.basic.router.ModuleServiceUtil
import app.business.base.common.util.ResponseChecker
import image.loader.SvgaLoader
import app.business.base.common.util.ui.DisplayUtil
import app.business.base.common.util.ui.ToastUtil
import app.business.base.feature.chat.privacy.card.bean.UserCardData
import app.business.base.feature.image.BadgeImageLoader
import app.business.live.room.invite.ui.dialog.LiveRoomInviteDialog
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import app.business.tool.trace.page.PageBackTracker
import app.common.AppContextHolder
import common.StringUtils
import app.platform.core.library.util.account.session.manager.SessionUserManager
import app.netbase.NetSceneQueue
import app.platform.core.social.chat.order.card.provider.ConsumptionCardItemProvider
import app.platform.core.social.chat.order.card.provider.UserSkillItemProvider
import app.platform.core.social.chat.status.PrivateChatStatusManager
import app.platform.core.social.feature.chat.state.ChatPageState
import app.platform.core.social.feature.relation.cache.FriendRelationCache
import app.platform.core.social.message.common.util.ChatOptionHelper
import app.platform.core.social.message.common.util.ChatPayReporter
import app.platform.core.social.message.network.scene.chat.ITLZPPGetPrivateChatStatusScene
import com.google.android.material.appbar.AppBarLayout
import com.google.protobuf.GeneratedMessageLite
import com.zentezo.heiye.social.chat.privacyChat.ui.adapter.itemView.SocialChatPrivacyChatUserCardItemView
import com.zentezo.hy.basic.bean.AccompanySkillInfo
import com.zentezo.hy.basic.bean.BadgeImage
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.ext.visibleOrGone
import com.zentezo.hy.basic.network.scene.ITPPFollowUserScene
import com.zentezo.hy.basic.network.scene.ITPPUserRelationsScene
import com.zentezo.hy.basic.network.scene.ITPPUserTargetInfoScene
import com.zentezo.hy.basic.temp.user.bean.SimpleUser
import com.zentezo.hy.basic.ui.multiadapter.BaseQuickAdapter
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.widget.FontTextView
import com.zentezo.hy.basic.ui.widget.Header
import com.zentezo.hy.basic.ui.widget.IconFontTextView
import com.zentezo.hy.basic.ui.widget.MarqueeControlTextView
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView
import com.zentezo.hy.basic.ui.widget.round.RoundTextView
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.call.util.CommonMultiCallBizManager
import com.zentezo.hy.common.common.social.manager.PlayerSayHiManager
import com.zentezo.hy.common.mvvm.viewmodel.CommonBizViewModel
import com.zentezo.hy.common.report.CommonReportUtil
import com.zentezo.hy.common.ui.widget.dialog.ISubmitUserSkillOrderlDialog
import com.zentezo.hy.common.utils.PPPullBlackUtil
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.socialbusiness.kotlin.message.cobub.SocialBuriedManager
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerLevelInfo
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import com.opensource.svgaplayer.SVGAImageView
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.network.basecore.ITNetSceneBase
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.PayStatus
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.UserSkill
import com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm.PlayerChatCardInfoViewModel
import com.zentezo.zalnera.socialbusiness.kotlin.message.mvvm.viewmodel.TrendSayHiSampleViewModel
import com.zentezo.zalnera.socialbusiness.kotlin.message.mvvm.viewmodel.TrendSayHiViewModel
import com.dorvinia.cylavik.socialbusiness.chat_business.widget.ChatMsgEditorView
import com.dorvinia.cylavik.socialbusiness.chat_business.widget.MessageListItem
import com.dorvinia.cylavik.socialbusiness.common.base.events.RyLoadHistoryMessageFristEvent
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import kotlin.properties.Delegates
import kotlin.random.Random
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Registered as the end listener for four scene ops in addListener, and onDestroy removes the same
 * four, so both lists must be edited together.
 */
class TrendSquarePrivateChatActivity : BaseChatActivity(), ITNetSceneEnd<GeneratedMessageLite> {
    /**
     * Holds the follow scene while it is in flight. sendFollowScene sends nothing while this is
     * non-null, and end clears it once the matching scene reports back, whatever the outcome.
     */
    private var followScene: ITPPFollowUserScene? = null
    /**
     * Built and sent once per page. end compares incoming scenes against it by identity to decide
     * when to redraw the options bar.
     */
    private var userRelationsScene: ITPPUserRelationsScene? = null

    /** 我跟私聊对象的私聊关系 */
    private var myBannedStatus: Int = 1

    /**
     * Null until a private chat status response arrives. end then fills it with the server text or
     * the default banned-tip string, and onSendBtnClick falls back to that same default while it
     * is still null.
     */
    private var sendBannedTip: String? = null

    /**
     * Read from the Intent in onCreate, and a value of zero or below makes onCreate show a toast
     * and finish. getTargetId, getChatType and every scene and service call in this class use it.
     */
    private var userId = 0L
    /**
     * Only set by the start helpers that take a name. initView writes it into the header title
     * when it is not empty, and renderUserCard later overwrites that title with the card's name.
     */
    private var userName: String? = null
    /**
     * Stays zero when the page was started without a trend, and onSendBtnClick only requests a
     * trend greeting when it is non-zero.
     */
    private var trendId = 0L

    /** 是否被拉黑 */
    private var isBlackListUser: Boolean = false
    /**
     * Shared by the order list and the room list, so whichever list arrives last replaces the
     * data. Its itemCount bounds the skill lookup in onSkillItemClick.
     */
    private var mAdapter: LzMultipleItemAdapter<ItemBean>? = null
    /**
     * Set from the view model's liveId. onConsumptionCardClick does nothing while it is null.
     */
    private var mLiveId: Long? = null
    /**
     * Built in renderUserCard. The skill order dialog and the room invite both require it and do
     * nothing while it is null.
     */
    private var mUser: SimpleUser? = null

    /**
     * At most one dialog is kept here. onSkillItemClick dismisses a showing one before creating
     * the next, and renderPayStatus dismisses it on payCode 0 or notifies it on payCode 4.
     */
    private var mDialog: Dialog? = null
    private var userTargetInfoScene: ITPPUserTargetInfoScene? = null
    /**
     * Set by onMessageSend. Once true, later greeting lists are still put into the adapter, but
     * they no longer make the greeting row visible.
     */
    private var isMessageSend = false

    /**
     * Non-null while showMoreOprAction treats the menu as open, which is what lets one header tap
     * open the menu and the next tap close it.
     */
    internal var mMoreOprPopWindow: PopupWindow? = null
    /**
     * Overwritten in onCreate from the Intent. It feeds getPageFromSource and setFromSource, and
     * it picks the label in renderPayStatus.
     */
    private var fromStr = "momentsquare"

    companion object {
        const val keyUserId = "user_id"
        const val keyUserName = "user_name"
        const val keyTrendId = "trend_id"
        const val keyFromStr = "from_str"

        // 键盘状态变化的消息
        const val MSG_KEYBOARD_STATE = 8
        const val TYPE_ORDER = 1
        const val TYPE_ROOM = 2

        /**
         * Opens the page with the source tag "others" and no name or trend id, so trendId stays
         * zero and sending a message requests no trend greeting.
         */
        @JvmStatic
        fun start(context: Context, userId: Long) {
            MethodTracer.enter(111912)
            val intent = Intent(context, TrendSquarePrivateChatActivity::class.java)
            intent.putExtra(keyUserId, userId)
            intent.putExtra(keyFromStr, "others")
            context.startActivity(intent)
            MethodTracer.exit(111912)
        }

        /**
         * Puts in the same extras as the five-argument start, with the source fixed to
         * "momentsquare", which renderPayStatus reports with the "moment_playlist" label.
         */
        @JvmStatic
        fun startFromSquare(context: Context, userId: Long, userName: String, trendId: Long) {
            MethodTracer.enter(111916)
            val intent = Intent(context, TrendSquarePrivateChatActivity::class.java)
            intent.putExtra(keyUserId, userId)
            intent.putExtra(keyUserName, userName)
            intent.putExtra(keyTrendId, trendId)
            intent.putExtra(keyFromStr, "momentsquare")
            context.startActivity(intent)
            MethodTracer.exit(111916)
        }

        /**
         * Lets the caller choose the source tag. onCreate reads this extra with a non-null
         * assertion, and every start helper here sets it.
         */
        @JvmStatic
        fun start(context: Context, userId: Long, fromStr: String) {
            MethodTracer.enter(111913)
            val intent = Intent(context, TrendSquarePrivateChatActivity::class.java)
            intent.putExtra(keyUserId, userId)
            intent.putExtra(keyFromStr, fromStr)
            context.startActivity(intent)
            MethodTracer.exit(111913)
        }

        @JvmStatic
        fun start(context: Context, userId: Long, userName: String, trendId: Long, fromStr: String) {
            MethodTracer.enter(111914)
            val intent = Intent(context, TrendSquarePrivateChatActivity::class.java)
            intent.putExtra(keyUserId, userId)
            intent.putExtra(keyUserName, userName)
            intent.putExtra(keyTrendId, trendId)
            intent.putExtra(keyFromStr, fromStr)
            context.startActivity(intent)
            MethodTracer.exit(111914)
        }

        /**
         * Marks the source as "sayhi". Because a trendId is passed, each send from this page also
         * calls requestTrendSayHi when that id is non-zero.
         */
        @JvmStatic
        fun startFromSayHi(context: Context, userId: Long, userName: String, trendId: Long) {
            MethodTracer.enter(111915)
            val intent = Intent(context, TrendSquarePrivateChatActivity::class.java)
            intent.putExtra(keyUserId, userId)
            intent.putExtra(keyUserName, userName)
            intent.putExtra(keyTrendId, trendId)
            intent.putExtra(keyFromStr, "sayhi")
            context.startActivity(intent)
            MethodTracer.exit(111915)
        }
    }

    /**
     * Reads FollowRelationChecker again on every call rather than caching the follow state. It is
     * rerun after a follow result, after a relation result and after each blacklist change or
     * check.
     */
    private fun renderStrangerOptionsBarViews() {
        MethodTracer.enter(112575)
        // When following, chat_follow is hidden and the texts follow the blacklist state.
        // When not following, chat_follow shows unless blacklisted. Blacklisting
        // swaps both texts to their remove variants.
        if (FollowRelationChecker.isFollowing(userId)) {
            if (isBlackListUser) {
                findViewById<TextView>(R.id.stranger_tips_text).setText(R.string.chat_remove_relation_tooltip)
                findViewById<TextView>(R.id.chat_add_blacklist).setText(R.string.chat_remove_blacklist)
            } else {
                findViewById<TextView>(R.id.stranger_tips_text).setText(R.string.chat_add_relation_tooltip)
                findViewById<TextView>(R.id.chat_add_blacklist).setText(R.string.chat_add_blacklist)
            }
            findViewById<RoundTextView>(R.id.chat_follow).visibility = View.GONE
        } else {
            if (isBlackListUser) {
                findViewById<TextView>(R.id.stranger_tips_text).setText(R.string.chat_remove_relation_tooltip)
                findViewById<RoundTextView>(R.id.chat_follow).visibility = View.GONE
                findViewById<TextView>(R.id.chat_add_blacklist).setText(R.string.chat_remove_blacklist)
            } else {
                findViewById<TextView>(R.id.stranger_tips_text).setText(R.string.chat_add_relation_tooltip)
                findViewById<RoundTextView>(R.id.chat_follow).visibility = View.VISIBLE
                findViewById<TextView>(R.id.chat_add_blacklist).setText(R.string.chat_add_blacklist)
            }
        }
        MethodTracer.exit(112575)
    }

    /**
     * Toggles the blacklist, with the current isBlackListUser choosing between cancel and add. The
     * flag flips and the bar redraws inside the callback given to PPPullBlackUtil, not at once.
     */
    private fun reportUser() {
        MethodTracer.enter(112574)
        if (isBlackListUser) {
            PPPullBlackUtil.cancelPullBlack(this, userId) {
                isBlackListUser = false
                renderStrangerOptionsBarViews()
            }
        } else {
            PPPullBlackUtil.pullBlack(this, userId) {
                isBlackListUser = true
                renderStrangerOptionsBarViews()
            }
        }
        MethodTracer.exit(112574)
    }

    override fun getLayoutResId(): Int {
        return R.layout.social_activity_trend_square_private_chat
    }

    /**
     * Returns 1 when the cached friend relation between the session user and userId holds, and 0
     * otherwise. userId must already be set, which onCreate does before super.onCreate.
     */
    override fun getChatType(): Int {
        MethodTracer.enter(112586)
        val friendRelation = if (FriendRelationCache.getInstance().isFriendRelationWithSessionUser(userId)) {
            1
        } else {
            0
        }
        MethodTracer.exit(112586)
        return friendRelation
    }

    override fun getConversationType(): Conversation.ConversationType {
        return Conversation.ConversationType.PRIVATE
    }

    /**
     * Returns the scene id last taken from a private chat status response. It stays 0 until such a
     * response carries a sceneId.
     */
    override fun getMatchSceneId(): Long {
        return senceId
    }

    override fun getPageFromSource(): String {
        return fromStr
    }

    /**
     * The dp values go through DisplayUtil.dp2px for this context. The 14, the two colours, the
     * layout, the drawables and the final false are passed unchanged. The argument order must
     * match the MessageListItemProperties constructor.
     */
    override fun getMessageListItemProperties(): MessageListItem.MessageListItemProperties {
        MethodTracer.enter(112585)
        val messageConfig = MessageListItem.MessageListItemProperties(
            R.layout.social_view_message_list_item,
            14,
            ContextCompat.getColor(this, R.color.color_000000),
            ContextCompat.getColor(this, R.color.color_ffffff),
            DisplayUtil.dp2px(this, 100.0f),
            R.drawable.social_bg_bubble_chat_receive_item,
            R.drawable.social_bg_bubble_chat_send_item,
            DisplayUtil.dp2px(this, 4.0f),
            DisplayUtil.dp2px(this, 23.0f),
            DisplayUtil.dp2px(this, 23.0f),
            DisplayUtil.dp2px(this, 43.0f),
            DisplayUtil.dp2px(this, 23.0f),
            false
        )
        MethodTracer.exit(112585)
        return messageConfig
    }

    override fun getMessageExtra(): String? {
        return null
    }

    override fun getNeedLoadHistory(): Boolean {
        return true
    }

    /**
     * Uses the numeric userId as the conversation target, so a user id of 10086 becomes the string
     * "10086".
     */
    override fun getTargetId(): String {
        MethodTracer.enter(112584)
        val targetId = userId.toString()
        MethodTracer.exit(112584)
        return targetId
    }

    /**
     * Lets the base handle the send first, then records that a message went out so that
     * renderSayHiList stops revealing the greeting row.
     */
    override fun onMessageSend(message: Message?) {
        MethodTracer.enter(112590)
        super.onMessageSend(message)
        isMessageSend = true
        MethodTracer.exit(112590)
    }

    /**
     * Intent extras are stored before super.onCreate because getTargetId, getChatType and
     * getPageFromSource read those fields.
     */
    override fun onCreate(bundle: Bundle?) {
        MethodTracer.enter(112567)
        userId = intent.getLongExtra(keyUserId, 0L)
        userName = intent.getStringExtra(keyUserName)
        trendId = intent.getLongExtra(keyTrendId, 0L)
        fromStr = intent.getStringExtra(keyFromStr)!!
        // A missing or non-positive user id shows a toast and asks the page to finish.
        if (userId <= 0) {
            ToastUtil.show(this, getString(R.string.social_user_id_is_zero))
            finish()
        }

        super.onCreate(bundle)

        // The check keeps the same instance from being registered with EventBus a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Sets the enter animation for the sheet. finish sets the matching exit animation.
        overridePendingTransition(R.anim.base_anim_dialog_bottom_enter, R.anim.base_exit_toptobottom_level_two)
        // addListener runs before the scenes are sent a few lines below, so their end callbacks
        // reach this page. initView runs before requestInfo so that the observers render into the
        // adapters and RecyclerViews it sets up.
        initHeadView()
        addListener()
        renderBlacklistState()
        sendUserRelationsScene()
        sendITLZPPGetPrivateChatStatusScene()
        sendUserTargetInfo()
        initView()
        requestInfo()
        setFromSource(fromStr)

        // Starts the background fade from alpha 0 to 1 after 300 ms. onDestroy's
        // removeCallbacksAndMessages drops this post if the page closes first.
        mHandler.postDelayed({
            mAlphaAnimator.start()
        }, 300L)

        // Picks the tick for the automatic greeting before onResume starts the interval task that
        // checks it.
        doSayHiTimer()
        requestSkill()
        MethodTracer.exit(112567)
    }

    private fun requestSkill() {
        MethodTracer.enter(112597)
        // The skill page is only shown when the service returns at least one skill. An empty list
        // leaves flContainer as the layout defines it.
        ModuleServiceUtil.AccompanyService.accompanyModuleService.getSkillList(userId) { accompanySkillInfo ->
            if (accompanySkillInfo.isNotEmpty()) {
                showSkillPage(accompanySkillInfo)
            }
        }
        MethodTracer.exit(112597)
    }

    /**
     * Makes flContainer visible and appends the view that the accompany service builds with the
     * application context. Each call adds another child, so one call per page relies on
     * requestSkill running once, from onCreate.
     */
    private fun showSkillPage(accompanySkillInfo: List<AccompanySkillInfo>) {
        MethodTracer.enter(112598)
        findViewById<FrameLayout>(R.id.flContainer).visibleOrGone(true)
        val accompanyService = ModuleServiceUtil.AccompanyService.accompanyModuleService
        val context = AppContextHolder.getContext()
        val skillPageView = accompanyService.getSkillPageView(userId, accompanySkillInfo, context)
        findViewById<FrameLayout>(R.id.flContainer).addView(skillPageView)
        MethodTracer.exit(112598)
    }

    private fun renderBlacklistState() {
        MethodTracer.enter(112570)
        // Asks for the current pull-black state. Only the first callback value is used, and the
        // options bar is redrawn with it.
        CommonBizViewModel.of(this).checkPullBlackState(userId) { pullBlackOther, _ ->
            isBlackListUser = pullBlackOther
            renderStrangerOptionsBarViews()
        }
        MethodTracer.exit(112570)
    }

    /**
     * 注册对应监听事件
     */
    private fun addListener() {
        MethodTracer.enter(112571)
        // These four ops are the ones removed in onDestroy. end tells incoming scenes apart by
        // scene.op and by comparing against the stored scene fields.
        NetSceneQueue.getInstance().addSceneEndListener(12340, this)
        NetSceneQueue.getInstance().addSceneEndListener(12343, this)
        NetSceneQueue.getInstance().addSceneEndListener(12355, this)
        NetSceneQueue.getInstance().addSceneEndListener(12337, this)

        findViewById<RoundTextView>(R.id.chat_follow).setOnClickListener { onFollowClick(it) }
        findViewById<TextView>(R.id.chat_add_blacklist).setOnClickListener { onBlacklistClick(it) }
        MethodTracer.exit(112571)
    }

    /**
     * Every tap on chat_follow leads to sendFollowScene, which itself refuses to send a second
     * scene while one is pending.
     */
    private fun onFollowClick(view: View) {
        MethodTracer.enter(112600)
        sendFollowScene()
        MethodTracer.exit(112600)
    }

    private fun onBlacklistClick(view: View) {
        MethodTracer.enter(112601)
        reportUser()
        MethodTracer.exit(112601)
    }

    /**
     * Sent at most once per page. The scene is kept so that end can match it by identity and
     * onDestroy can cancel it.
     */
    private fun sendUserTargetInfo() {
        MethodTracer.enter(112581)
        if (userTargetInfoScene == null) {
            userTargetInfoScene = ITPPUserTargetInfoScene(userId, 1)
            NetSceneQueue.getInstance().send(userTargetInfoScene)
        }
        MethodTracer.exit(112581)
    }

    private fun sendITLZPPGetPrivateChatStatusScene() {
        MethodTracer.enter(112578)
        PrivateChatStatusManager.getInstance().requestPrivateChatStatus(userId)
        MethodTracer.exit(112578)
    }

    /**
     * Requests the relation between the session user and userId. In end, its result only triggers
     * a redraw of the options bar.
     */
    private fun sendUserRelationsScene() {
        MethodTracer.enter(112577)
        if (userRelationsScene == null) {
            userRelationsScene = ITPPUserRelationsScene(SessionUserManager.getInstance().getSessionUid(), 1, userId)
            NetSceneQueue.getInstance().send(userRelationsScene)
        }
        MethodTracer.exit(112577)
    }

    private fun sendFollowScene() {
        MethodTracer.enter(112579)
        /**
         * 防止多次发送场景
         */
        if (followScene == null) {
            followScene = ITPPFollowUserScene(1, userId)
            NetSceneQueue.getInstance().send(followScene)
        }
        // The analytics event is posted on every click, even when a follow request is already
        // pending and no new scene goes out.
        SpiderLanvoTixManager.getInstance().postEvent("EVENT_CHAT_ADD_FRIEND", JSONObject(), false)
        MethodTracer.exit(112579)
    }

    /**
     * The close button, the background, the content container, a banned status and an invalid user
     * id all call finish. After the base call it hides bg_view, sets the exit animation and clears
     * SocialBuriedManager.
     */
    override fun finish() {
        MethodTracer.enter(112592)
        super.finish()
        findViewById<View>(R.id.bg_view)?.gone()
        overridePendingTransition(0, R.anim.base_exit_toptobottom_level_two)
        SocialBuriedManager.getInstance().clear()
        MethodTracer.exit(112592)
    }

    /**
     * 显示更多操作
     */
    private fun showMoreOprAction() {
        // Works as a toggle. With no popup it builds and shows the menu; with a popup it dismisses
        // it and clears the field, so the next tap builds a fresh one.
        MethodTracer.enter(112573)
        /**
         * 显示更多浮窗
         */
        if (mMoreOprPopWindow == null) {
            val moreOprArray = resources.getStringArray(R.array.chat_more_options)
            val anchorView = findViewById<FontTextView>(R.id.header_right_icon)
            // Index 1 shows the cancel text when the user is blacklisted and the feed text
            // otherwise. Both texts map to reportUser below, which does the opposite of the
            // current state. For example, for a blacklisted user, tapping that entry calls
            // cancelPullBlack.
            if (moreOprArray.size >= 2) {
                moreOprArray[1] = resources.getString(
                    if (isBlackListUser) {
                        R.string.common_user_cancel_pull_black
                    } else {
                        R.string.chat_more_option_feed
                    }
                )
            }
            // Items are matched by their displayed text, not by position, so each branch needs the
            // resource strings to stay distinct from one another.
            showPopup(moreOprArray, anchorView) { _, _, position, _ ->
                when (moreOprArray[position]) {
                    resources.getString(R.string.chat_more_option_see_person) ->
                        ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(userId, "livehome")
                    resources.getString(R.string.chat_more_option_feed),
                    resources.getString(R.string.common_user_cancel_pull_black) -> reportUser()
                    resources.getString(R.string.chat_more_option_report) -> CommonReportUtil.report(this)
                }
            }
            // Returns right after showing, so the dismiss branch below only runs when a popup
            // reference already exists.
            MethodTracer.exit(112573)
            return
        }
        // The reference is cleared even if the popup had already been dismissed, for example by an
        // outside touch, so the next tap opens it again.
        if (mMoreOprPopWindow?.isShowing == true) {
            mMoreOprPopWindow?.dismiss()
        }
        mMoreOprPopWindow = null
        MethodTracer.exit(112573)
    }

    /**
     * Builds a PopupWindow around a ListView and stores it in mMoreOprPopWindow, replacing any
     * earlier reference. The given listener is called by hand from each item's own click handler,
     * with the position used as both position and id.
     */
    private fun showPopup(items: Array<String>, anchorView: View, itemClickListener: AdapterView.OnItemClickListener) {
        MethodTracer.enter(112576)
        mMoreOprPopWindow = PopupWindow()
        val moreOprListView = ListView(this)
        moreOprListView.dividerHeight = 0
        moreOprListView.setBackgroundResource(R.drawable.base_popup_window_selector)
        moreOprListView.adapter = object : BaseAdapter() {
            override fun getCount(): Int = items.size

            override fun getItem(position: Int): Any = items[position]

            override fun getItemId(position: Int): Long = position.toLong()

            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                // Reuses convertView when it is already a TextView, otherwise creates a plain
                // TextView with this activity as its context.
                val itemView = convertView as? TextView ?: TextView(this@TrendSquarePrivateChatActivity)
                itemView.text = items[position]
                // After forwarding the click, the popup is dismissed and forgotten, so
                // showMoreOprAction sees null and builds a new menu on the next tap.
                itemView.setOnClickListener {
                    itemClickListener.onItemClick(moreOprListView, itemView, position, position.toLong())
                    mMoreOprPopWindow?.dismiss()
                    mMoreOprPopWindow = null
                }
                return itemView
            }
        }
        // Measured with unspecified specs so that measuredWidth is the list's natural width. That
        // width becomes the popup width, while the height wraps its content.
        moreOprListView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        moreOprListView.isVerticalScrollBarEnabled = false
        mMoreOprPopWindow?.run {
            contentView = moreOprListView
            width = moreOprListView.measuredWidth
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Outside-touchable and focusable, with a transparent background drawable, so taps
            // outside the popup dismiss it.
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable(0))
            isFocusable = true
            // 设置系统Z轴高度值,实现阴影效果
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The 4 dp elevation is only applied from Lollipop on, where the view elevation
                // property exists.
                elevation = DisplayUtil.dpToPx(4f).toFloat()
            }
            // Shown below the header's right icon, aligned to its end edge and shifted 8 dp left
            // and 8 dp down.
            PopupWindowCompat.showAsDropDown(
                this,
                anchorView,
                -DisplayUtil.dpToPx(8f),
                DisplayUtil.dpToPx(8f),
                Gravity.END
            )
        }
        MethodTracer.exit(112576)
    }

    /**
     * Runs on the main thread when the first history load event is posted. It collapses the app
     * bar only if the layout has the AppBarLayout and the message list has an adapter with more
     * than five rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRyLoadHistoryMessageFristEvent(event: RyLoadHistoryMessageFristEvent?) {
        MethodTracer.enter(112595)
        val appBarLayout = findViewById<AppBarLayout>(R.id.home_appbar_layout)
        val listView = messageListView
        val adapter: ListAdapter? = listView.adapter
        if (appBarLayout != null && listView != null && adapter != null) {
            // Six loaded rows collapse the bar, while five or fewer leave it expanded. The post
            // runs the collapse after the current layout pass.
            if (adapter.count > 5) {
                appBarLayout.post { collapseAppBar(appBarLayout) }
            }
        }
        MethodTracer.exit(112595)
    }

    override fun onResume() {
        MethodTracer.enter(112565)
        super.onResume()
        // A focused editor on resume counts as an open keyboard, which through isKeyBoardExpanded
        // closes an open order panel.
        if (msgEditorView?.editText?.hasFocus() == true) {
            isKeyBoardExpanded = true
        }
        // The greeting interval task is restarted on every resume and stopped on every pause, so
        // it only runs while the page is in the foreground.
        onResumeHandleSayHi()
        ChatPageState.setPaused(false)
        MethodTracer.exit(112565)
    }

    override fun onPause() {
        MethodTracer.enter(112566)
        super.onPause()
        onPauseHandleSayHi()
        ChatPageState.setPaused(true)
        MethodTracer.exit(112566)
    }

    override fun onDestroy() {
        MethodTracer.enter(112568)
        // Undoes addListener for the same four ops, so a finished page no longer receives scene
        // results.
        NetSceneQueue.getInstance().removeSceneEndListener(12340, this)
        NetSceneQueue.getInstance().removeSceneEndListener(12343, this)
        NetSceneQueue.getInstance().removeSceneEndListener(12355, this)
        NetSceneQueue.getInstance().removeSceneEndListener(12337, this)
        // Only the target info scene is cancelled here.
        if (userTargetInfoScene != null) {
            NetSceneQueue.getInstance().cancel(userTargetInfoScene)
        }

        onMorePopWindowDestroy()

        // Drops pending keyboard-state messages and the delayed fade posted in onCreate.
        mHandler.removeCallbacksAndMessages(null)

        // Running animators are cancelled so their update listeners stop touching views of a
        // destroyed page.
        if (mAlphaAnimator.isRunning) {
            mAlphaAnimator.cancel()
        }
        if (mPanelAnimator.isRunning) {
            mPanelAnimator.cancel()
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
        MethodTracer.exit(112568)
    }

    /**
     * 销毁MorePopWindow引用，防止内存泄露
     */
    private fun onMorePopWindowDestroy() {
        // Dismisses the popup and drops the reference when it is still showing.
        MethodTracer.enter(112569)
        if (mMoreOprPopWindow != null) {
            if (mMoreOprPopWindow?.isShowing == true) {
                mMoreOprPopWindow?.dismiss()
                mMoreOprPopWindow = null
            }
        }
        MethodTracer.exit(112569)
    }

    /**
     * Lets the base handle back first, then notifies PageBackTracker.
     */
    override fun onBackPressed() {
        MethodTracer.enter(112633)
        super.onBackPressed()
        PageBackTracker.onBackPressed()
        MethodTracer.exit(112633)
    }

    /**
     * Dispatches by op for the follow scene and the private chat status scene, and by identity for
     * the target info scene. The relation check is a separate if, so it runs after whichever
     * branch matched. A null scene is ignored.
     */
    override fun end(errType: Int, errCode: Int, errMsg: String?, scene: ITNetSceneBase<GeneratedMessageLite>?) {
        MethodTracer.enter(112591)
        if (scene != null) {
            if (scene.op == 12340) { // 关注
                // The cast relies on the op check just above.
                val followUserScene = scene as ITPPFollowUserScene
                if (ResponseChecker.isSucceed(errType, errCode)) {
                    // A response without pbResp skips both the redraw and the prompt. The prompt
                    // is parsed whether or not rcode is 0.
                    followUserScene.reqResp.getResponse().pbResp?.let {
                        if (it.rcode == 0) {
                            renderStrangerOptionsBarViews()

                            // The toast and the hiding of chat_follow only happen for the scene
                            // this page sent, with operationType 1, which is the value
                            // sendFollowScene builds it with.
                            if (followScene != null && followScene == scene && followUserScene.operationType == 1) {
                                ToastUtil.show(this, getString(R.string.follow_success))
                                val roundTextView = findViewById<RoundTextView>(R.id.chat_follow)
                                roundTextView.gone()
                            }
                        }

                        if (it.hasPrompt()) {
                            PromptUtil.getInstance().parsePrompt(it.prompt)
                        }
                    }
                } else {
                    // A failed request is handed to defaultEnd with the follow scene.
                    this.defaultEnd(errType, errCode, errMsg, followUserScene)
                }

                // Cleared after every outcome, so a later tap can send a new follow request.
                if (followScene == scene) followScene = null
            } else if (scene.op == 12355) {
                /** 获取双方私聊关系，来判断能否进行私聊 */
                val statusScene = scene as ITLZPPGetPrivateChatStatusScene
                // A failed status request changes nothing, so sendBannedTip stays null and
                // onSendBtnClick uses its default text.
                if (ResponseChecker.isSucceed(errType, errCode)) {
                    val response = statusScene.reqResp.getResponse()
                    response.pbResp?.let {
                        // The server prompt is parsed before the rcode check, so it shows even
                        // when rcode is not 0.
                        if (it.hasPrompt()) {
                            PromptUtil.getInstance().parsePrompt(it.prompt)
                        }
                        if (it.rcode == 0) {
                            // 服务器禁言的提示文案
                            sendBannedTip = if (it.hasSendMsgTip()) it.sendMsgTip else getString(R.string.social_toast_chat_send_banned_tip)

                            // 我私聊对方的状态为禁言状态就将页面退出防止消息的发送
                            if (it.hasMyStatus()) {
                                // The value is stored before the check, so myBannedStatus holds
                                // the last myStatus received.
                                myBannedStatus = it.myStatus
                                // A status of 3 on either side shows the banned tip and finishes.
                                // The early return also skips the online status and scene id
                                // updates below.
                                if (myBannedStatus == 3) {
                                    ToastUtil.show(this, sendBannedTip)
                                    finish()
                                    MethodTracer.exit(112591)
                                    return
                                }
                            }

                            if (it.hasOtherStatus() && it.otherStatus == 3) {
                                ToastUtil.show(this, sendBannedTip)
                                finish()
                                MethodTracer.exit(112591)
                                return
                            }
                            // 更新在线状态
                            if (it.hasOnlineStatus() && it.hasOnlineStatusDesc()) {
                                // Only updated when the response has both the online flag and its
                                // description and the layout contains vUserOnline. True picks the
                                // online background, false the offline one.
                                if (findViewById<View>(R.id.vUserOnline) != null) {
                                    findViewById<View>(R.id.vUserOnline).background = ContextCompat.getDrawable(this, if (it.onlineStatus) R.drawable.social_bg_online else R.drawable.social_bg_offline)
                                    findViewById<TextView>(R.id.tvUserOnline).text = it.onlineStatusDesc
                                }
                            }

                            // Stored for getMatchSceneId. Without a sceneId the previous value
                            // stays.
                            if (it.hasSceneId()) {
                                senceId = it.sceneId
                            }
                        }
                    }
                }
            } else if (userTargetInfoScene == scene) {
                if (ResponseChecker.isSucceed(errType, errCode)) {
                    val response = userTargetInfoScene!!.reqResp.getResponse()
                    response.pbResp?.let {
                        // Renders only when the response has an rcode and that rcode is 0.
                        if (it.hasRcode() && it.rcode == 0) {
                            renderPlayerInfo(it)
                        }
                    }
                }
            }
            // The relation response body is not read here. The redraw takes the follow state from
            // FollowRelationChecker.
            if (userRelationsScene == scene) {
                /**
                 * 处理关系的回调
                 */
                renderStrangerOptionsBarViews()
            }
        }
        MethodTracer.exit(112591)
    }

    /**
     * After the base handles the item, only an item of type 0 with a non-null actionModel opens
     * the order action, called with the fixed arguments 5 and 0L and the userId.
     */
    override fun onMoreOptionItemClick(item: ChatMsgEditorView.MoreOptionItem) {
        MethodTracer.enter(112588)
        super.onMoreOptionItemClick(item)
        val function = item.extendedFunction
        if (function.type == 0) {
            if (function.actionModel != null) {
                ChatOptionHelper.handleOrderAction(this, 5, 0L, userId)
            }
        }
        MethodTracer.exit(112588)
    }

    /**
     * Returns true after a toast for blacklist and whitelist rejections. Any other code, null
     * included, returns false without a toast.
     */
    override fun handleSendMessageError(message: Message?, errorCode: RongIMClient.ErrorCode?): Boolean {
        MethodTracer.enter(112587)
        if (errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
            toastError(getString(R.string.basic_reject_by_blacklist))
            MethodTracer.exit(112587)
            return true
        }
        if (errorCode == RongIMClient.ErrorCode.NOT_IN_WHITELIST) {
            toastError(getString(R.string.basic_reject_by_whitelist))
            MethodTracer.exit(112587)
            return true
        }
        MethodTracer.exit(112587)
        return false
    }

    // 订单面板是否展开
    private var isOpen: Boolean by Delegates.observable(false) { _, _, open ->
        if (!open) {
            // Every write of false reverses the panel animator. A write of true only starts the
            // panel and the bounce when isAnimated is true; while mAnimator's slide-in runs,
            // isAnimated is false and its end listener starts them instead.
            mPanelAnimator.reverse()
        } else if (isAnimated) {
            mPanelAnimator.start()
            mPickAnimator.start()
        }
    }

    // 记录用户订单面板的卡片信息
    private val mPlayerChatCardInfoViewModel by lazy { ViewModelProviders.of(this).get(PlayerChatCardInfoViewModel::class.java) }

    // 打招呼推荐语
    private val mTrendSayHiSampleViewModel = TrendSayHiSampleViewModel()

    /**
     * Used only in onSendBtnClick, to request a trend greeting when trendId is non-zero.
     */
    private val mTrendSayHiViewModel = TrendSayHiViewModel()

    override fun onSendBtnClick(msgString: String?, msgCodes: JSONArray?, msgType: String?, emotionId: String?) {
        MethodTracer.enter(112589)
        // When PrivateChatStatusManager reports that sending is not allowed, the message is
        // dropped, and the server tip, or the default text if none arrived, is shown instead.
        if (!PrivateChatStatusManager.getInstance().canSendMessage()) {
            var tips = sendBannedTip
            if (tips == null) {
                tips = resources.getString(R.string.social_toast_chat_send_banned_tip)
            }
            ToastUtil.show(this, tips)
            MethodTracer.exit(112589)
            return
        }

        if (trendId != 0L) {
            // The trend greeting request is made before the message is passed to the base. No
            // request is made for pages opened without a trend.
            mTrendSayHiViewModel.requestTrendSayHi(trendId, 1, 1)
        }

        // emotionId is replaced with null before being passed on.
        super.onSendBtnClick(msgString, msgCodes, msgType, null)

        MethodTracer.exit(112589)
    }

    /**
     * Created with the activity, and attached to recyclerview_say_hi in initView.
     */
    private val mSayHiAdapter = SayHiAdapter()

    /**
     * False only from the moment a card list starts mAnimator until its end listener sets it back,
     * so isOpen writes in that window do not start the panel.
     */
    internal var isAnimated = true

    /**
     * Runs on the main looper and only handles MSG_KEYBOARD_STATE, whose obj is the Boolean that
     * initView puts in.
     */
    private val mHandler: Handler by lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: android.os.Message) {
                super.handleMessage(msg)
                if (msg.what == MSG_KEYBOARD_STATE) {
                    isKeyBoardExpanded = msg.obj as Boolean
                }
            }
        }
    }

    // 键盘弹起时收起订单面板
    private var isKeyBoardExpanded: Boolean by Delegates.observable(false) { _, _, expanded ->
        if (expanded && isOpen) {
            // Opening the keyboard while the panel is open closes the panel. Closing the keyboard
            // does not reopen it.
            isOpen = false
        }
    }

    /**
     * Bounces tv_pick up by 10 dp twice over 5 seconds, with values 0, -10 dp, 0, -10 dp, 0 in
     * pixels. At density 3 that is 0, -30, 0, -30, 0 px.
     */
    internal val mPickAnimator by lazy {
        ValueAnimator().apply {
            duration = 5000
            setFloatValues(
                0F,
                -Math.round(10 * resources.displayMetrics.density).toFloat(),
                0F,
                -Math.round(10 * resources.displayMetrics.density).toFloat(),
                0F
            )

            addUpdateListener { animation ->
                findViewById<EmojiTextView>(R.id.tv_pick).translationY = animation.animatedValue as Float
            }
            addListener(object : AnimatorListenerAdapter() {
                // If the activity is finishing when a repeat happens, the animation is cancelled.
                override fun onAnimationRepeat(animation: Animator) {
                    if (this@TrendSquarePrivateChatActivity.isFinishing) {
                        animation.cancel()
                    }
                }

                // Resets tv_pick to its resting position, including when a cancel cuts the bounce
                // short.
                override fun onAnimationEnd(animation: Animator) {
                    findViewById<EmojiTextView>(R.id.tv_pick).translationY = 0F
                }
            })
        }
    }

    /**
     * Slides the order list in from 30 dp to the right back to 0 over 600 ms. At density 2 it
     * starts 60 px to the right.
     */
    private val mAnimator by lazy {
        ValueAnimator().apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 600
            setFloatValues(
                Math.round(30 * resources.displayMetrics.density).toFloat(),
                0F
            )

            addUpdateListener { animation ->
                findViewById<RecyclerView>(R.id.recyclerview_order).translationX = animation.animatedValue as Float
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    findViewById<RecyclerView>(R.id.recyclerview_order).translationX = 0F

                    // Here, after the slide-in, the panel opens and the bounce starts if isOpen is
                    // still true. isAnimated is restored last, so later writes of isOpen start the
                    // panel directly.
                    if (isOpen) {
                        mPanelAnimator.start()
                        mPickAnimator.start()
                    }
                    isAnimated = true
                }
            })
        }
    }

    /**
     * Fades bg_view from transparent to opaque in 500 ms. The null-tolerant lookup lets the fade
     * run even if the layout has no bg_view.
     */
    private val mAlphaAnimator by lazy {
        ValueAnimator().apply {
            duration = 500
            setFloatValues(0F, 1F)

            addUpdateListener { animation ->
                findViewById<View>(R.id.bg_view)?.let {
                    it.alpha = animation.animatedValue as Float
                }
            }
            addListener(object : AnimatorListenerAdapter() {})
        }
    }

    /**
     * Animates ll_order's height from 0 to 177 dp in 250 ms, for example 0 to 531 px at density 3.
     * The reverse call in isOpen runs it back towards 0 from the current point.
     */
    internal val mPanelAnimator by lazy {
        ValueAnimator().apply {
            duration = 250
            setIntValues(0, Math.round(177 * resources.displayMetrics.density))

            addUpdateListener { animation ->
                (findViewById<LinearLayout>(R.id.ll_order).layoutParams as LinearLayout.LayoutParams).run {
                    Logz.tag(this@TrendSquarePrivateChatActivity.javaClass.simpleName).d("height = ${animation.animatedValue as Int}")
                    // Each frame writes the height into the existing layout params and requests
                    // layout so that the change is measured.
                    height = animation.animatedValue as Int
                    findViewById<LinearLayout>(R.id.ll_order).requestLayout()
                }
            }
            addListener(object : AnimatorListenerAdapter() {})
        }
    }

    private fun requestInfo() {
        MethodTracer.enter(112582)
        // The fetch is started before the observers are attached. Each observer is tied to this
        // activity's lifecycle and receives the latest value once attached.
        mPlayerChatCardInfoViewModel.fetchPlayerChatCardInfoAndAudioInfo(userId)
        mPlayerChatCardInfoViewModel.userCardData.observe(this) { renderUserCardData(it) }
        mPlayerChatCardInfoViewModel.chatCardInfo.observe(this) { renderUserCard(it) }
        mPlayerChatCardInfoViewModel.payStatus.observe(this) { renderPayStatus(it) }
        mTrendSayHiSampleViewModel.sayHiSamples.observe(this) { renderSayHiList(it) }
        // Both card lists feed the same adapter and panel, so whichever list emits last decides
        // what the panel shows.
        mPlayerChatCardInfoViewModel.orderCardList.observe(this) { renderTrendOrderList(it) }
        mPlayerChatCardInfoViewModel.roomCardList.observe(this) { renderTrendRoomList(it) }
        mPlayerChatCardInfoViewModel.liveId.observe(this) { onLiveIdChanged(it) }
        MethodTracer.exit(112582)
    }

    private fun onLiveIdChanged(liveId: Long?) {
        MethodTracer.enter(112620)
        this.mLiveId = liveId
        MethodTracer.exit(112620)
    }

    /**
     * A null card is ignored, so the header keeps what it showed before.
     */
    private fun renderUserCardData(cardData: UserCardData?) {
        MethodTracer.enter(112612)
        if (cardData != null) {
            findViewById<SocialChatPrivacyChatUserCardItemView>(R.id.user_header).renderCardData(cardData)
        }
        MethodTracer.exit(112612)
    }

    private fun renderUserCard(response: ZalneRaBusiness.ResponsePPPlayerChatCardInfo) {
        MethodTracer.enter(112613)
        // Without a user in the response nothing changes, and mUser stays unset.
        if (response.hasUser()) {
            findViewById<SocialChatPrivacyChatUserCardItemView>(R.id.user_header).visible()

            // The registration days are stored as text in SimpleUser.
            val simpleUser = SimpleUser(response.user, response.cons, response.regDays.toString())
            mUser = simpleUser

            findViewById<MarqueeControlTextView>(R.id.header_title_tv).text = simpleUser.name

            // Gender 1 selects the pick-her string, and any other value, including 0, selects the
            // pick-him string.
            if (simpleUser.gender == 1) {
                findViewById<EmojiTextView>(R.id.tv_pick).setEmojiText(resources.getString(R.string.social_str_pick_her))
            } else {
                findViewById<EmojiTextView>(R.id.tv_pick).setEmojiText(resources.getString(R.string.social_str_pick_him))
            }

            findViewById<SocialChatPrivacyChatUserCardItemView>(R.id.user_header).renderUser(simpleUser)
        }

        MethodTracer.exit(112613)
    }

    // 随机选定自动打招呼的时间点
    private var mAutoSayPlayHomeIntoTime = 0

    private fun doSayHiTimer() {
        MethodTracer.enter(112593)
        // Random.nextInt(3, 7) returns a value from 3 to 6 inclusive.
        mAutoSayPlayHomeIntoTime = Random.nextInt(3, 7)
        MethodTracer.exit(112593)
    }

    /**
     * Reused for every interval callback. It is cleared at the start of each call, so a returned
     * list changes on the next call.
     */
    private val sayHiSourceArray: MutableList<Int> =
        mutableListOf()

    private fun onResumeHandleSayHi() {
        MethodTracer.enter(112594)
        PlayerSayHiManager.getInstance().startIntervalTask(userId, 0L, object : PlayerSayHiManager.OnIntervalTaskListenter {
            // Returns one greeting source only when the number equals the tick picked in
            // doSayHiTimer, and an empty list otherwise. For example, with 5 picked, the call with
            // 5 returns one source, while 1 to 4 and 6 return none. Non-positive numbers also
            // return none.
            override fun onDoInterval(number: Long): List<Int> {
                MethodTracer.enter(111650)
                sayHiSourceArray.clear()
                if (number > 0 && mAutoSayPlayHomeIntoTime > 0) {
                    if (mAutoSayPlayHomeIntoTime.toLong() == number) {
                        sayHiSourceArray.add(PlayerSayHiManager.getSayHiSource())
                    }
                }
                MethodTracer.exit(111650)
                return sayHiSourceArray
            }
        })
        MethodTracer.exit(112594)
    }

    private fun onPauseHandleSayHi() {
        MethodTracer.enter(112596)
        PlayerSayHiManager.getInstance().stopIntervalTask()
        MethodTracer.exit(112596)
    }

    /**
     * A null status does nothing, and payCodes other than 0 and 4 are ignored.
     */
    private fun renderPayStatus(status: PayStatus?) {
        MethodTracer.enter(112614)
        status?.let {

            when (it.payCode) {
                0 -> {
                    // The report label depends on how the page was opened: "moment_playlist" for
                    // the square source and "others" for any other source.
                    if (fromStr == "momentsquare") {
                        ChatPayReporter.reportPaySuccess(userId, status.orderId, fromStr, "moment_playlist")
                    } else {
                        ChatPayReporter.reportPaySuccess(userId, status.orderId, fromStr, "others")
                    }

                    mDialog?.dismiss()
                }

                4 -> {
                    // 金币不足
                    if (mDialog != null && mDialog is ISubmitUserSkillOrderlDialog && mDialog?.isShowing == true) {
                        // The failure is passed on only when the current dialog is the skill order
                        // dialog and is showing.
                        val dialog = mDialog as ISubmitUserSkillOrderlDialog
                        dialog.onPayFaild()
                    }

                    // The service returns the pay action as JSON, which is parsed into an Action
                    // before its url is extended.
                    val h5PayUrl = ModuleServiceUtil.CommonService.commonModuleService.getLiveRoomH5PayActionString()
                    try {
                        val action = Action.parseJson(JSONObject(h5PayUrl), "")
                        if (action != null && !action.url.isNullOrEmpty()) {
                            // The price is appended as a query parameter, so a url U with price 30
                            // becomes U?notEnoughCoin=true&productPrice=30. An action with an
                            // empty url is not opened.
                            action.url = java.lang.String.format(
                                "%s?notEnoughCoin=true&productPrice=%s",
                                action.url,
                                status.price
                            ) // 付款，H5页面Url 要带上交易价格
                            ModuleServiceUtil.CommonService.actionEngine.action(action, this)
                        }
                    } catch (e: JSONException) {
                        // Malformed JSON is logged, and no page is opened.
                        e.printStackTrace()
                    }
                }

                else -> {

                }
            }
        }
        MethodTracer.exit(112614)
    }

    /**
     * Written from the private chat status response and returned by getMatchSceneId.
     */
    var senceId: Long = 0

    /**
     * Spaces the order panel items. ll_card_info items get a 1 dp right gap and a 16 dp top gap,
     * and the first of them also gets 9 dp on the left. Other views get 16 dp on the left and 16
     * dp on top. At density 2 those become 2, 32, 18 and 32 px.
     */
    private val mSkillDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            MethodTracer.enter(111697)
            super.getItemOffsets(outRect, view, parent, state)

            if (view.id == R.id.ll_card_info) {
                val params = (view.layoutParams as RecyclerView.LayoutParams)
                if (params.viewAdapterPosition == 0) {
                    outRect.left = Math.round(9 * resources.displayMetrics.density)
                }
                outRect.right = Math.round(1 * resources.displayMetrics.density)
                outRect.top = Math.round(16 * resources.displayMetrics.density)
            } else {
                outRect.left = Math.round(16 * resources.displayMetrics.density)
                outRect.top = Math.round(16 * resources.displayMetrics.density)
            }

            MethodTracer.exit(111697)
        }
    }

    private fun initView() {
        MethodTracer.enter(112580)
        // tv_down collapses the order panel by writing false to isOpen.
        this.findViewById<IconFontTextView>(R.id.tv_down).setOnClickListener {
            onCollapseClick(it)
        }

        // The name from the Intent is shown at once, before the user card arrives and replaces it.
        if (!StringUtils.isEmpty(userName)) {
            findViewById<MarqueeControlTextView>(R.id.header_title_tv).text = userName
        }

        val skillProvider = UserSkillItemProvider()
        skillProvider.setOnItemClickListener { _, _, data, position ->
            onSkillItemClick(skillProvider, data, position)
        }
        val cardProvider = ConsumptionCardItemProvider()
        cardProvider.setOnItemClickListener { _, _, _, _ ->
            onConsumptionCardClick()
        }
        // Skill items and consumption cards share one multi-type adapter on recyclerview_order,
        // which both card lists fill.
        mAdapter = LzMultipleItemAdapter<ItemBean>(
            findViewById<RecyclerView>(R.id.recyclerview_order),
            skillProvider,
            cardProvider
        )

        findViewById<RecyclerView>(R.id.recyclerview_order).adapter = mAdapter

        findViewById<RecyclerView>(R.id.recyclerview_order).addItemDecoration(mSkillDecoration)

        // Horizontal, not reversed, so items run left to right in data order.
        findViewById<RecyclerView>(R.id.recyclerview_order).layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        findViewById<RecyclerView>(R.id.recyclerview_say_hi).adapter = mSayHiAdapter
        findViewById<RecyclerView>(R.id.recyclerview_say_hi).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recyclerview_say_hi).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                MethodTracer.enter(112100)
                super.getItemOffsets(outRect, view, parent, state)

                // Puts a 10 dp gap after each greeting chip, for example 30 px at density 3.
                outRect.right = Math.round(10 * resources.displayMetrics.density)
                MethodTracer.exit(112100)
            }
        })

        // 记录键盘弹起的状态，收起时延迟处理
        msgEditorView.setOnMsgViewKeyBoardListener { isExpansion: Boolean ->
            mHandler.removeMessages(MSG_KEYBOARD_STATE)
            // A shown keyboard is applied at once, and a hidden one after 300 ms. Removing pending
            // messages first means that a hide followed quickly by a show keeps only the show.
            val delay = if (isExpansion) 0L else 300L
            mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_KEYBOARD_STATE, isExpansion), delay)
        }

        // The text size is read as pixels from the dimension resource and applied in
        // COMPLEX_UNIT_PX, so it is not scaled a second time.
        msgEditorView.editText.run {
            setHintTextColor(resources.getColor(R.color.black_10))
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.common_general_font_size_13)
            )
        }
        MethodTracer.exit(112580)
    }

    private fun onSkillItemClick(skillProvider: UserSkillItemProvider, data: UserSkill, position: Int) {
        MethodTracer.enter(112609)
        // Analytics failures are caught by runCatching, so they never stop the order dialog.
        runCatching {
            SpiderLanvoTixManager.getInstance().postEvent("EVENT_MY_IM_PAY_LIST_CLICK", JSONObject(mapOf("type" to "1")), false)
        }
        // Without a user card nothing happens, and any showing dialog is dismissed before a new
        // one replaces mDialog.
        mUser?.let { user ->
            mDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            val itemCount = mAdapter?.itemCount ?: 0
            // Walks adapter positions 0 until itemCount, keeps the non-null skills that the
            // provider returns, and unwraps each to raw. The tapped position is passed to the
            // dialog as given.
            val skills = (0 until itemCount)
                .mapNotNull { index -> skillProvider.getItem(index) as UserSkill? }
                .map { it.raw }
            // The callback passes the dialog's skillId, count and start time, together with the
            // tapped item's price, to paySkill, whose result reaches renderPayStatus through the
            // payStatus observer.
            mDialog = ModuleServiceUtil.CommonService.commonModuleService.onShowSubmitUserSkillOrderDialog(
                this,
                skills,
                user.gender,
                position,
                false
            ) { skillId, count, startTime ->
                mPlayerChatCardInfoViewModel.paySkill(skillId, count, startTime, data.price)
            }.apply { show() }
        }
        MethodTracer.exit(112609)
    }

    private fun onConsumptionCardClick() {
        MethodTracer.enter(112610)
        runCatching {
            SpiderLanvoTixManager.getInstance().postEvent("EVENT_MY_IM_PAY_LIST_CLICK", JSONObject(mapOf("type" to "2")), false)
        }
        val user = mUser
        val liveId = mLiveId
        // The room invite needs a loaded user, a live id and a non-zero user id. Confirming it
        // opens the live studio for that live id.
        if (user != null && liveId != null) {
            if (user.userId != 0L) {
                LiveRoomInviteDialog(this).show(user.name, user.gender) {
                    ModuleServiceUtil.LiveService.liveModuleService.startLiveStudioActivity(this, liveId, user.userId)
                }
            }
        }
        MethodTracer.exit(112610)
    }

    private fun collapseAppBar(appBarLayout: AppBarLayout) {
        MethodTracer.enter(112621)
        appBarLayout.setExpanded(false)
        MethodTracer.exit(112621)
    }

    private fun initHeadView() {
        MethodTracer.enter(112572)
        // Restyles the inherited message editor with a white bar and a rounded input background.
        msgEditorView.setBackgroundColor(resources.getColor(R.color.white))

        // The getDrawable overload that takes a theme exists from Lollipop on, and it is called
        // here with a null theme.
        msgEditorView.inputContainer.background = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            resources.getDrawable(R.drawable.base_bg_radius_18_fafafa, null)
        } else {
            resources.getDrawable(R.drawable.base_bg_radius_18_fafafa)
        }

        // The inherited header is hidden, and the close and more actions are wired to this
        // layout's own buttons below.
        val mHeader = findViewById<Header>(R.id.header)
        mHeader.visibility = View.GONE

        // Tapping the dimmed background closes the page.
        findViewById<View>(R.id.bg_view).setOnClickListener { onBackClick(it) }
        // 消费内容区域的点击，避免关闭页面
        findViewById<LinearLayout>(R.id.content_view).setOnClickListener {
        }

        // Taps on content_container also close the page.
        findViewById<LinearLayout>(R.id.content_container).setOnClickListener { onContentContainerClick(it) }

        var statusBarHeight = 0
        try {
            // Looks up the system status bar height. If it is not found, or the lookup throws, the
            // height stays 0.
            val resourceId: Int =
                resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId)
            }
        } catch (e1: Exception) {
        }
        val layoutParams = findViewById<LinearLayout>(R.id.content_container).layoutParams
                as FrameLayout.LayoutParams
        // Puts the sheet 20 percent of the way down the screen area below the status bar. For
        // example, a screen of 2000 px with an 80 px status bar gives a top margin of 384 px.
        layoutParams.topMargin = ((DisplayUtil.getScreenHeight(this) - statusBarHeight) * 0.2f).toInt()

        findViewById<IconFontTextView>(R.id.header_left_button_tv)
            .setOnClickListener { onCloseClick(it) }
        findViewById<FontTextView>(R.id.header_right_icon).setOnClickListener { onMoreClick(it) }
        MethodTracer.exit(112572)
    }

    private fun onCloseClick(view: View) {
        MethodTracer.enter(112604)
        finish()
        MethodTracer.exit(112604)
    }

    private fun onMoreClick(view: View) {
        MethodTracer.enter(112605)
        // The more menu only opens when CommonMultiCallBizManager allows an operation.
        if (CommonMultiCallBizManager.getInstance().checkCanOperate()) {
            showMoreOprAction()
        }
        MethodTracer.exit(112605)
    }

    private fun onBackClick(view: View) {
        MethodTracer.enter(112602)
        finish()
        MethodTracer.exit(112602)
    }

    private fun onContentContainerClick(view: View) {
        MethodTracer.enter(112603)
        finish()
        MethodTracer.exit(112603)
    }

    /**
     * Writing false reverses the panel height animation.
     */
    private fun onCollapseClick(view: View) {
        MethodTracer.enter(112607)
        isOpen = false
        MethodTracer.exit(112607)
    }

    /**
     * Reopens the order panel from the top icon that renderTrendOrderList wires up.
     */
    private fun onOrderEntryClick(view: View) {
        MethodTracer.enter(112616)
        runCatching {
            SpiderLanvoTixManager.getInstance().postEvent("EVENT_MY_IM_PAY_ENTRY_CLICK", JSONObject(mapOf("type" to "1")), false)
        }
        isOpen = true
        MethodTracer.exit(112616)
    }

    private fun onRoomEntryClick(view: View) {
        MethodTracer.enter(112618)
        runCatching {
            SpiderLanvoTixManager.getInstance().postEvent("EVENT_MY_IM_PAY_ENTRY_CLICK", JSONObject(mapOf("type" to "2")), false)
        }
        isOpen = true
        MethodTracer.exit(112618)
    }

    private fun renderTrendOrderList(skills: List<ItemBean>?) {
        MethodTracer.enter(112617)
        skills?.run {
            // The top icon becomes the entry that reopens the panel after it has been collapsed.
            findViewById<ImageView>(R.id.iv_title_top).setImageDrawable(resources.getDrawable(R.drawable.social_ic_trend_order))
            findViewById<ImageView>(R.id.iv_title_top).setOnClickListener {
                onOrderEntryClick(it)
            }

            findViewById<ImageView>(R.id.iv_title).setImageDrawable(resources.getDrawable(R.drawable.social_ic_title_order))

            mAdapter?.setData(this)
            // isAnimated is cleared before mAnimator starts, so the isOpen write below does not
            // open the panel at once. The panel opens when the slide-in ends.
            isAnimated = false
            mAnimator.start()

            isOpen = true
        }
        MethodTracer.exit(112617)
    }

    private fun renderTrendRoomList(skills: List<ItemBean>?) {
        MethodTracer.enter(112619)
        skills?.run {
            findViewById<ImageView>(R.id.iv_title_top).setImageDrawable(resources.getDrawable(R.drawable.social_ic_trend_room))
            findViewById<ImageView>(R.id.iv_title_top).setOnClickListener {
                onRoomEntryClick(it)
            }

            findViewById<ImageView>(R.id.iv_title).setImageDrawable(resources.getDrawable(R.drawable.social_ic_title_interactive))
            // Only the room list shows the SVGA wave next to the title. The order list does not
            // hide it again.
            findViewById<SVGAImageView>(R.id.iv_title_svga).visibility = View.VISIBLE
            SvgaLoader.load(findViewById<SVGAImageView>(R.id.iv_title_svga), "svga/anim_wave_deep_grey.svga", true)

            mAdapter?.setData(this)
            isAnimated = false
            mAnimator.start()

            isOpen = true
        }
        MethodTracer.exit(112619)
    }

    private fun renderSayHiList(samples: List<String>?) {
        MethodTracer.enter(112615)
        samples?.run {
            mSayHiAdapter.setData(this)
            // The chips are always updated, but the row is only revealed before the first message
            // is sent from this page.
            if (!isMessageSend) {
                findViewById<LinearLayout>(R.id.ll_say_hi).visibility = View.VISIBLE
            }
        }
        MethodTracer.exit(112615)
    }

    private fun renderPlayerInfo(pbResp: ZalneRaBusiness.ResponsePPUserTargetInfo) {
        MethodTracer.enter(112583)
        pbResp.let {
            if (it.hasUser()) {
                if (it.user.hasExProperty()) {
                    if (it.user.exProperty.hasFreshUserImage()) {
                        val freshUserImage = BadgeImage(it.user.exProperty.freshUserImage)
                        // The new-user badge is shown and loaded only when its url is non-null and
                        // not blank, and hidden otherwise.
                        findViewById<ImageView>(R.id.ivNewUser).visibility = if (null != freshUserImage.badgeUrl && !freshUserImage.badgeUrl.isBlank()) {
                            BadgeImageLoader.load(findViewById<ImageView>(R.id.ivNewUser), freshUserImage.badgeUrl, freshUserImage.badgeAspect)
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }

                    if (it.user.exProperty.hasRegisterDays()) {
                        val regDays = it.user.exProperty.registerDays
                    }
                }
            }

            if (it.hasPlayerOrderCount()) {
                val playerOrderCount = it.playerOrderCount
            }

            if (it.hasPlayerLevelInfo()) {
                PlayerLevelInfo().run {
                    from(it.playerLevelInfo)
                }
            }
        }
        MethodTracer.exit(112583)
    }

    /**
     * An inner class so that its click handler can reach the activity's views and onSendBtnClick.
     */
    inner class SayHiAdapter : BaseQuickAdapter<String, LzViewHolder<*>>(R.layout.social_item_view_say_hi) {
        override fun convert(helper: LzViewHolder<*>, item: String?) {
            MethodTracer.enter(116212)

            (helper.getView(R.id.tv_tips) as EmojiTextView).run {
                setEmojiText(item)

                // Each chip sends its own text when tapped.
                setOnClickListener { onTipClick(item, it) }
            }
            MethodTracer.exit(116212)
        }

        private fun onTipClick(item: String?, view: View) {
            MethodTracer.enter(116213)
            // The row is hidden before sending, so it disappears even when the send is then
            // blocked.
            findViewById<LinearLayout>(R.id.ll_say_hi).gone()

            // The tip goes through the activity's onSendBtnClick, so the banned check and the
            // trend greeting request apply to it just as they do to typed text.
            onSendBtnClick(item, null, null, null)
            MethodTracer.exit(116213)
        }
    }
}
