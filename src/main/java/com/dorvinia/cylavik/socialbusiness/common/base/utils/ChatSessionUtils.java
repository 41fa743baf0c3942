/*
 * Answers two session questions: whether the session helper reports a logged-in user, and whether
 * a numeric user id appears in the string list returned by ServerConfigManager.getImTopBands().
 */
package com.dorvinia.cylavik.socialbusiness.common.base.utils;

import com.zentezo.hy.common.manager.ServerConfigManager;
import com.dorvinia.cylavik.lzlogan.Logz;

import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import java.util.List;

public class ChatSessionUtils {

    public static boolean isSessionActive() {
        return SessionManager.getSessionHelper().isLoggedIn();
    }

    public static boolean containsUserId(long userId) {
        // A null or empty list yields false. For example, with ["1001", "abc", "42"] and userId
        // 42, "abc" is logged and skipped, and the third entry returns true.
        List<String> dynamicIds = ServerConfigManager.getInstance().getImTopBands();
        if (dynamicIds != null) {
            try {
                if (!dynamicIds.isEmpty()) {
                    for (int i = 0; i < dynamicIds.size(); i++) {
                        // A non-numeric entry is logged and skipped, so the scan goes on
                        // to the ids listed after it.
                        try {
                            if (userId == Long.parseLong(dynamicIds.get(i))) {
                                return true;
                            }
                        } catch (NumberFormatException e) {
                            Logz.e(e);
                        }
                    }
                }
            } catch (NumberFormatException e) {
                Logz.e(e);
            }
        }
        return false;
    }

}
