/*
 * Hosts a single DealingSlipFragment inside fragment_layout, under a header whose left button
 * closes the screen. The fragment is stored under its simple class name as a tag. When the
 * activity is recreated, the fragment manager already holds it under that tag, and the lookup
 * reuses it instead of adding a second copy.
 */
package com.dorvinia.cylavik.activities.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.activities.wallet.fragment.DealingSlipFragment;
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity;
import com.zentezo.hy.basic.ui.widget.Header;
import app.common.IntentBuilder;

public class DealingSlipActivity extends NeedLoginOrRegisterActivity {
    /**
     * Returns a plain intent for this screen with no extras.
     */
    public static Intent intentFor(Context context) {
        return new IntentBuilder(context, DealingSlipActivity.class)
                .build();
    }
    private DealingSlipFragment dealingSlipFragment;
    private Header header;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithLayoutId(R.layout.activity_dealing_slip, false);
        header = findViewById(com.zentezo.heiye.R.id.header);
        header.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(DealingSlipFragment.class.getSimpleName());
        // A null result means no fragment has been added yet under the tag, so a new one is
        // created and added. Otherwise the restored instance is cast and kept.
        if (fragment == null) {
            dealingSlipFragment = new DealingSlipFragment();
            // commitAllowingStateLoss lets the add go through even after state has been saved, at
            // the cost that this add may be lost on a later restore.
            fragmentManager.beginTransaction().add(R.id.fragment_layout, dealingSlipFragment, DealingSlipFragment.class.getSimpleName()).commitAllowingStateLoss();
        } else {
            dealingSlipFragment = (DealingSlipFragment) fragment;
        }
    }
}
