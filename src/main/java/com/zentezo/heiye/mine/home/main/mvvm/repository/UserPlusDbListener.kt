/*
 * Bridges an RxDB load to a plain callback, reading the UserPlus row for whatever session uid is
 * current at query time. A failed load is reported as null, so callers cannot tell a failure from
 * a missing row.
 */
package com.zentezo.heiye.mine.home.main.mvvm.repository

import app.storage2.UserPlusStorage
import com.zentezo.hy.basic.temp.user.bean.UserPlus
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB

/**
 * 查询用户扩展表 监听器
 */
internal class UserPlusDbListener(val result: (UserPlus?) -> Unit) : RxDB.RxGetDBDataListener<UserPlus> {
    override fun getData(): UserPlus? {

        return UserPlusStorage.getInstance().getUserPlus(SessionManager.getSessionHelper().sessionUid)
    }

    override fun onFail() {

        result(null)
    }

    override fun onSucceed(data: UserPlus?) {

        result(data)
    }

}
