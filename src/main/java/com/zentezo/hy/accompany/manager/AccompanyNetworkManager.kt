/*
 * Wraps the BWManager shop, goods and currency services for the accompany feature and turns each
 * asynchronous response into a plain callback result. Shop listing pages through results with a
 * cursor kept on the shared instance. Before reporting a page, it fetches simple user info for the
 * listed shops and attaches each user to its shop by userId. Skill, balance and order calls are
 * single requests. Every handler logs the response code, and all but the order call treat code 0
 * as success.
 */
package com.zentezo.hy.accompany.manager

import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.zentezo.black.widow.BWManager
import com.zentezo.black.widow.store.network.request.BWOrderRequest
import com.zentezo.heiye.accompany.bean.AccompanyShopInfo
import com.zentezo.heiye.accompany.bean.AccompanyUser
import com.zentezo.hy.accompany.network.AccompanyNetworkServiceProvider
import com.zentezo.hy.accompany.network.contract.AccompanyINetworkService
import com.zentezo.hy.accompany.utils.logi
import com.zentezo.hy.basic.bean.AccompanySkillInfo
import app.holder.value.LongHolder
import app.holder.value.TextHolder
import app.store.mapper.ShopGoodsMapper

class AccompanyNetworkManager {

    companion object {

        /**
         * 伴奏管理类的单例
         */
        val instance by lazy {
            AccompanyNetworkManager()
        }

    }

    /**
     * 伴奏网络请求的对接层
     */
    val accompanyService: AccompanyINetworkService by lazy {
        AccompanyNetworkServiceProvider()
    }

    /**
     * Paging cursor shared by every getShopList call on this object. It is cleared on a first
     * fetch and replaced only by a non-empty id from a successful response, so a page that fails
     * or has no id keeps the previous cursor.
     */
    private var performanceId: String = ""

    /**
     * 请求商店列表
     */
    fun getShopList(firstFetch: Boolean, callback: (List<AccompanyShopInfo>, Boolean) -> Unit) {
        if (firstFetch) {
            performanceId = ""
        }
        //请求数据
        val request = TextHolder().apply {
            text = this@AccompanyNetworkManager.performanceId
        }
        BWManager.get().shopService().getShopList(request) { shopListResponse ->
            "getShopList code:${shopListResponse.code()} message:${shopListResponse.message()}".logi()
            if (shopListResponse.code() == 0) {
                // 刷新 streamId
                if (shopListResponse.performanceId.isNotEmpty()) {
                    performanceId = shopListResponse.performanceId
                }

                // 获取 userId
                val userIds = mutableListOf<Long>()
                // Shops without a user add no id, so userIds can be shorter than the shop list,
                // and repeated users appear more than once.
                for (item in shopListResponse.shopList) {
                    // The shop callback fires only after this second user-info request answers, so
                    // one page costs two round trips.
                    item.user?.let { userIds.add(it.userId) }
                }

                //获取简单用户信息
                instance.accompanyService.requestSimpleUserInfo(userIds) { list ->

                    //将两个数据做合并
                    val shopList = combinationShopAndUser(
                        ShopGoodsMapper.toShopInfoList(shopListResponse),
                        list
                    )
                    //server返回flag为2表示无更多数据
                    callback.invoke(shopList, shopListResponse.hasNext == 2)
                }
            } else {
                // Failure reports an empty page with the no-more-data flag set, so callers see the
                // end of the list rather than an error.
                callback.invoke(emptyList(), true)
            }
        }
    }

    /**
     * 将商店列表和用户列表做合并，以userId做唯一id
     * @param shopList List<AccompanyShopInfo> 商店物品列表
     * @param userList List<AccompanyUser> 用户列表
     */
    private fun combinationShopAndUser(
        shopList: List<AccompanyShopInfo>,
        userList: List<AccompanyUser>,
    ): List<AccompanyShopInfo> {
        // Users with a null userId are skipped, and a later duplicate replaces an earlier one. For
        // example, users A(1), B(2), C(1) give the map {1: C, 2: B}.
        val userMap = mutableMapOf<Long, AccompanyUser>()
        userList.forEach {
            userMap.put(it.userId ?: return@forEach, it)
        }
        shopList.forEach {
            // A shop whose userId has no match gets null, which overwrites any shopkeeper it
            // already had.
            it.shopkeeper = userMap[it.userId]
        }
        // The same list that was passed in is returned, mutated in place.
        return shopList
    }

    /**
     * 获取技能信息
     */
    fun getSkillList(userId: Long, callback: (List<AccompanySkillInfo>) -> Unit) {

        /**
         * 游客 no-op
         */
        if (!SessionManager.getSessionHelper().hasSession()) {
            // Without a session, no request is sent and the callback runs immediately with an
            // empty list.
            callback.invoke(emptyList())
            return
        }
        val request = LongHolder().apply {
            value = userId
        }
        BWManager.get().goodsService().getGoodsList(request) { goodsListResponse ->
            "getSkillList code:${goodsListResponse.code()} message:${goodsListResponse.message()}".logi()
            if (goodsListResponse.code() == 0) {
                "getSkillList size:${goodsListResponse.goodsList.size}, rate: ${goodsListResponse.goodCoinRate}, status: ${goodsListResponse.shopStatus}, online: ${goodsListResponse.isAppOnline}".logi()
                //server 返回成功
                val skillList = ShopGoodsMapper.toSkillInfoList(goodsListResponse)
                callback.invoke(skillList)
            } else {
                // Failures also yield an empty list, so the caller cannot tell an error from a
                // user with no skills.
                callback.invoke(emptyList())
            }
        }
    }

    /**
     * 获取用户余额
     */
    fun getBalance(callback: (Int) -> Unit) {
        BWManager.get().currencyService().getCurrency { currencyResponse ->
            "getBalance code:${currencyResponse.code()} message:${currencyResponse.message()}".logi()
            // On a nonzero code the callback is never invoked, so callers get no balance and no
            // error signal.
            if (currencyResponse.code() == 0) {
                //server 返回成功
                "getBalance currency:${currencyResponse.deduction}".logi()
                callback.invoke(currencyResponse.deduction)
            }
        }
    }

    /**
     * 添加订单
     */
    fun orderSkill(
        coin: Int,
        skillId: String,
        userId: Long,
        skillPrice: Int,
        callback: (Int) -> Unit,
    ) {
        "orderSkill coin:$coin skillId:$skillId, skillPrice:$skillPrice, userId:$userId, ".logi()
        val request = BWOrderRequest().apply {
            this.goodsId = userId
            this.shopId = coin.toLong()
            this.remark = skillId
            this.count = skillPrice
        }
        BWManager.get().goodsService().orderGoods(request) { response ->
            "orderSkill code:${response.code()} message:${response.message()}".logi()
            // The raw response code is passed through unchecked, and the caller decides whether it
            // means success.
            callback.invoke(response.code())
        }
    }
}
