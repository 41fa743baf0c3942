// Stand-in for the emoji store SDK's DownloadEvent: status and sizes of one package download.
package com.melink.bqmmsdk.core.download;

import com.melink.bqmmsdk.bean.EmojiPackage;

public class DownloadEvent {
    public enum Status {
        DOWNLOADING,
        DONE,
        FAIL
    }

    public Status status;
    private final EmojiPackage emojiPackage;
    private final float downloadedSize;
    private final float totalSize;

    public DownloadEvent(EmojiPackage emojiPackage, Status status, float downloadedSize, float totalSize) {
        this.emojiPackage = emojiPackage;
        this.status = status;
        this.downloadedSize = downloadedSize;
        this.totalSize = totalSize;
    }

    public EmojiPackage getEmojiPackage() {
        return emojiPackage;
    }

    public float getDownloadedSize() {
        return downloadedSize;
    }

    public float getTotalSize() {
        return totalSize;
    }
}
