// Stand-in for the AMap location SDK's AMapLocationClientOption (obfuscated setter names kept as the
// callers use them): it keeps the settings it is given.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Battery_Saving,
        Device_Sensors,
        Hight_Accuracy
    }

    private boolean needAddress = true;
    private boolean onceLocation;
    private boolean gpsFirst;
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;

    /** Sets whether an address is wanted. */
    public AMapLocationClientOption e(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    /** Sets single-shot location. */
    public AMapLocationClientOption g(boolean once) {
        this.onceLocation = once;
        return this;
    }

    /** Sets GPS-first. */
    public AMapLocationClientOption a(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
        return this;
    }

    public AMapLocationMode getLocationMode() {
        return locationMode;
    }
}
