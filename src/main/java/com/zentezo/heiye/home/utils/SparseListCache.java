/*
 * Process-wide static cache of lists keyed by an int app type; additions append to the list
 * already stored for that key rather than replacing it.
 */
package com.zentezo.heiye.home.utils;

import android.util.SparseArray;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.List;

public class SparseListCache {

    public static SparseArray cache = new SparseArray();

    public static void addToCache(int appType, List list) {
        MethodTracer.onMethodEnter(33784);
        // Null or empty input leaves the cache untouched, so no empty entry is ever created here.
        if (list == null || list.isEmpty()) {
            MethodTracer.onMethodExit(33784);
            return;
        }
        List sparseArray = (List) cache.get(appType);
        if (sparseArray == null) {
            sparseArray = new ArrayList();
            cache.put(appType, sparseArray);
        }
        // Appends: adding [a, b] then [c] for one key yields [a, b, c]; removeFromCache is the way
        // to start that key over.
        sparseArray.addAll(list);
        MethodTracer.onMethodExit(33784);
    }

    public static List getFromCache(int appType) {
        MethodTracer.onMethodEnter(33785);
        // Returns the stored list itself, or null when the key has no entry; changes the caller
        // makes to it show up in the cache.
        List list = (List) cache.get(appType);
        MethodTracer.onMethodExit(33785);
        return list;
    }

    public static void removeFromCache(int appType) {
        MethodTracer.onMethodEnter(33786);
        cache.delete(appType);
        MethodTracer.onMethodExit(33786);
    }
}
