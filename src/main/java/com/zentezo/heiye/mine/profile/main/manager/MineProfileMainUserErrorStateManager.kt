/*
 * Turns a numeric error state for a viewed profile into a dialog on the given activity. Each
 * handled state shows either a one-button dialog whose action finishes the activity, or a
 * two-button dialog where one action hands an operation code back to the caller and the other
 * finishes the activity. The object keeps no state, so each call stands alone.
 */
package com.zentezo.heiye.mine.profile.main.manager

import androidx.appcompat.app.AppCompatActivity
import com.zentezo.heiye.mine.R
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.showConfirmDialog
import com.zentezo.hy.basic.ext.showDoubleButtonDialog

object MineProfileMainUserErrorStateManager {

    /**
     * operationCallBack 回调值：1 取消关注，2 移除粉丝
     */
    fun handleErrorState(
        activity: AppCompatActivity,
        errorState: Int,
        operationCallBack: (Int) -> Unit
    ) {
        // Only 1 to 5, 2801 and 2802 are matched. Any other value, including 0 or a negative
        // number, falls through with no dialog, and the activity stays open.
        when (errorState) {
            // 用户被封禁
            1 -> activity.showConfirmDialog(
                getString(R.string.mine_profile_main_error_state_tips),
                getString(R.string.mine_profile_main_error_state_user_banned),
                getString(R.string.mine_profile_main_error_state_exit)
            ) { activity.finish() }
            // 用户被封禁，可取消关注
            2 -> activity.showDoubleButtonDialog(
                getString(R.string.mine_profile_main_error_state_tips),
                getString(R.string.mine_profile_main_error_state_user_banned_and_cancel_attention),
                getString(R.string.mine_profile_main_error_state_exit),
                getString(R.string.mine_profile_main_error_cancel_attention),
                {
                    // This action only reports code 1 (unfollow) and does not call finish. The
                    // page stays open unless the caller's callback closes it.
                    operationCallBack(1)
                },
                {
                    // The other button's action closes the profile page, as the single-button
                    // states do.
                    activity.finish()
                }
            )
            // 账号已注销
            3 -> activity.showConfirmDialog(
                getString(R.string.mine_profile_main_error_state_tips),
                getString(R.string.mine_profile_main_error_state_account_cancelled),
                getString(R.string.mine_profile_main_error_state_exit)
            ) { activity.finish() }
            // 账号已注销，可取消关注
            4 -> activity.showDoubleButtonDialog(
                getString(R.string.mine_profile_main_error_state_tips),
                getString(R.string.mine_profile_main_error_state_account_cancelled_and_cancel_attention),
                getString(R.string.mine_profile_main_error_state_exit),
                getString(R.string.mine_profile_main_error_cancel_attention),
                {
                    // Same flow as state 2: code 1 asks the caller to unfollow the cancelled
                    // account.
                    operationCallBack(1)
                },
                {
                    activity.finish()
                }
            )
            // 账号已注销，可移除粉丝
            5 -> activity.showDoubleButtonDialog(
                getString(R.string.mine_profile_main_error_state_tips),
                getString(R.string.mine_profile_main_error_state_account_cancelled_and_remove_fans),
                getString(R.string.mine_profile_main_error_state_exit),
                getString(R.string.mine_profile_main_error_state_remove_fans),
                {
                    // State 5 is the only one that reports code 2, which per the callback contract
                    // means remove the fan rather than unfollow.
                    operationCallBack(2)
                },
                {
                    activity.finish()
                }

            )
            // 用户拒绝访问主页，可取消关注
            2801 -> activity.showDoubleButtonDialog(
                getString(R.string.mine_profile_main_error_state_tips),
                getString(R.string.mine_profile_main_error_state_user_deny_access_profile),
                getString(R.string.mine_profile_main_error_state_exit),
                getString(R.string.mine_profile_main_error_cancel_attention),
                {
                    // States 2801 and 2802 show the same message text. Only 2801 offers unfollow,
                    // while 2802 closes with the "close" label instead of "exit".
                    operationCallBack(1)
                },
                {
                    activity.finish()
                }
            )
            // 用户拒绝访问主页
            2802 -> activity.showConfirmDialog(
                getString(R.string.mine_profile_main_error_state_tips),
                getString(R.string.mine_profile_main_error_state_user_deny_access_profile),
                getString(R.string.mine_profile_main_error_state_close)
            ) { activity.finish() }
        }
    }

}
