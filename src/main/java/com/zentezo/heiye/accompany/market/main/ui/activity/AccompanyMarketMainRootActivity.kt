/*
 * Hosts the market home screen as a single activity around one fragment. launch builds the intent
 * and adds FLAG_ACTIVITY_NEW_TASK when the caller is not an activity. onCreate sets up the status
 * bar, then the lazily inflated layout becomes the content view. initView attaches the main
 * fragment and makes the back button close the activity.
 */
package com.zentezo.heiye.accompany.market.main.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.databinding.AccompanyMarketMainActivityRootBinding
import com.zentezo.heiye.accompany.market.main.ui.fragment.AccompanyMarketMainFragment
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.spider.page.ext.addFragment

class AccompanyMarketMainRootActivity : BaseActivity() {

    companion object {
        /**
         * 启动加手集市首页
         */
        fun launch(context: Context) {
            val intent = Intent(context, AccompanyMarketMainRootActivity::class.java)
            // Application and Service contexts have no task of their own, so starting an activity
            // from them needs FLAG_ACTIVITY_NEW_TASK, while an activity context starts into the
            // caller's task.
            if (context is Application || context is Service) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    private val binding: AccompanyMarketMainActivityRootBinding by lazy {
        AccompanyMarketMainActivityRootBinding.inflate(LayoutInflater.from(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        com.zentezo.hy.basic.utils.StatusBarUtils.setupTransparentStatusBar(this)
        StatusBarUtils.setTranslucentStatusBar(this, true)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        // setContentView must run before this so that flMainPageContainer exists in the view
        // hierarchy when the fragment, created with argument 1, is placed into it.
        addFragment(
            R.id.flMainPageContainer,
            AccompanyMarketMainFragment.newInstance(1)
        )
        binding.viewBackBtn.setOnClickListener {
            finish()
        }
    }
}
