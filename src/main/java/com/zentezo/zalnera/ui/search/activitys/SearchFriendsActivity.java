/*
 * Opens a friend-search screen whose toolbar is titled with the add-friend string and whose
 * content is a search fragment. The static launcher slides the screen up from the bottom while the
 * calling screen stays still. finish plays the reverse slide, so opening and closing use matching
 * motions.
 */
package com.zentezo.zalnera.ui.search.activitys;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zentezo.heiye.R;
import com.zentezo.zalnera.component.AbstractComponent;
import com.zentezo.zalnera.ui.base.AbstractZalneRaActivity;
import com.zentezo.zalnera.ui.base.ActivityToolbar;
import com.zentezo.zalnera.ui.search.fragments.HomeMessageSearchFragment;

public class SearchFriendsActivity extends AbstractZalneRaActivity {

    public static void toSearchFriendsActivity(Activity context) {
        // A null caller is ignored, so nothing starts and no transition is requested.
        if (context != null) {
            Intent intent = new Intent(context, SearchFriendsActivity.class);
            context.startActivity(intent);
            // Must run right after startActivity so that this pair of animations replaces the
            // default one for the launch.
            context.overridePendingTransition(R.anim.enter_bottomtotop, R.anim.no_anim);
        }
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected AbstractComponent.IPresenter createPresenter() {
        return null;
    }

    @Override
    protected ActivityToolbar createToolbar(ActivityToolbar.Builder builder) {
        return builder.setTitle(getString(R.string.friend_list_add_friend)).build(this);
    }

    @Override
    protected Fragment createContentFragment() {
        return HomeMessageSearchFragment.newInstance();
    }

    @Override
    public void finish() {
        super.finish();
        // Placed after super.finish() so the slide-down exit replaces the default closing
        // animation.
        overridePendingTransition(R.anim.no_anim, R.anim.exit_toptobottom);
    }
}
