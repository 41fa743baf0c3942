/*
 * Hosts HomeGiftRewardFragment in a plain activity: onCreate styles the status bar, inflates a
 * layout holding container_view, and then adds the fragment there in one committed transaction.
 */
package com.zalnera.giftreward.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalnera.giftreward.R
import app.event2.EventBusHelper
import com.zentezo.hy.basic.ui.activity.BaseActivity

class HomeGiftRewardActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, HomeGiftRewardActivity::class.java))
        }
    }

    private fun initFragment() {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container_view, HomeGiftRewardFragment())
            .commit()
    }

    override fun onCreate(bundle: Bundle?) {
        // As in the history screen, the status bar calls come before super.onCreate and
        // setContentView.
        EventBusHelper.initStatusBar(this)
        EventBusHelper.setStatusBarDark(this, true)
        super.onCreate(bundle)
        setContentView(R.layout.giftreward_activity_gift_reward)
        initFragment()
    }
}
