// Stand-in for the Flutter page router's plugin: popRoute closes the current Flutter page
// (finishes the top activity when it is a Flutter container).
package com.idlefish.flutterboost;

import android.app.Activity;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;

public class FlutterBoostPlugin {
    public void popRoute(String uniqueId, Runnable onDone) {
        Activity top = FlutterBoost.instance().currentActivity();
        if (top instanceof FlutterBoostActivity && !top.isFinishing()) {
            top.finish();
        }
        if (onDone != null) {
            onDone.run();
        }
    }
}
