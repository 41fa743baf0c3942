/*
 * Shows a scrollable, fast-scrollable list of country codes fetched through LzAuthManager and
 * returns the one the user taps to the calling activity. onCreate builds the RecyclerView and its
 * adapter first and then starts the query with this activity as listener, so the success callback
 * swaps the list into an adapter that already exists. A row click goes from the adapter's onClick,
 * through the position stored in the row's tag, to onItemClick. onItemClick puts the title and
 * code into the result intent and finishes.
 */
package com.zalnera.login.mvp.ui.activitys;

import android.annotation.SuppressLint;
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
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.utils.DeviceIdUtils;
import com.zalnera.login.R;
import app.common.AppContextHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@SuppressLint("DefaultLocale")
public class CountryCodeSelectActivity extends BaseActivity implements QueryCountryCodeListener, AdapterView.OnItemClickListener {
    RecyclerView recyclerView;
    FastScroller fastScroller;
    /**
     * Created once in initView; its list stays null until the query succeeds, so the screen shows
     * no rows before then.
     */
    CountryCodeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(25340);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.component_oauth_activity_country_select);
        initView();
        loadCountryCodes();
        MethodTracer.o(25340);
    }

    private void loadCountryCodes() {
        MethodTracer.i(25342);
        // Shown before the query, so both query callbacks close this progress dialog even when
        // they come at once, and onDestroy closes it too in case the screen goes away before an
        // answer arrives.
        showProgressDialog("", true, null);
        // The answer comes back to this activity through onQueryCountryCodeSuccess or
        // onQueryCountryCodeFailed.
        LzAuthManager.getInstance().queryCountryCode(AppContextHolder.getContext(), DeviceIdUtils.getDeviceId(), this);
        MethodTracer.o(25342);
    }

    /**
     * 初始化View
     */
    private void initView() {
        MethodTracer.i(25341);
        recyclerView     = findViewById(R.id.recyclerview);
        fastScroller     = findViewById(R.id.fastscroll);
        adapter          = new CountryCodeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The adapter calls back into onItemClick; the outer class can set this private field of
        // its nested class directly.
        adapter.itemClickListener = this;
        fastScroller.setHandleColor(AppContextHolder.getContext().getResources().getColor(R.color.authentication_color_000000_10));
        // The fast scroller gets its bubble text from the adapter's getSectionTitle.
        fastScroller.setRecyclerView(recyclerView);
        MethodTracer.o(25341);
    }

    @Override
    public void finish() {
        MethodTracer.i(25344);
        super.finish();
        MethodTracer.o(25344);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(25343);
        super.onDestroy();
        dismissProgressDialog();

        MethodTracer.o(25343);
    }

    public void back(View view) {
        MethodTracer.i(25345);
        finish();
        MethodTracer.o(25345);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodTracer.i(25346);
        // position is the Integer tag that bindItem stored on the row view; parent is null and id
        // is 0 here because the adapter's onClick passes them that way.
        final CountryCodeBean countryCodeBean = (CountryCodeBean) adapter.countryCodes.get(position);
        if (countryCodeBean != null) {
            final Intent intent = new Intent();
            intent.putExtra("country_title", countryCodeBean.getTitle());
            intent.putExtra("country_code", countryCodeBean.getCode());
            // The caller reads these extras by key; LoginBindPhoneDialogActivity takes
            // country_code from them for its area code field.
            setResult(RESULT_OK, intent);
            finish();
        }
        MethodTracer.o(25346);
    }

    @Override
    public void onQueryCountryCodeSuccess(@NotNull List<CountryCodeBean> countryCodes) {
        MethodTracer.i(25347);
        // 更新
        adapter.countryCodes = countryCodes;
        adapter.notifyDataSetChanged();
        dismissProgressDialog();
        MethodTracer.o(25347);
    }

    @Override
    public void onQueryCountryCodeFailed(int rcode, String msg) {
        MethodTracer.i(25348);
        dismissProgressDialog();
        // rcode and msg are not shown; the user sees only a fixed error text, and the list stays
        // as it was.
        toastShortError("查询国家码失败!");
        MethodTracer.o(25348);
    }


    /**
     * Holds the name and code text views of one row, looked up once when the row is inflated, with
     * ids from the lzauthorize R class.
     */
    protected static class CountryCodeViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView codeView;

        public CountryCodeViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(com.dorvinia.lizhi.lzauthorize.R.id.country_name);
            codeView = (TextView) itemView.findViewById(com.dorvinia.lizhi.lzauthorize.R.id.country_code);
        }
    }


    /**
     * Raw-typed adapter whose list elements are cast to CountryCodeBean on each read. It is also
     * the click listener of every row it inflates, so this one instance handles all row clicks.
     */
    protected static class CountryCodeAdapter extends RecyclerView.Adapter implements View.OnClickListener, SectionTitleProvider {
        private List                       countryCodes;
        private AdapterView.OnItemClickListener itemClickListener;

        private CountryCodeAdapter() {
        }

        protected void bindItem(CountryCodeViewHolder holder, int position) {
            MethodTracer.i(25334);
            final CountryCodeBean countryCodeBean = (CountryCodeBean) countryCodes.get(position);
            if (countryCodeBean != null) {
                holder.nameView.setText(countryCodeBean.getTitle());
                holder.codeView.setText(countryCodeBean.getCode());
                // onClick reads this tag back to learn which row was tapped.
                holder.itemView.setTag(position);
            }
            MethodTracer.o(25334);
        }

        protected CountryCodeViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            MethodTracer.i(25333);

            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_oauth_country_code_list_item, parent, false);
            // All rows share this listener, so rows are told apart only by their tags.
            itemView.setOnClickListener(this);
            CountryCodeViewHolder countryCodeViewHolder = new CountryCodeViewHolder(itemView);

            MethodTracer.o(25333);
            return countryCodeViewHolder;
        }

        @Override
        public int getItemCount() {
            MethodTracer.i(25335);
            // Null until the query answers, which gives an empty list.
            int size = (countryCodes == null) ? 0 : countryCodes.size();
            MethodTracer.o(25335);
            return size;
        }

        @Override
        public String getSectionTitle(int position) {
            MethodTracer.i(25337);
            // The fast scroller shows the bean's sort letters as the section title for the row at
            // this position.
            String sectionTitle = ((CountryCodeBean) countryCodes.get(position)).getSortLetters();
            MethodTracer.o(25337);
            return sectionTitle;
        }

        // Replace the contents of a view (invoked by the layout manager)
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MethodTracer.i(25338);
            bindItem((CountryCodeViewHolder) holder, position);
            MethodTracer.o(25338);
        }

        @Override
        public void onClick(View v) {
            MethodTracer.i(25336);
            CobraClickReport.startTrace(v);
            if (itemClickListener != null) {
                // A row whose tag is not an Integer, such as one never bound, is ignored.
                if (v.getTag() instanceof Integer) {
                    itemClickListener.onItemClick(null, v, (Integer) v.getTag(), 0);
                }
            }
            CobraClickReport.reportSafely(0);
            MethodTracer.o(25336);
        }

        // Create new views (invoked by the layout manager)
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MethodTracer.i(25339);
            RecyclerView.ViewHolder vh = inflateViewHolder(parent, viewType);
            MethodTracer.o(25339);
            return vh;

        }
    }

}
