/*
 * Hosts a gift panel for manual testing: onCreate builds the panel before wiring the gift button
 * that shows it, Back closes a showing panel before leaving, and onDestroy releases it. A
 * companion flag records that an instance is alive, from onCreate to onDestroy, and start() checks
 * it so repeated launches do not stack a second copy.
 */
package com.zentezo.zalnera.livebusiness.kotlin.gift

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.dorvinia.cylavik.common.base.gift.GiftPanelBuilder
import com.dorvinia.cylavik.common.base.gift.IPPGiftPanel
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.livebusiness.R

class GiftTestActivity : BaseActivity() {

    companion object {

        /**
         * Shared by every instance in the process, because it lives in the companion object and
         * not on the activity.
         */
        private var isActivityVisible: Boolean = false

        fun isActivityVisible(): Boolean {
            return isActivityVisible
        }

        fun setActivityVisible(isVisible: Boolean) {
            isActivityVisible = isVisible
        }

        /**
         * Returns silently while the flag is set, so the caller gets no sign that nothing was
         * launched.
         */
        fun start(c: Context) {
            if (isActivityVisible()) return
            val intent = Intent(c, GiftTestActivity::class.java)
            c.startActivity(intent)
        }
    }

    private var mIPPGiftPanel: IPPGiftPanel? = null

    /**
     * Must run before the click listener is set, because the listener only shows a panel that
     * already exists.
     */
    private fun getGiftPanel() {
        mIPPGiftPanel = GiftPanelBuilder
                .create(this)
                .setSource(10)
                .setType(0)
                .setLiveId(2677454236438028332)
                .setReceiverId(5204789437233549312)
                .build()
    }

    /**
     * Back is consumed to dismiss a showing panel; the default handling runs only when no panel
     * exists or it is hidden.
     */
    override fun onBackPressed() {
        mIPPGiftPanel?.let {
            if (it.isShowing) {
                it.dismissPanel()
                return
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isActivityVisible = true
        setContentView(R.layout.activity_gift_test)

        getGiftPanel()

        findViewById<TextView>(R.id.gift_button).setOnClickListener {
            mIPPGiftPanel?.showPanel()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isActivityVisible = false
        mIPPGiftPanel?.onDestory()
    }
}
