/*
 * Shown when the app cannot reach its server. It offers a back button in the header and a
 * start-check text that opens PromptDiagnosisActivity and then closes this screen. onCreate sets
 * the layout and binds the views and the click handler with ButterKnife before the header listener
 * is set.
 */
package com.dorvinia.cylavik.network.checker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentezo.heiye.R;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import app.common.IntentBuilder;

public class NetConnToServerFailActivity extends BaseActivity {

    /**
     * This id comes from the cylavik R class, while the header id comes from the other R class.
     */
    @BindView(com.dorvinia.cylavik.R.id.tv_start_check)
    TextView tvStartCheck;

    @BindView(R.id.header)
    Header mHeader;

    private void setupHeader() {
        mHeader.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public static Intent intentFor(Context context) {
        return new IntentBuilder(context, NetConnToServerFailActivity.class).build();
    }

    @OnClick(com.dorvinia.cylavik.R.id.tv_start_check)
    public void onClick(View view) {
        // Finishing after the launch means going back from the diagnosis does not return here.
        startActivity(PromptDiagnosisActivity.intentFor(this));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dorvinia.cylavik.R.layout.activity_net_conn_to_server_fail);
        // Must follow setContentView because binding looks views up in the content; setupHeader
        // then uses the bound header.
        ButterKnife.bind(this);
        hideBottomPlayerView();
        setupHeader();
    }
}
