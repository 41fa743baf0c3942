/*
 * Provides a tappable rank entry. A tap first passes a login check via LoginGuard, then tracks a
 * board-click event. When intro is set, the tap turns intro's action JSON into an Action, asks the
 * host action service for an Intent and starts it.
 */
package com.zentezo.hy.live.component.roomInfo.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import analytics.CobubTracker
import common.StringUtils
import app.user.LoginGuard
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.dorvinia.cylavik.livebusiness.databinding.LiveViewStudioRankBinding
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import org.json.JSONException
import org.json.JSONObject

class LiveStudioRankView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LiveViewStudioRankBinding.inflate(LayoutInflater.from(context), this, true)

    private var intro: LZModelsPtlbuf.propRankIntro? = null

    init {
        setupClickListener()
    }

    /**
     * 设置点击事件，执行榜单的 action
     */
    private fun setupClickListener() {
        this.limitClick {
            // When checkLoginContext returns true, the click ends here, before any tracking or
            // navigation.
            if (LoginGuard.checkLoginContext(context)){
                return@limitClick
            }
            CobubTracker.trackEvent(context,"EVENT_LIVE_BOARD_CLICK")

            // With intro still null the click is tracked but nothing opens.
            intro?.let {
                openAction(context,intro?.action)
            }
        }
    }

    private fun openAction(context: Context,pStrAction: String?) {
        // A null or empty action string opens nothing.
        if (StringUtils.isEmpty(pStrAction)) {
            return
        }
        try {
            // Malformed JSON is caught and printed; a null Action or a null Intent also ends the
            // call without starting anything.
            val jsonObject = JSONObject(pStrAction)
            val action = Action.parseJson(jsonObject, "")
            if (action != null) {
                val intent = ModuleServiceUtil.HostService.actionService.getActionIntent(action, context, "", 0, 0)
                if (intent != null) {
                    context.startActivity(intent)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    companion object
}
