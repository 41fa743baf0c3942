/*
 * Builds the single mixed-type list for the profile collection screen from three repository calls,
 * awaited one after another: gem types, gift wall info and gift wall items. The gem section comes
 * first, with a type 1 title followed by the gem types. After it comes a type 2 gift wall title,
 * then the high-value wall entry, and finally either up to 14 low-value items with a More item or
 * an empty placeholder. fetchGiftWall is a separate pass-through to the gift wall repository.
 */
package com.zentezo.heiye.mine.profile.collect.useCase

import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.profile.collect.bean.MineProfileCollectGiftWallEmptyItemBean
import com.zentezo.heiye.mine.profile.collect.bean.MineProfileCollectGiftWallMoreItemBean
import com.zentezo.heiye.mine.profile.collect.bean.MineProfileCollectMainBean
import com.zentezo.heiye.mine.profile.collect.bean.MineProfileCollectTitleBean
import com.zentezo.heiye.mine.profile.collect.mvvm.repository.MineProfileCollectGemRepository
import com.zentezo.heiye.mine.profile.collect.mvvm.repository.MineProfileCollectGiftWallRepository
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.isNotEmpty
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

class MineProfileCollectUseCase {

    private val mGemRepository: MineProfileCollectGemRepository by lazy { MineProfileCollectGemRepository() }
    private val mGiftWallRepository: MineProfileCollectGiftWallRepository by lazy { MineProfileCollectGiftWallRepository() }

    suspend fun fetchMineProfileCollectTabList(userId: Long, limit: Int): MineProfileCollectMainBean {
        // The three suspend calls run in sequence, so the total wait is the sum of the three.
        val gemList = mGemRepository.fetchMineGemTypeList(userId)
        val wallInfo = mGiftWallRepository.fetchGiftWallInfo(userId)
        val wallList = mGiftWallRepository.fetchGiftWallList(userId, limit)
        val result = MineProfileCollectMainBean()
        //填充Gem
        gemList
            ?.gemTypeList
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                val gemTitle = MineProfileCollectTitleBean()
                // The title wording depends on whether userId is the logged-in session user.
                gemTitle.title = if (isSelf(userId)) getString(R.string.mine_profile_collect_gem_me_title) else getString(R.string.mine_profile_collect_gem_ta_title)
                gemTitle.type = 1
                result.dataList.add(gemTitle)
                result.dataList.addAll(it)
            }
        // The wall title appears when there are wall items or wall info, and it carries the info's
        // h5Action when info exists.
        if (wallList.isNotEmpty() || wallInfo != null) {
            //填充Title
            result.dataList.add(MineProfileCollectTitleBean().apply {
                this.type = 2
                this.title = getString(R.string.mine_profile_collect_gift_wall_title)
                this.action = wallInfo?.h5Action
            })
        }
        //填充List
        wallInfo?.let {
            // A giftWallLevelState of 2 hides the high-value entry.
            val isShowHigh = wallInfo.giftWallLevelState != 2
            if (isShowHigh) {
                //填充高价
                result.dataList.add(it)
            }
            //填充低价
            val paddingTop = getDp(if (isShowHigh) 30 else 58)
            when (wallInfo.giftWallState) {
                // Wall state 2 always shows the empty placeholder and ignores any fetched items.
                2 -> {
                    //空数据
                    result.dataList.add(
                        MineProfileCollectGiftWallEmptyItemBean(wallInfo.giftWallEmptyIcon, wallInfo.giftWallEmptyText, paddingTop)
                    )
                }
                else -> {
                    // For example, 20 items add the first 14 plus a More item with groupIndex 14.
                    // Exactly 14 items add all of them with no More item.
                    if (wallList.size > 14) {
                        result.dataList.addAll(wallList.subList(0, 14))
                        result.dataList.add(
                            MineProfileCollectGiftWallMoreItemBean().apply {
                                this.groupIndex = 14
                                this.action = wallInfo.h5Action
                            }
                        )
                    } else {
                        result.dataList.addAll(wallList)
                        // A state other than 2 with no items still shows the empty placeholder.
                        if (wallList.isEmpty()) {
                            result.dataList.add(
                                MineProfileCollectGiftWallEmptyItemBean(wallInfo.giftWallEmptyIcon, wallInfo.giftWallEmptyText, paddingTop)
                            )
                        }
                    }
                }
            }
        }
        return result
    }

    suspend fun fetchGiftWall(userId: Long, limit: Int) = mGiftWallRepository.fetchOperateGiftRerun(userId, limit)

    /**
     * True only when userId equals the id held by SessionManager.
     */
    private fun isSelf(userId: Long) = userId == SessionManager.getInstance().getUserId()

    companion object
}
