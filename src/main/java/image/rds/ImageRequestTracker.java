/*
 * Tracks image requests from start to report in one ConcurrentHashMap. A record can sit under
 * several keys at once (transaction ID, URL and fallback key), so stage methods called with any of
 * them find the same record. Each stage fills fields and sets the step, and the final stages post
 * the record through RdsAgent as one event and drop its keys. Every method returns silently on an
 * empty key or an unknown record.
 */
package image.rds;

import com.dorvinia.cylavik.rds.RdsAgent;
import com.dorvinia.cylavik.rds.RdsAgentFactory;
import com.dorvinia.cylavik.rds.RdsParam;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import app.common.NetworkUtils;
import common.StringUtils;

public class ImageRequestTracker {
    //按transactionId、url或fallbackKey索引的请求记录
    public static ConcurrentHashMap<String, ImageRequestRecord> requests = new ConcurrentHashMap<>();

    /**
     * "N/A" means the network type has not been resolved yet; reportRecord refreshes it only while
     * it still holds that value.
     */
    public static String network = "N/A";

    public static String getNetwork() {
        return network;
    }

    /**
     * Unknown codes give "", which is no longer "N/A" and so stops later refreshes.
     */
    public static void updateNetworkType(int networkType) {
        switch (networkType) {
            case -1:
            case 0:
                network = "No Connection";
                return;
            case 1:
                network = "2G";
                return;
            case 2:
                network = "3G";
                return;
            case 3:
                network = "4G";
                return;
            case -101:
                network = "WIFI";
                return;
            default:
                network = "";
                return;
        }
    }

    /**
     * Both keys are required. A fallback key not starting with "https", such as one beginning
     * "http:", marks the record reportImmediately. Any record already stored under the same
     * transaction ID is replaced.
     */
    public static void beginRequest(String transactionId, String fallbackKey) {
        if (StringUtils.isEmpty(transactionId) || StringUtils.isEmpty(fallbackKey)) {
            return;
        }
        ImageRequestRecord record = new ImageRequestRecord();
        record.setFallbackKey(fallbackKey);
        record.setTransactionId(transactionId);
        if (!fallbackKey.startsWith("https")) {
            record.setReportImmediately(true);
        }
        requests.put(transactionId, record);
    }

    /**
     * Reports the record and drops its keys only when it is not reportImmediately; otherwise the
     * error is stored and the record stays in the map.
     */
    public static void completeRequest(String transactionId, String errMsg) {
        if (StringUtils.isEmpty(transactionId)) {
            return;
        }
        ImageRequestRecord record = requests.get(transactionId);
        if (record == null) {
            return;
        }
        record.setErrMsg(errMsg);
        if (!record.isReportImmediately()) {
            reportRecord(record);
            requests.remove(transactionId);
            requests.remove(record.getFallbackKey());
        }
    }

    /**
     * Stores the error and cache cost and sets step 3, but neither reports nor removes the record.
     */
    public static void failRequest(String transactionId, final int cacheCost, String errMsg, boolean preloadFail) {
        if (StringUtils.isEmpty(transactionId)) {
            return;
        }
        ImageRequestRecord record = requests.get(transactionId);
        if (record == null) {
            return;
        }
        record.setErrMsg(errMsg);
        record.setCacheCost(cacheCost);
        record.setStep(3);
    }

    /**
     * Works in two modes: onlyDecode stamps startTime and sets step 2; otherwise decodeCost
     * becomes now minus startTime. A full load, with both flags false, sets step 0 and totalCost
     * and is always reported. A preload success is reported only when the record is not
     * reportImmediately.
     */
    public static void finishLoad(String transactionId, boolean onlyDecode, String errMsg, boolean preloadSuccess) {
        if (StringUtils.isEmpty(transactionId)) {
            return;
        }
        ImageRequestRecord record = requests.get(transactionId);
        if (record == null) {
            return;
        }
        if (onlyDecode) {
            record.setStartTime(System.currentTimeMillis());
        } else {
            record.setDecodeCost((int) (System.currentTimeMillis() - record.getStartTime()));
        }
        if (!onlyDecode && !preloadSuccess) {
            record.setStep(0);
            record.setErrMsg(null);
            record.setTotalCost(record.getDownloadCost() + record.getCacheCost() + record.getDecodeCost());
        } else {
            record.setStep(2);
        }
        record.setErrMsg(errMsg);
        // && binds tighter than ||, so this reads (preloadSuccess && !reportImmediately) ||
        // (!onlyDecode && !preloadSuccess).
        if (preloadSuccess && !record.isReportImmediately() || !onlyDecode && !preloadSuccess) {
            reportRecord(record);
            requests.remove(transactionId);
            requests.remove(record.getFallbackKey());
        }
    }

    /**
     * Reuses the record of lastTransactionId when present, so that record gains nextUrl as an
     * extra key. A record is stored under fallbackKey only when lastTransactionId is null. A
     * reused record that already has a URL loses reportImmediately.
     */
    public static void startPendingRequest(String nextUrl, String fallbackKey, String lastTransactionId) {
        if (StringUtils.isEmpty(nextUrl) || StringUtils.isEmpty(fallbackKey)) {
            return;
        }
        ImageRequestRecord record = null;
        if (lastTransactionId != null) {
            record = requests.get(lastTransactionId);
        }
        if (record == null) {
            record = new ImageRequestRecord();
        }
        if (record.getUrl() != null) {
            record.setReportImmediately(false);
        }
        record.setStep(1);
        record.setUrl(nextUrl);
        record.setFallbackKey(fallbackKey);
        if (lastTransactionId == null) {
            requests.put(fallbackKey, record);
        }
        requests.put(nextUrl, record);
    }

    public static String generateTransactionId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Copies the network details, with downloadCost narrowed from long to int. The record is
     * reported at once only when preloadFail is true.
     */
    public static void updateRecordDetails(String transactionId, String url, String cdn, int httpCode, int contentLength, long downloadCost, int appBytes, String errMsg, boolean preloadFail) {
        if (StringUtils.isEmpty(transactionId)) {
            return;
        }
        ImageRequestRecord record = requests.get(transactionId);
        if (record == null) {
            return;
        }
        record.setUrl(url);
        record.setCdn(cdn);
        record.setHttpCode(httpCode);
        record.setErrMsg(errMsg);
        record.setAppBytes(appBytes);
        record.setContentLength(contentLength);
        record.setDownloadCost((int) downloadCost);
        if (preloadFail) {
            reportRecord(record);
            requests.remove(transactionId);
            requests.remove(record.getFallbackKey());
        }
    }

    /**
     * A record without a transaction ID gets a fresh UUID; otherwise its ID entry is removed here.
     * The event parameters are built inside the callback, so they hold the record's field values
     * at the moment the agent calls get().
     */
    public static void reportRecord(final ImageRequestRecord record) {
        if (network.equals("N/A")) {
            updateNetworkType(NetworkUtils.getNetworkTypeCode());
        }
        if (record.getTransactionId() == null) {
            record.setTransactionId(generateTransactionId());
        } else {
            requests.remove(record.getTransactionId());
        }
        RdsAgentFactory.getRdsAgent().postEvent("EVENT_SUPPORT_IMAGE_PIPELINE", new RdsAgent.RdsParamCallback() {
            @Override
            public RdsParam get() {
                return RdsParam.create("url", record.getUrl())
                        .put("transactionId", record.getTransactionId())
                        .put("network", ImageRequestTracker.getNetwork())
                        .put("step", record.getStep())
                        .put("cdn", record.getCdn())
                        .put("totalCost", record.getTotalCost())
                        .put("downloadCost", record.getDownloadCost())
                        .put("decodeCost", record.getDecodeCost())
                        .put("cacheCost", record.getCacheCost())
                        .put("contentLength", record.getContentLength())
                        .put("appBytes", record.getAppBytes())
                        .put("errMsg", record.getErrMsg())
                        .put("httpCode", record.getHttpCode());
            }
        });
    }
}
