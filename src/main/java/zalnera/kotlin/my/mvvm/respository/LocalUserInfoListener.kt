/*
 * Turns a plain callback into an RxDB get-data listener. getData reads the UserPlus stored under
 * the current session uid, and the callback receives that result, or null when the read fails.
 */
package zalnera.kotlin.my.mvvm.respository

import com.zentezo.hy.basic.temp.user.bean.UserPlus
import app.storage2.UserPlusStorage
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB

class LocalUserInfoListener(private var callback: (UserPlus?) -> Unit):RxDB.RxGetDBDataListener<UserPlus> {
    override fun onSucceed(data: UserPlus?) {
        callback(data)
    }

    override fun onFail() {
        callback(null)
    }

    override fun getData(): UserPlus? {
        return UserPlusStorage.getInstance().getUserPlus(SessionManager.getSession().getSessionUid())
    }

}
