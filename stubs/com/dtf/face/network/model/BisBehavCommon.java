// Stand-in for the face verification SDK's BisBehavCommon: common behaviour-log fields, a plain holder.
package com.dtf.face.network.model;

public class BisBehavCommon {
    private String invtp;
    private String retry;
    private String tm;

    public String getInvtp() {
        return invtp;
    }

    public void setInvtp(String invtp) {
        this.invtp = invtp;
    }

    public String getRetry() {
        return retry;
    }

    public void setRetry(String retry) {
        this.retry = retry;
    }

    public String getTm() {
        return tm;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }
}
