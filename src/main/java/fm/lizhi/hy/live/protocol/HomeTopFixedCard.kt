package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * Description: 首页顶部固定卡片
 *
 * Properties:
 * @param gameMatchCardList  配置卡片列表
 */
data class HomeTopFixedCard(
    @JvmField var gameMatchCardList: MutableList<HomeGameMatchCard>?
): Struct
