package model;

/**
 * Download progress of one tag, summed over its segments: bytes downloaded, bytes in all, and the
 * percentage. md5 is the file's digest where a caller knows it; DownloadManager leaves it null.
 */
public class DownloadInfo {
    public int downloadedSize;
    public int totalSize;
    public int progress;
    public String md5;

    public int getDownloadedSize() {
        return downloadedSize;
    }

    public void setDownloadedSize(int downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getMd5() {
        return md5;
    }
}
