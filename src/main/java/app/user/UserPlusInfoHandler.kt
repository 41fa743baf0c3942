/*
 * Persists a user-plus info response and, when it describes the logged-in user, caches that user's
 * profile values in the session. handleUserPlusInfo is the entry: a zero rcode with user-plus data
 * queues a save task through RxDB.query, whose queryData writes the stores and whose onSucceed2
 * passes the response to the optional subscriber. A missing or non-zero rcode skips saving and
 * hands the response straight to the subscriber. handleUserPlusInfoAsync runs the same entry on
 * TaskExecutor with no subscriber.
 */
package app.user

import common.StringUtils
import app.storage2.RelatedUsersStore
import app.storage2.UserPlusKeys
import app.storage2.UserPlusStorage
import app.storage2.UserStorage
import app.subscribe.SafeSubscriber
import com.zentezo.hy.basic.temp.user.bean.UsersRelation
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserPlusInfo
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB

object UserPlusInfoHandler {
    /**
     * Holds the builder being saved and the subscriber to notify once the save succeeds; it is
     * only created when the response has user-plus data.
     */
    class UserPlusInfoSaveTask(private val pbResp: ResponsePPUserPlusInfo.Builder, private val subscriber: SafeSubscriber<ResponsePPUserPlusInfo.Builder>?) : RxDB.DbQuery<Any?>() {

        override fun queryData(): Any? {
            return saveUserPlusInfo()
        }

        override fun onSucceed2(result: Any?) {
            notifyResult(result as Boolean)
        }

        /**
         * Base onSucceed2 runs first, then the subscriber gets the original builder only for a
         * true result, which saveUserPlusInfo returns on every path that does not throw.
         */
        fun notifyResult(result: Boolean) {
            super.onSucceed2(result)
            if (result) {
                if (subscriber != null) {
                    subscriber.onNext(pbResp)
                }
            }
        }

        fun saveUserPlusInfo(): Boolean {
            val store2 = UserPlusStorage.getInstance()
            val plusInfo = pbResp.getUserPlus()
            store2.savePlus(plusInfo)

            UserStorage.getInstance().addUserFromPlus(pbResp.getUserPlus())
            if (pbResp.hasRelation()) {
                RelatedUsersStore.getInstance().saveRelation(UsersRelation.copyFrom(pbResp.getRelation()))
            }

            // Session values are written only when the response's user id matches the session uid;
            // other users are kept in the stores only.
            if (pbResp.hasUserPlus() && pbResp.getUserPlus().hasUser() && pbResp.getUserPlus().getUser().userId == SessionManager.getSessionHelper()!!.uid) {
                val sessionHelper = SessionManager.getSessionHelper()!!
                sessionHelper.storeValue(70, pbResp.getUserPlus().band)
                sessionHelper.storeValue(2, pbResp.getUserPlus().user.name)
                val user = pbResp.getUserPlus().user

                val imagePrefixUrl = user.portrait.url
                val imageThumnail = user.portrait.thumb.file
                val orignalImage = user.portrait.original.file

                // Each portrait value is prefix plus file, e.g. prefix "p/" with thumb "t.jpg"
                // gives "p/t.jpg", and is stored only when both parts are non-empty.
                if (!StringUtils.isEmpty(imagePrefixUrl) && !StringUtils.isEmpty(imageThumnail)) {
                    val imageStr = String.format("%s%s", imagePrefixUrl, imageThumnail)
                    sessionHelper.storeValue(4, imageStr)
                }
                if (!StringUtils.isEmpty(imagePrefixUrl) && !StringUtils.isEmpty(orignalImage)) {
                    val imageStr = String.format("%s%s", imagePrefixUrl, orignalImage)
                    sessionHelper.storeValue(7, imageStr)
                }

                if (pbResp.getUserPlus().hasExProperty()) {
                    val exProperty = pbResp.getUserPlus().getExProperty()
                    if (pbResp.hasUserLevels() && pbResp.getUserLevels().getLevelsList() != null) {
                        // Only level types 1 and 3 with a positive level are kept; if several
                        // entries share a type, the later one overwrites the earlier.
                        for (level in pbResp.getUserLevels().getLevelsList()) {
                            if (level.getType() == 1 && level.getLevel() > 0) {
                                sessionHelper.storeValue(UserPlusKeys.LEVEL_TYPE1, level.getLevel())
                                sessionHelper.storeValue(UserPlusKeys.LEVEL_TYPE1_COVER, level.getCover())
                            }
                            if (level.getType() == 3 && level.getLevel() > 0) {
                                sessionHelper.storeValue(UserPlusKeys.LEVEL_TYPE3, level.getLevel())
                                sessionHelper.storeValue(UserPlusKeys.LEVEL_TYPE3_COVER, level.getCover())
                            }
                        }
                    }
                    // These three counts are stored whenever exProperty exists, while the ones
                    // below are written only when their field is set, leaving earlier values in
                    // place otherwise.
                    sessionHelper.storeValue(UserPlusKeys.REWARD_COUNT, exProperty.getRewardCount())
                    sessionHelper.storeValue(68, exProperty.getFansCount())
                    sessionHelper.storeValue(69, exProperty.getFollowCount())

                    if (exProperty.hasCrossCount()) {
                        sessionHelper.storeValue(1000, exProperty.getCrossCount())
                    }

                    if (exProperty.hasBizRole()) {
                        sessionHelper.storeValue(1001, exProperty.getBizRole())
                    }

                    if (exProperty.hasRegisterDays()) {
                        sessionHelper.storeValue(1003, exProperty.getRegisterDays())
                    }

                    if (exProperty.hasCustomCount()) {
                        sessionHelper.storeValue(1004, exProperty.getCustomCount())
                    }

                    exProperty.hasRegisterDays()
                }
            }
            return true
        }
    }

    fun handleUserPlusInfoAsync(pbResp: ResponsePPUserPlusInfo.Builder) {
        TaskExecutor.execute { handleUserPlusInfo(pbResp, null) }
    }

    fun handleUserPlusInfo(pbResp: ResponsePPUserPlusInfo.Builder, subscriber: SafeSubscriber<ResponsePPUserPlusInfo.Builder>?) {
        if (pbResp.hasRcode() && pbResp.getRcode() == 0) {
            if (pbResp.hasUserPlus()) {
                RxDB.query(UserPlusInfoSaveTask(pbResp, subscriber))
            }
        } else if (subscriber != null) {
            subscriber.onNext(pbResp)
        }
    }
}
