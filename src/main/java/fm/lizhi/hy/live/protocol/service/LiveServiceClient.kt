/*
 * Implements LiveService on top of ITClient. Each method puts its request under the key "request"
 * in a fresh parameter map, captures the reply type with a Gson TypeToken, names the remote method
 * by a fixed route string, and hands the resulting Requester to ITClient.enqueue. Callback forms
 * return enqueue's Future directly. Suspend forms wrap the same steps in
 * suspendCancellableCoroutine, turn any error into an ITResponse carrying a code and message
 * instead of throwing, and cancel the Future when the coroutine is cancelled. The companion's
 * with(...) factories cache one client per Context in clientMap, creating it under a class-level
 * lock.
 */
package fm.lizhi.hy.live.protocol.service

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.ITClient
import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.itnet.lthrift.service.Requester

import java.lang.reflect.Type

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The optional FragmentManager goes straight to the ITClient constructor. The with(...) factories
 * supply one taken from the activity or the fragment, while the no-argument constructor passes
 * null.
 */
class LiveServiceClient constructor(fragmentManager: FragmentManager?) : ITClient(fragmentManager), LiveService {
    /**
     * A client made through this constructor is not placed in the companion's cache, so repeated
     * construction yields separate instances.
     */
    constructor() : this(null)

    /**
     * Sets the template every callback method here follows: build the parameters, fix the reply
     * type, name the route, enqueue, and return the Future so the caller can cancel.
     */
    override fun blindDateHeartChoice(request: RequestBlindDateHeartChoice, callback: MethodCallback<ITResponse<ResponseBlindDateHeartChoice>>): Future {
        // A new map per call keeps one call's parameters out of another's. The value type is Any?
        // so any request struct can be stored, or none, as getSealToken does.
        val param: MutableMap<String, Any?> = mutableMapOf()
        // "request" is the parameter name attached to the call, and every method in this class
        // that has a request uses this same key.
        param["request"] = request
        // The anonymous TypeToken subclass keeps the full generic type
        // ITResponse<ResponseBlindDateHeartChoice> at runtime; a plain class literal would erase
        // it to bare ITResponse. Requester receives this Type as the target type of the reply.
        val returnType: Type = object : TypeToken<ITResponse<ResponseBlindDateHeartChoice>>() {}.getType()
        // The route is the interface's qualified name, a slash, and the remote method name.
        // Because it is a literal, renaming the package or the Kotlin method does not update it.
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/blindDateHeartChoice", param, returnType)
        // enqueue starts the call and returns its Future. The caller's callback is handed over
        // unchanged, so it must be ready for either onSuccess or onError.
        return enqueue(requester, callback)
    }

    /**
     * Same steps as blindDateHeartChoice, sent to the blindDateOperate route with reply type
     * ITResponse<ResponseBlindDateOperate>. Copying a block like this for a new call means
     * changing the request type, the TypeToken argument and the route segment together.
     */
    override fun blindDateOperate(request: RequestBlindDateOperate, callback: MethodCallback<ITResponse<ResponseBlindDateOperate>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseBlindDateOperate>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/blindDateOperate", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * The method name keeps the spelling Relase, but the route below ends in
     * blindDateReleaseHeartChoice, matching the request and response type names. The route, not
     * the method name, picks the remote method.
     */
    override fun blindDateRelaseHeartChoice(request: RequestBlindDateReleaseHeartChoice, callback: MethodCallback<ITResponse<ResponseBlindDateReleaseHeartChoice>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseBlindDateReleaseHeartChoice>>() {}.getType()
        // Only this string reaches the Requester; the Kotlin method name is never sent, so the two
        // spellings can differ without effect on the call.
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/blindDateReleaseHeartChoice", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * Nothing in this method ties the Type value to the callback's generic argument. Both name
     * ResponseCardMatchOperate here, and they must be changed together with the cardMatchOperate
     * route segment.
     */
    override fun cardMatchOperate(request: RequestCardMatchOperate, callback: MethodCallback<ITResponse<ResponseCardMatchOperate>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseCardMatchOperate>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/cardMatchOperate", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * Sends to checkSeatUserVerify and expects ITResponse<ResponseCheckSeatUserVerify>. The
     * suspend override of the same name further down builds an identical Requester, so both forms
     * reach the same remote method.
     */
    override fun checkSeatUserVerify(request: RequestCheckSeatUserVerify, callback: MethodCallback<ITResponse<ResponseCheckSeatUserVerify>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseCheckSeatUserVerify>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/checkSeatUserVerify", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * cpChatCardInfo goes to its own route with ResponseCpChatCardInfo as the reply's data type.
     * The Future comes straight from enqueue, and this method adds no handling of its own on
     * success or failure.
     */
    override fun cpChatCardInfo(request: RequestCpChatCardInfo, callback: MethodCallback<ITResponse<ResponseCpChatCardInfo>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseCpChatCardInfo>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/cpChatCardInfo", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * Errors for cpChatCardOperate reach the given callback's onError as the raw exception. Only
     * the suspend form converts an error into an ITResponse with a code and a message.
     */
    override fun cpChatCardOperate(request: RequestCpChatCardOperate, callback: MethodCallback<ITResponse<ResponseCpChatCardOperate>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseCpChatCardOperate>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/cpChatCardOperate", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * editAdminRecommendAuth is enqueued with a single parameter, the request under "request", and
     * a reply typed ITResponse<ResponseEditAdminRecommendAuth>.
     */
    override fun editAdminRecommendAuth(request: RequestEditAdminRecommendAuth, callback: MethodCallback<ITResponse<ResponseEditAdminRecommendAuth>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseEditAdminRecommendAuth>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/editAdminRecommendAuth", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * Builds the editSuperPermission Requester. The returned Future and the callback are the
     * caller's only links to this call, since the method keeps nothing about it on the client.
     */
    override fun editSuperPermission(request: RequestEditSuperPermission, callback: MethodCallback<ITResponse<ResponseEditSuperPermission>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseEditSuperPermission>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/editSuperPermission", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * No suspend override exists for fenvaNiaOperate, matching the interface. Coroutine code has
     * to call this form and keep the Future if it wants to cancel.
     */
    override fun fenvaNiaOperate(request: RequestFenvaNiaOperate, callback: MethodCallback<ITResponse<ResponseFenvaNiaOperate>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseFenvaNiaOperate>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/fenvaNiaOperate", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * For getActivitySceneInfo, the TypeToken argument ITResponse<ResponseGetActivitySceneInfo>
     * mirrors the callback's type parameter exactly, as it does in every method of this class.
     */
    override fun getActivitySceneInfo(request: RequestGetActivitySceneInfo, callback: MethodCallback<ITResponse<ResponseGetActivitySceneInfo>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseGetActivitySceneInfo>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getActivitySceneInfo", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * The getAnonymousData route text repeats the method name by hand, so renaming the method with
     * an IDE refactor leaves the remote target unchanged.
     */
    override fun getAnonymousData(request: RequestGetAnonymousData, callback: MethodCallback<ITResponse<ResponseGetAnonymousData>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseGetAnonymousData>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getAnonymousData", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * getBlindDateHeart creates a fresh TypeToken subclass instance on each call, although the
     * Type it yields is the same every time; the route ends in getBlindDateHeart.
     */
    override fun getBlindDateHeart(request: RequestGetBlindDateHeart, callback: MethodCallback<ITResponse<ResponseGetBlindDateHeart>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseGetBlindDateHeart>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getBlindDateHeart", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * getDoingsFloatInfo sends to its same-named route. Callers of this form receive failures
     * through onError, while callers of the suspend form read them from code.
     */
    override fun getDoingsFloatInfo(request: RequestGetDoingsFloatInfo, callback: MethodCallback<ITResponse<ResponseGetDoingsFloatInfo>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseGetDoingsFloatInfo>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getDoingsFloatInfo", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * getFenvaNiaConfig, unlike fenvaNiaOperate, has a suspend twin. This form goes to the
     * getFenvaNiaConfig route with ResponseGetFenvaNiaConfig as the reply's data type.
     */
    override fun getFenvaNiaConfig(request: RequestGetFenvaNiaConfig, callback: MethodCallback<ITResponse<ResponseGetFenvaNiaConfig>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseGetFenvaNiaConfig>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getFenvaNiaConfig", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * Each getFenvaNiaList call builds its own map, Type and Requester, so overlapping calls each
     * get their own Future and deliver to their own callback.
     */
    override fun getFenvaNiaList(request: RequestGetFenvaNiaList, callback: MethodCallback<ITResponse<ResponseGetFenvaNiaList>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseGetFenvaNiaList>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getFenvaNiaList", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * getFenvaNiaSkinInfo uses the shared parameter key and route scheme; its reply type is
     * ITResponse<ResponseGetFenvaNiaSkinInfo>.
     */
    override fun getFenvaNiaSkinInfo(request: RequestGetFenvaNiaSkinInfo, callback: MethodCallback<ITResponse<ResponseGetFenvaNiaSkinInfo>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseGetFenvaNiaSkinInfo>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getFenvaNiaSkinInfo", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * The types RequestGroupEmotionInfo and ResponseGroupEmotionInfo lack the Get found in the
     * method name and in its route getGroupEmotionInfo. The route follows the method name, not the
     * type names.
     */
    override fun getGroupEmotionInfo(request: RequestGroupEmotionInfo, callback: MethodCallback<ITResponse<ResponseGroupEmotionInfo>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseGroupEmotionInfo>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getGroupEmotionInfo", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * getHomeCardList takes a non-null callback, unlike submitDrawingToAudit, so a caller must
     * supply one.
     */
    override fun getHomeCardList(request: RequestGetHomeCardList, callback: MethodCallback<ITResponse<ResponseGetHomeCardList>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseGetHomeCardList>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getHomeCardList", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * getHomeQuickEnterRoomInfo's map holds one entry, the request, and the reply is typed
     * ITResponse<ResponseGetHomeQuickEnterRoomInfo>.
     */
    override fun getHomeQuickEnterRoomInfo(request: RequestGetHomeQuickEnterRoomInfo, callback: MethodCallback<ITResponse<ResponseGetHomeQuickEnterRoomInfo>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseGetHomeQuickEnterRoomInfo>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getHomeQuickEnterRoomInfo", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * To trace a getHomeTabList reply: the Type handed to Requester is
     * ITResponse<ResponseGetHomeTabList>, the same type parameter the callback declares.
     */
    override fun getHomeTabList(request: RequestGetHomeTabList, callback: MethodCallback<ITResponse<ResponseGetHomeTabList>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseGetHomeTabList>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getHomeTabList", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * getHotRankInfo is addressed as LiveService/getHotRankInfo under the
     * fm.lizhi.hy.live.protocol.service prefix, which matches this file's package name.
     */
    override fun getHotRankInfo(request: RequestGetHotRankInfo, callback: MethodCallback<ITResponse<ResponseGetHotRankInfo>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseGetHotRankInfo>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getHotRankInfo", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * getLiveCountDownInfo follows the shared steps. Nothing is awaited in this method, and the
     * Future is returned as soon as enqueue hands it back.
     */
    override fun getLiveCountDownInfo(request: RequestGetLiveCountDownInfo, callback: MethodCallback<ITResponse<ResponseGetLiveCountDownInfo>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseGetLiveCountDownInfo>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getLiveCountDownInfo", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * getLivePkTime sends to the getLivePkTime route. Its suspend twin further down repeats this
     * route literally, so both copies must be edited if the route ever changes.
     */
    override fun getLivePkTime(request: RequestGetLivePkTime, callback: MethodCallback<ITResponse<ResponseGetLivePkTime>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseGetLivePkTime>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getLivePkTime", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * The reply type for getLuckyBagAudience is ITResponse<ResponseGetLuckyBagAudience>; the
     * request goes under "request", like every other call that has one.
     */
    override fun getLuckyBagAudience(request: RequestGetLuckyBagAudience, callback: MethodCallback<ITResponse<ResponseGetLuckyBagAudience>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseGetLuckyBagAudience>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getLuckyBagAudience", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * getLuckyBagTaskInfo hands the caller's callback to enqueue unchanged, so that callback is
     * what sees both the success and the error outcome.
     */
    override fun getLuckyBagTaskInfo(request: RequestGetLuckyBagTaskInfo, callback: MethodCallback<ITResponse<ResponseGetLuckyBagTaskInfo>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseGetLuckyBagTaskInfo>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getLuckyBagTaskInfo", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * getMallEntranceConfig is one parameter, a reply type taken from the TypeToken, and the
     * getMallEntranceConfig route.
     */
    override fun getMallEntranceConfig(request: RequestGetMallEntranceConfig, callback: MethodCallback<ITResponse<ResponseGetMallEntranceConfig>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseGetMallEntranceConfig>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getMallEntranceConfig", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * getMusicPersonalDecorate uses request and response types without the Get in its method name
     * and route, as getGroupEmotionInfo does.
     */
    override fun getMusicPersonalDecorate(request: RequestMusicPersonalDecorate, callback: MethodCallback<ITResponse<ResponseMusicPersonalDecorate>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseMusicPersonalDecorate>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getMusicPersonalDecorate", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * getMusicianSongMenu is routed to getMusicianSongMenu. The separate method getUserSongMenu
     * uses its own types and its own route.
     */
    override fun getMusicianSongMenu(request: RequestGetMusicianSongMenu, callback: MethodCallback<ITResponse<ResponseGetMusicianSongMenu>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseGetMusicianSongMenu>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getMusicianSongMenu", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * getPkFamilyRoom's reply type ResponseGetPkFamilyRoom appears both in the callback signature
     * and in the TypeToken; keep the two identical when editing.
     */
    override fun getPkFamilyRoom(request: RequestGetPkFamilyRoom, callback: MethodCallback<ITResponse<ResponseGetPkFamilyRoom>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseGetPkFamilyRoom>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getPkFamilyRoom", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * The request parameter has type RequstGetQuickEmotionList, spelled as declared, while the
     * route is getQuickEmotionList.
     */
    override fun getQuickEmotionList(request: RequstGetQuickEmotionList, callback: MethodCallback<ITResponse<ResponseGetQuickEmotionList>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseGetQuickEmotionList>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getQuickEmotionList", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * getRealTimeLyricData is enqueued once per call, so repeated calls are separate requests,
     * each with its own Future.
     */
    override fun getRealTimeLyricData(request: RequestGetRealTimeLyricData, callback: MethodCallback<ITResponse<ResponseGetRealTimeLyricData>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseGetRealTimeLyricData>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getRealTimeLyricData", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * The only method here without a request. The map is left empty, so no "request" key is sent,
     * and the route still follows the method name.
     */
    override fun getSealToken(callback: MethodCallback<ITResponse<ResponseGetSealToken>>): Future {
        // The map stays empty but is still passed, so the Requester receives the same kind of
        // argument as in every other call.
        val param: MutableMap<String, Any?> = mutableMapOf()
        val returnType: Type = object : TypeToken<ITResponse<ResponseGetSealToken>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getSealToken", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * getSingRoomPolling is routed like the rest. A caller that invokes it repeatedly gets a new
     * Future each time and has to cancel each earlier call through its own Future.
     */
    override fun getSingRoomPolling(request: RequestGetSingRoomPolling, callback: MethodCallback<ITResponse<ResponseGetSingRoomPolling>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseGetSingRoomPolling>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getSingRoomPolling", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * getTurntableTypeList has reply type ITResponse<ResponseGetTurntableTypeList> and route
     * getTurntableTypeList, with the request under "request".
     */
    override fun getTurntableTypeList(request: RequestGetTurntableTypeList, callback: MethodCallback<ITResponse<ResponseGetTurntableTypeList>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseGetTurntableTypeList>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getTurntableTypeList", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * getUserLiveStatus returns enqueue's Future unchanged, and the client holds no reference to
     * it afterwards.
     */
    override fun getUserLiveStatus(request: RequestGetUserLiveStatus, callback: MethodCallback<ITResponse<ResponseGetUserLiveStatus>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseGetUserLiveStatus>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getUserLiveStatus", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * getUserSongMenu is distinct from getMusicianSongMenu in its request type, its response type
     * and its route.
     */
    override fun getUserSongMenu(request: RequestGetUserSongMenu, callback: MethodCallback<ITResponse<ResponseGetUserSongMenu>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseGetUserSongMenu>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getUserSongMenu", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * The lowercase b in getbulletScreen is repeated in the route and in both type names, so all
     * four agree as written.
     */
    override fun getbulletScreen(request: RequestGetbulletScreen, callback: MethodCallback<ITResponse<ResponseGetbulletScreen>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseGetbulletScreen>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getbulletScreen", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * grayConfig follows the template; its reply type is ITResponse<ResponseGrayConfig> and its
     * route segment is grayConfig.
     */
    override fun grayConfig(request: RequestGrayConfig, callback: MethodCallback<ITResponse<ResponseGrayConfig>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseGrayConfig>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/grayConfig", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * imOfficalRecommend keeps the Offical spelling in its route and in both types, as
     * officalRecommend does.
     */
    override fun imOfficalRecommend(request: RequestImOfficalRecommend, callback: MethodCallback<ITResponse<ResponseImOfficalRecommend>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseImOfficalRecommend>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/imOfficalRecommend", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * liveFloatScreen is sent to the liveFloatScreen route with ResponseLiveFloatScreen as the
     * reply's data type.
     */
    override fun liveFloatScreen(request: RequestLiveFloatScreen, callback: MethodCallback<ITResponse<ResponseLiveFloatScreen>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseLiveFloatScreen>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/liveFloatScreen", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * liveGamePolling builds a fresh Requester per call, so every invocation is an independent
     * call with its own Future.
     */
    override fun liveGamePolling(request: RequestLiveGamePolling, callback: MethodCallback<ITResponse<ResponseLiveGamePolling>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseLiveGamePolling>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/liveGamePolling", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * liveGetSeatManagementPanelBanner has the longest route segment here, and that segment is
     * exactly the method name.
     */
    override fun liveGetSeatManagementPanelBanner(request: RequestLiveGetSeatManagementPanelBanner, callback: MethodCallback<ITResponse<ResponseLiveGetSeatManagementPanelBanner>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseLiveGetSeatManagementPanelBanner>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/liveGetSeatManagementPanelBanner", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * officalRecommend and imOfficalRecommend are separate routes with separate types, despite the
     * shared Offical stem.
     */
    override fun officalRecommend(request: RequestOfficalRecommend, callback: MethodCallback<ITResponse<ResponseOfficalRecommend>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseOfficalRecommend>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/officalRecommend", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * operateLiveAnonymousSwitch sends its request under "request" and expects
     * ITResponse<ResponseOperateLiveAnonymousSwitch>.
     */
    override fun operateLiveAnonymousSwitch(request: RequestOperateLiveAnonymousSwitch, callback: MethodCallback<ITResponse<ResponseOperateLiveAnonymousSwitch>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseOperateLiveAnonymousSwitch>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/operateLiveAnonymousSwitch", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * orderMusicianSong follows the template. A failure reaches the callback's onError without the
     * code mapping that the suspend form performs.
     */
    override fun orderMusicianSong(request: RequestOrderMusicianSong, callback: MethodCallback<ITResponse<ResponseOrderMusicianSong>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseOrderMusicianSong>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/orderMusicianSong", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * pkOperate is routed to pkOperate with ResponsePkOperate as the reply's data type.
     */
    override fun pkOperate(request: RequestPkOperate, callback: MethodCallback<ITResponse<ResponsePkOperate>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponsePkOperate>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/pkOperate", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * pkPolling uses the same template and route scheme; each call is separate and returns its own
     * Future.
     */
    override fun pkPolling(request: RequestPkPolling, callback: MethodCallback<ITResponse<ResponsePkPolling>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponsePkPolling>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/pkPolling", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * recentlyVisitedRoomList's reply is typed ITResponse<ResponseRecentlyVisitedRoomList>,
     * matching its callback.
     */
    override fun recentlyVisitedRoomList(request: RequestRecentlyVisitedRoomList, callback: MethodCallback<ITResponse<ResponseRecentlyVisitedRoomList>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseRecentlyVisitedRoomList>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/recentlyVisitedRoomList", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * recommendScoreLive hands the route recommendScoreLive to the Requester, and the method does
     * nothing after enqueue.
     */
    override fun recommendScoreLive(request: RequestRecommendScoreLive, callback: MethodCallback<ITResponse<ResponseRecommendScoreLive>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseRecommendScoreLive>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/recommendScoreLive", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * reportBubbleTrigger goes through the same enqueue path as every other call; this class
     * treats all calls alike.
     */
    override fun reportBubbleTrigger(request: RequestReportBubbleTrigger, callback: MethodCallback<ITResponse<ResponseReportBubbleTrigger>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseReportBubbleTrigger>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/reportBubbleTrigger", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * roomInfo takes one request parameter, has reply type ITResponse<ResponseRoomInfo>, and uses
     * the route roomInfo.
     */
    override fun roomInfo(request: RequestRoomInfo, callback: MethodCallback<ITResponse<ResponseRoomInfo>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseRoomInfo>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/roomInfo", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * roomToolGameConfigInfo is one of four roomToolGame routes, each with its own request and
     * response types.
     */
    override fun roomToolGameConfigInfo(request: RequestRoomToolGameConfigInfo, callback: MethodCallback<ITResponse<ResponseRoomToolGameConfigInfo>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseRoomToolGameConfigInfo>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/roomToolGameConfigInfo", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * roomToolGameInfoPoll is routed to roomToolGameInfoPoll. The suffix is Poll here, against
     * Polling in pkPolling and liveGamePolling, and the route text must keep this exact form.
     */
    override fun roomToolGameInfoPoll(request: RequestRoomToolGameInfoPoll, callback: MethodCallback<ITResponse<ResponseRoomToolGameInfoPoll>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseRoomToolGameInfoPoll>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/roomToolGameInfoPoll", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * roomToolGameOperation sends to roomToolGameOperation and expects
     * ITResponse<ResponseRoomToolGameOperation>.
     */
    override fun roomToolGameOperation(request: RequestRoomToolGameOperation, callback: MethodCallback<ITResponse<ResponseRoomToolGameOperation>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseRoomToolGameOperation>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/roomToolGameOperation", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * roomToolGamePass follows the template, and the returned Future is the caller's only way to
     * cancel it.
     */
    override fun roomToolGamePass(request: RequestRoomToolGamePass, callback: MethodCallback<ITResponse<ResponseRoomToolGamePass>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseRoomToolGamePass>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/roomToolGamePass", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * roomUserList's reply is typed ITResponse<ResponseRoomUserList>, and the callback declares
     * the same type.
     */
    override fun roomUserList(request: RequestRoomUserList, callback: MethodCallback<ITResponse<ResponseRoomUserList>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseRoomUserList>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/roomUserList", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * saveWaitingSing sends its request under "request" to the saveWaitingSing route.
     */
    override fun saveWaitingSing(request: RequestSaveWaitingSing, callback: MethodCallback<ITResponse<ResponseSaveWaitingSing>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseSaveWaitingSing>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/saveWaitingSing", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * searchPkRoom issues a new call each time it runs, so overlapping searches each get their own
     * Future and callback.
     */
    override fun searchPkRoom(request: RequestSearchPkRoom, callback: MethodCallback<ITResponse<ResponseSearchPkRoom>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseSearchPkRoom>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/searchPkRoom", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * singOrderInfo uses the shared template with reply type ITResponse<ResponseSingOrderInfo>.
     */
    override fun singOrderInfo(request: RequestSingOrderInfo, callback: MethodCallback<ITResponse<ResponseSingOrderInfo>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseSingOrderInfo>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/singOrderInfo", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * songOperate is routed to songOperate with ResponseSongOperate as the reply's data type.
     */
    override fun songOperate(request: RequestSongOperate, callback: MethodCallback<ITResponse<ResponseSongOperate>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseSongOperate>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/songOperate", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * startTurntable returns the Future from enqueue. Calling it again enqueues another request
     * rather than reusing the earlier one.
     */
    override fun startTurntable(request: RequestStartTurntable, callback: MethodCallback<ITResponse<ResponseStartTurntable>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseStartTurntable>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/startTurntable", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * The callback parameter is nullable here and goes to enqueue unchanged, null included. This
     * call has no suspend form in this class.
     */
    override fun submitDrawingToAudit(request: RequestSubmitDrawingToAudit, callback: MethodCallback<ITResponse<ResponseSubmitDrawingToAudit>>?): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseSubmitDrawingToAudit>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/submitDrawingToAudit", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * syncUserVerifyNo sends to syncUserVerifyNo and expects ITResponse<ResponseSyncUserVerifyNo>.
     */
    override fun syncUserVerifyNo(request: RequestSyncUserVerifyNo, callback: MethodCallback<ITResponse<ResponseSyncUserVerifyNo>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseSyncUserVerifyNo>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/syncUserVerifyNo", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * Last callback method. A new operation's callback form would repeat these five steps with its
     * own route and types.
     */
    override fun wantToPlayGame(request: RequestWantToPlayGame, callback: MethodCallback<ITResponse<ResponseWantToPlayGame>>): Future {
        val param: MutableMap<String, Any?> = mutableMapOf()
        param["request"] = request
        val returnType: Type = object : TypeToken<ITResponse<ResponseWantToPlayGame>>() {}.getType()
        val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/wantToPlayGame", param, returnType)
        return enqueue(requester, callback)
    }

    /**
     * Suspend form of blindDateHeartChoice, and the template the other suspend methods repeat. It
     * builds the same Requester as the callback form, then bridges enqueue's callback to a
     * coroutine. It returns normally with an ITResponse on success and on failure alike.
     */
    override suspend fun blindDateHeartChoice(request: RequestBlindDateHeartChoice): ITResponse<ResponseBlindDateHeartChoice> {
        // suspendCancellableCoroutine parks the caller until the callback below resumes the
        // continuation. If the coroutine is cancelled first, it throws CancellationException
        // instead of returning.
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseBlindDateHeartChoice>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/blindDateHeartChoice", param, returnType)
            // A local callback is needed because callers of the suspend form supply none; it is
            // the only place where the continuation is resumed.
            val callback = object : MethodCallback<ITResponse<ResponseBlindDateHeartChoice>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseBlindDateHeartChoice>()
                    // Worked case: an ITException carrying code 5 yields code 5, while a
                    // SocketTimeoutException, which is not an ITException, yields -1. Here -1 is
                    // the only code this class makes up itself.
                    errorResponse.code = if (e is ITException) e.code else -1
                    // msg copies the exception's message and stays null when the exception has
                    // none. data is never set on this error response, only code and msg.
                    errorResponse.msg = e.message
                    // isActive is false once the continuation has been resumed or cancelled, so a
                    // late or second callback is dropped. Resuming an already-resumed continuation
                    // would throw IllegalStateException.
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseBlindDateHeartChoice>) {
                    // The server's response passes through untouched, so an error code the server
                    // put inside result reaches the caller through code, the same field a local
                    // failure uses.
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            // enqueue is called inside the block, so the callback exists before the request can
            // complete. A reply that arrives before suspension still finds the continuation ready.
            val future = enqueue(requester, callback)
            // Registered after enqueue because it needs the Future. Cancelling the coroutine then
            // cancels the call, and any callback that still fires is ignored by the isActive
            // checks.
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * In the suspend blindDateOperate, the Requester matches the callback version exactly. The
     * result is ITResponse<ResponseBlindDateOperate>, either from the server or built from the
     * exception.
     */
    override suspend fun blindDateOperate(request: RequestBlindDateOperate): ITResponse<ResponseBlindDateOperate> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseBlindDateOperate>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/blindDateOperate", param, returnType)
            // A new anonymous callback is created for every call, so each suspended caller
            // captures its own continuation.
            val callback = object : MethodCallback<ITResponse<ResponseBlindDateOperate>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseBlindDateOperate>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseBlindDateOperate>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * The suspend form keeps the Relase name too, and its route below also ends in
     * blindDateReleaseHeartChoice.
     */
    override suspend fun blindDateRelaseHeartChoice(request: RequestBlindDateReleaseHeartChoice): ITResponse<ResponseBlindDateReleaseHeartChoice> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseBlindDateReleaseHeartChoice>>() {}.getType()
            // The route matches the callback form's route character for character; an edit to one
            // must be copied to the other.
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/blindDateReleaseHeartChoice", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseBlindDateReleaseHeartChoice>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseBlindDateReleaseHeartChoice>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseBlindDateReleaseHeartChoice>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * cardMatchOperate waits for the reply. If the coroutine is cancelled first, the call's Future
     * is cancelled and CancellationException ends the wait.
     */
    override suspend fun cardMatchOperate(request: RequestCardMatchOperate): ITResponse<ResponseCardMatchOperate> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseCardMatchOperate>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/cardMatchOperate", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseCardMatchOperate>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseCardMatchOperate>()
                    // Only ITException carries a code here; any other exception type, such as an
                    // IOException, gives -1.
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseCardMatchOperate>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * checkSeatUserVerify returns normally even on failure, so a caller must check code on the
     * returned ITResponse; a failed call raises no exception to catch.
     */
    override suspend fun checkSeatUserVerify(request: RequestCheckSeatUserVerify): ITResponse<ResponseCheckSeatUserVerify> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseCheckSeatUserVerify>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/checkSeatUserVerify", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseCheckSeatUserVerify>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseCheckSeatUserVerify>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseCheckSeatUserVerify>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * For cpChatCardInfo, a null msg on the returned response can mean the exception simply had no
     * message, so code is the field to check for failure.
     */
    override suspend fun cpChatCardInfo(request: RequestCpChatCardInfo): ITResponse<ResponseCpChatCardInfo> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseCpChatCardInfo>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/cpChatCardInfo", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseCpChatCardInfo>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseCpChatCardInfo>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseCpChatCardInfo>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * cpChatCardOperate suspends until one of the two callback methods runs. If neither ever runs
     * and nothing cancels the coroutine, the caller waits indefinitely.
     */
    override suspend fun cpChatCardOperate(request: RequestCpChatCardOperate): ITResponse<ResponseCpChatCardOperate> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseCpChatCardOperate>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/cpChatCardOperate", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseCpChatCardOperate>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseCpChatCardOperate>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    // A second onError, or an onError after onSuccess, finds isActive false and is
                    // ignored.
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseCpChatCardOperate>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * In the suspend editAdminRecommendAuth, the error response is a newly built ITResponse, so
     * every field except code and msg keeps the value ITResponse's constructor gives it.
     */
    override suspend fun editAdminRecommendAuth(request: RequestEditAdminRecommendAuth): ITResponse<ResponseEditAdminRecommendAuth> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseEditAdminRecommendAuth>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/editAdminRecommendAuth", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseEditAdminRecommendAuth>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseEditAdminRecommendAuth>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseEditAdminRecommendAuth>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * editSuperPermission's Future is captured only so the cancellation handler can cancel it; the
     * caller never sees it.
     */
    override suspend fun editSuperPermission(request: RequestEditSuperPermission): ITResponse<ResponseEditSuperPermission> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseEditSuperPermission>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/editSuperPermission", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseEditSuperPermission>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseEditSuperPermission>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseEditSuperPermission>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * Worked case for getActivitySceneInfo: an ITException with code 2 and message "x" makes the
     * caller receive code 2 and msg "x".
     */
    override suspend fun getActivitySceneInfo(request: RequestGetActivitySceneInfo): ITResponse<ResponseGetActivitySceneInfo> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseGetActivitySceneInfo>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getActivitySceneInfo", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseGetActivitySceneInfo>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseGetActivitySceneInfo>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseGetActivitySceneInfo>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * getAnonymousData resumes with result unchanged on success, whatever code the server put in
     * it.
     */
    override suspend fun getAnonymousData(request: RequestGetAnonymousData): ITResponse<ResponseGetAnonymousData> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseGetAnonymousData>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getAnonymousData", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseGetAnonymousData>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseGetAnonymousData>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseGetAnonymousData>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * For getBlindDateHeart, cancelling after the reply has arrived does nothing, because the
     * handler fires only while the continuation is still waiting.
     */
    override suspend fun getBlindDateHeart(request: RequestGetBlindDateHeart): ITResponse<ResponseGetBlindDateHeart> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseGetBlindDateHeart>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getBlindDateHeart", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseGetBlindDateHeart>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseGetBlindDateHeart>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseGetBlindDateHeart>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * In getDoingsFloatInfo, resume is called on whatever thread runs the callback, and the
     * coroutine then continues on its own dispatcher.
     */
    override suspend fun getDoingsFloatInfo(request: RequestGetDoingsFloatInfo): ITResponse<ResponseGetDoingsFloatInfo> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseGetDoingsFloatInfo>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getDoingsFloatInfo", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseGetDoingsFloatInfo>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseGetDoingsFloatInfo>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseGetDoingsFloatInfo>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * getFenvaNiaConfig can be awaited, whereas the related fenvaNiaOperate has only a callback
     * form.
     */
    override suspend fun getFenvaNiaConfig(request: RequestGetFenvaNiaConfig): ITResponse<ResponseGetFenvaNiaConfig> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseGetFenvaNiaConfig>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getFenvaNiaConfig", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseGetFenvaNiaConfig>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseGetFenvaNiaConfig>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseGetFenvaNiaConfig>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * For getFenvaNiaList, each await builds a fresh map, Type and Requester, so concurrent awaits
     * share no per-call state.
     */
    override suspend fun getFenvaNiaList(request: RequestGetFenvaNiaList): ITResponse<ResponseGetFenvaNiaList> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseGetFenvaNiaList>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getFenvaNiaList", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseGetFenvaNiaList>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseGetFenvaNiaList>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseGetFenvaNiaList>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * getFenvaNiaSkinInfo returns ITResponse<ResponseGetFenvaNiaSkinInfo>; on failure only code
     * and msg carry information.
     */
    override suspend fun getFenvaNiaSkinInfo(request: RequestGetFenvaNiaSkinInfo): ITResponse<ResponseGetFenvaNiaSkinInfo> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseGetFenvaNiaSkinInfo>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getFenvaNiaSkinInfo", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseGetFenvaNiaSkinInfo>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseGetFenvaNiaSkinInfo>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseGetFenvaNiaSkinInfo>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * getGroupEmotionInfo keeps the Get-less type names in its suspend form, and the
     * getGroupEmotionInfo route.
     */
    override suspend fun getGroupEmotionInfo(request: RequestGroupEmotionInfo): ITResponse<ResponseGroupEmotionInfo> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseGroupEmotionInfo>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getGroupEmotionInfo", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseGroupEmotionInfo>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseGroupEmotionInfo>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseGroupEmotionInfo>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * In the suspend getHomeCardList, errors come back as a value, so a try/catch around the call
     * catches no failure that is reported through onError.
     */
    override suspend fun getHomeCardList(request: RequestGetHomeCardList): ITResponse<ResponseGetHomeCardList> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseGetHomeCardList>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getHomeCardList", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseGetHomeCardList>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseGetHomeCardList>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseGetHomeCardList>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * For getHomeQuickEnterRoomInfo, code -1 in the result can mean a non-ITException failure
     * reported through onError.
     */
    override suspend fun getHomeQuickEnterRoomInfo(request: RequestGetHomeQuickEnterRoomInfo): ITResponse<ResponseGetHomeQuickEnterRoomInfo> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseGetHomeQuickEnterRoomInfo>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getHomeQuickEnterRoomInfo", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseGetHomeQuickEnterRoomInfo>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseGetHomeQuickEnterRoomInfo>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseGetHomeQuickEnterRoomInfo>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * For getHomeTabList, the cancellation handler is registered after enqueue, so the Future it
     * cancels belongs to this call.
     */
    override suspend fun getHomeTabList(request: RequestGetHomeTabList): ITResponse<ResponseGetHomeTabList> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseGetHomeTabList>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getHomeTabList", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseGetHomeTabList>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseGetHomeTabList>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseGetHomeTabList>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * getHotRankInfo waits for a reply typed ITResponse<ResponseGetHotRankInfo>, whether the call
     * succeeds or not.
     */
    override suspend fun getHotRankInfo(request: RequestGetHotRankInfo): ITResponse<ResponseGetHotRankInfo> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseGetHotRankInfo>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getHotRankInfo", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseGetHotRankInfo>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseGetHotRankInfo>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseGetHotRankInfo>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * For getLiveCountDownInfo, if onError or onSuccess runs before the block returns,
     * suspendCancellableCoroutine returns that value without suspending at all.
     */
    override suspend fun getLiveCountDownInfo(request: RequestGetLiveCountDownInfo): ITResponse<ResponseGetLiveCountDownInfo> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseGetLiveCountDownInfo>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getLiveCountDownInfo", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseGetLiveCountDownInfo>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseGetLiveCountDownInfo>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseGetLiveCountDownInfo>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * getLivePkTime's route literal repeats the one in the callback form, and both must stay
     * equal.
     */
    override suspend fun getLivePkTime(request: RequestGetLivePkTime): ITResponse<ResponseGetLivePkTime> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseGetLivePkTime>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getLivePkTime", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseGetLivePkTime>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseGetLivePkTime>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseGetLivePkTime>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * For getLuckyBagAudience, failures come back with the code from an ITException, or -1
     * otherwise, and with the exception's message in msg.
     */
    override suspend fun getLuckyBagAudience(request: RequestGetLuckyBagAudience): ITResponse<ResponseGetLuckyBagAudience> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseGetLuckyBagAudience>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getLuckyBagAudience", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseGetLuckyBagAudience>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseGetLuckyBagAudience>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseGetLuckyBagAudience>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * In the suspend getLuckyBagTaskInfo, the Future from enqueue lives only inside this block and
     * its cancellation handler.
     */
    override suspend fun getLuckyBagTaskInfo(request: RequestGetLuckyBagTaskInfo): ITResponse<ResponseGetLuckyBagTaskInfo> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseGetLuckyBagTaskInfo>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getLuckyBagTaskInfo", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseGetLuckyBagTaskInfo>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseGetLuckyBagTaskInfo>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseGetLuckyBagTaskInfo>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * getMallEntranceConfig resumes at most once, thanks to the isActive checks in both callback
     * methods.
     */
    override suspend fun getMallEntranceConfig(request: RequestGetMallEntranceConfig): ITResponse<ResponseGetMallEntranceConfig> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseGetMallEntranceConfig>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getMallEntranceConfig", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseGetMallEntranceConfig>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseGetMallEntranceConfig>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseGetMallEntranceConfig>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * getMusicPersonalDecorate keeps the Get-less request and response types in its suspend form.
     */
    override suspend fun getMusicPersonalDecorate(request: RequestMusicPersonalDecorate): ITResponse<ResponseMusicPersonalDecorate> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseMusicPersonalDecorate>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getMusicPersonalDecorate", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseMusicPersonalDecorate>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseMusicPersonalDecorate>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseMusicPersonalDecorate>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * getMusicianSongMenu waits for ITResponse<ResponseGetMusicianSongMenu> on the
     * getMusicianSongMenu route.
     */
    override suspend fun getMusicianSongMenu(request: RequestGetMusicianSongMenu): ITResponse<ResponseGetMusicianSongMenu> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseGetMusicianSongMenu>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getMusicianSongMenu", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseGetMusicianSongMenu>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseGetMusicianSongMenu>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseGetMusicianSongMenu>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * For getPkFamilyRoom, cancelling the waiting coroutine cancels the Future and ends the wait
     * with CancellationException rather than an ITResponse.
     */
    override suspend fun getPkFamilyRoom(request: RequestGetPkFamilyRoom): ITResponse<ResponseGetPkFamilyRoom> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseGetPkFamilyRoom>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getPkFamilyRoom", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseGetPkFamilyRoom>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseGetPkFamilyRoom>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseGetPkFamilyRoom>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * The request stays typed RequstGetQuickEmotionList here, as in the callback form.
     */
    override suspend fun getQuickEmotionList(request: RequstGetQuickEmotionList): ITResponse<ResponseGetQuickEmotionList> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseGetQuickEmotionList>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getQuickEmotionList", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseGetQuickEmotionList>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseGetQuickEmotionList>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseGetQuickEmotionList>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * For getRealTimeLyricData, each await is one request, so a caller awaiting it in a loop sends
     * one request per iteration.
     */
    override suspend fun getRealTimeLyricData(request: RequestGetRealTimeLyricData): ITResponse<ResponseGetRealTimeLyricData> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseGetRealTimeLyricData>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getRealTimeLyricData", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseGetRealTimeLyricData>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseGetRealTimeLyricData>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseGetRealTimeLyricData>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * getSealToken takes no arguments; the map below is left empty, so the Requester carries no
     * request.
     */
    override suspend fun getSealToken(): ITResponse<ResponseGetSealToken> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            // The TypeToken is still needed without a request, because the reply still has to be
            // typed as ITResponse<ResponseGetSealToken>.
            val returnType: Type = object : TypeToken<ITResponse<ResponseGetSealToken>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getSealToken", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseGetSealToken>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseGetSealToken>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseGetSealToken>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * For getSingRoomPolling, if the coroutine is cancelled between polls, only the call currently
     * in flight is cancelled, through its own Future.
     */
    override suspend fun getSingRoomPolling(request: RequestGetSingRoomPolling): ITResponse<ResponseGetSingRoomPolling> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseGetSingRoomPolling>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getSingRoomPolling", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseGetSingRoomPolling>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseGetSingRoomPolling>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseGetSingRoomPolling>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * In the suspend getTurntableTypeList, the same three values as the callback form (map, Type,
     * route) are rebuilt inside the coroutine block.
     */
    override suspend fun getTurntableTypeList(request: RequestGetTurntableTypeList): ITResponse<ResponseGetTurntableTypeList> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseGetTurntableTypeList>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getTurntableTypeList", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseGetTurntableTypeList>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseGetTurntableTypeList>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseGetTurntableTypeList>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * getUserLiveStatus hands a non-ITException failure back with code -1, so callers branching on
     * code should expect that value in addition to server codes.
     */
    override suspend fun getUserLiveStatus(request: RequestGetUserLiveStatus): ITResponse<ResponseGetUserLiveStatus> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseGetUserLiveStatus>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getUserLiveStatus", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseGetUserLiveStatus>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseGetUserLiveStatus>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseGetUserLiveStatus>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * getUserSongMenu waits for ITResponse<ResponseGetUserSongMenu>, which is separate from the
     * musician song menu types.
     */
    override suspend fun getUserSongMenu(request: RequestGetUserSongMenu): ITResponse<ResponseGetUserSongMenu> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseGetUserSongMenu>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getUserSongMenu", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseGetUserSongMenu>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseGetUserSongMenu>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseGetUserSongMenu>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * The suspend getbulletScreen keeps the lowercase b in its name, its route and both type
     * names.
     */
    override suspend fun getbulletScreen(request: RequestGetbulletScreen): ITResponse<ResponseGetbulletScreen> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseGetbulletScreen>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/getbulletScreen", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseGetbulletScreen>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseGetbulletScreen>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseGetbulletScreen>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * For grayConfig, a message-less exception yields msg null together with a code, so display
     * code should not assume msg is present.
     */
    override suspend fun grayConfig(request: RequestGrayConfig): ITResponse<ResponseGrayConfig> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseGrayConfig>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/grayConfig", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseGrayConfig>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseGrayConfig>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseGrayConfig>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * imOfficalRecommend keeps the Offical spelling in its suspend route as well.
     */
    override suspend fun imOfficalRecommend(request: RequestImOfficalRecommend): ITResponse<ResponseImOfficalRecommend> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseImOfficalRecommend>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/imOfficalRecommend", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseImOfficalRecommend>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseImOfficalRecommend>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseImOfficalRecommend>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * For liveFloatScreen, the result is never null: the success path passes the server's object
     * and the error path builds one.
     */
    override suspend fun liveFloatScreen(request: RequestLiveFloatScreen): ITResponse<ResponseLiveFloatScreen> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseLiveFloatScreen>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/liveFloatScreen", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseLiveFloatScreen>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseLiveFloatScreen>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseLiveFloatScreen>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * In the suspend liveGamePolling, cancellation of a polling coroutine reaches the network call
     * through future.cancel in the handler.
     */
    override suspend fun liveGamePolling(request: RequestLiveGamePolling): ITResponse<ResponseLiveGamePolling> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseLiveGamePolling>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/liveGamePolling", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseLiveGamePolling>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseLiveGamePolling>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseLiveGamePolling>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * liveGetSeatManagementPanelBanner uses the same long route as its callback form.
     */
    override suspend fun liveGetSeatManagementPanelBanner(request: RequestLiveGetSeatManagementPanelBanner): ITResponse<ResponseLiveGetSeatManagementPanelBanner> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseLiveGetSeatManagementPanelBanner>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/liveGetSeatManagementPanelBanner", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseLiveGetSeatManagementPanelBanner>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseLiveGetSeatManagementPanelBanner>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseLiveGetSeatManagementPanelBanner>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * officalRecommend resumes with the server's ITResponse on success or a built one on error,
     * never both, because of the isActive checks.
     */
    override suspend fun officalRecommend(request: RequestOfficalRecommend): ITResponse<ResponseOfficalRecommend> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseOfficalRecommend>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/officalRecommend", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseOfficalRecommend>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseOfficalRecommend>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseOfficalRecommend>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * operateLiveAnonymousSwitch returns normally after a failure, so the caller's next step must
     * check code before relying on the data.
     */
    override suspend fun operateLiveAnonymousSwitch(request: RequestOperateLiveAnonymousSwitch): ITResponse<ResponseOperateLiveAnonymousSwitch> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseOperateLiveAnonymousSwitch>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/operateLiveAnonymousSwitch", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseOperateLiveAnonymousSwitch>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseOperateLiveAnonymousSwitch>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseOperateLiveAnonymousSwitch>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * orderMusicianSong: a failure during the call arrives as onError and becomes code -1 unless
     * the exception is an ITException.
     */
    override suspend fun orderMusicianSong(request: RequestOrderMusicianSong): ITResponse<ResponseOrderMusicianSong> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseOrderMusicianSong>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/orderMusicianSong", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseOrderMusicianSong>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseOrderMusicianSong>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseOrderMusicianSong>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * In the suspend pkOperate, a cancelled caller does not receive the reply even if the server
     * completes the call, because the continuation is no longer active.
     */
    override suspend fun pkOperate(request: RequestPkOperate): ITResponse<ResponsePkOperate> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponsePkOperate>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/pkOperate", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponsePkOperate>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponsePkOperate>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponsePkOperate>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * For pkPolling, each await is a separate request with its own callback object and Future.
     */
    override suspend fun pkPolling(request: RequestPkPolling): ITResponse<ResponsePkPolling> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponsePkPolling>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/pkPolling", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponsePkPolling>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponsePkPolling>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponsePkPolling>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * recentlyVisitedRoomList waits for ITResponse<ResponseRecentlyVisitedRoomList> on the
     * recentlyVisitedRoomList route.
     */
    override suspend fun recentlyVisitedRoomList(request: RequestRecentlyVisitedRoomList): ITResponse<ResponseRecentlyVisitedRoomList> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseRecentlyVisitedRoomList>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/recentlyVisitedRoomList", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseRecentlyVisitedRoomList>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseRecentlyVisitedRoomList>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseRecentlyVisitedRoomList>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * The suspend recommendScoreLive gives the caller no Future, so cancelling the coroutine is
     * the only way to stop it.
     */
    override suspend fun recommendScoreLive(request: RequestRecommendScoreLive): ITResponse<ResponseRecommendScoreLive> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseRecommendScoreLive>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/recommendScoreLive", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseRecommendScoreLive>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseRecommendScoreLive>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseRecommendScoreLive>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * reportBubbleTrigger is awaited like any query, so a caller that does not need the reply
     * still suspends until it arrives or the coroutine is cancelled.
     */
    override suspend fun reportBubbleTrigger(request: RequestReportBubbleTrigger): ITResponse<ResponseReportBubbleTrigger> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseReportBubbleTrigger>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/reportBubbleTrigger", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseReportBubbleTrigger>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseReportBubbleTrigger>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseReportBubbleTrigger>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * For roomInfo, worked case: an ITException with code 7 and message "m" makes the result carry
     * code 7 and msg "m", with the data field left unset.
     */
    override suspend fun roomInfo(request: RequestRoomInfo): ITResponse<ResponseRoomInfo> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseRoomInfo>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/roomInfo", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseRoomInfo>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseRoomInfo>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseRoomInfo>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * roomToolGameConfigInfo has its own suspend override with the same route as its callback
     * form.
     */
    override suspend fun roomToolGameConfigInfo(request: RequestRoomToolGameConfigInfo): ITResponse<ResponseRoomToolGameConfigInfo> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseRoomToolGameConfigInfo>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/roomToolGameConfigInfo", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseRoomToolGameConfigInfo>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseRoomToolGameConfigInfo>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseRoomToolGameConfigInfo>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * roomToolGameInfoPoll keeps the Poll suffix in its suspend route as well.
     */
    override suspend fun roomToolGameInfoPoll(request: RequestRoomToolGameInfoPoll): ITResponse<ResponseRoomToolGameInfoPoll> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseRoomToolGameInfoPoll>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/roomToolGameInfoPoll", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseRoomToolGameInfoPoll>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseRoomToolGameInfoPoll>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseRoomToolGameInfoPoll>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * roomToolGameOperation waits for ITResponse<ResponseRoomToolGameOperation> and returns it on
     * success and failure alike.
     */
    override suspend fun roomToolGameOperation(request: RequestRoomToolGameOperation): ITResponse<ResponseRoomToolGameOperation> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseRoomToolGameOperation>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/roomToolGameOperation", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseRoomToolGameOperation>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseRoomToolGameOperation>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseRoomToolGameOperation>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * For roomToolGamePass, cancelling the coroutine before the reply cancels the Future, and the
     * late callback is ignored.
     */
    override suspend fun roomToolGamePass(request: RequestRoomToolGamePass): ITResponse<ResponseRoomToolGamePass> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseRoomToolGamePass>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/roomToolGamePass", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseRoomToolGamePass>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseRoomToolGamePass>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseRoomToolGamePass>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * roomUserList returns the server's ITResponse unmodified on success, so paging or other
     * fields in it reach the caller as sent.
     */
    override suspend fun roomUserList(request: RequestRoomUserList): ITResponse<ResponseRoomUserList> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseRoomUserList>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/roomUserList", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseRoomUserList>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseRoomUserList>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseRoomUserList>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * In the suspend saveWaitingSing, an error becomes a newly built ITResponse; nothing from a
     * partial server reply is carried over.
     */
    override suspend fun saveWaitingSing(request: RequestSaveWaitingSing): ITResponse<ResponseSaveWaitingSing> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseSaveWaitingSing>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/saveWaitingSing", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseSaveWaitingSing>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseSaveWaitingSing>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseSaveWaitingSing>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * For searchPkRoom, overlapping awaits from different coroutines each hold their own
     * continuation and Future.
     */
    override suspend fun searchPkRoom(request: RequestSearchPkRoom): ITResponse<ResponseSearchPkRoom> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseSearchPkRoom>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/searchPkRoom", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseSearchPkRoom>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseSearchPkRoom>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseSearchPkRoom>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * singOrderInfo waits for ITResponse<ResponseSingOrderInfo> on the singOrderInfo route.
     */
    override suspend fun singOrderInfo(request: RequestSingOrderInfo): ITResponse<ResponseSingOrderInfo> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseSingOrderInfo>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/singOrderInfo", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseSingOrderInfo>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseSingOrderInfo>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseSingOrderInfo>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * For songOperate, code is the only field that tells success from failure in the returned
     * value.
     */
    override suspend fun songOperate(request: RequestSongOperate): ITResponse<ResponseSongOperate> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseSongOperate>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/songOperate", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseSongOperate>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseSongOperate>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseSongOperate>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * For startTurntable, a retry after a failed await sends a new request; nothing from the
     * earlier attempt is reused.
     */
    override suspend fun startTurntable(request: RequestStartTurntable): ITResponse<ResponseStartTurntable> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseStartTurntable>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/startTurntable", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseStartTurntable>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseStartTurntable>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseStartTurntable>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * syncUserVerifyNo waits for ITResponse<ResponseSyncUserVerifyNo> and maps errors the same way
     * as the other suspend methods.
     */
    override suspend fun syncUserVerifyNo(request: RequestSyncUserVerifyNo): ITResponse<ResponseSyncUserVerifyNo> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseSyncUserVerifyNo>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/syncUserVerifyNo", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseSyncUserVerifyNo>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseSyncUserVerifyNo>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseSyncUserVerifyNo>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * Last suspend method. A new operation's suspend form would repeat this block with its own
     * route, types and callback object.
     */
    override suspend fun wantToPlayGame(request: RequestWantToPlayGame): ITResponse<ResponseWantToPlayGame> {
        return suspendCancellableCoroutine { continuation ->
            val param: MutableMap<String, Any?> = mutableMapOf()
            param["request"] = request
            val returnType: Type = object : TypeToken<ITResponse<ResponseWantToPlayGame>>() {}.getType()
            val requester = Requester("fm.lizhi.hy.live.protocol.service.LiveService/wantToPlayGame", param, returnType)
            val callback = object : MethodCallback<ITResponse<ResponseWantToPlayGame>> {
                override fun onError(e: Exception) {
                    val errorResponse = ITResponse<ResponseWantToPlayGame>()
                    errorResponse.code = if (e is ITException) e.code else -1
                    errorResponse.msg = e.message
                    if (continuation.isActive) continuation.resume(errorResponse)
                }

                override fun onSuccess(result: ITResponse<ResponseWantToPlayGame>) {
                    if (continuation.isActive) continuation.resume(result)
                }
            }
            val future = enqueue(requester, callback)
            continuation.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * Factories that return one cached client per Context, so screens can ask with(...) instead of
     * constructing a client each time.
     */
    companion object {
        @JvmStatic
        fun with(fragmentActivity: FragmentActivity): LiveServiceClient {
            // The activity is both the cache key and the owner of the FragmentManager used if a
            // client has to be created.
            return getInstance(fragmentActivity, fragmentActivity.getSupportFragmentManager())
        }

        @JvmStatic
        fun with(fragment: Fragment): LiveServiceClient {
            // fragment.getContext() returns null while the fragment is not attached to a host, so
            // the cache key can be null here. An attached fragment is keyed by its host's context,
            // which for a fragment in a FragmentActivity is that activity, the same key
            // with(activity) uses.
            return getInstance(fragment.getContext(), fragment.getChildFragmentManager())
        }

        /**
         * Creates the client for a context only when none exists yet, and the FragmentManager
         * matters only on the call that does the creating.
         */
        private fun getInstance(context: Context?, fragmentManager: FragmentManager): LiveServiceClient {
            // The first check, without the lock, keeps the common case of an existing client from
            // contending on the class monitor.
            if (clientMap[context] == null) {
                // Locks on the LiveServiceClient class object, which every caller of the factories
                // shares, so only one thread creates a client at a time.
                synchronized(LiveServiceClient::class.java) {
                    // The check is repeated under the lock because another thread may have stored
                    // a client between the first check and taking the lock. Whichever
                    // FragmentManager arrives first is kept: with(activity) and with(fragment) for
                    // a fragment in that activity share one client.
                    if (clientMap[context] == null) clientMap.put(context, LiveServiceClient(fragmentManager))
                }
            }
            // The cast relies on getInstance being the only place that puts into clientMap, and it
            // always stores a LiveServiceClient.
            return (clientMap[context] as LiveServiceClient)
        }
    }
}
