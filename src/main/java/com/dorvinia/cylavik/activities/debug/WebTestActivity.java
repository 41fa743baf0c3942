/*
 * Lets a tester type a URL or pick a previously entered one and open it in WebViewActivity. The
 * list shows DebugUrlHistory.history through an ArrayAdapter. The SearchView filters that list as
 * text changes, and on submit it opens the URL and records it in the same shared static history,
 * so entries last as long as that list does.
 */
package com.dorvinia.cylavik.activities.debug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SearchView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvinia.cylavik.R;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zentezo.hy.common.webview.json.WebViewActivity;
import app.common.IntentBuilder;
import common.StringUtils;

/**
 * 手动输入URL，在webView中加载指定网址的页面
 */
public class WebTestActivity extends BaseActivity {

  @BindView(R.id.searchView)
  SearchView mSearchView;
  @BindView(R.id.listView)
  ListView mListView;

  /**
   * Backed by DebugUrlHistory.history; when a filter is active its items and positions are the
   * filtered ones.
   */
  private ArrayAdapter listAdapter;
  @BindView(R.id.web_test_header)
  Header mHeader;

  public static Intent intentFor(Context context) {
    return new IntentBuilder(context, WebTestActivity.class).build();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_web_test, false);
    // Binding has to follow setContentView so the @BindView ids exist, and initView relies on the
    // fields it sets.
    ButterKnife.bind(this);
    initView();
  }

  private void initView() {
    mHeader.setLeftButtonOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    listAdapter =
        new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, DebugUrlHistory.history);
    mListView.setAdapter(listAdapter);
    // With text filtering on, setFilterText narrows the list to the history entries that match the
    // typed text.
    mListView.setTextFilterEnabled(true);
    mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

      @Override
      public boolean onQueryTextChange(String newText) {
        // Empty text clears the filter so the full history shows again; returning false leaves
        // SearchView's own handling in place.
        if (!StringUtils.isEmpty(newText)) {
          mListView.setFilterText(newText);
        } else {
          mListView.clearTextFilter();
        }
        return false;
      }

      @Override
      public boolean onQueryTextSubmit(String query) {
        // A query that StringUtils.isBlank rejects opens nothing and is not recorded.
        if (StringUtils.isBlank(query)) {
          return false;
        }
        if (!query.startsWith("http://") && !query.startsWith("https://")) {
          query = "http://" + query;
        }
        startActivity(WebViewActivity.intentFor(WebTestActivity.this, query, query));
        // If adding through the adapter did not grow the shared list, the query is appended to it
        // directly: with 3 entries before, a size of 4 afterwards skips the extra add, and a size
        // still at 3 adds it, so the history gains the query once.
        int historySize = DebugUrlHistory.history.size();
        listAdapter.add(query);
        if (DebugUrlHistory.history.size() == historySize) {
          DebugUrlHistory.history.add(query);
        }
        return false;
      }
    });
    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> adapterView, View transformedView, int position,
          long id) {
        // The URL is read from the adapter rather than from the history list, so the position
        // matches the visible filtered rows; unlike a submitted query, the second argument is
        // passed as an empty string.
        startActivity(WebViewActivity.intentFor(WebTestActivity.this,
            (String) listAdapter.getItem(position), ""));
      }
    });
  }

}
