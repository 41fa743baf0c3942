/*
 * Routes between Flutter and native pages on top of FlutterBoost. init stores the host's
 * INavigatorlzFlutter and sets up FlutterBoost with a delegate. That delegate sends native routes
 * to openNativePage and Flutter routes to openFlutterPage with the chosen FlutterNavActivity
 * class, and its engine callback hands the engine's plugins to the host. Flutter pages start from
 * intents built on the cached engine, launched from FlutterBoost's current activity. Call init
 * before any open call: until then openNativePage does nothing.
 */
package com.zentezo.navigator_lzflutter.router.nav

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostDelegate
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.zentezo.navigator_lzflutter.router.INavigatorlzFlutter
import com.zentezo.navigator_lzflutter.router.view.FlutterNavActivity
import com.dorvinia.cylavik.lzlogan.Logz
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import io.flutter.embedding.engine.FlutterEngine
import java.util.HashMap

object NavigatorF
{
    private const val TAG = "NavigatorF"
    // Set only by init and null before it.
    private var iNavigatorlzFlutter: INavigatorlzFlutter? = null

    public fun currentActivity(): Activity? {
        return FlutterBoost.instance().currentActivity()
    }
    /**
     * 使用默认的FlutterNavActivity，获取打开flutter页面的intent
     */
    public fun getIntent(routerPath: String, params: Map<String, Any>? = HashMap<String, Any>(), uniqueId: String? = null): Intent {
        return getIntent(routerPath,params,uniqueId,FlutterNavActivity::class.java)
    }

    public fun <T : FlutterNavActivity?> getIntent(routerPath: String, params: Map<String, Any>? = HashMap<String, Any>(), uniqueId: String? = null, activityClass: Class<T>): Intent {

         // Builds an intent with a transparent background that reuses the cached engine and keeps
         // it alive when the activity finishes. It carries routerPath as the URL, params as URL
         // parameters, and uniqueId.
         return FlutterBoostActivity.CachedEngineIntentBuilder(activityClass)
            .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent)
            .destroyEngineWithActivity(false)
            .uniqueId(uniqueId)
            .url(routerPath)
            .urlParams(params)
            .build(currentActivity())
    }

    public fun openFlutterPage(routerPath: String, params: Map<String, Any>? = HashMap<String, Any>(), uniqueId: String? = null): Boolean {
        return openFlutterPage(routerPath,params,uniqueId,FlutterNavActivity::class.java)

    }

    // Returns true in every case, even when no host is stored and nothing opens.
    public fun openNativePage(routerPath: String, params: Map<String, Any>? = HashMap<String, Any>(), requestCode: Int = 0):Boolean {
        iNavigatorlzFlutter?.openNativePage(routerPath, params, requestCode)
        return true
    }

    public fun <T : FlutterNavActivity?> openFlutterPage(routerPath: String, params: Map<String, Any>? = HashMap<String, Any>(), uniqueId: String? = null, activityClass: Class<T>): Boolean {
        // With no current activity there is nothing to start from, so the method reports false
        // instead of launching.
        if (currentActivity() == null) {
            return false
        }
        // currentActivity is read again here, separately from the null check above.
        FlutterBoost.instance().currentActivity().startActivity(getIntent(routerPath,params,uniqueId,activityClass))
        return true
    }


    /**
     * 初始化，使用默认的FlutterNavActivity
     */
    public fun init(application: Application, iNavigatorlzFlutter: INavigatorlzFlutter) {
        return init(application,iNavigatorlzFlutter,FlutterNavActivity::class.java)
    }
    /**
     * 初始化。
     */
    public fun <T : FlutterNavActivity?> init(application: Application, iNavigatorlzFlutter: INavigatorlzFlutter, activityClass: Class<T>) {
        this.iNavigatorlzFlutter = iNavigatorlzFlutter
        // The delegate captures activityClass, so every Flutter route pushed through FlutterBoost
        // opens in that class.
        FlutterBoost.instance().setup(application, object : FlutterBoostDelegate {
            override fun pushNativeRoute(options: FlutterBoostRouteOptions) {
                val s = options.pageName()
                val openNativePage = openNativePage(s, options.arguments(), options.requestCode())
                Logz.tag(TAG).d("openNativePageByUrl: " + openNativePage + "  " + options.uniqueId() + "_" + options.pageName())
            }

            override fun pushFlutterRoute(options: FlutterBoostRouteOptions) {
                val s = options.pageName()
                val openFlutterPage = openFlutterPage(s, options.arguments(), options.uniqueId(), activityClass)
                Logz.tag(TAG).d("openFlutterPageByUrl: " + openFlutterPage + " " + options.uniqueId() + "_" + options.pageName())
            }
        }) { engine: FlutterEngine? ->
            if (this.iNavigatorlzFlutter != null) {
                this.iNavigatorlzFlutter?.registryPlugins(engine?.plugins)
            }
        }
    }
}
