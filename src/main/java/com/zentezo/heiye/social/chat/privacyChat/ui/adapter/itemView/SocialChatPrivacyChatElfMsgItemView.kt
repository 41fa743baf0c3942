/*
 * Renders an elf message in private chat. bindMessage reads the elf bean from the message content
 * and plays the skin's static resource as a looping effect. It then picks one of two layouts: the
 * obtained-elf layout, with a sub-message and a button that shows a gift hint, or the upgrade
 * layout, with the rank title and a button that opens the growth certificate. Both branches set
 * the same constraint fields, so each bind overwrites what an earlier bind left.
 */
package com.zentezo.heiye.social.chat.privacyChat.ui.adapter.itemView

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.social.chat.privacyChat.bean.SocialChatPrivacyChatElfMsgBean
import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialChatPrivacyChatElfMessageContent
import com.zentezo.heiye.social.chat.privacyChat.ui.activity.SocialChatPrivacyChatElfGrowthCertificateActivity
import com.zentezo.heiye.social.chat.privacyChat.useCase.SocialChatPrivacyChatElfGrowthCertificateUseCase
import com.zentezo.hy.basic.ext.fromHtml
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.databinding.SocialChatPrivacyChatItemViewElfMsgBinding
import io.rong.imlib.model.Message
import app.common.ResourceStrings
import effect2.EffectState

class SocialChatPrivacyChatElfMsgItemView(context: Context) : ConstraintLayout(context) {

    /**
     * Inflated and attached to this layout on first access.
     */
    private val mViewBinding: SocialChatPrivacyChatItemViewElfMsgBinding by lazy {
        SocialChatPrivacyChatItemViewElfMsgBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Created on first certificate open; turns elf info into the certificate screen's UI state.
     */
    private val mSocialChatPrivacyChatElfGrowthCertificateUseCase by lazy { SocialChatPrivacyChatElfGrowthCertificateUseCase() }

    /**
     * 绑定消息 UI
     */
    fun bindMessage(message: Message) {
        // The cast throws if the content is of another type, so only elf messages may be bound
        // here.
        val content = message.content as SocialChatPrivacyChatElfMessageContent
        val elfMsgBean = content.getElfMsgBean()

        // With no bean or no elfInfo, the whole bind is skipped and the view keeps its earlier
        // text and listeners.
        elfMsgBean?.elfInfo?.let { elfInfo ->
            elfInfo.currentSkinInfo?.let { skinInfo ->
                val effectUrlStr = skinInfo.staticResourceUrl

                // A null or blank URL skips playAnim entirely.
                if (!effectUrlStr.isNullOrBlank()) {
                    val effectState = EffectState(effectUrlStr)
                    // Repeat count is cleared and looping is enabled before playAnim, so the
                    // effect keeps cycling.
                    effectState.clearRepeatCount()
                    effectState.setLooping(true)
                    mViewBinding.hyEffectViewElf.playAnim(effectState)
                }
            }

            // Obtain state is tested first, so if both checks were true the obtain layout would
            // win.
            if (elfMsgBean.isObtainElfState()) {
                // The title moves 48dp down and drops its bottom constraint (-1 is UNSET), making
                // room for the sub-message.
                val titleParams = (mViewBinding.tvElfMessage.layoutParams as LayoutParams).apply {
                    topMargin = 48.getDp()
                    bottomToBottom = -1
                }

                mViewBinding.tvElfMessage.layoutParams = titleParams

                // The button is chained under the sub-message instead of the parent bottom; the
                // upgrade branch reverses both values.
                val operationBtnParams = (mViewBinding.llElfOperation.layoutParams as LayoutParams).apply {
                    topToBottom = R.id.tvElfSubMessage
                    bottomToBottom = -1
                }

                mViewBinding.llElfOperation.layoutParams = operationBtnParams

                mViewBinding.tvElfMessage.text = getString(R.string.social_chat_privacy_chat_elf_msg_content)

                mViewBinding.tvElfSubMessage.setVisible()
                mViewBinding.tvElfSubMessage.text = getString(R.string.social_chat_privacy_chat_elf_msg_sub_content).fromHtml()

                mViewBinding.tvElfOperation.text = getString(R.string.social_chat_privacy_chat_elf_msg_operation_button_goto_guard)

                mViewBinding.llElfOperation
                    .setOnClickListener {
                        // In this state the button only shows a hint toast and opens no screen.
                        showEachSendGiftToast()
                    }
            } else if (elfMsgBean.isElfUpgradeState()) {
                // Top margin 0 and a bottom constraint to the parent (id 0) undo the obtain
                // layout's offsets.
                val titleParams = (mViewBinding.tvElfMessage.layoutParams as LayoutParams).apply {
                    topMargin = 0
                    bottomToBottom = 0
                }

                mViewBinding.tvElfMessage.layoutParams = titleParams

                val operationBtnParams = (mViewBinding.llElfOperation.layoutParams as LayoutParams).apply {
                    topToBottom = -1
                    bottomToBottom = 0
                }

                mViewBinding.llElfOperation.layoutParams = operationBtnParams

                // The rank title fills the string's format argument, and the result is parsed as
                // HTML.
                mViewBinding.tvElfMessage.text = ResourceStrings.getString(R.string.social_chat_privacy_chat_elf_msg_content_4_upgrade, elfInfo.rankInfo?.title).fromHtml()
                // Hidden here; the obtain branch makes it visible again.
                mViewBinding.tvElfSubMessage.setGone()

                mViewBinding.tvElfOperation.text = getString(R.string.social_chat_privacy_chat_elf_msg_operation_button_view_certificate)

                mViewBinding.llElfOperation
                    .setOnClickListener {
                        // Uses the bean captured at bind time, so the certificate shows this
                        // message's elf data.
                        openGrowthCertificate(elfMsgBean)
                    }
            }
        }
    }

    /**
     * 显示送礼提示 Toast
     */
    fun showEachSendGiftToast() {
        // Uses a fixed string resource and no message data.
        toastShort(R.string.social_chat_privacy_chat_elf_each_send_gift)
    }

    /**
     * 查看精灵成长证书
     */
    fun openGrowthCertificate(elfMsgBean: SocialChatPrivacyChatElfMsgBean?) {
        // A null bean or elfInfo does nothing; otherwise the built UI state is passed to the
        // activity with this view's context.
        elfMsgBean?.elfInfo?.let { elfInfo ->
            val elfCertificateUiState = mSocialChatPrivacyChatElfGrowthCertificateUseCase.buildUiState(elfInfo)
            SocialChatPrivacyChatElfGrowthCertificateActivity.startActivity(context, elfCertificateUiState)
        }
    }

    companion object
}
