/*
 * Mutable holder for one image request's network, timing and error data. ImageRequestTracker fills
 * it in stages and reads it field by field when reportRecord posts the event. Costs are
 * millisecond counts stored as int.
 */
package image.rds;

public class ImageRequestRecord {
    public int appBytes;
    public int cacheCost;
    public String cdn;
    public int contentLength;
    public int decodeCost;
    public int downloadCost;
    public String errMsg;
    public String url;
    public int httpCode;
    //计时开始的时间
    public long startTime;
    /**
     * Set only in finishLoad's full-load branch, as download + cache + decode; 120 + 5 + 30 gives
     * 155.
     */
    public int totalCost;
    public String transactionId;
    //请求阶段
    public volatile int step = -1;
    /**
     * A second map key, which the tracker removes along with the transaction ID when the record is
     * reported.
     */
    public String fallbackKey = "";
    /**
     * When true, completeRequest and a preload-success finishLoad neither report nor remove the
     * record. beginRequest sets it for fallback keys not starting with "https", and
     * startPendingRequest clears it when the record already has a URL.
     */
    public boolean reportImmediately = false;

    public void setStep(int step) {
        this.step = step;
    }

    public int getAppBytes() {
        return this.appBytes;
    }

    public int getCacheCost() {
        return this.cacheCost;
    }

    public int getContentLength() {
        return this.contentLength;
    }

    public int getDecodeCost() {
        return this.decodeCost;
    }

    public int getDownloadCost() {
        return this.downloadCost;
    }

    public int getHttpCode() {
        return this.httpCode;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public int getTotalCost() {
        return this.totalCost;
    }

    public String getCdn() {
        return this.cdn;
    }

    public String getErrMsg() {
        return this.errMsg;
    }

    public String getTransactionId() {
        return this.transactionId;
    }

    public String getFallbackKey() {
        return this.fallbackKey;
    }

    public int getStep() {
        return this.step;
    }

    public String getUrl() {
        return this.url;
    }

    public void setAppBytes(int appBytes) {
        this.appBytes = appBytes;
    }

    public void setCacheCost(int cacheCost) {
        this.cacheCost = cacheCost;
    }

    public void setContentLength(int contentLength) {
        this.contentLength = contentLength;
    }

    public void setCdn(String cdn) {
        this.cdn = cdn;
    }

    public void setDecodeCost(int decodeCost) {
        this.decodeCost = decodeCost;
    }

    public void setDownloadCost(int downloadCost) {
        this.downloadCost = downloadCost;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setFallbackKey(String fallbackKey) {
        this.fallbackKey = fallbackKey;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTotalCost(int totalCost) {
        this.totalCost = totalCost;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isReportImmediately() {
        return reportImmediately;
    }

    public void setReportImmediately(boolean reportImmediately) {
        this.reportImmediately = reportImmediately;
    }
}
