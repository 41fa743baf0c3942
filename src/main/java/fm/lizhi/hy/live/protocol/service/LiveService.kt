/*
 * Declares the calls a client can make to the live service; each takes one request struct and
 * yields an ITResponse wrapping the matching response struct. LiveServiceClient implements every
 * member: it turns a call into a Requester addressed by a literal route string and hands it to
 * ITClient.enqueue. The callback forms return the Future from enqueue, which the caller can
 * cancel. The suspend forms wait for the reply inside a coroutine and tie cancellation to that
 * coroutine. The route string in the client, not the Kotlin method name below, decides which
 * remote method a call reaches.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback

/**
 * Each live operation comes in two forms: a callback form returning a Future, and a suspend form
 * returning the response. Add or change both together. fenvaNiaOperate and submitDrawingToAudit have
 * only the callback form, the one their caller uses.
 */
interface LiveService {
    /**
     * Callback forms deliver the outcome through callback, as onSuccess with the server's
     * ITResponse or onError with the exception, and return the Future that ITClient.enqueue
     * produced for this one call.
     */
    fun blindDateHeartChoice(request: RequestBlindDateHeartChoice, callback: MethodCallback<ITResponse<ResponseBlindDateHeartChoice>>): Future
    fun blindDateOperate(request: RequestBlindDateOperate, callback: MethodCallback<ITResponse<ResponseBlindDateOperate>>): Future
    /**
     * The method keeps the spelling Relase, while its request and response types, and the route
     * LiveServiceClient sends, use Release. Renaming the method needs matching edits to both
     * overrides in the client, but the route string does not change with it.
     */
    fun blindDateRelaseHeartChoice(request: RequestBlindDateReleaseHeartChoice, callback: MethodCallback<ITResponse<ResponseBlindDateReleaseHeartChoice>>): Future
    fun cardMatchOperate(request: RequestCardMatchOperate, callback: MethodCallback<ITResponse<ResponseCardMatchOperate>>): Future
    fun checkSeatUserVerify(request: RequestCheckSeatUserVerify, callback: MethodCallback<ITResponse<ResponseCheckSeatUserVerify>>): Future
    fun cpChatCardInfo(request: RequestCpChatCardInfo, callback: MethodCallback<ITResponse<ResponseCpChatCardInfo>>): Future
    fun cpChatCardOperate(request: RequestCpChatCardOperate, callback: MethodCallback<ITResponse<ResponseCpChatCardOperate>>): Future
    fun editAdminRecommendAuth(request: RequestEditAdminRecommendAuth, callback: MethodCallback<ITResponse<ResponseEditAdminRecommendAuth>>): Future
    fun editSuperPermission(request: RequestEditSuperPermission, callback: MethodCallback<ITResponse<ResponseEditSuperPermission>>): Future
    /**
     * With only the callback form, a coroutine caller has to bridge this call itself and keep the
     * returned Future if it wants to cancel.
     */
    fun fenvaNiaOperate(request: RequestFenvaNiaOperate, callback: MethodCallback<ITResponse<ResponseFenvaNiaOperate>>): Future
    fun getActivitySceneInfo(request: RequestGetActivitySceneInfo, callback: MethodCallback<ITResponse<ResponseGetActivitySceneInfo>>): Future
    fun getAnonymousData(request: RequestGetAnonymousData, callback: MethodCallback<ITResponse<ResponseGetAnonymousData>>): Future
    fun getBlindDateHeart(request: RequestGetBlindDateHeart, callback: MethodCallback<ITResponse<ResponseGetBlindDateHeart>>): Future
    fun getDoingsFloatInfo(request: RequestGetDoingsFloatInfo, callback: MethodCallback<ITResponse<ResponseGetDoingsFloatInfo>>): Future
    /**
     * getFenvaNiaConfig, getFenvaNiaList and getFenvaNiaSkinInfo all have suspend forms below,
     * unlike fenvaNiaOperate, so coroutine code can await these three but not that one.
     */
    fun getFenvaNiaConfig(request: RequestGetFenvaNiaConfig, callback: MethodCallback<ITResponse<ResponseGetFenvaNiaConfig>>): Future
    fun getFenvaNiaList(request: RequestGetFenvaNiaList, callback: MethodCallback<ITResponse<ResponseGetFenvaNiaList>>): Future
    fun getFenvaNiaSkinInfo(request: RequestGetFenvaNiaSkinInfo, callback: MethodCallback<ITResponse<ResponseGetFenvaNiaSkinInfo>>): Future
    /**
     * The request and response types here are named without Get, unlike the method name and most
     * of its neighbours.
     */
    fun getGroupEmotionInfo(request: RequestGroupEmotionInfo, callback: MethodCallback<ITResponse<ResponseGroupEmotionInfo>>): Future
    fun getHomeCardList(request: RequestGetHomeCardList, callback: MethodCallback<ITResponse<ResponseGetHomeCardList>>): Future
    fun getHomeQuickEnterRoomInfo(request: RequestGetHomeQuickEnterRoomInfo, callback: MethodCallback<ITResponse<ResponseGetHomeQuickEnterRoomInfo>>): Future
    fun getHomeTabList(request: RequestGetHomeTabList, callback: MethodCallback<ITResponse<ResponseGetHomeTabList>>): Future
    fun getHotRankInfo(request: RequestGetHotRankInfo, callback: MethodCallback<ITResponse<ResponseGetHotRankInfo>>): Future
    fun getLiveCountDownInfo(request: RequestGetLiveCountDownInfo, callback: MethodCallback<ITResponse<ResponseGetLiveCountDownInfo>>): Future
    fun getLivePkTime(request: RequestGetLivePkTime, callback: MethodCallback<ITResponse<ResponseGetLivePkTime>>): Future
    fun getLuckyBagAudience(request: RequestGetLuckyBagAudience, callback: MethodCallback<ITResponse<ResponseGetLuckyBagAudience>>): Future
    fun getLuckyBagTaskInfo(request: RequestGetLuckyBagTaskInfo, callback: MethodCallback<ITResponse<ResponseGetLuckyBagTaskInfo>>): Future
    fun getMallEntranceConfig(request: RequestGetMallEntranceConfig, callback: MethodCallback<ITResponse<ResponseGetMallEntranceConfig>>): Future
    /**
     * The method has a get prefix that its request and response types lack, the same naming
     * pattern as getGroupEmotionInfo.
     */
    fun getMusicPersonalDecorate(request: RequestMusicPersonalDecorate, callback: MethodCallback<ITResponse<ResponseMusicPersonalDecorate>>): Future
    fun getMusicianSongMenu(request: RequestGetMusicianSongMenu, callback: MethodCallback<ITResponse<ResponseGetMusicianSongMenu>>): Future
    fun getPkFamilyRoom(request: RequestGetPkFamilyRoom, callback: MethodCallback<ITResponse<ResponseGetPkFamilyRoom>>): Future
    /**
     * The request type is spelled RequstGetQuickEmotionList, as declared, and both forms of this
     * call use that same type.
     */
    fun getQuickEmotionList(request: RequstGetQuickEmotionList, callback: MethodCallback<ITResponse<ResponseGetQuickEmotionList>>): Future
    fun getRealTimeLyricData(request: RequestGetRealTimeLyricData, callback: MethodCallback<ITResponse<ResponseGetRealTimeLyricData>>): Future
    /**
     * Takes no request at all; the client sends this call with an empty parameter map, so there is
     * no request field to fill.
     */
    fun getSealToken(callback: MethodCallback<ITResponse<ResponseGetSealToken>>): Future
    fun getSingRoomPolling(request: RequestGetSingRoomPolling, callback: MethodCallback<ITResponse<ResponseGetSingRoomPolling>>): Future
    fun getTurntableTypeList(request: RequestGetTurntableTypeList, callback: MethodCallback<ITResponse<ResponseGetTurntableTypeList>>): Future
    fun getUserLiveStatus(request: RequestGetUserLiveStatus, callback: MethodCallback<ITResponse<ResponseGetUserLiveStatus>>): Future
    fun getUserSongMenu(request: RequestGetUserSongMenu, callback: MethodCallback<ITResponse<ResponseGetUserSongMenu>>): Future
    /**
     * The lowercase b in getbulletScreen also appears in the request type, the response type and
     * the client's route, so all four must change together. It sits after getUserSongMenu because
     * the list is in case-sensitive order, where lowercase letters sort after capitals.
     */
    fun getbulletScreen(request: RequestGetbulletScreen, callback: MethodCallback<ITResponse<ResponseGetbulletScreen>>): Future
    fun grayConfig(request: RequestGrayConfig, callback: MethodCallback<ITResponse<ResponseGrayConfig>>): Future
    /**
     * The Offical spelling in imOfficalRecommend and officalRecommend is shared by their request
     * types, response types and client routes.
     */
    fun imOfficalRecommend(request: RequestImOfficalRecommend, callback: MethodCallback<ITResponse<ResponseImOfficalRecommend>>): Future
    fun liveFloatScreen(request: RequestLiveFloatScreen, callback: MethodCallback<ITResponse<ResponseLiveFloatScreen>>): Future
    fun liveGamePolling(request: RequestLiveGamePolling, callback: MethodCallback<ITResponse<ResponseLiveGamePolling>>): Future
    fun liveGetSeatManagementPanelBanner(request: RequestLiveGetSeatManagementPanelBanner, callback: MethodCallback<ITResponse<ResponseLiveGetSeatManagementPanelBanner>>): Future
    fun officalRecommend(request: RequestOfficalRecommend, callback: MethodCallback<ITResponse<ResponseOfficalRecommend>>): Future
    fun operateLiveAnonymousSwitch(request: RequestOperateLiveAnonymousSwitch, callback: MethodCallback<ITResponse<ResponseOperateLiveAnonymousSwitch>>): Future
    fun orderMusicianSong(request: RequestOrderMusicianSong, callback: MethodCallback<ITResponse<ResponseOrderMusicianSong>>): Future
    fun pkOperate(request: RequestPkOperate, callback: MethodCallback<ITResponse<ResponsePkOperate>>): Future
    fun pkPolling(request: RequestPkPolling, callback: MethodCallback<ITResponse<ResponsePkPolling>>): Future
    fun recentlyVisitedRoomList(request: RequestRecentlyVisitedRoomList, callback: MethodCallback<ITResponse<ResponseRecentlyVisitedRoomList>>): Future
    fun recommendScoreLive(request: RequestRecommendScoreLive, callback: MethodCallback<ITResponse<ResponseRecommendScoreLive>>): Future
    fun reportBubbleTrigger(request: RequestReportBubbleTrigger, callback: MethodCallback<ITResponse<ResponseReportBubbleTrigger>>): Future
    fun roomInfo(request: RequestRoomInfo, callback: MethodCallback<ITResponse<ResponseRoomInfo>>): Future
    fun roomToolGameConfigInfo(request: RequestRoomToolGameConfigInfo, callback: MethodCallback<ITResponse<ResponseRoomToolGameConfigInfo>>): Future
    fun roomToolGameInfoPoll(request: RequestRoomToolGameInfoPoll, callback: MethodCallback<ITResponse<ResponseRoomToolGameInfoPoll>>): Future
    fun roomToolGameOperation(request: RequestRoomToolGameOperation, callback: MethodCallback<ITResponse<ResponseRoomToolGameOperation>>): Future
    fun roomToolGamePass(request: RequestRoomToolGamePass, callback: MethodCallback<ITResponse<ResponseRoomToolGamePass>>): Future
    fun roomUserList(request: RequestRoomUserList, callback: MethodCallback<ITResponse<ResponseRoomUserList>>): Future
    fun saveWaitingSing(request: RequestSaveWaitingSing, callback: MethodCallback<ITResponse<ResponseSaveWaitingSing>>): Future
    fun searchPkRoom(request: RequestSearchPkRoom, callback: MethodCallback<ITResponse<ResponseSearchPkRoom>>): Future
    fun singOrderInfo(request: RequestSingOrderInfo, callback: MethodCallback<ITResponse<ResponseSingOrderInfo>>): Future
    fun songOperate(request: RequestSongOperate, callback: MethodCallback<ITResponse<ResponseSongOperate>>): Future
    fun startTurntable(request: RequestStartTurntable, callback: MethodCallback<ITResponse<ResponseStartTurntable>>): Future
    /**
     * This is the only callback parameter declared nullable. LiveServiceClient passes the value,
     * null included, straight to enqueue, so what happens to the reply when there is no callback
     * is up to ITClient.
     */
    fun submitDrawingToAudit(request: RequestSubmitDrawingToAudit, callback: MethodCallback<ITResponse<ResponseSubmitDrawingToAudit>>?): Future
    fun syncUserVerifyNo(request: RequestSyncUserVerifyNo, callback: MethodCallback<ITResponse<ResponseSyncUserVerifyNo>>): Future
    /**
     * Last callback form: this section lists 65 methods against 63 suspend ones below, and the
     * difference is fenvaNiaOperate and submitDrawingToAudit.
     */
    fun wantToPlayGame(request: RequestWantToPlayGame, callback: MethodCallback<ITResponse<ResponseWantToPlayGame>>): Future

    /**
     * In LiveServiceClient the suspend forms do not resume with an exception when a call fails.
     * The error becomes an ITResponse whose code is the ITException code or -1 and whose msg is
     * the exception message, so callers test code instead of catching. Cancelling the coroutine
     * still ends the wait with a CancellationException.
     */
    suspend fun blindDateHeartChoice(request: RequestBlindDateHeartChoice): ITResponse<ResponseBlindDateHeartChoice>
    suspend fun blindDateOperate(request: RequestBlindDateOperate): ITResponse<ResponseBlindDateOperate>
    /**
     * Like its callback twin, this keeps the Relase spelling, while the client routes it to
     * blindDateReleaseHeartChoice.
     */
    suspend fun blindDateRelaseHeartChoice(request: RequestBlindDateReleaseHeartChoice): ITResponse<ResponseBlindDateReleaseHeartChoice>
    suspend fun cardMatchOperate(request: RequestCardMatchOperate): ITResponse<ResponseCardMatchOperate>
    suspend fun checkSeatUserVerify(request: RequestCheckSeatUserVerify): ITResponse<ResponseCheckSeatUserVerify>
    suspend fun cpChatCardInfo(request: RequestCpChatCardInfo): ITResponse<ResponseCpChatCardInfo>
    suspend fun cpChatCardOperate(request: RequestCpChatCardOperate): ITResponse<ResponseCpChatCardOperate>
    suspend fun editAdminRecommendAuth(request: RequestEditAdminRecommendAuth): ITResponse<ResponseEditAdminRecommendAuth>
    suspend fun editSuperPermission(request: RequestEditSuperPermission): ITResponse<ResponseEditSuperPermission>
    /**
     * From Java, each suspend form shows up with an extra Continuation parameter, so Java callers
     * are better served by the callback forms above.
     */
    suspend fun getActivitySceneInfo(request: RequestGetActivitySceneInfo): ITResponse<ResponseGetActivitySceneInfo>
    suspend fun getAnonymousData(request: RequestGetAnonymousData): ITResponse<ResponseGetAnonymousData>
    suspend fun getBlindDateHeart(request: RequestGetBlindDateHeart): ITResponse<ResponseGetBlindDateHeart>
    suspend fun getDoingsFloatInfo(request: RequestGetDoingsFloatInfo): ITResponse<ResponseGetDoingsFloatInfo>
    /**
     * The suspend forms keep the same case-sensitive alphabetical order as the callback forms, so
     * each pair can be matched by position once fenvaNiaOperate is skipped.
     */
    suspend fun getFenvaNiaConfig(request: RequestGetFenvaNiaConfig): ITResponse<ResponseGetFenvaNiaConfig>
    suspend fun getFenvaNiaList(request: RequestGetFenvaNiaList): ITResponse<ResponseGetFenvaNiaList>
    suspend fun getFenvaNiaSkinInfo(request: RequestGetFenvaNiaSkinInfo): ITResponse<ResponseGetFenvaNiaSkinInfo>
    suspend fun getGroupEmotionInfo(request: RequestGroupEmotionInfo): ITResponse<ResponseGroupEmotionInfo>
    suspend fun getHomeCardList(request: RequestGetHomeCardList): ITResponse<ResponseGetHomeCardList>
    suspend fun getHomeQuickEnterRoomInfo(request: RequestGetHomeQuickEnterRoomInfo): ITResponse<ResponseGetHomeQuickEnterRoomInfo>
    suspend fun getHomeTabList(request: RequestGetHomeTabList): ITResponse<ResponseGetHomeTabList>
    suspend fun getHotRankInfo(request: RequestGetHotRankInfo): ITResponse<ResponseGetHotRankInfo>
    suspend fun getLiveCountDownInfo(request: RequestGetLiveCountDownInfo): ITResponse<ResponseGetLiveCountDownInfo>
    suspend fun getLivePkTime(request: RequestGetLivePkTime): ITResponse<ResponseGetLivePkTime>
    suspend fun getLuckyBagAudience(request: RequestGetLuckyBagAudience): ITResponse<ResponseGetLuckyBagAudience>
    suspend fun getLuckyBagTaskInfo(request: RequestGetLuckyBagTaskInfo): ITResponse<ResponseGetLuckyBagTaskInfo>
    suspend fun getMallEntranceConfig(request: RequestGetMallEntranceConfig): ITResponse<ResponseGetMallEntranceConfig>
    suspend fun getMusicPersonalDecorate(request: RequestMusicPersonalDecorate): ITResponse<ResponseMusicPersonalDecorate>
    suspend fun getMusicianSongMenu(request: RequestGetMusicianSongMenu): ITResponse<ResponseGetMusicianSongMenu>
    suspend fun getPkFamilyRoom(request: RequestGetPkFamilyRoom): ITResponse<ResponseGetPkFamilyRoom>
    suspend fun getQuickEmotionList(request: RequstGetQuickEmotionList): ITResponse<ResponseGetQuickEmotionList>
    suspend fun getRealTimeLyricData(request: RequestGetRealTimeLyricData): ITResponse<ResponseGetRealTimeLyricData>
    /**
     * With no request, this overload differs from the callback getSealToken only by the missing
     * callback parameter and by being suspend; it too sends an empty parameter map.
     */
    suspend fun getSealToken(): ITResponse<ResponseGetSealToken>
    suspend fun getSingRoomPolling(request: RequestGetSingRoomPolling): ITResponse<ResponseGetSingRoomPolling>
    suspend fun getTurntableTypeList(request: RequestGetTurntableTypeList): ITResponse<ResponseGetTurntableTypeList>
    suspend fun getUserLiveStatus(request: RequestGetUserLiveStatus): ITResponse<ResponseGetUserLiveStatus>
    suspend fun getUserSongMenu(request: RequestGetUserSongMenu): ITResponse<ResponseGetUserSongMenu>
    suspend fun getbulletScreen(request: RequestGetbulletScreen): ITResponse<ResponseGetbulletScreen>
    suspend fun grayConfig(request: RequestGrayConfig): ITResponse<ResponseGrayConfig>
    suspend fun imOfficalRecommend(request: RequestImOfficalRecommend): ITResponse<ResponseImOfficalRecommend>
    suspend fun liveFloatScreen(request: RequestLiveFloatScreen): ITResponse<ResponseLiveFloatScreen>
    suspend fun liveGamePolling(request: RequestLiveGamePolling): ITResponse<ResponseLiveGamePolling>
    suspend fun liveGetSeatManagementPanelBanner(request: RequestLiveGetSeatManagementPanelBanner): ITResponse<ResponseLiveGetSeatManagementPanelBanner>
    suspend fun officalRecommend(request: RequestOfficalRecommend): ITResponse<ResponseOfficalRecommend>
    suspend fun operateLiveAnonymousSwitch(request: RequestOperateLiveAnonymousSwitch): ITResponse<ResponseOperateLiveAnonymousSwitch>
    suspend fun orderMusicianSong(request: RequestOrderMusicianSong): ITResponse<ResponseOrderMusicianSong>
    suspend fun pkOperate(request: RequestPkOperate): ITResponse<ResponsePkOperate>
    suspend fun pkPolling(request: RequestPkPolling): ITResponse<ResponsePkPolling>
    suspend fun recentlyVisitedRoomList(request: RequestRecentlyVisitedRoomList): ITResponse<ResponseRecentlyVisitedRoomList>
    suspend fun recommendScoreLive(request: RequestRecommendScoreLive): ITResponse<ResponseRecommendScoreLive>
    suspend fun reportBubbleTrigger(request: RequestReportBubbleTrigger): ITResponse<ResponseReportBubbleTrigger>
    suspend fun roomInfo(request: RequestRoomInfo): ITResponse<ResponseRoomInfo>
    suspend fun roomToolGameConfigInfo(request: RequestRoomToolGameConfigInfo): ITResponse<ResponseRoomToolGameConfigInfo>
    suspend fun roomToolGameInfoPoll(request: RequestRoomToolGameInfoPoll): ITResponse<ResponseRoomToolGameInfoPoll>
    suspend fun roomToolGameOperation(request: RequestRoomToolGameOperation): ITResponse<ResponseRoomToolGameOperation>
    suspend fun roomToolGamePass(request: RequestRoomToolGamePass): ITResponse<ResponseRoomToolGamePass>
    suspend fun roomUserList(request: RequestRoomUserList): ITResponse<ResponseRoomUserList>
    suspend fun saveWaitingSing(request: RequestSaveWaitingSing): ITResponse<ResponseSaveWaitingSing>
    suspend fun searchPkRoom(request: RequestSearchPkRoom): ITResponse<ResponseSearchPkRoom>
    suspend fun singOrderInfo(request: RequestSingOrderInfo): ITResponse<ResponseSingOrderInfo>
    suspend fun songOperate(request: RequestSongOperate): ITResponse<ResponseSongOperate>
    suspend fun startTurntable(request: RequestStartTurntable): ITResponse<ResponseStartTurntable>
    suspend fun syncUserVerifyNo(request: RequestSyncUserVerifyNo): ITResponse<ResponseSyncUserVerifyNo>
    /**
     * Last suspend form. A new operation needs an entry here and in the callback section, plus two
     * overrides in LiveServiceClient, each carrying the same route string.
     */
    suspend fun wantToPlayGame(request: RequestWantToPlayGame): ITResponse<ResponseWantToPlayGame>
}
