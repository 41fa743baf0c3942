/*
 * Holds static state shared across the process: a report listener, a token string, a fixed lookup
 * from interface name to hex string, and per-room session tokens. postReport turns a report event
 * into a task handed to the UI thread, and putSessionToken stores a fresh random token for a room.
 */
package z;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import sudtoken.SudTokenUtils;

import sudevent.PostUiTask;
import sudevent.SudReportEvent;

import java.util.HashMap;
import java.util.Map;

import tech.renlefen.gip.base.ThreadUtils;
import tech.renlefen.gip.core.ISudListenerReportStatsEvent;

public abstract class Sudif_2 {

    public static ISudListenerReportStatsEvent listener;  // 上报打点的回调对象

    public static String token = "";

    /**
     * 接口名与对应 hash 的映射
     */
    public static Map methodHashes = new HashMap() {
        {
            put("getFQSInfo", "1d12a87cbee567f5764efeea2bc240dc");
            put("getSDKToken", "8ae34dba26951ae65f9d0a0559debc10");
            put("getMGInfo", "b7743119f3b53930606d342105bf928d");
            put("getAuthMGInfo", "0fd2883dc4033c0dfe50e3fd9a6770e5");
            put("getMGList", "53e30b7d1de26629170dfe2ff82272b8");
            put("checkoutGameRuntime", "efe18913246663006e71b97c7f6b8f5d");
            put("checkoutGamePkg", "0386896a3155b50ca86f8e7a5d6f7af2");
            put("loadGameFinished", "bf55eb46d866f04e98c2da2e4984b015");
            put("matchASRInfo", "378ee04c16891a9016931fdda9bedabd");
            put("loadGameTimeout", "0550fa93143b0bb01c512435af4b6e3c");
            put("networkDetection", "c0e6cd9c5c13a9c3d7cbf0ce4383d874");
            put("onGameANRDetected", "c53e13fc20a075647ce3c32122adbc8c");
            put("getGateToken", "4a95f65dca1bcf23cfc0c4e257499764");
        }
    };


    public static void postReport(SudReportEvent eventTask) {
        MethodTracer.i(66461);
        String eventName = eventTask.eventName;
        int eventCode = eventTask.eventCode;
        // The event's toString output becomes the detail text of the UI task.
        String detail = eventTask.toString();
        // The fields are handed to a PostUiTask, which runs through ThreadUtils.postUITask.
        ThreadUtils.postUITask(new PostUiTask(detail, false, eventName, eventCode));
        MethodTracer.o(66461);
    }

    public static Map sessionTokens = new HashMap();

    public static void putSessionToken(long roomID) {
        MethodTracer.i(66460);
        String randomToken = SudTokenUtils.createToken();
        // Keyed by the decimal room id, so 1024 becomes "1024"; a second call for the same room
        // replaces the earlier token.
        sessionTokens.put(String.valueOf(roomID), randomToken);

        MethodTracer.o(66460);
    }
}
