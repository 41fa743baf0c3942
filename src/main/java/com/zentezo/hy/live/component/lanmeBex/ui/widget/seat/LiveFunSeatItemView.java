/*
 * Draws one seat in the fun-mode seat panel as a full-width row of fixed height. Its avatar
 * border, like counters, MVP icon, host badge and selecting hint come from the seat data and from
 * the LiveRoomSeatManager singleton. attachPresenter must run first, because it creates the
 * binding that the other methods read. onSeatDataUpdated is the entry point for each update: it
 * hides the like status, then calls updateBorder, updateSelectingHint, updateSeatInfoVisibility
 * and setMvp in that order. onSeatEmptyStateApplied styles empty seats, and handles guest seats
 * only for one layout type and seat mode.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget.seat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.listener.ICustomDoubleClickLayout;
import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.zentezo.hy.live.component.common.contract.LiveIItemView;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.databinding.LiveNormalFunModeSeatViewBinding;

import ui.util.ScreenUtils;

public class LiveFunSeatItemView extends LiveBaseFunSeatItemView implements ICustomLayout, LiveCountDownListener,
        ICustomDoubleClickLayout, LiveIItemView {
    /**
     * Converted from 105dp to pixels once, when the class loads, and applied as the row height in
     * onViewInflated.
     */
    public static final int seatHeight = ScreenUtils.dpToPx(105f);
    /**
     * Translucent white; highlightSelfBorder uses it for both ends of its gradient, so the self
     * border shows as a flat colour.
     */
    public static final int emptyBorderColor = Color.parseColor("#26ffffff");
    /**
     * Each colour pair has the same RGB, going from opaque to fully transparent, so a team-war
     * border fades out vertically.
     */
    public final int teamWarBorderColor = Color.parseColor("#FFFCEC51");
    public final int teamWarBorderFadeColor = Color.parseColor("#00FCEC51");
    public final int teamWarAltBorderColor = Color.parseColor("#FF03FDCB");
    public final int teamWarAltBorderFadeColor = Color.parseColor("#0003FDCB");
    public LiveNormalFunModeSeatViewBinding binding;

    public LiveFunSeatItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LiveFunSeatItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveFunSeatItemView(Context context) {
        this(context, null);
    }

    private void setMvp(boolean teamWarMvp) {
        MethodTracer.i(16689);
        if (teamWarMvp) {
            binding.seatMvpIcon.setVisibility(VISIBLE);
        } else {
            binding.seatMvpIcon.setVisibility(GONE);
        }
        MethodTracer.o(16689);
    }

    @Override
    public boolean isJockeyEnabled() {
        return true;
    }

    /**
     * 是否开启座位动画
     */
    @Override
    public boolean isSpeakAnimEnabled() {
        MethodTracer.i(16679);
        // The opposite of isLikeMomentSelecting: with no likeMoment the animation stays on, and it
        // switches off only while a selection is in progress.
        boolean isSpeakAnimEnabled = seat.likeMoment == null || !seat.likeMoment.isSelecting();
        MethodTracer.o(16679);
        return isSpeakAnimEnabled;
    }

    @Override
    public void attachPresenter(Context context, LiveBaseFunSeatItemView liveBaseFunSeatItemView) {
        MethodTracer.i(16677);
        // Inflates the layout straight into this view and keeps the binding; every method that
        // touches binding depends on this call having run.
        binding = LiveNormalFunModeSeatViewBinding.inflateAndAttach(LayoutInflater.from(context),
                liveBaseFunSeatItemView, true);
        MethodTracer.o(16677);
    }

    public boolean isLikeMomentSelecting() {
        MethodTracer.i(16680);
        boolean isLikeMomentSelecting = seat.likeMoment != null && seat.likeMoment.isSelecting();
        MethodTracer.o(16680);
        return isLikeMomentSelecting;
    }

    public final void updateSelectingHint() {
        MethodTracer.i(16687);
        if (isLikeMomentSelecting()) {
            binding.seatLikeStatus.setVisibility(VISIBLE);
            // Text size, colour, text and background are set again on each call, so earlier
            // styling on seatLikeStatus never carries over.
            binding.seatLikeStatus.setTextSize(11);
            binding.seatLikeStatus.setTextColor(
                    ContextCompat.getColor(getContext(),
                            R.color.color_10bfaf));
            binding.seatLikeStatus.setText(R.string.live_fun_seat_selecting);
            binding.seatLikeStatus.setBackgroundResource(R.drawable.live_bg_circle_80000000);
        } else {
            binding.seatLikeStatus.setVisibility(GONE);
        }
        MethodTracer.o(16687);
    }

    @Override
    public void onViewInflated() {
        MethodTracer.i(16678);
        ViewGroup.LayoutParams params = generateDefaultLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = seatHeight;
        setLayoutParams(params);
        MethodTracer.o(16678);
    }

    @Override
    public void onSeatDataUpdated(int position, LiveFunSeat funSeat) {
        MethodTracer.i(16681);
        // The host-certification badge shows only for an occupied seat, meaning userId above zero,
        // whose hostCertification flag is set.
        if (seat != null && seat.userId > 0) {
            binding.seatCertificationHost.setVisibility(seat.hostCertification ? VISIBLE : GONE);
        } else {
            binding.seatCertificationHost.setVisibility(GONE);
        }
        // The like status is hidden first, so it shows again only when updateSelectingHint finds a
        // selection in progress.
        binding.seatLikeStatus.setVisibility(GONE);
        // Team-war and my-live flags come from the funSeat argument, while the self check inside
        // updateBorder reads the seat field.
        updateBorder(position, funSeat.isTeamWar, funSeat.isMyLive);
        if (isLikeMomentSelecting()) {
            updateSelectingHint();
        }
        updateSeatInfoVisibility();
        setMvp(funSeat.teamWarMvp);
        MethodTracer.o(16681);
    }

    public void highlightSelfBorder() {
        MethodTracer.i(16683);
        avatarBorder.setDiagonalGradient(emptyBorderColor, emptyBorderColor);
        avatarBorder.setBorderWidth(ScreenUtils.dpToPx(2f));
        binding.seatMyLikeIcon.setVisibility(VISIBLE);
        MethodTracer.o(16683);
    }

    private void setTeamWarAvatarBorder(int seatIndex) {
        MethodTracer.i(16686);
        avatarBorder.setBorderWidth(ScreenUtils.dpToPx(2f));
        // Positions 0, 1, 4 and 5 get the first colour pair and all other positions get the
        // alternate pair; for example, position 2 uses the alternate pair.
        if (seatIndex == 0 || seatIndex == 1 || seatIndex == 4 || seatIndex == 5) {
            avatarBorder.setVerticalGradient(teamWarBorderColor, teamWarBorderFadeColor);
        } else {
            avatarBorder.setVerticalGradient(teamWarAltBorderColor, teamWarAltBorderFadeColor);
        }
        MethodTracer.o(16686);
    }

    public final void updateBorder(int position, boolean isTeamWar, boolean isMyLive) {
        MethodTracer.i(16682);
        // Self highlighting wins over team-war styling. It needs a positive userId that equals the
        // manager's positive getTimestamp() value.
        if (seat.userId > 0 && LiveRoomSeatManager.getInstance().getTimestamp() > 0 && LiveRoomSeatManager.getInstance().getTimestamp() == seat.userId) {
            highlightSelfBorder();
        } else if (isTeamWar) {
            setTeamWarAvatarBorder(position);
            binding.seatMyLikeIcon.setVisibility(GONE);
        } else {
            // With no team war and no self match, the border width drops to zero, so no border is
            // drawn.
            avatarBorder.setBorderWidth(0);
            binding.seatMyLikeIcon.setVisibility(GONE);
        }
        MethodTracer.o(16682);
    }

    public final void updateSeatInfoVisibility() {
        MethodTracer.i(16688);
        if (seat == null || seat.userId <= 0) {
            // Icon and count become INVISIBLE and keep their space, while the like layout becomes
            // GONE and takes no room.
            likeIcon.setVisibility(INVISIBLE);
            likeCountView.setVisibility(INVISIBLE);
            likeLayout.setVisibility(GONE);
        } else {
            likeIcon.setVisibility(VISIBLE);
            likeCountView.setVisibility(VISIBLE);
            likeLayout.setVisibility(VISIBLE);
        }
        MethodTracer.o(16688);
    }

    @Override
    public void onSeatEmptyStateApplied() {
        MethodTracer.i(16684);
        // The sofa icon and status background are reset first, so the states below start from a
        // clean view.
        binding.seatEntMainSofaIcon.setVisibility(GONE);
        statusView.setBackground(null);
        // Guest-seat handling runs only when layoutType is 0 and seatMode is 1; the tracer is
        // closed before the early return so its i/o calls stay paired.
        if (LiveRoomSeatManager.getInstance().getLayoutType() != 0
                || LiveRoomSeatManager.getInstance().getSeatMode() != 1) {
            MethodTracer.o(16684);
            return;
        }
        if (position == 0) {
            hostIcon.setVisibility(VISIBLE);
        }
        // Seat number 7 is handled as the guest seat; it shows the guest label only while it has
        // no user.
        if (seat.seat == 7) {
            if (seat.userId <= 0) {
                //展示文字
                nicknameView.setText(getResources().getString(R.string.live_fun_guest_seat));

                // 展示颜色渐变
                String startColor = "#fffdc5";
                String endColor = "#ffcf52";
                applyGradientText(nicknameView, startColor, endColor);
            }
            int emptyBackgroundRes = com.dorvinia.cylavik.livebusiness.R.drawable.live_bg_circle_empty_guest_seat_no_outline;
            // When team war is active, the background stays the variant without an outline.
            if (!LiveRoomSeatManager.getInstance().isTeamWarActive()) {
                emptyBackgroundRes = com.dorvinia.cylavik.livebusiness.R.drawable.live_bg_circle_empty_guest_seat;
            }
            // State 2 shows a lock icon, state 3 hides the status view, state 4 shows the
            // mic-disabled icon, and any other state shows the sofa and the empty-guest icon.
            switch (seat.state) {
                case 2:
                    statusView.setIconImageResource(R.drawable.live_icon_lock_seat_guest);
                    statusView.setBackground(
                            ContextCompat.getDrawable(getContext(), emptyBackgroundRes));
                    break;
                case 3:
                    statusView.setVisibility(GONE);
                    break;
                case 4:
                    micDisabledIcon.setVisibility(VISIBLE);
                    break;
                default:
                    binding.seatEntMainSofaIcon.setVisibility(VISIBLE);
                    statusView.setIconImageResource(R.drawable.live_icon_fun_empty_guest_seat);
                    statusView.setBackground(
                            ContextCompat.getDrawable(getContext(), emptyBackgroundRes));
            }
        }
        MethodTracer.o(16684);
    }

    public final void applyGradientText(TextView textView, String startColor, String endColor) {
        MethodTracer.i(16685);
        // The vertical gradient spans one line height, and REPEAT starts it again on each
        // following line of text.
        LinearGradient linearGradient = new LinearGradient(
                0, 0, 0, textView.getLineHeight(),
                Color.parseColor(startColor),
                Color.parseColor(endColor),
                Shader.TileMode.REPEAT
        );
        // The shader stays on this TextView's paint until it is replaced. Color.parseColor throws
        // IllegalArgumentException if a colour string is malformed.
        textView.getPaint().setShader(linearGradient);
        MethodTracer.o(16685);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getSeatEmptyBgRes() {
        return R.drawable.live_bg_circle_empty_seat;
    }
}
