/*
 * Request struct with four nullable fields: live room id, lucky bag id, usage scene code and
 * linked unique id.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestGetLuckyBagTaskInfo(
    @JvmField var liveId: Long?,
    /**
     * 福袋id
     */
    @JvmField var luckyBagId: Long?,
    //使用福袋场景
    @JvmField var sceneType: Int?,
    //关联的唯一id
    @JvmField var smId: String?
) : Struct
