/*
 * Hosts a follow/fans list screen whose content fragment comes from the user module service,
 * chosen by a type value and an entry value. start packs both values into the intent,
 * getBundleData reads them back, and initView places the fragment for that pair into the
 * container. The back button closes the screen, and the search button opens friend search through
 * the home module service.
 */
package com.zentezo.heiye.mine.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.UserActivityFansPageBinding
import com.zentezo.hy.basic.router.ModuleServiceUtil.HomeService
import com.zentezo.hy.basic.router.ModuleServiceUtil.UserService
import com.zentezo.hy.basic.ui.activity.BaseActivity

class FansPageActivity : BaseActivity() {

    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_FRIEND = 1
        const val TYPE_FOLLOW = 2
        const val TYPE_FANS = 3
        const val ENTRY_NORMAL = 0
        const val ENTRY_MINE = 1

        fun start(context: Context, type: Int, entry: Int) {
            MethodTracer.i(28542);
            val intent = Intent(context, FansPageActivity::class.java)
            // Starting an activity from an Application or Service context needs
            // FLAG_ACTIVITY_NEW_TASK, because there is no calling activity task to join.
            if (context is Application || context is Service) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra("KEY_TYPE", type)
            intent.putExtra("KEY_ENTRY", entry)
            context.startActivity(intent)
            MethodTracer.o(28542);
        }
    }

    /**
     * Both values stay 0, which matches TYPE_NORMAL and ENTRY_NORMAL, until getBundleData reads
     * the intent.
     */
    private var type = 0
    private var entry = 0
    private lateinit var binding: UserActivityFansPageBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.i(28543);
        super.onCreate(savedInstanceState)
        binding = UserActivityFansPageBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initView()
        bindListeners()
        MethodTracer.o(28543);
    }

    private fun bindListeners() {
        MethodTracer.i(28545);
        binding.backButton.setOnClickListener { view ->
            CobraClickReport.startTrace(view)
            finish()
            CobraClickReport.reportSafely(0)
        }
        binding.searchButton.setOnClickListener { view ->
            CobraClickReport.startTrace(view)
            HomeService.homeModuleService.startSearchFriendsActivity(this)
            CobraClickReport.reportSafely(0)
        }
        MethodTracer.o(28545);
    }

    private fun initView() {
        MethodTracer.i(28546);
        val beginTransaction = supportFragmentManager.beginTransaction() // 获取fragment事务对象
        // The fragment is built from type and entry as set by getBundleData. If they have not been
        // read yet, it is built for 0 and 0. replace removes any fragment already in
        // flFansFragment.
        beginTransaction.replace(R.id.flFansFragment,UserService.userModuleService.getFansPageFragment(type, entry))
        beginTransaction.commit() // 提交事务
        MethodTracer.o(28546);
    }

    override fun getBundleData(restore: Boolean?, bundle: Bundle?) {
        MethodTracer.i(28544);
        super.getBundleData(restore, bundle)
        // These keys must match the ones written in start, and missing extras fall back to 0.
        type = intent.getIntExtra("KEY_TYPE", 0)
        entry = intent.getIntExtra("KEY_ENTRY", 0)
        MethodTracer.o(28544);
    }
}
