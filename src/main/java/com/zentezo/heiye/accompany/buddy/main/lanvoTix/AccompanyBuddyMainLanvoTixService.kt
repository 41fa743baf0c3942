/*
 * Sends the close-friend page's analytics events: a page view, a card click, a dialog view and two
 * sort-related clicks. The first three go straight to AnalyticsReporter with encryptType 1 and,
 * where given, the target user id. The two sort events instead fill a SpiderLanvoTixOption builder
 * with a fixed exclusive id, title and element name plus the page business type, then hand its
 * jsonObject to SpiderLanvoTixManager. One shared instance is reached through get(), and the
 * methods keep no state, so they can be called in any order.
 */
package com.zentezo.heiye.accompany.buddy.main.lanvoTix

import com.zentezo.heiye.accompany.buddy.main.lanvoTix.contract.AccompanyBuddyMainLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import app.analytics2.AnalyticsReporter

class AccompanyBuddyMainLanvoTixService : AccompanyBuddyMainLanvoTixContract {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the first get() from any thread creates the
         * single instance and later calls reuse it.
         */
        private val serviceLazy = lazy {
            AccompanyBuddyMainLanvoTixService()
        }

        private val instance: AccompanyBuddyMainLanvoTixContract
            get() {
                return serviceLazy.value
            }

        @JvmStatic
        fun get(): AccompanyBuddyMainLanvoTixContract {
            return instance
        }
    }

    override fun reportBuddyAppPageView() {
        AnalyticsReporter.trackAppViewScreen(
            title = "密友页",
            encryptType = 1
        )

    }

    override fun reportInviteCardAppClick(toUserId: String) {
        AnalyticsReporter.trackAppClick(
            "结成密友",
            "密友页",
            toUserId = toUserId,
            encryptType = 1
        )

    }

    /**
     * Unlike the click events, this one passes source "closefriend" along with the target user.
     */
    override fun reportBuddyDeclarationDialogViewScreen(toUserId: String) {
        AnalyticsReporter.trackViewScreen(
            "关系宣言弹窗",
            source = "closefriend",
            toUserId = toUserId,
            encryptType = 1
        )

    }

    /**
     *
     *  //密友页排序入口 AC2024092701
     */
    override fun reportBuddyCardSortEntranceAppClick(pageBusinessType: Int) {
        val builder = SpiderLanvoTixOption.Builder()
        builder.setExclusiveId("AC2024092701")
        builder.setTitle("密友页")
        builder.setElementName("密友排序入口")
        // The business type is sent as text, so 3 becomes "3".
        builder.setPageBusinessType(pageBusinessType.toString())
        SpiderLanvoTixManager.get().trackAppClick(
            builder.jsonObject
        )
    }

    /**
     *
     * //保存排序 AC2024092702
     */
    override fun reportBuddyCardSaveSortBtnAppClick(pageBusinessType: Int) {
        // Identical to the entrance event except for the exclusive id and element name, so both
        // land under the same title.
        val builder = SpiderLanvoTixOption.Builder()
        builder.setExclusiveId("AC2024092702")
        builder.setTitle("密友页")
        builder.setElementName("保存排序")
        builder.setPageBusinessType(pageBusinessType.toString())
        SpiderLanvoTixManager.get().trackAppClick(
            builder.jsonObject
        )
    }
}
