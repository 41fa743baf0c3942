/*
 * Holds the outcome of a device identifier query: two flags, three identifier strings and a
 * free-text extra. OaidManager fills one instance in place and emits it to observers.
 */
package oaid;

public final class DeviceIdConfig {

    public boolean supported;
    public boolean limited;

    public String oaid;

    public String vaid;
    public String aaid;

    /**
     * OaidManager writes status or error text here, for example "device not supported" or "initSdk
     * error:" followed by the throwable.
     */
    public String extra;

    /**
     * Every string starts as "" rather than null, so getters return non-null until a setter stores
     * null.
     */
    public DeviceIdConfig() {
        supported = false;
        limited = false;
        oaid = "";
        vaid = "";
        aaid = "";
        extra = "";

    }

    public String getAaid() {
        return aaid;
    }

    public String getExtra() {
        return extra;
    }

    public String getOaid() {
        return oaid;
    }

    public String getVaid() {
        return vaid;
    }

    public boolean isLimited() {
        return limited;
    }

    public boolean isSupported() {
        return supported;
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setLimited(boolean limited) {
        this.limited = limited;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setSupported(boolean supported) {
        this.supported = supported;
    }

    public void setVaid(String vaid) {
        this.vaid = vaid;
    }
}
