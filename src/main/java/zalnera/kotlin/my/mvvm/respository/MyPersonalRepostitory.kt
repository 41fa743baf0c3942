/*
 * Serves the personal page. Remote calls delegate to a lazily created MyPersonalDataSource and
 * return its Deferred response builders, while local user info is read from storage through RxDB
 * and delivered by callback.
 */
package zalnera.kotlin.my.mvvm.respository

import com.zalnera.common.mvvm.v2.repository.BaseRemoteRepository
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.hy.basic.temp.user.bean.UserPlus
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import kotlinx.coroutines.Deferred
import zalnera.kotlin.my.mvvm.datasource.MyPersonalDataSource

class MyPersonalRepostitory : BaseRemoteRepository<MyPersonalDataSource>() {

    override val remoteDataSource: MyPersonalDataSource by lazy { MyPersonalDataSource() }

    fun getUserInfoByRemote():Deferred<ZalneRaBusiness.ResponsePPUserPlusInfo.Builder?>{
        return remoteDataSource.getUserInfo()
    }

    fun getUserInfoByLocal(result: (UserPlus?) -> Unit){
        // When no user is logged in, the callback gets null at once and no database read is
        // queued.
        if (!SessionManager.getSession().isLogin()) {
            result.invoke(null)
            return
        }
        RxDB.exec(LocalUserInfoListener(result))
    }

    /**
     * type and performanceId pass unchanged to the data source, and the result may complete with
     * null.
     */
    fun getMyPageMenuList(type:Int,performanceId:String):Deferred<ZalneRaBusiness.ResponsePPMenuList.Builder?>{
        return remoteDataSource.getMyPageMenuList(type,performanceId)
    }

}
