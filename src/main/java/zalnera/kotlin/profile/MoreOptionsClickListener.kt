/*
 * Handles taps in the profile's more-options dialog by comparing the tapped label with localized
 * strings: report opens the report dialog, while block and unblock call PPPullBlackUtil and record
 * the result in the fragment's pullBlackOther flag.
 */
package zalnera.kotlin.profile

import android.content.DialogInterface
import com.zentezo.heiye.R
import com.zalnera.common.utils.PPPullBlackUtil

/**
 * ListView item 的点击事件
 */
class MoreOptionsClickListener(private val fragment: UserProfileHomeFragment,private val list:ArrayList<String>) :
    DialogInterface.OnClickListener {
    /**
     * The tapped index must line up with the dialog's items, because the label is looked up in the
     * list by that index; any label that matches none of the three strings is ignored.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (list[which] == fragment.getString(R.string.user_report)) {
            fragment.invokeShowReportDialog()
        } else if (list[which] == fragment.getString(R.string.common_user_pull_black)) {
            // The block callback sets pullBlackOther to true, and the unblock callback below
            // clears it.
            PPPullBlackUtil.pullBlack(fragment.baseActivity, fragment.userId) {
                fragment.pullBlackOther = true
            }
        } else if (list[which] == fragment.getString(R.string.common_user_cancel_pull_black)) {
            PPPullBlackUtil.cancelPullBlack(fragment.baseActivity, fragment.userId) {
                fragment.pullBlackOther = false
            }
        }
    }

}
