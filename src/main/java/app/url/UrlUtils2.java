/*
 * Checks strings for IPv4 addresses and rewrites image URLs. replaceByCdn asks the configured CDN
 * host listener for a replacement and, for https originals, passes the result through toHttps.
 * toHttps rebuilds a URL from its parts, forcing http when an IPv4 address appears in it and https
 * otherwise.
 */
package app.url;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.library.ImageLoaderConfig;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Pattern;

import common.StringUtils;
import app.picker.log.PickerLogger;

public class UrlUtils2 {
    public static Pattern ipPattern = Pattern.compile("((2(5[0-5]|[0-4]\\d))|[0-1]?\\d{1,2})(\\.((2(5[0-5]|[0-4]\\d))|[0-1]?\\d{1,2})){3}");

    public static boolean isIpAddress(String host) {
        MethodTracer.i(96199);
        boolean result = ipPattern.matcher(host).find();
        MethodTracer.o(96199);
        return result;
    }

    public static String replaceByCdn(String url, String cdnKey) {
        MethodTracer.i(96196);
        // Without a listener the URL is returned untouched; with one, the listener's result is
        // used even when url is null.
        if (ImageLoaderConfig.getInstance().getCdnHostListener() != null) {
            String replaced = ImageLoaderConfig.getInstance().getCdnHostListener().useValidCdnHost(url, cdnKey);
            // Only originals starting with https are upgraded, so an http original keeps whatever
            // scheme the listener returned; a failure in toHttps is logged and the listener's
            // result is kept.
            if (url != null && url.startsWith("https")) {
                try {
                    replaced = toHttps(replaced);
                } catch (Exception e) {
                    PickerLogger.logError(e);
                }
            }
            PickerLogger.debugWithArgs("CustomHttpUrlFetcher after replaceByCdn  url = %s ", replaced);
            MethodTracer.o(96196);
            return replaced;
        }
        MethodTracer.o(96196);
        return url;
    }

    public static String toHttps(String originUrl) {
        MethodTracer.i(96198);
        // Null or empty input comes back as is, as does any string that new URL cannot parse.
        if (StringUtils.isEmpty(originUrl)) {
            MethodTracer.o(96198);
            return originUrl;
        }
        try {
            URL parsedUrl = new URL(originUrl);
            // URLs containing an IP address are rebuilt with plain http
            if (isIpAddress(originUrl)) {
                String queryStr = "";
                StringBuilder sb = new StringBuilder();
                sb.append("http://");
                sb.append(parsedUrl.getHost());
                // getPort is -1 when no port was given, so the colon is omitted; user info and any
                // #fragment are not carried over.
                sb.append(parsedUrl.getPort() != -1 ? ":" + parsedUrl.getPort() : "");
                sb.append(parsedUrl.getPath());
                sb.append(parsedUrl.getQuery() != null ? "?" + parsedUrl.getQuery() : queryStr);
                String httpUrl = sb.toString();
                MethodTracer.o(96198);
                return httpUrl;
            } else if ("https".equals(parsedUrl.getProtocol())) {
                MethodTracer.o(96198);
                return originUrl;
            } else {
                String queryStr2 = "";
                StringBuilder httpsBuilder = new StringBuilder();
                httpsBuilder.append("https://");
                httpsBuilder.append(parsedUrl.getHost());
                httpsBuilder.append(parsedUrl.getPort() != -1 ? ":" + parsedUrl.getPort() : "");
                httpsBuilder.append(parsedUrl.getPath());
                httpsBuilder.append(parsedUrl.getQuery() != null ? "?" + parsedUrl.getQuery() : queryStr2);
                String httpsUrl = httpsBuilder.toString();
                MethodTracer.o(96198);
                return httpsUrl;
            }
        } catch (MalformedURLException e) {
            MethodTracer.o(96198);
            return originUrl;
        }
    }
}
