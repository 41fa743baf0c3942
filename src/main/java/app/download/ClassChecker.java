/*
 * Probes at runtime whether optional dependency classes can be loaded, each check building fully
 * qualified names from the prefix fields and calling Class.forName on them one by one. A check
 * stops at the first class that fails to load and returns that failure's message, or an empty
 * string when every class loads; hasZimCallback answers with a boolean instead. The package
 * hasZimCallback probes depends on the shared FaceVerifySession singleton, so its answer can
 * change with the session's scene.
 */
package app.download;

import face.verify.FaceVerifySession;

/**
 * 检查依赖的类是否存在，缺失时返回错误信息
 */
public class ClassChecker {

    public static String packagePrefix = "com.dtf";
    /**
     * Computed once when the class initializes, so reassigning packagePrefix later changes neither
     * this value nor toygerClassPrefix.
     */
    public static String faceClassPrefix = packagePrefix + ".face.";
    public static String toygerClassPrefix = packagePrefix + ".toyger.";

    /**
     * Loads four classes under the toyger base package and one under its face subpackage, in that
     * order; only ClassNotFoundException is caught, so other errors raised while loading a class
     * propagate to the caller.
     */
    public static String checkToygerClasses() {
        StringBuilder builder = new StringBuilder();
        try {
            builder.append(toygerClassPrefix);
            builder.append("base.");
            builder.append("algorithm.");
            builder.append("IToygerDelegate");
            Class.forName(builder.toString());
            // Clearing the builder before each name lets one buffer be reused; without it the next
            // name would be appended to the previous one and the lookup would fail.
            builder.setLength(0);
            builder.append(toygerClassPrefix);
            builder.append("base.");
            builder.append("doc.");
            builder.append("ToygerDocAlgorithmConfig");
            Class.forName(builder.toString());
            builder.setLength(0);
            builder.append(toygerClassPrefix);
            builder.append("base.");
            builder.append("ToygerLogger");
            Class.forName(builder.toString());
            builder.setLength(0);
            builder.append(toygerClassPrefix);
            builder.append("base.");
            builder.append("ToygerLog");
            Class.forName(builder.toString());
            builder.setLength(0);
            Class.forName(builder.append(toygerClassPrefix).append("base.").append("face.").append("FaceBlobManager").toString());
        } catch (ClassNotFoundException e) {
            return e.getMessage();
        }
        return "";
    }

    /**
     * Uses fixed names rather than the prefix fields; the builder only ever holds the message of
     * the first missing class, so the result is empty when all three load.
     */
    public static String checkEidClasses() {
        StringBuilder builder = new StringBuilder();
        try {
            Class.forName("com.eidlink.idocr.sdk.EidLinkSE");
            Class.forName("net.sf.scuba.data.Country");
            Class.forName("org.jmrtd.cbeff.BiometricDataBlock");
        } catch (ClassNotFoundException e) {
            builder.append(e.getMessage());
        }
        return builder.toString();
    }

    public static String checkOcrClasses() {
        try {
            // Catches Exception rather than Throwable, so a LinkageError raised while loading
            // still escapes.
            Class.forName(new StringBuilder(faceClassPrefix).append("ocr.").append("verify.").append("DTFOcrFacade").toString());
        } catch (Exception e) {
            return e.getMessage();
        }
        return "";
    }

    public static String checkWishClasses() {
        try {
            StringBuilder builder = new StringBuilder();
            builder.append(packagePrefix);
            builder.append(".wish");
            builder.append(".api");
            builder.append(".WishResponse");
            Class.forName(builder.toString());
            builder.setLength(0);
            builder.append(packagePrefix);
            builder.append(".wish");
            builder.append(".ui");
            builder.append(".WishFragment");
            Class.forName(builder.toString());
            builder.setLength(0);
            Class.forName(builder.append(packagePrefix).append(".voice").append(".api").append(".IVoiceCallBack").toString());
        } catch (Throwable e) {
            return e.getMessage();
        }
        return "";
    }

    /**
     * Any Throwable, including one from the session lookup itself, yields false.
     */
    public static boolean hasZimCallback() {
        try {
            StringBuilder builder = new StringBuilder();
            // An empty scene selects the ekyc api package; otherwise the face api package under
            // the second namespace is probed for the same interface name.
            if (FaceVerifySession.getInstance().isSceneEmpty()) {
                builder.append("com.dtf.ekyc");
            } else {
                builder.append("com.alipay.face");
            }
            Class.forName(builder.append(".api.ZIMCallback").toString());
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    public static String checkOcrCallbackClasses() {
        try {
            StringBuilder builder = new StringBuilder();
            builder.append(faceClassPrefix);
            builder.append("verify.");
            builder.append("IOcrResultCallback");
            Class.forName(builder.toString());
            builder.setLength(0);
            Class.forName(builder.append(faceClassPrefix).append("network.").append("model.").append("NetworkEnv").toString());
        } catch (Throwable e) {
            return e.getMessage();
        }
        return "";
    }

    public static String checkNetworkClasses() {
        // Starts with whatever checkOcrCallbackClasses reported, so the result can hold two
        // messages back to back, for example a missing NetworkEnv name followed by a missing
        // ZimInitGwRequest name, or be empty when both checks pass.
        StringBuilder builder = new StringBuilder(checkOcrCallbackClasses());
        try {
            Class.forName(new StringBuilder(faceClassPrefix).append("network.").append("mpass.").append("biz.").append("model.")
                    .append("ZimInitGwRequest").toString());
        } catch (Throwable e) {
            builder.append(e.getMessage());
        }
        return builder.toString();
    }

    public static String checkFaceApiClasses() {
        try {
            StringBuilder builder = new StringBuilder();
            builder.append(faceClassPrefix);
            builder.append("api.");
            builder.append("IDTCrashCallback");
            Class.forName(builder.toString());
            builder.setLength(0);
            builder.append(faceClassPrefix);
            builder.append("network.");
            builder.append("APICallback");
            Class.forName(builder.toString());
            builder.setLength(0);
            Class.forName(builder.append(faceClassPrefix).append("config.").append("DeviceSetting").toString());
        } catch (Throwable e) {
            return e.getMessage();
        }
        return "";
    }
}
