/*
 * Receives events sent from Flutter to native code and acts on them by event name. Each branch
 * parses the event's data with FlutterJsonParser into the type it needs. It then does one of four
 * things: opens UI on the current top activity, fetches data and answers through the response
 * callback, posts an EventBus event, or refreshes cached user data. Most branches do nothing when
 * parsing yields null, and an unknown event name does nothing. The user-plus branch decodes a
 * protobuf and passes it to handleUserPlusCache. That method updates in-memory user info inside a
 * temp-cache window, passes two save tasks to RxDB.a, then updates the relation and response code.
 */
package com.zentezo.heiye.user.flutter.observer

import androidx.fragment.app.FragmentActivity
import com.zentezo.heiye.hyflutter.model.HYFlutterF2NEventResponse
import com.zentezo.heiye.hyflutter.service.f2n.HYFlutterF2NObserver
import com.zentezo.heiye.user.bean.UserOrderInfo
import com.zentezo.heiye.user.bean.WallGift
import com.zentezo.heiye.user.ui.view.EditVoiceDialogActivity
import com.zentezo.heiye.user.ui.view.dialog.GiftDetailDialog
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia
import com.zalnera.common.bean.UserTalent
import com.zentezo.hy.basic.temp.user.bean.UsersRelation
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import app.common.base.business.modules.user.storage.UserInfoManager
import app.common.base.business.modules.user.storage.UserRelationManager
import app.common.base.business.modules.router.ActionRouter
import com.zentezo.hy.basic.utils.ResponseCodeHelper
import app.common.base.business.events.tracker.EventTracker
import app.common.base.platform.tools.cache.TempCacheManager
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as UserSessionManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import app.component.flutter.bridge.json.FlutterJsonParser
import app.component.flutter.events.talent.TalentsChooseEvent
import app.component.lifecycle.activity.stack.top.provider.TopActivityProvider
import app.text.JsonUtils2
import org.greenrobot.eventbus.EventBus

class UserFlutterF2NEventObserver: HYFlutterF2NObserver {

    override fun handleFlutterF2NEvent(response: HYFlutterF2NEventResponse) {
        MethodTracer.d(55016)
        when(response.eventName) {
            "openGiftDetailPageEvent" -> {
                val wallGift = FlutterJsonParser.fromJson(response.data, WallGift::class.java)
                val topActivity = TopActivityProvider.getTopActivity()
                // The dialog needs a FragmentActivity's supportFragmentManager, so nothing is
                // shown if the top activity is null, is a plain Activity, or the payload did not
                // parse.
                if (topActivity is FragmentActivity && wallGift != null) {
                    GiftDetailDialog.launcher.show(
                        topActivity.supportFragmentManager,
                        wallGift
                    )
                }
            }
            "requestUserSkillListEvent" -> {
                // The boxed java.lang.Long class is used so that the result can be null and
                // checked below.
                val flutterParams = FlutterJsonParser.fromJson(
                    response.data,
                    Long::class.javaObjectType
                )
                if (flutterParams != null) {
                    // Flutter only gets a reply from inside this lambda, so if the id did not
                    // parse, the callback is never invoked.
                    ActionRouter.instance.orderRouter.getSkillList(flutterParams) {
                        MethodTracer.d(31191)
                        // The reply is a one-entry map whose value is JSON text, so the Flutter
                        // side has to decode it again; with a null callback the result is dropped.
                        val skillInfo = JsonUtils2.toJson(it)
                        val map = HashMap<String, String>()
                        map["skillInfo"] = skillInfo
                        response.callback?.success(map)
                        MethodTracer.e(31191)
                    }
                }
            }
            "openEditVoicePageEvent" -> {
                val media = FlutterJsonParser.fromJson(response.data, PlayerCommonMedia::class.java)
                val topActivity = TopActivityProvider.getTopActivity()

                // Unlike the gift branch, nothing is checked here: the safe cast gives null for a
                // non-FragmentActivity, media may be null, and both go to showIfAvailable as they
                // are.
                EditVoiceDialogActivity.showIfAvailable(topActivity as? FragmentActivity, media)

            }
            "talentsChooseEvent" -> {
                // The TypeToken subclass supplies the generic type List<UserTalent>, which a plain
                // Class object cannot express; the untyped result is then cast back.
                val skillList = FlutterJsonParser.fromJson(response.data, TalentListTypeToken().type ) as List<UserTalent>?
                if (skillList != null) {
                    // The posted event carries both the parsed list and the raw JSON string it
                    // came from.
                    EventBus.getDefault().post(
                        response.data?.let {
                            TalentsChooseEvent(
                                skillList,
                                it
                            )
                        }
                    )
                }
            }
            "marketOrderDialogEvent" -> {
                val params = FlutterJsonParser.fromJson(response.data, UserOrderInfo::class.java)
                val topActivity = TopActivityProvider.getTopActivity()

                // Any non-null Activity is accepted here, and the fixed source string "homepage"
                // is passed with the user and skill ids.
                if (topActivity != null && params != null) {
                    ActionRouter.instance.orderRouter.startOrderActivity(topActivity, params.userId, params.skillId, "homepage")
                }
            }

            "userPlusCacheEvent" -> {
                 // The payload becomes a byte array that is decoded as ResponsePPUserPlusInfo;
                 // parseFrom throws on malformed bytes, and this branch does not catch that.
                 FlutterJsonParser.fromJson(response.data, ByteArray::class.java)?.let {
                     ZalneRaBusiness.ResponsePPUserPlusInfo.parseFrom(it)
                 }?.let {
                     handleUserPlusCache(it)
                }
            }

        }
        MethodTracer.e(55016)
    }

    /**
     * The user, relation and response-code parts are handled independently, and each runs only
     * when its field is present in the response.
     */
    private fun handleUserPlusCache(responsePPUserPlusInfo: ZalneRaBusiness.ResponsePPUserPlusInfo) {
        MethodTracer.d(55019)
        if (responsePPUserPlusInfo.hasUserPlus()) {
            // The update runs between beginTemp and endTemp with the same id, and that id is then
            // committed; all three calls must share it.
            val tempId = TempCacheManager.getInstance().beginTemp()
            UserInfoManager.getInstance()
                .updateUserPlus(responsePPUserPlusInfo.userPlus)
            TempCacheManager.getInstance().endTemp(tempId)
            TempCacheManager.getInstance().commitTemp(tempId)
            // Both tasks receive the same response object.
            RxDB.a(UserPlusDbSaveTask(responsePPUserPlusInfo))
            RxDB.a(UserPlusCacheSaveTask(responsePPUserPlusInfo))
            // The event is tracked only when the response carries a user whose id equals the value
            // from the session helper's h().
            if (responsePPUserPlusInfo.userPlus.hasUser() && UserSessionManager.getSessionHelper()
                    .h() == responsePPUserPlusInfo.userPlus.user.userId
            ) {
                EventTracker.getInstance().track("my_userinfo_update")
            }
        }
        // The protobuf relation is converted with UsersRelation.copyFrom before it is handed to
        // the manager.
        if (responsePPUserPlusInfo.hasRelation()) {
            UserRelationManager.getInstance()
                .updateRelation(UsersRelation.copyFrom(responsePPUserPlusInfo.relation))
        }
        // Only response-code handling is guarded; an exception is logged and the updates made
        // above stay in place.
        try {
            if (responsePPUserPlusInfo.hasRcode()) {
                ResponseCodeHelper.handleRcode(responsePPUserPlusInfo.rcode)
            }
        } catch (e: Exception) {
            Logz.e(e)
        }
        MethodTracer.e(55019)
    }

}
