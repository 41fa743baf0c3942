// Stand-in for the emoji store SDK's KJActivity: an Activity base that runs its setup hooks (setRootView/a, initData/b, initWidget/c) from onCreate; d() is an empty hook.
package com.melink.baseframe.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class KJActivity extends Activity {
    /** This activity itself, under both names the callers read. */
    public Activity activity;
    public Activity d;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        d = this;
        setRootView();
        a();
        initData();
        b();
        initWidget();
        c();
    }

    public void setRootView() {
    }

    public void initData() {
    }

    public void initWidget() {
    }

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /** Starts the given intent from the context. */
    public void a(Context context, Intent intent) {
        context.startActivity(intent);
    }

    /** Starts the given activity class from the context. */
    public void a(Context context, Class<?> activityClass) {
        context.startActivity(new Intent(context, activityClass));
    }
}
