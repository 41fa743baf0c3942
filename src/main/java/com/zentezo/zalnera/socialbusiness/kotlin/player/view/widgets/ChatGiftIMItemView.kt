/*
 * Renders a gift chat message as a bubble. It parses the IMGiftMsg JSON, then picks the sender or
 * receiver caption and corner shape by comparing the logged-in uid with the message sender.
 * Finally it fills in the gift name, amount and image.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.IMGiftMsg
import com.dorvinia.cylavik.socialbusiness.databinding.SocialViewChatGiftImItemBinding
import common.StringUtils
import io.rong.imlib.model.Message
import org.json.JSONException
import org.json.JSONObject
import shape.ShapeUtils

class ChatGiftIMItemView(context: Context?) : RelativeLayout(context) {

    private var binding: SocialViewChatGiftImItemBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = SocialViewChatGiftImItemBinding.inflate(inflater, this, true)
    }

    /**
     *  消息内容字段：
     *  {
     *      "sendText"
     *      "receiveText"
     *      "gift":{
     *          "image"
     *          "giftAmount"
     *          "giftName"
     *      }
     *  }
     */
    fun bindGiftMessage(message: Message) {
        // Non-gift or empty content leaves the view untouched.
        if (message.content != null && message.content is IMGiftMsg) {
            val msg = message.content as IMGiftMsg
            if (!StringUtils.isEmpty(msg.content)) {
                try {
                    val giftJsonObject = JSONObject(msg.content)
                    //自己发送 别人接收
                    if (SessionManager.getInstance().uid.toString() == message.senderUserId) {

                        // Own messages use sendText and a bubble whose top-right corner is 4f with
                        // the rest 12f; the else branch mirrors this with receiveText and a 4f
                        // top-left corner.
                        binding.descText.text = giftJsonObject.optString("sendText", "")
                        //设置背景圆角
                        ShapeUtils.getShape(0)
                            .topLeftRadius(12f)
                            .bottomLeftRadius(12f)
                            .bottomRightRadius(12f)
                            .topRightRadius(4f)
                            .solidColor(R.color.white)
                            .into(this)
                    } else {
                        binding.descText.text = giftJsonObject.optString("receiveText", "")
                        //设置背景圆角
                        ShapeUtils.getShape(0)
                            .topLeftRadius(4f)
                            .bottomLeftRadius(12f)
                            .bottomRightRadius(12f)
                            .topRightRadius(12f)
                            .solidColor(R.color.white)
                            .into(this)

                    }
                    // Name and image default to empty and amount to "1", so a gift without
                    // giftAmount shows "x 1".
                    val giftObject = giftJsonObject.optJSONObject("gift")
                    binding?.let {
                        binding.nameText?.setText(giftObject.optString("giftName", ""))
                        binding.countText.setText("x " + giftObject.optString("giftAmount", "1"))
                        LZImageLoader.getInstance().displayImage(
                            giftObject.optString("image"),
                            binding.icon
                        )
                    }


                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

}
