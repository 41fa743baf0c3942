package com.zentezo.heiye.mine.home.main.mvvm.viewModel

import com.zentezo.heiye.mine.home.main.bean.UserMinePageMenuHeadInfoBean
import com.zentezo.hy.basic.temp.user.bean.UserPlus
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB

class UserInfoCallback(
    private val userPlus: UserPlus?,
    val model: MineHomeMainViewModel
) : RxDB.DbQuery() {

    override fun queryData(): UserPlus {
        return fillSelfInfo()
    }

    override fun onSucceed2(any: Any?) {
        publishHeadInfo(any as UserPlus)
    }

    private fun publishHeadInfo(any: UserPlus){
        // The published user is userPlus itself, which fillSelfInfo changed in place and returned
        // as any.
        super.onSucceed2(any)
        val beanItem = UserMinePageMenuHeadInfoBean()
        beanItem.user = userPlus
        // userLevels is null if the levels data has not been loaded yet.
        beanItem.userLevels = model.userLevelsData.value
        model.userInfoData.postValue(beanItem)
    }

    /**
     * 用会话缓存中的昵称和注册天数覆盖当前登录用户的信息
     */
    private fun fillSelfInfo(): UserPlus {
        if (userPlus != null && SessionManager.getSessionHelper() != null) {
            // Session values overwrite the name and register days only when this user is the
            // logged-in one; other users keep their loaded data.
            if  (SessionManager.getSessionHelper().getSessionUid() == userPlus.user.userId) {
                val user = userPlus.user
                user.name = SessionManager.getSessionHelper().getValue(2) as String?
                userPlus.userPlusExProperty.registerDay =
                        SessionManager.getSessionHelper().getValue(1003) as Int
            }
        }
        // Throws NullPointerException when userPlus is null, so the query only succeeds for a
        // non-null user.
        return userPlus!!
    }
}
