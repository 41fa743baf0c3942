/*
 * Data binding mapper for this module, which registers no layouts of its own and hands the work to
 * five dependency mappers. Because the layout lookup table is created empty, both getDataBinder
 * overloads find id 0, skip the tag check and return null, so the framework falls back to the
 * dependency mappers. getLayoutId reads the empty LayoutIds map, and convertBrIdToString knows
 * only id 0. Each method opens a MethodTracer.i call and closes it with the matching
 * MethodTracer.o call before every return or throw.
 */
package com.zentezo.hy.view;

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
   * SparseIntArray.get returns 0 for a missing key, so while this table is empty every lookup
   * yields 0 and no tag is checked.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    MethodTracer.i(38506);
    // The capacity of 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zentezo.hy.cloud.config.DataBinderMapperImpl());
    result.add(new com.zentezo.hy.effect.DataBinderMapperImpl());
    result.add(new com.dorvinia.cylavik.common.DataBinderMapperImpl());
    result.add(new com.dorvinia.cylavik.commonbusiness.DataBinderMapperImpl());
    MethodTracer.o(38506);
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    MethodTracer.i(38505);
    // SparseArray.get returns null for unknown ids, so id 0 gives "_all" and id 1 gives null.
    String tmpVal = BrIdNames.brIdNames.get(id);
    MethodTracer.o(38505);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View root, int layoutId) {
    MethodTracer.i(38502);
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts registered with a positive id reach the tag check, and the table as built
    // registers none.
    if (localizedLayoutId > 0) {
      final Object tag = root.getTag();
      if (tag == null) {
        RuntimeException exception = new RuntimeException("view must have a tag");
        // The trace is closed before the throw so that the i/o pair stays balanced on this exit.
        MethodTracer.o(38502);
        throw exception;
      }
    }
    MethodTracer.o(38502);
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    MethodTracer.i(38504);
    // A null tag returns 0 before the map is queried.
    if (tag == null) {
      MethodTracer.o(38504);
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    // An unknown tag maps to 0 instead of failing on unboxing a null Integer.
    int tmpInt = tmpVal == null ? 0 : tmpVal;
    MethodTracer.o(38504);
    return tmpInt;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    MethodTracer.i(38503);
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // A null or empty array returns null here, before views[0] could be out of bounds.
      if(views == null || views.length == 0) {
        MethodTracer.o(38503);
        return null;
      }
      // Only the first view's tag is checked for a merged layout.
      final Object tag = views[0].getTag();
      if (tag == null) {
        RuntimeException exception = new RuntimeException("view must have a tag");
        MethodTracer.o(38503);
        throw exception;
      }
    }
    MethodTracer.o(38503);
    return null;
  }

  public abstract static class BrIdNames {

    /**
     * Binding resource id to name table, holding only the "_all" entry at id 0.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      brIdNames.put(0, "_all");
    }
  }

  public abstract static class LayoutIds {

    /**
     * Tag to layout id table, left empty, so getLayoutId returns 0 for every tag.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
