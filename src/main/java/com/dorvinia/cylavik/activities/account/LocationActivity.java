/*
 * Lets the user pick a province and then a city, or a single abroad entry, and returns the choice
 * as country, province and city extras. In province mode, the default show type, the list holds
 * the LocationCache provinces plus the abroad string. Tapping abroad returns at once with empty
 * province and city, while tapping a province starts a second LocationActivity in city mode for it
 * under REQUEST_PICK. The city-mode instance returns the china string, its province and the tapped
 * city, and the province-level instance forwards that result in onActivityResult and finishes too,
 * so the caller receives one result and both lists close.
 */
package com.dorvinia.cylavik.activities.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zentezo.hy.basic.ui.widget.swipeviews.SwipeLoadListView;
import app.common.IntentBuilder;
import common.StringUtils;
import com.zentezo.heiye.mine.utils.LocationCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地区页面
 */

public class LocationActivity extends BaseActivity {

    public static final String KEY_COUNTRY = "country";
    public static final String KEY_PROVICE = "province";
    public static final String KEY_CITY = "city";

    /**
     * Start-intent extras for the header title and for which list to show; KEY_PROVICE also
     * carries the province into city mode.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_SHOW_TYPE = "show_type";

    //请求省市县
    private static final int REQUEST_PICK = 0x04;
    // 展示省市县的类型
    public static final int TYPE_SHOW_COUTRIES = 1;
    public static final int TYPE_SHOW_PROVICES = 2;
    public static final int TYPE_SHOW_CITIES = 3;

    private Header header;
    private SwipeLoadListView listView;
    /**
     * One of the TYPE_SHOW_ values; it chooses both the list contents in loadItems and the tap
     * handler in initViews.
     */
    private int showType;
    private List<String> items = new ArrayList<>();
    /**
     * Set only in city mode, from the start intent, and used as the province of the returned
     * result.
     */
    private String province;
    private String country;


    public static Intent intentFor(Context context, String title, int showType, String country, String province) {
        IntentBuilder intentBuilder = new IntentBuilder(context,LocationActivity.class);
        intentBuilder.withExtra(KEY_TITLE, title);
        intentBuilder.withExtra(KEY_SHOW_TYPE,showType);
        intentBuilder.withExtra(KEY_COUNTRY,country);
        intentBuilder.withExtra(KEY_PROVICE,province);
        return intentBuilder.build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful child pick is forwarded; if the city list closes without a choice,
        // this province list stays open for another pick.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithLayoutId(R.layout.activity_location, false);
        showType = getIntent().getIntExtra(KEY_SHOW_TYPE, TYPE_SHOW_PROVICES);
        // Items are loaded before the adapter is attached in initViews; finish() inside loadItems
        // only schedules closing, so initViews still runs afterwards.
        loadItems();
        initViews();
    }

    /**
     * 加载列表数据
     */
    private void loadItems() {
        // An empty province or city list, or a city-mode start without a province, closes the
        // activity without setting a result.
        items.clear();
        if (showType != TYPE_SHOW_CITIES) {
            items.addAll(LocationCache.getProvinces());
            if (items == null || items.size() <= 0) {
                finish();
                return;
            }
            // The abroad entry is appended after the provinces, so it is the last row.
            items.add(getString(R.string.abroad));
        } else {
            province = getIntent().getStringExtra(KEY_PROVICE);
            if (StringUtils.isEmpty(province)) {
                finish();
                return;
            }
            items.addAll(LocationCache.getCities(province));
            if (items == null || items.size() <= 0) {
                finish();
                return;
            }
        }
    }

    private void initViews() {
        header = findViewById(com.zentezo.heiye.R.id.header);
        listView = (SwipeLoadListView) findViewById(R.id.location_list);
        listView.setCanLoadMore(false);
        header.setTitle(getIntent().getStringExtra(KEY_TITLE));
        header.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView.setAdapter(new LocationAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Province-mode taps go to onCountryClicked and city-mode taps go to
                // onProvinceClicked.
                switch (showType) {
                    case TYPE_SHOW_PROVICES:
                        onCountryClicked(position);
                        break;
                    case TYPE_SHOW_CITIES:
                        onProvinceClicked(position);
                        break;
                }
            }
        });
    }

    /**
     * 选择地区
     */
    private void onCountryClicked(int position) {
        // The abroad row is recognised by comparing its text with the same string resource that
        // loadItems appended.
        if (getString(R.string.abroad).equals(items.get(position))) {
            returnResult(items.get(position), "", "");
        } else {
            String title = items.get(position);
            // The tapped province is passed both as the child's header title and as its
            // KEY_PROVICE extra; the country extra is null because city mode does not read it.
            startActivityForResult(LocationActivity.intentFor(LocationActivity.this,title, TYPE_SHOW_CITIES, null, title), REQUEST_PICK);
        }
    }

    /**
     * 选择地址
     */
    private void onProvinceClicked(int position) {
        // Ignores a position at or past the end of the list.
        if (items != null && items.size() > position) {
            returnResult(getString(R.string.china), province, items.get(position));
        }
    }

    /**
     * Uses the public KEY_ constants, the keys the caller reads back whichever level produced the
     * result.
     */
    private void returnResult(String country, String province, String city) {
        Intent intent = new Intent();
        intent.putExtra(KEY_COUNTRY, country);
        intent.putExtra(KEY_PROVICE, province);
        intent.putExtra(KEY_CITY, city);
        setResult(RESULT_OK, intent);
        finish();
    }

    private class LocationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on each call and convertView is not reused; the row then
            // gets 16dp of left and right padding converted to pixels.
            View layout = LayoutInflater.from(LocationActivity.this).inflate(R.layout.location_list_item,null);
            TextView text = (TextView) layout.findViewById(R.id.location_list_item);
            text.setText(items.get(position));
            layout.setPadding(DensityUtils.dpToPx(LocationActivity.this, 16.0F), 0,DensityUtils.dpToPx(LocationActivity.this, 16.0F), 0);
            return layout;
        }
    }
}
