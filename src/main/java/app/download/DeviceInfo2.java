/*
 * Gathers device, locale, network and app facts for callers, each as a separate static method with
 * no shared state, so calls can come in any order. Most methods turn a null context or a failing
 * platform call into a fixed fallback ("", "en", "None", null, false or the unscaled dp) instead
 * of throwing, but getScreenSize and getLanguageRegion do not catch. Most bodies are wrapped in
 * tracer calls keyed by a per-method number, and every return path repeats the closing call with
 * that same number. The nested SignatureCheck carries the outcome of reading the package's signing
 * certificates.
 */
package app.download;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import app.common.CryptoUtils;
import com.dtf.face.log.RecordLevel;
import com.dtf.face.log.RecordService;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.util.PrivacyMethodProcessor;
import com.zentezo.hy.basic.utils.DeviceIdUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DeviceInfo2 {

    /**
     * 将dp值转成整型像素值
     */
    public static int dpToPx(final Context context, final float dp) {
        MethodTracer.i(137631);
        int result;
        // Without a context there is no density to scale by, so the dp value is truncated and
        // returned unscaled.
        if (null == context) {
            result = (int) dp;
            MethodTracer.o(137631);
            return result;
        }
        try {
            Resources resources = context.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            // 160 dpi is the platform's baseline density, so the factor is 1 there; for example 16
            // dp at 480 dpi gives 16 * 3 = 48 px, rounded to the nearest int.
            float px = dp * (metrics.densityDpi / 160f);
            result = Math.round(px);
        } catch (Throwable throwable) {
            result = (int) dp;
        }
        MethodTracer.o(137631);
        return result;
    }

    /**
     * 获取App的应用名称
     */
    public static String getAppName(Context context) {
        MethodTracer.i(137634);
        String appName = "";
        // Any failure, including a null context, is recorded and leaves the empty-string default.
        try {
            final PackageManager packageManager = context.getPackageManager();
            if (null != packageManager) {
                final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
                appName = packageManager.getApplicationLabel(applicationInfo).toString();
            }
        } catch (Throwable throwable) {
            RecordService.getInstance().recordException(throwable);
        }
        MethodTracer.o(137634);
        return appName;
    }

    /**
     * 获取屏幕分辨率的行x列
     */
    public static String getScreenSize(Context context) {
        MethodTracer.i(137630);
        String screenSize = "";
        // There is no try block here, so a failure after the null check propagates to the caller.
        if (null == context) {
            MethodTracer.o(137630);
            return screenSize;
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Width comes first, so a portrait phone gives something like "1080*2340".
        screenSize = displayMetrics.widthPixels + "*" + displayMetrics.heightPixels;
        MethodTracer.o(137630);
        return screenSize;
    }

    /**
     * 获取语言地区信息
     */
    public static String getLanguageRegion(Context context) {
        MethodTracer.i(137629);
        // A null context falls back to "en" instead of an empty value.
        if (null == context) {
            MethodTracer.o(137629);
            return "en";
        }
        final Resources resources = context.getResources();
        // The result is normally the bare language code, for example "en" for an en-US
        // configuration.
        String lanTag = resources.getConfiguration().locale.getLanguage();
        final Locale locale = resources.getConfiguration().locale;
        final String languageTag = locale.toLanguageTag();
        String countryCode = "";
        // The match ignores case and searches the whole tag, so "zh-TW" yields "TW" in place of
        // the language code; a display country of "中國" gives the same result.
        if (languageTag.toUpperCase().contains("TW") ||
                locale.getDisplayCountry().equalsIgnoreCase("中國")) {
            countryCode = "TW";
        }
        if (!TextUtils.isEmpty(countryCode)) {
            lanTag = countryCode;
        }

        MethodTracer.o(137629);
        return lanTag;
    }

    public static String getSystemLanguage() {
        MethodTracer.i(137626);
        String systemLanguageTag = "";
        Locale locale = Locale.getDefault();
        if (null != locale) {
            // This is the language's display name in the default locale, such as "English", not a
            // code like getLanguageTag returns.
            systemLanguageTag = locale.getDisplayLanguage();
        }
        MethodTracer.o(137626);
        return systemLanguageTag;
    }

    /**
     * 获取网络类型
     */
    public static String getNetworkType(Context context) {
        MethodTracer.i(137625);
        if (null == context) {
            MethodTracer.o(137625);
            return "None";
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == connectivityManager) {
            MethodTracer.o(137625);
            return "None";
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, or one that is not available, counts as "None" before Wi-Fi or mobile
        // types are considered.
        if (networkInfo == null || !networkInfo.isAvailable()) {
            MethodTracer.o(137625);
            return "None";
        }

        boolean wifiIsUse = false;
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (null != wifiInfo) {
            NetworkInfo.State state = wifiInfo.getState();
            if (null != state) {
                // Wi-Fi that is connecting counts as well, and it is checked before the cellular
                // type, so a device with Wi-Fi coming up reports "WIFI" even while mobile data is
                // active.
                if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                    wifiIsUse = true;
                }
            }
        }
        if (wifiIsUse) {
            MethodTracer.o(137625);
            return "WIFI";
        }

        // 0 is the platform's unknown network type, so a missing telephony service or a failed
        // read ends in the default branch and reports "Mobile".
        int networkType = 0;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            try {
                networkType = PrivacyMethodProcessor.getNetworkType(telephonyManager);
            } catch (Throwable throwable) {
                networkType = 0;
            }
        }
        // Only the listed cellular types get a generation label; for example LTE gives "4G", while
        // any type not listed, such as newer ones, also falls to "Mobile".
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD: {
                MethodTracer.o(137625);
                return "3G";
            }
            case TelephonyManager.NETWORK_TYPE_LTE: {
                MethodTracer.o(137625);
                return "4G";
            }
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN: {
                MethodTracer.o(137625);
                return "2G";
            }
            default: {
                MethodTracer.o(137625);
                return "Mobile";
            }
        }
    }

    /**
     * 获取sim供应商名称
     */
    public static String getSimOperatorName(final Context context) {
        MethodTracer.i(137624);
        if (null == context) {
            MethodTracer.o(137624);
            return "";
        }
        String operatorName = "";
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (null != manager) {
            try {
                operatorName = manager.getSimOperatorName();
            } catch (Exception exception) {
                MethodTracer.o(137624);
                return "";
            }
        }
        MethodTracer.o(137624);
        return operatorName;
    }

    /**
     * 获取语言标签，如"zh-CN"
     */
    public static String getLanguageTag() {
        MethodTracer.i(137627);
        String languageTag = "";
        // Failures are ignored and leave the empty string.
        try {
            languageTag = Locale.getDefault().toLanguageTag();
        } catch (Throwable throwable) {

        }
        MethodTracer.o(137627);
        return languageTag;
    }

    /**
     * 获取系统语言标签，超过两段时去掉最后一段
     */
    public static String getBaseLanguageTag() {
        MethodTracer.i(137628);
        String baseLanguageTag = "";
        try {
            baseLanguageTag = Locale.getDefault().toLanguageTag();
        } catch (Throwable throwable) {

        }
        // A tag with more than two hyphen-separated parts loses its last part: "zh-Hans-CN"
        // becomes "zh-Hans", while "en-US" and "en" stay unchanged.
        if (!StringUtils.isBlank(baseLanguageTag)) {
            String[] split = baseLanguageTag.split("-");
            if (split.length > 2) {
                baseLanguageTag = baseLanguageTag.substring(0, baseLanguageTag.lastIndexOf("-"));
            }
        }
        MethodTracer.o(137628);
        return baseLanguageTag;
    }

    /**
     * 根据Locale创建对应语言的资源对象，比如
     * zh-cn
     * en-us
     */
    public static Resources getLocaleResources(Context context, String lanTag) {
        MethodTracer.i(137633);
        if (null == context) {
            MethodTracer.o(137633);
            return null;
        }
        try {
            String countryCode = "";
            String languageCode = "";
            // A tag like "zh-CN" is split into language "zh" and country "CN"; a tag without a
            // hyphen is used as the language with an empty country. A null tag throws here and
            // ends in the catch, which returns null.
            if (lanTag.contains("-")) {
                String[] parts = lanTag.split("-");
                languageCode = parts[0];
                countryCode = parts[1];
                lanTag = languageCode;
            }
            // Each call records an event with the language and region actually used, before the
            // resources are built.
            RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "zimLan", "status", "create",
                    "lan", lanTag, "region", countryCode);
            // A copy of the current configuration is changed, so the context's own resources keep
            // their locale; only the returned Resources reflect the requested one.
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(new Locale(lanTag, countryCode));
            Context config2 = context.createConfigurationContext(configuration);
            Resources resources = config2.getResources();
            return resources;
        } catch (Throwable throwable) {
            return null;
        } finally {
            // Running the closing tracer call in finally covers both the normal return and the
            // null returned from the catch.
            MethodTracer.o(137633);
        }
    }

    // 判断talkback的的开启或关闭
    public static boolean isTalkBackEnabled(Context context) {
        MethodTracer.i(137632);
        if (null == context) {
            MethodTracer.o(137632);
            return false;
        }
        TextUtils.SimpleStringSplitter sSUtils = new TextUtils.SimpleStringSplitter(':');
        // The secure setting holds the enabled accessibility services as a colon-separated list of
        // component names, which the splitter walks one entry at a time.
        String accessibilityValue = PrivacyMethodProcessor.getStringSecure(context.getApplicationContext().getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);

        // If the setting is unset, no service is enabled and the result is false.
        if (accessibilityValue != null) {
            sSUtils.setString(accessibilityValue);
            while (sSUtils.hasNext()) {
                String accessibilityService = sSUtils.next();
                // Matching is by substring of the component name, so any enabled service whose
                // name contains either text counts as a screen reader.
                if (accessibilityService.contains("TalkBackService")
                        || accessibilityService.contains("ScreenReaderService")) {
                    MethodTracer.o(137632);
                    return true;
                }
            }
        }

        MethodTracer.o(137632);
        return false;
    }

    public static String getDeviceId() {
        return DeviceIdUtils.getDeviceId();
    }

    /**
     * Reads the certificates the installed package is signed with. The check is valid when at least
     * one could be read; the signatures are the MD5 fingerprints of the certificates (hex).
     */
    public static SignatureCheck verifySignature(Context context) {
        // The list is created before the try so that a failure part way through still hands back
        // the fingerprints read so far.
        List<String> signatures = new ArrayList<>();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures != null) {
                for (Signature signature : info.signatures) {
                    signatures.add(CryptoUtils.md5(signature.toByteArray()));
                }
            }
            // Valid only when no exception occurred and at least one certificate was read; null or
            // empty signatures give false with no error.
            return new SignatureCheck(!signatures.isEmpty(), signatures, null);
        } catch (Exception e) {
            // On any exception the check is invalid and keeps the exception for callers to
            // inspect.
            return new SignatureCheck(false, signatures, e);
        }
    }

    /**
     * Immutable holder for the signature check; getSignatures returns the same list that was
     * passed in, not a copy.
     */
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
