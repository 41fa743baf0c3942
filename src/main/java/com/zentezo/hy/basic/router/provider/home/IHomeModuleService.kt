/*
 * Declares a service interface, extending IBaseService, for opening home and search pages, for
 * reaching the navigation-bar activity through its class, its layout resource and a live instance,
 * and for getting that activity's fragments and tab indices.
 */
package com.zentezo.hy.basic.router.provider.home

import android.app.Activity
import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.zentezo.hy.basic.router.provider.IBaseService

interface IHomeModuleService : IBaseService {
    fun startHomeFollowPage(context: Context)
    fun startSearchFriendsActivity(activity: Activity)

    fun findPageId(): Int

    fun getNavBarActivityClass(): Class<*>

    @LayoutRes
    fun getNavBarActivityRes(): Int

    /**
     * This is nullable, so a caller must handle a null result before using the activity.
     */
    fun getNavBarActivity(): Activity?

    fun getPBLiveFragment(): Fragment?

    fun getPPHomeMessageFragment(): Fragment?

    fun getFollowUpFragment(): Fragment?

    fun getIndexTAB_HOME(): Int

    fun getIndexTAB_MESSAGE(): Int

    fun getIndexTAB_MY(): Int

    fun getIndexTAB_SOUND_NAV_INDEX(): Int

    fun getIndexTAB_GOOD_NIGHT_PLAN(): Int

    fun startSearchPage(activity: Activity)

    fun activityIsNavActivity(activity: Activity): Boolean

}
