/*
 * Shows the conversation list in a screen reached by route or by launch(). onCreate makes the
 * window edge-to-edge and transparent, sizes the content container to 80% of screen plus status
 * bar height, and puts a conversation list fragment in the container. The screen listens on the
 * default EventBus from onCreate to onDestroy and closes itself when a close event arrives.
 * Closing through finish() plays the slide-down exit animation.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.zentezo.heiye.social.conversation.list.ui.fragment.SocialConversationListFragment
import com.zentezo.hy.basic.ext.getStatusBarHeight
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity
import com.luojilab.router.facade.annotation.RouteNode
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.databinding.SocialActivityLiveRoomConversationsBinding
import analytics.CobubTracker
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.util.ScreenUtils
import conversation.LiveRoomConversationCloseEvent

@RouteNode(path = "/LiveRoomConversationsActivity")
class NewLiveRoomConversationsActivity : NeedLoginOrRegisterActivity() {
    private lateinit var mBinding: SocialActivityLiveRoomConversationsBinding
    /**
     * The exit animation is set after super.finish(), so it replaces the default transition for
     * the back button and for the close event.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.base_no_anim, R.anim.base_exit_toptobottom_level_one)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = SocialActivityLiveRoomConversationsBinding.create(LayoutInflater.from(this))
        setContentView(mBinding.root)
        overridePendingTransition(R.anim.base_anim_dialog_bottom_enter, R.anim.base_no_anim)
        // Clears the translucent flags and lays content out under the status and navigation bars,
        // so the transparent bar colours set below show the content behind them.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // Guarded so that a second registration does not throw; it is paired with the unregister
        // in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        mBinding.tvRight.setOnClickListener { onFindFriendsClick(this, it) }
        mBinding.tvTitle.text = getString(R.string.message)
        mBinding.ivLeft.setOnClickListener { onBackClick(this, it) }
        // Takes 80% of status bar plus screen height; for example, 72 + 1920 = 1992 px gives
        // 1593.6, which rounds to 1594.
        val height = (getStatusBarHeight() + ScreenUtils.getScreenHeight(applicationContext.applicationContext)) * 0.8f
        val params = mBinding.llContentContainer.layoutParams
        params.height = height.roundToInt()
        mBinding.llContentContainer.layoutParams = params
        val transaction = supportFragmentManager.beginTransaction()
        // replace swaps out any fragment already in the container, such as one restored after
        // recreation.
        transaction.replace(
                mBinding.flContainer.id,
                SocialConversationListFragment.newInstance(1)
        ).commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomConversationCloseEvent(@Suppress("UNUSED_PARAMETER") event: LiveRoomConversationCloseEvent) {
        finish()
    }

    companion object {
        /**
         * Opens the host search screen through the module service, then logs the find-friends
         * entrance click.
         */
        private fun onFindFriendsClick(activity: NewLiveRoomConversationsActivity, view: View) {
            ModuleServiceUtil.HostService.service.toHomeSearchActivity(activity)
            CobubTracker.trackEvent(activity, "EVENT_LIVE_LIVEHOME_FIND_FRIENDS_ENTRANCE_CLICK")
        }

        private fun onBackClick(activity: NewLiveRoomConversationsActivity, view: View) {
            activity.finish()
        }

        @JvmStatic
        fun launch(context: Context?) {
            // Does nothing when context is null.
            context?.startActivity(Intent(context, NewLiveRoomConversationsActivity::class.java))
        }
    }
}
