/*
 * Shows a panel with three tabs: the current user's follow list, their fans list and a user
 * search. The panel sits over a background that closes the activity when tapped. onCreate plays
 * the opening animation, makes the system bars transparent, inflates the layout, reads the
 * signed-in uid and then builds the header and the pager. The uid has to be read before
 * initViewPagerAndTagLayout runs, because the two list fragments receive it when they are created.
 * finish plays the same animation pair when the activity closes.
 */
package zalnera.kotlin.search.views.activitys

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.zentezo.heiye.R
import com.zentezo.zalnera.ui.search.fragments.LiveRomeSearchFragment
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity
import com.zentezo.hy.basic.ui.widget.tablayout.TabLayout
import com.zentezo.hy.basic.ui.widget.tablayout.TabViewPagerAdapter
import com.dorvinia.cylavik.common.user.constants.FollowListType
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as LzSession
import kotlinx.android.synthetic.main.activity_search_user.*
import zalnera.kotlin.search.views.fragments.FollowAndFansFragment

class SearchUserActivity : NeedLoginOrRegisterActivity() {

    private var followFragment: FollowAndFansFragment? = null
    private var fansFragment: FollowAndFansFragment? = null
    private var searchUserFragment: LiveRomeSearchFragment? = null

    /**
     * Stays 0 when there is no session, and the follow and fans fragments are then created with
     * uid 0.
     */
    private var userId: Long = 0

    companion object {


        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, SearchUserActivity::class.java)
            context.startActivity(intent)
        }

    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        overridePendingTransition(R.anim.enter_bottomtotop_level_two, R.anim.exit_toptobottom_level_two)

        // statusBarColor and navigationBarColor exist only from API 21, so older devices keep
        // their default bars.
        if (Build.VERSION.SDK_INT >= 21) {
            //5.0及以上：透明状态栏和导航栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)

            val decorView = window.decorView
            // These flags lay the content out behind the status and navigation bars, so the layout
            // fills the whole window.
            val option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = option
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
        }
        setContentView(R.layout.activity_search_user, false)

        if (LzSession.getSession().hasSession()) {
            userId = LzSession.getSession().getSessionUid()
        }

        initHeadView()
        initViewPagerAndTagLayout()
    }

    private fun initHeadView() {

        // Tapping the area outside the content panel closes the activity.
        bg_view.setOnClickListener {
            finish()
        }
        val params = content_container.layoutParams
        // The result is truncated by toInt, so a value of 1799.6 gives a height of 1799 px.
        params.height = DensityUtils.getScreenHeightRatio(this, 0.9f).toInt()
        content_container.layoutParams = params
        tv_left.setOnClickListener { finish() }
    }


    /**
     * The order in which pages are added fixes their indexes: follow is 0, fans is 1 and search is
     * 2. The tab listener below depends on these indexes.
     */
    private fun initViewPagerAndTagLayout() {
        //tabBar and viewpager
        followFragment =FollowAndFansFragment.newInstance(userId, FollowListType.FOLLOW,false,true)
        fansFragment =FollowAndFansFragment.newInstance(userId, FollowListType.FANS,false,false)
        searchUserFragment = LiveRomeSearchFragment.newInstance()
        searchUserFragment?.setFromSource("livehome")

        val mTabViewPagerAdapter =  TabViewPagerAdapter(supportFragmentManager)

        mTabViewPagerAdapter.addFragment(followFragment, getString(R.string.pp_live_recent_follow))
        mTabViewPagerAdapter.addFragment(fansFragment, getString(R.string.fansLabel))
        mTabViewPagerAdapter.addFragment(searchUserFragment, getString(R.string.search))

        // With three pages, a limit of 3 keeps every page alive when the user swipes, so no list
        // is rebuilt.
        viewPager.setOffscreenPageLimit(3)
        viewPager.setAdapter(mTabViewPagerAdapter)
        titleTagLayout.setupWithViewPager(viewPager, DensityUtils.dpToPx(64.0f))
        titleTagLayout.setBackgroundColor(ContextCompat.getColor(this, org.webrtc.R.color.transparent))
        titleTagLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Moves the pager to the page at the selected tab's index, so tab order and page order
            // have to stay the same.
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    
    }

    /**
     * Overrides the default exit transition; overridePendingTransition has to follow
     * super.finish() to take effect.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.enter_bottomtotop_level_two, R.anim.exit_toptobottom_level_two)
    }


}
