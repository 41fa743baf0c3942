/*
 * Supplies a second region's endpoint hosts to the URL-profile base class, keeping each host as an
 * encoded string that is decoded only when asked for. Each getter calls the inherited
 * getUrlFromBase64 and brackets the work with a MethodTracer.i/o pair under its own id.
 */
package io.rong.imlib.url.profile;

import androidx.annotation.NonNull;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.List;

public class SGAwsUrlProfile extends AbstructUrlProfile {

    /**
     * These values are encoded, not plain hosts, and are only readable after a getter passes them
     * through getUrlFromBase64.
     */
    private final String nav1UrlBase64 = "bmF2LnNnLWItbGlnaHQtZWRnZS5jb20=";
    private final String nav2UrlBase64 = "bmF2LWIuc2ctYi1saWdodC1lZGdlLmNvbQ==";
    private final String logUrlBase64 = "Y29sbGVjdGlvbi5zZy1iLWxpZ2h0LWVkZ2UuY29t";
    private final String statsUrlBase64 = "c3RhdHMuc2ctYi1saWdodC1lZGdlLmNvbQ==";
    private final String cloudConfigUrl1Base64 = "Y2xvdWRjb250cm9sLnNnLWItbGlnaHQtZWRnZS5jb20=";
    private final String cloudConfigUrl2Base64 = "Y2xvdWRjb250cm9sLWIuc2ctYi1saWdodC1lZGdlLmNvbQ==";

    @NonNull
    @Override
    public String getHumanLogUrl() {
        // The id here differs from the other profile's ids, so traces for the two regions stay
        // apart.
        MethodTracer.i(108817);
        String urlFromBase64 = getUrlFromBase64(logUrlBase64);
        MethodTracer.o(108817);
        return urlFromBase64;
    }

    @NonNull
    @Override
    public List<String> getHumanNaviUrlList() {
        MethodTracer.i(108816);
        // The returned list is newly built on each call with the primary navigation host first and
        // the backup second, so order gives the preferred host.
        List<String> naviUrlList = new ArrayList<>();
        naviUrlList.add(getUrlFromBase64(nav1UrlBase64));
        naviUrlList.add(getUrlFromBase64(nav2UrlBase64));
        MethodTracer.o(108816);
        return naviUrlList;
    }

    @NonNull
    @Override
    public String getHumanStatsUrl() {
        MethodTracer.i(108818);
        String urlFromBase64 = getUrlFromBase64(statsUrlBase64);
        MethodTracer.o(108818);
        return urlFromBase64;
    }

}
