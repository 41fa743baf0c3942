package model;

/**
 * Progress of one download as summed over its stored segments: bytes downloaded, total bytes and
 * the percentage between them; md5 is the checksum recorded for the downloaded file, if any.
 */
public class DownloadInfo {

    private long downloadedSize;
    private long totalSize;
    private int progress;
    private String md5;

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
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

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
