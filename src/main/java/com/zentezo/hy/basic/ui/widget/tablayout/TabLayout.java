/*
 * Shows a row of selectable tabs in a horizontally scrolling bar, draws a moving indicator under
 * or over the selected tab and can stay in step with a ViewPager. Each Tab model is kept in the
 * tabs list, and its TabView sits at the same index inside the single SlidingTabStrip child.
 * Selection runs from Tab.select through selectTab, which marks the views, scrolls or animates the
 * bar and the indicator, and then calls the selection listener. ViewPager sync uses two listener
 * classes: page scrolls drive setScrollPosition, and tab selection sets the pager's current item.
 * Call setIconFontHeadCount before populateTabs or setupWithViewPager, because each tab reads the
 * icon-font flag only when it is added.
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
import android.view.animation.Animation;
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

import od.DensityUtils2;

/**
 * Holds exactly one child, the SlidingTabStrip, which is added in the constructor. All tab views
 * live inside that strip, not directly in this scroll view.
 */
public class TabLayout extends HorizontalScrollView {

    /**
     * Called from selectTab: onTabUnselected for the previous tab, then onTabSelected for the new
     * one. onTabReselected is called instead when the tab that is already selected is selected
     * again.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /**
     * Called by the shared click handler after the clicked tab has been selected, so the listener
     * already sees the new selection.
     */
    public interface OnTabItemClickListener {
        void onTabClick(Tab tab);
    }

    /**
     * Shared easing curve for both the scroll animation and the indicator animation, so the two
     * move in step.
     */
    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();

    /**
     * tab容器
     */
    private final SlidingTabStrip slidingTabStrip;
    /**
     * Pixel size of unselected tab text. The constructor first reads it from the text appearance,
     * then always overwrites it with tabTextSize or the 16 font-size dimen, so the appearance size
     * never survives construction.
     */
    private float tabTextSize;
    /**
     * Pixel size of selected tab text; 0 leaves selected tabs at whatever size they already have.
     */
    private float selectedTabTextSize;//选中后的字体大小
    /**
     * Applied only when a TabView creates its text view, so changing it later affects only tabs
     * added afterwards.
     */
    private boolean fakeBoldText = true;//是否使用辅助加粗，false不使用

    /**
     *  点选-start
     */
    private Bitmap pointBitmap;

    /**
     * Configured size of the dot bitmap; it is stored even when no bitmap source is given.
     */
    private int pointBmpWidth;

    private int pointBmpHeight;

    /**
     * Circle radius used when no dot bitmap is available.
     */
    private float pointRadius;

    /**
     * Extra offsets added to the dot position in both the bitmap and the circle forms.
     */
    private float pointPaddingLeft;

    private float pointPaddingTop;
    private Paint pointPaint;
    //点选-end

    private ColorStateList tabTextColors;

    /**
     * 0 means no explicit cap; onMeasure combines it with the bar width into tabResolvedMaxWidth.
     */
    private int tabMaxWidth;
    private int tabMinWidth;
    /**
     * 0 makes each TabView fall back to a white background colour.
     */
    private int tabBackgroundRes;//tab背景图片

    private OnTabItemClickListener onTabItemClickListener;

    private OnTabSelectedListener onTabSelectedListener;

    /**
     * Created lazily by the first createTabView call and then shared by every TabView.
     */
    private View.OnClickListener onTabClickListener;

    /**
     * Duration of the scroll animation; animateToTab passes the same value, written as a literal,
     * for the indicator.
     */
    private static final int ANIM_DURATION = 400;

    /**
     * Ordered tab models. Each tab's position equals its index here: addTabToList keeps it that
     * way, and removeAllTabs resets it to -1.
     */
    private final ArrayList<Tab> tabs = new ArrayList();
    /**
     * Null until the first selection; selectTab compares against it to decide between the reselect
     * and switch paths.
     */
    private TabLayout.Tab selectedTab;

    /**
     * When false, the strip skips drawing the indicator but still draws its tabs;
     * setTabStripVisible hides the whole strip instead.
     */
    private boolean tabStripVisible;

    // 1 draws the indicator at the top, otherwise at the bottom
    private int indicatorGravity;

    private int textAppearance;

    /**
     * Applied as padding to every TabView when it is built; in mode 0 the start value is also
     * subtracted from tabContentStart.
     */
    private int tabPaddingStart;

    private int tabPaddingTop;

    private int tabPaddingEnd;

    private int tabPaddingBottom;

    /**
     * Counts the Tab models, not the strip's child views.
     */
    public int getTabCount() {
        MethodTracer.i(50821);
        int count = this.tabs.size();
        MethodTracer.o(50821);
        return count;
    }

    public int getTabMode() {
        return this.tabMode;
    }

    /**
     * Re-runs applyMode only on a real change. Mode 0 enables start padding and scroll centring;
     * other values centre the strip and keep the scroll X at 0.
     */
    public void setTabMode(int mode) {
        MethodTracer.i(50826);
        if (mode != this.tabMode) {
            this.tabMode = mode;
            this.applyMode();
        }
        MethodTracer.o(50826);
    }

    public int getTabGravity() {
        return this.tabGravity;
    }

    /**
     * Gravity 0 makes text tabs share the width by weight; other values wrap their content (see
     * configureLayoutParams).
     */
    public void setTabGravity(int gravity) {
        MethodTracer.i(50827);
        if (this.tabGravity != gravity) {
            this.tabGravity = gravity;
            this.applyMode();
        }
        MethodTracer.o(50827);
    }

    public void setOnTabItemClickListener(OnTabItemClickListener listener) {
        this.onTabItemClickListener = listener;
    }

    public void setOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        this.onTabSelectedListener = listener;
    }

    /**
     * Forwarded to the strip, which posts a redraw.
     */
    public void setSelectedIndicatorColor(int color) {
        MethodTracer.i(50828);
        this.slidingTabStrip.setIndicatorColor(color);
        MethodTracer.o(50828);
    }

    public void setSelectedIndicatorHeight(int height) {
        MethodTracer.i(50829);
        this.slidingTabStrip.setIndicatorHeight(height);
        MethodTracer.o(50829);
    }

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The strip is created and added before the attributes are read, because several attributes
     * are applied straight to it.
     */
    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setHorizontalScrollBarEnabled(false);
        this.setFillViewport(true);//让控件尽量去填充布局
        this.slidingTabStrip = new TabLayout.SlidingTabStrip(context);//代表顶部的item，获得这个父容器可以为下面的部分控制打下基础
        // -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height; with fill-viewport on, the
        // strip stretches to the bar's width when its content is narrower.
        super.addView(this.slidingTabStrip, -2, -1);
        //点选图片资源初始化

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabLayout, defStyleAttr, R.style.Widget_Design_TabLayout);
        // Defaults to true, so the indicator is drawn unless the attribute turns it off.
        this.tabStripVisible = a.getBoolean(R.styleable.TabLayout_tabScripVisible, true);

        // Any non-zero mode replaces the drawn rectangle with a bitmap; a width or height of 0
        // makes the strip decode the bitmap at its natural size.
        int indicatorMode = a.getInt(R.styleable.TabLayout_tabIndicatorMode, 0);
        if (indicatorMode != 0) {
            //自定义
            this.slidingTabStrip.setCustomIndicatorBitmap(a.getDimensionPixelSize(R.styleable.TabLayout_tabIndicatorBmpWidth, 0), a.getDimensionPixelSize(R.styleable.TabLayout_tabIndicatorBmpHeight, 0), a.getResourceId(R.styleable.TabLayout_tabIndicatorSrc, 0));
        }
        // 1 draws the indicator at the top; any other value draws it at the bottom.
        this.indicatorGravity = a.getInt(R.styleable.TabLayout_tabIndicatorGravity, 0);
        this.slidingTabStrip.setIndicatorPaddingLeft(a.getDimensionPixelSize(R.styleable.TabLayout_tabIndicatorPaddingLeft, 0));
        this.slidingTabStrip.setIndicatorPaddingRight(a.getDimensionPixelSize(R.styleable.TabLayout_tabIndicatorPaddingRight, 0));
        this.slidingTabStrip.setIndicatorHeight(a.getDimensionPixelSize(R.styleable.TabLayout_tabIndicatorHeight, 0));
        this.slidingTabStrip.setIndicatorColor(a.getColor(R.styleable.TabLayout_tabIndicatorColor, 0));
        // When false, the indicator takes only its first position from setScrollPosition (see
        // setIndicatorPositionOffset).
        this.slidingTabStrip.setIndicatorScrollable(a.getBoolean(R.styleable.TabLayout_tabIndicatorScrollable, true));

        // 0 lets the indicator span the tab width minus the left and right paddings.
        this.slidingTabStrip.setIndicatorWidth(a.getDimensionPixelSize(R.styleable.TabLayout_tabIndicateWidth, 0));


        //点选-start

        int source = a.getResourceId(R.styleable.TabLayout_tabPointSrc, 0);
        // The dot bitmap is scaled only when both sizes are positive and decoding returned a
        // bitmap; otherwise it keeps its decoded size.
        int bmpWidth = a.getDimensionPixelSize(R.styleable.TabLayout_tabPointBmpWidth, 0);
        int bmpHeight = a.getDimensionPixelSize(R.styleable.TabLayout_tabPointBmpHeight, 0);

        if (source > 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            this.pointBitmap = BitmapFactory.decodeResource(getResources(), source, options);
            if (bmpWidth > 0 && bmpHeight > 0 && this.pointBitmap != null) {
                this.pointBitmap = Bitmap.createScaledBitmap(this.pointBitmap, bmpWidth, bmpHeight, true);
            }
            this.pointBmpWidth = bmpWidth;
            this.pointBmpHeight = bmpHeight;
        } else {
            this.pointBitmap = null;
            this.pointBmpWidth = bmpWidth;
            this.pointBmpHeight = bmpHeight;
        }
        // Dot colour defaults to red and the radius to 2dp; the paint is used only for the circle
        // form.
        int pointColor = a.getColor(R.styleable.TabLayout_tabPointColor, Color.RED);
        this.pointRadius = a.getDimensionPixelOffset(R.styleable.TabLayout_tabPointRadius, DensityUtils2.dpToPx(context, 2f));
        this.pointPaddingLeft = a.getDimensionPixelOffset(R.styleable.TabLayout_tabPointPadingLeft, 0);
        this.pointPaddingTop = a.getDimensionPixelOffset(R.styleable.TabLayout_tabPointPadingTop, 0);
        this.pointPaint = new Paint();
        this.pointPaint.setAntiAlias(true);
        this.pointPaint.setColor(pointColor);

        this.textAppearance = a.getResourceId(R.styleable.TabLayout_tabTextAppearance, R.style.TextAppearance_Design_Tab);
        // Together with the next line, these chained assignments set all four paddings to
        // tabPadding; the per-side attributes below then override single sides. Example:
        // tabPadding 12 and tabPaddingStart 20 give start 20 and 12 for the rest.
        this.tabPaddingEnd = this.tabPaddingTop = this.tabPaddingBottom = a.getDimensionPixelSize(R.styleable.TabLayout_tabPadding, 0);
        this.tabPaddingEnd = this.tabPaddingStart = this.tabPaddingBottom;
        this.tabPaddingStart = a.getDimensionPixelSize(R.styleable.TabLayout_tabPaddingStart, this.tabPaddingStart);
        this.tabPaddingTop = a.getDimensionPixelSize(R.styleable.TabLayout_tabPaddingTop, this.tabPaddingTop);
        this.tabPaddingEnd = a.getDimensionPixelSize(R.styleable.TabLayout_tabPaddingEnd, this.tabPaddingEnd);
        this.tabPaddingBottom = a.getDimensionPixelSize(R.styleable.TabLayout_tabPaddingBottom, this.tabPaddingBottom);
        // Reads the same attribute as before, so textAppearance keeps the same value.
        this.textAppearance = a.getResourceId(R.styleable.TabLayout_tabTextAppearance, R.style.TextAppearance_Design_Tab);
        // Takes the text size and the base text colours from the appearance style; the array is
        // recycled in finally even if a read throws.
        TypedArray ta = context.obtainStyledAttributes(this.textAppearance, androidx.appcompat.R.styleable.TextAppearance);

        try {
            this.tabTextSize = (float) ta.getDimensionPixelSize(androidx.appcompat.R.styleable.TextAppearance_android_textSize, 0);
            this.tabTextColors = ta.getColorStateList(androidx.appcompat.R.styleable.TextAppearance_android_textColor);
        } finally {
            ta.recycle();
        }

        // An explicit tabTextColor replaces the colours from the appearance.
        if (a.hasValue(R.styleable.TabLayout_tabTextColor)) {
            this.tabTextColors = a.getColorStateList(R.styleable.TabLayout_tabTextColor);
        }

        int selected;
        // The selected colour is paired with the default colour of the current list to build a
        // two-state list.
        if (a.hasValue(R.styleable.TabLayout_tabSelectedTextColor)) {
            selected = a.getColor(R.styleable.TabLayout_tabSelectedTextColor, 0);
            this.tabTextColors = createTextColorStates(this.tabTextColors.getDefaultColor(), selected);
        }

        this.tabMinWidth = a.getDimensionPixelSize(R.styleable.TabLayout_tabMinWidth, 0);
        this.tabMaxWidth = a.getDimensionPixelSize(R.styleable.TabLayout_tabMaxWidth, 0);
        tabBackgroundRes = a.getResourceId(R.styleable.TabLayout_tabViewBackground, 0);
        this.tabContentStart = a.getDimensionPixelSize(R.styleable.TabLayout_tabContentStart, 0);
        // The mode defaults to 1 and the gravity to 0, which gives centred, weight-shared tabs.
        this.tabMode = a.getInt(R.styleable.TabLayout_tabMode, 1);
        this.tabGravity = a.getInt(R.styleable.TabLayout_tabGravity, 0);
        // Overrides the size read from the text appearance.
        this.tabTextSize = a.getDimensionPixelSize(R.styleable.TabLayout_tabTextSize, getResources().getDimensionPixelOffset(R.dimen.general_font_size_16));
        this.selectedTabTextSize = a.getDimensionPixelSize(R.styleable.TabLayout_tabSelectedTextSize, 0);
        this.fakeBoldText = a.getBoolean(R.styleable.TabLayout_tabTextIsBold, true);
        a.recycle();
        // Runs last so the strip gravity and padding reflect the attributes just read; no tabs
        // exist yet, so no tab params change.
        this.applyMode();
    }

    /**
     * The selected state goes first because a ColorStateList uses the first state set that
     * matches. The empty set matches any state, so it serves as the fallback normal colour.
     */
    private static ColorStateList createTextColorStates(int normalColor, int selectedColor) {
        MethodTracer.i(50849);
        int[][] states = new int[2][];
        int[] colors = new int[2];
        states[0] = SELECTED_STATE_SET;
        colors[0] = selectedColor;
        states[1] = EMPTY_STATE_SET;
        colors[1] = normalColor;
        ColorStateList colorStateList = new ColorStateList(states, colors);
        MethodTracer.o(50849);
        return colorStateList;
    }

    /**
     * A null animation, or one not started or already ended, counts as not running.
     */
    private static boolean isAnimationRunning(Animation animation) {
        MethodTracer.i(50843);
        boolean running = animation != null && animation.hasStarted() && !animation.hasEnded();
        MethodTracer.o(50843);
        return running;
    }

    /**
     * Linear interpolation. Example: start 100, end 300, fraction 0.25 gives 100 + 0.25 * 200 =
     * 150.
     */
    private static float lerp(float startValue, float endValue, float fraction) {
        return startValue + fraction * (endValue - startValue);
    }


    /**
     * The first tab added to an empty layout is selected automatically.
     */
    public void addTab(TabLayout.Tab tab, boolean isIconFont) {
        MethodTracer.i(50816);
        this.addTab(tab, this.tabs.isEmpty(), isIconFont);
        MethodTracer.o(50816);
    }

    /**
     * Tabs are always appended at the end. The view is added first, then the model gets its
     * position, and only then does select run, because selectTab reads that position.
     */
    public void addTab(TabLayout.Tab tab, boolean setSelected, boolean isIconFont) {
        MethodTracer.i(50818);
        if (Tab.getParent(tab) != this) {
            IllegalArgumentException exception = new IllegalArgumentException("Tab belongs to a different TabLayout.");
            MethodTracer.o(50818);
            throw exception;
        } else {
            this.addTabView(tab, setSelected, isIconFont);
            this.addTabToList(tab, this.tabs.size());
            if (setSelected) {
                tab.select();
            }
            MethodTracer.o(50818);
        }
    }

    /**
     * Marking the view selected here makes it look selected even before select has run.
     */
    private void addTabView(TabLayout.Tab tab, boolean setSelected, boolean isIconFont) {
        MethodTracer.i(50833);
        TabLayout.TabView tabView = this.createTabView(tab, isIconFont);
        this.slidingTabStrip.addView(tabView, this.createLayoutParams(isIconFont));
        if (setSelected) {
            tabView.setSelected(true);
        }
        MethodTracer.o(50833);
    }

    public void setFakeBoldText(boolean fakeBoldText) {
        this.fakeBoldText = fakeBoldText;
    }

    /**
     * Every TabView gets the same click listener; the icon-font flag picks the text view type and
     * the layout width.
     */
    private TabLayout.TabView createTabView(TabLayout.Tab tab, boolean isIconFont) {
        MethodTracer.i(50830);
        TabLayout.TabView tabView = new TabLayout.TabView(this.getContext(), tab, isIconFont);
        tabView.setFocusable(true);
        if (onTabClickListener == null) {
            onTabClickListener = new OnClickListener() {
                // Selects the tab first, which fires the selection listener, then notifies the
                // item-click listener and logs the index.
                public void onClick(View view) {
                    MethodTracer.i(50770);
                    CobraClickReport.startTrace(view);
                    TabView tabView = (TabView) view;
                    tabView.getTab().select();
                    if (onTabItemClickListener != null) {
                        onTabItemClickListener.onTabClick(tabView.getTab());
                    }
                    Logger2.log("yks tab onClick index = %s", tabView.getTab().getPosition());
                    CobraClickReport.reportSafely(0);
                    MethodTracer.o(50770);
                }
            };
        }

        tabView.setOnClickListener(onTabClickListener);
        MethodTracer.o(50830);
        return tabView;
    }

    /**
     * Clears the fixed width and all existing tabs, then adds one tab per adapter page titled by
     * getPageTitle. The first iconFontHeadCount tabs use the icon font.
     */
    public void populateTabs(PagerAdapter adapter) {
        MethodTracer.i(50811);
        this.tabFixedWidth = 0;
        this.removeAllTabs();
        int count = adapter.getCount();

        for (int i = 0; i < count; ++i) {
            this.addTab(this.newTab().setText(adapter.getPageTitle(i)), i < this.iconFontHeadCount);
        }
        MethodTracer.o(50811);
    }

    private int tabFixedWidth;

    /**
     * Unlike the other overload, existing tabs are kept. The width is stored before adding so
     * configureLayoutParams gives every new tab that fixed width.
     */
    public void populateTabs(PagerAdapter adapter, int width) {
        MethodTracer.i(50812);
        this.tabFixedWidth = width;
        int count = adapter.getCount();

        for (int i = 0; i < count; ++i) {
            this.addTab(this.newTab().setText(adapter.getPageTitle(i)), i < this.iconFontHeadCount);
        }
        MethodTracer.o(50812);
    }

    /**
     * Views are removed first, then each model is detached with position -1, so later setText or
     * setCustomView calls skip the view update. selectedTab is not cleared, but its position
     * becomes -1, which makes selectTab treat the next selection as a first one.
     */
    public void removeAllTabs() {
        MethodTracer.i(50825);
        if (this.slidingTabStrip.getChildCount() > 0) {
            this.slidingTabStrip.removeAllViews();
        }
        Iterator<Tab> iterator = this.tabs.iterator();
        while (iterator.hasNext()) {
            iterator.next().setPosition(-1);
            iterator.remove();
        }
        MethodTracer.o(50825);
    }

    /**
     * Cancels any running scroll animation first. Position -1 does nothing further. If the bar is
     * not attached or not laid out yet, it jumps straight there; otherwise it animates the scroll
     * and the indicator.
     */
    private void animateToTab(int newPosition) {
        MethodTracer.i(50840);
        this.clearAnimation();
        if (newPosition == -1) {
            MethodTracer.o(50840);
        } else {
            boolean skipAnimation = this.getWindowToken() == null || !ViewCompat.isLaidOut(this);
            if (skipAnimation) {
                this.setScrollPosition(newPosition, 0f);
            } else {
                int startScrollX = this.getScrollX();
                int targetScrollX = this.calculateScrollXForTab(newPosition, 0f);
                // The scroll animation runs only when the target differs from the current scroll
                // X, but the indicator animation always starts.
                if (startScrollX != targetScrollX) {
                    Animation anim = new Animation() {
                        public void applyTransformation(float interpolatedTime, Transformation t) {
                            MethodTracer.i(50771);
                            // Each frame scrolls to a point between the start and target X; the
                            // interpolator shapes the fraction.
                            float x = lerp(startScrollX, targetScrollX, interpolatedTime);
                            TabLayout.this.scrollTo((int) x, 0);
                            MethodTracer.o(50771);
                        }
                    };
                    anim.setInterpolator(INTERPOLATOR);
                    anim.setDuration(ANIM_DURATION);
                    this.startAnimation(anim);
                }
                this.slidingTabStrip.animateIndicatorTo(newPosition, 400);
            }

            MethodTracer.o(50840);
        }
    }

    /**
     * Mode 0 uses a start padding of tabContentStart minus tabPaddingStart, floored at 0 (for
     * example 24 - 16 = 8), and start gravity; mode 1 uses centre-horizontal gravity and no
     * padding. Case 0 falls through into applyTabLayoutParams, and other values reach it through
     * default.
     */
    private void applyMode() {
        MethodTracer.i(50847);
        int paddingStart = 0;
        switch (this.tabMode) {
            case 0:
                paddingStart = Math.max(0, this.tabContentStart - this.tabPaddingStart);
                break;
            case 1:
                this.slidingTabStrip.setGravity(1);
        }
        ViewCompat.setPaddingRelative(this.slidingTabStrip, paddingStart, 0, 0, 0);
        switch (this.tabMode) {
            case 0:
                this.slidingTabStrip.setGravity(8388611);
            case 1:
            default:
                this.applyTabLayoutParams();
                MethodTracer.o(50847);
        }
    }

    /**
     * In mode 0 the result puts the centre of the tab, moved toward the next tab by the offset, at
     * the centre of the viewport. Example: left 300, width 100, next width 120, offset 0.5,
     * viewport 400 gives 300 + 55 + 50 - 200 = 205. Other modes always return 0.
     */
    private int calculateScrollXForTab(int position, float positionOffset) {
        MethodTracer.i(50846);
        View selectedChild;
        View nextChild;
        if (this.tabMode == 0) {
            selectedChild = this.slidingTabStrip.getChildAt(position);
            nextChild = position + 1 < this.slidingTabStrip.getChildCount() ? this.slidingTabStrip.getChildAt(position + 1) : null;
            int selectedWidth = selectedChild != null ? selectedChild.getWidth() : 0;
            int nextWidth = nextChild != null ? nextChild.getWidth() : 0;
            int scrollX = (int) (selectedChild.getLeft() + (float) (selectedWidth + nextWidth) * positionOffset * 0.5F + selectedChild.getWidth() * 0.5F - this.getWidth() * 0.5F);
            MethodTracer.o(50846);
            return scrollX;
        } else {
            MethodTracer.o(50846);
            return 0;
        }
    }

    /**
     * Marks only the child at position as selected; -1 or an out-of-range value clears every
     * child.
     */
    private void setSelectedTabView(int position) {
        MethodTracer.i(50841);
        int tabCount = this.slidingTabStrip.getChildCount();

        for (int i = 0; i < tabCount; ++i) {
            View child = this.slidingTabStrip.getChildAt(i);
            child.setSelected(i == position);
        }
        MethodTracer.o(50841);
    }

    /**
     * Inserts the model and renumbers the tabs after it. addTab always passes the current size, so
     * the loop has nothing to renumber there.
     */
    private void addTabToList(TabLayout.Tab tab, int position) {
        MethodTracer.i(50831);
        tab.setPosition(position);
        this.tabs.add(position, tab);
        int count = this.tabs.size();

        for (int i = position + 1; i < count; ++i) {
            this.tabs.get(i).setPosition(i);
        }
        MethodTracer.o(50831);
    }


    public TabLayout.Tab newTab() {
        MethodTracer.i(50820);
        TabLayout.Tab tab = new TabLayout.Tab(this);
        MethodTracer.o(50820);
        return tab;
    }


    /**
     * Returns null for an empty list or an index at or past the end.
     */
    public TabLayout.Tab getTabAt(int index) {
        MethodTracer.i(50822);
        Tab tab = this.tabs.size() > 0 && index < this.tabs.size() ? this.tabs.get(index) : null;
        MethodTracer.o(50822);
        return tab;
    }

    /**
     * 更新选中的page位置---解决哪里的tab状态是选中的问题
     */
    public void selectTab(final TabLayout.Tab tab) {
        MethodTracer.i(50845);
        // Keeps the previous selection so the unselect callback can report it after selectedTab
        // has changed.
        TabLayout.Tab currentTab = this.selectedTab;
        int newPosition;
        // Selecting the current tab again: reports a reselect and re-centres it. A null tab when
        // nothing is selected does nothing.
        if (currentTab == tab) {
            if (currentTab != null) {
                if (this.onTabSelectedListener != null) {
                    this.onTabSelectedListener.onTabReselected(this.selectedTab);
                }
                this.animateToTab(tab.getPosition());
            }
        } else {
            // A null tab gives -1, which clears all view selection and skips the scroll.
            newPosition = tab != null ? tab.getPosition() : -1;
            this.setSelectedTabView(newPosition);
            TabLayout.Tab oldTab = this.selectedTab;
            // On a first selection (no previous tab, or a previous tab that was removed) the bar
            // jumps without animation; otherwise it animates.
            if ((oldTab == null || oldTab.getPosition() == -1) && newPosition != -1) {//tab切换
                this.setScrollPosition(newPosition, 0f);
            } else {
                this.animateToTab(newPosition);
            }

            if (currentTab != null && this.onTabSelectedListener != null) {
                this.onTabSelectedListener.onTabUnselected(currentTab);
            }

            // selectedTab is set before onTabSelected runs. A listener that selects the same tab
            // again, as the ViewPager path does through onPageSelected, then lands in the reselect
            // branch instead of looping.
            this.selectedTab = tab;
            if (tab != null && this.onTabSelectedListener != null) {
                this.onTabSelectedListener.onTabSelected(tab);
            }
        }
        MethodTracer.o(50845);
    }


    /**
     * Selects through the Tab so the same listener sequence runs as for a click.
     */
    public void selectTabAt(int position) {
        MethodTracer.i(50844);
        TabLayout.Tab tab = this.tabs.get(position);
        if (tab != null) {
            tab.select();
        }
        MethodTracer.o(50844);
    }
    /**
     * 更新滚动位置
     */
    public void setScrollPosition(int position, float positionOffset) {
        // Ignored while the scroll animation runs, so page-scroll callbacks do not fight the
        // animation; ignored for out-of-range positions. Otherwise it moves the indicator and the
        // scroll X to the same fractional position.
        MethodTracer.i(50810);
        if (isAnimationRunning(this.getAnimation())) {//切换需要移动的时候
            MethodTracer.o(50810);
        } else if (position >= 0 && position < this.slidingTabStrip.getChildCount()) {
            this.slidingTabStrip.setIndicatorPositionOffset(position, positionOffset);
            this.scrollTo(this.calculateScrollXForTab(position, positionOffset), 0);
            MethodTracer.o(50810);
        } else {
            MethodTracer.o(50810);
        }
    }

    private void applyTabLayoutParams() {
        MethodTracer.i(50848);

        // Recomputes each child's params from the current mode, gravity and fixed width; a child's
        // icon-font flag comes from its TabView.
        for (int i = 0; i < this.slidingTabStrip.getChildCount(); ++i) {
            View child = this.slidingTabStrip.getChildAt(i);
            this.configureLayoutParams((LinearLayout.LayoutParams) child.getLayoutParams(), child instanceof TabView && ((TabView) child).useIconFont);
            child.requestLayout();
        }
        MethodTracer.o(50848);
    }


    private int tabContentStart;
    private int tabMode;
    private int tabGravity;

    /**
     * Starts as wrap-content width and match-parent height, then configureLayoutParams replaces
     * the width and weight.
     */
    private LinearLayout.LayoutParams createLayoutParams(boolean isIconFont) {
        MethodTracer.i(50835);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -1);
        this.configureLayoutParams(lp, isIconFont);
        MethodTracer.o(50835);
        return lp;
    }

    /**
     * The first rule that applies wins: fixed width, then 56dp for icon-font tabs, then weight
     * sharing for gravity 0, else wrap content. Example: three text tabs with gravity 0 in a 360px
     * strip get width 0 and weight 1, so 120px each.
     */
    private void configureLayoutParams(LinearLayout.LayoutParams lp, boolean isIconFont) {
        MethodTracer.i(50836);
        if (tabFixedWidth > 0) {
            lp.width = tabFixedWidth;
            lp.weight = 0f;
        } else if (isIconFont) {
            lp.width = DensityUtils2.dpToPx(getContext(), 56f);
            lp.weight = 0f;
        } else if (this.tabGravity == 0) {
            lp.width = 0;
            lp.weight = 1.0F;
        } else {
            lp.width = -2;
            lp.weight = 0.0F;
        }
        MethodTracer.o(50836);
    }

    /**
     * Number of leading tabs shown with the icon font. populateTabs reads it when adding tabs, and
     * the indicator animation reads it to fade the indicator out over these tabs.
     */
    private int iconFontHeadCount;

    public void setIconFontHeadCount(int iconFontHeadCount) {
        this.iconFontHeadCount = iconFontHeadCount;
    }

    /**
     * Rebuilds the tabs from the adapter, then wires both directions: page scrolls and selections
     * update the tabs, and tab selection sets the pager item. setOnPageChangeListener replaces the
     * pager's single listener set that way. An adapter is required.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        MethodTracer.i(50813);
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            IllegalArgumentException exception = new IllegalArgumentException("ViewPager does not have a PagerAdapter set");
            MethodTracer.o(50813);
            throw exception;
        } else {
            this.populateTabs(adapter);
            viewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this));
            this.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
            // Brings the tab selection in line with the pager's current page when it differs; an
            // out-of-range page leaves the selection as it is.
            if (this.selectedTab == null || this.selectedTab.getPosition() != viewPager.getCurrentItem()) {
                Tab loveTab = this.getTabAt(viewPager.getCurrentItem());
                if (loveTab != null) {
                    loveTab.select();
                }
            }

            MethodTracer.o(50813);
        }
    }

    /**
     * Same wiring as the other overload, but tabs get a fixed width and existing tabs are not
     * cleared first.
     */
    public void setupWithViewPager(ViewPager viewPager, int width) {
        MethodTracer.i(50814);
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            IllegalArgumentException exception = new IllegalArgumentException("ViewPager does not have a PagerAdapter set");
            MethodTracer.o(50814);
            throw exception;
        } else {
            this.populateTabs(adapter, width);
            viewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this));
            this.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
            if (this.selectedTab == null || this.selectedTab.getPosition() != viewPager.getCurrentItem()) {
                Tab loveTab = this.getTabAt(viewPager.getCurrentItem());
                if (loveTab != null) {
                    loveTab.select();
                }
            }

            MethodTracer.o(50814);
        }
    }

    /**
     * Casts the strip child to TabView and refreshes it; a missing child is skipped.
     */
    private void updateTabViewAt(int position) {
        MethodTracer.i(50832);
        TabLayout.TabView tabView = (TabLayout.TabView) this.slidingTabStrip.getChildAt(position);
        if (tabView != null) {
            tabView.update();
        }
        MethodTracer.o(50832);
    }

    /**
     * An AT_MOST height is capped to 45dp and an unspecified height becomes exactly 45dp. Example:
     * density 3 gives 135px, or the parent limit if that is smaller.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodTracer.i(50838);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(this.dpToPx(45), MeasureSpec.getSize(heightMeasureSpec)), MeasureSpec.EXACTLY);
                break;
            case MeasureSpec.UNSPECIFIED:
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(this.dpToPx(45), MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // In mode 1, a strip measured wider than the bar is measured again at exactly the bar's
        // width, so the tabs shrink instead of scrolling.
        if (this.tabMode == 1 && this.getChildCount() == 1) {
            View child = this.getChildAt(0);
            if (child.getMeasuredWidth() > this.getMeasuredWidth()) {
                int paddedViewHeightMeasureSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec, this.getPaddingTop() + this.getPaddingBottom(), child.getLayoutParams().height);
                child.measure(MeasureSpec.makeMeasureSpec(this.getMeasuredWidth(), MeasureSpec.EXACTLY), paddedViewHeightMeasureSpec);
            }
        }

        // Tabs may be at most the bar width minus 56dp, or tabMaxWidth when it is set and smaller.
        // Example: a 1080px bar at density 3 gives 1080 - 168 = 912.
        int defaultMaxWidth = this.getMeasuredWidth() - dpToPx(56);
        tabResolvedMaxWidth = this.tabMaxWidth == 0 || this.tabMaxWidth > defaultMaxWidth ? defaultMaxWidth : this.tabMaxWidth;
        MethodTracer.o(50838);
    }

    private int tabResolvedMaxWidth;

    /**
     * Rounds dp times density. Example: 45dp at density 2.75 is 123.75, which rounds to 124px.
     */
    private int dpToPx(int dps) {
        MethodTracer.i(50837);
        int px = Math.round((float) dps * this.getResources().getDisplayMetrics().density);
        MethodTracer.o(50837);
        return px;
    }

    /**
     * LinearLayout that holds the TabViews and paints the indicator over them. indicatorLeft and
     * indicatorRight are in strip coordinates, and -1 means no indicator is drawn.
     */
    public class SlidingTabStrip extends LinearLayout {
        /**
         * Tab index and fraction toward the next tab that updateIndicatorForOffset turns into
         * indicator bounds.
         */
        private int selectedPosition;
        private float positionOffset;

        private final Paint indicatorPaint;
        private int indicatorLeft;
        private int indicatorRight;
        private int indicatorHeight;
        private int indicatorWidth;
        private int paddingLeft;
        private int paddingRight;
        private boolean scrollable;

        /**
         * Set by the first successful setIndicatorPositionOffset; when scrolling is off it blocks
         * every later call.
         */
        private boolean positionSet;
        private int indicatorBmpWidth;
        private int indicatorBmpHeight;
        private Bitmap indicatorBitmap;

        SlidingTabStrip(Context context) {
            super(context);
            selectedPosition = -1;
            indicatorLeft = -1;
            indicatorRight = -1;
            paddingLeft = 0;
            paddingRight = 0;
            scrollable = true;
            positionSet = false;
            indicatorBitmap = null;
            // Without this the framework skips draw for this layout, and the overridden draw would
            // never paint the indicator.
            this.setWillNotDraw(false);
            indicatorPaint = new Paint();
        }

        /**
         * Decodes scaled to the given size when both sizes are positive, else at natural size. The
         * real bitmap size is stored so draw can centre it.
         */
        public void setCustomIndicatorBitmap(int bmpWidth, int bmpHeight, int resourceId) {
            MethodTracer.i(50773);
            if (bmpWidth > 0 && bmpHeight > 0) {
                this.indicatorBitmap = DensityUtils2.decodeScaledBitmap(this.getResources(), resourceId, bmpWidth, bmpHeight);
            } else {
                this.indicatorBitmap = DensityUtils2.decodeBitmap(this.getResources(), resourceId);
            }
            this.indicatorBmpWidth = indicatorBitmap.getWidth();
            this.indicatorBmpHeight = indicatorBitmap.getHeight();
            MethodTracer.o(50773);
        }

        /**
         * Extra logic runs only for an exact width in mode 1 with gravity 1: each tab is measured
         * with unlimited width to find the widest tab.
         */
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            MethodTracer.i(50781);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
                MethodTracer.o(50781);
            } else {
                if (TabLayout.this.getTabMode() == 1 && TabLayout.this.getTabGravity() == 1) {
                    int childCount = this.getChildCount();
                    int maxWidth = 0;
                    int widthMeasureSpecAvoidBuffer = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

                    for (int i = 0; i < childCount; ++i) {
                        View child = this.getChildAt(i);
                        child.measure(widthMeasureSpecAvoidBuffer, heightMeasureSpec);
                        maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
                    }

                    // No tab has any width yet, so the first measurement is kept.
                    if (maxWidth <= 0) {
                        MethodTracer.o(50781);
                        return;
                    }

                    int gutter = dpToPx(16);
                    // If equal widths fit within the strip minus 16dp on each side, every tab gets
                    // the widest tab's width. Example: 4 tabs of 80px in 400px with a 32px gutter:
                    // 320 <= 336, so all are 80px. Otherwise the gravity switches to 0 and the
                    // tabs share the width by weight.
                    if (maxWidth * childCount <= this.getMeasuredWidth() - gutter * 2) {
                        for (int i = 0; i < childCount; ++i) {
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.getChildAt(i).getLayoutParams();
                            lp.width = maxWidth;
                            lp.weight = 0.0F;
                        }
                    } else {
                        TabLayout.this.setTabGravityField(0);
                        TabLayout.this.applyTabLayoutParams();
                    }

                    // Measures again so the changed layout params take effect.
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }

                MethodTracer.o(50781);
            }
        }

        /**
         * Recomputes the indicator from the new child positions, unless an indicator animation is
         * driving the bounds.
         */
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            MethodTracer.i(50782);
            super.onLayout(changed, l, t, r, b);
            if (isAnimationRunning(this.getAnimation())) {
                MethodTracer.o(50782);
            } else {
                this.updateIndicatorForOffset();
                MethodTracer.o(50782);
            }
        }

        /**
         * Interpolates between the selected tab's edges and the next tab's edges. Example: left 0
         * and next left 100 at offset 0.25 give 25. A missing or zero-width tab gives -1 bounds,
         * which hides the indicator.
         */
        private void updateIndicatorForOffset() {
            MethodTracer.i(50783);
            View selectedTitle = this.getChildAt(this.selectedPosition);
            int left = -1;
            int right = -1;
            if (selectedTitle != null && selectedTitle.getWidth() > 0) {
                left = selectedTitle.getLeft();
                right = selectedTitle.getRight();
                if (positionOffset > 0.0F && this.selectedPosition < this.getChildCount() - 1) {
                    View nextTitle = this.getChildAt(this.selectedPosition + 1);
                    left = (int) (positionOffset * (float) nextTitle.getLeft() + (1.0F - positionOffset) * (float) left);
                    right = (int) (positionOffset * (float) nextTitle.getRight() + (1.0F - positionOffset) * (float) right);
                }
            }

            this.setIndicatorBounds(left, right);
            MethodTracer.o(50783);
        }


        /**
         * With scrolling off, only the first call takes effect. Calls made during an indicator
         * animation are dropped and do not count as the first.
         */
        void setIndicatorPositionOffset(int position, float positionOffset) {
            MethodTracer.i(50780);
            if (this.scrollable || !this.positionSet) {
                if (isAnimationRunning(this.getAnimation())) {
                    MethodTracer.o(50780);
                } else {
                    this.selectedPosition = position;
                    this.positionOffset = positionOffset;
                    this.updateIndicatorForOffset();
                    this.positionSet = true;
                    MethodTracer.o(50780);
                }
            } else {
                MethodTracer.o(50780);
            }
        }

        int getIndicatorAlpha() {
            MethodTracer.i(50775);
            int alpha = this.indicatorPaint.getAlpha();
            MethodTracer.o(50775);
            return alpha;
        }

        /**
         * Alpha changes repaint through a posted invalidate; the animation below uses this to fade
         * the indicator.
         */
        void setIndicatorAlpha(int alpha) {
            MethodTracer.i(50774);
            this.indicatorPaint.setAlpha(alpha);
            ViewCompat.postInvalidateOnAnimation(this);
            MethodTracer.o(50774);
        }

        void setIndicatorColor(int color) {
            MethodTracer.i(50776);
            this.indicatorPaint.setColor(color);
            ViewCompat.postInvalidateOnAnimation(this);
            MethodTracer.o(50776);
        }

        void setIndicatorHeight(int height) {
            MethodTracer.i(50777);
            this.indicatorHeight = height;
            ViewCompat.postInvalidateOnAnimation(this);
            MethodTracer.o(50777);
        }

        void setIndicatorPaddingLeft(int paddingLeft) {
            MethodTracer.i(50778);
            this.paddingLeft = paddingLeft;
            ViewCompat.postInvalidateOnAnimation(this);
            MethodTracer.o(50778);
        }

        void setIndicatorPaddingRight(int paddingRight) {
            MethodTracer.i(50779);
            this.paddingRight = paddingRight;
            ViewCompat.postInvalidateOnAnimation(this);
            MethodTracer.o(50779);
        }

        void setIndicatorScrollable(boolean scrollable) {
            this.scrollable = scrollable;
        }

        /**
         * Unlike the other setters, this posts no redraw; the new width shows at the next draw.
         */
        void setIndicatorWidth(int width) {
            this.indicatorWidth = width;
        }

        /**
         * Moving to a neighbouring tab animates from the current bounds. A longer jump starts from
         * a zero-width point 24dp past the target on the side of the old tab, mirrored for RTL.
         * Example: LTR from tab 0 to tab 3 with target left 300 and 24dp = 72px starts at 228.
         */
        void animateIndicatorTo(final int position, int duration) {
            MethodTracer.i(50785);
            final boolean isRtl = ViewCompat.getLayoutDirection(this) == 1;
            final View targetView = this.getChildAt(position);
            final int targetLeft = targetView.getLeft();
            final int targetRight = targetView.getRight();
            final int startLeft;
            final int startRight;
            if (Math.abs(position - this.selectedPosition) <= 1) {
                startLeft = this.indicatorLeft;
                startRight = this.indicatorRight;
            } else {
                int offset = dpToPx(24);
                if (position < this.selectedPosition) {
                    if (isRtl) {
                        startLeft = startRight = targetLeft - offset;
                    } else {
                        startLeft = startRight = targetRight + offset;
                    }
                } else if (isRtl) {
                    startLeft = startRight = targetRight + offset;
                } else {
                    startLeft = startRight = targetLeft - offset;
                }
            }

            // When the indicator is already at the target, nothing runs. selectedPosition and
            // positionOffset change only when an animation ends.
            if (startLeft != targetLeft || startRight != targetRight) {
                Animation animation = new Animation() {
                    public void applyTransformation(float interpolatedTime, Transformation t) {
                        MethodTracer.i(50772);
                        // Fades the indicator out while moving onto an icon-font tab and back in
                        // otherwise; the 0 and 255 checks stop updates once the fade has finished.
                        if (position < iconFontHeadCount && slidingTabStrip.getIndicatorAlpha() != 0) {
                            slidingTabStrip.setIndicatorAlpha((int) ((1.0F - interpolatedTime) * 255.0F));
                        } else if (position >= iconFontHeadCount && slidingTabStrip.getIndicatorAlpha() != 255) {
                            slidingTabStrip.setIndicatorAlpha((int) (interpolatedTime * 255.0F));
                        }

                        int left = (int) lerp(startLeft, targetLeft, interpolatedTime);
                        int right = (int) lerp(startRight, targetRight, interpolatedTime);
                        SlidingTabStrip.this.setIndicatorBounds(left, right);
                        MethodTracer.o(50772);
                    }
                };
                animation.setInterpolator(INTERPOLATOR);
                animation.setDuration(duration);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animation) {
                    }

                    // Commits the target position with a zero offset so later layout passes keep
                    // the indicator on the new tab.
                    public void onAnimationEnd(Animation animation) {
                        SlidingTabStrip.this.selectedPosition = position;
                        SlidingTabStrip.this.positionOffset = 0.0F;
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                this.startAnimation(animation);
            }
            MethodTracer.o(50785);
        }

        /**
         * Redraws only when a bound actually changes.
         */
        private void setIndicatorBounds(int left, int right) {
            MethodTracer.i(50784);
            if (left != this.indicatorLeft || right != this.indicatorRight) {
                this.indicatorLeft = left;
                this.indicatorRight = right;
                ViewCompat.postInvalidateOnAnimation(this);
            }
            MethodTracer.o(50784);
        }

        /**
         * Children draw first, so the indicator paints on top of the tabs.
         */
        public void draw(Canvas canvas) {
            MethodTracer.i(50786);
            super.draw(canvas);
            if (!tabStripVisible) {
                MethodTracer.o(50786);
            } else if (this.indicatorLeft >= 0 && this.indicatorRight > this.indicatorLeft) {
                // By default a band of indicatorHeight at the bottom; gravity 1 moves it to the
                // top.
                float top = (float) (this.getHeight() - this.indicatorHeight);
                float bottom = (float) this.getHeight();
                if (getIndicatorGravity() == 1) {
                    top = 0f;
                    bottom = (float) this.indicatorHeight;
                }
                if (indicatorBitmap != null) {
                    // The bitmap is centred horizontally in the tab with its top at the band top.
                    // Example: bounds 100 to 200 and a 40px bitmap draw at x 130.
                    canvas.drawBitmap(indicatorBitmap, this.indicatorLeft + (this.indicatorRight - this.indicatorLeft - indicatorBmpWidth) / 2f, top, indicatorPaint);
                } else {
                    float l = this.indicatorLeft + this.paddingLeft;
                    float r = this.indicatorRight - this.paddingRight;
                    // A fixed width centres the bar between the padded edges. Example: l 100, r
                    // 200, width 40 gives l = (300 - 40) / 2 = 130 and r = 170.
                    if (this.indicatorWidth > 0) {
                        l = (l + r - this.indicatorWidth) / 2f;
                        r = l + indicatorWidth;
                    }
                    RectF indicator = new RectF(l, top, r, bottom);
                    canvas.drawRect(indicator, this.indicatorPaint);
                }
                MethodTracer.o(50786);
            } else {
                MethodTracer.o(50786);
            }
        }
    }

    /**
     * Tab model. Position is -1 while the tab is not in a layout, and the setters refresh the view
     * only while the tab is attached.
     */
    public static final class Tab {
        private Drawable icon;
        private CharSequence text;
        private CharSequence contentDescription;
        private View customView;
        private int position = -1;
        private final TabLayout parent;

        /**
         * The parent never changes; addTab rejects a tab whose parent is a different layout.
         */
        public Tab(TabLayout parent) {
            this.parent = parent;
        }

        public Drawable getIcon() {
            return this.icon;
        }

        public int getPosition() {
            return this.position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public CharSequence getText() {
            return this.text;
        }

        /**
         * Returns this so calls can be chained, as populateTabs does with newTab().setText(...).
         */
        public TabLayout.Tab setText(CharSequence text) {
            MethodTracer.i(50791);
            this.text = text;
            if (this.position >= 0) {
                this.parent.updateTabViewAt(this.position);
            }
            MethodTracer.o(50791);
            return this;
        }

        public View getCustomView() {
            return this.customView;
        }

        public TabLayout.Tab setCustomView(View view) {
            MethodTracer.i(50787);
            this.customView = view;
            if (this.position >= 0) {
                this.parent.updateTabViewAt(this.position);
            }
            MethodTracer.o(50787);
            return this;
        }

        /**
         * Routes through the owning layout, so selection always follows selectTab's callback
         * order.
         */
        public void select() {
            MethodTracer.i(50793);
            this.parent.selectTab(this);
            MethodTracer.o(50793);
        }

        public CharSequence getContentDescription() {
            return this.contentDescription;
        }

        private static TabLayout getParent(TabLayout.Tab tab) {
            return tab.parent;
        }
    }

    /**
     * One tab's view. It builds an optional icon, text or custom view from its Tab in update,
     * resizes text on selection, can draw a dot and shows a toast on long click.
     */
    protected class TabView extends LinearLayout implements OnLongClickListener {
        private final TabLayout.Tab tab;
        private TextView textView;
        private ImageView iconView;
        private View customView;
        private boolean showDot;
        private boolean useIconFont;

        /**
         * Uses the configured background or white, applies the shared paddings, centres its
         * content (17 is CENTER) and builds its children from the tab.
         */
        public TabView(Context context, TabLayout.Tab tab, boolean isIconFont) {
            super(context);
            this.tab = tab;
            this.useIconFont = isIconFont;
            if (tabBackgroundRes != 0) {
                this.setBackground(getResources().getDrawable(tabBackgroundRes));
            } else {
                this.setBackgroundColor(getResources().getColor(R.color.color_ffffffff));
            }

            ViewCompat.setPaddingRelative(this, tabPaddingStart, tabPaddingTop, tabPaddingEnd, tabPaddingBottom);
            this.setGravity(17);
            this.update();
        }

        /**
         * Shows the content description in a toast near the top of the screen, under this tab.
         * Example: a tab at x 300, width 100, on a 1080px screen gives an x offset of 350 - 540 =
         * -190 and a y offset of the tab height.
         */
        public boolean onLongClick(View v) {
            MethodTracer.i(50802);
            CobraClickReport.startTrace(v);
            int[] location = new int[2];
            this.getLocationOnScreen(location);
            Context context = this.getContext();
            int width = this.getWidth();
            int height = this.getHeight();
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            Toast cheatSheet = SpiderToastManagerKt.toastShortMakeText(tab.getContentDescription());
            cheatSheet.setGravity(49, location[0] + width / 2 - screenWidth / 2, height);
            cheatSheet.show();
            CobraClickReport.reportSafely(1);
            MethodTracer.o(50802);
            return true;
        }

        /**
         * Sends a selected accessibility event (type 4) only when the view becomes selected. The
         * text size then switches between the selected and normal sizes, except that icon-font
         * text always uses 20sp.
         */
        public void setSelected(boolean selected) {
            MethodTracer.i(50798);
            boolean changed = this.isSelected() != selected;
            super.setSelected(selected);
            if (changed && selected) {
                this.sendAccessibilityEvent(4);
                if (this.textView != null) {
                    this.textView.setSelected(true);
                }

                if (this.iconView != null) {
                    this.iconView.setSelected(true);
                }
            }
            if (this.textView != null) {
                if (selected) {
                    if (selectedTabTextSize > 0F) {
                        if (textView instanceof IconFontTextView) {
                            this.textView.setTextSize(20f);
                        } else {
                            this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTabTextSize);
                        }
                    }
                } else {
                    if (tabTextSize > 0F) {
                        if (textView instanceof IconFontTextView) {
                            this.textView.setTextSize(20f);
                        } else {
                            this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
                        }
                    }
                }
            }
            MethodTracer.o(50798);
        }

        /**
         * Measures normally, then measures again at exactly the cap or the minimum when the result
         * is outside them. Example: a 950px tab with a 912px cap is measured again at 912.
         */
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            MethodTracer.i(50799);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (tabResolvedMaxWidth > 0 && this.getMeasuredWidth() > tabResolvedMaxWidth) {
                super.onMeasure(MeasureSpec.makeMeasureSpec(tabResolvedMaxWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
            } else if (tabMinWidth > 0 && this.getMeasuredWidth() < tabMinWidth) {
                super.onMeasure(MeasureSpec.makeMeasureSpec(tabMinWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
            }
            MethodTracer.o(50799);
        }

        /**
         * A custom view on the tab hides the icon and text. Otherwise the icon and text views are
         * created on first need, then updated or hidden.
         */
        private void update() {
            MethodTracer.i(50801);
            TabLayout.Tab tab = this.tab;
            View custom = tab.getCustomView();
            if (custom != null) {
                // A view can have only one parent, so the custom view is detached from any other
                // parent before it is added here.
                ViewParent customParent = custom.getParent();
                if (customParent != this) {
                    if (customParent != null) {
                        ((ViewGroup) customParent).removeView(custom);
                    }

                    this.addView(custom);
                }

                this.customView = custom;
                if (this.textView != null) {
                    this.textView.setVisibility(GONE);
                }

                if (this.iconView != null) {
                    this.iconView.setVisibility(GONE);
                    this.iconView.setImageDrawable(null);
                }
            } else {
                if (this.customView != null) {
                    this.removeView(this.customView);
                    this.customView = null;
                }
                Drawable icon = tab.getIcon();
                CharSequence text = tab.getText();
                if (icon != null) {
                    if (this.iconView == null) {
                        ImageView iconView = new ImageView(this.getContext());
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
                        lp.gravity = Gravity.CENTER_VERTICAL;
                        iconView.setLayoutParams(lp);
                        // Inserted at index 0 so the icon comes before the text.
                        this.addView(iconView, 0);
                        this.iconView = iconView;
                    }

                    this.iconView.setImageDrawable(icon);
                    this.iconView.setVisibility(VISIBLE);
                } else {
                    if (this.iconView != null) {
                        this.iconView.setVisibility(GONE);
                        this.iconView.setImageDrawable(null);
                    }
                }

                // XOR with true negates, so this is true when the text is non-empty.
                boolean hasText = TextUtils.isEmpty(text) ^ true;
                if (hasText) {
                    if (this.textView == null) {
                        // Created only once per tab. Icon-font tabs get IconFontTextView and a
                        // different base colour; tabTextColors, when set, replaces either colour.
                        this.textView = useIconFont ? new IconFontTextView(this.getContext()) : new TextView(this.getContext());
                        this.textView.setTextColor(useIconFont ? getResources().getColor(R.color.color_000000) : getResources().getColor(R.color.color_4c000000));
                        this.textView.setMaxLines(2);
                        this.textView.setEllipsize(TextUtils.TruncateAt.END);
                        this.textView.setGravity(48);
                        this.textView.getPaint().setFakeBoldText(TabLayout.this.fakeBoldText);
                        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
                        this.addView(this.textView, -2, -2);
                        if (tabTextColors != null) {
                            textView.setTextColor(tabTextColors);
                        }
                    }

                    this.textView.setText(text);
                    this.textView.setVisibility(VISIBLE);
                } else if (this.textView != null) {
                    this.textView.setVisibility(GONE);
                    this.textView.setText(null);
                }

                if (this.iconView != null) {
                    this.iconView.setContentDescription(tab.getContentDescription());
                }

                // The long-click toast is enabled only for icon-only tabs that have a content
                // description.
                if (!hasText && !TextUtils.isEmpty(tab.getContentDescription())) {
                    this.setOnLongClickListener(this);
                } else {
                    this.setOnLongClickListener(null);
                    this.setLongClickable(false);
                }
            }

            MethodTracer.o(50801);
        }

        protected void onDraw(Canvas canvas) {
            MethodTracer.i(50804);
            super.onDraw(canvas);
            // The dot is drawn only while showDot is true.
            if (showDot) {//tip的显示
                drawDot(canvas);
            }
            MethodTracer.o(50804);
        }

        /**
         * With a bitmap, the dot sits at the text's right edge, raised by a third of the bitmap
         * height, or is centred when the text is hidden. Without one, a circle is drawn two radii
         * right of the text at its vertical middle, or centred. Both forms add the padding
         * offsets.
         */
        private void drawDot(Canvas canvas) {
            MethodTracer.i(50805);
            float x;
            float y;
            if (pointBitmap != null && !pointBitmap.isRecycled()) {
                if (this.textView.getVisibility() == VISIBLE) {
                    x = textView.getRight();
                    y = textView.getTop() - pointBmpHeight / 3;
                } else {
                    x = getLeft() + (getWidth() - pointBmpWidth) / 2f;
                    y = getTop() + (getHeight() - pointBmpHeight) / 2f;
                }
                canvas.drawBitmap(pointBitmap, x + pointPaddingLeft, y + pointPaddingTop, null);
            } else {
                if (this.textView.getVisibility() == VISIBLE) {
                    x = textView.getRight() + pointRadius * 2;
                    y = textView.getTop() + textView.getHeight() / 2f;
                } else {
                    x = getLeft() + getWidth() / 2f - pointRadius;
                    y = getTop() + getHeight() / 2f - pointRadius;
                }
                canvas.drawCircle(x + pointPaddingLeft, y + pointPaddingTop, pointRadius, pointPaint);
            }
            MethodTracer.o(50805);
        }

        public final TabLayout.Tab getTab() {
            return this.tab;
        }

    }

    /**
     * Turns a tab selection into a smooth scroll of the pager to that page; unselect and reselect
     * do nothing.
     */
    public static class ViewPagerOnTabSelectedListener implements TabLayout.OnTabSelectedListener {
        private final ViewPager viewPager;

        public ViewPagerOnTabSelectedListener(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        public void onTabSelected(TabLayout.Tab tab) {
            MethodTracer.i(50806);
            this.viewPager.setCurrentItem(tab.getPosition(), true);
            MethodTracer.o(50806);
        }

        public void onTabUnselected(TabLayout.Tab tab) {
        }

        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    /**
     * Holds the layout through a weak reference, so the pager's listener does not keep the layout
     * alive. It records the current and previous scroll states.
     */
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final WeakReference<TabLayout> tabLayoutRef;
        private int previousScrollState;
        private int scrollState;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            this.tabLayoutRef = new WeakReference(tabLayout);
        }

        public void onPageScrollStateChanged(int state) {
            this.previousScrollState = this.scrollState;
            this.scrollState = state;
        }

        /**
         * Each scroll step moves the indicator and the bar to the fractional position.
         */
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            MethodTracer.i(50796);
            TabLayout tabLayout = this.tabLayoutRef.get();
            if (tabLayout != null) {
                tabLayout.setScrollPosition(position, positionOffset);
            }
            MethodTracer.o(50796);
        }

        /**
         * Selects the matching tab. When the selection came from a tab click, this finds that tab
         * already selected and takes the reselect path.
         */
        public void onPageSelected(int position) {
            MethodTracer.i(50797);
            TabLayout tabLayout = this.tabLayoutRef.get();
            if (tabLayout != null && tabLayout.getTabAt(position) != null) {
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }

            MethodTracer.o(50797);
        }
    }

    /**
     * Hides or shows the whole strip, both tabs and indicator, unlike tabStripVisible, which
     * affects only the indicator.
     */
    public void setTabStripVisible(boolean visible) {
        MethodTracer.i(50809);
        if (this.slidingTabStrip == null) {
            MethodTracer.o(50809);
        } else {
            if (visible) {
                this.slidingTabStrip.setVisibility(VISIBLE);
            } else {
                this.slidingTabStrip.setVisibility(GONE);
            }

            MethodTracer.o(50809);
        }
    }

    private int getIndicatorGravity() {
        return this.indicatorGravity;
    }

    /**
     * Changes the gravity without calling applyMode; the strip's onMeasure uses it and then
     * reapplies the layout params itself.
     */
    private void setTabGravityField(int gravity) {
        this.tabGravity = gravity;
    }

    /**
     * Forwarded to the strip and takes effect on the next draw.
     */
    public void setSelectedIndicatorPaddingLeft(int px) {
        MethodTracer.i(50807);
        this.slidingTabStrip.setIndicatorPaddingLeft(px);
        MethodTracer.o(50807);
    }

    public void setSelectedIndicatorPaddingRight(int px) {
        MethodTracer.i(50808);
        this.slidingTabStrip.setIndicatorPaddingRight(px);
        MethodTracer.o(50808);
    }
}
