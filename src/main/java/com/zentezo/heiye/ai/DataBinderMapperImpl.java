/*
 * Gives the data binding runtime this module's lookup tables and the list of other modules'
 * mappers to consult. With the tables as they are filled here, both getDataBinder overloads return
 * null. Each public method wraps its work in MethodTracer.i and MethodTracer.o calls that share
 * one number.
 */
package com.zentezo.heiye.ai;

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
   * Maps a layout id to a positive value when that layout's root view must carry a tag.
   * SparseIntArray.get returns 0 for an absent id, so a layout that is not in the table is not
   * checked.
   */
  public static final SparseIntArray viewTagRequirements;

  static {
    viewTagRequirements = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    MethodTracer.i(39458);
    // Each call builds a new list and new mapper instances. The capacity of 4 matches the four
    // entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zentezo.hy.effect.DataBinderMapperImpl());
    result.add(new com.dorvinia.cylavik.common.DataBinderMapperImpl());
    result.add(new com.dorvinia.cylavik.commonbusiness.DataBinderMapperImpl());
    MethodTracer.o(39458);
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    MethodTracer.i(39457);
    // SparseArray.get returns null for an id that has no entry, so only id 0 yields a name.
    String tmpVal = BrIdLookup.brIdNames.get(localId);
    MethodTracer.o(39457);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    MethodTracer.i(39454);
    // layouts listed here require a tagged root view
    int tag_checked = viewTagRequirements.get(layoutId);
    if (tag_checked > 0) {
      if (view.getTag() == null) {
         // MethodTracer.o is called before the throw, so the trace is also closed on the failure
         // path.
         MethodTracer.o(39454);
         throw new RuntimeException("view must have a tag");
      }
    }
    MethodTracer.o(39454);
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    MethodTracer.i(39456);
    if (tag == null) {
      MethodTracer.o(39456);
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    // The null check comes before unboxing, so an unknown tag gives 0 rather than a
    // NullPointerException.
    int tmpResult = tmpVal == null ? 0 : tmpVal;
    MethodTracer.o(39456);
    return tmpResult;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    MethodTracer.i(39455);
    // A null or empty array returns null before views[0] is read, since that read would otherwise
    // throw.
    if(views == null || views.length == 0) {
      MethodTracer.o(39455);
      return null;
    }
    // layouts listed here require a tagged root view
    int tag_checked = viewTagRequirements.get(layoutId);
    if (tag_checked > 0) {
      if (views[0].getTag() == null) {
         MethodTracer.o(39455);
         throw new RuntimeException("view must have a tag");
      }
    }
    MethodTracer.o(39455);
    return null;
  }

  public abstract static class BrIdLookup {
    public static final SparseArray<String> brIdNames;

    static {
      brIdNames = new SparseArray<String>(1);
      brIdNames.put(0, "_all");
    }
  }

  public abstract static class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds;

    static {
      layoutIds = new HashMap<String, Integer>(0);
    }
  }
}
