/*
 * Turns a BWShopInfo into a list item holding the shop's user id, slogan, lowest goods price and
 * one skill per goods entry.
 */
package com.zentezo.heiye.accompany.bean

import com.zentezo.black.widow.store.bean.BWShopInfo
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.bean.AccompanySkillInfo

import app.store.mapper.ShopGoodsMapper

class AccompanyShopInfo : ItemBean {

    var shopkeeper: AccompanyUser? = null
    var voice: AccompanyVoiceMedia? = null
    var userId: Long? = 0L
    var shopDescription: String? = ""
    var lowestPrice: Int? = 0
    var isPlayVoice: Boolean = false

    var skills: MutableList<AccompanySkillInfo> =  mutableListOf()

    companion object {
        // Leaves shopkeeper and voice null and sets isPlayVoice to false.
        fun from(shop: BWShopInfo): AccompanyShopInfo {
            return AccompanyShopInfo().apply{
                isPlayVoice = false
                userId = shop.user?.userId
                shopDescription = shop.slogan
                // Seeds the minimum with the first goods price, or 0 when the list is null or
                // empty.
                var lowestPriceTmp = if (shop.goodsList.isNullOrEmpty()) 0 else shop.goodsList.first()?.goodsPrice ?: 0
                val skillsTmp = mutableListOf<AccompanySkillInfo>()
                shop.goodsList.forEach {
                    // For example, prices 30, 10 and 20 start the minimum at 30, lower it to 10
                    // and keep 10.
                    if (it.goodsPrice < lowestPriceTmp) {
                        lowestPriceTmp = it.goodsPrice
                    }
                    // Skills keep the same order as goodsList.
                    skillsTmp.add(ShopGoodsMapper.toSkillInfo(it))

                }
                lowestPrice = lowestPriceTmp
                // Replaces the list contents rather than the list object, so skills is never null.
                skills.clear()
                skills.addAll(skillsTmp)
            }
        }
    }

}
