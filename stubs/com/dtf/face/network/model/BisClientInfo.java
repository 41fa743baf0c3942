// Stand-in for the face verification SDK's BisClientInfo: client fields of the behaviour log, a plain holder.
package com.dtf.face.network.model;

public class BisClientInfo {
    private String clientVer;
    private String model;
    private String os;
    private String osVer;

    public String getClientVer() {
        return clientVer;
    }

    public void setClientVer(String clientVer) {
        this.clientVer = clientVer;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getOsVer() {
        return osVer;
    }

    public void setOsVer(String osVer) {
        this.osVer = osVer;
    }
}
