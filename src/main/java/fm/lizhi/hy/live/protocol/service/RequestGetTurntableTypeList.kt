/*
 * Request struct whose sole field is a nullable live room id.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestGetTurntableTypeList(
    //直播间id
    @JvmField var liveId: Long?
) : Struct
