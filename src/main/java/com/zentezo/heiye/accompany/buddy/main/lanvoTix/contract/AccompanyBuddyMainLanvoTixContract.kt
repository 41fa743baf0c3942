package com.zentezo.heiye.accompany.buddy.main.lanvoTix.contract

/**
 * Analytics hooks of this page: each method reports one click, exposure or view event.
 */
interface AccompanyBuddyMainLanvoTixContract {

    fun reportBuddyAppPageView()

    fun reportInviteCardAppClick(toUserId: String)

    fun reportBuddyDeclarationDialogViewScreen(toUserId: String)

    fun reportBuddyCardSortEntranceAppClick(pageBusinessType: Int)

    fun reportBuddyCardSaveSortBtnAppClick(pageBusinessType: Int)
}
