/*
 * Hosts a single fragment inside a shared layout so every sing screen behaves like a bottom
 * dialog. Subclasses supply the fragment and an optional background height and drawable. onCreate
 * inflates the binding, applies the enter animation and a transparent status bar, measures the
 * bottom inset, registers with EventBus and then calls initView, which sizes the background and
 * commits the fragment. The inset is read again on each window focus gain. A CloseLiveEvent or a
 * tap on the click area finishes the screen with the exit animation.
 */
package com.zentezo.hy.live.component.roomOperation.sing.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentTransaction
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.fragment.BaseFragment
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationSingActivityBaseBinding
import app.navhome.CloseLiveEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class LiveRoomOperationSingBaseActivity : BaseActivity() {

    companion object {
        const val TAG = "LiveRoomOperationSingBaseActivity"
    }

    abstract fun getFragmentNewInstance(): BaseFragment

    abstract fun getRootViewHeight(): Int

    abstract fun getRootViewBackground(): Int

    /**
     * Pixel value returned by setupImmersiveBar1. It is used as the container's bottom margin and
     * is added to the background height.
     */
    var bottomInset = 0

    val binding by lazy { LiveRoomOperationSingActivityBaseBinding.inflate(LayoutInflater.from(this)) }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the exit animation replaces the default closing transition.
        overridePendingTransition(0, R.anim.spider_ui_bottom_dialog_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        overridePendingTransition(R.anim.spider_ui_bottom_dialog_enter, 0)
        StatusBarUtils.setWindowTransparentStatusBar(window)
        updateBottomInset()
        overridePendingTransition(R.anim.spider_ui_bottom_dialog_enter, 0)
        // EventBus throws if the same subscriber registers twice, so this check keeps a second
        // register call on the same instance from failing.
        if (EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun initView() {
        // A height of 0 keeps the layout's own height. For example, a subclass returning 600 with
        // a bottomInset of 48 sets 648. This uses the inset measured in onCreate only; later focus
        // updates change the container margin but not this height.
        if (getRootViewHeight() > 0) {
            (binding.viewBackground.layoutParams as? ConstraintLayout.LayoutParams)?.height = getRootViewHeight() + bottomInset.toInt()
        }
        if (getRootViewBackground() > 0) {
            binding.viewBackground.setBackgroundResource(getRootViewBackground())
        }
        replaceFragment()
        binding.viewClickArea.limitClick {
            finish()
        }
    }

    private fun replaceFragment() {
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // A new fragment is built on every onCreate, so the subclass fields that feed
        // getFragmentNewInstance must already be set.
        val fragment: BaseFragment = getFragmentNewInstance()
        fragmentTransaction.replace(R.id.flContainer, fragment)
        fragmentTransaction.commit()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            updateBottomInset()
        }
    }

    fun updateBottomInset() {
        bottomInset = setupImmersiveBar1()
        (binding.flContainer.layoutParams as ViewGroup.MarginLayoutParams?)?.bottomMargin = bottomInset
    }

    /**
     * Delivered on the main thread, so finish can be called directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseLiveEvent(event: CloseLiveEvent) {
        finish()
    }


}
