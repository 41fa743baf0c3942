package reporting;

import com.dorvinia.cylavik.lzlogan.Logz;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records a handled error: which key it concerns and where it happened, with its stack, in the
 * error log. With an event listener set, each report is also handed to it as an event named by
 * the key, with the source and the error message as JSON.
 */
public final class ErrorReporter {
    public static final ErrorReporter instance = new ErrorReporter();

    /**
     * Receives each report as an event name and a JSON string.
     */
    public interface EventListener {
        void onEvent(String event, String json);
    }

    private volatile EventListener eventListener;

    private ErrorReporter() {
    }

    public void setEventListener(EventListener listener) {
        eventListener = listener;
    }

    public void report(String key, String source, Throwable error) {
        Logz.tag(source).e(error, "error reported, key=%s", key);
        EventListener listener = eventListener;
        if (listener != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("source", source);
                json.put("error", String.valueOf(error));
            } catch (JSONException ignored) {
                // put only fails for non-finite numbers; both values are strings.
            }
            listener.onEvent(key, json.toString());
        }
    }
}
