/*
 * Data binding mapper for a module that, as shown, registers no layouts and one binding variable
 * name. Both layout tables are empty, so getDataBinder returns null and getLayoutId returns 0 for
 * any tag. collectDependencies lists the mappers of six other modules for the data binding
 * framework to consult.
 */
package com.zentezo.heiye.square;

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
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    MethodTracer.i(38118);
    // SparseIntArray.get yields 0 for an absent key, so while the table is empty this tag check
    // does not fire.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
      RuntimeException e = new RuntimeException("view must have a tag");
      MethodTracer.o(38118);
      throw e;
    }
    MethodTracer.o(38118);
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    MethodTracer.i(38119);
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      MethodTracer.o(38119);
      return null;
    }
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      RuntimeException e = new RuntimeException("view must have a tag");
      MethodTracer.o(38119);
      throw e;
    }
    MethodTracer.o(38119);
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    MethodTracer.i(38120);
    if(tag == null) {
      MethodTracer.o(38120);
      return 0;
    }
    Integer layoutId = LayoutIds.KEYS.get(tag);
    // An unknown tag maps to 0, the same value that is returned for a null tag.
    int result = layoutId != null ? layoutId.intValue() : 0;
    MethodTracer.o(38120);
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    MethodTracer.i(38121);
    // Only id 0 has a name, "_all"; any other id yields null from the SparseArray.
    String name = BrIdNames.sKeys.get(localId);
    MethodTracer.o(38121);
    return name;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    MethodTracer.i(38122);
    // The initial capacity of 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zentezo.hy.cloud.config.DataBinderMapperImpl());
    result.add(new com.zentezo.hy.effect.DataBinderMapperImpl());
    result.add(new com.zentezo.hy.view.DataBinderMapperImpl());
    result.add(new com.dorvinia.cylavik.common.DataBinderMapperImpl());
    result.add(new com.dorvinia.cylavik.commonbusiness.DataBinderMapperImpl());
    MethodTracer.o(38122);
    return result;
  }

  public abstract static class BrIdNames {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public abstract static class LayoutIds {
    public static final HashMap<String, Integer> KEYS = new HashMap<String, Integer>(0);
  }
}
