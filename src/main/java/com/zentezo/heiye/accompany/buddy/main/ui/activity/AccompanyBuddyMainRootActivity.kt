/*
 * Hosts the buddy main screen as a full-screen activity. launch starts it from any Context.
 * onCreate makes the status bar translucent, inflates the view binding and then calls initView.
 * initView places an AccompanyBuddyMainFragment for the current session user into the page
 * container and wires the back button to close the screen. The binding must be assigned in
 * onCreate before initView runs, because initView reads it.
 */
package com.zentezo.heiye.accompany.buddy.main.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.buddy.main.ui.fragment.AccompanyBuddyMainFragment
import com.zentezo.heiye.accompany.databinding.AccompanyBuddyMainActivityRootBinding
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.spider.page.ext.addFragment
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

class AccompanyBuddyMainRootActivity:BaseActivity() {
    /**
     * Assigned only in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAccompanyBuddyMainBinding: AccompanyBuddyMainActivityRootBinding


    companion object {
        fun launch(context: Context) {
            MethodTracer.i(33890)
            val intent = Intent(context, AccompanyBuddyMainRootActivity::class.java)
            // An Application or Service context has no activity task of its own, so starting an
            // activity from it needs FLAG_ACTIVITY_NEW_TASK. Started from an Activity, the screen
            // joins the caller's task.
            if (context is Application || context is Service) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
            MethodTracer.o(33890)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.i(33891)
        // Both status bar calls run before super.onCreate and before any content view is set.
        StatusBarUtils.setTranslucentWithDefaultAlpha(this)
        StatusBarUtils.setTranslucentStatusBar(this,true)
        super.onCreate(savedInstanceState)
        mAccompanyBuddyMainBinding = AccompanyBuddyMainActivityRootBinding.inflate(LayoutInflater.from(this))
        setContentView(mAccompanyBuddyMainBinding.root)
        initView()
        MethodTracer.o(33891)
    }

    private fun initView() {
        MethodTracer.i(33892)
        // The fragment gets the uid of the current session and the fixed value 2, and is added
        // each time onCreate runs.
        addFragment(R.id.flBuddyMainPageContainer,
        AccompanyBuddyMainFragment.newInstance(SessionManager.getSessionHelper().sessionUid, 2)
        )
        mAccompanyBuddyMainBinding.backButton.setOnClickListener {
            MethodTracer.i(33893)
            // Click reporting brackets finish(): the trace starts with the clicked view, and
            // reportSafely(0) runs after the activity is asked to finish.
            CobraClickReport.startTrace(it)
            finish()
            CobraClickReport.reportSafely(0)
            MethodTracer.o(33893)
        }
        MethodTracer.o(33892)
    }


}
