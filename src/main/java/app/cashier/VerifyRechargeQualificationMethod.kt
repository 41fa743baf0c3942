/*
 * Answers the cashier bridge call verifyRechargeQualification with a SUCCESS-status detail whose
 * "result" is "skip" or "stop". With no session, or when the phone is not bound, it answers stop,
 * shows a toast and opens phone binding on the current activity if that activity is still alive.
 * When the phone is bound it answers skip. If the binding check throws, onCalled falls back to a
 * skip answer.
 */
package app.cashier

import android.app.Activity
import com.zentezo.component.cashier.interfaces.CashierView
import com.zentezo.component.cashier.jsbridge.bean.JsbCallbackDetail
import com.zentezo.component.cashier.jsbridge.bean.JsbStatus
import com.zentezo.component.cashier.jsbridge.method.CashierJsbMethod
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.router.ModuleServiceUtil.LoginService
import com.zentezo.hy.common.common.user.utils.UserAuthOperator
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.manager.ActivityStack

class VerifyRechargeQualificationMethod : CashierJsbMethod {

    /**
     * Used only as the log tag; it differs from the name getMethod returns.
     */
    val methodName = "VerifyRechargeQualificationFuction"
    /**
     * Values written under the "result" key of the callback detail.
     */
    val stopResult = "stop"
    val skipResult = "skip"

    override fun getMethod() = "verifyRechargeQualification"

    override fun onCalled(
        cashierView: CashierView, params: Map<String, String>,
        resultCallback: (JsbCallbackDetail) -> Unit?
    ) {
        MethodTracer.i(43247)
        Logz.tag(methodName).i("VerifyRechargeQualificationFuction call")

        // A null session helper also counts as no session, because the safe call yields null,
        // which is not true.
        if (SessionManager.getSessionHelper()?.hasSession() != true) {
            Logz.tag(methodName).i("session is null")
            respondStopAndPromptBind(resultCallback)
            MethodTracer.o(43247)
            return
        }

        var falldown = false
        // Any Throwable raised during the binding check is caught here and turned into a skip
        // answer below.
        try {
            checkBindAndCallback(resultCallback)
        } catch (e: Throwable) {
            falldown = true
        }

        if (falldown) {
            Logz.tag(methodName).i("exception to skip...")
            respondSkip(resultCallback)
        }
        MethodTracer.o(43247)
    }

    fun checkBindAndCallback(resultCallback: (JsbCallbackDetail) -> Unit?) {
        MethodTracer.i(43248)
        val isPhoneBind = UserAuthOperator.get().isPhoneBound()
        Logz.tag(methodName).i("isPhoneBind %s", isPhoneBind)
        if (isPhoneBind) {
            respondSkip(resultCallback)
        } else {
            respondStopAndPromptBind(resultCallback)
        }
        MethodTracer.o(43248)
    }

    fun respondSkip(resultCallback: (JsbCallbackDetail) -> Unit?) {
        MethodTracer.i(43249)
        val callbackDetail =
            JsbCallbackDetail.createStatusInstance(JsbStatus.SUCCESS)
        callbackDetail.put("result", skipResult)
        resultCallback.invoke(callbackDetail)
        MethodTracer.o(43249)
    }

    /**
     * The stop answer is delivered before the toast and the binding prompt. Failures in those UI
     * steps are swallowed, so they cannot keep the callback from running.
     */
    fun respondStopAndPromptBind(resultCallback: (JsbCallbackDetail) -> Unit?) {
        MethodTracer.i(43250)
        val callbackDetail =
            JsbCallbackDetail.createStatusInstance(JsbStatus.SUCCESS)
        callbackDetail.put("result", stopResult)
        resultCallback.invoke(callbackDetail)

        try {
            toastShort(R.string.account_bind_mobile_first)
            var validActivity = getValidActivity()
            if (validActivity != null) {
                // No prompt opens when popupListener is null or no live activity was found.
                LoginService.popupListener
                    ?.startBindPhone(validActivity, 3)
            }
        } catch (e: Throwable) {
        }
        MethodTracer.o(43250)
    }

    /**
     * Returns the top activity from ActivityStack, or null when it is missing, finishing or
     * destroyed, so the binding screen is never started on a dying activity.
     */
    fun getValidActivity(): Activity? {
        MethodTracer.i(43251)
        var activity = ActivityStack.getInstance().getCurrentActivity()
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            MethodTracer.o(43251)
            return null
        }
        MethodTracer.o(43251)
        return activity
    }
}
