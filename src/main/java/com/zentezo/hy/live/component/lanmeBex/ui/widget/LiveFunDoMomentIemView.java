/*
 * Binds one LiveFunSeat into an item view that can be bound again and again. An empty seat shows
 * only the chair icon; an occupied seat shows its avatar, name, charm count, own-seat mask and
 * heartbeat marker. setData first resets any fade left from an earlier bind, then picks its branch
 * from the seat. The seat's disApearAnim value drives the last step: 1 fades the item out and 2
 * shows the heartbeat.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvinia.cylavik.livebusiness.R;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.common.glide.GlideImageLoader;
import com.zentezo.hy.live.component.common.contract.LiveIItemView;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;

/**
 * One seat of the heartbeat-moment choice page: the guest's avatar, name and charm, or the empty
 * chair. The viewer's own seat is masked. Once a guest is chosen (disApearAnim), the other guests
 * fade out and the chosen one shows the heartbeat.
 */
public class LiveFunDoMomentIemView extends ConstraintLayout implements LiveIItemView<LiveFunSeat> {

    /** disApearAnim of the guests that were not chosen. */
    private static final int ANIM_DISAPPEAR = 1;
    /** disApearAnim of the chosen guest. */
    private static final int ANIM_CHOSEN = 2;
    private static final long DISAPPEAR_DURATION_MS = 300L;

    public FrameLayout mFrameLayoutAvatar;
    public ImageView mAvatar;
    public IconFontTextView mChairIcon;
    public EmojiTextView mName;
    public ImageView mLikeIcon;
    public TextView mLikeCount;
    public ImageView mHeatBeat;
    public ImageView mFunMask;

    public LiveFunDoMomentIemView(Context context) {
        this(context, null);
    }

    public LiveFunDoMomentIemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveFunDoMomentIemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.live_item_fun_do_moment_list, this);
        // Fills the public view fields from the inflated children; setData relies on all of them.
        new LiveFunDoMomentIemView_ViewBinding(this, this);
    }

    @Override
    public void setData(int pos, LiveFunSeat seat) {
        // Stops a fade left from a previous bind and restores full opacity, so every bind starts
        // from a fully visible item.
        animate().cancel();
        setAlpha(1f);
        // A seat counts as taken only with a positive userId and a user object; a null seat, a
        // userId of 0 or a missing liveUser all show the empty chair.
        boolean occupied = seat != null && seat.userId > 0 && seat.liveUser != null;
        if (!occupied) {
            // Every view the occupied branch may have set is cleared or hidden, because this view
            // may have shown a guest before.
            mAvatar.setImageDrawable(null);
            mName.setText("");
            mLikeCount.setText("");
            mChairIcon.setVisibility(VISIBLE);
            mAvatar.setVisibility(GONE);
            mLikeIcon.setVisibility(GONE);
            mLikeCount.setVisibility(GONE);
            mHeatBeat.setVisibility(GONE);
            mFunMask.setVisibility(GONE);
            return;
        }
        LiveUser user = seat.liveUser;
        mChairIcon.setVisibility(GONE);
        mAvatar.setVisibility(VISIBLE);
        // A null portrait or name becomes an empty string before it reaches the loader or the text
        // view.
        GlideImageLoader.INSTANCE.loadCircleImage(getContext(), user.portrait == null ? "" : user.portrait, mAvatar,
                mAvatar.getMeasuredWidth(), mAvatar.getMeasuredHeight(), R.drawable.base_default_user_cover);
        mName.setText(user.name == null ? "" : user.name);
        mLikeIcon.setVisibility(VISIBLE);
        mLikeCount.setVisibility(VISIBLE);
        mLikeCount.setText(String.valueOf(seat.charm));
        // The viewer cannot choose their own seat.
        mFunMask.setVisibility(LiveUser.isLoginUser(seat.userId) ? VISIBLE : GONE);
        // Any disApearAnim other than 2 hides the heartbeat, and only 1 starts the fade; for
        // example, 0 leaves the item fully shown without the heartbeat.
        mHeatBeat.setVisibility(seat.disApearAnim == ANIM_CHOSEN ? VISIBLE : GONE);
        if (seat.disApearAnim == ANIM_DISAPPEAR) {
            animate().alpha(0f).setDuration(DISAPPEAR_DURATION_MS).start();
        }
    }
}
