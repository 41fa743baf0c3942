/*
 * A horizontal strip of group-chat buttons that shows either an enter button, a renew-plus-enter
 * pair, or a paid join button, depending on the identity code passed to bindData. bindData stores
 * the identity, group info and source, then sets view visibility and texts. The click handlers
 * installed in init read those stored fields, so clicks before bindData do nothing while bizInfo
 * is null. Paid actions open a confirmation dialog on the current BaseActivity and pass the group
 * id to listeners set by the host. Calls on the LanvoTix service report clicks, dialog displays
 * and a one-time element exposure.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.widget

import app.manager.ActivityStack
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible

import com.zentezo.heiye.social.chat.groupChat.lanvoTix.SocialChatGroupChatLanvoTixService
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.utils.TimerUtil
import com.zentezo.spider.dialog.alertDialog.util.SpiderDialogAlertDialogBuilder
import com.zentezo.spider.dialog.common.util.gone
import com.zentezo.spider.dialog.common.util.nowString
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.databinding.SocialViewGroupChatJoinButtonBinding
import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialGroupChatBizInfo
import com.dorvinia.cylavik.socialbusiness.groupchat.ui.activity.SocialGroupChatActivity

class SocialGroupChatButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs) {

    /**
     * Stays null until bindData; every click handler and report reads the group id from here.
     */
    private var bizInfo: SocialGroupChatBizInfo? = null

    //1~3 可直接进入群聊，4 需付费入群
    private var userIdentity = 3

    /**
     * Compared against "room", "push" and "halfMessage" to decide whether the host dialog closes
     * on enter, and against "screenMessage" to hide the enter button.
     */
    private var source = "room"

    /**
     * Receives the group id as a string when the user confirms the renewal dialog.
     */
    private var groupChatRenewListener: ((groupId: String) -> Unit)? = null
    /**
     * Receives the group id as a string when the user confirms the pay-to-join dialog.
     */
    private var joinGroupChatListener: ((groupId: String) -> Unit)? = null
    private var closeDialogListener: (() -> Unit)? = null
    /**
     * Guards the exposure reports in bindData so they fire once per view, unless the host resets
     * this through setElementExposure.
     */
    private var elementExposed = false

    /**
     * Passing this as the parent attaches the inflated children directly under this layout.
     */
    private val binding: SocialViewGroupChatJoinButtonBinding =
        SocialViewGroupChatJoinButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = LinearLayoutCompat.HORIZONTAL
        initListener()
    }

    private fun initListener() {
        //续费
        binding.clGroupChatRenewal.limitClick {
            // The message is filled with coin and day counts; if payInfo is null, Kotlin turns
            // each null into the text "null".
            bizInfo?.let { info ->
                showAlertDialog(
                    context.string(
                        R.string.social_group_chat_renewal_alert_content,
                        info.payInfo?.cyclerCoin.toString(),
                        info.payInfo?.cyclerDay.toString()
                    ),
                    {
                        // The trailing 1 marks a renewal in the sure and cancel reports; the join
                        // flow sends 0.
                        groupChatRenewListener?.invoke(info.groupId.toString())
                        SocialChatGroupChatLanvoTixService.get().onGroupChargingDialogSureAppClick(
                            info.groupId.toString(),
                            1
                        )
                    },
                    {
                        SocialChatGroupChatLanvoTixService.get().onGroupChargingDialogCancelAppClick(
                            info.groupId.toString(),
                            1
                        )
                    }
                )
                // Reported after showAlertDialog returns, whether or not a BaseActivity was on top
                // to host the dialog.
                reportChargingSureDialogViewScreen(1)
                SocialChatGroupChatLanvoTixService.get()
                    .onGroupChatRenewAppClick(info.groupId.toString())
            }
        }
        //主button
        binding.clGroupChatJoin.limitClick {
            bizInfo?.let { info ->
                when (userIdentity) {
                    1, 2, 3 -> {
                        // Example: source "push" gives true, so the host dialog is closed after
                        // the chat screen starts; "screenMessage" gives false.
                        val fromRoom = source == "room"
                                || source == "push"
                                || source == "halfMessage"
                        // The group id is passed as is here, while the other calls send its string
                        // form.
                        SocialGroupChatActivity.start(context, info.groupId, fromRoom, source)
                        if (fromRoom) {
                            closeDialogListener?.invoke()
                        }
                        SocialChatGroupChatLanvoTixService.get()
                            .onGroupChatEnterAppClick(info.groupId.toString())
                    }
                    4 -> {
                        // Identity 4 must pay, so entry waits for the user to confirm the price in
                        // the dialog.
                        showAlertDialog(
                            context.string(
                                R.string.social_group_chat_join_alert_content,
                                info.payInfo?.cyclerCoin.toString(),
                                info.payInfo?.cyclerDay.toString()
                            ),
                            {
                                joinGroupChatListener?.invoke(info.groupId.toString())
                                SocialChatGroupChatLanvoTixService.get()
                                    .onGroupChargingDialogSureAppClick(
                                        info.groupId.toString(),
                                        0
                                    )
                            },
                            {
                                SocialChatGroupChatLanvoTixService.get()
                                    .onGroupChargingDialogCancelAppClick(
                                        info.groupId.toString(),
                                        0
                                    )
                            }
                        )
                        reportChargingSureDialogViewScreen(0)
                        SocialChatGroupChatLanvoTixService.get()
                            .onGroupChatJoinAppClick(info.groupId.toString())
                    }
                    else -> {
                        // Identities outside 1 to 4 open nothing and only show a toast.
                        toastShort(R.string.action_not_avalid)
                    }
                }
            }
        }
    }

    /**
     * type follows the same codes as the sure and cancel reports, 1 for renewal and 0 for join; a
     * null group id is sent as "null".
     */
    private fun reportChargingSureDialogViewScreen(type: Int) {
        SocialChatGroupChatLanvoTixService.get()
            .onGroupChargingSureDialogViewScreen(bizInfo?.groupId.toString(), type)
    }

    fun bindData(
        userIdentity: Int,
        groupBizInfo: SocialGroupChatBizInfo,
        source: String
    ) {
        // Stored before the views change so the click handlers act on the latest binding.
        this.source = source
        this.userIdentity = userIdentity
        this.bizInfo = groupBizInfo
        when (userIdentity) {
            // Identity 1 gets only the enter button, with no renewal section or divider.
            1 -> {
                binding.clGroupChatRenewal.gone()
                binding.viewLine.gone()
                binding.clGroupChatJoin.setVisible()
                binding.llGroupChatJoinDesc.setGone()
                binding.tvGroupChatJoin.text = getString(R.string.social_group_chat)
                binding.tvGroupChatValueDesc.text = getString(R.string.social_group_chat_renewal)
            }
            // Identities 2 and 3 show renewal, divider and enter together.
            2, 3 -> {
                binding.clGroupChatRenewal.setVisible()
                binding.viewLine.setVisible()
                binding.clGroupChatJoin.setVisible()
                binding.llGroupChatJoinDesc.setGone()
                binding.tvGroupChatJoin.text = getString(R.string.social_group_chat)
                binding.tvGroupChatValueDesc.text = getString(R.string.social_group_chat_renewal)
                // With no payInfo the expiry text is left as it was, which may be text from an
                // earlier binding.
                groupBizInfo.payInfo?.apply {
                    //展示续费过期时间
                    binding.tvGroupChatExpiredTime.text =
                        context.string(R.string.social_group_chat_expire, TimerUtil.formatDateTime(expireTime))
                }
            }
            // Identity 4 shows only the join button, with its price line underneath.
            4 -> {
                binding.clGroupChatRenewal.setGone()
                binding.viewLine.setGone()
                binding.clGroupChatJoin.setVisible()
                binding.llGroupChatJoinDesc.setVisible()
                binding.tvGroupChatJoin.text = getString(R.string.social_group_chat_join)
                //展示入群价格
                groupBizInfo.payInfo?.let { payInfo ->
                    binding.tvGroupChatValueDesc.text = context.string(
                        R.string.social_group_chat_value,
                        payInfo.cyclerCoin.toString(),
                        payInfo.cyclerDay.toString()
                    )
                }
            }
            else -> {
                // Visibility and texts stay as the previous binding left them.
                toastShort(R.string.action_not_avalid)
            }
        }
        // Applied after the identity branch so it overrides it; for identities 2 and 3 only the
        // renewal button remains.
        if (source == "screenMessage") {
            binding.clGroupChatJoin.setGone()
            binding.viewLine.setGone()
        }
        if (elementExposed) return
        elementExposed = true

        // Any identity up to 3, including zero or negatives, counts as enter; 4 and above count as
        // join. Example: identity 1 with source "screenMessage" hides both buttons, so no exposure
        // is reported at all.
        if (userIdentity <= 3) {
            //展示的是进入群聊按钮
            if (binding.clGroupChatJoin.isVisible) {
                SocialChatGroupChatLanvoTixService.get()
                    .onGroupChatEnterElementExposure(bizInfo?.groupId.toString())
            }
        } else {
            //展示的是入群价格按钮
            if (binding.clGroupChatJoin.isVisible) {
                SocialChatGroupChatLanvoTixService.get()
                    .onGroupChatJoinElementExposure(bizInfo?.groupId.toString())
            }
        }
        // Checked separately, so identities 2 and 3 can report both an enter and a renew exposure.
        if (binding.clGroupChatRenewal.isVisible) {
            SocialChatGroupChatLanvoTixService.get()
                .onGroupChatRenewElementExposure(bizInfo?.groupId.toString())
        }
    }

    /**
     * No dialog appears when the current activity is not a BaseActivity.
     */
    private fun showAlertDialog(
        content: String,
        callBack: (() -> Unit)?,
        cancel: (() -> Unit)?
    ) {
        (ActivityStack.getInstance().currentActivity as? BaseActivity)?.let {
            SpiderDialogAlertDialogBuilder().apply {
                // Neither the back key nor a touch outside dismisses the dialog, so it stays up
                // until the user presses one of its two buttons.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setTitle(getString(R.string.social_alert_title))
                setMessage(content)
                setPositiveText(getString(R.string.social_confirm))
                setNegativeText(getString(R.string.social_cancel))
                setOnContentSelected {
                    callBack?.invoke()
                }
                setOnPositiveClick {
                    cancel?.invoke()
                }
            }.build().show(it.supportFragmentManager, nowString())
        }
    }

    /**
     * Lets the host mark exposure as already reported for a rebound view, or pass false to allow
     * reporting again.
     */
    fun setElementExposure(alreadyElementExposure: Boolean) {
        elementExposed = alreadyElementExposure
    }

    /**
     * Invoked only after the enter button starts the chat screen from the room, push or
     * halfMessage sources.
     */
    fun setOnCloseDialogListener(listener: (() -> Unit)?) {
        closeDialogListener = listener
    }

    /**
     * Runs when the renewal dialog is confirmed, before the confirm report is sent.
     */
    fun setOnGroupChatRenewListener(listener: ((String) -> Unit)?) {
        groupChatRenewListener = listener
    }

    /**
     * Runs when the join dialog is confirmed, before the confirm report is sent.
     */
    fun setOnJoinGroupChatListener(listener: ((String) -> Unit)?) {
        joinGroupChatListener = listener
    }
}
