/*
 * Every query asks ConnectivityManager afresh through activeInfo; nothing is cached between calls.
 * getNetworkTypeCode maps the active network's type and radio subtype to the TYPE_ constants, and
 * getNetworkName turns that code into a short label, so the two always agree.
 */
package app.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The device's network state: whether any network is up, whether it is Wi-Fi or mobile, and its
 * name and type code as the statistics report them.
 */
public class NetworkUtils {

    /**
     * These are the codes reported in statistics; TYPE_NONE means there is no connected active
     * network.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_2G = 2;
    public static final int TYPE_3G = 3;
    public static final int TYPE_4G = 4;
    public static final int TYPE_5G = 5;
    public static final int TYPE_MOBILE_UNKNOWN = 6;

    private static NetworkInfo activeInfo(Context context) {
        try {
            // A null context falls back to the app context held by AppContextHolder; the type code
            // and name queries always pass null.
            Context c = context != null ? context : AppContextHolder.getContext();
            ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info;
        } catch (Exception e) {
            Logger2.error(e);
            return null;
        }
    }

    /** Reads the state again (what the other methods do on every call). */
    public static void refreshNetworkState(Context context) {
        activeInfo(context);
    }

    public static boolean hasActiveNetwork(Context context) {
        NetworkInfo info = activeInfo(context);
        // An active network that is still connecting or is suspended counts as not connected.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return hasActiveNetwork(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return hasActiveNetwork(context);
    }

    public static boolean isNetworkUnavailable(Context context) {
        return !hasActiveNetwork(context);
    }

    public static boolean isWifiNetwork(Context context) {
        NetworkInfo info = activeInfo(context);
        // Counts as Wi-Fi only when Wi-Fi is the active, connected network; a Wi-Fi link standing
        // behind another active network does not count.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobileNetwork(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /** TYPE_NONE, TYPE_WIFI or the mobile generation (TYPE_2G .. TYPE_5G, TYPE_MOBILE_UNKNOWN). */
    public static int getNetworkTypeCode() {
        NetworkInfo info = activeInfo(null);
        if (info == null || !info.isConnected()) {
            return TYPE_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return TYPE_WIFI;
        }
        // Any connected network that is neither Wi-Fi nor mobile, Ethernet for instance, is
        // reported as TYPE_MOBILE_UNKNOWN and so named "mobile".
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return TYPE_MOBILE_UNKNOWN;
        }
        // The subtype picks the radio generation. For example, NETWORK_TYPE_LTE gives TYPE_4G,
        // which getNetworkName reports as "4g", and NETWORK_TYPE_HSPAP gives TYPE_3G.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return TYPE_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return TYPE_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return TYPE_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return TYPE_5G;
            // Subtypes not listed, including unknown ones, fall back to TYPE_MOBILE_UNKNOWN.
            default:
                return TYPE_MOBILE_UNKNOWN;
        }
    }

    /** "none", "wifi", "2g" .. "5g" or "mobile". */
    public static String getNetworkName() {
        switch (getNetworkTypeCode()) {
            case TYPE_NONE:
                return "none";
            case TYPE_WIFI:
                return "wifi";
            case TYPE_2G:
                return "2g";
            case TYPE_3G:
                return "3g";
            case TYPE_4G:
                return "4g";
            case TYPE_5G:
                return "5g";
            // TYPE_MOBILE_UNKNOWN and any unlisted code end up here.
            default:
                return "mobile";
        }
    }
}
