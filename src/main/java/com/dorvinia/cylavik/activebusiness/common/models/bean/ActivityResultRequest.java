/*
 * Sends an Intent for a result through a headless ActivityResultFragment attached to the given
 * activity, and hands the Callback to that fragment. The constructor looks the fragment up by its
 * fixed tag and adds one only if it is missing, so every request on the same activity shares one
 * dispatcher fragment.
 */
package com.dorvinia.cylavik.activebusiness.common.models.bean;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;

import com.dorvinia.cylavik.module.result.event.dispatch.ActivityResultFragment;

public class ActivityResultRequest {
    private ActivityResultFragment fragment;

    public interface Callback {
        void onActivityResult(int resultCode, Intent intent);
    }

    public ActivityResultRequest(Activity activity) {
        this.fragment = getOrCreateFragment(activity);
    }

    private ActivityResultFragment getOrCreateFragment(Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        ActivityResultFragment fragment = findFragment(fragmentManager);
        if (fragment != null) {
            return fragment;
        }
        ActivityResultFragment activityResultFragment = new ActivityResultFragment();
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state.
        fragmentManager.beginTransaction().add(activityResultFragment, "activity_result_event_dispatcher").commitAllowingStateLoss();
        // Running pending transactions now attaches the fragment before this method returns, so
        // startForResult never reaches a fragment that is not yet added.
        fragmentManager.executePendingTransactions();
        return activityResultFragment;
    }

    private ActivityResultFragment findFragment(FragmentManager fragmentManager) {
        return (ActivityResultFragment) fragmentManager.findFragmentByTag("activity_result_event_dispatcher");
    }

    public void startForResult(Intent intent, Callback callback) {
        this.fragment.startForResult(intent, callback);
    }
}
