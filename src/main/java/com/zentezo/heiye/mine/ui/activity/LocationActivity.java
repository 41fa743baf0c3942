/*
 * Lets the user pick a location in two steps: a list of provinces with an extra "abroad" entry,
 * then the cities of one province, and hands country, province and city back to the caller.
 * onCreate reads the show type, loadItems fills the shared items list from LocationCache, and
 * initViews then attaches an adapter that draws that list. Tapping a province opens a second copy
 * of this activity in city mode with request code 4, and its OK result is passed straight up, so
 * both screens close together. An empty list or a missing province closes the screen without
 * setting a result.
 */
package com.zentezo.heiye.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.utils.LocationCache;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zentezo.hy.basic.ui.widget.swipeviews.SwipeLoadListView;

import ui.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import app.common.IntentBuilder;
import common.StringUtils;

public class LocationActivity extends BaseActivity {
    /**
     * Values of the "show_type" extra; loadItems treats any value other than TYPE_SHOW_CITIES as
     * the province list, while item clicks react only to these two.
     */
    public static final int TYPE_SHOW_PROVICES = 2;
    public static final int TYPE_SHOW_CITIES = 3;

    /**
     * Extra keys used both in the launch intent and in the result intent, so a caller reads the
     * result with these same constants.
     */
    public static final String KEY_COUNTRY = "country";
    public static final String KEY_PROVICE = "province";
    public static final String KEY_CITY = "city";

    public Header header;
    public SwipeLoadListView listView;
    /**
     * Adapter data, refilled by loadItems before the adapter is attached; in province mode its
     * last element is the abroad label.
     */
    public List<String> items = new ArrayList<>();

    public int showType;
    /**
     * Set from the intent only in city mode, then reused by selectCity as the province field of
     * the result.
     */
    public String selectedProvince;

    private void initViews() {
        MethodTracer.i(29795);
        header = findViewById(R.id.header);
        listView = findViewById(R.id.location_list);
        // The whole list comes from the cache in one go, so paging is turned off.
        listView.setCanLoadMore(false);
        header.setTitle(getIntent().getStringExtra("title"));
        header.setLeftButtonOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MethodTracer.i(29787);
                CobraClickReport.startTrace(v);
                finish();
                CobraClickReport.reportSafely(0);
                MethodTracer.o(29787);
            }

        });
        // The adapter reads items directly, and loadItems has already filled it in onCreate.
        listView.setAdapter(new LocationAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                MethodTracer.i(29788);
                // City mode returns a final result; province mode either returns the abroad entry
                // or opens the city list.
                switch (showType) {
                    case TYPE_SHOW_CITIES:
                        selectCity(position);
                        break;
                    case TYPE_SHOW_PROVICES:
                        selectCountry(position);
                        break;

                }
                MethodTracer.o(29788);
            }
        });
        MethodTracer.o(29795);
    }

    /**
     * The title goes to the header; for example selectCountry passes the province name as both
     * title and province, with a null country.
     */
    public static Intent intentFor(Context context, String title, int showType, String country, final String province) {
        MethodTracer.i(29792);
        IntentBuilder builder = new IntentBuilder(context, LocationActivity.class);
        builder.putString("title", title);
        builder.putInt("show_type", showType);
        builder.putString(KEY_COUNTRY, country);
        builder.putString(KEY_PROVICE, province);
        Intent intent = builder.getIntent();
        MethodTracer.o(29792);
        return intent;
    }

    /**
     * Needs showType set first. finish() only marks the activity as finishing, so onCreate still
     * goes on to run initViews after an early return here.
     */
    public final void loadItems() {
        MethodTracer.i(29794);
        items.clear();
        switch (showType) {
            case TYPE_SHOW_CITIES:
                selectedProvince = getIntent().getStringExtra(KEY_PROVICE);
                if (StringUtils.isEmpty(selectedProvince)) {
                    finish();
                    // Each early return closes the MethodTracer pair opened at entry before
                    // leaving.
                    MethodTracer.o(29794);
                    return;
                }
                items.addAll(LocationCache.getCities(selectedProvince));
                // A province with no cached cities closes the city screen, so the province screen
                // stays open.
                if (items == null || items.size() <= 0) {
                    finish();
                    MethodTracer.o(29794);
                    return;
                }
                break;
            default:
                // 加载省
                items.addAll(LocationCache.getProvinces());
                if (items == null || items.size() <= 0) {
                    finish();
                    MethodTracer.o(29794);
                    return;
                }
                // Appended after the cached provinces, so it is always last; with 34 provinces it
                // sits at position 34.
                items.add(getString(R.string.abroad)); // 加入海外选项
                break;
        }
        MethodTracer.o(29794);
    }

    public final void selectCity(int position) {
        MethodTracer.i(29797);
        // The size check drops out-of-range positions; the country is always the "china" string
        // resource.
        if (items != null && items.size() > position) {
            finishWithResult(getString(R.string.china), selectedProvince, items.get(position));
        }
        MethodTracer.o(29797);
    }

    public final void selectCountry(int position) {
        MethodTracer.i(29796);
        // The abroad row is found by comparing its label text; its result uses that label as the
        // country, with empty province and city.
        if (getString(R.string.abroad).equals(items.get(position))) {
            finishWithResult(items.get(position), "", "");
        } else {
            String province = items.get(position);
            // Request code 4 must match the check in onActivityResult, or the city result would
            // not be passed up.
            Intent intent = LocationActivity.intentFor(this, province, TYPE_SHOW_CITIES, null, province);
            startActivityForResult(intent, 4);
        }
        MethodTracer.o(29796);
    }

    /**
     * Packs all three fields under the shared keys, sets RESULT_OK and closes this screen.
     */
    public final void finishWithResult(String country, String province, String city) {
        MethodTracer.i(29798);
        Intent intent = new Intent();
        intent.putExtra(KEY_COUNTRY, country);
        intent.putExtra(KEY_PROVICE, province);
        intent.putExtra(KEY_CITY, city);
        setResult(RESULT_OK, intent);
        finish();
        MethodTracer.o(29798);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodTracer.i(29799);
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the city screen being closed with back, leaves the province
        // list open for another choice.
        if (resultCode == RESULT_OK && requestCode == 4) {
            // 只需透传选择后的结果到上一层即可
            setResult(RESULT_OK, data);
            // Closing here as well means the first caller gets the city screen's data in a single
            // result.
            finish();
        }
        MethodTracer.o(29799);
    }

    public class LocationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            MethodTracer.i(29789);
            int length = items.size();
            MethodTracer.o(29789);
            return length;
        }

        @Override
        public Object getItem(int position) {
            MethodTracer.i(29790);
            Object item = items.get(position);
            MethodTracer.o(29790);
            return item;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MethodTracer.i(29791);
            // A new row is inflated on every call and convertView is not reused; each row gets
            // 16dp of padding on its left and right.
            convertView = LayoutInflater.from(LocationActivity.this).inflate(R.layout.user_location_list_item, null);
            TextView city = convertView.findViewById(R.id.location_list_item);
            city.setText(items.get(position));
            convertView.setPadding(ScreenUtils.dpToPxWithContext(LocationActivity.this, 16.0F),
                    0,
                    ScreenUtils.dpToPxWithContext(LocationActivity.this, 16.0F),
                    0);
            MethodTracer.o(29791);
            return convertView;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(29793);
        super.onCreate(savedInstanceState);
        setContentViewWithLayoutId(R.layout.user_activity_location, true);
        // Without the extra, the screen shows provinces; loadItems must run before initViews so
        // the adapter starts out with data.
        showType = getIntent().getIntExtra("show_type", TYPE_SHOW_PROVICES);
        // 加载选项列表
        loadItems();
        // 初始化视图
        initViews();
        MethodTracer.o(29793);
    }
}
