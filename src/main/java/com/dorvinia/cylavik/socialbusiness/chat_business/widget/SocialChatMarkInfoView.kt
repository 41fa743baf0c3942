/*
 * A ConstraintLayout that shows a chat mark-info button in one of three looks, picked from the
 * widget bean's hold value and icon URL: a static "no mark" icon, a static "have mark" icon, or an
 * animated effect loaded from the URL. renderMarkInfoData stores the target user, reports
 * exposure, sets the look and attaches the button's click handler. The background image forwards
 * its taps to that button. A click sends an event, reports tracking, then parses the optional
 * action JSON and runs it through the action service, logging if that fails.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.onClick
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.utils.DensityUtil
import com.zentezo.hy.common.effect.bean.EffectPagConfig
import com.zentezo.hy.common.effect.bean.EffectSizeConfig
import com.zentezo.hy.common.effect.ui.widget.HyEffectView
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.SocialImWidgetBean
import com.dorvinia.cylavik.socialbusiness.chat_business.event.util.sendEventUserMarkInfoButtonClick
import com.dorvinia.cylavik.socialbusiness.chat_business.report.track.SocialChatTracker

import org.json.JSONObject

/**
 * Social 聊天标记信息视图
 */
class SocialChatMarkInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    companion object {
        private const val TAG = "SocialChatMarkInfoView"
        /**
         * Computed once when the class loads: 70 dp converted to pixels, used as both width and
         * height of the effect.
         */
        private val effectSize = DensityUtil.dpToPx(70)
    }

    /**
     * Set by each render and read by the click handler when a click happens; it is 0 until the
     * first render.
     */
    private var mToUserId = 0L

    init {
        inflate(context, R.layout.social_view_chat_mark_info, this)
        initListener()
    }

    private fun initListener() {
        // Before renderMarkInfoData runs, the button has no handler from this class, so background
        // taps do nothing here.
        findViewById<ImageView>(R.id.ivBgMarkInfo)!!.setOnClickListener {
            findViewById<ImageView>(R.id.ivMarkInfoButton)!!.performClick()
        }
    }

    fun renderMarkInfoData(toUserId: Long, markInfo: SocialImWidgetBean) {
        this.mToUserId = toUserId
        SocialChatTracker.reportMarkInfoExposure(toUserId.toString(), markInfo.hold)
        // Hold 0 always shows the static "no mark" icon and hides the effect view.
        if (markInfo.hold == 0) {
            findViewById<ImageView>(R.id.ivNoMarkInfo)!!.visible(true)
            findViewById<HyEffectView>(R.id.hyEffectViewBond)!!.visible(false)
            findViewById<ImageView>(R.id.ivMarkInfoButton)!!.setImageResource(R.drawable.social_icon_no_mark_info)
        } else if (markInfo.hold == 1 && markInfo.iconUrl.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.ivNoMarkInfo)!!.visible(true)
            findViewById<HyEffectView>(R.id.hyEffectViewBond)!!.visible(false)
            findViewById<ImageView>(R.id.ivMarkInfoButton)!!.setImageResource(R.drawable.social_icon_have_mark_info)
        } else {
            findViewById<ImageView>(R.id.ivNoMarkInfo)!!.visible(false)
            val effectPag = EffectPagConfig(markInfo.iconUrl)
            effectPag.setLoop(0)
            effectPag.setSmallPagAnim(true)
            val sizeConfig = EffectSizeConfig()
            sizeConfig.setWidth(effectSize)
            sizeConfig.setHeight(effectSize)
            effectPag.setSizeConfig(sizeConfig)
            findViewById<HyEffectView>(R.id.hyEffectViewBond)!!.visible(true)
            findViewById<HyEffectView>(R.id.hyEffectViewBond).setEffect(effectPag)
            findViewById<ImageView>(R.id.ivMarkInfoButton)!!.setImageResource(R.drawable.social_icon_have_mark_info)
        }
        // Each render replaces the handler, which captures this call's markInfo.
        findViewById<ImageView>(R.id.ivMarkInfoButton)!!.onClick {
            sendEventUserMarkInfoButtonClick(mToUserId)
            SocialChatTracker.reportMarkInfoClick(mToUserId.toString(), markInfo.hold)
            if (markInfo.action != null) {
                try {
                    // A parse error or a failing action goes to the catch, which logs the raw
                    // action string.
                    val action = Action.parseJson(JSONObject(markInfo.action), "")
                    ModuleServiceUtil.actionService.action(action, context)
                } catch (e: Exception) {
                    Logz.tag(TAG).e("SocialChatMarkInfoView MarkInfo action is ${markInfo.action}")
                }
            }
        }
    }
}
