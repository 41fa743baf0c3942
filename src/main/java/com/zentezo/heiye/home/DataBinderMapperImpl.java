/*
 * Serves as this module's data binding mapper with empty lookup tables: no layout yields a
 * binding, tag lookups give 0, and only BR id 0 has a name. Lookups that need real bindings go
 * through the seven mappers returned by collectDependencies. Every exit path, including each
 * throw, calls MethodTracer.o with the number its method passed to MethodTracer.i, so a new return
 * or throw must keep that pairing.
 */
package com.zentezo.heiye.home;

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
   * Layout ids whose root view must carry a tag. The array starts empty, so get returns the
   * default 0 for every id and the tag checks below do not fire unless entries are added.
   */
  public static final SparseIntArray viewsRequiringTag = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    MethodTracer.i(32813);
    // For layoutId 5 with an empty table, get gives 0, so null is returned whatever the view's tag
    // is.
    if (viewsRequiringTag.get(layoutId) > 0 && view.getTag() == null) {
      RuntimeException exception = new RuntimeException("view must have a tag");
      MethodTracer.o(32813);
      throw exception;
    } else {
      MethodTracer.o(32813);
      return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    MethodTracer.i(32814);
    // Only the first view is checked for a tag; a null or empty array skips the check and returns
    // null.
    if (views != null && views.length != 0) {
      if (viewsRequiringTag.get(layoutId) > 0 && views[0].getTag() == null) {
        RuntimeException exception = new RuntimeException("view must have a tag");
        MethodTracer.o(32814);
        throw exception;
      } else {
        MethodTracer.o(32814);
        return null;
      }
    } else {
      MethodTracer.o(32814);
      return null;
    }
  }

  @Override
  public int getLayoutId(String tag) {
    MethodTracer.i(32815);
    if (tag == null) {
      MethodTracer.o(32815);
      return 0;
    } else {
      // An unknown tag gives null from the map, which becomes 0 here instead of being unboxed into
      // a NullPointerException.
      Integer tmpVal = LayoutIds.layoutIdMap.get(tag);
      int ret = tmpVal == null ? 0 : tmpVal;
      MethodTracer.o(32815);
      return ret;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    MethodTracer.i(32816);
    // SparseArray.get returns null for absent keys, so any id except 0 gives null.
    String tmpVal = BrIds.idNames.get(localId);
    MethodTracer.o(32816);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    MethodTracer.i(32817);
    // A fresh list is built on each call, and its capacity of 7 matches the seven mappers added in
    // this order.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zentezo.hy.cloud.config.DataBinderMapperImpl());
    result.add(new com.zentezo.hy.effect.DataBinderMapperImpl());
    result.add(new com.zentezo.hy.resource.pre.download.DataBinderMapperImpl());
    result.add(new com.zentezo.hy.view.DataBinderMapperImpl());
    result.add(new com.dorvinia.cylavik.common.DataBinderMapperImpl());
    result.add(new com.dorvinia.cylavik.commonbusiness.DataBinderMapperImpl());
    MethodTracer.o(32817);
    return result;
  }

  public abstract static class BrIds {
    public static final SparseArray<String> idNames = new SparseArray<String>(1);

    static {
      idNames.put(0, "_all");
    }
  }

  public abstract static class LayoutIds {
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);
  }
}
