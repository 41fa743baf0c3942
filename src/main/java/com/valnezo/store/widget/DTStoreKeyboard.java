/*
 * Emoji keyboard laid out by hand as a ViewGroup. The top holds a header panel with a tab bar
 * below it. The bottom bar holds a store button with a new-emoji badge, a search button and a
 * content strip, and a small keyboard icon sits above that bar. The constructor creates and adds
 * the children, wires the store button to the package list activity and the search button to the
 * store popup, and hands tab selection to a KeyboardPanelController. onLayout positions children
 * only when the bounds change. Visibility callbacks notify an optional listener and start or stop
 * a visit timer in StoreAnalytics.
 */
package com.valnezo.store.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valnezo.base.thread.MainThread;
import com.valnezo.sdk.util.DensityUtil;
import com.valnezo.sdk.util.animation.Animatable;
import com.valnezo.sdk.widget.asset.AssetLoader;
import com.valnezo.store.ValnezoStore;
import com.valnezo.store.StoreAnalytics;
import com.valnezo.store.activity.DTStorePackageListActivity;
import com.valnezo.store.internal.listener.KeyboardVisibilityListener;
import com.valnezo.store.internal.view.keyboard.KeyboardContentView;
import com.valnezo.store.internal.view.keyboard.KeyboardHeaderView;
import com.valnezo.store.internal.view.keyboard.KeyboardIconButton;
import com.valnezo.store.internal.view.keyboard.KeyboardTabBar;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.melink.bqmmsdk.stats.event.StatsEvents.EventType;
import com.melink.sop.api.models.open.forms.BQMMEventParam;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;

/**
 * 表情键盘
 */
public class DTStoreKeyboard extends ViewGroup {

    /**
     * Badge drawn over the top-left corner of the store button; hidden at start and hidden again
     * when the store is opened.
     */
    private final View newEmojiTip;

    private final KeyboardIconButton storeBackground;

    final KeyboardHeaderView headerView;

    private final KeyboardPanelController panelController;

    /**
     * Pixel sizes converted from 64, 12, 8, 34 and 36 dp, in declaration order.
     */
    private final int horizontalPadding, tipOffset, tabBarBottomMargin,
            bottomBarHeight, toolbarHeight;
    private final int iconWidth;
    private final int iconMargin;

    private boolean inTransition = false;

    /**
     * @return true if a transition is in progress.
     */
    public boolean isInTransition() {
        return inTransition;
    }

    /**
     * Set whether a transition is in progress.
     *
     * @param inTransition : true if a transition is in progress, false otherwise.
     */
    public void setInTransition(boolean inTransition) {
        this.inTransition = inTransition;
    }

    /**
     * Show the keyboard.
     */
    public void showKeyboard() {
        MethodTracer.enter(82150);
        setVisibility(VISIBLE);
        MethodTracer.exit(82150);
    }

    /**
     * Hide the keyboard.
     */
    public void hideKeyboard() {
        MethodTracer.enter(82151);
        setVisibility(GONE);
        MethodTracer.exit(82151);
    }

    /**
     * @return true if the keyboard is visible.
     */
    public boolean isKeyboardVisible() {
        MethodTracer.enter(82152);
        boolean flag= getVisibility() == VISIBLE;
        MethodTracer.exit(82152);
        return flag;
    }


    /**
     * Optional listener: it gets shown and hidden callbacks, and while it reports animating,
     * onDraw keeps redrawing.
     */
    KeyboardVisibilityListener viewListener;

    final KeyboardContentView contentView;

    final KeyboardTabBar tabBar;

    public DTStoreKeyboard(Context context) {
        this(context, null);
    }

    public DTStoreKeyboard(final Context context, AttributeSet attrs) {
        super(context, attrs);

        setBackgroundColor(0xfff4f4f4);
        // The controller is created before the child views, but its init() runs only after every
        // child has been added.
        panelController = new KeyboardPanelController(this, context);



        storeBackground = new KeyboardIconButton(context);
        newEmojiTip = new View(context);

        newEmojiTip.setBackgroundDrawable(AssetLoader.loadDrawable(context,
                "bqmm_newemojitip.png"));

        newEmojiTip.setClickable(false);
        newEmojiTip.setFocusable(false);
        newEmojiTip.setVisibility(View.GONE);

        storeBackground.setImageAsset(true, "bqmm_keyboard_store_bg.png");



        searchButton = new KeyboardIconButton(context);
        searchButton.setBackgroundColor(0xfff4f4f4);
        searchButton.setImageAsset(true, "bqmm_search_gif.png");

        searchButton.setOnClickListener(v -> {
            DTStoreKeyboard.showStorePopup(context,v);
        });

        contentView = new KeyboardContentView(context, this);
        tabBar = new KeyboardTabBar(context);



        // The context is cast to Activity, so building this view with any other context throws
        // ClassCastException.
        headerView = new KeyboardHeaderView((Activity) context, this,
                panelController);

        // Add order sets drawing order; later children draw on top, so newEmojiTip draws over
        // storeBackground.
        addView(headerView);
        addView(tabBar);

        addView(contentView);

        addView(storeBackground);
        addView(newEmojiTip);
        addView(searchButton);

        storeBackground.setOnClickListener(v -> {
            openPackageList(context,v);
        });


        keyboardIcon = new ImageView(context);
        keyboardIcon.setImageDrawable(AssetLoader.loadDrawable(
                context, "dt_icon_keyboard.png"));
        iconWidth = DensityUtil.dpToPx(context, 46);
        iconMargin = DensityUtil.dpToPx(context, 4);
        addView(keyboardIcon);

        panelController.init();

        // These sizes are read only by onLayout and layoutTabBar, never during construction.
        horizontalPadding = DensityUtil.dpToPx(context, 64);
        tipOffset = DensityUtil.dpToPx(context, 12);
        tabBarBottomMargin = DensityUtil.dpToPx(context, 8);
        bottomBarHeight = DensityUtil.dpToPx(context, 34);
        toolbarHeight = DensityUtil.dpToPx(context, 36);
    }

    /**
     * Logs the GIF-button click and a tab-click event with index 1, then opens the store popup on
     * the Activity. The click-report trace brackets the whole sequence.
     */
    private static void showStorePopup(Context context, View v) {
        MethodTracer.enter(82162);
        CobraClickReport.startTrace(context);
        StoreAnalytics.logEvent(EventType.clickGIFButton.toString());
        BQMMEventParam eventParam = new BQMMEventParam();
        eventParam.setIndex(1);
        StoreAnalytics.logEventWithParam(EventType.clickTabAt.toString(), eventParam);
        ValnezoStore.showValnezoPopup(((Activity) context));
        CobraClickReport.reportSafely(0);
        MethodTracer.exit(82162);
    }

    private final KeyboardIconButton searchButton;

    @Override
    public void onDraw(Canvas canvas) {
        MethodTracer.enter(82159);

        super.onDraw(canvas);
        // While the listener reports animating, each draw invalidates again, so drawing repeats
        // until the animation ends.
        if (this.viewListener != null)
        {
            // KeyboardVisibilityListener is assignable to Animatable, so no cast is needed.
            Animatable animation = this.viewListener;
            if (animation.isAnimating())
                invalidate();
        }

        MethodTracer.exit(82159);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        MethodTracer.enter(82158);

        // Children are repositioned only when the bounds changed; a pass with the same bounds
        // keeps the old positions.
        if (changed) {
            int singleCellW = DensityUtil.dpToPx(getContext(), 50);
            int width = r - l;
            int height = b - t;

            // headerHeight is the top of the bottom bar; the header stops toolbarHeight above it.
            // At 3x density with height 300: 300 - 102 = 198, and the header bottom is 198 - 108 =
            // 90.
            int headerHeight = height - bottomBarHeight;
            headerView.layout(0, 0, width, headerHeight - toolbarHeight);

            // layoutTabBar reads getWidth and getHeight, which already hold the new bounds when
            // onLayout runs.
            layoutTabBar();

            int padding = DensityUtil.dpToPx(getContext(), 1);
            storeBackground
                    .layout(padding, headerHeight, padding + singleCellW, height);

            int tipW = DensityUtil.dpToPx(getContext(), 24);
            newEmojiTip.layout(padding, headerHeight, padding + tipW,
                    headerHeight + tipW);

            searchButton.layout(padding * 2 + singleCellW, headerHeight,
                    padding * 2 + singleCellW + singleCellW, height);

            // Bottom bar from left to right: 1 dp gap, store button (50 dp), 1 dp gap, search
            // button (50 dp), 1 dp gap, then the content strip takes the rest. At 2x density this
            // gives 2*2 + 100 + 100 + 2 = 206.
            int contentLeft = padding * 2 + singleCellW + singleCellW + padding;
            int contentWidth = width - contentLeft;
            contentView.setContentSize(contentWidth, bottomBarHeight);
            contentView.layout(
                    contentLeft,
                    headerHeight,
                    contentWidth + contentLeft,
                    height);

            // The icon sits iconMargin from the right edge, with its bottom iconMargin above the
            // bottom bar; its height is tipOffset rather than iconWidth.
            keyboardIcon.layout(width - iconMargin - iconWidth, headerHeight
                    - iconMargin - tipOffset, width - iconMargin, headerHeight
                    - iconMargin);

        }
        MethodTracer.exit(82158);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodTracer.enter(82157);
        // Only the header and the tab bar are measured; the other children get their size from
        // their layout calls alone.
        headerView.measure(widthMeasureSpec, heightMeasureSpec);
        tabBar.measure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        MethodTracer.exit(82157);
    }

    public void onTabStripClick(final int position) {
        MethodTracer.enter(82153);
        // Posted to the main-thread handler, so the tab switch runs after the current callback
        // returns rather than inside it.
        MainThread.handler.post(() -> selectTab(position));
        MethodTracer.exit(82153);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        MethodTracer.enter(82155);
        if (visibility == VISIBLE) {
            // Listener calls are skipped when the change comes from the window's decor view, while
            // the analytics below run in both cases.
            if (changedView != ((Activity) getContext()).getWindow()
                    .getDecorView() && viewListener != null) {
                viewListener.onKeyboardShown(changedView);
            }
            // The timer starts on every VISIBLE change and stops on any other value, including
            // INVISIBLE.
            StoreAnalytics.startTimer(EventType.visitTimeOnKeyboard.toString());
            StoreAnalytics.logEvent(EventType.openKeyboard.toString());
        } else {
            if (changedView != ((Activity) getContext()).getWindow()
                    .getDecorView() && viewListener != null) {
                viewListener.onKeyboardHidden(changedView);
            }
            StoreAnalytics.stopTimer(EventType.visitTimeOnKeyboard.toString());
            StoreAnalytics.logEvent(EventType.closeKeyboard.toString());
        }
        super.onVisibilityChanged(changedView, visibility);
        MethodTracer.exit(82155);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        MethodTracer.enter(82156);
        // Only GONE stops the timer here; an INVISIBLE window leaves it running.
        if (visibility == View.GONE) {
            StoreAnalytics.stopTimer(EventType.visitTimeOnKeyboard.toString());
        }
        super.onWindowVisibilityChanged(visibility);
        MethodTracer.exit(82156);
    }

    private final ImageView keyboardIcon;

    private void openPackageList(Context context, View v) {
        MethodTracer.enter(82161);
        CobraClickReport.startTrace(this);
        Intent intent = new Intent(getContext(),
                DTStorePackageListActivity.class);
        context.startActivity(intent);
        if (newEmojiTip.getVisibility() != View.GONE) {
            newEmojiTip.setVisibility(View.GONE);
        }
        // The controller is notified after the activity has been started.
        panelController.onStoreOpened();
        CobraClickReport.reportSafely(0);
        MethodTracer.exit(82161);
    }

    public void setTipVisible(boolean visible) {
        MethodTracer.enter(82149);
        newEmojiTip.setVisibility(visible ? View.VISIBLE : View.GONE);
        MethodTracer.exit(82149);
    }

    private void selectTab(int position) {
        MethodTracer.enter(82160);
        panelController.selectTab(position);
        MethodTracer.exit(82160);
    }

    public void layoutTabBar() {
        MethodTracer.enter(82154);
        int w = getWidth();
        int h = getHeight();

        // The tab bar is centred when its tab width fits within the width minus horizontalPadding
        // on each side; otherwise it is clamped to those insets. Example: width 1080 with padding
        // 192 gives a maximum of 696, so 500-wide tabs are placed at 290..790.
        int maxTabBarW = w - 2 * horizontalPadding;
        // The bar's bottom sits tipOffset above the bottom bar, and its height equals
        // tabBarBottomMargin.
        int tabBarT = h - bottomBarHeight - tipOffset;

        int actualW = tabBar.getTabsWidth();
        if (maxTabBarW >= actualW) {
            int leftOffset = Math.round((w - actualW) / 2.0f);
            tabBar.layout(leftOffset, tabBarT - tabBarBottomMargin, w
                    - leftOffset, tabBarT);
        } else
            tabBar.layout(horizontalPadding, tabBarT - tabBarBottomMargin, w
                    - horizontalPadding, tabBarT);
        MethodTracer.exit(82154);
    }
}
