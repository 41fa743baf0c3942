package com.zentezo.walrus.download.bean;

/**
 * What a finished download gives back: the file to use (filePath), the folder it lies in or was
 * unpacked to (localPath), and the requestId of the request it answers.
 */
public abstract class WalrusResourceResult {
    private String requestId = "";
    private String filePath = "";
    private String localPath = "";

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{requestId=" + requestId + ", filePath=" + filePath + ", localPath=" + localPath + "}";
    }
}
