/*
 * Serves as the data-binding mapper for this module. Both getDataBinder overloads only check that
 * a view carries a tag where the layout requires one, and then return null. getLayoutId resolves a
 * tag through the LayoutIds table, and convertBrIdToString reads the BrIds table.
 * collectDependencies hands back fresh mappers for six other modules. The nested tables are static
 * and shared by every instance: LayoutIds starts empty and BrIds holds only id 0. Each method
 * pairs a MethodTracer enter call with an exit call under a fixed id, and the exit call runs
 * before every return or throw.
 */
package com.zentezo.heiye.mine;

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
   * Lists layouts that need a tag on their root view; SparseIntArray.get yields 0 for a missing
   * key, and the checks below treat 0 as no tag required.
   */
  public static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    MethodTracer.onMethodEnter(28952);
    int tag = tagRequiredLayouts.get(layoutId);
    // Throws only when the layout maps to a positive value and the view has no tag; every other
    // case returns null, so this mapper never builds a binding itself.
    if (tag > 0 && view.getTag() == null) {
      RuntimeException r1 = new RuntimeException("view must have a tag");
      MethodTracer.onMethodExit(28952);
      throw r1;
    } else {
      MethodTracer.onMethodExit(28952);
      return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    MethodTracer.onMethodEnter(28953);
    // Null or empty arrays return null before any indexing; only the first view's tag is checked.
    if (views != null && views.length != 0) {
      int tag = tagRequiredLayouts.get(layoutId);
      if (tag > 0 && views[0].getTag() == null) {
        RuntimeException r1 = new RuntimeException("view must have a tag");
        MethodTracer.onMethodExit(28953);
        throw r1;
      } else {
        MethodTracer.onMethodExit(28953);
        return null;
      }
    } else {
      MethodTracer.onMethodExit(28953);
      return null;
    }
  }

  @Override
  public int getLayoutId(String tag) {
    MethodTracer.onMethodEnter(28954);
    // A null tag gives 0. An unknown tag also gives 0, because the map's null result is turned
    // into 0 instead of being unboxed.
    if (tag == null) {
      MethodTracer.onMethodExit(28954);
      return 0;
    } else {
      Integer tmpVal = LayoutIds.nameToLayoutId.get(tag);
      int tmpInt = tmpVal == null ? 0 : tmpVal;
      MethodTracer.onMethodExit(28954);
      return tmpInt;
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    MethodTracer.onMethodEnter(28955);
    // SparseArray.get returns null for an id not in the table, which is any id other than 0.
    String tmpStr = BrIds.idToName.get(id);
    MethodTracer.onMethodExit(28955);
    return tmpStr;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    MethodTracer.onMethodEnter(28956);
    // Capacity 6 matches the six mappers added below; a new instance of each is created on every
    // call.
    List<DataBinderMapper> result = new ArrayList<>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zentezo.hy.cloud.config.DataBinderMapperImpl());
    result.add(new com.zentezo.hy.effect.DataBinderMapperImpl());
    result.add(new com.zentezo.hy.view.DataBinderMapperImpl());
    result.add(new com.dorvinia.cylavik.common.DataBinderMapperImpl());
    result.add(new com.dorvinia.cylavik.commonbusiness.DataBinderMapperImpl());
    MethodTracer.onMethodExit(28956);
    return result;
  }

  public abstract static class BrIds {
    /**
     * Holds the single entry 0 -> "_all", filled once by the static initializer.
     */
    public static final SparseArray<String> idToName = new SparseArray<>(1);

    static {
      idToName.put(0, "_all");
    }
  }

  public abstract static class LayoutIds {
    /**
     * Created with capacity 0 and given no entries here, so getLayoutId returns 0 for a non-null
     * tag while it stays empty.
     */
    public static final HashMap<String, Integer> nameToLayoutId = new HashMap<>(0);
  }
}
