/*
 * Process-wide singleton that starts conversion reporting. init records the start time, keeps the
 * application context, fires the launch reports, optionally requests the UAID asynchronously,
 * registers a receiver for incoming click ids, wraps the app log header callback and registers
 * launch observers. The receiver and the header callback both reach the stored context through
 * getContext, so they see a non-null context only after init has run.
 */
package convert;

import android.content.Context;
import android.util.Log;

import analytics2.AppInfoProvider;
import analytics2.LaunchEventReporter;
import analytics2.LaunchEventReporterV3;
import analytics2.LaunchReporter;

import app.clickid.ClickIdRegistrar;

import com.bytedance.ad.common.uaid.identity.UAIDDelegate;
import com.bytedance.ads.convert.IClickIdReceiver;
import com.bytedance.applog.IAppLogInstance;

import org.json.JSONException;
import org.json.JSONObject;

import applogsdk.AppLogSdk;

public class ConvertManager {
    public final ClickIdReceiver clickIdReceiver = new ClickIdReceiver();

    public Context appContext;
    public boolean uaidEnabled = true;

    public LaunchReporter dataCollector;
    public ClickIdRegistrar clickTracker;

    /**
     * Milliseconds since the epoch of the latest init call; it stays -1 until init runs.
     */
    public static long startTime = -1;

    /**
     * Holder class: the manager is built when this class is first initialized, which happens on
     * the first getInstance call.
     */
    public abstract static class InstanceHolder {
        public final static ConvertManager mInstance = new ConvertManager();

        public static ConvertManager get() {
            return mInstance;
        }
    }

    public static ConvertManager getInstance() {
        return InstanceHolder.get();
    }

    public void init(Context context, IAppLogInstance appLog) {
        startTime = System.currentTimeMillis();
        appContext = context.getApplicationContext();
        LaunchEventReporterV3.reportLaunchV3(appContext);
        if (uaidEnabled) {
            UAIDDelegate.INSTANCE.getUAIDInfoAsync(appContext, null);
        }
        // This guard registers the click id receiver only on the first init call. The header
        // callback, the launch reporter and the data collector below are created again on every
        // call.
        if (clickTracker == null) {
            clickTracker = new ClickIdRegistrar(context, clickIdReceiver);
            clickTracker.register();
        }
        // The callback already registered is passed in as the delegate, so its header fields are
        // still filled and the unique id fields are added after it.
        AppLogSdk.registerHeaderCallback(new HeaderCallback(this, AppLogSdk.getHeaderCallback(), appLog));
        new LaunchEventReporter(appContext, appLog).start();
        dataCollector = new LaunchReporter(appContext, appLog, uaidEnabled);
        dataCollector.registerObservers();
    }

    public class ClickIdReceiver implements IClickIdReceiver {
        @Override
        public void onReceive(ClickIdFrom from, String clickId) {
            // Only sticky broadcasts are handled, and their payload must be a JSON object with a
            // click_id string. A payload that fails to parse or lacks that key is logged and
            // dropped, and any other source is ignored.
            if (from == ClickIdFrom.StickyBroadcast) {
                try {
                    JSONObject object = new JSONObject(clickId);
                    String value = object.getString("click_id");
                    ClickIdInfo clickIdObj = new ClickIdInfo(value, null, null, ClickIdFrom.StickyBroadcast);
                    AppInfoProvider.saveClickId(getContext(ConvertManager.this), clickIdObj);
                } catch (JSONException e) {
                    Log.e("BDConvert", "onReceive: ", e);
                }
            }
        }
    }

    public static Context getContext(ConvertManager instance) {
        return instance.appContext;
    }
}
