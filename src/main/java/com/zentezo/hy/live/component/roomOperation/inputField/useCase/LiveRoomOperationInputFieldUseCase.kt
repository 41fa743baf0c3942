/*
 * Reads menu items to record which item and emotion flags are present, and reports the role's mic
 * or seat mode through the static role checker. parseMenuItems fills the flag map and hasItemFlag
 * reads it.
 */
package com.zentezo.hy.live.component.roomOperation.inputField.useCase

import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.live.service.roomOperation.moreMenu.bean.LiveMenuExtraData
import com.zentezo.hy.live.service.roomOperation.moreMenu.bean.LiveMenuItemBean
import org.json.JSONObject
import role.LiveRoomRoleChecker

class LiveRoomOperationInputFieldUseCase {

    /**
     * Key 1 holds itemId 1, key 2 holds emotionId 2 and key 3 holds emotionId 1; each value is the
     * id that matched.
     */
    private val menuFlags = HashMap<Int, Int>()

    /**
     * Reflects only the last non-empty list passed to parseMenuItems.
     */
    fun hasItemFlag(): Boolean {
        return menuFlags.containsKey(1)
    }

    fun isMicOrSeatMode(): Boolean {
        return LiveRoomRoleChecker.isMicMode() || LiveRoomRoleChecker.isSeatMode()
    }

    fun parseMenuItems(items: List<Any>?) {
        // A null or empty list returns before the clear, so earlier flags stay.
        if (items.isNullOrEmpty()) {
            return
        }
        menuFlags.clear()
        // The range starts at index 0, so every entry is parsed.
        for (i in 0..<items.size) {
            val extraData = when (val item = items[i]) {
                is LiveMenuItemBean -> {
                    // A malformed action makes only this item null, so it is skipped and parsing
                    // goes on.
                    runCatching {
                        val action = Action.parseJson(JSONObject(item.action), "")
                        LiveMenuExtraData.parseExtraData(action.extraData)
                    }.getOrNull()
                }

                else -> null
            }
            extraData?.let { data ->
                if (data.itemId == 1) {
                    menuFlags[1] = data.itemId
                }
                // For example, emotionId 1 is stored as menuFlags[3] = 1, while emotionId 2 is
                // stored as menuFlags[2] = 2.
                if (data.emotionId == 2) {
                    menuFlags[2] = data.emotionId
                }
                if (data.emotionId == 1) {
                    menuFlags[3] = data.emotionId
                }
            }
        }
    }

    companion object
}
