/*
 * Builds and drives a tab strip for a pager: the adapter supplies one title view per page and one
 * indicator, and they are placed in a layout inflated into this frame. After each layout pass the
 * bounds of every title are copied into positionDataList, which the indicator shares and which the
 * scrolling code reads. Pager events arrive through onPageScrolled, onPageSelected and
 * onPageScrollStateChanged, and each goes first to navigatorHelper and then to the indicator. The
 * helper has this navigator as its scroll listener, so its reports come back through onEnter,
 * onLeave, onSelected and onUnSelected and reach the title views. Nothing is built until init
 * runs, either on attach or when the adapter reports a change.
 */
package com.zentezo.hy.basic.ui.widget.magicindicator.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dorvinia.cylavik.common.R;
import com.zentezo.hy.basic.ui.widget.magicindicator.bean.PositionData;
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IMeasurablePagerTitleView;
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerIndicator;
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerNavigator;
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerTitleView;
import com.zentezo.hy.basic.ui.widget.tab.constract.SpiderIPageTabScrollListener;
import com.zentezo.hy.basic.ui.widget.tab.util.SpiderNavigatorHelper;

import java.util.ArrayList;
import java.util.List;

import app.indicator.NavigatorAdapter;

/**
 * The usual navigator of a MagicIndicator: a row of titles made by the adapter (scrolling
 * sideways unless adjustMode spreads them over the width by weight) with the adapter's indicator
 * behind them. The current title is kept in view, at scrollPivotX of the width.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator, SpiderIPageTabScrollListener {

    public HorizontalScrollView scrollView;
    public LinearLayout titleContainer;
    public LinearLayout indicatorContainer;
    public IPagerIndicator indicator;

    public NavigatorAdapter adapter;
    /**
     * Holds the page count, the current index and the scroll state for this navigator; it is reset
     * whenever the adapter or its count changes.
     */
    public final SpiderNavigatorHelper navigatorHelper;

    /** Titles share the width by weight instead of scrolling. */
    public boolean adjustMode;
    /** Make the scroll to the current title follow the page scroll. */
    public boolean enablePivotScroll;
    /** Where in the width the current title is kept, 0 (left) to 1 (right). */
    public float scrollPivotX = 0.5f;
    public boolean smoothScroll = true;
    public boolean followTouch = true;
    public int rightPadding;
    public int leftPadding;
    public boolean indicatorOnTop;
    public boolean reselectWhenLayout = true;
    /** Gap between titles in px. */
    public int itemMargin;

    /**
     * One entry per page and refilled in place on every layout. The indicator keeps a reference to
     * this same list, so it sees each refill.
     */
    public final List<PositionData> positionDataList = new ArrayList<>();

    public final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // The helper is reset before the rebuild because initTitlesAndIndicator loops over the
            // helper's page count, not the adapter's.
            navigatorHelper.reset(adapter.getCount());
            init();
        }

        @Override
        public void onInvalidated() {
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        navigatorHelper = new SpiderNavigatorHelper();
        navigatorHelper.setScrollListener(this);
    }

    @Override
    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean is) {
        adjustMode = is;
    }

    public NavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(NavigatorAdapter adapter) {
        // Returning early for the same adapter keeps the observer from being registered twice.
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (this.adapter != null) {
            this.adapter.registerDataSetObserver(observer);
            navigatorHelper.reset(this.adapter.getCount());
            // A non-null titleContainer means init has already run, so the notify makes the
            // observer rebuild the views. Before that, the views are built on attach.
            if (titleContainer != null) {
                this.adapter.notifyDataSetChanged();
            }
        } else {
            // Without an adapter the helper is reset to zero pages and init still runs, so the
            // titles from the old adapter are removed.
            navigatorHelper.reset(0);
            init();
        }
    }

    public void init() {
        // Inflate attaches the new layout to this frame, so the old one must be removed first.
        // Otherwise both layouts would stay stacked.
        removeAllViews();
        View root;
        // The layout is chosen only here. A change to adjustMode, the paddings, indicatorOnTop or
        // itemMargin shows only after the next init.
        if (adjustMode) {
            root = LayoutInflater.from(getContext()).inflate(R.layout.base_pager_navigator_layout_no_scroll, this);
        } else {
            root = LayoutInflater.from(getContext()).inflate(R.layout.base_pager_navigator_layout, this);
        }
        scrollView = root.findViewById(R.id.scroll_view);
        titleContainer = root.findViewById(R.id.title_container);
        titleContainer.setPadding(leftPadding, 0, rightPadding, 0);
        indicatorContainer = root.findViewById(R.id.indicator_container);
        if (indicatorOnTop) {
            // Bringing the indicator container to the front of its parent draws the indicator over
            // the titles instead of behind them.
            indicatorContainer.getParent().bringChildToFront(indicatorContainer);
        }
        initTitlesAndIndicator();
    }

    public void initTitlesAndIndicator() {
        // Title views that are not Views are skipped, and each added title gets its own new layout
        // params.
        for (int i = 0, j = navigatorHelper.getPageCount(); i < j; i++) {
            IPagerTitleView title = adapter.createTitleView(getContext(), i);
            if (title instanceof View) {
                View view = (View) title;
                LinearLayout.LayoutParams lp;
                if (adjustMode) {
                    // With zero width and a weight, the row's width is split by weight. For
                    // example, weights 1, 1 and 2 over a 400 px row give 100, 100 and 200 px, less
                    // padding and margins.
                    lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                    lp.weight = adapter.getTitleWeight(getContext(), i);
                } else {
                    lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                }
                // The margin goes only before the second and later titles, so n titles have n-1
                // gaps.
                if (i > 0) {
                    lp.leftMargin = itemMargin;
                }
                titleContainer.addView(view, lp);
            }
        }
        if (adapter != null) {
            indicator = adapter.createIndicator(getContext());
            if (indicator instanceof View) {
                // This is the frame's own LayoutParams. The indicator fills its container so it
                // can draw at any title's bounds.
                LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                indicatorContainer.addView((View) indicator, lp);
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The bounds are read after super.onLayout, once the children have their final positions.
        super.onLayout(changed, left, top, right, bottom);
        if (adapter != null) {
            preparePositionData();
            if (indicator != null) {
                indicator.onPositionDataProvide(positionDataList);
            }
            // Scroll state 0 means idle. A layout pass that happens then reapplies the current
            // page with offset 0, so the indicator and the scroll position match the new bounds.
            // During a drag this is skipped so the strip does not snap back.
            if (reselectWhenLayout && navigatorHelper.getScrollState() == 0) {
                onPageSelected(navigatorHelper.getCurrentIndex());
                onPageScrolled(navigatorHelper.getCurrentIndex(), 0.0f, 0);
            }
        }
    }

    /** The bounds of every title (and of its content) for the indicator. */
    public void preparePositionData() {
        positionDataList.clear();
        for (int i = 0, j = navigatorHelper.getPageCount(); i < j; i++) {
            PositionData data = new PositionData();
            // A page with no matching child still gets an entry, left as newly constructed, so
            // list indices stay equal to page indices.
            View v = titleContainer.getChildAt(i);
            if (v != null) {
                data.mLeft = v.getLeft();
                data.mTop = v.getTop();
                data.mRight = v.getRight();
                data.mBottom = v.getBottom();
                if (v instanceof IMeasurablePagerTitleView) {
                    IMeasurablePagerTitleView view = (IMeasurablePagerTitleView) v;
                    data.mContentLeft = view.getContentLeft();
                    data.mContentTop = view.getContentTop();
                    data.mContentRight = view.getContentRight();
                    data.mContentBottom = view.getContentBottom();
                } else {
                    // Titles that cannot report their content bounds use their full bounds as
                    // their content bounds.
                    data.mContentLeft = data.mLeft;
                    data.mContentTop = data.mTop;
                    data.mContentRight = data.mRight;
                    data.mContentBottom = data.mBottom;
                }
            }
            positionDataList.add(data);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (adapter != null) {
            navigatorHelper.onPageScrolled(position, positionOffset, positionOffsetPixels);
            if (indicator != null) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
            // the scroll view follows the page while it scrolls
            if (scrollView != null && positionDataList.size() > 0 && position >= 0 && position < positionDataList.size()) {
                // With followTouch off, nothing scrolls here; onSelected moves the strip instead.
                if (followTouch) {
                    int currentPosition = Math.min(positionDataList.size() - 1, position);
                    // On the last page the next title is the same as the current one, so the
                    // offset moves nothing.
                    int nextPosition = Math.min(positionDataList.size() - 1, position + 1);
                    PositionData current = positionDataList.get(currentPosition);
                    PositionData next = positionDataList.get(nextPosition);
                    float scrollTo = current.horizontalCenter() - scrollView.getWidth() * scrollPivotX;
                    float nextScrollTo = next.horizontalCenter() - scrollView.getWidth() * scrollPivotX;
                    // Each target puts a title's center at scrollPivotX of the width, and the
                    // scroll moves between the two targets by the offset. For example, with a
                    // width of 400, a pivot of 0.5 and centers at 150 and 350, the targets are -50
                    // and 150, and an offset of 0.5 scrolls to 50. HorizontalScrollView clamps
                    // targets outside its range.
                    scrollView.scrollTo((int) (scrollTo + (nextScrollTo - scrollTo) * positionOffset), 0);
                }
            }
        }
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    @Override
    public void onPageSelected(int position) {
        if (adapter != null) {
            navigatorHelper.selectPage(position);
            if (indicator != null) {
                indicator.onPageSelected(position);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (adapter != null) {
            navigatorHelper.setScrollState(state);
            if (indicator != null) {
                indicator.onPageScrollStateChanged(state);
            }
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // titleContainer stays null until the first init, and getChildAt returns null for an index
        // with no child, so calls before the build or past the last title do nothing.
        if (titleContainer == null) {
            return;
        }
        View v = titleContainer.getChildAt(index);
        if (v instanceof IPagerTitleView) {
            ((IPagerTitleView) v).onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (titleContainer == null) {
            return;
        }
        View v = titleContainer.getChildAt(index);
        if (v instanceof IPagerTitleView) {
            ((IPagerTitleView) v).onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (titleContainer == null) {
            return;
        }
        View v = titleContainer.getChildAt(index);
        if (v instanceof IPagerTitleView) {
            ((IPagerTitleView) v).onSelected(index, totalCount);
        }
        // when the titles do not follow the touch, scroll the selected one into place now
        if (!adjustMode && !followTouch && scrollView != null && positionDataList.size() > 0) {
            int currentIndex = Math.min(positionDataList.size() - 1, index);
            PositionData current = positionDataList.get(currentIndex);
            // With enablePivotScroll, the selected title is centered at scrollPivotX on every
            // selection. Without it, the strip moves only as far as needed to show the title.
            if (enablePivotScroll) {
                float scrollTo = current.horizontalCenter() - scrollView.getWidth() * scrollPivotX;
                if (smoothScroll) {
                    scrollView.smoothScrollTo((int) scrollTo, 0);
                } else {
                    scrollView.scrollTo((int) scrollTo, 0);
                }
            } else if (scrollView.getScrollX() > current.mLeft) {
                if (smoothScroll) {
                    scrollView.smoothScrollTo(current.mLeft, 0);
                } else {
                    scrollView.scrollTo(current.mLeft, 0);
                }
            } else if (scrollView.getScrollX() + getWidth() < current.mRight) {
                if (smoothScroll) {
                    scrollView.smoothScrollTo(current.mRight - getWidth(), 0);
                } else {
                    scrollView.scrollTo(current.mRight - getWidth(), 0);
                }
            }
        }
    }

    @Override
    public void onUnSelected(int index, int totalCount) {
        if (titleContainer == null) {
            return;
        }
        View v = titleContainer.getChildAt(index);
        if (v instanceof IPagerTitleView) {
            ((IPagerTitleView) v).onDeselected(index, totalCount);
        }
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    public void setItemMargin(int itemMargin) {
        this.itemMargin = itemMargin;
    }
}
