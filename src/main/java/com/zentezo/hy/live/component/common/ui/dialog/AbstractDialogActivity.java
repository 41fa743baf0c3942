/*
 * Shows a bottom-anchored, dialog-like panel inside a full-window activity. onCreate makes the
 * window draw edge to edge behind transparent system bars and sets the frame layout. It then calls
 * the subclass hooks onCreated and onIntentData before initView builds the content, either by
 * inflating getLayoutId and handing it to onBindViewAction or by attaching the fragment from
 * createFragment. The content is sized to screenHeightScale of the window height and placed at the
 * bottom, over a black mask that fades up to bgAlpha; tapping outside the content finishes the
 * activity and calls onDismissOutside. The two size values are written into the launching intent
 * by the static starters and kept across recreation through the saved-instance bundle.
 */
package com.zentezo.hy.live.component.common.ui.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.dialogs.CommonDialog;
import com.zentezo.spider.page.ext.SpiderPageKtxKt;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;

import ui.util.ScreenUtils;

/**
 * 直播间Dialog的Activity 抽象基类：
 *      1.创建时不做动画，关闭时做过渡动画
 *      2.内容区域拦截点击事件，点击外部区域关闭
 *      3.屏幕可透出部分底部背景遮罩
 *      4.定义createFragment方法，子类可重写，使用Fragment作为内容视图，也可实现onBindViewAction(View)传入布局给定的内容视图进行初始化
 *      5.点击外部消失并回调onDismissOutside()方法
 */
public abstract class AbstractDialogActivity extends BaseActivity {

    /**
     * Intent key whose bundle extra is passed to onIntentData; that bundle is null when the extra
     * is absent.
     */
    public static final String KEY_DATA = "KEY_DATA";

    /**
     * These keys are used both for the starters' intent extras and for the saved-instance bundle.
     */
    public static final String KEY_SCREEN_HEIGHT_SCALE = "keyScreenHeightScale";
    public static final String KEY_BG_ALPHA = "keyBgAlpha";

    /**
     * Fraction of the window height given to the content, e.g. a 2000 px window times 0.6 gives
     * 1200 px.
     */
    public float screenHeightScale = 0.6F;
    /**
     * Final alpha of the black mask behind the content.
     */
    public float bgAlpha = 0.2F;

    public FrameLayout rootLayout;
    public View maskView;

    public Dialog progressDialog2;

    /**
     * Set by the layout path or the fragment path in initView; if it stays null, no sizing, mask
     * or inside-tap handling is applied.
     */
    public View contentView;

    /**
     * Called after onCreated and before any view is built, so fields set here can steer
     * getLayoutId, createFragment and onBindViewAction.
     */
    public abstract void onIntentData(Bundle intent);

    public abstract void onCreated();

    /**
     * Called only on the layout path, after the inflated view has been added to rootLayout.
     */
    public abstract void onBindViewAction(View contentView);

    public abstract void onDestroyed();

    /**
     * A positive id selects the layout path; the default -1 selects the fragment path.
     */
    public int getLayoutId() {
        return -1;
    }

    /**
     * Consulted only when getLayoutId is not positive; returning null leaves the activity with no
     * content view.
     */
    public Fragment createFragment() {
        return null;
    }

    /**
     * When true, FLAG_FULLSCREEN is added in onCreate, which also hides the status bar.
     */
    public boolean shouldFullScreen() {
        return false;
    }

    /**
     * Runs after finish() when the user taps outside the content.
     */
    public void onDismissOutside() {

    }

    /**
     * Needs addMaskView to have run first; it fades the mask from fully transparent up to bgAlpha.
     */
    private void animateMaskAlpha() {
        MethodTracer.i(13506);
        if (maskView != null) {
            ObjectAnimator.ofFloat(maskView, "alpha", 0.0f, bgAlpha).start();
        }
        MethodTracer.o(13506);
    }

    /**
     * On finish the mask is hidden at once rather than faded back out.
     */
    private void hideMask() {
        MethodTracer.i(13507);
        if (maskView != null) {
            maskView.setVisibility(View.GONE);
        }
        MethodTracer.o(13507);
    }

    /**
     * Inserted at index 0 so it lies beneath the content, which initView has already placed in
     * rootLayout.
     */
    private void addMaskView() {
        MethodTracer.i(13505);
        if (rootLayout != null) {
            maskView = new View(this);
            maskView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            maskView.setBackgroundColor(Color.BLACK);
            maskView.setAlpha(0.0f);
            rootLayout.addView(maskView, 0);
        }
        MethodTracer.o(13505);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(13502);
        // Called before super.onCreate so the activity opens with no transition; the content plays
        // its own enter animation instead.
        overridePendingTransition(R.anim.base_no_anim, R.anim.base_no_anim);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Clearing the translucent flags and setting the layout flags lets the layout extend under
        // the status and navigation bars, which are then painted transparent.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(shouldFullScreen() ? WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_FULLSCREEN : WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        setContentView(R.layout.live_view_live_abstract_dialog_activity);

        // Hook order is fixed: onCreated, then onIntentData, then view setup.
        onCreated();
        onIntentData(getIntent().getBundleExtra(KEY_DATA));
        initView();
        MethodTracer.o(13502);
    }

    private void initView() {
        MethodTracer.i(13503);
        rootLayout = findViewById(R.id.live_abstract_parent_layout);
        // rootLayout fills the window, so any tap that the content does not consume dismisses the
        // activity.
        rootLayout.setOnClickListener(this::onOutsideClick);

        if (getLayoutId() > 0) {
            Logz.d("%s", "contentView by layoutId");
            contentView = LayoutInflater.from(this).inflate(getLayoutId(), null);
            addContentToRoot();
            onBindViewAction(contentView);
        } else {
            Logz.d("%s", "contentView by fragment");
            Fragment fragment = createFragment();
            // The fragment is attached only if no content view was set earlier; the layout's
            // fragment container then becomes the content view and the fragment slides in from the
            // bottom.
            if (fragment != null && contentView == null) {
                contentView = findViewById(R.id.fl_fragment_container);
                contentView.setVisibility(View.VISIBLE);
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.base_anim_aty_bottom_enter, R.anim.base_no_anim).add(R.id.fl_fragment_container, fragment).commit();
            }
        }
        if (contentView != null) {
            Logz.d("%s", "childview set clickable!!");
            // This listener consumes taps inside the content so they never reach rootLayout's
            // dismiss listener; it only reports the click.
            contentView.setOnClickListener(AbstractDialogActivity::reportClick);
            updateContentHeight();
            addMaskView();
            animateMaskAlpha();
        }
        MethodTracer.o(13503);
    }

    /**
     * Requires rootLayout to be set; it starts the push-in animation and adds the view at index 0.
     */
    public final void addContentToRoot() {
        MethodTracer.i(13504);
        if (contentView != null) {
            Animation enterAnimation = AnimationUtils.loadAnimation(this, R.anim.base_enter_dialog_push);
            contentView.setAnimation(enterAnimation);
            enterAnimation.start();
            rootLayout.addView(contentView, 0);
        }
        MethodTracer.o(13504);
    }

    /**
     * finish() runs before onDismissOutside, so the hook executes while the activity is already
     * finishing.
     */
    private void onOutsideClick(View view) {
        MethodTracer.i(13514);
        CobraClickReport.startTrace(view);
        finish();
        onDismissOutside();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(13514);
    }

    private static void reportClick(View view) {
        MethodTracer.i(13513);
        CobraClickReport.startTrace(view);
        CobraClickReport.reportSafely(0);
        MethodTracer.o(13513);
    }

    /**
     * Width matches the parent and the height is the window height times screenHeightScale, with
     * the view anchored to the bottom. A failure is logged and leaves the layout params unchanged.
     */
    public final void updateContentHeight() {
        MethodTracer.i(13508);
        //动态设置高度
        try {
            int windowHeight = ScreenUtils.getWindowHeight(this);
            int height = (int) (windowHeight * screenHeightScale);
            if (contentView != null) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                layoutParams.gravity = Gravity.BOTTOM;
                contentView.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.o(13508);
    }

    @Override
    public void getBundleData(Boolean fromCreated, Bundle savedInstanceState) {
        MethodTracer.i(13500);
        super.getBundleData(fromCreated, savedInstanceState);
        // Missing keys read as 0, and a value of 0 or below keeps the field's current default of
        // 0.6 or 0.2.
        float screenHeightScale = savedInstanceState.getFloat(KEY_SCREEN_HEIGHT_SCALE, 0);
        if (screenHeightScale > 0) {
            this.screenHeightScale = screenHeightScale;
        }
        float bgAlpha = savedInstanceState.getFloat(KEY_BG_ALPHA, 0);
        if (bgAlpha > 0) {
            this.bgAlpha = bgAlpha;
        }
        MethodTracer.o(13500);
    }

    @Override
    public void finish() {
        MethodTracer.i(13510);
        hideMask();
        super.finish();
        // Set after super.finish so the close plays the pop animation instead of the default.
        overridePendingTransition(R.anim.base_no_anim, R.anim.base_enter_dialog_pop);
        MethodTracer.o(13510);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodTracer.i(13501);
        super.onSaveInstanceState(outState);
        // Saved so getBundleData can restore the same size and mask alpha when the activity is
        // recreated.
        outState.putFloat(KEY_SCREEN_HEIGHT_SCALE, screenHeightScale);
        outState.putFloat(KEY_BG_ALPHA, bgAlpha);
        MethodTracer.o(13501);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(13509);
        // The loading dialog is closed before the subclass teardown so it is not left showing on a
        // destroyed activity.
        dismissProgressDialog();
        onDestroyed();
        super.onDestroy();
        MethodTracer.o(13509);
    }

    /**
     * Launches the class with the default scale 0.6 and alpha 0.2.
     */
    public static void startDefaultDialogActivity(Context context, Class clazz) {
        MethodTracer.i(13497);
        SpiderPageKtxKt.startActivity(
            context, clazz,
            AbstractDialogActivity::putDefaultExtras
        );
        MethodTracer.o(13497);
    }

    /**
     * Launches with a caller-chosen height fraction and mask alpha under the same keys.
     */
    public static void startDialogActivity(Context context, Class activity, float screenHeightScale, float bgAlpha) {
        MethodTracer.i(13499);
        SpiderPageKtxKt.startActivity(
            context, activity,
            intent -> putSizeExtras(screenHeightScale, bgAlpha, intent)
        );
        MethodTracer.o(13499);
    }

    /**
     * Writes the extras into the given intent in place and returns null.
     */
    public static Intent putDefaultExtras(Intent intent) {
        MethodTracer.i(13516);
        intent.putExtra(KEY_SCREEN_HEIGHT_SCALE, 0.6F);
        intent.putExtra(KEY_BG_ALPHA, 0.2F);
        MethodTracer.o(13516);
        return null;
    }

    public static Intent putSizeExtras(float screenHeightScale, float bgAlpha, Intent intent) {
        MethodTracer.i(13515);
        intent.putExtra(KEY_SCREEN_HEIGHT_SCALE, screenHeightScale);
        intent.putExtra(KEY_BG_ALPHA, bgAlpha);
        MethodTracer.o(13515);
        return null;
    }

    /**
     * Any dialog already shown is dismissed first, so progressDialog2 tracks only the newest one.
     */
    public void showProgressDialog(String msg, boolean cancelable) {
        MethodTracer.i(13511);
        dismissProgressDialog();
        progressDialog2 = CommonDialog.createLoadingDialogDefaultWidth(this, com.dorvinia.cylavik.common.R.style.CommonDialog, msg, cancelable, null);
        progressDialog2.show();
        MethodTracer.o(13511);
    }

    @Override
    public void dismissProgressDialog() {
        MethodTracer.i(13512);
        if (progressDialog2 != null && progressDialog2.isShowing()) {
            progressDialog2.dismiss();
        }
        MethodTracer.o(13512);
    }
}
