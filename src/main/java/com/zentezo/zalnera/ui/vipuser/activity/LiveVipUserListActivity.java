/*
 * Shows the VIP users of one live session as a full-screen, dialog-style activity. A caller builds
 * the launch intent with intentFor, and initData reads the live ID back, asks the presenter for
 * the list and passes the ID to the open-VIP panel. The list arrives through updateVipUserList,
 * which posts the count on the EventBus. It then sets the title and empty-state view through
 * updateVipUserCount and installs an adapter when users exist. Tapping the root container closes
 * the screen, and finish plays the matching exit animation.
 */
package com.zentezo.zalnera.ui.vipuser.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentezo.heiye.R;
import com.zentezo.zalnera.component.vipuser.LiveVipUserListComponent;
import com.zentezo.zalnera.managers.vip.VipManager;
import com.zentezo.zalnera.models.bean.VipUserItem;
import com.zentezo.heiye.mine.ui.provider.LiveVipUserListPresenter;
import com.zentezo.zalnera.ui.vipuser.adapter.LiveVipUserListAdapter;
import com.zentezo.zalnera.ui.vipuser.widgets.LiveVipUserListVipOpenPanelView;
import com.zentezo.hy.basic.ui.activity.BaseWrapperActivity;
import com.dorvinia.cylavik.commonbusiness.events.live.vip.VipUserCountEvent;
import com.dorvinia.cylavik.lzlogan.Logz;
import app.common.IntentBuilder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 加载贵宾列表对话框
 */
public class LiveVipUserListActivity extends BaseWrapperActivity implements LiveVipUserListComponent.IView {
    @BindView(R.id.vip_user_list_content_ll)
    LinearLayout mContentLayout;
    @BindView(R.id.vip_user_list_root)
    FrameLayout viewContainer;
    @BindView(R.id.vip_user_list_title)
    TextView vipUsersTitle;
    @BindView(R.id.vip_user_list_rl)
    RecyclerView vipUserRv;
    @BindView(R.id.vip_user_list_null_data_fl)
    FrameLayout nullDateView;
    @BindView(R.id.vip_user_list_my_vip)
    LiveVipUserListVipOpenPanelView openPanelView;
    /**
     * Extra key shared by intentFor and initData, so the live ID written by one is read by the
     * other.
     */
    private static final String LIVE_ID_KEY = "LIVE_ID";
    private long liveId;
    private List<VipUserItem> vipUsers;
    private LiveVipUserListAdapter adapter;
    private LiveVipUserListPresenter presenter;

    /**
     * Lets content draw behind transparent status and navigation bars on API 21 and above; older
     * versions keep the default window.
     */
    private void setFullScreenWindow(Window window) {
        // 透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window1 = window;
            // Translucent flags must be off for the bar colour calls below to take effect.
            window1.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // These flags extend the layout under both bars while keeping insets stable.
            window1.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            // 由窗口绘制系统栏背景
            window1.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置状态栏颜色为透明
            window1.setStatusBarColor(Color.TRANSPARENT);
            // 设置导航栏为透明
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 获取跳转到贵宾列表的 intent
     */
    public static Intent intentFor(Context context, long liveId) {
        IntentBuilder intentBuilder = new IntentBuilder(context, LiveVipUserListActivity.class);
        return intentBuilder.putExtra(LIVE_ID_KEY, liveId)
                .build();
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);

        // A missing extra yields 0, which is still passed to the presenter and the panel.
        liveId = getIntent().getLongExtra(LIVE_ID_KEY, 0);

        presenter = new LiveVipUserListPresenter(this);
        Logz.d("LiveVipUserList LiveId = %s", String.valueOf(liveId));
        presenter.getLiveVipUserList(liveId);

        openPanelView.setLiveId(liveId);

        // Separate request for the current user's own VIP info, independent of the list fetch
        // above.
        VipManager.getInstance().requestUserVipInfo();
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so this exit animation replaces the default one, mirroring the
        // push animation set in onCreate.
        overridePendingTransition(R.anim.no_anim, R.anim.enter_dialog_pop);
    }

    @OnClick(R.id.vip_user_list_root)
    public void onClose() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_vip_user_list;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The enter animation and window flags are set before super.onCreate, ahead of any setup
        // the base class does.
        overridePendingTransition(R.anim.enter_dialog_push, R.anim.no_anim);
        setFullScreenWindow(getWindow());
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter created in initData after the base teardown.
        presenter.onDestroy();
    }

    /**
     * Count 0 shows the empty title and the empty-state view. Any other count, such as 5, is
     * formatted into the title and the empty view is hidden. The visibility checks change a view
     * only when it is in the opposite state.
     */
    public void updateVipUserCount(int count) {
        if (count == 0) {
            vipUsersTitle.setText(getResources().getString(R.string.live_vip_user_list_null_title));
            if (nullDateView.getVisibility() == View.GONE) {
                nullDateView.setVisibility(View.VISIBLE);
            }
        } else {
            vipUsersTitle.setText(getResources().getString(R.string.live_vip_user_list_title, count));
            if (nullDateView.getVisibility() == View.VISIBLE) {
                nullDateView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void updateVipUserList(List<VipUserItem> list) {
        // Logs -1 for a null list so it can be told apart from an empty one, while the event below
        // reports both as 0.
        Logz.d("LiveVipUserList Vip User Count = %d", list == null ? -1 : list.size());

        EventBus.getDefault().post(new VipUserCountEvent(list == null ? 0 : list.size()));
        vipUsers = list;
        if (list == null || list.isEmpty()) {
            updateVipUserCount(0);
        } else {
            updateVipUserCount(vipUsers.size());
            // Each non-empty result gets a fresh adapter and layout manager, replacing what the
            // list showed before.
            adapter = new LiveVipUserListAdapter(list);
            vipUserRv.setLayoutManager(new LinearLayoutManager(this));
            vipUserRv.setAdapter(adapter);
        }
    }
}
