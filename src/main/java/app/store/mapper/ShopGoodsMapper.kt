/*
 * Converts store network responses into accompany business models. Shop lists become
 * AccompanyShopInfo through its from() factory, and goods lists become AccompanySkillInfo.
 * toSkillInfoList maps each goods entry through toSkillInfo and then stamps response-level fields
 * onto it. Each method builds a new list or object, and an empty input list yields an empty
 * result.
 */
package app.store.mapper

import com.zentezo.black.widow.store.bean.BWGoodsInfo
import com.zentezo.black.widow.store.network.response.BWGoodsListResponse
import com.zentezo.black.widow.store.network.response.BWShopListResponse
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.accompany.bean.AccompanyShopInfo
import com.zentezo.hy.basic.bean.AccompanySkillInfo

/**
 * 店铺和商品转换
 */
object ShopGoodsMapper {

    /**
     * 店铺列表接口转业务服务
     */
    fun toShopInfoList(response: BWShopListResponse): List<AccompanyShopInfo>{
        MethodTracer.i(35521)
        val rlt = ArrayList<AccompanyShopInfo>()
        response.shopList.forEach {
            rlt.add(AccompanyShopInfo.from(it))
        }
        MethodTracer.o(35521)
        return rlt
    }

    /**
     * 商品列表接口转业务商品
     */
    fun toSkillInfoList(response: BWGoodsListResponse): List<AccompanySkillInfo>{
        MethodTracer.i(35522)
        val rlt = ArrayList<AccompanySkillInfo>()
        // Shop status, online flag and coin rate belong to the whole response. They are copied
        // onto every mapped item because toSkillInfo fills only the per-goods fields.
        val shopStatus = response.shopStatus
        val appOnlineStatus = response.isAppOnline
        response.goodsList.forEach {
            val info = toSkillInfo(it).apply {
                this.shopStatus = shopStatus
                this.appOnlineStatus = appOnlineStatus
                skillRate = response.goodCoinRate
            }
            rlt.add(info)
        }
        MethodTracer.o(35522)
        return rlt
    }

    /**
     * 店铺商品转业务商品
     */
    fun toSkillInfo(skill: BWGoodsInfo): AccompanySkillInfo{
        MethodTracer.i(35523)
        // Only name, icon, id, slogan, price and style are set here. Other fields keep their
        // defaults.
        val rlt = AccompanySkillInfo().apply {
            this.skillName = skill.goodsName
            this.skillIcon = skill.goodsIcon
            this.skillId = skill.goodsId
            this.skillDesc = skill.goodsSlogan
            this.skillPrice = skill.goodsPrice
            this.skillStyle = skill.styleType
        }
        MethodTracer.o(35523)
        return rlt
    }


}
