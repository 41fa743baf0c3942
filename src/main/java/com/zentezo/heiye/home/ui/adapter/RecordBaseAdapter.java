/*
 * Holds transaction records for a list adapter in its own ArrayList. The constructor copies the
 * given list into it, and updateRecords either appends a page or replaces everything before
 * notifying the list.
 */
package com.zentezo.heiye.home.ui.adapter;

import android.widget.BaseAdapter;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.util.ArrayList;
import java.util.List;

public abstract class RecordBaseAdapter extends BaseAdapter {
    public List<ZalneRaBusiness.ppTransactionRecord> records = new ArrayList<>();

    public RecordBaseAdapter(List<ZalneRaBusiness.ppTransactionRecord> records) {
        if (null != records && !records.isEmpty()) {
            this.records.addAll(records);
        } else {
            this.records.clear();
        }
    }

    /**
     * With forceClear the new page replaces the old content, otherwise it is appended: 3 held plus
     * 2 new gives 5 without clearing and 2 with it. A null or empty page still triggers
     * notifyDataSetChanged.
     */
    public void updateRecords(List<ZalneRaBusiness.ppTransactionRecord> records, boolean forceClear) {
        MethodTracer.i(33686);
        if (forceClear) {
            this.records.clear();
        }
        if (null != records && !records.isEmpty()) {
            this.records.addAll(records);
        }
        notifyDataSetChanged();
        MethodTracer.o(33686);
    }

    @Override
    public int getCount() {
        MethodTracer.i(33687);
        int size = records.size();
        MethodTracer.o(33687);
        return size;
    }

    @Override
    public Object getItem(int position) {
        MethodTracer.i(33688);
        Object record = null;
        // Out-of-range positions such as -1 or getCount() return null rather than throwing.
        if (position >= 0 && position < getCount()) {
            record = records.get(position);
        }
        MethodTracer.o(33688);
        return record;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
