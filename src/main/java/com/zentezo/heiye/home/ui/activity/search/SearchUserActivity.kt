/*
 * A bottom-sheet screen with three tabs: a follow list, a fans list and a LiveRomeSearchFragment,
 * shown in a ViewPager under a custom TabLayout. onCreate sets the transitions and edge-to-edge
 * bars, inflates the layout, reads the logged-in uid, and then runs initViews for the dismiss
 * handlers and sheet height, followed by initViewPager for the fragments and tab wiring. userId
 * must be read before initViewPager, because both list fragments are built with it. Tapping the
 * background or the close button calls finish(), which plays the slide-down exit.
 */
package com.zentezo.heiye.home.ui.activity.search

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.R
import com.zentezo.zalnera.ui.search.fragments.LiveRomeSearchFragment
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity
import com.zentezo.hy.basic.ui.widget.tablayout.TabLayout
import com.zentezo.hy.basic.ui.widget.tablayout.TabViewPagerAdapter
import com.luojilab.router.facade.annotation.RouteNode
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import ui.util.ScreenUtils.dpToPx
import ui.util.ScreenUtils.getRealHeightScaled as screenHeightByRatio
import kotlinx.android.synthetic.main.home_activity_search_user.*
import app.request.RelatedUsersRequest.TYPE_TWO as TYPE_FANS
import app.request.RelatedUsersRequest.TYPE_ONE as TYPE_FOLLOW
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport

@RouteNode(path = "/SearchUserActivity")
class SearchUserActivity : NeedLoginOrRegisterActivity() {
    @JvmField
    var followFragment: Fragment? = null
    @JvmField
    var fansFragment: Fragment? = null
    @JvmField
    var searchFragment: LiveRomeSearchFragment? = null

    /**
     * Stays 0 when no session is logged in at onCreate, and that 0 is then the id the follow and
     * fans fragments are created with.
     */
    @JvmField
    var userId = 0L

    companion object {
        /**
         * Only delegates to launch, so both static entry points behave the same.
         */
        @JvmStatic
        fun start(context: Context) {
            MethodTracer.enter(103473)
            launch(context)
            MethodTracer.exit(103473)
        }

        @JvmStatic
        fun launch(context: Context) {
            MethodTracer.enter(103450)
            // The Intent carries no extras, because the screen takes its user from the session
            // rather than from the caller.
            context.startActivity(Intent(context, SearchUserActivity::class.java))
            MethodTracer.exit(103450)
        }

        /**
         * Both dismiss handlers do the same thing: finish() runs between startTrace and
         * reportSafely, so the click report brackets the dismissal.
         */
        private fun onBackgroundClick(activity: SearchUserActivity, view: View) {
            MethodTracer.enter(103471)
            CobraClickReport.startTrace(view)
            activity.finish()
            CobraClickReport.reportSafely(0)
            MethodTracer.exit(103471)
        }

        private fun onCloseClick(activity: SearchUserActivity, view: View) {
            MethodTracer.enter(103472)
            CobraClickReport.startTrace(view)
            activity.finish()
            CobraClickReport.reportSafely(0)
            MethodTracer.exit(103472)
        }
    }


    /**
     * overridePendingTransition comes after super.finish() so that the slide-down animation
     * replaces the system's default close transition.
     */
    override fun finish() {
        MethodTracer.enter(103468)
        super.finish()
        overridePendingTransition(
            0, R.anim.base_exit_toptobottom_level_two
        )
        MethodTracer.exit(103468)
    }

    override fun onBackPressed() {
        MethodTracer.enter(103474)
        // The back press is reported only after super has handled it.
        super.onBackPressed()
        CobraClickReport.reportOnBackPressed()
        MethodTracer.exit(103474)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.enter(103465)
        super.onCreate(savedInstanceState)
        // Slides the sheet up on open; finish() uses the same exit animation and keeps the screen beneath still.
        overridePendingTransition(
            R.anim.base_anim_aty_bottom_enter, R.anim.base_exit_toptobottom_level_two
        )
        // Lay the content out behind transparent status and navigation bars
        window.run {
            // The translucent flags are cleared so they cannot override the transparent colors
            // below, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets statusBarColor and
            // navigationBarColor take effect.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
        }
        setContentViewWithLayoutId(R.layout.home_activity_search_user, true)
        if (SessionManager.getInstance().isLogin()) {
            userId = SessionManager.getInstance().getUid()
        }
        // These two calls must follow setContentViewWithLayoutId, because both read the synthetic
        // view references from the inflated layout.
        initViews()
        initViewPager()
        MethodTracer.exit(103465)
    }

    fun initViews() {
        MethodTracer.enter(103467)
        bg_view.setOnClickListener {
            onBackgroundClick(this, it)
        }
        // The sheet height is the screen height at ratio 0.9f, and toInt() truncates the float, so
        // 1799.9 becomes 1799; the strip of bg_view left above stays tappable for dismissal.
        val layoutParams = content_container.layoutParams
        layoutParams.height = (screenHeightByRatio(this, 0.9f)).toInt()
        content_container.layoutParams = layoutParams
        tv_left.setOnClickListener {
            onCloseClick(this, it)

        }
        MethodTracer.exit(103467)
    }

    fun initViewPager() {
        MethodTracer.enter(103466)
        // Both list fragments come from the user module service with the same userId. The
        // TYPE_FOLLOW and TYPE_FANS aliases pick the list, and only the follow fragment gets true
        // as its last flag.
        val provider = ModuleServiceUtil.UserService.userModuleService
        followFragment = provider.getFollowAndFansFragment(userId, TYPE_FOLLOW, false, true)
        fansFragment = provider.getFollowAndFansFragment(userId, TYPE_FANS, false, false)
        searchFragment = LiveRomeSearchFragment.newInstance()
        searchFragment?.setFromSource("livehome")
        // Tab order is insertion order: follow is at 0, fans at 1 and search at 2. onTabSelected
        // maps tab positions straight onto these pager indices.
        val adapter = TabViewPagerAdapter(supportFragmentManager).apply {
            addFragment(followFragment, getString(R.string.pp_live_recent_follow))
            addFragment(fansFragment, getString(R.string.fansLabel))
            addFragment(searchFragment, getString(R.string.search))
        }
        // A limit of 3 is more than the two neighbouring pages need, so no fragment is torn down
        // when switching tabs.
        viewPager.offscreenPageLimit = 3
        viewPager.adapter = adapter
        titleTagLayout.setupWithViewPager(viewPager, dpToPx(64f))
        titleTagLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
        // Only selection does any work here: the pager jumps to the chosen tab's position, while
        // reselect and unselect are left empty.
        titleTagLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                MethodTracer.enter(103457)
                MethodTracer.exit(103457)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                MethodTracer.enter(103455)
                viewPager.currentItem = tab.getPosition()
                MethodTracer.exit(103455)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                MethodTracer.enter(103456)
                MethodTracer.exit(103456)
            }
        })
        MethodTracer.exit(103466)
    }
}
