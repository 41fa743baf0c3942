/*
 * Gives the data binding framework this module's lookups, but binds nothing itself. Both
 * getDataBinder overloads return null, the layout-ID table is empty, and the binding-ID table
 * holds only ID 0. collectDependencies hands the framework six other modules' mappers, which are
 * where real bindings come from. Each lookup method reads one of the static tables declared at the
 * bottom of the class.
 */
package com.zentezo.heiye.accompany;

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

@SuppressWarnings("all")
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps layout IDs to flags. It starts empty and nothing here fills it, so get returns 0 for
     * every ID and neither tag check below throws.
     */
    public static final SparseIntArray INTERNAL_FLAG_LAYOUTS = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        MethodTracer.i(35524);
        // A flagged layout must have a tagged root view. For example, layout ID 5 is absent from
        // the table, so get gives 0 and the method goes straight to returning null.
        if (INTERNAL_FLAG_LAYOUTS.get(layoutId) > 0) {
            if (view.getTag() == null) {
                RuntimeException e = new RuntimeException("view must have a tag");
                MethodTracer.o(35524);
                throw e;
            }
        }
        MethodTracer.o(35524);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        MethodTracer.i(35525);
        // A null or empty array returns null before views[0] is read, since indexing an empty
        // array would throw.
        if (views == null || views.length == 0) {
            MethodTracer.o(35525);
            return null;
        }
        int localizedLayoutId = INTERNAL_FLAG_LAYOUTS.get(layoutId);
        if (localizedLayoutId > 0) {
            if (views[0].getTag() == null) {
                RuntimeException e = new RuntimeException("view must have a tag");
                MethodTracer.o(35525);
                throw e;
            }
        }
        MethodTracer.o(35525);
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        MethodTracer.i(35526);
        // A null tag maps to 0, the no-layout value, and the HashMap lookup is skipped.
        if (tag == null) {
            MethodTracer.o(35526);
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The table is empty, so any tag yields a null Integer here and the method returns 0.
        int layoutId = tmpVal == null ? 0 : tmpVal;
        MethodTracer.o(35526);
        return layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        MethodTracer.i(35527);
        // SparseArray.get gives null for IDs it lacks, so 0 yields "_all" and, for example, 7
        // yields null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        MethodTracer.o(35527);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        MethodTracer.i(35528);
        // Each call builds a new list of six mappers, and the capacity matches the six adds.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zentezo.hy.cloud.config.DataBinderMapperImpl());
        result.add(new com.zentezo.hy.effect.DataBinderMapperImpl());
        result.add(new com.zentezo.hy.view.DataBinderMapperImpl());
        result.add(new com.dorvinia.cylavik.common.DataBinderMapperImpl());
        result.add(new com.dorvinia.cylavik.commonbusiness.DataBinderMapperImpl());
        MethodTracer.o(35528);
        return result;
    }

    public abstract static class InnerBrLookup {
        /**
         * Filled once by the static block below, so key 0 is the only entry.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    public abstract static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }
}
