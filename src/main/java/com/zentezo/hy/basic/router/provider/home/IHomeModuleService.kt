package com.zentezo.hy.basic.router.provider.home

import android.app.Activity
import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.zentezo.hy.basic.router.provider.IBaseService

/**
 * Tab positions come from the implementation, so callers read these properties instead of
 * hard-coding indexes.
 */
interface IHomeModuleService : IBaseService {
    fun startHomeFollowPage(context: Context)
    fun startSearchFriendsActivity(activity: Activity)

    fun findPageId(): Int

    val navBarActivityClass: Class<out Activity>

    @get:LayoutRes
    val navBarActivityRes: Int

    /**
     * Nullable, so callers must handle the case where no navigation activity instance is
     * available.
     */
    val navBarActivity: Activity?

    val pBLiveFragment: Fragment?

    val pPHomeMessageFragment: Fragment

    val followUpFragment: Fragment

    val indexTAB_HOME: Int

    val indexTAB_MESSAGE: Int

    val indexTAB_MY: Int

    val indexTAB_SOUND_NAV_INDEX: Int

    val indexTAB_GOOD_NIGHT_PLAN: Int

    fun startSearchPage(activity: Activity)

    fun activityIsNavActivity(activity: Activity): Boolean

}
