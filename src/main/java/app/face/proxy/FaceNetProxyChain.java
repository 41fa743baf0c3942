/*
 * Routes face-verification network calls through up to two IDTNetWokProxy delegates held by a
 * lazily created shared instance. Most request methods ask the primary delegate first and try the
 * secondary only when the primary is null or returns false. zimUploadLog reverses that order. A
 * false result means no delegate accepted the call, including when neither is set. initNetwork
 * does not short-circuit and initializes every set delegate, so delegates should be set before it
 * runs.
 */
package app.face.proxy;

import android.content.Context;

import com.dtf.face.network.APICallback;
import com.dtf.face.network.IDTNetWokProxy;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.Map;

/**
 * Network proxy that asks the primary proxy first and falls back to the secondary one.
 */
public class FaceNetProxyChain implements IDTNetWokProxy {


    public static FaceNetProxyChain instance;
    /**
     * Double-checked locking. The outer null test skips the lock once the instance exists. The
     * inner test stops two threads that both saw null from each creating an instance.
     */
    public static FaceNetProxyChain getInstance() {
        MethodTracer.i(137801);
        if (instance == null) {
            synchronized (FaceNetProxyChain.class) {
                if (instance == null) {
                    instance = new FaceNetProxyChain();
                }
            }
        }
        FaceNetProxyChain faceNetProxyChain = instance;
        MethodTracer.o(137801);
        return faceNetProxyChain;
    }

    /**
     * setSecondaryProxy uses this to make the secondary slot write-once.
     */
    public boolean hasSecondaryProxy() {
        return secondaryProxy != null;
    }

    /**
     * Both slots are public, so direct assignment bypasses the write-once check in
     * setSecondaryProxy.
     */
    public IDTNetWokProxy primaryProxy;
    public IDTNetWokProxy secondaryProxy;

    /**
     * Unconditionally replaces any existing primary, null included, and returns this so setters
     * can be chained.
     */
    public FaceNetProxyChain setPrimaryProxy(IDTNetWokProxy proxy) {
         this.primaryProxy = proxy;
         return this;
    }

    /**
     * The first non-null secondary wins. For example, calling setSecondaryProxy(a) and then
     * setSecondaryProxy(b) keeps a. Passing null while the slot is empty leaves it empty, so a
     * later call can still fill it.
     */
    public FaceNetProxyChain setSecondaryProxy(IDTNetWokProxy proxy) {
        MethodTracer.i(137813);
        if (hasSecondaryProxy()) {
            MethodTracer.o(137813);
            return this;
        }
        this.secondaryProxy = proxy;
        MethodTracer.o(137813);
        return this;
    }


    /**
     * Calls the primary and then the secondary with the same context and env, ignoring neither. A
     * delegate set after this call is not initialized by it.
     */
    @Override
    public void initNetwork(final Context context, Map env) {
        MethodTracer.i(137802);
        if (primaryProxy != null) {
            primaryProxy.initNetwork(context, env);
        }
        if (secondaryProxy != null) {
            secondaryProxy.initNetwork(context, env);
        }
        MethodTracer.o(137802);
    }
    @Override
    public boolean zimInit(Map reqData, APICallback callback) {
        MethodTracer.i(137803);
        // The && short-circuits, so a null primary is never called. A true result returns
        // immediately without touching the secondary.
        if (primaryProxy != null && primaryProxy.zimInit(reqData, callback)) {
            MethodTracer.o(137803);
            return true;
        }
        // Reached when the primary is absent or returned false. The secondary receives the same
        // reqData map and callback objects. For example, primary false and secondary true gives
        // true.
        if (secondaryProxy != null && secondaryProxy.zimInit(reqData, callback)) {
            MethodTracer.o(137803);
            return true;
        }
        // Also the result when both slots are null, such as before any setter has run.
        MethodTracer.o(137803);
        return false;
    }

    @Override
    public boolean requestSMSVerifyCode(Map reqData, APICallback callback) {
        MethodTracer.i(137804);
        if (primaryProxy != null && primaryProxy.requestSMSVerifyCode(reqData, callback)) {
            MethodTracer.o(137804);
            return true;
        }
        if (secondaryProxy != null && secondaryProxy.requestSMSVerifyCode(reqData, callback)) {
            MethodTracer.o(137804);
            return true;
        }
        MethodTracer.o(137804);
        return false;
    }

    /**
     * Same primary-then-secondary fallback as zimInit, applied to SMS code checking.
     */
    @Override
    public boolean checkSMSCode(Map reqData, APICallback callback) {
        MethodTracer.i(137805);
        if (primaryProxy != null && primaryProxy.checkSMSCode(reqData, callback)) {
            MethodTracer.o(137805);
            return true;
        }
        if (secondaryProxy != null && secondaryProxy.checkSMSCode(reqData, callback)) {
            MethodTracer.o(137805);
            return true;
        }
        MethodTracer.o(137805);
        return false;
    }

    @Override
    public boolean zimValidate(Map reqData, APICallback callback) {
        MethodTracer.i(137806);
        if (primaryProxy != null && primaryProxy.zimValidate(reqData, callback)) {
            MethodTracer.o(137806);
            return true;
        }
        if (secondaryProxy != null && secondaryProxy.zimValidate(reqData, callback)) {
            MethodTracer.o(137806);
            return true;
        }
        MethodTracer.o(137806);
        return false;
    }

    @Override
    public boolean zimOCRIdentify(Map reqData, APICallback callback) {
        MethodTracer.i(137807);
        if (primaryProxy != null && primaryProxy.zimOCRIdentify(reqData, callback)) {
            MethodTracer.o(137807);
            return true;
        }
        if (secondaryProxy != null && secondaryProxy.zimOCRIdentify(reqData, callback)) {
            MethodTracer.o(137807);
            return true;
        }
        MethodTracer.o(137807);
        return false;
    }

    /**
     * Same fallback order. A true from the primary means the secondary never sees this request.
     */
    @Override
    public boolean zimOCRConfirm(Map reqData, APICallback callback) {
        MethodTracer.i(137808);
        if (primaryProxy != null && primaryProxy.zimOCRConfirm(reqData, callback)) {
            MethodTracer.o(137808);
            return true;
        }
        if (secondaryProxy != null && secondaryProxy.zimOCRConfirm(reqData, callback)) {
            MethodTracer.o(137808);
            return true;
        }
        MethodTracer.o(137808);
        return false;
    }

    /**
     * Reversed order: secondary goes first and short-circuits on true. Primary runs only when
     * secondary is unset or returns false, and its result is then returned.
     */
    @Override
    public boolean zimUploadLog(Map reqData, APICallback callback) {
        MethodTracer.i(137809);
        // A true from the secondary returns here, so the primary is not called at all.
        if (secondaryProxy != null && secondaryProxy.zimUploadLog(reqData, callback)) {
            MethodTracer.o(137809);
            return true;
        }
        // The primary proxy's result is reported back
        if (primaryProxy != null && primaryProxy.zimUploadLog(reqData, callback)) {
            MethodTracer.o(137809);
            return true;
        }
        MethodTracer.o(137809);
        return false;
    }

    /**
     * Back to primary-first order, unlike zimUploadLog just above.
     */
    @Override
    public boolean zimFileUpload(Map reqData, APICallback callback) {
        MethodTracer.i(137810);
        if (primaryProxy != null && primaryProxy.zimFileUpload(reqData, callback)) {
            MethodTracer.o(137810);
            return true;
        }
        if (secondaryProxy != null && secondaryProxy.zimFileUpload(reqData, callback)) {
            MethodTracer.o(137810);
            return true;
        }
        MethodTracer.o(137810);
        return false;
    }

    @Override
    public boolean zimNfcVerify(Map reqData, APICallback callback) {
        MethodTracer.i(137811);
        if (primaryProxy != null && primaryProxy.zimNfcVerify(reqData, callback)) {
            MethodTracer.o(137811);
            return true;
        }
        if (secondaryProxy != null && secondaryProxy.zimNfcVerify(reqData, callback)) {
            MethodTracer.o(137811);
            return true;
        }
        MethodTracer.o(137811);
        return false;
    }

    /**
     * Same fallback as the other request methods. A false result leaves the caller to handle the
     * request itself.
     */
    @Override
    public boolean zimAugOCRIdentify(Map reqData, APICallback callback) {
        MethodTracer.i(137812);
        if (primaryProxy != null && primaryProxy.zimAugOCRIdentify(reqData, callback)) {
            MethodTracer.o(137812);
            return true;
        }
        if (secondaryProxy != null && secondaryProxy.zimAugOCRIdentify(reqData, callback)) {
            MethodTracer.o(137812);
            return true;
        }
        MethodTracer.o(137812);
        return false;
    }
}
