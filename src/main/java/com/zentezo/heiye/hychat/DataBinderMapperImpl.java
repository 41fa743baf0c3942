/*
 * Answers data-binding lookups from two tables that start empty, so as filled here every layout
 * and tag resolves to nothing and both getDataBinder overloads end by returning null. Real
 * bindings are reached through collectDependencies, which lists the base-adapters mapper, and only
 * the default BR name at id 0 is registered.
 */
package com.zentezo.heiye.hychat;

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
   * Layout id to required-tag marker; it starts empty, so get yields the default 0 and the tag
   * checks below are skipped unless entries are added.
   */
  public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    MethodTracer.onMethodEnter(52265);
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lists the androidx base-adapters mapper as a dependency so lookups this class cannot answer
    // can be tried there.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    MethodTracer.onMethodExit(52265);
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    MethodTracer.onMethodEnter(52264);
    // As filled here, id 0 maps to "_all" and any other id gives null.
    String localizedName = BrIdNames.brIdNames.get(localId);
    MethodTracer.onMethodExit(52264);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    MethodTracer.onMethodEnter(52261);
    int id = tagRequiredIds.get(layoutId);
    if(id > 0) {
      if (view.getTag() == null) {
        RuntimeException exception = new RuntimeException("view must have a tag");
        MethodTracer.onMethodExit(52261);
        throw exception;
      }
    }
    MethodTracer.onMethodExit(52261);
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    MethodTracer.onMethodEnter(52263);
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      MethodTracer.onMethodExit(52263);
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    int returnValue = tmpVal == null ? 0 : tmpVal;
    MethodTracer.onMethodExit(52263);
    return returnValue;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    MethodTracer.onMethodEnter(52262);
    // Null or empty arrays return null before views[0] is read, avoiding an index error.
    if(views == null || views.length == 0) {
      MethodTracer.onMethodExit(52262);
      return null;
    }
    int id = tagRequiredIds.get(layoutId);
    // Only the first view's tag is checked; the other views are not inspected.
    if(id > 0 && views[0].getTag() == null) {
      RuntimeException exception = new RuntimeException("view must have a tag");
      MethodTracer.onMethodExit(52262);
      throw exception;
    }
    MethodTracer.onMethodExit(52262);
    return null;
  }

  public abstract static class BrIdNames {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);
    static {
      brIdNames.put(0, "_all");
    }
  }

  public abstract static class LayoutIdMap {
    public static final HashMap<String,Integer> layoutIds = new HashMap<String,Integer>(0);
  }
}
