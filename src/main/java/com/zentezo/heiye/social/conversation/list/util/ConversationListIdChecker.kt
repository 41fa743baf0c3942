/*
 * Checks whether an id, compared as its decimal string, is in the server config's cached top-band
 * collection.
 */
package com.zentezo.heiye.social.conversation.list.util

import com.zentezo.hy.basic.ext.isNotEmpty
import com.zentezo.hy.common.manager.ServerConfigManager

object ConversationListIdChecker {

    /**
     * 检查给定的 ID 是否存在于缓存中
     * 
     * @param id 要检查的ID
     * @return 如果ID包含在缓存中则返回true
     */
    fun containsId(id: Long): Boolean {
        // The !! throws if that cache is null; an empty cache yields false.
        val topBands = ServerConfigManager.getInstance().cachedImTopBands!!
        return if (topBands.isNotEmpty()) {
            topBands.contains(id.toString())
        } else {
            false
        }
    }
}
