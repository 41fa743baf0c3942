/*
 * Shows the identity-verification status screen. start puts an int state code into the launching
 * Intent. onCreate reads it back, creates both candidate fragments up front, sets the header
 * title, then posts showStateFragment so the fragment swap runs after onCreate returns.
 * showStateFragment places the success fragment for state 2 and the in-review fragment for state
 * 1, and closes the screen for any other code.
 */
package com.dorvinia.cylavik.authentication.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.authentication.R;
import com.dorvinia.cylavik.authentication.ui.fragment.AuthorizedSuccessFragment;
import com.dorvinia.cylavik.authentication.ui.fragment.AuthorizingFragment;
import com.zentezo.hy.basic.ui.widget.Header;
import com.dorvinia.cylavik.lzlogan.Logz;

/**
 * 查看身份认证状态页面
 * */
public class VerifyStateResultActivity extends BaseAuthActivity {

    public static final String TAG = "MyVerifyStateActivity";

    public static final String AUTH_STATE = "state";

    public View statusContainer;

    public int authState = 2; // 1: 审核中, 2：已通过

    public AuthorizedSuccessFragment successFragment;

    public AuthorizingFragment authorizingFragment;

    public static void start(Context context, int authState) {
        MethodTracer.i(63081);
        Intent intent = new Intent(context, VerifyStateResultActivity.class);
        intent.putExtra(AUTH_STATE, authState);
        context.startActivity(intent);
        MethodTracer.o(63081);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(63082);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.authentication_activity_verify_state_result);
        statusContainer = findViewById(R.id.make_choice_and_status_fragment);
        successFragment = new AuthorizedSuccessFragment();
        authorizingFragment = new AuthorizingFragment();
        // A launch without the extra falls back to 2, so it shows the success fragment rather than
        // finishing.
        authState = getIntent().getIntExtra(AUTH_STATE, 2); // 1: 审核中, 2：认证成功
        Logz.tag(TAG).i((Object) ("start MyVerifyStateActivity authState: " + authState));

        Header header = findViewById(R.id.header);
        header.setTitle(R.string.authentication_account_identity_bind_status);

        header.post(VerifyStateResultActivity.this::showStateFragment);
        MethodTracer.o(63082);
    }

    private void showStateFragment() {
        MethodTracer.i(63083);
        if (authState == 2) {
            // replace swaps out whatever sits in the container. commitAllowingStateLoss lets the
            // commit go through even if the activity state was already saved by the time the
            // posted call runs.
            getSupportFragmentManager().beginTransaction().replace(
                    statusContainer.getId(), successFragment)
                    .commitAllowingStateLoss();
        } else if (authState == 1) {
            getSupportFragmentManager().beginTransaction().replace(
                    statusContainer.getId(), authorizingFragment)
                    .commitAllowingStateLoss();
        } else {
            // Any other code, for example 0 or 3, closes the screen.
            finish();
        }
        MethodTracer.o(63083);
    }

}
