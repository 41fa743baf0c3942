/*
 * Serves as the data-binding mapper for this module but defines no layouts of its own, leaving the
 * real lookups to the four mappers that collectDependencies returns. Its registries start with
 * only BR id 0 mapped to "_all", so getLayoutId gives 0 for every tag and both getDataBinder
 * methods return null after the tag check. tagRequiredIds starts empty, so that check does not
 * fire unless entries are added.
 */
package com.dorvinia.cylavik;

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
   * Layout ids whose root view must carry a tag; SparseIntArray.get returns 0 for an absent key,
   * which the > 0 checks read as not required.
   */
  public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  public abstract static class LayoutIdRegistry {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  public abstract static class BrIdRegistry {
    public static final SparseArray<String> brIds = new SparseArray<String>(1);
    static {
      brIds.put(0, "_all");
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    MethodTracer.onMethodEnter(146464);
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zentezo.hy.cloud.config.DataBinderMapperImpl());
    result.add(new com.dorvinia.cylavik.common.DataBinderMapperImpl());
    result.add(new com.dorvinia.cylavik.commonbusiness.DataBinderMapperImpl());
    MethodTracer.onMethodExit(146464);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    MethodTracer.onMethodEnter(146460);
    if (tagRequiredIds.get(layoutId) > 0) {
      if (view.getTag() == null) {
        RuntimeException exception = new RuntimeException("view must have a tag");
        MethodTracer.onMethodExit(146460);
        throw exception;
      }
    }

    MethodTracer.onMethodExit(146460);
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    MethodTracer.onMethodEnter(146461);
    // A null or empty array returns null without any tag check; otherwise only the first view's
    // tag is checked.
    if (views != null && views.length != 0) {
      if (tagRequiredIds.get(layoutId) > 0) {
        if (views[0].getTag() == null) {
          RuntimeException exception = new RuntimeException("view must have a tag");
          MethodTracer.onMethodExit(146461);
          throw exception;
        }
      }

      MethodTracer.onMethodExit(146461);
      return null;
    } else {
      MethodTracer.onMethodExit(146461);
      return null;
    }
  }

  @Override
  public int getLayoutId(String tag) {
    MethodTracer.onMethodEnter(146462);
    if (tag == null) {
      MethodTracer.onMethodExit(146462);
      return 0;
    } else {
      Integer tmpVal = LayoutIdRegistry.layoutIds.get(tag);
      // An unknown tag maps to 0, the same result as a null tag.
      int layoutId = tmpVal != null ? tmpVal : 0;
      MethodTracer.onMethodExit(146462);
      return layoutId;
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    MethodTracer.onMethodEnter(146463);
    // SparseArray.get returns null for every id except 0.
    String name = BrIdRegistry.brIds.get(id);
    MethodTracer.onMethodExit(146463);
    return name;
  }
}
