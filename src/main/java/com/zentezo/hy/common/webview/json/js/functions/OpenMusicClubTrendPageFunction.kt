/*
 * Opens the square module's trend feed page for a music club, built from the club ID, name,
 * avatar, notice and level URL read from the page's JSON. The fields are logged before the page is
 * started. The page is told true once the start call returns, or false if anything throws; with a
 * null JSON it is told nothing.
 */
package com.zentezo.hy.common.webview.json.js.functions

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.js.JSFunction
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.webview.LWebView
import org.json.JSONObject

/*
* 跳转至乐队专属动态页面
 * */
class OpenMusicClubTrendPageFunction : JSFunction() {

    override fun invoke(activity: BaseActivity?, lWebView: LWebView?, jsonObject: JSONObject?) {
        MethodTracer.i(44331)
        try {
            jsonObject?.let {
                //乐队唯一标识ID（乐队id）
                val musicClubId = it.optString("musicClubID")
                //乐队名称
                val musicClubName = it.optString("musicClubName")
                //乐队等级URL
                val musicClubLevelUrl = it.optString("musicClubLevelURL")
                //乐队公告
                val musicClubNotice = it.optString("musicClubNotice")
                //乐队封面URL
                val musicClubAvatar = it.optString("musicClubAvatar")

                Logz.tag("OpenMusicClubTrendPageFunction").i(
                    "musicClubID = ${musicClubId}, " +
                            "musicClubName = ${musicClubName}, " +
                            "musicClubLevelURL = ${musicClubLevelUrl}, " +
                            "musicClubNotice = ${musicClubNotice}, " +
                            "musicClubAvatar = ${musicClubAvatar}"
                )
                // Only the ID is converted: an empty or non-numeric musicClubID throws from toLong
                // before the page starts, giving false. The other fields pass as strings, empty
                // when missing, in the order name, avatar, notice, level URL rather than the order
                // they were read.
                ModuleServiceUtil.SquareModuleService.squareModuleService.startSquareTrendFeedMusicClubPage(
                    activity,
                    musicClubId.toLong(),
                    musicClubName,
                    musicClubAvatar,
                    musicClubNotice,
                    musicClubLevelUrl
                )
                notifyResult(true)
            }
        } catch (t: Throwable) {
            Logz.tag("OpenMusicClubTrendPageFunction").e(t)
            notifyResult(false)
        }
        MethodTracer.o(44331)
    }

}
