/*
 * Data-binding mapper for a module that binds no layouts of its own. Both getDataBinder overloads
 * return null after a tag check against an empty table. getLayoutId resolves through an empty map,
 * and the BR lookup holds only id 0. collectDependencies returns the mappers of five other
 * modules, which the data-binding library merges in for lookups.
 */
package com.zentezo.hy.resource.pre.download;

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
   * Empty, so get returns 0 for every layout id, and the "view must have a tag" check cannot throw
   * while it stays empty.
   */
  public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    MethodTracer.i(38719);
    if(tagRequiredIds.get(layoutId) > 0) {
      if(view.getTag() == null) {
        RuntimeException runtimeException =  new RuntimeException("view must have a tag");
        MethodTracer.o(38719);
        throw runtimeException;
      }
    }
    MethodTracer.o(38719);
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    MethodTracer.i(38720);
    // A null or empty array returns null before view[0] is read.
    if(view == null || view.length == 0) {
      MethodTracer.o(38720);
      return null;
    }
    if(tagRequiredIds.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
        RuntimeException runtimeException =  new RuntimeException("view must have a tag");
        MethodTracer.o(38720);
        throw runtimeException;
      }
    }
    MethodTracer.o(38720);
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    MethodTracer.i(38721);
    // Both a null tag and any unknown tag give 0, since the lookup map has no entries.
    if (tag == null) {
      MethodTracer.o(38721);
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    int i = tmpVal != null ? tmpVal : 0;
    MethodTracer.o(38721);
    return i;
  }

  @Override
  public String convertBrIdToString(int id) {
    MethodTracer.i(38722);
    // Returns "_all" for id 0 and null for every other id.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    MethodTracer.o(38722);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    MethodTracer.i(38723);
    // The capacity of 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zentezo.hy.cloud.config.DataBinderMapperImpl());
    result.add(new com.zentezo.hy.effect.DataBinderMapperImpl());
    result.add(new com.dorvinia.cylavik.common.DataBinderMapperImpl());
    result.add(new com.dorvinia.cylavik.commonbusiness.DataBinderMapperImpl());
    MethodTracer.o(38723);
    return result;
  }

  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public abstract static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
