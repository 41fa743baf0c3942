package com.zentezo.walrus.download.bean;

/** The result of an avatar request, by package id. */
public class WalrusAvatarResult extends WalrusResourceResult {
    private final String packageId;

    public WalrusAvatarResult(String packageId) {
        this.packageId = packageId;
    }

    public String getPackageId() {
        return packageId;
    }
}
