/*
 * Shows one player in the team-war result grid: a round avatar, the name, and, for the MVP, an MVP
 * badge plus a coloured border around the avatar. The view inflates its own layout and binds its
 * child views while it is constructed, so it is ready before any data arrives. The list adapter
 * passes one result bean per row through setData to bindResult. The win type must be set through
 * setTeamWarWinType before that bind, because the border colour is picked from it at bind time.
 */
package com.zentezo.hy.live.component.lanmeBex.teamWar.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.zentezo.hy.basic.ui.widget.GradientBorderLayout;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveTeamWarResultUserBean;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;
import com.zentezo.hy.live.component.common.contract.LiveIItemView;

import app.effect3.ImageLoaderHelper;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class LiveFunTeamWarEndItemView extends LinearLayout implements ICustomLayout, LiveIItemView {

    /**
     * Border colour used when the win type is 1; win type 2 uses cyanColor below.
     */
    public final int yellowColor = Color.parseColor("#FCEC51");
    public final int cyanColor = Color.parseColor("#03FDCB");

    @BindView(R2.id.item_avatar)
    public ImageView mAvatar;

    @BindView(R2.id.item_name)
    public TextView mName;

    @BindView(R2.id.item_end_main_avatar_layout)
    public GradientBorderLayout mGradientBorderLayout;

    @BindView(R2.id.item_mvp)
    public ImageView ivMvp;

    /**
     * Read only inside bindResult; 1 selects the yellow border and 2 the cyan one. Any other
     * value, including the default 0, leaves no colour, so no border is drawn.
     */
    public int teamWarWinType;

    public LiveFunTeamWarEndItemView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LiveFunTeamWarEndItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LiveFunTeamWarEndItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_item_team_war_end;
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyle) {
        MethodTracer.enter(102897);
        // The layout is inflated with this view as its root before binding, so the bound fields
        // exist once init returns.
        inflate(context, getLayoutId(), this);
        ButterKnife.bind(this);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        // Starts with no border, so a row that has not been bound never shows a ring.
        mGradientBorderLayout.setBorderWidth(0);
        MethodTracer.exit(102897);
    }

    public void bindResult(int position, LiveTeamWarResultUserBean item) {
        MethodTracer.enter(102898);
        if (item != null) {
            // Zero doubles as 'no colour chosen'; it stays zero for win types other than 1 and 2.
            int borderColor = 0;
            ImageLoaderHelper.newBuilder()
                    .load(item.portrait)
                    .circle()
                    .centerCrop()
                    .placeholder(R.drawable.base_default_user_cover)
                    .into(mAvatar);

            mName.setText(item.name);
            switch (teamWarWinType) {
                case 1:
                    borderColor = yellowColor;
                    break;
                case 2:
                    borderColor = cyanColor;
                    break;
            }

            // Only MVP rows get a border and badge. Example: win type 2 with an MVP row gives a
            // cyan 2 dp border, while win type 0 with an MVP row shows the badge but no border.
            if (item.teamWarMvp) {
                if (borderColor != 0) {
                    mGradientBorderLayout.setBorderColors(borderColor, borderColor);
                    mGradientBorderLayout.setBorderWidth(DensityUtils.dp2px(2.0F));
                } else {
                    mGradientBorderLayout.setBorderWidth(0);
                }
                ivMvp.setVisibility(VISIBLE);
            } else {
                // Rows are reused, so a non-MVP bind must clear any border and badge that an
                // earlier MVP bind left behind.
                mGradientBorderLayout.setBorderWidth(0);
                ivMvp.setVisibility(GONE);
            }
        }
        MethodTracer.exit(102898);
    }

    @Override
    public void setData(int position, Object data) {
        MethodTracer.enter(102899);
        // The cast throws ClassCastException for any other type; a null item passes the cast, and
        // bindResult then leaves the view unchanged.
        bindResult(position, (LiveTeamWarResultUserBean) data);
        MethodTracer.exit(102899);
    }

    public void setTeamWarWinType(int teamWarWinType) {
        this.teamWarWinType = teamWarWinType;
    }
}
