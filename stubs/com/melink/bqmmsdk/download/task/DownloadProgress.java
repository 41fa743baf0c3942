// Stand-in for the emoji store SDK's DownloadProgress: state and sizes of one package download.
package com.melink.bqmmsdk.download.task;

import com.melink.bqmmsdk.bean.EmojiPackage;

public class DownloadProgress {
    public enum State {
        DOWNLOADING,
        DONE,
        FAIL
    }

    public State state;
    private final EmojiPackage emojiPackage;
    private final float downloadedSize;
    private final float totalSize;

    public DownloadProgress(EmojiPackage emojiPackage, State state, float downloadedSize, float totalSize) {
        this.emojiPackage = emojiPackage;
        this.state = state;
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
