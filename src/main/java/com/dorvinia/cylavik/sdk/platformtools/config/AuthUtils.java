/*
 * Maps a permission bit mask to an access tier. It tests the mask against the admin, VIP and user
 * flag masks held by AppConfig's singleton, in that order, so the highest matching tier wins.
 */
package com.dorvinia.cylavik.sdk.platformtools.config;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class AuthUtils {
    /**
     * 权限操作常量
     */
    public interface AuthAction {
    }

    public interface Levels {
    }

    // 依次按三组标志位判断，命中返回3、2、1，都不命中返回0
    public static int getAuthLevel(int action) {
        MethodTracer.onMethodEnter(76010);
        // Example: action 4 with admin flags 6 gives 6 & 4 = 4, so 3 is returned before the VIP
        // and user masks are read. A match only on bit 31 gives a negative result and does not
        // count as a match.
        if ((AppConfig.getInstance().getAdminFlags() & action) > 0) {
            MethodTracer.onMethodExit(76010);
            return 3;
        }
        if ((AppConfig.getInstance().getVipFlags() & action) > 0) {
            MethodTracer.onMethodExit(76010);
            return 2;
        }
        if ((action & AppConfig.getInstance().getUserFlags()) > 0) {
            MethodTracer.onMethodExit(76010);
            return 1;
        }
        MethodTracer.onMethodExit(76010);
        return 0;
    }

}
