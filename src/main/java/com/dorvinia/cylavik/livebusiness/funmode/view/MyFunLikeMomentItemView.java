/*
 * Shows one row pairing two users in a like-moment round: the left user with a seat number, the
 * user they selected on the right, a relation glyph between them and a status text. setData fills
 * the left side and delegates the right side to setRightUserInfo. It then uses userLikeMomentState
 * to decide which of the status, relation and right-side views are visible and how they look.
 * Construction inflates the row layout into this view, fixes its height and binds the fields.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import app.effect3.ImageLoaderHelper;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunLikeMomentItem;

public class MyFunLikeMomentItemView extends ConstraintLayout implements ICustomLayout{

    @BindView(R2.id.fun_like_moment_item_left_avatar)
    ImageView mLeftAvatar;
    @BindView(R2.id.fun_like_moment_item_left_name)
    EmojiTextView mLeftName;
    @BindView(R2.id.fun_like_moment_item_left_rank)
    ShapeTvTextView mLeftRank;
    @BindView(R2.id.fun_like_moment_item_right_avatar)
    ImageView mRightAvatar;
    @BindView(R2.id.fun_like_moment_item_right_name)
    EmojiTextView mRightName;
    @BindView(R2.id.fun_like_moment_item_right_rank)
    ShapeTvTextView mRightRank;
    /**
     * Icon-font glyph whose text, visibility and alpha all depend on the state handled in setData.
     */
    @BindView(R2.id.fun_like_moment_item_relation)
    IconFontTextView mRelation;
    @BindView(R2.id.fun_like_moment_item_status)
    TextView mStatus;

    public MyFunLikeMomentItemView(Context context) {
        this(context, null);
    }

    public MyFunLikeMomentItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyFunLikeMomentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Does nothing when selectedUser is null, so the right-side views keep their previous content.
     * data.likeMomentResult is not checked here. The only caller, setData, has already made sure it
     * is non-null.
     */
    private void setRightUserInfo(@NonNull LiveFunLikeMomentItem data) {
        // The inner null check on selectedUser repeats this outer one, so the empty path is never
        // loaded here.
        if (data != null && data.selectedUser != null) {
            ImageLoaderHelper.newBuilder()
                    .load(data.selectedUser != null ? data.selectedUser.portrait : "")
                    .placeholder(R.drawable.default_user_cover)
                    .circle()
                    .centerCrop()
                    .into(mRightAvatar);
            mRightName.setText(data.selectedUser.name);
            // selectedSeat is zero-based; a selectedSeat of 2 shows as "3" followed by the
            // live_fun_mic_num string.
            mRightRank.setText((data.likeMomentResult.selectedSeat + 1) + getContext().getString(R.string.live_fun_mic_num));
        }

    }

    /**
     * Applies one visibility to all three right-side views; the status and relation views are set
     * separately by setData.
     */
    private void setRightUserVisible(int state) {
        mRightAvatar.setVisibility(state);
        mRightName.setVisibility(state);
        mRightRank.setVisibility(state);
    }

    /**
     * Nothing is updated at all when user or likeMomentResult is null.
     */
    public void setData(@NonNull LiveFunLikeMomentItem data) {
        if (data != null && data.user != null && data.likeMomentResult != null) {
            ImageLoaderHelper.newBuilder()
                    .load(data.user != null ? data.user.portrait : "")
                    .placeholder(R.drawable.default_user_cover)
                    .circle()
                    .centerCrop()
                    .into(mLeftAvatar);
            mLeftName.setText(data.user.name);
            // Same one-based display as the right side: seat 0 becomes "1" plus the
            // live_fun_mic_num text.
            mLeftRank.setText((data.likeMomentResult.seat + 1) + getContext().getString(R.string.live_fun_mic_num));

            // The right side is filled before the switch, even in states where it is hidden
            // afterwards.
            setRightUserInfo(data);
            // The status colour and relation alpha are reset on every call because state 3 changes
            // both; without this, a reused row that once showed a give-up would keep the grey text
            // and faded glyph.
            mStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_3dbeff));
            mRelation.setAlpha(1);
            // 0/1: still selecting, 2: completed, 3: gave up
            switch (data.likeMomentResult.userLikeMomentState) {
                case 0:
                    mStatus.setVisibility(View.VISIBLE);
                    mStatus.setText(R.string.live_likemoment_selecting);
                    mRelation.setVisibility(View.GONE);
                    setRightUserVisible(View.GONE);
                    break;
                case 1:
                    mStatus.setVisibility(View.VISIBLE);
                    mStatus.setText(R.string.live_likemoment_selecting);
                    mRelation.setVisibility(View.GONE);
                    setRightUserVisible(View.GONE);
                    break;
                case 2:
                    mStatus.setVisibility(View.GONE);
                    mRelation.setVisibility(View.VISIBLE);
                    setRightUserVisible(View.VISIBLE);
                    // A selectResult of 0 shows the one-way choice glyph; any other value shows
                    // the mutual glyph.
                    if (data.likeMomentResult.selectResult == 0) {
                        mRelation.setText(R.string.ic_entmode_a_choose_b);
                    } else {
                        mRelation.setText(R.string.ic_entmode_a_and_b);
                    }

                    break;
                case 3:
                    mStatus.setVisibility(View.VISIBLE);
                    mStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_4c000000));
                    mStatus.setText(R.string.live_likemoment_give_up);
                    mRelation.setVisibility(View.VISIBLE);
                    mRelation.setText(R.string.ic_entmode_a_choose_b);
                    // An alpha of about 0.3 leaves the one-way glyph visibly faded while the right
                    // user stays hidden.
                    mRelation.setAlpha(0.29803923F);
                    setRightUserVisible(View.GONE);

                    break;
                // Any other state value hides the status, the relation and the right side, leaving
                // only the left user.
                default:
                    mStatus.setVisibility(View.GONE);
                    mRelation.setVisibility(View.GONE);
                    setRightUserVisible(View.GONE);
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fun_like_moment_item;
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, getLayoutId(), this);
        // Full-width row with the same 64dp height as the call list item.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 64.0F)));
        ButterKnife.bind(this);
    }

}
