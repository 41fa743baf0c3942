package com.dorvinia.cylavik.common.lifecycle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Gives an activity its headless delegate fragment of a class (tagged with the class name): the one
 * already added, or a new one added at once.
 */
public class DelegateFragmentHelper {

    private static final DelegateFragmentHelper INSTANCE = new DelegateFragmentHelper();

    public static DelegateFragmentHelper getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T extends Fragment> T getFragment(FragmentActivity activity, Class<T> fragmentClass) {
        FragmentManager manager = activity.getSupportFragmentManager();
        String tag = fragmentClass.getName();
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            try {
                fragment = fragmentClass.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("Cannot create " + tag, e);
            }
            manager.beginTransaction().add(fragment, tag).commitNowAllowingStateLoss();
        }
        return (T) fragment;
    }
}
