package app.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.zentezo.hy.basic.utils.DeviceIdUtils;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * Device id and the app's own signing certificates.
 */
public final class DeviceInfo2 {

    private DeviceInfo2() {
    }

    public static String getDeviceId() {
        return DeviceIdUtils.getDeviceId();
    }

    /**
     * Reads the certificates the installed package is signed with. The check is valid when at least
     * one could be read; the signatures are the MD5 fingerprints of the certificates (hex).
     */
    public static SignatureCheck verifySignature(Context context) {
        List<String> signatures = new ArrayList<>();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures != null) {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                for (Signature signature : info.signatures) {
                    StringBuilder hex = new StringBuilder();
                    for (byte b : md5.digest(signature.toByteArray())) {
                        hex.append(String.format("%02x", b & 0xff));
                    }
                    signatures.add(hex.toString());
                }
            }
            return new SignatureCheck(!signatures.isEmpty(), signatures, null);
        } catch (Exception e) {
            return new SignatureCheck(false, signatures, e);
        }
    }

    public static final class SignatureCheck {
        private final boolean valid;
        private final List<String> signatures;
        private final Throwable error;

        public SignatureCheck(boolean valid, List<String> signatures, Throwable error) {
            this.valid = valid;
            this.signatures = signatures;
            this.error = error;
        }

        public boolean isValid() {
            return valid;
        }

        public List<String> getSignatures() {
            return signatures;
        }

        public Throwable getError() {
            return error;
        }
    }
}
