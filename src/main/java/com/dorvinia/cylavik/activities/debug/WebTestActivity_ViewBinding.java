/*
 * Binds WebTestActivity's header, search view and list view fields from its layout and clears them
 * again in unbind. No listeners are set here; WebTestActivity installs its own in initView after
 * binding.
 */
package com.dorvinia.cylavik.activities.debug;

import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.R;
import com.zentezo.hy.basic.ui.widget.Header;

public class WebTestActivity_ViewBinding implements Unbinder {
  private WebTestActivity target;

  /**
   * Searches the window's decor view, so the activity's layout must be set before this runs or the
   * required lookups throw.
   */
  @UiThread
  public WebTestActivity_ViewBinding(WebTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if its id is missing or the found view is not of the
   * requested class.
   */
  @UiThread
  public WebTestActivity_ViewBinding(WebTestActivity target, View source) {
    this.target = target;

    target.mHeader = Utils.findRequiredViewAsType(source, R.id.web_test_header, "field 'mHeader'", Header.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
  }

  /**
   * The first call nulls target and the activity's three view fields; any later call throws
   * because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    WebTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.mSearchView = null;
    target.mListView = null;
  }
}
