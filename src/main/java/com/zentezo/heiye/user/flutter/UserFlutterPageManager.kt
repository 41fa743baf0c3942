/*
 * Opens user-related Flutter pages by wrapping a route name and a parameter map in a
 * FlutterPageRoute and handing it to HYFlutterServiceManager's page service. The follow/fans list
 * and the user profile page are pushed into HYFlutterActivity with reuse enabled. The talents list
 * is pushed as a transparent page without an activity class. For the profile page, a second path
 * builds an Intent instead of navigating: it goes through the startup service and passes the
 * Intent to a block the caller supplies. Route names are public constants so other code can refer
 * to the same pages.
 */
package com.zentezo.heiye.user.flutter

import android.content.Intent
import base.common.flutter.engine.page.route.FlutterPageRoute
import base.common.navigation.flutter.intent.provider.TopActivityProvider
import com.zentezo.heiye.hyflutter.HYFlutterServiceManager
import com.zentezo.hy.common.flutter.activity.HYFlutterActivity
import java.util.HashMap

object UserFlutterPageManager {

    const val FLUTTER_MINE_FOLLOW_FANS_PAGE = "mineFollowAndFansPage"
    /**
     * 打开用户关注列表页
     */
    fun startFollowAndFansPage(listType: Int) {
        // listType is passed through unchanged, so the Flutter side decides which list it opens.
        HYFlutterServiceManager.getInstance().pageService().pushPage(
            FlutterPageRoute.create(
                FLUTTER_MINE_FOLLOW_FANS_PAGE,
                activityClz = HYFlutterActivity::class.java,
                params = HashMap<String, Any>().apply {
                    put("listType", listType)
                },
                reuse = true
            )
        )
    }
    /**
     * 打开某个嘉宾推荐榜页
     */
    const val FLUTTER_TALENTS_LIST_PAGE = "talentsListPage"
    fun startTalentsListPage(talents: String, selected: String) {
        // No activityClz is given here, unlike the other routes, so the route uses whatever
        // default FlutterPageRoute.create applies.
        HYFlutterServiceManager.getInstance().pageService().pushTransparentPage(
            FlutterPageRoute.create(
                FLUTTER_TALENTS_LIST_PAGE,
                params = HashMap<String, Any>().apply {
                    put("talents", talents)
                    put("selected", selected)
                }
            )
        )
    }
    /**
     * 用户主页
     */
    const val FLUTTER_USER_PROFILE_HOME_PAGE = "userProfileHomePage"

    /**
     * 打开用户主页
     * @param userId Long 用户id
     * @param source String 来源路径
     * @param tabIndex Int 页面标签
     */
    @JvmStatic
    @JvmOverloads
    fun startUserProfileHomePage(userId: Long, source: String, tabIndex: Int = 0) {
        // Java callers can omit tabIndex, which then defaults to 0. These map keys must stay the
        // same as those in getUserProfileHomePageIntent, so both paths give the page identical
        // arguments.
        HYFlutterServiceManager.getInstance().pageService().pushPage(
            FlutterPageRoute.create(
                FLUTTER_USER_PROFILE_HOME_PAGE,
                activityClz = HYFlutterActivity::class.java,
                params = HashMap<String, Any>().apply {
                    put("userId", userId)
                    put("source", source)
                    put("tabIndex", tabIndex)
                },
                reuse = true
            )
        )
    }

    /**
     * 获取用户主页intent
     * @param userId Long 用户id
     * @param source String 来源路径
     * @param tabIndex Int 页面标签
     * @param intentBlock Function1<Intent, Unit> 自定义intent方法
     */
    @JvmStatic
    @JvmOverloads
    fun getUserProfileHomePageIntent(userId: Long, source: String, tabIndex: Int = 0,
                                     intentBlock: (intent: Intent) -> Unit) {
        // The Intent reaches the caller only when the startup callback calls intentBlock; the
        // function itself returns Unit and gives back no Intent.
        HYFlutterServiceManager.getInstance().startupService().startup {
            intentBlock(
                TopActivityProvider.buildIntent(
                    FLUTTER_USER_PROFILE_HOME_PAGE,
                    HashMap<String, Any>().apply {
                        put("userId", userId)
                        put("source", source)
                        put("tabIndex", tabIndex)
                    },
                    activityClz = HYFlutterActivity::class.java,
                    flags = 128
                )
            )
        }
    }
}
