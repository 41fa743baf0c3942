/*
 * One selectable recharge product tile. It inflates its layout and binds its views with
 * ButterKnife, then setData shows the product name and its fee as a whole-number amount. The
 * background switches according to whether the product is selected.
 */
package com.dorvinia.cylavik.activities.wallet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.util.pay.LiveProduct;

import java.text.DecimalFormat;

public class LiveProductView extends RelativeLayout {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_need_rmb)
    TextView tvNeedRmb;
    @BindView(R.id.ll_parent_layout)
    RelativeLayout mRootView;

    public LiveProductView(Context context) {
        this(context, null);
    }

    public LiveProductView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.item_my_gold_money_item, this);
        // Binding must follow the inflate, because the annotated fields are looked up in the views
        // just inflated.
        ButterKnife.bind(this);
    }

    /**
     * A null product leaves the texts as they were but still resets the background to the
     * unselected drawable.
     */
    public void setData(LiveProduct product) {
        if (product != null) {
            // A null name keeps whatever text the view already held.
            if (product.name != null) {
                tvMoney.setText(product.name);
            }
            // The "0" pattern prints no decimals.
            DecimalFormat decimalFormat = new DecimalFormat("0");
            //金额取整显示
            float money = (float) product.fee / 100;
            // The fee is divided by 100 and rounded to a whole number; for example, a fee of 1999
            // gives 19.99, shown as "20".
            String need = decimalFormat.format(money);
            tvNeedRmb.setText(getContext().getString(R.string.new_charge_pay_money_activity_item, need));
        }
        // Only a non-null product marked selected gets the selected drawable; every other case
        // gets the plain one.
        if (product != null && product.isSelected()) {
            mRootView.setBackground(ContextCompat.getDrawable(getContext(),
                    R.drawable.bg_item_money_new_recharge_selected));
        } else {
            mRootView.setBackground(ContextCompat.getDrawable(getContext(),
                    R.drawable.bg_item_money_new_recharge));
        }
    }
}
