/*
 * Data-binding mapper whose own lookup tables start empty, so binder lookups return null, null or
 * unknown tags resolve to layout id 0, and only binding id 0 has a name. collectDependencies
 * returns four further mappers as its dependencies. Each method calls MethodTracer.o with the
 * number it passed to MethodTracer.i before every return or throw.
 */
package com.zentezo.hy.small.game;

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
   * A positive value for a layout id marks a layout whose views must carry a tag.
   * SparseIntArray.get yields 0 for absent keys, so a layout that isn't listed needs no tag.
   */
  public static final SparseIntArray tagRequiredLayouts;

  static {
    tagRequiredLayouts = new SparseIntArray(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
      int layoutId) {
    MethodTracer.i(40277);
    // check for the layout tag
    if (tagRequiredLayouts.get(layoutId) > 0) {
      // Reached only for layouts with a positive entry, so while the table is empty this check is
      // skipped.
      if (view.getTag() == null) {
        RuntimeException exception = new RuntimeException("view must have a tag");
        MethodTracer.o(40277);
        throw exception;
      }
    }
    MethodTracer.o(40277);
    // A null result means this mapper has no binding for layoutId.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    MethodTracer.i(40279);
    // A null tag and a name missing from idByName both give 0.
    if (tag == null) {
      MethodTracer.o(40279);
      return 0;
    }
    Integer tmpVal = LayoutIds.idByName.get(tag);
    // The null test avoids unboxing a missing entry, which would throw NullPointerException.
    int result = tmpVal == null ? 0 : tmpVal;
    MethodTracer.o(40279);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    MethodTracer.i(40278);
    // Returning early keeps views[0] from being read on a null or empty array.
    if (views == null || views.length == 0) {
      MethodTracer.o(40278);
      return null;
    }
    // check for the layout tag
    if (tagRequiredLayouts.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        RuntimeException exception = new RuntimeException("view must have a tag");
        MethodTracer.o(40278);
        throw exception;
      }
    }
    MethodTracer.o(40278);
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    MethodTracer.i(40280);
    // Only id 0 maps to "_all"; any other id gives null.
    String tmpVal = BrNames.names.get(localId);
    MethodTracer.o(40280);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    MethodTracer.i(40281);
    // New instances are built on every call, and capacity 4 fits the four entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zentezo.hy.effect.DataBinderMapperImpl());
    result.add(new com.dorvinia.cylavik.common.DataBinderMapperImpl());
    result.add(new com.dorvinia.cylavik.commonbusiness.DataBinderMapperImpl());
    MethodTracer.o(40281);
    return result;
  }

  public abstract static class BrNames {
    public static final SparseArray<String> names = new SparseArray<String>(1);

    static {
      names.put(0, "_all");
    }
  }

  public abstract static class LayoutIds {
    public static final HashMap<String, Integer> idByName = new HashMap<String, Integer>(0);
  }
}
