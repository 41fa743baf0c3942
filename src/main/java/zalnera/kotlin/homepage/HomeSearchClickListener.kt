package zalnera.kotlin.homepage

import android.view.View
import com.zalnera.common.manager.check.PPActivityChecker
import com.dorvinia.cylavik.common.base.router.AppRouter
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.common.managers.ActivityTaskManager

object HomeSearchClickListener : View.OnClickListener {

    override fun onClick(view: View) {
        // Uses the current top activity, not the view's context. It does nothing when there is
        // none, or when a BaseActivity is blocked by the checker.
        ActivityTaskManager.getInstance().currentActivity?.let {
            if (it is BaseActivity && PPActivityChecker.Checker.isBlocked(it)) {
                return@let
            }

            AppRouter.AppConfigRouter.searchRouter.toHomeSearchActivity(it)
        }
    }
}
