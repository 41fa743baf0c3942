/*
 * Data-binding mapper for this module, which declares no layouts of its own. Its layout-name table
 * and its tag-required table are both empty. For that reason getLayoutId returns 0 and both
 * getDataBinder overloads return null for every id. Binding requests therefore rely on the three
 * mappers returned by collectDependencies. The only known BR id is 0, named "_all".
 */
package com.zalnera.voicecall;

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
     * With no entries, get returns 0 for every layout id, so the tag checks in getDataBinder never
     * throw.
     */
    public static final SparseIntArray TAG_REQUIRED_IDS = new SparseIntArray(0);

    public static class BrIdMap {
        public static final SparseArray<String> BR_IDS = new SparseArray<>(1);

        static {
            // BR id 0 is data binding's "_all" id, the only entry in this table.
            BR_IDS.put(0, "_all");
        }
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(0);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        MethodTracer.onMethodEnter(38758);
        // Capacity 3 matches the three dependency mappers added below.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.dorvinia.cylavik.common.DataBinderMapperImpl());
        arrayList.add(new com.dorvinia.cylavik.commonbusiness.DataBinderMapperImpl());
        MethodTracer.onMethodExit(38758);
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int id) {
        MethodTracer.onMethodEnter(38757);
        // SparseArray.get returns null for any id other than 0.
        String str = BrIdMap.BR_IDS.get(id);
        MethodTracer.onMethodExit(38757);
        return str;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        MethodTracer.onMethodEnter(38754);
        // With an empty table, get yields 0 and this returns null. It would throw only for a
        // listed layout whose view has no tag.
        if (TAG_REQUIRED_IDS.get(layoutId) <= 0 || view.getTag() != null) {
            MethodTracer.onMethodExit(38754);
            return null;
        }
        RuntimeException runtimeException = new RuntimeException("view must have a tag");
        MethodTracer.onMethodExit(38754);
        throw runtimeException;
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String str) {
        MethodTracer.onMethodEnter(38756);
        if (str == null) {
            MethodTracer.onMethodExit(38756);
            return 0;
        }
        Integer num = LayoutIdMap.LAYOUT_IDS.get(str);
        // Unknown layout names map to 0, the same as a null name.
        int intValue = num != null ? num.intValue() : 0;
        MethodTracer.onMethodExit(38756);
        return intValue;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        MethodTracer.onMethodEnter(38755);
        // A null or empty array returns before views[0] is read, so no index error can occur.
        if (views == null || views.length == 0 || TAG_REQUIRED_IDS.get(layoutId) <= 0 || views[0].getTag() != null) {
            MethodTracer.onMethodExit(38755);
            return null;
        }
        RuntimeException runtimeException = new RuntimeException("view must have a tag");
        MethodTracer.onMethodExit(38755);
        throw runtimeException;
    }
}
