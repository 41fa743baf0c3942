package app.core.common.ui.base.track.page;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.dorvinia.cylavik.lzlogan.Logz;

/**
 * Logs when a page comes on screen or leaves it: the activity a tagged page resumes or pauses in,
 * and a fragment turning visible or hidden to the user.
 */
public final class PageVisibilityTracker {
    private PageVisibilityTracker() {
    }

    public static void onActivityResume(Activity activity, String page) {
        Logz.d("page %s resumed in %s", page, activity == null ? null : activity.getClass().getSimpleName());
    }

    public static void onActivityPause(Activity activity, String page) {
        Logz.d("page %s paused in %s", page, activity == null ? null : activity.getClass().getSimpleName());
    }

    public static void onFragmentVisibilityChanged(Fragment fragment, boolean visible) {
        Logz.d("fragment %s visible=%s", fragment.getClass().getSimpleName(), visible);
    }
}
