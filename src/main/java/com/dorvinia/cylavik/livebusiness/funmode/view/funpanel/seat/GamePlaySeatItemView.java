/*
 * Renders one seat of a game-play seat panel: setData stores the seat index and the
 * GamePlaySeatData, then runs a fixed sequence of update methods for avatar, nickname, gender wave
 * rings, status icons, gifts, host role and the game join views. A per-seat ticker, held in
 * countdownDisposable, rewrites the join button text once a second until the game's endTime. The
 * ticker is started from setData and onAttachedToWindow and disposed on detach. While attached,
 * the view listens on the default EventBus for emotion events for its own user. A tap on the join
 * button opens one of three GameRoomDialog flows or shows a toast, depending on who owns the seat
 * and whether a game is already joined.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view.funpanel.seat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvinia.cylavik.common.base.listeners.live.IItemView;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.dorvinia.cylavik.common.base.utils.PortraitLoader;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;
import com.dorvinia.cylavik.livebusiness.common.models.events.EmotionEvent;
import com.dorvinia.cylavik.livebusiness.common.stats.GameStatsReporter;
import com.dorvinia.cylavik.livebusiness.common.config.LiveConfigManager;
import com.dorvinia.cylavik.livebusiness.funmode.models.bean.GameRoomInfo;
import com.dorvinia.cylavik.livebusiness.funmode.view.FunModeReceiveGiftLayout;
import com.dorvinia.cylavik.livebusiness.funmode.view.FunSeatItemEmotionView;
import com.dorvinia.cylavik.livebusiness.funmode.view.funpanel.seat.typemode.GamePlaySeatData;
import com.dorvinia.cylavik.livebusiness.fun.managers.FunModeManager;
import com.dorvinia.cylavik.livebusiness.gameroom.views.activitys.GameRoomDialog;
import com.dorvinia.cylavik.livebusiness.game.managers.GameBlacklistManager;
import com.dorvinia.cylavik.livebusiness.liveavatarwidget.views.widgets.AvatarWidgetView;
import com.dorvinia.cylavik.livebusiness.session.LiveSessionManager;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GamePlaySeatItemView extends RelativeLayout implements IItemView<GamePlaySeatData> {

    @BindView(R2.id.iv_seat_wave_back)
    ImageView ivWaveBack;
    @BindView(R2.id.iv_seat_wave_front)
    ImageView ivWaveFront;
    @BindView(R2.id.cv_seat_user_status)
    IconFontTextView iconSeatStatus;
    @BindView(R2.id.iv_seat_avatar_widgetview)
    AvatarWidgetView awvUserWidget;
    @BindView(R2.id.cv_seat_user_avatar)
    CircleImageView cvUserAvatar;
    @BindView(R2.id.stv_seat_user_gender)
    ShapeTextView stvUserGender;
    @BindView(R2.id.tv_seat_user_nickname)
    EmojiTextView tvUserNickName;
    @BindView(R2.id.tv_seat_host_role)
    ShapeTvTextView stvHostRole;
    @BindView(R2.id.cv_seat_user_valid_time)
    ShapeTvTextView tvSeatVaildTime;
    @BindView(R2.id.if_seat_user_mic)
    IconFontTextView iconMicView;
    @BindView(R2.id.tv_seat_game_info)
    TextView tvGameInfo;
    @BindView(R2.id.tv_seat_game_jon)
    ShapeTvTextView tvGameJoin;
    @BindView(R2.id.gift_seat_receive_layout)
    FunModeReceiveGiftLayout mGiftReceiveLayout;
    @BindView(R2.id.emotion_seat_receive_layout)
    FunSeatItemEmotionView mEmotionView;

    /**
     * Gender 0 uses the male pair of colors and any other gender value uses the female pair. The
     * first color of each pair paints the back ring and the wave variant paints the front ring.
     */
    private final String maleColor = "#ff8ddfff";
    private final String maleWaveColor = "#808ddfff";
    private final String femaleColor = "#fff399ff";
    private final String femaleWaveColor = "#80f399ff";

    /**
     * Created lazily by initWaveDrawables for the first seat that has a user, then reused; later
     * users only change their color.
     */
    private GradientDrawable waveBackDrawable;
    private GradientDrawable waveFrontDrawable;

    private GamePlaySeatData seatData;
    private int seatIndex;
    /**
     * Handle to the running countdown ticker; null when none runs, and cleared by stopCountdown.
     */
    private Disposable countdownDisposable;
    /**
     * Reset to 0 whenever stopCountdown disposes a running ticker.
     */
    private long countdownEndTime;

    public GamePlaySeatItemView(Context context) {
        this(context, null);
    }

    public GamePlaySeatItemView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public GamePlaySeatItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context, attrs, defStyleAttr);
    }

    private void initLayout(Context context, AttributeSet attrs, int defStyle) {
        // Inflation has to come before ButterKnife.bind, because the binding looks up each
        // required view id inside this inflated layout and throws when one is missing.
        inflate(context,R.layout.item_fun_mode_playgame_seat, this);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {


        setPadding(0, 0, 0, DensityUtils.dpToPx(10));
        // With clipping turned off, child views may draw outside their own bounds inside this
        // seat.
        setClipChildren(false);

        mGiftReceiveLayout.setGiftSize(DensityUtils.dpToPx(58));
        tvSeatVaildTime.setEnableTouchEvent(false);
    }

    private void initWaveDrawables() {
        // Both rings are 54dp ovals, built once and kept, so later calls only recolor them.
        if (waveBackDrawable == null) {
            waveBackDrawable = new GradientDrawable();
            waveBackDrawable.setShape(GradientDrawable.OVAL);  //圆形
            waveBackDrawable.setSize(DensityUtils.dpToPx(54), DensityUtils.dpToPx(54));
        }

        if (waveFrontDrawable == null) {
            waveFrontDrawable = new GradientDrawable();
            waveFrontDrawable.setShape(GradientDrawable.OVAL);
            waveFrontDrawable.setSize(DensityUtils.dpToPx(54), DensityUtils.dpToPx(54));
        }
    }

    /**
     * Asks the live block config whether the current live room, identified by its live id and the
     * fixed argument 1, is blocked. Both the countdown text and onJoinClick consult this check.
     */
    private boolean isJoinBlocked() {
        return LiveConfigManager.getInstance().getBlockConfig().isBlocked(LiveSessionManager.getInstance().getLiveId(),
                1);
    }

    /**
     * Shows the avatar widget for the seat's user with the fixed id 1003; seatData must already be
     * set by setData.
     */
    private void updateAvatarWidget() {
        awvUserWidget.showWidget(1003, seatData.userId);
    }

    private void updateGameInfo() {
        if (seatData == null) {
            return;
        }

        GameRoomInfo gameRoomInfo = seatData.gameInfo;
        if (gameRoomInfo != null) {
            // The text is "title-subtitle", so title "Chess" with subtitle "Rank" gives
            // "Chess-Rank". This method only ever hides the game views; making them visible is
            // left to updateHostRoleView.
            tvGameInfo.setText(String.format("%s-%s", gameRoomInfo.title, gameRoomInfo.subtitle));
        } else {
            tvGameInfo.setVisibility(INVISIBLE);
            tvGameJoin.setVisibility(INVISIBLE);
        }
    }

    private void updateGiftReceive() {
        // The receive id is set before the state switch. States 1 and 2 clear the gifts, states 3
        // and 4 show the seat's gift data, and any other state leaves the current gifts as they
        // are.
        mGiftReceiveLayout.setReceiveId(seatData.userId);
        switch (seatData.seatState) {
            case 1:
            case 2: {
                mGiftReceiveLayout.clearGifts();
                break;
            }
            case 3:
            case 4: {
                mGiftReceiveLayout.showGifts(seatData.getGiftData());
                break;
            }
        }
    }

    private void updateHostRoleView() {
        // Seat 0 with a user shows the host role tag and hides both game views. Every other seat
        // hides the tag and shows the game views only when it has a user and game info; otherwise
        // the visibility set by updateUserInfo and updateGameInfo stays, so this must run after
        // them.
        if (seatIndex == 0 && seatData.userId > 0) {
            tvGameInfo.setVisibility(INVISIBLE);
            tvGameJoin.setVisibility(INVISIBLE);
            stvHostRole.setVisibility(VISIBLE);
        } else {
            if (seatData.userId > 0 && seatData.gameInfo != null) {
                tvGameInfo.setVisibility(VISIBLE);
                tvGameJoin.setVisibility(VISIBLE);
            }
            stvHostRole.setVisibility(INVISIBLE);
        }
    }

    private void updateSeatStatusIcon() {
        // Both icons start hidden, so each call shows at most one. State 3 shows neither, 4 the
        // mic icon with the silence glyph, 2 the status icon with the lock glyph, and any other
        // state, including 1, the status icon with the seat glyph.
        iconMicView.setVisibility(INVISIBLE);
        iconSeatStatus.setVisibility(INVISIBLE);
        switch (seatData.seatState) {
            case 3: {
                break;
            }
            case 4: {
                iconMicView.setVisibility(VISIBLE);
                iconMicView.setTextSize(12);
                iconMicView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                iconMicView.setText(R.string.ic_live_control_silence);
                iconMicView.setBackgroundResource(R.drawable.bg_circle_80000000);
                break;
            }
            case 2: {
                iconSeatStatus.setVisibility(VISIBLE);
                iconSeatStatus.setTextSize(20);
                iconSeatStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                iconSeatStatus.setText(R.string.ic_lock);
                iconSeatStatus.setBackgroundResource(R.drawable.bg_circle_30_ffffff);
                break;
            }
            default: {
                iconSeatStatus.setVisibility(VISIBLE);
                iconSeatStatus.setTextSize(20);
                iconSeatStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                iconSeatStatus.setText(R.string.ic_seat);
                iconSeatStatus.setBackgroundResource(R.drawable.bg_circle_30_ffffff);
                break;
            }
        }
    }

    private void updateWaveState() {
        // speakState 2 returns without touching the rings, so the animation and visibility left by
        // the previous call remain. speakState 1 animates only in seat state 3; every other
        // combination stops and hides the rings.
        if (seatData.speakState == 2) {
            return;
        }

        if (seatData.speakState == 1 && seatData.seatState == 3) {
            startWaveAnimation();
        } else {
            stopWaveAnimation();
        }
    }

    private void updateUserInfo() {
        // A seat counts as empty when there is no user object or the userId is 0 or less. Its
        // nickname slot then shows a placeholder: the host text for seat 0 and a 1-based position
        // for the others, so seatIndex 2 is labelled 3. Game, gender, badge and wave views are
        // hidden.
        if (seatData == null ||
                seatData.user == null ||
                seatData.userId <= 0) { //初始化或者无用户的状态
            cvUserAvatar.setVisibility(INVISIBLE);
            if(seatIndex == 0){
                tvUserNickName.setText(getResources().getString(R.string.preside_seat));
            }else{
                tvUserNickName.setText(getResources().getString(R.string.live_fun_seat_position, seatIndex + 1));
            }
            stvUserGender.setVisibility(GONE);
            tvGameJoin.setVisibility(INVISIBLE);
            tvGameInfo.setVisibility(INVISIBLE);
            tvSeatVaildTime.setVisibility(GONE);
            ivWaveBack.setVisibility(GONE);
            ivWaveFront.setVisibility(GONE);
        } else {
            cvUserAvatar.setVisibility(VISIBLE);
            PortraitLoader.load((seatData.user != null ? seatData.user.portrait : ""), cvUserAvatar);
            tvUserNickName.setText(seatData.user.name);

            // The drawables must exist before they are recolored; each ring's background is then
            // reassigned to the shared drawable.
            initWaveDrawables();
            stvUserGender.setVisibility(VISIBLE);
            // Only gender 0 takes the male palette and label; any other value, including unknown
            // ones, gets the female palette.
            if (seatData.user.gender == 0) {
                waveBackDrawable.setColor(Color.parseColor(maleColor));
                waveFrontDrawable.setColor(Color.parseColor(maleWaveColor));
                ivWaveBack.setBackground(waveBackDrawable);
                ivWaveFront.setBackground(waveFrontDrawable);
                stvUserGender.setText(getResources().getString(R.string.live_usr_gender_man));
                stvUserGender.setNormalBackgroundColor(R.color.color_37c4dd);
            } else {
                waveBackDrawable.setColor(Color.parseColor(femaleColor));
                waveFrontDrawable.setColor(Color.parseColor(femaleWaveColor));
                ivWaveBack.setBackground(waveBackDrawable);
                ivWaveFront.setBackground(waveFrontDrawable);
                stvUserGender.setText(getResources().getString(R.string.live_usr_gender_women));
                stvUserGender.setNormalBackgroundColor(R.color.color_ff278e);
            }
        }
    }

    /**
     * Kept as fields so that stopWaveAnimation can cancel the animations created by the last
     * startWaveAnimation.
     */
    private Animation waveBackAnimation = null;
    private Animation waveFrontAnimation = null;

    private void startWaveAnimation() {
        // Each start loads fresh instances of the same scale_zoom_out animation. The back ring
        // starts at once and the front ring 300 ms later, so the two rings pulse out of step.
        waveBackAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_zoom_out);
        waveFrontAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_zoom_out);
        ivWaveBack.setVisibility(VISIBLE);
        ivWaveFront.setVisibility(VISIBLE);
        ivWaveBack.setAnimation(waveBackAnimation);
        ivWaveFront.setAnimation(waveFrontAnimation);
        waveBackAnimation.startNow();
        waveFrontAnimation.setStartTime(AnimationUtils.currentAnimationTimeMillis() + 300);
    }

    private void stopWaveAnimation() {
        // The null checks cover a stop that comes before any start. clearAnimation detaches the
        // animations from the views, and both rings are then hidden with GONE.
        if (waveBackAnimation != null) {
            waveBackAnimation.cancel();
        }
        if (waveFrontAnimation != null) {
            waveFrontAnimation.cancel();
        }
        ivWaveBack.clearAnimation();
        ivWaveBack.setVisibility(GONE);
        ivWaveFront.clearAnimation();
        ivWaveFront.setVisibility(GONE);
    }

    private void updateCountdown(){
        // The badge is hidden on every call; only setJoinButtonPinkStyle shows it again once ticks
        // arrive.
        tvSeatVaildTime.setVisibility(View.GONE);
        // Without a user or game info, any running ticker is disposed.
        if (seatData == null || seatData.userId <= 0L || seatData.gameInfo == null) {
            stopCountdown();
            return;
        }

        // Seat 0 never gets a countdown, and this return does not stop a ticker that is already
        // running.
        if (seatIndex == 0) {
            return;
        }

        if (countdownEndTime == seatData.gameInfo.endTime) {
            return;
        }

        // Any previous ticker is disposed before a new one is built, so at most one subscription
        // writes to this seat.
        stopCountdown();

        // Whole seconds left, truncated toward zero: an endTime 12,800 ms ahead gives 12. An
        // endTime less than a second ahead, or already passed, gives 0 or less; then no ticker
        // starts and the join text stays as last set.
        int remainingSeconds = (int) ((seatData.gameInfo.endTime - System.currentTimeMillis()) / 1000);
        Logz.i("距离有效时长为 %d 秒", remainingSeconds);
        if (remainingSeconds > 0) {
            // Interval ticks start at tick 0 and come once a second.
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .f(remainingSeconds + 1)
                    .v(new Function<Long, Long>() {
                        @Override
                        public Long apply(Long aLong) throws Exception {
                            // Tick n becomes remainingSeconds - n, so with 12 seconds left the
                            // button sees 12, 11, 10 and so on down to 0.
                            return remainingSeconds - aLong;
                        }
                    })
                    .c(Schedulers.b())
                    .a(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // Stored so that stopCountdown, including the call from
                            // onDetachedFromWindow, can cancel this ticker.
                            countdownDisposable = disposable;
                        }

                        @Override
                        public void onNext(Long remainingSeconds) {
                            updateCountdownText(remainingSeconds);
                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }

                        @Override
                        public void onComplete() {
                            stopCountdown();
                        }
                    });
        }
    }

    /**
     * 停止倒计时
     */
    private void stopCountdown(){
        // Only a live ticker is disposed, and only in that case is countdownEndTime reset to 0; a
        // call with no running ticker changes nothing.
        if(countdownDisposable != null &&
                !countdownDisposable.isDisposed()){
            Logz.d("stopTimer 停止定时器 " + seatIndex);
            countdownDisposable.dispose();
            countdownDisposable = null;
            countdownEndTime = 0;
        }
    }

    private void updateCountdownText(long remainingSeconds) {
        // Ticks that arrive after the seat has lost its user or game info are ignored.
        if (seatData == null || seatData.userId <= 0L || seatData.gameInfo == null) {
            return;
        }

        if (remainingSeconds >= 0) {
            // Two different ids are used here: the live session user id asks FunModeManager
            // whether that user has joined a game, while the seat owner is compared against the
            // session helper uid.
            long userId = LiveSessionManager.getInstance().getUserId();
            boolean joined = FunModeManager.getInstance().hasJoinedGame(userId);
            // When the viewer has joined a game or joining is blocked, another user's seat shows
            // only the bare number in the normal style. The viewer's own seat falls through to the
            // branches below.
            if ((joined || isJoinBlocked()) && seatData.userId != SessionManager.getSessionHelper().getUid()) { //如果有封禁，而且不是自己
                setJoinButtonNormalStyle();
                tvGameJoin.setText(String.format("%s", String.valueOf(remainingSeconds)));
            } else { // 否则走正常流程
                // A joined game shows the black style with the wait text. Otherwise, the viewer's
                // own seat with applyCount above 0 turns pink: the count goes on the button and
                // the seconds on the badge, for example 2 applications with 30 on the badge. The
                // own seat without applications shows plain seconds, and other users' seats show
                // the join text with the seconds.
                if (seatData.gameInfo.isJoined()) { //已加入过
                    setJoinButtonBlackStyle();
                    tvGameJoin.setText(String.format(getResources().getString(R.string.playgame_seat_walt_him), String.valueOf(remainingSeconds)));
                } else {
                    if (seatData.userId == SessionManager.getSessionHelper().getUid()) {
                        if (seatData.gameInfo.applyCount > 0) {
                            setJoinButtonPinkStyle();
                            tvGameJoin.setText(String.format(getResources().getString(R.string.playgame_seat_join_myself), seatData.gameInfo.applyCount));
                            tvSeatVaildTime.setText(String.format("%s", String.valueOf(remainingSeconds)));
                        } else {
                            setJoinButtonNormalStyle();
                            tvGameJoin.setText(String.format("%s", String.valueOf(remainingSeconds)));
                        }
                    } else {
                        setJoinButtonNormalStyle();
                        tvGameJoin.setText(String.format(getResources().getString(R.string.playgame_seat_join_him_num), String.valueOf(remainingSeconds)));
                    }
                }
            }
        } else {
            // Negative values hide the badge and show the join text without a number.
            tvSeatVaildTime.setVisibility(View.GONE);
            tvGameJoin.setText(getResources().getString(R.string.playgame_seat_join_him));
        }
    }

    public void registerEventBus() {
        // The isRegistered guard matters because EventBus throws when the same subscriber
        // registers twice; unregister is guarded the same way.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setData(int position, GamePlaySeatData data) {
        // The call order matters. updateUserInfo hides the game views and prepares the wave
        // drawables before updateWaveState may show the rings. updateHostRoleView follows
        // updateGameInfo so it can show the game views again. updateCountdown runs last, once the
        // views are in their base state.
        seatIndex = position;
        seatData = data;
        updateUserInfo();
        updateGameInfo();
        updateSeatStatusIcon();
        updateAvatarWidget();
        updateWaveState();
        updateGiftReceive();
        updateHostRoleView();
        updateCountdown();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaching registers for emotion events again and restarts the countdown, because
        // detaching disposed the ticker.
        registerEventBus();
        updateCountdown();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering and disposing here keeps events and ticks from updating the view while it
        // is off the window.
        unregisterEventBus();
        stopCountdown();
    }

    /**
     * Events are delivered on the main thread, so view calls are allowed here. Events with no
     * emotion, or for any other user, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveEmotionEvent(EmotionEvent event) {
        if (event.emotion == null ||
                seatData == null ||
                seatData.user == null ||
                seatData.user.id != event.userId) {
            return;
        }

        // 播放动效
        mGiftReceiveLayout.hideGifts();
        mEmotionView.play(event.emotion);
        seatData.hasEmotion = true;
    }

    @OnClick(R2.id.tv_seat_game_jon)
    public void onJoinClick() {
        // The stored game info is cleared on every tap before any check, so only the accept path
        // below leaves one set.
        GameBlacklistManager.getInstance().setGameInfo(null);

        long userId = LiveSessionManager.getInstance().getUserId();
        // Taps in a blocked room, or on seats without game info, do nothing.
        if (isJoinBlocked()) {
            return;
        }

        if (seatData == null || seatData.gameInfo == null) {
            return;
        }

        // There are three outcomes. A joined game opens the joined-room dialog. The viewer's own
        // seat opens the accept dialog, reports the accept stat and stores the game info, but only
        // when applyCount is above 0. Any other seat shows a toast if the viewer has already
        // joined a game, and the join dialog otherwise.
        if (seatData.gameInfo.isJoined()) {
            GameRoomDialog.startShowJoinedPlayGameRoom(getContext(), userId, seatData.userId);
        } else if (seatData.userId == SessionManager.getSessionHelper().getUid()) {
            if (seatData.gameInfo.applyCount <= 0) {
                return;
            }
            GameRoomDialog.startShowAcceptPlayGameRoom(getContext(), userId);
            GameStatsReporter.reportAccept(userId, seatData.gameInfo.applyCount);
            GameBlacklistManager.getInstance().setGameInfo(seatData.gameInfo);
        } else {
            boolean joined = FunModeManager.getInstance().hasJoinedGame(userId);
            if (joined) {
                Toast.makeText(getContext(), getResources().getString(R.string.toast_playgame_joined_toast), Toast.LENGTH_SHORT).show();
            } else {
                GameRoomDialog.startShowJoinPlayGameRoom(getContext(), userId, seatData.userId);
            }
        }
    }

    /**
     * All three style helpers return early when the join view is unbound. Normal and black hide
     * the badge while pink shows it; normal uses the white_30 fill with a 0.5dp stroke, and black
     * and pink set the stroke width to 0.
     */
    private void setJoinButtonNormalStyle() {
        if (tvGameJoin == null) {
            return;
        }

        tvSeatVaildTime.setVisibility(View.GONE);
        tvGameJoin.setBackgroundColors(ContextCompat.getColor(getContext(), R.color.white_30), ContextCompat.getColor(getContext(), R.color.white_30));
        tvGameJoin.setStroke(DensityUtils.dpToPx(0.5F), ContextCompat.getColor(getContext(), R.color.color_4cffffff));
    }

    private void setJoinButtonBlackStyle() {
        if (tvGameJoin == null) {
            return;
        }

        tvSeatVaildTime.setVisibility(View.GONE);
        tvGameJoin.setBackgroundColors(ContextCompat.getColor(getContext(), R.color.color_4c000000), ContextCompat.getColor(getContext(), R.color.color_4c000000));
        tvGameJoin.setstorkeWidth(0);
    }

    private void setJoinButtonPinkStyle() {
        if (tvGameJoin == null) {
            return;
        }

        tvSeatVaildTime.setVisibility(View.VISIBLE);
        tvGameJoin.setBackgroundColors(ContextCompat.getColor(getContext(), R.color.color_ff278e), ContextCompat.getColor(getContext(), R.color.color_ff278e));
        tvGameJoin.setstorkeWidth(0);
    }
}
