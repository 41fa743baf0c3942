/*
 * Shows a subclass's content as a bottom panel over a dimmed, edge-to-edge window and closes when
 * the user taps outside it. onCreate sets the window flags, inflates the shell layout, then calls
 * onCreated, onIntentData with the KEY_DATA bundle, and initView, in that order. Content comes
 * from getLayoutId when it is positive, otherwise from createContentFragment placed in a container
 * of the shell. The KEY_SHOW_TYPE extra picks both the panel height and how dark the mask fades
 * in; finish hides the mask and plays the exit animation.
 */
package com.dorvinia.cylavik.livebusiness.live.views.dialogs;

import android.animation.ObjectAnimator;
import android.app.Dialog;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.ui.dialogs.CommonDialog;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;

public abstract class AbstractDialogActivity extends BaseActivity {
    /**
     * Intent extra keys: KEY_DATA carries the bundle handed to onIntentData, KEY_SHOW_TYPE holds
     * "normal", "big" or "normal1".
     */
    public final static String KEY_DATA = "KEY_DATA";
    public final static String KEY_SHOW_TYPE = "showType";
    private Dialog progressDialog;
    private FrameLayout parentLayout;
    private View contentView;
    /**
     * Fractions of the display height given to the panel, chosen by show type.
     */
    private final static float DEFAULT_HEIGHT_RATIO = 0.6f;
    private final static float BIG_HEIGHT_RATIO = 0.9f;
    private final static float NORMAL1_HEIGHT_RATIO = 0.7f;
    private View maskView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the window itself opens with no_anim while the panel plays
        // its own enter animation.
        overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
        super.onCreate(savedInstanceState);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            |WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            // FLAG_FULLSCREEN is added only when a subclass returns true from
            // isStatusBarTransparent.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS|(isStatusBarTransparent()?WindowManager.LayoutParams.FLAG_FULLSCREEN:0));
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏和导航栏背景透明
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.view_live_abstract_dialog_activity);
        // Both hooks run before initView, so state they set can steer what getLayoutId or
        // createContentFragment returns.
        onCreated();
        onIntentData(getIntent().getBundleExtra(KEY_DATA));
        initView();
    }

    private void showContentView() {
        if (contentView != null) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.enter_dialog_push);
            contentView.setAnimation(animation);
            animation.start();
            // Added at index 0; addMask later inserts the mask at index 0 as well, which pushes
            // this view above the mask.
            parentLayout.addView(contentView, 0);
        }
    }

    private void animateMaskAlpha() {
        if (maskView != null) {
            String showType = getIntent().getStringExtra(KEY_SHOW_TYPE);
            float endAlpha;
            // Missing or unknown show types fall back to the "normal" alpha of 0.2.
            if ("normal".equals(showType)) {
                endAlpha = 0.2f;
            } else {
                if ("big".equals(showType)) {
                    endAlpha = 0.8f;
                } else if ("normal1".equals(showType)) {
                    endAlpha = 0.3f;
                } else {
                    endAlpha = 0.2f;
                }
            }
            ObjectAnimator.ofFloat(maskView, "alpha", 0, endAlpha).start();
        }
    }

    private void hideMask() {
        if (maskView != null) {
            maskView.setVisibility(View.GONE);
        }
    }

    private void addMask() {
        if (parentLayout != null) {
            maskView = new View(this);
            maskView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            maskView.setBackgroundColor(Color.BLACK);
            maskView.setAlpha(0f);
            // Index 0 keeps the mask behind the content and every other child of the shell.
            parentLayout.addView(maskView, 0);
        }
    }

    private void adjustContentHeight() {
        String showType = getIntent().getStringExtra(KEY_SHOW_TYPE);
        float heightRatio;
        // Missing or unknown show types use DEFAULT_HEIGHT_RATIO.
        if ("normal".equals(showType)) {
            heightRatio = DEFAULT_HEIGHT_RATIO;
        } else {
            if ("big".equals(showType)) {
                heightRatio = BIG_HEIGHT_RATIO;
            } else if ("normal1".equals(showType)) {
                heightRatio = NORMAL1_HEIGHT_RATIO;
            } else {
                heightRatio = DEFAULT_HEIGHT_RATIO;
            }
        }

        try {
            // For example, a display height of 2000 with "big" gives 0.9 × 2000 = 1800, and the
            // panel is pinned to the bottom at that height.
            int height = (int) (heightRatio * DensityUtils.getDisplayHeight(this));
            if (contentView != null) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                layoutParams.gravity = Gravity.BOTTOM;
                contentView.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            Logz.d(e);
        }
    }

    private void initView() {

        parentLayout = findViewById(R.id.live_abstract_parent_layout);
        // Taps that reach the shell, outside the content, close the activity.
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The layout path wins when a positive layout id is given; createContentFragment is then
        // never called.
        if (getLayoutId() > 0) {
            Logz.d("%s", "contentView by layoutId");
            contentView = LayoutInflater.from(this).inflate(getLayoutId(), null);
            showContentView();
            onBindViewAction(contentView);
        } else {
            Logz.d("%s", "contentView by fragment");
            Fragment fragment = createContentFragment();
            // The fragment is added with the push-in animation, matching the one used for inflated
            // content.
            if (fragment != null && contentView == null) {
                contentView = findViewById(R.id.fl_fragment_container);
                contentView.setVisibility(View.VISIBLE);
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.enter_dialog_push, R.anim.no_anim).add(R.id.fl_fragment_container, fragment).commit();
            }
        }

        //让子view设置为clickable
        if (contentView != null) {
            Logz.d("%s", "childview set clickable!!");
            // An empty listener makes the content consume its own taps so they do not fall through
            // to the shell and close the activity.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // Height, mask and fade run only once content exists; with neither layout nor fragment
            // the shell shows nothing but still closes on tap.
            adjustContentHeight();
            addMask();
            animateMaskAlpha();
        }
    }

    /**
     * Subclasses return a positive layout resource id to use inflated content; the default -1
     * selects the fragment path.
     */
    protected int getLayoutId() {
        return -1;
    }

    public abstract void onBindViewAction(View view);

    public abstract void onCreated();

    public abstract void onDestroyed();

    protected boolean isStatusBarTransparent() {
        return false;
    }

    /**
     * Consulted only when getLayoutId is not positive; null leaves the panel empty.
     */
    protected Fragment createContentFragment() {
        return null;
    }


    public abstract void onIntentData(Bundle bundle);


    @Override
    public void onDestroy() {
        // The progress dialog is closed before onDestroyed and super run, while the activity is
        // still alive.
        dismissProgressDialog();
        onDestroyed();
        super.onDestroy();
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showProgressDialog(String msg, boolean cancelable) {
        // Any previous dialog is closed first, so at most one is shown at a time.
        dismissProgressDialog();
        progressDialog = CommonDialog.createLoadingDialogDefaultWidth(this, com.dorvinia.cylavik.common.R.style.CommonDialog, msg, cancelable, null);
        progressDialog.show();
    }


    @Override
    public void finish() {
        // Hides the mask at once so it does not stay visible during the pop animation set after
        // super.finish().
        hideMask();
        super.finish();
        overridePendingTransition(R.anim.no_anim, R.anim.enter_dialog_pop);
    }
}
