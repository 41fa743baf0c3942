/*
 * Stands in for the home module service with fixed do-nothing results: every fragment getter hands
 * back a fresh empty Fragment, every tab index, resource and page id lookup returns -1, the
 * navigation starters have empty bodies, and no activity is ever treated as the nav bar one.
 */
package app.home

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import app.registry.AccompanyModuleBase
import com.zentezo.hy.basic.router.provider.home.IHomeModuleService

class HomeModuleServiceImpl : AccompanyModuleBase(), IHomeModuleService {
    override fun getFollowUpFragment(): Fragment? {
        return Fragment()
    }

    override fun getPBLiveFragment(): Fragment? {
        return Fragment()
    }

    override fun getPPHomeMessageFragment(): Fragment? {
        return Fragment()
    }


    override fun startSearchFriendsActivity(activity: Activity) {

    }

    override fun startSearchPage(activity: Activity) {

    }

    override fun getIndexTAB_HOME(): Int {
        return -1
    }

    override fun getIndexTAB_MESSAGE(): Int {
        return -1
    }

    override fun getIndexTAB_SOUND_NAV_INDEX(): Int {
        return -1
    }

    override fun getIndexTAB_MY(): Int {
        return -1
    }

    override fun getIndexTAB_GOOD_NIGHT_PLAN(): Int {
        return -1
    }

    override fun getNavBarActivity(): Activity? {
        return null
    }

    override fun getNavBarActivityRes(): Int {
        return -1
    }

    /**
     * The return type is non-null, so the base Activity class is returned here while
     * getNavBarActivity gives null.
     */
    override fun getNavBarActivityClass(): Class<*> {
        return Activity::class.java
    }

    override fun findPageId(): Int {
        return -1
    }

    override fun activityIsNavActivity(activity: Activity): Boolean {
        return false
    }

    override fun startHomeFollowPage(context: Context) {
    }
}
