/*
 * Turns AI virtual human and AI voice call page events into tracking records by filling a
 * SpiderLanvoTixOption builder and passing its JSON to the shared SpiderLanvoTixManager instance.
 * Every method follows the same path: set a fixed exclusive id, then a title or a result type,
 * copy the numeric ids in as decimal strings, read jsonObject, optionally add one extra key, and
 * call the tracker method for the event kind: view screen, app click, element exposure or result
 * back. The class holds no state of its own, so calls may come in any order, and each call builds
 * a fresh builder. Input values are not checked; whatever the caller passes is written as text.
 */
package ai.voicecall.buried

import com.zentezo.hy.ai.buried.contract.AiVoiceCallLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import org.json.JSONException

/**
 * Reports the tracking events of the AI virtual human and AI voice call pages.
 */
class AiVoiceCallLanvoTixReporter : AiVoiceCallLanvoTixContract {
    /**
     * Only abTest is attached, as the page business type; this screen event carries no creator id.
     */
    override fun aiVirtualHumanAppViewScreen(abTest: String) {
        SpiderLanvoTixManager.get().trackViewScreen(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("AVS2023083001")
                .setTitle("AI\u865a\u62df\u4eba\u4e3b\u9875")
                .setPageBusinessType(abTest)
                .jsonObject
        )
    }

    /**
     * creatorId becomes the page business id as its decimal text, so 1024L gives "1024". abTest
     * fills the page business type, the same field that the home screen view and the card exposure
     * fill.
     */
    override fun aiVirtualHumanCardAppClick(creatorId: Long, abTest: String) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("AC2023083001")
                .setElementName("AI\u865a\u62df\u4eba\u5361\u7247")
                .setTitle("AI\u865a\u62df\u4eba\u4e3b\u9875")
                .setPageBusinessId(creatorId.toString())
                .setPageBusinessType(abTest)
                .jsonObject
        )
    }

    /**
     * Sets the same fields and literals as the card click but has its own exclusive id and goes
     * through trackElementExposure, so a card being shown and a card being tapped produce two
     * separate records.
     */
    override fun aiVirtualHumanElementExposure(creatorId: Long, abTest: String) {
        SpiderLanvoTixManager.get().trackElementExposure(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("EE2023083001")
                .setElementName("AI\u865a\u62df\u4eba\u5361\u7247")
                .setTitle("AI\u865a\u62df\u4eba\u4e3b\u9875")
                .setPageBusinessType(abTest)
                .setPageBusinessId(creatorId.toString())
                .jsonObject
        )
    }

    /**
     * Besides creatorId, only the caller's source string is attached, through setSource. The
     * confirm click below reuses this title literal.
     */
    override fun voiceCallOrderSureViewScreen(creatorId: Long, source: String) {
        SpiderLanvoTixManager.get().trackViewScreen(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("VS2023112001")
                .setTitle("AI\u8bed\u97f3\u786e\u8ba4\u5f39\u7a97")
                .setPageBusinessId(creatorId.toString())
                .setSource(source)
                .jsonObject
        )
    }

    /**
     * Takes the same creatorId and source pair and the same title as voiceCallOrderSureViewScreen.
     * It differs only in exclusive id, element name and tracker method.
     */
    override fun voiceCallOrderSureDialogSureBtnAppClick(creatorId: Long, source: String) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("AC2023112003")
                .setElementName("\u786e\u8ba4")
                .setTitle("AI\u8bed\u97f3\u786e\u8ba4\u5f39\u7a97")
                .setPageBusinessId(creatorId.toString())
                .setSource(source)
                .jsonObject
        )
    }

    /**
     * Carries only the creator id. voiceCallCreatingCancelBtnAppClick reuses this title literal
     * for the cancel click.
     */
    override fun voiceCallWaitingAppViewScreen(creatorId: Long) {
        SpiderLanvoTixManager.get().trackViewScreen(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("AVS2023112001")
                .setTitle("AI\u7b49\u5f85\u63a5\u542c\u9875")
                .setPageBusinessId(creatorId.toString())
                .jsonObject
        )
    }

    /**
     * orderId is stored as the page business type text, so orderId 57 gives "57", while creatorId
     * is the page business id.
     */
    override fun voiceCallingCloseMicBtnAppClick(
        creatorId: Long,
        orderId: Int,
        imUserId: Long
    ) {
        // imUserId has no builder setter here, so it is added after jsonObject under the toUserId
        // key. The result of put is what reaches trackAppClick, so the extra key travels with the
        // builder fields.
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("AC2023112007")
                .setElementName("\u95ed\u9ea6")
                .setTitle("AI\u8bed\u97f3\u4e92\u52a8\u9875")
                .setPageBusinessType(orderId.toString())
                .setPageBusinessId(creatorId.toString())
                .jsonObject
                .put("toUserId", imUserId.toString())
        )
    }

    /**
     * Uses the same parameter mapping as the mic button click, toUserId included, with its own
     * exclusive id, element name and title literal.
     */
    override fun voiceCallingPrivateChatBtnAppClick(
        creatorId: Long,
        orderId: Int,
        imUserId: Long
    ) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("AC2023112011")
                .setElementName("\u79c1\u804a")
                .setTitle("AI\u4e92\u52a8\u7ed3\u675f\u9875")
                .setPageBusinessType(orderId.toString())
                .setPageBusinessId(creatorId.toString())
                .jsonObject
                .put("toUserId", imUserId.toString())
        )
    }

    /**
     * Uses the same mapping as the mic button click. Only the exclusive id and the element name
     * differ.
     */
    override fun voiceCallingReportBtnAppClick(
        creatorId: Long,
        orderId: Int,
        imUserId: Long
    ) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("AC2023112008")
                .setElementName("\u4e3e\u62a5")
                .setTitle("AI\u8bed\u97f3\u4e92\u52a8\u9875")
                .setPageBusinessType(orderId.toString())
                .setPageBusinessId(creatorId.toString())
                .jsonObject
                .put("toUserId", imUserId.toString())
        )
    }

    /**
     * Uses the same mapping and title as the mic and report clicks, with its own exclusive id and
     * element name.
     */
    override fun voiceCallingHangUpBtnAppClick(
        creatorId: Long,
        orderId: Int,
        imUserId: Long
    ) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("AC2023112006")
                .setElementName("\u6302\u65ad")
                .setTitle("AI\u8bed\u97f3\u4e92\u52a8\u9875")
                .setPageBusinessType(orderId.toString())
                .setPageBusinessId(creatorId.toString())
                .jsonObject
                .put("toUserId", imUserId.toString())
        )
    }

    /**
     * orderDuration is written after jsonObject as text under page_content, so 120L becomes "120".
     * The title literal matches the mic, report and hang-up clicks.
     */
    override fun voiceCallingAppViewScreen(
        creatorId: Long,
        orderId: Int,
        orderDuration: Long
    ) {
        SpiderLanvoTixManager.get().trackViewScreen(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("AVS2023112003")
                .setTitle("AI\u8bed\u97f3\u4e92\u52a8\u9875")
                .setPageBusinessType(orderId.toString())
                .setPageBusinessId(creatorId.toString())
                .jsonObject
                .put("page_content", orderDuration.toString())
        )
    }

    /**
     * chatGiftMsgCount goes into the page status as text, so 3L gives "3". orderDuration is added
     * under page_content in the same way as in voiceCallingAppViewScreen.
     */
    override fun voiceCallEdnAppViewScreen(
        creatorId: Long,
        orderId: Int,
        orderDuration: Long,
        chatGiftMsgCount: Long
    ) {
        SpiderLanvoTixManager.get().trackViewScreen(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("AVS2023112004")
                .setTitle("AI\u4e92\u52a8\u7ed3\u675f\u9875")
                .setPageBusinessType(orderId.toString())
                .setPageBusinessId(creatorId.toString()).setPageStatus(chatGiftMsgCount.toString())
                .jsonObject
                .put("page_content", orderDuration.toString())
        )
    }

    /**
     * isSuccess is passed through unchanged, so its wording comes from the caller. Here orderId
     * goes to the element business content, not to the page business type as in the calling-page
     * events.
     */
    override fun startVoiceCallResultBack(
        creatorId: Long,
        orderId: Int,
        isSuccess: String
    ) {
        SpiderLanvoTixManager.get().trackResultBack(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("RB2023112002")
                .setResultType("SendAICallResult")
                .setPageBusinessId(creatorId.toString())
                .setElementBusinessContent(orderId.toString())
                .setIsSuccess(isSuccess)
                .jsonObject
        )
    }

    /**
     * Carries only the creator id. voiceCallTimeoutSureBtnAppClick shares this title literal.
     */
    override fun voiceCallMatchTimeoutAppViewScreen(creatorId: Long) {
        SpiderLanvoTixManager.get().trackViewScreen(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("AVS2023112002")
                .setTitle("AI\u7b49\u5f85\u8d85\u65f6\u9875")
                .setPageBusinessId(creatorId.toString())
                .jsonObject
        )
    }

    /**
     * Click on the confirm button of the timeout screen. It uses the same title as
     * voiceCallMatchTimeoutAppViewScreen and attaches only creatorId.
     */
    override fun voiceCallTimeoutSureBtnAppClick(creatorId: Long) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("AC2023112005")
                .setElementName("\u786e\u8ba4")
                .setTitle("AI\u7b49\u5f85\u8d85\u65f6\u9875")
                .setPageBusinessId(creatorId.toString())
                .jsonObject
        )
    }

    /**
     * Click on the cancel button, recorded under the waiting screen title that
     * voiceCallWaitingAppViewScreen uses.
     */
    override fun voiceCallCreatingCancelBtnAppClick(creatorId: Long) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("AC2023112004")
                .setElementName("\u53d6\u6d88")
                .setTitle("AI\u7b49\u5f85\u63a5\u542c\u9875")
                .setPageBusinessId(creatorId.toString())
                .jsonObject
        )
    }

    /**
     * Unlike startVoiceCallResultBack, this puts orderId in the page business type and impId in
     * the element business content. The Int orderResultParams becomes the text for setIsSuccess,
     * so 0 becomes "0".
     */
    override fun voiceCallCreateResultBack(
        creatorId: Long,
        orderId: Int,
        impId: Int,
        orderResultParams: Int
    ) {
        SpiderLanvoTixManager.get().trackResultBack(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("RB2023112003")
                .setResultType("WaitAICallResult")
                .setPageBusinessType(orderId.toString())
                .setPageBusinessId(creatorId.toString())
                .setElementBusinessContent(impId.toString())
                .setIsSuccess(orderResultParams.toString())
                .jsonObject
        )
    }

    @Throws(JSONException::class)
    override fun voidCallNotifyViewScreen(
        creatorId: Long,
        imId: Long
    ) {
        // imId is added under toUserId after jsonObject. This is the same key the voice calling
        // clicks use for imUserId.
        SpiderLanvoTixManager.get().trackViewScreen(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("VS2023112002")
                .setTitle("\u6765\u7535\u63d0\u9192\u5f39\u7a97")
                .setPageBusinessId(creatorId.toString())
                .jsonObject
                .put("toUserId", imId.toString())
        )
    }

    /**
     * Reports the A/B group with only the abTest string, placed in the page business type, the
     * field the virtual human home events also fill.
     */
    override fun aiABTestGroupResultBack(abTest: String) {
        SpiderLanvoTixManager.get().trackResultBack(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("RB2023112001")
                .setResultType("VirtualHumanABTest")
                .setPageBusinessType(abTest)
                .jsonObject
        )
    }

    /**
     * orderId goes to the element business content and orderResultParams becomes the isSuccess
     * text, as in the other call result events. imId is then added under toUserId; no other
     * result-back method adds this key.
     */
    override fun voiceCallAnswerCallResultBack(
        creatorId: Long,
        imId: Long,
        orderId: Int,
        orderResultParams: Int
    ) {
        SpiderLanvoTixManager.get().trackResultBack(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("RB2023112004")
                .setResultType("AnswerAICallResult")
                .setPageBusinessId(creatorId.toString())
                .setElementBusinessContent(orderId.toString())
                .setIsSuccess(orderResultParams.toString())
                .jsonObject
                .put("toUserId", imId.toString())
        )
    }
}
