/*
 * Implements the CP room tracking contract by building one SpiderLanvoTixOption per event and
 * passing its JSON to the SpiderLanvoTixManager singleton as a view-screen, app-click or
 * result-back record. Each method sets a fixed exclusive id and result or element fields, turning
 * numeric, boolean and Long inputs into the strings the builder expects. The methods hold no state
 * and can be called in any order.
 */
package seltetra

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.service.roomCp.buried.LiveIRoomSelteTraPointContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption.Builder
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

/**
 * CP相关埋点
 */
class SelteTraPointReporter : LiveIRoomSelteTraPointContract {

    /**
     * 连线确认弹窗页面浏览(页面浏览)
     * @param elementBusinessContent 页面(弹窗)名称 // VS2023080302
     * @param pageRootBusinessId 录音/房间ID
     */
    override fun liveCpChatCardDialogViewScreen(
        elementBusinessContent: Int,
        pageRootBusinessId: Long
    ) {
        MethodTracer.i(11313)
        // Only 1 selects the first dialog title and id; any other value, such as 0 or 2, selects
        // the add-duration variant.
        val pageName = if(elementBusinessContent == 1) "连麦确认弹窗" else "增加时长确认弹窗"
        val exclusiveId = if (elementBusinessContent == 1) "VS2023080302" else "VS2023080303"
        SpiderLanvoTixManager.get().trackViewScreen(
            Builder().apply {
                setExclusiveId(exclusiveId)
                setTitle(pageName)
                // The Long room id is sent as its decimal string, so 12345 becomes "12345".
                setPageBusinessId(pageRootBusinessId.toString())
            }.jsonObject
        )
        MethodTracer.o(11313)
    }

    /**
     * 连麦/增加时长(弹窗)发送按钮点击(App点击)
     * @param elementBusinessContent 页面(弹窗)名称 // AC2023080302
     * @param pageRootBusinessId 录音/房间ID
     */
    override fun liveCpChatCardSendButtonAppClick(
        elementBusinessContent: Int,
        pageRootBusinessId: Long
    ) {
        MethodTracer.i(11316)
        val pageName = if(elementBusinessContent == 1) "连麦确认弹窗" else "增加时长确认弹窗"
        // This uses the same 1-versus-other split as the view event, but with click ids; the
        // element name is fixed for both dialogs.
        val exclusiveId = if (elementBusinessContent == 1) "AC2023080302" else "AC2023080304"
        SpiderLanvoTixManager.get().trackAppClick(
            Builder().apply {
                setExclusiveId(exclusiveId)
                setTitle(pageName)
                setElementName("赠送")
                setPageBusinessId(pageRootBusinessId.toString())
            }.jsonObject
        )
        MethodTracer.o(11316)
    }

    /**
     * CP房间增加拨打时长(按钮点击)
     * @param pageRootBusinessId 录音/房间ID // AC2023080303
     */
    override fun liveCpIncreaseButtonAppClick(pageRootBusinessId: Long) {
        MethodTracer.i(11315)
        // Unlike the dialog clicks, this event has a fixed title and element name and takes only
        // the room id.
        SpiderLanvoTixManager.get().trackAppClick(
            Builder().apply {
                setExclusiveId("AC2023080303")
                setTitle("房间")
                setElementName("增加时长")
                setPageBusinessId(pageRootBusinessId.toString())
            }.jsonObject
        )
        MethodTracer.o(11315)
    }

    /**
     * 连麦/打赏增加时长结果回传(结果回传)
     * @param businessType 类型 // RB2023080303
     */
    override fun liveCpIncreaseTimeResultBack(
        businessType: String,
        elementBusinessContent: String,
        isSuccess: Boolean
    ) {
        MethodTracer.i(11318)
        // Shadows the Boolean parameter with its string form: true sends "success" and false sends
        // "fail".
        val isSuccess = if(isSuccess) "success" else "fail"
        SpiderLanvoTixManager.get().trackResultBack(
            Builder().apply {
                setExclusiveId("RB2023080303")
                // This result carries no page business id; businessType and elementBusinessContent
                // are passed through unchanged.
                setResultType("AddDurationResult")
                setBusinessType(businessType)
                setElementBusinessContent(elementBusinessContent)
                setIsSuccess(isSuccess)
            }.jsonObject
        )
        MethodTracer.o(11318)
    }

    /**
     * 发起/参与连线热聊点击(按钮点击)
     * @param pageRootBusinessId 录音/房间ID // AC2023080301
     */
    override fun liveCpLaunchChatButtonAppClick(pageRootBusinessId: Long) {
        MethodTracer.i(11314)
        // Each call sends exactly one app-click record, so repeated taps produce repeated records.
        SpiderLanvoTixManager.get().trackAppClick(
            Builder().apply {
                setExclusiveId("AC2023080301")
                setTitle("房间")
                setElementName("连线热聊")
                setPageBusinessId(pageRootBusinessId.toString())
            }.jsonObject
        )
        MethodTracer.o(11314)
    }

    /**
     * 热聊接通/未接通结果回传(结果回传)
     * @param pageBusinessType 是否支付 // RB2023080302
     * @param businessType 是否连线 // RB2023080302
     */
    override fun liveCpLaunchChatResultBack(
        pageBusinessType: Boolean,
        businessType: String,
        isSuccess: Boolean,
    ) {
        MethodTracer.i(11317)
        // true maps to "free" and false to "pay"; isSuccess is turned into "success" or "fail" the
        // same way as in the duration result.
        val pageBusinessType = if(pageBusinessType) "free" else "pay"
        val isSuccess = if(isSuccess) "success" else "fail"
        SpiderLanvoTixManager.get().trackResultBack(
            Builder().apply {
                setExclusiveId("RB2023080302")
                setResultType("MicResult")
                setPageBusinessType(pageBusinessType)
                setBusinessType(businessType)
                setIsSuccess(isSuccess)
            }.jsonObject
        )
        MethodTracer.o(11317)
    }

    /**
     * CP房状态错误(结果回传)
     * 记录CP房的状态错误用户，户看到的文案印象
     * @param pageRootBusinessId 录音/房间ID // RB2023080305
     * @param pageBusinessType 	弹窗文案 // RB2023080305
     */
    override fun liveCpRoomStatusResultBack(
        pageRootBusinessId: Long,
        pageBusinessType: String
    ) {
        MethodTracer.i(11319)
        // The dialog text goes out verbatim as the page business type, next to the room id as a
        // string.
        SpiderLanvoTixManager.get().trackResultBack(
            Builder().apply {
                setExclusiveId("RB2023080305")
                setResultType("CPRoomStatus")
                setPageBusinessType(pageBusinessType)
                setPageBusinessId(pageRootBusinessId.toString())
            }.jsonObject
        )
        MethodTracer.o(11319)
    }
}
