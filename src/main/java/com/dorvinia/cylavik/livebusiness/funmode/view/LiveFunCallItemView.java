/*
 * Shows one row of a call list for a FunCallItem: a circular avatar, a name, an age badge tinted
 * by gender and an optional up-mic button. Construction inflates the row layout into this view,
 * fixes its height and binds the child views. setData then fills those views and remembers the
 * position and item. The two click handlers pass that remembered position and item to whichever
 * listener was registered through the setters, then report the click to GameStatsReporter with the
 * current live id.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.dorvinia.cylavik.common.base.listeners.live.IItemView;
import com.dorvinia.cylavik.common.base.utils.imageloader.ImageLoaderHolder;
import com.dorvinia.cylavik.common.base.views.widget.FontTextView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;
import com.dorvinia.cylavik.livebusiness.common.stats.GameStatsReporter;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.livebusiness.funmode.models.bean.FunCallItem;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;

public class LiveFunCallItemView extends ConstraintLayout implements ICustomLayout, IItemView<FunCallItem> {

    /**
     * Position and item from the latest setData call; the click handlers forward them, so a click
     * before the first setData would pass position 0 and a null item.
     */
    private int position;
    private FunCallItem data;
    private OnConnectChangedClickListener connectChangedClickListener;
    /**
     * 头像
     */
    @BindView(R2.id.call_item_avatar)
    RoundedImageView mAvatar;
    /**
     * 用户名
     */
    @BindView(R2.id.call_item_name)
    TextView mName;
    /**
     * 上麦
     */
    @BindView(R2.id.tvUpMic)
    TextView tvUpMic;
    @BindView(R2.id.llUserAge)
    LinearLayout mLlUserAge;
    /**
     * 年龄
     */
    @BindView(R2.id.tvAge)
    TextView tvAge;
    @BindView(R2.id.iconGender)
    FontTextView mIconGender;

    private OnLiveFunCallItemListener itemListener;

    public LiveFunCallItemView(Context context) {
        this(context, null);
    }

    public LiveFunCallItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveFunCallItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_call_list_item;
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, getLayoutId(), this);
        // Makes the row as wide as its parent and 64dp tall, with DensityUtils turning the dp
        // value into pixels for this context.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 64.0F)));
        // Binding has to come after inflate, because the bound ids are looked up among the
        // children that inflate just added.
        ButterKnife.bind(this);
    }

    @Override
    public void setData(int position, @NonNull FunCallItem data) {
        this.position = position;
        this.data = data;
        // A null user loads an empty path, so the placeholder cover is what shows.
        ImageLoaderHolder.get()
                .load(data.user != null ? data.user.portrait : "")
                .placeholder(R.drawable.default_user_cover)
                .circle()
                .applyDefaults()
                .centerCrop()
                .into(mAvatar);
        mName.setText(data.user != null ? data.user.name : "");
        // Only a non-null user whose isMale is true gets the 8858ff border and badge; a female
        // user or a null user falls into the ff51c7 branch.
        if (data.user != null && data.user.isMale()) {
            mAvatar.setBorderColor(ContextCompat.getColor(getContext(), R.color.color_8858ff));
            mLlUserAge.setBackgroundResource(R.drawable.bg_radius_8858ff);
            mIconGender.setText(R.string.live_icon_font_male);
        } else {
            mAvatar.setBorderColor(ContextCompat.getColor(getContext(), R.color.color_ff51c7));
            mLlUserAge.setBackgroundResource(R.drawable.bg_radius_ff51c7);
            mIconGender.setText(R.string.live_icon_font_female);
        }
        // With a null user the age text is left untouched, so a reused row keeps the age of its
        // previous item.
        if (data.user != null) {
            tvAge.setText(data.user.age + "");
        }

        // When upMic is false the button is GONE, so it takes no space in the layout.
        if (data.upMic) {
            tvUpMic.setVisibility(VISIBLE);
            tvUpMic.setText(R.string.live_dec_live_upmic);

        } else {
            tvUpMic.setVisibility(GONE);
        }
    }

    /**
     * Runs on a tvUpMic tap; the listener is optional, but the stats report is sent whether or not
     * one is set.
     */
    @OnClick(R2.id.tvUpMic)
    void onConnectChangedClick(TextView view){
        if (connectChangedClickListener != null) {
            connectChangedClickListener.onConnectChangedClick(position, data, view);
        }
        GameStatsReporter.reportUpMicClick( LivePlayerHelper.getInstance().getLiveId());

    }

    /**
     * Same pattern as the up-mic tap: forward to itemListener if there is one, then always report
     * the avatar click.
     */
    @OnClick(R2.id.call_item_avatar)
    void onItemAvatarClick(View v) {
        if (itemListener != null) {
            itemListener.onItemAvatarClick(position, data, v);
        }
        GameStatsReporter.reportAvatarClick( LivePlayerHelper.getInstance().getLiveId());

    }

    public void setItemListener(OnLiveFunCallItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setOnConnectChangedClickListener(OnConnectChangedClickListener connectChangedClickListener) {
        this.connectChangedClickListener = connectChangedClickListener;
    }

    /**
     * Callback for avatar taps, given the row's remembered position and item plus the tapped view.
     */
    public interface OnLiveFunCallItemListener {
        void onItemAvatarClick(int position, FunCallItem data, View v);
    }
    /**
     * Callback for up-mic taps, given the row's remembered position and item plus the tapped
     * TextView.
     */
    public interface OnConnectChangedClickListener {

        void onConnectChangedClick(int position, FunCallItem data, TextView v);
    }
}
