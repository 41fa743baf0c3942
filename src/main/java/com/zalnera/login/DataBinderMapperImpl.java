/*
 * Maps data-binding layouts for this module. It hands out the binder mappers of five dependent
 * modules so lookups can fall through to them, turns binding ids into names and layout tags into
 * ids, and refuses a binder when a layout needs a tagged view that has no tag. Each MethodTracer.i
 * call is matched by an o call with the same number before every return or throw.
 */
package com.zalnera.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout ids that need a tagged root view. It is created empty, so get returns the default 0
     * for any id until an entry is put.
     */
    public static final SparseIntArray requiredViewIds = new SparseIntArray(0);

    /**
     * Builds a new list on every call; the capacity of 5 matches the five mappers added.
     */
    public List<DataBinderMapper> collectDependencies() {
        MethodTracer.i(25136);
        ArrayList dependencies = new ArrayList(5);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new com.zentezo.hy.cloud.config.DataBinderMapperImpl());
        dependencies.add(new com.zentezo.hy.effect.DataBinderMapperImpl());
        dependencies.add(new com.dorvinia.cylavik.common.DataBinderMapperImpl());
        dependencies.add(new com.dorvinia.cylavik.commonbusiness.DataBinderMapperImpl());
        MethodTracer.o(25136);
        return dependencies;
    }

    public abstract static class BrIds {
        /**
         * Only id 0 is mapped, to "_all", so convertBrIdToString returns null for any other id.
         */
        public static final SparseArray brIdToName = new SparseArray(1);

        static {
            brIdToName.put(0, "_all");
        }
    }

    public String convertBrIdToString(int brId) {
        MethodTracer.i(25135);
        String str = (String) BrIds.brIdToName.get(brId);
        MethodTracer.o(25135);
        return str;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        MethodTracer.i(25132);
        // A layout with no entry reads as 0, so the method returns null. It throws only when the
        // layout has an entry above 0 and the view's tag is null.
        if (requiredViewIds.get(layoutId) <= 0 || view.getTag() != null) {
            MethodTracer.o(25132);
            return null;
        }
        RuntimeException runtimeException = new RuntimeException("view must have a tag");
        MethodTracer.o(25132);
        throw runtimeException;
    }

    public abstract static class LayoutIds {
        public static final HashMap<String, Integer> idsByName = new HashMap(0);
    }

    /**
     * A null tag and an unknown tag both give 0; idsByName starts empty.
     */
    public int getLayoutId(String tag) {
        MethodTracer.i(25134);
        if (tag == null) {
            MethodTracer.o(25134);
            return 0;
        }
        Integer num = LayoutIds.idsByName.get(tag);
        int intValue = num != null ? num.intValue() : 0;
        MethodTracer.o(25134);
        return intValue;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        MethodTracer.i(25133);
        // A null or empty array returns null before views[0] is read; otherwise the first view's
        // tag decides, as in the single-view overload.
        if (views == null || views.length == 0) {
            MethodTracer.o(25133);
            return null;
        } else if (requiredViewIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            MethodTracer.o(25133);
            return null;
        } else {
            RuntimeException runtimeException = new RuntimeException("view must have a tag");
            MethodTracer.o(25133);
            throw runtimeException;
        }
    }
}
