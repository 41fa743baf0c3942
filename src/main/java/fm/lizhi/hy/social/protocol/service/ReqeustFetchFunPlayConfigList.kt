/*
 * Request struct with a nullable live ID and scene type.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class ReqeustFetchFunPlayConfigList(@JvmField var liveID: Long?, @JvmField var sceneType: Int?) : Struct
