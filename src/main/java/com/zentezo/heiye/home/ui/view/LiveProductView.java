/*
 * Displays one recharge product row: the product name, a price derived from the fee, and a
 * selected or normal background.
 */
package com.zentezo.heiye.home.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zentezo.heiye.home.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.util.pay.LiveProduct;

import java.text.DecimalFormat;

public class LiveProductView extends RelativeLayout {

    public TextView moneyText;
    public TextView needRmbText;
    public RelativeLayout parentLayout;

    public LiveProductView(Context context) {
        this(context, null);
    }

    public LiveProductView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        MethodTracer.enter(82548);
        // inflate attaches the layout to this view and returns this view, so the lookups below
        // search the inflated children.
        View v = inflate(getContext(), R.layout.home_item_my_gold_money_item, this);
        moneyText = v.findViewById(R.id.tv_money);
        needRmbText = v.findViewById(R.id.tv_need_rmb);
        parentLayout = v.findViewById(R.id.ll_parent_layout);
        MethodTracer.exit(82548);
    }

    public void setData(LiveProduct item) {
        MethodTracer.enter(82549);
        if (null != item) {
            if (item.name != null) {
                moneyText.setText(item.name);
            }
            DecimalFormat df = new DecimalFormat("0");
            // The fee is divided by 100 and shown with no decimals; for example 600 shows 6, and
            // 1250 gives 12.5, which DecimalFormat's default half-even rounding shows as 12.
            float originPrice = ((float) (item.fee)) / 100  ;
            needRmbText.setText(getContext().getString(R.string.home_new_charge_pay_money_activity_item, df.format(originPrice)));
        }
        // The background is set on every call, so a recycled view drops the selected look when its
        // new item is not selected; a null item gets the normal background.
        if (item != null && item.isSelected()) {
            parentLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.home_bg_item_money_new_recharge_selected));
        } else {
            parentLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.home_bg_item_money_new_recharge));
        }
        MethodTracer.exit(82549);
    }
}
