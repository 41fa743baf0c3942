/*
 * Reports analytics events for the cross-room PK flow: the fun-play entrance page, the duration
 * and opponent pickers, the launch and receive invite dialogs, the PK in progress and its result,
 * and a gift prompt during the PK. Each override builds a `SpiderLanvoTixOption` with its own
 * exclusive id, title and element name. It then adds any business fields passed in and hands the
 * built `jsonObject` to one of four tracker calls: view screen, content exposure, click or result
 * back. The class keeps no mutable state, and callers reach its one shared instance through
 * `get()`.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.lanvoTix

import com.zentezo.hy.live.component.roomOperation.crossRoomPK.lanvoTix.contract.LiveRoomOperationCrossRoomPKLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

class LiveRoomOperationCrossRoomPKLanvoTixService : LiveRoomOperationCrossRoomPKLanvoTixContract {

    /**
     * The instance is built by `lazy` on the first `get()` call, and later calls reuse it;
     * Kotlin's default `lazy` is synchronized, so concurrent first calls still share one object.
     */
    companion object {
        private val lazyInstance by lazy { LiveRoomOperationCrossRoomPKLanvoTixService() }
        private fun getInstance(): LiveRoomOperationCrossRoomPKLanvoTixContract = lazyInstance
        /**
         * Returns the contract type rather than the class, so callers only see the interface
         * methods.
         */
        fun get(): LiveRoomOperationCrossRoomPKLanvoTixContract = getInstance()
    }

    /**
     * The numeric id is passed on as its decimal string, so 42 becomes "42".
     */
    override fun onFunPlayPageViewScreenEvent(pageBusinessId: Long) {
        SpiderLanvoTixManager.get().trackAppViewScreen(
            jsonObject = SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("VS2024121801")
                setTitle("互动玩法页") // 页面标题/名称
                setPageBusinessId(pageBusinessId.toString())
            }.jsonObject
        )
    }

    override fun onFunPlayPageElementExposure(funPlayType: Int, funPlayName: String) {
        // Maps the play type code to a channel type; codes outside 0, 6, 7 and 9 (for example 3)
        // give an empty string, and the event is still sent. The click method below repeats this
        // table, so a new code must be added to both.
        val businessType = when (funPlayType) {
            0 -> "entertainment"
            6 -> "blind_date"
            7 -> "sing"
            9 -> "personal"
            else -> ""
        }
        // Exposure event for the entrance; the play name goes into the page business id field, not
        // a name field.
        SpiderLanvoTixManager.get().trackContentExposure(
            jsonObject = SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("EE2024121801")
                setElementName("互动玩法入口") // 元素名称
                setPageBusinessType(businessType) // 跳转玩法频道类型
                setPageBusinessId(funPlayName) // 跳转玩法名称
                setTitle("互动玩法页") // 页面标题/名称
            }.jsonObject
        )
    }

    /**
     * Click on the same entrance, carrying the same element name, title, channel type and play
     * name as the exposure event above.
     */
    override fun onFunPlayEntranceAppClick(funPlayType: Int, funPlayName: String) {
        val businessType = when (funPlayType) {
            0 -> "entertainment"
            6 -> "blind_date"
            7 -> "sing"
            9 -> "personal"
            else -> ""
        }
        SpiderLanvoTixManager.get().trackAppClick(
            jsonObject = SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("AC2024121801")
                setElementName("互动玩法入口") // 元素名称
                setTitle("互动玩法页") // 页面标题/名称
                setPageBusinessType(businessType) // 跳转玩法频道类型
                setPageBusinessId(funPlayName) // 跳转玩法名称
            }.jsonObject
        )
    }

    /**
     * Neither picker page event takes arguments, so these events carry only their id and title.
     */
    override fun onTimeSelectPageViewScreenEvent() {
        SpiderLanvoTixManager.get().trackAppViewScreen(
            jsonObject = SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("VS2024121802")
                setTitle("PK时长选择页") // 页面标题/名称
            }.jsonObject
        )
    }

    override fun onPkFamilyLiveRoomSelectPageViewScreenEvent() {
        SpiderLanvoTixManager.get().trackAppViewScreen(
            jsonObject = SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("VS2024121803")
                setTitle("PK对象选择页") // 页面标题/名称
            }.jsonObject
        )
    }

    /**
     * Cancel and confirm share the launch dialog title and differ only in exclusive id and element
     * name.
     */
    override fun onLaunchPkDialogCancelAppClick() {
        SpiderLanvoTixManager.get().trackAppClick(
            jsonObject = SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("AC2024121802")
                setElementName("取消") // 元素名称
                setTitle("发起PK邀请弹窗") // 页面标题/名称
            }.jsonObject
        )
    }

    override fun onLaunchPkDialogConfirmAppClick() {
        SpiderLanvoTixManager.get().trackAppClick(
            jsonObject = SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("AC2024121803")
                setElementName("确定") // 元素名称
                setTitle("发起PK邀请弹窗") // 页面标题/名称
            }.jsonObject
        )
    }

    /**
     * Shown when the launch invite dialog appears; besides the page id it records the target user.
     */
    override fun onLaunchPkInviteDialogViewScreenEvent(pageBusinessId: Long, toUserId: Long) {
        SpiderLanvoTixManager.get().trackAppViewScreen(
            jsonObject = SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("VS2024121804")
                setTitle("发起PK邀请弹窗") // 页面标题/名称
                setPageBusinessId(pageBusinessId.toString())
            }.jsonObject
                .apply {
                    put("toUserId", toUserId.toString())
                }
        )
    }

    /**
     * Reject and accept clicks share the receive dialog title and differ only in exclusive id and
     * element name.
     */
    override fun onReceivePkDialogRejectAppClick() {
        SpiderLanvoTixManager.get().trackAppClick(
            jsonObject = SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("AC2024121804")
                setElementName("拒绝") // 元素名称
                setTitle("收到PK邀请弹窗") // 页面标题/名称
            }.jsonObject
        )
    }

    override fun onReceivePkDialogAcceptAppClick() {
        SpiderLanvoTixManager.get().trackAppClick(
            jsonObject = SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("AC2024121805")
                setElementName("接受") // 元素名称
                setTitle("收到PK邀请弹窗") // 页面标题/名称
            }.jsonObject
        )
    }

    /**
     * Same shape as the launch dialog event: page id through the builder, `toUserId` added to the
     * JSON afterwards.
     */
    override fun onReceivePkInviteDialogViewScreenEvent(pageBusinessId: Long, toUserId: Long) {
        SpiderLanvoTixManager.get().trackAppViewScreen(
            jsonObject = SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("VS2024121805")
                setTitle("收到PK邀请弹窗") // 页面标题/名称
                setPageBusinessId(pageBusinessId.toString())
            }.jsonObject
                .apply {
                    put("toUserId", toUserId.toString())
                }
        )
    }

    /**
     * The state string is forwarded unchanged as the business type, so the caller decides its
     * wording.
     */
    override fun onPkStateChangeViewScreenEvent(pkState: String) {
        SpiderLanvoTixManager.get().trackAppViewScreen(
            jsonObject = SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("VS2024121806")
                setTitle("跨房PK进行中页面") // 页面标题/名称
                setPageBusinessType(pkState)
            }.jsonObject
        )
    }

    override fun onPkResultViewScreenEvent(pkResult: Int, pageBusinessId: Long) {
        // Only 1 and 2 are named; every other value, such as 0 or -1, is reported as a draw.
        val businessType = when (pkResult) {
            1 -> "room_pk_win"
            2 -> "room_pk_lose"
            else -> "room_pk_draw"
        }
        SpiderLanvoTixManager.get().trackAppViewScreen(
            jsonObject = SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("VS2024121807")
                setTitle("跨房PK结果弹窗") // 页面标题/名称
                setPageBusinessType(businessType) // PK结果
                setPageBusinessId(pageBusinessId.toString())
            }.jsonObject
        )
    }

    override fun onLaunchPkInviteResultBack(pkTime: String, resultCode: Int) {
        // Codes 0 to 6 become their own digit as the failure type, except 0, which is success and
        // gets an empty string; for example 3 gives "3" with a fail flag, and 9 gives "other" with
        // a fail flag.
        val resultContent = when (resultCode) {
            0 -> ""
            1 -> "1"
            2 -> "2"
            3 -> "3"
            4 -> "4"
            5 -> "5"
            6 -> "6"
            else -> "other"
        }
        SpiderLanvoTixManager.get().trackResultBack(
            jsonObject = SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("RB2024112801")
                setResultType("InitiatePKInvite") // 操作类型
                setPageBusinessType(pkTime) // pk时长
                setElementBusinessContent(resultContent) // 失败类型
                // Only `resultCode` 0 counts as a successful match; every other code, including
                // unlisted ones, is reported as a failure.
                setIsSuccess(if (resultCode == 0) {
                    "room_pk_match_success" //成功
                } else {
                    "room_pk_match_fail" //失败
                })
            }.jsonObject
        )
    }

    /**
     * `acceptResult` is written as is into the success field, so the caller supplies the exact
     * value string.
     */
    override fun onReceivePkInviteResultBack(acceptResult: String) {
        SpiderLanvoTixManager.get().trackResultBack(
            jsonObject = SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("RB2024112802")
                setResultType("ReceivePKInvite") // 操作类型
                setIsSuccess(acceptResult) // 是否接受
            }.jsonObject
        )
    }

    override fun onCancelPkInviteResultBack(success: Boolean) {
        SpiderLanvoTixManager.get().trackResultBack(
            jsonObject = SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("RB2024112803")
                setResultType("CancelPKInvite") // 操作类型
                // The boolean picks one of two fixed cancel outcome strings.
                setIsSuccess(if (success) {
                    "room_pk_cancel_success" //成功
                } else {
                    "room_pk_cancel_fail" //失败
                })
            }.jsonObject
        )
    }

    /**
     * Click on the send-gift button in the in-PK dialog; both ids are sent as decimal strings.
     */
    override fun onFirstSendGiftAppClick(pageBusinessId: Long, elementBusinessId: Long) {
        SpiderLanvoTixManager.get().trackAppClick(
            jsonObject = SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("AC2025091105")
                setTitle("跨厅pk中弹窗") // 页面标题/名称
                setElementName("去送礼") // 元素名称
                setPageBusinessId(pageBusinessId.toString())
                setElementBusinessId(elementBusinessId.toString())
            }.jsonObject
        )
    }

}
