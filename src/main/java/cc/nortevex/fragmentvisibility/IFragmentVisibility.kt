/*
 * Visibility callbacks for a fragment; the two first-visible hooks default to doing nothing.
 */
package cc.nortevex.fragmentvisibility

/**
 * Fragment可见状态(生命周期)控制接口
 */
interface IFragmentVisibility {

    fun onVisibleFirst() {}

    fun onVisibleExceptFirst() {}

    fun onVisible()

    fun onInvisible()

    fun isVisibleToUser(): Boolean


}
