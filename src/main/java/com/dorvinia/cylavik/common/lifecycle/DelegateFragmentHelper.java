/*
 * Looks up a fragment by its class name used as tag and creates and adds it when missing, so
 * repeated calls in one activity return the same instance.
 */
package com.dorvinia.cylavik.common.lifecycle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Hands out the activity's headless delegate fragment of a class, adding it on first use.
 */
public class DelegateFragmentHelper {

    private static final DelegateFragmentHelper INSTANCE = new DelegateFragmentHelper();

    public static DelegateFragmentHelper getInstance() {
        return INSTANCE;
    }

    public <T extends Fragment> T getFragment(FragmentActivity activity, Class<T> type) {
        FragmentManager manager = activity.getSupportFragmentManager();
        String tag = type.getName();
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            try {
                // Needs a no-argument constructor; any reflective failure becomes an
                // IllegalArgumentException carrying the tag.
                fragment = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(tag, e);
            }
            // commitNow adds the fragment before returning, so an immediate second call finds it
            // by tag; allowing state loss lets this run after the activity saved its state.
            manager.beginTransaction().add(fragment, tag).commitNowAllowingStateLoss();
        }
        return type.cast(fragment);
    }
}
