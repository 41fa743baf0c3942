/*
 * Click handler for the home search entry that opens the search page from the current activity,
 * doing nothing when there is none or when ActivityGuard blocks that BaseActivity.
 */
package zalnera.kotlin.homepage

import android.view.View
import app.manager.ActivityStack
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.activity.BaseActivity
import guard.ActivityGuard

object HomeSearchClickListener : View.OnClickListener {

    override fun onClick(view: View) {
        ActivityStack.getInstance().currentActivity?.let {
            if (it is BaseActivity && ActivityGuard.instance.isBlocked(it)) {
                return@let
            }

            ModuleServiceUtil.HostService.service.toHomeSearchActivity(it)
        }
    }
}
