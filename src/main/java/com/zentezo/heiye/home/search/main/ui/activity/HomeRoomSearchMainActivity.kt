/*
 * Shows a panel sized to 0.9 of the screen's real height, holding three tabs: a follow list, a
 * fans list and a search page. The tabs sit in a view pager kept in step with a tab layout.
 * onCreate sets the window up edge to edge with transparent bars and inflates the binding. It then
 * reads the session uid before initViews and initTabs, because the two list fragments are built
 * with that uid. Tapping the backdrop or the left text closes the panel, and finish swaps in a
 * custom exit transition.
 */
package com.zentezo.heiye.home.search.main.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.request.RelatedUsersRequest
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.databinding.HomeActivitySearchUserBinding
import com.zentezo.heiye.home.search.main.ui.fragment.HomeRoomSearchMainFragment
import com.zentezo.hy.basic.router.ModuleServiceUtil.UserService
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity
import com.zentezo.hy.basic.ui.widget.tablayout.TabLayout
import com.zentezo.hy.basic.ui.widget.tablayout.TabViewPagerAdapter
import com.luojilab.router.facade.annotation.RouteNode
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import ui.util.ScreenUtils

@Deprecated("已废弃，无调用链")
@RouteNode(path = "/SearchUserActivity")
class HomeRoomSearchMainActivity : NeedLoginOrRegisterActivity() {


    private lateinit var mBinding: HomeActivitySearchUserBinding
    private var followFragment: Fragment? = null
    private var fansFragment: Fragment? = null
    private var searchFragment: HomeRoomSearchMainFragment? = null
    /**
     * Stays 0 when there is no session, and is passed unchanged to both list fragments.
     */
    private var userId: Long = 0L

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, HomeRoomSearchMainActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the default opening transition for this launch, so it has to run during
        // onCreate.
        overridePendingTransition(R.anim.base_anim_aty_bottom_enter, R.anim.base_exit_toptobottom_level_two)
        // Clearing the translucent flags and then laying out behind both bars with transparent
        // colours lets the content draw edge to edge.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.statusBarColor = Color.TRANSPARENT;
        window.navigationBarColor = Color.TRANSPARENT;
        mBinding = HomeActivitySearchUserBinding.inflate(LayoutInflater.from(this))
        setupContentViewSimple(mBinding.root, true)
        // userId is only set here, and it must be set before initTabs hands it to the fragments.
        if (SessionManager.getInstance().hasSession()) {
            userId = SessionManager.getInstance().sessionUid
        }
        initViews()
        initTabs()
    }

    private fun initViews() {
        mBinding.bgView.setOnClickListener {
            finish()
        }

        mBinding.contentContainer.run {
            // The scaled result is truncated by toInt below, so for example 1799.6 becomes 1799
            // pixels.
            val height = ScreenUtils.getRealHeightScaled(this@HomeRoomSearchMainActivity, 0.9f)
            val lp = layoutParams
            lp.height = height.toInt()
            // Assigning layoutParams back, rather than only mutating the object, makes the view
            // request a new layout with the new height.
            layoutParams = lp
        }
        mBinding.tvLeft.setOnClickListener {
            finish()
        }
    }

    private fun initTabs() {
        // Both list fragments share the uid and the false third argument; they differ in the
        // request type and in the final flag.
        followFragment = UserService.userModuleService.getFollowAndFansFragment(
            userId,
            RelatedUsersRequest.TYPE_ONE,
            false,
            true
        )
        fansFragment = UserService.userModuleService.getFollowAndFansFragment(
            userId,
            RelatedUsersRequest.TYPE_TWO,
            false,
            false
        )

        // Because of the safe call, setFromSource runs only when newInstance returns a non-null
        // fragment.
        searchFragment = HomeRoomSearchMainFragment.newInstance()?.apply {
            this.setFromSource("livehome")
        }

        val roomUserFragmentAdapter = TabViewPagerAdapter(supportFragmentManager)
        // Tab positions follow the order of addFragment: 0 is follow, 1 is fans and 2 is search.
        roomUserFragmentAdapter.addFragment(followFragment, getString(R.string.pp_live_recent_follow))
        roomUserFragmentAdapter.addFragment(fansFragment, getString(R.string.fansLabel))
        roomUserFragmentAdapter.addFragment(searchFragment, getString(R.string.search))

        // A limit of 3 covers both of the other pages, so none of the three fragments is torn down
        // when switching tabs.
        mBinding.viewPager.offscreenPageLimit = 3
        mBinding.viewPager.adapter = roomUserFragmentAdapter
        mBinding.titleTagLayout.apply {
            setupWithViewPager(mBinding.viewPager, ScreenUtils.dpToPx(64f))
            this.setBackgroundColor(ContextCompat.getColor(this@HomeRoomSearchMainActivity, R.color.transparent))
            setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
                override fun onTabReselected(tab: TabLayout.Tab) {
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Keeps the pager on the same index as the tapped tab.
                    mBinding.viewPager.setCurrentItem(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }
            })
        }
    }

    /**
     * The transition must be overridden after super.finish() so the closing animation uses the
     * same exit animation as onCreate instead of the system default; the screen beneath stays
     * still.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.base_exit_toptobottom_level_two)
    }
}
