/*
 * Puts one shared AMap location client behind a lazily created singleton, so callers can request
 * positions through their own listener and location interfaces. startLocation checks the listed
 * permissions, wraps the caller's listener in a forwarder stored under its hashCode, applies a new
 * option to the shared client and hands it the forwarder. The forwarder wraps each fix in an
 * AMapLocationWrapper. After a single-shot success or any failure it calls removeListener, which
 * detaches the forwarder from its listener and drops the map entry.
 */
package com.dorvinia.cylavik.location;

import android.Manifest;
import android.location.Location;
import android.os.Bundle;
import android.util.SparseArray;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;
import com.dorvinia.cylavik.permission.PermissionChecker2;
import com.dorvinia.cylavik.permission.UnSupportPermissionException;
import app.common.AppContextHolder;
import app.common.Logger2;

public class LizhiLocationManager {

    // 高精度定位模式
    public static final int modeHighAccuracy = 0;
    // 低功耗定位模式
    public static final int modeBatterySaving = 1;
    // 仅设备模式
    public static final int modeDeviceSensors = 2;

    // 位置监听
    public interface LizhiLocationListener {
        // 位置改变
        void onLocationChanged(LizhiLocation location);

        // 定位失败
        void onLocationFailed(int errCode, String errInfo, String description);
    }

    // 位置抽象
    public interface LizhiLocation {

        float getAccuracy(); // 获取定位精度

        String getAdCode(); // 获取行政区编码

        String getAddress(); // 获取地址描述

        double getAltitude(); // 获取海拔高度

        float getBearing();

        String getCity(); // 获取城市

        String getCityCode();

        String getCountry(); // 获取国家信息

        String getDistrict();

        Bundle getExtras();

        String getFloor();

        double getLatitude(); // 获取纬度

        Location getLocation(); // 获取定位源信息

        double getLongitude(); // 获取经度

        String getPoiName();

        String getProvider();

        String getProvince(); // 省

        String getRoad();

        float getSpeed(); // 获取速度

        String getStreet(); // 街道

        long getTime();

        boolean hasAccuracy();

        boolean hasAltitude();

        boolean hasBearing();

        boolean hasSpeed();

    }

    /**
     * Delegates each getter to the wrapped AMapLocation, calling the Location methods or the
     * short-named methods as they stand. Only the reference is kept, and the forwarder only wraps
     * non-null locations, so the getters dereference without checks.
     */
    private static class AMapLocationWrapper implements LizhiLocation {
        private AMapLocation location = null;

        public AMapLocationWrapper(AMapLocation newLocation) {
            location = newLocation;
        }

        @Override
        public float getAccuracy() {
            return location.getAccuracy();
        }

        @Override
        public String getAdCode() {
            return location.a();
        }

        @Override
        public String getAddress() {
            return location.b();
        }

        @Override
        public double getAltitude() {
            return location.getAltitude();
        }

        @Override
        public float getBearing() {
            return location.getBearing();
        }

        @Override
        public String getCity() {
            return location.e();
        }

        @Override
        public String getCityCode() {
            return location.f();
        }

        @Override
        public String getCountry() {
            return location.g();
        }

        @Override
        public String getDistrict() {
            return location.i();
        }

        @Override
        public Bundle getExtras() {
            return location.getExtras();
        }

        @Override
        public String getFloor() {
            return location.l();
        }

        @Override
        public double getLatitude() {
            return location.getLatitude();
        }

        @Override
        public Location getLocation() {
            // Returns the wrapped object itself, which the return type shows is a Location, so
            // callers get the AMap object behind that type.
            return location;
        }

        @Override
        public double getLongitude() {
            return location.getLongitude();
        }

        @Override
        public String getPoiName() {
            return location.q();
        }

        @Override
        public String getProvider() {
            return location.getProvider();
        }

        @Override
        public String getProvince() {
            return location.r();
        }

        @Override
        public String getRoad() {
            return location.s();
        }

        @Override
        public float getSpeed() {
            return location.getSpeed();
        }

        @Override
        public String getStreet() {
            return location.u();
        }

        @Override
        public long getTime() {
            return location.getTime();
        }

        @Override
        public boolean hasAccuracy() {
            return location.hasAccuracy();
        }

        @Override
        public boolean hasAltitude() {
            return location.hasAltitude();
        }

        @Override
        public boolean hasBearing() {
            return location.hasBearing();
        }

        @Override
        public boolean hasSpeed() {
            return location.hasSpeed();
        }

        @Override
        public String toString() {
            // Calls every getter in turn and puts each value on its own line.
            return "LizhiLocationForAmap [mLocation=" + location
                    + "\n getAccuracy()=" + getAccuracy()
                    + "\n getAdCode()=" + getAdCode()
                    + "\n getAddress()=" + getAddress()
                    + "\n getAltitude()=" + getAltitude()
                    + "\n getBearing()=" + getBearing()
                    + "\n getCity()=" + getCity()
                    + "\n getCityCode()=" + getCityCode()
                    + "\n getCountry()=" + getCountry()
                    + "\n getDistrict()=" + getDistrict()
                    + "\n getExtras()=" + getExtras()
                    + "\n getFloor()=" + getFloor()
                    + "\n getLatitude()=" + getLatitude()
                    + "\n getLongitude()=" + getLongitude()
                    + "\n getPoiName()=" + getPoiName()
                    + "\n getProvider()=" + getProvider()
                    + "\n getProvince()=" + getProvince()
                    + "\n getRoad()=" + getRoad()
                    + "\n getSpeed()=" + getSpeed()
                    + "\n getStreet()=" + getStreet()
                    + "\n getTime()=" + getTime()
                    + "\n hasAccuracy()=" + hasAccuracy()
                    + "\n hasAltitude()=" + hasAltitude()
                    + "\n hasBearing()=" + hasBearing()
                    + "\n hasSpeed()=" + hasSpeed() + "]";
        }
    }

    /**
     * Created on the first getInstance call; this class never resets it.
     */
    private static LizhiLocationManager instance = null;

    /**
     * A single client serves every listener, so each startLocation call sets its option on this
     * same object and the most recent call's option is the last one set.
     */
    private AMapLocationClient locationClient = null;

    /**
     * Keyed by listener.hashCode(), so calling startLocation again with the same listener, or one
     * with an equal hash, replaces the earlier forwarder.
     */
    private SparseArray<AMapLocationListener> listeners;

    /**
     * Checked as one set before anything is registered; it includes storage and phone-state
     * permissions besides the two location ones.
     */
    private static final String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * The client is built with the context from AppContextHolder, and instances come only from
     * getInstance.
     */
    private LizhiLocationManager() {
        locationClient = new AMapLocationClient(AppContextHolder.getContext());
        listeners = new SparseArray<AMapLocationListener>();
    }

    public static LizhiLocationManager getInstance() {
        if (null == instance)
            instance = new LizhiLocationManager();
        return instance;
    }


    /**
     * Calls locationClient.h() only when this listener has a forwarder, then clears that
     * forwarder's listener and removes the entry. A null listener throws at hashCode, and the
     * empty catch swallows it, so the call returns quietly.
     */
    public void removeListener(LizhiLocationListener listener) throws UnSupportPermissionException {
        try {
            if (locationClient != null) {
                if (listeners.get(listener.hashCode()) != null) {
                    locationClient.h();
                }
                AMapLocationListener registered = listeners.get(listener.hashCode());
                // The client may still hold this forwarder and call it; with its listener null,
                // every branch of onLocationChanged skips the caller.
                if (registered instanceof AMapLocationForwarder) {
                    ((AMapLocationForwarder) registered).listener = null;
                }
                listeners.remove(listener.hashCode());

            }
        } catch (Exception e) {
        }
    }

    public void startLocation(LizhiLocationListener listener) throws UnSupportPermissionException {
        startLocation(true, listener);
    }

    /**
     * This and the next overload, like the one-argument form, always pass once=true and
     * high-accuracy mode, so continuous updates need the five-argument form.
     */
    public void startLocation(boolean needAddress, LizhiLocationListener listener) throws UnSupportPermissionException {
        startLocation(true, needAddress, false, modeHighAccuracy, listener);
    }

    public void startLocation(boolean needAddress, boolean gps, LizhiLocationListener listener) throws UnSupportPermissionException {
        startLocation(true, needAddress, gps, modeHighAccuracy, listener);
    }

    public void startLocation(boolean once, boolean needAddress, boolean gps, int mode, LizhiLocationListener listener) throws UnSupportPermissionException {
        // The permission check runs first, so a missing permission leaves both the map and the
        // client untouched.
        if (!PermissionChecker2.hasPermissions(AppContextHolder.getContext(), permissions)) {
            UnSupportPermissionException ex = new UnSupportPermissionException("Permission lack!", permissions);
            throw ex;
        }
        // After the check passes, a null listener does nothing.
        if (listener != null) {
            try {
                AMapLocationForwarder locationForwarder = new AMapLocationForwarder(listener, once);
                // The entry is stored before the client is configured, so it stays if a later step
                // throws.
                listeners.put(listener.hashCode(), locationForwarder);

                AMapLocationClientOption locationOption = new AMapLocationClientOption();
                // 设置定位模式，默认为高精度模式
                com.amap.api.location.AMapLocationClientOption.AMapLocationMode amapMode = AMapLocationMode.Hight_Accuracy;
                // Modes 1 and 2 choose battery-saving and device-sensor modes; any other value,
                // such as 0 or 7, keeps high accuracy.
                if (mode == 1) {
                    amapMode = AMapLocationMode.Battery_Saving;
                } else if (mode == 2) {
                    amapMode = AMapLocationMode.Device_Sensors;
                }


                Logger2.debug("start location code");


                // needAddress, once and gps reach the option through its short-named setters as
                // they stand, and the mode through setLocationMode. Then the option is set, the
                // forwarder is passed to a() and f() is called, in that order.
                locationOption.e(needAddress);
                locationOption.g(once);
                locationOption.setLocationMode(amapMode);
                locationOption.a(gps);
                locationClient.setLocationOption(locationOption);
                locationClient.a(locationForwarder);
                locationClient.f();
            } catch (Exception e) {
                Logger2.debug(e);
            }
        }
    }

    // 转发定位回调，把高德回调数据转换为全局数据
    private class AMapLocationForwarder implements AMapLocationListener {
        private LizhiLocationListener listener;

        /**
         * True only when startLocation got once=true; it decides whether a successful fix ends the
         * registration.
         */
        private boolean singleShot;

        public AMapLocationForwarder(LizhiLocationListener newListener, boolean newSingleShot) {
            listener = newListener;
            singleShot = newSingleShot;
        }

        /**
         * Null locations are ignored. When j() returns 0, the success path runs. Any other value
         * is reported with j(), k() and n() as code, info and description, and the registration is
         * then removed, even in continuous mode.
         */
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null)
                try {
                    if (location.j() == 0) { // 定位成功
                        //为了确保一个listener只调用一次onLocationChange
                        if (singleShot) {
                            // The fix is delivered once, then the registration is removed through
                            // the singleton, which also nulls this forwarder's listener.
                            if (listener != null) {
                                listener.onLocationChanged(new AMapLocationWrapper(location));
                            }
                            //取消定位
                            LizhiLocationManager.getInstance().removeListener(listener);
                        } else { //位置持续更新模式
                            // In continuous mode the registration lasts until a failure or an
                            // explicit removeListener.
                            if (listener != null) {
                                listener.onLocationChanged(new AMapLocationWrapper(location));
                            }
                        }
                    } else if (listener != null) {
                        listener.onLocationFailed(location.j(), location.k(), location.n());
                        LizhiLocationManager.getInstance().removeListener(listener);
                    }
                } catch (Exception e) {
                    // Exceptions from the caller's callbacks are logged here and do not reach the
                    // AMap client.
                    Logger2.debug(e);
                }
        }
    }
}
