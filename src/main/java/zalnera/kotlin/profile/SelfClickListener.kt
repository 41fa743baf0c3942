/*
 * Opens the more-options menu dialog on a click, but only when the profile belongs to the current
 * user.
 */
package zalnera.kotlin.profile

import android.view.View
import com.zentezo.hy.basic.temp.user.bean.User

/**
 * 总点击事件
 */
class SelfClickListener(private val user: User,private val fragment: UserProfileHomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (user.isMySelf()) {
            fragment.showMoreOptionsMenuDialog()
        }
    }

}
