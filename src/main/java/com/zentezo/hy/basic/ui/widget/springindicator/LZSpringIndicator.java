/*
 * Shows a row of round tabs, one per ViewPager page, with a spring indicator that stretches
 * between tabs as the pager scrolls. Nothing is built until setViewPager runs: it creates the tab
 * container, the CircleView tabs and the SpringView indicator, then registers scrollListener on
 * the pager. On each scroll, scrollListener eases the indicator's head and foot points with an
 * arctangent curve, resizes them, scrubs an optional color animator and forwards the event to an
 * outside listener. onLayout puts both points back on the current tab when the size changes.
 */
package com.zentezo.hy.basic.ui.widget.springindicator;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.R;

import java.util.ArrayList;
import java.util.List;

import ui.util.ScreenUtils;

import spring.Point;

public class LZSpringIndicator extends FrameLayout {

    public int indicatorColor;
    public int pointColor;
    /**
     * radiusMax is the point radius at rest and radiusMin the smallest radius during a swipe;
     * radiusDelta, their difference, is set at the end of readAttributes.
     */
    public float radiusMax;
    public float radiusMin;
    /**
     * Radius of each tab circle; tabs are laid out 2 × radius wide.
     */
    public float radius;

    public int margin;
    public int width;
    public int height;

    /**
     * Steepness of the arctangent easing: small values give nearly linear motion, larger ones a
     * stronger S-curve.
     */
    public float springFactor = 0.5f;
    /**
     * The head finishes its move by offset 0.6 and the foot starts only after 0.4, so both move
     * between 0.4 and 0.6 and the indicator stretches.
     */
    public float leftThreshold = 0.6f;
    /**
     * Computed once from the starting leftThreshold; assigning leftThreshold later leaves it
     * unchanged.
     */
    public float rightThreshold = 1 - leftThreshold;
    public float radiusDelta;
    public List<CircleView> tabs;
    public LinearLayout tabContainer;
    public ObjectAnimator animator;

    /**
     * Resource id of an integer color array; 0 turns the color animation off.
     */
    public int colorsResId;
    public int[] colors;

    public SpringView indicator;
    public ViewPager viewPager;

    public TabClickListener tabClickListener;
    public ViewPager.OnPageChangeListener pageChangeListener;

    public LZSpringIndicator(Context context) {
        this(context, null);
    }

    public LZSpringIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public ViewPager.SimpleOnPageChangeListener scrollListener = new ViewPager.SimpleOnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
            MethodTracer.i(50254);
            super.onPageScrollStateChanged(state);
            if (null != pageChangeListener) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
            MethodTracer.o(50254);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            MethodTracer.i(50253);
            // Applies only while a next tab exists; on the last page both points snap onto its tab
            // at full radius.
            if (position < tabs.size() - 1) {
                // Calculate head and foot point radius.
                if (positionOffset < 0.5f) {
                    indicator.getHeadPoint().setPosZ(radiusMin);
                } else {
                    // The head stays at radiusMin for the first half of a swipe, then grows
                    // linearly; with radiusMin 4 and radiusMax 10, offset 0.75 gives 4 + 0.5 × 6 =
                    // 7.
                    indicator.getHeadPoint().setPosZ(radiusMin + (positionOffset - 0.5f) / 0.5f * radiusDelta);
                }
                if (positionOffset < 0.5f) {
                    // The foot shrinks from radiusMax at offset 0 to radiusMin at 0.5; at 0.25
                    // with the same radii it is 4 + 0.5 × 6 = 7.
                    indicator.getFootPoint().setPosZ(radiusMin + (1 - positionOffset / 0.5f) * radiusDelta);
                } else {
                    indicator.getFootPoint().setPosZ(radiusMin);
                }
                // Calculate head and foot point position.
                float offsetHead = 1;
                if (positionOffset < leftThreshold) {
                    // Over offsets 0 to 0.6, offsetHead runs from 0 to 1: at 0 the numerator is
                    // atan(−f) + atan(f) = 0, at 0.6 it is 2 atan(f); at 0.3 with f 0.5 the result
                    // is exactly 0.5.
                    offsetHead = (float) ((Math.atan(positionOffset / leftThreshold * springFactor * 2 - springFactor) +
                            Math.atan(springFactor)) / (2 * Math.atan(springFactor)));
                }
                // computeTabSpacing is this tab's x minus the next tab's x, which is negative, so
                // subtracting it moves the head right by up to the full distance between the two
                // tabs.
                indicator.getHeadPoint().setPosX(computeTabCenter(position) - offsetHead * computeTabSpacing(position));

                float offsetFoot = 0;
                if (positionOffset > rightThreshold) {
                    // The same easing runs for the foot over offsets 0.4 to 1, so it leaves the
                    // current tab only once the head is well on its way.
                    offsetFoot = (float) ((Math.atan((positionOffset - rightThreshold) / (1 - rightThreshold) * springFactor * 2 - springFactor) +
                            Math.atan(springFactor)) / (2 * Math.atan(springFactor)));
                }
                indicator.getFootPoint().setPosX(computeTabCenter(position) - offsetFoot * computeTabSpacing(position));
                // Reset foot and head.
                if (positionOffset == 0) {
                    // At rest both points go back to full radius; the head would otherwise keep
                    // the radiusMin set above.
                    indicator.getHeadPoint().setPosZ(radiusMax);
                    indicator.getFootPoint().setPosZ(radiusMax);
                }
            } else {
                indicator.getHeadPoint().setPosX(computeTabCenter(position));
                indicator.getFootPoint().setPosX(computeTabCenter(position));
                indicator.getHeadPoint().setPosZ(radiusMax);
                indicator.getFootPoint().setPosZ(radiusMax);
            }
            // Update indicator color
            if (colorsResId != 0) {
                // Scrubs the color animator by the fraction of the way through all pages: page 1
                // at offset 0.5 of 5 pages gives 1.5 / 5 × 3000 = 900 ms.
                long playTime = (long) ((position + positionOffset) / viewPager.getAdapter().getCount() * 3000);
                setAnimationTime(playTime);
            }
            indicator.postInvalidate();
            // callback
            if (null != pageChangeListener) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
            MethodTracer.o(50253);
        }

        @Override
        public void onPageSelected(int position) {
            MethodTracer.i(50252);
            super.onPageSelected(position);
            if (null != pageChangeListener) {
                pageChangeListener.onPageSelected(position);
            }
            // Replays a scroll at offset 0, so a jump to a page leaves both points resting on its
            // tab at full radius.
            onPageScrolled(position, 0, 0);
            MethodTracer.o(50252);
        }
    };

    public ViewPager.SimpleOnPageChangeListener getOnPageChangeListener() {
        return scrollListener;
    }

    public List<CircleView> getTabs() {
        return tabs;
    }

    public final void initIndicator() {
        MethodTracer.i(50259);
        // Created once, so later setViewPager calls keep the first indicator and its color; it is
        // added after the tab container, so it draws above the tabs.
        if (indicator == null) {
            indicator = new SpringView(getContext());
            // indicatorColor holds a color resource id, which is turned into a color here.
            indicator.setIndicatorColor(getResources().getColor(indicatorColor));
            addView(indicator);
        }
        MethodTracer.o(50259);
    }

    public final void initTabContainer() {
        MethodTracer.i(50260);
        if (tabContainer == null) {
            tabContainer = new LinearLayout(getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            tabContainer.setOrientation(LinearLayout.HORIZONTAL);
            tabContainer.setGravity(Gravity.CENTER);
            addView(tabContainer, layoutParams);
        }
        MethodTracer.o(50260);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        MethodTracer.i(50263);
        super.onLayout(changed, l, t, r, b);
        // The size is recorded only when anchoring succeeds, so a layout that happens before the
        // tabs exist is retried on the next one.
        if (changed || width != getWidth() || height != getHeight()) {
            if (updateIndicatorPosition()) {
                width = getWidth();
                height = getHeight();
            }
        }
        MethodTracer.o(50263);
    }

    public final void createTabs() {
        MethodTracer.i(50261);
        // Every rebuild starts a new list and empties the container, dropping the tab views and
        // click handlers of an earlier pager.
        tabs = new ArrayList<>();
        if (tabContainer.getChildCount() > 0) {
            tabContainer.removeAllViews();
        }

        // The row is centered against the screen width: with a 1080 px screen, 5 pages, radius 10
        // and margin 20, the spacing is 40 and paddingLeft is (1080 − 180) / 2 = 450.
        float tabContainerWidth = ScreenUtils.getScreenWidth(getContext());
        float tabCount = viewPager.getAdapter().getCount();
        float tabSpacing = radius * 2 + margin;
        int paddingLeft = (int) ((tabContainerWidth - (tabCount * tabSpacing - margin)) / 2);

        if (viewPager.getAdapter() != null) {
            for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
                final int tabIndex = i;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (radius * 2), (int) (radius * 2));
                if (i != 0) {
                    layoutParams.leftMargin = margin;
                }

                CircleView tab = new CircleView(getContext());
                Point point = new Point();
                point.setPosZ(radius);
                point.setMode(getResources().getColor(pointColor));
                // posX stores where this tab starts in that centered row, apart from the position
                // the LinearLayout assigns; computeTabCenter adds radius to it.
                point.setPosX(paddingLeft + tabIndex * tabSpacing);
                tab.setPoint(point);
                tab.setLayoutParams(layoutParams);
                tab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodTracer.i(50255);
                        CobraClickReport.startTrace(v);
                        // With no listener, or one that returns true, the click switches pages;
                        // returning false keeps the current page.
                        if (null == tabClickListener || tabClickListener.onTabClick(tabIndex)) {
                            viewPager.setCurrentItem(tabIndex);
                        }
                        CobraClickReport.reportSafely(0);
                        MethodTracer.o(50255);
                    }
                });
                tabs.add(tab);
                tabContainer.addView(tab);
            }
        }
        MethodTracer.o(50261);
    }

    /**
     * Tabs at 450 and 490 give −40; it returns 0 when the tabs are not built, and the shown
     * callers pass only positions that have a following tab.
     */
    public final float computeTabSpacing(int position) {
        MethodTracer.i(50265);
        if (tabs == null || tabs.size() <= position) {
            MethodTracer.o(50265);
            return 0;
        }
        float buttonSpacing = tabs.get(position + 1).getX();
        float spacing = tabs.get(position).getX() - buttonSpacing;
        MethodTracer.o(50265);
        return spacing;
    }

    public final float computeTabCenter(int position) {
        MethodTracer.i(50266);
        if (tabs == null || tabs.size() <= position) {
            MethodTracer.o(50266);
            return 0;
        }
        // The center comes from the point's stored posX, not from the view's layout x.
        float center = tabs.get(position).getPointX() + radius;
        MethodTracer.o(50266);
        return center;
    }

    public final void initAnimator() {
        MethodTracer.i(50267);
        // Moves the SpringView's indicatorColor property through colors using ARGB interpolation
        // over 3000 ms; it is only positioned with setCurrentPlayTime, and the shown code never
        // starts it.
        animator = ObjectAnimator.ofInt(indicator, "indicatorColor", colors);
        animator.setEvaluator(new ArgbEvaluator());
        animator.setDuration(3000);
        MethodTracer.o(50267);
    }

    public final void readAttributes(AttributeSet attrs) {
        MethodTracer.i(50256);
        // Both colors default to the same resource id and are turned into colors only when the
        // views are built.
        pointColor = indicatorColor = R.color.si_default_indicator_bg;

        margin = getResources().getDimensionPixelOffset(R.dimen.si_default_margin);
        radiusMax = getResources().getDimension(R.dimen.si_default_radius_max);
        radiusMin = getResources().getDimension(R.dimen.si_default_radius_min);
        radius = getResources().getDimension(R.dimen.si_default_radius);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BaseSpringIndicator);
        if (typedArray != null) {
            pointColor = typedArray.getResourceId(R.styleable.BaseSpringIndicator_siIndicatorPointColor, pointColor);
            indicatorColor = typedArray.getResourceId(R.styleable.BaseSpringIndicator_siIndicatorColor, indicatorColor);
            radiusMax = typedArray.getDimension(R.styleable.BaseSpringIndicator_siRadiusMax, radiusMax);
            radiusMin = typedArray.getDimension(R.styleable.BaseSpringIndicator_siRadiusMin, radiusMin);
            margin = typedArray.getDimensionPixelOffset(R.styleable.BaseSpringIndicator_siIndicatorMargin, margin);
            radius = typedArray.getDimension(R.styleable.BaseSpringIndicator_siIndicatorRadius, radius);
            colorsResId = typedArray.getResourceId(R.styleable.BaseSpringIndicator_siIndicatorColors, 0);
            typedArray.recycle();
        }

        if (colorsResId != 0) {
            colors = getResources().getIntArray(colorsResId);
        }
        // Computed after the XML overrides, so the scroll math uses the final radii.
        radiusDelta = radiusMax - radiusMin;
        MethodTracer.o(50256);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    public void setOnTabClickListener(TabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    public void setViewPager(ViewPager viewPager) {
        MethodTracer.i(50257);
        // Unregisters from the earlier pager so its scrolling stops driving this indicator.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(scrollListener);
        }
        this.viewPager = viewPager;

        // Building must come before binding, since the listener reads tabs and indicator.
        rebuildIndicator();
        bindPageListener();
        MethodTracer.o(50257);
    }

    public final void rebuildIndicator() {
        MethodTracer.i(50258);
        initTabContainer();
        createTabs();
        initIndicator();
        MethodTracer.o(50258);
    }

    public final void setAnimationTime(long time) {
        MethodTracer.i(50268);
        if (animator == null) {
            // The animator is built on the first color update.
            initAnimator();
        }
        animator.setCurrentPlayTime(time);
        MethodTracer.o(50268);
    }

    public final void bindPageListener() {
        MethodTracer.i(50264);
        viewPager.addOnPageChangeListener(scrollListener);
        MethodTracer.o(50264);
    }

    public final boolean updateIndicatorPosition() {
        MethodTracer.i(50262);
        // No tabs means false, so onLayout tries again later.
        if (null == tabs || tabs.isEmpty()) {
            MethodTracer.o(50262);
            return false;
        }

        // Both points are centered on the current page's tab from its laid-out bounds before
        // updateSpring is called.
        View tab = tabs.get(viewPager.getCurrentItem());
        indicator.getHeadPoint().setPosX(tab.getX() + tab.getWidth() / 2);
        indicator.getHeadPoint().setPosY(tab.getY() + tab.getHeight() / 2);
        indicator.getFootPoint().setPosX(tab.getX() + tab.getWidth() / 2);
        indicator.getFootPoint().setPosY(tab.getY() + tab.getHeight() / 2);
        indicator.updateSpring();
        MethodTracer.o(50262);
        return true;
    }
}
