/*
 * Turns an event key and an optional label into a JSON property object and passes it to
 * TrackerFacade, either for immediate tracking or for the regular track path. The public track
 * methods all end in dispatchEvent, which hands the facade a supplier lambda, so buildEventJson
 * runs only when the facade calls that supplier. The shared static labelEditor, when set, rewrites
 * each label before it is parsed. Labels that parse as a JSON object keep their plain values, and
 * other values become strings. Labels that fail to parse are reported and wrapped under
 * "cobub_label".
 */
package analytics;

import android.content.Context;
import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.wbtech.ums.UmsEventLabelEditor;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.util.Date;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import reporting.ErrorReporter;
import app.info2.TrackerFacade;

public class CobubTracker {

    /**
     * Shared by every call in the process; while it is null, labels are parsed exactly as the
     * caller passed them.
     */
    public static UmsEventLabelEditor labelEditor;

    public static JSONObject buildEventJson(String eventKey, String eventLabel) {
        MethodTracer.i(113191);
        UmsEventLabelEditor editor = labelEditor;
        if (editor != null) {
            eventLabel = editor.getEventLabel(eventLabel);
        }
        // A null label, whether passed in (as trackEvent does) or returned by the editor, yields
        // an empty object rather than an exception.
        if (eventLabel == null) {
            JSONObject empty = new JSONObject();
            MethodTracer.o(113191);
            return empty;
        }
        JSONObject result;
        try {
            // Throws a JSONException when the label is not JSON object text; for example, "home"
            // ends in the catch and produces {"cobub_label":"home"}.
            JSONObject jsonObject = new JSONObject(eventLabel);
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                // Entries with an empty key are left exactly as parsed.
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                Object value = jsonObject.get(key);
                if (isPlainValue(value)) {
                    continue;
                }
                // Nested objects, arrays and JSONObject.NULL are replaced by their string form
                // under the same key, so {"a":{"b":1}} becomes {"a":"{\"b\":1}"}; only existing
                // keys are overwritten, never new ones added.
                jsonObject.put(key, String.valueOf(value));
            }
            result = jsonObject;
        } catch (Exception e) {
            // The event key goes with the failure report, so a bad label can be traced back to the
            // event that sent it.
            ErrorReporter.instance.report(eventKey, "CobubFace", e);
            Logz.tag("SA.LZTracker").w(e);
            JSONObject fallback = new JSONObject();
            try {
                fallback.put("cobub_label", eventLabel);
            } catch (JSONException jsonException) {
                Logz.tag("SA.LZTracker").w(jsonException);
            }
            MethodTracer.o(113191);
            return fallback;
        }
        MethodTracer.o(113191);
        return result;
    }

    /**
     * Produces exactly the same JSON as buildEventJsonForBatch; the two differ only in their trace
     * marker.
     */
    public static JSONObject buildEventJsonForImmediate(String eventKey, String label) {
        MethodTracer.i(113193);
        JSONObject result = buildEventJson(eventKey, label);
        MethodTracer.o(113193);
        return result;
    }

    public static JSONObject buildEventJsonForBatch(String eventKey, String label) {
        MethodTracer.i(113192);
        JSONObject result = buildEventJson(eventKey, label);
        MethodTracer.o(113192);
        return result;
    }

    /**
     * Tracks an event.
     *
     * @param ctx      context of application.
     * @param eventkey The event id of the event.
     */
    public static void trackEvent(Context ctx, String eventkey) {
        MethodTracer.i(113186);
        trackEventWithLabelAndFlag(ctx, eventkey, null, 1);
        MethodTracer.o(113186);
    }

    /**
     * Passes no label and process id 1; mode 1 selects the immediate path, and any other mode
     * selects the regular track call.
     */
    public static void trackEventWithMode(Context ctx, String eventkey, int mode) {
        MethodTracer.i(113187);
        dispatchEvent(ctx, eventkey, null, 1, mode);
        MethodTracer.o(113187);
    }

    /**
     * Tracks an event with a label.
     *
     * @param ctx      context of application.
     * @param eventkey The event id of the event.
     * @param eventlabel The label of this event.
     */
    public static void trackEventWithLabel(Context ctx, String eventkey, String eventlabel) {
        MethodTracer.i(113188);
        trackEventWithLabelAndFlag(ctx, eventkey, eventlabel, 1);
        MethodTracer.o(113188);
    }

    /**
     * Always uses dispatch mode 0, so every label-based call goes through TrackerFacade.track
     * rather than trackImmediate.
     */
    public static void trackEventWithLabelAndFlag(Context ctx, String eventkey, String eventlabel, int processid) {
        MethodTracer.i(113189);
        dispatchEvent(ctx, eventkey, eventlabel, processid, 0);
        MethodTracer.o(113189);
    }

    public static void dispatchEvent(Context ctx, String eventKey, String label, int processId, int dispatchMode) {
        MethodTracer.i(113185);
        // Only the exact value 1 selects trackImmediate; 0 and every other value fall through to
        // track. Both lambdas capture the key and the label as they were passed in.
        if (dispatchMode == 1) {
            TrackerFacade.INSTANCE.trackImmediate(eventKey, () -> buildEventJsonForImmediate(eventKey, label));
        } else {
            TrackerFacade.INSTANCE.track(eventKey, () -> buildEventJsonForBatch(eventKey, label));
        }
        MethodTracer.o(113185);
    }

    /**
     * CharSequence covers String; these four kinds stay unchanged in the JSON, and any other value
     * type is stringified.
     */
    public static boolean isPlainValue(Object value) {
        return value instanceof CharSequence
                || value instanceof Number
                || value instanceof Boolean
                || value instanceof Date;
    }
}
