package oaid;

/**
 * 设备id信息
 */
public class DeviceIdInfo {

    /**
     * Plain holder of device identifiers. Fields are public and may be null.
     */
    public String imei;

    public String udid;

    public String vaid;

    public String aaid;

    public String oaid;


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
}
