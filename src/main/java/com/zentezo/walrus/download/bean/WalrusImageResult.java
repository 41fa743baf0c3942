package com.zentezo.walrus.download.bean;

/** The result of an image request, by image id. */
public class WalrusImageResult extends WalrusResourceResult {
    private final String id;

    public WalrusImageResult(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
