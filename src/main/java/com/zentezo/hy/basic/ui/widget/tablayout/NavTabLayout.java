/*
 * Implements a horizontally scrolling tab bar: each Tab model gets a TabView inside a
 * SlidingTabStrip, and the strip paints a selection indicator below or above the selected tab.
 * setupWithViewPager builds the tabs from a PagerAdapter's titles and links both ways: pager
 * scroll callbacks move the indicator and scroll offset, and a tab click selects the tab and,
 * through ViewPagerTabSelectedListener, changes the pager page. selectTab is the central path: it
 * marks views selected, jumps or animates the scroll and the indicator, then fires unselect,
 * select or reselect callbacks. The outer layout and the strip share the tabs list, currentTab,
 * tabMode and tabGravity, and the outer onMeasure computes measuredMaxTabWidth for each TabView to
 * clamp its width. Tabs whose index is below iconFontHeadCount become icon-font tabs with a fixed
 * width and fade the indicator out when selected.
 */
package com.zentezo.hy.basic.ui.widget.tablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Extends HorizontalScrollView with a single child, the tab strip, so that in scrollable mode the
 * whole row of tabs scrolls and calculateScrollXForTab can centre the chosen tab.
 */
public class NavTabLayout extends HorizontalScrollView {

    /**
     * One interpolator instance is shared by the scroll animation and the indicator animation, so
     * both ease the same way over TAB_ANIMATION_DURATION.
     */
    public static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();

    /**
     * Receives select, unselect and reselect events from selectTab; setupWithViewPager replaces it
     * with a listener that drives the pager, so a listener set earlier is dropped.
     */
    public OnTabSelectedListener onTabSelectedListener;
    /**
     * Called from the shared tab click handler after the clicked tab has been selected, so it sees
     * the new currentTab.
     */
    public OnTabItemClickListener onTabItemClickListener;

    /**
     * Read only by the strip's draw; when false the indicator is not painted while the tabs still
     * draw. Set from the tabScripVisible attribute.
     */
    private boolean tabStripVisible;
    private boolean fakeBoldText = true;
    /**
     * Tabs whose index is below this count are built as icon-font tabs with a fixed width. It is
     * read while tabs are created, so it must be set before they are populated.
     */
    private int iconFontHeadCount;

    /**
     * Either TAB_INDICATOR_GRAVITY_BOTTOM or TAB_INDICATOR_GRAVITY_TOP; decides whether the
     * indicator band is drawn against the strip's bottom or top edge.
     */
    private int tabIndicatorGravity;

    /**
     * Target size for scaling the point bitmap in the constructor; scaling happens only when both
     * are positive, and drawTabPoint uses them for centring and for the raise above the text.
     */
    private int tabPointBmpWidth;
    private int tabPointBmpHeight;
    /**
     * When null or recycled, drawTabPoint falls back to a circle of tabPointRadius painted with
     * tabPointPaint.
     */
    private Bitmap tabPointBitmap;
    private Paint tabPointPaint;
    private float tabPointRadius;
    /**
     * Offsets added to the computed point position in both the bitmap and the circle case.
     */
    private float tabPointPaddingLeft;
    private float tabPointPaddingTop;

    /**
     * Tab view paddings in pixels; the constructor fills all four from tabPadding and then lets
     * each side attribute override its own value.
     */
    public int tabPaddingStart;
    public int tabPaddingTop;
    public int tabPaddingEnd;
    public int tabPaddingBottom;


    /**
     * Ordered model of the tabs; each tab's position equals its index here, kept so by addTabAt
     * and reset to INVALID_POSITION by removeAllTabs.
     */
    private final ArrayList<Tab> tabs = new ArrayList<>();
    /**
     * Last tab passed to selectTab, or null; compared by identity to tell a reselect from a new
     * selection.
     */
    private Tab currentTab;
    /**
     * The only child of this scroll view; tab views are its children in the same order as the tabs
     * list, so a tab's position also indexes its view.
     */
    private final SlidingTabStrip tabStrip;

    /**
     * Compared against MODE_SCROLLABLE and MODE_FIXED; any other value gets no strip gravity in
     * updateTabModeLayout and a scroll target of zero.
     */
    public int tabMode;
    /**
     * GRAVITY_FILL gives non-icon tabs equal weight; the strip's onMeasure may switch this from
     * GRAVITY_CENTER to GRAVITY_FILL when the tabs do not fit.
     */
    public int tabGravity;
    /**
     * When positive, every tab gets exactly this width; populateFromPagerAdapter resets it to
     * zero.
     */
    private int requestedTabWidth;

    /**
     * Set once a selected color comes from the attribute or the setter; only then do text views
     * get a selected/default color state list.
     */
    private boolean hasSelectedTextColor;

    public int selectedTextColor;

    /**
     * Scrollable-mode start inset; the strip's start padding becomes this minus tabPaddingStart,
     * never below zero.
     */
    private int tabContentStart;
    /**
     * Upper bound from the tabMaxWidth attribute; zero means no bound of its own, and onMeasure
     * caps it at the measured width less 56dp.
     */
    private int tabMaxWidth;
    private int tabViewBackground;
    /**
     * Lower bound that TabView.onMeasure enforces when it is positive.
     */
    private int tabMinWidth;

    /**
     * Computed at the end of this view's onMeasure and read by each TabView's onMeasure; because
     * the strip is measured inside super.onMeasure first, tabs in a pass see the value from the
     * previous pass, zero on the first.
     */
    public int measuredMaxTabWidth;

    /**
     * Unselected text size in pixels, from tabTextSize or a default dimension; new text views also
     * start at this size.
     */
    private float textSize;
    /**
     * Selected text size in pixels; zero leaves the text size unchanged on selection.
     */
    public float selectedTextSize;

    private final int tabTextAppearance;

    /**
     * Horizontal row that holds the tab views and paints the selection indicator over them; the
     * indicator span is kept as indicatorLeft/indicatorRight in this strip's coordinates and
     * changes either by following pager offsets or by animation.
     */
    public class SlidingTabStrip extends LinearLayout {

        /**
         * When positive, the drawn rectangle is this wide and centred in the padded span instead
         * of covering it.
         */
        private int indicatorWidth;
        private int indicatorHeight;
        /**
         * Current indicator edges in pixels; -1 means no span, and draw paints nothing unless left
         * is at least zero and right is greater than left.
         */
        private int indicatorLeft = -1;
        private int indicatorRight = -1;

        /**
         * Tab the indicator is anchored to, plus the 0..1 fraction of the way toward the next tab;
         * -1 until the first offset or the first finished animation.
         */
        private int selectedPosition = -1;
        private float selectionOffset;

        private int indicatorPaddingLeft = 0;
        private int indicatorPaddingRight = 0;

        /**
         * With false, setIndicatorPositionOffset accepts only its first call; offsetUpdated then
         * stays true and blocks every later one, since nothing clears it.
         */
        private boolean indicatorScrollable = true;
        private boolean offsetUpdated = false;

        private final Paint indicatorPaint;
        private int indicatorBmpWidth;
        private int indicatorBmpHeight;
        /**
         * When a bitmap is set it replaces the rectangle: draw centres it horizontally in the span
         * at the top of the band, ignoring paddings and indicatorWidth.
         */
        private Bitmap indicatorBitmap = null;

        SlidingTabStrip(Context context) {
            super(context);
            // Clears the will-not-draw flag a LinearLayout sets by default, so the strip takes
            // part in drawing and its indicator repaints on invalidation.
            setWillNotDraw(false);
            indicatorPaint = new Paint();
        }

        /**
         * Alpha 0..255 affects both the rectangle and the bitmap because both draw with
         * indicatorPaint; the indicator animation uses it to fade.
         */
        void setIndicatorAlpha(int alpha) {
            MethodTracer.i(50601);
            indicatorPaint.setAlpha(alpha);
            ViewCompat.postInvalidateOnAnimation(this);
            MethodTracer.o(50601);
        }

        int getIndicatorAlpha() {
            MethodTracer.i(50602);
            int alpha = indicatorPaint.getAlpha();
            MethodTracer.o(50602);
            return alpha;
        }

        /**
         * Paint.setColor replaces the whole ARGB value, so an alpha set earlier through
         * setIndicatorAlpha is overwritten by the color's own alpha.
         */
        void setIndicatorColor(int color) {
            MethodTracer.i(50603);
            indicatorPaint.setColor(color);
            ViewCompat.postInvalidateOnAnimation(this);
            MethodTracer.o(50603);
        }

        void setIndicatorHeight(int height) {
            MethodTracer.i(50604);
            indicatorHeight = height;
            ViewCompat.postInvalidateOnAnimation(this);
            MethodTracer.o(50604);
        }

        void setIndicatorPaddingLeft(int left) {
            MethodTracer.i(50605);
            indicatorPaddingLeft = left;
            ViewCompat.postInvalidateOnAnimation(this);
            MethodTracer.o(50605);
        }

        void setIndicatorPaddingRight(int right) {
            MethodTracer.i(50606);
            indicatorPaddingRight = right;
            ViewCompat.postInvalidateOnAnimation(this);
            MethodTracer.o(50606);
        }

        /**
         * Follows pager scrolling; skipped while an indicator animation runs so the animated span
         * is not overwritten mid-flight.
         */
        void setIndicatorPositionOffset(int position, float offset) {
            MethodTracer.i(50607);
            if (!indicatorScrollable && offsetUpdated) {
                MethodTracer.o(50607);
                return;
            }
            if (isAnimationActive(getAnimation())) {
                MethodTracer.o(50607);
                return;
            }
            selectedPosition = position;
            selectionOffset = offset;
            // Recomputes the span at once from the current child positions.
            updateIndicatorForOffset();
            offsetUpdated = true;
            MethodTracer.o(50607);
        }

        void setIndicatorWidth(int width) {
            indicatorWidth = width;
        }

        void setIndicatorScrollable(boolean enable) {
            indicatorScrollable = enable;
        }

        /**
         * Loads the indicator bitmap from a resource; when both sizes are positive they are passed
         * to the scaled decoder, otherwise the resource is decoded as is. The resulting bitmap's
         * size is stored for centring in draw.
         */
        void setIndicatorBitmap(int width, int height, int bitmapRes) {
            MethodTracer.i(50600);
            if (width > 0 && height > 0) {
                indicatorBitmap = DensityUtils2.decodeScaledBitmap(getResources(), bitmapRes, width, height);
            } else {
                indicatorBitmap = DensityUtils2.decodeBitmap(getResources(), bitmapRes);
            }
            indicatorBmpWidth = indicatorBitmap.getWidth();
            indicatorBmpHeight = indicatorBitmap.getHeight();
            MethodTracer.o(50600);
        }

        /**
         * Animates the span from the current or a synthetic start to the target tab's edges,
         * fading the indicator depending on whether the target is an icon-font tab.
         */
        void animateIndicatorToPosition(final int position, int duration) {
            MethodTracer.i(50612);
            final boolean isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;

            final View targetView = getChildAt(position);
            final int targetLeft = targetView.getLeft();
            final int targetRight = targetView.getRight();
            final int startLeft;
            final int startRight;

            // A neighbouring or the same tab slides from the current span. Farther jumps start
            // from a zero-width point 24dp outside the target on the side the selection came from;
            // moving from tab 4 to tab 1 left-to-right, the point sits 24dp (72px at density 3)
            // right of tab 1's right edge.
            if (Math.abs(position - selectedPosition) <= 1) {
                startLeft = indicatorLeft;
                startRight = indicatorRight;
            } else {
                final int offset = dpToPx(MAX_INDICATOR_LEFT_RIGHT_MULTI_OFFSET);
                // The ternary flips the side in right-to-left layout, where lower positions lie to
                // the right.
                if (position < selectedPosition ? !isRtl : isRtl) {
                    startLeft = targetRight + offset;
                    startRight = startLeft;
                } else {
                    startLeft = targetLeft - offset;
                    startRight = startLeft;
                }
            }

            // When start already equals target nothing animates, and selectedPosition keeps its
            // old value.
            if (startLeft != targetLeft || startRight != targetRight) {
                Animation animation = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        MethodTracer.i(50599);
                        // Targets below iconFontHeadCount fade the indicator out, others fade it
                        // in, unless alpha is already at the end value; at interpolated time 0.5
                        // the fade-out alpha is (1 - 0.5) * 255 = 127.5, truncated to 127.
                        if (position < iconFontHeadCount
                                && tabStrip.getIndicatorAlpha() != 0) {
                            tabStrip.setIndicatorAlpha(((Float) ((1 - interpolatedTime) * 255)).intValue());
                        } else if (position >= iconFontHeadCount
                                && tabStrip.getIndicatorAlpha() != 255) {
                            tabStrip.setIndicatorAlpha(((Float) (interpolatedTime * 255)).intValue());
                        }
                        // Edges are interpolated per frame; with start 100, target 300 and time
                        // 0.25 an edge sits at 150.
                        setIndicatorBounds((int) lerp(startLeft, targetLeft, interpolatedTime),
                                (int) lerp(startRight, targetRight, interpolatedTime));
                        MethodTracer.o(50599);
                    }
                };
                animation.setInterpolator(INTERPOLATOR);
                animation.setDuration(duration);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Anchoring to the target with zero offset at the end lets later layout
                        // passes and pager offsets continue from the settled tab.
                        selectedPosition = position;
                        selectionOffset = 0f;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                startAnimation(animation);
            }
            MethodTracer.o(50612);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            MethodTracer.i(50609);
            super.onLayout(changed, l, t, r, b);
            if (isAnimationActive(getAnimation())) {
                // Animate until the new layout has completed
            } else {
                updateIndicatorForOffset();
            }
            MethodTracer.o(50609);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            MethodTracer.i(50608);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
                // We only know how to handle exact sizes
                MethodTracer.o(50608);
                return;
            }

            // Equal widths are enforced only in fixed mode with centre gravity; every other
            // combination keeps the first measurement.
            if (tabMode != MODE_FIXED
                    || tabGravity != GRAVITY_CENTER) {
                MethodTracer.o(50608);
                return;
            }

            // Now that we know the StripLayout is being used in fixed + center mode we want to check
            // that all of the TabViews have equal width to prevent bouncing when one is selected

            final int count = getChildCount();
            int largestTabWidth = 0;
            // Measuring with an unspecified width gives each tab its natural width, regardless of
            // current weights.
            final int unspecifiedSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // First we'll find the widest tab
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                child.measure(unspecifiedSpec, heightMeasureSpec);
                largestTabWidth = Math.max(largestTabWidth, child.getMeasuredWidth());
            }

            if (largestTabWidth <= 0) {
                // If the tabs have no size, don't bother continuing
                MethodTracer.o(50608);
                return;
            }

            final int gutter = dpToPx(DEFAULT_GAP_TEXT_ICON);

            // Example: measured width 1080px at density 3 gives a 48px gutter and 984px of room;
            // four tabs whose widest is 200px need 800px and fit, so each gets width 200 and
            // weight 0. Had the widest been 250px, 1000px would not fit and gravity becomes fill.
            if (largestTabWidth * count <= getMeasuredWidth() - gutter * 2) {
                // If the tabs fit within our width minus gutters, we will set all tabs to have
                // the same width
                for (int i = 0; i < count; i++) {
                    final LayoutParams lp =
                            (LayoutParams) getChildAt(i).getLayoutParams();
                    lp.width = largestTabWidth;
                    lp.weight = 0;
                }
            } else {
                // If the tabs will wrap to be larger than the width minus gutters, we need
                // to switch to GRAVITY_FILL
                tabGravity = GRAVITY_FILL;
                // Changes the shared tabGravity field, so later measures skip this block, and
                // rewrites each tab's layout params, which the second super.onMeasure below then
                // uses.
                updateTabViewLayouts();
            }

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            MethodTracer.o(50608);
        }

        @Override
        public void draw(Canvas canvas) {
            MethodTracer.i(50613);
            super.draw(canvas);
            if (!tabStripVisible) {
                MethodTracer.o(50613);
                return;
            }
            if (indicatorLeft >= 0 && indicatorRight > indicatorLeft) {
                // The band is indicatorHeight tall and sits at the bottom unless top gravity is
                // set.
                float top = getHeight() - indicatorHeight;
                float bottom = getHeight();

                if (tabIndicatorGravity == TAB_INDICATOR_GRAVITY_TOP) {
                    top = 0;
                    bottom = indicatorHeight;
                }

                if (indicatorBitmap != null) {
                    // Example: span 100..200 and a 40px wide bitmap give x = 100 + (100 - 40) / 2
                    // = 130.
                    float x = indicatorLeft + (indicatorRight - indicatorLeft - indicatorBmpWidth) / 2.0f;
                    float y = top;
                    canvas.drawBitmap(indicatorBitmap, x, y, indicatorPaint);
                } else {
                    // Example: span 100..200 with no padding and indicatorWidth 20 gives left =
                    // (100 + 200 - 20) / 2 = 140 and right = 160.
                    float left = indicatorLeft + indicatorPaddingLeft;
                    float right = indicatorRight - indicatorPaddingRight;
                    if (indicatorWidth > 0) {
                        left = (left + right - indicatorWidth) / 2.0f;
                        right = left + indicatorWidth;
                    }
                    RectF rectF = new RectF(left, top, right, bottom);
                    canvas.drawRect(rectF, indicatorPaint);
                }
            }
            MethodTracer.o(50613);
        }

        /**
         * Set the indicator's left and right edges and redraw if they changed.
         */
        private void setIndicatorBounds(int left, int right) {
            MethodTracer.i(50611);
            // Comparing first avoids scheduling redraws for animation frames or pager callbacks
            // that leave the span unchanged.
            if (left != indicatorLeft || right != indicatorRight) {
                // If the indicator's left/right has changed, invalidate
                indicatorLeft = left;
                indicatorRight = right;
                ViewCompat.postInvalidateOnAnimation(SlidingTabStrip.this);
            }
            MethodTracer.o(50611);
        }

        /**
         * Derives the span from the anchored tab's edges, blended toward the next tab by
         * selectionOffset; a missing or zero-width tab gives -1, -1 so nothing draws.
         */
        private void updateIndicatorForOffset() {
            MethodTracer.i(50610);
            View selectedTitle = getChildAt(selectedPosition);
            int left, right;
            if (selectedTitle != null && selectedTitle.getWidth() > 0) {
                left = selectedTitle.getLeft();
                right = selectedTitle.getRight();

                // Example: tab at 100..200, next at 200..350, offset 0.25: left = 0.25*200 +
                // 0.75*100 = 125 and right = 0.25*350 + 0.75*200 = 237.5, truncated to 237. The
                // last tab has no next, so its span stays put.
                if (selectionOffset > 0f && selectedPosition < getChildCount() - 1) {
                    // Draw the selection partway between the tabs
                    View nextTitle = getChildAt(selectedPosition + 1);
                    left = (int) (selectionOffset * nextTitle.getLeft()
                            + (1.0f - selectionOffset) * left);
                    right = (int) (selectionOffset * nextTitle.getRight()
                            + (1.0f - selectionOffset) * right);
                }
            } else {
                left = right = -1;
            }

            setIndicatorBounds(left, right);
            MethodTracer.o(50610);
        }
    }

    /**
     * Bridges tab selection to the pager: a selected tab moves the pager to the page with the same
     * index using a smooth scroll; unselect and reselect do nothing.
     */
    public static class ViewPagerTabSelectedListener implements OnTabSelectedListener {

        private final ViewPager pager;

        ViewPagerTabSelectedListener(ViewPager pager) {
            this.pager = pager;
        }

        @Override
        public void onTabSelected(Tab tab) {
            MethodTracer.i(50633);
            pager.setCurrentItem(tab.getPosition(), true);
            MethodTracer.o(50633);
        }

        @Override
        public void onTabUnselected(Tab tab) {
        }

        @Override
        public void onTabReselected(Tab tab) {
        }
    }

    /**
     * Feeds pager events back into the layout through a weak reference, so registering it on the
     * pager does not keep the layout alive; each callback does nothing once the layout is gone.
     */
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final WeakReference layoutRef;
        private int previousScrollState;
        private int scrollState;

        TabLayoutOnPageChangeListener(NavTabLayout NavTabLayout) {
            layoutRef = new WeakReference<>(NavTabLayout);
        }

        @Override
        public void onPageScrollStateChanged(final int state) {
            // Records the last two scroll states.
            previousScrollState = scrollState;
            scrollState = state;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            MethodTracer.i(50623);
            NavTabLayout NavTabLayout = (NavTabLayout) layoutRef.get();
            if (NavTabLayout != null) {
                // Moves the indicator and scroll offset with the drag without changing the
                // selected tab.
                NavTabLayout.setScrollPosition(position, positionOffset);
            }
            MethodTracer.o(50623);
        }

        @Override
        public void onPageSelected(final int position) {
            MethodTracer.i(50624);
            NavTabLayout NavTabLayout = (NavTabLayout) layoutRef.get();
            if (NavTabLayout == null) {
                MethodTracer.o(50624);
                return;
            }
            // getTabAt returns null for positions at or past the end, so pages without a tab leave
            // the selection alone.
            if (NavTabLayout.getTabAt(position) != null) {
                NavTabLayout.selectTab(NavTabLayout.getTabAt(position));
            }
            MethodTracer.o(50624);
        }
    }

    /**
     * selectTab calls onTabUnselected for the old tab before onTabSelected for the new one, and
     * onTabReselected when the current tab is selected again.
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
     * Model of one tab: its text, icon, description and custom view, plus its index in the owning
     * layout; addTab accepts it only on the layout that created it.
     */
    public static final class Tab {

        public static final int INVALID_POSITION = -1;

        private Drawable icon;
        private CharSequence text;
        private CharSequence contentDescription;
        private View customView;

        /**
         * Stays INVALID_POSITION until addTabAt places the tab, and returns there when
         * removeAllTabs clears the layout.
         */
        private int position = INVALID_POSITION;

        private final NavTabLayout parent;

        Tab(NavTabLayout parent) {
            this.parent = parent;
        }

        @Nullable
        public Drawable getIcon() {
            return icon;
        }

        public int getPosition() {
            return position;
        }

        void setPosition(int position) {
            this.position = position;
        }

        @Nullable
        public CharSequence getText() {
            return text;
        }

        @Nullable
        public View getCustomView() {
            return customView;
        }

        /**
         * Delegates to the owning layout, so selecting the already current tab counts as a
         * reselect.
         */
        public void select() {
            MethodTracer.i(50620);
            parent.selectTab(this);
            MethodTracer.o(50620);
        }

        /**
         * Refreshes the tab view only once the tab has a position; before it is added the text is
         * only stored, and the TabView constructor picks it up. Returns this for chaining.
         */
        @NonNull
        public Tab setText(@Nullable CharSequence text) {
            MethodTracer.i(50618);
            this.text = text;
            if (position >= 0) {
                parent.updateTabView(position);
            }
            MethodTracer.o(50618);
            return this;
        }

        @Nullable
        public CharSequence getContentDescription() {
            return contentDescription;
        }
    }

    /**
     * One tab's view: a row holding either the tab's custom view or a lazily created icon and
     * text, sized between tabMinWidth and measuredMaxTabWidth, and switching text size with its
     * selected state.
     */
    class TabView extends LinearLayout implements OnLongClickListener {
        private final Tab tab;

        private ImageView iconView;
        private TextView textView;
        private View customView;

        private boolean iconFont;
        private boolean showPointIndicator;

        /**
         * Branches are checked in order: isLastTwo, then icon-font, then tabMode 1 and 2. The
         * first two centre content with the configured paddings, mode 1 aligns right with a 16dp
         * end padding, mode 2 aligns left with a 16dp start padding, and any other mode keeps
         * LinearLayout defaults. The parameter shadows the layout's tabMode field.
         */
        public TabView(Context context, final Tab tab, boolean isSpecialCase, boolean isLastTwo, int tabMode) {
            super(context);

            this.tab = tab;
            this.iconFont = isSpecialCase;
            this.setBackgroundColor(getResources().getColor(R.color.color_ffffffff));

            if (isLastTwo) {
                this.setGravity(Gravity.CENTER);
                ViewCompat.setPaddingRelative(this,
                        tabPaddingStart,
                        tabPaddingTop,
                        tabPaddingEnd,
                        tabPaddingBottom);
            } else if (isSpecialCase) {
                this.setGravity(Gravity.CENTER);
                ViewCompat.setPaddingRelative(this,
                        tabPaddingStart,
                        tabPaddingTop,
                        tabPaddingEnd,
                        tabPaddingBottom);
            } else if (tabMode == 1) {
                this.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                ViewCompat.setPaddingRelative(this,
                        tabPaddingStart,
                        tabPaddingTop,
                        DensityUtils2.dpToPx(getContext(), 16.0f),
                        tabPaddingBottom);
            } else if (tabMode == 2) {
                this.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                ViewCompat.setPaddingRelative(this,
                        DensityUtils2.dpToPx(getContext(), 16.0f),
                        tabPaddingTop,
                        tabPaddingEnd,
                        tabPaddingBottom);
            }
            // Builds the child views now, so the view is complete before it is added to the strip.
            updateTab();
        }

        /**
         * The selected entry comes first because a ColorStateList returns the color of the first
         * entry whose states match, and the empty state set matches any state; in the reverse
         * order the selected color would never show.
         */
        private ColorStateList createColorStateList(int defaultColor, int selectedColor) {
            MethodTracer.i(50630);
            final int[][] states = new int[2][];
            final int[] colors = new int[2];
            int i = 0;
            states[i] = SELECTED_STATE_SET;
            colors[i] = selectedColor;

            states[++i] = EMPTY_STATE_SET;
            colors[i] = defaultColor;

            ColorStateList colorStateList = new ColorStateList(states, colors);
            MethodTracer.o(50630);
            return colorStateList;
        }

        /**
         * 更新当前tab的界面：文字、图片及自定义View。
         */
        public final void updateTab() {
            // A custom view takes over: it is moved here from any other parent and the built-in
            // icon and text are hidden. Otherwise an earlier custom view is removed, and icon and
            // text are created on first need, then shown, or hidden and cleared.
            MethodTracer.i(50628);
            final Tab tab = this.tab;
            final View custom = tab.getCustomView();
            if (custom != null) {
                final ViewParent customParent = custom.getParent();
                // A view can have only one parent, so it is detached from the old one first;
                // addView would otherwise throw.
                if (customParent != this) {
                    if (customParent != null) {
                        ((ViewGroup) customParent).removeView(custom);
                    }
                    addView(custom);
                }
                customView = custom;
                if (textView != null) {
                    textView.setVisibility(GONE);
                }
                if (iconView != null) {
                    iconView.setVisibility(GONE);
                    iconView.setImageDrawable(null);
                }
            } else {
                // Else, we'll manually add the icon and text
                if (customView != null) {
                    removeView(customView);
                    customView = null;
                }

                final Drawable icon = tab.getIcon();
                final CharSequence text = tab.getText();

                if (icon != null) {
                    if (iconView == null) {
                        ImageView iconView = new ImageView(getContext());
                        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT);
                        lp.gravity = Gravity.CENTER_VERTICAL;
                        iconView.setLayoutParams(lp);
                        // Index 0 puts the icon before any text in the row.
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
                        // Icon-font tabs use IconFontTextView with a different base color; the
                        // class chosen here also decides the fixed 20sp size in setSelected.
                        if (iconFont) {
                            textView = new IconFontTextView(getContext());
                            textView.setTextColor(getResources().getColor(R.color.color_000000));
                        } else {
                            textView = new TextView(getContext());
                            textView.setTextColor(getResources().getColor(R.color.color_4c000000));
                        }
                        // Text is capped at two lines and ends in an ellipsis instead of wrapping
                        // further.
                        textView.setMaxLines(2);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setGravity(Gravity.TOP);

                        TextPaint textPaint = textView.getPaint();
                        textPaint.setFakeBoldText(fakeBoldText);

                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                        addView(textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        this.textView = textView;
                    }
                    textView.setText(text);
                    // The view's current default color becomes the unselected entry, so the base
                    // color chosen at creation is kept for unselected tabs, also on repeated
                    // updates.
                    if (hasSelectedTextColor) {
                        textView.setTextColor(createColorStateList(
                                textView.getTextColors().getDefaultColor(), selectedTextColor));
                    }
                    textView.setVisibility(VISIBLE);
                } else if (this.textView != null) {
                    this.textView.setVisibility(GONE);
                    this.textView.setText(null);
                }

                if (this.iconView != null) {
                    this.iconView.setContentDescription(tab.getContentDescription());
                }

                // Long press shows the description as a toast only for tabs with no text but a
                // description; otherwise long click is switched off.
                if (hasText || TextUtils.isEmpty(tab.getContentDescription())) {
                    setOnLongClickListener(null);
                    setLongClickable(false);
                } else {
                    // Only show a tooltip if there is no text but a content description
                    setOnLongClickListener(this);
                }
            }
            MethodTracer.o(50628);
        }

        @Override
        public void onMeasure(int origWidthMeasureSpec, int origHeightMeasureSpec) {
            MethodTracer.i(50626);
            super.onMeasure(origWidthMeasureSpec, origHeightMeasureSpec);

            if (measuredMaxTabWidth > 0 && getMeasuredWidth() > measuredMaxTabWidth) {
                // Re-measure if we went above the maximum width
                super.onMeasure(
                        MeasureSpec.makeMeasureSpec(measuredMaxTabWidth, MeasureSpec.EXACTLY),
                        origHeightMeasureSpec);
            } else if (tabMinWidth > 0 && getMeasuredWidth() < tabMinWidth) {
                // Re-measure if we went below the minimum width
                super.onMeasure(
                        View.MeasureSpec.makeMeasureSpec(tabMinWidth, View.MeasureSpec.EXACTLY),
                        origHeightMeasureSpec);
            }
            MethodTracer.o(50626);
        }

        @Override
        public void setSelected(final boolean selected) {
            MethodTracer.i(50625);
            // ViewGroup.setSelected also passes the state to the children, which lets the text's
            // color state list switch.
            final boolean changed = isSelected() != selected;
            super.setSelected(selected);
            // The accessibility event goes out only on a change to selected, not on repeated calls
            // or deselection.
            if (changed && selected) {
                sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);

                if (textView != null) {
                    textView.setSelected(true);
                }
                if (iconView != null) {
                    iconView.setSelected(true);
                }
            }
            if (textView == null) {
                MethodTracer.o(50625);
                return;
            }
            // Text size follows selection: selectedTextSize when selected and textSize otherwise,
            // each applied only when positive, while icon-font text stays at 20 scaled pixels, the
            // unit of the one-argument setTextSize.
            if (selected) {
                if (selectedTextSize > 0) {
                    if (textView instanceof IconFontTextView) {
                        textView.setTextSize(20f);
                    } else {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                    }
                }
            } else {
                if (textSize > 0) {
                    if (textView instanceof IconFontTextView) {
                        textView.setTextSize(20f);
                    } else {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    }
                }
            }
            MethodTracer.o(50625);
        }

        @Override
        public boolean onLongClick(View v) {
            MethodTracer.i(50629);
            CobraClickReport.startTrace(v);
            final int[] screenPos = new int[2];
            getLocationOnScreen(screenPos);

            Context context = getContext();
            int width = getWidth();
            int height = getHeight();
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

            Toast cheatSheet = SpiderToastManagerKt.toastShortMakeText(tab.getContentDescription());
            // Show the toast under the tab
            cheatSheet.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                    screenPos[0] + width / 2 - screenWidth / 2, height);
            cheatSheet.show();

            CobraClickReport.reportSafely(1);
            MethodTracer.o(50629);
            return true;
        }

        /**
         * Draw the tab, plus the tab point when it is enabled.
         *
         * @param canvas The canvas to draw onto.
         */
        @Override
        public void onDraw(Canvas canvas) {
            MethodTracer.i(50631);
            super.onDraw(canvas);
            if (showPointIndicator) {
                drawTabPoint(canvas);
            }
            MethodTracer.o(50631);
        }

        /**
         * 绘制标签提示点
         *
         * @param canvas 画布
         */
        public void drawTabPoint(Canvas canvas) {
            // With a usable bitmap the point sits at the text's right edge, raised by a third of
            // the bitmap height (integer division, so 31px gives 10), or centred in the tab when
            // the text is hidden. Otherwise a circle goes one diameter right of the text and
            // vertically centred on it, or centred in the tab. Both paths read textView.
            MethodTracer.i(50632);
            float left;
            float top;
            if (tabPointBitmap != null && !tabPointBitmap.isRecycled()) {
                if (textView.getVisibility() == VISIBLE) {
                    top = textView.getTop() - tabPointBmpHeight / 3;
                    left = textView.getRight();
                } else {
                    left = getLeft() + (getWidth() - tabPointBmpWidth) / 2.0f;
                    top = getTop() + (getHeight() - tabPointBmpHeight) / 2.0f;
                }
                canvas.drawBitmap(tabPointBitmap, left + tabPointPaddingLeft,
                        top + tabPointPaddingTop, null);
            } else {
                if (textView.getVisibility() == VISIBLE) {
                    left = textView.getRight() + tabPointRadius * 2;
                    top = textView.getTop() + textView.getHeight() / 2.0f;
                } else {
                    left = getLeft() + getWidth() / 2.0f - tabPointRadius;
                    top = getTop() + getHeight() / 2.0f - tabPointRadius;
                }
                canvas.drawCircle(left + tabPointPaddingLeft,
                        top + tabPointPaddingTop,
                        tabPointRadius, tabPointPaint);
            }
            MethodTracer.o(50632);
        }

        /**
         * @return The {@link Tab} that this view represents
         */
        public Tab getTab() {
            return tab;
        }
    }

    /**
     * Holds a single listener; a new one replaces the old, including the pager bridge installed by
     * setupWithViewPager.
     */
    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        onTabSelectedListener = listener;
    }

    public void setOnTabItemClickListener(OnTabItemClickListener onTabItemClickListener) {
        this.onTabItemClickListener = onTabItemClickListener;
    }

    /**
     * Read only when a text view is created, so it affects tabs built after this call.
     */
    public void setFakeBoldText(boolean fakeBoldText) {
        this.fakeBoldText = fakeBoldText;
    }

    public void setIconFontHeadCount(int count) {
        iconFontHeadCount = count;
    }

    /**
     * Call only after the pager has its adapter. Builds tabs from the adapter's titles, then links
     * both ways: pager events drive the indicator and selection, tab selection drives the pager
     * page.
     */
    public void setupWithViewPager(@NonNull final ViewPager viewPager) {
        MethodTracer.i(50640);
        final PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            MethodTracer.o(50640);
            throw new IllegalArgumentException("ViewPager does not have a PagerAdapter set");
        }
        // Populating selects the first tab before this pager's bridge is installed, so that
        // selection does not move this pager.
        populateFromPagerAdapter(adapter);

        // Add our custom OnPageChangeListener to the ViewPager
        viewPager.setOnPageChangeListener(new TabLayoutOnPageChangeListener(this));

        // Now we'll add a tab selected listener to set ViewPager's current item
        setOnTabSelectedListener(new ViewPagerTabSelectedListener(viewPager));

        // Set the current tab from the ViewPager's current item
        if (currentTab == null
                || currentTab.getPosition() != viewPager.getCurrentItem()) {
            Tab tabAt = getTabAt(viewPager.getCurrentItem());
            if (tabAt != null) {
                tabAt.select();
            }
        }
        MethodTracer.o(50640);
    }

    /**
     * Populate our view from an instance of {@link PagerAdapter}
     */
    private void populateFromPagerAdapter(PagerAdapter adapter) {
        // Rebuilds all tabs from page titles. removeAllTabs resets the old tabs' positions to -1,
        // so selecting the new first tab takes selectTab's jump branch instead of animating.
        MethodTracer.i(50638);
        requestedTabWidth = 0;
        removeAllTabs();
        final int adapterCount = adapter.getCount();
        for (int i = 0; i < adapterCount; i++) {
            // setText here only stores the title, because the tab has no position yet.
            Tab tab = newTab().setText(adapter.getPageTitle(i));
            boolean isSpecialCase = i < iconFontHeadCount;
            // With exactly three pages the last-two flag handed to addTab is false and the page
            // index goes in as the mode, so non-icon pages 1 and 2 get TabView's right- and
            // left-aligned layouts; with any other count the flag is true and every tab is centred
            // with wrap-content width.
            boolean isLastTwo = adapter.getCount() == 3;
            addTab(tab, isSpecialCase, !isLastTwo, i);
        }
        MethodTracer.o(50638);
    }


    /**
     * Add a tab to this layout. The tab will be added at the end of the list. If this is the first
     * tab to be added it will become the selected tab.
     *
     * @param tab The tab to add
     */
    public void addTab(Tab tab, boolean isSpecialCase, boolean isLastTwo, int tabMode) {
        // The first tab added to an empty list becomes selected.
        MethodTracer.i(50643);
        addTab(tab, tabs.isEmpty(), isSpecialCase, isLastTwo, tabMode);
        MethodTracer.o(50643);
    }


    /**
     * Add a tab to this layout. The tab will be added at the end of the list.
     * If {@code setSelected} is true, the tab will be selected.
     *
     * @param tab         The tab to add.
     * @param setSelected True if the added tab should become the selected tab.
     */
    public void addTab(Tab tab, boolean setSelected, boolean isSpecialCase, boolean isLastTwo, int tabMode) {
        MethodTracer.i(50645);
        // Identity check: a tab is bound to the layout passed to its constructor by newTab.
        if (tab.parent != this) {
            MethodTracer.o(50645);
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        // The view is added before the tab gets its position, and the position is set before
        // select, because selectTab and setSelectedTabView read it.
        addTabViewInternal(tab, setSelected, isSpecialCase, isLastTwo, tabMode);
        addTabAt(tab, tabs.size());
        if (setSelected) {
            tab.select();
        }
        MethodTracer.o(50645);
    }

    public int getTabCount() {
        MethodTracer.i(50648);
        final int count = tabs.size();
        MethodTracer.o(50648);
        return count;
    }

    /**
     * Example: 16dp at density 2.75 is 44px after rounding.
     */
    private final int dpToPx(int dps) {
        MethodTracer.i(50665);
        final int px = Math.round(getResources().getDisplayMetrics().density * dps);
        MethodTracer.o(50665);
        return px;
    }

    public Tab getTabAt(int index) {
        MethodTracer.i(50649);
        // Returns null for an index at or past the end and for any index when the list is empty; a
        // negative index on a non-empty list reaches ArrayList.get and throws.
        Tab tab = (tabs.size() > 0 && index < tabs.size()) ? tabs.get(index) : null;
        MethodTracer.o(50649);
        return tab;
    }

    public Tab newTab() {
        MethodTracer.i(50647);
        Tab tab = new Tab(this);
        MethodTracer.o(50647);
        return tab;
    }

    /**
     * Clears the strip's views and the model; currentTab keeps its reference but, like every
     * removed tab, now reports INVALID_POSITION.
     */
    public void removeAllTabs() {
        MethodTracer.i(50652);
        // Remove all the views
        if (tabStrip.getChildCount() > 0) {
            tabStrip.removeAllViews();
        }

        // Now clear all tabs
        for (final Iterator<Tab> i = tabs.iterator(); i.hasNext(); ) {
            final Tab tab = i.next();
            tab.setPosition(Tab.INVALID_POSITION);
            i.remove();
        }
        MethodTracer.o(50652);
    }

    /**
     * Sets the scroll position of the tabs. This is useful for when the tabs are being displayed as
     * part of a scrolling container such as {@link androidx.viewpager.widget.ViewPager}.
     * <p>
     * Calling this method does not update the selected tab, it is only used for drawing purposes.
     *
     * @param position       Current page scrolling position.
     * @param positionOffset Offset from the current adapter position, 0-1.
     */
    public void setScrollPosition(int position, float positionOffset) {
        MethodTracer.i(50637);
        // Ignored while the scroll animation from animateScrollToTab runs, so pager callbacks do
        // not fight it.
        if (isAnimationActive(getAnimation())) {
            MethodTracer.o(50637);
            return;
        }
        // Positions without a tab view are ignored, which also keeps calculateScrollXForTab from
        // reading a missing child.
        if (position < 0 || position >= tabStrip.getChildCount()) {
            MethodTracer.o(50637);
            return;
        }
        tabStrip.setIndicatorPositionOffset(position, positionOffset);

        // HorizontalScrollView.scrollTo clamps into the scrollable range, so negative targets for
        // early tabs end at 0.
        scrollTo(calculateScrollXForTab(position, positionOffset), 0);
        MethodTracer.o(50637);
    }

    /**
     * Mark only the tab view at the given position as selected.
     */
    private void setSelectedTabView(int position) {
        MethodTracer.i(50669);
        final int tabCount = tabStrip.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            View child = tabStrip.getChildAt(i);
            // Only the matching view is selected; INVALID_POSITION deselects all.
            child.setSelected(i == position);
        }
        MethodTracer.o(50669);
    }

    /**
     * Central selection path used by clicks, Tab.select, pager page changes and setup; a null tab
     * clears the selection.
     */
    public void selectTab(Tab tab) {
        MethodTracer.i(50672);
        // Same tab again: report a reselect and re-centre it without changing which views are
        // selected.
        if (currentTab == tab) {
            if (currentTab != null) {
                if (onTabSelectedListener != null) {
                    onTabSelectedListener.onTabReselected(currentTab);
                }
                animateScrollToTab(tab.getPosition());
            }
        } else {
            final int newPosition = tab != null ? tab.getPosition() : Tab.INVALID_POSITION;
            setSelectedTabView(newPosition);
            // With no previous valid selection the indicator and scroll are set directly;
            // otherwise both are animated.
            if ((currentTab == null || currentTab.getPosition() == Tab.INVALID_POSITION)
                    && newPosition != Tab.INVALID_POSITION) {
                // If we don't currently have a tab, just draw the indicator
                setScrollPosition(newPosition, 0f);
            } else {
                animateScrollToTab(newPosition);
            }
            // Order: unselected for the old tab, then currentTab is updated, then selected for the
            // new one, so onTabSelected already sees currentTab pointing at the new tab.
            if (currentTab != null && onTabSelectedListener != null) {
                onTabSelectedListener.onTabUnselected(currentTab);
            }
            currentTab = tab;
            if (tab != null && onTabSelectedListener != null) {
                onTabSelectedListener.onTabSelected(tab);
            }
        }
        MethodTracer.o(50672);
    }

    public void setTabSelectedTextColor(int color) {
        MethodTracer.i(50657);
        // Skips work when the same color is already active; otherwise every tab view is rebuilt so
        // the new state list is applied.
        if (!hasSelectedTextColor || selectedTextColor != color) {
            selectedTextColor = color;
            hasSelectedTextColor = true;
            int count = tabStrip.getChildCount();
            for (int i = 0; i < count; i++) {
                updateTabView(i);
            }
        }
        MethodTracer.o(50657);
    }

    @ColorInt
    public int getTabSelectedTextColor() {
        return selectedTextColor;
    }

    public int getTabMode() {
        return tabMode;
    }

    /**
     * Re-applies strip padding, gravity and tab params only on a real change.
     */
    public void setTabMode(int mode) {
        MethodTracer.i(50653);
        if (mode != tabMode) {
            tabMode = mode;
            updateTabModeLayout();
        }
        MethodTracer.o(50653);
    }

    public int getTabGravity() {
        return tabGravity;
    }

    public void setTabGravity(int gravity) {
        MethodTracer.i(50654);
        if (tabGravity != gravity) {
            tabGravity = gravity;
            updateTabModeLayout();
        }
        MethodTracer.o(50654);
    }

    /**
     * Forwards to the strip, which schedules a repaint on the next animation frame.
     */
    public void setSelectedIndicatorColor(@ColorInt int color) {
        MethodTracer.i(50655);
        tabStrip.setIndicatorColor(color);
        MethodTracer.o(50655);
    }

    public void setSelectedIndicatorHeight(int height) {
        MethodTracer.i(50656);
        tabStrip.setIndicatorHeight(height);
        MethodTracer.o(50656);
    }

    public void setSelectedIndicatorPaddingLeft(int left) {
        MethodTracer.i(50634);
        tabStrip.setIndicatorPaddingLeft(left);
        MethodTracer.o(50634);
    }

    public void setSelectedIndicatorPaddingRight(int right) {
        MethodTracer.i(50635);
        tabStrip.setIndicatorPaddingRight(right);
        MethodTracer.o(50635);
    }

    /**
     * 设置导航条显示或隐藏
     *
     * @param tabStripVisible 是否显示导航条
     */
    public void setTabStripVisible(boolean tabStripVisible) {
        MethodTracer.i(50636);
        if (tabStrip == null) {
            MethodTracer.o(50636);
            return;
        }
        // Shows or hides the whole strip, tabs included, through its visibility.
        if (tabStripVisible) {
            tabStrip.setVisibility(View.VISIBLE);
        } else {
            tabStrip.setVisibility(View.GONE);
        }
        MethodTracer.o(50636);
    }

    /**
     * Inserts and renumbers every later tab so positions keep matching indices; appending at the
     * end, as addTab does, renumbers nothing.
     */
    private void addTabAt(Tab tab, int position) {
        MethodTracer.i(50659);
        tab.setPosition(position);
        tabs.add(position, tab);
        final int count = tabs.size();
        for (int i = position + 1; i < count; i++) {
            (tabs.get(i)).setPosition(i);
        }
        MethodTracer.o(50659);
    }

    /**
     * Create and add the {@link TabView} for the given {@link Tab}.
     *
     * @param tab           The tab whose view we're adding
     * @param isSpecialCase whether is the first several ones which contain icon font texts
     */
    private void addTabViewInternal(final Tab tab, boolean setSelected, boolean isSpecialCase, boolean isLastTwo, int tabMode) {
        MethodTracer.i(50661);
        final TabView tabView = createTabView(tab, isSpecialCase, isLastTwo, tabMode);

        tabStrip.addView(tabView, createLayoutParamsForTab(isSpecialCase, isLastTwo));

        // Marks the view selected at once, so it shows the selected look before selectTab runs.
        if (setSelected) {
            tabView.setSelected(true);
        }
        MethodTracer.o(50661);
    }

    /**
     * One click listener shared by all tab views, created on first use; it casts the clicked view
     * to TabView.
     */
    private View.OnClickListener tabClickListener;

    private TabView createTabView(@NonNull final Tab tab, boolean isSpecialCase, boolean isLastTwo, int tabMode) {
        MethodTracer.i(50658);
        TabView tabView = new TabView(getContext(), tab, isSpecialCase, isLastTwo, tabMode);
        tabView.setFocusable(true);

        if (tabClickListener == null) {
            // Selects first, then notifies the item-click listener, so that listener sees the new
            // selection.
            tabClickListener = v -> {
                MethodTracer.i(50597);
                CobraClickReport.startTrace(v);
                TabView tabView1 = (TabView) v;
                tabView1.getTab().select();
                if (onTabItemClickListener != null) {
                    onTabItemClickListener.onTabClick(tabView1.getTab());
                }
                Logger2.log("yks tab onClick index = %s", tabView1.getTab().getPosition());
                CobraClickReport.reportSafely(0);
                MethodTracer.o(50597);
            };
        }

        tabView.setOnClickListener(tabClickListener);
        MethodTracer.o(50658);
        return tabView;
    }

    /**
     * Full strip height; the width is then settled by updateTabLayoutParams.
     */
    private LinearLayout.LayoutParams createLayoutParamsForTab(boolean isSpecialCase, boolean isLastTwo) {
        MethodTracer.i(50663);
        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                (isSpecialCase || isLastTwo) ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        updateTabLayoutParams(lp, isSpecialCase);
        MethodTracer.o(50663);
        return lp;
    }

    /**
     * 更新导航layout params
     *
     * @param lp       layout params
     * @param iconFont 是否显示icon font
     */
    private void updateTabLayoutParams(@NonNull LinearLayout.LayoutParams lp, boolean iconFont) {
        MethodTracer.i(50664);
        // Width rules in priority order: a requested width, then a fixed 56dp for icon-font tabs,
        // then equal shares under fill gravity (width 0, weight 1), else wrap content. Example:
        // fill gravity with three text tabs in a 900px strip without padding gives 300px each.
        if (requestedTabWidth > 0) {
            lp.width = requestedTabWidth;
            lp.weight = 0;
        } else {
            if (iconFont) {
                lp.width = DensityUtils2.dpToPx(getContext(), 56.0f);
                lp.weight = 0;
            } else if (tabGravity == GRAVITY_FILL) {
                lp.width = 0;
                lp.weight = 1;
            } else {
                lp.width = LayoutParams.WRAP_CONTENT;
                lp.weight = 0;
            }
        }
        MethodTracer.o(50664);
    }

    /**
     * The view index equals the tab position; a missing view is ignored.
     */
    private void updateTabView(final int position) {
        MethodTracer.i(50660);
        final TabView tabView = (TabView) tabStrip.getChildAt(position);
        if (tabView != null) {
            tabView.updateTab();
        }
        MethodTracer.o(50660);
    }

    /**
     * Re-applies the width rules to every child after a mode or gravity change and asks each to
     * lay out again.
     */
    private void updateTabViewLayouts() {
        MethodTracer.i(50675);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View child = tabStrip.getChildAt(i);
            final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
            updateTabLayoutParams(lp, child instanceof TabView && ((TabView) child).iconFont);
            child.requestLayout();
        }
        MethodTracer.o(50675);
    }

    /**
     * 更新当前导航模式布局
     */
    private void updateTabModeLayout() {
        MethodTracer.i(50674);
        final int paddingStartNew;
        // Example: tabContentStart 24px and tabPaddingStart 16px give a start inset of 8px, so
        // with the tab's own padding the first tab's content begins 24px in.
        if (tabMode == MODE_SCROLLABLE) {
            // If we're scrollable, inset using padding
            paddingStartNew = Math.max(0, tabContentStart - tabPaddingStart);
        } else {
            // If we're not scrollable, we don't need to inset
            paddingStartNew = 0;
        }
        ViewCompat.setPaddingRelative(tabStrip, paddingStartNew, 0, 0, 0);
        // Scrollable mode packs tabs from the start edge; fixed mode centres them.
        switch (tabMode) {
            case MODE_SCROLLABLE: {
                tabStrip.setGravity(Gravity.START);
                break;
            }
            case MODE_FIXED: {
                tabStrip.setGravity(Gravity.CENTER_HORIZONTAL);
                break;
            }
            default:
                break;
        }
        updateTabViewLayouts();
        MethodTracer.o(50674);
    }

    /**
     * Animate the indicator between the currently selected tab and {@code position}.
     */
    private void animateScrollToTab(int position) {
        MethodTracer.i(50668);
        // Cancels any running scroll animation, so a new selection starts from the current scroll
        // offset.
        clearAnimation();
        if (position == Tab.INVALID_POSITION) {
            MethodTracer.o(50668);
            return;
        }
        // Without a window or a first layout there are no view positions to animate between.
        if (getWindowToken() == null
                || !ViewCompat.isLaidOut(this)) {
            // If we don't have a window token, or we haven't been laid out yet just draw the
            // indicator
            setScrollPosition(position, 0f);
            MethodTracer.o(50668);
            return;
        }
        final int startScrollX = getScrollX();
        final int targetScrollX = calculateScrollXForTab(position, 0f);
        // The scroll runs as a view Animation whose per-frame transformation calls scrollTo; while
        // it runs, setScrollPosition ignores pager offsets.
        if (startScrollX != targetScrollX) {
            Animation valueAnimator = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    MethodTracer.i(50598);
                    float mAnimationPoint = lerp(startScrollX, targetScrollX, interpolatedTime);
                    scrollTo((int) mAnimationPoint, 0);
                    MethodTracer.o(50598);
                }
            };
            valueAnimator.setInterpolator(INTERPOLATOR);
            valueAnimator.setDuration(TAB_ANIMATION_DURATION);
            startAnimation(valueAnimator);
        }

        // Now animate the indicator
        tabStrip.animateIndicatorToPosition(position, TAB_ANIMATION_DURATION);
        MethodTracer.o(50668);
    }

    /**
     * Centres the tab in the viewport, shifted toward the next tab by half of both widths times
     * the offset. Example: tab left 400, width 200, next width 300, offset 0.5, view width 1080:
     * 400 + 500*0.5*0.5 + 100 - 540 = 85. Other modes return 0.
     */
    private int calculateScrollXForTab(int position, float positionOffset) {
        MethodTracer.i(50673);
        if (tabMode == MODE_SCROLLABLE) {
            final View selectedChild = tabStrip.getChildAt(position);
            final View nextChild = position + 1 < tabStrip.getChildCount()
                    ? tabStrip.getChildAt(position + 1)
                    : null;
            final int selectedWidth = selectedChild != null ? selectedChild.getWidth() : 0;
            final int nextWidth = nextChild != null ? nextChild.getWidth() : 0;

            // scroll to put the selected tab in the center, plus the slide factor
            int allScroll = (int) (selectedChild.getLeft() + (selectedWidth + nextWidth) * positionOffset * 0.5f
                    + selectedChild.getWidth() * 0.5f - getWidth() * 0.5f);

            MethodTracer.o(50673);
            return allScroll;
        }
        MethodTracer.o(50673);
        return 0;
    }

    /**
     * Linear interpolation; fraction 0 gives the start, 1 the end, and values outside 0..1
     * extrapolate.
     */
    public static float lerp(float startValue, float endValue, float fraction) {
        return startValue + (fraction * (endValue - startValue));
    }

    /**
     * True only between start and end; an animation that is set but has not started yet counts as
     * idle.
     */
    public static boolean isAnimationActive(Animation animation) {
        MethodTracer.i(50671);
        boolean animating = animation != null && animation.hasStarted() && !animation.hasEnded();
        MethodTracer.o(50671);
        return animating;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodTracer.i(50666);
        // If we have a MeasureSpec which allows us to decide our height, try and use the default
        // height
        switch (MeasureSpec.getMode(heightMeasureSpec)) {
            // Example at density 3: the default height is 135px, and a parent allowing at most
            // 120px yields exactly 120px. EXACTLY specs are used as given.
            case MeasureSpec.AT_MOST:
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                        Math.min(dpToPx(DEFAULT_HEIGHT), MeasureSpec.getSize(heightMeasureSpec)),
                        MeasureSpec.EXACTLY);
                break;
            case MeasureSpec.UNSPECIFIED:
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                        dpToPx(DEFAULT_HEIGHT), MeasureSpec.EXACTLY);
                break;
            default:
                break;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // In fixed mode the strip must not be wider than this view, so an oversized strip is
        // re-measured at exactly the view's width with the same height rules.
        if (tabMode == MODE_FIXED && getChildCount() == 1) {
            View child = getChildAt(0);
            final int navigatorWidth = getMeasuredWidth();
            if (child.getMeasuredWidth() > navigatorWidth) {
                final int childHeightSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec,
                        getPaddingTop() + getPaddingBottom(), child.getLayoutParams().height);
                child.measure(MeasureSpec.makeMeasureSpec(navigatorWidth, MeasureSpec.EXACTLY),
                        childHeightSpec);
            }
        }
        // Example: measured width 1080px at density 3 leaves 1080 - 168 = 912px; a tabMaxWidth of
        // 0 or above 912 becomes 912, and TabView clamps tab widths to that.
        int tabViewWidthMax = tabMaxWidth;
        int screenWidth = getMeasuredWidth() - dpToPx(56);
        if (tabViewWidthMax == 0 || tabViewWidthMax > screenWidth) {
            tabViewWidthMax = screenWidth;
        }
        measuredMaxTabWidth = tabViewWidthMax;

        MethodTracer.o(50666);
    }

    //---------------------------------------- View 属性 ------------------------------------------

    /**
     * 导航模式：可滚动
     */
    private static final int MODE_SCROLLABLE = 0;

    /**
     * 导航模式：固定
     */
    private static final int MODE_FIXED = 1;

    /**
     * tab 填满导航栏
     */
    private static final int GRAVITY_FILL = 0;

    /**
     * tab 居中
     */
    private static final int GRAVITY_CENTER = 1;

    /**
     * 选中指示器在导航栏底部
     */
    private static final int TAB_INDICATOR_GRAVITY_BOTTOM = 0;

    /**
     * 选中指示器的在导航栏顶部
     */
    private static final int TAB_INDICATOR_GRAVITY_TOP = 1;

    /**
     * 选中tab的动画
     */
    private static final int TAB_ANIMATION_DURATION = 400;

    /**
     * 默认导航栏的tab高度
     */
    private static final int DEFAULT_HEIGHT = 45;

    /**
     * 导航栏两侧的默认留白
     */
    private static final int DEFAULT_GAP_TEXT_ICON = 16;

    /**
     * 跨多个tab切换时指示器起点的偏移
     */
    private static final int MAX_INDICATOR_LEFT_RIGHT_MULTI_OFFSET = 24;

    /**
     * Code-only constructor; every attribute falls back to the style defaults.
     */
    public NavTabLayout(Context context) {
        this(context, null);
    }

    public NavTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the strip first because most attribute values are forwarded straight to it, reads
     * every TabLayout attribute, then applies the mode layout last so padding and gravity use the
     * final mode and gravity.
     */
    public NavTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Disable the Scroll Bar
        setHorizontalScrollBarEnabled(false);
        // Make sure that the Tab Strips fills this View
        setFillViewport(true);

        tabStrip = new SlidingTabStrip(context);
        // Wrap-content width together with setFillViewport(true) lets the strip grow past this
        // view for scrolling while stretching to fill it when shorter.
        addView(tabStrip, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

        TypedArray tabLayoutAttrs = context.obtainStyledAttributes(attrs,
                R.styleable.TabLayout, defStyleAttr, R.style.Widget_Design_TabLayout);

        tabStripVisible = tabLayoutAttrs.getBoolean(R.styleable.TabLayout_tabScripVisible, true);

        // A non-zero indicator mode switches the indicator from a rectangle to a bitmap loaded
        // here.
        int tabIndicatorMode = tabLayoutAttrs.getInt(R.styleable.TabLayout_tabIndicatorMode, 0);
        if (tabIndicatorMode != 0) {
            int indicatorBmpWidth = tabLayoutAttrs.getDimensionPixelSize(R.styleable.TabLayout_tabIndicatorBmpWidth, 0);
            int indicatorBmpHeight = tabLayoutAttrs.getDimensionPixelSize(R.styleable.TabLayout_tabIndicatorBmpHeight, 0);
            int indicatorBitmapRes = tabLayoutAttrs.getResourceId(R.styleable.TabLayout_tabIndicatorSrc, 0);
            tabStrip.setIndicatorBitmap(indicatorBmpWidth, indicatorBmpHeight, indicatorBitmapRes);
        }

        tabIndicatorGravity = tabLayoutAttrs.getInt(R.styleable.TabLayout_tabIndicatorGravity,
                TAB_INDICATOR_GRAVITY_BOTTOM);

        final int tabIndicatorPaddingLeft = tabLayoutAttrs.getDimensionPixelSize(R.styleable.TabLayout_tabIndicatorPaddingLeft, 0);
        tabStrip.setIndicatorPaddingLeft(tabIndicatorPaddingLeft);
        final int tabIndicatorPaddingRight = tabLayoutAttrs.getDimensionPixelSize(R.styleable.TabLayout_tabIndicatorPaddingRight, 0);
        tabStrip.setIndicatorPaddingRight(tabIndicatorPaddingRight);
        // With the defaults, height 0 and color 0 (fully transparent), the rectangle indicator
        // does not show until both are set.
        final int tabIndicatorHeight = tabLayoutAttrs.getDimensionPixelSize(R.styleable.TabLayout_tabIndicatorHeight, 0);
        tabStrip.setIndicatorHeight(tabIndicatorHeight);
        final int tabIndicatorColor = tabLayoutAttrs.getColor(R.styleable.TabLayout_tabIndicatorColor, 0);
        tabStrip.setIndicatorColor(tabIndicatorColor);
        final boolean tabIndicatorScrollable = tabLayoutAttrs.getBoolean(R.styleable.TabLayout_tabIndicatorScrollable, true);
        tabStrip.setIndicatorScrollable(tabIndicatorScrollable);
        final int tabIndicateWidth = tabLayoutAttrs.getDimensionPixelSize(R.styleable.TabLayout_tabIndicateWidth, 0);
        tabStrip.setIndicatorWidth(tabIndicateWidth);

        final int tabPointBitmapRes = tabLayoutAttrs.getResourceId(R.styleable.TabLayout_tabPointSrc, 0);
        tabPointBmpWidth = tabLayoutAttrs.getDimensionPixelSize(R.styleable.TabLayout_tabPointBmpWidth, 0);
        tabPointBmpHeight = tabLayoutAttrs.getDimensionPixelSize(R.styleable.TabLayout_tabPointBmpHeight, 0);
        // Resource id 0 is never a valid resource, so a missing attribute leaves no bitmap and the
        // circle is used.
        if (tabPointBitmapRes > 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            tabPointBitmap = BitmapFactory.decodeResource(getResources(), tabPointBitmapRes, options);
            // Scaling needs both target sizes positive; otherwise the decoded size is kept.
            if (tabPointBitmap != null && tabPointBmpWidth > 0 && tabPointBmpHeight > 0) {
                tabPointBitmap = Bitmap.createScaledBitmap(tabPointBitmap, tabPointBmpWidth, tabPointBmpHeight, true);
            }
        } else {
            tabPointBitmap = null;
        }

        // Falls back to a fixed color literal and a 2dp radius when the attributes are absent.
        final int tabPointColor = tabLayoutAttrs.getColor(R.styleable.TabLayout_tabPointColor,
                0xFFFF0000);
        tabPointRadius = tabLayoutAttrs.getDimensionPixelOffset(R.styleable.TabLayout_tabPointRadius,
                DensityUtils2.dpToPx(context, 2f));
        tabPointPaddingLeft = tabLayoutAttrs.getDimensionPixelOffset(R.styleable.TabLayout_tabPointPadingLeft, 0);
        tabPointPaddingTop = tabLayoutAttrs.getDimensionPixelOffset(R.styleable.TabLayout_tabPointPadingTop, 0);
        tabPointPaint = new Paint();
        tabPointPaint.setAntiAlias(true);
        tabPointPaint.setColor(tabPointColor);

        tabTextAppearance = tabLayoutAttrs.getResourceId(R.styleable.TabLayout_tabTextAppearance, R.style.TextAppearance_Design_Tab);

        int padding = tabLayoutAttrs.getDimensionPixelSize(R.styleable.TabLayout_tabPadding, 0);
        // All four paddings start from the general tabPadding, and each side attribute below
        // overrides only its own side; tabPadding 12px with tabPaddingStart 20px gives 20, 12, 12,
        // 12.
        tabPaddingStart = tabPaddingTop = tabPaddingEnd = tabPaddingBottom = padding;
        tabPaddingStart = tabLayoutAttrs.getDimensionPixelSize(R.styleable.TabLayout_tabPaddingStart, tabPaddingStart);
        tabPaddingTop = tabLayoutAttrs.getDimensionPixelSize(R.styleable.TabLayout_tabPaddingTop, tabPaddingTop);
        tabPaddingEnd = tabLayoutAttrs.getDimensionPixelSize(R.styleable.TabLayout_tabPaddingEnd, tabPaddingEnd);
        tabPaddingBottom = tabLayoutAttrs.getDimensionPixelSize(R.styleable.TabLayout_tabPaddingBottom, tabPaddingBottom);


        // hasValue tells an absent attribute from an explicit color, since getColor's fallback
        // would otherwise look like a chosen color.
        if (tabLayoutAttrs.hasValue(R.styleable.TabLayout_tabSelectedTextColor)) {
            selectedTextColor = tabLayoutAttrs.getColor(R.styleable.TabLayout_tabSelectedTextColor, 0);
            hasSelectedTextColor = true;
        }

        tabMinWidth = tabLayoutAttrs.getDimensionPixelSize(R.styleable.TabLayout_tabMinWidth, 0);
        tabMaxWidth = tabLayoutAttrs.getDimensionPixelSize(R.styleable.TabLayout_tabMaxWidth, 0);
        tabViewBackground = tabLayoutAttrs.getResourceId(R.styleable.TabLayout_tabViewBackground, 0);
        tabContentStart = tabLayoutAttrs.getDimensionPixelSize(R.styleable.TabLayout_tabContentStart, 0);
        // Defaults are fixed mode with fill gravity.
        tabMode = tabLayoutAttrs.getInt(R.styleable.TabLayout_tabMode, MODE_FIXED);
        tabGravity = tabLayoutAttrs.getInt(R.styleable.TabLayout_tabGravity, GRAVITY_FILL);

        // Sizes are read in pixels and later applied with COMPLEX_UNIT_PX.
        textSize = tabLayoutAttrs
                .getDimensionPixelSize(R.styleable.TabLayout_tabTextSize, getResources().getDimensionPixelOffset(R.dimen.general_font_size_16));
        selectedTextSize = tabLayoutAttrs.getDimensionPixelSize(R.styleable.TabLayout_tabSelectedTextSize, 0);
        fakeBoldText = tabLayoutAttrs.getBoolean(R.styleable.TabLayout_tabTextIsBold, true);
        // Recycles the TypedArray once all values are read; it must not be used after this.
        tabLayoutAttrs.recycle();

        // Now apply the Mode
        updateTabModeLayout();
    }
}
