/*
 * Declares the calls the home room page makes to report screen views, tab and second-level tab
 * clicks, click and exposure pairs for room cards, match cards and rank entries, and new-user
 * welfare dialog events. It holds no state and sets no call order, so each implementer decides how
 * an event is sent.
 */
package com.zentezo.heiye.home.mainPage.buried.contract

import org.json.JSONException

interface HomeIRoomPageLanvoTixContract {

    /**
     * The sourceFromUserClick argument flags whether this screen view follows a user click.
     */
    fun reportHomeRoomAppViewScreen(tabName: String?,sourceFromUserClick:Boolean)

    fun reportHomeTabAppClick(tabName: String?)

    fun reportHomeSecondTabAppClick(parentName: String?, tabName: String?)

    /**
     * The click and exposure calls for a card kind take the same arguments, so one card's fields
     * can be passed to both.
     */
    fun reportCPabContentClick(liveId: String, tabName: String, liveRoomName: String, position: Int)

    fun reportCPabContentExposure(liveId: String, tabName: String, liveRoomName: String, position: Int)

    fun reportOfficialRecommendContentClick(liveId: String, tabName: String, liveRoomName: String, position: Int, roomState: String, rocketState: String, roomLevel: String)

    fun reportGuessYouLikeContentClick(liveId: String, tabName: String, liveRoomName: String, position: Int, contentType:String)
    /**
     * 听歌识曲按钮点击
     *  @param tabName 当前tab名称
     *  @param menu 按钮文案
     *  @param targetUserId 语聊房主标志位
     */
    fun reportGuessYouLikeVoiceAppClick(tabName: String,menu:String,targetUserId:String)

    fun homeCpNewUserWelfareDialogCloseClick()

    fun homeCpNewUserWelfareDialogOpenClick()

    fun homeCPRoomListStatusResultBack(pageStatus:String)

    fun homeCPRoomNewUserWelfareViewScreen()

    fun reportRankingListAppClick(tabName: String, entranceName: String)

    fun reportMatchCardElementExposure(tabName: String?, cardName: String?)

    fun reportMatchCardAppClick(tabName: String?, cardName: String?)

    fun onHomeMatchClick(liveId: String, label: String)

    fun homePageRankTopElementExposure(type: Int, tagName: String)

    fun homePageRankTopClick(type: Int, tagName: String)

    @Throws(JSONException::class)
    fun reportLiveCardFlowContentExposure(
        pageBusinessId: String,
        liveId: String,
        liveRoomName: String,
        position: Int,
        tabName: String,
        contentType: String,
        roomState: String,
        rocketState: String,
        roomLevel: String,
        reportJson: String?,
        roomFrame: String?
    )

    fun onRankItemElementExposure()

    fun onRankItemElementAppClick()

}
