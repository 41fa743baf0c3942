/*
 * Renders one income record as a row with its formatted time, its content text, and its amount
 * wrapped in the lizhi_notes_lizhi_income string, with the start of that string enlarged. A null
 * record blanks all three texts so a reused row shows nothing stale.
 */
package com.dorvinia.cylavik.activities.wallet.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvinia.cylavik.R;
import com.zentezo.hy.basic.utils.TimerUtil;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

public class LizhiInComeItem extends RelativeLayout {
    private TextView timeView;
    private TextView contentView;
    private TextView coinCountView;

    public LizhiInComeItem(Context context) {
        this(context, null);
    }

    public LizhiInComeItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LizhiInComeItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_lizhi_income_item, this);
        timeView=findViewById(R.id.item_time_tv);
        contentView=findViewById(R.id.item_content_tv);
        coinCountView=findViewById(R.id.item_coin_count);
    }

    /**
     * The amount is shown exactly as stored, with no sign handling and no colour change.
     */
    public void bindRecord(LZModelsPtlbuf.transactionRecord record){
        if(record!=null){
            timeView.setText(TimerUtil.formatChineseDateTime(record.getTime()));
            contentView.setText(record.getContent());
            SpannableString spannableString;
            // String.valueOf keeps any minus sign, so -40 shows as "-40".
            String countText = String.valueOf(record.getAmount());
            spannableString = new SpannableString(getResources().getString(R.string.lizhi_notes_lizhi_income, countText));
            // Enlarges one character more than the amount text. For amount 120, characters 0 to 3
            // are enlarged, covering "120" and the character after it, if the formatted string
            // begins with the amount.
            spannableString.setSpan(new RelativeSizeSpan(1.4f), 0, countText.length()+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            coinCountView.setText(spannableString);
        }else{
            timeView.setText("");
            contentView.setText("");
            coinCountView.setText("");
        }
    }

}
