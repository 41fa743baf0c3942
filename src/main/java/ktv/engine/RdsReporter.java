/*
 * Holds reporting context in static fields and attaches it to events sent through the RDS agent.
 * getInstance creates the singleton under the class lock and records the application context on
 * each call. postEvent3 does nothing until a context is recorded. After that it adds
 * transactionId, rtcKey, engineVersion and clientType to the given RdsParam before posting. The
 * setters change the values seen by all later events.
 */
package ktv.engine;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.rds.RdsAgentFactory;
import com.dorvinia.cylavik.rds.RdsParam;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class RdsReporter {
    public volatile static RdsReporter instance;
    public static Context appContext;
    public final ScheduledExecutorService scheduler;
    /**
     * Stays -1 until setTransactionId is called.
     */
    public static long transactionId = -1;
    public static String rtcKey = "";
    public static String engineVersion = "";
    public static String clientType = "";

    /**
     * appContext is overwritten on every call, so the context of the last caller is the one kept.
     */
    public static RdsReporter getInstance(Context context, int uid, String sid) {
        MethodTracer.i(82839);
        synchronized (RdsReporter.class) {
            try {
                if (instance == null) {
                    instance = new RdsReporter();
                }

                appContext = context;

                return instance;

            } finally {
                MethodTracer.o(82839);
            }
        }
    }

    public RdsReporter() {
        scheduler = Executors.newSingleThreadScheduledExecutor();
    }

    /**
     * Modifies rdsParam in place. Exceptions from filling or posting it are caught and logged, so
     * a failed report never reaches the caller.
     */
    public static void postEvent3(String eventKey, RdsParam rdsParam) {
        MethodTracer.i(82841);

        try {
            if (null == appContext) {
                MethodTracer.o(82841);
                return;
            }
            rdsParam.put("transactionId", transactionId);
            rdsParam.put("rtcKey", rtcKey);
            rdsParam.put("engineVersion", engineVersion);
            rdsParam.put("clientType", clientType);

            RdsAgentFactory.getRdsAgent().postEvent(eventKey, rdsParam);

        } catch (Exception e) {
            e.printStackTrace();
            AudioLogger.logInfo("RDSAgentReport", "postEventDnsResolve Exception e = " + e);
        }
        MethodTracer.o(82841);
    }

    public static void setRtcKey(String rtcKey) {
        RdsReporter.rtcKey = rtcKey;
    }

    public static void setEngineVersion(String engineVersion) {
        RdsReporter.engineVersion = engineVersion;
    }

    public static void setClientType(String clientType) {
        RdsReporter.clientType = clientType;
    }

    public static void setTransactionId(long transactionId) {
        RdsReporter.transactionId = transactionId;
    }
}
