/*
 * Shows and edits one group chat's settings: avatar, name, announcement, members, pin-to-top,
 * do-not-disturb, report and leaving. onViewCreated reads the group id and half-screen flag from
 * arguments, styles the frame, sets up the buttons (which also start loading both switch states),
 * wires the clicks, and then observes the ViewModel LiveData before fetching identity, business
 * info and basic info. Those results fill the userIdentity, bizInfo and basicInfo fields, which
 * the click handlers and refresh methods read, so name and announcement edits do nothing until
 * both infos have arrived. Edits go through the ViewModel, and a successful edit result triggers a
 * full refetch. An EventBus event of type ImageLoadOptions patches basicInfo and the stored
 * conversation directly, and the fragment stays registered for it from onCreate to onDestroy.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.ui.fragment

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import app.chat.ConversationUpdater
import app.chat.db.ConversationStorage
import app.ui.widget.ImagePickerHelper
import events.ImageLoadOptions
import events.SocialGroupChatExitEvent
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.hychat.base.HYChatResultCallback
import com.zentezo.heiye.hychat.conversation.HYChatConversationType
import com.zentezo.heiye.hychat.conversation.HYChatPushNotificationLevel
import com.zentezo.heiye.hychat.manager.HYChatServiceManager
import com.zentezo.heiye.social.chat.groupChat.lanvoTix.SocialChatGroupChatLanvoTixService
import com.zentezo.hy.basic.bean.Conversation
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getString as getResString
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.showListBottomSheetDialog
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.basic.router.provider.social.db.DBAsyncCallBack
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.fragment.BaseLazyFragment
import com.zentezo.hy.basic.ui.widget.SettingsButton
import com.zentezo.hy.basic.ui.widget.SettingsButton.SettingsBtnType
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.common.user.utils.AlbumPermissionUtil
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.ui.widget.CommonItemDecoration
import com.zentezo.spider.dialog.alertDialog.util.SpiderDialogAlertDialogBuilder
import com.zentezo.spider.dialog.common.util.nowString
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.databinding.SocialDialogGroupChatInfoSettingBinding
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialGroupChatBasicInfo
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialGroupChatBizInfo
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialGroupLocalEditDataBean
import com.dorvinia.cylavik.socialbusiness.groupchat.mvvm.vm.SocialGroupChatViewModel
import com.dorvinia.cylavik.socialbusiness.groupchat.ui.activity.SocialGroupChatInfoSettingActivity
import follow.FollowUtil
import java.io.File
import java.io.FileInputStream
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SocialGroupChatInfoSettingFragment : BaseLazyFragment() {

    /** 根视图 */
    private var rootView: View? = null

    /** DataBinding */
    private lateinit var binding: SocialDialogGroupChatInfoSettingBinding

    /** 群聊业务信息 */
    private var bizInfo: SocialGroupChatBizInfo? = null

    /** 群聊基础信息 */
    private var basicInfo: SocialGroupChatBasicInfo? = null

    /** 是否已经上报过埋点（只上报一次） */
    private var hasTrackedScreen = false

    /** 当前推送通知级别 */
    private var pushNotificationLevel = HYChatPushNotificationLevel.PUSH_NOTIFICATION_LEVEL_DEFAULT

    /** 当前用户身份：1-群主，2-管理员，3-普通成员 */
    private var userIdentity = 3

    /** 群聊 ID */
    internal var groupId: String? = ""

    /** 是否为半屏模式 */
    private var isHalfScreen: Boolean = false

    /**
     * 切换推送通知状态（免打扰/提及我时提醒）
     * 通过 HYChatServiceManager 设置推送通知级别
     * 根据推送通知级别值判断免打扰状态，更新 UI 开关状态
     * 更新会话推送通知级别（ConversationUpdater.updateNotificationLevel）
     */
    private fun togglePushNotification() {
        // Picks the opposite state: any level whose value is at or above MENTION's counts as
        // do-not-disturb on, so the next level is DEFAULT. Any level below MENTION's value yields
        // MENTION, so a stored MENTION turns into DEFAULT and anything lower turns into MENTION.
        val nextPushNotificationLevel = if (pushNotificationLevel.value >= HYChatPushNotificationLevel.PUSH_NOTIFICATION_LEVEL_MENTION.value) {
            HYChatPushNotificationLevel.PUSH_NOTIFICATION_LEVEL_DEFAULT
        } else {
            HYChatPushNotificationLevel.PUSH_NOTIFICATION_LEVEL_MENTION
        }

        // The whole request is skipped when the service contract is null. pushNotificationLevel
        // and the switch change only in onSuccess, so a failed call leaves both as they were.
        HYChatServiceManager.get().getConversationServiceContract()?.setConversationNotificationLevel(
            HYChatConversationType.GROUP,
            groupId.toString(),
            nextPushNotificationLevel,
            object : HYChatResultCallback<HYChatPushNotificationLevel> {
                override fun onSuccess(result: HYChatPushNotificationLevel) {
                    // The level the service reports, not nextPushNotificationLevel, becomes the
                    // cached state, so the next toggle starts from what was actually applied.
                    pushNotificationLevel = result

                    // Mirrors the new level into the locally stored conversation and passes
                    // basicInfo along, which is still null if basic info has not loaded yet.
                    ConversationUpdater.updateNotificationLevel(groupId, result, basicInfo)

                    // Uses the same threshold as the toggle above and refreshNotDisturbSwitch: a
                    // value at or above MENTION's shows the switch as on.
                    if (pushNotificationLevel.value >= HYChatPushNotificationLevel.PUSH_NOTIFICATION_LEVEL_MENTION.value) {
                        binding.sbMessageNotDisturb.setSwitchStyles(true)
                    } else {
                        binding.sbMessageNotDisturb.setSwitchStyles(false)
                    }
                }

                // Errors are ignored, and neither the cached level nor the switch changes.
                override fun onError(errCode: Int, msgCode: Int, desc: String?) {

                }
            })
    }

    /** FunctionConfig 懒初始化 */
    private val functionConfigLazy = lazy(FunctionConfigInitializer)

    /** 获取 FunctionConfig */
    val functionConfig: FunctionConfig
        get() = functionConfigLazy.value

    /** 全屏背景 Drawable 懒初始化 */
    private val fullScreenDrawableLazy = lazy {
        // Plain white backdrop for full-screen mode, created the first time applyLayoutMode needs
        // it.
        ColorDrawable(Color.WHITE)
    }

    /** 半屏背景 Drawable 懒初始化 */
    private val halfScreenDrawableLazy = lazy {
        // Converts 20 dp to pixels with the system display density, so a density of 3.0 gives a 60
        // px radius.
        val radius = 20f * Resources.getSystem().displayMetrics.density
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.WHITE)
            // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
            // bottom-left. Only the two top corners are rounded, which gives the sheet shape used
            // in half-screen mode.
            cornerRadii = floatArrayOf(
                radius,
                radius,
                radius,
                radius,
                0f,
                0f,
                0f,
                0f,
            )
        }
    }

    /** 获取全屏背景 Drawable */
    private val fullScreenDrawable: Drawable
        get() = fullScreenDrawableLazy.value

    /** 获取半屏背景 Drawable */
    private val halfScreenDrawable: Drawable
        get() = halfScreenDrawableLazy.value

    /** ViewModel 懒初始化 */
    private val viewModelLazy = lazy {
        // Scoped to this fragment, so the same ViewModel instance is returned for the fragment's
        // lifetime, including when its view is recreated.
        ViewModelProviders.of(this).get(SocialGroupChatViewModel::class.java)
    }

    /** 获取 ViewModel */
    internal val viewModel: SocialGroupChatViewModel
        get() = viewModelLazy.value

    /**
     * 应用布局模式（全屏/半屏）
     */
    private fun applyLayoutMode() {
        // isHalfScreen must already have been read from arguments, and onViewCreated does this
        // before calling here.
        if (isHalfScreen) {
            binding.rootFrame.background = halfScreenDrawable
        } else {
            // In full-screen mode the title bar is pushed down by the status bar height so its
            // content sits below the status bar.
            binding.rootFrame.background = fullScreenDrawable
            val layoutParams = binding.titleBarLayout.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.topMargin = StatusBarUtils.getSystemStatusBarHeight(context)
            binding.titleBarLayout.layoutParams = layoutParams
        }
    }

    /**
     * 切换置顶状态
     * 使用 RxDB.query 更新会话的置顶状态
     * 更新成功后刷新置顶开关状态
     */
    private fun togglePinTop(sbGroupPinTop: SettingsButton) {
        // The target state is the inverse of what the switch currently shows. The switch itself is
        // not flipped until the write reports success.
        val topChecked = !sbGroupPinTop.isSwitchChecked()
        // runCatching swallows any exception thrown by RxDB.query itself, and in that case the
        // switch stays unchanged.
        runCatching {
            RxDB.query(object : RxDB.DbQuery<Boolean>() {
                override fun queryData(): Boolean {
                    // Upserts the group's conversation with the new pin flag and the current
                    // basicInfo.
                    ConversationUpdater.upsertGroupConversation(groupId, topChecked, basicInfo)
                    // Always returns true once the upsert returns, so onSucceed2 updates the
                    // switch whenever the query finishes without throwing.
                    return true
                }

                override fun onSucceed2(result: Boolean) {
                    super.onSucceed2(result)

                    if (result) {
                       binding.sbGroupPinTop.setSwitchStyles(topChecked)
                    }
                }
            })
        }
    }

    /**
     * 刷新基础信息显示
     * 根据 basicInfo 更新群头像、群名称、群成员数量、群公告
     * 群公告为空时隐藏公告内容视图，否则显示
     */
    private fun refreshBasicInfo() {
        // Nothing is redrawn until basicInfo has been set, either by the LiveData observer or by
        // the edit-result event.
        basicInfo?.let { info ->
            context?.let {
                // The avatar loads only while context is non-null; the text fields update either
                // way.
                GlideImageLoader.loadImage(
                    it,
                    info.groupAvatarUrl.toString(),
                    binding.ivPortrait
                )
            }
            binding.sbGroupNickname.setButtonText2(info.groupName)
            // The member count is passed as text into a formatted string resource, so a count of
            // 12 is passed as "12".
            binding.sbGroupMember.setButtonText2(
                string(
                    R.string.social_group_chat_member_check,
                    info.totalMemberCount.toString()
                )
            )
            binding.tvGroupChatAnnouncementContent.setText(info.groupAnnouncement)
            // TextUtils.isEmpty treats null and "" the same way, so a missing announcement hides
            // the content view. The text is set first so the view is already current when it is
            // shown again.
            if (TextUtils.isEmpty(info.groupAnnouncement)) {
                binding.tvGroupChatAnnouncementContent.setGone()
            } else {
                binding.tvGroupChatAnnouncementContent.setVisible()
            }
        }
    }

    /**
     * 刷新群聊业务信息
     * 将 bizInfo 传递给群成员视图组件更新显示
     */
    private fun refreshBizInfo() {
        // Skipped until business info arrives through mSocialGroupChatBizInfoLiveData.
        bizInfo?.let { info ->
            binding.socialGroupMemberView.bindGroupMembers(info)
        }
    }

    /**
     * 刷新免打扰开关状态
     * 通过 HYChatServiceManager 获取当前会话的推送通知级别
     * 根据推送通知级别值判断免打扰状态，更新 UI 开关状态
     */
    private fun refreshNotDisturbSwitch() {
        // Reads the level once while the buttons are set up, and until it returns the switch keeps
        // the off state set in initButtons. Errors leave both the switch and pushNotificationLevel
        // unchanged.
        HYChatServiceManager.get().getConversationServiceContract()?.getConversationNotificationLevel(
            HYChatConversationType.GROUP,
            groupId.toString(),
            object : HYChatResultCallback<HYChatPushNotificationLevel> {
                override fun onSuccess(result: HYChatPushNotificationLevel) {
                    // Caching the level here is what lets togglePushNotification pick the opposite
                    // state later. Before this callback runs, the field still holds DEFAULT.
                    pushNotificationLevel = result
                    if (pushNotificationLevel.value >= HYChatPushNotificationLevel.PUSH_NOTIFICATION_LEVEL_MENTION.value) {
                        binding.sbMessageNotDisturb.setSwitchStyles(true)
                    } else {
                        binding.sbMessageNotDisturb.setSwitchStyles(false)
                    }
                }

                override fun onError(errCode: Int, msgCode: Int, desc: String?) {

                }
            }
        )
    }

    /**
     * 刷新置顶开关状态
     * 使用 ConversationStorage.getConversationAsync 异步获取会话信息
     * 根据会话的置顶状态设置开关状态
     */
    private fun refreshPinTopSwitch() {
        // runCatching absorbs the NumberFormatException that toLong throws for a non-numeric
        // groupId such as an empty string, so no lookup happens in that case.
        runCatching {
            // A null groupId becomes 0, and ids of 0 or below are skipped, so the switch stays
            // off.
            val id = groupId?.toLong() ?: 0L
            if (id > 0) {
                ConversationStorage.getInstance().getConversationAsync(
                    id,
                    object : DBAsyncCallBack<Conversation?> {
                        // A missing conversation counts as not pinned, so the switch is set off.
                        override fun success(t: Conversation?) {
                            t?.let {
                                binding.sbGroupPinTop.setSwitchStyles(it.isTopped)
                            } ?: binding.sbGroupPinTop.setSwitchStyles(false)
                        }
                    })
            }
        }
    }

    /**
     * 保存群 ID 到数据库
     */
    private fun saveGroupId(groupId: String?) {
        // Exceptions thrown while scheduling the task are swallowed. This runs from the exit
        // observer whatever the exit result code is.
        runCatching {
            RxDB.query(GroupIdTask(groupId))
        }
    }

    /** 拉取群聊数据 */
    private fun fetchGroupData() {
        // The three requests are independent, and their results return only through the LiveData
        // that observeLiveData registers.
        viewModel.fetchGroupUserIdentity(
            groupId.toString(),
            SessionManager.getSessionHelper().getSessionUid()
        )
        // source is always the fixed value "message" for this page.
        viewModel.fetchGroupChatBizInfo(
            groupId = groupId.toString(),
            source = "message"
        )
        viewModel.fetchGroupChatBasicInfo(groupId.toString())
    }

    /** 更新身份相关视图可见性 */
    private fun updateIdentityVisibility() {
        // Identities 1 and 2 (owner and admin, per the userIdentity field) may change the avatar,
        // so only they see the upload icon; any other value hides it.
        if (userIdentity == 1 || userIdentity == 2) {
            binding.iconUpload.setVisible()
        } else {
            binding.iconUpload.setGone()
        }
    }

    /**
     * 监听 ViewModel 中的 LiveData
     * 包括用户身份、群聊业务信息、群聊基础信息、编辑结果、退出结果
     * 退出后发布事件、保存群 ID，退出成功时关闭页面
     */
    private fun observeLiveData() {
        // Each new observer is bound to viewLifecycleOwner, so it stops receiving when the view is
        // destroyed and is added again on the next onViewCreated.
        viewModel.mSocialGroupUserIdentityLiveData.removeObservers(this)
        viewModel.mSocialGroupUserIdentityLiveData.observe(viewLifecycleOwner) { value ->
            userIdentity = value!!

            // Until this first arrives, userIdentity keeps its default of 3, so a portrait tap
            // only previews the avatar.
            updateIdentityVisibility()
        }

        viewModel.mSocialGroupChatBizInfoLiveData.removeObservers(this)
        viewModel.mSocialGroupChatBizInfoLiveData.observe(viewLifecycleOwner) { value ->
            bizInfo = value

            refreshBizInfo()
        }

        viewModel.mSocialGroupChatBasicInfoLiveData.removeObservers(this)
        viewModel.mSocialGroupChatBasicInfoLiveData.observe(viewLifecycleOwner) { value ->
            basicInfo = value

            refreshBasicInfo()
        }

        viewModel.mSocialGroupInfoEditResultLiveData.removeObservers(this)
        viewModel.mSocialGroupInfoEditResultLiveData.observe(viewLifecycleOwner) {
            // Code 0 means success. Instead of patching single fields, the whole group is fetched
            // again, so name, announcement and avatar come back from the fetch.
            if (it.code == 0) {
                fetchGroupData()
            }
        }

        viewModel.mSocialGroupExitResultLiveData.removeObservers(this)
        viewModel.mSocialGroupExitResultLiveData.observe(viewLifecycleOwner) {
            // The exit event is posted and the group id saved for every exit result, but the page
            // closes only on code 0.
            val socialGroupChatExitEvent = SocialGroupChatExitEvent()
            EventBus.getDefault().post(socialGroupChatExitEvent)

            saveGroupId(groupId)
            if (it.code == 0) {
                activity?.finish()
            }
        }

        // Fetching starts only after all observers are registered. The same call runs again each
        // time an edit succeeds.
        fetchGroupData()
    }

    /**
     * 初始化事件监听器
     * 包括返回按钮、群昵称、群公告、头像、举报、免打扰、置顶、成员列表、退出群聊等点击事件
     */
    private fun initListeners() {
        binding.ivBack.limitClick {
            activity?.onBackPressed()
        }

        binding.sbGroupNickname.limitClick {
            val info = basicInfo
            val biz = bizInfo
            // Editing opens only when both infos are loaded, because the current content comes
            // from basicInfo and the length limit comes from bizInfo.
            if (info != null && biz != null) {
                val localEditDataBean = SocialGroupLocalEditDataBean()
                localEditDataBean.title = getResString(R.string.social_group_chat_name)
                localEditDataBean.content = info.groupName
                localEditDataBean.contentLength = biz.groupNameLength
                localEditDataBean.userIdentity = userIdentity
                // bizType 1 marks a name edit. onSocialGroupInfoEditResultEvent matches the same
                // code to update groupName and the conversation title.
                localEditDataBean.bizType = 1

                openSecondPage(localEditDataBean)
            }
        }

        binding.sbGroupAnnouncement.limitClick {
            val info = basicInfo
            val biz = bizInfo
            if (info != null && biz != null) {
                val localEditDataBean = SocialGroupLocalEditDataBean()
                localEditDataBean.title = getResString(R.string.social_group_chat_announcement)
                localEditDataBean.content = info.groupAnnouncement
                localEditDataBean.contentLength = biz.groupAnnouncementLength
                localEditDataBean.userIdentity = userIdentity
                // bizType 2 marks an announcement edit, which the edit-result event applies only
                // to basicInfo and not to the stored conversation.
                localEditDataBean.bizType = 2

                openSecondPage(localEditDataBean)
            }
        }

        binding.portraitLayout.limitClick {
            onPortraitClick()
        }

        binding.sbGroupChatReport.limitClick(ReportTipsAction)

        binding.sbMessageNotDisturb.limitClick {
            // Toggling needs an existing session; without one the tap does nothing.
            if (SessionManager.getSessionHelper().hasSession()) {
                togglePushNotification()
            }
        }

        binding.sbGroupPinTop.limitClick {
            togglePinTop(binding.sbGroupPinTop)
        }

        binding.sbGroupMember.limitClick {
        }

        binding.tvExit.limitClick {
            // The owner (identity 1) cannot leave and only sees a toast. Everyone else gets the
            // confirmation dialog, including before identity has loaded, because the default is 3.
            if (userIdentity == 1) {
                toastShort(R.string.social_group_chat_leader_exit_alert)
            } else {
                (activity as BaseActivity?)?.let {
                    // The dialog cannot be dismissed by touching outside it or by cancelling. Exit
                    // is requested only from the content-selected callback, and its result comes
                    // back through mSocialGroupExitResultLiveData.
                    val builder = SpiderDialogAlertDialogBuilder()
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setTitle(getResString(R.string.social_cancel))
                        .setMessage(getResString(R.string.social_group_chat_member_exit_tips))
                        .setPositiveText(getResString(R.string.social_confirm))
                        .setNegativeText(getResString(R.string.social_cancel))
                        .setOnContentSelected {
                                // The exit request is sent only while a session exists.
                                if (SessionManager.getSessionHelper().hasSession()) {
                                    viewModel.exitGroupChat(groupId.toString())
                                }
                        }

                    builder.build().show(it.supportFragmentManager, nowString())
                }
            }
        }
    }

    /**
     * 初始化按钮视图
     * 设置各个设置按钮的标题、样式、图标等
     */
    private fun initButtons(rootView: View) {
        binding.socialGroupMemberView.setTxtColor(getColor(R.color.social_color_0b051a))

        // Each row is first configured by fromView with its layout type and then given a title, a
        // title color and an arrow icon. The two switch rows use the SWITCH type and get no arrow.
        SettingsButton.fromView(
            rootView,
            R.id.sbGroupNickname,
            SettingsBtnType.NORMAL_TEXT_NO_PADDING_HORIZONTAL
        )
        binding.sbGroupNickname.setButtonTitle(R.string.social_group_chat_name)
        binding.sbGroupNickname.setButtonTitleColor(getColor(R.color.social_color_0b051a))

        binding.sbGroupNickname.setIconText(
            R.string.social_icon_right_arrows,
            18,
            R.color.black_30
        )

        SettingsButton.fromView(
            rootView,
            R.id.sbGroupMember,
            SettingsBtnType.NORMAL_TEXT_NO_PADDING_HORIZONTAL
        )
        binding.sbGroupMember.setButtonTitle(R.string.social_group_chat_member)
        binding.sbGroupMember.setButtonTitleColor(getColor(R.color.social_color_0b051a))

        binding.sbGroupMember.setIconText(
            R.string.social_icon_right_arrows,
            18,
            R.color.black_30
        )

        SettingsButton.fromView(
            rootView,
            R.id.sbGroupAnnouncement,
            SettingsBtnType.NORMAL_TEXT_NO_PADDING_HORIZONTAL
        )

        SettingsButton.fromView(
            rootView,
            R.id.sbGroupAnnouncement,
            SettingsBtnType.NORMAL_TEXT_NO_PADDING_HORIZONTAL
        )
        binding.sbGroupAnnouncement.setButtonTitle(R.string.social_group_chat_announcement)
        binding.sbGroupAnnouncement.setButtonTitleColor(getColor(R.color.social_color_0b051a))

        binding.sbGroupAnnouncement.setIconText(
            R.string.social_icon_right_arrows,
            18,
            R.color.black_30
        )

        SettingsButton.fromView(
            rootView,
            R.id.sbGroupPinTop,
            SettingsBtnType.NORMAL_SWITCH_NO_PADDING_HORIZONTAL
        )
        binding.sbGroupPinTop.setButtonTitle(R.string.social_group_chat_pin_top)
        binding.sbGroupPinTop.setButtonTitleColor(getColor(R.color.social_color_0b051a))
        // Starts off so the row has a defined state, and refreshPinTopSwitch then replaces it from
        // the stored conversation. That lookup needs groupId, which onViewCreated sets before
        // calling initButtons.
        binding.sbGroupPinTop.setSwitchStyles(false)
        refreshPinTopSwitch()

        SettingsButton.fromView(
            rootView,
            R.id.sbMessageNotDisturb,
            SettingsBtnType.NORMAL_SWITCH_NO_PADDING_HORIZONTAL
        )
        binding.sbMessageNotDisturb.setButtonTitle(R.string.social_group_chat_message_not_disturb)
        binding.sbMessageNotDisturb.setButtonTitleColor(getColor(R.color.social_color_0b051a))
        // Same pattern: the switch stays off until refreshNotDisturbSwitch reports the real level.
        binding.sbMessageNotDisturb.setSwitchStyles(false)
        refreshNotDisturbSwitch()

        SettingsButton.fromView(
            rootView,
            R.id.sbGroupChatReport,
            SettingsBtnType.NORMAL_TEXT_NO_PADDING_HORIZONTAL
        )
        binding.sbGroupChatReport.setButtonTitle(R.string.social_group_chat_report)
        binding.sbGroupChatReport.setButtonTitleColor(getColor(R.color.social_color_0b051a))

        binding.sbGroupChatReport.setIconText(
            R.string.social_icon_right_arrows,
            18,
            R.color.black_30
        )
    }

    /** 打开二级页面（编辑群名称或公告） */
    private fun openSecondPage(localEditDataBean: SocialGroupLocalEditDataBean) {
        (activity as? SocialGroupChatInfoSettingActivity)?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                // Opens only on a SocialGroupChatInfoSettingActivity that is neither finishing nor
                // destroyed. With any other host, the tap is ignored.
                activity.intoSecondPage(localEditDataBean)
            }
        }
    }

    /**
     * 选择群头像
     * 打开图片选择，选择图片后调用 uploadSelectedImages 上传
     */
    private fun pickGroupAvatar() {
        // Passes functionConfig, which is built lazily on first access. Each picked list goes
        // straight to uploadSelectedImages.
        ImagePickerHelper.getInstance()
            .openCamera(context, functionConfig) { selectList: List<BaseMedia?> ->
                uploadSelectedImages(selectList)
            }
    }

    /** 上传选中的图片 */
    fun uploadSelectedImages(selectList: List<BaseMedia?>) {
        // Null entries, null paths and files that no longer exist are skipped. Each remaining file
        // sends its own edit request, so picking two images sends two avatar updates.
        for (stub in selectList) {
            stub?.let { media ->
                media.path?.let {
                    val uploadFile = File(it)
                    if (uploadFile.exists()) {
                        val iss = FileInputStream(uploadFile)
                        // The whole file is read into memory and Base64-encoded with DEFAULT
                        // flags, which adds line breaks every 76 characters. A 300 KB image
                        // becomes roughly 400 KB of text.
                        val bytes = iss.readBytes()
                        val pictrueBase64 =
                            Base64.encodeToString(bytes, Base64.DEFAULT)
                        iss.close()
                        // Type 3 is the avatar edit. Its result arrives through
                        // mSocialGroupInfoEditResultLiveData, and code 0 refetches basic info so
                        // the new avatar shows.
                        viewModel.editGroupChatInfo(
                            groupId.toString(),
                            pictrueBase64,
                            3
                        )
                    }
                }
            }
        }
    }

    /**
     * 显示更多菜单（群头像更多操作）
     * 显示查看图像和从相册选择图片选项，根据用户点击执行对应操作
     */
    private fun showMoreMenu() {
        // Menu order matters: position 0 previews the current avatar and position 1 picks a new
        // one, while any other position does nothing.
        val arrayStr =
            resources.getStringArray(R.array.user_profile_detail_more_options_portrait)

        activity?.let { activity ->
            activity.showListBottomSheetDialog(
                getResString(R.string.moment_comment_click_dialog_title),
                ArrayList(listOf(*arrayStr)),
                CommonItemDecoration(activity, true),
                true
            ) { _: String?, position: Int ->
                when (position) {
                    0 -> {
                        // The preview runs only when a non-empty avatar URL is known.
                        basicInfo?.groupAvatarUrl?.let { url ->
                            if (url.isNullOrEmpty().not()) {
                                FollowUtil.previewImage(activity, url)
                            }
                        }
                    }

                    1 -> {
                        // pickGroupAvatar is reached either through the callback given to the
                        // permission check or directly when the check returns true.
                        val permissionResult =
                            AlbumPermissionUtil.checkAlbumPermission(activity) {
                                pickGroupAvatar()
                            }
                        if (permissionResult) pickGroupAvatar()
                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * 头像点击事件处理
     * 如果是群主或管理员，显示更多菜单；否则直接预览头像
     */
    private fun onPortraitClick() {
        // Owners and admins (1 or 2) get the menu with preview and replace. Everyone else can only
        // preview, and nothing happens without an avatar URL.
        if (userIdentity == 1 || userIdentity == 2) {
            showMoreMenu()
        } else {
            activity?.let { activity ->
                basicInfo?.groupAvatarUrl?.let { url ->
                    if (url.isNullOrEmpty().not()) {
                        FollowUtil.previewImage(activity, url)
                    }
                }
            }
        }
    }

    /**
     * 用户可见性变化回调
     * 当 Fragment 首次可见时，上报"群设置页面浏览"埋点
     */
    override fun onUserVisibilityChanged(isVisibleToUser: Boolean) {
        super.onUserVisibilityChanged(isVisibleToUser)

        // hasTrackedScreen is never reset, so the screen event is reported at most once per
        // fragment instance, the first time it becomes visible.
        if (isVisibleToUser && hasTrackedScreen.not()) {
            hasTrackedScreen = true

            SocialChatGroupChatLanvoTixService.get().onGroupSettingAppViewScreen()
        }
    }

    /**
     * Fragment 创建
     * 注册 EventBus 监听
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The isRegistered check is needed because EventBus throws when the same subscriber
        // registers twice. Registering in onCreate keeps the subscription alive while the view is
        // recreated.
        if (EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 创建 Fragment 视图
     * 初始化 DataBinding 并返回根视图
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false, because the fragment framework adds the root to the container
        // itself. rootView keeps the same root so it can be passed to initButtons.
        binding =
            SocialDialogGroupChatInfoSettingBinding.inflate(LayoutInflater.from(context), container, false)
        rootView = binding.root

        return binding.root
    }

    /**
     * Fragment 销毁
     * 取消 EventBus 注册
     */
    override fun onDestroy() {
        super.onDestroy()

        // Paired with the registration in onCreate, so edit events no longer reach the fragment
        // once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 接收群聊信息编辑结果事件（EventBus 回调）
     * 根据编辑类型（1-群名称, 2-群公告, 3-群头像）更新相应的基础信息数据
     * 更新会话 Conversation 的相应字段
     * 刷新基础信息显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocialGroupInfoEditResultEvent(event: ImageLoadOptions) {
        // bizType follows the codes used when editing: 1 is the name, 2 the announcement and 3 the
        // avatar. If basicInfo is still null, the local fields are skipped, but the conversation
        // title or portrait is still updated.
        when (event.data.bizType) {
            1 -> {
                basicInfo?.groupName = event.data.content
                ConversationUpdater.updateTitle(groupId, event.data.content)
            }
            // The announcement is kept only in basicInfo; nothing is written to the stored
            // conversation.
            2 -> basicInfo?.groupAnnouncement = event.data.content
            3 -> {
                basicInfo?.groupAvatarUrl = event.data.content
                ConversationUpdater.updatePortrait(groupId, event.data.content)
            }
            else -> {

            }
        }

        // Runs for every event, including unknown bizType values, and redraws from whatever
        // basicInfo currently holds.
        refreshBasicInfo()
    }

    /**
     * 页面创建完成回调
     * 从 arguments 中获取参数（isHalf, groupId），初始化视图和监听器
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both arguments must be read before the calls below: applyLayoutMode needs isHalfScreen,
        // and the switch refreshes and data fetches use groupId. Missing arguments give
        // full-screen mode and a null groupId.
        isHalfScreen = arguments?.getBoolean("KEY_IS_HALF", false) ?: false
        groupId = arguments?.getString("KEY_GROUP_ID")

        applyLayoutMode()

        // rootView is set in onCreateView, so the buttons are set up whenever the view was
        // inflated there.
        rootView?.let {
            initButtons(it)
        }

        initListeners()
        // Called last, so the data fetches start only after the buttons and click listeners are
        // ready.
        observeLiveData()
    }
}
