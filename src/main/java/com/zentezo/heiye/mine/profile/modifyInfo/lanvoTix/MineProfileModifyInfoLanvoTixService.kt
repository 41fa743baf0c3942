/*
 * Sends analytics events for the profile editing page, the user home page and a close-friend
 * dialog, with one method for each method of MineProfileModifyInfoLanvoTixContract. Callers reach
 * a single shared instance through get(), which is built on first use. The class keeps no other
 * state, so its methods can be called in any order. Most methods pass fixed title and page
 * strings, plus the caller's user id or content, to AnalyticsReporter with encryptType = 1. The
 * gender and talent methods instead build a JSON payload with SpiderLanvoTixOption.Builder and
 * hand it to SpiderLanvoTixManager.
 */
package com.zentezo.heiye.mine.profile.modifyInfo.lanvoTix

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.profile.modifyInfo.lanvoTix.contract.MineProfileModifyInfoLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import app.analytics2.AnalyticsReporter

class MineProfileModifyInfoLanvoTixService :
    MineProfileModifyInfoLanvoTixContract {

    companion object {
        /**
         * Kotlin's lazy with the default mode runs the constructor once under a lock, so callers
         * that arrive at the same time on first use still share one instance.
         */
        private val lazyInstance = lazy { MineProfileModifyInfoLanvoTixService() }
        /**
         * Internal, so code in the same module can read the instance directly without going
         * through get().
         */
        internal val instance: MineProfileModifyInfoLanvoTixService by lazyInstance

        /**
         * Lets Java callers write MineProfileModifyInfoLanvoTixService.get() instead of going
         * through Companion.
         */
        @JvmStatic
        fun get(): MineProfileModifyInfoLanvoTixService {
            MethodTracer.i(27979)
            // also returns the instance unchanged, so the closing tracer call runs only after the
            // lazy construction on the first call has finished.
            return instance.also {
                MethodTracer.o(27979)
            }
        }
    }

    override fun reportEditVoiceAppClick() {
        MethodTracer.i(27980)
        AnalyticsReporter.trackAppClick("声音", "编辑资料页", "mine", encryptType = 1)
        MethodTracer.o(27980)
    }

    override fun reportEditVoiceLineAppClick() {
        MethodTracer.i(27981)
        AnalyticsReporter.trackAppClick("声线", "编辑资料页", "mine", encryptType = 1)
        MethodTracer.o(27981)
    }

    override fun reportSaveVoiceLineAppClick(content: String?) {
        MethodTracer.i(27982)
        // A null content is sent as an empty string, so this event always carries an
        // elementBusinessContent value.
        AnalyticsReporter.trackAppClick("确认声线","编辑资料页","mine",elementBusinessContent = content?:"", encryptType = 1)
        MethodTracer.o(27982)
    }

    override fun reportUserHomeFollowAppClick(id: Long) {
        MethodTracer.i(27983)
        // The Long id is sent as its decimal string, for example 12345L becomes "12345". The other
        // home page click methods do the same.
        AnalyticsReporter.trackAppClick("关注", "个人资料页", "homepage", toUserId = id.toString(), encryptType = 1)
        MethodTracer.o(27983)
    }

    override fun reportUserHomeHelloAppClick(id: Long) {
        MethodTracer.i(27984)
        AnalyticsReporter.trackAppClick("聊一聊", "个人资料页", "homepage", toUserId = id.toString(), encryptType = 1)
        MethodTracer.o(27984)
    }

    override fun reportUserHomeImageAppClick(id: Long) {
        MethodTracer.i(27985)
        AnalyticsReporter.trackAppClick("背景图片", "个人资料页", "homepage", toUserId = id.toString(), encryptType = 1)
        MethodTracer.o(27985)
    }

    override fun reportUserHomeVoiceAppClick(id: Long, isPlaying: Boolean) {
        MethodTracer.i(27986)
        // The caller's isPlaying flag becomes the content value: true sends "play" and false sends
        // "stop".
        AnalyticsReporter.trackAppClick(
            "语音条",
            "个人资料页",
            "homepage",
            toUserId = id.toString(),
            elementBusinessContent = if (isPlaying) "play" else "stop",
            encryptType = 1
        )
        MethodTracer.o(27986)
    }

    override fun reportUserHomeMoreAppClick(id: Long) {
        MethodTracer.i(27987)
        AnalyticsReporter.trackAppClick("更多", "个人资料页", "homepage", toUserId = id.toString(), encryptType = 1)
        MethodTracer.o(27987)
    }

    override fun reportUserHomeBackAppClick(id: Long) {
        MethodTracer.i(27988)
        AnalyticsReporter.trackAppClick("返回", "个人资料页", "homepage", toUserId = id.toString(), encryptType = 1)
        MethodTracer.o(27988)
    }

    override fun reportModifyUserInfoAppViewScreen() {
        MethodTracer.i(27989)
        AnalyticsReporter.trackAppViewScreen(
            pageType = "mine",
            title = "编辑资料页",
            encryptType = 1,
        )
        MethodTracer.o(27989)
    }

    override fun reportUserHomePageAppViewScreen(source: String?, userId: Long) {
        MethodTracer.i(27990)
        // A source that is null, empty or only whitespace is replaced by "others", so " " becomes
        // "others" while "feed" is kept. userId goes out as a string in pageBusinessId.
        AnalyticsReporter.trackAppViewScreen(
            pageType = "homepage",
            title = "个人资料页",
            source = if (source?.isNotBlank() == true) source else "others",
            pageBusinessId = userId.toString(),
            encryptType = 1
        )
        MethodTracer.o(27990)
    }

    override fun reportUserHomePageAppClick(pageType: String, toUserId: String) {
        MethodTracer.i(27991)
        // The caller's pageType goes into elementBusinessType instead of a fixed value, and
        // toUserId arrives already as a String, so no conversion is needed.
        AnalyticsReporter.trackAppClick("顶部tab", "个人资料页", elementBusinessType = pageType, toUserId = toUserId, encryptType = 1)
        MethodTracer.o(27991)
    }

    override fun reportInviteCardAppClick(toUserId: String) {
        MethodTracer.i(27993)
        AnalyticsReporter.trackAppClick("结成密友", "个人资料页", toUserId = toUserId, encryptType = 1)
        MethodTracer.o(27993)
    }

    override fun reportBuddyDeclarationDialogViewScreen(toUserId: String) {
        MethodTracer.i(27992)
        // Uses trackViewScreen, not trackAppViewScreen as the other two screen events do, and sets
        // the page type to "closefriend".
        AnalyticsReporter.trackViewScreen(
            title = "关系宣言弹窗",
            pageType = "closefriend",
            toUserId = toUserId,
            encryptType = 1
        )
        MethodTracer.o(27992)
    }

    override fun reportGenderAppClick() {
        MethodTracer.i(27994)
        // This event goes through SpiderLanvoTixManager, not AnalyticsReporter, and carries no
        // report_type.
        SpiderLanvoTixManager.get()
            .trackAppClick(
                SpiderLanvoTixOption.Builder()
                    .setTitle("资料编辑页")
                    .setElementName("性别")
                    .getJsonObject()
            )
        MethodTracer.o(27994)
    }

    override fun reportUserTalentAppClick() {
        MethodTracer.i(27996)
        // The same builder chain as reportGenderAppClick, with only the element name changed.
        SpiderLanvoTixManager.get()
            .trackAppClick(
                SpiderLanvoTixOption.Builder()
                    .setTitle("资料编辑页")
                    .setElementName("才艺")
                    .getJsonObject()
            )
        MethodTracer.o(27996)
    }

    override fun reportChooseGenderAppClick(isMale: Boolean) {
        MethodTracer.i(27995)
        // Adds elementBusinessType before getJsonObject builds the payload, so the chosen gender
        // is part of the JSON passed to trackAppClick.
        SpiderLanvoTixManager.get()
            .trackAppClick(
                SpiderLanvoTixOption.Builder()
                    .setTitle("性别编辑弹窗")
                    .setElementName("确定")
                    .setElementBusinessType(if (isMale) "male" else "female")
                    .getJsonObject()
            )
        MethodTracer.o(27995)
    }

}
