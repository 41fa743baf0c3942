/*
 * Renders a voice-call state message in a chat list as a line of text plus an icon, colored by
 * message direction. The layout is inflated once during construction. bindMessage is then called
 * per message: it casts the content to VoiceCallStateMsg and looks up the state text through
 * VoiceCallStateMsgBean. Received messages use leftFontColor and sent ones use rightFontColor. An
 * empty or unparseable color falls back to black and black_30 for received messages and to white
 * for sent ones.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.common.ResourceStrings
import common.StringUtils
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.VoiceCallStateMsgBean
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.VoiceCallStateMsg
import com.dorvinia.cylavik.socialbusiness.chat_business.widget.MessageListItem
import com.dorvinia.cylavik.socialbusiness.databinding.SocialViewChatVoiceCallStateMsgBinding
import io.rong.imlib.model.Message

/**
 * 聊天 语音通话状态消息
 */
class ChatVoiceCallStateMsgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init through initView, before bindMessage can be called.
     */
    private lateinit var mBinding: SocialViewChatVoiceCallStateMsgBinding

    init {
        initView()
    }

    /**
     * 初始化语音消息视图
     */
    fun initView(){
        // Adds the layout's views under this LinearLayout and centers them.
        mBinding = SocialViewChatVoiceCallStateMsgBinding.inflate(LayoutInflater.from(context),this)
        gravity = Gravity.CENTER
    }

    /**
     * 绑定语音消息
     */
    fun bindMessage(message: Message, properties: MessageListItem.ItemProperties) {
        // The content must be a VoiceCallStateMsg; any other type makes the cast throw.
        val callMsg = message.content as VoiceCallStateMsg
        val state = callMsg.content
        val text = VoiceCallStateMsgBean.getCallStateText(state)
        mBinding.stateText.text = text
        if(message.messageDirection == Message.MessageDirection.RECEIVE){
            // 接收消息
            if (!StringUtils.isEmpty(properties.leftFontColor)) {
                try {
                    // The stored value has no leading '#'. For example, "FF0000" becomes
                    // "#FF0000", which is red. A value such as "xyz" makes parseColor throw, and
                    // the catch applies the default colors.
                    val color = Color.parseColor("#${properties.leftFontColor}")
                    mBinding.stateText.setTextColor(color)
                    mBinding.stateIcon.setTextColor(color)
                } catch (e: Exception) {
                    mBinding.stateText.setTextColor(ResourceStrings.getColor(R.color.black))
                    mBinding.stateIcon.setTextColor(ResourceStrings.getColor(R.color.black_30))
                }
                // Returning here keeps the defaults below from overwriting the custom color.
                return
            }
            // When no color is configured, the same defaults as a parse failure are applied.
            mBinding.stateText.setTextColor(ResourceStrings.getColor(R.color.black))
            mBinding.stateIcon.setTextColor(ResourceStrings.getColor(R.color.black_30))
        }else{
            // 发送消息
            if (!StringUtils.isEmpty(properties.rightFontColor)) {
                try {
                    val color = Color.parseColor("#${properties.rightFontColor}")
                    mBinding.stateText.setTextColor(color)
                    mBinding.stateIcon.setTextColor(color)
                } catch (e: Exception) {
                    mBinding.stateText.setTextColor(ResourceStrings.getColor(R.color.white))
                    mBinding.stateIcon.setTextColor(ResourceStrings.getColor(R.color.white))
                }
                return
            }
            mBinding.stateText.setTextColor(ResourceStrings.getColor(R.color.white))
            mBinding.stateIcon.setTextColor(ResourceStrings.getColor(R.color.white))
        }
    }
}
