/*
 * Opens the elf main page for one target user. The static startActivity call puts the user id into
 * the intent. getBundleData copies that id into targetUserId. onCreate inflates the root binding
 * and runs initView, which adds an AccompanyElfMainFragment built from that id and wires the back
 * icon. onResume and onPause then switch the fragment's user-visible hint on and off, so the
 * fragment follows the activity's foreground state.
 */
package com.zentezo.heiye.accompany.elf.main.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.databinding.AccompanyElfMainActivityRootBinding
import com.zentezo.heiye.accompany.elf.main.ui.fragment.AccompanyElfMainFragment
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.spider.page.ext.addFragment

class AccompanyElfMainActivity : BaseActivity() {
    companion object {
        const val TAG = "AccompanyElfMainActivity"

        /**
         * A null context starts nothing. Application and Service contexts get
         * FLAG_ACTIVITY_NEW_TASK, because Android requires a new task when an activity is started
         * outside an activity context.
         */
        fun startActivity(context: Context?, targetUserId: Long) {
            MethodTracer.i(34383)
            if (context != null) {
                val intent = Intent(context, AccompanyElfMainActivity::class.java)
                if (context is Application || context is Service) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                intent.putExtra("KEY_ELF_TARGET_USER_ID", targetUserId)
                context.startActivity(intent)
            }
            MethodTracer.o(34383)
        }
    }

    /**
     * Stays 0 until getBundleData reads the extra. getLong also returns 0 when the key is absent.
     */
    private var targetUserId: Long = 0L
    private lateinit var mBinding: AccompanyElfMainActivityRootBinding

    /**
     * 精灵主页Fragment
     */
    private var fragment: AccompanyElfMainFragment? = null

    override fun getBundleData(isRestore: Boolean?, data: Bundle?) {
        MethodTracer.i(34387)
        super.getBundleData(isRestore, data)
        data?.let {
            targetUserId = data.getLong("KEY_ELF_TARGET_USER_ID")
        }
        MethodTracer.o(34387)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.i(34386)
        // The translucent status bar is set before super.onCreate. initView later calls
        // setTranslucentStatusBar again with false.
        StatusBarUtils.setTranslucentWithDefaultAlpha(this)
        StatusBarUtils.setTranslucentStatusBar(this, true)
        super.onCreate(savedInstanceState)
        mBinding = AccompanyElfMainActivityRootBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        initView()
        MethodTracer.o(34386)
    }

    override fun onResume() {
        MethodTracer.i(34388)
        super.onResume()
        // Does nothing while fragment is still null, that is, before initView has run.
        fragment?.setUserVisibleHint(true)
        MethodTracer.o(34388)
    }

    override fun onPause() {
        MethodTracer.i(34389)
        super.onPause()
        fragment?.setUserVisibleHint(false)
        MethodTracer.o(34389)
    }

    private fun initView() {
        MethodTracer.i(34390)
        StatusBarUtils.setTranslucentStatusBar(this, false)
        // Reads targetUserId, so getBundleData must have stored it before onCreate reaches
        // initView.
        fragment =
            AccompanyElfMainFragment.newInstance(targetUserId, true).also {
                addFragment(R.id.flRootContainer, it)
            }
        mBinding.backIcon.click {
            finish()
        }
        MethodTracer.o(34390)
    }
}
