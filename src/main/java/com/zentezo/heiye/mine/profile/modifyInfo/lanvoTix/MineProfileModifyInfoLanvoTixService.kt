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
         * lazy() defaults to synchronized mode, so concurrent first calls to get() still share one
         * instance.
         */
        private val lazyInstance = lazy { MineProfileModifyInfoLanvoTixService() }
        internal val instance: MineProfileModifyInfoLanvoTixService by lazyInstance

        @JvmStatic
        fun get(): MineProfileModifyInfoLanvoTixService {
            // MethodTracer.i and MethodTracer.o in each method take the same id so the enter and
            // exit marks pair up.
            MethodTracer.i(27979)
            // also() runs after the lazy value is resolved, so the exit mark covers first-time
            // construction too.
            return instance.also {
                MethodTracer.o(27979)
            }
        }
    }

    override fun reportEditVoiceAppClick() {
        MethodTracer.i(27980)
        AnalyticsReporter.postAppClick("声音", "编辑资料页", "mine", report_type = 1)
        MethodTracer.o(27980)
    }

    override fun reportEditVoiceLineAppClick() {
        MethodTracer.i(27981)
        AnalyticsReporter.postAppClick("声线", "编辑资料页", "mine", report_type = 1)
        MethodTracer.o(27981)
    }

    override fun reportSaveVoiceLineAppClick(content: String?) {
        MethodTracer.i(27982)
        // A null content is sent as an empty string, so extra_custom is never null.
        AnalyticsReporter.postAppClick("确认声线","编辑资料页","mine",extra_custom = content?:"", report_type = 1)
        MethodTracer.o(27982)
    }

    override fun reportUserHomeFollowAppClick(id: Long) {
        MethodTracer.i(27983)
        // The Long id is sent in decimal string form, e.g. 12345 becomes "12345".
        AnalyticsReporter.postAppClick("关注", "个人资料页", "homepage", id_custom = id.toString(), report_type = 1)
        MethodTracer.o(27983)
    }

    override fun reportUserHomeHelloAppClick(id: Long) {
        MethodTracer.i(27984)
        AnalyticsReporter.postAppClick("聊一聊", "个人资料页", "homepage", id_custom = id.toString(), report_type = 1)
        MethodTracer.o(27984)
    }

    override fun reportUserHomeImageAppClick(id: Long) {
        MethodTracer.i(27985)
        AnalyticsReporter.postAppClick("背景图片", "个人资料页", "homepage", id_custom = id.toString(), report_type = 1)
        MethodTracer.o(27985)
    }

    override fun reportUserHomeVoiceAppClick(id: Long, isPlaying: Boolean) {
        MethodTracer.i(27986)
        AnalyticsReporter.postAppClick(
            "语音条",
            "个人资料页",
            "homepage",
            id_custom = id.toString(),
            element_business_content = if (isPlaying) "play" else "stop",
            report_type = 1
        )
        MethodTracer.o(27986)
    }

    override fun reportUserHomeMoreAppClick(id: Long) {
        MethodTracer.i(27987)
        AnalyticsReporter.postAppClick("更多", "个人资料页", "homepage", id_custom = id.toString(), report_type = 1)
        MethodTracer.o(27987)
    }

    override fun reportUserHomeBackAppClick(id: Long) {
        MethodTracer.i(27988)
        AnalyticsReporter.postAppClick("返回", "个人资料页", "homepage", id_custom = id.toString(), report_type = 1)
        MethodTracer.o(27988)
    }

    override fun reportModifyUserInfoAppViewScreen() {
        MethodTracer.i(27989)
        AnalyticsReporter.postAppViewScreen(
            screen_business_id = "mine",
            screen_name = "编辑资料页",
            report_type = 1,
        )
        MethodTracer.o(27989)
    }

    override fun reportUserHomePageAppViewScreen(source: String?, userId: Long) {
        MethodTracer.i(27990)
        AnalyticsReporter.postAppViewScreen(
            screen_business_id = "homepage",
            screen_name = "个人资料页",
            id_source = if (source?.isNotBlank() == true) source else "others",
            id_custom = userId.toString(),
            report_type = 1
        )
        MethodTracer.o(27990)
    }

    override fun reportUserHomePageAppClick(pageType: String, toUserId: String) {
        MethodTracer.i(27991)
        AnalyticsReporter.postAppClick("顶部tab", "个人资料页", element_business_type = pageType, id_home = toUserId, report_type = 1)
        MethodTracer.o(27991)
    }

    override fun reportInviteCardAppClick(toUserId: String) {
        MethodTracer.i(27993)
        AnalyticsReporter.postAppClick("结成密友", "个人资料页", id_home = toUserId, report_type = 1)
        MethodTracer.o(27993)
    }

    override fun reportBuddyDeclarationDialogViewScreen(toUserId: String) {
        MethodTracer.i(27992)
        AnalyticsReporter.postDialogViewScreen(
            screen_name = "关系宣言弹窗",
            screen_business_id = "closefriend",
            id_home = toUserId,
            report_type = 1
        )
        MethodTracer.o(27992)
    }

    override fun reportGenderAppClick() {
        MethodTracer.i(27994)
        // This event goes through SpiderLanvoTixManager, not AnalyticsReporter, and carries no
        // report_type.
        SpiderLanvoTixManager.get()
            .postEvent(
                SpiderLanvoTixOption.Builder()
                    .setTitle("资料编辑页")
                    .setElementName("性别")
                    .getJsonObject()
            )
        MethodTracer.o(27994)
    }

    override fun reportUserTalentAppClick() {
        MethodTracer.i(27996)
        SpiderLanvoTixManager.get()
            .postEvent(
                SpiderLanvoTixOption.Builder()
                    .setTitle("资料编辑页")
                    .setElementName("才艺")
                    .getJsonObject()
            )
        MethodTracer.o(27996)
    }

    override fun reportChooseGenderAppClick(isMale: Boolean) {
        MethodTracer.i(27995)
        SpiderLanvoTixManager.get()
            .postEvent(
                SpiderLanvoTixOption.Builder()
                    .setTitle("性别编辑弹窗")
                    .setElementName("确定")
                    .setElementBusinessType(if (isMale) "male" else "female")
                    .getJsonObject()
            )
        MethodTracer.o(27995)
    }

}
