/*
 * Renders one withdrawal record as a row with its formatted time, its content text, and its amount
 * as a positive number wrapped in the lizhi_notes_lizhi_wd string, with the start of that string
 * enlarged. A null record blanks all three texts so a reused row shows nothing stale.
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

public class LizhiWithdrawalsItem extends RelativeLayout {
    private TextView timeView;
    private TextView contentView;
    private TextView coinCountView;

    public LizhiWithdrawalsItem(Context context) {
        this(context, null);
    }

    public LizhiWithdrawalsItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LizhiWithdrawalsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_withdrawals_list_item, this);
        timeView=findViewById(R.id.item_time_tv);
        contentView=findViewById(R.id.item_content_tv);
        coinCountView=findViewById(R.id.item_coin_count);
    }

    /**
     * The amount is shown without a sign, whatever its direction in the record.
     */
    public void bindRecord(LZModelsPtlbuf.transactionRecord record){
        if(record!=null){
            timeView.setText(TimerUtil.formatChineseDateTime(record.getTime()));
            contentView.setText(record.getContent());
            SpannableString spannableString;
            int amount=record.getAmount();
            // Negative amounts are turned positive, so -300 and 300 both display as "300".
            int value=amount<0?(amount=Math.abs(amount)):amount;
            String countText = String.valueOf(value);
            spannableString = new SpannableString(getResources().getString(R.string.lizhi_notes_lizhi_wd, countText));
            // Enlarges one character more than the amount text. For "300", characters 0 to 3 are
            // enlarged, which assumes the formatted string begins with the amount.
            spannableString.setSpan(new RelativeSizeSpan(1.4f), 0, countText.length()+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            coinCountView.setText(spannableString);
        }else{
            timeView.setText("");
            contentView.setText("");
            coinCountView.setText("");
        }
    }

}
