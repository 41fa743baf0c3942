/*
 * Exposes every SocialService call as a remote request in two shapes. The callback form returns a
 * Future at once, and the suspend form waits for the reply inside a cancellable coroutine. Both
 * shapes build the same three parts: an argument map with the request under the key "request"
 * (empty for getElfQuote), a path made of "fm.lizhi.hy.social.protocol.service.SocialService/"
 * plus the method name, and a type for the reply. They hand these to the inherited enqueue as a
 * Requester, together with a MethodCallback. The suspend forms pass a callback built around the
 * continuation and link coroutine cancellation to Future.cancel. Instances come from the
 * constructors or from the with factories, which keep one client per Context in clientMap behind a
 * double-checked lock.
 */
package fm.lizhi.hy.social.protocol.service

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.ITClient
import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.zentezo.itnet.lthrift.service.Requester
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Implements SocialService on top of ITClient. The FragmentManager, which may be null, goes
 * straight to the ITClient constructor and no code in this class reads it again. The overrides
 * below touch no fields of their own, so one instance can carry many calls at once, each with its
 * own args map and Requester.
 */
class SocialServiceClient(fragmentManager: FragmentManager?) : ITClient(fragmentManager), SocialService {

    /**
     * Builds a client with no FragmentManager. A client made this way never passes through
     * getInstance, so each call of this constructor yields a new instance that is not stored in
     * clientMap.
     */
    constructor() : this(null)

    companion object {
        @JvmStatic
        fun with(fragmentActivity: FragmentActivity): SocialServiceClient {
            // Keys the cache by the activity object itself and offers its supportFragmentManager.
            // The manager only matters if this call creates the entry, because getInstance ignores
            // it when the context is already cached.
            return getInstance(fragmentActivity, fragmentActivity.supportFragmentManager)
        }

        // Also static for Java callers. Passing a Fragment picks this overload, which keys by the
        // fragment's context rather than by an activity.
        @JvmStatic
        fun with(fragment: Fragment): SocialServiceClient {
            // Keys the cache by the fragment's context, not by the fragment, so fragments that
            // share a context share one client. For example, if with(activity) ran first and this
            // fragment's context is that same activity, the call returns the client built with the
            // activity's supportFragmentManager, and the childFragmentManager passed here is
            // ignored.
            return getInstance(fragment.context, fragment.childFragmentManager)
        }

        // One cached client per context, created lazily under a class-wide lock.
        private fun getInstance(context: Context?, fragmentManager: FragmentManager?): SocialServiceClient {
            // This unlocked first check lets a cache hit return without ever taking the lock; only
            // a miss pays for synchronization.
            if (clientMap[context] == null) {
                // Locks on the class object, so misses for two different contexts also wait on
                // each other. Any other code that synchronizes on SocialServiceClient::class.java
                // contends for the same lock.
                synchronized(SocialServiceClient::class.java) {
                    // Checks the map again under the lock. Example: threads A and B both miss at
                    // the first check. A enters, stores a client and leaves; B then enters, finds
                    // A's entry and creates nothing, so both callers get the same instance for
                    // that context.
                    if (clientMap[context] == null) {
                        // The only place a FragmentManager reaches a cached client. This method
                        // never replaces an existing entry, so the manager from the first call for
                        // a context stays with that context's client.
                        clientMap[context] = SocialServiceClient(fragmentManager)
                    }
                }
            }
            // Reads the map again rather than keeping a local reference. That way the hit path and
            // the creation path return the same stored entry, and the cast yields the non-null
            // SocialServiceClient return type.
            return clientMap[context] as SocialServiceClient
        }
    }

    /**
     * Callback form. It returns the Future from enqueue straight away, and the outcome reaches the
     * caller only through callback. The suspend forms below stop a call by calling cancel on this
     * same kind of Future.
     */
    override fun agentList(request: RequestAgentList, callback: MethodCallback<ITResponse<ResponseAgentList>>): Future {
        // Arguments travel as a name-to-value map. The request object sits under "request", the
        // one key every request-taking method in this class uses.
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // The method name is the only per-call part of the path. Changing this string changes
        // which remote method is addressed, even though the Kotlin override name stays the same.
        val methodName = "agentList"
        // The path is built by string template: "agentList" becomes
        // "fm.lizhi.hy.social.protocol.service.SocialService/agentList". The Requester also
        // carries args and the type read from AgentListTypeToken, and the caller's callback is
        // passed on unchanged.
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, AgentListTypeToken().type), callback)
    }

    /**
     * Same three steps as agentList: one "request" entry, a path ending in "/agreeRelationInvite",
     * and the Future returned before any reply exists.
     */
    override fun agreeRelationInvite(request: RequestAgreeRelationInvite, callback: MethodCallback<ITResponse<ResponseAgreeRelationInvite>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "agreeRelationInvite"
        // AgreeRelationInviteTypeToken is a different class from the
        // AgreeRelationInviteInnerTypeToken used by the suspend form. Nothing in this file ties
        // the two together, so a change to one has to be checked against the other by hand.
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, AgreeRelationInviteTypeToken().type), callback)
    }

    /**
     * Path ends in "/closeFriendFollowerList". The result reaches the caller only as the
     * ITResponse<ResponseCloseFriendFollowerList> given to callback, never as the return value.
     */
    override fun closeFriendFollowerList(request: RequestCloseFriendFollowerList, callback: MethodCallback<ITResponse<ResponseCloseFriendFollowerList>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "closeFriendFollowerList"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, CloseFriendFollowerListTypeToken().type), callback)
    }

    /**
     * Path ends in "/closeFriendInfoPage". The method neither validates the request nor inspects
     * the response; both are left to the Requester, enqueue and the callback.
     */
    override fun closeFriendInfoPage(request: RequestCloseFriendInfoPage, callback: MethodCallback<ITResponse<ResponseCloseFriendInfoPage>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "closeFriendInfoPage"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, CloseFriendInfoPageTypeToken().type), callback)
    }

    /**
     * Path ends in "/closeFriendInfoWithUserInfoPage". Its name differs from closeFriendInfoPage
     * only by the suffix, so a copy of either method must change the methodName string, the token
     * class and both generic types together.
     */
    override fun closeFriendInfoWithUserInfoPage(request: RequestCloseFriendInfoWithUserInfoPage, callback: MethodCallback<ITResponse<ResponseCloseFriendInfoWithUserInfoPage>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "closeFriendInfoWithUserInfoPage"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, CloseFriendInfoWithUserInfoPageTypeToken().type), callback)
    }

    /**
     * Path ends in "/closeFriendSortPermissionCheck". The Future comes back whether or not the
     * remote check later passes, so any permission outcome has to be read from the ITResponse
     * handed to callback.
     */
    override fun closeFriendSortPermissionCheck(request: RequestCloseFriendSortPermissionCheck, callback: MethodCallback<ITResponse<ResponseCloseFriendSortPermissionCheck>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "closeFriendSortPermissionCheck"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, CloseFriendSortPermissionCheckTypeToken().type), callback)
    }

    /**
     * Path ends in "/createAiRolePlayOrder". Each call builds a new args map and Requester, so two
     * quick calls make two separate requests with two Futures, and nothing here merges duplicates.
     */
    override fun createAiRolePlayOrder(request: RequestCreateAiRolePlayOrder, callback: MethodCallback<ITResponse<ResponseCreateAiRolePlayOrder>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "createAiRolePlayOrder"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, CreateAiRolePlayOrderTypeToken().type), callback)
    }

    /**
     * The request and response types follow the DeleteTrendRequest/DeleteTrendResponse naming
     * instead of the RequestX/ResponseX pattern. The wire name is still the plain "deleteTrend".
     */
    override fun deleteTrend(request: DeleteTrendRequest, callback: MethodCallback<ITResponse<DeleteTrendResponse>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "deleteTrend"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, DeleteTrendTypeToken().type), callback)
    }

    /**
     * Path ends in "/editElfName". Nothing in this method checks that the type from
     * EditElfNameTypeToken matches the callback's ITResponse<ResponseEditElfName>, because the two
     * are passed to enqueue separately.
     */
    override fun editElfName(request: RequestEditElfName, callback: MethodCallback<ITResponse<ResponseEditElfName>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "editElfName"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, EditElfNameTypeToken().type), callback)
    }

    /**
     * Path ends in "/editGroupInfo". Every callback form repeats the same three steps, so a new
     * call can be added by copying one and changing the request type, response type, methodName
     * and token as a set.
     */
    override fun editGroupInfo(request: RequestEditGroupInfo, callback: MethodCallback<ITResponse<ResponseEditGroupInfo>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "editGroupInfo"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, EditGroupInfoTypeToken().type), callback)
    }

    /**
     * Path ends in "/getAgentInfo". The code does not tell reads from writes; only the wire name
     * does, so this query goes through exactly the same enqueue path as the update calls.
     */
    override fun getAgentInfo(request: RequestGetAgentInfo, callback: MethodCallback<ITResponse<ResponseGetAgentInfo>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "getAgentInfo"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetAgentInfoTypeToken().type), callback)
    }

    /**
     * Path ends in "/getAiRolePlayOrder". It relates to createAiRolePlayOrder and
     * operateAiRolePlayOrder only by name. Each call is independent, and the client keeps no order
     * state between them.
     */
    override fun getAiRolePlayOrder(request: RequestGetAiRolePlayOrder, callback: MethodCallback<ITResponse<ResponseGetAiRolePlayOrder>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "getAiRolePlayOrder"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetAiRolePlayOrderTypeToken().type), callback)
    }

    /**
     * Path ends in "/getAiRolePlaySettleInfo". ResponseGetAiRolePlaySettleInfo always reaches the
     * callback wrapped in ITResponse, never on its own.
     */
    override fun getAiRolePlaySettleInfo(request: RequestGetAiRolePlaySettleInfo, callback: MethodCallback<ITResponse<ResponseGetAiRolePlaySettleInfo>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "getAiRolePlaySettleInfo"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetAiRolePlaySettleInfoTypeToken().type), callback)
    }

    /**
     * Path ends in "/getAiRolePlayValue". The method returns without waiting, so code that follows
     * the call cannot assume callback has already run.
     */
    override fun getAiRolePlayValue(request: RequestGetAiRolePlayValue, callback: MethodCallback<ITResponse<ResponseGetAiRolePlayValue>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "getAiRolePlayValue"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetAiRolePlayValueTypeToken().type), callback)
    }

    /**
     * Path ends in "/getBottomTabLabel". A new mutable map is built on every call, so no two
     * requests ever share an args map.
     */
    override fun getBottomTabLabel(request: RequestGetBottomTabLabel, callback: MethodCallback<ITResponse<ResponseGetBottomTabLabel>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "getBottomTabLabel"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetBottomTabLabelTypeToken().type), callback)
    }

    /**
     * The Kotlin name and the wire name both read "getDolphinConfig", while the request and
     * response types use Fetch. Only methodName decides the path.
     */
    override fun getDolphinConfig(request: RequestFetchDolphinConfig, callback: MethodCallback<ITResponse<ResponseFetchDolphinConfig>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "getDolphinConfig"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetDolphinConfigTypeToken().type), callback)
    }

    /**
     * Path ends in "/getElfCrownInfo". This is one of several elf calls that differ only in their
     * types, string and token class.
     */
    override fun getElfCrownInfo(request: RequestGetElfCrownInfo, callback: MethodCallback<ITResponse<ResponseGetElfCrownInfo>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "getElfCrownInfo"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetElfCrownInfoTypeToken().type), callback)
    }

    /**
     * Path ends in "/getElfListInfo". The returned Future is the caller's only handle on the
     * request; discarding it leaves no way to cancel the request from outside.
     */
    override fun getElfListInfo(request: RequestGetElfListInfo, callback: MethodCallback<ITResponse<ResponseGetElfListInfo>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "getElfListInfo"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetElfListInfoTypeToken().type), callback)
    }

    /**
     * The only callback form without a request parameter. The Requester still receives a map, just
     * an empty one, so enqueue sees the same argument shape as for every other call.
     */
    override fun getElfQuote(callback: MethodCallback<ITResponse<ResponseGetElfQuote>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>()
        // The path ends in "/getElfQuote", the same as the suspend form's, although that form
        // reads its type from GetElfQuoteInnerTypeToken instead of the GetElfQuoteTypeToken used
        // on the next line.
        val methodName = "getElfQuote"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetElfQuoteTypeToken().type), callback)
    }

    /**
     * The wire name keeps "Skillnfo" exactly as spelled. Correcting it here alone would send a
     * different remote name than the suspend form does.
     */
    override fun getElfSkillnfo(request: RequestGetElfSkillnfo, callback: MethodCallback<ITResponse<ResponseGetElfSkillnfo>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "getElfSkillnfo"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetElfSkillnfoTypeToken().type), callback)
    }

    /**
     * Path ends in "/getElfSkinInfo". It relates to wearElfSkin only by name; neither method reads
     * anything the other writes in this client.
     */
    override fun getElfSkinInfo(request: RequestGetElfSkinInfo, callback: MethodCallback<ITResponse<ResponseGetElfSkinInfo>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "getElfSkinInfo"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetElfSkinInfoTypeToken().type), callback)
    }

    /**
     * Path ends in "/getElfTaskList". As elsewhere, the request object is placed in args by
     * reference, not copied by this method.
     */
    override fun getElfTaskList(request: RequestGetElfTaskList, callback: MethodCallback<ITResponse<ResponseGetElfTaskList>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "getElfTaskList"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetElfTaskListTypeToken().type), callback)
    }

    /**
     * Path ends in "/getFunPlayConfigList". The Kotlin and wire names use get, while the response
     * type is ResponseFetchFunPlayConfigList.
     */
    override fun getFunPlayConfigList(request: ReqeustFetchFunPlayConfigList, callback: MethodCallback<ITResponse<ResponseFetchFunPlayConfigList>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "getFunPlayConfigList"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetFunPlayConfigListTypeToken().type), callback)
    }

    /**
     * Path ends in "/getGroupBaseInfo". The group calls share no cache here, so repeated calls for
     * the same group each go out as new requests.
     */
    override fun getGroupBaseInfo(request: RequestGetGroupBaseInfo, callback: MethodCallback<ITResponse<ResponseGetGroupBaseInfo>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "getGroupBaseInfo"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetGroupBaseInfoTypeToken().type), callback)
    }

    /**
     * Path ends in "/getGroupBizInfo". It is separate from getGroupBaseInfo on the wire; they
     * differ by name and types only.
     */
    override fun getGroupBizInfo(request: RequestGetGroupBizInfo, callback: MethodCallback<ITResponse<ResponseGetGroupBizInfo>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "getGroupBizInfo"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetGroupBizInfoTypeToken().type), callback)
    }

    /**
     * Path ends in "/getGroupMemberIdentity". The identity result comes only inside the ITResponse
     * given to callback.
     */
    override fun getGroupMemberIdentity(request: RequestGetGroupMemberIdentity, callback: MethodCallback<ITResponse<ResponseGetGroupMemberIdentity>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "getGroupMemberIdentity"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetGroupMemberIdentityTypeToken().type), callback)
    }

    /**
     * Path ends in "/getGroupMembers". Any paging or filtering lives inside
     * RequestGetGroupMembers; this method passes the object through untouched.
     */
    override fun getGroupMembers(request: RequestGetGroupMembers, callback: MethodCallback<ITResponse<ResponseGetGroupMembers>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "getGroupMembers"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetGroupMembersTypeToken().type), callback)
    }

    /**
     * Path ends in "/getHeartBeatMatchAnchorList". The same mechanics as every other call; the
     * list type appears only in the generic ResponseGetHeartBeatMatchAnchorList.
     */
    override fun getHeartBeatMatchAnchorList(request: RequestGetHeartBeatMatchAnchorList, callback: MethodCallback<ITResponse<ResponseGetHeartBeatMatchAnchorList>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "getHeartBeatMatchAnchorList"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetHeartBeatMatchAnchorListTypeToken().type), callback)
    }

    /**
     * The request and response types are RequestMusicClubTrendList and ResponseMusicClubTrendList,
     * without the word Get, while the wire name is "getMusicClubTrendList".
     */
    override fun getMusicClubTrendList(request: RequestMusicClubTrendList, callback: MethodCallback<ITResponse<ResponseMusicClubTrendList>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "getMusicClubTrendList"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetMusicClubTrendListTypeToken().type), callback)
    }

    /**
     * Uses the GetPersonTrendListRequest/GetPersonTrendListResponse naming; the wire name is
     * "getPersonTrendList".
     */
    override fun getPersonTrendList(request: GetPersonTrendListRequest, callback: MethodCallback<ITResponse<GetPersonTrendListResponse>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "getPersonTrendList"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetPersonTrendListTypeToken().type), callback)
    }

    override fun getRelationStatus(request: RequestGetRelationStatus, callback: MethodCallback<ITResponse<ResponseGetRelationStatus>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "getRelationStatus"
        // Unlike most callback forms, this one builds its type inline. The anonymous subclass
        // object : TypeToken<ITResponse<ResponseGetRelationStatus>>() {} lets Gson read the full
        // generic type, which a class literal loses to erasure. The expression creates a new token
        // object on every call.
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, object : TypeToken<ITResponse<ResponseGetRelationStatus>>() {}.type), callback)
    }

    /**
     * The request type is ReqeustFetchRoundSingingPKConfigInfo, spelled as it stands. The wire
     * name is "getRoundSingingPKConfigInfo".
     */
    override fun getRoundSingingPKConfigInfo(request: ReqeustFetchRoundSingingPKConfigInfo, callback: MethodCallback<ITResponse<ResponseFetchRoundSingingPKConfigInfo>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "getRoundSingingPKConfigInfo"
        // The inline Gson token captures ITResponse<ResponseFetchRoundSingingPKConfigInfo> with
        // its type argument intact, the same way getRelationStatus does.
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, object : TypeToken<ITResponse<ResponseFetchRoundSingingPKConfigInfo>>() {}.type), callback)
    }

    /**
     * Path ends in "/getSquareTrendList"; the types follow the GetXRequest/GetXResponse naming.
     */
    override fun getSquareTrendList(request: GetSquareTrendListRequest, callback: MethodCallback<ITResponse<GetSquareTrendListResponse>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "getSquareTrendList"
        // The type is built inline. Here the callback form and the suspend form both use the same
        // inline TypeToken expression, so their types cannot drift apart.
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, object : TypeToken<ITResponse<GetSquareTrendListResponse>>() {}.type), callback)
    }

    /**
     * Path ends in "/getTopicList". It shares the inline-token style with the other trend and
     * topic calls.
     */
    override fun getTopicList(request: GetTopicListRequest, callback: MethodCallback<ITResponse<GetTopicListResponse>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "getTopicList"
        // The anonymous TypeToken subclass is needed because ITResponse is generic; the type
        // argument GetTopicListResponse must survive to runtime.
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, object : TypeToken<ITResponse<GetTopicListResponse>>() {}.type), callback)
    }

    /**
     * Path ends in "/getTopicTrendList". The request type GetTopicTrendListRequest travels under
     * "request" like every other call.
     */
    override fun getTopicTrendList(request: GetTopicTrendListRequest, callback: MethodCallback<ITResponse<GetTopicTrendListResponse>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "getTopicTrendList"
        // Inline Gson token for ITResponse<GetTopicTrendListResponse>, matching the suspend form's
        // token exactly.
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, object : TypeToken<ITResponse<GetTopicTrendListResponse>>() {}.type), callback)
    }

    /**
     * Path ends in "/getTrendDetail". Any ID of the trend being fetched sits inside
     * GetTrendDetailRequest; nothing here reads it.
     */
    override fun getTrendDetail(request: GetTrendDetailRequest, callback: MethodCallback<ITResponse<GetTrendDetailResponse>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "getTrendDetail"
        // Inline token for ITResponse<GetTrendDetailResponse>. A named class would also work, but
        // this expression matches what the suspend form does.
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, object : TypeToken<ITResponse<GetTrendDetailResponse>>() {}.type), callback)
    }

    /**
     * Path ends in "/getTrendMessageCount". The count comes back only inside the ITResponse given
     * to callback.
     */
    override fun getTrendMessageCount(request: GetTrendMessageCountRequest, callback: MethodCallback<ITResponse<GetTrendMessageCountResponse>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "getTrendMessageCount"
        // Inline token capturing ITResponse<GetTrendMessageCountResponse>.
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, object : TypeToken<ITResponse<GetTrendMessageCountResponse>>() {}.type), callback)
    }

    /**
     * Path ends in "/getTrendMessageList". It relates to markMessageRead only by name; calling one
     * does not trigger the other here.
     */
    override fun getTrendMessageList(request: GetTrendMessageListRequest, callback: MethodCallback<ITResponse<GetTrendMessageListResponse>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "getTrendMessageList"
        // Inline token capturing ITResponse<GetTrendMessageListResponse>.
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, object : TypeToken<ITResponse<GetTrendMessageListResponse>>() {}.type), callback)
    }

    /**
     * Path ends in "/getUserRemark". The callback form uses the named GetUserRemarkTypeToken,
     * while the suspend form builds an inline TypeToken, so the two forms get their type from
     * different places.
     */
    override fun getUserRemark(request: GetUserRemarkRequest, callback: MethodCallback<ITResponse<GetUserRemarkResponse>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "getUserRemark"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetUserRemarkTypeToken().type), callback)
    }

    /**
     * Path ends in "/getVoiceCallPageInfo". The types follow the
     * VoiceCallPageInfoRequest/VoiceCallPageInfoResponse naming, without Get.
     */
    override fun getVoiceCallPageInfo(request: VoiceCallPageInfoRequest, callback: MethodCallback<ITResponse<VoiceCallPageInfoResponse>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "getVoiceCallPageInfo"
        // Inline token capturing ITResponse<VoiceCallPageInfoResponse>.
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, object : TypeToken<ITResponse<VoiceCallPageInfoResponse>>() {}.type), callback)
    }

    /**
     * The wire name is "gotoFunPlay", while the types are RequestClickedFunPlay and
     * ResponseClickedFunPlay. Only methodName decides the path.
     */
    override fun gotoFunPlay(request: RequestClickedFunPlay, callback: MethodCallback<ITResponse<ResponseClickedFunPlay>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "gotoFunPlay"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GotoFunPlayTypeToken().type), callback)
    }

    /**
     * Path ends in "/groupAdminOperate". Which operation runs is carried inside
     * RequestGroupAdminOperate, not chosen by this method.
     */
    override fun groupAdminOperate(request: RequestGroupAdminOperate, callback: MethodCallback<ITResponse<ResponseGroupAdminOperate>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "groupAdminOperate"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GroupAdminOperateTypeToken().type), callback)
    }

    /**
     * Path ends in "/groupMemberOperate". It is separate from groupAdminOperate on the wire, with
     * the same mechanics.
     */
    override fun groupMemberOperate(request: RequestGroupMemberOperate, callback: MethodCallback<ITResponse<ResponseGroupMemberOperate>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "groupMemberOperate"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GroupMemberOperateTypeToken().type), callback)
    }

    /**
     * Path ends in "/groupMemberRenew". Each call makes a new request, so retrying it is up to the
     * caller.
     */
    override fun groupMemberRenew(request: RequestGroupMemberRenew, callback: MethodCallback<ITResponse<ResponseGroupMemberRenew>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "groupMemberRenew"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GroupMemberRenewTypeToken().type), callback)
    }

    /**
     * Path ends in "/intimacyInfoChangeWithIMPage". It differs from intimacyInfoWithIMPage by the
     * word Change in the name, the types and the token class.
     */
    override fun intimacyInfoChangeWithIMPage(request: RequestIntimacyInfoChangeWithIMPage, callback: MethodCallback<ITResponse<ResponseIntimacyInfoChangeWithIMPage>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "intimacyInfoChangeWithIMPage"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, IntimacyInfoChangeWithIMPageTypeToken().type), callback)
    }

    /**
     * Path ends in "/intimacyInfoWithIMPage". The result reaches callback as
     * ITResponse<ResponseIntimacyInfoWithIMPage>.
     */
    override fun intimacyInfoWithIMPage(request: RequestIntimacyInfoWithIMPage, callback: MethodCallback<ITResponse<ResponseIntimacyInfoWithIMPage>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "intimacyInfoWithIMPage"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, IntimacyInfoWithIMPageTypeToken().type), callback)
    }

    /**
     * The wire name is the short "leaveJudgeSeat", while the types carry RoundSinging, and the
     * request type is spelled ReqeustRoundSingingLeaveJudgeSeat as it stands.
     */
    override fun leaveJudgeSeat(request: ReqeustRoundSingingLeaveJudgeSeat, callback: MethodCallback<ITResponse<ResponseRoundSingingLeaveJudgeSeat>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "leaveJudgeSeat"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, LeaveJudgeSeatTypeToken().type), callback)
    }

    /**
     * Path ends in "/likeTrend". Sending the same request twice makes two remote calls; this
     * method does not guard against duplicates.
     */
    override fun likeTrend(request: LikeTrendRequest, callback: MethodCallback<ITResponse<LikeTrendResponse>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "likeTrend"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, LikeTrendTypeToken().type), callback)
    }

    /**
     * Path ends in "/markMessageRead". The types follow the
     * MarkMessageReadRequest/MarkMessageReadResponse naming.
     */
    override fun markMessageRead(request: MarkMessageReadRequest, callback: MethodCallback<ITResponse<MarkMessageReadResponse>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "markMessageRead"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, MarkMessageReadTypeToken().type), callback)
    }

    /**
     * Path ends in "/matchHeartBeatMatchAnchor". Any matching criteria travel inside
     * RequestMatchHeartBeatMatchAnchor.
     */
    override fun matchHeartBeatMatchAnchor(request: RequestMatchHeartBeatMatchAnchor, callback: MethodCallback<ITResponse<ResponseMatchHeartBeatMatchAnchor>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "matchHeartBeatMatchAnchor"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, MatchHeartBeatMatchAnchorTypeToken().type), callback)
    }

    /**
     * Path ends in "/operateAiRolePlayOrder". Which action is taken on the order is decided by the
     * request contents, not by this method.
     */
    override fun operateAiRolePlayOrder(request: RequestOperateAiRolePlayOrder, callback: MethodCallback<ITResponse<ResponseOperateAiRolePlayOrder>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "operateAiRolePlayOrder"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, OperateAiRolePlayOrderTypeToken().type), callback)
    }

    /**
     * Path ends in "/operateCPContestTeamUp". The types follow the
     * OperateCPContestTeamUpRequest/Response naming.
     */
    override fun operateCPContestTeamUp(request: OperateCPContestTeamUpRequest, callback: MethodCallback<ITResponse<OperateCPContestTeamUpResponse>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "operateCPContestTeamUp"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, OperateCPContestTeamUpTypeToken().type), callback)
    }

    /**
     * Path ends in "/operateCloseFriendRelation". The relation change is described entirely by
     * RequestOperateCloseFriendRelation.
     */
    override fun operateCloseFriendRelation(request: RequestOperateCloseFriendRelation, callback: MethodCallback<ITResponse<ResponseOperateCloseFriendRelation>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "operateCloseFriendRelation"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, OperateCloseFriendRelationTypeToken().type), callback)
    }

    /**
     * Path ends in "/operateHeartBeatMatchCard". Its suspend form is one of those that build the
     * type inline but pass a named FutureCallback.
     */
    override fun operateHeartBeatMatchCard(request: RequestOperateHeartBeatMatchCard, callback: MethodCallback<ITResponse<ResponseOperateHeartBeatMatchCard>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "operateHeartBeatMatchCard"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, OperateHeartBeatMatchCardTypeToken().type), callback)
    }

    /**
     * Path ends in "/operateMusicClubRole". The role action lives in RequestOperateMusicClubRole;
     * this method only forwards it.
     */
    override fun operateMusicClubRole(request: RequestOperateMusicClubRole, callback: MethodCallback<ITResponse<ResponseOperateMusicClubRole>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "operateMusicClubRole"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, OperateMusicClubRoleTypeToken().type), callback)
    }

    /**
     * Path ends in "/publishTrend". The request is sent as given; this method does no checks on
     * content length or emptiness.
     */
    override fun publishTrend(request: PublishTrendRequest, callback: MethodCallback<ITResponse<PublishTrendResponse>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "publishTrend"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, PublishTrendTypeToken().type), callback)
    }

    /**
     * The four quickrecovery calls keep the lowercase "r" in their wire names. This one's path
     * ends in "/quickrecoveryDelete".
     */
    override fun quickrecoveryDelete(request: RequestQuickrecoveryDelete, callback: MethodCallback<ITResponse<ResponseQuickrecoveryDelete>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "quickrecoveryDelete"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, QuickrecoveryDeleteTypeToken().type), callback)
    }

    /**
     * Path ends in "/quickrecoveryQuery"; it has the same shape as the other quickrecovery calls.
     */
    override fun quickrecoveryQuery(request: RequestQuickrecoveryQuery, callback: MethodCallback<ITResponse<ResponseQuickrecoveryQuery>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "quickrecoveryQuery"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, QuickrecoveryQueryTypeToken().type), callback)
    }

    /**
     * Path ends in "/quickrecoverySort". Any ordering is carried inside RequestQuickrecoverySort.
     */
    override fun quickrecoverySort(request: RequestQuickrecoverySort, callback: MethodCallback<ITResponse<ResponseQuickrecoverySort>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "quickrecoverySort"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, QuickrecoverySortTypeToken().type), callback)
    }

    /**
     * Path ends in "/quickrecoveryUpdate". Nothing here orders it against the other quickrecovery
     * calls, so two calls in flight may complete in either order as far as this code is concerned.
     */
    override fun quickrecoveryUpdate(request: RequestQuickrecoveryUpdate, callback: MethodCallback<ITResponse<ResponseQuickrecoveryUpdate>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "quickrecoveryUpdate"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, QuickrecoveryUpdateTypeToken().type), callback)
    }

    /**
     * Path ends in "/reportAudioPlaybackDuration". The duration value lives inside the request; no
     * unit conversion happens here.
     */
    override fun reportAudioPlaybackDuration(request: RequestReportAudioPlaybackDuration, callback: MethodCallback<ITResponse<ResponseReportAudioPlaybackDuration>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "reportAudioPlaybackDuration"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, ReportAudioPlaybackDurationTypeToken().type), callback)
    }

    /**
     * Path ends in "/reportLeaveStatus". As with every call, the Future is returned before any
     * reply.
     */
    override fun reportLeaveStatus(request: RequestReportLeaveStatus, callback: MethodCallback<ITResponse<ResponseReportLeaveStatus>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "reportLeaveStatus"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, ReportLeaveStatusTypeToken().type), callback)
    }

    /**
     * Path ends in "/saveDeclaration". The declaration content travels inside
     * RequestSaveDeclaration under "request".
     */
    override fun saveDeclaration(request: RequestSaveDeclaration, callback: MethodCallback<ITResponse<ResponseSaveDeclaration>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "saveDeclaration"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, SaveDeclarationTypeToken().type), callback)
    }

    /**
     * Path ends in "/sendMsgEachOtherReport". It is separate from sendPokeMsgEachOther on the
     * wire.
     */
    override fun sendMsgEachOtherReport(request: RequestSendMsgEachOtherReport, callback: MethodCallback<ITResponse<ResponseSendMsgEachOtherReport>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "sendMsgEachOtherReport"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, SendMsgEachOtherReportTypeToken().type), callback)
    }

    /**
     * Path ends in "/sendPokeMsgEachOther". Each call sends one request, and this method performs
     * no repeat or batching.
     */
    override fun sendPokeMsgEachOther(request: RequestSendPokeMsgEachOther, callback: MethodCallback<ITResponse<ResponseSendPokeMsgEachOther>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "sendPokeMsgEachOther"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, SendPokeMsgEachOtherTypeToken().type), callback)
    }

    /**
     * Path ends in "/sortCloseFriends". It relates to closeFriendSortPermissionCheck only by name;
     * this method does not call it first.
     */
    override fun sortCloseFriends(request: RequestSortCloseFriends, callback: MethodCallback<ITResponse<ResponseSortCloseFriends>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "sortCloseFriends"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, SortCloseFriendsTypeToken().type), callback)
    }

    /**
     * Path ends in "/squareVisit". The types follow the SquareVisitRequest/SquareVisitResponse
     * naming.
     */
    override fun squareVisit(request: SquareVisitRequest, callback: MethodCallback<ITResponse<SquareVisitResponse>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "squareVisit"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, SquareVisitTypeToken().type), callback)
    }

    /**
     * Path ends in "/updateUserRemark". It relates to getUserRemark only by name; no cached remark
     * is updated here.
     */
    override fun updateUserRemark(request: UpdateUserRemarkRequest, callback: MethodCallback<ITResponse<UpdateUserRemarkResponse>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "updateUserRemark"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, UpdateUserRemarkTypeToken().type), callback)
    }

    /**
     * Path ends in "/userChatBanStatus". The ban status comes back only inside the ITResponse
     * given to callback.
     */
    override fun userChatBanStatus(request: RequestUserChatBanStatus, callback: MethodCallback<ITResponse<ResponseUserChatBanStatus>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "userChatBanStatus"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, UserChatBanStatusTypeToken().type), callback)
    }

    /**
     * Path ends in "/wearElfSkin", the last callback form. Its suspend form builds the type inline
     * and passes WearElfSkinCallback.
     */
    override fun wearElfSkin(request: RequestWearElfSkin, callback: MethodCallback<ITResponse<ResponseWearElfSkin>>): Future {
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        val methodName = "wearElfSkin"
        return enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, WearElfSkinTypeToken().type), callback)
    }

    /**
     * Suspend form. The coroutine waits until the request's callback, built from cont, resumes
     * it; nothing inside this block resumes cont itself.
     */
    override suspend fun getElfQuote(): ITResponse<ResponseGetElfQuote> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>()
        // Same empty args and method name as the callback form, so both forms address the
        // identical remote "getElfQuote".
        val methodName = "getElfQuote"
        // Enqueue runs before any suspension, inside the suspendCancellableCoroutine block.
        // GetElfQuoteCallback(cont) is handed the continuation so it can resume the waiting
        // coroutine when the reply arrives.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetElfQuoteInnerTypeToken().type), GetElfQuoteCallback(cont))
        // If the coroutine was already cancelled when this registers, kotlinx.coroutines runs the
        // handler at once, so a request enqueued just before cancellation is still cancelled. A
        // continuation accepts only one such handler; a second
        // invokeOnCancellation on the same cont throws IllegalStateException.
        cont.invokeOnCancellation { future.cancel() }
    }

    /**
     * Suspend form with a request: the same wire name, argument key and enqueue path as the
     * callback form, but it resumes through its own callback instead of a caller's. All
     * suspend methods below follow this shape.
     */
    override suspend fun agentList(request: RequestAgentList): ITResponse<ResponseAgentList> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // The method name matches the callback form's, so both forms reach
        // ".../SocialService/agentList".
        val methodName = "agentList"
        // The Future is kept in a local because the cancellation handler on the next line must
        // capture it. This is why enqueue has to run before invokeOnCancellation.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, AgentListInnerTypeToken().type), AgentListFutureCallback(cont))
        // When the coroutine is cancelled, kotlinx.coroutines makes the suspend call throw
        // CancellationException to its caller, and this handler calls cancel on the Future. The
        // handler runs on whichever thread performs the cancellation.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun agreeRelationInvite(request: RequestAgreeRelationInvite): ITResponse<ResponseAgreeRelationInvite> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "agreeRelationInvite", the same as the callback form.
        val methodName = "agreeRelationInvite"
        // Takes its type from AgreeRelationInviteInnerTypeToken and resumes through
        // AgreeRelationInviteFutureCallback. How errors are surfaced, as a returned response or a
        // thrown exception, depends on that callback class.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, AgreeRelationInviteInnerTypeToken().type), AgreeRelationInviteFutureCallback(cont))
        // Cancelling the coroutine cancels this request's Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun closeFriendFollowerList(request: RequestCloseFriendFollowerList): ITResponse<ResponseCloseFriendFollowerList> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "closeFriendFollowerList".
        val methodName = "closeFriendFollowerList"
        // Uses the Inner token and the FutureCallback pairing, as the calls from agentList to
        // createAiRolePlayOrder do.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, CloseFriendFollowerListInnerTypeToken().type), CloseFriendFollowerListFutureCallback(cont))
        // After the block returns, the Future is reachable only through this handler; no other
        // code holds it.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun closeFriendInfoPage(request: RequestCloseFriendInfoPage): ITResponse<ResponseCloseFriendInfoPage> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "closeFriendInfoPage".
        val methodName = "closeFriendInfoPage"
        // CloseFriendInfoPageFutureCallback(cont) is built per call, so each suspended caller gets
        // its own callback bound to its own continuation.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, CloseFriendInfoPageInnerTypeToken().type), CloseFriendInfoPageFutureCallback(cont))
        // Handler linking coroutine cancellation to Future.cancel.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun closeFriendInfoWithUserInfoPage(request: RequestCloseFriendInfoWithUserInfoPage): ITResponse<ResponseCloseFriendInfoWithUserInfoPage> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "closeFriendInfoWithUserInfoPage".
        val methodName = "closeFriendInfoWithUserInfoPage"
        // Inner token and FutureCallback, as in the methods above.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, CloseFriendInfoWithUserInfoPageInnerTypeToken().type), CloseFriendInfoWithUserInfoPageFutureCallback(cont))
        // Same cancellation link; without it a cancelled coroutine would leave the request
        // running.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun closeFriendSortPermissionCheck(request: RequestCloseFriendSortPermissionCheck): ITResponse<ResponseCloseFriendSortPermissionCheck> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "closeFriendSortPermissionCheck".
        val methodName = "closeFriendSortPermissionCheck"
        // The permission result comes back as the value of the suspend call, as resumed by
        // CloseFriendSortPermissionCheckFutureCallback.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, CloseFriendSortPermissionCheckInnerTypeToken().type), CloseFriendSortPermissionCheckFutureCallback(cont))
        // Handler cancelling the Future on coroutine cancellation.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun createAiRolePlayOrder(request: RequestCreateAiRolePlayOrder): ITResponse<ResponseCreateAiRolePlayOrder> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "createAiRolePlayOrder".
        val methodName = "createAiRolePlayOrder"
        // Last call in the Inner token and FutureCallback group.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, CreateAiRolePlayOrderInnerTypeToken().type), CreateAiRolePlayOrderFutureCallback(cont))
        // If the coroutine is cancelled after the order request has gone out, only Future.cancel
        // is called; this code does nothing to undo a request already sent.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun deleteTrend(request: DeleteTrendRequest): ITResponse<DeleteTrendResponse> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "deleteTrend".
        val methodName = "deleteTrend"
        // Pairs DeleteTrendSuspendTypeToken with DeleteTrendFutureCallback, a mix of the Suspend
        // token name and the FutureCallback name.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, DeleteTrendSuspendTypeToken().type), DeleteTrendFutureCallback(cont))
        // Cancellation handler for deleteTrend.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun editElfName(request: RequestEditElfName): ITResponse<ResponseEditElfName> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "editElfName".
        val methodName = "editElfName"
        // From here through getBottomTabLabel, the pairing is a Suspend token with a plain
        // XCallback class.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, EditElfNameSuspendTypeToken().type), EditElfNameCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun editGroupInfo(request: RequestEditGroupInfo): ITResponse<ResponseEditGroupInfo> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "editGroupInfo".
        val methodName = "editGroupInfo"
        // EditGroupInfoSuspendTypeToken supplies the type, and EditGroupInfoCallback(cont) resumes
        // the coroutine.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, EditGroupInfoSuspendTypeToken().type), EditGroupInfoCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun getAgentInfo(request: RequestGetAgentInfo): ITResponse<ResponseGetAgentInfo> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "getAgentInfo".
        val methodName = "getAgentInfo"
        // Suspend token plus GetAgentInfoCallback. The callback form uses GetAgentInfoTypeToken
        // instead.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetAgentInfoSuspendTypeToken().type), GetAgentInfoCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun getAiRolePlayOrder(request: RequestGetAiRolePlayOrder): ITResponse<ResponseGetAiRolePlayOrder> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "getAiRolePlayOrder".
        val methodName = "getAiRolePlayOrder"
        // GetAiRolePlayOrderCallback(cont) resumes the coroutine with the reply.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetAiRolePlayOrderSuspendTypeToken().type), GetAiRolePlayOrderCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun getAiRolePlaySettleInfo(request: RequestGetAiRolePlaySettleInfo): ITResponse<ResponseGetAiRolePlaySettleInfo> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "getAiRolePlaySettleInfo".
        val methodName = "getAiRolePlaySettleInfo"
        // Suspend token and callback pair for the settle-info call.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetAiRolePlaySettleInfoSuspendTypeToken().type), GetAiRolePlaySettleInfoCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun getAiRolePlayValue(request: RequestGetAiRolePlayValue): ITResponse<ResponseGetAiRolePlayValue> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "getAiRolePlayValue".
        val methodName = "getAiRolePlayValue"
        // GetAiRolePlayValueSuspendTypeToken supplies the type given to the Requester.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetAiRolePlayValueSuspendTypeToken().type), GetAiRolePlayValueCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun getBottomTabLabel(request: RequestGetBottomTabLabel): ITResponse<ResponseGetBottomTabLabel> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "getBottomTabLabel".
        val methodName = "getBottomTabLabel"
        // Last call in the Suspend token and XCallback group before the Inner-token calls resume.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetBottomTabLabelSuspendTypeToken().type), GetBottomTabLabelCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun getDolphinConfig(request: RequestFetchDolphinConfig): ITResponse<ResponseFetchDolphinConfig> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "getDolphinConfig".
        val methodName = "getDolphinConfig"
        // From here through getPersonTrendList, the pairing is an Inner token with a plain
        // XCallback class.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetDolphinConfigInnerTypeToken().type), GetDolphinConfigCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun getElfCrownInfo(request: RequestGetElfCrownInfo): ITResponse<ResponseGetElfCrownInfo> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "getElfCrownInfo".
        val methodName = "getElfCrownInfo"
        // Inner token plus GetElfCrownInfoCallback.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetElfCrownInfoInnerTypeToken().type), GetElfCrownInfoCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun getElfListInfo(request: RequestGetElfListInfo): ITResponse<ResponseGetElfListInfo> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "getElfListInfo".
        val methodName = "getElfListInfo"
        // Inner token plus GetElfListInfoCallback.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetElfListInfoInnerTypeToken().type), GetElfListInfoCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    /**
     * Keeps the spelling "getElfSkillnfo" in the wire name, matching the callback form.
     */
    override suspend fun getElfSkillnfo(request: RequestGetElfSkillnfo): ITResponse<ResponseGetElfSkillnfo> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // The method name string is what reaches the wire, so its spelling, not the Kotlin
        // identifier, decides the remote target.
        val methodName = "getElfSkillnfo"
        // Inner token plus GetElfSkillnfoCallback, both spelled like the method.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetElfSkillnfoInnerTypeToken().type), GetElfSkillnfoCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun getElfSkinInfo(request: RequestGetElfSkinInfo): ITResponse<ResponseGetElfSkinInfo> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "getElfSkinInfo".
        val methodName = "getElfSkinInfo"
        // Inner token plus GetElfSkinInfoCallback.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetElfSkinInfoInnerTypeToken().type), GetElfSkinInfoCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun getElfTaskList(request: RequestGetElfTaskList): ITResponse<ResponseGetElfTaskList> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "getElfTaskList".
        val methodName = "getElfTaskList"
        // Inner token plus GetElfTaskListCallback.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetElfTaskListInnerTypeToken().type), GetElfTaskListCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    /**
     * The request type ReqeustFetchFunPlayConfigList is used as it stands.
     */
    override suspend fun getFunPlayConfigList(request: ReqeustFetchFunPlayConfigList): ITResponse<ResponseFetchFunPlayConfigList> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // The wire name is "getFunPlayConfigList", the same as the callback form's.
        val methodName = "getFunPlayConfigList"
        // Inner token plus GetFunPlayConfigListCallback.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetFunPlayConfigListInnerTypeToken().type), GetFunPlayConfigListCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun getGroupBaseInfo(request: RequestGetGroupBaseInfo): ITResponse<ResponseGetGroupBaseInfo> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "getGroupBaseInfo".
        val methodName = "getGroupBaseInfo"
        // Inner token plus GetGroupBaseInfoCallback.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetGroupBaseInfoInnerTypeToken().type), GetGroupBaseInfoCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun getGroupBizInfo(request: RequestGetGroupBizInfo): ITResponse<ResponseGetGroupBizInfo> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "getGroupBizInfo".
        val methodName = "getGroupBizInfo"
        // Inner token plus GetGroupBizInfoCallback.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetGroupBizInfoInnerTypeToken().type), GetGroupBizInfoCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun getGroupMemberIdentity(request: RequestGetGroupMemberIdentity): ITResponse<ResponseGetGroupMemberIdentity> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "getGroupMemberIdentity".
        val methodName = "getGroupMemberIdentity"
        // Inner token plus GetGroupMemberIdentityCallback.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetGroupMemberIdentityInnerTypeToken().type), GetGroupMemberIdentityCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun getGroupMembers(request: RequestGetGroupMembers): ITResponse<ResponseGetGroupMembers> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "getGroupMembers".
        val methodName = "getGroupMembers"
        // Inner token plus GetGroupMembersCallback.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetGroupMembersInnerTypeToken().type), GetGroupMembersCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun getHeartBeatMatchAnchorList(request: RequestGetHeartBeatMatchAnchorList): ITResponse<ResponseGetHeartBeatMatchAnchorList> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "getHeartBeatMatchAnchorList".
        val methodName = "getHeartBeatMatchAnchorList"
        // Inner token plus GetHeartBeatMatchAnchorListCallback.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetHeartBeatMatchAnchorListInnerTypeToken().type), GetHeartBeatMatchAnchorListCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun getMusicClubTrendList(request: RequestMusicClubTrendList): ITResponse<ResponseMusicClubTrendList> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "getMusicClubTrendList".
        val methodName = "getMusicClubTrendList"
        // Inner token plus GetMusicClubTrendListCallback.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetMusicClubTrendListInnerTypeToken().type), GetMusicClubTrendListCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun getPersonTrendList(request: GetPersonTrendListRequest): ITResponse<GetPersonTrendListResponse> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "getPersonTrendList".
        val methodName = "getPersonTrendList"
        // Last call in the Inner token and XCallback group.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, GetPersonTrendListInnerTypeToken().type), GetPersonTrendListCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun getRelationStatus(request: RequestGetRelationStatus): ITResponse<ResponseGetRelationStatus> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "getRelationStatus".
        val methodName = "getRelationStatus"
        // The type is built inline, exactly as in the callback form, while a named
        // GetRelationStatusCallback resumes the coroutine.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, object : TypeToken<ITResponse<ResponseGetRelationStatus>>() {}.type), GetRelationStatusCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun getRoundSingingPKConfigInfo(request: ReqeustFetchRoundSingingPKConfigInfo): ITResponse<ResponseFetchRoundSingingPKConfigInfo> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "getRoundSingingPKConfigInfo". From here through intimacyInfoWithIMPage, the
        // callback is written inline, so its behavior is visible in this file.
        val methodName = "getRoundSingingPKConfigInfo"
        // An anonymous MethodCallback bound to cont; both of its methods resume with
        // Result.success, so the suspend call returns a value instead of throwing on a reported
        // error.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, object : TypeToken<ITResponse<ResponseFetchRoundSingingPKConfigInfo>>() {}.type), object : MethodCallback<ITResponse<ResponseFetchRoundSingingPKConfigInfo>> {
            // Turns a failure into an ordinary ITResponse. The caller tells success from failure
            // by reading code and msg, not by catching an exception.
            override fun onError(e: Exception) {
                val errorResponse = ITResponse<ResponseFetchRoundSingingPKConfigInfo>()
                // An ITException keeps its own code, and any other exception gets -1. Example: an
                // ITException carrying code 3 gives code 3; an IllegalStateException gives -1.
                errorResponse.code = if (e is ITException) e.code else -1
                // Copies the exception message as it stands; Kotlin types it as nullable, so msg
                // can end up null.
                errorResponse.msg = e.message
                // isActive turns false once the continuation is resumed or cancelled. This check
                // skips resuming a cancelled coroutine, and a second report after a first resume,
                // which would otherwise throw IllegalStateException for an already resumed
                // continuation.
                if (cont.isActive) {
                    // Success-wrapped, so the error response becomes the suspend call's return
                    // value.
                    cont.resumeWith(Result.success(errorResponse))
                }
            }

            // Passes the server's ITResponse straight through; whatever code it carries is left
            // for the caller to inspect.
            override fun onSuccess(result: ITResponse<ResponseFetchRoundSingingPKConfigInfo>) {
                // The same isActive guard as in onError, so only the first of onSuccess or onError
                // resumes the coroutine.
                if (cont.isActive) {
                    cont.resumeWith(Result.success(result))
                }
            }
        })
        // Registered after enqueue so that the handler can capture the Future created above.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun getSquareTrendList(request: GetSquareTrendListRequest): ITResponse<GetSquareTrendListResponse> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "getSquareTrendList"; it uses the same inline callback pattern as
        // getRoundSingingPKConfigInfo.
        val methodName = "getSquareTrendList"
        // Inline TypeToken and inline callback, both typed to
        // ITResponse<GetSquareTrendListResponse>.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, object : TypeToken<ITResponse<GetSquareTrendListResponse>>() {}.type), object : MethodCallback<ITResponse<GetSquareTrendListResponse>> {
            // Failure becomes a returned ITResponse rather than a thrown exception.
            override fun onError(e: Exception) {
                val errorResponse = ITResponse<GetSquareTrendListResponse>()
                // ITException code kept, otherwise -1.
                errorResponse.code = if (e is ITException) e.code else -1
                errorResponse.msg = e.message
                // Resumes only while the continuation is still active.
                if (cont.isActive) {
                    cont.resumeWith(Result.success(errorResponse))
                }
            }

            // Passes the server reply through unchanged.
            override fun onSuccess(result: ITResponse<GetSquareTrendListResponse>) {
                // Guarded resume, as in onError.
                if (cont.isActive) {
                    cont.resumeWith(Result.success(result))
                }
            }
        })
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun getTopicList(request: GetTopicListRequest): ITResponse<GetTopicListResponse> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "getTopicList".
        val methodName = "getTopicList"
        // Inline token and inline callback for ITResponse<GetTopicListResponse>.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, object : TypeToken<ITResponse<GetTopicListResponse>>() {}.type), object : MethodCallback<ITResponse<GetTopicListResponse>> {
            // An error is reported by value: a new ITResponse carrying only code and msg.
            override fun onError(e: Exception) {
                val errorResponse = ITResponse<GetTopicListResponse>()
                // Example: a plain exception with no code yields -1.
                errorResponse.code = if (e is ITException) e.code else -1
                errorResponse.msg = e.message
                // Skipped once the coroutine is cancelled or already resumed.
                if (cont.isActive) {
                    cont.resumeWith(Result.success(errorResponse))
                }
            }

            // Success result returned to the caller unchanged.
            override fun onSuccess(result: ITResponse<GetTopicListResponse>) {
                // Same guard as onError.
                if (cont.isActive) {
                    cont.resumeWith(Result.success(result))
                }
            }
        })
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun getTopicTrendList(request: GetTopicTrendListRequest): ITResponse<GetTopicTrendListResponse> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "getTopicTrendList".
        val methodName = "getTopicTrendList"
        // Inline token and inline callback for ITResponse<GetTopicTrendListResponse>.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, object : TypeToken<ITResponse<GetTopicTrendListResponse>>() {}.type), object : MethodCallback<ITResponse<GetTopicTrendListResponse>> {
            // Errors return an ITResponse, so a caller looking only at the reply must check code.
            override fun onError(e: Exception) {
                val errorResponse = ITResponse<GetTopicTrendListResponse>()
                // ITException code kept, otherwise -1.
                errorResponse.code = if (e is ITException) e.code else -1
                errorResponse.msg = e.message
                // Guarded resume.
                if (cont.isActive) {
                    cont.resumeWith(Result.success(errorResponse))
                }
            }

            // Passes the server reply through unchanged.
            override fun onSuccess(result: ITResponse<GetTopicTrendListResponse>) {
                // Guarded resume.
                if (cont.isActive) {
                    cont.resumeWith(Result.success(result))
                }
            }
        })
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun getTrendDetail(request: GetTrendDetailRequest): ITResponse<GetTrendDetailResponse> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "getTrendDetail".
        val methodName = "getTrendDetail"
        // Inline token and inline callback for ITResponse<GetTrendDetailResponse>.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, object : TypeToken<ITResponse<GetTrendDetailResponse>>() {}.type), object : MethodCallback<ITResponse<GetTrendDetailResponse>> {
            // An error response carries only code and msg; any detail payload in it is left as the
            // empty ITResponse constructor sets it.
            override fun onError(e: Exception) {
                val errorResponse = ITResponse<GetTrendDetailResponse>()
                // ITException code kept, otherwise -1.
                errorResponse.code = if (e is ITException) e.code else -1
                errorResponse.msg = e.message
                // Guarded resume.
                if (cont.isActive) {
                    cont.resumeWith(Result.success(errorResponse))
                }
            }

            // Passes the server reply through unchanged.
            override fun onSuccess(result: ITResponse<GetTrendDetailResponse>) {
                // Guarded resume.
                if (cont.isActive) {
                    cont.resumeWith(Result.success(result))
                }
            }
        })
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun getTrendMessageCount(request: GetTrendMessageCountRequest): ITResponse<GetTrendMessageCountResponse> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "getTrendMessageCount".
        val methodName = "getTrendMessageCount"
        // Inline token and inline callback for ITResponse<GetTrendMessageCountResponse>.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, object : TypeToken<ITResponse<GetTrendMessageCountResponse>>() {}.type), object : MethodCallback<ITResponse<GetTrendMessageCountResponse>> {
            // Failure becomes a returned ITResponse; nothing is thrown to the coroutine.
            override fun onError(e: Exception) {
                val errorResponse = ITResponse<GetTrendMessageCountResponse>()
                // ITException code kept, otherwise -1.
                errorResponse.code = if (e is ITException) e.code else -1
                errorResponse.msg = e.message
                // Guarded resume.
                if (cont.isActive) {
                    cont.resumeWith(Result.success(errorResponse))
                }
            }

            // Passes the server reply through unchanged.
            override fun onSuccess(result: ITResponse<GetTrendMessageCountResponse>) {
                // Guarded resume.
                if (cont.isActive) {
                    cont.resumeWith(Result.success(result))
                }
            }
        })
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun getTrendMessageList(request: GetTrendMessageListRequest): ITResponse<GetTrendMessageListResponse> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "getTrendMessageList".
        val methodName = "getTrendMessageList"
        // Inline token and inline callback for ITResponse<GetTrendMessageListResponse>.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, object : TypeToken<ITResponse<GetTrendMessageListResponse>>() {}.type), object : MethodCallback<ITResponse<GetTrendMessageListResponse>> {
            // Failure becomes a returned ITResponse.
            override fun onError(e: Exception) {
                val errorResponse = ITResponse<GetTrendMessageListResponse>()
                // ITException code kept, otherwise -1.
                errorResponse.code = if (e is ITException) e.code else -1
                errorResponse.msg = e.message
                // Guarded resume.
                if (cont.isActive) {
                    cont.resumeWith(Result.success(errorResponse))
                }
            }

            // Passes the server reply through unchanged.
            override fun onSuccess(result: ITResponse<GetTrendMessageListResponse>) {
                // Guarded resume.
                if (cont.isActive) {
                    cont.resumeWith(Result.success(result))
                }
            }
        })
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun getUserRemark(request: GetUserRemarkRequest): ITResponse<GetUserRemarkResponse> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "getUserRemark".
        val methodName = "getUserRemark"
        // The inline token here differs from the named GetUserRemarkTypeToken used by the callback
        // form of the same call.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, object : TypeToken<ITResponse<GetUserRemarkResponse>>() {}.type), object : MethodCallback<ITResponse<GetUserRemarkResponse>> {
            // Failure becomes a returned ITResponse.
            override fun onError(e: Exception) {
                val errorResponse = ITResponse<GetUserRemarkResponse>()
                // ITException code kept, otherwise -1.
                errorResponse.code = if (e is ITException) e.code else -1
                errorResponse.msg = e.message
                // Guarded resume.
                if (cont.isActive) {
                    cont.resumeWith(Result.success(errorResponse))
                }
            }

            // Passes the server reply through unchanged.
            override fun onSuccess(result: ITResponse<GetUserRemarkResponse>) {
                // Guarded resume.
                if (cont.isActive) {
                    cont.resumeWith(Result.success(result))
                }
            }
        })
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun getVoiceCallPageInfo(request: VoiceCallPageInfoRequest): ITResponse<VoiceCallPageInfoResponse> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "getVoiceCallPageInfo".
        val methodName = "getVoiceCallPageInfo"
        // Inline token and inline callback for ITResponse<VoiceCallPageInfoResponse>.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, object : TypeToken<ITResponse<VoiceCallPageInfoResponse>>() {}.type), object : MethodCallback<ITResponse<VoiceCallPageInfoResponse>> {
            // Failure becomes a returned ITResponse.
            override fun onError(e: Exception) {
                val errorResponse = ITResponse<VoiceCallPageInfoResponse>()
                // ITException code kept, otherwise -1.
                errorResponse.code = if (e is ITException) e.code else -1
                errorResponse.msg = e.message
                // Guarded resume.
                if (cont.isActive) {
                    cont.resumeWith(Result.success(errorResponse))
                }
            }

            // Passes the server reply through unchanged.
            override fun onSuccess(result: ITResponse<VoiceCallPageInfoResponse>) {
                // Guarded resume.
                if (cont.isActive) {
                    cont.resumeWith(Result.success(result))
                }
            }
        })
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun gotoFunPlay(request: RequestClickedFunPlay): ITResponse<ResponseClickedFunPlay> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "gotoFunPlay".
        val methodName = "gotoFunPlay"
        // The callback form uses the named GotoFunPlayTypeToken, while this form builds
        // ITResponse<ResponseClickedFunPlay> inline.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, object : TypeToken<ITResponse<ResponseClickedFunPlay>>() {}.type), object : MethodCallback<ITResponse<ResponseClickedFunPlay>> {
            // Failure becomes a returned ITResponse.
            override fun onError(e: Exception) {
                val errorResponse = ITResponse<ResponseClickedFunPlay>()
                // ITException code kept, otherwise -1.
                errorResponse.code = if (e is ITException) e.code else -1
                errorResponse.msg = e.message
                // Guarded resume.
                if (cont.isActive) {
                    cont.resumeWith(Result.success(errorResponse))
                }
            }

            // Passes the server reply through unchanged.
            override fun onSuccess(result: ITResponse<ResponseClickedFunPlay>) {
                // Guarded resume.
                if (cont.isActive) {
                    cont.resumeWith(Result.success(result))
                }
            }
        })
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun groupAdminOperate(request: RequestGroupAdminOperate): ITResponse<ResponseGroupAdminOperate> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "groupAdminOperate".
        val methodName = "groupAdminOperate"
        // Inline token and inline callback for ITResponse<ResponseGroupAdminOperate>.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, object : TypeToken<ITResponse<ResponseGroupAdminOperate>>() {}.type), object : MethodCallback<ITResponse<ResponseGroupAdminOperate>> {
            // Failure becomes a returned ITResponse.
            override fun onError(e: Exception) {
                val errorResponse = ITResponse<ResponseGroupAdminOperate>()
                // ITException code kept, otherwise -1.
                errorResponse.code = if (e is ITException) e.code else -1
                errorResponse.msg = e.message
                // Guarded resume.
                if (cont.isActive) {
                    cont.resumeWith(Result.success(errorResponse))
                }
            }

            // Passes the server reply through unchanged.
            override fun onSuccess(result: ITResponse<ResponseGroupAdminOperate>) {
                // Guarded resume.
                if (cont.isActive) {
                    cont.resumeWith(Result.success(result))
                }
            }
        })
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun groupMemberOperate(request: RequestGroupMemberOperate): ITResponse<ResponseGroupMemberOperate> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "groupMemberOperate".
        val methodName = "groupMemberOperate"
        // Inline token and inline callback for ITResponse<ResponseGroupMemberOperate>.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, object : TypeToken<ITResponse<ResponseGroupMemberOperate>>() {}.type), object : MethodCallback<ITResponse<ResponseGroupMemberOperate>> {
            // Failure becomes a returned ITResponse.
            override fun onError(e: Exception) {
                val errorResponse = ITResponse<ResponseGroupMemberOperate>()
                // ITException code kept, otherwise -1.
                errorResponse.code = if (e is ITException) e.code else -1
                errorResponse.msg = e.message
                // Guarded resume.
                if (cont.isActive) {
                    cont.resumeWith(Result.success(errorResponse))
                }
            }

            // Passes the server reply through unchanged.
            override fun onSuccess(result: ITResponse<ResponseGroupMemberOperate>) {
                // Guarded resume.
                if (cont.isActive) {
                    cont.resumeWith(Result.success(result))
                }
            }
        })
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun groupMemberRenew(request: RequestGroupMemberRenew): ITResponse<ResponseGroupMemberRenew> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "groupMemberRenew".
        val methodName = "groupMemberRenew"
        // Inline token and inline callback for ITResponse<ResponseGroupMemberRenew>.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, object : TypeToken<ITResponse<ResponseGroupMemberRenew>>() {}.type), object : MethodCallback<ITResponse<ResponseGroupMemberRenew>> {
            // Failure becomes a returned ITResponse.
            override fun onError(e: Exception) {
                val errorResponse = ITResponse<ResponseGroupMemberRenew>()
                // ITException code kept, otherwise -1.
                errorResponse.code = if (e is ITException) e.code else -1
                errorResponse.msg = e.message
                // Guarded resume.
                if (cont.isActive) {
                    cont.resumeWith(Result.success(errorResponse))
                }
            }

            // Passes the server reply through unchanged.
            override fun onSuccess(result: ITResponse<ResponseGroupMemberRenew>) {
                // Guarded resume.
                if (cont.isActive) {
                    cont.resumeWith(Result.success(result))
                }
            }
        })
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun intimacyInfoChangeWithIMPage(request: RequestIntimacyInfoChangeWithIMPage): ITResponse<ResponseIntimacyInfoChangeWithIMPage> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "intimacyInfoChangeWithIMPage".
        val methodName = "intimacyInfoChangeWithIMPage"
        // Inline token and inline callback for ITResponse<ResponseIntimacyInfoChangeWithIMPage>.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, object : TypeToken<ITResponse<ResponseIntimacyInfoChangeWithIMPage>>() {}.type), object : MethodCallback<ITResponse<ResponseIntimacyInfoChangeWithIMPage>> {
            // Failure becomes a returned ITResponse.
            override fun onError(e: Exception) {
                val errorResponse = ITResponse<ResponseIntimacyInfoChangeWithIMPage>()
                // ITException code kept, otherwise -1.
                errorResponse.code = if (e is ITException) e.code else -1
                errorResponse.msg = e.message
                // Guarded resume.
                if (cont.isActive) {
                    cont.resumeWith(Result.success(errorResponse))
                }
            }

            // Passes the server reply through unchanged.
            override fun onSuccess(result: ITResponse<ResponseIntimacyInfoChangeWithIMPage>) {
                // Guarded resume.
                if (cont.isActive) {
                    cont.resumeWith(Result.success(result))
                }
            }
        })
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun intimacyInfoWithIMPage(request: RequestIntimacyInfoWithIMPage): ITResponse<ResponseIntimacyInfoWithIMPage> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "intimacyInfoWithIMPage"; this is the last call with an inline callback.
        val methodName = "intimacyInfoWithIMPage"
        // Inline token and inline callback for ITResponse<ResponseIntimacyInfoWithIMPage>.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, object : TypeToken<ITResponse<ResponseIntimacyInfoWithIMPage>>() {}.type), object : MethodCallback<ITResponse<ResponseIntimacyInfoWithIMPage>> {
            // Failure becomes a returned ITResponse.
            override fun onError(e: Exception) {
                val errorResponse = ITResponse<ResponseIntimacyInfoWithIMPage>()
                // ITException code kept, otherwise -1.
                errorResponse.code = if (e is ITException) e.code else -1
                errorResponse.msg = e.message
                // Guarded resume.
                if (cont.isActive) {
                    cont.resumeWith(Result.success(errorResponse))
                }
            }

            // Passes the server reply through unchanged.
            override fun onSuccess(result: ITResponse<ResponseIntimacyInfoWithIMPage>) {
                // Guarded resume.
                if (cont.isActive) {
                    cont.resumeWith(Result.success(result))
                }
            }
        })
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun leaveJudgeSeat(request: ReqeustRoundSingingLeaveJudgeSeat): ITResponse<ResponseRoundSingingLeaveJudgeSeat> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "leaveJudgeSeat". From here the calls go back to named callback classes,
        // whose error handling is defined outside this file.
        val methodName = "leaveJudgeSeat"
        // Inner token plus LeaveJudgeSeatCallback. This starts the group that runs through
        // operateCloseFriendRelation.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, LeaveJudgeSeatInnerTypeToken().type), LeaveJudgeSeatCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun likeTrend(request: LikeTrendRequest): ITResponse<LikeTrendResponse> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "likeTrend".
        val methodName = "likeTrend"
        // Inner token plus LikeTrendCallback.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, LikeTrendInnerTypeToken().type), LikeTrendCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun markMessageRead(request: MarkMessageReadRequest): ITResponse<MarkMessageReadResponse> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "markMessageRead".
        val methodName = "markMessageRead"
        // Inner token plus MarkMessageReadCallback.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, MarkMessageReadInnerTypeToken().type), MarkMessageReadCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun matchHeartBeatMatchAnchor(request: RequestMatchHeartBeatMatchAnchor): ITResponse<ResponseMatchHeartBeatMatchAnchor> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "matchHeartBeatMatchAnchor".
        val methodName = "matchHeartBeatMatchAnchor"
        // Inner token plus MatchHeartBeatMatchAnchorCallback.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, MatchHeartBeatMatchAnchorInnerTypeToken().type), MatchHeartBeatMatchAnchorCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun operateAiRolePlayOrder(request: RequestOperateAiRolePlayOrder): ITResponse<ResponseOperateAiRolePlayOrder> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "operateAiRolePlayOrder".
        val methodName = "operateAiRolePlayOrder"
        // Inner token plus OperateAiRolePlayOrderCallback.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, OperateAiRolePlayOrderInnerTypeToken().type), OperateAiRolePlayOrderCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun operateCPContestTeamUp(request: OperateCPContestTeamUpRequest): ITResponse<OperateCPContestTeamUpResponse> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "operateCPContestTeamUp".
        val methodName = "operateCPContestTeamUp"
        // Inner token plus OperateCPContestTeamUpCallback.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, OperateCPContestTeamUpInnerTypeToken().type), OperateCPContestTeamUpCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun operateCloseFriendRelation(request: RequestOperateCloseFriendRelation): ITResponse<ResponseOperateCloseFriendRelation> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "operateCloseFriendRelation".
        val methodName = "operateCloseFriendRelation"
        // Last call in the Inner token and XCallback group.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, OperateCloseFriendRelationInnerTypeToken().type), OperateCloseFriendRelationCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun operateHeartBeatMatchCard(request: RequestOperateHeartBeatMatchCard): ITResponse<ResponseOperateHeartBeatMatchCard> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "operateHeartBeatMatchCard".
        val methodName = "operateHeartBeatMatchCard"
        // From here through reportAudioPlaybackDuration, the type is built inline while a named
        // FutureCallback resumes the coroutine.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, object : TypeToken<ITResponse<ResponseOperateHeartBeatMatchCard>>() {}.type), OperateHeartBeatMatchCardFutureCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun operateMusicClubRole(request: RequestOperateMusicClubRole): ITResponse<ResponseOperateMusicClubRole> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "operateMusicClubRole".
        val methodName = "operateMusicClubRole"
        // Inline token plus OperateMusicClubRoleFutureCallback.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, object : TypeToken<ITResponse<ResponseOperateMusicClubRole>>() {}.type), OperateMusicClubRoleFutureCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun publishTrend(request: PublishTrendRequest): ITResponse<PublishTrendResponse> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "publishTrend".
        val methodName = "publishTrend"
        // Inline token plus PublishTrendFutureCallback.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, object : TypeToken<ITResponse<PublishTrendResponse>>() {}.type), PublishTrendFutureCallback(cont))
        // Cancelling after the publish request has been sent only calls Future.cancel; this code
        // does not withdraw anything already delivered.
        cont.invokeOnCancellation { future.cancel() }
    }

    /**
     * The quickrecovery suspend calls keep the lowercase "r" in the wire name, matching the
     * callback forms.
     */
    override suspend fun quickrecoveryDelete(request: RequestQuickrecoveryDelete): ITResponse<ResponseQuickrecoveryDelete> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // The method name matches the callback form character for character.
        val methodName = "quickrecoveryDelete"
        // Inline token plus QuickrecoveryDeleteFutureCallback.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, object : TypeToken<ITResponse<ResponseQuickrecoveryDelete>>() {}.type), QuickrecoveryDeleteFutureCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    /**
     * Wire name "quickrecoveryQuery".
     */
    override suspend fun quickrecoveryQuery(request: RequestQuickrecoveryQuery): ITResponse<ResponseQuickrecoveryQuery> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // The string here is the only thing that sets the remote name; the Kotlin identifier does
        // not reach the wire.
        val methodName = "quickrecoveryQuery"
        // Inline token plus QuickrecoveryQueryFutureCallback.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, object : TypeToken<ITResponse<ResponseQuickrecoveryQuery>>() {}.type), QuickrecoveryQueryFutureCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun quickrecoverySort(request: RequestQuickrecoverySort): ITResponse<ResponseQuickrecoverySort> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "quickrecoverySort".
        val methodName = "quickrecoverySort"
        // Inline token plus QuickrecoverySortFutureCallback.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, object : TypeToken<ITResponse<ResponseQuickrecoverySort>>() {}.type), QuickrecoverySortFutureCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun quickrecoveryUpdate(request: RequestQuickrecoveryUpdate): ITResponse<ResponseQuickrecoveryUpdate> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "quickrecoveryUpdate".
        val methodName = "quickrecoveryUpdate"
        // Inline token plus QuickrecoveryUpdateFutureCallback.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, object : TypeToken<ITResponse<ResponseQuickrecoveryUpdate>>() {}.type), QuickrecoveryUpdateFutureCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun reportAudioPlaybackDuration(request: RequestReportAudioPlaybackDuration): ITResponse<ResponseReportAudioPlaybackDuration> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "reportAudioPlaybackDuration".
        val methodName = "reportAudioPlaybackDuration"
        // Last call in the inline token and FutureCallback group.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, object : TypeToken<ITResponse<ResponseReportAudioPlaybackDuration>>() {}.type), ReportAudioPlaybackDurationFutureCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun reportLeaveStatus(request: RequestReportLeaveStatus): ITResponse<ResponseReportLeaveStatus> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "reportLeaveStatus".
        val methodName = "reportLeaveStatus"
        // From here through userChatBanStatus, the pairing is a Suspend token with a plain
        // XCallback class.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, ReportLeaveStatusSuspendTypeToken().type), ReportLeaveStatusCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun saveDeclaration(request: RequestSaveDeclaration): ITResponse<ResponseSaveDeclaration> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "saveDeclaration".
        val methodName = "saveDeclaration"
        // Suspend token plus SaveDeclarationCallback.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, SaveDeclarationSuspendTypeToken().type), SaveDeclarationCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun sendMsgEachOtherReport(request: RequestSendMsgEachOtherReport): ITResponse<ResponseSendMsgEachOtherReport> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "sendMsgEachOtherReport".
        val methodName = "sendMsgEachOtherReport"
        // Suspend token plus SendMsgEachOtherReportCallback.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, SendMsgEachOtherReportSuspendTypeToken().type), SendMsgEachOtherReportCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun sendPokeMsgEachOther(request: RequestSendPokeMsgEachOther): ITResponse<ResponseSendPokeMsgEachOther> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "sendPokeMsgEachOther".
        val methodName = "sendPokeMsgEachOther"
        // Suspend token plus SendPokeMsgEachOtherCallback.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, SendPokeMsgEachOtherSuspendTypeToken().type), SendPokeMsgEachOtherCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun sortCloseFriends(request: RequestSortCloseFriends): ITResponse<ResponseSortCloseFriends> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "sortCloseFriends".
        val methodName = "sortCloseFriends"
        // Suspend token plus SortCloseFriendsCallback.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, SortCloseFriendsSuspendTypeToken().type), SortCloseFriendsCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun squareVisit(request: SquareVisitRequest): ITResponse<SquareVisitResponse> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "squareVisit".
        val methodName = "squareVisit"
        // Suspend token plus SquareVisitCallback.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, SquareVisitSuspendTypeToken().type), SquareVisitCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun updateUserRemark(request: UpdateUserRemarkRequest): ITResponse<UpdateUserRemarkResponse> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "updateUserRemark".
        val methodName = "updateUserRemark"
        // Suspend token plus UpdateUserRemarkCallback.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, UpdateUserRemarkSuspendTypeToken().type), UpdateUserRemarkCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun userChatBanStatus(request: RequestUserChatBanStatus): ITResponse<ResponseUserChatBanStatus> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "userChatBanStatus".
        val methodName = "userChatBanStatus"
        // Last call in the Suspend token and XCallback group.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, UserChatBanStatusSuspendTypeToken().type), UserChatBanStatusCallback(cont))
        // Handler cancelling the Future.
        cont.invokeOnCancellation { future.cancel() }
    }

    override suspend fun wearElfSkin(request: RequestWearElfSkin): ITResponse<ResponseWearElfSkin> = suspendCancellableCoroutine { cont ->
        val args: MutableMap<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )
        // Method name "wearElfSkin", the last suspend form.
        val methodName = "wearElfSkin"
        // Builds ITResponse<ResponseWearElfSkin> inline, while the callback form uses the named
        // WearElfSkinTypeToken; WearElfSkinCallback(cont) resumes the coroutine.
        val future = enqueue(Requester("fm.lizhi.hy.social.protocol.service.SocialService/$methodName", args, object : TypeToken<ITResponse<ResponseWearElfSkin>>() {}.type), WearElfSkinCallback(cont))
        // Registered once per continuation. A cancelled coroutine cancels this call's Future,
        // even if cancellation came before this line.
        cont.invokeOnCancellation { future.cancel() }
    }

}
