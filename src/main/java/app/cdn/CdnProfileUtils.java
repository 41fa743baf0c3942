/*
 * Keeps per-process CDN state in static fields and in a config file under the app's files
 * directory. Each of the main, push and player processes has its own file. The file's first line
 * is the selected CDN and the remaining lines are speed results of the form key---->speed.
 * saveSortedCdn stores new results in memory, refreshes CdnListManager and rewrites the file.
 * getSelectedCdn loads the file into speedResults while nothing is selected in memory. getSpeedMap
 * parses those lines into host-to-Float entries, which getCdnHosts orders through CDNChecker and
 * getFastestCdn scans for the best host. Most methods that touch the shared state are synchronized
 * on the class.
 */
package app.cdn;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.cdn.CDNChecker;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.common.AppContextHolder;
import app.common.Logger2;
import common.StringUtils;

public class CdnProfileUtils {

    /**
     * Built once at class load, so the application context must already be available when this
     * class is first used.
     */
    public static String cdnDirPath = AppContextHolder.getContext().getFilesDir() + "/cdn_cfg";

    /**
     * Both stay null if the process name matches none of the three cases, which makes
     * getSelectedCdn return null and both save methods do nothing.
     */
    public static String cdnConfigFileName, picCdnConfigFileName;

    public static String processName = AppContextHolder.getProcessName();

    /**
     * Raw result lines, filled either by readCdnFile from the config file or by saveSortedCdn from
     * formatted SpeedResults.
     */
    public static List speedResults = new ArrayList();

    /**
     * Stays -1 until saveSortedCdn stamps it with the current time in milliseconds.
     */
    public static long speedTestTime = -1L;

    public static String selectedCdn;

    public static String selectedPicCdn;

    public static List picCdns = new ArrayList();

    static {
        Logger2.log("CdnProfileUtils mProcessName = %s", processName);
        String pkgname = AppContextHolder.getPackageName();

        // For package name p, the process p is main, p:push is push and p:player is player.
        if (pkgname.equals(processName)) {
            //main process
            cdnConfigFileName = "cdn_host_main.cfg";
            picCdnConfigFileName = "pic_cdn_host_main.cfg";

        } else if ((pkgname + ":push").equals(processName)) {
            //push process
            cdnConfigFileName = "cdn_host_push.cfg";
            picCdnConfigFileName = "pic_cdn_host_push.cfg";

        } else if ((pkgname + ":player").equals(processName)) {
            //play process
            cdnConfigFileName = "cdn_host_player.cfg";
            picCdnConfigFileName = "pic_cdn_host_player.cfg";
        }

    }

    public static List getCdnHosts() {
        MethodTracer.i(73035);
        List cdns = new ArrayList();

        if (speedResults.isEmpty()) {
            // Called only for its side effect of filling speedResults from the config file; its
            // return value is dropped.
            getSelectedCdn();
        }
        Map speedMap = getSpeedMap();

        // This local shadows the static field and holds SpeedResult objects rather than strings.
        // The returned hosts keep the order CDNChecker gives, and the list is empty when there are
        // no results.
        List speedResults = CDNChecker.buildSortedResults(speedMap, new ArrayList(
                speedMap.keySet()));
        if (speedResults != null && !speedResults.isEmpty()) {
            Iterator iterator = speedResults.iterator();
            while (iterator.hasNext()) {
                cdns.add(((CDNChecker.SpeedResult) iterator.next()).host);
            }
        }

        MethodTracer.o(73035);
        return cdns;
    }

    public static String getFastestCdn(Map speedMap, float lowLimitSpeed, List ignoreCdns) {
        MethodTracer.i(73033);
        Logger2.log("CdnProfileUtils getSpeedCdn speedMap = %s", speedMap);
        Logger2.log("CdnProfileUtils getSpeedCdn ignoreCdns = %s", ignoreCdns);

        if (ignoreCdns != null && ignoreCdns.size() > 0) {
            Iterator iterator = ignoreCdns.iterator();
            while (iterator.hasNext()) {
                speedMap.remove((String) iterator.next());
            }
        }
        Logger2.log("CdnProfileUtils getSpeedCdn remove ignoreCdns speedMap = %s", speedMap);

        if (speedMap.size() > 0) {
            List listIpKey = new ArrayList();
            Iterator iterator = speedMap.keySet().iterator();

            String cdn = null;
            while (iterator.hasNext()) {
                String key = (String) iterator.next();

                if (isIpCdnUrl(key)) {
                    Logger2.log("CdnProfileUtils getSpeedCdn key match ip key = %s", key);
                    listIpKey.add(key);

                } else {
                    // The first domain key seeds the comparison. Because the test is strictly
                    // greater, ties keep whichever key the map iterates first.
                    if (cdn == null) {
                        cdn = key;

                    } else {

                        float keySpeed = (Float) speedMap.get(key);
                        float cdnSpeed = (Float) speedMap.get(cdn);
                        Logger2.log(
                                "CdnProfileUtils getSpeedCdn keySpeed = [%s = %s], cdnSpeed = [%s = %s]",
                                key, keySpeed, cdn, cdnSpeed);

                        if (keySpeed > cdnSpeed) {
                            cdn = key;
                        }
                    }
                }
            }

            // cdn is still null here when every key is an IP address, so the domain speed counts
            // as 0.
            float cdnSpeed = StringUtils.isNullOrEmpty(cdn) ? 0.0F
                    : (Float) speedMap.get(cdn);
            if (cdnSpeed < lowLimitSpeed
                    && listIpKey.size() > 0) {
                iterator = listIpKey.iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next().toString();
                    // Re-read on each pass so that each IP key competes against the current best,
                    // including an IP chosen earlier in this loop.
                    cdnSpeed = StringUtils.isNullOrEmpty(cdn) ? 0.0F
                            : (Float) speedMap.get(cdn);
                    float speed = (Float) speedMap.get(key);
                    if (speed > cdnSpeed) {
                        cdn = key;
                    }
                }
            }
            Logger2.log("CdnProfileUtils getSpeedCdn speedCdn = %s, speed = %s", cdn, speedMap.get(cdn));
            MethodTracer.o(73033);
            return cdn;

        } else {
            MethodTracer.o(73033);
            return "";
        }
    }

    public static synchronized Map getSpeedMap() {
        MethodTracer.i(73034);
        Map speedMap = new HashMap();

        if (speedResults != null && speedResults.size() > 0) {
            Iterator iterator = speedResults.iterator();

            while (iterator.hasNext()) {
                String s = iterator.next().toString();
                String[] arrays = s.split("---->");
                String speed = "0";

                if (arrays.length == 2) {
                    speed = arrays[1];
                }

                speedMap.put(arrays[0], Float.valueOf(speed));
            }
        }
        Logger2.log("CdnProfileUtils getSpeedMap map = %s", speedMap);
        MethodTracer.o(73034);
        return speedMap;
    }

    public static boolean isIpCdnUrl(String cdn) {
        MethodTracer.i(73032);
        boolean result = !(cdn == null || !cdn.matches(
                "http://(\\d{1,3}\\.){3}(\\d{1,3})(:\\d{1,5})?/"));

        MethodTracer.o(73032);
        return result;
    }

    public static synchronized String getSelectedCdn() {
        MethodTracer.i(73029);
        // The file's first line is returned without being stored in selectedCdn. Until
        // saveSortedCdn sets that field, each call reads the file again and refills speedResults.
        if (StringUtils.isNullOrEmpty(selectedCdn)) {
            if (StringUtils.isNullOrEmpty(cdnConfigFileName)) {
                MethodTracer.o(73029);
                return null;
            } else {

                String selectedCdn = readCdnFile(new File(cdnDirPath, cdnConfigFileName),
                        speedResults);
                MethodTracer.o(73029);
                return selectedCdn;
            }
        } else {
            String storedCdn = selectedCdn;
            MethodTracer.o(73029);
            return storedCdn;
        }

    }


    public static synchronized String readCdnFile(File file,List listTarget) {
        MethodTracer.i(73028);
        String result = null;
        BufferedReader br = null;

        String content;
        try {
            // A missing file returns null and leaves listTarget untouched. For an existing file,
            // the list is cleared after the first line is read and refilled with every later line.
            // An empty file returns null with the list cleared. Read errors are logged, and
            // whatever was read so far stays.
            if (file.exists()) {
                br = new BufferedReader(new FileReader(file));
                result = br.readLine();
                listTarget.clear();

                while ((content = br.readLine()) != null) {
                    listTarget.add(content);
                }
            }

        } catch (Exception e) {
            Logger2.logException(e);

        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    Logger2.logException(e);
                }
            }
        }

        MethodTracer.o(73028);
        return result;
    }

    public static String replaceHost(String srcUrl, String newHost) {
        MethodTracer.i(73031);
        if (StringUtils.isNullOrEmpty(srcUrl)) {
            MethodTracer.o(73031);
            return null;
        } else if (StringUtils.isNullOrEmpty(newHost)) {
            MethodTracer.o(73031);
            return srcUrl;
        }else{
            String destUrl = newHost;
            if (!newHost.startsWith("http")) {
                newHost = "http://" + newHost;
            }

            if (!newHost.endsWith("/")) {
                newHost = newHost + "/";
            }

            URI uri = URI.create(srcUrl);
            // The port is added only when the URL names one, since getPort returns -1 otherwise.
            // URI.create throws IllegalArgumentException on a malformed srcUrl.
            String hostString = uri.getScheme() + "://" + uri.getHost();
            if (uri.getPort() > 0) {
                hostString = hostString + ":" + uri.getPort();
            }

            hostString = hostString + "/";
            // hostString is used as a regular expression, so its dots match any character. If
            // srcUrl has no slash after the host, nothing matches and srcUrl comes back unchanged.
            destUrl = srcUrl.replaceFirst(hostString, newHost);
            MethodTracer.o(73031);
            return destUrl;
        }
    }

    public static synchronized void writeCdnFile(File file, String selectedCdn, List listSource) {
        MethodTracer.i(73024);
        PrintWriter pw = null;
        try {
            boolean flag = false;
            // Nothing is written if the parent directory is missing and mkdirs fails.
            if (!file.getParentFile().exists()) {
                flag = file.getParentFile().mkdirs();
            } else {
                flag = true;
            }

            if (flag) {
                // PrintWriter truncates the file. It writes selectedCdn first and then one line
                // per item, the layout readCdnFile expects. Exceptions are logged and the writer
                // is always closed.
                pw = new PrintWriter(file);
                pw.println(selectedCdn);

                if (listSource != null && listSource.size() > 0) {
                    Iterator iterator = listSource.iterator();
                    while (iterator.hasNext()) {
                        String cdn = iterator.next().toString();
                        pw.println(cdn);
                    }
                }

            }
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            if (pw!=null){
                pw.close();
            }
        }

        MethodTracer.o(73024);

    }

    /**
     * Does nothing without a pic config file name or a selected CDN; otherwise it updates the
     * in-memory pic state and then persists it.
     */
    public static synchronized void saveSelectedPicCdn(String selectedCdn,List listSource){
        MethodTracer.i(73027);
        if (StringUtils.isNullOrEmpty(picCdnConfigFileName)) {
            MethodTracer.o(73027);
            return;
        }

        if (StringUtils.isNullOrEmpty(selectedCdn)) {
            MethodTracer.o(73027);
            return;
        }

        CdnProfileUtils.selectedPicCdn = selectedCdn;

        picCdns.clear();
        if (listSource != null && listSource.size() > 0) {
            picCdns.addAll(listSource);
        }
        writeCdnFile(new File(cdnDirPath, picCdnConfigFileName),selectedCdn,listSource);

        MethodTracer.o(73027);
    }

    public static synchronized void saveSortedCdn(String selectedCdn, List speedResults) {
        MethodTracer.i(73026);
        if (!StringUtils.isNullOrEmpty(cdnConfigFileName) && !StringUtils.isNullOrEmpty(selectedCdn)) {

            CdnProfileUtils.selectedCdn = selectedCdn;

            // speedResults must be refilled before refreshCdnLists, because the refresh reads this
            // field through getCdnHosts and getSpeedMap. The nested synchronized calls reuse the
            // class lock this method already holds.
            CdnProfileUtils.speedResults.clear();
            speedTestTime = System.currentTimeMillis();

            if (speedResults != null && speedResults.size() > 0) {
                Iterator iterator = speedResults.iterator();

                while (iterator.hasNext()) {
                    CDNChecker.SpeedResult speedResult = (CDNChecker.SpeedResult) iterator.next();
                    CdnProfileUtils.speedResults.add(CDNChecker.formatResult(speedResult));
                }
                //刷新cdn列表
                CdnListManager.refreshCdnLists();
            }
            Logz.i("写入测速结果，当前版本号 %s", speedTestTime);

            // The file gets the caller's parameter list as formatted by CDNChecker, not the static
            // field. When that list is empty the field is cleared but the CDN lists are not
            // refreshed.
            writeCdnFile(
                    new File(cdnDirPath, cdnConfigFileName),
                    selectedCdn,
                    CDNChecker.formatResults(speedResults)
            );

            MethodTracer.o(73026);
        } else {
            Logz.e("writeSortedCdn null");
            MethodTracer.o(73026);
        }

    }
}
