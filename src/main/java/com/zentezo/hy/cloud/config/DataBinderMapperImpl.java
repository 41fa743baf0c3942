/*
 * Data binding mapper that binds no layouts of its own. It hands the real work to three dependency
 * mappers, and its lookup tables are empty apart from one BR name. Both getDataBinder overloads
 * end in null or an exception. getLayoutId and convertBrIdToString only read the static tables
 * below, and no entries are added to tagRequiredIds or InnerLayoutIdLookup in this class.
 */
package com.zentezo.hy.cloud.config;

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

/**
 * <p>Generated code that is the main entry point for accessing DataBinders.</p>
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public List<DataBinderMapper> collectDependencies() {
        MethodTracer.i(40557);
        // The capacity of 3 matches the three mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dorvinia.cylavik.common.DataBinderMapperImpl());
        result.add(new com.dorvinia.cylavik.commonbusiness.DataBinderMapperImpl());
        MethodTracer.o(40557);
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View view,
            int layoutId) {
        MethodTracer.i(40553);
        // dispatch tag
        if (tagRequiredIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                RuntimeException e = new RuntimeException("view must have a tag");
                MethodTracer.o(40553);
                throw e;
            }
        }

        MethodTracer.o(40553);
        // Null means this mapper has no binding for the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        MethodTracer.i(40554);
        // Returning early on a null or empty array keeps views[0] below from throwing.
        if(views == null || views.length == 0) {
            MethodTracer.o(40554);
            return null;
        }

        // dispatch tag
        if (tagRequiredIds.get(layoutId) > 0) {
            // Only the first view's tag is checked, not the rest of the array.
            if (views[0].getTag() == null) {
                RuntimeException e = new RuntimeException("view must have a tag");
                MethodTracer.o(40554);
                throw e;
            }
        }

        MethodTracer.o(40554);
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        MethodTracer.i(40555);
        if (tag == null) {
            MethodTracer.o(40555);
            return 0;
        }
        // An unknown tag gives a null Integer, which becomes 0 instead of throwing on unboxing.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        int value = tmpVal == null ? 0 : tmpVal;
        MethodTracer.o(40555);
        return value;
    }

    @Override
    public String convertBrIdToString(int localId) {
        MethodTracer.i(40556);
        // Ids other than 0 are absent from the table, so the result is null for them.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        MethodTracer.o(40556);
        return tmpVal;
    }

    public abstract static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }

    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    public abstract static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);
        static {
            // BR id 0 is the only entry and maps to "_all".
            sKeys.put(0, "_all");
        }
    }
}
