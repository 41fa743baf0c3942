/*
 * Shows a dialog-styled screen where the user picks the gender filter for matching, stored per
 * user in SharedPreferences as -1 (no limit), 1 (girl) or 0 (man). Each option's click listener
 * writes its code and restyles the three options. The confirm button reads the stored code back,
 * reports it as an analytics event and closes. At the end of onCreate the saved code is replayed
 * through performClick, so the listeners must be set before that step.
 */
package com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.zentezo.zalnera.live.service.lantaren.manager.LantaRenCobubEvents
import com.wbtech.ums.UmsAgent
import app.event2.EventBusHelper
import com.dorvinia.cylavik.common.base.models.storage.SharedPreferencesHelper
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity
import com.dorvinia.cylavik.livebusiness.R
import app.common.AppContextHolder
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

import kotlinx.android.synthetic.main.activity_chosesex.*

import org.json.JSONObject

class ChoseSexActivity :NeedLoginOrRegisterActivity(){
    /**
     * Session uid used to scope the preference key; it stays 0 when there is no session, so the
     * key becomes match_filter_sex_0.
     */
    private var userId = 0L



    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The enter animation pairs with the exit animation set in finish().
        overridePendingTransition(R.anim.enter_dialog_push, R.anim.no_anim)
        EventBusHelper.setTransparent(this)
        EventBusHelper.setLightModeWithData(this, true)
        setContentView(R.layout.activity_chosesex, false)

        if (SessionManager.getSession().hasSession()) {
            userId = SessionManager.getSession().getSessionUid()
        }
        // Each option listener stores its code before restyling, so tv_sure later reports the
        // stored value, not the view state; the chosen option gets the 3dbeff background and text
        // colour and the other two revert to f2f6f7 and black.
        tv_no_limite.setOnClickListener {
            SharedPreferencesHelper.putInt("match_filter_sex_$userId", -1)
            tv_no_limite.background = ContextCompat.getDrawable(this, R.drawable.bg_3dbeff_inside_radius20)
            tv_girl.background = ContextCompat.getDrawable(this, R.drawable.bg_f2f6f7_radius20)
            tv_man.background = ContextCompat.getDrawable(this, R.drawable.bg_f2f6f7_radius20)

            tv_no_limite.setTextColor(ContextCompat.getColor(this, R.color.color_3dbeff))
            tv_girl.setTextColor(ContextCompat.getColor(this, R.color.color_000000))
            tv_man.setTextColor(ContextCompat.getColor(this, R.color.color_000000))
        }
        tv_girl.setOnClickListener {
            SharedPreferencesHelper.putInt("match_filter_sex_$userId", 1)
            tv_no_limite.background = ContextCompat.getDrawable(this, R.drawable.bg_f2f6f7_radius20)
            tv_girl.background = ContextCompat.getDrawable(this, R.drawable.bg_3dbeff_inside_radius20)
            tv_man.background = ContextCompat.getDrawable(this, R.drawable.bg_f2f6f7_radius20)

            tv_no_limite.setTextColor(ContextCompat.getColor(this, R.color.color_000000))
            tv_girl.setTextColor(ContextCompat.getColor(this, R.color.color_3dbeff))
            tv_man.setTextColor(ContextCompat.getColor(this, R.color.color_000000))
        }

        // A tap on the root outside the content closes the dialog, and any choice already written
        // by an option listener stays stored.
        fl_sex_root.setOnClickListener {
           finish()
        }
        content_container.setOnClickListener {
//      点击落在弹窗上面不关闭弹窗
        }
        tv_man.setOnClickListener {
            SharedPreferencesHelper.putInt("match_filter_sex_$userId", 0)
            tv_no_limite.background = ContextCompat.getDrawable(this, R.drawable.bg_f2f6f7_radius20)
            tv_girl.background = ContextCompat.getDrawable(this, R.drawable.bg_f2f6f7_radius20)
            tv_man.background = ContextCompat.getDrawable(this, R.drawable.bg_3dbeff_inside_radius20)

            tv_no_limite.setTextColor(ContextCompat.getColor(this, R.color.color_000000))
            tv_girl.setTextColor(ContextCompat.getColor(this, R.color.color_000000))
            tv_man.setTextColor(ContextCompat.getColor(this, R.color.color_3dbeff))
        }
        // Maps the stored code to the analytics gender string; for example 0 becomes "male". Any
        // other code leaves value empty, and the event is still sent.
        tv_sure.setOnClickListener {
            var value = ""
            val sex = SharedPreferencesHelper.getInt("match_filter_sex_$userId")
            when (sex) {
                -1 -> {
                    value = "all"
                }
                0 -> {
                    value = "male"
                }
                1 -> {
                    value = "female"
                }
            }
            // Failures while building the JSON or reporting the event are only logged, so finish()
            // below still runs.
            try {
                val jsonObject = JSONObject()
                jsonObject.put("gender", value)
                UmsAgent.onEvent(AppContextHolder.getContext(),
                        LantaRenCobubEvents.getMatchFilterSexEventId(),
                        jsonObject.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            finish()
        }
        // The initializer still reads the field userId, because a local is not in scope in its own
        // initializer; the local then holds the stored sex code, not an id.
        val userId = SharedPreferencesHelper.getInt("match_filter_sex_$userId")
        // Restores the saved choice with performClick, which runs the listener above, rewrites the
        // same value and applies the highlight; any other stored code leaves all three options
        // unhighlighted.
        if (userId == -1) {
            tv_no_limite.performClick()
        } else if (userId == 1) {
            tv_girl.performClick()
        } else if (userId == 0) {
            tv_man.performClick()
        }
    }


    override fun finish() {
        super.finish()
        // The exit animation is applied after super.finish() so that it replaces the default
        // transition.
        overridePendingTransition(R.anim.no_anim, R.anim.enter_dialog_pop)

    }
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ChoseSexActivity::class.java)
            context.startActivity(intent)

        }
    }
}
