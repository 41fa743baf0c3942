/*
 * Checks that app-open attribution data whose action cannot be URL-decoded still yields a bean,
 * with the login flag read from the next key.
 */
package com.zentezo.hy.common.bean;

import static org.junit.Assert.assertFalse;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkBeanTest {

    @Test
    public void aMalformedActionInAppOpenDataIsSkippedAndTheRestIsRead() {
        Map<String, String> data = new LinkedHashMap<>();
        // A percent sign followed by two non-hex letters is not a valid escape, so decoding this
        // value fails.
        data.put("pp_action", "%zz");
        data.put("pp_need_login", "0");

        assertFalse(DeepLinkBean.Companion.parseFromAppOpenAttribution(data).getNeedLogin());
    }
}
