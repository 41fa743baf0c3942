package com.dorvinia.cylavik.download;

/**
 * Why a download failed, handed to DownloadListener.onFailed and the other failure callbacks. The
 * message says what went wrong; no failure raised here carries an error code, so it stays 0.
 */
public class DownloadException extends Exception {
    private int errorCode;

    public DownloadException(String message) {
        super(message);
    }

    public int getErrorCode() {
        return errorCode;
    }
}
