/*
 * Runs the title bar of the one-to-one chat screen. It loads the peer from local storage for the
 * title and shows online state, a new-user badge, a follow button and a more-options popup. On
 * construction it loads the user, requests target info and relations through the activity-scoped
 * PrivateChatViewModel, and asks for blacklist state; the answers come back through observers and
 * callbacks that refresh the follow button. The popup is built after a database coroutine finds or
 * creates the conversation record, and item clicks are dispatched by matching the chosen label
 * against string resources. The block joins the event bus in onCreate and leaves it in onDestroy,
 * where it also closes the popup.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.block

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.social.conversation.main.util.ConversationMessageMapper
import com.zentezo.hy.basic.bean.Conversation
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import com.dorvinia.cylavik.socialbusiness.R
import app.chat.db.ConversationStorage
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zentezo.hy.basic.bean.BadgeImage
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.createListPopWindow
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.user.bean.User
import com.zentezo.hy.basic.utils.BasicBlock
import com.zentezo.hy.basic.utils.db.withDbWrite
import com.zentezo.hy.common.call.util.CommonMultiCallBizManager
import com.zentezo.hy.common.common.user.event.CommonUserRemarkUpdateEvent
import com.zentezo.hy.common.mvvm.viewmodel.CommonBizViewModel
import com.zentezo.hy.common.report.CommonReportUtil
import com.zentezo.hy.common.utils.ImageViewSvgaLoader
import com.zentezo.hy.common.utils.PPPullBlackUtil
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserTargetInfo
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import com.zentezo.spider.dialog.popupWindow.ui.widget.SpiderDialogPopWindow
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm.PrivateChatViewModel
import com.dorvinia.cylavik.socialbusiness.common.base.utils.ChatSessionUtils
import com.dorvinia.cylavik.socialbusiness.databinding.SocialActivityPrivateChatNewBinding
import com.dorvinia.cylavik.socialbusiness.message.base.utils.SocialLanvoTixTracker
import common.StringUtils
import app.event2.EventBusHelper
import app.session.SessionUserChecker
import app.storage2.UserStorage
import analytics.CobubTracker
import follow.FollowUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.android.extensions.LayoutContainer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Needs an IProvider for the peer id and conversation deletion. init already reads
 * provider.userId, so the provider must be ready when this is constructed.
 */
class PrivateChatTitleBlock(
        private val activity: BaseActivity,
        override val containerView: View,
        private val mBinding: SocialActivityPrivateChatNewBinding,
        private val provider: IProvider
) : BasicBlock(activity), LayoutContainer {
    /**
     * Deletes the conversation by id on RxDB's query path and always returns true.
     */
    class DeleteConversationTask(private val c: Conversation) : RxDB.DbQuery<Boolean>() {

        override fun queryData(): Boolean? {
            MethodTracer.i(21308)
            val result = deleteConversation()
            MethodTracer.o(21308)
            return result
        }

        private fun deleteConversation(): Boolean {
            MethodTracer.i(21307)
            ConversationStorage.getInstance().deleteConversation(c.id)
            MethodTracer.o(21307)
            return true
        }
    }

    /**
     * Sets the peer's conversation message type to 6. It is queued after a successful follow
     * response with action type 1.
     */
    class ClearMessageTypeTask(private val block: PrivateChatTitleBlock) : RxDB.DbQuery<Boolean>() {

        override fun queryData(): Boolean? {
            MethodTracer.i(21294)
            val retVal = updateMessageType2()
            MethodTracer.o(21294)
            return retVal
        }

        fun updateMessageType2(): Boolean {
            MethodTracer.i(21293)
            ConversationStorage.getInstance().updateMessageType(block.provider.userId, 6)
            MethodTracer.o(21293)
            return true
        }
    }

    /**
     * Finds the peer's conversation, or creates one from the given name, portrait and remark and
     * stores it as not topped, direction 2, send state 0. Either way the popup gets a record. It
     * runs inside withDbWrite from showMoreOprAction.
     */
    private class ConversationLookup(
        private val userId: Long,
        private val userName: String,
        private val userPortrait: String,
        private val userRemark: String
    ) : () -> Conversation? {

        override fun invoke(): Conversation {
            MethodTracer.i(21302)
            val result = loadConversation()
            MethodTracer.o(21302)
            return result
        }

        private fun loadConversation(): Conversation {
            MethodTracer.i(21301)
            var retConversation = ConversationStorage.getInstance().getConversation(userId)
            if (null == retConversation) {
                retConversation = ConversationMessageMapper.createConversation(userId, userName,
                    userPortrait, userRemark)
                retConversation.isTopped = false
                retConversation.direction = 2
                retConversation.sendState = 0
                ConversationStorage.getInstance().replaceConversation(retConversation)
            }
            MethodTracer.o(21301)
            return retConversation
        }
    }

    /**
     * 更多操作弹窗列表的点击事件回调监听列表
     */
    class ItemClickAdapter(
        strings: Array<String>,
        private val block: PrivateChatTitleBlock,
        private val listener: AdapterView.OnItemClickListener,
        private val listView: ListView,
        activity: BaseActivity
    ) : ArrayAdapter<String>(activity, 0, strings) {

        /**
         * Padding and minimum width for each option row, converted from dp.
         */
        private val paddingHorizontal: Int = (8f.dp)
        private val paddingVertical: Int = (10f.dp)
        private val minItemWidth: Int = (88f.dp)

        /**
         * Reuses the recycled TextView or builds a centered 12sp row. The click listener is set
         * again on every bind so it carries the current position.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            MethodTracer.i(21309)
            val view = convertView ?: TextView(parent.context).apply {
                textSize = 12f
                layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
                setTextColor(R.color.black_80.getColor())
                minimumWidth = minItemWidth
                gravity = Gravity.CENTER
                setBackgroundResource(R.drawable.base_list_item_selector)
            }
            view.setOnClickListener { v ->
                dispatchItemClick(block, listener, listView, position, this@ItemClickAdapter, v)
            }
            (view as TextView).text = getItem(position)

            MethodTracer.o(21309)
            return view
        }

        companion object {
            /**
             * Closes the popup before the listener runs. moreOprPopWindow still points at the
             * closed window afterwards, so the next icon tap finds it not showing and builds a new
             * one.
             */
            fun dispatchItemClick(
                window: PrivateChatTitleBlock,
                listener: AdapterView.OnItemClickListener,
                parent: ListView,
                position: Int,
                adapter: ItemClickAdapter,
                view: View
            ) {
                MethodTracer.i(21310)

                CobraClickReport.startTrace(view)
                window.moreOprPopWindow?.dismiss()

                listener.onItemClick(parent, view, position, adapter.getItemId(position))
                CobraClickReport.reportSafely(0)

                MethodTracer.o(21310)
            }
        }
    }

    
    /**
     * Same activity-scoped instance the main block uses.
     */
    private val mPrivateChatViewModel: PrivateChatViewModel by lazy {
        ViewModelProvider(activity).get(PrivateChatViewModel::class.java)
    }
    
    /**
     * The popup shown now or most recently. It is set in showOptionsPopup and cleared by a
     * toggle-off tap or by onDestroy.
     */
    private var moreOprPopWindow: SpiderDialogPopWindow? = null
    /**
     * The coroutine that builds the popup; while it is active, further icon taps are ignored.
     */
    private var moreOprJob: Job? = null
    /**
     * Null until loadTargetUser succeeds, and the popup cannot open until then.
     */
    private var targetUser: User? = null
    private var isFriend: Boolean = false
    /**
     * Decides the block label in the popup and which dialog blockUser shows. It changes locally
     * only when a dialog callback runs.
     */
    private var isBlacklisted: Boolean = false
    
    init {
        initData()
        observeLiveData()
        initListener()
    }
    
    /**
     * Fires the loads without waiting for each other. The blacklist callback also refreshes the
     * follow button.
     */
    private fun initData() {
        loadTargetUser()
        
        requestUserTargetInfo()
        requestUserRelations()
        
        // Check blacklist status
        CommonBizViewModel.createCommonBizModel(activity).requestUserBlackRelation(provider.userId) { isBlacked, _ ->
            isBlacklisted = isBlacked
            refreshFriendState()
        }
    }
    
    private fun initListener() {
        with(mBinding) {
            tvBack.click {
                activity.finish()
            }
            tvChatFollow.click {
                requestFollowUser()
            }
            // Ignored while the multi-call manager forbids messaging; otherwise it toggles the
            // popup and tracks the settings click.
            tvRightIcon.click {
                if (!CommonMultiCallBizManager.get().canSendOrReceiveMsg()) return@click
                showMoreOprAction()
                SocialLanvoTixTracker.trackMessageSettingsPrivate(provider.userId.toString())
            }
        }
    }
    
    private fun observeLiveData() {
        // Each successful target-info response reloads the user from storage so a new remark or
        // name reaches the title, and it refreshes the badge.
        mPrivateChatViewModel.userTargetInfoLiveData.observe(activity) { resp ->
            if (resp != null && resp.hasRcode() && resp.rcode == 0) {
                loadTargetUser() // Reload user info
                updateNewUserBadge(resp)
            }
        }
        
        // Skips responses missing either online field. Status 1 shows the online background and
        // any other value the offline one.
        mPrivateChatViewModel.privateChatStatusLiveData.observe(activity) { resp ->
            if (!resp.hasOnlineStatus() || !resp.hasOnlineStatusDesc()) {
                return@observe
            }
            mBinding.vUserOnline.background = ContextCompat.getDrawable(
                    activity,
                    if (resp.onlineStatus == 1) R.drawable.social_bg_online else R.drawable.social_bg_offline
            )
            mBinding.tvUserOnline.text = resp.onlineStatusDesc
        }
        
        mPrivateChatViewModel.userRelationsLiveData.observe(activity) { resp ->
            refreshFriendState()
        }
        
        // The pair holds the action type and the response. On success the follow button is
        // refreshed and, for action 1, the conversation message type is rewritten in the
        // background.
        mPrivateChatViewModel.followUserLiveData.observe(activity) { pair ->
            val actionType = pair.first
            val response = pair.second
            if (response != null && response.rcode == 0) {
                refreshFriendState()
                if (actionType == 1) {
                    RxDB.query(ClearMessageTypeTask(this))
                }
            }
        }
    }
    
    /**
     * Reads the user on RxDB's background path. On success it shows the remark in the title when
     * it has one, otherwise the name, and passes the user to the provider. Failures leave the
     * title and targetUser unchanged.
     */
    private fun loadTargetUser() {
        RxDB.load(object : RxDB.RxGetDBDataListener<User> {
            override fun getData(): User {
                Logz.i("userId = %s", provider.userId)
                return UserStorage.getInstance().getUser(provider.userId)
            }
            
            override fun onSucceed(user: User) {
                targetUser = user
                if (targetUser != null) {
                    Logz.i("User = %s", targetUser.toString())
                    
                    val remark = targetUser?.remark
                    if (remark != null && remark.isNotEmpty()) {
                        mBinding.tvTitle.text = remark
                    } else {
                        mBinding.tvTitle.text = targetUser?.name ?: ""
                    }
                }
                provider.onUserInfoCallback(targetUser)
            }
            
            override fun onFail() {}
        })
    }
    
    /**
     * Follow state comes from FollowUtil, not from the response; the follow button shows only
     * while the peer is not followed.
     */
    private fun refreshFriendState() {
        isFriend = FollowUtil.isFollowed(provider.userId)
        mBinding.tvChatFollow.visible(!isFriend)
    }
    
    /**
     * Shows the fresh-user badge as SVGA with its aspect ratio when the response carries a
     * non-empty badge URL; any missing part hides the badge.
     */
    private fun updateNewUserBadge(resp: ResponsePPUserTargetInfo) {
        if (!resp.hasUser() || !resp.user.hasExProperty()) {
            return
        }
        
        val liveData = resp.user.exProperty
        val tuple = if (liveData.hasFreshUserImage()) {
            BadgeImage(liveData.freshUserImage)
        } else {
            null
        }
        
        val isGone = tuple == null || StringUtils.isEmpty(tuple.badgeUrl)
        
        mBinding.ivNewUser.let { img ->
            if (isGone) {
                img.visibility = View.GONE
            } else {
                ImageViewSvgaLoader.loadSvgaIntoImageView(
                        img,
                        tuple?.badgeUrl,
                        tuple!!.badgeAspect
                )
                img.visibility = View.VISIBLE
            }
        }
    }
    
    /**
     * Action type 1 is the value the follow observer treats as needing the message-type update.
     */
    private fun requestFollowUser() {
        mPrivateChatViewModel.requestFollowUser(provider.userId, 1)
        SpiderLanvoTixManager.get().trackEvent("EVENT_CHAT_ADD_FRIEND", JSONObject(), false)
    }
    
    /**
     * Both requests need a session; without one nothing is sent and the related views keep their
     * defaults.
     */
    private fun requestUserRelations() {
        val sessionHelper = SessionManager.getSessionHelper()
        sessionHelper?.let {
            mPrivateChatViewModel.requestUserRelations(it.sessionUid, provider.userId)
        }
    }
    
    private fun requestUserTargetInfo() {
        val sessionHelper = SessionManager.getSessionHelper()
        sessionHelper?.let {
            mPrivateChatViewModel.requestUserTargetInfo(provider.userId, it.sessionUid, 1)
        }
    }
    
    /**
     * A tap while the popup is showing closes it. A tap while the build job is running, or before
     * the user has loaded, does nothing. Otherwise the user fields are copied on the main thread,
     * the conversation is found or created in a database write, and the popup is built only if the
     * activity is still alive.
     */
    private fun showMoreOprAction() {
        if (moreOprPopWindow?.popupWindow?.isShowing == true) {
            moreOprPopWindow?.dismiss()
            moreOprPopWindow = null
            return
        }
        if (moreOprJob?.isActive == true) {
            return
        }
        val user = targetUser ?: return
        val userId = provider.userId
        val userName = user.name ?: ""
        val userPortrait = user.portrait?.thumb?.file ?: ""
        val userRemark = user.remark ?: ""
        moreOprJob = activity.lifecycleScope.launch {
            val conversation = withDbWrite { ConversationLookup(userId, userName, userPortrait, userRemark)() }
            if (!activity.isFinishing && !activity.isDestroyed) {
                buildMoreOptions(conversation)
            }
        }
    }
    
    /**
     * Starts from one of two string arrays, chosen by ChatSessionUtils, then relabels slot 1 as
     * block or unblock and slot 3 as top or untop. For a peer other than the current user whose
     * conversation source is not 2, an update-remark entry goes in at 1; for source 2 the entry at
     * 1 is removed. Example: [a, b, c, d] for a normal peer becomes [a, remark, block-label, c,
     * top-label].
     */
    private fun buildMoreOptions(conversation: Conversation) {
        var moreOptionNames = activity.resources.getStringArray(R.array.chat_more_options)
        if (ChatSessionUtils.containsUserId(provider.userId)) {
            moreOptionNames = activity.resources.getStringArray(R.array.chat_more_options_without_top)
        }
        if (moreOptionNames.size >= 2) {
            moreOptionNames[1] = getString(
                    if (isBlacklisted) R.string.common_user_cancel_pull_black else R.string.chat_more_option_feed
            )
        }
        if (moreOptionNames.size >= 4) {
            moreOptionNames[3] = getString(
                    if (conversation.isTopped) R.string.cancel_top_conversation else R.string.top_conversation
            )
        }
        
        if (!SessionUserChecker.isCurrentUser(provider.userId) && conversation.fromSource != 2 && moreOptionNames.size >= 2) {
            moreOptionNames = moreOptionNames.toMutableList()
                    .apply { add(1, getString(R.string.chat_more_option_update_remark)) }
                    .toTypedArray()
        }
        if (conversation.fromSource == 2 && moreOptionNames.size >= 2) {
            moreOptionNames = moreOptionNames.toMutableList()
                    .apply { removeAt(1) }
                    .toTypedArray()
        }
        
        val options = moreOptionNames
        showOptionsPopup(options, mBinding.tvRightIcon) { parent, view, position, id ->
            onMoreOptionClick(options, conversation, parent, view, position, id)
        }
    }
    
    private fun showOptionsPopup(
            optionsList: Array<String>,
            anchorView: View,
            listener: AdapterView.OnItemClickListener
    ) {
        // The list is measured with no constraints so its natural width sets the popup width. The
        // popup drops below the anchor, shifted by 8 dp and aligned to its end edge.
        val listView = ListView(activity)
        listView.dividerHeight = 0
        listView.setBackgroundResource(R.drawable.base_popup_window_selector)
        val adapter = ItemClickAdapter(optionsList, this, listener, listView, activity)
        listView.adapter = adapter
        listView.measure(0, 0)
        listView.isVerticalScrollBarEnabled = false
        val listPopWindow = activity.createListPopWindow(
                listView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                listView.measuredWidth,
                getDp(4f).toFloat()
        )
        moreOprPopWindow = listPopWindow
        listPopWindow?.showAsDropDown(anchorView, -getDp(8f), getDp(8f), Gravity.END)
    }
    
    /**
     * Matches the tapped label against string resources, so each branch works wherever the option
     * landed after the insertions. Clearing messages for conversation id 7 uses the async path
     * with type 7. Other conversations notify the provider only for message types 5, 6 or 7, and
     * are always deleted from storage.
     */
    private fun onMoreOptionClick(
            optionsList: Array<String>,
            conversation: Conversation,
            parent: AdapterView<*>,
            view: View,
            position: Int,
            id: Long
    ) {
        when {
            optionsList[position] == getString(R.string.chat_more_option_see_person) -> {
                ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(provider.userId, "")
            }
            optionsList[position] == getString(R.string.chat_more_option_feed) || optionsList[position] == getString(R.string.common_user_cancel_pull_black) -> {
                blockUser()
            }
            optionsList[position] == getString(R.string.chat_more_option_report) -> {
                CommonReportUtil.showPrivateChatReportNotes(activity)
            }
            optionsList[position] == getString(R.string.chat_more_option_top) || optionsList[position] == getString(R.string.cancel_top_conversation) -> {
                setConversationTop(conversation.isTopped)
            }
            optionsList[position] == getString(R.string.chat_more_option_clear_messages) -> {
                if (conversation.id == 7L) {
                    provider.asyncDeleteConversations(7)
                } else {
                    if (conversation.messageType == 5 || conversation.messageType == 7 || conversation.messageType == 6) {
                        provider.deleteConversations(conversation)
                    }
                    RxDB.query(DeleteConversationTask(conversation))
                }
            }
            optionsList[position] == getString(R.string.chat_more_option_update_remark) -> {
                SocialLanvoTixTracker.trackSetRemark(provider.userId.toString())
                ModuleServiceUtil.UserService.userModuleService.startUserRemarkUpdateActivity(
                        activity,
                        3,
                        provider.userId,
                        targetUser?.remark ?: ""
                )
            }
        }
    }
    
    /**
     * Tracks pin or unpin, then flips the stored flag; the next popup build reads the new value.
     */
    private fun setConversationTop(isTopped: Boolean) {
        if (!isTopped) {
            SocialLanvoTixTracker.trackPin(provider.userId.toString())
        } else {
            SocialLanvoTixTracker.trackUnpin(provider.userId.toString())
        }
        ConversationStorage.getInstance().setTopped(provider.userId, !isTopped)
    }
    
    /**
     * Shows the unblock or block dialog according to the local flag, which flips only when that
     * dialog's callback runs.
     */
    private fun blockUser() {
        if (isBlacklisted) {
            PPPullBlackUtil.showCancelPullBlackTipDialog(activity, provider.userId) {
                isBlacklisted = false
            }
        } else {
            PPPullBlackUtil.showPullBlackTipDialog(activity, provider.userId) {
                CobubTracker.trackEvent(activity, "EVENT_CHAT_ADD_BLACKLIST")
                isBlacklisted = true
            }
        }
    }
    
    private fun dismissMoreOprPopWindow() {
        moreOprPopWindow?.dismiss()
        moreOprPopWindow = null
    }
    
    /**
     * Ignores updates for other users. An empty remark shows the name again but leaves the stored
     * remark on targetUser as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonUserRemarkUpdateEvent(event: CommonUserRemarkUpdateEvent) {
        if (provider.userId != event.targetUserId) {
            return
        }
        if (event.remark.isNotEmpty()) {
            mBinding.tvTitle.text = event.remark
            targetUser?.remark = event.remark
        } else {
            mBinding.tvTitle.text = targetUser?.name ?: ""
        }
    }
    
    override fun onCreate() {
        super.onCreate()
        // Paired with the unregistration in onDestroy.
        EventBusHelper.register(this)
    }
    
    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
        dismissMoreOprPopWindow()
    }
    
    /**
     * userId is read during construction; the two delete calls are used only by the clear-messages
     * option.
     */
    interface IProvider {
        val userId: Long
        fun onUserInfoCallback(userInfo: User?)
        fun asyncDeleteConversations(vararg messageType: Int)
        fun deleteConversations(vararg conversations: Conversation)
    }
}
