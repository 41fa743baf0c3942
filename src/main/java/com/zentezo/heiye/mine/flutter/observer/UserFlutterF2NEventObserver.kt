/*
 * Turns named events sent from Flutter into native actions. Each branch parses the JSON result,
 * then posts an EventBus event, opens an activity or dialog on the current activity, replies
 * through the response callback, or stores user data. The userPlusCacheEvent path decodes bytes
 * into a ResponsePPUserPlusInfo and passes it to handleUserPlusInfo. That method queues two RxDB
 * tasks, saves relation data and handles the rcode. UserPlusInfoSaveTask writes the profile and,
 * for the session's own user, levels, counts, portrait URLs, name and band into session storage,
 * while UserPlusCacheTask updates UserPlusCache.
 */
package com.zentezo.heiye.mine.flutter.observer

import androidx.fragment.app.FragmentActivity

import com.google.gson.reflect.TypeToken
import com.google.protobuf.InvalidProtocolBufferException
import com.zentezo.heiye.hyflutter.model.HYFlutterF2NEventResponse
import com.zentezo.heiye.hyflutter.service.f2n.HYFlutterF2NObserver
import com.zentezo.heiye.mine.bean.UserOrderInfo
import com.zentezo.heiye.mine.bean.WallGift
import com.zentezo.heiye.mine.profile.collect.network.model.MineProfileCollectGiftWallItemBizModel
import com.zentezo.heiye.mine.profile.collect.ui.dialog.MineProfileCollectGiftWallItemDetailDialog
import com.zentezo.heiye.mine.ui.view.EditVoiceDialogActivity
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.user.bean.UsersRelation
import com.zentezo.hy.basic.utils.RCodeUtil
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia
import com.zentezo.hy.common.common.user.bean.UserTalent
import com.zentezo.navigator_lzflutter.router.nav.custom.LZCustomNavigatorF
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import com.dorvinia.cylavik.rds.RDSAgent
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionStorage
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB

import notification.NotificationCenter

import storage.SessionKeys
import storage.UserPlusCache
import storage.UserPlusStorage
import storage.UsersRelationStorage

import event.TalentsChooseEvent

import jsonparse.JsonParseUtil

import jsonwrite.JsonWriteUtil

import org.greenrobot.eventbus.EventBus

import textutil.TextUtil

class UserFlutterF2NEventObserver : HYFlutterF2NObserver {

    /**
     * Subclassing TypeToken keeps the generic List<UserTalent> type at runtime, so the parser can
     * rebuild elements as UserTalent rather than as untyped maps.
     */
    private class UserTalentListType : TypeToken<List<UserTalent>>()

    /**
     * Lets Java callers see that protobuf parseFrom in the userPlusCacheEvent branch can throw
     * InvalidProtocolBufferException out of this method.
     */
    @Throws(InvalidProtocolBufferException::class)
    override fun handleFlutterF2NEvent(response: HYFlutterF2NEventResponse) {
        /**
         * Branches match exact event names; any other name passes through the when with no action.
         */
        when (response.eventName) {
            "talentsChooseEvent" -> {
                // When parsing yields a list, TalentsChooseEvent gets both the parsed list and the
                // raw result string.
                JsonParseUtil.fromJsonByType<List<UserTalent>>(response.result, UserTalentListType().type)?.let {
                    EventBus.getDefault().post(
                        response.result?.let { talent ->
                            TalentsChooseEvent(it, talent)
                        }
                    )
                }
            }

            "marketOrderDialogEvent" -> {
                // Acts only when both the parsed order and a current activity exist; the order's
                // userId and skillId go to startOrderActivity with the source tag homepage.
                JsonParseUtil.fromJson<UserOrderInfo>(response.result, UserOrderInfo::class.java)?.let {
                    LZCustomNavigatorF.currentActivity()?.let { activity ->
                        ModuleServiceUtil.AccompanyService.accompanyModuleService.startOrderActivity(activity, it.userId, it.skillId, "homepage")
                    }
                }
            }

            "userPlusCacheEvent" -> {
                // The result is read as a JSON byte array and then decoded as a protobuf message,
                // so a malformed payload makes parseFrom throw.
                JsonParseUtil.fromJson<ByteArray>(response.result, ByteArray::class.java)?.let {
                    val userPlus = ZalneRaBusiness.ResponsePPUserPlusInfo.parseFrom(it)
                    handleUserPlusInfo(userPlus)
                }
            }

            "openGiftDetailPageEvent" -> {
                JsonParseUtil.fromJson<WallGift>(response.result, WallGift::class.java)?.let {
                    // The dialog needs a supportFragmentManager, so a current activity that is not
                    // a FragmentActivity skips the dialog.
                    val activity = LZCustomNavigatorF.currentActivity() as? FragmentActivity
                    if (activity != null) {
                        MineProfileCollectGiftWallItemDetailDialog.show(activity.supportFragmentManager, MineProfileCollectGiftWallItemBizModel.from(it))
                    }
                }
            }

            "requestUserSkillListEvent" -> {
                // javaObjectType asks for java.lang.Long rather than the primitive long class. The
                // reply is asynchronous: the getSkillList callback serialises the skills to JSON
                // and returns them under skillInfo through callBack, if one is set.
                JsonParseUtil.fromJson<Long>(response.result, Long::class.javaObjectType)?.let {
                    ModuleServiceUtil.AccompanyService.accompanyModuleService.getSkillList(it) { skills ->
                        val json = JsonWriteUtil.toJson(skills)
                        val map = HashMap<String, Any>()
                        map["skillInfo"] = json
                        response.callBack?.success(map)
                    }
                }
            }

            "openEditVoicePageEvent" -> {
                // Unlike the other branches, this one calls show unconditionally, passing media
                // and activity as they are, either of which may be null.
                val media = JsonParseUtil.fromJson<PlayerCommonMedia>(response.result, PlayerCommonMedia::class.java)
                val activity = LZCustomNavigatorF.currentActivity() as? FragmentActivity
                EditVoiceDialogActivity.show(activity, media)
            }

            "openMineInviteFriendPage" -> {
                // source and userId are read as strings and a missing value falls back to 0, so
                // the page opens only for a positive userId. For example, {source: "2", userId:
                // "15"} opens with 2 and 15, while userId "0" does nothing.
                JsonParseUtil.fromJson<Map<*, *>>(response.result, Map::class.java)?.let { map ->
                    val source = (map["source"] as String?)?.toInt() ?: 0
                    val userId = (map["userId"] as String?)?.toLong() ?: 0L
                    if (userId > 0) {
                        LZCustomNavigatorF.currentActivity()?.let { activity ->
                            ModuleServiceUtil.SocialService.socialModuleService.startInviteFriendsPage(activity, source, userId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each part is checked with its own has method and handled on its own, so a response carrying
     * only a relation still saves it.
     */
    fun handleUserPlusInfo(userPlus: ZalneRaBusiness.ResponsePPUserPlusInfo) {
        if (userPlus.hasUserPlus()) {
            // Both tasks are queued on RxDB rather than run here; the save task is submitted
            // first.
            RxDB.submit(UserPlusInfoSaveTask(userPlus))
            RxDB.submit(UserPlusCacheTask(userPlus))

            // 更新个人数据（本地性别等
            if (userPlus.userPlus.hasUser() && SessionStorage.getHelper().getSessionUid() == userPlus.userPlus.user.userId) {
                NotificationCenter.getInstance().post("my_userinfo_update")
            }
        }
        if (userPlus.hasRelation()) {
            UsersRelationStorage.getInstance().save(UsersRelation.copyFrom(userPlus.relation))
        }
        // Any exception from rcode handling is logged instead of escaping to
        // handleFlutterF2NEvent.
        try {
            if (userPlus.hasRcode()) {
                RCodeUtil.handle(userPlus.rcode)
            }
        } catch (e: Exception) {
            Logz.e(e)
        }
    }

    /**
     * Wraps the UserPlusCache update as an RxDB task whose run always reports true.
     */
    private class UserPlusCacheTask(private val userPlusInfo: ZalneRaBusiness.ResponsePPUserPlusInfo) : RxDB.Task() {
        override fun run(): Boolean {
            return updateUserPlusCache()
        }

        fun updateUserPlusCache(): Boolean {
            UserPlusCache.getInstance().update(userPlusInfo.userPlus)
            return true
        }
    }

    /**
     * Stores the user record for any user, then changes session values only when the user is the
     * session's own uid.
     */
    private class UserPlusInfoSaveTask(private val userPlusInfo: ZalneRaBusiness.ResponsePPUserPlusInfo) : RxDB.Task() {
        override fun run(): Boolean {
            return saveUserPlusInfo()
        }

        fun saveUserPlusInfo(): Boolean {
            UserPlusStorage.getInstance().save(userPlusInfo.userPlus)
            val helper = SessionStorage.getHelper()
            if (helper.getSessionUid() == userPlusInfo.userPlus.user.userId) {
                val user = userPlusInfo.userPlus.user
                if (userPlusInfo.userPlus.hasExProperty()) {
                    val exProperty = userPlusInfo.userPlus.exProperty
                    // Levels are read only when both exProperty and userLevels are present.
                    if (userPlusInfo.hasUserLevels()) {
                        if (userPlusInfo.userLevels.levelsList != null) {
                            // levelsList is walked with an untyped iterator, so each element is
                            // cast to LZModelsPtlbuf.userLevel.
                            val levelIterator: Iterator<*> = userPlusInfo.userLevels.levelsList.iterator()
                            while (levelIterator.hasNext()) {
                                val userLevel = levelIterator.next() as LZModelsPtlbuf.userLevel
                                // Only types 1 and 3 with a positive level are stored, and for
                                // repeated types the last entry wins. Example: type 1 entries with
                                // levels 5 and then 7 leave LEVEL_TYPE_1 at 7.
                                if (userLevel.type == 1 && userLevel.level > 0) {
                                    helper.setValue(SessionKeys.LEVEL_TYPE_1, userLevel.level)
                                    helper.setValue(SessionKeys.LEVEL_TYPE_1_COVER, userLevel.cover)
                                }
                                if (userLevel.type == 3 && userLevel.level > 0) {
                                    helper.setValue(SessionKeys.LEVEL_TYPE_3, userLevel.level)
                                    helper.setValue(SessionKeys.LEVEL_TYPE_3_COVER, userLevel.cover)
                                }
                            }
                        }
                    }
                    // These three counts are written whenever exProperty exists. The optional
                    // values below are written only if present, so absent ones keep their earlier
                    // session value.
                    helper.setValue(SessionKeys.REWARD_COUNT, exProperty.rewardCount)
                    helper.setValue(68, exProperty.fansCount)
                    helper.setValue(69, exProperty.followCount)
                    if (exProperty.hasCrossCount()) {
                        helper.setValue(1000, exProperty.crossCount)
                    }
                    if (exProperty.hasBizRole()) {
                        helper.setValue(1001, exProperty.bizRole)
                    }
                    if (exProperty.hasRegisterDays()) {
                        helper.setValue(1003, exProperty.registerDays)
                    }
                    if (exProperty.hasCustomCount()) {
                        helper.setValue(1004, exProperty.customCount)
                    }
                }
                // Each portrait URL is host followed by a file path and is stored only when both
                // parts are non-empty. Example: host "h/" and thumb "t.jpg" store "h/t.jpg" under
                // key 4.
                val host = user.portrait.url
                val thumb = user.portrait.thumb.file
                val big = user.portrait.original.file
                if (!TextUtil.isEmpty(host) && !TextUtil.isEmpty(thumb)) {
                    val small = String.format("%s%s", host, thumb)
                    helper.setValue(4, small)
                }
                if (!TextUtil.isEmpty(host) && !TextUtil.isEmpty(big)) {
                    val original = String.format("%s%s", host, big)
                    helper.setValue(7, original)
                }
                // Band and name are written on every matching response, while the log and RDS biz
                // ids get band only if hasBand and an empty string otherwise.
                helper.setValue(70, userPlusInfo.userPlus.band)
                helper.setValue(2, userPlusInfo.userPlus.user.name)
                Logz.setBizld(if (userPlusInfo.userPlus.hasBand()) userPlusInfo.userPlus.band else "")
                RDSAgent.setBizId(if (userPlusInfo.userPlus.hasBand()) userPlusInfo.userPlus.band else "")
            }
            // Returns true on every path that completes, whether or not session values changed.
            return true
        }
    }
}
