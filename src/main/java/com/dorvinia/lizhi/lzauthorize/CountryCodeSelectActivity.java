/*
 * Shows a fast-scrollable list of country dialing codes and returns the tapped one to its caller.
 * onCreate builds the list and adapter first, then starts the query with a loading view shown;
 * onQueryCountryCode installs the list and redraws it. A row tap goes from the adapter's click
 * handler, via the position stored in the row's tag, to onItemClick, which puts the title and code
 * into a result intent under "country_title" and "country_code", sets RESULT_OK and finishes. The
 * adapter's list is shared state: it is null until the query answers and is read by both the
 * adapter and onItemClick.
 */
package com.dorvinia.lizhi.lzauthorize;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.lizhi.lzauthorize.bean.CountryCode;
import com.dorvinia.lizhi.lzauthorize.usecace.QueryCountryCodeCase;

import java.util.List;

import app.passport.ui.LoadingHelper;

@SuppressLint("DefaultLocale")
public class CountryCodeSelectActivity extends Activity
        implements QueryCountryCodeCase.QueryListener, AdapterView.OnItemClickListener {
    public RecyclerView recyclerView;
    public FastScroller fastScroller;
    public CountryCodeAdapter adapter;
    public QueryCountryCodeCase queryCase;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(95054);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.component_oauth_activity_country_select);
        initViews();
        initData();
        MethodTracer.o(95054);
    }

    /**
     * Must run before initData, since the query result is written into the adapter created here.
     */
    public final void initViews() {
        MethodTracer.i(95055);
        recyclerView = findViewById(R.id.recyclerview);
        fastScroller = findViewById(R.id.fastscroll);

        adapter = new CountryCodeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The activity is the adapter's click target; without this assignment taps are dropped by
        // the null check in onClick.
        adapter.itemClickListener = this;
        // The fast scroller follows this recycler view and asks the adapter for section titles
        // through SectionTitleProvider.
        fastScroller.setRecyclerView(recyclerView);
        MethodTracer.o(95055);
    }

    public final void initData() {
        MethodTracer.i(95056);
        queryCase = new QueryCountryCodeCase();
        // The listener and the loading view are set before query, so a result delivered at once
        // is not lost and dismisses the loading view. It is also dismissed in onDestroy, so it
        // never outlives the screen.
        queryCase.register();
        queryCase.setListener(this);
        LoadingHelper.showLoading(this);
        queryCase.queryCountryCode();
        MethodTracer.o(95056);
    }

    @Override
    public void finish() {
        MethodTracer.i(95058);
        super.finish();
        MethodTracer.o(95058);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(95057);
        super.onDestroy();
        // Pairs with register in initData.
        queryCase.unregister();
        LoadingHelper.dismissLoading();
        MethodTracer.o(95057);
    }

    @Override
    public void onQueryCountryCode(List<CountryCode> countries) {
        MethodTracer.i(95059);
        // Replaces the whole list and redraws every row; nothing is diffed.
        adapter.countries = countries;
        adapter.notifyDataSetChanged();
        LoadingHelper.dismissLoading();
        MethodTracer.o(95059);
    }

    public void back(View view) {
        MethodTracer.i(95060);
        finish();
        MethodTracer.o(95060);
    }

    /**
     * Holds its list in a public field that the activity assigns; a null list counts as empty.
     */
    public static class CountryCodeAdapter extends RecyclerView.Adapter<CountryViewHolder> implements View.OnClickListener, SectionTitleProvider {
        public List<CountryCode> countries;
        public AdapterView.OnItemClickListener itemClickListener;

        @NonNull
        @Override
        public CountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            MethodTracer.i(95053);
            CountryViewHolder holder = createItemHolder(parent, viewType);
            MethodTracer.o(95053);
            return holder;
        }

        public CountryViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
            MethodTracer.i(95047);
            View itemView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.component_oauth_country_code_list_item, parent, false);
            // One listener on the adapter serves every row; rows are told apart by their tag, not
            // by the listener.
            itemView.setOnClickListener(this);
            CountryViewHolder holder = new CountryViewHolder(itemView);
            MethodTracer.o(95047);
            return holder;
        }

        @Override
        public void onClick(View view) {
            MethodTracer.i(95050);
            CobraClickReport.startTrace(view);
            // the item view's tag holds its adapter position
            if (itemClickListener != null && view.getTag() instanceof Integer) {
                // There is no AdapterView here, so the parent is passed as null and the id as 0;
                // onItemClick uses only the position.
                itemClickListener.onItemClick(null, view, (Integer) view.getTag(), 0L);
            }
            CobraClickReport.reportSafely(0);
            MethodTracer.o(95050);
        }

        @Override
        public void onBindViewHolder(@NonNull CountryViewHolder holder, int position) {
            MethodTracer.i(95052);
            bindItem(holder, position);
            MethodTracer.o(95052);
        }

        public void bindItem(CountryViewHolder holder, int position) {
            MethodTracer.i(95048);
            // A null entry leaves the row's texts and tag as they were.
            CountryCode countryCode = countries.get(position);
            if (countryCode != null) {
                holder.nameText.setText(countryCode.getTitle());
                holder.codeText.setText(countryCode.getCode());
                // Storing the position lets a tap report it: the fifth row is tagged 4, and
                // onItemClick then reads entry 4.
                holder.itemView.setTag(position);
            }
            MethodTracer.o(95048);
        }

        @Override
        public int getItemCount() {
            MethodTracer.i(95049);
            // Returning 0 for a null list lets the adapter be attached in initViews before any
            // data has arrived.
            final int size = countries == null ? 0 : countries.size();
            MethodTracer.o(95049);
            return size;
        }

        @NonNull
        @Override
        public String getSectionTitle(int position) {
            MethodTracer.i(95051);
            // The bubble shown while dragging the fast scroller is the entry's sortLetters, so a
            // row sorted under "C" shows "C".
            String sortLetter = countries.get(position).sortLetters;
            MethodTracer.o(95051);
            return sortLetter;
        }
    }

    public static class CountryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView codeText;

        public CountryViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.country_name);
            codeText = itemView.findViewById(R.id.country_code);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodTracer.i(95061);
        // Reads from the same list the row was bound from, so the position indexes the entry that
        // was on screen.
        CountryCode country = this.adapter.countries.get(position);
        if (country != null) {
            Intent intent = new Intent();
            // These are the keys PhoneIdentificationActivity reads under its request code 1; it
            // uses only "country_code".
            intent.putExtra("country_title", country.getTitle());
            intent.putExtra("country_code", country.getCode());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        MethodTracer.o(95061);
    }

    @Override
    public void onBackPressed() {
        MethodTracer.i(95062);
        super.onBackPressed();
        CobraClickReport.reportOnBackPressed();
        MethodTracer.o(95062);
    }
}
