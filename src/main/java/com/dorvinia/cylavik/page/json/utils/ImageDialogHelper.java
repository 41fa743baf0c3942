/*
 * Decides whether a configured image dialog should appear and, if so, tells a listener to show it.
 * display() accepts each dialog id once per instance, then showDelay() waits data.delay seconds on
 * the main handler before running four gates: a channel list, a version-code range, a minimum
 * interval since the last showing, and a start/end time window. When every gate passes, the
 * current time is written to the dialog record storage under the dialog id, and later
 * checkInterval() calls read that record. The listener is then called unless an ad dialog is
 * already showing.
 */
package com.dorvinia.cylavik.page.json.utils;

import com.dorvinia.cylavik.AppComponent;
import com.dorvinia.cylavik.commonbusiness.ad.views.dialog.AdDialogState;
import com.dorvinia.cylavik.model.util.Android;
import com.dorvinia.cylavik.model.util.Condition;
import com.dorvinia.cylavik.model.util.ImageDialog;
import com.dorvinia.cylavik.model.util.Platform;
import com.dorvinia.cylavik.model.util.Version;
import com.dorvinia.cylavik.sdk.platformtools.AppInfo;
import com.dorvinia.cylavik.sdk.platformtools.DebugConfig;
import app.common.Logger2;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.records.DialogRecord;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageDialogHelper {
    private static volatile ImageDialogHelper mInstance;

    /**
     * Dialogs already scheduled, keyed by id. Entries are never removed here, so a dialog id is
     * scheduled at most once for the life of the instance.
     */
    private Map<Long, ImageDialog> mMap = new HashMap<>();

    /**
     * Double-checked lazy creation; the volatile field keeps another thread from seeing a partly
     * built instance.
     */
    public static ImageDialogHelper getInstance() {
        if (mInstance == null) {
            synchronized (ImageDialogHelper.class) {
                if (mInstance == null) {
                    mInstance = new ImageDialogHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * A null or empty channel list means no restriction; otherwise the app's own channel must
     * appear in it by exact string match.
     */
    private boolean checkChannel(String[] channels) {
        if (channels == null || channels.length == 0) {
            return true;
        } else {
            List<String> list = Arrays.asList(channels);
            Logger2.debug(" checkChannel channel=%s", list);
            String myChannel = AppInfo.channel;
            if (list.contains(myChannel)) {
                Logger2.debug(" checkChannel result true", new Object[0]);
                return true;
            } else {
                Logger2.debug(" checkChannel result false，myChannel=%s", myChannel);
                return false;
            }
        }
    }

    /**
     * Null, or start and end both 0, means any version. Otherwise start and end are inclusive:
     * start 100 and end 120 accept version code 120 but reject 121.
     */
    private boolean checkVersion(Version version) {
        if (version == null || (version.start == 0 && version.end == 0)) {
            Logger2.debug(" checkVersion result true", new Object[0]);
            return true;
        } else {
            Logger2.debug(" checkVersion version=%s,start=%s,end=%s", version, version.start, version.end);
            int versionCode = AppInfo.versionCode;
            if (version.start <= versionCode && versionCode <= version.end) {
                Logger2.debug(" checkVersion result true", new Object[0]);
                return true;
            } else {
                Logger2.debug(" checkVersion result false", new Object[0]);
                return false;
            }
        }
    }

    /**
     * Passes if this dialog id has never been recorded; otherwise the stored millisecond timestamp
     * must be at least interval seconds old. Example: interval 3600 with a record made 30 minutes
     * ago gives 1,800,000 ms against 3,600,000 ms, so the check fails.
     */
    private boolean checkInterval(long id, long interval) {
        DialogRecord record = AppComponent.get().getDialogRecordStorage().getRecord(String.valueOf(id));
        // 秒，乘以1000，毫秒
        if (record == null) {
            Logger2.debug(" checkInterval result true", new Object[0]);
            return true;
        } else {
            if (((System.currentTimeMillis() - Long.valueOf(record.time)) >= interval * 1000)) {
                Logger2.debug(" checkInterval result true", new Object[0]);
                return true;
            } else {
                Logger2.debug(" checkInterval result false", new Object[0]);
                return false;
            }
        }
    }

    /**
     * st and et are epoch seconds and both bounds are exclusive. Both 0 disables the window. If
     * only one is 0 the check can still fail: et 0 makes currentTime < 0 false, so the dialog
     * never shows.
     */
    private boolean checkTime(long st, long et) {
        // 秒，乘以1000，毫秒
        if (st == 0 && et == 0) {
            Logger2.debug(" checkTime result true", new Object[0]);
            return true;
        } else {
            long currentTime = System.currentTimeMillis();
            if (currentTime > (st * 1000) && currentTime < (et * 1000)) {
                Logger2.debug(" checkTime result true", new Object[0]);
                return true;
            } else {
                Logger2.debug(" checkTime result false", new Object[0]);
                return false;
            }
        }
    }

    /**
     * The gates run when the delayed task fires, not when it is scheduled, so the interval and
     * time window are judged at the moment of display. The delay is in seconds.
     */
    private void showDelay(final ImageDialog data,
                           final ImageDialogListner listner) {
        if (data == null) {
            return;
        }
        Logger2.debug(" delay=%s", data.delay);
        DebugConfig.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger2.debug(" mMainHandler postDelayed data.condition=%s", data.condition);
                if (data.condition != null) {
                    Logger2.debug(" data.condition=%s", data.condition);
                }
                if ((data.condition != null) && (data.condition.platform != null)) {
                    Logger2.debug(" data.condition.platform=%s", data.condition.platform);
                }
                if ((data.condition != null) && (data.condition.platform != null)
                        && (data.condition.platform.android != null)) {
                    Logger2.debug(" data.condition.platform.android=%s", data.condition.platform.android);
                }
                // 解析版本判断条件
                Version version = null;
                // 解析渠道判断条件
                String[] channels = null;
                // 解析运营商判断条件
                String[] carriers = null;
                // A condition that lacks its platform or android section ends the task with no
                // dialog and no record. An absent condition leaves version and channels null, and
                // both gates treat null as unrestricted.
                if (data.condition != null) {
                    if (data.condition == null) {
                        return;
                    }
                    if (data.condition.platform == null) {
                        return;
                    }
                    if (data.condition.platform.android == null) {
                        return;
                    }
                    version = data.condition.platform.android.version;
                    channels = data.condition.platform.android.channel;
                    carriers = data.condition.platform.android.carrier;
                }

                // All four checks are evaluated and logged even when an earlier one fails, so the
                // log shows every result.
                boolean checkChannel = checkChannel(channels);
                boolean checkVersion = checkVersion(version);
                boolean checkInterval = checkInterval(data.id, data.interval);
                boolean checkTime = checkTime(data.startTime, data.endTime);
                Logger2.debug("checkChannel=%s,checkVersion=%s,checkInterval=%s,checkTime=%s,listner=%s",
                        checkChannel, checkVersion, checkInterval, checkTime, listner);

                if (checkChannel && checkVersion && checkInterval && checkTime) {
                    // 显示
                    DialogRecord record = new DialogRecord();
                    record.id = String.valueOf(data.id);
                    record.time = String.valueOf(System.currentTimeMillis());
                    AppComponent.get().getDialogRecordStorage().addRecord(record);
                    if (listner != null) {
                        if (!AdDialogState.showing) {
                            listner.showDialog();
                        }
                    }
                }
            }
        }, data.delay * 1000L);
    }

    /**
     * A null dialog is ignored. A repeated id does nothing, even if its earlier run was rejected
     * by the gates.
     */
    public void display(ImageDialog data, ImageDialogListner listner) {
        if (data == null) {
            return;
        }
        if (!mMap.containsKey(data.id)) {
            mMap.put(data.id, data);
            showDelay(data, listner);
        }
    }
}
