/*
 * Renders one transaction record as a row showing its formatted time, its content text and an
 * amount. The amount is enlarged and coloured by record type. A null record blanks all three texts
 * so a reused row shows nothing stale.
 */
package com.dorvinia.cylavik.activities.wallet.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.R;
import com.zentezo.hy.basic.utils.TimerUtil;

/**
 * 交易单item
 */
public class DealingSlipItem extends RelativeLayout {

    private TextView timeView;
    private TextView contentView;
    private TextView coinCountView;
    /**
     * Both colours are resolved once in initView and chosen per record in bindRecord.
     */
    private int negativeColor;
    private int normalColor;

    public DealingSlipItem(Context context) {
        this(context, null);
    }

    public DealingSlipItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DealingSlipItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_dealing_slip_item, this);
        timeView=findViewById(R.id.item_time_tv);
        contentView=findViewById(R.id.item_content_tv);
        coinCountView=findViewById(R.id.item_coin_count);
        normalColor = getResources().getColor(R.color.color_ffc341);
        negativeColor = getResources().getColor(R.color.color_fe5353);
    }

    /**
     * Time, content and amount all come from the record; the amount is wrapped into the
     * ds_coin_item_coin string before being sized and coloured.
     */
    public void bindRecord(ZalneRaBusiness.ppTransactionRecord record){
        if(record!=null){
            timeView.setText(TimerUtil.formatChineseDateTime(record.getTime()));
            contentView.setText(record.getContent());
            SpannableString spannableString;
            String countText;
            int textColor;
            // Type 1 gets a "+" prefix and negativeColor; every other type shows the raw amount in
            // normalColor. For example, amount 50 with type 1 becomes "+50" in negativeColor.
            if (record.getType() == 1) {
                textColor=negativeColor;
                countText="+"+record.getAmount();
                countText = String.valueOf(countText);
            } else {
                textColor=normalColor;
                countText= String.valueOf(record.getAmount());
            }
            spannableString = new SpannableString(getResources().getString(R.string.ds_coin_item_coin, countText));
            // Enlarges the first countText.length() characters by 1.4x, which covers the amount
            // only if the formatted string begins with it; for "+50" that is the first 3
            // characters.
            spannableString.setSpan(new RelativeSizeSpan(1.4f), 0, countText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            coinCountView.setText(spannableString);
            coinCountView.setTextColor(textColor);
        }else{
            timeView.setText("");
            contentView.setText("");
            coinCountView.setText("");
        }
    }


}
