/*
 * Home tab list reply: parent tabs, a default parent tab id and a prompt, each field nullable.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.HomeParentTab

data class ResponseGetHomeTabList(@JvmField var defaultParentTabId: String?, @JvmField var parentTabList: List<HomeParentTab>?, @JvmField var prompt: Prompt?) : Struct {
}
