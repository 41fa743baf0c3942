/*
 * Response holding a nullable list of TabLabelInfo, where null and empty differ.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.asset.protocol.TabLabelInfo

data class ResponseGetBottomTabLabel(
    @JvmField
    var tabLabelInfoList: List<TabLabelInfo>?
) : Struct
