/*
 * Keeps process-wide activity state: a set that addActivity fills and removeActivity empties, plus
 * a weak reference to the activity setCurrentActivity last received. getTopActivity and
 * getCurrentActivity both read that reference. They return null before any activity is set or
 * after the stored one has been garbage collected.
 */
package com.dorvinia.cylavik.authentication.utils;

import android.app.Activity;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.lang.ref.WeakReference;
import java.util.HashSet;

public class ActivityTracker {
    public static volatile ActivityTracker instance;
    public WeakReference currentActivity;
    public static HashSet activities = new HashSet();

    public ActivityTracker() {
        activities = new HashSet();
    }


    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized ActivityTracker getInstance() {
        MethodTracer.i(63388);
        if (instance == null) {
            instance = new ActivityTracker();
        }
        ActivityTracker activityTracker = instance;
        MethodTracer.o(63388);
        return activityTracker;
    }

    public void addActivity(Activity activity) {
        MethodTracer.i(63389);
        // HashSet ignores duplicates, and an entry stays until removeActivity is called with the
        // same object.
        activities.add(activity);
        MethodTracer.o(63389);
    }


    public void removeActivity(Activity activity) {
        MethodTracer.i(63390);
        activities.remove(activity);
        MethodTracer.o(63390);
    }
    public Activity getTopActivity() {
        MethodTracer.i(63392);
        Activity activity = getCurrentActivity();
        MethodTracer.o(63392);
        return activity;
    }

    public Activity getCurrentActivity() {
        MethodTracer.i(63393);
        WeakReference weakReference = this.currentActivity;
        Activity activity = weakReference != null ? (Activity) weakReference.get() : null;
        MethodTracer.o(63393);
        return activity;
    }

    /**
     * A null argument is ignored, so the previously stored reference stays in place.
     */
    public void setCurrentActivity(Activity activity) {
        MethodTracer.i(63394);
        if (activity != null) {
            this.currentActivity = new WeakReference(activity);
        }
        MethodTracer.o(63394);
    }
}
