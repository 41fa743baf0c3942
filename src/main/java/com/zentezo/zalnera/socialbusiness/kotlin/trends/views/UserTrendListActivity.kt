/*
 * Shows one user's trend list for the id passed in the "userId" extra, with a back button and a
 * publish button. start puts the id into the intent, and onCreate reads it before it builds the
 * fragment and before isSelf compares it with the session. The publish button is shown only for
 * the logged-in user's own id. A click opens trend publishing and sends an analytics event.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import com.wbtech.ums.UmsAgent
import com.dorvinia.cylavik.common.base.router.AppRouter
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity
import com.zentezo.hy.basic.temp.trend.ui.fragment.BaseUserTrendListFragment
import app.common.AppContextHolder
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as LzSession
import com.dorvinia.cylavik.socialbusiness.R
import kotlinx.android.synthetic.main.activity_user_trend_list.*

/**
 * 个人动态
 */
class UserTrendListActivity : NeedLoginOrRegisterActivity() {
    companion object {
        fun start(context: Context, userId: Long) {
            val intent = Intent()
            intent.putExtra("userId", userId)
            intent.setClass(context, UserTrendListActivity::class.java)
            context.startActivity(intent)
        }
    }

    // Stays 0 when the extra is missing, and isSelf is then true only if the session's user id is
    // also 0.
    private var userId: Long = 0L

    private var mFragment: BaseUserTrendListFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_trend_list)

        userId = intent.getLongExtra("userId", 0)

        // Reuses a fragment restored after recreation. The as? cast gives null for a missing
        // fragment or one of another type, and either case adds a new fragment for the current
        // userId.
        mFragment = supportFragmentManager.findFragmentById(R.id.fragment_layout) as? BaseUserTrendListFragment
        if (mFragment == null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            mFragment = UserTrendListFragment.newInstance(userId)
            // commitAllowingStateLoss commits even after state has been saved, but such a
            // transaction can be lost on restore.
            fragmentTransaction.add(R.id.fragment_layout, mFragment as UserTrendListFragment).commitAllowingStateLoss()
        }
        header_back_btn.setOnClickListener {
            finish()
        }
        // Visibility is set once here, so a later login or logout does not change it until the
        // activity is recreated.
        if (isSelf()) {
            llFunTrendButtonLayout.visible()
        } else {
            llFunTrendButtonLayout.gone()
        }
        llFunTrendButtonLayout.setOnClickListener {
        AppRouter.SocialRouter.trendService.startPubliceTrendActivity(this)
            // Serialized by Gson to {"page":"1"}, which is sent as the event payload.
            val params: Map<String, String>? = mapOf("page" to "1")
            // a failure while serializing the parameters skips the report
            val json: String? = runCatching { params?.let { Gson().toJson(it).toString() } }
                .getOrElse { return@setOnClickListener }
            // Exceptions from the reporting call are caught, so a failed report does not crash the
            // click. The payload-less branch runs only if serialization yields null.
            runCatching {
                if (json != null) {
                    UmsAgent.a(AppContextHolder.getContext(), "EVENT_MY_USERHOME_SNED_MOMENT_CLICK", json, 1, 0)
                } else {
                    UmsAgent.a(AppContextHolder.getContext(), "EVENT_MY_USERHOME_SNED_MOMENT_CLICK", 0)
                }
            }
        }
    }

    // The session is read twice, first for the login state and then for the user id, which must
    // equal the id this screen was launched with.
    private fun isSelf(): Boolean {
        return LzSession.getSession().isLoggedIn() && LzSession.getSession().getUserId() == userId
    }
}
