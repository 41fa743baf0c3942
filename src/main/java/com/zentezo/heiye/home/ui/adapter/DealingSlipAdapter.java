/*
 * Renders each transaction record in a list as a DealingSlipItem row, relying on RecordBaseAdapter
 * for storage, counting and bounds-checked lookup.
 */
package com.zentezo.heiye.home.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.ui.view.DealingSlipItem;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.util.List;

public class DealingSlipAdapter extends RecordBaseAdapter {

    public DealingSlipAdapter(List<ZalneRaBusiness.ppTransactionRecord> records) {
        super(records);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MethodTracer.i(33685);
        DealingSlipItem dealingSlipItem;

        // A recycled view is reused by cast, so the list must only hand back rows this adapter
        // created; a null item from getItem is handled by bind clearing the row.
        if (view == null) {
            dealingSlipItem = new DealingSlipItem(viewGroup.getContext());
        } else {
            dealingSlipItem = (DealingSlipItem) view;
        }
        ZalneRaBusiness.ppTransactionRecord record = (ZalneRaBusiness.ppTransactionRecord) getItem(i);
        dealingSlipItem.bind(record);
        MethodTracer.o(33685);
        return dealingSlipItem;
    }
}
