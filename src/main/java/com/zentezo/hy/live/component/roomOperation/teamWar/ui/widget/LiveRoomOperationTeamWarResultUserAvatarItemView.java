/*
 * Displays one user in a team-war result grid: a circular avatar, a name and, for the MVP, a
 * colored ring plus badge. init inflates the item layout and caches its child views. The winning
 * side must be set through setTeamWarWinType before data is bound, because bindData reads
 * teamWarWinType to choose the ring color. setData is the generic entry point; it casts its
 * argument and forwards it to bindData.
 */
package com.zentezo.hy.live.component.roomOperation.teamWar.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.effect3.ImageLoaderHelper;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.zentezo.hy.basic.ui.widget.GradientBorderLayout;
import com.zentezo.hy.live.component.common.contract.LiveIItemView;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveTeamWarResultUserBean;
import com.dorvinia.cylavik.livebusiness.R;

import ui.util.ScreenUtils;

public class LiveRoomOperationTeamWarResultUserAvatarItemView extends LinearLayout implements ICustomLayout, LiveIItemView {
    public ImageView avatarImage;
    public TextView nameText;
    public GradientBorderLayout avatarBorderLayout;
    public ImageView mvpImage;
    /**
     * Both team colors are opaque, so they are never 0; bindData relies on that and uses 0 to mean
     * no team color.
     */
    public final int yellowColor = Color.parseColor("#FCEC51");
    public final int cyanColor = Color.parseColor("#03FDCB");
    /**
     * Stays 0 unless the setter is called, and 0 produces no ring even for the MVP.
     */
    public int teamWarWinType;

    public LiveRoomOperationTeamWarResultUserAvatarItemView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LiveRoomOperationTeamWarResultUserAvatarItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LiveRoomOperationTeamWarResultUserAvatarItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_item_team_war_end;
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        MethodTracer.i(16095);
        View view = inflate(context, getLayoutId(), this);
        avatarImage = view.findViewById(R.id.item_avatar);
        nameText = view.findViewById(R.id.item_name);
        avatarBorderLayout = view.findViewById(R.id.item_end_main_avatar_layout);
        mvpImage = view.findViewById(R.id.item_mvp);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The ring starts hidden so that a view with no data bound shows only the plain avatar.
        avatarBorderLayout.setBorderWidth(0);
        MethodTracer.o(16095);
    }

    public void bindData(int position, LiveTeamWarResultUserBean item) {
        MethodTracer.i(16096);
        // A null item leaves the view exactly as it was before the call.
        if (item != null) {
            ImageLoaderHelper.newBuilder().load(item.portrait).circle().centerCrop().diskCache().placeholder(R.drawable.base_default_user_cover).into(avatarImage);
            nameText.setText(item.name);
            // Any win type other than 1 or 2, such as 0 for a draw, leaves color at 0.
            int color = 0;
            // 1: yellow team won, 2: blue team won
            switch (teamWarWinType) {
                case 1:
                    color = yellowColor;
                    break;
                case 2:
                    color = cyanColor;
                    break;
            }
            if (item.teamWarMvp) {
                // An MVP in a draw gets the badge but no ring, because color is still 0.
                if (color != 0) {
                    avatarBorderLayout.setBorderColors(color, color);
                    // The ring is 2dp wide, converted to pixels for the current screen.
                    avatarBorderLayout.setBorderWidth(ScreenUtils.dpToPx(2.0F));
                } else {
                    avatarBorderLayout.setBorderWidth(0);
                }
                mvpImage.setVisibility(VISIBLE);
            } else {
                // Both the border and the badge are reset here, so a view that was bound earlier
                // to an MVP does not keep the ring or badge when it shows another user.
                avatarBorderLayout.setBorderWidth(0);
                mvpImage.setVisibility(GONE);
            }
        }
        MethodTracer.o(16096);
    }

    public void setTeamWarWinType(int teamWarWinType){
        this.teamWarWinType = teamWarWinType;
    }

    @Override
    public void setData(int position, Object data) {
        MethodTracer.i(16097);
        // A non-bean argument throws ClassCastException here; null passes the cast, and bindData
        // then ignores it.
        bindData(position, (LiveTeamWarResultUserBean) data);
        MethodTracer.o(16097);
    }
}
