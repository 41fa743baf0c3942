/*
 * Gets the signed-in user's UserPlus record from local storage, and user info and menu lists from
 * the network. Local reads go through RxDB with UserPlusCallback, whose getData reads the record
 * for the session uid and whose success and failure hooks both feed the caller's result. Remote
 * calls return Deferred builders from a lazily created PPBusinessRequests.
 */
package com.zentezo.heiye.home.mvvm.respository

import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as UserSessionManager
import app.storage2.UserPlusStorage
import app.zalnera.tasks.PPBusinessRequests
import com.zentezo.zalnera.ZalneRaBusiness
import base.page.PageBase
import com.zentezo.hy.basic.temp.user.bean.UserPlus
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import kotlinx.coroutines.Deferred

class MyPersonalRepostitory : PageBase() {

    class UserPlusCallback(val result: (UserPlus?) -> Unit) : RxDB.RxGetDBDataListener<UserPlus> {

        override fun onSucceed(data: UserPlus?) {
            result(data)
        }

        override fun onFail() {
            // A failed read gives null, the same value as a missing record or no session.
            result(null)
        }

        override fun getData(): UserPlus? {
            // The record is looked up by the current session uid.
            return UserPlusStorage.getInstance().getUserPlus(UserSessionManager.getSessionHelper().sessionUid)
        }

    }

    fun getUserInfoByLocal(result: (UserPlus?) -> Unit) {
        // Without a session there is no uid to look up, so null is returned at once and RxDB is
        // not called.
        if (!UserSessionManager.getSessionHelper().hasSession()) {
            result(null)
            return
        }
        RxDB.load(UserPlusCallback(result))
    }

    fun getUserInfoByRemote(): Deferred<ZalneRaBusiness.ResponsePPUserPlusInfo.Builder> {
        return remoteDataSource.requestUserPlusInfo()
    }

    fun getMyPageMenuList(type: Int, performanceId: String): Deferred<ZalneRaBusiness.ResponsePPMenuList.Builder> {
        return remoteDataSource.requestMenuList(type, performanceId)
    }

    /**
     * Overrides the base class's data source and is created on first use.
     */
    override val remoteDataSource: PPBusinessRequests by lazy {
        PPBusinessRequests()
    }
}
