package com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.AccompanyOrderMessage
import com.dorvinia.cylavik.socialbusiness.databinding.SocialViewAccompanyOrderMessageBinding
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.router.ModuleServiceUtil.HostService
import io.rong.imlib.model.Message
import org.json.JSONObject

/**
 * 陪玩订单消息的显示item：标题、订单号、技能、服务时间与生成时间，有跳转操作时显示确认按钮
 */
class AccompanyOrderInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = SocialViewAccompanyOrderMessageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A message that is not an AccompanyOrderMessage leaves the view as it is. The time row shows
     * only when the order has a service time, and the confirm button only when it has an action.
     */
    fun bindMessage(message: Message) {
        val order = (message.content as? AccompanyOrderMessage)?.orderInfo ?: return
        binding.titleText.text = order.title
        binding.codeText.text = order.number
        binding.orderSkillText.text = order.skills
        binding.orderTimeText.text = order.time
        binding.llTime.visibility = if (order.time.isEmpty()) View.GONE else View.VISIBLE
        binding.createTimeText.text = order.createTime
        val actionJson = order.action
        binding.confirmText.visibility = if (actionJson.isEmpty()) View.GONE else View.VISIBLE
        binding.confirmText.setOnClickListener {
            // A malformed action is logged and the click does nothing.
            try {
                HostService.actionService.action(Action.parseJson(JSONObject(actionJson), ""), context)
            } catch (e: Exception) {
                Logz.e(e)
            }
        }
    }
}
