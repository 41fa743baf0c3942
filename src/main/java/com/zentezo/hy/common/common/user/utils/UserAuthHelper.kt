/*
 * Singleton facade that forwards every call to UserAuthOperator.get() and keeps no state of its
 * own apart from its instance. The instance is created lazily on the first get(), inside that
 * method's lock.
 */
package com.zentezo.hy.common.common.user.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.zentezo.hy.basic.ui.activity.ActivityLaucher
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPRecallDestoryUserCheck

class UserAuthHelper private constructor() {
    companion object {

        private var instance: UserAuthHelper? = null

        /**
         * Only called from the synchronized get, so two threads cannot both create an instance.
         */
        private fun getInstance(): UserAuthHelper? {
            if (instance == null) {
                instance =
                    UserAuthHelper()
            }
            return instance
        }

        @Synchronized
        fun get(): UserAuthHelper {
            // The !! cannot fail, because getInstance assigns instance just before returning it.
            return getInstance()!!
        }
    }

    /**
     * @return true: 已登录，false: 未登录
     */
    fun isLoggedIn():Boolean {
        // If the phone is already bound, the bind switch is not checked.
        return UserAuthOperator.get().isPhoneBound() || UserAuthOperator.get().isPhoneBindSwitchOn()
    }

    /**
     * session有效性
     * @return true: 有效，false: 无效
     */
    fun isSessionValid(): Boolean {
        // Uses the same check as isLoggedIn.
        return UserAuthOperator.get().isPhoneBound() || UserAuthOperator.get().isPhoneBindSwitchOn()
    }

    /**
     * Returns the operator's voiceTemplates as they are.
     */
    fun getAuthList() = UserAuthOperator.get().voiceTemplates


    fun clearAuth() {
        UserAuthOperator.get().clearCachedFlags()
    }

    /**
     * 查询是否允许销毁
     */
    fun addObserver(observer: BaseSubscriber<ResponsePPRecallDestoryUserCheck>) {
        // The observer is handed to onDestroyUserCheck to receive the check result.
        UserAuthOperator.get().onDestroyUserCheck(observer)
    }


    /**
     * Reloads the user launch configuration instead of clearing state; clearing is done by
     * clearAuth.
     */
    fun reset() {
        UserAuthOperator.get().reloadUserLaunchCfg()
    }

    fun showCancelAccount(context: Context, token: String, tip: String, toOneLogin: Boolean) {
        UserAuthOperator.get().showCancelAccount(context, token, tip, toOneLogin)
    }

    /**
     * Needs a FragmentActivity and a callback, which are passed through to the operator's callback
     * variant.
     */
    fun showCancelAccountForResult(context: FragmentActivity, token: String, tip: String, callback: ActivityLaucher.Callback) {
        UserAuthOperator.get().showCancelAccountWithCallback(context, token, tip, callback)
    }
}
