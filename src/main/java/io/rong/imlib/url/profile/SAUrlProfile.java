/*
 * Supplies one region's endpoint hosts to the URL-profile base class by keeping each host as an
 * encoded string and decoding it on demand through the inherited getUrlFromBase64. Each getter
 * decodes at call time and wraps its work in a MethodTracer.i/o pair keyed by a per-method id.
 */
package io.rong.imlib.url.profile;

import androidx.annotation.NonNull;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.List;

public class SAUrlProfile extends AbstructUrlProfile {

    /**
     * Hosts are stored encoded, and a readable value exists only after getUrlFromBase64 runs in
     * one of the getters below.
     */
    private final String nav1UrlBase64 = "bmF2LnNhdS1saWdodC1lZGdlLmNvbQ==";
    private final String nav2UrlBase64 = "bmF2LWIuc2F1LWxpZ2h0LWVkZ2UuY29t";
    private final String logUrlBase64 = "Y29sbGVjdGlvbi5zYXUtbGlnaHQtZWRnZS5jb20=";
    private final String statsUrlBase64 = "c3RhdHMuc2F1LWxpZ2h0LWVkZ2UuY29t";
    private final String cloudConfigUrl1Base64 = "Y2xvdWRjb250cm9sLnNhdS1saWdodC1lZGdlLmNvbQ==";
    private final String cloudConfigUrl2Base64 = "Y2xvdWRjb250cm9sLWIuc2F1LWxpZ2h0LWVkZ2UuY29t";

    @NonNull
    @Override
    public String getHumanLogUrl() {
        // The i/o ids must match within a method, and the o call has to come before the return so
        // the traced span closes.
        MethodTracer.i(108814);
        String urlFromBase64 = getUrlFromBase64(logUrlBase64);
        MethodTracer.o(108814);
        return urlFromBase64;
    }

    @NonNull
    @Override
    public List<String> getHumanNaviUrlList() {
        MethodTracer.i(108813);
        // A new list is built on each call in a fixed order, first host then backup host, so
        // callers can change it without affecting later calls.
        List<String> naviUrlList = new ArrayList<>();
        naviUrlList.add(getUrlFromBase64(nav1UrlBase64));
        naviUrlList.add(getUrlFromBase64(nav2UrlBase64));
        MethodTracer.o(108813);
        return naviUrlList;
    }

    @NonNull
    @Override
    public String getHumanStatsUrl() {
        MethodTracer.i(108815);
        String urlFromBase64 = getUrlFromBase64(statsUrlBase64);
        MethodTracer.o(108815);
        return urlFromBase64;
    }

}
