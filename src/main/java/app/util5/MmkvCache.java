/*
 * Hands out MMKV stores and, the first time a store is found empty, fills it by importing the
 * matching SharedPreferences file so values stored there carry over. The static block runs
 * MMKV.initialize once, when the class loads, before either method opens a store.
 */
package app.util5;

import android.content.Context;
import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.tencent.mmkv.MMKV;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.common.AppContextHolder;

public class MmkvCache {

    static {
        MMKV.initialize(AppContextHolder.getContext());
    }

    /**
     * 获取默认的MMKV，为空时从SharedPreferences导入
     */
    public static MMKV getDefaultMmkv() {
        MethodTracer.i(76621);
        MMKV mmkv = MMKV.mmkvWithID(AppContextHolder.getDefaultMmkvId());
        // The count is checked outside the lock to skip locking in the usual non-empty case, and
        // again inside it so that two threads that both find the store empty do not both import.
        if (mmkv.count() <= 0) {
            synchronized (MMKV.class) {
                if (mmkv.count() <= 0) {
                    Logz.i("MMKV", "mmkv size == 0...");
                    if (AppContextHolder.getContext() != null) {
                        mmkv.importFromSharedPreferences(AppContextHolder.getDefaultSharedPreferences(2));
                        Logz.i("MMKV", "import from SharedPreferences, mmkv size = " + mmkv.count());
                    }
                }
            }
        }
        MethodTracer.o(76621);
        return mmkv;
    }

    /**
     * 获得指定的MMKV文件，如果mmkvId是默认的文件或者mode为0，
     * 则使用MMKV.MULTI_PROCESS_MODE
     */
    public static MMKV getMmkv(String mmkvId, int multiProcessMode) {
        MethodTracer.i(76622);
        if(TextUtils.isEmpty(mmkvId)) {
            MMKV defaultMmkv = getDefaultMmkv();
            MethodTracer.o(76622);
            return defaultMmkv;
        }
        MMKV mmkv = null;
        // Only a non-default id with a non-zero mode keeps its own mode. For example,
        // getMmkv("settings", 0), or the default id with any mode, opens in MULTI_PROCESS_MODE.
        if(!AppContextHolder.getDefaultMmkvId().equals(mmkvId) && multiProcessMode != Context.MODE_PRIVATE) {
            mmkv = MMKV.mmkvWithID(mmkvId, multiProcessMode);
        } else {
            mmkv = MMKV.mmkvWithID(mmkvId, MMKV.MULTI_PROCESS_MODE);
        }
        if (mmkv.count() <= 0) {
            synchronized (MMKV.class) {
                if (mmkv.count() <= 0) {
                    Logz.i("MMKV", "mmkv size == 0...");
                    if(AppContextHolder.getContext() != null) {
                        // The import reads the SharedPreferences file named by the id, opened with
                        // the caller's mode rather than the mode chosen above.
                        mmkv.importFromSharedPreferences(AppContextHolder.getContext().getSharedPreferences(mmkvId, multiProcessMode));
                        Logz.i("MMKV", "import from SharedPreferences, mmkv size = " + mmkv.count());
                    }
                }
            }
        }
        MethodTracer.o(76622);
        return mmkv;
    }
}
