/*
 * Page counts its lazyLoad calls. The test adds a page with its visible hint off and then toggles
 * the hint. It also detaches and reattaches the page to give it a new view, checking that the
 * count goes 0, then 1, then 2.
 */
package com.zentezo.hy.basic.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A pager page loads its data once it has a view and is the page shown, once a view, and again for a new view. */
@RunWith(RobolectricTestRunner.class)
public class BaseLazyFragmentTest {

    public static class Page extends BaseLazyFragment {
        int loads;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
            // super is still called though its result is dropped; the page's view is a plain
            // FrameLayout.
            super.onCreateView(inflater, container, savedInstanceState);
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void lazyLoad() {
            loads++;
        }
    }

    @Test
    public void aPageLoadsOnlyOnceShownAndOnceForEachView() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        // The hint is off before the page is added, so getting its first view alone must not load.
        page.setUserVisibleHint(false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Runs any work posted to the main looper before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, page.loads);

        page.setUserVisibleHint(true);
        page.setUserVisibleHint(false);
        page.setUserVisibleHint(true);
        // Showing the same view a second time does not load again.
        assertEquals(1, page.loads);

        // Detaching destroys the page's view and attaching makes a new one; with the hint still
        // on, the new view loads once more.
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, page.loads);
    }
}
