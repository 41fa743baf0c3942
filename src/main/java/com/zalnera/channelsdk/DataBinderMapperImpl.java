/*
 * Answers data binding lookups from tables that hold no layouts. getDataBinder returns null in
 * every case, and layout lookups fall through to their defaults while the tables stay empty.
 * collectDependencies points the framework at the base adapters' mapper, and convertBrIdToString
 * knows only the shared id 0.
 */
package com.zalnera.channelsdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>Generated code that is the main entry point for accessing DataBinders.</p>
 * The channel SDK module has no data-binding layouts: it binds no view and depends only on the
 * base adapters.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list holds exactly one entry, the base adapters' mapper, which the framework then
        // asks in turn.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // dispatch tag
        if (tagRequiredIds.get(layoutId) > 0) {
            // While tagRequiredIds is empty, get returns its default 0 and this check is not
            // reached.
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns before views[0] is read, so there is no index error.
        if (views == null || views.length == 0) {
            return null;
        }
        // dispatch tag
        if (tagRequiredIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and any tag missing from the map both give 0, which is not a layout id.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 gives "_all"; SparseArray.get returns null for any other id.
        return InnerBrLookup.sKeys.get(localId);
    }

    public abstract static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }

    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    public abstract static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);
        static {
            sKeys.put(0, "_all");
        }
    }
}
