/*
 * Data binding mapper for a module with no bound layouts of its own. Its layout and tag tables are
 * empty, so its own lookups return 0 or null. collectDependencies hands the framework the mappers
 * of the modules this one builds on.
 */
package com.dorvinia.cylavik.socialbusiness;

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
     * Layout ids whose root view must carry a tag. It starts empty, so get() returns the default 0
     * for any id and the tag checks below do not throw.
     */
    public static final SparseIntArray tagRequirements = new SparseIntArray(0);

    public static abstract class LayoutIdMap {

        /**
         * Tag-to-layout-id table. It is created empty and nothing in this class fills it, so
         * getLayoutId returns 0.
         */
        public static final HashMap layoutIds = new HashMap(0);
    }

    public static abstract class BrIdMap {

        public static final SparseArray brIds = new SparseArray(1);

        static {
            brIds.put(0, "_all");
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        MethodTracer.i(22720);
        // A new list is built on each call with seven mappers: the base adapters one plus one per
        // module, matching the capacity of 7.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zentezo.heiye.hychat.DataBinderMapperImpl());
        result.add(new com.zentezo.hy.cloud.config.DataBinderMapperImpl());
        result.add(new com.zentezo.hy.effect.DataBinderMapperImpl());
        result.add(new com.zentezo.hy.view.DataBinderMapperImpl());
        result.add(new com.dorvinia.cylavik.common.DataBinderMapperImpl());
        result.add(new com.dorvinia.cylavik.commonbusiness.DataBinderMapperImpl());
        MethodTracer.o(22720);
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        MethodTracer.i(22716);
        // While the table stays empty this condition is false, so null is returned for the layout
        // id.
        if ((tagRequirements.get(layoutId) > 0) && (view.getTag() == null)) {
            RuntimeException runtimeException = new RuntimeException("view must have a tag");
            MethodTracer.o(22716);
            throw runtimeException;
            }
        MethodTracer.o(22716);
        return null;
        }

    @Override
    public int getLayoutId(String tag) {
        MethodTracer.i(22718);
        // A null tag gives 0, the same result as an unknown tag.
        if (tag == null) {
            MethodTracer.o(22718);
            return 0;
        }
        Integer tmpVal = (Integer) LayoutIdMap.layoutIds.get(tag);
        int layoutId = tmpVal == null ? 0 : tmpVal.intValue();
        MethodTracer.o(22718);
        return layoutId;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        MethodTracer.i(22717);
        // Null or empty arrays return null before views[0] is read.
        if(views == null || views.length == 0) {
            MethodTracer.o(22717);
            return null;
        }
        if ((tagRequirements.get(layoutId) > 0) && (views[0].getTag() == null)) {
            RuntimeException runtimeException = new RuntimeException("view must have a tag");
            MethodTracer.o(22717);
            throw runtimeException;
            }
        MethodTracer.o(22717);
        return null;
        }

    @Override
    public String convertBrIdToString(int localId) {
        MethodTracer.i(22719);
        // SparseArray.get returns null for absent ids, so only id 0 yields a name, "_all".
        String tmpVal = (String) BrIdMap.brIds.get(localId);
        MethodTracer.o(22719);
        return tmpVal;
    }
}
