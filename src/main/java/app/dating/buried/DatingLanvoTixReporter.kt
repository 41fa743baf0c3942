/*
 * Records dating-flow analytics events: each override builds a fresh SpiderLanvoTixOption.Builder,
 * fills in a title, the room id as text and optional business fields, takes its JSON object and
 * passes it to the SpiderLanvoTixManager singleton. Clicks go to trackAppClick, effect pop-up
 * displays go to trackAppViewScreen and stage results go to trackResultBack. The class keeps no
 * state, so calls may come in any order. Each method is wrapped in a MethodTracer.i/MethodTracer.o
 * pair with its own number.
 */
package app.dating.buried

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.service.roomDating.buried.contract.LiveIDatingLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

/**
 * 相亲流程的埋点
 */
class DatingLanvoTixReporter : LiveIDatingLanvoTixContract {
    /**
     * The builder has no setter for toUserId, so it is put on the JSON object taken from the
     * builder; that same object is then passed to trackAppClick, so toUserId is sent with the
     * click.
     */
    override fun datingCancelSelectedAvatarAppClick(roomId: Long, toUserId: Long) {
        MethodTracer.i(11392)
        var trackBuryPoint: SpiderLanvoTixOption.Builder =
            SpiderLanvoTixOption.Builder().setTitle("房间")
                .setPageBusinessId(roomId.toString())
                .setElementName("取消选择心动头像")
        val jsonObject = trackBuryPoint.getJsonObject()
        jsonObject.put("toUserId",toUserId)
        SpiderLanvoTixManager.get().trackAppClick(jsonObject)
        MethodTracer.o(11392)
    }

    /**
     * Unlike the other clicks, this one sends no room id, only the dialog title and the element
     * name.
     */
    override fun datingCancelSelectedDialogAppClick() {
        MethodTracer.i(11393)
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().setTitle("取消心动选择弹窗")
                .setElementName("确认").jsonObject
        )
        MethodTracer.o(11393)
    }

    /**
     * The stage code becomes the page business type: 1 gives "communicate", 2 gives "select", and
     * any other value is sent as its own digits, so 0 gives "0". The length is sent as element
     * content with a minutes suffix, e.g. second = 3 yields "3分钟".
     */
    override fun datingConfirmDelayedAppClick(roomId: Long, pageBusinessType: Int, second: Int) {
        MethodTracer.i(11389)
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().setTitle("交友流程操作台")
                .setPageBusinessId(roomId.toString()).setElementName("确认延长")
                .setElementBusinessContent("$second" + "分钟").setPageBusinessType(
                    when (pageBusinessType) {
                        1 -> "communicate"
                        2 -> "select"
                        else->"$pageBusinessType"
                    }
                ).jsonObject
        )
        MethodTracer.o(11389)
    }

    /**
     * Uses the same stage mapping as datingConfirmDelayedAppClick, where 0 is not mapped, and sets
     * no element content.
     */
    override fun datingDelayedLinkAppClick(roomId: Long, pageBusinessType: Int) {
        MethodTracer.i(11387)
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().setTitle("交友流程操作台")
                .setPageBusinessId(roomId.toString()).setElementName("延长本环节")
                .setPageBusinessType(
                    when (pageBusinessType) {
                        1 -> "communicate"
                        2 -> "select"
                        else->"$pageBusinessType"
                    }
                ).jsonObject
        )
        MethodTracer.o(11387)
    }

    override fun datingEndTheRoundAppClick(roomId: Long) {
        MethodTracer.i(11396)
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setTitle("交友流程操作台")
                .setPageBusinessId(roomId.toString())
                .setElementName("结束本轮")
                .jsonObject
        )
        MethodTracer.o(11396)
    }

    /**
     * type == 1 picks the first title, and any other value, including 0 or a negative number,
     * picks the second; the room id and element name are the same in both cases.
     */
    override fun datingEnterSelectionOrPromulgateAppClick(roomId: Long, type: Int) {
        MethodTracer.i(11390)
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().setTitle(
                if (type == 1)
                    "提前进入选择心动"
                else
                    "提前进入牵手仪式"
            ).setPageBusinessId(roomId.toString())
                .setElementName("确认").jsonObject
        )
        MethodTracer.o(11390)
    }

    /**
     * Unlike the extend clicks, this mapping also turns 0 into "microphone"; e.g. 2 gives "select"
     * and 7 gives "7".
     */
    override fun datingNextLinkAppClick(roomId: Long, pageBusinessType: Int) {
        MethodTracer.i(11388)
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().setTitle("交友流程操作台")
                .setPageBusinessId(roomId.toString()).setElementName("进入下个环节")
                .setPageBusinessType(
                    when (pageBusinessType) {
                        0 -> "microphone"
                        1 -> "communicate"
                        2 -> "select"
                        else->"$pageBusinessType"
                    }
                ).jsonObject
        )
        MethodTracer.o(11388)
    }

    override fun datingOneClickPlayAppClick(roomId: Long) {
        MethodTracer.i(11395)
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().setTitle("交友流程操作台")
                .setPageBusinessId(roomId.toString())
                .setElementName("一键播放").jsonObject
        )
        MethodTracer.o(11395)
    }

    override fun datingOneClickPublishAppClick(roomId: Long) {
        MethodTracer.i(11394)
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().setTitle("交友流程操作台")
                .setPageBusinessId(roomId.toString())
                .setElementName("一键公布").jsonObject
        )
        MethodTracer.o(11394)
    }

    /**
     * Uses the same page title as the avatar clicks and sends the panel name as the element
     * instead of as the title.
     */
    override fun datingOperationPlatformAppClick(roomId: Long) {
        MethodTracer.i(11386)
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().setTitle("房间")
                .setElementName("操作台")
                .setPageBusinessId(roomId.toString()).jsonObject
        )
        MethodTracer.o(11386)
    }

    /**
     * Sent as a view-screen event rather than a click, with no element name; only the pop-up title
     * and the room id identify it.
     */
    override fun datingPromulgateFailureViewScreen(roomId: Long) {
        MethodTracer.i(11398)
        SpiderLanvoTixManager.get().trackAppViewScreen(
            SpiderLanvoTixOption.Builder()
                .setTitle("牵手失败动效弹窗")
                .setPageBusinessId(roomId.toString()).jsonObject
        )
        MethodTracer.o(11398)
    }

    /**
     * status is optional: when it is null no page business type is set, otherwise its number is
     * sent as text, e.g. 2 becomes "2".
     */
    override fun datingPromulgateSuccessViewScreen(roomId: Long, status: Int?) {
        MethodTracer.i(11397)
        SpiderLanvoTixManager.get().trackAppViewScreen(
            SpiderLanvoTixOption.Builder()
                .setTitle("牵手成功动效弹窗")
                .setPageBusinessId(roomId.toString()).apply {
                    status?.let { this@apply.setPageBusinessType(status.toString()) }
                }.jsonObject
        )
        MethodTracer.o(11397)
    }

    /**
     * Mirrors datingCancelSelectedAvatarAppClick but uses a different element name; jsonObject
     * here is the Kotlin property form of getJsonObject().
     */
    override fun datingSelectedAvatarAppClick(roomId: Long, toUserId: Long) {
        MethodTracer.i(11391)
        var trackBuryPoint: SpiderLanvoTixOption.Builder =
            SpiderLanvoTixOption.Builder().setTitle("房间")
                .setPageBusinessId(roomId.toString())
                .setElementName("选择心动头像")
        val jsonObject = trackBuryPoint.jsonObject
        jsonObject.put("toUserId",toUserId)
        SpiderLanvoTixManager.get().trackAppClick(jsonObject)
        MethodTracer.o(11391)
    }

    override fun datingStatusResultBack(
        roomId: Long,
        status: Int,
        duration: Long,
        toUserId: Int
    ) {
        MethodTracer.i(11399)
        // The status picks the result type: 0 to 3 give "MicrophoneDuration",
        // "CommunicateDuration", "SelectDuration" and "SuccessDuration", and other values are sent
        // as digits. The duration is sent as plain digits, e.g. 90 gives "90". No title is set.
        val trackBuryPoint: SpiderLanvoTixOption.Builder =
            SpiderLanvoTixOption.Builder()
                .setPageBusinessId(roomId.toString())
                .setElementBusinessContent(
                    duration.toString()
                )
                .setResultType(
                    when (status) {
                        0 -> "MicrophoneDuration"
                        1 -> "CommunicateDuration"
                        2 -> "SelectDuration"
                        3 -> "SuccessDuration"
                        else->"$status"
                    }
                )
        // toUserId is an Int here; it is added after the JSON is built and is sent through
        // trackResultBack, not as a click.
        val jsonObject = trackBuryPoint.jsonObject
        jsonObject.put("toUserId",toUserId)
        SpiderLanvoTixManager.get().trackResultBack(jsonObject)
        MethodTracer.o(11399)
    }

    /**
     * Result event with the fixed type "VipSeat", keyed by virtualRoomId; the status mapping
     * covers 0 to 3, e.g. 3 gives "success" and 9 gives "9".
     */
    override fun datingVipSeatResultBack(virtualRoomId: Long, status: Int, toUserId: String) {
        MethodTracer.i(11400)
        val trackBuryPoint: SpiderLanvoTixOption.Builder =
            SpiderLanvoTixOption.Builder()
                .setResultType("VipSeat")
                .setPageBusinessId(virtualRoomId.toString())
                .setPageBusinessType(
                    when (status) {
                        0 -> "microphone"
                        1 -> "communicate"
                        2 -> "select"
                        3 -> "success"
                        else->"$status"
                    }
                )
        val jsonObject = trackBuryPoint.jsonObject
        // toUserId arrives as a String here, so it is stored in the JSON as text.
        jsonObject.put("toUserId",toUserId)
        SpiderLanvoTixManager.get().trackResultBack(jsonObject)
        MethodTracer.o(11400)
    }

}
