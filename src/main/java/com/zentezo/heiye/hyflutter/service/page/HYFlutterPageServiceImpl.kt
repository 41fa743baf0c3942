/*
 * Opens Flutter pages from native code and passes Flutter's native-page requests to registered
 * observers. Full pages open once startup has finished. Half pages are flagged and routed to a
 * transparent activity launched from the current activity.
 */
package com.zentezo.heiye.hyflutter.service.page

import com.zentezo.heiye.hyflutter.container.HYFlutterTransparentFragmentActivity
import com.zentezo.heiye.hyflutter.inner.HYFlutterInnerManager
import com.zentezo.heiye.hyflutter.inner.startup.HYFlutterNativePageRouteHandler
import com.zentezo.heiye.hyflutter.model.HYFlutterPagePushRequest
import com.zentezo.navigator_lzflutter.router.nav.custom.LZCustomNavigatorF
import com.zentezo.navigator_lzflutter.router.view.custom.LZFlutterNavFragmentActivity
import org.json.JSONObject
import zc.FlutterLogger

class HYFlutterPageServiceImpl : HYFlutterIPageServiceContract {

    /**
     * Observers are kept in registration order and duplicates are allowed, so an observer added
     * twice is notified twice.
     */
    private var observers = ArrayList<HYFlutterNativePageRouteObserver>()

    /**
     * Each instance installs its route handler at construction, so observers added later still
     * receive routes through the shared list.
     */
    init {
        HYFlutterInnerManager.get().startUpManager().setNativePageRouteHandler(object : HYFlutterNativePageRouteHandler {
            override fun openNativePage(url: String, params: Map<String, Any?>?, requestCode: Int) {
                observers.forEach {
                    // A new JSONObject is built for each observer from the params map; the context
                    // is null when no activity is current.
                    it.handleNativePageRoute(LZCustomNavigatorF.currentActivity(),url,params?.let { JSONObject(it) },requestCode)
                }
            }
        })
    }

    override fun addSubscribeNativePageRouteEvent(flutterNativePageRouteObserver: HYFlutterNativePageRouteObserver) {
        observers.add(flutterNativePageRouteObserver)
    }

    override fun pushPage(request: HYFlutterPagePushRequest) {
        if (request.isPageNameBlank()) {
            FlutterLogger.log("页面跳转路由参数不能为空")
            return
        }
        // Any exception thrown while opening the page is caught and discarded without logging.
        kotlin.runCatching {
            if (request.isHalfPage()) {
                // If params is null, the half-screen flag is not set; the transparent push repeats
                // the blank-name check.
                request.getParams()?.put("isHalfScreen", true)
                pushTransparentPage(request)
            } else {
                HYFlutterInnerManager.get().startUpManager().runWhenStarted {
                    LZCustomNavigatorF.openFlutterPage(
                        request.getPageName(),
                        request.getParams() as Map<String?, Any?>?,
                        request.getUniqueId(),
                        request.getActivityClass() as Class<LZFlutterNavFragmentActivity>,
                        if (request.isConfigOrientation()) 128 else -1
                    )
                }
            }
        }
    }

    override fun pushTransparentPage(request: HYFlutterPagePushRequest) {
        if (request.isPageNameBlank()) {
            FlutterLogger.log("页面跳转路由参数不能为空")
            return
        }
        kotlin.runCatching {
            HYFlutterInnerManager.get().startUpManager().runWhenStarted {
                // Without a current activity, the launch is skipped silently.
                LZCustomNavigatorF.currentActivity()?.let {
                    val intent = LZCustomNavigatorF.getIntent(
                        request.getPageName(),
                        request.getParams() as Map<String?, Any?>?,
                        request.getUniqueId(),
                        HYFlutterTransparentFragmentActivity::class.java,
                        if (request.isConfigOrientation()) 128 else -1
                    )
                    intent.putExtra("isTransparentStatusBar", request.isTransparentStatusBar())
                    it.startActivity(intent)
                    // Zero resources disable the enter and exit animations.
                    it.overridePendingTransition(0, 0)
                }
            }
        }
    }
}
