/*
 * A single-field Struct holding a nullable live ID, compared by value.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestLiveGetSeatManagementPanelBanner(@JvmField var liveId: Long?) : Struct
