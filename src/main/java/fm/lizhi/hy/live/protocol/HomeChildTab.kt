/*
 * Child tab record pairing a tab ID with its normal title.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class HomeChildTab(
    @JvmField var tabId: String?,
    @JvmField var normalTitle: String?
) : Struct
