/*
 * Row view for one transaction record. Each constructor chains to the three-argument one, which
 * inflates the row layout into this view and caches its three text views and two colors, so bind
 * can be called right after construction. bind writes the formatted time, the content text and a
 * coloured, partly enlarged amount, or blanks all three texts for a null record.
 */
package com.zentezo.heiye.home.ui.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.hy.basic.utils.TimerUtil;
import com.zentezo.zalnera.ZalneRaBusiness;

/**
 * 交易流水 item视图
 */
public class DealingSlipItem extends RelativeLayout {
    public TextView timeView;
    public TextView contentView;
    public TextView coinView;
    public int positiveColor;
    public int negativeColor;

    public DealingSlipItem(Context context) {
        this(context, null);
    }

    public DealingSlipItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DealingSlipItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        MethodTracer.i(33701);
        inflate(context, R.layout.home_view_dealing_slip_item, this);
        timeView = findViewById(R.id.item_time_tv);
        contentView = findViewById(R.id.item_content_tv);
        coinView = findViewById(R.id.item_coin_count);
        positiveColor = getResources().getColor(R.color.color_ffc341);
        negativeColor = getResources().getColor(R.color.color_fe5353);
        MethodTracer.o(33701);
    }

    public void bind(ZalneRaBusiness.ppTransactionRecord record) {
        MethodTracer.i(33702);
        if (null != record) {
            timeView.setText(TimerUtil.formatChineseDateTime(record.getTime()));
            contentView.setText(record.getContent());
            int color;
            String countStr;
            // Type 1 gets a "+" prefix and negativeColor; any other type shows the amount as
            // returned, with positiveColor.
            if (record.getType() == 1) {
                color = negativeColor;
                countStr = "+" + record.getAmount();
            } else {
                color = positiveColor;
                countStr = record.getAmount() + "";
            }
            SpannableString spannableString = new SpannableString(this.getResources().getString(R.string.ds_coin_item_coin, countStr));
            // The enlarged span covers the first countStr.length() characters, so it matches the
            // amount only if the ds_coin_item_coin format starts with it. For type 1 and amount
            // 50, "+50" enlarges characters 0 to 2.
            spannableString.setSpan(new RelativeSizeSpan(1.4f), 0, countStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            coinView.setText(spannableString);
            coinView.setTextColor(color);
        } else {
            // Text colour is left as set by the last bound record.
            timeView.setText("");
            contentView.setText("");
            coinView.setText("");
        }
        MethodTracer.o(33702);
    }
}
