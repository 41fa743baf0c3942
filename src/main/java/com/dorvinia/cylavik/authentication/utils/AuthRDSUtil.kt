/*
 * Builds analytics events for the real-name authentication flow and sends each one through
 * RDSAgent on an IO-dispatched coroutine. Each report method packs its arguments into an ordered
 * map under a fixed event name and hands it to postEvent. All launches share one SupervisorJob, so
 * one failed post does not cancel the others. Uncaught exceptions from a post go to
 * CoroutineErrorHandler, which logs them instead of letting them crash the app.
 */
package com.dorvinia.cylavik.authentication.utils

import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.rds.RDSAgent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AuthRDSUtil {

  private val exceptionHandler: CoroutineExceptionHandler = CoroutineErrorHandler
  /**
   * Every postEvent launch shares this context; because the job is a SupervisorJob, a failing
   * child leaves it active for later events.
   */
  val scopeContext: CoroutineContext = SupervisorJob() + exceptionHandler

  // ============================= 实名认证埋点 start =============================
  // 不带 errorMsg 的上报，errorMsg 取默认空串
  @JvmStatic
  fun reportAlipayParamFetchNoError(rCode: Int, certType: Int, businessId: Int, transactionId: String, bizNo: String) {
    reportAlipayParamFetchResult(rCode, certType, businessId, transactionId, bizNo)
  }

  /**
   * Behaves the same as reportAlipayParamFetchNoError, so the event records an empty errorMsg.
   */
  @JvmStatic
  fun reportAlipayParamFetchSuccess(rCode: Int, certType: Int, businessId: Int, transactionId: String, bizNo: String) =
    reportAlipayParamFetchNoError(rCode, certType, businessId, transactionId, bizNo)

  /**
   * 上报获取支付宝参数结果
   */
  @JvmStatic
  fun reportAlipayParamFetchResult(rCode: Int, certType: Int, businessId: Int, transactionId: String, bizNo: String, errorMsg: String = "") {
    // linkedMapOf keeps the keys in insertion order in the posted map.
    val rdsParam = linkedMapOf<String, Any>(
      "rCode" to rCode,
      "certType" to certType,
      "businessId" to businessId,
      "transactionId" to transactionId,
      "bizNo" to bizNo,
      "errorMsg" to errorMsg
    )
    postEvent("EVENT_IEG_AUTH_FETCH_ALIPAY_PARAM_RESULT", rdsParam)
  }

  /**
   * 上报获取支付宝校验状态结果
   */
  @JvmStatic
  fun reportAlipayVerifyResult(rCode: Int, certType: Int, bizNo: String, transactionId: String, errorMsg: String) {
    val rdsParam = linkedMapOf<String, Any>(
      "rCode" to rCode,
      "certType" to certType,
      "bizNo" to bizNo,
      "transactionId" to transactionId,
      "errorMsg" to errorMsg
    )
    postEvent("EVENT_IEG_AUTH_FETCH_ALIPAY_VERIFY_RESULT", rdsParam)
  }

  /**
   * 上报 sdk 校验结果
   */
  @JvmStatic
  fun reportSdkVerifyResult(code: String?, bizNo: String, transactionId: String, reason: String?) {
    val rdsParam = linkedMapOf<String, Any>(
      "code" to code.toString(),
      "bizNo" to bizNo,
      "transactionId" to transactionId,
      "reason" to (reason ?: "")
    )
    postEvent("EVENT_IEG_AUTH_SDK_VERIFY_RESULT", rdsParam)
  }

  /**
   * 上报点击认证的类型
   */
  @JvmStatic
  fun reportVerifyType(type: Int) {
    val rdsParam = linkedMapOf<String, Any>(
      "type" to type
    )
    postEvent("EVENT_IEG_AUTH_VERIFY_TYPE", rdsParam)
  }

  /**
   * 手动模式开始认证
   */
  @JvmStatic
  fun reportManualStartUpload(rCode: Int, type: Int, recordId: Long) {
    // reportManualStartUpload and reportManualEndUpload send identical parameter sets and differ
    // only in event name.
    val rdsParam = linkedMapOf<String, Any>(
      "rCode" to rCode,
      "type" to type,
      "recordId" to recordId
    )
    postEvent("EVENT_IEG_AUTH_MANUAL_START_UPLOAD", rdsParam)
  }

  /**
   * 手动模式上传图片
   */
  @JvmStatic
  fun reportManualUploadImage(rCode: Int, type: Int, step: Int) {
    val rdsParam = linkedMapOf<String, Any>(
      "rCode" to rCode,
      "type" to type,
      "step" to step
    )
    postEvent("EVENT_IEG_AUTH_MANUAL_UPLOAD_IMAGE", rdsParam)
  }

  /**
   * 手动模式结束认证
   */
  @JvmStatic
  fun reportManualEndUpload(rCode: Int, type: Int, recordId: Long) {
    val rdsParam = linkedMapOf<String, Any>(
      "rCode" to rCode,
      "type" to type,
      "recordId" to recordId
    )
    postEvent("EVENT_IEG_AUTH_MANUAL_END_UPLOAD", rdsParam)
  }

  /**
   * Returns at once without waiting; the post runs later on Dispatchers.IO, so callers on the main
   * thread are not blocked and get no result or error back.
   */
  fun postEvent(event: String, rdsParam: Map<String, Any>) {
    @Suppress("OPT_IN_USAGE")
    CoroutineScope(scopeContext).launch(Dispatchers.IO) {
      RDSAgent.postEvent(event, rdsParam, true)
    }
  }
  // ============================= 实名认证埋点 end =============================

  private object CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      // Logs at debug level only; the exception is swallowed and that event is not posted.
      Logz.d("CoroutineUtils Exception:", exception)
    }
  }

}
