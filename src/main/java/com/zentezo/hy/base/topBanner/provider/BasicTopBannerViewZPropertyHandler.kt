/*
 * Hands out Z values for top-banner views from one lazily created shared instance, keeping for
 * each level a list of the beans already placed there. A normal bean at a level takes the next
 * lower Z, starting at level × step, and is stored with that Z. A high-priority bean only reads
 * the first stored Z for its level and is never recorded. A null bean yields 0.
 */
package com.zentezo.hy.base.topBanner.provider

import com.zentezo.hy.base.cache.contract.BasicIKVCacheContract
import com.zentezo.hy.base.cache.provider.BasicKVCacheProvider
import com.zentezo.hy.base.topBanner.bean.BasicTopBannerViewPropertyBean
import java.util.concurrent.CopyOnWriteArrayList

class BasicTopBannerViewZPropertyHandler private constructor() {
    companion object {
        private val sInstance by lazy { BasicTopBannerViewZPropertyHandler() }
        @JvmStatic
        fun getInstance(): BasicTopBannerViewZPropertyHandler {
            return sInstance
        }
    }

    private val mCacheMap: BasicIKVCacheContract<Int, CopyOnWriteArrayList<BasicTopBannerViewPropertyBean>> by lazy { BasicKVCacheProvider<Int, CopyOnWriteArrayList<BasicTopBannerViewPropertyBean>>() }

    private var step: Int = 15

    fun getViewZIndex(viewPropertyBean: BasicTopBannerViewPropertyBean?): Float {
        var resultZ = 0F
        viewPropertyBean?.let {
            mCacheMap.get(it.level)?.apply {
                if (it.isHighPriority) {
                    //优先级高，比设置的优先级更高
                    if (this.isNotEmpty()) {
                        // The first bean holds the top Z of the level's range, so a high-priority
                        // view takes that Z without adding a new entry. An empty list leaves the
                        // result at 0.
                        resultZ = this.first().viewZ
                    }
                } else {
                    if (isNotEmpty()) {
                        resultZ = this[size - 1].viewZ - 1
                    }
                    //z轴 step递增保留每个区间 避免值相同导致view相互覆盖的问题
                    val result = it.level * step.toFloat()
                    // With step 15 and level 2, the first bean gets 30 and later beans get 29, 28
                    // and so on down to 16. The bean after 16 computes 15, and 15 + 15 == 30, so
                    // the list is cleared and the Z restarts at 30.
                    if (resultZ + step == result) {
                        //当前区间已经用完，走下一个区间
                        clear()
                        resultZ = result
                    }
                    it.viewZ = resultZ
                    add(it)
                }
            } ?: run {
                mCacheMap.put(
                    it.level,
                    CopyOnWriteArrayList<BasicTopBannerViewPropertyBean>().apply {
                        resultZ = it.level * step.toFloat()
                        it.viewZ = resultZ
                        add(it)
                    }
                )
            }
        }
        return resultZ
    }
}
