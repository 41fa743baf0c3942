// Stand-in for the hot-patch SDK's DefaultTinkerResultService: the service that receives a patch
// result. No patch is ever run here, so onPatchResult is only called by whoever delivers one.
package com.tencent.tinker.lib.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.File;

public class DefaultTinkerResultService extends Service {
    public void onPatchResult(PatchResult result) {
    }

    public void deleteRawPatchFile(File rawFile) {
        if (rawFile != null && rawFile.isFile()) {
            rawFile.delete();
        }
    }

    /** Restart is needed only after a successful patch; none is ever applied here. */
    public boolean checkIfNeedKill(PatchResult result) {
        return false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
