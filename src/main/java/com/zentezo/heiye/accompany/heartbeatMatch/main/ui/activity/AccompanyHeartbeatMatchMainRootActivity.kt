/*
 * Hosts the heartbeat match main fragment in a full-screen container with a back button that
 * closes the screen. `launch` starts it from any context. `onCreate` applies the translucent
 * status bar settings before `super.onCreate`, sets the lazily inflated binding as content, then
 * runs `initView`. `initView` adds the fragment and wires the back button.
 */
package com.zentezo.heiye.accompany.heartbeatMatch.main.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.databinding.AccompanyHeatbeatMatchActivityRootBinding
import com.zentezo.heiye.accompany.heartbeatMatch.main.ui.fragment.AccompanyHeartbeatMatchMainFragment
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.spider.page.ext.addFragment

class AccompanyHeartbeatMatchMainRootActivity : BaseActivity() {
    /**
     * Inflated on first access, which happens in `setContentView` inside `onCreate`, so later uses
     * see the same attached views.
     */
    val mBinding by lazy {
        AccompanyHeatbeatMatchActivityRootBinding.inflate(LayoutInflater.from(this))
    }

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, AccompanyHeartbeatMatchMainRootActivity::class.java)
            // Contexts outside an activity need a new task to start one
            if (context is Application || context is Service) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    private fun initView() {
        // Must run after `setContentView`, because the container id lives inside `mBinding.root`;
        // the fragment is created with argument 1.
        addFragment(R.id.flMainPageContainer, AccompanyHeartbeatMatchMainFragment.newInstance(1))
        mBinding.tvBackBtn.setOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtils.setTranslucentWithDefaultAlpha(this)
        StatusBarUtils.setTranslucentStatusBar(this, true)

        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        initView()
    }
}
