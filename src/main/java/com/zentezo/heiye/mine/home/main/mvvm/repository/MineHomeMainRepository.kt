/*
 * Gathers the ways to get the PP extended user info: a network request, a local DB read for the
 * logged-in user, and a coroutine protobuf fetch for any user id. The network calls go through one
 * lazily created PPBusinessRequests. The DB read goes through UserPlusDbListener.
 */
package com.zentezo.heiye.mine.home.main.mvvm.repository

import app.zalnera.tasks.PPBusinessRequests
import app.session2.RequestHeaderBuilder
import base.page.PageBase
import com.zentezo.hy.basic.temp.user.bean.UserPlus
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.itnet.remote.PBCoTask
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB

/**
 * 获取PP用户扩展信息Repository
 */
class MineHomeMainRepository : PageBase() {
    private val remoteDataSourceLazy = lazy { PPBusinessRequests() }

    override val remoteDataSource: PPBusinessRequests
        get() {

            return remoteDataSourceLazy.value
        }

    /**
     * 请求网络获取PP用户扩展信息
     */
    fun requestUserPPExtraInfo() =
        remoteDataSource.requestUserPlusInfo()

    /**
     * 使用DB查询获取PP用户扩展信息
     */
    fun loadUserPlusFromDb(result: (UserPlus?) -> Unit) {

        // Without a session the callback gets null at once and no DB work is started.
        if (!SessionManager.getSessionHelper().hasSession()) {

            //非登录状态下直接回调
            result(null)
            return
        }
        // The listener reads the row for the current session uid and passes the result, or null on
        // failure, to the callback.
        RxDB.load(UserPlusDbListener(result))
    }

    /**
     *
     * 根据用户id获取用户PP扩展信息
     * @param id 用户Id
     */
    suspend fun fetchUserPlusInfo(id: Long): ZalneRaBusiness.ResponsePPUserPlusInfo {

        // The request carries the shared request head and the target user id. The built response
        // is returned after awaiting the async task, and any failure from the task propagates to
        // the caller.
        val requestBuilder = ZalneRaBusiness.RequestPPUserPlusInfo.newBuilder()
        val responseBuilder = ZalneRaBusiness.ResponsePPUserPlusInfo.newBuilder()
        requestBuilder.setHead(RequestHeaderBuilder.buildHead())
        requestBuilder.setUserId(id)
        val task = PBCoTask(requestBuilder, responseBuilder)
        task.setOP(12338)
        return task.sendAsync()
            .await()
            .build()
    }

    /**
     * The arguments go to requestMenuList unchanged.
     */
    fun startPerformance(
        confidence: Int,
        performanceId: String,
    ) = remoteDataSource.requestMenuList(confidence, performanceId)
}
