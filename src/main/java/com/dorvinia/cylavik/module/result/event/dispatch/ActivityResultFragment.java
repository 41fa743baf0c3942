package com.dorvinia.cylavik.module.result.event.dispatch;

import android.app.Fragment;
import android.content.Intent;
import android.util.SparseArray;

import com.dorvinia.cylavik.activebusiness.common.models.bean.ActivityResultRequest;

/**
 * The headless fragment that ActivityResultRequest adds to an activity: it starts an activity for
 * a result and hands that result to the callback given for it.
 */
public class ActivityResultFragment extends Fragment {

    private final SparseArray<ActivityResultRequest.Callback> callbacks = new SparseArray<>();

    private int nextRequestCode = 1;

    public void startForResult(Intent intent, ActivityResultRequest.Callback callback) {
        int requestCode = nextRequestCode++;
        callbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultRequest.Callback callback = callbacks.get(requestCode);
        callbacks.remove(requestCode);
        if (callback != null) {
            callback.onActivityResult(resultCode, data);
        }
    }
}
