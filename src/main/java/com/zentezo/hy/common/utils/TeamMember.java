/*
 * Rewrites a URL by applying each regex replacement configured in AppConfig in list order, each
 * one working on the result of the one before.
 */
package com.zentezo.hy.common.utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig;
import com.dorvinia.cylavik.sdk.platformtools.http.UrlReplace;

import java.util.List;

public class TeamMember {
    public static String replaceUrl(String url) {
        MethodTracer.i(45270);
        String result = url;
        try {
            List<UrlReplace> urlReplaces = AppConfig.getInstance().getUrlReplaces();
            Logz.d("HttpRedirectUtils urlReplaces=%s", urlReplaces);
            // A null URL or a null replacement list returns the input unchanged.
            if (!(urlReplaces == null || url == null)) {
                for (UrlReplace urlReplace : urlReplaces) {
                    Logz.d("HttpRedirectUtils urlReplace=%s", urlReplace);
                    // For example, a pattern ^http: with target https: turns a URL starting with
                    // http: into one starting with https:. If a replacement throws, the result
                    // keeps the replacements already applied.
                    result = result.replaceAll(urlReplace.pattern, urlReplace.to);
                }
                if (!url.equals(result)) {
                    Logz.d("HttpRedirectUtils redirect before:%s after:%s", url, result);
                }
            }
        } catch (Exception e) {
            Logz.e(e.getStackTrace());
        }
        MethodTracer.o(45270);
        return result;
    }
}
