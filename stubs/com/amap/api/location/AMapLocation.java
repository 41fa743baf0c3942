// Stand-in for the AMap location SDK's AMapLocation (obfuscated getter names kept as the callers use
// them). Here it only ever carries a failure: no fix is available.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "";
    private String description = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    static AMapLocation failure(int errorCode, String errorInfo) {
        AMapLocation location = new AMapLocation("none");
        location.errorCode = errorCode;
        location.errorInfo = errorInfo;
        location.description = errorInfo;
        return location;
    }

    /** Error code; 0 would mean a fix. */
    public int j() {
        return errorCode;
    }

    /** Error info. */
    public String k() {
        return errorInfo;
    }

    /** Location detail / failure description. */
    public String n() {
        return description;
    }

    /** Ad code. */
    public String a() {
        return "";
    }

    /** Address. */
    public String b() {
        return "";
    }

    /** City. */
    public String e() {
        return "";
    }

    /** City code. */
    public String f() {
        return "";
    }

    /** Country. */
    public String g() {
        return "";
    }

    /** District. */
    public String i() {
        return "";
    }

    /** Floor. */
    public String l() {
        return "";
    }

    /** POI name. */
    public String q() {
        return "";
    }

    /** Province. */
    public String r() {
        return "";
    }

    /** Road. */
    public String s() {
        return "";
    }

    /** Street. */
    public String u() {
        return "";
    }
}
