/*
 * Supplies the app-side hooks that a cashier JS bridge calls into: app and device details, a
 * cached user token, the list of supported extra functions, and analytics reporting for recharge
 * events. The companion builds the method provider that registers the order-parameter method and
 * the real-name check. It also holds tempSource, which every report call passes along as the
 * source; a null tempSource is passed through unchanged. The token cache belongs to each instance,
 * while tempSource is shared by all instances.
 */
package com.zentezo.hy.common.pay

import android.os.Build
import app.cashier.VerifyRechargeQualificationMethod
import app.common.AppContextHolder
import app.common.AppInfo
import com.google.gson.JsonParser
import com.zentezo.component.cashier.jsbridge.bean.JsbCallbackDetail
import com.zentezo.component.cashier.jsbridge.method.CashierExtraMethodProvider
import com.zentezo.component.cashier.jsbridge.method.CashierFuncDelegate
import com.zentezo.component.cashier.utils.toJson
import com.zentezo.hy.basic.utils.DeviceIdUtils
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.util.PrivacyMethodProcessor
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.util.zip.GZIPOutputStream

class CashierFuncDelegateImpl(provider: CashierExtraMethodProvider?) : CashierFuncDelegate(provider) {
    // 获取用户token用的缓存，不需要每次都请求
    private var token: String? = null;

    companion object {
        // 打点需要使用
        var tempSource: String? = null

        /**
         * Builds a new provider on each call and registers two custom bridge methods plus
         * RealNameAuthProvider as the real-name check. The name that
         * RequestRechargeOrderParamsMethod.getMethod returns matches the one isSupportFunc
         * accepts.
         */
        fun getExtraMethodProvider(): CashierExtraMethodProvider {
            return CashierExtraMethodProvider().also {
                it.addCustomMethod(RequestRechargeOrderParamsMethod())
                it.addCustomMethod(VerifyRechargeQualificationMethod())
                it.setRealNameAuthInterface(RealNameAuthProvider())
            }
        }

        /**
         * gzip 压缩成byte[]
         * @param str 要压缩的字符串
         * @param encoding 编码方式
         * @return 返回byte[]
         */
        fun compress(str: String?, encoding: String?): ByteArray? {
            // Null or empty input yields null rather than an empty gzip stream.
            if (str == null || str.isEmpty()) {
                return null
            }
            val out = ByteArrayOutputStream()
            try {
                // Closing the gzip stream writes its trailer, and out is read only after that. If
                // an IOException occurs midway, the method returns whatever bytes were written
                // before the failure. Only IOException is caught, so a null encoding fails at the
                // !! and an unknown charset name also throws to the caller.
                val gzip = GZIPOutputStream(out)
                gzip.write(str.toByteArray(Charset.forName(encoding!!)))
                gzip.close()
            } catch (e: IOException) {
                Logz.e("gzip compress error.-- $e")
            }
            return out.toByteArray()
        }
    }

    override fun async(
        method: String,
        params: Map<String, String>,
        resultCallback: Function1<JsbCallbackDetail, Unit>
    ) {

    }

    /**
     * Every value is a string. The model joins manufacturer and model with a space, buildVersion
     * is the numeric version code as text, and status is always "success".
     */
    override fun getAppInfo(): Map<String, String> =
        mapOf(
            "version" to PrivacyMethodProcessor.getVersionNameFromManifest(AppContextHolder.getContext()),
            "buildVersion" to PrivacyMethodProcessor.getVersionCodeFromManifest(AppContextHolder.getContext()).toString(),
            "model" to "${Build.MANUFACTURER} ${Build.MODEL}",
            "system" to AppInfo.osVersion,
            "deviceId" to DeviceIdUtils.getDeviceId(),
            "status" to "success",
        )

    override fun getSessionUser(): Map<String, String> {
        return mapOf();
    }

    override fun getToken(url: String, refresh: Boolean, tokenCallback: (token: String) -> Unit) {
        // The cached token is reused unless a refresh is requested or it is null or blank. A
        // fetched value replaces the cache before the callback sees it; a null one reaches the
        // callback as "".
        if (refresh || token.isNullOrBlank()) {
            PaymentCenter.requestToken {
                token = it;
                tokenCallback.invoke(token.orEmpty())
            }
        } else {
            tokenCallback.invoke(token.orEmpty())
        }
    }

    override fun gotoLogin(): Boolean {
        return false
    }

    /**
     * Logs the method and params, then returns null for every call.
     */
    override fun invoke(method: String, params: Map<String, String>): JsbCallbackDetail? {
        Logz.d("通用方法调用 method = $method params = $params")
        return null
    }

    /**
     * Only requestRechargeOrderParams is reported as supported; any other name, including an empty
     * one, gives false.
     */
    override fun isSupportFunc(funcName: String): Boolean {
        when (funcName) {
            "requestRechargeOrderParams" -> return true;
        }
        return false;
    }

    /**
     * Parsing happens before the try, so extraData that is not valid JSON throws to the caller.
     * Once parsed, any error below is swallowed and the event is dropped. For example, a missing
     * required field makes get return null, and asString then fails. The method returns true
     * whether or not anything was reported, and unknown event ids are only logged.
     */
    override fun reportEvent(eventId: String, extraData: String): Boolean {
        val jsonObject = JsonParser.parseString(extraData)
        try {
            Logz.tag("PaymentCenter").w("reportEvent====> eventId:${eventId} \n ${jsonObject.toJson()}")
            when (eventId) {
                // 通用充值结果曝光事件
                "EVENT_PUBLIC_RECHARGE_RESULT" -> {
                    val result = jsonObject.asJsonObject.get("result").asString
                    // errorType and errorCode are optional and default to an empty string; every
                    // other field in this branch is required.
                    val errorType = if (jsonObject.asJsonObject.has("errorType")) jsonObject.asJsonObject.get("errorType").asString else ""
                    val errorCode = if (jsonObject.asJsonObject.has("errorCode")) jsonObject.asJsonObject.get("errorCode").asString else ""
                    val abGroup = jsonObject.asJsonObject.get("abGroup").asString
                    val coinNum = jsonObject.asJsonObject.get("coinNum").asString
                    val commodityId = jsonObject.asJsonObject.get("commodityId").asString
                    val quantity = jsonObject.asJsonObject.get("quantity").asString
                    val fee = jsonObject.asJsonObject.get("fee").asString
                    val currency = jsonObject.asJsonObject.get("currency").asString
                    val rechargeType = jsonObject.asJsonObject.get("rechargeType").asString
                    val page = jsonObject.asJsonObject.get("page").asString
                    // tempSource comes from the shared companion field, not from extraData.
                    CommonLanvoTixServiceManager.get().commonLanvoTixService.reportRechargeResultExposure(result, errorType, errorCode, abGroup, tempSource, coinNum, commodityId, quantity, fee, currency, rechargeType, page)
                }
                // 通用 充值中心 确认支付按钮点击事件
                "EVENT_PUBLIC_RECHARGE_CENTER_CONFIRM_CLICK" -> {
                    val abGroup = jsonObject.asJsonObject.get("abGroup").asString
                    val coinNum = jsonObject.asJsonObject.get("coinNum").asString
                    val commodityId = jsonObject.asJsonObject.get("commodityId").asString
                    val fee = jsonObject.asJsonObject.get("fee").asString
                    val currency = jsonObject.asJsonObject.get("currency").asString
                    val rechargeType = jsonObject.asJsonObject.get("rechargeType").asString
                    val page = jsonObject.asJsonObject.get("page").asString
                    CommonLanvoTixServiceManager.get().commonLanvoTixService.reportRechargeCenterConfirmCLick(tempSource, abGroup, coinNum, commodityId, fee, currency, rechargeType, page)
                }
                // 通用 充值中心 曝光事件
                "EVENT_PUBLIC_RECHARGE_CENTER_EXPOSURE" -> {
                    // 充值中心 曝光事件
                    val abGroup = jsonObject.asJsonObject.get("abGroup").asString
                    CommonLanvoTixServiceManager.get().commonLanvoTixService.reportRechargeCenterExposure(tempSource, abGroup)
                }
            }
        } catch (e: Throwable) {
            // 埋点数据解析或上报失败时忽略
        }
        return true
    }

}
