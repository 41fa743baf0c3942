// Stand-in for the emoji store SDK's Emoji bean: a plain holder of the fields the callers read.
package com.melink.bqmmsdk.bean;

import java.io.Serializable;

public class Emoji implements Serializable {
    private String guid;
    private String emoCode;
    private String packageId;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getEmoCode() {
        return emoCode;
    }

    public void setEmoCode(String emoCode) {
        this.emoCode = emoCode;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }
}
