/*
 * Shows the signed-in user's coin balance, read from the session database, and links to the
 * transaction-record and recharge screens. The balance is refreshed by three paths: once in
 * onCreate, after a recharge result by re-reading local storage, and after a login result by
 * sending a CoinScene request. That request is answered through end for op 128. The activity
 * registers as the op-128 listener only when a login result arrives, and it unregisters in
 * onDestroy.
 */
package com.zentezo.heiye.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.ui.view.HeaderView;
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;

import lib.stats.event.EventStats;
import lib.app.common.net.scene.NetSceneBase;
import lib.app.common.business.base.recharge.RechargeSourceHelper;
import lib.app.common.business.base.helper.NetSceneHelper;
import lib.app.common.business.network.scene.CoinScene;
import lib.app.common.core.AppManager;
import lib.app.common.platform.utils.DataUtils;
import app.common.IntentBuilder;
import lib.platform.monitor.runtime.behavior.click.ClickTracer;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import lib.platform.push.channel.manager.ChannelManager;
import lib.router.core.facade.annotation.Route;

@Route(path = "/MyCoinActivity")
public class MyCoinActivity extends NeedLoginOrRegisterActivity implements ITNetSceneEnd {

    /**
     * Request code matched in onActivityResult to start a network coin refresh after login.
     */
    public static final int LOGIN_REQUEST_CODE = 6999;
    /**
     * Request code used when launching the recharge screen; its result triggers a local balance
     * re-read.
     */
    public static final int RECHARGE_REQUEST_CODE = 18888;

    public HeaderView header;

    public TextView allCoinText;// 用户总的金币

    public TextView rechargeText;// 点击充值

    /**
     * Formats the stored coin balance into allCoinText. It leaves the text untouched when there is
     * no session helper or the session is not valid, so the view keeps its layout default until a
     * valid session exists.
     */
    private void updateCoinBalance() {
        MethodTracer.enter(71706);
        SessionDBHelper sessionDBHelper = AppManager.getInstance().getSessionDBHelper();
        if (sessionDBHelper != null) {
            if (sessionDBHelper.isSessionValid()) {
                allCoinText.setText(DataUtils.formatCoin(sessionDBHelper.getCoinBalance()));
            }
        }
        MethodTracer.exit(71706);
    }

    public static Intent intentFor(Context context) {
        MethodTracer.enter(71704);
        Intent build = new IntentBuilder(context, MyCoinActivity.class).build();
        MethodTracer.exit(71704);
        return build;
    }

    /**
     * The resultCode is not checked; any return from the matching request triggers the refresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodTracer.enter(71708);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOGIN_REQUEST_CODE) {
            // Registering before doScene ensures the op-128 completion reaches end on this
            // activity.
            AppManager.getNetCenter().addSceneEnd(128, this);
            AppManager.getNetCenter().doScene(new CoinScene(2));
        } else if (requestCode == RECHARGE_REQUEST_CODE) {
            // After recharge, the balance is read from the session store rather than fetched
            // again.
            updateCoinBalance();// 更新显示
        }
        MethodTracer.exit(71708);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.enter(71705);
        super.onCreate(savedInstanceState);
        setContentViewWithLayoutId(R.layout.home_activity_mycoin, true);
        EventStats.reportClick(this, "EVENT_MY_COIN");
        header = (HeaderView) findViewById(R.id.header);
        allCoinText = (TextView) findViewById(R.id.my_all_coin_tv);
        rechargeText = (TextView) findViewById(R.id.recharge_tv);

        header.setTitle(R.string.my_setting_coin);
        header.setRightTv(R.string.my_coin_notes);

        // The first listener is the back action, which finishes the activity. The second is the
        // right-text action, which reports a click and opens DealingSlipActivity.
        header.setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(74028);
                // The time spent in the handler is measured with elapsedRealtime and passed to
                // ClickTracer with the view.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                finish();
                ClickTracer.trackClick((Object) v, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                MethodTracer.exit(74028);
            }
        }, new View.OnClickListener() {
            // 交易记录
            @Override
            public void onClick(View v) {
                MethodTracer.enter(71460);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                EventStats.reportClick(MyCoinActivity.this, "EVENT_MY_COIN_RECORD");
                startActivity(DealingSlipActivity.intentFor(MyCoinActivity.this));
                ClickTracer.trackClick((Object) v, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                MethodTracer.exit(71460);
            }
        });

        rechargeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(83899);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // 充值事件统计
                EventStats.reportEventWithValue(MyCoinActivity.this, "EVENT_RANK_OPEN_RECHARGE_CENTER", RechargeSourceHelper.of(4), 1);
                // RechargeActivity.intentFor may return null, in which case no screen opens, but
                // the click is still traced.
                Intent intent = RechargeActivity.intentFor(MyCoinActivity.this, 0L, 0);
                if (intent != null) {
                    // Started for result with RECHARGE_REQUEST_CODE so onActivityResult can
                    // refresh the balance on return.
                    startActivityForResult(intent, RECHARGE_REQUEST_CODE);
                }
                ClickTracer.trackClick((Object) v, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                MethodTracer.exit(83899);
            }
        });

        // 更新显示
        updateCoinBalance();

        ChannelManager.getInstance().refresh();
        MethodTracer.exit(71705);
    }

    @Override
    public void onDestroy() {
        MethodTracer.enter(71707);
        super.onDestroy();
        // Unregisters the op-128 listener so the network center no longer calls back into the
        // destroyed activity.
        AppManager.getNetCenter().removeSceneEnd(128, this);
        MethodTracer.exit(71707);
    }

    /**
     * Callbacks with a null scene are ignored. Only op 128 with a CoinScene that passes
     * NetSceneHelper's error checker refreshes the balance; every other op or a failed check does
     * nothing.
     */
    @Override
    public void end(int errType, int errCode, String errMsg, NetSceneBase scene) {
        MethodTracer.enter(71709);
        if (scene == null) {
            MethodTracer.exit(71709);
            return;
        }
        switch (scene.getOp()) {
            case 128:
                if (scene instanceof CoinScene && NetSceneHelper.checker.check(errType, errCode)) {
                    updateCoinBalance();
                }
                break;
            default:
                break;
        }
        MethodTracer.exit(71709);
    }

    @Override
    public void onBackPressed() {
        MethodTracer.enter(71710);
        super.onBackPressed();
        ClickTracer.trackBackPressed();
        MethodTracer.exit(71710);
    }
}
