/*
 * Implements the Flutter startup contract by passing each call on to the startup manager of
 * HYFlutterInnerManager. It holds no state of its own.
 */
package startup

import android.app.Application
import com.zentezo.heiye.hyflutter.inner.HYFlutterInnerManager
import com.zentezo.heiye.hyflutter.inner.startup.HYFlutterStartupHandler
import com.zentezo.heiye.hyflutter.service.startup.HYFlutterIStartupServiceContract
import com.zentezo.navigator_lzflutter.router.view.custom.LZFlutterNavFragmentActivity

/**
 * The startup service over the container's startup manager: setup only stores what startup needs,
 * and Flutter starts on the first startup call.
 */
class HYFlutterStartupServiceImpl : HYFlutterIStartupServiceContract {

    /**
     * A getter, not a stored value, so each access fetches the manager again from
     * HYFlutterInnerManager.get() and never caches it.
     */
    private val startupManager
        get() = HYFlutterInnerManager.get().startUpManager()

    override fun startup(block: (() -> Unit)?) {
        // The block may be null; when it runs is decided by runWhenStarted.
        startupManager.runWhenStarted(block)
    }

    override fun <T : LZFlutterNavFragmentActivity> setup(
        application: Application,
        activityCls: Class<T>,
        startupObserver: HYFlutterStartupHandler?
    ) {
        startupManager.init(application, activityCls, startupObserver)
    }

    override fun setFlutterStartupHandler(startupObserver: HYFlutterStartupHandler?) {
        startupManager.setStartupHandler(startupObserver)
    }

    override fun isCompleteStartUp(): Boolean = startupManager.isStarted()
}
