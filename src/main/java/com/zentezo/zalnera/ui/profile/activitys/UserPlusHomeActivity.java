package com.zentezo.zalnera.ui.profile.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zentezo.heiye.mine.profile.main.ui.activity.MineProfileMainUserProfileActivity;

/**
 * The user home page under its router name: it opens the user profile screen for the user and
 * source it was started with, then closes itself.
 */
public class UserPlusHomeActivity extends Activity {

    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_SOURCE = "source";

    public static Intent intentFor(Context context, long userId) {
        return intentFor(context, userId, "");
    }

    public static Intent intentFor(Context context, long userId, String source) {
        Intent intent = new Intent(context, UserPlusHomeActivity.class);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(KEY_SOURCE, source);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long userId = getIntent().getLongExtra(KEY_USER_ID, 0L);
        String source = getIntent().getStringExtra(KEY_SOURCE);
        // 0 is the profile screen's default tab and tab type
        MineProfileMainUserProfileActivity.Companion.start(this, userId, source != null ? source : "", 0, false, 0);
        finish();
    }
}
