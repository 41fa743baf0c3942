/*
 * Task passed to RxDB that adds the response's user-plus data to UserStorage through
 * addUserFromPlus, and always reports true as its result.
 */
package com.zentezo.heiye.user.flutter.observer

import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import app.storage2.UserStorage
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class UserPlusCacheSaveTask(val info: ZalneRaBusiness.ResponsePPUserPlusInfo): RxDB.RxDBTask<Boolean>() {
    override fun setData(): Boolean {
        MethodTracer.d(57531)
        //保存用户详情变化
        UserStorage.getInstance().addUserFromPlus(info.userPlus)
        MethodTracer.e(57531)
        return true
    }
}
