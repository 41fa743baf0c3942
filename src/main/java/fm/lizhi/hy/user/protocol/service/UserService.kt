/*
 * Declares a user RPC service contract on the lthrift library in which each operation takes one
 * request struct and delivers an ITResponse wrapping its matching response struct. Every operation
 * is declared twice: once taking a MethodCallback and returning a Future, and once as a suspend
 * function that returns the ITResponse directly. Callers can therefore choose either callback
 * style or coroutine style for the same call. The interface holds no state, and every member is
 * abstract.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback

/**
 * An implementation must supply both overloads of every operation. The two forms share a name but
 * differ in parameter count, so Kotlin picks the one that matches the arguments given. The suspend
 * form can only be called from a coroutine or from another suspend function.
 */
interface UserService {
    /**
     * In the callback form, the ITResponse<ResponseNoblePrivilege> is handed to the callback
     * instead of being returned. The method's own return value is the Future.
     */
    fun noblePrivilege(request:RequestNoblePrivilege, callback: MethodCallback<ITResponse<ResponseNoblePrivilege>>): Future

    /**
     * The coroutine form returns the same ITResponse<ResponseNoblePrivilege> that the callback
     * form delivers, so code can switch between the two forms without changing how it reads the
     * result.
     */
    suspend fun noblePrivilege(request:RequestNoblePrivilege): ITResponse<ResponseNoblePrivilege>

    /**
     * The request and response types both follow the RequestX/ResponseX naming pattern used by
     * most operations here. userActionOperation is the exception: it uses
     * UserActionOperationRequest and UserActionOperationResponse instead.
     */
    fun updateUserRomeResource(request:RequestUserRomeResource, callback: MethodCallback<ITResponse<ResponseUserRomeResource>>): Future

    suspend fun updateUserRomeResource(request:RequestUserRomeResource): ITResponse<ResponseUserRomeResource>

    /**
     * The response type is spelled ResponseUserFolloList. Any rename must be made in both
     * overloads and in the response class together, or the declarations will no longer compile.
     */
    fun getUserFollowList(request:RequestUserFollowList, callback: MethodCallback<ITResponse<ResponseUserFolloList>>): Future

    suspend fun getUserFollowList(request:RequestUserFollowList): ITResponse<ResponseUserFolloList>

    /**
     * getAccountChangeInfo and checkChangeAccountData are separate operations with their own
     * request and response types, so each one has its own pair of overloads.
     */
    fun getAccountChangeInfo(request:RequestGetAccountChangeInfo, callback: MethodCallback<ITResponse<ResponseGetAccountChangeInfo>>): Future

    suspend fun getAccountChangeInfo(request:RequestGetAccountChangeInfo): ITResponse<ResponseGetAccountChangeInfo>

    fun checkChangeAccountData(request:RequestCheckChangeAccountData, callback: MethodCallback<ITResponse<ResponseCheckChangeAccountData>>): Future

    suspend fun checkChangeAccountData(request:RequestCheckChangeAccountData): ITResponse<ResponseCheckChangeAccountData>

    fun inviteRecommendList(request:RequestInviteRecommendList, callback: MethodCallback<ITResponse<ResponseInviteRecommendList>>): Future

    suspend fun inviteRecommendList(request:RequestInviteRecommendList): ITResponse<ResponseInviteRecommendList>

    fun urgeRookieAnchor(request:RequestUrgeRookieAnchor, callback: MethodCallback<ITResponse<ResponseUrgeRookieAnchor>>): Future

    suspend fun urgeRookieAnchor(request:RequestUrgeRookieAnchor): ITResponse<ResponseUrgeRookieAnchor>

    fun verifyUserAccountAuth(request:RequestVerifyUserAccountAuth, callback: MethodCallback<ITResponse<ResponseVerifyUserAccountAuth>>): Future

    suspend fun verifyUserAccountAuth(request:RequestVerifyUserAccountAuth): ITResponse<ResponseVerifyUserAccountAuth>

    fun changeBindPhone(request:RequestChangeBindPhone, callback: MethodCallback<ITResponse<ResponseChangeBindPhone>>): Future

    suspend fun changeBindPhone(request:RequestChangeBindPhone): ITResponse<ResponseChangeBindPhone>

    fun getAnchorTaskInfo(request:RequestGetAnchorTaskInfo, callback: MethodCallback<ITResponse<ResponseGetAnchorTaskInfo>>): Future

    suspend fun getAnchorTaskInfo(request:RequestGetAnchorTaskInfo): ITResponse<ResponseGetAnchorTaskInfo>

    /**
     * The batch lookup takes a single RequestBatchGetUserSimpleInfo. Whatever users it covers are
     * carried inside that struct rather than passed as separate parameters.
     */
    fun batchGetUserSimpleInfo(request:RequestBatchGetUserSimpleInfo, callback: MethodCallback<ITResponse<ResponseBatchGetUserSimpleInfo>>): Future

    suspend fun batchGetUserSimpleInfo(request:RequestBatchGetUserSimpleInfo): ITResponse<ResponseBatchGetUserSimpleInfo>

    /**
     * 获取用户据全球信息
     */
    fun getUserGlobalInfo(request:RequestUserGlobalInfo, callback: MethodCallback<ITResponse<ResponseUserGlobalInfo>>): Future

    /**
     * 获取用户据全球信息
     */
    suspend fun getUserGlobalInfo(request:RequestUserGlobalInfo): ITResponse<ResponseUserGlobalInfo>

    /**
     * 第三方绑定操作相关接口
     * 1. 三方账号绑定
     * 2. 三方账号换绑
     * 3. 三方账号更新邮箱
     */
    fun operateThirdAccountBind(request:RequestOperationThirdAccountBind, callback: MethodCallback<ITResponse<ResponseOperationThirdAccountBind>>): Future

    /**
     * 第三方绑定操作相关接口
     * 1. 三方账号绑定
     * 2. 三方账号换绑
     * 3. 三方账号更新邮箱
     */
    suspend fun operateThirdAccountBind(request:RequestOperationThirdAccountBind): ITResponse<ResponseOperationThirdAccountBind>

    /**
     * 火箭赠送信息
     */
    fun getRocketLaunchInfo(request:RequestRocketLaunchInfo, callback: MethodCallback<ITResponse<ResponseRocketLaunchInfo>>): Future

    /**
     * 火箭赠送信息
     */
    suspend fun getRocketLaunchInfo(request:RequestRocketLaunchInfo): ITResponse<ResponseRocketLaunchInfo>

    /**
     * Unlike the operations around it, accountAndSecurityMenus has no description. Its behaviour
     * is fixed only by its request and response types.
     */
    fun accountAndSecurityMenus(request:RequestAccountAndSecurityMenus, callback: MethodCallback<ITResponse<ResponseAccountAndSecurityMenus>>): Future

    suspend fun accountAndSecurityMenus(request:RequestAccountAndSecurityMenus): ITResponse<ResponseAccountAndSecurityMenus>

    /**
     * 客户端上报行为操作
     * 1、观察者模式上报用户行为操作
     * 2、联动一系列通用操作
     */
    fun userActionOperation(request:UserActionOperationRequest, callback: MethodCallback<ITResponse<UserActionOperationResponse>>): Future

    /**
     * 客户端上报行为操作
     * 1、观察者模式上报用户行为操作
     * 2、联动一系列通用操作
     */
    suspend fun userActionOperation(request:UserActionOperationRequest): ITResponse<UserActionOperationResponse>

    /**
     * 游客登录
     */
    fun virtualLogin(request:RequestVirtualLogin, callback: MethodCallback<ITResponse<ResponseVirtualLogin>>): Future

    /**
     * 初始化调用+游客登录
     */
    suspend fun virtualLogin(request:RequestVirtualLogin): ITResponse<ResponseVirtualLogin>

    /**
     * 取消游客登录
     */
    fun logoutVirtualStatus(request:RequestLogoutVirtualStatus, callback: MethodCallback<ITResponse<ResponseLogoutVirtualStatus>>): Future

    /**
     * 取消游客登录
     */
    suspend fun logoutVirtualStatus(request:RequestLogoutVirtualStatus): ITResponse<ResponseLogoutVirtualStatus>

    /**
     * 第三方账号列表
     */
    fun thirdPartyAccountList(request:RequestThirdPartyAccountList, callback: MethodCallback<ITResponse<ResponseThirdPartyAccountList>>): Future

    /**
     * 第三方账号列表
     */
    suspend fun thirdPartyAccountList(request:RequestThirdPartyAccountList): ITResponse<ResponseThirdPartyAccountList>

    /**
     * The get and set operations for the noble exclusive setting use distinct request and response
     * structs, so reading and writing the setting never share a payload type.
     */
    fun getNobleExclusiveSetting(request: RequestGetNobleExclusiveSetting, callback: MethodCallback<ITResponse<ResponseGetNobleExclusiveSetting>>): Future

    suspend fun getNobleExclusiveSetting(request: RequestGetNobleExclusiveSetting): ITResponse<ResponseGetNobleExclusiveSetting>

    /**
     * The write is a separate RPC from the read, and each overload returns its own
     * ResponseSetNobleExclusiveSetting.
     */
    fun setNobleExclusiveSetting(request: RequestSetNobleExclusiveSetting, callback: MethodCallback<ITResponse<ResponseSetNobleExclusiveSetting>>): Future

    suspend fun setNobleExclusiveSetting(request: RequestSetNobleExclusiveSetting): ITResponse<ResponseSetNobleExclusiveSetting>

    /**
     * 获取用户座驾赠送提示配置
     */
    fun GetUserNeedRemindSetting(request: RequestUserNeedRemindSetting, callback: MethodCallback<ITResponse<ResponseUserNeedRemindSetting>>): Future

    /**
     * 获取用户座驾赠送提示配置
     */
    suspend fun GetUserNeedRemindSetting(request: RequestUserNeedRemindSetting): ITResponse<ResponseUserNeedRemindSetting>
}
