package com.dorvinia.cylavik.cdn.callback;

/**
 * Receives the outcomes of the CDN list request and of the CDN speed tests, for reporting.
 */
public interface CdnRdsCallback {

    /**
     * The CDN list request succeeded with these counts and comma-joined host lists.
     */
    void onGetCdnListApiResult(int cdnCount, int P2PCdnCount, String cdns, String pCdns);

    /**
     * The CDN list request failed; error tells why.
     */
    void onGetCdnListApiResultError(String error);

    /**
     * One round of CDN tests ended with bestCdn as the fastest host.
     */
    void onGetCdnListTestResult(String caller, String bestCdn, float bestSpeed, int failTestCount, int successCount
            , String networkName, String curCdnList);

    /**
     * One speed test of url on cdnHost ended; code is empty on success, else what went wrong.
     */
    void onGetSpeedTestResult(String cdnHost, String type, String url, float speed, int size, int duration, String code);
}
