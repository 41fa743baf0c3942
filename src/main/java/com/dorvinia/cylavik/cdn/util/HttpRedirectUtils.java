/*
 * Rewrites a URL by running every regex rule from the app config's URL replacement list over it,
 * in list order, and returns the result. A null URL or a null list leaves the input unchanged, and
 * any exception along the way is swallowed.
 */
package com.dorvinia.cylavik.cdn.util;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig;
import com.dorvinia.cylavik.sdk.platformtools.http.UrlReplace;

import java.util.List;

import app.common.Logger2;

public class HttpRedirectUtils {

    /**
     * Redirect url
     */
    public static final String redirectUrl(String url) {
        MethodTracer.i(73038);
            try {
                List<UrlReplace> urlReplaces = AppConfig.getInstance().getUrlReplaces();
                Logger2.log("HttpRedirectUtils urlReplaces=%s", urlReplaces);
                if (urlReplaces != null && url != null) {
                    String tempUrl = url;
                    try {
                        for (UrlReplace urlReplace : urlReplaces) {
                            Logger2.log("HttpRedirectUtils urlReplace=%s", urlReplace);
                            // Rules chain, so each pattern runs on the output of the one before it
                            // and list order changes the result. replaceAll reads pattern as a
                            // regex and to as a replacement in which $ group references apply.
                            tempUrl = tempUrl.replaceAll(urlReplace.pattern, urlReplace.to);
                        }
                        if (!url.equals(tempUrl)) {
                            Logger2.log("HttpRedirectUtils redirect before:%s after:%s", url, tempUrl);
                        }
                    } catch (Exception e) {
                    }
                    // If a rule throws, for example on a bad regex, the inner catch keeps tempUrl
                    // as the earlier rules left it, and that partial rewrite is returned.
                    url = tempUrl;
                }
            } catch (Exception e) {
            }

        MethodTracer.o(73038);
        return url;
    }

}
