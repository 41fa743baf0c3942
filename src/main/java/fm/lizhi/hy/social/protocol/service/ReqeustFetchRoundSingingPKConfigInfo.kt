/*
 * Request struct whose only field is a nullable live ID.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class ReqeustFetchRoundSingingPKConfigInfo(@JvmField var liveID: Long?) : Struct
