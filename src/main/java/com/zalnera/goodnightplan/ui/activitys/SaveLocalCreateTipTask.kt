/*
 * Writes the given text under the session's createRoomTipKey entry when RxDB runs the task,
 * returning true; loadLocalCreateTip reads it back.
 */
package com.zalnera.goodnightplan.ui.activitys

import sessionkeys.SessionKeys
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB

class SaveLocalCreateTipTask(private val tip: String) : RxDB.RxDBTask<Boolean>() {
    override fun setData(): Boolean {
        SessionManager.getSession().putValue(SessionKeys.createRoomTipKey(), tip)
        return true
    }
}
