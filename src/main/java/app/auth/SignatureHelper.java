/*
 * Builds an MD5 signature from the device id, the current salt and the current time in
 * milliseconds, joined in that order. The static field is computed once, at class initialization,
 * so getSignature keeps returning that first value after the salt changes. computeSignature gives
 * a fresh value on every call.
 */
package app.auth;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import deviceid.DeviceIdManager;
import util.hash.Md5Utils;

public final class SignatureHelper {
    public static final SignatureHelper INSTANCE = new SignatureHelper();
    public static final String signature;

    static {
        String computeSignature = INSTANCE.computeSignature();
        signature = computeSignature;
    }

    public final String computeSignature() {
        MethodTracer.i(93219);
        StringBuilder sb = new StringBuilder();
        sb.append(DeviceIdManager.INSTANCE.getDeviceId());
        sb.append(Credentials.INSTANCE.getSalt());
        sb.append(System.currentTimeMillis());
        String input = sb.toString();
        String result = Md5Utils.INSTANCE.md5(input);
        MethodTracer.o(93219);
        return result;
    }

    public final String getSignature() {
        return signature;
    }
}
