/*
 * Keeps one shared, lock-guarded host list. setUrls rebuilds it from a primary host plus a host
 * list, with domains first and IP hosts last. mergeUrls moves the given entries to its end. Until
 * setUrls has succeeded once, urlList is null and mergeUrls does nothing.
 */
package app.url;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

import common.StringUtils;

public class UrlListStore {
    /**
     * setUrls replaces this list wholesale rather than editing it in place; getUrlList returns it
     * without taking the lock.
     */
    public static List urlList;
    public static final Object lock = new Object();

    public static List getUrlList() {
        return urlList;
    }

    public static void mergeUrls(List sourceList) {
        MethodTracer.i(96194);
        if (urlList != null) {
            synchronized (lock) {
                try {
                    // Removing and then re-adding moves each given entry to the tail, so [a,b,c]
                    // merged with [a] becomes [b,c,a]; entries not yet present are appended.
                    urlList.removeAll(sourceList);
                    urlList.addAll(sourceList);
                } catch (Throwable throwable) {
                    MethodTracer.o(96194);
                    throw throwable;
                }
            }
        }
        MethodTracer.o(96194);
    }

    public static void setUrls(String primaryUrl, List hostList) {
        MethodTracer.i(96195);
        // An empty primary or a null or empty host list leaves the current list unchanged.
        if (!StringUtils.isEmpty(primaryUrl) && hostList != null && !hostList.isEmpty()) {
            String host;
            List ipHosts = new LinkedList();
            // Works on a copy, so dropping empty entries does not alter the caller's list.
            List tmpUrlList = new LinkedList(hostList);
            // The LinkedHashSet drops duplicates and keeps first-insertion order, so a non-IP
            // primary leads the result.
            AbstractCollection orderedHosts = new LinkedHashSet(hostList.size());
            // A primary that is an IP address is not added at all.
            if (!UrlUtils2.isIpAddress(primaryUrl)) {
                orderedHosts.add(primaryUrl);
            }
            Iterator it = tmpUrlList.iterator();
            while (it.hasNext()) {
                String hostAddress = (String) it.next();
                if (StringUtils.isEmpty(hostAddress)) {
                    it.remove();
                } else {
                    // only the part before "---->" is kept
                    if (UrlUtils2.isIpAddress(hostAddress)) {
                        // The IP test above ran on the whole entry, before the split.
                        host = hostAddress.split("---->")[0];
                        ipHosts.add(host);
                    } else {
                        host = hostAddress.split("---->")[0];
                        orderedHosts.add(host);
                    }
                }
            }
            // IP hosts are placed after the domain hosts
            orderedHosts.addAll(ipHosts);
            synchronized (lock) {
                try {
                    urlList = new LinkedList(orderedHosts);
                } catch (Throwable throwable) {
                    MethodTracer.o(96195);
                    throw throwable;
                }
            }
        }
        MethodTracer.o(96195);
    }
}
