/*
 * Exposes the home module to other modules through IHomeModuleService. It hands out new home
 * fragments, reports nav-bar tab indexes read from PageNavIndexManager, and answers questions
 * about the nav-bar activity. It also starts the follow and search pages. The class holds no state
 * of its own, and each call builds or looks up its result anew.
 */
package home.service

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.follow.ui.activity.HomeFollowActivity
import com.zentezo.heiye.home.follow.ui.fragment.FollowLiveTrendFragment
import com.zentezo.heiye.home.livehome.mvp.ui.fragment.PBLiveHomePageFragment
import com.zentezo.heiye.home.search.main.ui.activity.HomeMessageSearchMainActivity
import com.zentezo.heiye.home.ui.activity.NavBarActivity
import zalnera.kotlin.homepage.PPHomeMessageFragment
import com.zentezo.heiye.home.utils.HomeNavBarActivityManager
import com.zentezo.hy.basic.router.provider.home.IHomeModuleService
import com.zentezo.hy.common.common.home.manager.PageNavIndexManager
import home.intent.ZalneRaHomeSearchRoute

class HomeModuleServiceImpl : IHomeModuleService {

    /**
     * Each call returns a fresh fragment instance, so callers must not expect to get the same
     * object twice.
     */
    override fun getFollowUpFragment(): Fragment {
        MethodTracer.i(32565)
        val fragment = FollowLiveTrendFragment.newInstance()
        MethodTracer.o(32565)
        return fragment
    }

    override fun getPBLiveFragment(): Fragment {
        MethodTracer.i(32566)
        val livePageFragment = PBLiveHomePageFragment.newInstance()
        MethodTracer.o(32566)
        return livePageFragment
    }

    override fun getPPHomeMessageFragment(): Fragment {
        MethodTracer.i(32567)
        val homeMessageFragment = PPHomeMessageFragment.newInstance()
        MethodTracer.o(32567)
        return homeMessageFragment
    }

    /**
     * This is a constant and does not depend on any runtime state.
     */
    override fun findPageId(): Int {
        return 100
    }

    /**
     * This is an is-check, so subclasses of NavBarActivity also count as the nav activity.
     */
    override fun activityIsNavActivity(activity: Activity): Boolean {
        MethodTracer.i(32568)
        val result = activity is NavBarActivity
        MethodTracer.o(32568)
        return result
    }

    /**
     * The home tab index is the live-room index. Every tab getter reads PageNavIndexManager.get()
     * anew, so a changed tab layout shows up on the next call.
     */
    override fun getIndexTAB_HOME(): Int {
        MethodTracer.i(32569)
        val result = PageNavIndexManager.get().liveRoomNavIndex
        MethodTracer.o(32569)
        return result
    }

    override fun getIndexTAB_MESSAGE(): Int {
        MethodTracer.i(32570)
        val result = PageNavIndexManager.get().messageNavIndex
        MethodTracer.o(32570)
        return result
    }

    override fun getIndexTAB_MY(): Int {
        MethodTracer.i(32571)
        val result = PageNavIndexManager.get().myNavIndex
        MethodTracer.o(32571)
        return result
    }

    override fun getIndexTAB_GOOD_NIGHT_PLAN(): Int {
        MethodTracer.i(32572)
        val result = PageNavIndexManager.get().goodnightNavIndex
        MethodTracer.o(32572)
        return result
    }

    override fun getIndexTAB_SOUND_NAV_INDEX(): Int {
        MethodTracer.i(32573)
        val result = PageNavIndexManager.get().soundNavIndex
        MethodTracer.o(32573)
        return result
    }

    override fun startHomeFollowPage(context: Context) {
        MethodTracer.i(32577)
        HomeFollowActivity.start(context)
        MethodTracer.o(32577)
    }

    /**
     * Returns whatever the manager currently holds, which may be null, so callers must handle the
     * case of no activity.
     */
    override fun getNavBarActivity(): Activity? {
        MethodTracer.i(32576)
        val result = HomeNavBarActivityManager.get().getActivity()
        MethodTracer.o(32576)
        return result
    }

    /**
     * This is the layout of the nav-bar activity, paired with the class returned by
     * getNavBarActivityClass.
     */
    override fun getNavBarActivityRes(): Int {
        return R.layout.home_activity_main
    }

    override fun getNavBarActivityClass(): Class<*> {
        return NavBarActivity::class.java
    }

    /**
     * Unlike startHomeFollowPage, this needs an Activity rather than a Context.
     */
    override fun startSearchFriendsActivity(activity: Activity) {
        MethodTracer.i(32574)
        HomeMessageSearchMainActivity.toSearchFriendsActivity(activity)
        MethodTracer.o(32574)
    }

    override fun startSearchPage(activity: Activity) {
        MethodTracer.i(32575)
        // Builds a route on the given activity and sends it at once.
        ZalneRaHomeSearchRoute(activity).send()
        MethodTracer.o(32575)
    }

}
