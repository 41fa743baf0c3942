/*
 * Declares the reporting calls for profile editing, the user home page and the close-friend
 * dialog. MineProfileModifyInfoLanvoTixService implements them, so callers depend on this
 * interface instead of on the analytics back ends.
 */
package com.zentezo.heiye.mine.profile.modifyInfo.lanvoTix.contract

interface MineProfileModifyInfoLanvoTixContract {

    fun reportEditVoiceAppClick()

    fun reportEditVoiceLineAppClick()

    /**
     * content may be null, and the implementation sends it as an empty string.
     */
    fun reportSaveVoiceLineAppClick(content: String?)

    fun reportUserHomeFollowAppClick(id: Long)

    fun reportUserHomeHelloAppClick(id: Long)

    fun reportUserHomeImageAppClick(id: Long)

    fun reportUserHomeVoiceAppClick(id: Long, isPlaying: Boolean)

    fun reportUserHomeMoreAppClick(id: Long)

    fun reportUserHomeBackAppClick(id: Long)

    fun reportModifyUserInfoAppViewScreen()

    //用户详情埋点
    fun reportUserHomePageAppViewScreen(source: String?, userId: Long)

    //用户详情埋点
    fun reportUserHomePageAppClick(pageType: String, toUserId: String)

    fun reportInviteCardAppClick(toUserId: String)

    fun reportBuddyDeclarationDialogViewScreen(toUserId: String)

    /**
     * 点击性别
     */
    fun reportGenderAppClick()
    /**
     * A boolean, so only two results can be reported: true for male and false for female.
     */
    fun reportChooseGenderAppClick(isMale:Boolean)

    fun reportUserTalentAppClick()

}
