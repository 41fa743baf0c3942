/*
 * Database query task that adds the user carried in a user-plus info reply to UserStorage and
 * returns true as its result.
 */
package com.zentezo.hy.live.service.roomMember.network

import app.storage2.UserStorage
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB

class SaveUserPlusCacheTask(private val info: ZalneRaBusiness.ResponsePPUserPlusInfo) : RxDB.DbQuery<Any?>() {

    override fun queryData(): Any {
        return saveUserPlus()
    }

    fun saveUserPlus(): Boolean {
        UserStorage.getInstance().addUserFromPlus(info.userPlus)
        return true
    }

}
