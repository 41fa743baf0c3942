/*
 * Shows the signed-in user's coin balance, read from the session storage. It offers a link to the
 * transaction record screen and a recharge button. Recharge is started for a result, and the
 * balance is re-read when it returns. A login result registers this activity as a listener for
 * network op 128 and pushes a NetSceneRequest. end refreshes the balance when that request
 * finishes with an accepted status. onDestroy removes the listener.
 */
package com.dorvinia.cylavik.activities.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zentezo.zalnera.managers.PayManager;
import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.activities.wallet.view.HeaderView;
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity;
import com.dorvinia.cylavik.common.netwoker.scene.NetSceneRequest;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;
import app.core.AppCore;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import common.StringUtils;
import app.common.IntentBuilder;
import com.wbtech.ums.UmsAgent;

public class MyCoinActivity extends NeedLoginOrRegisterActivity implements ITNetSceneEnd {
    /**
     * The two request codes tell onActivityResult which flow has returned.
     */
    private static final int REQUEST_LOGIN = 6999;
    private static final int REQUEST_RECHARGE = 18888;

    private HeaderView headerView;
    private TextView allCoinTextView;
    private TextView rechargeTextView;

    public static Intent intentFor(Context context) {
        return new IntentBuilder(context, MyCoinActivity.class)
                .build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithLayoutId(R.layout.activity_mycoin, false);
        UmsAgent.b(this, "EVENT_MY_COIN");

        headerView = (HeaderView) findViewById(com.zentezo.heiye.R.id.header);
        allCoinTextView = (TextView) findViewById(R.id.my_all_coin_tv);
        rechargeTextView = (TextView) findViewById(R.id.recharge_tv);

        headerView.setTitle(R.string.my_setting_coin);
        headerView.setRightTv(R.string.my_coin_notes);
        headerView.setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmsAgent.b(MyCoinActivity.this, "EVENT_MY_COIN_RECORD");
                // The right header text opens the transaction record screen.
                startActivity(DealingSlipActivity.intentFor(MyCoinActivity.this));

            }
        });

        rechargeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmsAgent.a(MyCoinActivity.this, "EVENT_RANK_OPEN_RECHARGE_CENTER", com.dorvinia.cylavik.common.base.cobub.CobubEventUtils.getSourceLabel(4), 1);
                Intent intent = RechargeActivity.intentFor(MyCoinActivity.this, 0L, 0);
                // RechargeActivity.intentFor may give null, and then no screen is launched.
                if (intent != null) {
                    startActivityForResult(intent, REQUEST_RECHARGE);
                }
            }
        });

        refreshCoinBalance();
        PayManager.getInstance().prepare();
    }

    /**
     * Leaves the shown balance unchanged when there is no session helper or the session is not
     * logged in. Otherwise it writes the formatted coin count.
     */
    private void refreshCoinBalance() {
        SessionDBHelper sessionDBHelper = AppCore.getAccountStorage().getSessionDbHelper();
        if (sessionDBHelper != null && sessionDBHelper.isLoggedIn()) {
            allCoinTextView.setText(StringUtils.formatNumber(sessionDBHelper.getCoin()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGIN) {
            // The listener is registered before the scene is pushed, so it is in place by the time
            // the scene ends.
            AppCore.getService().addListener(128, this);
            AppCore.getService().pushScene(new NetSceneRequest(2));
        } else if (requestCode == REQUEST_RECHARGE) {
            // Coming back from recharge only re-reads local storage. No network request is made.
            refreshCoinBalance();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the registration made after login, so the service no longer calls end on a
        // destroyed activity.
        AppCore.getService().removeListener(128, this);
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        // A null scene carries no op to check, so it is ignored.
        if (scene == null) {
            return;
        }

        if (scene.getOp() == 128 && scene instanceof NetSceneRequest) {
            // All of these must hold for a refresh: op 128, a NetSceneRequest, errType 0 or 4, and
            // errCode below 246. Example: errType 4 with errCode 245 refreshes, but errCode 246
            // does not.
            if (errType == 0 || errType == 4) {
                if (errCode < 246) {
                    refreshCoinBalance();
                }
            }
        }
    }
}
