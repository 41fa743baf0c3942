/*
 * Shows the user's coin balance with a top-up button. On construction it inflates its layout,
 * loads the balance through RxDB from SessionManager and writes it into tvBalance. updateBalance
 * repeats that load, and setWalletCoin writes a given number directly. Both paths format through
 * getWalletCoinFull.
 */
package com.zentezo.hy.accompany.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zentezo.hy.accompany.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import app.payment.RechargeHelper;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.utils.ButtonPermissionChecker;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import java.text.DecimalFormat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 伴奏余额 view
 */
public final class AccompanyBalanceView extends FrameLayout {

    @NotNull
    public static final String TAG = "AccompanyBalanceView";
    @NotNull
    public static final Companion Companion = new Companion();


    public AccompanyBalanceView(@NotNull Context context) {
        this(context, null);
    }

    public AccompanyBalanceView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated before initView, because initView and the balance load find
        // viewTopUp and tvBalance by id in it.
        LayoutInflater.from(context).inflate(R.layout.accompany_view_balance, this);
        initView();
    }


    public void reset() {
    }

    private void initView() {
        MethodTracer.enter(37608);
        getBalance();
        findViewById(R.id.viewTopUp).setOnClickListener(v -> {
            MethodTracer.enter(37613);
            // The tap does nothing unless the check for "btn_key_1" passes. In that case exit is
            // called before returning so the tracer calls stay paired.
            if (!ButtonPermissionChecker.check("btn_key_1")) {
                MethodTracer.exit(37613);
                return;
            }
            RechargeHelper.payOrLogin(getContext());
            MethodTracer.exit(37613);
        });
        MethodTracer.exit(37608);
    }

    /**
     * 获取余额
     */
    private void getBalance() {
        MethodTracer.enter(37609);
        // getData is the loader and delegates to getBalanceFromDb. onSucceed receives its result
        // and writes it to tvBalance.
        RxDB.load(new RxDB.RxGetDBDataListener<Integer>() {
            @NotNull
            public Integer getBalanceFromDb() {
                MethodTracer.enter(37509);
                Integer balance = SessionManager.getInstance().getCoinBalance();
                MethodTracer.exit(37509);
                return balance;
            }

            @Override
            public void onSucceed(@Nullable Integer integer) {
                MethodTracer.enter(37512);
                setBalanceText(integer);
                MethodTracer.exit(37512);
            }

            /**
             * 显示余额
             */
            public void setBalanceText(@Nullable Integer integer) {
                MethodTracer.enter(37510);
                ((TextView) findViewById(R.id.tvBalance)).setText(integer == null ? null : getWalletCoinFull(integer));
                MethodTracer.exit(37510);
            }

            @Override
            public void onFail() {
            }

            @Override
            public Integer getData() {
                MethodTracer.enter(37511);
                Integer data = getBalanceFromDb();
                MethodTracer.exit(37511);
                return data;
            }
        });
        MethodTracer.exit(37609);
    }

    /**
     * 更新余额
     */
    public void updateBalance() {
        MethodTracer.enter(37610);
        getBalance();
        MethodTracer.exit(37610);
    }

    public void setWalletCoin(int coin) {
        MethodTracer.enter(37611);
        ((TextView) findViewById(R.id.tvBalance)).setText(getWalletCoinFull(coin));
        MethodTracer.exit(37611);
    }

    @Nullable
    public String getWalletCoinFull(int coin) {
        MethodTracer.enter(37612);
        String coinStr = String.valueOf(coin);
        if (!StringUtils.isEmpty(coinStr)) {
            // 八位及以上的金额按“万”显示
            if (coinStr.length() >= 8) {
                try {
                    coinStr = String.format("%sw", new DecimalFormat("0.0").format(coin / 10000f));
                } catch (Exception e) {
                    Logz.Companion.tag(TAG).e(e);
                }
            }
        }
        MethodTracer.exit(37612);
        return coinStr;
    }

    public static final class Companion {

    }
}
