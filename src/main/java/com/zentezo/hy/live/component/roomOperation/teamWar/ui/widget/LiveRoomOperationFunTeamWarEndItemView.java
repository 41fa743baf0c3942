/*
 * Shows one player cell in the team-war result grid: a circular avatar, the player's name and, for
 * the MVP only, a badge and a coloured border around the avatar. The win type must be set through
 * setTeamWarWinType before data arrives, because bindData reads that field to pick the border
 * colour. Data comes in through setData, which casts and hands off to bindData. init inflates the
 * layout and binds the child views, so every bound field is set before any binding call.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.zentezo.hy.basic.ui.widget.GradientBorderLayout;
import com.zentezo.hy.live.component.common.contract.LiveIItemView;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveTeamWarResultUserBean;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;

import app.effect3.ImageLoaderHelper;

import ui.util.ScreenUtils;

public class LiveRoomOperationFunTeamWarEndItemView extends LinearLayout implements ICustomLayout, LiveIItemView {
    /**
     * Bound fields are package-visible so the generated binding class in this package can assign
     * them.
     */
    @BindView(R2.id.item_avatar)
    ImageView mAvatar;
    @BindView(R2.id.item_name)
    TextView mName;
    @BindView(R2.id.item_end_main_avatar_layout)
    GradientBorderLayout mGradientBorderLayout;
    @BindView(R2.id.item_mvp)
    ImageView ivMvp;
    /**
     * Border colour used when the yellow team wins (win type 1).
     */
    public final int yellowBorderColor = Color.parseColor("#FCEC51");
    public final int cyanBorderColor = Color.parseColor("#03FDCB");
    /**
     * Copied once from the parent grid when this view is created; later changes reach the view
     * only if the setter is called again.
     */
    public int teamWarWinType;

    public LiveRoomOperationFunTeamWarEndItemView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LiveRoomOperationFunTeamWarEndItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LiveRoomOperationFunTeamWarEndItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_item_team_war_end;
    }

    /**
     * A null bean returns early and leaves whatever the view showed before; the tracer exit is
     * repeated there so every enter has a matching exit.
     */
    public void bindData(int position, LiveTeamWarResultUserBean bean) {
        MethodTracer.enter(114092);
        if (bean == null) {
            MethodTracer.exit(114092);
            return;
        }
        // The placeholder shows while the portrait loads or if it cannot be loaded, and the image
        // is cropped to a circle.
        ImageLoaderHelper.newBuilder().load(bean.portrait).circle().centerCrop().dontAnimate().placeholder(R.drawable.base_default_user_cover).into(mAvatar);
        mName.setText(bean.name);
        int color = 0;
        // 1: 黄队获胜, 2: 蓝队获胜, 其余不显示边框颜色
        switch (teamWarWinType) {
            case 1:
                color = yellowBorderColor;
                break;
            case 2:
                color = cyanBorderColor;
                break;
            default:
                break;
        }
        // Only the MVP gets a border, 2dp wide, in the winning team's colour; every other player
        // gets width 0 and a hidden badge, so a recycled view never keeps an old MVP look.
        if (bean.teamWarMvp) {
            // With a draw or an unknown win type, the MVP icon still shows but the border is
            // cleared.
            if (color != 0) {
                mGradientBorderLayout.setBorderColors(color, color);
                mGradientBorderLayout.setBorderWidth(ScreenUtils.dpToPx(2.f));
            } else {
                mGradientBorderLayout.setBorderWidth(0);
            }
            ivMvp.setVisibility(VISIBLE);
        } else {
            mGradientBorderLayout.setBorderWidth(0);
            ivMvp.setVisibility(GONE);
        }
        MethodTracer.exit(114092);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        MethodTracer.enter(114091);
        // Inflating with this as the parent attaches the layout's children directly to this
        // LinearLayout.
        View.inflate(context, getLayoutId(), this);
        // Fills the @BindView fields from the inflated children; bindData would hit null views if
        // this ran later.
        ButterKnife.bind(this);
        this.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.setOrientation(VERTICAL);
        this.setGravity(Gravity.CENTER);
        // Starts with no border, so nothing is drawn before data is bound.
        mGradientBorderLayout.setBorderWidth(0);
        MethodTracer.exit(114091);
    }

    @Override
    public void setData(int position, Object data) {
        MethodTracer.enter(114093);
        bindData(position, (LiveTeamWarResultUserBean) data);
        MethodTracer.exit(114093);
    }

    public void setTeamWarWinType(int teamWarWinType) {
        this.teamWarWinType = teamWarWinType;
    }
}
