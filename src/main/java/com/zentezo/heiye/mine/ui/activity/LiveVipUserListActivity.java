/*
 * Shows the VIP users of a live room whose id comes from the LIVE_ID extra. onViewReady looks up
 * the views and hooks the root click that closes the screen. onPostBind creates a
 * LiveVipUserListPresenter, asks it for the list and binds the open-VIP panel to the same live id.
 * The presenter reports back through updateVipUserList. That method posts a CodeHolder event with
 * the user count, fills the RecyclerView when the list is non-empty and switches the title and
 * empty-state layout through updateVipUserCount. Custom enter and exit animations are applied
 * around onCreate and finish.
 */
package com.zentezo.heiye.mine.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.bean.StructLZPPVipUser;
import com.zentezo.heiye.mine.databinding.UserActivityLiveVipUserListBinding;
import com.zentezo.heiye.mine.mvvm.component.LiveVipUserListComponent;
import com.zentezo.heiye.mine.ui.adapter.LiveVipUserListAdapter;
import com.zentezo.heiye.mine.ui.provider.LiveVipUserListPresenter;
import com.zentezo.heiye.mine.ui.view.LiveVipUserListVipOpenPanelView;
import com.zentezo.hy.basic.ui.activity.BaseWrapperActivity;
import com.zentezo.hy.common.common.user.manager.UserVipManager;
import com.luojilab.router.facade.annotation.RouteNode;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.comment.CodeHolder;

@RouteNode(path = "/LiveVipUserListActivity")
public class LiveVipUserListActivity extends BaseWrapperActivity implements LiveVipUserListComponent.IView {
    public List<StructLZPPVipUser> vipUsers;
    public LiveVipUserListAdapter adapter;
    public FrameLayout rootLayout;
    public FrameLayout nullDataLayout;
    public TextView titleView;
    public RecyclerView recyclerView;
    public LiveVipUserListVipOpenPanelView vipOpenPanel;
    public long liveId;
    public LiveVipUserListPresenter presenter;

    /**
     * A tap on the root layout closes the screen through onClose, which goes through the
     * overridden finish and its exit animation.
     */
    private void onRootClick(View v) {
        MethodTracer.i(29786);
        CobraClickReport.startTrace(v);
        onClose();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29786);
    }

    /**
     * Clears the translucent flags, lays content out behind the status and navigation bars, and
     * paints both bars transparent.
     */
    public final void setupStatusBar(Window window) {
        MethodTracer.i(29776);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        MethodTracer.o(29776);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(29777);
        // The transition and window setup run before super.onCreate, so they are in place before
        // the base class sets up the content.
        overridePendingTransition(R.anim.base_anim_aty_bottom_enter, R.anim.base_no_anim);
        setupStatusBar(getWindow());
        super.onCreate(savedInstanceState);
        MethodTracer.o(29777);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(29778);
        super.onDestroy();
        // The presenter is assigned only in onPostBind, so this call relies on that step having
        // run.
        presenter.onDestroy();
        MethodTracer.o(29778);
    }

    @Override
    public void onViewReady(Bundle savedInstanceState) {
        MethodTracer.i(29779);
        super.onViewReady(savedInstanceState);
        // These views are used later by onPostBind and updateVipUserList, so they must be found
        // before the presenter delivers a list.
        rootLayout = this.findViewById(R.id.vip_user_list_root);
        titleView = this.findViewById(R.id.vip_user_list_title);
        recyclerView = this.findViewById(R.id.vip_user_list_rl);
        nullDataLayout = this.findViewById(R.id.vip_user_list_null_data_fl);
        vipOpenPanel = this.findViewById(R.id.vip_user_list_my_vip);
        rootLayout.setOnClickListener(this::onRootClick);
        MethodTracer.o(29779);
    }

    @Override
    public void onPostBind(Bundle savedInstanceState) {
        MethodTracer.i(29780);
        super.onPostBind(savedInstanceState);
        // Falls back to 0 when the extra is missing. The same id is used for both the list request
        // and the open-VIP panel.
        liveId = getIntent().getLongExtra("LIVE_ID", 0);
        presenter = new LiveVipUserListPresenter(this);
        Logz.d("LiveVipUserList LiveId = %s", String.valueOf(liveId));
        presenter.getLiveVipUserList(liveId);
        vipOpenPanel.bindOpenClick(liveId);
        UserVipManager.getInstance().refreshVipStatus();
        MethodTracer.o(29780);
    }

    // 点击背景退出
    public void onClose() {
        MethodTracer.i(29782);
        finish();
        MethodTracer.o(29782);
    }

    @Override
    public void finish() {
        // Every close, including onClose, uses this exit animation, which must be set right after
        // super.finish.
        MethodTracer.i(29783);
        super.finish();
        overridePendingTransition(R.anim.base_no_anim, R.anim.base_enter_dialog_pop);
        MethodTracer.o(29783);
    }

    @Override
    public void updateVipUserList(List<StructLZPPVipUser> vipUsers) {
        MethodTracer.i(29784);
        // The log shows -1 for a null list. The event below posts 0 for both null and empty lists.
        Logz.d("LiveVipUserList Vip User Count = %d", vipUsers == null ? -1 : vipUsers.size());
        EventBus.getDefault().post(new CodeHolder(vipUsers == null ? 0 : vipUsers.size()));
        this.vipUsers = vipUsers;
        if (vipUsers != null && !vipUsers.isEmpty()) {
            updateVipUserCount(this.vipUsers.size());
            // A new adapter and layout manager are created on each non-empty update.
            adapter = new LiveVipUserListAdapter(vipUsers);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        } else {
            updateVipUserCount(0);
        }
        MethodTracer.o(29784);
    }

    public void updateVipUserCount(int vipUserCount) {
        MethodTracer.i(29785);
        // A count of 0 shows the empty title and reveals nullDataLayout. Any other count is
        // formatted into the title, for example 12 shows the title with 12, and hides the layout.
        if (vipUserCount == 0) {
            titleView.setText(getResources().getString(R.string.user_live_vip_user_list_null_title));
            if (nullDataLayout.getVisibility() == View.GONE) {
                nullDataLayout.setVisibility(View.VISIBLE);
            }
        } else {
            titleView.setText(getResources().getString(R.string.user_live_vip_user_list_title, vipUserCount));
            if (nullDataLayout.getVisibility() == View.VISIBLE) {
                nullDataLayout.setVisibility(View.GONE);
            }
        }
        MethodTracer.o(29785);
    }

    @Override
    public View getBindingView() {
        MethodTracer.i(29781);
        // Only the root view is returned; the binding object itself is not kept.
        View rootView = UserActivityLiveVipUserListBinding.inflate(LayoutInflater.from(this)).getRoot();
        MethodTracer.o(29781);
        return rootView;
    }
}
