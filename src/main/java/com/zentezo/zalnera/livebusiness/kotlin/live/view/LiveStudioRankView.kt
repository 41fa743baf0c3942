/*
 * Shows the avatars of up to three top-ranked users for a live room's prop ranking, and opens the
 * ranking's action when tapped. renderRankInfo stores the ranking in mPropRankIntro and fills the
 * three slots. The click listener reads that stored value later, so a tap opens nothing until
 * renderRankInfo has run. A tap passes a login check, logs an analytics event, then calls
 * navAction, which turns the action JSON into an intent.
 */
package com.zentezo.zalnera.livebusiness.kotlin.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.zentezo.hy.basic.ext.hide
import com.zentezo.hy.basic.ext.show
import app.user.LoginGuard
import com.wbtech.ums.UmsAgent
import com.zentezo.hy.basic.bean.Photo
import com.zentezo.hy.basic.bean.action.Action
import com.dorvinia.cylavik.common.base.models.image.DefaultPortraitOptions
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import common.StringUtils

import kotlinx.android.synthetic.main.live_view_studio_rank.view.*

import org.json.JSONException
import org.json.JSONObject

class LiveStudioRankView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = -1) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        const val TOP_RANK_COUNT = 3
    }

    /**
     * Set by renderRankInfo and read on click; while it is null, a tap logs the event but opens
     * nothing.
     */
    private var mPropRankIntro: LZModelsPtlbuf.propRankIntro? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.live_view_studio_rank, this)
        initListener()
    }

    private fun initListener() {
        setOnClickListener {
            // If the login check returns true, the tap ends here, before the analytics event.
            if (LoginGuard.checkLoginContext(it.context)) return@setOnClickListener
            UmsAgent.onEvent(context, "EVENT_LIVE_BOARD_CLICK")
            mPropRankIntro?.run {
                navAction(context, action)
            }
        }
    }

    /**
     * Parses the action JSON and opens the screen it points to.
     */
    private fun navAction(context: Context, pStrAction: String?) {
        // A null or empty action ends here, so no JSONObject is built from it.
        if (StringUtils.isEmpty(pStrAction)) {
            return
        }

        // Only JSONException is caught; a null parsed action or a null intent leaves the tap
        // without effect.
        try {
            val action = Action.parseJson(JSONObject(pStrAction), "")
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

    fun renderRankInfo(propRankIntro : LZModelsPtlbuf.propRankIntro) {
        mPropRankIntro = propRankIntro
        // A null ranking list skips this block and hides the whole view instead; an empty list
        // leaves all three slots hidden and tvRank visible.
        propRankIntro.topUserRanksList?.run {
            flRankFirst.hide()
            flRankSecond.hide()
            flRankThird.hide()
            tvRank.show()

            // Caps the loop at three entries: a list of 5 fills all three slots, while a list of 2
            // fills first and second and leaves third hidden.
            val topSize = if (size < TOP_RANK_COUNT) size else TOP_RANK_COUNT
            for (index in 0 until topSize) {
                val userPropRank = get(index)
                val avatarUrl = userPropRank
                // Each index shows its own slot and hides tvRank; any index above 2 yields null
                // and is skipped by continue.
                val (ivAvatar, ivWeight) = when(index) {
                    0 -> {
                        tvRank.hide()
                        flRankFirst.show()
                        Pair(ivAvatarFirst, ivWeightFirst)
                    }
                    1 -> {
                        tvRank.hide()
                        flRankSecond.show()
                        Pair(ivAvatarSecond, ivWeightSecond)
                    }
                    2 -> {
                        tvRank.hide()
                        flRankThird.show()
                        Pair(ivAvatarThird, ivWeightThird)
                    }
                    else -> {
                        null
                    }
                } ?: continue

                ivAvatar?.run {
                    LZImageLoader.getInstance().displayImage(avatarUrl, this, DefaultPortraitOptions.avatarOptions)
                }
            }
        } ?: run { visibility = View.GONE }
    }
}
