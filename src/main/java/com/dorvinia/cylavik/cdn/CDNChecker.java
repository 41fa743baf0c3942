/*
 * Fetches candidate CDN hosts for audio and pictures from the server, downloads a test file
 * through each host, verifies its MD5 and ranks the hosts by measured throughput.
 * requestCdnHostList sends the request. handleCdnHostList stores the lists and test URLs through
 * saveTestConfig, then queues this object on the IO executor. There run() calls testCdnGroup for
 * each enabled group, and testCdnGroup calls testCdnUrl and checkResponse for each host. Speeds
 * collect in the shared audioSpeeds and pictureSpeeds maps, keyed by host, and the ranked result
 * is saved through CdnProfileUtils and handed to the listener. Progress and completion are posted
 * to the main thread, and so is each per-request outcome when an rdsCallback is set.
 */
package com.dorvinia.cylavik.cdn;

import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.cdn.callback.CdnRdsCallback;
import com.dorvinia.cylavik.cdn.util.HttpRedirectUtils;
import com.dorvinia.cylavik.cdn.util.UnsafeHttpClients;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZUserCommonPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.executor.ThreadExecutor;
import com.dorvinia.cylavik.sdk.platformtools.http.PlatformHttpUtils;

import app.cdn.CdnProfileUtils;

import app.common.CryptoUtils;
import app.common.Logger2;
import app.common.MainThread2;
import app.common.NetworkUtils;
import common.StringUtils;

import io.reactivex.functions.Consumer;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.URI;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class CDNChecker implements Runnable {

    public CDNCheckerCallback listener;
    /**
     * Receives the host-list request time in ms, or 0 when the request could not be started.
     */
    public CDNAppdnsCallback appdnsCallback;
    /**
     * Read in run(). A disabled group is neither tested nor counted toward the overall result.
     */
    public boolean audioEnabled = true;
    /**
     * Audio CDN hosts from the last accepted response, replaced as a whole by saveTestConfig.
     */
    public List audioCdns = new ArrayList();
    //音频测速结果
    public HashMap audioSpeeds = new HashMap();
    /**
     * Test file URL whose host testCdnUrl swaps for each audio CDN. An earlier value is kept when
     * a new response carries an empty one.
     */
    public String audioTestUrl;
    /**
     * Expected hex MD5 of the audio test file, compared ignoring case in checkResponse.
     */
    public String audioTestMd5;
    public String pictureTestUrl;
    public String pictureTestMd5;

    public boolean pictureEnabled = true;
    public List pictureCdns = new ArrayList();
    /**
     * Maps each host to a Float speed in bytes per millisecond for picture CDNs. Entries here are
     * only added or overwritten, never removed.
     */
    public HashMap pictureSpeeds = new HashMap();

    /**
     * Checked only at the start of run(), so setting it during a run does not stop tests already
     * under way.
     */
    public boolean cancelled;


    public long requestStartTime = 0;// CDN配置请求耗时的起始时间


    public HashMap audioResults = new HashMap();
    public HashMap pictureResults = new HashMap();
    public CdnRdsCallback rdsCallback;

    /**
     * Pairs a host with its measured speed for ranking. A null speed is stored as 0.
     */
    public static class SpeedResult {

        public String host;
        public float speed;

        public SpeedResult(String host, Float speed) {
            this.host = host;
            this.speed = speed == null ? 0f : speed;
        }

        public static float getSpeed(SpeedResult result) {
            return result.speed;
        }
    }

    /**
     * Listener for the whole check. onChecking gets 1-based progress within a group, and the two
     * onChecked overloads report per-group success and the overall result.
     */
    public interface CDNCheckerCallback {
        void onStartRequestCDNHostList();

        void onRequestCDNHostListError();

        void onChecking(int curProgress, int total);

        void onChecked(boolean cdnChanged);

        void onGetPictureCheckSpeedCdns(String picCdn, List<String> speedCdns);

        void onGetAudioCheckSpeedCdns(String picCdn, List<String> speedCdns);

        void onChecked(boolean isPictureChecked, boolean isAudioChecked);
    }

    public interface CDNAppdnsCallback {
        void getOpTime(long ondTime);
    }

    public CDNChecker(CDNCheckerCallback listener) {
        this.listener = listener;
    }

    public void setAudioEnabled(boolean enabled) {
        this.audioEnabled = enabled;
    }

    public void setPictureEnabled(boolean pictureEnabled) {
        this.pictureEnabled = pictureEnabled;
    }

    public void setRdsCallback(CdnRdsCallback rdsCallback) {
        this.rdsCallback = rdsCallback;
    }


    /**
     * 请求CDN配置，ip非空时随请求一起发送
     */
    public void requestCdnHostList(String ip) {
        // Notifies the listener first, then stamps requestStartTime so that either handler can
        // report the elapsed time, then subscribes. Only exceptions thrown synchronously while
        // building or subscribing reach the catch, and it reports 0 as the time.
        MethodTracer.onMethodEnter(72944);
        if (listener != null) {
            listener.onStartRequestCDNHostList();
        }
        try {
            requestStartTime = System.currentTimeMillis();
            CdnHostListRequester.requestCdnHostList(ip)
                    .subscribe(new Consumer<LZUserCommonPtlbuf.ResponseCdnHostList>() {

                        @Override
                        public void accept(LZUserCommonPtlbuf.ResponseCdnHostList response) throws Exception {
                            handleCdnHostList(response);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleCdnHostListError(throwable);
                        }
                    });
        } catch (Exception e) {
            if(appdnsCallback != null){
                appdnsCallback.getOpTime(0L);
            }
            e.printStackTrace();
        }
        MethodTracer.onMethodExit(72944);
    }

    /**
     * Success needs an rcode that is present and equal to 0, plus at least one audio CDN; the
     * picture list may be empty. The lists are stored before this object is queued on the IO
     * executor because run() reads them there.
     */
    public final void handleCdnHostList(LZUserCommonPtlbuf.ResponseCdnHostList response) {
        MethodTracer.onMethodEnter(72971);
        if (appdnsCallback != null) {
            appdnsCallback.getOpTime(System.currentTimeMillis() - requestStartTime);
        }
        if (response.hasRcode() && response.getRcode() == 0 && response.getCdnsCount() > 0) {
            saveTestConfig(response.getTestUrl(), response.getCdnsList()
                    , response.getTestMd5(), response.getPTestUrl(), response.getPCdnsList(), response.getPTestMd5());
            ThreadExecutor.IO.execute(CDNChecker.this);

            if (rdsCallback != null) {
                // The rds report is posted to the main thread, so it can run after run() has
                // already started on the IO thread.
                MainThread2.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onCdnListApiResult(response);
                    }
                });
            }

        } else {
            listener.onRequestCDNHostListError();
            if (rdsCallback != null) {
                MainThread2.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onCdnListApiError(response);
                    }
                });
            }
        }
        MethodTracer.onMethodExit(72971);
    }


    /**
     * Reports the elapsed time and an error to the listener, then posts the throwable's message to
     * rdsCallback on the main thread.
     */
    public final void handleCdnHostListError(Throwable throwable) {
        MethodTracer.onMethodEnter(72969);
        if (appdnsCallback != null) {
            appdnsCallback.getOpTime(System.currentTimeMillis() - requestStartTime);
        }

        Logger2.error(throwable);
        listener.onRequestCDNHostListError();
        if (rdsCallback != null) {
            MainThread2.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onCdnListApiFailure(throwable);
                }
            });
        }
        MethodTracer.onMethodExit(72969);
    }


    /**
     * Rebuilds a non-https URL with the https scheme and keeps its host, port, path and query. A
     * URL with host h, port 8080, path /a and query b=1 keeps all four, and only the scheme
     * changes. Empty input and URLs already on https come back unchanged. A fragment or user-info
     * part is not carried over, and URI.create throws IllegalArgumentException on malformed input.
     */
    public String toHttps(String url) {
        MethodTracer.onMethodEnter(72954);
        if (StringUtils.isEmpty(url)) {
            MethodTracer.onMethodExit(72954);
            return url;
        }
        URI uri = URI.create(url);
        String scheme = uri.getScheme();
        if ("https".equals(scheme)) {
            MethodTracer.onMethodExit(72954);
            return url;
        }
        // getPort() returns -1 when the URL names no port, so no ":" suffix is added and the https
        // default applies.
        String port = uri.getPort() == -1 ? "" : ":" + uri.getPort();
        String httpsUrl = "https://" + uri.getHost() + port + uri.getPath() + (uri.getQuery() == null ? "" : "?" + uri.getQuery());
        MethodTracer.onMethodExit(72954);
        return httpsUrl;
    }

    /**
     * Reads the whole body in 4096-byte chunks, adding each count to totalLenght[0] and feeding
     * the MD5 digest; the body is closed on both branches. Returns true only when the hex digest
     * matches expectMd5 ignoring case. Speed is bytes divided by ms since beginTime: 81920 bytes
     * in 200 ms stores 409.6 under iCdn. A null expectMd5, a mismatch or any other code returns
     * false, and the cause is posted to rdsCallback. The host and url arguments only feed the
     * reports.
     */
    public final boolean checkResponse(ResponseBody response, int responseCode, int[] totalLenght, String expectMd5, HashMap speeds
            , String iCdn, long beginTime, String cdnHost, String type, String url) throws IOException, NoSuchAlgorithmException {
        MethodTracer.onMethodEnter(72953);
        MessageDigest digest = MessageDigest.getInstance("MD5");
        // 206 is accepted as well as 200, so a partial response is also measured and hashed.
        if (responseCode == 200 || responseCode == 206) {
            Logger2.debug("CDNChecker check content length = %s", response.contentLength());
            byte[] buffer = new byte[4096];
            DataInputStream dinput = new DataInputStream(response.byteStream());
            int len = 0;
            try {
                while ((len = dinput.read(buffer, 0, buffer.length)) > 0) {
                    // totalLenght is a one-element array so the running count stays readable after
                    // the loop and inside the posted success report.
                    totalLenght[0] += len;
                    digest.update(buffer, 0, len);
                }
            } finally {
                response.close();
            }

            // The end time is taken after the full read, so the speed covers the whole download.
            long endTime = System.currentTimeMillis();
            if (expectMd5 == null || !expectMd5.equalsIgnoreCase(CryptoUtils.toHexString(digest.digest()))) {
                if (rdsCallback != null) {
                    MainThread2.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onSpeedTestMd5Error(cdnHost, type, url, expectMd5);
                        }
                    });
                }

                Logz.tag("cdn").e("\u6d4b\u901f\u5730\u5740\uff1a %s, md5\u6821\u9a8c\u9519\u8bef: %s", url, expectMd5);
                MethodTracer.onMethodExit(72953);
                return false;
            }
            speeds.put(iCdn, totalLenght[0] * 1f / (endTime - beginTime));
            try {
                final float speed = totalLenght[0] * 1f / (endTime - beginTime);
                final long curEndTime = endTime;
                if (rdsCallback != null) {
                    MainThread2.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onSpeedTestSuccess(cdnHost, type, url, speed, totalLenght, (curEndTime - beginTime));
                        }
                    });
                }
                Logz.i("rdsHost = %s, ", cdnHost);

            } catch (Exception e) {
                if (rdsCallback != null) {
                    MainThread2.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onSpeedTestException(cdnHost, type, url, e);
                        }
                    });
                }

                MethodTracer.onMethodExit(72953);
                return false;
            }
            MethodTracer.onMethodExit(72953);
            return true;
        } else {
            if (rdsCallback != null) {
                MainThread2.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onSpeedTestRCodeError(cdnHost, type, url, responseCode);
                    }
                });
            }
            response.close();
            Logz.tag("cdn").e("\u6d4b\u901f\u5730\u5740\uff1a %s, \u9519\u8bef\u7801: %s", url, responseCode);
            MethodTracer.onMethodExit(72953);
            return false;
        }
    }

    /**
     * 对cdn进行测速，testUrl中的域名会被替换成cdn
     * <p>
     * testUrl	String	当前测试路径
     * testMD5	String	当前测试文件的MD5值，用于校验
     * <p>
     * 测速失败时，若不是https且cdn不是IP形式，则改用https再测一次
     */
    public final void testCdnUrl(String type, String iCdn, String testUrl, HashMap speeds, String testMd5, boolean isHttps) {
        // With a non-empty iCdn, the test URL's host is replaced by that CDN; otherwise testUrl is
        // used as is. The URL then goes through HttpRedirectUtils, and through toHttps on the
        // retry. A failed check or an exception triggers one recursive retry with isHttps true,
        // only from the first attempt and only for non-IP CDNs, so each host gets at most two
        // requests.
        MethodTracer.onMethodEnter(72952);
        String cdnHost = TextUtils.isEmpty(iCdn) ? testUrl : CdnProfileUtils.replaceHost(testUrl, iCdn);
        cdnHost = HttpRedirectUtils.redirectUrl(cdnHost);
        if (isHttps) {
            cdnHost = toHttps(cdnHost);
        }
        int[] totalLenght = new int[1];
        long beginTime = System.currentTimeMillis();
        Logger2.debug("CDNChecker check url = %s", cdnHost);
        Request request = new Request.Builder()
                .header("User-agent", PlatformHttpUtils.getUserAgent("cdn_test"))
                .url(cdnHost).build();
        try {
            // The call is synchronous, so each download blocks the calling IO thread.
            // checkResponse closes the body.
            Response response = UnsafeHttpClients.getClient().newCall(request).execute();
            if (!checkResponse(response.body(), response.code(), totalLenght, testMd5, speeds, iCdn, beginTime, iCdn, type, cdnHost)) {
                if (!isHttps && !CdnProfileUtils.isIpCdnUrl(iCdn)) { // 第二个判断表示是IP表示的cdn
                    testCdnUrl(type, iCdn, testUrl, speeds, testMd5, true);
                }
            }
        } catch (Exception e) {

            if (rdsCallback != null) {
                // cdnHost is reassigned above, so it is not effectively final; the anonymous
                // Runnable needs this final copy.
                final String finalCdnHost = cdnHost;
                MainThread2.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onSpeedTestError(iCdn, type, finalCdnHost, e);
                    }
                });
            }

            Logz.tag("cdn").w((Object) (e.getMessage() + ", cdn: " + iCdn));
            if (!isHttps && !CdnProfileUtils.isIpCdnUrl(iCdn)) { // 第二个判断表示是IP表示的cdn
                testCdnUrl(type, iCdn, testUrl, speeds, testMd5, true);
            }

        }
        // A host that never produced a speed is recorded as 0, so every tested host has an entry.
        // As a result, speeds.size() in testCdnGroup counts tested hosts, not successful ones.
        if (!speeds.containsKey(iCdn)) {
            speeds.put(iCdn, 0f);
        }
        MethodTracer.onMethodExit(72952);
    }

    /**
     * Keeps the previous test URL when the new one is empty, but always replaces both CDN lists
     * and both MD5 values. The last* fields copy the audio URL and MD5 after that merge.
     */
    public final void saveTestConfig(String audioTestUrl, List<String> audioCdns, String audioTestMd5
            , String pictureTestUrl, List<String> pictureCdns, String pictureTestMd5) {
        MethodTracer.onMethodEnter(72949);
        if (!TextUtils.isEmpty(audioTestUrl))
            this.audioTestUrl = audioTestUrl;
        this.audioCdns.clear();
        this.audioCdns.addAll(audioCdns);
        this.audioTestMd5 = audioTestMd5;

        if (!TextUtils.isEmpty(pictureTestUrl))
            this.pictureTestUrl = pictureTestUrl;
        this.pictureCdns.clear();
        this.pictureCdns.addAll(pictureCdns);
        this.pictureTestMd5 = pictureTestMd5;
        lastAudioTestUrl = this.audioTestUrl;
        lastAudioTestMd5 = this.audioTestMd5;
        MethodTracer.onMethodExit(72949);
    }

    public String lastAudioTestUrl;
    public String lastAudioTestMd5;

    /**
     * Runs on the IO executor after handleCdnHostList. flag counts enabled groups, and each group
     * succeeds when its speed map is non-empty. The overall result is true only if at least one
     * group was enabled and at least one succeeded. The two-flag onChecked is called on this
     * worker thread, while the single-flag onChecked is posted to the main thread.
     */
    @Override
    public void run() {
        MethodTracer.onMethodEnter(72948);
        if (cancelled) {
            MethodTracer.onMethodExit(72948);
            return;
        }
        int flag = 0;
        boolean pictureTestSuccess = false;
        boolean audioTestSuccess = false;
        // When both lists are empty, the listener gets a request error instead of any test.
        if (audioCdns.size() > 0 || pictureCdns.size() > 0) {
            if (audioEnabled) {
                flag++;
                boolean result = testCdnGroup("audio", audioCdns, audioTestUrl, audioSpeeds, audioTestMd5, audioCdns.size() + pictureCdns.size(), new OnCheckCdnListCallback() {
                    @Override
                    public void onCheckCdnList(String type, List<SpeedResult> speedResults) {
                        notifyAudioSpeedCdns(type, speedResults);
                    }
                });
                audioTestSuccess |= result;
            }
            if (pictureEnabled) {
                flag++;
                boolean result = testCdnGroup("photo", pictureCdns, pictureTestUrl, pictureSpeeds, pictureTestMd5, audioCdns.size() + pictureCdns.size(), new OnCheckCdnListCallback() {
                    @Override
                    public void onCheckCdnList(String type, List<SpeedResult> speedResults) {
                        notifyPictureSpeedCdns(type, speedResults);
                    }
                });
                pictureTestSuccess |= result;
            }
            boolean checkResult = (flag != 0) && (pictureTestSuccess | audioTestSuccess);
            if (listener != null) {
                listener.onChecked(pictureTestSuccess, audioTestSuccess);

                final boolean finalCheckResult = checkResult;
                MainThread2.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyChecked(finalCheckResult);
                    }
                });
            }
        } else {
            listener.onRequestCDNHostListError();
        }
        MethodTracer.onMethodExit(72948);
    }

    /**
     * Saves the ranked SpeedResult list and passes "host---->speed" strings to the listener. The
     * first argument is the fastest host picked in testCdnGroup, not the group name.
     */
    public final void notifyAudioSpeedCdns(String type, List<SpeedResult> speedResults) {
        MethodTracer.onMethodEnter(72968);
        CdnProfileUtils.saveSortedCdn(type, speedResults);
        if (listener != null) {
            listener.onGetAudioCheckSpeedCdns(type, formatResults(speedResults));
        }
        MethodTracer.onMethodExit(72968);
    }

    /**
     * Unlike the audio path, this stores the formatted strings rather than SpeedResult objects,
     * under the fastest host passed in.
     */
    public final void notifyPictureSpeedCdns(String type, List<SpeedResult> speedResults) {
        MethodTracer.onMethodEnter(72967);
        List<String> speedCdns = formatResults(speedResults);
        CdnProfileUtils.saveSelectedPicCdn(type, speedCdns);
        if (listener != null) {
            listener.onGetPictureCheckSpeedCdns(type, speedCdns);
        }
        int index = 0;
        for (SpeedResult speedCdn : speedResults) {
            Logger2.debug("CDNChecker Image Speed Test speedCdns  cdn%s:  %s", ++index, speedCdn);
        }
        MethodTracer.onMethodExit(72967);
    }

    public final void notifyChecked(boolean isConfigChanged) {
        MethodTracer.onMethodEnter(72966);
        listener.onChecked(isConfigChanged);
        MethodTracer.onMethodExit(72966);
    }

    /**
     * Tests every CDN in order on the calling thread and posts 1-based progress for each one.
     * iHttpDNS counts IP-form hosts and is reported as failCount. The return value is true
     * whenever speeds has any entry, including 0 entries for failed hosts and entries from earlier
     * runs. Reporting and the ranking callback happen only when getFastestCdn returns a non-empty
     * host.
     */
    public final boolean testCdnGroup(String type, List<String> cdnList, String testUrl, HashMap speeds, String testMd5, int totalCount, OnCheckCdnListCallback checkCdnListCallback) {
        MethodTracer.onMethodEnter(72950);
        boolean isTest = false;
        int iHttpDNS = 0;
        for (int i = 0; i < cdnList.size(); i++) {
            String iCdn = cdnList.get(i);
            // Copied into a final local because the posted Runnable captures it.
            final int progress = i + 1;
            if (listener != null) {
                MainThread2.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onChecking2(progress, totalCount);
                    }
                });
            }
            if (CdnProfileUtils.isIpCdnUrl(iCdn)) {
                iHttpDNS++;
            }
            testCdnUrl(type, iCdn, testUrl, speeds, testMd5, false);
        }
        isTest = speeds.size() > 0;
        List<SpeedResult> sortedCdnResults = buildSortedResults(speeds, cdnList);

        String maxSpeedCdn = CdnProfileUtils.getFastestCdn(speeds, 40f, null);
        // When no host name comes back, nothing is saved, reported or passed to the callback for
        // this group.
        if (!TextUtils.isEmpty(maxSpeedCdn)) {

            // Read back from the map, so this is the same bytes-per-ms value that checkResponse
            // stored.
            final Float maxSpeed = (Float) speeds.get(maxSpeedCdn);
            final String fType = type;
            final String fMaxSpeedCdn = maxSpeedCdn;
            final HashMap fSpeeds = speeds;
            final List<String> fCdnList = cdnList;
            final int failCount = iHttpDNS;

            if (rdsCallback != null) {
                // CdnCheckTask carries the captured values to the main thread, where they end up
                // in onCdnListTestResult.
                MainThread2.mainHandler.post(new CdnCheckTask(this, fType, fMaxSpeedCdn, maxSpeed, failCount, fSpeeds, fCdnList));
            }

            if (checkCdnListCallback != null) {
                checkCdnListCallback.onCheckCdnList(maxSpeedCdn, sortedCdnResults);
            }
        }

        MethodTracer.onMethodExit(72950);
        return isTest;
    }

    public final void onChecking2(int progress, int totalCount) {
        MethodTracer.onMethodEnter(72965);
        listener.onChecking(progress, totalCount);
        MethodTracer.onMethodExit(72965);
    }

    /**
     * Static entry point that CdnCheckTask uses to reach the checker instance.
     */
    public static void notifyCdnListTestResult(CDNChecker checker, String fType, String fMaxSpeedCdn, Float maxSpeed, int failCount, HashMap fSpeeds, List<String> fCdnList) {
        checker.onCdnListTestResult(fType, fMaxSpeedCdn, maxSpeed, failCount, fSpeeds, fCdnList);
    }

    /**
     * successCount is the number of map entries minus the count of IP-form hosts, and the host
     * list is sent joined with semicolons.
     */
    public final void onCdnListTestResult(String type, String cdn, Float speed, int failCount, HashMap speeds, List<String> cdnList) {
        MethodTracer.onMethodEnter(72964);
        rdsCallback.onGetCdnListTestResult(type, cdn, speed, failCount, speeds.size() - failCount, NetworkUtils.getNetworkName(), joinCdnList(cdnList));
        MethodTracer.onMethodExit(72964);
    }

    public interface OnCheckCdnListCallback {
        void onCheckCdnList(String type, List<SpeedResult> sortedCdnResults);
    }

    /**
     * Returns null when either input is null or empty. Non-IP hosts are sorted fastest first, and
     * IP-form hosts follow in list order. A host missing from the map gets 0. For example, speeds
     * a=5 and b=9 plus an IP host at 20 give b, then a, then the IP host.
     */
    public static List<SpeedResult> buildSortedResults(Map speeds, List<String> cdnList) {
        MethodTracer.onMethodEnter(72951);
        if (speeds == null || speeds.isEmpty() || cdnList == null || cdnList.isEmpty()) {
            MethodTracer.onMethodExit(72951);
            return null;
        }
        List<SpeedResult> sortedCdnResults = new ArrayList<>();
        List<SpeedResult> sortedIpCdnResults = new ArrayList<>();
        for (String cdn : cdnList) {
            SpeedResult result = new SpeedResult(cdn, (Float) speeds.get(cdn));
            if (CdnProfileUtils.isIpCdnUrl(cdn)) {
                sortedIpCdnResults.add(result);
            } else {
                sortedCdnResults.add(result);
            }
        }

        // 按速度从快到慢排序，IP形式的cdn放在最后
        Collections.sort(sortedCdnResults, (o1, o2) -> compareBySpeed(o1, o2));

        sortedCdnResults.addAll(sortedIpCdnResults);
        MethodTracer.onMethodExit(72951);
        return sortedCdnResults;
    }

    /**
     * The arguments are swapped inside Float.compare so that larger speeds sort first.
     */
    public static int compareBySpeed(SpeedResult first, SpeedResult second) {
        MethodTracer.onMethodEnter(72963);
        int result = Float.compare(SpeedResult.getSpeed(second), SpeedResult.getSpeed(first));
        MethodTracer.onMethodExit(72963);
        return result;
    }

    /**
     * Produces the host, then "---->", then the float, for example "h---->409.6".
     */
    public static String formatResult(SpeedResult result) {
        MethodTracer.onMethodEnter(72946);
        String formatted = result.host + "---->" + SpeedResult.getSpeed(result);
        MethodTracer.onMethodExit(72946);
        return formatted;
    }

    /**
     * Returns an empty list, never null. Identical formatted strings are kept once, in first-seen
     * order.
     */
    public static List<String> formatResults(List<SpeedResult> s) {
        MethodTracer.onMethodEnter(72945);
        List<String> strings = new ArrayList<>();
        if (s == null || s.isEmpty()) {
            MethodTracer.onMethodExit(72945);
            return strings;
        }
        for (SpeedResult speedCdn : s) {
            String result = formatResult(speedCdn);
            if (!strings.contains(result)) {
                strings.add(result);
            }
        }
        MethodTracer.onMethodExit(72945);
        return strings;
    }

    @Override
    public void finalize() throws Throwable {
        MethodTracer.onMethodEnter(72947);
        super.finalize();
        MethodTracer.onMethodExit(72947);
    }

    /**
     * Joins with ";" and adds no trailing separator: [a, b, c] gives "a;b;c", and an empty list
     * gives "".
     */
    public final String joinCdnList(List<String> cdnList) {
        MethodTracer.onMethodEnter(72957);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < cdnList.size(); i++) {
            builder.append(cdnList.get(i));
            if (i < cdnList.size() - 1) {
                builder.append(";");
            }
        }
        String joined = builder.toString();
        MethodTracer.onMethodExit(72957);
        return joined;
    }


    /**
     * The success report uses the byte count in totalLenght[0], the elapsed ms truncated to int
     * and an empty status string.
     */
    public final void onSpeedTestSuccess(String cdnHost, String type, String url, float speed, int[] totalLenght, long time) {
        MethodTracer.onMethodEnter(72961);
        rdsCallback.onGetSpeedTestResult(cdnHost, type, url, speed, totalLenght[0], (int) time, "");
        MethodTracer.onMethodExit(72961);
    }

    /**
     * Failure reports carry zero speed, size and duration, with the exception message as the
     * status.
     */
    public final void onSpeedTestException(String cdnHost, String type, String url, Exception e) {
        MethodTracer.onMethodEnter(72960);
        rdsCallback.onGetSpeedTestResult(cdnHost, type, url, 0f, 0, 0, e.getMessage());
        MethodTracer.onMethodExit(72960);
    }

    /**
     * Same zeroed report as an in-check exception, but for a request that threw before or during
     * the download.
     */
    public final void onSpeedTestError(String cdnHost, String type, String url, Exception e) {
        MethodTracer.onMethodEnter(72962);
        rdsCallback.onGetSpeedTestResult(cdnHost, type, url, 0f, 0, 0, e.getMessage());
        MethodTracer.onMethodExit(72962);
    }

    /**
     * Puts the expected MD5 inside the status text.
     */
    public final void onSpeedTestMd5Error(String cdnHost, String type, String url, String expectMd5) {
        MethodTracer.onMethodEnter(72959);
        rdsCallback.onGetSpeedTestResult(cdnHost, type, url, 0f, 0, 0, String.format("md5\u6821\u9a8c\u9519\u8bef:%s", expectMd5));
        MethodTracer.onMethodExit(72959);
    }

    /**
     * The status reads "rCode:" followed by the code, for example "rCode:404".
     */
    public final void onSpeedTestRCodeError(String cdnHost, String type, String url, int responseCode) {
        MethodTracer.onMethodEnter(72958);
        rdsCallback.onGetSpeedTestResult(cdnHost, type, url, 0f, 0, 0, String.format("rCode:%s", responseCode));
        MethodTracer.onMethodExit(72958);
    }


    /**
     * Reports both list sizes and both lists joined with ";".
     */
    public final void onCdnListApiResult(LZUserCommonPtlbuf.ResponseCdnHostList response) {
        MethodTracer.onMethodEnter(72973);
        rdsCallback.onGetCdnListApiResult(response.getCdnsCount(), response.getPCdnsCount(), joinCdnList(response.getCdnsList()), joinCdnList(response.getPCdnsList()));
        MethodTracer.onMethodExit(72973);
    }

    /**
     * The error text carries the response's rcode.
     */
    public final void onCdnListApiError(LZUserCommonPtlbuf.ResponseCdnHostList response) {
        MethodTracer.onMethodEnter(72972);
        rdsCallback.onGetCdnListApiResultError("rcode = " + response.getRcode());
        MethodTracer.onMethodExit(72972);
    }


    public final void onCdnListApiFailure(Throwable t) {
        MethodTracer.onMethodEnter(72970);
        rdsCallback.onGetCdnListApiResultError(t.getMessage());
        MethodTracer.onMethodExit(72970);
    }

}
