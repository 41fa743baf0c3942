/*
 * A bottom-sheet dialog that shows a group chat's avatar, name, announcement and members, with a
 * bottom view for joining or renewing the group. It uses a view model shared with the host
 * activity. The dialog is its own lifecycle owner: onCreate moves it to STARTED, wires the click
 * listeners and LiveData observers and starts the fetches, and dismiss moves it to DESTROYED and
 * leaves EventBus. Biz info and basic info arrive separately; each observer stores its value, and
 * whichever arrives second triggers the one-time entry tip. Join and renew results refresh both
 * infos, open the recharge page on code 7, and are reported to the tracking service.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zentezo.heiye.social.chat.groupChat.lanvoTix.SocialChatGroupChatLanvoTixService
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.dialogs.SimpleBottomDialog
import com.zentezo.spider.dialog.alertDialog.util.SpiderDialogAlertDialogBuilder
import com.zentezo.spider.dialog.common.util.nowString
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.SocialGroupMemberBean
import com.dorvinia.cylavik.socialbusiness.databinding.SocialDialogGroupChatDetailInfoBinding
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialGroupChatBasicInfo
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialGroupChatBizInfo
import com.dorvinia.cylavik.socialbusiness.groupchat.mvvm.vm.SocialGroupChatViewModel
import events.SocialGroupChatExitEvent
import app.chat.status.GroupChatStatusGuard
import app.manager.ActivityStack
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 群聊详情对话框
 */
class SocialGroupChatDetailInfoDialog(
    context: FragmentActivity,
    private val jockeyUserId: Long,
    private val liveId: Long,
    private var groupId: String,
    private val source: String,
    private val isHideBottomView: Boolean = false
) : SimpleBottomDialog(context), LifecycleOwner {
    /**
     * Makes fetchUserIdentity request the identity at most once; refreshGroupInfo clears it so the
     * next biz info callback requests it again.
     */
    private var identityRequested = false
    /**
     * Lets trackDetailViewScreen report only once per dialog, although the basic info observer
     * fires on every refresh.
     */
    private var trackingSent = false
    private val lifecycleRegistry: LifecycleRegistry by lazy { LifecycleRegistry(this) }
    /**
     * The view model is scoped to the host activity, so its LiveData can still hold values from an
     * earlier dialog; initObservers filters those out.
     */
    private val viewModel: SocialGroupChatViewModel by lazy { ViewModelProviders.of(context).get(SocialGroupChatViewModel::class.java) }
    private lateinit var binding: SocialDialogGroupChatDetailInfoBinding
    private var bizInfo: SocialGroupChatBizInfo? = null
    private var basicInfo: SocialGroupChatBasicInfo? = null
    /**
     * -1 means the identity is not known yet; bindUserIdentity and the member title tap ignore it
     * until the identity observer sets a real value.
     */
    private var userIdentity = -1
    /**
     * Stays true until handleEnterTypeTips first runs, so the entry tip appears at most once.
     */
    private var renewTipPending = true
    /**
     * binding is lateinit and is assigned only here; every other method that touches binding
     * relies on this having run first.
     */
    override fun createContentView(): View {
        binding = SocialDialogGroupChatDetailInfoBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    private fun updateBottomView() {
        binding.socialGroupMemberView.setTxtColor(getColor(R.color.social_color_351980_90))
        if (isHideBottomView) {
            binding.socialGroupChatBottomView.setGone()
        } else {
            binding.socialGroupChatBottomView.setVisible()
        }
    }

    private fun initListeners() {
        // The bottom view passes a group ID; the result comes back through the join and renew
        // LiveData observed in initObservers.
        binding.socialGroupChatBottomView.setOnGroupChatRenewListener {
            viewModel.fetchGroupRenew(it)
        }
        binding.socialGroupChatBottomView.setOnJoinGroupChatListener {
            viewModel.fetchJoinGroupChat(it)
        }
        binding.iconDetailInfo.limitClick {
            bizInfo?.let {
                // Any exception from parsing or running the biz info action is caught and dropped,
                // so a bad action leaves the dialog unchanged.
                try {
                    ModuleServiceUtil.HostService.hostModule.action(Action.parseJson(JSONObject(it.action.toString()), ""), context)
                } catch (e: Throwable) {
                }
            }
        }
        binding.socialGroupMemberTitleView.limitClick {
            // Taps do nothing until the identity has arrived.
            if (userIdentity == -1) {
                return@limitClick
            }
            toastShort(R.string.social_group_sys_tip)
        }
        binding.socialGroupChatBottomView.setOnCloseDialogListener {
            dismiss()
        }
    }

    private fun initObservers() {
        // This first attempt uses the constructor group ID; if that is empty it is skipped, and
        // the biz info observer retries with the ID that biz info carries.
        fetchUserIdentity(groupId)
        // Removing this dialog's earlier observers first keeps a single observer per LiveData if
        // this setup runs again.
        viewModel.mSocialGroupChatBizInfoLiveData.removeObservers(this)
        viewModel.mSocialGroupChatBizInfoLiveData.observe(this, Observer {
            Logz.tag("SocialGroupChatViewMode").d(" 群聊业务信息 liveData 回调")
            bizInfo = it
            fetchUserIdentity(it.groupId.toString())
            bindBizInfo(it)
            bindUserIdentity(userIdentity)
            // If the dialog was opened without a group ID, it adopts the one from biz info and
            // fetches basic info for it; groupId is then non-empty, so this happens once.
            if (TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(it.groupId)) {
                groupId = it.groupId.toString()
                viewModel.fetchGroupChatBasicInfo(it.groupId.toString())
            }
            // The tip needs both infos, so whichever observer receives the second one triggers it.
            if (bizInfo != null && basicInfo != null) {
                handleEnterTypeTips(basicInfo!!, bizInfo!!)
            }
        })
        viewModel.mSocialGroupUserIdentityLiveData.removeObservers(this)
        viewModel.mSocialGroupUserIdentityLiveData.observe(this, Observer {
            Logz.tag("SocialGroupChatViewMode").d(" 用户身份信息 liveData 回调")
            userIdentity = it
            bindUserIdentity(it)
        })
        viewModel.mSocialGroupChatBasicInfoLiveData.removeObservers(this)
        viewModel.mSocialGroupChatBasicInfoLiveData.observe(this, Observer {
            Logz.tag("SocialGroupChatViewMode").d(" 群基础信息 liveData 回调")
            // Basic info for any other group, such as a value left in the shared view model, is
            // ignored.
            if (it.groupId.toString() != groupId) {
                return@Observer
            }
            basicInfo = it
            bindBasicInfo(it)
            if (bizInfo != null && basicInfo != null && bizInfo!!.groupId.toString() == groupId) {
                handleEnterTypeTips(basicInfo!!, bizInfo!!)
            }
            trackDetailViewScreen()
        })
        viewModel.mSocialJoinGroupChatSimpleResultLiveData.removeObservers(this)
        // The lifecycle is already STARTED, so observe immediately redelivers any stored value.
        // For example, a code-0 result left by an earlier dialog is the same object as
        // heldJoinResult and is skipped, so it does not cause a refresh.
        val heldJoinResult = viewModel.mSocialJoinGroupChatSimpleResultLiveData.value
        viewModel.mSocialJoinGroupChatSimpleResultLiveData.observe(this, Observer {
            if (it === heldJoinResult) {
                return@Observer
            }
            // Code 0 means success: both infos are reloaded. Code 7 opens the recharge page. Any
            // other code only gets reported.
            if (it.code == 0) {
                refreshGroupInfo()
                binding.socialGroupChatBottomView.setElementExposure(false)
            }
            if (it.code == 7) {
                ModuleServiceUtil.LiveService.liveCommonModuleService.gotoReCharge(context, "other")
            }
            if (basicInfo != null) {
                // Reports type 0 for join, with "success" only for code 0.
                SocialChatGroupChatLanvoTixService.get().onGroupChargingResultBack(basicInfo!!.groupId.toString(), 0, it.code, if (it.code == 0) "success" else "fail")
            }
        })
        viewModel.mSocialRenewGroupChatSimpleResultLiveData.removeObservers(this)
        val heldRenewResult = viewModel.mSocialRenewGroupChatSimpleResultLiveData.value
        viewModel.mSocialRenewGroupChatSimpleResultLiveData.observe(this, Observer {
            if (it === heldRenewResult) {
                return@Observer
            }
            if (it.code == 0) {
                refreshGroupInfo()
            }
            if (it.code == 7) {
                ModuleServiceUtil.LiveService.liveCommonModuleService.gotoReCharge(context, "other")
            }
            if (basicInfo != null) {
                // Same report as for join, but with type 1 for renew.
                SocialChatGroupChatLanvoTixService.get().onGroupChargingResultBack(basicInfo!!.groupId.toString(), 1, it.code, if (it.code == 0) "success" else "fail")
            }
        })
        // Biz info is fetched even with an empty group ID; basic info waits until an ID is known.
        viewModel.fetchGroupChatBizInfo(jockeyUserId, liveId, groupId, source)
        if (groupId.isNotEmpty()) {
            viewModel.fetchGroupChatBasicInfo(groupId)
        }
    }

    /**
     * Fills the member view with five references to one empty member bean until real members
     * arrive.
     */
    fun showPlaceholderMembers() {
        val bizInfo = SocialGroupChatBizInfo()
        val members = mutableListOf<SocialGroupMemberBean>()
        val member = SocialGroupMemberBean()
        members.add(member)
        members.add(member)
        members.add(member)
        members.add(member)
        members.add(member)
        bizInfo.groupMembers = members
        binding.socialGroupMemberView.bindGroupMembers(bizInfo)
    }

    /**
     * 上报详情弹窗曝光：群主为2，已在群内为1，其他为0
     */
    fun trackDetailViewScreen() {
        if (trackingSent) {
            return
        }
        trackingSent = true
        val ownerId = basicInfo?.groupOwnerId ?: "0"
        // This local source shadows the constructor field. For example, if the group owner ID
        // equals the session user ID, it reports 2; otherwise a normal in-group status gives 1,
        // and anything else 0.
        val source = when {
            ownerId == SessionManager.getSessionHelper().userId.toString() -> 2
            GroupChatStatusGuard.isNormalStatus(basicInfo?.inGroupStatusType ?: 0) -> 1
            else -> 0
        }
        // Called from the basic info observer right after basicInfo is assigned.
        SocialChatGroupChatLanvoTixService.get().onGroupDetailInfoDialogViewScreen(basicInfo?.groupId.toString(), source)
    }

    fun refreshGroupInfo() {
        // Refreshes only when biz info has a group ID. Clearing identityRequested lets the next
        // biz info callback fetch the identity again.
        if (!TextUtils.isEmpty(bizInfo?.groupId)) {
            identityRequested = false
            viewModel.fetchGroupChatBizInfo(jockeyUserId, liveId, bizInfo?.groupId.toString(), source)
            viewModel.fetchGroupChatBasicInfo(bizInfo?.groupId.toString())
        }
    }

    fun bindBasicInfo(groupBasicInfo: SocialGroupChatBasicInfo) {
        // Normal membership shows the member count and the more icon; any other status shows the
        // ring icon instead.
        val normal = GroupChatStatusGuard.isNormalStatus(groupBasicInfo.inGroupStatusType)
        if (normal) {
            binding.tvGroupMemberDesc.setVisible()
            binding.iconMore.setVisible()
            binding.ivRing.setGone()
        } else {
            binding.tvGroupMemberDesc.setGone()
            binding.iconMore.setGone()
            binding.ivRing.setVisible()
        }

        binding.tvGroupMemberDesc.text = string(R.string.social_group_chat_member_check, groupBasicInfo.totalMemberCount.toString())
        binding.socialGroupPortraitView.loadPortrait(groupBasicInfo.groupAvatarUrl.toString())
        binding.tvNickname.text = groupBasicInfo.groupName // 设置群名称
        // An empty or null announcement leaves the view's existing text in place.
        if (groupBasicInfo.groupAnnouncement?.isNotEmpty() == true) {
            binding.tvGroupChatAnnouncement.text = groupBasicInfo.groupAnnouncement
        }
    }

    fun bindBizInfo(bizInfo: SocialGroupChatBizInfo) {
        binding.socialGroupMemberView.bindGroupMembers(bizInfo)
    }

    fun bindUserIdentity(identity: Int) {
        // Binding needs both the identity and bizInfo, and both observers call this method, so
        // whichever value arrives later completes the binding.
        if (identity == -1) {
            return
        }
        bizInfo?.let {
            binding.socialGroupChatBottomView.bindData(identity, it, source)
        }
    }

    fun fetchUserIdentity(groupId: String) {
        // Requests only for a logged-in session, only once per refresh cycle, and only with a
        // non-empty group ID.
        if (SessionManager.getSessionHelper() != null && SessionManager.getSessionHelper().isLogin && !identityRequested && groupId.isNotEmpty()) {
            identityRequested = true
            viewModel.fetchGroupUserIdentity(groupId, SessionManager.getSessionHelper().userId)
        }
    }

    fun showAlertDialog(content: String, callBack: (() -> Unit)?) {
        // The alert is shown on the current top activity, and only if it is a BaseActivity;
        // otherwise nothing appears and the callback never runs.
        val atyContext = ActivityStack.getInstance().currentActivity
        if (atyContext is BaseActivity) {
            SpiderDialogAlertDialogBuilder().apply {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                setTitle(getString(R.string.social_alert_title))
                setMessage(content)
                setPositiveText(getString(R.string.social_confirm))
                setNegativeText(getString(R.string.social_cancel))
                // The callback runs only when the dialog reports a content selection.
                setOnContentSelected { callBack?.invoke() }
                build().show(atyContext.supportFragmentManager, nowString())
            }
        }
    }

    override val lifecycle: Lifecycle get() {
        return lifecycleRegistry
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the navigation bar while the dialog is shown.
        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // STARTED must be set before initObservers so the observers are active as soon as they are
        // registered.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        updateBottomView()
        initListeners()
        initObservers()
        showPlaceholderMembers()
    }

    override fun dismiss() {
        super.dismiss()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Moving to DESTROYED makes LiveData drop every observer tied to this dialog.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocialGroupChatExitEvent(event: SocialGroupChatExitEvent) {
        // When a group exit event arrives, the group info is reloaded so the dialog reflects it.
        refreshGroupInfo()
    }

    fun handleEnterTypeTips(basicInfo: SocialGroupChatBasicInfo, bizInfo: SocialGroupChatBizInfo) {
        if (!renewTipPending) {
            return
        }
        renewTipPending = false
        // Only the "im" source produces a tip; other sources just use up the one-time flag.
        when (source) {
            "im" -> {
                if (!GroupChatStatusGuard.isNormalStatus(basicInfo.inGroupStatusType)) {
                    toastShort(R.string.social_group_chat_expire_tips)
                } else {
                    // The coin balance must be strictly greater than the renewal price, where a
                    // missing price counts as 0. For example, coin 100 against a price of 60 shows
                    // the confirm alert, and its result reaches the renew observer; coin 60 opens
                    // recharge instead.
                    if (SessionManager.getSessionHelper().coin > bizInfo.payInfo?.cyclerCoin ?: 0) {
                        showAlertDialog(string(R.string.social_group_chat_renewal_alert_content, bizInfo.payInfo?.cyclerCoin.toString(), bizInfo.payInfo?.cyclerDay.toString())) {
                            viewModel.fetchGroupRenew(bizInfo.groupId.toString())
                        }
                        SocialChatGroupChatLanvoTixService.get().onGroupChargingSureDialogViewScreen(bizInfo.groupId.toString(), 1)
                    } else {
                        ModuleServiceUtil.LiveService.liveCommonModuleService.gotoReCharge(context, "other")
                    }
                }
            }
        }
    }
}
