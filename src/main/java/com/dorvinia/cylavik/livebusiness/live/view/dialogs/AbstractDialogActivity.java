/*
 * Shows a subclass's content as a panel anchored to the bottom of the screen over a black mask
 * that fades in, and tapping outside the panel finishes the activity. The launch helpers and
 * createIntent put a height fraction and a mask alpha into the intent; getBundleData copies
 * positive values into the fields, and onSaveInstanceState writes them back under the same keys.
 * onCreate prepares an edge-to-edge window, sets the shared layout, runs the subclass hooks
 * onCreated and onIntentData, then calls initView. initView takes the content from an inflated
 * layout or a fragment, sizes it, and adds the mask. finish hides the mask and plays the exit
 * animation.
 */
package com.dorvinia.cylavik.livebusiness.live.view.dialogs;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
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

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.dialogs.CommonDialog;
import com.zentezo.spider.page.ext.SpiderPageKtxKt;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;

public abstract class AbstractDialogActivity extends BaseActivity {

    public static final String KEY_SCREEN_HEIGHT_SCALE = "keyScreenHeightScale";
    public static final String KEY_BG_ALPHA = "keyBgAlpha";
    public static final String KEY_DATA = "KEY_DATA";
    public View contentView;
    public View maskView;
    public FrameLayout parentLayout;
    /**
     * Fraction of the screen height the panel takes; getBundleData replaces it only with a
     * positive extra.
     */
    public float screenHeightScale = 0.6f;
    /**
     * Final alpha of the black mask; the mask fades from 0 up to this value.
     */
    public float bgAlpha = 0.2f;
    public Dialog progressDialog;

    /**
     * Starts the activity with extras equal to the field defaults of 0.6 and 0.2.
     */
    public static <T extends AbstractDialogActivity> void launch(Context context, Class<T> cls) {
        MethodTracer.begin(82818);
        SpiderPageKtxKt.startActivity(context, cls, (it) -> {
            MethodTracer.begin(82836);
            it.putExtra(KEY_SCREEN_HEIGHT_SCALE, 0.6f);
            it.putExtra(KEY_BG_ALPHA, 0.2f);
            MethodTracer.end(82836);
            return null;
        });
        MethodTracer.end(82818);
    }

    /**
     * FloatRange is only a lint hint; getBundleData ignores a value of 0 or less, so the field
     * default stays.
     */
    public static <T extends AbstractDialogActivity> void launch(
            Context context,
            Class<T> cls,
            @FloatRange(from = 0.0, to = 1.0) float screenHeightScale,
            @FloatRange(from = 0.0, to = 1.0) float bg_alpha) {
        MethodTracer.begin(82820);
        SpiderPageKtxKt.startActivity(context, cls, (it) -> {
            MethodTracer.begin(82835);
            it.putExtra(KEY_SCREEN_HEIGHT_SCALE, screenHeightScale);
            it.putExtra(KEY_BG_ALPHA, bg_alpha);
            MethodTracer.end(82835);
            return null;
        });
        MethodTracer.end(82820);
    }

    /**
     * Builds the same extras without starting anything, so a caller can add a KEY_DATA bundle or
     * start the activity itself.
     */
    public static <T extends AbstractDialogActivity> Intent createIntent(
            Context context, Class<T> cls,
            @FloatRange(from = 0.0, to = 1.0) float screenHeightScale,
            @FloatRange(from = 0.0, to = 1.0) float bg_alpha) {
        MethodTracer.begin(82819);
        Intent intent = new Intent(context, cls);
        intent.putExtra(KEY_SCREEN_HEIGHT_SCALE, screenHeightScale);
        intent.putExtra(KEY_BG_ALPHA, bg_alpha);
        MethodTracer.end(82819);
        return intent;
    }

    private void showContentWithAnimation() {
        MethodTracer.begin(82825);
        if (contentView != null) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.base_enter_dialog_push);
            contentView.setAnimation(anim);
            anim.start();
            // Inserted at index 0; addMaskView then inserts the mask at index 0 too, which pushes
            // the mask below this view.
            parentLayout.addView(contentView, 0);
        }
        MethodTracer.end(82825);
    }

    private void showMaskFadeIn() {
        MethodTracer.begin(82827);
        if (maskView != null) {
            // 初始透明度为 0（完全透明），逐步显示到 bgAlpha
            ObjectAnimator.ofFloat(maskView, "alpha", 0.0f, bgAlpha).start();
        }
        MethodTracer.end(82827);
    }

    private void hideMask() {
        MethodTracer.begin(82828);
        if (maskView != null) {
            // Hidden at once rather than faded, because finish calls this right before the exit
            // transition.
            maskView.setVisibility(View.GONE);
        }
        MethodTracer.end(82828);
    }

    private void addMaskView() {
        MethodTracer.begin(82826);
        if (parentLayout != null) {
            maskView = new View(this);
            maskView.setLayoutParams(
                    new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
            );
            maskView.setBackgroundColor(Color.BLACK);
            maskView.setAlpha(0.0f);
            parentLayout.addView(maskView, 0);
        }
        MethodTracer.end(82826);
    }

    private void updateContentLayoutParams() {
        MethodTracer.begin(82829);
        try {
            // For example, a screen height of 2000 with scale 0.6 gives 1200; the int cast
            // truncates any fraction.
            int height = (int) (DensityUtils.getScreenHeight(this) * screenHeightScale);
            if (contentView != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, height
                );
                // Bottom gravity anchors the panel to the bottom edge, so the area above it
                // belongs to parentLayout and a tap there closes the dialog.
                params.gravity = Gravity.BOTTOM;
                contentView.setLayoutParams(params);
            }
        } catch (Exception ex) {
            Logz.e(ex);
        }
        MethodTracer.end(82829);
    }

    private void initView() {
        MethodTracer.begin(82824);
        // 外围布局，点击以退出 dialog
        parentLayout = findViewById(R.id.live_abstract_parent_layout);
        // finish runs first, which hides the mask, and then the subclass is told the dismissal
        // came from an outside tap.
        parentLayout.setOnClickListener(view -> {
            MethodTracer.begin(82834);
            finish();
            onDismissOutside();
            MethodTracer.end(82834);
        });
        // A positive layout id takes precedence; the default -1 selects the fragment path.
        if (getLayoutId() > 0) {
            Logz.d("%s", "contentView by layoutId");
            // Inflating with a null root drops the root's XML layout params, so
            // updateContentLayoutParams supplies the size and gravity.
            contentView = LayoutInflater.from(this).inflate(getLayoutId(), null);
            showContentWithAnimation();
            onBindViewAction(contentView);
        } else {
            Logz.d("%s", "contentView by fragment");
            Fragment fragment = getContentFragment();
            // The fragment path reuses the container already in the shared layout rather than
            // adding a new view.
            if (fragment != null && contentView == null) {
                contentView = findViewById(R.id.fl_fragment_container);
                contentView.setVisibility(View.VISIBLE);
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.base_anim_aty_bottom_enter, R.anim.base_no_anim)
                        .add(R.id.fl_fragment_container, fragment)
                        .commit();
            }
        }
        // If neither path produced a view, the panel is not sized and no mask is added.
        if (contentView != null) {
            Logz.d("%s", "childview set clickable!!");
            // 设置contentView 可以点击, 点击后不关闭
            contentView.setOnClickListener(view -> {
            });
            // Sizing, then adding the mask, then fading it in: the fade needs maskView to exist.
            updateContentLayoutParams();
            addMaskView();
            showMaskFadeIn();
        }
        MethodTracer.end(82824);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodTracer.begin(82823);
        int NO_ANIM = R.anim.base_no_anim;
        // Called before super.onCreate to suppress the system open animation; the panel animates
        // on its own.
        overridePendingTransition(NO_ANIM, NO_ANIM);
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Clearing the translucent flags and laying out behind the system bars, with both bars
            // transparent, lets the mask cover the whole screen.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // Full-screen content also hides the status bar.
            window.addFlags(isFullScreenContent()
                    ? WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_FULLSCREEN
                    : WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // The shared layout must be set before initView looks up parentLayout and the fragment
        // container.
        setContentView(R.layout.live_view_live_abstract_dialog_activity);
        onCreated();
        // The KEY_DATA bundle may be absent, and then the subclass receives null; both hooks run
        // before initView, so subclasses can prepare state that getLayoutId, getContentFragment
        // and onBindViewAction rely on.
        onIntentData(getIntent().getBundleExtra(KEY_DATA));
        initView();
        MethodTracer.end(82823);
    }

    /**
     * Called once with the inflated view, and only on the layout-id path, never for fragment
     * content.
     */
    public abstract void onBindViewAction(View contentView);

    /**
     * Runs after finish, and only when the user taps outside the panel.
     */
    public void onDismissOutside() {
    }

    @Override
    public void onDestroy() {
        MethodTracer.begin(82830);
        // The loading dialog is dismissed before the subclass teardown, so it is not left attached
        // to a destroyed window.
        dismissProgressDialog();
        onDestroyed();
        super.onDestroy();
        MethodTracer.end(82830);
    }

    public abstract void onCreated();

    public abstract void onDestroyed();

    public abstract void onIntentData(Bundle intentData);

    public boolean isFullScreenContent() {
        return false;
    }

    /**
     * Return a positive layout resource to use inflated content instead of a fragment.
     */
    public int getLayoutId() {
        return -1;
    }

    /**
     * Consulted only when getLayoutId returns 0 or less.
     */
    public Fragment getContentFragment() {
        return null;
    }

    @Override
    public void finish() {
        MethodTracer.begin(82831);
        hideMask();
        super.finish();
        // Set after super.finish so it applies to this exit: nothing for the revealed screen and a
        // pop animation for this one.
        overridePendingTransition(R.anim.base_no_anim, R.anim.base_enter_dialog_pop);
        MethodTracer.end(82831);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodTracer.begin(82822);
        super.onSaveInstanceState(outState);
        outState.putFloat(KEY_SCREEN_HEIGHT_SCALE, screenHeightScale);
        outState.putFloat(KEY_BG_ALPHA, bgAlpha);
        MethodTracer.end(82822);
    }

    public void showProgressDialog(String messageText, boolean isCancelable) {
        MethodTracer.begin(82832);
        // Any earlier loading dialog is closed first, because its reference is overwritten here.
        dismissProgressDialog();
        progressDialog = CommonDialog.createLoadingDialogDefaultWidth(
                this, com.dorvinia.cylavik.common.R.style.CommonDialog,
                messageText, isCancelable, null
        );
        progressDialog.show();
        MethodTracer.end(82832);
    }

    @Override
    public void dismissProgressDialog() {
        MethodTracer.begin(82833);
        // Does nothing when no dialog was created or the dialog is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        MethodTracer.end(82833);
    }

    @Override
    public void getBundleData(Boolean newIntent, Bundle intentData) {
        MethodTracer.begin(82821);
        super.getBundleData(newIntent, intentData);
        // A missing key yields 0, and because only positive values are applied, 0 leaves the
        // default; launching with bg_alpha 0 still fades the mask to 0.2.
        float screenHeightScaleTmp = intentData.getFloat(KEY_SCREEN_HEIGHT_SCALE, 0);
        float bg_alpha = intentData.getFloat(KEY_BG_ALPHA, 0);
        if (screenHeightScaleTmp > 0) {
            screenHeightScale = screenHeightScaleTmp;
        }
        if (bg_alpha > 0) {
            bgAlpha = bg_alpha;
        }
        MethodTracer.end(82821);
    }
}
