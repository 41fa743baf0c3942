/*
 * Declares the client-side contract for a remote social service, in which each operation takes its
 * own typed request object and yields its own typed response wrapped in ITResponse. Every
 * operation is declared twice under one name. One form takes a MethodCallback that receives the
 * ITResponse and returns a Future; the other is a suspend function that returns the ITResponse
 * directly, so callers can use either callback style or coroutine style. The two forms differ only
 * by the extra callback parameter, which is what lets Kotlin tell the overloads apart. No member
 * has a body, and the interface declares no shared state or required call order.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback

/**
 * Because every member is abstract, an implementing class must supply both the callback form and
 * the suspend form of each operation. Adding an operation therefore means declaring both forms
 * together with their request and response types, or existing implementations stop compiling.
 */
interface SocialService {

    /**
     * In the callback form the typed result never comes back through the return value. The
     * callback's type argument, ITResponse<GetSquareTrendListResponse>, carries it, while the
     * method itself returns only a Future. The first group of operations declares all callback
     * forms together, and their suspend forms follow as a separate block after
     * getVoiceCallPageInfo.
     */
    fun getSquareTrendList(
            request: GetSquareTrendListRequest,
            callback: MethodCallback<ITResponse<GetSquareTrendListResponse>>
    ): Future

    fun getTopicList(
            request: GetTopicListRequest,
            callback: MethodCallback<ITResponse<GetTopicListResponse>>
    ): Future

    /**
     * Shares the Topic prefix with getTopicList but is bound to GetTopicTrendListRequest and
     * GetTopicTrendListResponse. The two requests are not interchangeable, because each signature
     * accepts only its own type.
     */
    fun getTopicTrendList(
            request: GetTopicTrendListRequest,
            callback: MethodCallback<ITResponse<GetTopicTrendListResponse>>
    ): Future

    /**
     * Follows the same Get…TrendList naming as the square and topic calls, but it has separate
     * request and response classes, so a change to one trend-list request type does not carry over
     * to the others.
     */
    fun getPersonTrendList(
            request: GetPersonTrendListRequest,
            callback: MethodCallback<ITResponse<GetPersonTrendListResponse>>
    ): Future

    fun likeTrend(
            request: LikeTrendRequest,
            callback: MethodCallback<ITResponse<LikeTrendResponse>>
    ): Future

    fun getTrendDetail(
            request: GetTrendDetailRequest,
            callback: MethodCallback<ITResponse<GetTrendDetailResponse>>
    ): Future

    /**
     * Pairs by name with getTrendMessageList below. Each has its own request and response types,
     * and nothing in these signatures links the count to the list or requires calling one before
     * the other.
     */
    fun getTrendMessageCount(
            request: GetTrendMessageCountRequest,
            callback: MethodCallback<ITResponse<GetTrendMessageCountResponse>>
    ): Future

    fun getTrendMessageList(
            request: GetTrendMessageListRequest,
            callback: MethodCallback<ITResponse<GetTrendMessageListResponse>>
    ): Future

    /**
     * Typed result arrives as ITResponse<MarkMessageReadResponse> in the callback; the declared
     * Future return says nothing about whether the mark succeeded.
     */
    fun markMessageRead(
            request: MarkMessageReadRequest,
            callback: MethodCallback<ITResponse<MarkMessageReadResponse>>
    ): Future

    /**
     * Forms a read/write pair with updateUserRemark, but the two use distinct request classes. A
     * value read here has to be copied into an UpdateUserRemarkRequest before it can be sent back.
     */
    fun getUserRemark(
            request: GetUserRemarkRequest,
            callback: MethodCallback<ITResponse<GetUserRemarkResponse>>
    ): Future

    fun updateUserRemark(
            request: UpdateUserRemarkRequest,
            callback: MethodCallback<ITResponse<UpdateUserRemarkResponse>>
    ): Future

    /**
     * Like every callback form here, it needs a non-optional MethodCallback argument, so even a
     * caller that ignores the outcome must pass one.
     */
    fun deleteTrend(
            request: DeleteTrendRequest,
            callback: MethodCallback<ITResponse<DeleteTrendResponse>>
    ): Future

    fun squareVisit(
            request: SquareVisitRequest,
            callback: MethodCallback<ITResponse<SquareVisitResponse>>
    ): Future

    fun publishTrend(
            request: PublishTrendRequest,
            callback: MethodCallback<ITResponse<PublishTrendResponse>>
    ): Future

    /**
     * The request type is VoiceCallPageInfoRequest, with no Get prefix, so its type names do not
     * mirror the method name. Look types up from the signature rather than deriving them from the
     * method.
     */
    fun getVoiceCallPageInfo(
            request: VoiceCallPageInfoRequest,
            callback: MethodCallback<ITResponse<VoiceCallPageInfoResponse>>
    ): Future

    /**
     * Suspend counterpart of the callback form declared earlier. It can only be called from a
     * coroutine or another suspend function, and a one-argument call resolves here because the
     * other overload also requires a callback.
     */
    suspend fun getSquareTrendList(
            request: GetSquareTrendListRequest
    ): ITResponse<GetSquareTrendListResponse>

    suspend fun getTopicList(
            request: GetTopicListRequest
    ): ITResponse<GetTopicListResponse>

    suspend fun getTopicTrendList(
            request: GetTopicTrendListRequest
    ): ITResponse<GetTopicTrendListResponse>

    suspend fun getPersonTrendList(
          request: GetPersonTrendListRequest
    ): ITResponse<GetPersonTrendListResponse>

    /**
     * Returns the same ITResponse<LikeTrendResponse> that the callback form delivers to its
     * MethodCallback, so code can switch between the two styles without changing how it reads the
     * result.
     */
    suspend fun likeTrend(
            request: LikeTrendRequest
    ): ITResponse<LikeTrendResponse>

    suspend fun getTrendDetail(
            request: GetTrendDetailRequest
    ): ITResponse<GetTrendDetailResponse>

    suspend fun getTrendMessageCount(
            request: GetTrendMessageCountRequest
    ): ITResponse<GetTrendMessageCountResponse>

    suspend fun getTrendMessageList(
            request: GetTrendMessageListRequest
    ): ITResponse<GetTrendMessageListResponse>

    suspend fun markMessageRead(
            request: MarkMessageReadRequest
    ): ITResponse<MarkMessageReadResponse>

    suspend fun getUserRemark(
            request: GetUserRemarkRequest
    ): ITResponse<GetUserRemarkResponse>

    suspend fun updateUserRemark(
            request: UpdateUserRemarkRequest
    ): ITResponse<UpdateUserRemarkResponse>

    suspend fun deleteTrend(
            request: DeleteTrendRequest
    ): ITResponse<DeleteTrendResponse>

    suspend fun squareVisit(
            request: SquareVisitRequest
    ): ITResponse<SquareVisitResponse>

    suspend fun publishTrend(
            request: PublishTrendRequest
    ): ITResponse<PublishTrendResponse>

    /**
     * Last member of the separate suspend block. Operations declared after it place each suspend
     * form directly below its callback form instead.
     */
    suspend fun getVoiceCallPageInfo(
            request: VoiceCallPageInfoRequest
    ): ITResponse<VoiceCallPageInfoResponse>

    /**
     * From here on, most request and response types put Request or Response at the front of the
     * name rather than the end. There are exceptions, such as OperateCPContestTeamUpRequest, so
     * take each type name from its own signature.
     */
    fun reportLeaveStatus(
        request: RequestReportLeaveStatus,
        callback: MethodCallback<ITResponse<ResponseReportLeaveStatus>>
    ): Future

    /**
     * Called from a coroutine, this returns ITResponse<ResponseReportLeaveStatus> even though the
     * operation only reports something. Callers still receive a typed response object.
     */
    suspend fun reportLeaveStatus(
        request: RequestReportLeaveStatus
    ): ITResponse<ResponseReportLeaveStatus>

    fun agentList(
        request: RequestAgentList,
        callback: MethodCallback<ITResponse<ResponseAgentList>>
    ): Future

    suspend fun agentList(
        request: RequestAgentList
    ): ITResponse<ResponseAgentList>

    /**
     * quickrecoverySort, quickrecoveryDelete, quickrecoveryQuery and quickrecoveryUpdate are
     * spread through the interface rather than grouped. Each has its own Request and Response
     * pair, and the interface imposes no order among them.
     */
    fun quickrecoverySort(
        request: RequestQuickrecoverySort,
        callback: MethodCallback<ITResponse<ResponseQuickrecoverySort>>
    ): Future

    suspend fun quickrecoverySort(
        request: RequestQuickrecoverySort
    ): ITResponse<ResponseQuickrecoverySort>

    /**
     * groupMemberOperate, groupAdminOperate and groupMemberRenew are separate operations with
     * separate request types. A member-level change and an admin-level change cannot share one
     * request object.
     */
    fun groupMemberOperate(
        request: RequestGroupMemberOperate,
        callback: MethodCallback<ITResponse<ResponseGroupMemberOperate>>
    ): Future

    suspend fun groupMemberOperate(
        request: RequestGroupMemberOperate
    ): ITResponse<ResponseGroupMemberOperate>

    /**
     * One of several group reads declared apart from one another: getGroupBizInfo,
     * getGroupMembers, getGroupBaseInfo and getGroupMemberIdentity. Each returns its own response
     * type, so their results are not interchangeable.
     */
    fun getGroupBizInfo(
        request: RequestGetGroupBizInfo,
        callback: MethodCallback<ITResponse<ResponseGetGroupBizInfo>>
    ): Future

    suspend fun getGroupBizInfo(
        request: RequestGetGroupBizInfo
    ): ITResponse<ResponseGetGroupBizInfo>

    fun groupAdminOperate(
        request: RequestGroupAdminOperate,
        callback: MethodCallback<ITResponse<ResponseGroupAdminOperate>>
    ): Future

    suspend fun groupAdminOperate(
        request: RequestGroupAdminOperate
    ): ITResponse<ResponseGroupAdminOperate>

    fun quickrecoveryDelete(
        request: RequestQuickrecoveryDelete,
        callback: MethodCallback<ITResponse<ResponseQuickrecoveryDelete>>
    ): Future

    suspend fun quickrecoveryDelete(
        request: RequestQuickrecoveryDelete
    ): ITResponse<ResponseQuickrecoveryDelete>

    /**
     * closeFriendInfoWithUserInfoPage and closeFriendInfoPage, declared further down, take
     * different request classes and return different response classes, even though their names
     * differ only by the WithUserInfoPage suffix.
     */
    fun closeFriendInfoWithUserInfoPage(
        request: RequestCloseFriendInfoWithUserInfoPage,
        callback: MethodCallback<ITResponse<ResponseCloseFriendInfoWithUserInfoPage>>
    ): Future

    suspend fun closeFriendInfoWithUserInfoPage(
        request: RequestCloseFriendInfoWithUserInfoPage
    ): ITResponse<ResponseCloseFriendInfoWithUserInfoPage>

    /**
     * Nothing in these signatures ties this check to sortCloseFriends. Any order in which the
     * check must precede the sort is not enforced by this interface.
     */
    fun closeFriendSortPermissionCheck(
        request: RequestCloseFriendSortPermissionCheck,
        callback: MethodCallback<ITResponse<ResponseCloseFriendSortPermissionCheck>>
    ): Future

    suspend fun closeFriendSortPermissionCheck(
        request: RequestCloseFriendSortPermissionCheck
    ): ITResponse<ResponseCloseFriendSortPermissionCheck>

    fun groupMemberRenew(
        request: RequestGroupMemberRenew,
        callback: MethodCallback<ITResponse<ResponseGroupMemberRenew>>
    ): Future

    suspend fun groupMemberRenew(
        request: RequestGroupMemberRenew
    ): ITResponse<ResponseGroupMemberRenew>

    /**
     * The method name starts with get, but its types are RequestMusicClubTrendList and
     * ResponseMusicClubTrendList without Get. This operation also differs from the earlier
     * trend-list calls, which use the suffix naming.
     */
    fun getMusicClubTrendList(
        request: RequestMusicClubTrendList,
        callback: MethodCallback<ITResponse<ResponseMusicClubTrendList>>
    ): Future

    suspend fun getMusicClubTrendList(
        request: RequestMusicClubTrendList
    ): ITResponse<ResponseMusicClubTrendList>

    fun saveDeclaration(
        request: RequestSaveDeclaration,
        callback: MethodCallback<ITResponse<ResponseSaveDeclaration>>
    ): Future

    suspend fun saveDeclaration(
        request: RequestSaveDeclaration
    ): ITResponse<ResponseSaveDeclaration>

    /**
     * agreeRelationInvite and operateCloseFriendRelation are independent operations here. Each has
     * its own request type, and the interface does not declare any link or required order between
     * accepting an invite and operating on a relation.
     */
    fun agreeRelationInvite(
        request: RequestAgreeRelationInvite,
        callback: MethodCallback<ITResponse<ResponseAgreeRelationInvite>>
    ): Future

    suspend fun agreeRelationInvite(
        request: RequestAgreeRelationInvite
    ): ITResponse<ResponseAgreeRelationInvite>

    fun operateCloseFriendRelation(
        request: RequestOperateCloseFriendRelation,
        callback: MethodCallback<ITResponse<ResponseOperateCloseFriendRelation>>
    ): Future

    suspend fun operateCloseFriendRelation(
        request: RequestOperateCloseFriendRelation
    ): ITResponse<ResponseOperateCloseFriendRelation>

    /**
     * getHeartBeatMatchAnchorList, matchHeartBeatMatchAnchor and operateHeartBeatMatchCard form a
     * related family by name, but they are declared separately and each has its own request and
     * response pair.
     */
    fun getHeartBeatMatchAnchorList(
        request: RequestGetHeartBeatMatchAnchorList,
        callback: MethodCallback<ITResponse<ResponseGetHeartBeatMatchAnchorList>>
    ): Future

    suspend fun getHeartBeatMatchAnchorList(
        request: RequestGetHeartBeatMatchAnchorList
    ): ITResponse<ResponseGetHeartBeatMatchAnchorList>

    fun matchHeartBeatMatchAnchor(
        request: RequestMatchHeartBeatMatchAnchor,
        callback: MethodCallback<ITResponse<ResponseMatchHeartBeatMatchAnchor>>
    ): Future

    suspend fun matchHeartBeatMatchAnchor(
        request: RequestMatchHeartBeatMatchAnchor
    ): ITResponse<ResponseMatchHeartBeatMatchAnchor>

    fun userChatBanStatus(
        request: RequestUserChatBanStatus,
        callback: MethodCallback<ITResponse<ResponseUserChatBanStatus>>
    ): Future

    suspend fun userChatBanStatus(
        request: RequestUserChatBanStatus
    ): ITResponse<ResponseUserChatBanStatus>

    fun quickrecoveryQuery(
        request: RequestQuickrecoveryQuery,
        callback: MethodCallback<ITResponse<ResponseQuickrecoveryQuery>>
    ): Future

    suspend fun quickrecoveryQuery(
        request: RequestQuickrecoveryQuery
    ): ITResponse<ResponseQuickrecoveryQuery>

    fun operateHeartBeatMatchCard(
        request: RequestOperateHeartBeatMatchCard,
        callback: MethodCallback<ITResponse<ResponseOperateHeartBeatMatchCard>>
    ): Future

    suspend fun operateHeartBeatMatchCard(
        request: RequestOperateHeartBeatMatchCard
    ): ITResponse<ResponseOperateHeartBeatMatchCard>

    fun quickrecoveryUpdate(
        request: RequestQuickrecoveryUpdate,
        callback: MethodCallback<ITResponse<ResponseQuickrecoveryUpdate>>
    ): Future

    suspend fun quickrecoveryUpdate(
        request: RequestQuickrecoveryUpdate
    ): ITResponse<ResponseQuickrecoveryUpdate>

    /**
     * The AiRolePlay operations are spread through the interface: getAiRolePlayOrder,
     * getAiRolePlaySettleInfo, operateAiRolePlayOrder, getAiRolePlayValue and
     * createAiRolePlayOrder. No call order between creating, reading and operating on an order is
     * expressed in these signatures.
     */
    fun getAiRolePlayOrder(
        request: RequestGetAiRolePlayOrder,
        callback: MethodCallback<ITResponse<ResponseGetAiRolePlayOrder>>
    ): Future

    suspend fun getAiRolePlayOrder(
        request: RequestGetAiRolePlayOrder
    ): ITResponse<ResponseGetAiRolePlayOrder>

    fun getGroupMembers(
        request: RequestGetGroupMembers,
        callback: MethodCallback<ITResponse<ResponseGetGroupMembers>>
    ): Future

    suspend fun getGroupMembers(
        request: RequestGetGroupMembers
    ): ITResponse<ResponseGetGroupMembers>

    fun getAgentInfo(
        request: RequestGetAgentInfo,
        callback: MethodCallback<ITResponse<ResponseGetAgentInfo>>
    ): Future

    suspend fun getAgentInfo(
        request: RequestGetAgentInfo
    ): ITResponse<ResponseGetAgentInfo>

    /**
     * intimacyInfoWithIMPage and intimacyInfoChangeWithIMPage use distinct request and response
     * classes. Code that handles one response type cannot receive the other.
     */
    fun intimacyInfoWithIMPage(
        request: RequestIntimacyInfoWithIMPage,
        callback: MethodCallback<ITResponse<ResponseIntimacyInfoWithIMPage>>
    ): Future

    suspend fun intimacyInfoWithIMPage(
        request: RequestIntimacyInfoWithIMPage
    ): ITResponse<ResponseIntimacyInfoWithIMPage>

    fun operateMusicClubRole(
        request: RequestOperateMusicClubRole,
        callback: MethodCallback<ITResponse<ResponseOperateMusicClubRole>>
    ): Future

    suspend fun operateMusicClubRole(
        request: RequestOperateMusicClubRole
    ): ITResponse<ResponseOperateMusicClubRole>

    fun getAiRolePlaySettleInfo(
        request: RequestGetAiRolePlaySettleInfo,
        callback: MethodCallback<ITResponse<ResponseGetAiRolePlaySettleInfo>>
    ): Future

    suspend fun getAiRolePlaySettleInfo(
        request: RequestGetAiRolePlaySettleInfo
    ): ITResponse<ResponseGetAiRolePlaySettleInfo>

    fun getBottomTabLabel(
        request: RequestGetBottomTabLabel,
        callback: MethodCallback<ITResponse<ResponseGetBottomTabLabel>>
    ): Future

    suspend fun getBottomTabLabel(
        request: RequestGetBottomTabLabel
    ): ITResponse<ResponseGetBottomTabLabel>

    fun reportAudioPlaybackDuration(
        request: RequestReportAudioPlaybackDuration,
        callback: MethodCallback<ITResponse<ResponseReportAudioPlaybackDuration>>
    ): Future

    suspend fun reportAudioPlaybackDuration(
        request: RequestReportAudioPlaybackDuration
    ): ITResponse<ResponseReportAudioPlaybackDuration>

    /**
     * Separate from closeFriendSortPermissionCheck. A caller that wants both must issue two calls,
     * each with its own request object and its own callback or coroutine.
     */
    fun sortCloseFriends(
        request: RequestSortCloseFriends,
        callback: MethodCallback<ITResponse<ResponseSortCloseFriends>>
    ): Future

    suspend fun sortCloseFriends(
        request: RequestSortCloseFriends
    ): ITResponse<ResponseSortCloseFriends>

    /**
     * The types for this call are named ReqeustFetchFunPlayConfigList and
     * ResponseFetchFunPlayConfigList, using Fetch where the method uses get. Search by those exact
     * names rather than by the method name.
     */
    fun getFunPlayConfigList(
        request: ReqeustFetchFunPlayConfigList,
        callback: MethodCallback<ITResponse<ResponseFetchFunPlayConfigList>>
    ): Future

    suspend fun getFunPlayConfigList(
        request: ReqeustFetchFunPlayConfigList
    ): ITResponse<ResponseFetchFunPlayConfigList>

    fun getRelationStatus(
        request: RequestGetRelationStatus,
        callback: MethodCallback<ITResponse<ResponseGetRelationStatus>>
    ): Future

    suspend fun getRelationStatus(
        request: RequestGetRelationStatus
    ): ITResponse<ResponseGetRelationStatus>

    /**
     * First of the Elf operations, which are scattered through the rest of the interface. Each Elf
     * call, except getElfQuote, takes its own RequestGetElf or RequestXxxElf type.
     */
    fun getElfListInfo(
        request: RequestGetElfListInfo,
        callback: MethodCallback<ITResponse<ResponseGetElfListInfo>>
    ): Future

    suspend fun getElfListInfo(
        request: RequestGetElfListInfo
    ): ITResponse<ResponseGetElfListInfo>

    fun operateAiRolePlayOrder(
        request: RequestOperateAiRolePlayOrder,
        callback: MethodCallback<ITResponse<ResponseOperateAiRolePlayOrder>>
    ): Future

    suspend fun operateAiRolePlayOrder(
        request: RequestOperateAiRolePlayOrder
    ): ITResponse<ResponseOperateAiRolePlayOrder>

    /**
     * The method is gotoFunPlay, but its types are RequestClickedFunPlay and
     * ResponseClickedFunPlay. The method name and the type names do not share a stem.
     */
    fun gotoFunPlay(
        request: RequestClickedFunPlay,
        callback: MethodCallback<ITResponse<ResponseClickedFunPlay>>
    ): Future

    suspend fun gotoFunPlay(
        request: RequestClickedFunPlay
    ): ITResponse<ResponseClickedFunPlay>

    /**
     * Typed with ReqeustFetchRoundSingingPKConfigInfo and ResponseFetchRoundSingingPKConfigInfo,
     * the same Fetch-style type naming used for getFunPlayConfigList.
     */
    fun getRoundSingingPKConfigInfo(
        request: ReqeustFetchRoundSingingPKConfigInfo,
        callback: MethodCallback<ITResponse<ResponseFetchRoundSingingPKConfigInfo>>
    ): Future

    suspend fun getRoundSingingPKConfigInfo(
        request: ReqeustFetchRoundSingingPKConfigInfo
    ): ITResponse<ResponseFetchRoundSingingPKConfigInfo>

    fun getAiRolePlayValue(
        request: RequestGetAiRolePlayValue,
        callback: MethodCallback<ITResponse<ResponseGetAiRolePlayValue>>
    ): Future

    suspend fun getAiRolePlayValue(
        request: RequestGetAiRolePlayValue
    ): ITResponse<ResponseGetAiRolePlayValue>

    /**
     * sendMsgEachOtherReport and sendPokeMsgEachOther, declared below, are unrelated at the type
     * level. Each carries its own request and response class.
     */
    fun sendMsgEachOtherReport(
        request: RequestSendMsgEachOtherReport,
        callback: MethodCallback<ITResponse<ResponseSendMsgEachOtherReport>>
    ): Future

    suspend fun sendMsgEachOtherReport(
        request: RequestSendMsgEachOtherReport
    ): ITResponse<ResponseSendMsgEachOtherReport>

    fun getGroupBaseInfo(
        request: RequestGetGroupBaseInfo,
        callback: MethodCallback<ITResponse<ResponseGetGroupBaseInfo>>
    ): Future

    suspend fun getGroupBaseInfo(
        request: RequestGetGroupBaseInfo
    ): ITResponse<ResponseGetGroupBaseInfo>

    fun sendPokeMsgEachOther(
        request: RequestSendPokeMsgEachOther,
        callback: MethodCallback<ITResponse<ResponseSendPokeMsgEachOther>>
    ): Future

    suspend fun sendPokeMsgEachOther(
        request: RequestSendPokeMsgEachOther
    ): ITResponse<ResponseSendPokeMsgEachOther>

    fun closeFriendFollowerList(
        request: RequestCloseFriendFollowerList,
        callback: MethodCallback<ITResponse<ResponseCloseFriendFollowerList>>
    ): Future

    suspend fun closeFriendFollowerList(
        request: RequestCloseFriendFollowerList
    ): ITResponse<ResponseCloseFriendFollowerList>

    fun createAiRolePlayOrder(
        request: RequestCreateAiRolePlayOrder,
        callback: MethodCallback<ITResponse<ResponseCreateAiRolePlayOrder>>
    ): Future

    suspend fun createAiRolePlayOrder(
        request: RequestCreateAiRolePlayOrder
    ): ITResponse<ResponseCreateAiRolePlayOrder>

    /**
     * Uses suffix naming, OperateCPContestTeamUpRequest and OperateCPContestTeamUpResponse, unlike
     * the prefix naming of most operations around it.
     */
    fun operateCPContestTeamUp(
        request: OperateCPContestTeamUpRequest,
        callback: MethodCallback<ITResponse<OperateCPContestTeamUpResponse>>
    ): Future

    suspend fun operateCPContestTeamUp(
        request: OperateCPContestTeamUpRequest
    ): ITResponse<OperateCPContestTeamUpResponse>

    /**
     * Only operation without a request object. The callback is the sole parameter here, and the
     * suspend form below takes no arguments at all, so a call with no arguments selects the
     * suspend form.
     */
    fun getElfQuote(
        callback: MethodCallback<ITResponse<ResponseGetElfQuote>>
    ): Future

    suspend fun getElfQuote(
    ): ITResponse<ResponseGetElfQuote>

    /**
     * The method name leaves out RoundSinging, but both types carry it
     * (ReqeustRoundSingingLeaveJudgeSeat and ResponseRoundSingingLeaveJudgeSeat), and the request
     * uses the same prefix spelling as the other round-singing config request.
     */
    fun leaveJudgeSeat(
        request: ReqeustRoundSingingLeaveJudgeSeat,
        callback: MethodCallback<ITResponse<ResponseRoundSingingLeaveJudgeSeat>>
    ): Future

    suspend fun leaveJudgeSeat(
        request: ReqeustRoundSingingLeaveJudgeSeat
    ): ITResponse<ResponseRoundSingingLeaveJudgeSeat>

    fun intimacyInfoChangeWithIMPage(
        request: RequestIntimacyInfoChangeWithIMPage,
        callback: MethodCallback<ITResponse<ResponseIntimacyInfoChangeWithIMPage>>
    ): Future

    suspend fun intimacyInfoChangeWithIMPage(
        request: RequestIntimacyInfoChangeWithIMPage
    ): ITResponse<ResponseIntimacyInfoChangeWithIMPage>

    /**
     * The method says get, while the types say Fetch: RequestFetchDolphinConfig and
     * ResponseFetchDolphinConfig. Use the signature to find them.
     */
    fun getDolphinConfig(
        request: RequestFetchDolphinConfig,
        callback: MethodCallback<ITResponse<ResponseFetchDolphinConfig>>
    ): Future

    suspend fun getDolphinConfig(
        request: RequestFetchDolphinConfig
    ): ITResponse<ResponseFetchDolphinConfig>

    fun getGroupMemberIdentity(
        request: RequestGetGroupMemberIdentity,
        callback: MethodCallback<ITResponse<ResponseGetGroupMemberIdentity>>
    ): Future

    suspend fun getGroupMemberIdentity(
        request: RequestGetGroupMemberIdentity
    ): ITResponse<ResponseGetGroupMemberIdentity>

    fun closeFriendInfoPage(
        request: RequestCloseFriendInfoPage,
        callback: MethodCallback<ITResponse<ResponseCloseFriendInfoPage>>
    ): Future

    suspend fun closeFriendInfoPage(
        request: RequestCloseFriendInfoPage
    ): ITResponse<ResponseCloseFriendInfoPage>

    /**
     * editGroupInfo writes group data, while getGroupBaseInfo and getGroupBizInfo read it through
     * different response types. The interface does not say which read reflects an edit.
     */
    fun editGroupInfo(
        request: RequestEditGroupInfo,
        callback: MethodCallback<ITResponse<ResponseEditGroupInfo>>
    ): Future

    suspend fun editGroupInfo(
        request: RequestEditGroupInfo
    ): ITResponse<ResponseEditGroupInfo>

    fun getElfSkillnfo(
        request: RequestGetElfSkillnfo,
        callback: MethodCallback<ITResponse<ResponseGetElfSkillnfo>>
    ): Future

    suspend fun getElfSkillnfo(
        request: RequestGetElfSkillnfo
    ): ITResponse<ResponseGetElfSkillnfo>

    fun getElfCrownInfo(
        request: RequestGetElfCrownInfo,
        callback: MethodCallback<ITResponse<ResponseGetElfCrownInfo>>
    ): Future

    suspend fun getElfCrownInfo(
        request: RequestGetElfCrownInfo
    ): ITResponse<ResponseGetElfCrownInfo>

    /**
     * getElfSkinInfo and wearElfSkin use separate request types. The interface does not require a
     * skin-info read before wearing, so any such order is up to the caller.
     */
    fun getElfSkinInfo(
        request: RequestGetElfSkinInfo,
        callback: MethodCallback<ITResponse<ResponseGetElfSkinInfo>>
    ): Future

    suspend fun getElfSkinInfo(
        request: RequestGetElfSkinInfo
    ): ITResponse<ResponseGetElfSkinInfo>

    fun wearElfSkin(
        request: RequestWearElfSkin,
        callback: MethodCallback<ITResponse<ResponseWearElfSkin>>
    ): Future

    suspend fun wearElfSkin(
        request: RequestWearElfSkin
    ): ITResponse<ResponseWearElfSkin>

    fun getElfTaskList(
        request: RequestGetElfTaskList,
        callback: MethodCallback<ITResponse<ResponseGetElfTaskList>>
    ): Future

    suspend fun getElfTaskList(
        request: RequestGetElfTaskList
    ): ITResponse<ResponseGetElfTaskList>

    /**
     * editElfName is the last operation, and its suspend form below closes the interface. A new
     * operation added after it should follow the same pattern of a callback form followed directly
     * by its suspend form.
     */
    fun editElfName(
        request: RequestEditElfName,
        callback: MethodCallback<ITResponse<ResponseEditElfName>>
    ): Future

    suspend fun editElfName(
        request: RequestEditElfName
    ): ITResponse<ResponseEditElfName>
}
