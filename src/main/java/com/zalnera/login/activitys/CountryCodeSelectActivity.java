/*
 * Lets the user pick a country code from a fast-scrollable list and returns the choice to the
 * caller as an activity result. onCreate wires a RecyclerView with CountryCodeAdapter and
 * FastScroller, then queries LzAuthManager with this activity as the callback. On success the
 * adapter's list is replaced and redrawn. A tapped row goes from the adapter's click listener to
 * onItemClick, which puts the title and code into a RESULT_OK intent and finishes.
 */
package com.zalnera.login.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;
import com.zentezo.component.auth.authsdk.sdk.LzAuthManager;
import com.zentezo.component.auth.authsdk.sdk.bean.CountryCodeBean;
import com.zentezo.component.auth.authsdk.sdk.listener.QueryCountryCodeListener;
import com.zalnera.login.R;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import app.common.AppContextHolder;
import com.zentezo.hy.basic.utils.DeviceIdUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

@SuppressLint("DefaultLocale")
public class CountryCodeSelectActivity extends BaseActivity
        implements QueryCountryCodeListener, AdapterView.OnItemClickListener {

    private RecyclerView recyclerView;
    private FastScroller fastScroller;
    private CountryCodeAdapter adapter;

    private static class CountryViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView codeView;

        CountryViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(com.dorvinia.lizhi.lzauthorize.R.id.country_name);
            codeView = itemView.findViewById(com.dorvinia.lizhi.lzauthorize.R.id.country_code);
        }
    }

    private static class CountryCodeAdapter
            extends RecyclerView.Adapter<CountryViewHolder> implements View.OnClickListener,
            SectionTitleProvider {

        /**
         * The list is null until the query succeeds. getItemCount then reports 0, so no row is
         * bound or titled before data arrives.
         */
        private List<CountryCodeBean> countries;
        private AdapterView.OnItemClickListener itemClickListener;

        @Override
        public int getItemCount() {
            return countries == null ? 0 : countries.size();
        }

        @Override
        public String getSectionTitle(int position) {
            // FastScroller shows this as the bubble title for the row at the scroll position,
            // taken from that bean's sort letters.
            return countries.get(position).getSortLetters();
        }

        @Override
        public void onClick(View v) {
            // The row position travels in the view tag set in onBindViewHolder, and a row without
            // an Integer tag is ignored. The AdapterView argument is null and the id is 0 because
            // no AdapterView exists here.
            if (itemClickListener != null && v.getTag() instanceof Integer) {
                itemClickListener.onItemClick(null, v, (Integer) v.getTag(), 0);
            }
        }

        @Override
        public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_oauth_country_code_list_item, parent,
                    false);
            // One shared listener serves every row and tells rows apart by their tag.
            view.setOnClickListener(this);
            return new CountryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CountryViewHolder holder, int position) {

            CountryCodeBean bean = countries.get(position);
            if (bean != null) {

                holder.nameView.setText(bean.getTitle());
                holder.codeView.setText(bean.getCode());
                // The tag is the adapter position at bind time. onClick reads it back, and
                // onItemClick uses it as the list index.
                holder.itemView.setTag(position);
            }
        }
    }

    private void loadCountryCodes() {

        // Shown before the query, so the dialog is dismissed on success, on failure (even when
        // they come at once) and in onDestroy.
        showProgressDialog("", true, null);

        // Passing this routes the answer to onQueryCountryCodeSuccess or onQueryCountryCodeFailed.
        LzAuthManager.getInstance().queryCountryCode(AppContextHolder.getContext(), DeviceIdUtils.getDeviceId(), this);
    }

    /**
     * 初始化主要的视图控件
     */
    private void initView() {

        recyclerView = findViewById(R.id.recyclerview);
        fastScroller = findViewById(R.id.fastscroll);

        adapter = new CountryCodeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The listener is set before any data arrives, so every row created later clicks through
        // to onItemClick.
        adapter.itemClickListener = this;

        fastScroller.setRecyclerView(recyclerView);
    }

    /**
     * 导航返回按钮事件
     */
    public void back(View v) {
        this.finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.component_oauth_activity_country_select);

        initView();

        loadCountryCodes();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        dismissProgressDialog();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position is the bound row's index into the same list the adapter displays.
        CountryCodeBean item = adapter.countries.get(position);
        if (item != null) {

            Intent intent = new Intent();

            // The caller reads the chosen country from the country_title and country_code extras
            // of the RESULT_OK intent.
            intent.putExtra("country_title", item.getTitle());
            intent.putExtra("country_code", item.getCode());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onQueryCountryCodeFailed(int errorCode, String description) {

        dismissProgressDialog();

        // No retry is made, and the list stays empty.
        toastShortError("查询国家码失败!");
    }

    @Override
    public void onQueryCountryCodeSuccess(@NotNull List<CountryCodeBean> result) {

        // The result list is used as given and replaces any earlier one. notifyDataSetChanged
        // rebinds every visible row.
        adapter.countries = result;
        adapter.notifyDataSetChanged();

        dismissProgressDialog();
    }
}
