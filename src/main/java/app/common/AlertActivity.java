/*
 * Turns an intent built by AlertIntents into a dialog: the title, message and button labels come
 * from string extras, and the kind and data bundle decide what confirm does. The activity lives
 * only as long as the dialog, because every way of dismissing it finishes the activity.
 */
package app.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import app.upload.UploadManager2;
import com.dorvinia.cylavik.uploadlibrary.model.datamodel.BaseUpload;

/**
 * Shows the confirm dialog AlertIntents describes and finishes with it. Kind 5 asks whether to
 * upload off Wi-Fi: confirming puts the upload at the head of the queue.
 */
public class AlertActivity extends Activity {

    public static final int KIND_UPLOAD = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int kind = getIntent().getIntExtra(AlertIntents.EXTRA_KIND, 0);
        Bundle extras = getIntent().getBundleExtra(AlertIntents.EXTRA_DATA);
        // A missing data bundle becomes an empty one, so the reads below give null and false
        // instead of failing.
        final Bundle data = extras == null ? new Bundle() : extras;
        // Lets the bundle unmarshal app classes such as BaseUpload, whose parcel needs the app's
        // class loader.
        data.setClassLoader(getClassLoader());
        new AlertDialog.Builder(this)
                .setTitle(getIntent().getStringExtra(AlertIntents.EXTRA_TITLE))
                .setMessage(getIntent().getStringExtra(AlertIntents.EXTRA_MESSAGE))
                .setPositiveButton(getIntent().getStringExtra(AlertIntents.EXTRA_CONFIRM), (dialog, which) -> {
                    if (kind == KIND_UPLOAD) {
                        BaseUpload upload = data.getParcelable("upload");
                        boolean reset = data.getBoolean("reset");
                        UploadManager2.getInstance().addUploadFirst(upload, reset);
                    }
                })
                .setNegativeButton(getIntent().getStringExtra(AlertIntents.EXTRA_CANCEL), null)
                .setOnDismissListener(dialog -> finish())
                .show();
    }
}
