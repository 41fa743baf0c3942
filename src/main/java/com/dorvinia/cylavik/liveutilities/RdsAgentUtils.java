/*
 * Process-wide singleton that adds shared fields to analytics events before handing them to the
 * agent from RdsAgentFactory. init stores the context, draws a transaction id and creates the
 * per-event parameter map. Until init runs, the post methods return false and putEventParams does
 * nothing. putEventParams collects extra fields per event name. postEvent2 and postEventReadTime2
 * merge those fields into the outgoing JSON together with transactionId, callId and the device
 * brand. The two post methods differ only in how the JSON reaches the agent: as a string, or
 * converted by JsonConverter.
 */
package com.dorvinia.cylavik.liveutilities;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.JsonConverter;
import com.dorvinia.cylavik.rds.RdsAgentFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class RdsAgentUtils {
    /**
     * Drawn once by init and redrawn by resetTransactionId. Every posted event carries it.
     */
    public long transactionId;
    /**
     * Set through setCallId. Until then it is null, and org.json's put with a null value removes
     * the key instead of storing it.
     */
    public String callId;
    // context关联init一同传入，实际后续上报过程中不允许更新
    public Context context;
    // 要上报的额外参数
    public Map eventParams;

    /**
     * 返回一个随机返回的16位数字的Id
     */
    public static long generateTransactionId() {
        MethodTracer.i(68726);
        // Builds 16 random decimal digits and parses them as a long. Leading zeros vanish, so
        // "0000000000000042" becomes 42. The largest result, 9999999999999999, is well below
        // Long.MAX_VALUE.
        StringBuilder buffer = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < 16; ++i) {
            buffer.append("0123456789".charAt(random.nextInt(10)));
        }
        Long ret = Long.parseLong(buffer.toString());
        MethodTracer.o(68726);
        return ret.longValue();
    }

    /**
     * 使用app的context初始化之后再返回对象
     * @param context
     * @return 初始化返回成功，不然返回null
     */
    public static RdsAgentUtils getInitialized(Context context) {
        MethodTracer.i(68725);
        RdsAgentUtils instance = null;
        // Because init refuses to run twice, only the call that actually initializes gets the
        // instance. Later calls return null even though the singleton is usable.
        if (RdsAgentUtils.getInstance().init(context)) {
            instance = RdsAgentUtils.getInstance();
        }
        MethodTracer.o(68725);
        return instance;
    }

    public static RdsAgentUtils getInstance() {
        MethodTracer.i(68728);
        RdsAgentUtils instance = InstanceHolder.getInstance();
        MethodTracer.o(68728);
        return instance;
    }

    public void clearEventParams() {
        MethodTracer.i(68734);
        // Requires init first, because eventParams is null until then.
        eventParams.clear();
        MethodTracer.o(68734);
    }

    // 返回是否初始化成功
    public final boolean init(Context applicationContext) {
        MethodTracer.i(68735);
        // isInitialized depends only on context, so a second init keeps the first context and
        // transaction id.
        if (isInitialized()) {
            MethodTracer.o(68735);
            return false;
        }
        context = applicationContext;
        transactionId = generateTransactionId();
        eventParams = new HashMap();
        MethodTracer.o(68735);
        return true;
    }

    public long getTransactionId() {
        return transactionId;
    }

    public final boolean isInitialized() {
        return context != null;
    }

    public boolean postEvent2(String eventName, JSONObject eventParam) {
        MethodTracer.i(68730);
        if (!isInitialized()) {
            AudioLogger.logError("RDSAgentUtils", "RDSAgentUtils postRdsEvent should do init first!");
            MethodTracer.o(68730);
            return false;
        }
        if (TextUtils.isEmpty(eventName) || eventParam == null) {
            MethodTracer.o(68730);
            return false;
        }
        try {
            // Stored fields overwrite same-named keys in the caller's object, which is modified in
            // place. For example, stored {"a":1} and passed {"a":2,"b":3} give {"a":1,"b":3}.
            if (eventParams.containsKey(eventName)){
                JSONObject pObject = (JSONObject)eventParams.get(eventName);
                Iterator keys = pObject.keys();
                while(keys.hasNext()){
                    String key = (String)keys.next();
                    eventParam.put(key,pObject.opt(key));
                }
            }
            // Written after the merge, so these three keys override both the stored and the passed
            // values.
            eventParam.put("transactionId", transactionId);
            eventParam.put("callId", callId);
            eventParam.put("brand", Build.BRAND);
            RdsAgentFactory.getRdsAgent().postEvent(context, eventName, eventParam.toString(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            MethodTracer.o(68730);
            return false;
        }
        MethodTracer.o(68730);
        return true;
    }

    public boolean postEventReadTime2(String eventName, JSONObject eventParam) {
        MethodTracer.i(68731);
        if (!isInitialized()) {
            AudioLogger.logError("RDSAgentUtils", "RDSAgentUtils postRdsEvent should do init first!");
            MethodTracer.o(68731);
            return false;
        }
        if (TextUtils.isEmpty(eventName) || eventParam == null) {
            MethodTracer.o(68731);
            return false;
        }
        try {

            if (eventParams.containsKey(eventName)){
                JSONObject pObject = (JSONObject)eventParams.get(eventName);
                Iterator keys = pObject.keys();
                while(keys.hasNext()){
                    String key = (String)keys.next();
                    eventParam.put(key,pObject.opt(key));
                }
            }
            eventParam.put("transactionId", transactionId);
            eventParam.put("callId", callId);
            eventParam.put("brand", Build.BRAND);
            // Same merge as postEvent2, but the agent receives the converted JSON through
            // postEventReadTime rather than a string.
            RdsAgentFactory.getRdsAgent().postEventReadTime(eventName, JsonConverter.convert(eventParam));
        } catch (Exception e) {
            e.printStackTrace();
            MethodTracer.o(68731);
            return false;
        }
        MethodTracer.o(68731);
        return true;
    }

    public void putEventParams(String eventName, JSONObject eventParam) {
        MethodTracer.i(68733);
        if (!isInitialized()) {
            MethodTracer.o(68733);
            return;
        }
        if (TextUtils.isEmpty(eventName)) {
            MethodTracer.o(68733);
            return;
        }
        if (eventParam == null) {
            MethodTracer.o(68733);
            return;
        }
        try {
            // Later calls copy each key into the stored object, with new values replacing old
            // ones. The first call stores the caller's JSONObject itself, so later changes the
            // caller makes to it also show up in posts.
            if (eventParams.containsKey(eventName)) {
                JSONObject pObject = (JSONObject) eventParams.get(eventName);
                Iterator keys = eventParam.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    pObject.put(key, eventParam.opt(key));
                }
            } else {
                eventParams.put(eventName, eventParam);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(68733);
    }

    public void setCallId(String callId){
        this.callId = callId;
    }


    public void resetTransactionId() {
        MethodTracer.i(68729);
        transactionId = generateTransactionId();
        MethodTracer.o(68729);
    }

    public static abstract class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which the JVM performs once, so all
         * callers share one instance.
         */
        public static final RdsAgentUtils INSTANCE = new RdsAgentUtils();

        public static RdsAgentUtils getInstance() {
            return INSTANCE;
        }
    }
}
