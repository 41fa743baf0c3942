/*
 * Data binding mapper for a module that registers no layouts of its own. The tag table and the
 * layout map are both empty, so getLayoutId returns 0 and both getDataBinder overloads return
 * null. collectDependencies adds the androidx base adapters mapper so that lookups can go there.
 * The only BR id it can name is 0.
 */
package com.dorvinia.cylavik.common;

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
   * A value above zero marks a layout whose root view must carry a tag. The table is empty, so get
   * returns the default 0 for every id and the tag checks never throw.
   */
  public static final SparseIntArray tagRequiredIds;

  static {
    tagRequiredIds = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    MethodTracer.i(51576);
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A one-element list: the base adapters mapper is the only dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    MethodTracer.o(51576);
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    MethodTracer.i(51575);
    // Any id other than 0 yields null, because names holds only that entry.
    String tmpVal = BrIdNames.names.get(localId);
    MethodTracer.o(51575);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    MethodTracer.i(51572);
    int translatedLayoutId = tagRequiredIds.get(layoutId);
    // A layout that needs a tag, but whose view has none, is rejected with an exception instead of
    // returning null.
    if (translatedLayoutId > 0) {
      if (view.getTag() == null) {
        RuntimeException e = new RuntimeException("view must have a tag");
        MethodTracer.o(51572);
        throw e;
      }
    }
    MethodTracer.o(51572);
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    MethodTracer.i(51574);
    // A null tag gives 0, the same value that unknown tags get below.
    if (tag == null) {
      MethodTracer.o(51574);
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIdMap.get(tag);
    MethodTracer.o(51574);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    MethodTracer.i(51573);
    // A null or empty array returns early, before views[0] is read.
    if (views == null || views.length == 0) {
      MethodTracer.o(51573);
      return null;
    }
    int translatedLayoutId = tagRequiredIds.get(layoutId);
    if (translatedLayoutId > 0) {
      if (views[0].getTag() == null) {
        RuntimeException e = new RuntimeException("view must have a tag");
        MethodTracer.o(51573);
        throw e;
      }
    }
    MethodTracer.o(51573);
    return null;
  }

  public abstract static class BrIdNames {
    public static final SparseArray<String> names = new SparseArray<String>(1);

    static {
      names.put(0, "_all");
    }
  }

  public abstract static class LayoutIds {
    /**
     * Empty, so getLayoutId returns 0 for every non-null tag.
     */
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);
  }
}
