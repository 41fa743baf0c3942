/*
 * Shows a full-screen dialog with no cancel path that presents another user's invite. It displays
 * their portrait, the current user's portrait, a match degree and two animations, and counts down
 * once per second on the main-thread handler until it closes itself. Invite info must be set
 * before the dialog is first shown, because onCreate reads it through refreshContent. The call and
 * reveal buttons ask the activity-scoped view model for that user's live status. The observer
 * registered in bindClickListeners then runs the returned action or opens a private chat, and
 * dismisses. dismiss stops the countdown and detaches that observer.
 */
package daldevo

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.social.conversation.main.lanvoTix.SocialConversationMainLanvoTixService
import com.zentezo.heiye.social.conversation.main.mvvm.viewModel.SocialChatPrivacyChatPlayerIMInviteViewModel
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource
import com.zentezo.hy.basic.temp.live.bean.LiveFollowUser
import com.zentezo.hy.basic.temp.social.bean.PlayerImInviteInfo
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.databinding.SocialChatPrivacyChatDialogPlayerDispatchBinding
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import navigation.SocialNavigator
import app.manager.ActivityStack
import app.storage2.UserStorage
import app.common.ResourceStrings
import app.analytics2.AnalyticsReporter
import effect2.EffectState
import org.json.JSONObject

/**
 * 引导进房弹窗，倒计时结束后自动关闭
 */
class PlayerImInviteDialog(activity: AppCompatActivity) :
    Dialog(activity, R.style.SocialTopDialogTheme) {
    /**
     * Assigned only in onCreate, so countDownTask and every click handler must not run before the
     * dialog is created.
     */
    private lateinit var binding: SocialChatPrivacyChatDialogPlayerDispatchBinding
    private var activity: AppCompatActivity? = activity
    private var inviteInfo: PlayerImInviteInfo? = null // 邀请信息
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Seconds left, copied from the invite in refreshContent and decremented by countDownTask; it
     * stays 0 when no invite info was set.
     */
    private var countDownSec = 0
    /**
     * Null until refreshContent resolves it from the activity's ViewModelProvider, so the click
     * handlers and observer registration depend on refreshContent running first.
     */
    private var viewModel:SocialChatPrivacyChatPlayerIMInviteViewModel? = null

    private val countDownTask = object : Runnable {
        override fun run() {
            MethodTracer.i(19763)
            // The label shows the value before the postfix decrement, so starting from 3 it shows
            // 3s, 2s, 1s and 0s; after 0s the value is -1 and the dialog dismisses in that same
            // tick.
            binding.tvCountDown.text = ResourceStrings.getString(
                R.string.social_chat_privacy_chat_player_im_invite_count_down,
                "${countDownSec--}s"
            )
            // A start value of 0 shows 0s once and dismisses immediately.
            if (countDownSec >= 0) {
                handler.postDelayed(this, 1000)
            } else {
                // 倒计时结束，关闭弹窗
                dismiss()
            }
            MethodTracer.o(19763)
        }
    }

    override fun dismiss() {
        MethodTracer.i(19772)
        // Removing the pending tick first keeps the countdown from calling dismiss again after the
        // dialog has closed.
        handler.removeCallbacks(countDownTask)
        // The window is only torn down while the host activity is set and alive; the observer
        // below is removed either way.
        if (activity?.isFinishing == false && activity?.isDestroyed == false) {
            super.dismiss()
        }
        viewModel?.mRequestLiveUserDoingResultLiveData?.removeObserver(liveUserObserver)
        MethodTracer.o(19772)
    }

    // 设置 僚机邀请信息
    fun setInviteInfo(inviteInfo: PlayerImInviteInfo) {
        MethodTracer.i(19766)
        // Only stores the value; the views are filled when onCreate calls refreshContent, so later
        // changes must go through updateInviteInfo.
        this.inviteInfo = inviteInfo
        MethodTracer.o(19766)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.i(19764)
        super.onCreate(savedInstanceState)
        binding = SocialChatPrivacyChatDialogPlayerDispatchBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
        setContentView(binding.root)
        // Top gravity with MATCH_PARENT width and height makes the dialog cover the whole window.
        window?.let {
            it.setGravity(Gravity.TOP)
            val lp = it.attributes
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
            lp?.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = lp
        }
        // refreshContent must come before bindClickListeners, since it assigns the view model that
        // bindClickListeners observes.
        refreshContent()
        bindClickListeners()
        // Back presses and outside touches are ignored, so the dialog closes only through its
        // buttons, the countdown or a status result.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // Posted rather than run directly, so the first label appears on the next main-loop pass
        // and later ticks follow one second apart.
        handler.post(countDownTask)
        MethodTracer.o(19764)
    }

    fun refreshContent() {
        MethodTracer.i(19767)
        if (activity != null) {
            // The view model is scoped to the activity, so repeated calls from updateInviteInfo
            // get the same instance.
            viewModel = ViewModelProvider(activity!!).get(SocialChatPrivacyChatPlayerIMInviteViewModel::class.java)
        }
        // Without invite info nothing is drawn and countDownSec keeps its previous value.
        inviteInfo?.let {
            countDownSec = it.countDownSec
            it.portraitUri?.let { portUri ->
                LZImageLoader.getInstance().displayImage(inviteInfo?.portraitUri.toString(), binding.ivPlayerHead)
            }
            // The current user's thumbnail loads only when a session uid above 0 has a stored user
            // whose thumb URL is non-empty.
            SessionManager.getSessionHelper()?.let { sessionHelper ->
                if (sessionHelper.getSessionUid() > 0) {
                    val user = UserStorage.getInstance().getUser(sessionHelper.getSessionUid())
                    user?.portrait?.let { userPort ->
                        if(!TextUtils.isEmpty(userPort.getThumbUrl())){
                            LZImageLoader.getInstance().displayImage(userPort.thumbUrl, binding.ivUserHead)
                        }
                    }
                }
            }
            // A null or blank match degree falls back to showing 90%.
            if (it.matchingDegree.isNullOrBlank()) {
                binding.tvMatch.text =
                    ResourceStrings.getString(R.string.social_chat_privacy_chat_player_im_invite_match_degree, "90%")
            } else {
                binding.tvMatch.text =
                    ResourceStrings.getString(R.string.social_chat_privacy_chat_player_im_invite_match_degree, "${it.matchingDegree}")
            }
            EffectState("key_svga_live_line").apply {
                isPending = true
                repeatCount = 1
                isEnabled = false
                isVisible = false
            }.let { binding.effectViewLine.playAnim(it) }
            // 声纹动效
            EffectState("key_svga_live_voiceprint").apply {
                this.isPending = true
                this.clearRepeatCount()
            }.let { binding.effectViewPlayerHeadBg.playAnim(it) }
            // Records a screen view for the invited user's id each time the content is refreshed.
            AnalyticsReporter.trackViewScreen("引导进房弹窗", toUserId = it.userId, encryptType = 1)
        }
        MethodTracer.o(19767)
    }

    fun bindClickListeners() {
        MethodTracer.i(19768)
        binding.tvCountDown.setOnClickListener { onIgnoreClick(it) } // 忽略按钮点击 --》关闭弹窗
        binding.clBottom.setOnClickListener { onCallClick(it) } // 立即拨打按钮 --》 进房 or 跳转单聊
        binding.ivUncoverSecrets.setOnClickListener { onRevealClick(it) } // 立即揭秘按钮 --》 进房 or 跳转单聊
        binding.ivPlayerHead.setOnClickListener { onAvatarClick(it) } // 头像点击 --》 跳转僚机个人中心
        binding.iconDelete.setOnClickListener { onCloseClick(it) } // 关闭按钮 --》 直接结束倒计时，关闭弹窗
        // 监听结果回调
        activity?.let {
            // Bound to the activity's lifecycle, so results arrive only while the activity is at
            // least started; dismiss removes it.
            viewModel?.mRequestLiveUserDoingResultLiveData?.observe(it, liveUserObserver)
        }
        MethodTracer.o(19768)
    }

    // 监听僚机状态查询的结果
    private val liveUserObserver = Observer<LiveFollowUser> {
        handleFollowUser(it)
    }

    private fun onIgnoreClick(v: View) {
        MethodTracer.i(19773)
        CobraClickReport.startTrace(v)
        // The dialog closes before the ignore report is sent.
        dismiss()
        inviteInfo?.let {
            SocialConversationMainLanvoTixService.get().reportPlayerIMInviteIgnoreAppClick(it.userId)
        }
        CobraClickReport.reportSafely(0)
        MethodTracer.o(19773)
    }

    private fun onCallClick(v: View) {
        MethodTracer.i(19774)
        CobraClickReport.startTrace(v)
        inviteInfo?.userId?.let {
            // The dialog stays open here; handleFollowUser closes it when the status result
            // arrives.
            viewModel?.getLiveUserDoingStatus(it.toLong())
        }
        CobraClickReport.reportSafely(0)
        MethodTracer.o(19774)
    }

    private fun onRevealClick(v: View) {
        MethodTracer.i(19775)
        CobraClickReport.startTrace(v)
        inviteInfo?.userId?.let { id ->
            viewModel?.getLiveUserDoingStatus(id.toLong())
            AnalyticsReporter.trackAppClick("立即揭秘", "引导进房弹窗", toUserId = id, encryptType = 1)
        }
        CobraClickReport.reportSafely(0)
        MethodTracer.o(19775)
    }

    private fun onAvatarClick(v: View) {
        MethodTracer.i(19776)
        CobraClickReport.startTrace(v)
        openUserProfile()
        // The profile is opened before the dialog closes.
        dismiss()
        inviteInfo?.let {
            SocialConversationMainLanvoTixService.get().reportPlayerIMInvitePlayerAvatarAppClick(it.userId)
        }
        CobraClickReport.reportSafely(0)
        MethodTracer.o(19776)
    }

    private fun onCloseClick(v: View) {
        MethodTracer.i(19777)
        CobraClickReport.startTrace(v)
        dismiss()
        handler.removeCallbacks(countDownTask)
        CobraClickReport.reportSafely(0)
        MethodTracer.o(19777)
    }

    private fun handleFollowUser(user: LiveFollowUser) {
        MethodTracer.i(19778)
        // Both status and action must be non-empty to follow the server action; otherwise the
        // private chat opens instead.
        if (user.status.isNotEmpty() && user.action.isNotEmpty()) {
            ModuleServiceUtil.LiveService.liveCommonModuleService.resetLiveHomeReport(
                "userCard",
                LiveHomeExposureSource.ComeServerSource.get(12, mapOf("tgtUid" to inviteInfo?.userId))
            )
            // 解析 action 并跳转
            Action.parseJson(JSONObject(user.action), "")?.let {
                ModuleServiceUtil.HostService.hostModule.action(it, activity, "")
            }
        } else {
            // 跳转单聊
            openPrivateChat()
        }
        // Every status result closes the dialog after navigating.
        dismiss()
        MethodTracer.o(19778)
    }

    override fun show() {
        MethodTracer.i(19771)
        super.show()
        MethodTracer.o(19771)
    }

    // 跳转到用户详情
    fun openUserProfile() {
        MethodTracer.i(19769)
        // Navigation is skipped when the activity stack has no current activity.
        if (ActivityStack.getInstance().currentActivity != null) {
            inviteInfo?.let {
                ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(it.userId.toLong(), "other")
            }
        }
        MethodTracer.o(19769)
    }

    // 跳转到私聊
    fun openPrivateChat() {
        MethodTracer.i(19770)
        // Same guard as openUserProfile, so no chat opens without a current activity.
        if (ActivityStack.getInstance().currentActivity != null) {
            inviteInfo?.let {
                SocialNavigator.openSocialDetailWithTitle(
                    context,
                    it.userId.toLong(),
                    "other"
                )
            }
        }
        MethodTracer.o(19770)
    }

    // 僚机 变更数据更新
    fun updateInviteInfo(inviteInfo: PlayerImInviteInfo) {
        MethodTracer.i(19765)
        // refreshContent resets countDownSec from the new invite. Removing before posting leaves a
        // single tick chain, so the countdown restarts from the new value.
        this.inviteInfo = inviteInfo
        refreshContent()
        handler.removeCallbacks(countDownTask)
        handler.post(countDownTask)
        MethodTracer.o(19765)
    }
}
