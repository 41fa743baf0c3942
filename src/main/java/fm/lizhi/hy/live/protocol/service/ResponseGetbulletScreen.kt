package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.live.protocol.BulletScreenInfo

/**
 * 获取弹幕数据
 */
data class ResponseGetbulletScreen(@JvmField var bulletScreenInfo: BulletScreenInfo?) : Struct {
}
