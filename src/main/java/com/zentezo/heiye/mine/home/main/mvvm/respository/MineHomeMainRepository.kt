/*
 * Sits between the view model and the data layer for the personal home page. Remote user info and
 * menu requests are delegated to MineHomeMainDataSource and returned as Deferred values. The
 * locally stored UserPlus is read through RxDB, and the result is delivered to a callback by a
 * nested listener. fetchUserPlusInfo builds and sends its own PBCoTask and suspends until the
 * response arrives.
 */
package com.zentezo.heiye.mine.home.main.mvvm.respository

import com.zentezo.heiye.mine.home.main.mvvm.dataSource.MineHomeMainDataSource
import com.zentezo.hy.basic.temp.user.bean.UserPlus
import com.zentezo.hy.common.mvvm.v2.repository.BaseRemoteRepository
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.itnet.remote.PBCoTask
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import kotlinx.coroutines.Deferred
import lib.app.basic.user.db.storage.UserPlusStorage
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import lib.sdk.common.performance.PerformanceUtils

/**
 * 首页View层与Model层中间的桥梁，将viewModel层的请求分发至Model层的dataSource
 */
class MineHomeMainRepository : BaseRemoteRepository<MineHomeMainDataSource>() {

    override val remoteDataSource by lazy {
        MineHomeMainDataSource()
    }

    fun getUserInfoByRemote(): Deferred<ZalneRaBusiness.ResponsePPUserPlusInfo.Builder> {
        return remoteDataSource.requestUserPlusInfo()
    }

    /**
     * 获取个人信息
     * 返回一个UserPlus对象
     */
    fun getUserInfoByLocal(result: (user: UserPlus?) -> Unit) {
        // Without a login session the callback gets null at once, and no database read is started.
        if (!SessionManager.getInstance().isLoggedIn()) {
            result(null)
            return
        }
        // The callback is invoked later by the listener: with null from onFail, or with the stored
        // UserPlus from onSucceed.
        RxDB.exec(UserPlusDataListener(result))
    }

    /**
     * 获取个人页菜单列表
     */
    fun getMyPageMenuList(type: Int, performanceId: String): Deferred<ZalneRaBusiness.ResponsePPMenuList.Builder> {
        // type and performanceId are passed to the data source unchanged.
        return remoteDataSource.requestMyPageMenuList(type, performanceId)
    }

    /**
     * 用户信息请求封装类
     */
    class UserPlusDataListener(private val result: (userPlus: UserPlus?) -> Unit) : RxDB.RxGetDBDataListener {
        override fun getData(): UserPlus? {
            // Uses whichever user id SessionManager holds when the read runs, not when this
            // listener was created.
            return UserPlusStorage.getInstance().getUserPlus(SessionManager.getInstance().getUserId())
        }

        override fun onFail() {
            result(null)
        }

        override fun onSucceed(data: Any?) {
            // A null result passes through as null; data of any other non-UserPlus type makes this
            // cast throw ClassCastException.
            onUserPlusLoaded(data as UserPlus?)
        }

        fun onUserPlusLoaded(userPlus: UserPlus?) {
            result(userPlus)
        }
    }

    /**
     *  请求用户信息
     */
    suspend fun fetchUserPlusInfo(userId: Long): ZalneRaBusiness.ResponsePPUserPlusInfo? {
        // The request carries a fresh perform record from PerformanceUtils and targets the given
        // user id.
        val request = ZalneRaBusiness.RequestPPUserPlusInfo.newBuilder().apply {
            perform = PerformanceUtils.createPerform()
            targetId = userId
        }
        PBCoTask<ZalneRaBusiness.ResponsePPUserPlusInfo.Builder>(
            request = request,
            response = ZalneRaBusiness.ResponsePPUserPlusInfo.newBuilder()
        ).apply {
            setOP(12338)
        }.run {
            // Suspends until the task's result is available, then builds the response builder into
            // the returned message.
            return sendAsync().await().build()
        }
    }
}
