/*
 * Hosts the follow page, which shows a single FollowLiveTrendFragment. The view binding is created
 * lazily on first use. onCreate sets the binding root as content, then wires the back view to
 * finish with click limiting, then swaps the fragment into the flContainer frame. The start helper
 * launches this activity from any Context.
 */
package com.zentezo.heiye.home.follow.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.zentezo.heiye.home.databinding.HomeFollowActivityFollowListBinding
import com.zentezo.heiye.home.follow.ui.fragment.FollowLiveTrendFragment
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.spider.page.ext.startActivity

/**
 * 关注页，承载直播动态列表
 *
 */
class HomeFollowActivity : BaseActivity() {
    companion object {
        const val TAG = "HomeFollowActivity"

        fun start(context: Context) = startActivity(context, HomeFollowActivity::class.java)
    }

    private val binding: HomeFollowActivityFollowListBinding by lazy {
        HomeFollowActivityFollowListBinding.inflate(LayoutInflater.from(this))
    }

    private fun initListeners() {
        binding.tvFansBack.limitClick {
            finish()
        }
    }

    private fun initFragment() {
        supportFragmentManager.beginTransaction().replace(
            binding.flContainer.id,
            FollowLiveTrendFragment.newInstance()
        ).commit()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first access to the lazy binding, so the view is inflated here, before the
        // listener and the fragment transaction need its views and the container id.
        setContentView(binding.root)
        initListeners()
        initFragment()
    }
}
