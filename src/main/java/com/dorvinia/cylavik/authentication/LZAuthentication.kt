/*
 * Serves as the public entry point that starts verification flows and state queries. It writes
 * shared fields on the AuthManager object, then either opens an activity or asks AuthManager to
 * fetch the state. setUp must run first, because every flow and fetch entry returns early while
 * AuthManager.headerProvider is null. Flows register this instance as endAuthProcessListener, and
 * its onEndAuthProcess picks one of three follow-ups before clearing that registration. State
 * results come back through small listener classes: the navigators choose the next page by state,
 * and the forwarders hand the result to AuthManager.dispatchVerifyResult.
 */
package com.dorvinia.cylavik.authentication

import android.content.Context
import auth.manager.AuthManager
import com.dorvinia.cylavik.authentication.beans.LZAuthenticationUIConfig
import com.dorvinia.cylavik.authentication.manager.IBusinessVerifyStateListener
import com.dorvinia.cylavik.authentication.manager.IEndAuthProcessListener
import com.dorvinia.cylavik.authentication.manager.IHeaderProvider
import com.dorvinia.cylavik.authentication.manager.ILZAuthentication
import com.dorvinia.cylavik.authentication.manager.IVerifyStateListener
import com.dorvinia.cylavik.authentication.ui.activity.AliPayAuthActivity
import com.dorvinia.cylavik.authentication.ui.activity.BelreDexActivity
import com.dorvinia.cylavik.authentication.ui.activity.VerifyStateResultActivity
import com.dorvinia.cylavik.authentication.utils.AppContextHolder
import com.dorvinia.cylavik.authentication.utils.ToastUtil
import com.dorvinia.cylavik.lzlogan.Logz
import app.verify.data.AuthenticationResult
import app.verify.data.VerifyIdentity

class LZAuthentication : ILZAuthentication,
    IEndAuthProcessListener {

    /**
     * Stores the application context and the header provider. A non-null provider is what
     * hasNoSession tests, so any call made before setUp does nothing.
     */
    override fun setUp(context: Context, headerProvider: IHeaderProvider) {
        AppContextHolder.init(context)
        AuthManager.headerProvider = headerProvider
    }

    override fun verify(
        context: Context?,
        authenticationTargetUserId: Long,
        businessLine: Int
    ) {
        // Passing null for the UI config makes the four-argument overload open BelreDexActivity
        // through its plain start(context).
        verify(context, authenticationTargetUserId, businessLine, null)
    }

    override fun goToVerifyPage(
        context: Context?,
        authenticationTargetUserId: Long,
        authenticationUIConfig: LZAuthenticationUIConfig?
    ) {
        // Here the session check comes before the log line, unlike in verify, so nothing is logged
        // without setUp.
        if (hasNoSession() || context == null) {
            return
        }
        Logz.tag("LZAuthenticationEntry").i("startVerifyPageByState: userId: $authenticationTargetUserId")
        // The page choice below uses the state cached before this call, and the refresh at the end
        // runs only after a page has been started.
        val verifyState = AuthManager.verifyState
        // A cached state of -1 shows a toast and returns before userId or certType are written.
        if (-1 == verifyState) {
            ToastUtil.showToast(
                AppContextHolder.getContext(),
                R.string.authentication_please_check_my_verify
            )
            return
        }
        AuthManager.userId = authenticationTargetUserId
        // certType is fixed at 0 here, whereas verify writes the caller's businessLine into the
        // same field.
        AuthManager.certType = 0
        // When isVerifyStateZeroOrPassed holds, this instance is registered for onEndAuthProcess
        // and the verify page opens. Otherwise only the result page for the cached state opens,
        // and this call sets no end listener.
        if (AuthManager.isVerifyStateZeroOrPassed()) {
            AuthManager.endAuthProcessListener = this
            if (authenticationUIConfig == null) {
                BelreDexActivity.start(context)
            } else {
                BelreDexActivity.start(context, authenticationUIConfig)
            }
        } else {
            VerifyStateResultActivity.start(
                context,
                verifyState
            )
        }
        // Called without a listener, so the default argument declared on ILZAuthentication
        // applies, and its own hasNoSession check repeats the one above.
        fetchVerifyState()
    }

    override fun goToVerifyPage(
        context: Context?,
        authenticationTargetUserId: Long
    ) {
        goToVerifyPage(context, authenticationTargetUserId, null)
    }

    override fun verify(
        context: Context?,
        authenticationTargetUserId: Long,
        businessLine: Int,
        authenticationUIConfig: LZAuthenticationUIConfig?
    ) {
        if (context == null) {
            return
        }
        Logz.tag("LZAuthenticationEntry")
            .i("startVerify: userId: $authenticationTargetUserId, businessId: $businessLine")
        if (hasNoSession()) {
            return
        }

        // The page is started only after the target user, the business line and the end listener
        // are all in place on AuthManager.
        AuthManager.userId = authenticationTargetUserId
        AuthManager.certType = businessLine
        AuthManager.endAuthProcessListener = this
        if (authenticationUIConfig == null) {
            BelreDexActivity.start(context)
        } else {
            BelreDexActivity.start(context, authenticationUIConfig)
        }
    }

    override fun verify(
        context: Context?,
        authenticationTargetUserId: Long,
        businessLine: Int,
        listener: IVerifyStateListener
    ) {
        if (context == null) {
            return
        }
        Logz.tag("LZAuthenticationEntry")
            .i("startSecondaryVerify: userId: $authenticationTargetUserId, businessId: $businessLine")
        if (hasNoSession()) {
            return
        }
        AuthManager.userId = authenticationTargetUserId
        AuthManager.certType = businessLine
        // The caller's listener is stored on AuthManager rather than passed to the fetch. The
        // fetch instead gets SecondaryStateNavigator, which opens a page or forwards the result
        // depending on the returned state.
        AuthManager.verifyStateListener = listener
        AuthManager.endAuthProcessListener = this
        AuthManager.fetchVerifyState(
            listener = SecondaryStateNavigator(context)
        )
    }

    override fun fetchVerifyState(verifyStateListener: IVerifyStateListener?) {
        Logz.tag("LZAuthenticationEntry").i("fetchVerifyState")
        if (hasNoSession()) {
            return
        }
        // verifyStateListener may be null and is passed through unchanged.
        AuthManager.fetchVerifyState(listener = verifyStateListener)
    }

    override fun fetchBusinessVerifyResult(
        businessLine: Int,
        listener: IBusinessVerifyStateListener
    ) {
        Logz.tag("LZAuthenticationEntry").i("fetchBusinessVerifyState: businessId: $businessLine")
        if (hasNoSession()) {
            return
        }
        // No shared AuthManager field is written here; the listener goes straight to the
        // business-state fetch.
        AuthManager.fetchBusinessVerifyState(businessLine, listener)
    }

    override fun fetchBusinessVerifyState(listener: IVerifyStateListener) {
        Logz.tag("LZAuthenticationEntry").i("fetchSecondaryVerifyState")
        if (hasNoSession()) {
            return
        }
        // The listener is stored before either branch, so both the fixed result below and the
        // ForwardStateListener path end in dispatchVerifyResult with it in place.
        AuthManager.verifyStateListener = listener
        // With an empty auth token and verified false there is nothing to query, so the fixed
        // result is dispatched at once. Otherwise the query uses authProcessingCode as certType
        // and the token as bizNo.
        if (AuthManager.authToken.isEmpty() && !AuthManager.verified) {
            AuthManager.dispatchVerifyResult(AuthenticationResult(0, null, -1, ""))
        } else {
            AuthManager.fetchVerifyState(
                certType = AuthManager.authProcessingCode,
                bizNo = AuthManager.authToken,
                listener = ForwardStateListener()
            )
        }
    }

    override fun getDefaultAuthenticationUIConfig(context: Context?): LZAuthenticationUIConfig? {
        // Returns null for a null context, because every text in the config comes from string
        // resources.
        if (context == null) {
            return null
        }
        // Builds a fresh config on each call: three bold phrases all coloured #000000, one
        // clickable phrase mapped to the agreement URL string resource, and a click colour of
        // #FF59D3.
        return LZAuthenticationUIConfig().apply {
            fullContent = context.getString(R.string.authentication_verified_tips)
            boldContentValues = hashMapOf<String, String>(
                context.getString(R.string.authentication_verified_tips_bold_content_first) to "#000000",
                context.getString(R.string.authentication_verified_tips_bold_content_second) to "#000000",
                context.getString(R.string.authentication_verified_tips_bold_content_third) to "#000000",
            ).toMutableMap()
            clickContentValues = hashMapOf<String, String>(
                context.getString(R.string.authentication_verified_tips_click_content) to context.getString(
                    R.string.authentication_server_agreement_privacy_policy_url
                ),
            ).toMutableMap()
            clickColor = "#FF59D3"
        }
    }

    override fun faceVerify(
        context: Context?,
        authenticationTargetUserId: Long,
        transactionId: String,
        listener: IVerifyStateListener
    ) {
        if (hasNoSession() || context == null) {
            return
        }
        AuthManager.userId = authenticationTargetUserId
        // The transaction id is kept in extraInfo, and ProviderStateForwarder copies it back into
        // result.transactionId when onEndAuthProcess takes its last branch.
        AuthManager.extraInfo = transactionId
        AuthManager.endAuthProcessListener = this
        AuthManager.verifyStateListener = listener
        Logz.tag("LZAuthenticationEntry")
            .i("startThirdPartyVerify: userId: $authenticationTargetUserId")
        // VerifyStateNavigator chooses the next step from the fetched state; state 2 leads to
        // AliPayAuthActivity.
        AuthManager.fetchVerifyState(
            listener = VerifyStateNavigator(context)
        )
    }

    override fun faceIdentityVerify(
        context: Context?,
        authenticationTargetUserId: Long,
        name: String,
        iDNumber: String,
        transactionId: String,
        listener: IVerifyStateListener
    ) {
        if (hasNoSession() || context == null) {
            return
        }
        Logz.tag("LZAuthenticationEntry")
            .i("startThirdPartyVerifyWithIdentity: userId: $authenticationTargetUserId")
        AuthManager.userId = authenticationTargetUserId
        AuthManager.extraInfo = transactionId
        AuthManager.endAuthProcessListener = this
        AuthManager.verifyStateListener = listener
        // Unlike faceVerify, this skips the state fetch. It sets authProcessing, builds the
        // identity from the caller's name and id number with idType 1, and opens
        // AliPayAuthActivity directly.
        AuthManager.authProcessing = true
        AuthManager.identity =
            VerifyIdentity(
                name,
                1,
                iDNumber
            )
        AliPayAuthActivity.launch(context)
    }

    override fun onEndAuthProcess(endByBackKey: Boolean) {
        // A back-key end always dispatches the fixed result, whatever authProcessing holds.
        if (endByBackKey) {
            AuthManager.dispatchVerifyResult(AuthenticationResult(0, null, -1, ""))
        } else if (AuthManager.authProcessing) {
            if (AuthManager.authToken.isEmpty() && !AuthManager.verified) {
                AuthManager.dispatchVerifyResult(AuthenticationResult(0, null, -1, ""))
            } else {
                AuthManager.fetchVerifyState(
                    certType = 1,
                    bizNo = AuthManager.authToken,
                    listener = ManagerStateForwarder(AuthManager)
                )
            }
        } else {
            // Outside an auth process the fetch goes through the public fetchVerifyState, so
            // hasNoSession is checked again, and ProviderStateForwarder stamps extraInfo onto the
            // result.
            fetchVerifyState(
                verifyStateListener = ProviderStateForwarder(AuthManager)
            )
        }
        // Cleared after every branch, so a new flow must register this instance again;
        // authProcessing is not reset here.
        AuthManager.endAuthProcessListener = null
    }

    // No header provider has been set up yet
    fun hasNoSession(): Boolean {
        return AuthManager.headerProvider == null
    }

    /**
     * Holds the single shared instance, created when InstanceHolder is first accessed; getInstance
     * and obtainInstance both return this same object.
     */
    object InstanceHolder {
        val instance = LZAuthentication()
        fun get(): LZAuthentication = instance
    }

    companion object {
        @JvmStatic
        fun getInstance(): LZAuthentication {
            return InstanceHolder.get()
        }

        @JvmStatic
        fun obtainInstance(): LZAuthentication = getInstance()
    }
}
