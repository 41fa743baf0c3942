package com.dorvinia.cylavik.download;

/**
 * Why a download failed: a message, and an error code where the failing step has one (0 when it
 * has none).
 */
public class DownloadException extends Exception {

    private final int errorCode;

    public DownloadException(String message) {
        this(0, message);
    }

    public DownloadException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
