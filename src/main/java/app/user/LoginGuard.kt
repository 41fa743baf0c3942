/*
 * Gates actions on login: both checks read the session and return false when a logged-in session
 * exists, and otherwise return true after showing a confirm dialog that leads to the login screen.
 * The registry hears that the prompt was shown, right after show is called and before any choice,
 * and later whether the user confirmed or cancelled.
 */
package app.user

import android.content.Context
import android.content.ContextWrapper
import app.common.ResourceStrings
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.dialogs.CommonDialog
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import navigation.LoginNavigator

object LoginGuard {

    fun checkLoginContext(context: Context): Boolean {
        // A null helper short-circuits the ||, so the !! on the second read is reached only when
        // the first read was non-null.
        val isNotLogin = SessionManager.getSessionHelper() == null
                || !SessionManager.getSessionHelper()!!.isLoggedIn
        if (isNotLogin) {
            var activity: Context = context
            // 沿 ContextWrapper 向下查找 BaseActivity
            while (activity !is BaseActivity && activity is ContextWrapper) {
                activity = activity.baseContext
            }
            // If the wrapper chain ends without a BaseActivity, no dialog or prompt event happens,
            // yet the method still reports not logged in by returning true.
            if (activity is BaseActivity) {
                CommonDialog.createConfirmDialogWithDismiss(
                    ResourceStrings.getString(R.string.common_login_dialog_title),
                    "",
                    ResourceStrings.getString(R.string.common_go_login),
                    {
                        // Navigation uses the caller's original context, not the unwrapped
                        // activity.
                        LoginNavigator.openLoginWithScene(context, "IGNORE_LOGIN_SCENE")
                        ItemTypeRegistry.instance.onLoginConfirmed()
                    },
                    {
                        // 用户取消登录
                        ItemTypeRegistry.instance.onLoginCancelled()
                    }
                )
                    .show(activity.supportFragmentManager, SpiderDialogUtil.formatNow())
                ItemTypeRegistry.instance.onLoginPromptShown()
            }
            return true
        }
        return false
    }

    /**
     * Same flow as checkLoginContext but without unwrapping, since the caller already supplies the
     * activity that owns the fragment manager.
     */
    fun checkLoginActivity(context: BaseActivity): Boolean {
        val isNotLogin = SessionManager.getSessionHelper() == null
                || !SessionManager.getSessionHelper()!!.isLoggedIn
        if (isNotLogin) {
            CommonDialog.createConfirmDialogWithDismiss(
                ResourceStrings.getString(R.string.common_login_dialog_title),
                "",
                ResourceStrings.getString(R.string.common_go_login),
                {
                    LoginNavigator.openLoginWithScene(context, "IGNORE_LOGIN_SCENE")
                    ItemTypeRegistry.instance.onLoginConfirmed()
                },
                {
                    // 用户取消登录
                    ItemTypeRegistry.instance.onLoginCancelled()
                }
            )
                .show(context.supportFragmentManager, SpiderDialogUtil.formatNow())
            ItemTypeRegistry.instance.onLoginPromptShown()
            return true
        }

        return false
    }
}
