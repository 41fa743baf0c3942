/*
 * Answers data-binding lookups for this module, which registers no layouts of its own: the tag
 * table and layout-name map start empty, and the only binding-resource name is "_all" at id 0.
 * Both getDataBinder overloads therefore only enforce the tag check and return null, and
 * getLayoutId yields 0 for any tag. collectDependencies supplies nine mappers from other modules.
 * Each overridden method opens with MethodTracer.i and closes with MethodTracer.o using one number
 * per method, and every return or throw path calls o first.
 */
package com.dorvinia.cylavik.livebusiness;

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
     * Layout ids whose root view must carry a tag; it is created empty, so while nothing is added
     * the lookups below read the default 0 and no tag is demanded.
     */
    public static final SparseIntArray tagRequiredBrIds = new SparseIntArray(0);

    public abstract static class BrIdNames {

        /**
         * Maps binding-resource ids to names; only id 0 is filled, with "_all".
         */
        public static final SparseArray<String> brIdToName = new SparseArray<String>(1);

        static {
            brIdToName.put(0, "_all");
        }
    }

    public abstract static class LayoutIds {

        /**
         * Maps tags to layout ids; it is empty, so getLayoutId finds no match.
         */
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(0);
    }

    public DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        MethodTracer.i(17648);
        // SparseIntArray.get returns 0 for an absent key, so only a positive stored value makes
        // the tag required.
        if (tagRequiredBrIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                RuntimeException ex = new RuntimeException("view must have a tag");
                MethodTracer.o(17648);
                throw ex;
            }
        }
        MethodTracer.o(17648);
        // Null comes back even when the check passes, because no layout here maps to a binding
        // class.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        MethodTracer.i(17649);
        // Guards the views[0] read below: a null or empty array returns null instead of throwing.
        if(views == null || views.length == 0) {
            MethodTracer.o(17649);
            return null;
        }
        if (tagRequiredBrIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                RuntimeException ex = new RuntimeException("view must have a tag");
                MethodTracer.o(17649);
                throw ex;
            }
        }
        MethodTracer.o(17649);
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        MethodTracer.i(17650);
        if (tag == null) {
            MethodTracer.o(17650);
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutIdsByName.get(tag);
        // An absent tag maps to 0 rather than unboxing null, which would throw.
        int returnval = tmpVal == null ? 0 : tmpVal;
        MethodTracer.o(17650);
        return returnval;
    }

    @Override
    public String convertBrIdToString(int localId) {
        MethodTracer.i(17651);
        // Any id other than 0 yields null.
        String tmpVal = BrIdNames.brIdToName.get(localId);
        MethodTracer.o(17651);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        MethodTracer.i(17652);
        // Capacity 9 matches the nine mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zentezo.hy.cloud.config.DataBinderMapperImpl());
        result.add(new com.zentezo.hy.effect.DataBinderMapperImpl());
        result.add(new com.zentezo.hy.ktv.DataBinderMapperImpl());
        result.add(new com.zentezo.hy.resource.pre.download.DataBinderMapperImpl());
        result.add(new com.zentezo.hy.small.game.DataBinderMapperImpl());
        result.add(new com.zentezo.hy.view.DataBinderMapperImpl());
        result.add(new com.dorvinia.cylavik.common.DataBinderMapperImpl());
        result.add(new com.dorvinia.cylavik.commonbusiness.DataBinderMapperImpl());
        MethodTracer.o(17652);
        return result;
    }
}
