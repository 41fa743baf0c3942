/*
 * A data-binding mapper that resolves no layouts of its own. Its lookup tables are empty, both
 * getDataBinder methods end in null, and collectDependencies returns three other mappers.
 * tagFlags, brIdNames and layoutIds are static, so every instance shares them.
 */
package com.dorvinia.cylavik.commonbusiness;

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
   * SparseIntArray.get yields 0 for an absent key, so while this table is empty every layoutId
   * fails the "> 0" test.
   */
  public static final SparseIntArray tagFlags = new SparseIntArray(0);

  /**
   * An abstract holder for a static table that maps binding ids to names. It holds one entry, 0
   * mapped to "_all".
   */
  public abstract static class BrIdMap {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      brIdNames.put(0, "_all");
    }
  }

  public abstract static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    MethodTracer.i(45752);
    if (tagFlags.get(layoutId) > 0) {
      if (view.getTag() == null) {
        RuntimeException exception = new RuntimeException("view must have a tag");
        MethodTracer.o(45752);
        throw exception;
      }
    }
    MethodTracer.o(45752);
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    MethodTracer.i(45753);
    // This check comes first, so views[0] is never read from a null or empty array.
    if (views == null || views.length == 0) {
      MethodTracer.o(45753);
      return null;
    }
    if (tagFlags.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        RuntimeException exception = new RuntimeException("view must have a tag");
        MethodTracer.o(45753);
        throw exception;
      }
    }
    MethodTracer.o(45753);
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    MethodTracer.i(45754);
    // A null tag gives 0. So does any tag missing from layoutIds, which starts empty.
    if (tag == null) {
      MethodTracer.o(45754);
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    int layoutId = tmpVal == null ? 0 : tmpVal;
    
    MethodTracer.o(45754);
    return layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    MethodTracer.i(45755);
    // SparseArray.get returns null for an unknown id, so only 0 yields a name, "_all".
    String name = BrIdMap.brIdNames.get(localId);
    MethodTracer.o(45755);
    return name;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    MethodTracer.i(45756);
    // Each call builds a new list and new mapper instances. The capacity of 3 matches the entries
    // added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zalnera.channelsdk.DataBinderMapperImpl());
    result.add(new com.dorvinia.cylavik.common.DataBinderMapperImpl());
    MethodTracer.o(45756);
    return result;
  }
}
