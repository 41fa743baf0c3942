/*
 * Routes navigation between native Android screens and Flutter pages through FlutterBoost. init
 * must run first: it stores the INavigatorlzFlutter callback in shared state and gives
 * FlutterBoost a delegate, so routes pushed from Flutter come back here to openNativePage or
 * openFlutterPage. Flutter pages are opened by building an intent for a cached-engine fragment
 * activity and starting it from FlutterBoost's current activity. The overloads without an activity
 * class use LZFlutterNavFragmentActivity.
 */
package com.zentezo.navigator_lzflutter.router.nav.custom

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo

import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostDelegate
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.zentezo.navigator_lzflutter.router.INavigatorlzFlutter
import com.zentezo.navigator_lzflutter.router.view.custom.LZFlutterBoostFragmentActivity
import com.zentezo.navigator_lzflutter.router.view.custom.LZFlutterNavFragmentActivity
import com.dorvinia.cylavik.lzlogan.Logz

import io.flutter.embedding.android.FlutterActivityLaunchConfigs

object LZCustomNavigatorF {

    private val TAG = "LZCustomNavigatorF"
    /**
     * Stays null until init runs. While it is null, openNativePage and plugin registration do
     * nothing, with no error.
     */
    private var iNavigatorlzFlutter: INavigatorlzFlutter? = null

    fun init(
        application: Application,
        iNavigatorlzFlutter: INavigatorlzFlutter
    ) {
        init(
            application,
            iNavigatorlzFlutter,
            LZFlutterNavFragmentActivity::class.java
        )
    }

    /**
     * The activityClass given here is captured by the delegate, so every Flutter route pushed from
     * the Dart side opens in that activity type, not in the default.
     */
    fun <T : LZFlutterNavFragmentActivity> init(
        application: Application,
        iNavigatorlzFlutter: INavigatorlzFlutter, activityClass: Class<T>
    ) {
        this.iNavigatorlzFlutter = iNavigatorlzFlutter
        // Routes pushed from Flutter are dispatched either to a native page or to a new Flutter page
        FlutterBoost.instance().setup(
            application, object : FlutterBoostDelegate {
                override fun pushNativeRoute(options: FlutterBoostRouteOptions) {
                    LZCustomNavigatorF.openNativePage(
                        options.pageName(), options.arguments(), options.requestCode()
                    ).also {
                        Logz.tag(TAG)
                            .d("openNativePageByUrl: $it" + "  " + options.uniqueId() + "_" + options.pageName())
                    }
                }

                override fun pushFlutterRoute(options: FlutterBoostRouteOptions) {
                    // Passes a null orientation, which getIntent turns into
                    // SCREEN_ORIENTATION_UNSPECIFIED.
                    openFlutterPage(
                        options.pageName(), options.arguments(), options.uniqueId(), activityClass, null
                    ).also {
                        Logz.tag(TAG)
                            .d("openFlutterPageByUrl: $it" + " " + options.uniqueId() + "_" + options.pageName())
                    }
                }
            }
        ) { engine ->
            this.iNavigatorlzFlutter?.registryPlugins(engine?.plugins)
        }
    }

    fun getIntent(
        routerPath: String,
        params: Map<String?, Any?>? = hashMapOf(),
        uniqueId: String? = null,
        orientation: Int? = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    ): Intent {
        return getIntent(
            routerPath, params, uniqueId, LZFlutterNavFragmentActivity::class.java, orientation
        )
    }

    fun openFlutterPage(
        routerPath: String,
        params: Map<String?, Any?>? = hashMapOf(),
        uniqueId: String? = null,
        orientation: Int? = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    ): Boolean {
        return openFlutterPage(
            routerPath, params, uniqueId, LZFlutterNavFragmentActivity::class.java, orientation
        )
    }

    /**
     * Returns true even when init has not run and nothing opened, so the result shown in
     * pushNativeRoute's log does not confirm navigation.
     */
    fun openNativePage(
        routerPath: String, params: Map<String, Any>? = hashMapOf(), requestCode: Int = 0
    ): Boolean {
        iNavigatorlzFlutter?.openNativePage(routerPath,
            params, requestCode
        )
        return true
    }

    fun <T : LZFlutterNavFragmentActivity> getIntent(
        routerPath: String,
        params: Map<String?, Any?>? = hashMapOf(),
        uniqueId: String? = null,
        activityClass: Class<T>,
        orientation: Int? = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    ): Intent {
        // The background is transparent and destroyEngineWithActivity(false) keeps the shared
        // cached engine alive after this page closes. For example, a null orientation becomes
        // SCREEN_ORIENTATION_UNSPECIFIED.
        return LZFlutterBoostFragmentActivity.CachedEngineIntentBuilder(activityClass)
            .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent).destroyEngineWithActivity(false)
            .uniqueId(uniqueId).url(routerPath).urlParams(params)
            .screenOrientation(orientation ?: ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .build(currentActivity())
    }

    fun <T : LZFlutterNavFragmentActivity> openFlutterPage(
        routerPath: String,
        params: Map<String?, Any?>? = hashMapOf(),
        uniqueId: String? = null,
        activityClass: Class<T>,
        orientation: Int? = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    ): Boolean {
        // Returns false when FlutterBoost tracks no current activity, so callers can tell that no
        // page was started.
        if (currentActivity() == null) return false
        currentActivity()?.startActivity(
            getIntent(
                routerPath, params, uniqueId, activityClass, orientation
            )
        )
        return true
    }

    /**
     * Every launch starts from the top activity that FlutterBoost tracks, not from a Context
     * passed in by the caller, which is why openFlutterPage and getIntent need no Context
     * parameter.
     */
    fun currentActivity(): Activity? {
        return FlutterBoost.instance().currentActivity()
    }


}
