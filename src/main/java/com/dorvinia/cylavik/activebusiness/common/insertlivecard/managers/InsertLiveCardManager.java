/*
 * Process-wide singleton that forwards two UI signals to one registered listener and keeps a map
 * from long keys to Base64 text of report payloads. A payload stored with saveRawData is read back
 * with getRawData under the same key, and clearCache empties the map. Notifications are dropped
 * while no listener is set, and setListener replaces any earlier listener.
 */
package com.dorvinia.cylavik.activebusiness.common.insertlivecard.managers;

import android.util.Base64;

import com.dorvinia.cylavik.common.base.models.bean.ReportRawData;
import com.dorvinia.cylavik.common.base.utils.LongMap;
import app.common.Logger2;

public class InsertLiveCardManager {
    public static final int INTERVAL_MS = 60000;
    public static final String TAG = "InsertLiveListHelper";
    private LongMap<String> cache = new LongMap<>();
    private InserLiveCardListListner listener;

    public interface InserLiveCardListListner {
        void onResumeOrTabSelected(boolean z);

        void switchToLiveModel();
    }

    private static class InstanceHolder {
        /**
         * The holder idiom creates the instance on the first getInstance call, and JVM class
         * initialization runs that creation exactly once.
         */
        private static InsertLiveCardManager instance = new InsertLiveCardManager();
    }

    public static InsertLiveCardManager getInstance() {
        return InstanceHolder.instance;
    }

    public void setListener(InserLiveCardListListner inserLiveCardListListner) {
        this.listener = inserLiveCardListListner;
    }

    public void notifySwitchToLiveModel() {
        // Copying the field into a local makes the null check and the call use the same reference
        // even if setListener runs in between.
        InserLiveCardListListner inserLiveCardListListner = this.listener;
        if (inserLiveCardListListner != null) {
            inserLiveCardListListner.switchToLiveModel();
        }
    }

    public void notifyResumeOrTabSelected(boolean z) {
        InserLiveCardListListner inserLiveCardListListner = this.listener;
        if (inserLiveCardListListner != null) {
            inserLiveCardListListner.onResumeOrTabSelected(z);
        }
    }

    public synchronized void saveRawData(long key, ReportRawData reportRawData) {
        try {
            // A null report or null content stores nothing, and the key keeps whatever text it
            // already had.
            if (!(this.cache == null || reportRawData == null || reportRawData.content == null)) {
                // Base64.DEFAULT wraps the output with line breaks, so getRawData returns text
                // that contains newlines.
                this.cache.put(key, new String(Base64.encode(reportRawData.content.toByteArray(), Base64.DEFAULT)));
            }
        } catch (Exception e) {
            // A failure during conversion is only logged, and the cache is left as it was.
            Logger2.logException(e);
        }
    }

    public synchronized String getRawData(long key) {
        LongMap<String> cache = this.cache;
        return cache != null ? cache.get(key) : null;
    }

    public synchronized void clearCache() {
        if (this.cache != null) {
            this.cache.clear();
        }
    }
}
