/*
 * Declares the asset operations of UserAssetService, each as a pair of overloads with the same
 * name and request type. The first form takes a MethodCallback and returns a Future, handing the
 * ITResponse to the callback. The second is a suspend function that returns the ITResponse itself
 * and can only be called from a coroutine or another suspend function. Several of the payload
 * types are the Response classes in this package.
 */
package fm.lizhi.hy.asset.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback

interface UserAssetService {

    /**
     * The payload type inside ITResponse is nullable in this callback form but not in the suspend
     * form below, so callback handlers must check it for null.
     */
    fun getUserMedalList(
        requestUserMedalList: RequestUserAsset,
        callback: MethodCallback<ITResponse<ResponseUserAsset?>>
    ): Future

    /**
     * Returns ResponseUserAsset, whose userMedal list holds the medals.
     */
    suspend fun getUserMedalList(
        requestUserMedalList: RequestUserAsset
    ): ITResponse<ResponseUserAsset>

    fun getGiftWallList(
        requestGiftWallList: RequestGiftWallList,
        callback: MethodCallback<ITResponse<ResponseGiftWallList?>>
    ): Future

    /**
     * Returns the gift wall list; the getGiftWallInfo pair below returns the detail of a single
     * wall as ResponseGiftWallInfo.
     */
    suspend fun getGiftWallList(
        requestGiftWallList: RequestGiftWallList
    ): ITResponse<ResponseGiftWallList>

    fun getGiftWallInfo(
        requestGiftWallInfo: RequestGiftWallInfo,
        callback: MethodCallback<ITResponse<ResponseGiftWallInfo?>>
    ): Future

    suspend fun getGiftWallInfo(
        requestGiftWallInfo: RequestGiftWallInfo
    ): ITResponse<ResponseGiftWallInfo>

    fun interactGiftList(
        requestGiftList: RequestInteractGiftList,
        callback: MethodCallback<ITResponse<ResponseInteractGiftList?>>
    ): Future

    /**
     * A result may still hold a null interactGiftList, since that field is nullable in
     * ResponseInteractGiftList.
     */
    suspend fun interactGiftList(
        requestGiftList: RequestInteractGiftList
    ): ITResponse<ResponseInteractGiftList>

    fun operateGiftReturn(
        requestGiftReturn: RequestOperateGiftReturn,
        callback: MethodCallback<ITResponse<ResponseOperateGiftReturn?>>
    ): Future

    suspend fun operateGiftReturn(
        requestGiftReturn: RequestOperateGiftReturn
    ): ITResponse<ResponseOperateGiftReturn>

    fun getRechargeToken(
        request: RequestRechargeToken,
        callback: MethodCallback<ITResponse<ResponseRechargeToken?>>
    ): Future

    /**
     * ResponseRechargeToken may hold a null rechargeToken, so callers must handle its absence.
     */
    suspend fun getRechargeToken(
        request: RequestRechargeToken
    ): ITResponse<ResponseRechargeToken>

    fun getResourcePreDownloadConfig(
        request: RequestGetResourcePreDownloadConfig,
        callback: MethodCallback<ITResponse<ResponseGetResourcePreDownloadConfig?>>
    ): Future

    suspend fun getResourcePreDownloadConfig(
        request: RequestGetResourcePreDownloadConfig
    ): ITResponse<ResponseGetResourcePreDownloadConfig>

    fun getLiveEffectInfo(
        requestGiftList: RequestGetLiveEffectInfo,
        callback: MethodCallback<ITResponse<ResponseGetLiveEffectInfo?>>
    ): Future

    suspend fun getLiveEffectInfo(
        requestGiftList: RequestGetLiveEffectInfo
    ): ITResponse<ResponseGetLiveEffectInfo>

    fun getDressUpTabList(
        requestGetDressUpTabList: RequestGetDressUpTabList,
        callback: MethodCallback<ITResponse<ResponseGetDressUpTabList?>>
    ): Future

    suspend fun getDressUpTabList(
        requestGetDressUpTabList: RequestGetDressUpTabList
    ): ITResponse<ResponseGetDressUpTabList>

    /**
     * From here on, request and response types are named with Request and Response as suffixes
     * rather than prefixes; each overload still pairs the same types.
     */
    fun getServiceOrderInfo(
        request: GetServiceOrderInfoRequest,
        callback: MethodCallback<ITResponse<GetServiceOrderInfoResponse?>>
    ): Future

    suspend fun getServiceOrderInfo(
        request: GetServiceOrderInfoRequest
    ): ITResponse<GetServiceOrderInfoResponse>

    fun accompanyConfig(
        request: AccompanyConfigRequest,
        callback: MethodCallback<ITResponse<AccompanyConfigResponse?>>
    ): Future

    suspend fun accompanyConfig(
        request: AccompanyConfigRequest
    ): ITResponse<AccompanyConfigResponse>

    fun getCardDialog(
        request: CardDialogRequest,
        callback: MethodCallback<ITResponse<CardDialogResponse?>>
    ): Future

    suspend fun getCardDialog(
        request: CardDialogRequest
    ): ITResponse<CardDialogResponse>

    fun manualReceiveCard(
        request: ManualReceiveCardRequest,
        callback: MethodCallback<ITResponse<ManualReceiveCardResponse?>>
    ): Future

    /**
     * Like every operation above, this one comes as a callback overload and a suspend overload
     * sharing request and response types.
     */
    suspend fun manualReceiveCard(
        request: ManualReceiveCardRequest
    ): ITResponse<ManualReceiveCardResponse>
}
