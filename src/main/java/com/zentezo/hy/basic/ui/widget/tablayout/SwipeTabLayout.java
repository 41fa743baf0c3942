/*
 * A horizontally scrolling tab bar whose single child strip holds one view per tab and paints a
 * sliding selection indicator under or over them. Tab objects in the tabs list mirror the strip's
 * children by index, and selection from a click or a ViewPager page change runs through selectTab.
 * selectTab marks the views, scrolls the bar, moves the indicator and notifies the
 * OnTabSelectedListener. setupWithViewPager links both directions: pager scrolling drives
 * setScrollPosition, and tab selection moves the pager. Tab widths are recomputed by
 * updateAllTabParams whenever the mode or gravity changes.
 */
package com.zentezo.hy.basic.ui.widget.tablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.common.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import app.common.Logger2;

import app.common.SystemUtils;

public class SwipeTabLayout extends HorizontalScrollView {
    /**
     * One static interpolator instance is shared by the bar's scroll animation and the strip's
     * indicator animation in every layout.
     */
    public static final Interpolator fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
    /**
     * Zero means no explicit maximum; onMeasure then caps tabs at the bar's measured width minus
     * 56dp instead.
     */
    public final int maxTabWidth;
    /**
     * Zero turns off the lower width bound applied in TabView.onMeasure.
     */
    public final int minTabWidth;
    /**
     * Mode 0 start-aligns the strip and lets calculateScrollX scroll to the selected tab; mode 1
     * centres the strip and calculateScrollX always returns 0.
     */
    public int tabMode;
    /**
     * Gravity 0 gives non-icon-font tabs equal weight so they fill the strip; any other value
     * wraps content. SlidingTabStrip.onMeasure may reset this to 0 when equal-width tabs do not
     * fit.
     */
    public int tabGravity;

    /**
     * Kept in position order so that list index, Tab.position and strip child index all agree,
     * because tabs are only appended or cleared.
     */
    public final ArrayList<Tab> tabs = new ArrayList<>();
    /**
     * Null until the first selection; selectTab compares it by identity to detect a reselect.
     */
    public Tab selectedTab;
    /**
     * The strip is the scroll view's only child, so onMeasure can treat getChildAt(0) as the
     * strip.
     */
    public final SlidingTabStrip tabStrip;
    public final int tabBackgroundRes;
    public int tabTextAppearance;
    public ColorStateList tabTextColors;
    public float tabTextSize;
    public float selectedTabTextSize;
    public int paddingStart;
    public int paddingTop;
    public int paddingEnd;
    public int paddingBottom;
    /**
     * Optional badge image; when it is null or recycled, TabView.drawIndicator draws a circle with
     * pointPaint and pointRadius instead.
     */
    public Bitmap pointBitmap;
    public int pointBitmapWidth;
    public int pointBitmapHeight;
    public float pointPaddingLeft;
    public float pointPaddingTop;
    public float pointRadius;
    public Paint pointPaint;
    /**
     * Controls only whether the strip paints its indicator; the tabs themselves stay visible,
     * unlike setTabStripVisible.
     */
    public boolean tabStripVisible;
    /**
     * Written at the end of onMeasure, after super.onMeasure has already measured the tabs, so
     * TabView.onMeasure reads the value from the previous pass, which is 0 on the first pass and
     * disables the cap.
     */
    public int computedTabMaxWidth;
    /**
     * The first this many adapter pages get icon-font tabs with a fixed 56dp width, and the
     * indicator fades out while animating onto them.
     */
    public int iconFontHeadCount;
    /**
     * Value 1 draws the indicator along the top edge; any other value draws it along the bottom.
     */
    public int selectedIndicatorGravity;
    public InterpolatorPair interpolators;
    public OnTabSelectedListener onTabSelectedListener;
    public OnTabItemClickListener onTabItemClickListener;
    /**
     * A positive value overrides every other width rule in updateTabParams; populateFromAdapter
     * resets it to 0.
     */
    public int fixedTabWidth;
    /**
     * Read only when a TabView creates its TextView, so changes affect only text views built
     * afterwards.
     */
    public boolean fakeBoldText = true;
    /**
     * Created lazily by the first createTabView call and then shared by every tab view.
     */
    public View.OnClickListener tabClickListener;
    /**
     * In scrollable mode the strip gets contentStart minus the tab start padding as leading
     * padding, so the first tab's content begins at contentStart.
     */
    public int contentStart;

    public SwipeTabLayout(Context context) {
        this(context, null);
    }

    public SwipeTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // fillViewport stretches the strip to at least the scroll view's width, which the
        // weight-based fill in updateTabParams depends on.
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        this.tabStrip = new SlidingTabStrip(context);
        // -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height for the strip.
        addView(tabStrip, -2, -1);
        // Every read below must happen before recycle() at the end of the constructor.
        TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.TabLayout, defStyleAttr, R.style.Widget_Design_TabLayout);
        tabStripVisible = attributeArray.getBoolean(R.styleable.TabLayout_tabScripVisible, true);
        // A non-zero indicator mode switches the strip from a rounded rectangle to a bitmap
        // indicator.
        if (attributeArray.getInt(R.styleable.TabLayout_tabIndicatorMode, 0) != 0) {
            tabStrip.setIndicatorBitmap(attributeArray.getDimensionPixelSize(R.styleable.TabLayout_tabIndicatorBmpWidth, 0),
                    attributeArray.getDimensionPixelSize(R.styleable.TabLayout_tabIndicatorBmpHeight, 0),
                    attributeArray.getResourceId(R.styleable.TabLayout_tabIndicatorSrc, 0));
        }
        this.selectedIndicatorGravity = attributeArray.getInt(R.styleable.TabLayout_tabIndicatorGravity, 0);
        tabStrip.setIndicatorPaddingLeft(attributeArray.getDimensionPixelSize(R.styleable.TabLayout_tabIndicatorPaddingLeft, 0));
        tabStrip.setIndicatorPaddingRight(attributeArray.getDimensionPixelSize(R.styleable.TabLayout_tabIndicatorPaddingRight, 0));
        tabStrip.setIndicatorHeight(attributeArray.getDimensionPixelSize(R.styleable.TabLayout_tabIndicatorHeight, 0));
        tabStrip.setIndicatorColor(attributeArray.getColor(R.styleable.TabLayout_tabIndicatorColor, 0));
        tabStrip.setIndicatorScrollable(attributeArray.getBoolean(R.styleable.TabLayout_tabIndicatorScrollable, true));
        tabStrip.setIndicatorWidth(attributeArray.getDimensionPixelSize(R.styleable.TabLayout_tabIndicateWidth, 0));
        int pointSrc = attributeArray.getResourceId(R.styleable.TabLayout_tabPointSrc, 0);
        this.pointBitmapWidth = attributeArray.getDimensionPixelSize(R.styleable.TabLayout_tabPointBmpWidth, 0);
        this.pointBitmapHeight = attributeArray.getDimensionPixelSize(R.styleable.TabLayout_tabPointBmpHeight, 0);
        // The point image is scaled only when both dimensions are positive; otherwise it keeps its
        // decoded size, and a failed decode leaves it null so the circle is drawn.
        if (pointSrc > 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            this.pointBitmap = BitmapFactory.decodeResource(getResources(), pointSrc, options);
            if (pointBitmapWidth > 0 && pointBitmapHeight > 0 && pointBitmap != null) {
                this.pointBitmap = Bitmap.createScaledBitmap(pointBitmap, pointBitmapWidth, pointBitmapHeight, true);
            }
        } else {
            this.pointBitmap = null;
        }
        int pointColor = attributeArray.getColor(R.styleable.TabLayout_tabPointColor, Color.RED);
        // Falls back to a 2dp radius when the attribute is absent.
        this.pointRadius = attributeArray.getDimensionPixelOffset(R.styleable.TabLayout_tabPointRadius, SystemUtils.dpToPx(context, 2F));
        this.pointPaddingLeft = attributeArray.getDimensionPixelOffset(R.styleable.TabLayout_tabPointPadingLeft, 0);
        this.pointPaddingTop = attributeArray.getDimensionPixelOffset(R.styleable.TabLayout_tabPointPadingTop, 0);
        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setColor(pointColor);
        tabTextAppearance = attributeArray.getResourceId(R.styleable.TabLayout_tabTextAppearance, R.style.TextAppearance_Design_Tab);
        // tabPadding seeds all four sides, and each side-specific attribute that follows overrides
        // its own side.
        paddingBottom = paddingEnd = paddingTop = paddingStart = attributeArray.getDimensionPixelSize(R.styleable.TabLayout_tabPadding, 0);
        paddingStart = attributeArray.getDimensionPixelSize(R.styleable.TabLayout_tabPaddingStart, paddingStart);
        paddingTop = attributeArray.getDimensionPixelSize(R.styleable.TabLayout_tabPaddingTop, paddingTop);
        paddingEnd = attributeArray.getDimensionPixelSize(R.styleable.TabLayout_tabPaddingEnd, paddingEnd);
        paddingBottom = attributeArray.getDimensionPixelSize(R.styleable.TabLayout_tabPaddingBottom, paddingBottom);
        tabTextAppearance = attributeArray.getResourceId(R.styleable.TabLayout_tabTextAppearance, R.style.TextAppearance_Design_Tab);
        // The text appearance supplies the base size and colours; the try/finally recycles this
        // second array even if a read throws.
        TypedArray textAppearanceArray = context.obtainStyledAttributes(tabTextAppearance, androidx.appcompat.R.styleable.TextAppearance);
        try {
            tabTextSize = textAppearanceArray.getDimensionPixelSize(androidx.appcompat.R.styleable.TextAppearance_android_textSize, 0);
            tabTextColors = textAppearanceArray.getColorStateList(androidx.appcompat.R.styleable.TextAppearance_android_textColor);
        } finally {
            textAppearanceArray.recycle();
        }
        // Colour precedence is text appearance, then tabTextColor, then tabSelectedTextColor
        // merged with the default colour of whichever list is current.
        if (attributeArray.hasValue(R.styleable.TabLayout_tabTextColor)) {
            this.tabTextColors = attributeArray.getColorStateList(R.styleable.TabLayout_tabTextColor);
        }
        if (attributeArray.hasValue(R.styleable.TabLayout_tabSelectedTextColor)) {
            int color = attributeArray.getColor(R.styleable.TabLayout_tabSelectedTextColor, 0);
            // For example, default grey with selected black yields a list that shows black in the
            // selected state and grey in every other state.
            this.tabTextColors = createTextColorList(this.tabTextColors.getDefaultColor(), color);
        }
        minTabWidth = attributeArray.getDimensionPixelSize(R.styleable.TabLayout_tabMinWidth, 0);
        maxTabWidth = attributeArray.getDimensionPixelSize(R.styleable.TabLayout_tabMaxWidth, 0);
        tabBackgroundRes = attributeArray.getResourceId(R.styleable.TabLayout_tabViewBackground, 0);
        contentStart = attributeArray.getDimensionPixelSize(R.styleable.TabLayout_tabContentStart, 0);
        tabMode = attributeArray.getInt(R.styleable.TabLayout_tabMode, 1);
        tabGravity = attributeArray.getInt(R.styleable.TabLayout_tabGravity, 0);
        // This replaces the size read from the text appearance, with the 16 font dimension as the
        // default.
        tabTextSize = attributeArray.getDimensionPixelSize(R.styleable.TabLayout_tabTextSize, getResources().getDimensionPixelOffset(R.dimen.general_font_size_16));
        // Zero leaves the text size unchanged when a tab becomes selected.
        selectedTabTextSize = attributeArray.getDimensionPixelSize(R.styleable.TabLayout_tabSelectedTextSize, 0);
        fakeBoldText = attributeArray.getBoolean(R.styleable.TabLayout_tabTextIsBold, true);
        attributeArray.recycle();
        // Applies the strip padding and gravity; no tabs exist yet, so updateAllTabParams loops
        // over zero children here.
        updateTabMode();
        // Must exist before the first layout, because updateIndicatorBounds reads it whenever the
        // selection offset is positive.
        interpolators = new InterpolatorPair();
    }

    /**
     * Changes only view state and fires no listeners; a position of -1 clears the selected state
     * on every tab view.
     */
    private void setSelectedTabView(int position) {
        MethodTracer.i(50759);
        int count = tabStrip.getChildCount();
        for (int i = 0; i < count; i++) {
            View currentView = tabStrip.getChildAt(i);
            currentView.setSelected(i == position);
        }
        MethodTracer.o(50759);
    }

    /**
     * The boolean argument reaches addTabWithOptions as its iconFont flag, while selection is
     * decided by whether the list is empty, so only the first tab added to an empty bar is
     * selected.
     */
    public void addTab(Tab tab, boolean setSelected) {
        MethodTracer.i(50734);
        addTabWithOptions(tab, tabs.isEmpty(), setSelected);
        MethodTracer.o(50734);
    }

    public void addTabWithOptions(Tab tab, boolean setSelected, boolean iconFont) {
        MethodTracer.i(50736);
        if (tab.tabLayout != this) {
            MethodTracer.o(50736);
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        // The view is appended at the strip's end and the model is inserted at tabs.size(), which
        // keeps view index equal to tab position.
        addTabViewToStrip(tab, setSelected, iconFont);
        insertTab(tab, tabs.size());
        if (setSelected) {
            // Runs after insertTab so the tab already has its position when selectTab scrolls. For
            // the very first tab selectedTab is null, so selectTab jumps with setScrollPosition(0,
            // 0) rather than animating.
            tab.select();
        }
        MethodTracer.o(50736);
    }

    public final void addTabViewToStrip(Tab tab, boolean setSelected, boolean iconFont) {
        MethodTracer.i(50751);
        TabView tabView = createTabView(tab, iconFont);
        LinearLayout.LayoutParams layoutParams = createTabLayoutParams(iconFont);
        this.tabStrip.addView(tabView, layoutParams);
        if (setSelected) {
            tabView.setSelected(true);
        }
        MethodTracer.o(50751);
    }

    /**
     * Rebuilds everything from the adapter: titles come from getPageTitle and pages below
     * iconFontHeadCount get icon-font views. For example, a head count of 2 with 5 pages gives
     * icon-font tabs at 0 and 1 and text tabs at 2 to 4.
     */
    public void populateFromAdapter(PagerAdapter adapter) {
        MethodTracer.i(50729);
        fixedTabWidth = 0;
        // Removed tabs get position -1, but selectedTab still points at the old object, so the
        // first new tab differs from it and selectTab treats it as a fresh selection.
        removeAllTabs();
        int adapterCount = adapter.getCount();
        for (int i = 0; i < adapterCount; i++) {
            addTab(newTab().setText(adapter.getPageTitle(i)), i < iconFontHeadCount);
        }
        MethodTracer.o(50729);
    }

    /**
     * Cancels any running scroll animation first; -1 stops there. When attached and laid out,
     * scroll and indicator animate together for 400ms; otherwise the position is applied
     * immediately through setScrollPosition.
     */
    public final void animateScrollTo(final int position) {
        MethodTracer.i(50758);
        clearAnimation();
        if (position == -1) {
            MethodTracer.o(50758);
            return;
        }
        if (getWindowToken() != null && ViewCompat.isLaidOut(this)) {
            final int startX = getScrollX();
            final int endX = calculateScrollX(position, 0F);
            if (startX != endX) {
                Animation animation = new Animation() {
                    @Override
                    public void applyTransformation(float interpolatedTime, Transformation transformation) {
                        MethodTracer.i(50687);
                        // For example, startX 0, endX 300 and interpolatedTime 0.5 give a scroll
                        // of 150.
                        int newX = (int) lerp(startX, endX, interpolatedTime);
                        scrollTo(newX, 0);
                        MethodTracer.o(50687);
                    }
                };
                animation.setInterpolator(fastOutSlowInInterpolator);
                animation.setDuration(400L);
                startAnimation(animation);
            }
            // Runs even when the scroll does not change, as always happens in mode 1, so the
            // indicator still slides.
            this.tabStrip.animateIndicatorToPosition(position, 400);
            MethodTracer.o(50758);
            return;
        }
        setScrollPosition(position, 0F);
        MethodTracer.o(50758);
    }

    /**
     * True only between an animation's start and end; null counts as not running. Callers use it
     * to let a running animation own the scroll or indicator position.
     */
    public static boolean isAnimationRunning(Animation animation) {
        MethodTracer.i(50761);
        boolean hasStarted = animation != null && animation.hasStarted() && !animation.hasEnded();
        MethodTracer.o(50761);
        return hasStarted;
    }

    /**
     * Not clamped: fraction 0 gives startValue, 1 gives endValue, and (10, 20, 1.5) gives 25.
     */
    public static float lerp(float startValue, float endValue, float fraction) {
        return startValue + (fraction * (endValue - startValue));
    }

    /**
     * Called on each ViewPager scroll frame with the page index and the fraction toward the next
     * page. It is ignored while the scroll animation runs so pager callbacks do not fight it, and
     * out-of-range positions are dropped.
     */
    public void setScrollPosition(int position, float positionOffset) {
        MethodTracer.i(50728);
        if (isAnimationRunning(getAnimation())) {
            MethodTracer.o(50728);
            return;
        }
        if (position < 0 || position >= tabStrip.getChildCount()) {
            MethodTracer.o(50728);
            return;
        }
        tabStrip.updateSelection(position, positionOffset);
        int newX = calculateScrollX(position, positionOffset);
        scrollTo(newX, 0);
        MethodTracer.o(50728);
    }

    /**
     * The index is the tab's position; a tab whose view is not in the strip yet gets a null child
     * and is skipped.
     */
    public final void updateTabViewAt(int index) {
        MethodTracer.i(50750);
        TabView tabView = (TabView) this.tabStrip.getChildAt(index);
        if (tabView != null) {
            tabView.updateTab();
        }
        MethodTracer.o(50750);
    }

    /**
     * Precedence is fixed width, then the 56dp icon-font width, then weighted fill for gravity 0,
     * then wrap content. For example, three text tabs in a 360px strip with gravity 0 each get
     * width 0 and weight 1, so they share the space at 120px each.
     */
    public final void updateTabParams(LinearLayout.LayoutParams layoutParams, boolean isIconFont) {
        MethodTracer.i(50754);
        if (fixedTabWidth > 0) {
            layoutParams.width = fixedTabWidth;
            layoutParams.weight = 0;
            MethodTracer.o(50754);
            return;
        }
        if (isIconFont) {
            layoutParams.width = SystemUtils.dpToPx(getContext(), 56F);
            layoutParams.weight = 0;
        } else if (tabGravity == 0) {
            layoutParams.width = 0;
            layoutParams.weight = 1F;
        } else {
            layoutParams.width = LayoutParams.WRAP_CONTENT;
            layoutParams.weight = 0;
        }
        MethodTracer.o(50754);
    }

    /**
     * The params are edited in place, and requestLayout makes the change apply on the next pass;
     * children that are not TabViews are treated as non-icon-font.
     */
    public final void updateAllTabParams() {
        MethodTracer.i(50766);
        for (int cIndex = 0; cIndex < tabStrip.getChildCount(); ++cIndex) {
            View view = this.tabStrip.getChildAt(cIndex);
            updateTabParams((LinearLayout.LayoutParams) view.getLayoutParams(), view instanceof TabView && ((TabView) view).iconFont);
            view.requestLayout();
        }
        MethodTracer.o(50766);
    }

    public final void updateTabMode() {
        MethodTracer.i(50765);
        // For example, contentStart 24 and paddingStart 16 give 8px of strip padding, so the first
        // tab's text begins at 24; negative results clamp to 0.
        final int extraStart = (tabMode == 0) ? Math.max(0, contentStart - paddingStart) : 0;
        ViewCompat.setPaddingRelative(tabStrip, extraStart, 0, 0, 0);
        // Modes other than 0 and 1 leave the strip's gravity unchanged.
        switch (this.tabMode) {
            case 0:
                tabStrip.setGravity(Gravity.START);
                break;
            case 1:
                tabStrip.setGravity(Gravity.CENTER_HORIZONTAL);
                break;
        }
        updateAllTabParams();
        MethodTracer.o(50765);
    }

    public int getTabCount() {
        MethodTracer.i(50739);
        int count = tabs.size();
        MethodTracer.o(50739);
        return count;
    }

    /**
     * An index at or past the size returns null; a negative index still reaches tabs.get and
     * throws IndexOutOfBoundsException.
     */
    public Tab getTabAt(int index) {
        MethodTracer.i(50740);
        Tab tab = (tabs.size() > 0 && index < tabs.size()) ? tabs.get(index) : null;
        MethodTracer.o(50740);
        return tab;
    }

    /**
     * The tab is bound to this layout with position -1 and has no view until it is passed to
     * addTab.
     */
    public Tab newTab() {
        MethodTracer.i(50738);
        Tab tempTab = new Tab(this);
        MethodTracer.o(50738);
        return tempTab;
    }

    /**
     * Resetting positions to -1 makes later setText calls on removed tabs skip updateTabViewAt.
     */
    public void removeAllTabs() {
        MethodTracer.i(50743);
        if (this.tabStrip.getChildCount() > 0) {
            this.tabStrip.removeAllViews();
        }
        Iterator<Tab> i = tabs.iterator();
        while (i.hasNext()) {
            Tab tab = i.next();
            tab.setPosition(-1);
            i.remove();
        }
        MethodTracer.o(50743);
    }

    /**
     * Reselecting the current tab only notifies onTabReselected and scrolls back to it. For a new
     * tab the views update first, then the scroll, then onTabUnselected for the old tab, then the
     * field assignment and onTabSelected.
     */
    public void selectTab(Tab tab) {
        MethodTracer.i(50763);
        Tab currentTab = selectedTab;
        if (currentTab == tab) {
            if (currentTab != null) {
                OnTabSelectedListener listener = onTabSelectedListener;
                if (listener != null) {
                    listener.onTabReselected(currentTab);
                }
                animateScrollTo(tab.getPosition());
            }
        } else {
            // A null tab gives -1, which clears every tab view's selected state, and
            // animateScrollTo(-1) returns without scrolling.
            int newPosition = tab != null ? tab.getPosition() : -1;
            setSelectedTabView(newPosition);
            // Animate only when the previous tab had a valid position, otherwise jump directly
            if ((selectedTab != null && selectedTab.getPosition() != -1) || newPosition == -1) {
                animateScrollTo(newPosition);
            } else {
                setScrollPosition(newPosition, 0F);
            }
            if (selectedTab != null) {
                OnTabSelectedListener listener = onTabSelectedListener;
                if (listener != null) {
                    listener.onTabUnselected(selectedTab);
                }
            }
            // Assigned before onTabSelected, so a listener that moves the ViewPager, whose
            // onPageSelected calls back into selectTab with this same tab, lands in the reselect
            // branch.
            selectedTab = tab;
            if (tab != null) {
                OnTabSelectedListener listener = onTabSelectedListener;
                if (listener != null) {
                    listener.onTabSelected(tab);
                }
            }
        }
        MethodTracer.o(50763);
    }

    public int getTabMode() {
        return tabMode;
    }

    /**
     * Recomputes padding, gravity and tab widths only when the value actually changes;
     * setTabGravity follows the same rule.
     */
    public void setTabMode(int mode) {
        MethodTracer.i(50744);
        if (mode != this.tabMode) {
            this.tabMode = mode;
            updateTabMode();
        }
        MethodTracer.o(50744);
    }

    public int getTabGravity() {
        return tabGravity;
    }

    public void setTabGravity(int gravity) {
        MethodTracer.i(50745);
        if (this.tabGravity != gravity) {
            this.tabGravity = gravity;
            updateTabMode();
        }
        MethodTracer.o(50745);
    }

    /**
     * Centres the bar on a point that moves from the current tab's centre toward the next tab as
     * the offset grows. For example, left 200, width 100, next width 120, offset 0.5 and view
     * width 400 give 200 + 55 + 50 - 200 = 105. HorizontalScrollView.scrollTo clamps results that
     * fall outside the scroll range.
     */
    public final int calculateScrollX(int tabIndex, float positionOffset) {
        MethodTracer.i(50764);
        if (tabMode != 0) {
            MethodTracer.o(50764);
            return 0;
        }
        View selectedChild = tabStrip.getChildAt(tabIndex);
        View nextChild = (tabIndex + 1) < tabStrip.getChildCount() ? tabStrip.getChildAt(tabIndex + 1) : null;
        int selectedWidth = selectedChild != null ? selectedChild.getWidth() : 0;
        int nextWidth = nextChild != null ? nextChild.getWidth() : 0;
        int scrollBy = (int) ((selectedChild.getLeft() + (((selectedWidth + nextWidth) * positionOffset) * 0.5f) + (selectedChild.getWidth() * 0.5f)) - (getWidth() * 0.5f));
        MethodTracer.o(50764);
        return scrollBy;
    }

    /**
     * The position must be between 0 and the current size; every later tab is renumbered so that
     * position keeps matching list index.
     */
    public final void insertTab(Tab tab, int position) {
        MethodTracer.i(50749);
        tab.setPosition(position);
        tabs.add(position, tab);
        final int count = tabs.size();
        for (int i = position + 1; i < count; i++) {
            tabs.get(i).setPosition(i);
        }
        MethodTracer.o(50749);
    }

    /**
     * Starts from wrap-content width and match-parent height, then applies the same width rules
     * that updateAllTabParams reapplies later.
     */
    public final LinearLayout.LayoutParams createTabLayoutParams(boolean isIconFont) {
        MethodTracer.i(50753);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        updateTabParams(layoutParams, isIconFont);
        MethodTracer.o(50753);
        return layoutParams;
    }

    /**
     * Each view is focusable and shares one click listener. That listener selects the tab before
     * calling onTabItemClickListener, so the click listener already sees the new selection.
     */
    public final TabView createTabView(Tab tab, boolean iconFont) {
        MethodTracer.i(50748);
        TabView tabView = new TabView(getContext(), tab, iconFont);
        tabView.setFocusable(true);
        if (tabClickListener == null) {
            tabClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodTracer.i(50686);
                    CobraClickReport.startTrace(view);
                    TabView tabView = (TabView) view;
                    tabView.getTab().select();
                    if (onTabItemClickListener != null) {
                        onTabItemClickListener.onTabClick(tabView.getTab());
                    }
                    Logger2.log("qmx tab onClick index = %s", tabView.getTab().getPosition());
                    CobraClickReport.reportSafely(0);
                    MethodTracer.o(50686);
                }
            };
        }
        tabView.setOnClickListener(tabClickListener);
        MethodTracer.o(50748);
        return tabView;
    }

    /**
     * This setter and the three that follow forward to the strip, which schedules a redraw on the
     * next animation frame.
     */
    public void setSelectedIndicatorColor(int color) {
        MethodTracer.i(50746);
        this.tabStrip.setIndicatorColor(color);
        MethodTracer.o(50746);
    }

    public void setSelectedIndicatorHeight(int height) {
        MethodTracer.i(50747);
        this.tabStrip.setIndicatorHeight(height);
        MethodTracer.o(50747);
    }

    public void setSelectedIndicatorPaddingLeft(int px) {
        MethodTracer.i(50725);
        this.tabStrip.setIndicatorPaddingLeft(px);
        MethodTracer.o(50725);
    }

    public void setSelectedIndicatorPaddingRight(int px) {
        MethodTracer.i(50726);
        this.tabStrip.setIndicatorPaddingRight(px);
        MethodTracer.o(50726);
    }

    /**
     * Hides or shows the whole strip, tabs included, as GONE or VISIBLE, which differs from the
     * tabStripVisible flag that only suppresses the indicator.
     */
    public void setTabStripVisible(boolean visible) {
        MethodTracer.i(50727);
        if (tabStrip == null) {
            MethodTracer.o(50727);
            return;
        }
        if (visible) {
            this.tabStrip.setVisibility(View.VISIBLE);
        } else {
            this.tabStrip.setVisibility(View.GONE);
        }
        MethodTracer.o(50727);
    }

    /**
     * Takes effect on the next populateFromAdapter and in later indicator animations.
     */
    public void setIconFontHeadCount(int iconFontHeadCount) {
        this.iconFontHeadCount = iconFontHeadCount;
    }

    public void setFakeBoldText(boolean fakeBoldText) {
        this.fakeBoldText = fakeBoldText;
    }

    /**
     * The adapter must already be set on the pager. For example, with current item 2,
     * populateFromAdapter selects tab 0, the check at the end sees 0 differs from 2, and tab 2 is
     * selected, which calls setCurrentItem(2, true) on a pager already there.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        MethodTracer.i(50731);
        final PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            MethodTracer.o(50731);
            throw new IllegalArgumentException("ViewPager does not have a PagerAdapter set");
        }
        // Cleared first so the selection made while rebuilding the tabs is not pushed into the
        // pager as a page change.
        setOnTabSelectedListener(null);
        populateFromAdapter(adapter);
        final TabLayoutOnPageChangeListener pageChangeListener = new TabLayoutOnPageChangeListener(this);
        // setOnPageChangeListener replaces the pager's single legacy listener rather than adding
        // another one.
        viewPager.setOnPageChangeListener(pageChangeListener);
        final ViewPagerTabSelectedListener onTabSelectedListener = new ViewPagerTabSelectedListener(viewPager);
        setOnTabSelectedListener(onTabSelectedListener);
        if (selectedTab == null || selectedTab.getPosition() != viewPager.getCurrentItem()) {
            Tab tab = getTabAt(viewPager.getCurrentItem());
            if (tab != null) {
                tab.select();
            }
        }
        MethodTracer.o(50731);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.onTabSelectedListener = listener;
    }

    public void setOnTabItemClickListener(OnTabItemClickListener listener) {
        this.onTabItemClickListener = listener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodTracer.i(50756);
        // EXACTLY heights are kept; AT_MOST becomes exactly the smaller of 45dp and the limit, and
        // UNSPECIFIED becomes exactly 45dp. For example, at density 3 and an AT_MOST limit of
        // 100px the height is 100px.
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                        Math.min(dpToPx(45), MeasureSpec.getSize(heightMeasureSpec)), MeasureSpec.EXACTLY);
                break;
            case MeasureSpec.UNSPECIFIED:
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(dpToPx(45), MeasureSpec.EXACTLY);
                break;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // In mode 1, a strip wider than the bar is re-measured at exactly the bar's width so the
        // tabs squeeze instead of scrolling; the second spec is derived from the height spec.
        if (tabMode == 1 && getChildCount() == 1) {
            final View child = getChildAt(0);

            final int remainingSpace = getMeasuredWidth();
            if (child.getMeasuredWidth() > remainingSpace) {
                final int tabIndicatorWidth = ViewGroup.getChildMeasureSpec(
                        heightMeasureSpec, getPaddingTop() + getPaddingBottom(),
                        child.getLayoutParams().height);
                child.measure(MeasureSpec.makeMeasureSpec(remainingSpace, MeasureSpec.EXACTLY), tabIndicatorWidth);
            }
        }

        int maxWidth = this.maxTabWidth;
        // For example, a measured width of 1080 at density 3 gives 1080 - 168 = 912, so a
        // maxTabWidth of 0 or 1000 yields 912 and a maxTabWidth of 600 yields 600.
        int menuOffset = getMeasuredWidth() - dpToPx(56);
        this.computedTabMaxWidth = maxWidth == 0 || maxWidth > menuOffset ? menuOffset : maxWidth;
        MethodTracer.o(50756);
    }

    /**
     * Rounds to the nearest pixel; for example, density 2.75 and 45dp give 123.75, which becomes
     * 124.
     */
    public final int dpToPx(int dp) {
        MethodTracer.i(50755);
        float density = getResources().getDisplayMetrics().density;
        int result = Math.round(density * dp);
        MethodTracer.o(50755);
        return result;
    }

    /**
     * The selected state must come first because ColorStateList uses the first matching spec, and
     * the empty state set matches every state.
     */
    public static ColorStateList createTextColorList(int defaultColor, int selectedColor) {
        MethodTracer.i(50767);
        final int[][] states = new int[2][];
        final int[] colors = new int[2];
        states[0] = SELECTED_STATE_SET;
        colors[0] = selectedColor;
        states[1] = EMPTY_STATE_SET;
        colors[1] = defaultColor;
        ColorStateList colorStateList = new ColorStateList(states, colors);
        MethodTracer.o(50767);
        return colorStateList;
    }

    /**
     * Plain model of one tab: position is -1 until insertTab sets it and returns to -1 in
     * removeAllTabs, and the owning layout is fixed at construction.
     */
    public static final class Tab {
        public Drawable icon;
        public CharSequence text;
        public CharSequence contentDescription;
        public View customView;
        public int position = -1;
        public final SwipeTabLayout tabLayout;

        public Tab(SwipeTabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        public Drawable getIcon() {
            return icon;
        }

        public int getPosition() {
            return position;
        }

        public CharSequence getText() {
            return text;
        }

        /**
         * Delegates to the owning layout, so listeners fire exactly as for a click or a page
         * change.
         */
        public void select() {
            MethodTracer.i(50711);
            tabLayout.selectTab(this);
            MethodTracer.o(50711);
        }

        /**
         * Refreshes the view only while attached (position at least 0) and returns this so calls
         * can chain, as populateFromAdapter does.
         */
        public Tab setText(CharSequence text) {
            MethodTracer.i(50709);
            this.text = text;
            if (position >= 0) {
                tabLayout.updateTabViewAt(position);
            }
            MethodTracer.o(50709);
            return this;
        }

        public CharSequence getContentDescription() {
            return contentDescription;
        }

        public View getCustomView() {
            return customView;
        }

        /**
         * Bookkeeping only; changing it does not move the tab's view in the strip.
         */
        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * For a change of selection, onTabUnselected for the old tab fires before onTabSelected for
     * the new one; onTabReselected fires alone.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public interface OnTabItemClickListener {
        void onTabClick(Tab tab);
    }

    /**
     * Holds the layout weakly so the ViewPager, which keeps this listener, does not keep the tab
     * bar alive.
     */
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        public final WeakReference<SwipeTabLayout> tabLayoutRef;
        public int previousScrollState;
        public int scrollState;

        public TabLayoutOnPageChangeListener(SwipeTabLayout tabLayout) {
            tabLayoutRef = new WeakReference<>(tabLayout);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            MethodTracer.i(50714);
            SwipeTabLayout tabLayout = tabLayoutRef.get();
            if (tabLayout != null) {
                tabLayout.setScrollPosition(position, positionOffset);
            }
            MethodTracer.o(50714);
        }

        @Override
        public void onPageSelected(int position) {
            MethodTracer.i(50715);
            SwipeTabLayout tabLayout = tabLayoutRef.get();
            // getTabAt returns null for a page without a tab, such as when the adapter grew
            // without a repopulate, and such pages are ignored.
            if (tabLayout != null && tabLayout.getTabAt(position) != null) {
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
            MethodTracer.o(50715);
        }

        @Override
        public void onPageScrollStateChanged(final int state) {
            // Keeps the last two scroll states reported by the pager.
            previousScrollState = scrollState;
            scrollState = state;
        }
    }

    /**
     * Smooth-scrolls the pager to the selected tab's position; unselect and reselect do nothing.
     */
    public static class ViewPagerTabSelectedListener implements OnTabSelectedListener {
        public final ViewPager viewPager;

        public ViewPagerTabSelectedListener(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public void onTabSelected(Tab tab) {
            MethodTracer.i(50724);
            viewPager.setCurrentItem(tab.getPosition(), true);
            MethodTracer.o(50724);
        }

        @Override
        public void onTabUnselected(Tab tab) {
        }

        @Override
        public void onTabReselected(Tab tab) {
        }
    }

    /**
     * Inner class that reads the enclosing layout's padding, colours, sizes and point settings
     * directly. The background is the configured drawable or, when none is set, a plain colour
     * resource.
     */
    public class TabView extends LinearLayout implements OnLongClickListener {
        public final Tab tab;
        public ImageView iconView;
        public TextView textView;
        public View customView;
        public boolean iconFont;
        public boolean selected;

        public TabView(Context context, Tab tab, boolean iconFont) {
            super(context);
            this.tab = tab;
            this.iconFont = iconFont;
            if (tabBackgroundRes != 0) {
                final Drawable background = getResources().getDrawable(tabBackgroundRes);
                setBackground(background);
            } else {
                setBackgroundColor(getResources().getColor(R.color.color_ffffffff));
            }
            ViewCompat.setPaddingRelative(this, paddingStart, paddingTop, paddingEnd, paddingBottom);
            setGravity(Gravity.CENTER);
            updateTab();
        }

        public Tab getTab() {
            return tab;
        }

        /**
         * A custom view wins and hides the icon and text; otherwise the icon and text views are
         * created lazily and shown or hidden according to the tab's data. The content-description
         * toast on long click is enabled only when there is no text.
         */
        public final void updateTab() {
            MethodTracer.i(50719);
            final Tab tab = this.tab;
            final View custom = tab.getCustomView();
            if (custom != null) {
                final ViewParent customParent = custom.getParent();
                // A custom view attached elsewhere is detached first, because a view can have only
                // one parent.
                if (customParent != this) {
                    if (customParent != null) {
                        ((ViewGroup) customParent).removeView(custom);
                    }
                    addView(custom);
                }
                this.customView = custom;
                if (textView != null) {
                    textView.setVisibility(GONE);
                }
                if (iconView != null) {
                    iconView.setVisibility(GONE);
                    iconView.setImageDrawable(null);
                }
            } else {
                if (customView != null) {
                    removeView(customView);
                    customView = null;
                }
                final Drawable icon = tab.getIcon();
                final CharSequence text = tab.getText();
                if (icon != null) {
                    if (iconView == null) {
                        ImageView iconView = new ImageView(getContext());
                        final LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        lp.gravity = Gravity.CENTER_VERTICAL;
                        iconView.setLayoutParams(lp);
                        // Index 0 keeps the icon ahead of the text in this horizontal layout.
                        addView(iconView, 0);
                        this.iconView = iconView;
                    }
                    iconView.setImageDrawable(icon);
                    iconView.setVisibility(VISIBLE);
                } else if (iconView != null) {
                    iconView.setVisibility(GONE);
                    iconView.setImageDrawable(null);
                }
                final boolean hasText = !TextUtils.isEmpty(text);
                if (hasText) {
                    if (textView == null) {
                        TextView textView;
                        if (iconFont) {
                            textView = new IconFontTextView(getContext());
                        } else {
                            textView = new TextView(getContext());
                        }
                        // This starting colour depends on icon-font mode and is replaced below
                        // when tabTextColors exists, so the selected state can switch the colour.
                        textView.setTextColor(iconFont ? getResources().getColor(R.color.color_000000)
                                : getResources().getColor(R.color.color_4c000000));
                        textView.setMaxLines(2);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setGravity(Gravity.TOP);
                        textView.getPaint().setFakeBoldText(fakeBoldText);
                        // Pixel units because tabTextSize came from getDimensionPixelSize.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
                        addView(textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        this.textView = textView;
                        if (tabTextColors != null) {
                            this.textView.setTextColor(tabTextColors);
                        }
                    }
                    textView.setText(text);
                    textView.setVisibility(VISIBLE);
                } else if (textView != null) {
                    textView.setVisibility(GONE);
                    textView.setText(null);
                }
                if (iconView != null) {
                    iconView.setContentDescription(tab.getContentDescription());
                }
                // Without text, a long press shows the content description as a toast so an
                // icon-only tab can still be identified.
                if (!hasText && !TextUtils.isEmpty(tab.getContentDescription())) {
                    setOnLongClickListener(this);
                } else {
                    setOnLongClickListener(null);
                    setLongClickable(false);
                }
            }
            MethodTracer.o(50719);
        }

        @Override
        public void onDraw(Canvas canvas) {
            MethodTracer.i(50722);
            super.onDraw(canvas);
            // The point is drawn only while this view's own selected field is true.
            if (selected) {
                drawIndicator(canvas);
            }
            MethodTracer.o(50722);
        }

        /**
         * Without a usable bitmap, a circle is centred two radii right of the text and at its
         * vertical middle. For example, radius 6 with text right 100, top 20 and height 40 gives
         * (112, 40) before the point paddings are added. The bitmap variant starts at the text's
         * right edge and rises by a third of its height, using integer division, so 30 becomes 10.
         */
        public final void drawIndicator(Canvas canvas) {
            MethodTracer.i(50723);
            if (pointBitmap == null || pointBitmap.isRecycled()) {
                float centerX;
                float centerY;
                if (textView.getVisibility() == VISIBLE) {
                    centerX = textView.getRight() + 2 * pointRadius;
                    centerY = textView.getTop() + (textView.getHeight() / 2F);
                } else {
                    centerX = getLeft() + (getWidth() / 2F) - pointRadius;
                    centerY = getTop() + (getHeight() / 2F) - pointRadius;
                }
                canvas.drawCircle(centerX + pointPaddingLeft, centerY + pointPaddingTop, pointRadius, pointPaint);
            } else {
                float drawContentPadingLeft;
                float drawContentPadingTop;
                if (textView.getVisibility() == VISIBLE) {
                    drawContentPadingTop = textView.getTop() - pointBitmapHeight / 3;
                    drawContentPadingLeft = textView.getRight();
                } else {
                    drawContentPadingLeft = getLeft() + (getWidth() - pointBitmapWidth) / 2F;
                    drawContentPadingTop = getTop() + (getHeight() - pointBitmapHeight) / 2F;
                }
                canvas.drawBitmap(pointBitmap, drawContentPadingLeft + pointPaddingLeft, drawContentPadingTop + pointPaddingTop, null);
            }
            MethodTracer.o(50723);
        }

        /**
         * Places the toast at the top, shifted so it centres over the tab, and one tab-height
         * down. For example, screen width 1080 with the tab at x 600 and width 200 gives an x
         * offset of 600 + 100 - 540 = 160. Returning true consumes the long press.
         */
        @Override
        public boolean onLongClick(View v) {
            MethodTracer.i(50720);
            CobraClickReport.startTrace(v);
            int[] screenPos = new int[2];
            getLocationOnScreen(screenPos);
            Context context = getContext();
            int width = getWidth();
            int height = getHeight();
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            Toast cheatSheet = SpiderToastManagerKt.toastLongMakeText(tab.getContentDescription());
            cheatSheet.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                    screenPos[0] + (width / 2) - (screenWidth / 2), height);
            cheatSheet.show();
            CobraClickReport.reportSafely(1);
            MethodTracer.o(50720);
            return true;
        }

        /**
         * Measures normally, then re-measures at an exact width when outside bounds, with the
         * maximum checked first. For example, a natural width of 1000 with a cap of 912 becomes
         * 912, and a natural width of 150 with a minimum of 200 becomes 200.
         */
        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            MethodTracer.i(50717);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (computedTabMaxWidth > 0 && getMeasuredWidth() > computedTabMaxWidth) {
                super.onMeasure(MeasureSpec.makeMeasureSpec(computedTabMaxWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
            } else if (minTabWidth > 0 && getMeasuredWidth() < minTabWidth) {
                super.onMeasure(MeasureSpec.makeMeasureSpec(minTabWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
            }
            MethodTracer.o(50717);
        }

        /**
         * super.setSelected already propagates to the children through ViewGroup. The
         * accessibility event fires only on a transition into the selected state.
         */
        @Override
        public void setSelected(final boolean selected) {
            MethodTracer.i(50716);
            final boolean changed = isSelected() != selected;
            super.setSelected(selected);
            if (changed && selected) {
                sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
                if (textView != null) {
                    textView.setSelected(true);
                }
                if (iconView != null) {
                    iconView.setSelected(true);
                }
            }
            if (textView != null) {
                if (selected) {
                    // Icon-font text uses a fixed 20sp in both states; other text switches between
                    // the two pixel sizes, each only when it is positive.
                    if (selectedTabTextSize > 0) {
                        if (textView instanceof IconFontTextView) {
                            textView.setTextSize(20);
                        } else {
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTabTextSize);
                        }
                    }
                } else {
                    if (tabTextSize > 0) {
                        if (textView instanceof IconFontTextView) {
                            textView.setTextSize(20);
                        } else {
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
                        }
                    }
                }
            }
            MethodTracer.o(50716);
        }
    }

    /**
     * LinearLayout of tab views that also paints the indicator between indicatorLeft and
     * indicatorRight, where -1 means nothing is drawn. The selection position and offset come from
     * pager scrolling or from the end of an indicator animation.
     */
    public class SlidingTabStrip extends LinearLayout {
        public int selectedPosition = -1;
        public float selectionOffset;
        public int indicatorLeft = -1;
        public int indicatorRight = -1;
        public int indicatorHeight;
        public final Paint indicatorPaint;
        public int paddingLeft = 0;
        public int paddingRight = 0;
        public boolean scrollable = true;
        public boolean hasOffset = false;
        public float lastOffset = -1;
        public boolean offsetIncreasing = true;
        public Bitmap indicatorBitmap = null;
        public int indicatorBitmapWidth;
        public int indicatorBitmapHeight;
        public int indicatorWidth;

        // offsetIncreasing 用于标记偏移量较之前的变化：如果 curOffset > lastOffset 则为 true，否则为 false

        public SlidingTabStrip(Context context) {
            super(context);
            // ViewGroups skip drawing by default, and without this the overridden draw would never
            // paint the indicator.
            setWillNotDraw(false);
            indicatorPaint = new Paint();
        }

        /**
         * Scales only when both sizes are positive; the stored width and height are the bitmap's
         * actual size, which draw uses to centre it.
         */
        public void setIndicatorBitmap(int width, int height, int resourceId) {
            MethodTracer.i(50691);
            if (width > 0 && height > 0) {
                indicatorBitmap = SystemUtils.decodeScaledBitmap(getResources(), resourceId, width, height);
            } else {
                indicatorBitmap = SystemUtils.decodeBitmap(getResources(), resourceId);
            }
            indicatorBitmapWidth = indicatorBitmap.getWidth();
            indicatorBitmapHeight = indicatorBitmap.getHeight();
            MethodTracer.o(50691);
        }

        public void setIndicatorAlpha(int aphla) {
            MethodTracer.i(50692);
            indicatorPaint.setAlpha(aphla);
            ViewCompat.postInvalidateOnAnimation(this);
            MethodTracer.o(50692);
        }

        public int getIndicatorAlpha() {
            MethodTracer.i(50693);
            int result = indicatorPaint.getAlpha();
            MethodTracer.o(50693);
            return result;
        }

        public void setIndicatorColor(int color) {
            MethodTracer.i(50694);
            indicatorPaint.setColor(color);
            ViewCompat.postInvalidateOnAnimation(this);
            MethodTracer.o(50694);
        }

        public void setIndicatorHeight(int indicatorHeight) {
            MethodTracer.i(50695);
            this.indicatorHeight = indicatorHeight;
            ViewCompat.postInvalidateOnAnimation(this);
            MethodTracer.o(50695);
        }

        public void setIndicatorPaddingLeft(int paddingLeft) {
            MethodTracer.i(50696);
            this.paddingLeft = paddingLeft;
            ViewCompat.postInvalidateOnAnimation(this);
            MethodTracer.o(50696);
        }

        public void setIndicatorPaddingRight(int paddingRight) {
            MethodTracer.i(50697);
            this.paddingRight = paddingRight;
            ViewCompat.postInvalidateOnAnimation(this);
            MethodTracer.o(50697);
        }

        /**
         * When false, updateSelection applies only the first call, because hasOffset becomes true
         * after that.
         */
        public void setIndicatorScrollable(boolean scrollable) {
            this.scrollable = scrollable;
        }

        public void setIndicatorWidth(int width) {
            this.indicatorWidth = width;
        }

        /**
         * Ignored while an indicator animation runs. A zero offset leaves the direction flag
         * unchanged; for example, a previous offset of 0.3 followed by 0.5 sets offsetIncreasing
         * to true.
         */
        public void updateSelection(int position, float positionOffset) {
            MethodTracer.i(50698);
            if (!scrollable && hasOffset) {
                MethodTracer.o(50698);
                return;
            }
            if (isAnimationRunning(getAnimation())) {
                MethodTracer.o(50698);
                return;
            }
            this.selectedPosition = position;
            this.selectionOffset = positionOffset;
            if (positionOffset != 0) {
                if (lastOffset >= positionOffset) {
                    offsetIncreasing = false;
                } else if (lastOffset < positionOffset) {
                    offsetIncreasing = true;
                }
            }
            lastOffset = positionOffset;
            updateIndicatorBounds();
            hasOffset = true;
            MethodTracer.o(50698);
        }

        /**
         * Acts only on passes with an exact width in mode 1 with gravity 1. Each tab is measured
         * unconstrained, and if count times the widest fits within the width minus 32dp, every tab
         * gets that width. Otherwise gravity drops to fill for good. For example, at density 3 in
         * 1080px, three tabs of at most 200 use 600 of 984 and stay equal, while six would need
         * 1200 and fall back.
         */
        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            MethodTracer.i(50699);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
                MethodTracer.o(50699);
                return;
            }
            if (tabMode != 1) {
                MethodTracer.o(50699);
                return;
            }
            if (tabGravity != 1) {
                MethodTracer.o(50699);
                return;
            }
            final int count = getChildCount();
            int largestTabWidth = 0;
            int tabWidthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            for (int i = 0, z = count; i < z; ++i) {
                final View child = getChildAt(i);
                child.measure(tabWidthMeasureSpec, heightMeasureSpec);
                largestTabWidth = Math.max(largestTabWidth, child.getMeasuredWidth());
            }
            if (largestTabWidth <= 0) {
                MethodTracer.o(50699);
                return;
            }
            final int remainingSpace = dpToPx(16) * 2;
            if (largestTabWidth * count <= getMeasuredWidth() - remainingSpace) {
                for (int i = 0; i < count; ++i) {
                    final LayoutParams layoutParams = (LayoutParams) getChildAt(i).getLayoutParams();
                    layoutParams.width = largestTabWidth;
                    layoutParams.weight = 0;
                }
            } else {
                // Tabs don't fit at equal width: fall back to fill gravity
                tabGravity = 0;
                updateAllTabParams();
            }
            // Measures again so the widths or weights just changed apply in this same pass.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            MethodTracer.o(50699);
        }

        @Override
        public void onLayout(boolean changed, int l, int t, int r, int b) {
            MethodTracer.i(50700);
            // Recomputes the indicator after the children move, unless a running animation is
            // positioning it.
            super.onLayout(changed, l, t, r, b);
            if (isAnimationRunning(getAnimation())) {
                MethodTracer.o(50700);
                return;
            }
            updateIndicatorBounds();
            MethodTracer.o(50700);
        }

        /**
         * Between tabs the left edge follows the accelerate curve and the right edge the
         * decelerate curve, so the indicator stretches toward the next tab and then catches up.
         * For example, with factor 3 and offset 0.5 the curves give 0.015625 and 0.984375; moving
         * from 0..100 to 100..220 this yields left 1 and right 218.
         */
        public final void updateIndicatorBounds() {
            MethodTracer.i(50701);
            final View selectedTitle = getChildAt(selectedPosition);
            int left, right;
            if (selectedTitle != null && selectedTitle.getWidth() > 0) {
                left = selectedTitle.getLeft();
                right = selectedTitle.getRight();
                if (selectionOffset > 0f && selectedPosition < getChildCount() - 1) {
                    final View nextTitle = getChildAt(selectedPosition + 1);
                    float accelerateInterpolation = interpolators.getAccelerateInterpolation(selectionOffset);
                    float decelerateInterpolation = interpolators.getDecelerateInterpolation(selectionOffset);
                    float leftStart = 1.0f - accelerateInterpolation;
                    float rightStart = 1.0f - decelerateInterpolation;
                    left = (int) (accelerateInterpolation * nextTitle.getLeft() + leftStart * left);
                    right = (int) (decelerateInterpolation * nextTitle.getRight() + rightStart * right);
                }
            } else {
                // A missing or zero-width selected child hides the indicator, because draw
                // requires a left edge of at least 0.
                left = right = -1;
            }
            setIndicatorPosition(left, right);
            MethodTracer.o(50701);
        }

        /**
         * A move to an adjacent tab starts from the current indicator. Longer jumps start as a
         * zero-width point 24dp beyond the target on the side of the old tab. For example, in LTR
         * moving from tab 5 to a tab spanning 100..200 at density 3 starts at 272 and grows to
         * 100..200.
         */
        public void animateIndicatorToPosition(final int position, int duration) {
            MethodTracer.i(50703);
            final boolean isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
            final View targetView = getChildAt(position);
            final int targetLeft = targetView.getLeft();
            final int targetRight = targetView.getRight();
            int startLeft, startRight;
            if (Math.abs(position - selectedPosition) <= 1) {
                startLeft = indicatorLeft;
                startRight = indicatorRight;
            } else {
                final int offset = dpToPx(24);
                if (position < selectedPosition) {
                    // We're selecting the previous tab from the current
                    startLeft = startRight = isRtl ? (targetLeft - offset) : (targetRight + offset);
                } else {
                    startLeft = startRight = isRtl ? (targetRight + offset) : (targetLeft - offset);
                }
            }
            if (startLeft != targetLeft || startRight != targetRight) {
                final int lStart = startLeft;
                final int rStart = startRight;
                Animation anim = new Animation() {
                    @Override
                    public void applyTransformation(float interpolatedTime, Transformation t) {
                        MethodTracer.i(50690);
                        // Fade the indicator out over the icon-font head tabs and back in over the others
                        if (position < iconFontHeadCount && tabStrip.getIndicatorAlpha() != 0) {
                            // For example, at interpolatedTime 0.25 over an icon-font tab the
                            // alpha becomes 191, and it reaches 0 at the end.
                            tabStrip.setIndicatorAlpha((int) (255 * (1.0f - interpolatedTime)));
                        } else if (position >= iconFontHeadCount && tabStrip.getIndicatorAlpha() != 255) {
                            tabStrip.setIndicatorAlpha((int) (255 * interpolatedTime));
                        }
                        setIndicatorPosition(
                                (int) lerp(lStart, targetLeft, interpolatedTime),
                                (int) lerp(rStart, targetRight, interpolatedTime));
                        MethodTracer.o(50690);
                    }
                };
                anim.setInterpolator(fastOutSlowInInterpolator);
                anim.setDuration(duration);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The selection is committed only when the animation ends, so
                        // updateSelection and onLayout leave the indicator alone until then.
                        selectedPosition = position;
                        selectionOffset = 0f;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                startAnimation(anim);
            }
            MethodTracer.o(50703);
        }

        /**
         * Redraws only when an edge actually changes.
         */
        public final void setIndicatorPosition(final int left, final int right) {
            MethodTracer.i(50702);
            if (left != indicatorLeft || right != indicatorRight) {
                indicatorLeft = left;
                indicatorRight = right;
                ViewCompat.postInvalidateOnAnimation(this);
            }
            MethodTracer.o(50702);
        }

        @Override
        public void draw(Canvas canvas) {
            MethodTracer.i(50704);
            // The indicator is painted after super.draw, so it sits on top of the tabs.
            super.draw(canvas);
            if (!tabStripVisible) {
                MethodTracer.o(50704);
                return;
            }
            if (indicatorLeft >= 0 && indicatorRight > indicatorLeft) {
                float top = getHeight() - indicatorHeight;
                float bottom = getHeight();
                // Gravity 1 draws the indicator along the top edge
                if (selectedIndicatorGravity == 1) {
                    top = 0;
                    bottom = indicatorHeight;
                }
                if (indicatorBitmap != null) {
                    // The bitmap keeps its own size and is centred between the edges; it is placed
                    // from the same top as the rectangle.
                    canvas.drawBitmap(indicatorBitmap, indicatorLeft + (indicatorRight - indicatorLeft - indicatorBitmapWidth) / 2F, top, indicatorPaint);
                } else {
                    float left = indicatorLeft + paddingLeft;
                    float right = indicatorRight - paddingRight;
                    // Integer division makes the corner radius half the height rounded down, so a
                    // height of 5 gives 2.
                    float halfHeight = indicatorHeight / 2;
                    if (indicatorWidth > 0) {
                        // A positive fixed width centres a bar of that width; for example, edges
                        // 100 and 300 with width 40 give 180 to 220.
                        left = (left + right - indicatorWidth) / 2F;
                        right = left + indicatorWidth;
                    }
                    canvas.drawRoundRect(new RectF(left, top, right, bottom), halfHeight, halfHeight, indicatorPaint);
                }
            }
            MethodTracer.o(50704);
        }
    }

    /**
     * Holds the two curves used for the indicator's edges while the pager scrolls; the default
     * factor is 3.
     */
    public static class InterpolatorPair {
        public final Interpolator accelerateInterpolator;
        public final Interpolator decelerateInterpolator;

        public InterpolatorPair() {
            this(3F);
        }

        public InterpolatorPair(float factor) {
            // AccelerateInterpolator returns input raised to twice the factor, and
            // DecelerateInterpolator mirrors it, so both curves meet at 0 and at 1.
            this.accelerateInterpolator = new AccelerateInterpolator(factor);
            this.decelerateInterpolator = new DecelerateInterpolator(factor);
        }

        public float getAccelerateInterpolation(float input) {
            MethodTracer.i(50688);
            float value = accelerateInterpolator.getInterpolation(input);
            MethodTracer.o(50688);
            return value;
        }

        public float getDecelerateInterpolation(float input) {
            MethodTracer.i(50689);
            float value = decelerateInterpolator.getInterpolation(input);
            MethodTracer.o(50689);
            return value;
        }
    }
}
