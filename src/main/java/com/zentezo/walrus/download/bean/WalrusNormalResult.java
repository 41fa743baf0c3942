package com.zentezo.walrus.download.bean;

/**
 * The result of a normal request. A zip download is unpacked: then isZip is true and unzipPath is
 * the folder; a plain file comes through filePath.
 */
public class WalrusNormalResult extends WalrusResourceResult {
    private final String resourceId;
    private boolean zip = false;
    private String unzipPath = "";

    public WalrusNormalResult(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public boolean isZip() {
        return zip;
    }

    public void setZip(boolean zip) {
        this.zip = zip;
    }

    public String getUnzipPath() {
        return unzipPath;
    }

    public void setUnzipPath(String unzipPath) {
        this.unzipPath = unzipPath;
    }
}
