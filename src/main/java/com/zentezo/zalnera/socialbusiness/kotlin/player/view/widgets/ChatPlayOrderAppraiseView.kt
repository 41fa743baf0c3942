/*
 * Shows a chat card for rating a play order. bindMessage reads a PlayOrderAppraiseMsg from the
 * message and either fills the rating form or shows the rating already given. A rating tap parses
 * the message's action JSON, adds the chosen satisfy and anonymous values to its url and passes
 * the action to the host action service.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setPaddingBottom
import com.zentezo.hy.basic.ext.setPaddingTop
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.utils.ObjectUtils
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.message.models.bean.PlayOrderAppraiseMsg
import com.dorvinia.cylavik.socialbusiness.databinding.SocialViewChatPlayerOrderAppraiseItemBinding
import io.rong.imlib.model.Message
import org.json.JSONObject

class ChatPlayOrderAppraiseView(context: Context) : FrameLayout(context) {

    private lateinit var binding: SocialViewChatPlayerOrderAppraiseItemBinding

    /**
     * Set only when bindMessage gets a PlayOrderAppraiseMsg; any other content leaves the previous
     * message here.
     */
    var lastMessage: Message? = null

    init {
        binding = SocialViewChatPlayerOrderAppraiseItemBinding.inflate(LayoutInflater.from(context), this, true)
        applyVerticalPadding()

    }

    private fun applyVerticalPadding() {
        setPaddingTop(12.dp)
        setPaddingBottom(12.dp)
    }


    /**
     * Only the value 1 counts as satisfied or anonymous, so 0, 2 or -1 all give the unhappy look
     * with anonymousAfter treated as off.
     */
    private fun showAppraisedState(satisfied: Int, anonymous: Int){
        val satisfaction = (satisfied == 1)
        val topDiv = (anonymous == 1)
        binding.apply {
            dissatisfiedBtn.setGone()
            satisfiedBtn.setGone()
            anonymousBefore.setGone()
            icon.setVisible()
            evalText.setVisible()
            anonymousAfter.quickVisible(topDiv)
            appraiseTitle.text = R.string.social_str_had_eva.getString()
            appraiseContent.text =if (satisfaction) { R.string.social_str_eva_good_tip.getString()}else { R.string.social_str_eva_bad_tip.getString()}

            icon.setImageResource(if (satisfaction){R.drawable.social_eval_happy_big_icon}else {R.drawable.social_eval_unhappy_big_icon})
            evalText.text = if (satisfaction){R.string.social_str_eva_good.getString()}else {R.string.social_str_eva_bad.getString()}
        }
    }
    /**
     * Shows both rating buttons with the message's own title and text; each click reads the action
     * from the message captured here, not from lastMessage.
     */
    private fun showAppraiseForm(playOrderAppraiseMsg : PlayOrderAppraiseMsg){
        binding.apply {
            dissatisfiedBtn.setVisible()
            satisfiedBtn.setVisible()
            anonymousBefore.setGone()
            icon.setGone()
            evalText.setGone()
            anonymousAfter.setGone()
            appraiseTitle.text = playOrderAppraiseMsg.title
            appraiseContent.text = playOrderAppraiseMsg.desc
            dissatisfiedBtn.setOnClickListener {
                val action = playOrderAppraiseMsg.action
                // Dissatisfied sends satisfy=0 with anonymous=1; the satisfied button below sends
                // satisfy=1 with anonymous=0.
                openEvaluationPage(action, 0, 1)
            }

            satisfiedBtn.setOnClickListener {
                val action = playOrderAppraiseMsg.action
                openEvaluationPage(action, 1, 0)
            }
        }

    }


    /**
     * Returns at once for an empty action string; a string that is not valid JSON makes the
     * JSONObject constructor throw, and nothing here catches it.
     */
    private fun openEvaluationPage(actionStr: String, satisfy: Int, anonymous: Int) {
        if (TextUtils.isEmpty(actionStr)) return
        val action = Action.parseJson(JSONObject(actionStr), "")
        if (ObjectUtils.isNotEmpty(action.url)) {
            // The values are joined with '&', so they extend the query already in the url: a url
            // ending in ?id=7 becomes ?id=7&satisfy=1&anonymous=0 after a satisfied tap. An action
            // without a url is passed on unchanged.
            action.url = "${action.url}&satisfy=$satisfy&anonymous=$anonymous"
            Logz.i("openEvaluationPage：${action.url}")
        }
        // With no action service registered the call is skipped and the tap does nothing.
        ModuleServiceUtil.HostService.actionService?.action(action, context)
    }



    fun bindMessage(message: Message) {
        if (message.content is PlayOrderAppraiseMsg) {
            lastMessage = message
            (message.content as PlayOrderAppraiseMsg).let {msg ->
                msg.onDisplayMessage()
                // Both branches set the visibility of the same six views, so rebinding a message
                // in the other state leaves nothing from the earlier one.
                if (msg.isMessageAppraise(message)) {
                    showAppraisedState(msg.satisfy, msg.anonymous)
                } else {
                    showAppraiseForm(msg)
                }
            }
        }
    }
}
