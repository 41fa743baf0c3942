/*
 * Builds the intent AlertActivity reads: the kind, the four dialog strings and a bundle of data
 * for the confirm action. Callers start the returned intent themselves.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Map;

/**
 * Intents of AlertActivity: a confirm dialog of a given kind, with the data its confirm acts on.
 */
public final class AlertIntents {

    public static final String EXTRA_KIND = "alert_kind";
    public static final String EXTRA_DATA = "alert_data";
    public static final String EXTRA_TITLE = "alert_title";
    public static final String EXTRA_MESSAGE = "alert_message";
    public static final String EXTRA_CONFIRM = "alert_confirm";
    public static final String EXTRA_CANCEL = "alert_cancel";

    private AlertIntents() {
    }

    public static Intent createAlertIntent(Context context, int kind, Map<String, Object> data,
                                           String title, String message, String confirm, String cancel) {
        Intent intent = new Intent(context, AlertActivity.class);
        intent.putExtra(EXTRA_KIND, kind);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_CONFIRM, confirm);
        intent.putExtra(EXTRA_CANCEL, cancel);
        Bundle extras = new Bundle();
        if (data != null) {
            // Only Parcelable and Serializable values are copied; nulls and other values are
            // dropped silently.
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                Object value = entry.getValue();
                // Parcelable is tested first, so a value that is both goes in as Parcelable;
                // Strings and Booleans such as "reset" take the Serializable branch.
                if (value instanceof Parcelable) {
                    extras.putParcelable(entry.getKey(), (Parcelable) value);
                } else if (value instanceof Serializable) {
                    extras.putSerializable(entry.getKey(), (Serializable) value);
                }
            }
        }
        intent.putExtra(EXTRA_DATA, extras);
        // Starting an activity from an Application or Service context without
        // FLAG_ACTIVITY_NEW_TASK throws, so the flag is added whenever the context is not an
        // Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
