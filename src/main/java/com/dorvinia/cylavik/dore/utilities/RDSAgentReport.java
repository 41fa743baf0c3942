/*
 * Collects call-wide context in static fields and adds it to each event sent to the agent returned
 * by RdsAgentFactory. The context covers the transaction id, call id, SDK version, vendor key,
 * client type and render statistics. create builds one shared instance and records the Context,
 * and postEventDnsResolve and flushRDSAgent do nothing until create has run. MyIPListener takes
 * public-IP lookup results, reads an address either directly or from the JSON reply, passes it to
 * the agent and shows toasts. pingHost runs a one-packet ping shell command and logs its outcome,
 * output and duration.
 */
package com.dorvinia.cylavik.dore.utilities;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.rds.RdsAgentFactory;
import com.dorvinia.cylavik.rds.RdsParam;
import com.dorvinia.cylavik.sdk.platformtools.http.OnNetIpChangeListener;

import app.common.AppContextHolder;
import common.StringUtils;
import com.dorvinia.myip.bean.LocationModel;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.Logging;

public class RDSAgentReport {
    public static final String TAG = "RDSAgentReport";
    /**
     * Written only inside the class-locked block in create; volatile makes the finished instance
     * visible to other threads.
     */
    public static volatile RDSAgentReport mRdsAgentReport;
    public static Context mContext;
    public static long transactionId = -1;
    public static String callId;
    public static String sdkVersion;
    public static String vendorKey;
    public static String mClientType;

    public int mAppID;
    public String mHost;
    public static String IP_result;

    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public static FrameRenderReport renderReport;

    /**
     * Has a private constructor, so the shared instance in myIPListener is the only one this class
     * creates.
     */
    public static class MyIPListener implements OnNetIpChangeListener {

        private MyIPListener() {
        }

        @Override
        public void onNetIpChange(int i, String ret, long l, String s, final String ipAddress) {
            MethodTracer.enter(34078);
            // The work is posted to the main thread because it shows Toasts, whatever thread the
            // callback arrives on.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    MethodTracer.enter(12338);
                    String result;
                    // A non-empty ipAddress wins and ret is then only logged; otherwise the
                    // address has to come from parsing ret.
                    if (!TextUtils.isEmpty(ipAddress)) {
                        RdsAgentFactory.getRdsAgent().setMyip(ipAddress);
                        result = "result = " + ret + ". ipAddress = " + ipAddress;
                    } else {
                        LocationModel locationModel = jsonAsLocationModel(ret);
                        if (locationModel == null || locationModel.getMIpAddress() == null) {
                            String temp = ret;
                            //去除接口多余的 ,"isp":"\u5317\u4eac\u9633\u5149\u6570\u636e\u4e2d\u5fc3","county":""}}
                            int ispIndex = temp == null ? -1 : temp.indexOf(",\"isp\"");
                            if (ispIndex >= 0) {
                                temp = temp.substring(0, ispIndex);
                                locationModel = jsonAsLocationModel(temp + "}}");
                            }
                        }
                        // The agent's IP is left unchanged when neither parse yields an address.
                        if (locationModel != null && locationModel.getMIpAddress() != null) {
                            RdsAgentFactory.getRdsAgent().setMyip(locationModel.getMIpAddress());
                        }
                        result = "result = " + ret + ". ipAddress = " + ipAddress + ". IP = " + (locationModel != null ? locationModel.getMIpAddress() : null);

                    }

                    // Static and overwritten on each callback, so it only holds the latest result.
                    IP_result = result;

                    Toast.makeText(AppContextHolder.getContext(), "onNetIpChange result = " + ret + "\r\nipAddress = " + ipAddress, Toast.LENGTH_LONG).show();
                    Logging.e(TAG, "onReceiveTransportDelay onNetIpChange result = " + IP_result);
                    Toast.makeText(AppContextHolder.getContext(), IP_result, Toast.LENGTH_LONG).show();
                    MethodTracer.exit(12338);
                }
            });
            MethodTracer.exit(34078);
        }

        @Override
        public void onFail(final Exception e) {
            MethodTracer.enter(34079);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    MethodTracer.enter(26920);
                    Toast.makeText(AppContextHolder.getContext(), "onFail Exception = " + e, Toast.LENGTH_LONG).show();
                    MethodTracer.exit(26920);
                }
            });
            MethodTracer.exit(34079);
        }
    }

    public static MyIPListener myIPListener = new MyIPListener();

    /**
     * Double creation is prevented by the class lock. The context is replaced on every call, so
     * the last caller's context is the one kept, while the instance stays the same.
     */
    public static RDSAgentReport create(Context context, int appID, String host) {
        MethodTracer.enter(37052);
        synchronized (RDSAgentReport.class) {
            if (mRdsAgentReport == null) {
                mRdsAgentReport = new RDSAgentReport();
            }
            mContext = context;
        }
        MethodTracer.exit(37052);
        return mRdsAgentReport;
    }

    /**
     * Does nothing before create has set mContext.
     */
    public static void flushRDSAgent() {
        MethodTracer.enter(37055);
        if (mContext == null) {
            MethodTracer.exit(37055);
            return;
        }
        RdsAgentFactory.getRdsAgent().triggerUpload();
        MethodTracer.exit(37055);
    }

    /**
     * Plain static writes with no locking. Values stay until overwritten and are attached to every
     * later event; transactionId is -1 until it is set.
     */
    public static void setTransactionId(long id) {
        transactionId = id;
    }

    public static void setCallId(String id) {
        callId = id;
    }

    public static void setRenderReport(FrameRenderReport report) {
        renderReport = report;
    }

    public static void setSdkVersion(String version) {
        sdkVersion = version;
    }

    public static void setVendorKey(String key) {
        MethodTracer.enter(37053);
        Logging.d(TAG, "setVendorKey = " + key);
        vendorKey = key;
        MethodTracer.exit(37053);
    }

    public static void setClientType(String clientType) {
        mClientType = clientType;
    }

    /**
     * Mutates the caller's param by adding the shared fields. transactionId and callId are always
     * put, even as -1 or null, while the other context fields are added only when non-null. Any
     * exception, including one from a null event when renderReport is set, is caught and logged so
     * reporting never throws to the caller.
     */
    public static void postEventDnsResolve(String event, @NonNull RdsParam param, boolean useReadTime) {
        MethodTracer.enter(37054);
        if (mContext == null) {
            MethodTracer.exit(37054);
            return;
        }

        try {
            param.put("transactionId", transactionId);
            param.put("callId", callId);
            if (sdkVersion != null) {
                param.put("sdkVersion", sdkVersion);
            }

            if (vendorKey != null) {
                param.put("vendorKey", vendorKey);
            }

            if (mClientType != null) {
                param.put("clientType", mClientType);
            }

            param.put("brand", Build.BRAND);

            // Render statistics are added only to RTC status events that carry downVideoBitRate.
            // The reset after reading means each event reports just the period since the previous
            // one.
            if (renderReport != null && event.equals("EVENT_VIDEO_RTC_STATUS")) {
                Object videoBitRate = param.params.get("downVideoBitRate");
                if (videoBitRate != null) {
                    param.put("avgRenderTime", renderReport.getAVGTimeCostIn2s());
                    param.put("maxRenderTime", renderReport.getMaxTimeCostIn2s());
                    renderReport.reset();
                }
            }

            // The read-time variant receives the raw params map, while postEvent receives the
            // RdsParam wrapper.
            if (useReadTime) {
                RdsAgentFactory.getRdsAgent().postEventReadTime(event, param.params);
            } else {
                RdsAgentFactory.getRdsAgent().postEvent(event, param);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logz.e(TAG, "postEventDnsResolve Exception e = " + e);
        }
        MethodTracer.exit(37054);
    }


    /**
     * Returns null only for empty input. Any other input gives a model whose fields may stay null:
     * on malformed JSON, a code other than 0, a missing data object, or missing ip or city keys. A
     * non-numeric code makes getInt throw a JSONException, which is caught here.
     */
    public static LocationModel jsonAsLocationModel(String json) {
        MethodTracer.enter(37056);
        if (StringUtils.isEmpty(json)) {
            MethodTracer.exit(37056);
            return null;
        }

        LocationModel locationModel = new LocationModel();
        try {
            JSONObject data = new JSONObject(json);
            if (data.has("code") && data.getInt("code") == 0) {
                if (data.has("data")) {
                    JSONObject jsonObject = data.getJSONObject("data");
                    if (jsonObject.has("ip")) {
                        locationModel.setMIpAddress(jsonObject.getString("ip"));
                    }
                    if (jsonObject.has("city")) {
                        locationModel.setMCity(jsonObject.getString("city"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.exit(37056);
        return locationModel;
    }

    /**
     * Blocks the calling thread until the ping process ends, so it should not run on the main
     * thread.
     */
    public void pingHost() {
        MethodTracer.enter(37057);
        Process process = null;
        try {
            long timeMillis = System.currentTimeMillis();
            process = Runtime.getRuntime().exec("ping -c 1 ping-host.example");
            // Waiting before reading the output means the elapsed time covers only the ping itself
            // and not the reading of its output.
            process.waitFor();
            int value = process.exitValue(); // 0 表示成功，非0表示失败
            long timeMillis2 = System.currentTimeMillis();
            Logging.e(TAG, value == 0 ? "ping time = success" : "ping time = failed");
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = new String();
            StringBuffer buffer = new StringBuffer();
            while ((line = reader.readLine()) != null) {
                buffer.append(line + "\r\n");
            }
            reader.close();
            Logging.e(TAG, "ping time result = " + buffer.toString());
            Logging.e(TAG, "ping time diff = " + (timeMillis2 - timeMillis));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Destroys the process even when reading or waiting fails.
            if (process != null) {
                process.destroy();
            }
        }

        MethodTracer.exit(37057);
    }
}
