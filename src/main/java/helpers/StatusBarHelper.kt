package helpers

import android.app.Activity
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import java.util.WeakHashMap

/**
 * Status bar colour of a screen. The colour set is kept per screen so that refresh can lay it on
 * again, as a screen does after it resumes.
 */
object StatusBarHelper {

    private val colors = WeakHashMap<Activity, Int>()

    @JvmStatic
    fun setStatusBarColor(activity: Activity, @ColorRes colorRes: Int) {
        colors[activity] = colorRes
        applyColor(activity, colorRes)
    }

    /** Lays the colour set for this screen on again; a screen with none is left as it is. */
    @JvmStatic
    fun refresh(activity: Activity) {
        colors[activity]?.let { applyColor(activity, it) }
    }

    private fun applyColor(activity: Activity, @ColorRes colorRes: Int) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
    }
}
