/*
 * Collects total RAM and data-partition storage figures into one JSON object. RAM comes from the
 * activity manager's memory info, and storage from StatFs on the data directory. An exception is
 * logged and stops collection, so keys written before it stay in the returned object.
 */
package app.deviceinfo;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.sensorsdata.analytics.android.sdk.SALog;

import org.json.JSONObject;

public class MemoryStorageCollector {

    public JSONObject getMemoryStorageInfo(Context context) {
        MethodTracer.i(113223);
        JSONObject properties = new JSONObject();
        try {
            /*ram*/
            long totalRam = getTotalMemory(context);
            properties.put("ram_total_size", totalRam);
            // ram_total_size is in bytes and ram_total in KB. getTotalMemory returns 0 on failure,
            // which makes both 0.
            properties.put("ram_total", totalRam / 1024);
            /*rom*/
            StatFs sf = new StatFs(Environment.getDataDirectory().getPath());
            long blockSize = sf.getBlockSizeLong();
            properties.put("rom_block_size", blockSize);
            // Block size is converted to KB first with integer division, so rom_total and
            // rom_available come out in MB. Example: 4096-byte blocks give 4 KB, and 2,000,000
            // blocks give 8,000,000 KB, then 7812 MB.
            long blockSizeKB = blockSize / 1024;
            long availableBlocks = sf.getAvailableBlocksLong();
            long blockCount = sf.getBlockCountLong();
            properties.put("rom_total", blockCount * blockSizeKB / 1024);
            properties.put("rom_available", availableBlocks * blockSizeKB / 1024);

            properties.put("rom_available_block_cnt", availableBlocks);
            properties.put("rom_block_cnt", blockCount);
        } catch (Exception e) {
            SALog.i("SA.LZTracker", e);
        }
        MethodTracer.o(113223);
        return properties;
    }

    public long getTotalMemory(Context context) {
        MethodTracer.i(113224);
        try {
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(mi);
            long totalMem = mi.totalMem;
            MethodTracer.o(113224);
            return totalMem;
        } catch (Exception e) {
            SALog.i("SA.LZTracker", e);
        }
        MethodTracer.o(113224);
        return 0L;
    }
}
