/*
 * Acts as this module's data binding mapper, but it registers no layouts of its own, so both
 * getDataBinder overloads return null and collectDependencies hands the framework three other
 * mappers to search instead. The lookup tables are static and shared by every instance:
 * requiresTag and InnerLayoutIdLookup start empty, and InnerBrLookup holds only BR id 0. Each
 * method pairs MethodTracer.enter and exit, calling exit before every return or throw.
 */
package com.zentezo.hy.accompany;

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
   * Maps a layout id to a positive value when that layout's root view must carry a tag. It is
   * created empty, so get returns the default 0 for any id.
   */
  public static final SparseIntArray requiresTag = new SparseIntArray(0);
  @Override
  public List<DataBinderMapper> collectDependencies() {
    MethodTracer.enter(29594);
    // Capacity 3 matches the three dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorvinia.cylavik.common.DataBinderMapperImpl());
    result.add(new com.dorvinia.cylavik.commonbusiness.DataBinderMapperImpl());
    MethodTracer.exit(29594);
    return result;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    MethodTracer.enter(29588);
    // With no entry for layoutId this is 0, so the tag check is skipped and the method falls
    // through to return null.
    int localizedLayoutId = requiresTag.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        MethodTracer.exit(29588);
        throw new RuntimeException("view must have a tag");
      }
    }
    MethodTracer.exit(29588);
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    MethodTracer.enter(29590);
    // Returns null for a null or empty array before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      MethodTracer.exit(29590);
      return null;
    }
    int localizedLayoutId = requiresTag.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        MethodTracer.exit(29590);
        throw new RuntimeException("view must have a tag");
      }
    }
    MethodTracer.exit(29590);
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    MethodTracer.enter(29591);
    // A null tag gets 0, the same "not found" layout id as a tag missing from sKeys.
    if (tag == null) {
      MethodTracer.exit(29591);
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a missing entry directly would throw a NullPointerException, so a null lookup
    // becomes 0.
    int result = tmpVal == null ? 0 : tmpVal;

    MethodTracer.exit(29591);
    return result;
  }
  @Override
  public String convertBrIdToString(int localId) {
    MethodTracer.enter(29593);
    // SparseArray.get returns null for ids without an entry, so only id 0 yields a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    MethodTracer.exit(29593);
    return tmpVal;
  }
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);
    static {
      // Id 0 is the data binding catch-all BR id, named "_all".
      sKeys.put(0, "_all");
    }
  }
}
