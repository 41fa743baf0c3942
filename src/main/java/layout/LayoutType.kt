package layout

import android.content.res.Configuration
import app.common.AppContextHolder

/**
 * The screen layout the app is shown in right now.
 */
object LayoutType {

    /**
     * True while the screen is turned to landscape, read from the app's current configuration.
     */
    val isLandscapeOpened: Boolean
        get() = AppContextHolder.getContext().resources.configuration.orientation ==
            Configuration.ORIENTATION_LANDSCAPE
}
