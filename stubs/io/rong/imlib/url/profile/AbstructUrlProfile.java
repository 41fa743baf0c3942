// Stand-in for the IM SDK's AbstructUrlProfile: the base of a regional endpoint set (navigation,
// log and stats hosts). The project's own profiles (src/main/java/io/rong/imlib/url/profile)
// extend it and keep their hosts Base64-encoded.
package io.rong.imlib.url.profile;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.List;

public abstract class AbstructUrlProfile {

    public abstract String getHumanLogUrl();

    public abstract List<String> getHumanNaviUrlList();

    public abstract String getHumanStatsUrl();

    /** The host a Base64 text stands for; "" when it cannot be decoded. */
    protected String getUrlFromBase64(String base64) {
        if (base64 == null) {
            return "";
        }
        try {
            return new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
