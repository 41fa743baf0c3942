/*
 * Hosts a LantaRenFragment in a full-screen activity, bound to a live id passed as an Intent
 * extra. start() launches it, onCreate styles the window, inserts or reuses the fragment, and then
 * gives the same live id to the LantaRenManager singleton. Back presses go to the fragment instead
 * of the default handling.
 */
package com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.zentezo.zalnera.live.service.lantaren.manager.LantaRenManager
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.fragments.LantaRenFragment
import app.event2.EventBusHelper
import com.zentezo.hy.basic.ui.activity.LZTradeActivity
import com.dorvinia.cylavik.livebusiness.R

class LantaRenActivity : LZTradeActivity() {

    companion object {
        private var liveIdExtra = "liveId"
        fun start(context: Context, liveId: Long) {
            context.startActivity(Intent(context, LantaRenActivity::class.java).apply {
                putExtra(liveIdExtra, liveId)
                // NEW_TASK lets start() be called from a context that is not an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

    var curLantaRenFragment: LantaRenFragment? = null

    var mLiveId :Long = 0L


    private fun onLoadContenView() {
        if (curLantaRenFragment == null) {
            // Read whenever the field is unset, including after recreation. It is 0 if the extra is missing.
            mLiveId = intent.getLongExtra(liveIdExtra, 0L)
            // After recreation the fragment manager has already restored the fragment, so it is
            // reused, and the early return skips adding a second copy.
            curLantaRenFragment = supportFragmentManager.findFragmentById(R.id.fl_voice_room_container) as? LantaRenFragment
            if (curLantaRenFragment != null) return
            curLantaRenFragment = LantaRenFragment.newInstance(mLiveId)
        }
        supportFragmentManager.beginTransaction()
                .add(R.id.fl_voice_room_container, curLantaRenFragment!!)
                .commit()
    }

    private fun setWindowStyle() {
        EventBusHelper.setTransparent(this)
        EventBusHelper.setLightModeWithData(this, true)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_anim, R.anim.exit_toptobottom)
    }


    /**
     * super is not called, so Back closes the screen only if the fragment's handler does so; with
     * no fragment, or one not yet added, the press is ignored.
     */
    override fun onBackPressed() {
        curLantaRenFragment?.let {
            if (it.isAdded) {
                it.handleBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWindowStyle()
        overridePendingTransition(R.anim.enter_bottomtotop, R.anim.no_anim)
        setContentView(R.layout.activity_voice, false)
        onLoadContenView()
        // Must follow onLoadContenView, which reads mLiveId from the intent; before that call the
        // field is still 0.
        LantaRenManager.getInstance().setLiveId(mLiveId)
    }


}
