/*
 * Request struct carrying one non-null cateId string, compared by value.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestOfficalRecommend(
    @JvmField var cateId: String
) : Struct
