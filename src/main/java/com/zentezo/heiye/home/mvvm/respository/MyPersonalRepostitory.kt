package com.zentezo.heiye.home.mvvm.respository

import com.app.platform.account.session.core.manager.impl.UserSessionManager
import com.app.platform.user.data.local.storage.UserInfoManager
import com.zentezo.heiye.home.mvvm.datasource.MyPersonalDataSource
import com.zentezo.zalnera.ZalneRaBusiness
import com.zalnera.common.mvvm.v2.repository.BaseRemoteRepository
import com.zentezo.hy.basic.temp.user.bean.UserPlus
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import kotlinx.coroutines.Deferred

class MyPersonalRepostitory : BaseRemoteRepository<MyPersonalDataSource>() {

    class UserPlusCallback(val result: (UserPlus?) -> Unit) : RxDB.RxGetDBDataListener<UserPlus> {

        override fun onSucceed(data: UserPlus?) {
            result(data)
        }

        /**
         * A failed read is reported as null, the same as a missing record.
         */
        override fun onFail() {
            result(null)
        }

        /**
         * Uses the session uid current when the read runs, not when the callback was built.
         */
        override fun getData(): UserPlus? {
            return UserInfoManager.getInstance().getUserPlus(UserSessionManager.getInstance().getSessionUid())
        }

    }

    fun getUserInfoByLocal(result: (UserPlus?) -> Unit) {
        // Without a session there is no uid to look up, so answer null at once and skip the
        // database read.
        if (!UserSessionManager.getInstance().hasSession()) {
            result(null)
            return
        }
        RxDB.getDBData(UserPlusCallback(result))
    }

    fun getUserInfoByRemote(): Deferred<ZalneRaBusiness.ResponsePPUserPlusInfo.Builder> {
        return remoteDataSource.fetchUserPlusInfo()
    }

    fun getMyPageMenuList(type: Int, performanceId: String): Deferred<ZalneRaBusiness.ResponsePPMenuList.Builder> {
        return remoteDataSource.fetchMyPageMenuList(type, performanceId)
    }

    override val remoteDataSource: MyPersonalDataSource by lazy {
        MyPersonalDataSource()
    }
}
