/*
 * Pairs a user id with a message type and checks whether that user is the current jockey, by
 * comparing the id with the uid the live common module service reports.
 */
package live.floatsvga;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.live.ILiveCommonModuleService;

public class JockeyMatcher {

    public long userId;
    public int type;
    public static boolean enabledByDefault = true;
    public static int defaultLevel = 1;


    public JockeyMatcher(long uid, int msgType) {
        userId = uid;
        type = msgType;
    }

    public boolean isJockey() {
        MethodTracer.i(48733);
        ILiveCommonModuleService liveCommonModulService = ModuleServiceUtil.LiveService.liveCommonModuleService;
        // Without the service no comparison is possible, so no user counts as the jockey;
        // MethodTracer.o is called on this path too before returning.
        if (liveCommonModulService == null) {
            MethodTracer.o(48733);
            return false;
        }

        boolean b = userId == liveCommonModulService.getJockeyUid();
        MethodTracer.o(48733);
        return b;
    }
}
