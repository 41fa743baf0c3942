/*
 * Shows the invite-friend screen as two tabs, recent chats and fans, in a pager whose fragment
 * adapter receives the launch source. startActivity puts the source in the intent, getBundleData
 * reads it back, and onSaveInstanceState stores it again. initView then passes the source to the
 * adapter and to a screen-view report. The page slides in on create and slides out in finish.
 */
package com.zentezo.heiye.mine.inviteFriend.main.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.tabs.TabLayoutMediator
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineInviteFriendMainActivityBinding
import com.zentezo.heiye.mine.inviteFriend.main.lanvoTix.MineInviteFriendMainLanvoTixService
import com.zentezo.heiye.mine.inviteFriend.main.ui.adapter.MineInviteFriendMainListFragmentAdapter
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.utils.StatusBarUtils

/**
 * @desc 邀请好友页面
 */
class MineInviteFriendMainActivity : BaseActivity() {

    /**
     * Inflated once, on first access through getBinding; onCreate sets its root as the content
     * view before initView, so both use the same instance.
     */
    private val bindingLazy: Lazy<MineInviteFriendMainActivityBinding> =
        lazy { MethodTracer.i(26271);MineInviteFriendMainActivityBinding.inflate(layoutInflater).also { MethodTracer.o(26271) } }

    // 跳转来源
    private var source = -1

    companion object {

        const val TAG = "MineInviteFriendMainActivity"

        const val KEY_SOURCE = "source"

        fun startActivity(context: Context, fromSource: Int) {
            MethodTracer.i(26270)
            val intent = Intent(context, MineInviteFriendMainActivity::class.java)
            // application需要
            if (context is Application || context is Service) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra(KEY_SOURCE, fromSource)
            context.startActivity(intent)
            MethodTracer.o(26270)
        }
    }

    fun getBinding() = bindingLazy.value

    private fun initView() {
        MethodTracer.i(26277)
        // 设置状态栏透明
        StatusBarUtils.setWindowTransparentStatusBar(window)
        getBinding().apply {
            // A tap on the container closes the page through the overridden finish, so the exit
            // animation still plays.
            containerLayout.setOnClickListener {
                MethodTracer.i(26279)
                finish()
                MethodTracer.o(26279)
            }
            val adapter = MineInviteFriendMainListFragmentAdapter(this@MineInviteFriendMainActivity, source)
            viewPager.adapter = adapter
            // Keeps up to two pages on each side of the current one alive, so switching between
            // the tabs does not recreate their fragments.
            viewPager.offscreenPageLimit = 2
            // Position 0 is titled recent chat and position 1 fans; any other position gets no
            // text.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                when (position) {
                    0 -> tab.setText(com.zentezo.hy.basic.ext.getString(com.zentezo.heiye.mine.R.string.mine_invite_friend_main_tab_recent_chat))
                    1 -> tab.setText(com.zentezo.hy.basic.ext.getString(com.zentezo.heiye.mine.R.string.mine_invite_friend_main_tab_fan))
                }
            }.attach()
        }

        MineInviteFriendMainLanvoTixService.get().reportInviteFriendMainViewScreen(source)
        MethodTracer.o(26277)
    }

    override fun getBundleData(isRestore: Boolean?, bundle: Bundle?) {
        MethodTracer.i(26275)
        super.getBundleData(isRestore, bundle)
        // A null bundle or a missing key leaves source at -1, its starting value. initView reads
        // source, so it must be set before initView runs.
        bundle?.let {
            source = it.getInt(KEY_SOURCE, -1)
        }
        MethodTracer.o(26275)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        MethodTracer.i(26274)
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_SOURCE, source)
        MethodTracer.o(26274)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.i(26276)
        // 进入页面时转场
        overridePendingTransition(R.anim.spider_ui_bottom_dialog_enter, 0)
        super.onCreate(savedInstanceState)
        setContentView(getBinding().root)
        initView()
        MethodTracer.o(26276)
    }

    override fun finish() {
        MethodTracer.i(26278)
        super.finish()
        // 关闭页面时转场
        overridePendingTransition(0, R.anim.spider_ui_bottom_dialog_exit)
        MethodTracer.o(26278)
    }
}
