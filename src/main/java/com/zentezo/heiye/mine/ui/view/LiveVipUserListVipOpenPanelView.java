/*
 * Card inviting the user to open a VIP or to renew one, driven by UserVipManager. When inflation
 * finishes, it reads the VIP name into userId. It then picks the renew state if the manager
 * reports the VIP as renewable, and the open state otherwise. bindOpenClick must be called
 * separately to make the button open the VIP page and send a recharge click statistic.
 */
package com.zentezo.heiye.mine.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.utils.LiveVipNavigator;
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager;
import com.zentezo.hy.common.common.user.manager.UserVipManager;
import com.dorvinia.cylavik.library.LZImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LiveVipUserListVipOpenPanelView extends RelativeLayout {

    public TextView titleView;
    public TextView subTitleView;
    public ImageView medalView;
    public TextView openButton;

    /**
     * Context given at construction; onOpenClick uses it to open the VIP page.
     */
    public Context context;
    /**
     * Holds the VIP name from UserVipManager, which showRenewState shows as the title.
     */
    public String userId;

    public LiveVipUserListVipOpenPanelView(Context context) {
        super(context);
        initViews(context, null);
    }

    public LiveVipUserListVipOpenPanelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public LiveVipUserListVipOpenPanelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    /**
     * Must run before showRenewState, which puts this value in the title; onFinishInflate keeps
     * that order.
     */
    public final void loadUserId() {
        MethodTracer.i(30054);
        userId = UserVipManager.getInstance().getVipName();
        MethodTracer.o(30054);
    }

    public final void initViews(Context context, AttributeSet attrs) {
        MethodTracer.i(30050);
        this.context = context;
        View.inflate(context, R.layout.user_view_live_vip_user_open_card, this);
        titleView = (TextView) findViewById(R.id.view_vip_open_card_title);
        subTitleView = (TextView) findViewById(R.id.view_vip_open_card_sun_title);
        medalView = (ImageView) findViewById(R.id.view_vip_open_card_medal);
        openButton = (TextView) findViewById(R.id.view_vip_open_card_btn);
        MethodTracer.o(30050);
    }

    /**
     * Fills the renew state: VIP name as title, invalid time inside the subtitle, renew button
     * text, and the medal showing the VIP badge. The invalid time is read by Date as epoch
     * milliseconds and formatted as yyyy/MM/dd in the default time zone.
     */
    public final void showRenewState() {
        MethodTracer.i(30053);
        long vipDate = UserVipManager.getInstance().getInvalidTime();
        String date = new SimpleDateFormat("yyyy/MM/dd").format(new Date(vipDate));
        titleView.setText(userId);
        subTitleView.setText(getResources().getString(R.string.user_live_vip_user_list_renew_sun_title, date));
        openButton.setText(getResources().getString(R.string.user_live_vip_user_list_renew_btn));
        medalView.setVisibility(View.VISIBLE);

        LZImageLoader.getInstance().displayImage(UserVipManager.getInstance().getVipIcon().badgeUrl, medalView);
        MethodTracer.o(30053);
    }

    /**
     * The open state hides the medal, so switching here from the renew state leaves no badge.
     */
    public final void showOpenState() {
        MethodTracer.i(30052);
        titleView.setText(getResources().getString(R.string.user_live_vip_user_list_open_title));
        subTitleView.setText(getResources().getString(R.string.user_live_vip_user_list_open_sun_title));
        medalView.setVisibility(View.GONE);
        openButton.setText(getResources().getString(R.string.user_live_vip_user_list_open_btn));
        MethodTracer.o(30052);
    }

    /**
     * The userId is passed unchanged to the navigator. The statistic reports 1 when the user is
     * already a VIP and 0 otherwise.
     */
    public final void onOpenClick(Long userId, View view){
        MethodTracer.i(30056);
        CobraClickReport.startTrace(view);
        LiveVipNavigator.openVipPage(context, userId);
        CommonLanvoTixServiceManager.Companion.get().getCommonLanvoTixService().cobubClickNobleRecharge((UserVipManager.getInstance().isVip() ? 1 : 0));
        CobraClickReport.reportSafely(0);
        MethodTracer.o(30056);
    }

    /**
     * Replaces any earlier button listener; the lambda keeps this userId for every later tap.
     */
    public void bindOpenClick(Long userId) {
        MethodTracer.i(30055);
        openButton.setOnClickListener(v -> onOpenClick(userId, v));
        MethodTracer.o(30055);
    }

    /**
     * Runs when the framework finishes inflating this view from XML. Nothing in this class chooses
     * the state again afterwards.
     */
    @Override
    public void onFinishInflate() {
        MethodTracer.i(30051);
        super.onFinishInflate();
        loadUserId();
        if (!UserVipManager.getInstance().isRenewable()) {
            showOpenState();
        } else {
            showRenewState();
        }
        MethodTracer.o(30051);
    }
}
