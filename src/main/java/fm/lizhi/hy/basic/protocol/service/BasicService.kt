/*
 * Declares four service calls, each offered twice: a callback form that takes a MethodCallback and
 * returns a Future, and a suspend form that returns the response directly. Request and response
 * types pair up by name.
 */
package fm.lizhi.hy.basic.protocol.service

import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback

interface BasicService {

    fun getHomeLiveParentTab(
            request: RequestGetHomeLiveParentTab,
            callback: MethodCallback<ITResponse<ResponseGetHomeLiveParentTab>>
    ): Future

    /**
     * The suspend form's result is nullable, so callers must handle a missing response.
     */
    suspend fun getHomeLiveParentTab(
            request: RequestGetHomeLiveParentTab
    ): ITResponse<ResponseGetHomeLiveParentTab>?

    fun getHomePageAlert(
            callback: MethodCallback<ITResponse<ResponseHomePageAlert>>
    ): Future

    /**
     * Takes no request object, unlike the other three calls.
     */
    suspend fun getHomePageAlert(
    ): ITResponse<ResponseHomePageAlert>?

    fun scoreGuideAlertSetting(
            request: RequestScoreGuideAlertSetting,
            callback: MethodCallback<ITResponse<ResponseScoreGuideAlertSetting>>
    ): Future

    suspend fun scoreGuideAlertSetting(
            request: RequestScoreGuideAlertSetting
    ): ITResponse<ResponseScoreGuideAlertSetting>?

    fun isShowIncomePage(
            request: RequestIsShowIncomePage,
            callback: MethodCallback<ITResponse<ResponseIsShowIncomePage>>
    ): Future

    suspend fun isShowIncomePage(
            request: RequestIsShowIncomePage
    ): ITResponse<ResponseIsShowIncomePage>?
}
