/*
 * Screen that hosts ZalneRaHomeSearchFragment with no toolbar, so the base class hides the bar and
 * lets the content fill the frame. It prepares and enables EventBusHelper before base creation,
 * has no presenter, and slides in from the bottom and out to the bottom.
 */
package com.zentezo.zalnera.ui.home.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zentezo.heiye.R;
import com.zentezo.zalnera.component.AbstractComponent;
import com.zentezo.zalnera.ui.base.AbstractZalneRaActivity;
import com.zentezo.zalnera.ui.base.ActivityToolbar;
import com.zentezo.zalnera.ui.home.fragments.ZalneRaHomeSearchFragment;
import app.event2.EventBusHelper;

public class ZalneRaHomeSearchActivity extends AbstractZalneRaActivity {
    private void initStatusBar() {
        EventBusHelper.prepare(this);
        EventBusHelper.setEnabled(this, true);
    }

    /**
     * Starts the screen and sets a bottom-to-top enter animation with no exit animation for the
     * caller.
     */
    public static void toZalneRaHomeSearch(Activity context) {
        context.startActivity(new Intent(context, ZalneRaHomeSearchActivity.class));
        context.overridePendingTransition(R.anim.enter_bottomtotop, R.anim.no_anim);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.no_anim, R.anim.exit_toptobottom);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the event helper is set up before the base class creates
        // the presenter, builds the layout and adds the fragment.
        initStatusBar();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createContentFragment() {
        return ZalneRaHomeSearchFragment.newInstance();
    }

    @Override
    protected AbstractComponent.IPresenter createPresenter() {
        return null;
    }

    @Override
    protected ActivityToolbar createToolbar(ActivityToolbar.Builder builder) {
        // A null config makes bindToolbar hide the toolbar and give the content frame full
        // match-parent size.
        return null;
    }

    @Override
    protected int getLayoutId() {
        // Returning 0 sends the base class down the fragment path.
        return 0;
    }

}
