/*
 * Screen that hosts LiveFollowUserListFragment under a toolbar titled from a string resource. It
 * has no presenter and returns 0 as layout id, so the base class takes the fragment path. Opening
 * through toLiveFollowUserListActivity slides it up from the bottom, and finish slides it back
 * down.
 */
package com.zentezo.zalnera.ui.follow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zentezo.heiye.R;
import com.zentezo.zalnera.component.AbstractComponent;
import com.zentezo.zalnera.ui.base.AbstractZalneRaActivity;
import com.zentezo.zalnera.ui.base.ActivityToolbar;
import com.zentezo.hy.live.component.roomMember.ui.fragment.LiveFollowUserListFragment;
import app.common.IntentBuilder;

public class LiveFollowUserListActivity extends AbstractZalneRaActivity {

    /**
     * Builds a plain intent with no extras; unlike toLiveFollowUserListActivity, it leaves the
     * transition to the caller.
     */
    public static Intent intentFor(Context context) {
        IntentBuilder builder = new IntentBuilder(context, LiveFollowUserListActivity.class);
        Intent intent = builder.build();
        return intent;
    }

    public static void toLiveFollowUserListActivity(Activity context) {
        // A null activity makes this a no-op.
        if (context != null) {
            context.startActivity(new Intent(context, LiveFollowUserListActivity.class));
            context.overridePendingTransition(R.anim.enter_bottomtotop, R.anim.no_anim);
        }
    }

    @Override
    protected ActivityToolbar createToolbar(ActivityToolbar.Builder builder) {
        return builder.setTitle(getResources().getString(R.string.all_follow)).build(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so this exit animation replaces the default one.
        overridePendingTransition(R.anim.no_anim, R.anim.exit_toptobottom);
    }

    @Override
    protected Fragment createContentFragment() {
        return LiveFollowUserListFragment.newInstance();
    }

    @Override
    protected AbstractComponent.IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        // Returning 0 makes the base class use createContentFragment.
        return 0;
    }
}
