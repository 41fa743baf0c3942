/*
 * Renders a chat card for a CP contest team-up invitation and lets the receiving user agree to it.
 * renderView stores the message, draws one of three layouts from the content bean's state and the
 * locally saved state, and re-subscribes to a LiveData held by a view model shared through the
 * hosting activity. A click shows a progress dialog and asks the view model to agree; the observer
 * matches the result to this message, saves local state 1 and redraws on success. The view is its
 * own LifecycleOwner, started on attach and stopped on detach, and exposure reports are
 * deduplicated by message id.
 */
package com.zentezo.heiye.social.chat.privacyChat.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import app.session.SessionUserChecker
import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialChatCPContestTeamUpMessageContent
import com.zentezo.heiye.social.chat.privacyChat.lanvoTix.SocialChatPrivacyChatLanvoTixService
import com.zentezo.heiye.social.chat.privacyChat.manager.SocialChatPrivacyChatLanvoTixCacheManager
import com.zentezo.heiye.social.chat.privacyChat.mvvm.viewModel.SocialChatPrivacyChatCPContestTeamUpViewModel
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.databinding.SocialChatPrivacyChatItemViewCpContestTeamUpMsgBinding
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

class SocialChatCPContestTeamUpMsgItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), LifecycleOwner {

    companion object {}

    /**
     * Inflating with attachToRoot true adds the layout as children of this ConstraintLayout; being
     * lazy, this happens on the first render.
     */
    private val mViewBinding: SocialChatPrivacyChatItemViewCpContestTeamUpMsgBinding by lazy {
        SocialChatPrivacyChatItemViewCpContestTeamUpMsgBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    /**
     * Starts in INITIALIZED and is moved only by the attach and detach callbacks below, so
     * observers added before the first attach stay inactive until then.
     */
    private val mLifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    /**
     * The cast throws unless the Context is a FragmentActivity; the view model is scoped to that
     * activity, so every card in it shares one instance and one LiveData, which is why the
     * observer filters by message id.
     */
    private val mViewModel by lazy {
        ViewModelProvider(context as FragmentActivity).get(
            SocialChatPrivacyChatCPContestTeamUpViewModel::class.java
        )
    }

    /**
     * Last message bound by renderView; the click handler reads it for click reporting.
     */
    private var message: Message? = null

    /**
     * Parsed from the string senderUserId; if parsing fails runCatching swallows the error and the
     * previous value (initially 0) is sent with the agree request.
     */
    private var senderId: Long = 0

    override val lifecycle: Lifecycle get() {
        return mLifecycleRegistry
    }


    /**
     * 显示加载弹窗
     */
    private fun showProgress() {
        (context as? BaseActivity)?.showProgressDialog("", true, null)
    }

    /**
     * On success the local state 1 is written into the message first, and the card is redrawn only
     * after that write succeeds, so the button turns into the agreed, disabled look; the progress
     * dialog is dismissed on every path.
     */
    private fun handleAgreeResult(success: Boolean, message: Message) {
        if (success) {
            (message.content as SocialChatCPContestTeamUpMessageContent).updateCPContestTeamUpMsgLocalState(
                message,
                1,
                object : RongIMClient.ResultCallback<Boolean>() {
                    override fun onSuccess(result: Boolean?) {
                        innerRenderView(message)
                        dismissProgress()
                    }

                    override fun onError(errorCode: RongIMClient.ErrorCode?) {
                        dismissProgress()
                    }
                }
            )
        } else {
            dismissProgress()
        }
    }

    private fun dismissProgress() {
        (context as? BaseActivity)?.dismissProgressDialog()
    }


    /**
     * 渲染
     */
    private fun innerRenderView(message: Message) {
        val content = message.content as SocialChatCPContestTeamUpMessageContent
        val cpContestTeamUpMsgBean = content.getCPContestTeamUpMsgBean()
        val isSender = SessionUserChecker.isCurrentUserId(message.senderUserId)
        // Read from message.extra; 1 means the user already agreed here, the same value
        // handleAgreeResult writes.
        val localState = content.getCPContestTeamUpMsgLocalState(message.extra)
        runCatching {
            senderId = message.senderUserId.toLong()
        }
        // With a null bean no view is changed, and the click handler below can only report the
        // click.
        if (cpContestTeamUpMsgBean != null) {
            // For example, state 1 seen by the receiver with local state 0 gives an enabled agree
            // button, state 2 gives the success label, and a value such as 3 falls to the unknown
            // text.
            when (cpContestTeamUpMsgBean.state) {
                //正常邀请
                1 -> {
                    renderTeamUpButton(cpContestTeamUpMsgBean.contestName, localState, isSender)
                }

                //组队成功
                2 -> {
                    renderSuccessState(cpContestTeamUpMsgBean.contestName, isSender)
                }
                //未知状态
                else -> {
                    renderUnknownState()
                }
            }
        }

        // Installed again on every render; the button is disabled in every layout except the
        // receiver's not-yet-agreed one, so normally only that case gets here. The message id
        // passed to agreeTeamUp is what the observer later compares with operateType.
        mViewBinding.tvTeamUpState.limitClick {
            cpContestTeamUpMsgBean?.let {
                showProgress()
                mViewModel.agreeTeamUp(
                    message.messageId,
                    senderId,
                    it.gameId,
                    it.courseId
                )
            }
            // Runs after the request is started and reports the button text as it reads at click
            // time.
            this.message?.reportAppClick()
        }
    }

    /**
     * 渲染组队按钮
     */
    private fun renderTeamUpButton(
        contestName: String?,
        localState: Int,
        isSender: Boolean
    ) {
        mViewBinding.tvInviteText.setGone()
        mViewBinding.tvContestName.setVisible()
        mViewBinding.tvTeamUpState.setVisible()
        mViewBinding.tvContestName.text = R.string.social_chat_privacy_chat_message_cp_contest_activity_title.string(contestName)
        // The sender cannot agree to their own invitation, so the button is a disabled waiting
        // label.
        if (isSender) {
            mViewBinding.tvTeamUpState.run {
                setTextColor(getColor(R.color.white_50))
                text =
                    getString(R.string.social_chat_privacy_chat_message_cp_contest_team_up_invite_waiting_agree)
                setBackgroundResource(R.drawable.social_chat_private_chat_btn_message_cp_contest_team_up_disable)
                isEnabled = false
            }
        } else {
            mViewBinding.tvTeamUpState.run {
                //本地已同意
                if (localState == 1) {
                    setTextColor(getColor(R.color.white_50))
                    text =
                        getString(R.string.social_chat_privacy_chat_message_cp_contest_team_up_invite_agree)
                    setBackgroundResource(R.drawable.social_chat_private_chat_btn_message_cp_contest_team_up_disable)
                    isEnabled = false
                } else {
                    // Not yet agreed locally: brighter text and the enabled background, the only
                    // layout in which the button can be clicked.
                    setTextColor(getColor(R.color.white_90))
                    text =
                        getString(R.string.social_chat_privacy_chat_message_cp_contest_team_up_invite_agree)
                    setBackgroundResource(R.drawable.social_chat_private_chat_btn_message_cp_contest_team_up_enable)
                    isEnabled = true
                }
            }
        }
    }

    /**
     * 渲染成功状态
     */
    private fun renderSuccessState(contestName: String?, isSender: Boolean) {
        mViewBinding.tvInviteText.setGone()
        mViewBinding.tvContestName.setVisible()
        mViewBinding.tvTeamUpState.setVisible()
        mViewBinding.tvContestName.text = R.string.social_chat_privacy_chat_message_cp_contest_activity_title.string(contestName)
        mViewBinding.tvTeamUpState.run {
            setTextColor(getColor(R.color.white_50))
            text = getString(R.string.social_chat_privacy_chat_message_cp_contest_team_up_success)
            setBackgroundResource(R.drawable.social_chat_private_chat_btn_message_cp_contest_team_up_disable)
            isEnabled = false
        }
    }

    /**
     * Hides the contest name and the button and shows only fallback text, so no agree request can
     * start from this layout.
     */
    private fun renderUnknownState() {
        mViewBinding.tvInviteText.run {
            setVisible()
            text =
                getString(R.string.social_chat_privacy_chat_message_cp_contest_unknown)
        }
        mViewBinding.tvContestName.setGone()
        mViewBinding.tvTeamUpState.setGone()
    }

    /**
     * Renders first, then removes this owner's earlier observers before observing again, so a
     * recycled card rebound to another message keeps one observer tied to the new message. A
     * result for another message only dismisses the activity's progress dialog. LiveData hands its
     * latest value to a newly active observer, so rebinding the message that last got a result
     * runs that result again.
     */
    fun renderView(message: Message) {
        this.message = message
        innerRenderView(message)
        mViewModel.getCpContestTeamUpLiveData().removeObservers(this)
        mViewModel.getCpContestTeamUpLiveData().observe(this) { data ->
            if (message.messageId == data?.operateType) {
                handleAgreeResult(data.operateFlag, message)
            } else {
                dismissProgress()
            }
        }

        //邀请卡片曝光
        message.reportElementExposure()
    }

    /**
     * STARTED makes LiveData treat this view's observer as active and deliver results to it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Moving to CREATED makes LiveData pause this view's observers, so a detached row stops
        // receiving results until it is attached again.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    /**
     * Sends nothing if the content is of another type or has no bean; the report carries the chat
     * target id, contest name, course id and current button text.
     */
    private fun Message.reportAppClick() {
        val content =
            this.content as? SocialChatCPContestTeamUpMessageContent
        content?.let { contentBody ->
            contentBody.getCPContestTeamUpMsgBean()?.let { cpContestTeamUpMsgBean ->
                //埋点上报
                SocialChatPrivacyChatLanvoTixService.get().reportCPContestTeamUpMessageAppClick(
                    targetId,
                    cpContestTeamUpMsgBean.contestName,
                    cpContestTeamUpMsgBean.courseId,
                    mViewBinding.tvTeamUpState.text.toString()
                )
            }
        }
    }

    private fun Message.reportElementExposure() {
        // The cache is shared, so only the first render of a message id reports exposure, and
        // rebinding while scrolling does not repeat it. The id is stored before the content check,
        // so a message with no bean is also marked as reported.
        if (SocialChatPrivacyChatLanvoTixCacheManager.get().cachedKeys.contains(this.messageId)) {
            return
        }
        SocialChatPrivacyChatLanvoTixCacheManager.get().cachedKeys.add(this.messageId)
        val content =
            this.content as? SocialChatCPContestTeamUpMessageContent
        content?.let { contentBody ->
            contentBody.getCPContestTeamUpMsgBean()?.let { cpContestTeamUpMsgBean ->
                //埋点上报
                SocialChatPrivacyChatLanvoTixService.get()
                    .reportCPContestTeamUpMessageElementExposure(
                        targetId,
                        cpContestTeamUpMsgBean.contestName,
                        cpContestTeamUpMsgBean.courseId,
                        mViewBinding.tvTeamUpState.text.toString()
                    )
            }
        }
    }
}
