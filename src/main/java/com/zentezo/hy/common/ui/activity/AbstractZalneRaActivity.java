/*
 * Builds subclass screens from one shared root layout that holds a toolbar and a content frame.
 * onCreate sets that root, lets subclasses run onPreCreate, and configures the toolbar from the
 * TitleBarConfig the subclass returns. It then fills the content frame either by inflating
 * getLayoutId or by adding the fragment from createContentFragment. The header view fields are
 * only looked up when a config is given, so later calls such as postInvalidateToolBar and
 * hideLeftNavBtnView check them for null. Back presses can be routed through exitOnDoubleBack,
 * which needs two presses within two seconds to leave.
 */
package com.zentezo.hy.common.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.MarqueeControlTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.hy.common.ui.widget.TitleBarConfig;
import com.dorvinia.cylavik.commonbusiness.R;

import ui.util.NetworkErrorUtils;

import app.common.Logger2;

/**
 * Activity基类，默认包含ToolBar
 * 当提供有布局Id的时候，这布局将加载到内容容器中，否则加载createContentFragment返回的Fragment
 */
public abstract class AbstractZalneRaActivity extends AbstractActivity {
    public boolean isToolBarEnabled() {
        return true;
    }

    //返回改Activity组合的content布局
    public int getLayoutId() {
        // Zero or a negative value means no layout, and onCreate then falls back to
        // createContentFragment.
        return 0;
    }

    public Fragment createContentFragment() {
        // If this returns null while getLayoutId is not positive, the content frame stays empty.
        return null;
    }

    /**
     * Content frame; set lazily by setContentLayoutParams, since onCreate only looks it up into a
     * local variable.
     */
    public FrameLayout contentRoot;
    public FrameLayout headerLeftButton;
    public IconFontTextView headerLeftButtonTv;
    public ImageView headerRightIconImg;
    public IconFontTextView headerRightIcon;
    public ShapeTvTextView headerRightShapeTv;
    public Toolbar toolbar;
    public MarqueeControlTextView headerTitle;

    public void setContentLayoutParams(FrameLayout.LayoutParams params) {
        MethodTracer.i(45006);
        // Null params leave the current layout untouched.
        if (params == null) {
            MethodTracer.o(45006);
            return;
        }
        if (contentRoot == null) {
            contentRoot = findViewById(R.id.fl_content_root);
        }
        contentRoot.setLayoutParams(params);
        MethodTracer.o(45006);
    }

    //返回ToolBar的配置
    public abstract TitleBarConfig createTitleBarConfig(
            TitleBarConfig.TitleBarBuilder titleBarBuilder);

    /**
     * A null config hides the toolbar and makes the content fill the parent with a zero top
     * margin; otherwise it looks up the header views and applies the config. It uses findViewById,
     * so it must run after the root layout is set.
     */
    public final void initTitleBar(TitleBarConfig titleBarConfig) {
        MethodTracer.i(45002);
        toolbar = findViewById(R.id.toolbar);
        if (null == titleBarConfig) {  //如果为空不需要toolbar
            toolbar.setVisibility(View.GONE);
            FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.topMargin = 0;
            setContentLayoutParams(layoutParams);
        } else {
            headerLeftButton = findViewById(R.id.header_left_button);
            headerRightIcon = findViewById(R.id.header_right_icon);
            headerTitle = findViewById(R.id.header_title);
            headerLeftButtonTv = findViewById(R.id.header_left_button_tv);
            headerRightIconImg = findViewById(R.id.header_right_icon_img);
            headerRightShapeTv = findViewById(R.id.header_right_shape_tv);

            headerLeftButtonTv.setText(titleBarConfig.leftText);
            headerLeftButtonTv.setTextColor(titleBarConfig.rightTextColor);
            // Without a listener in the config, the left button falls back to onBackPressed,
            // wrapped in click reporting.
            headerLeftButton.setOnClickListener(
                    null == titleBarConfig.leftClickListener ? new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MethodTracer.i(44999);
                            CobraClickReport.startTrace(v);
                            onBackPressed();
                            CobraClickReport.reportSafely(0);
                            MethodTracer.o(44999);
                        }
                    } : titleBarConfig.leftClickListener);
            // An empty rightText hides the right text icon; when shown, it uses
            // rightClickListener.
            if (!TextUtils.isEmpty(titleBarConfig.rightText)) {
                headerRightIcon.setText(titleBarConfig.rightText);
                headerRightIcon.setOnClickListener(titleBarConfig.rightClickListener);
                headerRightIcon.setVisibility(View.VISIBLE);
            } else {
                headerRightIcon.setVisibility(View.GONE);
            }
            // A nonzero leftIconRes is shown in the right image view, which also gets
            // rightClickListener.
            if (titleBarConfig.leftIconRes != 0) {
                headerRightIconImg.setVisibility(View.VISIBLE);
                headerRightIconImg.setImageResource(titleBarConfig.leftIconRes);
                headerRightIconImg.setOnClickListener(titleBarConfig.rightClickListener);
            } else {
                headerRightIconImg.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(titleBarConfig.rightIcon)) {
                headerRightShapeTv.setVisibility(View.VISIBLE);
                headerRightShapeTv.setText(titleBarConfig.rightIcon);
                // The listener is only set when non-null, so a listener set by an earlier call on
                // this view is kept otherwise.
                if (null != titleBarConfig.rightClickListener) {
                    headerRightShapeTv.setOnClickListener(titleBarConfig.rightClickListener);
                }
            } else {
                headerRightShapeTv.setVisibility(View.GONE);
            }
            headerTitle.setText(titleBarConfig.title);
            headerTitle.setTextColor(titleBarConfig.textColor);
            toolbar.setBackgroundColor(titleBarConfig.backgroundColor);
            // Registers the toolbar as the action bar and hides its built-in title, since
            // headerTitle shows the title instead.
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        MethodTracer.o(45002);
    }

    /**
     * Runs the full setup again, so the header views are looked up anew and a null config hides
     * the toolbar.
     */
    public void reloadTitleBar(TitleBarConfig titleBarConfig) {
        MethodTracer.i(45003);
        initTitleBar(titleBarConfig);
        MethodTracer.o(45003);
    }

    public void onPreCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(45001);
        super.onCreate(savedInstanceState);
        // The root layout must be set before initTitleBar and the content lookups, which all find
        // views inside it.
        setContentViewWithLayoutId(R.layout.common_activity_pp_root, isToolBarEnabled());
        // The hook runs after the root view exists but before the toolbar and content are set up.
        onPreCreate(savedInstanceState);
        initTitleBar(createTitleBarConfig(TitleBarConfig.TitleBarBuilder.create()));

        if (getLayoutId() > 0) {
            ViewGroup viewGroup = findViewById(R.id.fl_content_root);
            getLayoutInflater().inflate(getLayoutId(), viewGroup, true);
        } else {
            // Stored so subclasses can reach the fragment. It is added under the tag real_content
            // with commitAllowingStateLoss, so the commit does not throw if state was already
            // saved.
            contentFragment = createContentFragment();
            if (contentFragment != null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fl_content_root, contentFragment, "real_content")
                        .commitAllowingStateLoss();
            }
        }
        MethodTracer.o(45001);
    }

    public Fragment contentFragment;

    /**
     * Updates only the left button, the title and the background color; the right-side views stay
     * as they are. It returns quietly if initTitleBar never found the header views, for example
     * after a null config hid the toolbar.
     */
    public void postInvalidateToolBar(TitleBarConfig titleBarConfig) {
        MethodTracer.i(45004);
        if (toolbar == null || headerLeftButton == null) {
            MethodTracer.o(45004);
            return;
        }
        headerLeftButtonTv.setText(titleBarConfig.leftText);
        headerLeftButtonTv.setTextColor(titleBarConfig.rightTextColor);
        headerLeftButton.setOnClickListener(
                null == titleBarConfig.leftClickListener ? new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodTracer.i(45000);
                        CobraClickReport.startTrace(v);
                        onBackPressed();
                        CobraClickReport.reportSafely(0);
                        MethodTracer.o(45000);
                    }
                } : titleBarConfig.leftClickListener);

        headerTitle.setText(titleBarConfig.title);
        headerTitle.setTextColor(titleBarConfig.textColor);
        toolbar.setBackgroundColor(titleBarConfig.backgroundColor);
        MethodTracer.o(45004);
    }

    public void hideLeftNavBtnView() {
        MethodTracer.i(45005);
        if (headerLeftButton != null) {
            headerLeftButton.setVisibility(View.GONE);
        }
        MethodTracer.o(45005);
    }

    /**
     * Time in milliseconds of the last warning press; it starts at zero, so the first call always
     * shows the toast.
     */
    public long lastBackPressTime;

    public void exitOnDoubleBack() {
        MethodTracer.i(45007);
        // Example: presses at 10000 ms and 11500 ms differ by 1500, which is not over 2000, so the
        // second press exits; a gap of 2500 shows the toast again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
            NetworkErrorUtils.showShortToastMessage(this, getResources().getString(R.string.exit_tost));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // Starts the host's finish entry activity before the default back handling; exceptions
            // from that handling are logged, not rethrown.
            canFinish();
            try {
                super.onBackPressed();
            } catch (Exception e) {
                Logger2.logException(e);
            }
        }
        MethodTracer.o(45007);
    }

    public void canFinish() {
        MethodTracer.i(45008);
        // The intent comes from the host service lookup, which decides which activity is started.
        startActivity(ModuleServiceUtil.HostService.service.getFinishEntryPointActivity(this));
        MethodTracer.o(45008);
    }
}
