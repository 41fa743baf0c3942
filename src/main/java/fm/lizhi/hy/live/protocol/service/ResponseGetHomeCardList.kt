package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.HomeCardGroup
import fm.lizhi.hy.live.protocol.HomeContestCardGroup
import fm.lizhi.hy.live.protocol.HomeEmptyData
import fm.lizhi.hy.live.protocol.HomeMatchBannerGroup
import fm.lizhi.hy.live.protocol.HomeMatchCardGroup
import fm.lizhi.hy.live.protocol.HomeMatchGroup
import fm.lizhi.hy.live.protocol.HomeRecommendGroup
import fm.lizhi.hy.live.protocol.HomeTopFixedCard

import kotlin.jvm.JvmField

/**
 * 获取首页信息流卡片 信息
 *
 * Public Attributes:
 * @property matchGroup 配对卡片
 * @property recommendGroup 推荐卡片
 * @property contestGroup 贵族特权卡
 * @property cardGroup 默认卡片
 * @property matchCardGroup 顶部配对-匹配中卡片组
 * @property matchBannerGroup 顶部匹配-匹配成功卡片组
 * @property topFixedCradGroup 顶部固定的通用卡片
 * @property emptyData 空状态旗帜
 */
data class ResponseGetHomeCardList(
    @JvmField var performanceId: String?,
    @JvmField var isLastPage: Int?,
    @JvmField var matchGroup: HomeMatchGroup?,
    @JvmField var recommendGroup: HomeRecommendGroup?,
    @JvmField var contestGroup: HomeContestCardGroup?,
    @JvmField var cardGroup: HomeCardGroup?,
    @JvmField var prompt: Prompt?,
    @JvmField var matchCardGroup: HomeMatchCardGroup?,
    @JvmField var matchBannerGroup: HomeMatchBannerGroup?,
    @JvmField var topFixedCradGroup: HomeTopFixedCard?,
    @JvmField var emptyData: HomeEmptyData?,
) : Struct
