/*
 * Hosts a square trend list screen that requires login or registration. start launches it.
 * onCreate styles the status bar, inflates the layout and adds SquareTrendListFragment to its
 * container.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.trends.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.event2.EventBusHelper
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity
import com.dorvinia.cylavik.socialbusiness.R

/**
 * Description: 广场列表Activity
 *
 */
class SquareTrendListActivity: NeedLoginOrRegisterActivity() {
    /**
     * Makes the status bar translucent and puts it in dark mode through EventBusHelper.
     */
    private fun setStatusBarColor() {
        EventBusHelper.setTranslucentStatusBar(this)
        EventBusHelper.setStatusBarDarkMode(this, true)
    }
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SquareTrendListActivity::class.java))
        }
    }
    override fun onCreate(bundle: Bundle?) {
        // the status bar style is applied before the window is created
        setStatusBarColor()
        super.onCreate(bundle)
        setContentView(R.layout.social_activity_square_trend_list, true)
        // On recreation the fragment manager restores the earlier fragment, so adding another only
        // on a fresh launch avoids stacking a duplicate.
        if (bundle == null) {
            val fragment = SquareTrendListFragment.newInstance()
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.social_square_trend_list_container, fragment)
            fragmentTransaction.commit()
        }
    }
}
