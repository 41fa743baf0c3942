/*
 * Request struct with a nullable lucky bag id and linked performance id.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestGetLuckyBagAudience(
    //福袋id
    @JvmField var luckyBagId: Long?,
    //关联的联唱id
    @JvmField var performanceId: String?
) : Struct
