/*
 * Shows the account-ban dialog with the ban description, and on confirm runs the server-sent
 * action. Nothing is shown unless the activity is a BaseActivity.
 */
package app.login2

import android.app.Activity
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zalnera.login.R
import com.zalnera.login.beans.AccountVirtualLoginInfo
import app.common.ResourceStrings
import org.json.JSONObject

class AccountBanDialogHelper {

    /**
     * 显示封禁弹窗
     */
    @JvmOverloads
    fun showBanDialog(
        activity: Activity,
        info: AccountVirtualLoginInfo,
        confirmCallback: (() -> Unit)? = null
    ) {
        if (activity is BaseActivity) {
            // The first button handler does nothing; only the second runs the callback and the
            // action, and the final false is passed through to the dialog.
            activity.showPosiNaviDialog(
                ResourceStrings.getString(R.string.login_account_ban),
                info.banDesc,
                ResourceStrings.getString(R.string.login_account_ban_appeal),
                ResourceStrings.getString(R.string.iknow),
                {
                    // do nothing..
                },
                {
                    // The caller's callback runs before the action is dispatched.
                    confirmCallback?.invoke()
                    handleActionJson(activity, info.action)
                },
                false
            )
        }
    }

    fun handleActionJson(activity: BaseActivity, actionJson: String) {
        // JSONObject throws JSONException when actionJson is not valid JSON, so a bad action
        // string fails here before any dispatch.
        val action = Action.parseJson(JSONObject(actionJson), "")
        ModuleServiceUtil.HostService.actionService.action(action, activity)
    }
}
