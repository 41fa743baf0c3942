/*
 * Renders a call-message bubble. bindCallMessage ignores any other content type, fills the text
 * from the content's JSON, and shows the right icon for the current user's own calls and the left
 * icon otherwise. The binding is inflated and attached during construction, so the views exist
 * before any bind.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.SocialAccompanyCallMsgBean
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.SocialAccompanyCallMessageContent
import com.dorvinia.cylavik.socialbusiness.databinding.SocialViewAcompanyCallMessageBinding
import io.rong.imlib.model.Message

class SocialAccompanyCallMessageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = SocialViewAcompanyCallMessageBinding.inflate(
        LayoutInflater.from(context), this, true
    )

  public fun bindCallMessage(message: Message, callTextColor: Int) {
        val content = message.content
        if (content !is SocialAccompanyCallMessageContent) return
        binding.content.text = SocialAccompanyCallMsgBean.getCallText(content.jsonContent)
        // The session uid is compared with the content's user id. Both branches apply the same
        // text color and differ only in which icon is visible. Both icons are set on every bind,
        // so a reused view never keeps the previous icon.
        val isMySend = SessionManager.getSessionHelper().getUid() == content.userInfo.userId.toLong()
        if (isMySend) {
            binding.leftIcon.setGone()
            binding.rightIcon.setVisible()
            binding.content.setTextColor(callTextColor)
        } else {
            binding.leftIcon.setVisible()
            binding.rightIcon.setGone()
            binding.content.setTextColor(callTextColor)
        }
    }
}
