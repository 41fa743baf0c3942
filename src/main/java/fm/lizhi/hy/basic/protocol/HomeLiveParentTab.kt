/*
 * Data holder for a tab's id, name and icon; every field nullable.
 */
package fm.lizhi.hy.basic.protocol

import com.zentezo.itnet.lthrift.Struct

data class HomeLiveParentTab(

    @JvmField var tabId : String?,
    @JvmField var tabName : String?,
    @JvmField var tabIcon : String?
): Struct
