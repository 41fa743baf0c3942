package app.text;

/**
 * One stored segment of a download: the bytes [startOffset, endOffset) of the download under tag,
 * of which downloadedSize bytes from startOffset are already written.
 */
public class RoundEvent {
    private long id;
    private String tag;
    private String url;
    private long startOffset;
    private long endOffset;
    private long downloadedSize;

    public RoundEvent() {
    }

    public RoundEvent(String tag, String url, long startOffset, long endOffset, long downloadedSize) {
        this.tag = tag;
        this.url = url;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.downloadedSize = downloadedSize;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public long getStartOffset() {
        return startOffset;
    }

    public long getEndOffset() {
        return endOffset;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }
}
