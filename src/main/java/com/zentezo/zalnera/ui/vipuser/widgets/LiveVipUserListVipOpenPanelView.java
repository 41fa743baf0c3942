/*
 * A card in the VIP user list that invites the viewer to open or renew VIP. After XML inflation it
 * reads the VIP status and name from the UserVipManager singleton. It then fills either the open
 * layout, with fixed strings and no badge, or the renew layout, with the VIP name, expiry date and
 * badge icon. setTargetUserId wires the button to open the VIP page for a given user and to log
 * the click with the current VIP flag.
 */
package com.zentezo.zalnera.ui.vipuser.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zentezo.heiye.R;
import com.zentezo.hy.common.common.user.manager.UserVipManager;
import com.zentezo.heiye.mine.utils.LiveVipNavigator;
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager;
import com.dorvinia.cylavik.library.LZImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * vip用户列表面板 vip开通提醒
 */
public class LiveVipUserListVipOpenPanelView extends RelativeLayout {

    private TextView titleView;
    private TextView subTitleView;
    private TextView actionButton;
    private ImageView badgeImage;
    private String vipName;
    private Context context;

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
     * Shared by all three constructors; attrs is accepted but not read. Inflates the card layout
     * into this view and caches the four child views that every later method uses.
     */
    private void initViews(Context context, @Nullable AttributeSet attrs) {
        this.context = context;
        inflate(context, R.layout.view_live_vip_user_open_card, this);
        titleView = findViewById(R.id.view_vip_open_card_title);
        subTitleView = findViewById(R.id.view_vip_open_card_sun_title);
        badgeImage = findViewById(R.id.view_vip_open_card_medal);
        actionButton = findViewById(R.id.view_vip_open_card_btn);
    }

    /**
     * Needs vipName loaded first. Formats getInvalidTime as yyyy/MM/dd in the default locale and
     * time zone, then passes it as the format argument of the subtitle string.
     */
    private void showRenewState() {
        long endTime = UserVipManager.getInstance().getInvalidTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        String time = simpleDateFormat.format(new Date(endTime));

        titleView.setText(vipName);
        subTitleView.setText(getResources().getString(R.string.live_vip_user_list_renew_sun_title, time));
        actionButton.setText(getResources().getString(R.string.live_vip_user_list_renew_btn));
        badgeImage.setVisibility(View.VISIBLE);
        LZImageLoader.getInstance().displayImage(UserVipManager.getInstance().getVipIcon().badgeUrl, badgeImage);
    }

    private void showOpenState() {
        titleView.setText(getResources().getString(R.string.live_vip_user_list_open_title));
        subTitleView.setText(getResources().getString(R.string.live_vip_user_list_open_sun_title));
        badgeImage.setVisibility(View.GONE);
        actionButton.setText(getResources().getString(R.string.live_vip_user_list_open_btn));
    }

    /**
     * Android calls this after the view is inflated from XML, and that is when the open-or-renew
     * choice is made. The name is loaded before the branch because showRenewState puts vipName
     * into the title.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        loadVipName();
        if (!UserVipManager.getInstance().isVip()) {
            showOpenState();
        } else {
            showRenewState();
        }
    }

    private void loadVipName() {
        vipName = UserVipManager.getInstance().getVipName();
    }

    /**
     * Each call replaces the button's click listener. targetUserId is unboxed on click, so a null
     * id fails only when the button is tapped. VIP status is re-read at click time and logged as 1
     * for VIP and 0 otherwise.
     */
    public void setTargetUserId(Long targetUserId) {
        actionButton.setOnClickListener((v) -> {
            LiveVipNavigator.openVipPage(context, targetUserId.longValue());
            CommonLanvoTixServiceManager.Companion.get().getCommonLanvoTixService().cobubClickNobleRecharge(UserVipManager.getInstance().isVip() ? 1 : 0);
        });
    }
}
