/*
 * Shows a full-screen matching wait that asks the view model for a partner after a random delay
 * and opens a private chat once a nonzero uid arrives. `onPreInit` reads the extras written by
 * `start`. `onMounted` then offsets the close button, animates the background and heart, starts
 * the dot ticker and schedules the request. Each error triggers another request at once, and every
 * result is reported with the time elapsed since `startTime`. `onDestroy` stops the ticker and any
 * pending request.
 */
package com.zalnera.accompany.ui.activity

import android.content.Intent
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.opensource.svgaplayer.SVGAImageView
import com.zalnera.accompany.R
import com.zalnera.accompany.stats.StatsReporter
import com.zalnera.accompany.mvvm.viewmodel.AccompanyViewModel
import com.zentezo.hy.basic.resx.PPResxManager
import com.zalnera.common.glide.GlideImageLoader
import com.zalnera.common.mvvm.view.VmBaseActivity
import com.dorvinia.cylavik.common.base.module.AppRouter
import app.event2.EventBusHelper
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.common.base.views.widget.FontTextView
import com.dorvinia.cylavik.plugin.imagepicker.utils.ResourceUtils
import kotlinx.android.synthetic.main.accompany_activity_match_loading.*

class AccompanyMatchLoadingActivity : VmBaseActivity<AccompanyViewModel>() {

    // Counts ticks of the dot animation; its remainder mod 3 picks how many dots follow the text.
    private var loopCount = 0;
    private var targetUid = 0L
    private var startTime = 0L
    private var gender = -1
    private var typeId = 0L
    private var bgImg = ""
    private var mLoadSpeed = 1000L
    // Picked once per instance: a whole number of milliseconds from 2000 to 5000 inclusive, used
    // as the wait before the first match request.
    private val stayTime = (2000..5000).random().toLong()
    private var name=""

    // Animates the trailing dots of the loading text
    private val mTickRunnable = object : Runnable {
        override fun run() {
            // Only gender 0 gets the boy-friend wording; any other value, including the default
            // -1, gets the girl-friend wording.
            val sb = if (gender == 0) {
                StringBuffer(ResourceUtils.getString(R.string.accompany_matching_loading, ResourceUtils.getString(R.string.accompany_boy_friend)).toString())
            } else {
                StringBuffer(ResourceUtils.getString(R.string.accompany_matching_loading, ResourceUtils.getString(R.string.accompany_girl_friend)).toString())

            }
            // Dots cycle 1, 2, 3 from the first tick: loopCount 4 gives 4 % 3 = 1, so two dots.
            when (loopCount % 3) {
                0 -> sb.append(".")
                1 -> sb.append("..")
                2 -> sb.append("...")
            }
            findViewById<FontTextView>(R.id.tv_loading)?.let {
                it.text = sb.toString()
            }
            // The runnable reposts itself every `mLoadSpeed` (1000 ms), so it keeps ticking until
            // `onDestroy` cancels it.
            loopCount++
            TaskExecutor.executeDelayed(this, mLoadSpeed)
        }
    }

    private val mRequestRunnable = object : Runnable {
        override fun run() {
            // When `mViewModel` is null the request is skipped and nothing reschedules it.
            mViewModel?.requestMatchTargetPlayer(gender, typeId)
        }

    }

    override fun bindViewModel(): Class<AccompanyViewModel> {
        return AccompanyViewModel::class.java
    }

    override fun onBindLiveData() {
        super.onBindLiveData()
        // A success is reported for every emitted uid, including 0. Only a nonzero uid opens the
        // chat and closes this screen. A 0 leaves the screen open with no new request.
        mViewModel?.matchTargetLiveData()?.observe(this, Observer {
            targetUid = it
            StatsReporter.reportMatchResult(gender, targetUid, true, name, System.currentTimeMillis() - startTime)
            if (targetUid != 0L) {
                AppRouter.Social.socialModuleService.startPrivateChatActivityFromAccompany(this, targetUid)
                finish()
            }
        })
        mViewModel?.matchErrorLiveData()?.observe(this, Observer {
            // `targetUid` here is the last uid a success stored, or 0 if none arrived.
            StatsReporter.reportMatchResult(gender, targetUid, false, name, System.currentTimeMillis() - startTime)
            mViewModel?.requestMatchTargetPlayer(gender, typeId)
        })
    }


    override fun onPreInit() {
        super.onPreInit()
        EventBusHelper.init(this)
        EventBusHelper.setActive(this, false)
        gender = intent.getIntExtra("gender", -1)
        typeId = intent.getLongExtra("typeId", 0L)
        bgImg = intent.getStringExtra("bgImage")
        name= intent.getStringExtra("name")
    }

    override fun onMounted() {
        super.onMounted()
        startTime = System.currentTimeMillis()
        // Pushes the close button below the status bar. A 20 px margin plus a 63 px bar gives 83
        // px. If the lookup fails or finds no resource, the margin stays unchanged.
        val layoutParams = tvLoadingClose.layoutParams as ViewGroup.MarginLayoutParams
        val infactTopMargin = layoutParams.topMargin
        var statusBarHeight = 0
        try {
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId)
            }
        } catch (e: Exception) {
            // No extra margin when the status bar height is unavailable
        }
        layoutParams.topMargin = infactTopMargin + statusBarHeight
        GlideImageLoader.loadImage(this, bgImg, findViewById<ImageView>(R.id.bgImg), R.drawable.accompany_bg_lover_match_loading)
        var enterAnimation = AnimationUtils.loadAnimation(this, R.anim.accompany_loading_bg_enter)
        findViewById<ImageView>(R.id.bgImg).animation = enterAnimation
        findViewById<ImageView>(R.id.bgImg).startAnimation(enterAnimation)
        PPResxManager.loadSvga(findViewById<SVGAImageView>(R.id.svgaHeartIcon), "key_svga_accompany_love")
        // The first tick runs immediately, so the text shows one dot from the start.
        TaskExecutor.execute(mTickRunnable)
        // Closing finishes the screen before reporting the click; no match result is reported for
        // it.
        tvLoadingClose.setOnClickListener {
            finish()
            StatsReporter.reportCloseClick()
        }
        TaskExecutor.postDelayed(mRequestRunnable, stayTime)
    }

    // With back disabled, only the close button or a nonzero match leaves this screen.
    override fun onBackPressed() {
        // Back is ignored while matching
    }

    override fun getLayoutId(): Int {
        return R.layout.accompany_activity_match_loading
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both runnables are cleared, so neither the dot ticker nor a request still waiting on
        // `stayTime` runs after the activity is gone.
        TaskExecutor.cancel(mTickRunnable)
        TaskExecutor.remove(mRequestRunnable)
    }

    override fun finish() {
        super.finish()
    }


    companion object {

        /**
         * The extra keys must match those read in `onPreInit`. The screen slides in from the
         * bottom, and the caller gets no exit animation.
         */
        fun start(activity: BaseActivity, gender: Int, typeId: Long, bgImg: String, name: String) {
            val intent = Intent()
            intent.putExtra("gender", gender)
            intent.putExtra("typeId", typeId)
            intent.putExtra("bgImage", bgImg)
            intent.putExtra("name", name)
            intent.setClass(activity,AccompanyMatchLoadingActivity::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.accompany_loading_activity_translate_bottom_in,0)
        }
    }
}
