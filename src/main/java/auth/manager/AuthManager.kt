/*
 * Keeps process-wide authentication state in one singleton that other code reads and sets
 * directly. init pulls the deep-link scheme from the application's meta-data and throws if none
 * ends up set. fetchVerifyState sends a repository request whose MyVerifiedCallback stores the
 * returned identity and verifyState before it passes an AuthenticationResult to the caller's
 * listener. dispatchVerifyResult hands a final result to the registered verifyStateListener, then
 * drops that listener and clears the per-attempt fields through resetState. Every traced method
 * pairs MethodTracer.i with MethodTracer.o under the same id.
 */
package auth.manager

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import app.verify.data.AuthenticationResult
import app.verify.data.VerifyIdentity
import com.alipay.face.api.ZIMFacade
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.cylavik.verify.protocol.LiZhiCommonVerify
import com.dorvinia.cylavik.authentication.R
import com.dorvinia.cylavik.authentication.manager.IBusinessVerifyStateListener
import com.dorvinia.cylavik.authentication.manager.IEndAuthProcessListener
import com.dorvinia.cylavik.authentication.manager.IHeaderProvider
import com.dorvinia.cylavik.authentication.manager.IVerifyStateListener
import com.dorvinia.cylavik.authentication.mvp.repository.BusinessVerifyRepository
import com.dorvinia.cylavik.authentication.mvp.repository.callback.IBusinessVerifiedStateListener
import com.dorvinia.cylavik.authentication.mvp.repository.callback.IMyVerifiedStateListener
import com.dorvinia.cylavik.authentication.utils.AppContextHolder
import com.dorvinia.cylavik.lzlogan.Logz

object AuthManager{
    @JvmStatic
    var userId: Long = 0

    @JvmStatic
    var certType: Int = 0

    /**
     * Set outside this object. resetState clears it, and authProcessingCode reports it as 1 or 0.
     */
    var authProcessing = false

    @JvmStatic
    var verified = false

    @JvmStatic
    var lastVerifyTime: Long = 0

    var verifyStateListener: IVerifyStateListener? = null

    var endAuthProcessListener: IEndAuthProcessListener? = null

    var headerProvider: IHeaderProvider? = null

    @JvmStatic
    var accessToken: String = ""
    set(value) {
        MethodTracer.i(63624)
        field = value
        MethodTracer.o(63624)
    }

    @JvmStatic
    var bizTag: String = ""
    set(value) {
        MethodTracer.i(63625)
        field = value
        MethodTracer.o(63625)
    }

    /**
     * Stays -1 until MyVerifiedCallback stores a server state. resetState does not clear it.
     */
    var verifyState: Int = -1

    @JvmStatic
    var identity: VerifyIdentity = VerifyIdentity()
    set(value) {
        MethodTracer.i(63626)
        field  = value
        MethodTracer.o(63626)
    }

    @JvmStatic
    var scheme: String = ""
    set(value) {
        MethodTracer.i(63630)
        field  = value
        MethodTracer.o(63630)
    }

    // Reads the scheme from the "authentication" meta-data entry of the application.
    @JvmStatic
    fun init(context: Context) {
        MethodTracer.i(63631)
        try {
            val appInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            // A null meta-data bundle or a value that is not a String throws here. The catch below
            // swallows it, so scheme keeps its earlier value.
            val deepLink = appInfo.metaData["authentication"] as String?
            Logz.tag("LZAuthenticationManager").i("initSchema uri=%s", deepLink)
            if (deepLink != null) {
                scheme = deepLink
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This check runs after the catch, so a missing entry or a read failure throws only when
        // no scheme was set by an earlier call. The tracer exit comes before the throw so the i/o
        // pair still closes.
        if (TextUtils.isEmpty(this.scheme)) {
            MethodTracer.o(63631)
            throw UnsupportedOperationException("you must call initConfig first")
        }
        MethodTracer.o(63631)
    }

    /**
     * Only an alias for init, with the same scheme check and throw.
     */
    @JvmStatic
    fun initSchema(context: Context) = init(context)

    @JvmStatic
    var authToken: String = ""
    set(value) {
        MethodTracer.i(63628)
        field = value
        MethodTracer.o(63628)
    }

    @JvmStatic
    var pendingStatus: Int = -1

    @JvmStatic
    var extraInfo: String = ""
    set(value) {
        MethodTracer.i(63629)
        field = value
        MethodTracer.o(63629)
    }

    private val repository: BusinessVerifyRepository = BusinessVerifyRepository()

    /**
     * Queried from ZIMFacade on each read, with no caching.
     */
    @JvmStatic
    val zimMetaInfo: String
    get() = ZIMFacade.getMetaInfos(AppContextHolder.getContext())

    /**
     * The face SDK's meta info, which goes with the zhima parameter request.
     */
    @JvmStatic
    val reqVersion: String
    get() = zimMetaInfo

    @JvmStatic
    val authProcessingCode: Int
        get() = if (authProcessing) {
            1
        } else {
            0
        }

    /**
     * True only when the stored idType is 1. For example, after MyVerifiedCallback stores idType
     * 1, this becomes true.
     */
    @JvmStatic
    val isIdentityReady: Boolean
    get() = identity.idType == 1

    /**
     * 3 is the only state treated as passed here, and isVerifyStateZeroOrPassed uses the same 3.
     */
    @JvmStatic
    fun isPassedState(state: Int): Boolean {
        return 3 == state
    }

    @JvmStatic
    fun notifyEndAuthProcess(success: Boolean) {
        MethodTracer.i(63636)
        if (endAuthProcessListener != null) {
            endAuthProcessListener!!.onEndAuthProcess(success)
        }
        MethodTracer.o(63636)
    }

    /**
     * The transactionId is stamped from extraInfo before resetState runs, because resetState
     * blanks extraInfo. Moving the reset first would send an empty id.
     */
    fun dispatchVerifyResult(result: AuthenticationResult) {
        MethodTracer.i(63635)
        Logz.tag("LZAuthenticationManager").i("execVerifyStateCallback: state: ${result.state}, identity: ${result.identity}, verifyType: ${result.verifyType}, failedReason: ${result.failedReason}")
        if (verifyStateListener != null) {
            result.transactionId = extraInfo
            verifyStateListener!!.onState(result)
        }
        // Cleared even when no listener was set. Each registered listener gets at most one result
        // through this method, and callers must register again for the next attempt.
        verifyStateListener = null
        resetState()
        MethodTracer.o(63635)
    }

    /**
     * Synchronized on the AuthManager object only while the request is issued.
     */
    @Synchronized
    fun fetchBusinessVerifyState(certType: Int, listener: IBusinessVerifyStateListener) {
        MethodTracer.i(63634)
        repository.fetchBusinessVerifiedState(certType, BusinessVerifiedCallback(listener))
        MethodTracer.o(63634)
    }

    /**
     * A null listener still lets the callback update identity and verifyState. Only the
     * notification is skipped.
     */
    @Synchronized
    fun fetchVerifyState(certType: Int = 0, bizNo: String = "", listener: IVerifyStateListener?) {
        MethodTracer.i(63632)
        Logz.tag("LZAuthenticationManager").i("fetchVerifyState: certType: $certType, bizNo: $bizNo，userId=$userId")
        repository.fetchMyVerifiedState(certType, bizNo, MyVerifiedCallback(listener))
        MethodTracer.o(63632)
    }

    fun isVerifyStateZeroOrPassed(): Boolean {
        // True for 0 or 3. For example, the initial -1 gives false.
        return verifyState == 0 || 3 == verifyState
    }

    /**
     * Clears only per-attempt data. verifyState, identity, accessToken, bizTag, userId and scheme
     * keep their values.
     */
    fun resetState() {
        authToken = ""
        authProcessing = false
        verified = false
        extraInfo = ""
    }

    internal class BusinessVerifiedCallback(private val listener: IBusinessVerifyStateListener) : IBusinessVerifiedStateListener {
        override fun onBusinessVerifiedStateSuccess(responseVERBusinessVerified: LiZhiCommonVerify.ResponseCommonVERBusinessVerified) {
            MethodTracer.i(63620)
            Logz.tag("LZAuthenticationManager").i("businessVerifyState: rCode: ${responseVERBusinessVerified.getRcode()}, verifyResult: ${responseVERBusinessVerified.getVerifyResult()}, failedReason: ${responseVERBusinessVerified.getFailedReason()}")
            listener.onResult(responseVERBusinessVerified.getVerifyResult(), responseVERBusinessVerified.getFailedReason())
            MethodTracer.o(63620)
        }

        override fun onBusinessVerifiedStateFail() {
            MethodTracer.i(63621)
            // On failure the listener gets -1 and the localized network-failure string instead of
            // a server result.
            listener.onResult(-1, AppContextHolder.getContext().getString(R.string.authentication_network_fail))
            Logz.tag("LZAuthenticationManager").i("businessVerifyState failed")
            MethodTracer.o(63621)
        }
    }

    /**
     * On success it builds a fresh VerifyIdentity and replaces AuthManager.identity and
     * verifyState before notifying. On failure it leaves stored state untouched.
     */
    internal class MyVerifiedCallback(private val listener: IVerifyStateListener?) : IMyVerifiedStateListener {
        override fun onMyVerifiedStateSuccess(state: LiZhiCommonVerify.ResponseCommonVERMyVerifyState) {
            MethodTracer.i(63622)
            val id: VerifyIdentity = VerifyIdentity()
            id.name = state.getIdentity().getName()
            id.idNumber = state.getIdentity().getIDNumber()
            id.idType = state.getIdentity().getIDType()
            // Stored before the listener runs, so listener code already sees the new identity and
            // isIdentityReady.
            AuthManager.identity = id
            AuthManager.verifyState = state.getState()
            if (listener != null) {
                val result: AuthenticationResult = AuthenticationResult(state.getState(), id, state.getVerifyType(), state.getFailedReason())
                listener.onState(result)
            }
            Logz.tag("LZAuthenticationManager").i("verifiedStateResult: ${state.getState()}, $id, ${state.getVerifyType()}, ${state.getFailedReason()}")
            MethodTracer.o(63622)
        }

        override fun onMyVerifiedStateFail() {
            MethodTracer.i(63623)
            if (listener != null) {
                // The failure result carries state -1, a null identity and verifyType -1.
                listener.onState(AuthenticationResult(-1, null, -1, "verify failed", 1))
            }
            Logz.tag("LZAuthenticationManager").i("verifiedStateResult failed")
            MethodTracer.o(63623)
        }
    }

}
