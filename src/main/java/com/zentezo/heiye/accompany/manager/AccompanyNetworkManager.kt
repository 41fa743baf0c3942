/*
 * Wraps the BWManager currency, shop and goods services for the accompany market, logging each
 * response code and turning responses into app beans for callers. A lazily built singleton first
 * runs AccompanyManager's BlackWidow setup, so every call made through get() comes after that
 * setup. Shop listing keeps a page cursor between calls: a refresh clears it, and each successful
 * page advances it. Shopkeeper details are then fetched by user id and attached to the shops
 * before the callback fires.
 */
package com.zentezo.heiye.accompany.manager

import com.zentezo.black.widow.BWManager
import com.zentezo.black.widow.store.network.request.BWOrderRequest
import com.zentezo.heiye.accompany.bean.AccompanyShopInfo
import com.zentezo.heiye.accompany.bean.AccompanyUser
import com.zentezo.heiye.accompany.market.main.network.AccompanyMarketMainNetworkService
import com.zentezo.heiye.accompany.market.main.network.contract.AccompanyMarketMainNetworkContract
import com.zentezo.hy.basic.bean.AccompanySkillInfo
import accompany.log.AccompanyLogger
import app.common.AppContextHolder
import app.holder.value.LongHolder
import app.holder.value.TextHolder
import app.store.mapper.ShopGoodsMapper

class AccompanyNetworkManager {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the setup and construction run once, on the
         * first get().
         */
        private val instance by lazy {
            AccompanyManager.get().initBlackWidow(AppContextHolder.getContext())
            AccompanyNetworkManager()
        }

        fun get(): AccompanyNetworkManager {
            return instance
        }
    }

    val accompanyService: AccompanyMarketMainNetworkContract by lazy {
        AccompanyMarketMainNetworkService()
    }

    /**
     * 获取余额
     */
    fun getBalance(callback: (deduction: Int) -> Unit) {
        BWManager.get().currencyService().getCurrency { response ->
            AccompanyLogger.logInfo("getBalance code:${response.code()} message:${response.message()}")
            // Only a zero code reaches the callback; on any other code the caller is never called
            // back, unlike the other methods here.
            if (response.code() == 0) {
                AccompanyLogger.logInfo("getBalance currency:${response.deduction}")
                callback(response.deduction)
            }
        }
    }

    /**
     * 获取门店列表，会带上店长信息
     */
    fun getShopList(isRefresh: Boolean, callback: (shopData: List<AccompanyShopInfo>, noMore: Boolean) -> Unit) {
        if (isRefresh) {
            // An empty cursor makes the request start again from the first page.
            pageCursor = ""
        }
        BWManager.get().shopService().getShopList(TextHolder().apply { text = pageCursor }) { response ->
            AccompanyLogger.logInfo("getShopList code:${response.code()} message:${response.message()}")
            if (response.code() == 0) {
                // An empty cursor in the response leaves the old one in place, so the next call
                // sends the same cursor again.
                if (response.performanceId.isNotEmpty()) {
                    pageCursor = response.performanceId
                }
                // Shops without a user add no id, so the user lookup can be shorter than the shop
                // list.
                val userIds = mutableListOf<Long>()
                response.shopList.forEach { shop ->
                    shop.user?.let {
                        userIds.add(it.userId)
                    }
                }

                get().accompanyService.requestSimpleUserInfo(userIds) { users ->
                    callback(bindShopkeepers(ShopGoodsMapper.toShopInfoList(response), users), response.hasNext == 2)
                }
            } else {
                // A failed page reports no data and noMore true, so callers stop paging.
                callback(emptyList(), true)
            }

        }
    }

    /**
     * Shared by every getShopList call on the singleton.
     */
    private var pageCursor = ""

    /**
     * 获取技能列表
     */
    fun getSkillList(userId: Long, callback: (skillData: List<AccompanySkillInfo>) -> Unit) {
        BWManager.get().goodsService().getGoodsList(LongHolder().apply { value = userId }) { response ->
            AccompanyLogger.logInfo("getSkillList code:${response.code()} message:${response.message()}")
            if (response.code() == 0) {
                AccompanyLogger.logInfo("getSkillList size:${response.goodsList.size}, rate: ${response.goodCoinRate}, status: ${response.shopStatus}, online: ${response.isAppOnline}")
                callback(ShopGoodsMapper.toSkillInfoList(response))
            } else {
                // Failure is reported as an empty list, just as a shop with no goods would be.
                callback(emptyList())
            }
        }
    }

    /**
     * 下单技能
     */
    fun orderSkill(
        shopId: Int,
        skillId: String,
        goodsId: Long,
        count: Int,
        callback: (status: Int) -> Unit
    ) {
        AccompanyLogger.logInfo("orderSkill coin:$shopId skillId:$skillId, skillPrice:$count, userId:$goodsId, ")
        BWManager.get().goodsService().orderGoods(BWOrderRequest().apply {
            this.goodsId = goodsId
            this.shopId = shopId.toLong()
            // The skill id travels in the order's remark field.
            this.remark = skillId
            this.count = count
        }) { response ->
            AccompanyLogger.logInfo("orderSkill code:${response.code()} message:${response.message()}")
            // Passes the raw response code through, zero or not.
            callback(response.code())
        }
    }

    private fun bindShopkeepers(
        shopData: List<AccompanyShopInfo>,
        userData: List<AccompanyUser>
    ): List<AccompanyShopInfo> {
        // Users with a null id are skipped; if an id repeats, the later user wins.
        val map = mutableMapOf<Long, AccompanyUser>()
        userData.forEach { user ->
            user.userId?.let { id ->
                map[id] = user
            }
        }
        // Shops whose userId has no matching user get a null shopkeeper; the input list itself is
        // updated and returned.
        shopData.forEach { shop ->
            shop.shopkeeper = map[shop.userId]
        }
        return shopData
    }

}
