/*
 * Shows a fading youth-mode prompt over a transparent status bar and closes itself on request via
 * EventBus. Tapping the enter tip runs the config action when a session exists, or clears the
 * login state otherwise, and records a click event either way. Tapping the know button or the
 * backdrop finishes with a fade and posts TeenagerCloseEvent. Clicks on the content view are
 * swallowed so they do not count as backdrop taps. The activity registers with the default
 * EventBus in onCreate and unregisters in onDestroy, and a TeenagerStateEvent carrying true
 * finishes it.
 */
package com.zentezo.heiye.home.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.databinding.HomeActivityTeenagerConfigBinding
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.common.user.manager.SignActionState
import com.zentezo.hy.common.utils.AccountLogoutHelper
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import analytics.CobubTracker
import zalnera.kotlin.common.event.TeenagerCloseEvent
import teenager.TeenagerStateEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TeenagerConfigActivity : BaseActivity() {

  private lateinit var mBinding: HomeActivityTeenagerConfigBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    mBinding = HomeActivityTeenagerConfigBinding.inflate(LayoutInflater.from(this))
    setupContentViewSimple(mBinding.root, true)
    super.onCreate(savedInstanceState)
    overridePendingTransition(com.zentezo.heiye.home.R.anim.base_fade_in, com.zentezo.heiye.home.R.anim.base_fade_out)
    StatusBarUtils.setTransparentStatusBarWithNavBar(this)

    // The isRegistered check matters because EventBus throws if the same subscriber is registered
    // twice.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }

    mBinding.tvTeenagerEnterTip.setOnClickListener {
      if (SessionManager.getSessionHelper().hasSession()) {
        SignActionState.executeConfigAction()
      } else {
        AccountLogoutHelper.clearLoginState(this)
      }
      CobubTracker.trackEventWithMode(this, "EVENT_PUBLIC_YOUTHMODE_TOAST_ENTER_CLICK", 1)
    }

    mBinding.tvTeenagerKnow.setOnClickListener {
      finish()
      overridePendingTransition(R.anim.base_fade_in, R.anim.base_fade_out)
      EventBus.getDefault().post(TeenagerCloseEvent())
    }

    CobubTracker.trackEvent(this, "EVENT_PUBLIC_YOUTHMODE_TOAST_EXPOSURE")

    // A tap outside the content dismisses the screen exactly like the know button, posting the
    // same close event.
    mBinding.rootFrame.setOnClickListener {
      finish()
      overridePendingTransition(R.anim.base_fade_in, R.anim.base_fade_out)
      EventBus.getDefault().post(TeenagerCloseEvent())
    }

    mBinding.teenagerContentView.setOnClickListener {
      // Consumes clicks on the content area
    }
  }

  override fun onDestroy() {
    // Unregistering here pairs with the registration in onCreate, so no event is delivered to a
    // destroyed activity.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this)
    }
    super.onDestroy()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onTeenagerStateEvent(event: TeenagerStateEvent) {
    // event.data must be a Boolean, because any other type fails the cast with a
    // ClassCastException. A value of false leaves the screen open.
    val state = event.data as Boolean
    if (state) {
      finish()
    }
  }

  companion object {
    /**
     * 启动青少年模式引导Activity
     */
    @JvmStatic
    fun start(context: Context) {
      context.startActivity(Intent(context, TeenagerConfigActivity::class.java))
    }
  }
}
