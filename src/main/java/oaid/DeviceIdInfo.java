/*
 * Plain holder for device identifier strings and device descriptors. It has only getters, so
 * values are written through the public fields. Every field stays null until assigned.
 */
package oaid;

/**
 * 设备id信息
 */
public class DeviceIdInfo {

    public String imei;

    public String udid;

    public String vaid;

    public String aaid;

    public String oaid;

    public String androidId;

    public String model;

    public String serial;

    public String macAddress;


    public String getOaid() {
        return oaid;
    }

    public String getImei() {
        return imei;
    }

    public String getUdid() {
        return udid;
    }

    public String getVaid() {
        return vaid;
    }

    public String getAaid() {
        return aaid;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getModel() {
        return model;
    }

    public String getSerial() {
        return serial;
    }

    public String getMacAddress() {
        return macAddress;
    }
}
