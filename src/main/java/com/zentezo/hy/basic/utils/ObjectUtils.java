/*
 * Decides whether any object counts as empty: null, a zero-length String, a zero-length array of
 * any component type, or an empty Collection, Map or one of the four android.util sparse
 * containers. isNotEmpty is the plain negation of isEmpty2, so the two always disagree for the
 * same input.
 */
package com.zentezo.hy.basic.utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.lang.reflect.Array;

@SuppressWarnings("unchecked")
public abstract class ObjectUtils {

    public static boolean isEmpty2(Object lLoader) {
        MethodTracer.i(50983);
        if (lLoader == null) {
            MethodTracer.o(50983);
            return true;
        } else if (lLoader instanceof String && lLoader.toString().length() == 0) {
            MethodTracer.o(50983);
            return true;
        } else if (lLoader.getClass().isArray() && Array.getLength(lLoader) == 0) {
            MethodTracer.o(50983);
            return true;
        } else if (lLoader instanceof java.util.Collection && ((java.util.Collection) lLoader).isEmpty()) {
            MethodTracer.o(50983);
            return true;
        } else if (lLoader instanceof java.util.Map && ((java.util.Map) lLoader).isEmpty()) {
            MethodTracer.o(50983);
            return true;
        } else if (lLoader instanceof android.util.SparseArray && ((android.util.SparseArray) lLoader).size() == 0) {
            MethodTracer.o(50983);
            return true;
        } else if (lLoader instanceof android.util.SparseBooleanArray && ((android.util.SparseBooleanArray) lLoader).size() == 0) {
            MethodTracer.o(50983);
            return true;
        } else if (lLoader instanceof android.util.SparseIntArray && ((android.util.SparseIntArray) lLoader).size() == 0) {
            MethodTracer.o(50983);
            return true;
        } else if (lLoader instanceof android.util.SparseLongArray && ((android.util.SparseLongArray) lLoader).size() == 0) {
            MethodTracer.o(50983);
            return true;
        } else {
            MethodTracer.o(50983);
            return false;
        }
    }

    public static boolean isNotEmpty(Object lLoader) {
        MethodTracer.i(50984);
        boolean isNotEmpty = !isEmpty2(lLoader);
        MethodTracer.o(50984);
        return isNotEmpty;
    }

}
