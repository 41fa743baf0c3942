/*
 * Resolves data-binding requests for this module, which has no binding layouts of its own. The
 * layout-id map is empty, so getLayoutId yields 0 for any tag. Both getDataBinder overloads return
 * null once their tag check passes. collectDependencies hands back three other mappers that the
 * framework can consult for layouts this one lacks. Every method pairs a tracer enter with an exit
 * of the same number on each path.
 */
package com.zalnera.sound;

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
   * Layout ids whose root view must carry a tag map to a positive value. With no entries, get
   * returns 0 for any id, so the tag checks below do not fire.
   */
  public static final SparseIntArray tagRequirements;
  static {
    tagRequirements = new SparseIntArray(0);
  }
  /**
   * LayoutId cache
   */
  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIds;
    static {
      layoutIds= new HashMap<String, Integer>(0);
    }
  }
  /**
   * BRName cache
   */
  public static class BrIds {
    public static final SparseArray<String> brNames;
    static {
      brNames= new SparseArray<String>(1);
      // Only binding id 0 has a name, so convertBrIdToString returns null for every other id.
      brNames.put(0, "_all");
    }
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    MethodTracer.enter(52266);

    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorvinia.cylavik.common.DataBinderMapperImpl());
    result.add(new com.dorvinia.cylavik.commonbusiness.DataBinderMapperImpl());

    MethodTracer.exit(52266);
    return result;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    MethodTracer.enter(52260);

    // layouts listed in tagRequirements need a tag on their root view
    if (tagRequirements.get(layoutId) > 0 && view.getTag() == null) {
      RuntimeException e = new RuntimeException("view must have a tag");
      // Exit is recorded before the throw, so the traced enter is not left unmatched.
      MethodTracer.exit(52260);

      throw e;
    }
    MethodTracer.exit(52260);

    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    MethodTracer.enter(52262);

    if (tag == null) {
      MethodTracer.exit(52262);

      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    // A tag absent from the map unboxes to 0, the same result as a null tag.
    int tmpInt = tmpVal==null?0:tmpVal;
    MethodTracer.exit(52262);

    return tmpInt;
  }
  @Override
  public String convertBrIdToString(int localId) {
    MethodTracer.enter(52264);

    String tmpVal = BrIds.brNames.get(localId);
    MethodTracer.exit(52264);

    return tmpVal;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    MethodTracer.enter(52261);

    // Invalid View Array
    if (views == null || views.length == 0) {
      MethodTracer.exit(52261);

      return null;
    }

    // layouts listed in tagRequirements need a tag on their first view
    if (tagRequirements.get(layoutId) > 0 && views[0].getTag() == null) {
      RuntimeException e = new RuntimeException("view must have a tag");
      MethodTracer.exit(52261);

      throw e;
    }
    MethodTracer.exit(52261);

    return null;
  }
}
