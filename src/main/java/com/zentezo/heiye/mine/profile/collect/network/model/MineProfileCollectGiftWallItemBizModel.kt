/*
 * Builds the item model for one gift-wall entry from either of two sources: the protocol's
 * UserGiftWallInfo or a WallGift bean. It can also build a "more" entry item. Both converters copy
 * fields one to one onto the same properties. The protocol path also fills the group index, user
 * id, lighten flag and a nested gift state. The WallGift path maps differently named fields, such
 * as productId, imageUrl, giftTagUrl and bgUrl, and leaves the other properties at their defaults.
 */
package com.zentezo.heiye.mine.profile.collect.network.model

import com.zentezo.heiye.mine.bean.WallGift
import com.zentezo.heiye.mine.profile.collect.bean.MineProfileCollectStyleItemBean
import fm.lizhi.hy.asset.protocol.UserGiftWallInfo

class MineProfileCollectGiftWallItemBizModel : MineProfileCollectStyleItemBean() {

    var giftId: Long = 0
    var userId: String? = null
    var userPortrait: String? = null // 主标题
    var isLighten: Boolean = false
    var count: Int = 0  // 数量
    /**
     * Only createMoreEntrance sets this to true; both from converters leave it false.
     */
    var isMoreEntrance: Boolean = false
    var name: String? = null // 名称
    var cover: String? = null
    var coinAmount: Int = 0
    var desc: String? = null // 子标题
    var countColor: String? = null
    var nameColor: String? = null
    var mark: String? = null // thumb
    var backgroundUrl: String? = null // background
    //这里只转换了Item 所需的字段.不作属性拆分.
    var giftState: MineProfileCollectionGiftWallGiftStateBizModel? = null

    companion object {
        const val TAG = "MineProfileCollectGiftWallItemBizModel"
        /**
         * The index is stored in groupIndex, which is inherited from the base bean. giftState ends
         * up null when the protocol's userGiftWallState is null.
         */
        fun from(index: Int, data: UserGiftWallInfo): MineProfileCollectGiftWallItemBizModel {
            return MineProfileCollectGiftWallItemBizModel().apply {
                this.groupIndex = index
                this.giftId = data.giftId
                this.userId = data.userId
                this.userPortrait = data.userPortrait
                this.isLighten = data.isLighten
                this.count = data.count
                this.name = data.name
                this.cover = data.cover
                this.coinAmount = data.coinAmount
                this.desc = data.desc
                this.countColor = data.countColor
                this.nameColor = data.nameColor
                this.mark = data.mark
                this.backgroundUrl = data.backgroundUrl
                this.giftState = MineProfileCollectionGiftWallGiftStateBizModel.from(data.userGiftWallState)
            }
        }

        /**
         * WallGift supplies no user id, lighten flag, group index or state, so userId and
         * giftState stay null, isLighten stays false and groupIndex keeps the base default.
         */
        fun from(data: WallGift): MineProfileCollectGiftWallItemBizModel {
            return MineProfileCollectGiftWallItemBizModel().apply {
                this.giftId = data.productId
                this.userPortrait = data.titleUserPortrait // 主标题
                this.count = data.giftCount  // 数量
                this.name = data.name // 名称
                this.cover = data.imageUrl
                this.coinAmount = data.coinAmount
                this.desc = data.giftDesc // 子标题
                this.countColor = data.countColor
                this.nameColor = data.nameColor
                this.mark = data.giftTagUrl // thumb
                this.backgroundUrl = data.bgUrl // background
            }
        }

        /**
         * Every other field stays at its default (0, false or null), so this item carries no gift
         * data.
         */
        fun createMoreEntrance(): MineProfileCollectGiftWallItemBizModel {
            return MineProfileCollectGiftWallItemBizModel().apply {
                this.isMoreEntrance = true
            }
        }
    }

}
