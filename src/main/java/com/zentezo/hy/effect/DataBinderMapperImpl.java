/*
 * Data-binding mapper for a module with no binding layouts of its own. Both lookup tables are
 * empty except for BR id 0, so getLayoutId yields 0 and both getDataBinder overloads return null.
 * Real bindings come from the four mappers that collectDependencies returns.
 */
package com.zentezo.hy.effect;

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
   * Empty table, so get returns 0 for every layout id and the tag checks below never throw.
   */
  public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    MethodTracer.onMethodEnter(40516);
    // Capacity 4 matches the four dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zentezo.hy.cloud.config.DataBinderMapperImpl());
    result.add(new com.dorvinia.cylavik.common.DataBinderMapperImpl());
    result.add(new com.dorvinia.cylavik.commonbusiness.DataBinderMapperImpl());
    MethodTracer.onMethodExit(40516);
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    MethodTracer.onMethodEnter(40515);
    // Gives "_all" for id 0 and null for any other id.
    String localizedName = InnerBrLookup.sKeys.get(localId);
    MethodTracer.onMethodExit(40515);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    MethodTracer.onMethodEnter(40512);
    int localizedLayoutId = tagRequiredIds.get(layoutId);
    // Always false while tagRequiredIds is empty; the null-tag exception is reached only if an
    // entry is added.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        MethodTracer.onMethodExit(40512);
        throw new RuntimeException("view must have a tag");
      }
    }
    MethodTracer.onMethodExit(40512);
    // No layouts are mapped here, so every call yields null.
    return null;
  }

  @Override
  public int getLayoutId(String key) {
    MethodTracer.onMethodEnter(40514);
    // A null key is answered with 0 before the map lookup.
    if (key == null) {
      MethodTracer.onMethodExit(40514);
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(key);
    // A missing key maps to 0; with an empty map, every non-null key does.
    int localVal = tmpVal == null ? 0 : tmpVal;
    MethodTracer.onMethodExit(40514);
    return localVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    MethodTracer.onMethodEnter(40513);
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      MethodTracer.onMethodExit(40513);
      return null;
    }
    int localizedLayoutId = tagRequiredIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked for a multi-view layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        MethodTracer.onMethodExit(40513);
        throw new RuntimeException("view must have a tag");
      }
    }
    MethodTracer.onMethodExit(40513);
    return null;
  }

  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // BR id 0 is the shared "_all" property id.
      sKeys.put(0, "_all");
    }
  }

  public abstract static class InnerLayoutIdLookup {
    /**
     * No layout names are registered, so lookups always miss.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
