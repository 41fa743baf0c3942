// Stand-in for FlycoTabLayout's SlidingTabLayout: a scrolling strip of text tabs, one per page of
// a ViewPager (its adapter's page titles); a tap selects the page and the strip follows the pager.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Unlike the library view, it reads no styling attributes from attrs and draws no indicator,
 * underline or divider; each tab is a plain TextView with 10dp side padding.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout tabs;
    private ViewPager viewPager;
    private int current;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Builds one tab per page of viewPager's adapter and follows its page changes. */
    public void setViewPager(ViewPager viewPager) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        tabs.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(v -> {
                if (this.viewPager != null) {
                    this.viewPager.setCurrentItem(position);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        onPageSelected(viewPager.getCurrentItem());
    }

    /**
     * This is left empty, so the strip does not follow a swipe while it is in progress and moves
     * only once onPageSelected runs, whereas the library also slides its indicator and scrolls the
     * strip here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /** Marks tab position as selected and scrolls it into view. */
    @Override
    public void onPageSelected(int position) {
        current = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View child = tabs.getChildAt(i);
            child.setSelected(i == position);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
            }
        }
        View selected = tabs.getChildAt(position);
        if (selected != null) {
            smoothScrollTo(Math.max(0, selected.getLeft() - (getWidth() - selected.getWidth()) / 2), 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public int getCurrentTab() {
        return current;
    }
}
