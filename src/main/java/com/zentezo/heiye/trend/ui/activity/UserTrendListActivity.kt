/*
 * Shows one user's trend list in an activity that hosts a list fragment for the user id passed in
 * the intent. `start` puts the id in the extras and `onCreate` reads it back. `onCreate` then
 * reuses the fragment already in the container or adds a new one, and wires the back and publish
 * buttons. The publish button is shown only when the logged-in session user is the user being
 * viewed. Each method is wrapped in a paired `MethodTracer` enter and exit with its own number.
 */
package com.zentezo.heiye.trend.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.zentezo.heiye.trend.R
import com.zentezo.heiye.trend.ui.fragment.UserTrendListFragment
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity
import com.zentezo.hy.basic.temp.trend.ui.fragment.BaseUserTrendListFragment
import com.zentezo.hy.basic.ui.widget.IconFontTextView
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.platform.engine.runtime.page.exit.AppExitHelper
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import app.platform.interaction.common.web.jump.action.LiveRouter

import org.json.JSONObject

class UserTrendListActivity : NeedLoginOrRegisterActivity(){
    /**
     * Stays 0 when the extra is missing, so `isSelfUser` then matches only a session user whose id
     * is 0.
     */
    private var userId: Long = 0L
    private var fragment: BaseUserTrendListFragment? = null

    fun onBackClick(view: View){
        MethodTracer.enter(52896)
        finish()
        MethodTracer.exit(52896)
    }
    fun onPublishMomentClick(view: View){
        MethodTracer.enter(52898)
        LiveRouter.startPublishTrend(this,2)
        try {
            val eventParam = mapOf("page" to "1")
            // The event payload carries page "1". It is posted after routing, so a failed report
            // never blocks opening the publish screen.
            SpiderLanvoTixManager.getInstance().postEvent("EVENT_MY_USERHOME_SNED_MOMENT_CLICK", JSONObject(eventParam), false)
        } catch (e: Throwable) {
            // reporting failures are ignored
        }
        MethodTracer.exit(52898)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.enter(52894)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_trend_list)
        userId = intent.getLongExtra("userId", 0L)
        val fragmentManager: FragmentManager = supportFragmentManager
        // After recreation the manager restores the earlier fragment into the container, so
        // looking it up first avoids adding a duplicate. A fragment of another type yields null
        // here and a new one is added.
        fragment = fragmentManager.findFragmentById(R.id.fragment_layout) as? BaseUserTrendListFragment
        if (fragment == null) {
            val beginTransaction = fragmentManager.beginTransaction()
            fragment = UserTrendListFragment.newInstance(userId)
            beginTransaction.add(R.id.fragment_layout, fragment as UserTrendListFragment).commitAllowingStateLoss()
        }
        findViewById<IconFontTextView>(R.id.header_back_btn).setOnClickListener { onBackClick(it) }
        // Visibility is decided once, after `userId` has been read from the intent.
        if (isSelfUser()) {
            findViewById<TextView>(R.id.llFunTrendButtonLayout).visible()
        } else {
            findViewById<TextView>(R.id.llFunTrendButtonLayout).gone()
        }
        findViewById<TextView>(R.id.llFunTrendButtonLayout).setOnClickListener { onPublishMomentClick(it) }
        MethodTracer.exit(52894)
    }

    private fun isSelfUser(): Boolean {
        MethodTracer.enter(52895)
        // Both checks must hold. For example, logged in as 5 while viewing 7 returns false.
        if (SessionManager.getInstance().isLoggedIn() && SessionManager.getInstance().getUserId() == userId) {
            MethodTracer.exit(52895)
            return true
        }
        MethodTracer.exit(52895)
        return false
    }


    override fun onBackPressed() {
        MethodTracer.enter(52900)
        super.onBackPressed()
        // The default back handling runs first, then `AppExitHelper` is notified.
        AppExitHelper.onBackPressed()
        MethodTracer.exit(52900)
    }

    companion object {
        fun start(context: Context, userId: Long) {
            MethodTracer.enter(58870)
            val intent = Intent()
            intent.putExtra("userId", userId)
            intent.setClass(context, UserTrendListActivity::class.java)
            context.startActivity(intent)
            MethodTracer.exit(58870)
        }
    }


}
