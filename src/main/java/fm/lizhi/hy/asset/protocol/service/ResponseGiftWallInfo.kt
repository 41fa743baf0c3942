/*
 * Holds the payload UserAssetService.getGiftWallInfo returns for one gift wall, including its
 * gifts.
 */
package fm.lizhi.hy.asset.protocol.service

import com.zentezo.itnet.lthrift.Struct

import fm.lizhi.hy.asset.protocol.GiftWallGiftInfo
import fm.lizhi.hy.common.protocol.Prompt

/**
 * Only the last five properties are nullable; the other six must be given on construction, and
 * equality compares all eleven.
 */
data class ResponseGiftWallInfo(
    @JvmField var level: Int, //等级
    @JvmField var medalUrl: String, //icon图
    @JvmField var name: String, //名称
    @JvmField var lightenCount: Int, //点亮个数
    @JvmField var h5Action: String, //点击action
    @JvmField var giftInfoList: List<GiftWallGiftInfo>, //礼物的封装
    @JvmField var prompt: Prompt?,
    @JvmField var giftWallLevelState: Int?, //礼物墙等级状态
    @JvmField var giftWallState: Int?, //礼物墙状态
    @JvmField var giftWallEmptyText: String?, //礼物墙空文案
    @JvmField var giftWallEmptyIcon: String?, //礼物墙空icon
) : Struct
