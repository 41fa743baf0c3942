/*
 * Help screen for when the network is unreachable: one tap copies the fixed text held in copyText
 * to the clipboard and shows a toast, and the header's back button closes the screen.
 */
package com.dorvinia.cylavik.activities.settings;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import app.common.AppContextHolder;
import app.common.IntentBuilder;

public class NetUnConnectedHelpActivity extends BaseActivity {
    private Header header;
    private View copyTextView;
    /**
     * Copied verbatim on each tap; nothing on this screen changes it.
     */
    private final String copyText = "示例客服号";
    private void initView() {
        copyTextView = findViewById(R.id.txt_click_copy);
        header = findViewById(com.zentezo.heiye.R.id.header);

        copyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clipboard service is fetched through the application context from
                // AppContextHolder rather than from this activity.
                ClipboardManager cmb = (ClipboardManager) AppContextHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(copyText); //将内容放入粘贴管理器,在别的地方长按选择"粘贴"即可
                ToastUtils.show(NetUnConnectedHelpActivity.this,getResources().getString(R.string.net_unconnected_contract_copy_toast));
            }
        });

        header.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds a plain launch intent with no extras, since this screen reads none.
     */
    public static Intent intentFor(Context context) {
        IntentBuilder builder = new IntentBuilder(context, NetUnConnectedHelpActivity.class);
        return builder.build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById returns null for views that
        // are not yet inflated.
        setContentView(R.layout.activity_net_unconnected_help);
        initView();
    }

}
