/*
 * Supplies this module's data-binding lookups while holding no layouts of its own: the layout map
 * is empty and the id-name table has only id 0. collectDependencies returns the three other
 * mappers that carry the real bindings. Each getDataBinder call returns null unless a tag check
 * throws. Every method pairs MethodTracer.enter and exit under one id, calling exit before each
 * return or throw.
 */
package com.zentezo.heiye.trend;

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
   * Layout ids whose root view must carry a tag; a missing key reads as 0, which passes the tag
   * checks below.
   */
  public static final SparseIntArray tagRequiredTypes = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    MethodTracer.enter(62942);
    // Capacity 3 matches the three mappers added just after.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorvinia.cylavik.common.DataBinderMapperImpl());
    result.add(new com.dorvinia.cylavik.commonbusiness.DataBinderMapperImpl());
    MethodTracer.exit(62942);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    MethodTracer.enter(62938);
    // check if tag required to avoid execution
    if (tagRequiredTypes.get(layoutId) > 0 && view.getTag() == null) {
      // exit is called before throwing so the tracer's enter and exit stay paired on this path
      // too.
      RuntimeException e = new RuntimeException("view must have a tag");
      MethodTracer.exit(62938);
      throw e;
    }
    MethodTracer.exit(62938);
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    MethodTracer.enter(62939);
    // A null or empty array returns null here, before views[0] is read, which would otherwise
    // fail.
    if(views == null || views.length == 0) {
      MethodTracer.exit(62939);
      return null;
    }
    // check if tag required to avoid execution
    if (tagRequiredTypes.get(layoutId) > 0 && views[0].getTag() == null) {
      RuntimeException e = new RuntimeException("view must have a tag");
      MethodTracer.exit(62939);
      throw e;
    }
    MethodTracer.exit(62939);
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    MethodTracer.enter(62940);
    if (tag == null) {
      MethodTracer.exit(62940);
      return 0;
    }
    Integer value = LayoutIdMap.layoutIds.get(tag);
    // An unknown tag gives 0, just as a null tag does.
    int layoutId = value != null ? value : 0;
    MethodTracer.exit(62940);
    return layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    MethodTracer.enter(62941);
    // Only id 0 is present, giving "_all"; any other id returns null from the SparseArray.
    String value = BrIdNames.names.get(localId);
    MethodTracer.exit(62941);
    return value;
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  public static class BrIdNames {
    public static final SparseArray<String> names = new SparseArray<String>(1);
    static {
      names.put(0, "_all");
    }
  }
}
