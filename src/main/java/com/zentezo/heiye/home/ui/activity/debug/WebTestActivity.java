/*
 * Lets a developer open any URL in the app's web view and reopen earlier ones. The list shows the
 * shared UrlHistory.urls through urlAdapter: typing filters it, submitting opens the typed URL,
 * and tapping a row opens that entry. A submitted URL is added to the history once, so it appears
 * both in the list and in UrlHistory.urls. intentFor gives other code the Intent that starts this
 * screen.
 */
package com.zentezo.heiye.home.ui.activity.debug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.Header;

import app.common.IntentBuilder;
import common.StringUtils;

import web.UrlHistory;

public class WebTestActivity extends BaseActivity {

    public Header header;
    public SearchView searchView;
    public ListView listView;

    /**
     * Raw ArrayAdapter over UrlHistory.urls; its filtered contents decide which URL a row tap
     * opens.
     */
    public ArrayAdapter urlAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(33683);
        super.onCreate(savedInstanceState);
        setContentViewWithLayoutId(R.layout.home_activity_web_test, true);
        header = findViewById(R.id.web_test_header);
        searchView = findViewById(R.id.searchView);
        listView = findViewById(R.id.listView);
        initView();
        MethodTracer.o(33683);
    }

    private void initView() {
        MethodTracer.i(33684);
        header.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MethodTracer.i(33678);
                CobraClickReport.startTrace(v);
                finish();
                CobraClickReport.reportSafely(0);
                MethodTracer.o(33678);
            }
        });

        // Built from the shared history list, so URLs recorded earlier show up when the screen
        // opens.
        urlAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, UrlHistory.urls);
        listView.setAdapter(urlAdapter);
        // Required for setFilterText in onQueryTextChange to filter rows through the adapter's
        // Filter.
        listView.setTextFilterEnabled(true);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String s) {
                MethodTracer.i(33679);
                // Blank input opens nothing and adds nothing to the history.
                if (StringUtils.isBlank(s)) {
                    MethodTracer.o(33679);
                    return false;
                }
                if (!s.startsWith("http://") && !s.startsWith("https://")) {
                    s = "http://" + s;
                }
                // The URL doubles as the page title.
                startActivity(ModuleServiceUtil.HostService.instance.
                        getWebViewActivityIntent(WebTestActivity.this, s, s));
                // The adapter may share UrlHistory.urls as its backing list, in which case add
                // already grew it. The size comparison adds the URL directly only when it did not,
                // so it is stored once.
                int historySize = UrlHistory.urls.size();
                getUrlAdapter(WebTestActivity.this).add(s);
                if (UrlHistory.urls.size() == historySize) {
                    UrlHistory.urls.add(s);
                }
                MethodTracer.o(33679);
                // Returning false leaves SearchView to perform its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                MethodTracer.i(33680);
                // An empty query clears the filter, so every history entry shows again.
                if (!StringUtils.isEmpty(s)) {
                    listView.setFilterText(s);
                } else {
                    listView.clearTextFilter();
                }
                MethodTracer.o(33680);
                return false;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                MethodTracer.i(33681);
                // getItem reads the adapter's current (possibly filtered) contents, so the
                // position matches the visible row; the page title is empty here.
                startActivity(ModuleServiceUtil.HostService.instance.getWebViewActivityIntent(WebTestActivity.this, (String) getUrlAdapter(WebTestActivity.this).getItem(position), ""));
                MethodTracer.o(33681);
            }
        });
        MethodTracer.o(33684);
    }

    public static Intent intentFor(Context context) {
        MethodTracer.i(33682);
        // Builds the launch Intent for this screen through IntentBuilder, so callers need only a
        // Context.
        Intent intent = new IntentBuilder(context, WebTestActivity.class).getIntent();
        MethodTracer.o(33682);
        return intent;
    }

    /**
     * Static accessor used from the anonymous listeners to reach the adapter of the given
     * activity.
     */
    public static ArrayAdapter getUrlAdapter(WebTestActivity activity) {
        return activity.urlAdapter;
    }
}
