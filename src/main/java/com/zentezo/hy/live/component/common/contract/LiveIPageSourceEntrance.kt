package com.zentezo.hy.live.component.common.contract

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zentezo.hy.live.component.common.bean.LivePageSource

/**
 * IPageSourceEntrance
 */
interface LiveIPageSourceEntrance<T> {


    /***
     * 组件page获取基本数据
     * @param fragment  fragment的数据载体
     * @return T
     */
    fun with(fragment: Fragment): T {
        // Both overloads wrap the page weakly and delegate, so implementers write only the
        // LivePageSource version.
        return with(LivePageSource.createFragmentSource(fragment))
    }

    /***
     * 组件page获取基本数据
     * @param activity  activity的数据载体
     * @return T
     */
    fun with(activity: FragmentActivity): T {
        return with(LivePageSource.createActivitySource(activity))
    }

    /***
     * 组件page获取基本数据
     * @param pageSource  page的数据载体
     * @return T
     */
    fun with(pageSource: LivePageSource): T
}
