/*
 * Opens user-related Flutter pages by name, packing each page's arguments into a map. Most methods
 * build an HYFlutterPagePushRequest and hand it to the page service's pushPage, hosted in
 * HYFlutterActivity with orientation config, or to pushTransparentPage.
 * getUserProfileHomePageIntent instead goes through the startup service and builds an Intent with
 * LZCustomNavigatorF, then gives it to the caller's block. userProfileHomePage is reached both
 * ways with the same userId, source and tabIndex keys.
 */
package com.zentezo.heiye.mine.flutter

import android.content.Intent

import com.zentezo.heiye.hyflutter.HYFlutterServiceManager
import com.zentezo.heiye.hyflutter.model.HYFlutterPagePushRequest
import com.zentezo.hy.common.flutter.activity.HYFlutterActivity
import com.zentezo.navigator_lzflutter.router.nav.custom.LZCustomNavigatorF

object UserFlutterPageManager {

    @JvmStatic
    @JvmOverloads
    fun pushUserProfileHomePage(userId: Long, source: String, tabIndex: Int = 0, ignoreRedirectSkillTab: Boolean = false) {
        // The defaults plus @JvmOverloads give Java callers overloads with two, three or all four
        // arguments, filling the rest with 0 and false.
        HYFlutterServiceManager.get().pageService().pushPage(
            HYFlutterPagePushRequest.create(
                pageName = "userProfileHomePage",
                activityClass = HYFlutterActivity::class.java,
                params = HashMap<String, Any>().apply {
                    put("userId", userId)
                    put("source", source)
                    put("tabIndex", tabIndex)
                    put("ignoreRedirectSkillTab", ignoreRedirectSkillTab)
                },
                isConfigOrientation = true,

                )
        )
    }

    /**
     * 获取用户个人主页跳转 Intent
     * @param userId 用户 ID
     * @param source 来源标识
     * @param tabIndex tabIndex (可选)
     *
     * @param intentBlock 获取到 Intent 后执行的回调
     */
    @JvmStatic
    @JvmOverloads
    inline fun getUserProfileHomePageIntent(
        userId: Long,
        source: String,
        tabIndex: Int = 0,
        crossinline intentBlock: (Intent) -> Unit
    ) {
        // The Intent is built only inside the startup block, so intentBlock gets nothing until the
        // startup service runs that block. Being crossinline, intentBlock cannot return from the
        // caller.
        HYFlutterServiceManager.get().startupService().startup {
            // 构建路由参数
            val arguments = HashMap<String?, Any?>().apply {
                put("userId", userId)
                put("source", source)
                put("tabIndex", tabIndex)
            }
            // 获取用户个人主页跳转 Intent
            val intent = LZCustomNavigatorF.getIntent("userProfileHomePage", arguments, activityClass = HYFlutterActivity::class.java, orientation = 128)
            intentBlock.invoke(intent)
        }
    }

    // 去往个人钻石明细页面
    @JvmStatic
    fun pushUserGemDetailPage(userId: Long, typeId: Int) {
        HYFlutterServiceManager.get().pageService().pushPage(
            HYFlutterPagePushRequest.create(
                pageName = "userGemDetailPage",
                activityClass = HYFlutterActivity::class.java,
                params = HashMap<String, Any>().apply {
                    put("userId", userId)
                    put("typeId", typeId)
                },
                isConfigOrientation = true,
            )
        )
    }

    // 技能标签所有技能页面跳转
    fun pushTalentsListPage(talents: String, selected: String) {
        // Without @JvmStatic, Java callers reach this through UserFlutterPageManager.INSTANCE. The
        // request carries no activityClass and goes to pushTransparentPage.
        val parameter = HashMap<String, Any>()
        parameter["talents"] = talents
        parameter["selected"] = selected
        HYFlutterServiceManager.get().pageService().pushTransparentPage(
            HYFlutterPagePushRequest.create(
                pageName = "talentsListPage",
                params = parameter,
            )
        )
    }

    // 个人中心－邀请好友
    @JvmStatic
    @JvmOverloads
    fun pushInviteFriendsPage(source: Int, userId: Long) {
        // source is an Int here, while the observer's openMineInviteFriendPage event reads source
        // from a string and converts it with toInt.
        HYFlutterServiceManager.get().pageService().pushTransparentPage(
            HYFlutterPagePushRequest.create(
                pageName = "inviteFriendsPage",
                params = HashMap<String, Any>().apply {
                    put("source", source)
                    put("userId", userId)
                },
            )
        )
    }
}
