/*
 * Base screen that sets a shared root layout holding a toolbar and a content frame, then fills the
 * frame from either a subclass layout id or a subclass fragment. onCreate sets the root layout,
 * calls initData, builds the toolbar from createToolbar, adds content, and binds ButterKnife last.
 * A null toolbar config hides the bar and stretches the content frame. It also offers a
 * press-back-twice exit helper and a way to repaint toolbar text and colors after creation.
 */
package com.zentezo.zalnera.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zentezo.heiye.R;
import com.dorvinia.cylavik.activities.EntryPointActivity;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.MarqueeControlTextView;
import app.common.Logger2;

public abstract class AbstractZalneRaActivity extends AbstractActivity {
    private MarqueeControlTextView titleView;
    private ImageView rightIconImage;
    private IconFontTextView rightIcon;
    private IconFontTextView leftButtonText;
    private Toolbar toolbar;
    private FrameLayout leftButton;
    private Unbinder unbinder;
    /**
     * Return null to hide the toolbar; otherwise the returned config's texts, colors and listeners
     * are applied in bindToolbar.
     */
    protected abstract ActivityToolbar createToolbar(ActivityToolbar.Builder builder);
    private static final String CONTENT_TAG = "real_content";
    //两次返回键退出计时器
    protected long lastBackPressTime;
    private Fragment contentFragment;
    private FrameLayout contentRoot;

    private void bindToolbar(final ActivityToolbar activityToolbar) {
        toolbar = findViewById(R.id.toolbar);
        // With no config, leftButton and the other header views are never looked up, and the
        // content frame gets match-parent params with zero top margin so it fills the space of the
        // hidden bar.
        if (activityToolbar == null) {
            toolbar.setVisibility(View.GONE);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.topMargin = 0;
            setContentLayoutParams(layoutParams);
            return;
        }

        leftButton = findViewById(R.id.header_left_button);
        rightIcon = findViewById(R.id.header_right_icon);
        titleView = findViewById(R.id.header_title);
        leftButtonText = findViewById(R.id.header_left_button_tv);
        rightIconImage = findViewById(R.id.header_right_icon_img);

        leftButtonText.setText(activityToolbar.leftText);
        leftButtonText.setTextColor(activityToolbar.leftTextColor);
        // Without a custom left listener, the left button acts as the back key.
        leftButton.setOnClickListener(activityToolbar.leftClickListener != null ? activityToolbar.leftClickListener : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Right text and right icon image are shown independently but share rightClickListener, so
        // setting both gives two views with the same action.
        if (!TextUtils.isEmpty(activityToolbar.rightText)) {
            rightIcon.setText(activityToolbar.rightText);
            rightIcon.setOnClickListener(activityToolbar.rightClickListener);
            rightIcon.setVisibility(View.VISIBLE);
        } else {
            rightIcon.setVisibility(View.GONE);
        }
        // A resource id of 0 means no icon image.
        if (activityToolbar.rightIconRes != 0) {
            rightIconImage.setVisibility(View.VISIBLE);
            rightIconImage.setImageResource(activityToolbar.rightIconRes);
            rightIconImage.setOnClickListener(activityToolbar.rightClickListener);
        } else {
            rightIconImage.setVisibility(View.GONE);
        }

        titleView.setText(activityToolbar.title);
        titleView.setTextColor(activityToolbar.titleColor);
        toolbar.setBackgroundColor(activityToolbar.backgroundColor);
        setSupportActionBar(toolbar);
        // The title is drawn by titleView, so the action bar's own title is turned off.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

    }


    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * Used only when getLayoutId returns 0 or less; returning null leaves the content frame empty.
     */
    protected Fragment createContentFragment() {
        // 通过Fragment创建布局
        return null;
    }

    /**
     * 通过layoutId 创建布局
     */
    protected int getLayoutId() {
        return 0;
    }

    protected boolean isFullScreen() {
        return false;
    }

    protected void doubleBackToExit() {

        // lastBackPressTime starts at 0, so the first press shows the toast and records the time;
        // a second press 1500 ms later falls to the else branch and exits, while one 2500 ms later
        // shows the toast again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showToast(this, getResources().getString(R.string.exit_tost));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // Errors thrown by the back press are logged, not rethrown.
            canFinish();
            try {
                super.onBackPressed();
            } catch (Exception e) {
                Logger2.error(e);
            }
        }
    }

    /**
     * Starts EntryPointActivity with CLEAR_TOP, so if it is already in the task every activity
     * above it is closed; how can_finish is handled is decided there.
     */
    protected void canFinish() {
        Intent back = new Intent(this, EntryPointActivity.class);
        back.putExtra("can_finish", true);
        back.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(back);

    }

    public void hideLeftNavBtnView() {
        if (leftButton != null) {
            leftButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The root layout must be set first, since bindToolbar and the content setup both look up
        // views inside it.
        setContentViewWithLayoutId(R.layout.activity_pp_root, isFullScreen());
        initData(savedInstanceState);
        bindToolbar(createToolbar(ActivityToolbar.Builder.builder()));
        // A positive layout id wins; the fragment path is tried only for 0 or less.
        if (getLayoutId() > 0) {
            ViewGroup root = findViewById(R.id.fl_content_root);
            getLayoutInflater().inflate(getLayoutId(), root, true);
        } else {
            contentFragment = createContentFragment();
            if (contentFragment != null) {
                // commitAllowingStateLoss lets the add go ahead even after state has been saved.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fl_content_root, contentFragment, CONTENT_TAG)
                        .commitAllowingStateLoss();
            }
        }
        // Binding runs after the content layout is inflated so its views can be bound.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void postInvalidateToolBar(final ActivityToolbar activityToolbar) {
        // Returns early when the toolbar was never configured, which includes the null-config case
        // where leftButton stays null; unlike bindToolbar, the right-side views are left
        // unchanged.
        if (toolbar == null || leftButton == null) {
            return;
        }
        leftButtonText.setText(activityToolbar.leftText);
        leftButtonText.setTextColor(activityToolbar.leftTextColor);
        leftButton.setOnClickListener(activityToolbar.leftClickListener != null ? activityToolbar.leftClickListener : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        titleView.setText(activityToolbar.title);
        titleView.setTextColor(activityToolbar.titleColor);
        toolbar.setBackgroundColor(activityToolbar.backgroundColor);
    }

    protected void setContentLayoutParams(FrameLayout.LayoutParams layoutParams) {
        if (layoutParams == null) {
            return;
        }
        // The content frame is looked up on first use and cached for later calls.
        if (contentRoot == null) {
            contentRoot = findViewById(R.id.fl_content_root);
        }
        contentRoot.setLayoutParams(layoutParams);
    }

}
