/*
 * Carries one group's test summary to the main thread. CDNChecker.testCdnGroup posts it, and run()
 * passes the stored values unchanged to CDNChecker.notifyCdnListTestResult, which forwards them to
 * the checker's rdsCallback.
 */
package com.dorvinia.cylavik.cdn;

import java.util.HashMap;
import java.util.List;

public final class CdnCheckTask implements Runnable {

    public final CDNChecker checker;

    public final String type;

    public final String bestCdn;

    public final Float bestSpeed;

    public final int failCount;

    public final HashMap speedMap;

    public final List cdnList;

    public CdnCheckTask(CDNChecker checker, String type, String bestCdn, Float bestSpeed, int failCount, HashMap speedMap, List cdnList) {
        this.checker = checker;
        this.type = type;
        this.bestCdn = bestCdn;
        this.bestSpeed = bestSpeed;
        this.failCount = failCount;
        this.speedMap = speedMap;
        this.cdnList = cdnList;
    }

    @Override
    public final void run() {
        CDNChecker.notifyCdnListTestResult(checker, type, bestCdn, bestSpeed, failCount, speedMap, cdnList);
    }
}
