/*
 * Request struct with a nullable live ID and fun play type.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestClickedFunPlay(@JvmField var liveID: Long?, @JvmField var funPlayType: Int?) : Struct
