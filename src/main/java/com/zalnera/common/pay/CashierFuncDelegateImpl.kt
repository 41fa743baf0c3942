/*
 * Bridges the cashier component's JS calls to app services: it supplies app info, caches and
 * refreshes a payment token, turns recharge report events into RechargeReporter calls, and gzips
 * strings. The companion builds the extra method provider that the constructor takes, with three
 * handlers: an order-params JS method, a CashierExtension, and a real-name check that queries
 * RealNameVerifyManager and may start verification. The companion-level tempSource is shared by
 * every instance and is attached to each recharge report. lastToken is per instance and is filled
 * by getToken through PaymentCenter.requestToken.
 */
package com.zalnera.common.pay

import android.content.Context
import android.os.Build
import com.feature.base.util.DeviceIdUtil
import com.feature.common.cashier.ext.CashierExtension
import com.feature.common.report.recharge.RechargeReporter
import com.google.gson.JsonParser
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.component.cashier.interfaces.CashierView
import com.zentezo.component.cashier.interfaces.OnRealNameAuthResult
import com.zentezo.component.cashier.interfaces.RealNameAuthInterface
import com.zentezo.component.cashier.jsbridge.bean.JsbCallbackDetail
import com.zentezo.component.cashier.jsbridge.method.CashierExtraMethodProvider
import com.zentezo.component.cashier.jsbridge.method.CashierFuncDelegate
import com.zentezo.component.cashier.jsbridge.method.CashierJsbMethod
import com.zentezo.component.cashier.utils.toJsonString
import com.dorvinia.cylavik.authentication.beans.LZAuthenticationResult
import com.dorvinia.cylavik.authentication.manager.IVerifyStateListener
import app.common.AppContextHolder
import com.dorvinia.cylavik.base.app.SystemInfo
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import com.dorvinia.cylavik.verify.helper.RealNameVerifyManager
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.util.zip.GZIPOutputStream

class CashierFuncDelegateImpl(extraMethodProvider: CashierExtraMethodProvider?) : CashierFuncDelegate(extraMethodProvider) {

    companion object {
        const val REQUEST_RECHARGE_ORDER_PARAMS = "requestRechargeOrderParams"

        const val EVENT_PUBLIC_RECHARGE_CENTER_EXPOSURE = "EVENT_PUBLIC_RECHARGE_CENTER_EXPOSURE"
        const val EVENT_PUBLIC_RECHARGE_CENTER_CONFIRM_CLICK = "EVENT_PUBLIC_RECHARGE_CENTER_CONFIRM_CLICK"
        const val EVENT_PUBLIC_RECHARGE_RESULT = "EVENT_PUBLIC_RECHARGE_RESULT"

        /**
         * Passed as the source argument of all three RechargeReporter calls in reportEvent; it
         * stays null until something assigns it.
         */
        var tempSource: String? = null

        /**
         * Returns a new provider on each call, holding the JS method, CashierExtension and the
         * real-name handler in that order, ready to pass to the constructor.
         */
        fun getExtraMethodProvider(): CashierExtraMethodProvider {
            MethodTracer.enter(72284)
            return CashierExtraMethodProvider().apply {
                add(object : CashierJsbMethod {

                    override fun getMethod(): String = REQUEST_RECHARGE_ORDER_PARAMS

                    // Answers through JsbCallbackDetail.invokeCallback with the given callback and
                    // then logs the call; params and cashierView are not read.
                    override fun onCalled(
                        cashierView: CashierView,
                        params: Map<String, String?>,
                        resultCallback: (JsbCallbackDetail?) -> Unit
                    ) {
                        MethodTracer.enter(83452)
                        JsbCallbackDetail.invokeCallback(resultCallback)
                        Logz.d("$REQUEST_RECHARGE_ORDER_PARAMS called")
                        MethodTracer.exit(83452)
                    }
                })

                add(CashierExtension())

                add(object : RealNameAuthInterface {
                    override fun requestRealNameAuth(
                        context: Context,
                        resultCallback: OnRealNameAuthResult
                    ) {
                        MethodTracer.enter(89409)
                        // The query is asynchronous, so this method returns before resultCallback
                        // can fire; the callback only fires when a verified state is reached.
                        RealNameVerifyManager.getInstance().queryVerifyState(object : IVerifyStateListener {
                            override fun onState(result: LZAuthenticationResult) {
                                MethodTracer.enter(95118)
                                when (result.verifyState()) {
                                    // verification is still in progress
                                    1 -> {
                                        // Only a toast is shown here and resultCallback is not
                                        // called, so the caller gets no completion for this state.
                                        ToastUtils.showToast(
                                            context,
                                            context.getString(R.string.common_cashier_call_back_authorizing_toast)
                                        )
                                    }

                                    // already verified
                                    2 -> {
                                        resultCallback.onRealNameAuthFinish()
                                    }

                                    else -> {
                                        // Any state other than the two above starts verification
                                        // with an empty second argument; resultCallback fires only
                                        // if the new result's state is 2, and any other outcome
                                        // ends silently.
                                        RealNameVerifyManager.getInstance().startVerify(context, "", object : IVerifyStateListener {
                                            override fun onState(result: LZAuthenticationResult) {
                                                MethodTracer.enter(85973)
                                                if (result.verifyState() == 2) {
                                                    resultCallback.onRealNameAuthFinish()
                                                }
                                                MethodTracer.exit(85973)
                                            }
                                        })
                                    }
                                }
                                MethodTracer.exit(95118)
                            }
                        })
                        MethodTracer.exit(89409)
                    }
                })
            }.apply {
                MethodTracer.exit(72284)
            }
        }

        fun compress(str: String?, encoding: String?): ByteArray? {
            MethodTracer.enter(72285)
            // Null and empty input both yield null rather than an empty array.
            if (str == null || str.length == 0) {
                MethodTracer.exit(72285)
                return null
            }
            val out = ByteArrayOutputStream()
            try {
                // The gzip header, body and trailer all go into the in-memory stream; nothing is
                // written to disk.
                val gzip = GZIPOutputStream(out)
                gzip.write(str.toByteArray(Charset.forName(encoding!!)))
                // Closing finishes the gzip trailer before out is read; reading out before close
                // would give a stream that cannot be fully decompressed.
                gzip.close()
            } catch (e: IOException) {
                // On an IOException the error is only logged, and the bytes buffered up to that
                // point are still returned.
                Logz.e("gzip compress error.-- $e")
            }
            val b = out.toByteArray()
            MethodTracer.exit(72285)
            return b
        }
    }

    /**
     * Cached token for this instance; getToken replaces it on every refresh, including with null.
     */
    private var lastToken: String? = null

    /**
     * Always returns a new empty map, so no session user fields are exposed to the page.
     */
    override fun getSessionUser(): Map<String, String?> {
        MethodTracer.enter(57788)
        val emptyMap = emptyMap<String, String?>()
        MethodTracer.exit(57788)
        return emptyMap
    }

    override fun async(
        method: String,
        params: Map<String, String>,
        resultCallback: (JsbCallbackDetail) -> Unit
    ) {
        MethodTracer.enter(57786)
        MethodTracer.exit(57786)
    }

    /**
     * Each value is read fresh on every call. model joins maker and model with one space, so maker
     * "X" and model "Y" give "X Y". buildVersion is the version code as text. status is always the
     * literal "success".
     */
    override fun getAppInfo(): Map<String, String?> {
        MethodTracer.enter(57787)
        val appInfo = mapOf(
            "version" to PrivacyMethodProcessor.getVersionNameFromManifest(AppContextHolder.getContext()),
            "buildVersion" to PrivacyMethodProcessor.getVersionCodeFromManifest(AppContextHolder.getContext())
                .toString(),
            "model" to Build.MANUFACTURER + " " + Build.MODEL,
            "system" to SystemInfo.osName,
            "deviceId" to DeviceIdUtil.getDeviceId(),
            "status" to "success"
        )
        MethodTracer.exit(57787)
        return appInfo
    }

    override fun getToken(url: String, needRefresh: Boolean, tokenCallback: (String) -> Unit) {
        MethodTracer.enter(57789)
        // A request is made when the caller forces it or the cache is null, empty or only
        // whitespace. For example, lastToken "  " with needRefresh false still triggers
        // requestToken. Otherwise the cached value is returned at once, synchronously.
        if (needRefresh || lastToken.isNullOrBlank()) {
            PaymentCenter.requestToken {
                MethodTracer.enter(91909)
                // Whatever requestToken delivers, null included, is cached; a null is passed on
                // as an empty string.
                lastToken = it
                tokenCallback(lastToken.orEmpty())
                MethodTracer.exit(91909)
            }
        } else {
            // The non-blank check above means this branch always hands over a real cached token.
            tokenCallback(lastToken.orEmpty())
        }
        MethodTracer.exit(57789)
    }

    /**
     * Always reports false.
     */
    override fun gotoLogin(): Boolean {
        return false
    }

    override fun invoke(method: String, params: Map<String, String>): JsbCallbackDetail? {
        MethodTracer.enter(57790)
        Logz.d("通用方法调用 method = $method params = $params")
        MethodTracer.exit(57790)
        return null
    }

    /**
     * Only the order-params method name is reported as supported; every other name gives false.
     */
    override fun isSupportFunc(funcName: String): Boolean {
        MethodTracer.enter(57791)
        val isSupport = when (funcName) {
            REQUEST_RECHARGE_ORDER_PARAMS -> true
            else -> false
        }
        MethodTracer.exit(57791)
        return isSupport
    }

    /**
     * Parses extraData and forwards its fields to RechargeReporter according to eventId. An
     * unknown eventId is only logged. The method returns true whenever it returns normally.
     */
    override fun reportEvent(eventId: String, extraData: String): Boolean {
        MethodTracer.enter(57792)
        // Parsing happens outside the try, so malformed JSON throws to the caller instead of being
        // swallowed below.
        val reportJson = JsonParser.parseString(extraData)
        try {
            // The full payload is logged at warning level under the PaymentCenter tag before any
            // field is read.
            Logz.tag("PaymentCenter").w("reportEvent====> eventId:$eventId \n ${toJsonString(reportJson)}")
            when (eventId) {
                EVENT_PUBLIC_RECHARGE_CENTER_EXPOSURE -> {
                    // If extraData is not an object, asJsonObject throws. If abGroup is missing,
                    // get yields null and asString throws. The catch below absorbs both, and
                    // nothing is reported.
                    val abGroup = reportJson.asJsonObject["abGroup"].asString
                    RechargeReporter.reportCenterExposure(tempSource, abGroup)
                }

                EVENT_PUBLIC_RECHARGE_CENTER_CONFIRM_CLICK -> {
                    reportJson.asJsonObject.apply {
                        // All seven fields are required; if any one is absent, the whole click
                        // report is dropped by the catch rather than sent partly filled.
                        val abGroup = get("abGroup").asString
                        val coinNum = get("coinNum").asString
                        val commodityId = get("commodityId").asString
                        val fee = get("fee").asString
                        val currency = get("currency").asString
                        val rechargeType = get("rechargeType").asString
                        val page = get("page").asString
                        RechargeReporter.reportConfirmClick(
                            tempSource,
                            abGroup,
                            coinNum,
                            commodityId,
                            fee,
                            currency,
                            rechargeType,
                            page
                        )
                    }
                }

                EVENT_PUBLIC_RECHARGE_RESULT -> {
                    reportJson.asJsonObject.apply {
                        val result = get("result").asString
                        // errorType and errorCode are optional and default to an empty string. For
                        // example, {"result":"1","abGroup":"a",...} without them reports "" for
                        // both, while a missing result or any other field drops the report.
                        val errorType = if (has("errorType")) get("errorType").asString else ""
                        val errorCode = if (has("errorCode")) get("errorCode").asString else ""
                        val abGroup = get("abGroup").asString
                        val coinNum = get("coinNum").asString
                        val commodityId = get("commodityId").asString
                        val quantity = get("quantity").asString
                        val fee = get("fee").asString
                        val currency = get("currency").asString
                        val rechargeType = get("rechargeType").asString
                        val page = get("page").asString
                        // The argument order differs from the click report: result and the error
                        // fields come first, and tempSource comes after abGroup.
                        RechargeReporter.reportRechargeResult(
                            result,
                            errorType,
                            errorCode,
                            abGroup,
                            tempSource,
                            coinNum,
                            commodityId,
                            quantity,
                            fee,
                            currency,
                            rechargeType,
                            page
                        )
                    }
                }
            }
        } catch (e: Throwable) {
            // missing or malformed fields in the report data are ignored
        }
        MethodTracer.exit(57792)
        return true
    }

}
