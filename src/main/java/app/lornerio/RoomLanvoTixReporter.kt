/*
 * Turns room-screen actions into analytics events. Most overrides create a
 * SpiderLanvoTixOption.Builder, set fields such as title, element name, exclusive id and business
 * id or type from their arguments, then read the builder's jsonObject. That object goes to one of
 * SpiderLanvoTixManager's calls: trackAppClick, trackResultBack, trackAppViewScreen or
 * trackContentExposure. The two exit-view methods call AnalyticsReporter instead. The only state
 * shared between calls is reportedKeys, which limits reportJoinMusicClubElementExposure to one
 * event per liveId and assignType pair until resetReportRecord clears it.
 */
package app.lornerio

import app.analytics2.AnalyticsReporter
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.service.roomInfo.common.lanvoTix.contract.LiveIRoomInfoLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

/**
 * Every override opens with MethodTracer.onMethodEnter and closes with onMethodExit, and both
 * calls use the same number. No method returns or throws between them on purpose, so each exit
 * call is reached. A new early return placed between the pair would skip the exit call.
 */
class RoomLanvoTixReporter : LiveIRoomInfoLanvoTixContract {

    /**
     * Holds the exposure keys already sent by reportJoinMusicClubElementExposure. Only that method
     * writes to the map, and it only ever stores true. The value type is Any, but the check
     * compares against true, so any other stored value would count as not reported.
     */
    private val reportedKeys = mutableMapOf<String, Any>()

    /**
     * Clears every recorded key, so the next reportJoinMusicClubElementExposure call for any
     * liveId and assignType pair sends its event again. Calls made before a reset do not carry
     * over.
     */
    override fun resetReportRecord() {
        MethodTracer.onMethodEnter(11614)
        reportedKeys.clear()
        MethodTracer.onMethodExit(11614)
    }

    /**
     * The lock state becomes the page business type, so true is sent as "1" and false as "0".
     * liveId is turned into a string as it is, with no check that it is positive. This method
     * passes true as a second argument to trackAppClick, which the other click methods here do
     * not.
     */
    override fun roomInfoLockButtonAppClick(status: Boolean, liveId: Long) {
        MethodTracer.onMethodEnter(11601)
        //id: "AC2023061301"
        val spiderLanvoTixManager = SpiderLanvoTixManager.get()
        val commonSpiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder()
        commonSpiderLanvoTixOptionBuilder.setExclusiveId("AC2023061301")
        commonSpiderLanvoTixOptionBuilder.setTitle("房间")
        commonSpiderLanvoTixOptionBuilder.setElementName("锁定")
        commonSpiderLanvoTixOptionBuilder.setPageBusinessType(if (status) "1" else "0")
        commonSpiderLanvoTixOptionBuilder.setPageBusinessId(liveId.toString())
        val option = commonSpiderLanvoTixOptionBuilder.jsonObject
        spiderLanvoTixManager.trackAppClick(option, true)
        MethodTracer.onMethodExit(11601)
    }

    override fun roomInfoLockStatusResultBack(isLock: Boolean, liveId: Long) {
        // Only a locked result produces an event. When isLock is false, nothing reaches
        // SpiderLanvoTixManager, and the method just runs its tracer enter and exit calls.
        MethodTracer.onMethodEnter(11602)
        //id: "RB2023061301"
        if (isLock) {
            val spiderLanvoTixManager = SpiderLanvoTixManager.get()
            val commonSpiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder()
            commonSpiderLanvoTixOptionBuilder.setExclusiveId("RB2023061301")
            commonSpiderLanvoTixOptionBuilder.setResultType("EnterLockedRoom")
            commonSpiderLanvoTixOptionBuilder.setPageBusinessId(liveId.toString())
            val option = commonSpiderLanvoTixOptionBuilder.jsonObject
            spiderLanvoTixManager.trackResultBack(option, true)
        }
        MethodTracer.onMethodExit(11602)
    }

    /**
     * Sends a screen view rather than a click. It has a title and a page business id but no
     * element name and no exclusive id.
     */
    override fun roomDetailDialogViewScreen(liveId: Long) {
        MethodTracer.onMethodEnter(11595)
        val spiderLanvoTixManager = SpiderLanvoTixManager.get()
        val commonSpiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder()
        commonSpiderLanvoTixOptionBuilder.setTitle("房间信息弹窗")
        commonSpiderLanvoTixOptionBuilder.setPageBusinessId(liveId.toString())
        val option = commonSpiderLanvoTixOptionBuilder.jsonObject
        spiderLanvoTixManager.trackAppViewScreen(option)
        MethodTracer.onMethodExit(11595)
    }

    /**
     * A click with a title, an element name and the liveId as page business id. liveId is sent as
     * is, so 0 is reported as "0".
     */
    override fun roomCoverEditAppClick(liveId: Long) {
        MethodTracer.onMethodEnter(11596)
        val spiderLanvoTixManager = SpiderLanvoTixManager.get()
        val commonSpiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder()
        commonSpiderLanvoTixOptionBuilder.setTitle("房间信息弹窗")
        commonSpiderLanvoTixOptionBuilder.setElementName("房间封面")
        commonSpiderLanvoTixOptionBuilder.setPageBusinessId(liveId.toString())
        val option = commonSpiderLanvoTixOptionBuilder.jsonObject
        spiderLanvoTixManager.trackAppClick(option)
        MethodTracer.onMethodExit(11596)
    }

    /**
     * The business id here is userId, not a live id, so callers must pass the user's id. When
     * content is not blank, it is passed through unchanged as the element business content.
     */
    override fun roomInfoSaveAppClick(userId: Long, content: String?) {
        MethodTracer.onMethodEnter(11597)
        // blank content is reported as an empty string
        val spiderLanvoTixManager = SpiderLanvoTixManager.get()
        val commonSpiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder()
        commonSpiderLanvoTixOptionBuilder.setTitle("房间信息弹窗")
        commonSpiderLanvoTixOptionBuilder.setElementName("保存修改")
        commonSpiderLanvoTixOptionBuilder.setPageBusinessId(userId.toString())
        commonSpiderLanvoTixOptionBuilder.setElementBusinessContent(if (content.isNullOrBlank()) "" else content)
        val option = commonSpiderLanvoTixOptionBuilder.jsonObject
        spiderLanvoTixManager.trackAppClick(option)
        MethodTracer.onMethodExit(11597)
    }

    /**
     * Has the same shape as the cover click: a fixed title and element name, with liveId as the
     * page business id and no positivity check.
     */
    override fun roomOnlineCountAppClick(liveId: Long) {
        MethodTracer.onMethodEnter(11598)
        val spiderLanvoTixManager = SpiderLanvoTixManager.get()
        val commonSpiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder()
        commonSpiderLanvoTixOptionBuilder.setTitle("房间")
        commonSpiderLanvoTixOptionBuilder.setElementName("在线人数")
        commonSpiderLanvoTixOptionBuilder.setPageBusinessId(liveId.toString())
        val option = commonSpiderLanvoTixOptionBuilder.jsonObject
        spiderLanvoTixManager.trackAppClick(option)
        MethodTracer.onMethodExit(11598)
    }

    /**
     * Builds the same fields as roomOnlineCountAppClick but with a different element name. The
     * setters are called in a different order, which only matters if the builder depends on call
     * order.
     */
    override fun roomManagementAppClick(liveId: Long) {
        MethodTracer.onMethodEnter(11599)
        val spiderLanvoTixManager = SpiderLanvoTixManager.get()
        val commonSpiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder()
        commonSpiderLanvoTixOptionBuilder.setElementName("设置")
        commonSpiderLanvoTixOptionBuilder.setTitle("房间")
        commonSpiderLanvoTixOptionBuilder.setPageBusinessId(liveId.toString())
        val option = commonSpiderLanvoTixOptionBuilder.jsonObject
        spiderLanvoTixManager.trackAppClick(option)
        MethodTracer.onMethodExit(11599)
    }

    /**
     * No page business id is set here. The target user goes into the event only as toUserId, added
     * straight onto the object returned by jsonObject after the builder setters. That same object
     * is then passed to trackAppClick.
     */
    override fun roomBuddyAppClick(userId: Long) {
        MethodTracer.onMethodEnter(11600)
        val spiderLanvoTixManager = SpiderLanvoTixManager.get()
        val commonSpiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder()
        commonSpiderLanvoTixOptionBuilder.setTitle("房间")
        commonSpiderLanvoTixOptionBuilder.setElementName("结成密友")
        val option = commonSpiderLanvoTixOptionBuilder.jsonObject
        option.put("toUserId", userId)
        spiderLanvoTixManager.trackAppClick(option)
        MethodTracer.onMethodExit(11600)
    }

    /**
     * The target user's id is added as the string toUserId on the JSON object after it has been
     * read from the builder. For example, toUserId 42 is sent as "42". Unlike
     * roomInfoLockButtonAppClick's tracking call, this trackResultBack call has no second
     * argument.
     */
    override fun reportSendInviteResultBack(liveId: Long, toUserId: Long) {
        MethodTracer.onMethodEnter(11603)
        //id: "RB2023081604"
        val spiderLanvoTixManager = SpiderLanvoTixManager.get()
        val commonSpiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder()
        commonSpiderLanvoTixOptionBuilder.setExclusiveId("RB2023081604")
        commonSpiderLanvoTixOptionBuilder.setResultType("SendInvite")
        commonSpiderLanvoTixOptionBuilder.setPageBusinessId(liveId.toString())
        val option = commonSpiderLanvoTixOptionBuilder.jsonObject
        option.put("toUserId", toUserId.toString())
        spiderLanvoTixManager.trackResultBack(option)
        MethodTracer.onMethodExit(11603)
    }

    /**
     * The whole event is one AnalyticsReporter.trackViewScreen call with a fixed title. It does
     * not touch SpiderLanvoTixManager or reportedKeys.
     */
    override fun reportLiveExitViewExposure(liveId: String) {
        MethodTracer.onMethodEnter(11604)
        // liveId is passed as a named argument, and encryptType is fixed at 1.
        AnalyticsReporter.trackViewScreen("最小化侧边弹窗", pageBusinessId = liveId, encryptType = 1)
        MethodTracer.onMethodExit(11604)
    }

    override fun reportLiveExitViewRecommendCardExposure(
        liveId: String,
        liveName: String,
        position: String,
        menu: String
    ) {
        // Apart from liveId, liveName, position and menu, which are passed through unchanged,
        // every argument is a fixed literal. These include empty strings in three slots and a
        // trailing null.
        MethodTracer.onMethodEnter(11605)
        // The arguments are positional, so their order must match the parameters of
        // trackContentExposure. Moving liveId, liveName, position or menu shifts them into the
        // wrong fields.
        AnalyticsReporter.trackContentExposure(
            "房间",
            "room",
            "entertainment",
            "",
            liveId,
            "",
            liveName,
            position,
            menu,
            "recommend_card",
            "",
            null
        )

        MethodTracer.onMethodExit(11605)
    }

    /**
     * The ids are only attached when they are positive. For example, liveId 0 with pkId 7 sends no
     * page business id but sends toUserId "7". assignType is always sent as its decimal string,
     * including 0 or negative values.
     */
    override fun reportHotRankElementExposure(liveId: Long, assignType: Int, pkId: Long) {
        MethodTracer.onMethodEnter(11606)
        //id: "EE2024103002"
        val spiderLanvoTixManager = SpiderLanvoTixManager.get()
        val commonSpiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder()
        commonSpiderLanvoTixOptionBuilder.setExclusiveId("EE2024103002")
        commonSpiderLanvoTixOptionBuilder.setElementName("热点榜入口")
        commonSpiderLanvoTixOptionBuilder.setTitle("房间")
        if (liveId > 0) {
            commonSpiderLanvoTixOptionBuilder.setPageBusinessId(liveId.toString())
        }
        commonSpiderLanvoTixOptionBuilder.setPageBusinessType(assignType.toString())
        val option = commonSpiderLanvoTixOptionBuilder.jsonObject
        // toUserId is written onto the JSON object after it has left the builder, so it is
        // included in the object passed to trackContentExposure.
        if (pkId > 0) {
            option.put("toUserId", pkId.toString())
        }
        spiderLanvoTixManager.trackContentExposure(option)
        MethodTracer.onMethodExit(11606)
    }

    /**
     * This is the click counterpart of reportHotRankElementExposure and carries the same field
     * rules: a positive liveId becomes the page id, assignType is always sent as a string, and a
     * positive pkId is added as toUserId. Only the exclusive id and the tracking call differ.
     */
    override fun reportHotRankAppClick(liveId: Long, assignType: Int, pkId: Long) {
        MethodTracer.onMethodEnter(11607)
        //id: "AC2024103004"
        val spiderLanvoTixManager = SpiderLanvoTixManager.get()
        val commonSpiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder()
        commonSpiderLanvoTixOptionBuilder.setExclusiveId("AC2024103004")
        commonSpiderLanvoTixOptionBuilder.setElementName("热点榜入口")
        commonSpiderLanvoTixOptionBuilder.setTitle("房间")
        if (liveId > 0) {
            commonSpiderLanvoTixOptionBuilder.setPageBusinessId(liveId.toString())
        }
        commonSpiderLanvoTixOptionBuilder.setPageBusinessType(assignType.toString())
        val option = commonSpiderLanvoTixOptionBuilder.jsonObject
        if (pkId > 0) {
            option.put("toUserId", pkId.toString())
        }
        spiderLanvoTixManager.trackAppClick(option)
        MethodTracer.onMethodExit(11607)
    }

    /**
     * Unlike the exposure counterpart, liveId is set without a positivity check, so 0 or a
     * negative id is still sent. assignType becomes the element business type and activityId the
     * element business id, and the page type is fixed to "room".
     */
    override fun reportMusicClubAppClick(
        liveId: Long,
        assignType: Int,
        activityId: Long
    ) {
        MethodTracer.onMethodEnter(11608)
        //id: "AC2026052502"
        val spiderLanvoTixManager = SpiderLanvoTixManager.get()
        val commonSpiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder()
        commonSpiderLanvoTixOptionBuilder.setExclusiveId("AC2026052502")
        commonSpiderLanvoTixOptionBuilder.setElementName("厂牌轮播条")
        commonSpiderLanvoTixOptionBuilder.setTitle("直播间")
        commonSpiderLanvoTixOptionBuilder.setPageBusinessId(liveId.toString())
        commonSpiderLanvoTixOptionBuilder.setElementBusinessType(assignType.toString())
        commonSpiderLanvoTixOptionBuilder.setElementBusinessId(activityId.toString())
        commonSpiderLanvoTixOptionBuilder.setPageType("room")
        val option = commonSpiderLanvoTixOptionBuilder.jsonObject
        spiderLanvoTixManager.trackAppClick(option)
        MethodTracer.onMethodExit(11608)
    }

    /**
     * The page business id is attached only for a positive liveId. For example, liveId -1 sends no
     * page id, but activityId and assignType are still sent as strings.
     */
    override fun reportScrollMusicClubElementExposure(
        liveId: Long,
        assignType: Int,
        activityId: Long
    ) {
        MethodTracer.onMethodEnter(11613)
        //id: "EE2026052502"
        val spiderLanvoTixManager = SpiderLanvoTixManager.get()
        val commonSpiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder()
        commonSpiderLanvoTixOptionBuilder.setExclusiveId("EE2026052502")
        commonSpiderLanvoTixOptionBuilder.setElementName("厂牌轮播条")
        commonSpiderLanvoTixOptionBuilder.setTitle("直播间")
        commonSpiderLanvoTixOptionBuilder.setElementBusinessId(activityId.toString())
        commonSpiderLanvoTixOptionBuilder.setElementBusinessType(assignType.toString())
        if (liveId > 0) {
            commonSpiderLanvoTixOptionBuilder.setPageBusinessId(liveId.toString())
        }
        commonSpiderLanvoTixOptionBuilder.setPageType("room")
        val option = commonSpiderLanvoTixOptionBuilder.jsonObject
        spiderLanvoTixManager.trackContentExposure(option)
        MethodTracer.onMethodExit(11613)
    }

    /**
     * The style code picks the page business type: 1 gives "A", 2 gives "B", and any other value,
     * such as 0, 3 or -5, gives "C". The page id is skipped when liveId is not positive.
     */
    override fun reportThumbBarElementExposure(liveId: Long, showStyle: Int) {
        MethodTracer.onMethodEnter(11609)
        //id: "EE2025042801"
        val spiderLanvoTixManager = SpiderLanvoTixManager.get()
        val commonSpiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder()
        commonSpiderLanvoTixOptionBuilder.setExclusiveId("EE2025042801")
        commonSpiderLanvoTixOptionBuilder.setElementName("活动缩略条")
        commonSpiderLanvoTixOptionBuilder.setTitle("房间")
        if (liveId > 0) {
            commonSpiderLanvoTixOptionBuilder.setPageBusinessId(liveId.toString())
        }
        commonSpiderLanvoTixOptionBuilder.setPageBusinessType(if (showStyle == 1) "A" else if (showStyle == 2) "B" else "C")
        val option = commonSpiderLanvoTixOptionBuilder.jsonObject
        spiderLanvoTixManager.trackContentExposure(option)
        MethodTracer.onMethodExit(11609)
    }

    /**
     * Uses the same 1→"A", 2→"B", otherwise "C" mapping and the same liveId > 0 guard as
     * reportThumbBarElementExposure. It differs only in the exclusive id and in sending a click
     * instead of an exposure.
     */
    override fun reportThumbBarAppClick(liveId: Long, showStyle: Int) {
        MethodTracer.onMethodEnter(11610)
        //id: "AC2025042801"
        val spiderLanvoTixManager = SpiderLanvoTixManager.get()
        val commonSpiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder()
        commonSpiderLanvoTixOptionBuilder.setExclusiveId("AC2025042801")
        commonSpiderLanvoTixOptionBuilder.setElementName("活动缩略条")
        commonSpiderLanvoTixOptionBuilder.setTitle("房间")
        if (liveId > 0) {
            commonSpiderLanvoTixOptionBuilder.setPageBusinessId(liveId.toString())
        }
        commonSpiderLanvoTixOptionBuilder.setPageBusinessType(if (showStyle == 1) "A" else if (showStyle == 2) "B" else "C")
        val option = commonSpiderLanvoTixOptionBuilder.jsonObject
        spiderLanvoTixManager.trackAppClick(option)
        MethodTracer.onMethodExit(11610)
    }

    override fun reportJoinMusicClubElementExposure(
        liveId: Long,
        assignType: Long
    ) {
        // assignType is a Long here but an Int in the other music club methods. It is used both in
        // the duplicate key and as the element business id.
        MethodTracer.onMethodEnter(11611)

        //id: "EE2026052501"
        // each key is reported only once until resetReportRecord is called
        val key = "${liveId}_$assignType"
        // The key is liveId and assignType joined with an underscore; for example, liveId 12 and
        // assignType 3 give "12_3". Only a stored value of true counts as reported. A missing key
        // reads as null and lets the exposure through.
        if (reportedKeys[key] != true) {
            // This block runs only for a key not yet marked. Here assignType is the element
            // business id rather than the element business type used by the scroll exposure.
            val spiderLanvoTixManager = SpiderLanvoTixManager.get()
            val commonSpiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder()
            commonSpiderLanvoTixOptionBuilder.setExclusiveId("EE2026052501")
            commonSpiderLanvoTixOptionBuilder.setElementName("加入厂牌")
            commonSpiderLanvoTixOptionBuilder.setTitle("直播间")
            commonSpiderLanvoTixOptionBuilder.setElementBusinessId(assignType.toString())
            if (liveId > 0) {
                commonSpiderLanvoTixOptionBuilder.setPageBusinessId(liveId.toString())
            }
            commonSpiderLanvoTixOptionBuilder.setPageType("room")
            spiderLanvoTixManager.trackContentExposure(commonSpiderLanvoTixOptionBuilder.jsonObject)
            // The key is marked only after trackContentExposure returns. If that call throws, the
            // key stays unmarked and the next call with the same pair tries again.
            reportedKeys[key] = true
        }
        MethodTracer.onMethodExit(11611)
    }

    /**
     * Clicks are not deduplicated: every call sends an event, whatever reportedKeys holds. liveId
     * is set without a positivity check, unlike in the matching exposure.
     */
    override fun reportJoinMusicClubAppClick(
        liveId: Long,
        assignType: Long
    ) {
        MethodTracer.onMethodEnter(11612)
        //id: "AC2026052501"
        val spiderLanvoTixManager = SpiderLanvoTixManager.get()
        val commonSpiderLanvoTixOptionBuilder = SpiderLanvoTixOption.Builder()
        commonSpiderLanvoTixOptionBuilder.setExclusiveId("AC2026052501")
        commonSpiderLanvoTixOptionBuilder.setElementName("加入厂牌")
        commonSpiderLanvoTixOptionBuilder.setTitle("直播间")
        commonSpiderLanvoTixOptionBuilder.setPageType("room")
        commonSpiderLanvoTixOptionBuilder.setPageBusinessId(liveId.toString())
        commonSpiderLanvoTixOptionBuilder.setElementBusinessId(assignType.toString())
        spiderLanvoTixManager.trackAppClick(commonSpiderLanvoTixOptionBuilder.jsonObject)
        MethodTracer.onMethodExit(11612)
    }

}
