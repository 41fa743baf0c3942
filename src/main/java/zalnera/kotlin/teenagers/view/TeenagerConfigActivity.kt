/*
 * Shows the youth-mode prompt as a faded overlay screen. The enter tip sends logged-in users to
 * SignActionState's config action and everyone else to login, counting each tap. The "know" button
 * and taps on the outer container both finish the screen and post TeenagerCloseEvent. The inner
 * card absorbs its own taps so only taps outside it dismiss. The activity is registered on
 * EventBus from onCreate until onDestroy, and it also closes itself when a TeenagerStateEvent
 * carries true.
 */
package zalnera.kotlin.teenagers.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.zentezo.heiye.R
import com.wbtech.ums.UmsAgent
import navigation.LoginNavigator
import teenager.TeenagerStateEvent
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zalnera.kotlin.common.event.TeenagerCloseEvent
import com.zentezo.hy.common.common.user.manager.SignActionState

class TeenagerConfigActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, TeenagerConfigActivity::class.java))
        }
    }

    override fun onCreate(bundle: Bundle?) {
        setContentView(R.layout.activity_teenager_config, false)
        super.onCreate(bundle)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        StatusBarUtils.setupStatusBar(this)
        // EventBus rejects registering the same subscriber twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The non-null assertions throw at creation if the layout lacks any of these ids.
        findViewById<TextView>(com.dorvinia.cylavik.R.id.tv_teenager_enter_tip)!!.setOnClickListener {
            if (SessionManager.getInstance().isLoggedIn()) {
                SignActionState.executeConfigAction()
            } else {
                //转登陆/注册页
                LoginNavigator.openLogin(this)
            }
            //统计
            UmsAgent.onEventWithCount(this, "EVENT_PUBLIC_YOUTHMODE_TOAST_ENTER_CLICK", 1)
        }
        // Dismissing finishes first, then broadcasts TeenagerCloseEvent so other subscribers learn
        // the prompt was closed.
        findViewById<TextView>(com.dorvinia.cylavik.R.id.tv_teenager_know)!!.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            EventBus.getDefault().post(TeenagerCloseEvent())
        }
        //统计
        UmsAgent.onEvent(this, "EVENT_PUBLIC_YOUTHMODE_TOAST_EXPOSURE")
        findViewById<FrameLayout>(com.dorvinia.cylavik.R.id.contentView)!!.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            EventBus.getDefault().post(TeenagerCloseEvent())
        }
        // Giving the card a listener makes it clickable, so taps on it stop there instead of
        // reaching contentView and closing the screen.
        findViewById<RelativeLayout>(com.dorvinia.cylavik.R.id.teenager_content_view)!!.setOnClickListener(EmptyClickListener)
    }

    override fun onDestroy() {
        // Mirrors the onCreate registration so no dead activity stays subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * 青少年模式状态事件，data 为 true 时关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeenagerStateEvent(event: TeenagerStateEvent) {
        // The cast throws ClassCastException if data is not a Boolean; false leaves the screen
        // open.
        if (event.data as Boolean) {
            finish()
        }
    }
}
